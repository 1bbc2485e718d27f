/*
 * Validates user-entered strings against fixed formats: passwords, e-mail, 11-digit mobile and
 * landline numbers, Chinese characters, digits, business registration codes, file-name characters
 * and password composition. Every method is static and stateless, and most return a boolean from a
 * single regex. The two info*Check methods also show a message through ToastUtil when a check
 * fails. The business-code path picks its rule by length: 18 characters use one regex, while 15
 * characters go through isBusinesslicense, which turns the first 14 digits into a check digit with
 * getCheckCode and compares it to the last character. psSetOk combines psNoExChar, isContainAll,
 * isLetterDigit and psExChar into one password rule.
 */
package com.fenmevo.tool;

import android.content.Context;
import android.text.TextUtils;

import cert.client.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 信息校验工具
 */
public class InfoCheckUtil {

    //校验密码字符串
    public static boolean isPassword(String password) {
        // Accepts 3 to 20 characters made of letters, digits, underscore and any character in the
        // ASCII range '!' through '@', a range that takes in the digits and most punctuation; a
        // null argument throws at toString.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_!-@]{3,20}+$");
        Matcher matcher = pattern.matcher(password.toString());
        return matcher.matches();
    }

    //eamil校验
    public static boolean emailValidation(String email) {
        // The whole string must match: word characters joined by -, + or ., then @, then domain
        // parts joined by - or ., then at least one dot-separated suffix.
        return email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    }

