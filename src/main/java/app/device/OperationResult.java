/*
 * Mutable result holder that pairs a status, compared against the RESULT_* constants, with a
 * numeric code, raw data bytes and an optional DeviceException.
 */
package app.device;

import app.exception.DeviceException;

public class OperationResult {

	/**
	 * Not initialised, so it takes the int default 0, which is also the status of a newly built
	 * result.
	 */
	public static int RESULT_NONE;

	public static int RESULT_SUCCESS = 1;

	public static int RESULT_RETRY = 2;

	public static int RESULT_FAILED = 3;

	/// 操作状态码
	private int status;

	private int code;

	private byte[] data;

	/// 异常信息
	private DeviceException error;

	public DeviceException getError() {
		return error;
	}

	public int getCode() {
		return code;
	}

	public byte[] getData() {
		return data;
	}

	public int getStatus() {
		return status;
	}

	public void setError(DeviceException error) {
		this.error = error;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
