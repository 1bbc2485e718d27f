/*
 * Checked exception that carries a string error code alongside the usual message and cause;
 * getCode returns that code.
 */
package app.exception;

public class DeviceException extends Exception {

	/**
	 * Codes are negative numbers held as strings. NativeKeyDriver also puts raw native result
	 * codes in the same field, so a code need not be one of these constants.
	 */
	public static String ERROR_CODE_1 = "-1";
	public static String ERROR_CODE_2 = "-2";
	public static String ERROR_CODE_3 = "-3";
	public static String ERROR_CODE_4 = "-4";
	public static String ERROR_CERT_PARSE = "-5";
	public static String ERROR_CODE_6 = "-6";
	public static String ERROR_INVALID_PARAM = "-7";
	public static String ERROR_IO = "-8";
	public static String ERROR_CODE_9 = "-9";
	public static String ERROR_CODE_10 = "-10";
	public static String ERROR_CODE_11 = "-11";
	public static String ERROR_DEVICE = "-12";

	private static final long serialVersionUID = -4250114006581270822L;

	private String code;

	/**
	 * Each constructor stores the code unchanged, null included.
	 */
	public DeviceException(String code) {
		super();
		this.code = code;
	}
	
	public String getCode() {
		return code;
	}

	public DeviceException(String code, String detailMessage) {
		super(detailMessage);
		this.code = code;
	}

	public DeviceException(String code, Throwable throwable) {
		super(throwable);
		this.code = code;
	}

	public DeviceException(String code, String detailMessage,
			Throwable throwable) {
		super(detailMessage, throwable);
		this.code = code;
	}

}
