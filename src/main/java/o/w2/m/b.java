/*
 * Bundles four static methods, each passing its arguments unchanged to a static method of c_2 or
 * d_2 and returning that result. b and c take a function and a continuation (c also takes a
 * receiver) and return a continuation typed on k2. d maps one continuation to another, and h
 * returns a plain Object.
 */
package o.w2.m;

import o.c3.v.l_2;
import o.c3.v.p_2;
import o.f1;
import o.h0;
import o.k2;

@h0(
        d1 = {"kotlin/coroutines/intrinsics/IntrinsicsKt__IntrinsicsJvmKt", "kotlin/coroutines/intrinsics/IntrinsicsKt__IntrinsicsKt"},
        k = 4,
        mv = {1, 5, 1},
        xi = 1
)
public final class b extends d_2 {

    private b() {
    }

    @f1(version = "1.3")
    @s.e.b.d_2
    public static <T> o.w2.d_2<k2> b(@s.e.b.d_2 l_2<? super o.w2.d_2<? super T>, ? extends Object> function, @s.e.b.d_2 o.w2.d_2<? super T> continuation) {
        return c_2.b(function, continuation);
    }

    @f1(version = "1.3")
    @s.e.b.d_2
    public static <R, T> o.w2.d_2<k2> c(@s.e.b.d_2 p_2<? super R, ? super o.w2.d_2<? super T>, ? extends Object> function, R receiver, @s.e.b.d_2 o.w2.d_2<? super T> continuation) {
        return c_2.c(function, receiver, continuation);
    }

    @f1(version = "1.3")
    @s.e.b.d_2
    public static <T> o.w2.d_2<T> d(@s.e.b.d_2 o.w2.d_2<? super T> continuation) {
        return c_2.d(continuation);
    }

    @s.e.b.d_2
    public static Object h() {
        // The call is named through d_2 because this class extends d_2 and its own h hides that
        // method, so an unqualified call would recurse.
        return d_2.h();
    }
}
