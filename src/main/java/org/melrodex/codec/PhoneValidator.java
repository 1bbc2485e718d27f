/*
 * Checks phone number strings against regular expressions: carrier prefix ranges and a landline
 * form for Chinese numbers, plus two grouped layouts.
 */
package org.melrodex.codec;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneValidator {
	/**
	 * These are public and not final, so reassigning a pattern changes every later check.
	 */
	public static String chinaMobilePattern = "^1(3[4-9]|47|5[012789]|8[78]|82)\\d{8}$";
	public static String chinaUnicomPattern = "^1(3[0-2]|5[56]|8[567]|45)\\d{8}$";
	public static String chinaTelecomPattern = "^1([35]3|8[019])\\d{8}$";
	public static String landlinePattern = "^0[1-9]{1}\\d{9,10}$";
	public static String phoneThreeThreeFivePattern = "^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{5})$";
	public static String phoneThreeFourFourPattern = "^\\(?(\\d{3})\\)?[- ]?(\\d{4})[- ]?(\\d{4})$";

	public static boolean isMobileNumber(String mobiles) {
		// matches() needs the whole string to fit, so the uneven ^ and $ anchors make no
		// difference; e.g. 13812345678 is 1, 3 and nine more digits.
		Pattern pattern = Pattern.compile("^(1(3|5|8|4[57])\\d{8,9})|(0[1-9]\\d{9,10})$");
		Matcher matcher = pattern.matcher(mobiles);
		return matcher.matches();
	}

	public static boolean isFormattedPhoneNumber(String phoneNumber) {
		// Accepts 3-3-5 or 3-4-4 digit groups with optional parentheses, spaces or dashes, e.g.
		// 138 123 45678 or (138) 1234-5678.
		if (matchesPattern(phoneThreeThreeFivePattern, phoneNumber)) {
			return true;
		}
		if (matchesPattern(phoneThreeFourFourPattern, phoneNumber)) {
			return true;
		}
		return false;
	}

	public static boolean isValidChinaPhone(String phone) {
		if (matchesPattern(chinaMobilePattern, phone)) {
			return true;
		}
		if (matchesPattern(chinaUnicomPattern, phone)) {
			return true;
		}
		if (matchesPattern(chinaTelecomPattern, phone)) {
			return true;
		}
		if (matchesPattern(landlinePattern, phone)) {
			return true;
		}
		return false;
	}

	/**
	 * Compiles the pattern anew on every call.
	 */
	public static boolean matchesPattern(String pattern, String str) {
		return Pattern.compile(pattern).matcher(str).matches();
	}
}
