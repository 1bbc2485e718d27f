/*
 * Groups eight static methods over byte, short, int and long arrays. Each passes its arguments
 * unchanged to the c_2 static method with the same name and signature and returns that result. The
 * four methods taking one array return a String, and the four taking two arrays return a boolean.
 */
package o.s2.a2;

import o.f1;
import o.h0;
import o.r_2;

import s.e.b.d_2;
import s.e.b.e_2;

@h0(
        d1 = {"kotlin/collections/unsigned/UArraysKt___UArraysJvmKt", "kotlin/collections/unsigned/UArraysKt___UArraysKt"},
        k = 4,
        mv = {1, 5, 1},
        xi = 1,
        pn = "kotlin.collections"
)
public final class a extends c_2 {

    // The constructor is private, so the class cannot be created from outside and is used only
    // through its static methods.
    private a() {
    }

    @f1(version = "1.4")
    @r_2
    @d_2
    public static String L0(@e_2 byte[] array) {
        // The call is qualified with c_2 because this class hides that method, so an unqualified
        // L0 would call itself without end.
        return c_2.L0(array);
    }

    @f1(version = "1.4")
    @r_2
    @d_2
    public static String O0(@e_2 int[] array) {
        return c_2.O0(array);
    }

    @f1(version = "1.4")
    @r_2
    @d_2
    public static String P0(@e_2 short[] array) {
        return c_2.P0(array);
    }

    @f1(version = "1.4")
    @r_2
    @d_2
    public static String R0(@e_2 long[] array) {
        return c_2.R0(array);
    }

    @f1(version = "1.4")
    @r_2
    public static boolean u0(@e_2 short[] array, @e_2 short[] other) {
        return c_2.u0(array, other);
    }

    @f1(version = "1.4")
    @r_2
    public static boolean v0(@e_2 int[] array, @e_2 int[] other) {
        return c_2.v0(array, other);
    }

    @f1(version = "1.4")
    @r_2
    public static boolean x0(@e_2 byte[] array, @e_2 byte[] other) {
        return c_2.x0(array, other);
    }

    @f1(version = "1.4")
    @r_2
    public static boolean z0(@e_2 long[] array, @e_2 long[] other) {
        return c_2.z0(array, other);
    }
}
