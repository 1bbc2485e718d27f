package app.device;

import android.content.Context;

import app.exception.DeviceException;
import signature.cert.SignTypes.PkcsMode;
import signature.cert.SignTypes.SignAlgorithm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

public interface Certificate2 extends Serializable {

	/**
	 * 取当前证书内证书主体字段的内容
	 * */
	public String getSubjectDN();

	/**
	 * 取当前证书内证书颁发者字段的内容
	 * */
	public String getIssuerDN();

	/**
	 * 取当前证书的截止时间
	 * 
	 * @return Date
	 * */
	public Date getNotAfter();

	/**
	 * 取当前证书的起始时间
	 * 
	 * @return Date
	 * */
	public Date getNotBefore();

	/**
	 * 取证书内简短的 Serial 字段的数值
	 * */
	public BigInteger getSerialNumber();

	/**
	 * 取证书的 BASE64 编码
	 * */
	public String getCertEncode();

	/**
	 * 该接口用私钥对 raw 内容进行签名
	 * 
	 * @param password
	 *            设置私钥使用密码
	 * */
	public byte[] sign(String password, Context context, byte[] raw,
			SignAlgorithm algorithm, PkcsMode mode) throws DeviceException;

}
