/*
 * Checks 15- and 18-character ID numbers and builds the 18-character form from a 15-digit one.
 * Each check runs in the same order: the length, then that the body is all digits, then the
 * two-digit prefix against a fixed table, then the embedded birth date. The 18-character form adds
 * a final check character. upgradeIdCard and isValidEighteenDigit share one path for it:
 * toIntArray turns the 17 leading digits into ints, weightedSum folds them with the weight table,
 * and checkDigit maps the sum to one character. The static tables are only read, and each call
 * makes its own SimpleDateFormat, so no formatter is shared between calls.
 */
package com.nornedex.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class IdCardUtil {

    /**
     * 省、直辖市代码表
     */
    private static String areaCodes[] = {"11", "12", "13", "14", "15", "21",
            "22", "23", "31", "32", "33", "34", "35", "36", "37", "41", "42",
            "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62",
            "63", "64", "65", "71", "81", "82", "91"};

    /**
     * 每位加权因子
     */
    private static int weights[] = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 验证省份是否合法
     */
    private static boolean isAreaCode(String areacode) {
        // Linear scan over the table; a null argument matches nothing, because equals on a
        // non-null element returns false for null.
        for (String tmpcode : areaCodes) {
            if (tmpcode.equals(areacode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将字符数组转为整型数组
     *
     * @throws NumberFormatException
     */
    private static int[] toIntArray(char c[]) throws NumberFormatException {
        int newarray[] = new int[c.length];
        int k = 0;
        for (char temp : c) {
            // parseInt throws NumberFormatException for a non-digit char, so callers check digits
            // first: upgradeIdCard checks all 15 characters, and isValidEighteenDigit checks the
            // first 17.
            newarray[k++] = Integer.parseInt(String.valueOf(temp));
        }
        return newarray;
    }

    /**
     * 15位身份证 升级为18位
     */
    public static String upgradeIdCard(String idcard) {
        if (idcard == null) {
            return null;
        }
        //非15位为假
        if (idcard.length() != 15) {
            return null;
        }
        //15全部为数字
        if (!isDigits(idcard)) {
            return null;
        }
        //校验省份
        String provinceid = idcard.substring(0, 2);
        if (!isAreaCode(provinceid)) {
            return null;
        }
        // Characters 6 to 11 hold the two-digit year, the month and the day.
        String birthday = idcard.substring(6, 12);
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        // Setting the two-digit year start to 1 January 1900 maps "yy" into 1900 to 1999, so "85"
        // parses as 1985 rather than relative to today.
        sdf.set2DigitYearStart(new GregorianCalendar(1900, Calendar.JANUARY, 1).getTime());
        try {
            Date birthdate = sdf.parse(birthday);
            String tmpDate = sdf.format(birthdate);
            // Lenient parsing rolls impossible dates forward; for example "990230" becomes 2 March
            // 1999 and formats as "990302", so the mismatch rejects it.
            if (!tmpDate.equals(birthday)) {
                return null;
            }

            Calendar c = Calendar.getInstance();
            c.setTime(birthdate);
            String year = String.valueOf(c.get(Calendar.YEAR));
            // Swaps the two year digits for four: 6 prefix characters plus "1985" plus the 7
            // characters from index 8 give 17 digits.
            idcard = idcard.substring(0, 6) + year + idcard.substring(8);
            String checkCode;
            int bit[] = toIntArray(idcard.toCharArray());
            int sum17 = 0;


            // Each of the 17 digits is multiplied by the weight at its own position, and the
            // products are summed.
            sum17 = weightedSum(bit);

            checkCode = checkDigit(sum17); //效验码
            if (null == checkCode) {
                return null;
            }

            // 17 digits plus the check character give the 18-character form.
            return idcard + checkCode;
        } catch (ParseException e1) {
            return null;
        }


    }

    /**
     * 根据加权值算出检验码
     *
     * @param sum17 加权值
     */
    private static String checkDigit(int sum17) {
        //获取校验位
        int modValue = (sum17) % 11;

        String strJiaoYan = null;

        // The sum modulo 11 picks the check character; for example, remainder 2 gives "X" and
        // remainder 0 gives "1". A non-negative sum always lands in 0 to 10, so null comes back
        // only for a negative sum.
        switch (modValue) {
            case 0:
                strJiaoYan = "1";
                break;
            case 1:
                strJiaoYan = "0";
                break;
            case 2:
                strJiaoYan = "X";
                break;
            case 3:
                strJiaoYan = "9";
                break;
            case 4:
                strJiaoYan = "8";
                break;
            case 5:
                strJiaoYan = "7";
                break;
            case 6:
                strJiaoYan = "6";
                break;
            case 7:
                strJiaoYan = "5";
                break;
            case 8:
                strJiaoYan = "4";
                break;
            case 9:
                strJiaoYan = "3";
                break;
            case 10:
                strJiaoYan = "2";
                break;
            default:
        }
        return strJiaoYan;
    }

    /**
     * 加权
     */
    private static int weightedSum(int[] bit) {
        // Any length other than 17 yields 0, which checkDigit turns into "1".
        if (weights.length != bit.length) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < bit.length; i++) {
            // The inner loop adds only when k equals i, so each digit meets only its own weight.
            for (int k = 0; k < weights.length; k++) {
                if (i == k)
                    sum = sum + bit[i] * weights[k];
            }
        }
        return sum;
    }

    /**
     * 验证所有字符为数字
     */
    private static boolean isDigits(String digitStr) {
        // The pattern also matches an empty string; the callers reject wrong lengths before
        // calling this.
        return digitStr.matches("^[0-9]*$");
    }

    /**
     * 验证身份证的合法性（按18位校验）
     */
    public static boolean isValidIdCard(String idcard) {
        // Only the 18-character rules run here, so a well-formed 15-digit number returns false.
        if (idcard == null || "".equals(idcard)) {
            return false;
        }
        return isValidEighteenDigit(idcard);
    }

    /**
     * 15位身份证的验证
     */
    public static boolean isValidFifteenDigit(String idcard) {
        if (idcard == null) {
            return false;
        }
        //非15位为假
        if (idcard.length() != 15) {
            return false;
        }
        //15全部为数字
        if (!isDigits(idcard)) {
            return false;
        }
        //校验省份
        String provinceid = idcard.substring(0, 2);
        if (!isAreaCode(provinceid)) {
            return false;
        }
        String birthday = idcard.substring(6, 12);
        // No two-digit year start is set here, so SimpleDateFormat's default window around the
        // current date picks the century; the round trip below still rejects a date like "990230".
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        try {
            Date birthdate = sdf.parse(birthday);
            String tmpDate = sdf.format(birthdate);
            if (!tmpDate.equals(birthday)) {
                return false;
            }
        } catch (ParseException e1) {
            return false;
        }
        return true;
    }

    /**
     * 18位身份证的验证
     */
    public static boolean isValidEighteenDigit(String idcard) {
        if (idcard == null) {
            return false;
        }
        //非18位为假
        if (idcard.length() != 18) {
            return false;
        }
        //获取前17位
        String idcard17 = idcard.substring(0, 17);
        //前17位全部为数字
        if (!isDigits(idcard17)) {
            return false;
        }
        //校验省份
        String provinceid = idcard.substring(0, 2);
        if (!isAreaCode(provinceid)) {
            return false;
        }
        //校验出生日期
        String birthday = idcard.substring(6, 14);
        // The 8-character date at index 6 to 13 goes through the same round trip; for example,
        // "19990230" formats back as "19990302" and is rejected.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date birthdate = sdf.parse(birthday);
            String tmpDate = sdf.format(birthdate);
            if (!tmpDate.equals(birthday)) {
                return false;
            }
        } catch (ParseException e1) {
            return false;
        }
        // This 18th character is compared to the computed one ignoring case, so a lowercase "x"
        // matches "X".
        String idcard18Code = idcard.substring(17, 18); //获取第18位
        char c[] = idcard17.toCharArray();
        String checkCode;
        // This cannot throw, because idcard17 was already checked to be all digits.
        int bit[] = toIntArray(c);

        int sum17 = 0;
        sum17 = weightedSum(bit);

        checkCode = checkDigit(sum17); //效验码
        if (null == checkCode) {
            return false;
        }

        //判断最后一位校验码是否正确
        if (!idcard18Code.equalsIgnoreCase(checkCode)) {
            return false;
        }
        return true;
    }
}