    //手机号码校验
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        // Exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more digits.
        return mobiles.matches("[1][3456789]\\d{9}");
    }

    //中文校验
    public static boolean isChinese(String chinese) {
        // Needs at least one character, and every character must lie in U+4E00..U+9FA5; an empty
        // string fails and null throws.
        return chinese.matches("[\u4E00-\u9FA5]+");
    }

    //校验座机号码
    public static boolean isFixedPhone(String fixedPhone) {
        if (TextUtils.isEmpty(fixedPhone)) return false;
        // A leading 0, then an optional area part of 1 to 3 digits with an optional hyphen, then 7
        // or 8 digits; for example, 010-12345678 passes.
        String reg = "^0(\\d{1,3}-?)?\\d{7,8}$";
        return fixedPhone.matches(reg);
    }

    //纯数字判断
    public static boolean isNumeric(String str) {
        // Because the pattern uses *, an empty string also counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 验证信用代码格式是否正确
     *
     * @param code 信用代码
     */
    public static boolean isBusinessDataFormat(String code) {
        // Any exception, such as from a null code or a non-digit in a 15-character code, becomes
        // false; lengths other than 15 and 18 also give false.
        try {//18位按统一社会信用代码格式校验，15位按营业执照注册号校验位校验
            if (code.length() == 18) {
                String codeReg = "^([1-9A-FGY])([1239])(\\d{6})([0-9A-HJ-NPQRTUWXY]{9})([0-9A-HJ-NPQRTUWXY])$";
                Pattern p = Pattern.compile(codeReg);
                Matcher m = p.matcher(code);
                return m.matches();
            } else if (code.length() == 15) {
                return (isBusinesslicense(code));
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Computes a check digit from the given digits. Returns -1 for null or fewer than two digits;
     * otherwise the result is always 0 to 9. Example {1, 2}: (10+1)%10=1, doubled to 2;
     * (2+2)%10=4, doubled to 8; 8%11=8, so 11-8=3.
     */
    private static int getCheckCode(int[] check) {
        //C18补码规则
        if (check == null || check.length <= 1) {
            return -1;
        }
        // Starting at 0 makes the first mod-11 step give 0, which is replaced by 10, so the first
        // digit is added to 10; each later step keeps the running value in 1..10 before doubling.
        int c18 = 0;
        for (int i = 0; i < check.length; i++) {
            int partNum = check[i];
            c18 = c18 % 11;
            if (c18 == 0) {
                c18 = 10;
            }
            c18 = partNum + c18;
            c18 = c18 % 10;
            if (c18 == 0) {
                c18 = 10;
            }
            c18 = c18 * 2;

            // Only after the last digit is the doubled value mapped to a check digit: a remainder
            // of 1 becomes 0, and any other remainder r becomes 11 minus r.
            if (i == check.length - 1) {
                c18 = c18 % 11;
                if (c18 == 0) {
                    c18 = 10;
                }
                c18 = c18 == 1 ? 0 : 11 - c18;
            }
        }
        return c18;
    }

    /**
     * @Description 验证15位工商营业执照注册号是否合法
     * @return_type boolean true:表示合法，false表示不合法
     */
    private static boolean isBusinesslicense(String businesslicense) {
        String bsl;
        String ycsj;
        // The first 14 characters are the body and the 15th is the expected check digit; a
        // non-digit in the body makes parseInt throw, and isBusinessDataFormat catches that.
        bsl = businesslicense.substring(0, 14);
        ycsj = businesslicense.substring(14,businesslicense.length());
        char charArray[] = bsl.toCharArray(); //把字符串转为字符数组
        int intArray[] = new int[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            intArray[i] = Integer.parseInt(String.valueOf(charArray[i]));
        }
        getCheckCode(intArray);
        int sum;
        sum = getCheckCode(intArray);
        bsl = sum + "";
        // For 14 inputs, getCheckCode returns a single digit, so comparing its string form with
        // the one-character tail is enough.
        if (ycsj.equals(bsl)) {
            return true;
        } else {
            return false;
        }
    }

    //信息验证:E-mail验证
    public static Boolean infoPersonEmailCheck(Context context, String personEmail) {
        // Returns true only when the address is non-empty and well formed; each failure shows its
        // own message and returns false.
        boolean canCommit = false;//禁止提交，提示验证
        //判断是否符合E_mail验证规则
        if (TextUtils.isEmpty(personEmail)) {
            ToastUtil.showCenterToast(context, "邮箱不能为空");
        } else if (!InfoCheckUtil.emailValidation(personEmail)) {
            ToastUtil.showCenterToast(context, "邮箱格式不正确");
        } else {
            canCommit = true;//以上都没有问题，可以提交
        }
        return canCommit;
    }

    //信息验证:手机号码验证
    public static Boolean infoPersonPhoneCheck(Context context, String phone) {
        // Same flow as the e-mail check: an empty or malformed number shows a message and returns
        // false.
        boolean canCommit = false;//禁止提交，提示验证
        //判断是否符合手机号码验证规则
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showCenterToast(context, "手机号码不能为空");
        } else if (!InfoCheckUtil.isMobileNO(phone)) {
            ToastUtil.showCenterToast(context, "手机号码格式不正确");
        } else {
            canCommit = true;//以上都没有问题，可以提交
        }
        return canCommit;
    }


    //文件命名特殊字符验证
    public static boolean compileExChar(String str) {
        // find() stops at the first hit, so true means at least one of #, %, *, |, [, ], /, < or >
        // occurs, including the full-width ＃, ％ and ／.
        Pattern p = Pattern.compile("[#＃%％*|\\[\\]/／<>]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    //检测字符串是否有英文字母和数字
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;
        boolean isLetter = false;
        // Character.isDigit and isLetter also accept non-ASCII digits and letters; an empty string
        // gives false.
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {
                isLetter = true;
            }
        }
        return isDigit && isLetter;
    }

    //密码设置包含的特殊字符（非法字符），返回true代表有，false代表没有
    public static boolean psNoExChar(String str) {
        // True when any listed character occurs, including full-width punctuation such as （）, 【】
        // and the Chinese quotes.
        Pattern p = Pattern.compile("[`~()|{}':;'\\[\\]<>/~￥……（）|{}【】‘；：”“’。]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    //密码设置包含的特殊字符（允许的符号），返回true代表有，false代表没有
    public static boolean psExChar(String str) {
        // The class includes a space and, through the escaped hyphen, a literal '-'; a single
        // occurrence is enough to return true.
        Pattern p = Pattern.compile("[.,?! @ #$%^&*\\-_+=]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 密码设置校验：不能包含非法字符；
     * 同时包含数字、大写字母、小写字母，或者由字母、数字和特殊符号组合时合法
     */
    public static boolean psSetOk(String s) {
        // The result is false if any psNoExChar character occurs. Otherwise it is true when
        // isContainAll holds, or when the string has a letter, a digit and a psExChar symbol. For
        // example, "Abc123" passes by isContainAll, "abc12!" passes by the second rule, and
        // "abc123" fails both.
        boolean value = false;//表示不合法
        if (psNoExChar(s)) {//包含非法字符，不合法
            value = false;
        } else {
            if (isContainAll(s)) {//包含数字、大写字母、小写字母，合法
                value = true;

                if (isLetterDigit(s) && psExChar(s)) {//包含字母、数字和特殊符号组合
                    value = true;
                }
                return value;
            }
            if (isLetterDigit(s) && psExChar(s)) {//包含字母、数字和特殊符号组合
                value = true;
            }
        }

        return value;
    }

    /**
     * 校验是同时包含 数字、大写字母、小写字母，且只由字母和数字组成
     */
    public static boolean isContainAll(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isUpperCase = false; //定义一个boolean值，用来表示是否包含大写字母
        boolean isLowerCase = false;
        for (int i = 0; i < str.length(); i++) { //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) { //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLowerCase(str.charAt(i))) { //用char包装类中的判断字母的方法判断每一个字符
                isLowerCase = true;
            } else if (Character.isUpperCase(str.charAt(i))) { //用char包装类中的判断字母的方法判断每一个字符
                isUpperCase = true;
            }
        }
        // The Character checks accept any Unicode digit or cased letter, but this regex then
        // limits the whole string to ASCII letters and digits, so any symbol or an empty string
        // gives false.
        String regex = "^[a-zA-Z0-9]+$";
        return isDigit && isUpperCase && isLowerCase && str.matches(regex);
    }


}
