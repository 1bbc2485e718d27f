/*
 * Exposes three static helpers on Comparable values. Each passes its arguments unchanged to a
 * static method of c_2 or b and returns that result, and the private constructor blocks instances.
 */
package o.t2;

import java.util.Comparator;

import o.f1;
import o.h0;

@h0(
        d1 = {"kotlin/comparisons/ComparisonsKt__ComparisonsKt", "kotlin/comparisons/ComparisonsKt___ComparisonsJvmKt", "kotlin/comparisons/ComparisonsKt___ComparisonsKt"},
        k = 4,
        mv = {1, 5, 1},
        xi = 1
)
public final class a extends d_2 {

    private a() {
    }

    @f1(version = "1.1")
    @s.e.b.d_2
    public static <T extends Comparable<? super T>> T O(@s.e.b.d_2 T first, @s.e.b.d_2 T second) {
        return c_2.O(first, second);
    }

    public static <T extends Comparable<?>> int g(@s.e.b.e_2 T first, @s.e.b.e_2 T second) {
        return b.g(first, second);
    }

    @s.e.b.d_2
    public static <T extends Comparable<? super T>> Comparator<T> q() {
        return b.q();
    }
}
