/*
 * Holds the result of a service call: status, message and a nested Detail with code, mark and
 * signature, plus a top-level code and a nested Data with key data, certificate data and
 * algorithm.
 */
package app.sign;

public class SignResponse {
	private String status;
	private String message;
	private Detail detail;
	/** Reply of the certificate service's "get sign cert": code "0" and the key share, cert and algorithm. */
	private String code;
	/**
	 * code and data have getters but no setters, and Data has no setters at all. No method here
	 * fills them, so they stay null unless written through field access, such as reflection-based
	 * deserialization.
	 */
	private Data data;

	public String getCode() {
		return code;
	}

	public Data getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}

	public Detail getDetail() {
		return detail;
	}

	public String getMessage() {
		return message;
	}

	public void setStatus(String s) {
		this.status = s;
	}

	public void setDetail(Detail detail) {
		this.detail = detail;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * Detail keeps its own code field, which is separate from the top-level code.
	 */
	public static class Detail{
		private String code;
		private String mark;
		private String signature;

		public String getMark() {
			return mark;
		}
		public String getCode() {
			return code;
		}

		public String getSignature() {
			return signature;
		}
		public void setMark(String s){
			this.mark = s;
		}
		public void setCode(String s){
			this.code = s;
		}
		public void setSignature(String s){
			this.signature = s;
		}

	}

	public static class Data {
		private String keyData;
		private String certData;
		private String certAlgm;

		public String getKeyData() {
			return keyData;
		}

		public String getCertData() {
			return certData;
		}

		public String getCertAlgm() {
			return certAlgm;
		}
	}

}
