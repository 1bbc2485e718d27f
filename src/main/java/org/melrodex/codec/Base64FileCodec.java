/*
 * Moves Base64 text and raw bytes between memory and files using android.util.Base64 with DEFAULT
 * flags. decodeToFile decodes and writes; readDecodedFile reads and decodes to a String in the
 * platform default charset. decodeBase64 also turns key strings into key bytes for AesFileCipher.
 */
package org.melrodex.codec;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * base64编解码与文件读写工具
 */
public class Base64FileCodec {
	/**
	 * 缓存区大小
	 */
	private static final int BUFFER_SIZE = 1024;
	
	/**
	 * 将字节流内容保存到目标文件
	 * @param srcByte
	 * @param destPath
	 * @throws Exception
	 */
	public static void writeBytesToFile(byte[] srcByte,String destPath) throws Exception{
		InputStream in = new ByteArrayInputStream(srcByte);
		File dest_file = new File(destPath);
		// Missing parent directories are created, and an existing file is overwritten from the
		// start.
		if(dest_file.getParentFile() != null && !dest_file.getParentFile().exists()) {
			//如果目标文件所在的目录不存在，则创建目录
			dest_file.getParentFile().mkdirs();
		}
		//如果文件不存在，则创建一个新文件
		dest_file.createNewFile();
		OutputStream out = new FileOutputStream(dest_file);
		byte[] buffer=new byte[BUFFER_SIZE];
		int r=0;
		while ((r=in.read(buffer))!=-1) {
			out.write(buffer, 0, r);
			out.flush();
		}
		out.close();
		in.close();
	}
	
	/**
	 * 将base64字符串解码为字节流
	 * @param base64Text
	 * @return
	 * @throws Exception
	 */
	public static byte[] decodeBase64(String base64Text)throws Exception{
		// Base64.decode throws IllegalArgumentException on bad padding. A null text fails with
		// NullPointerException at getBytes.
		return Base64.decode(base64Text.getBytes(),Base64.DEFAULT);
	}
	
	/**
	 * 将base64字符进行解码后写入目标文件
	 * @param destPath
	 * @param base64Text
	 * @throws Exception
	 */
	public static void decodeToFile(String destPath,String base64Text)throws Exception{
		byte[] srcBytes=decodeBase64(base64Text);
		writeBytesToFile(srcBytes, destPath);
	}
	
	/**
	 * 对base64内容进行解码，并输出结果
	 * @param bytes
	 * @return
	 * @throws Exception
	 */
	public static String base64DecodeToString(byte[] bytes)throws Exception{
		byte[] originBytes=Base64.decode(bytes, Base64.DEFAULT);
		// The decoded bytes become text in the platform default charset.
		String origin=new String(originBytes);
		return origin;
	}
	
	/**
	 * 读取文件内容，并进行base64解码
	 * @param srcPath
	 * @return
	 * @throws Exception
	 */
	public static String readDecodedFile(String srcPath)throws Exception{
		byte[] srcBytes=readFileBytes(srcPath);
		return base64DecodeToString(srcBytes);
	}
	
	/**
	 * 读取文件内容
	 * @param srcPath
	 * @return byte[]
	 * @throws Exception
	 */
	public static byte[] readFileBytes(String srcPath)throws Exception{
		byte[] destBytes=new byte[0];
		File src_file = new File(srcPath);
		// A missing file gives an empty array, not null or an exception. A path that exists but is
		// a directory makes FileInputStream throw.
		if(src_file.exists()) {
			InputStream in = new FileInputStream(src_file);
			ByteArrayOutputStream out = new ByteArrayOutputStream(2048);
			byte[] buffer=new byte[BUFFER_SIZE];
			int r=0;
			while ((r=in.read(buffer))!=-1) {
				out.write(buffer, 0, r);
				out.flush();
			}
			out.close();
			in.close();
			destBytes=out.toByteArray();
		}
		return destBytes;
	}
}
