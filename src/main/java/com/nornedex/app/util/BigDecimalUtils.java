/*
 * Performs decimal arithmetic on doubles or numeric strings by converting both operands to
 * BigDecimal, computing exactly, and converting the result back to double. Division takes an
 * explicit scale or the default of 10 with half-up rounding, and the rounding helpers reuse
 * division by one.
 */
package com.nornedex.app.util;

import java.math.BigDecimal;

/**
 * 进行精度浮点运算
 */
public class BigDecimalUtils {

    /**
     * Private constructor; the class only offers static methods.
     */
    private BigDecimalUtils() {
    }

    //默认除法运算精度
    private static final int DEFAULT_SCALE = 10;

    /**
     * 两个double相加
     */
    public static double addDouble(double d1, double d2) {
        // valueOf uses the double's shortest decimal text, so 0.1 + 0.2 is summed as exactly 0.3
        // rather than 0.30000000000000004.
        BigDecimal bd1 = BigDecimal.valueOf(d1);
        BigDecimal bd2 = BigDecimal.valueOf(d2);
        return bd1.add(bd2).doubleValue();
    }

    /**
     * 两个字符串相加
     */
    public static double addStrings(String bigStr1, String bigStr2) {
        // A null string or text that is not a number throws here, before any arithmetic.
        BigDecimal big1 = new BigDecimal(bigStr1);
        BigDecimal big2 = new BigDecimal(bigStr2);
        return big1.add(big2).doubleValue();
    }

    /**
     * 两个double相除,使用默认精度
     */
    public static double divideDouble(double d1, double d2) throws IllegalAccessException {

        return divideDoubleWithScale(d1, d2, DEFAULT_SCALE);
    }

    /**
     * 两个double相除,使用自定精度
     *
     * @param scale 精确度
     */
    public static double divideDoubleWithScale(double d1, double d2, int scale) throws IllegalAccessException {

        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }

        BigDecimal b1 = BigDecimal.valueOf(d1);
        BigDecimal b2 = BigDecimal.valueOf(d2);

        // The quotient is cut to scale decimal places with half-up rounding, e.g. 1 / 3 at scale 2
        // gives 0.33 and 2 / 3 gives 0.67; a zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 两个字符串相除, 使用默认精度
     */
    public static double divideStrings(String bigStr1, String bigStr2) throws IllegalAccessException {

        return divideStringsWithScale(bigStr1, bigStr2, DEFAULT_SCALE);
    }

    /**
     * 两个字符串相除, 自定精度
     *
     * @param scale   精度
     */
    public static double divideStringsWithScale(String bigStr1, String bigStr2, int scale) throws IllegalAccessException {

        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }

        BigDecimal b1 = new BigDecimal(bigStr1);
        BigDecimal b2 = new BigDecimal(bigStr2);

        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 判断两个数字是否相等, 通过BigDecimal类型的compareTo方法，若返回0，则相等
     */
    public static boolean isEqual(BigDecimal bigStr1, BigDecimal bigStr2) {
        // A null on either side counts as not equal rather than throwing.
        if (bigStr1 == null || bigStr2 == null) {
            return false;
        }
        // compareTo ignores scale, so 2.0 and 2.00 are equal here, whereas equals would treat them
        // as different.
        return bigStr1.compareTo(bigStr2) == 0;
    }

    /**
     * 两个double相乘
     */
    public static double multiplyDouble(double d1, double d2) {
        BigDecimal bd1 = BigDecimal.valueOf(d1);
        BigDecimal bd2 = BigDecimal.valueOf(d2);
        return bd1.multiply(bd2).doubleValue();
    }

    /**
     * 两个字符串相乘
     */
    public static double multiplyStrings(String bigStr1, String bigStr2) {
        BigDecimal big1 = new BigDecimal(bigStr1);
        BigDecimal big2 = new BigDecimal(bigStr2);
        return big1.multiply(big2).doubleValue();
    }

    /**
     * double数值进行四舍五入, 自定精度
     *
     * @param number 要处理的数字
     * @param scale  精度
     */
    public static double roundDouble(double number, int scale) throws IllegalAccessException {

        // Dividing by one only applies the rounding, e.g. 2.345 at scale 2 becomes 2.35.
        return divideDoubleWithScale(number, 1, scale);
    }

    /**
     * 字符串进行四舍五入, 自定精度
     *
     * @param scale   精度
     */
    public static double roundString(String bigStr1, int scale) throws IllegalAccessException {

        // Same approach for text input: "1.005" at scale 2 rounds to 1.01, since the string is
        // parsed exactly.
        return divideStringsWithScale(bigStr1, "1", scale);
    }

    /**
     * 两个double相减
     */
    public static double subtractDouble(double d1, double d2) {
        BigDecimal bd1 = BigDecimal.valueOf(d1);
        BigDecimal bd2 = BigDecimal.valueOf(d2);
        return bd1.subtract(bd2).doubleValue();
    }

    /**
     * 两个字符串相减
     */
    public static double subtractStrings(String bigStr1, String bigStr2) {
        BigDecimal big1 = new BigDecimal(bigStr1);
        BigDecimal big2 = new BigDecimal(bigStr2);
        return big1.subtract(big2).doubleValue();
    }

}
