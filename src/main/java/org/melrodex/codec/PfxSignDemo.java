/*
 * Runs a sign-then-verify round trip with PfxCrypto. A PFX is read from disk and a short text is
 * signed with its key. The signature is then checked against the certificate from the same PFX,
 * and the result is printed.
 */
package org.melrodex.codec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.cert.Certificate;

public class PfxSignDemo {
	/**
	 * Reads the file with one read call into an array sized from its length; a missing or
	 * unreadable file is printed and gives null.
	 */
	public static byte[] readFileBytes(String path) {
		byte[] bytes = null;
		File file = new File(path);
		try {
			FileInputStream fis = new FileInputStream(file);
			bytes = new byte[(int) file.length()];
			fis.read(bytes);
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	public static void runSignDemo(String args[]) {
		try {
			PfxCrypto crypto = new PfxCrypto();
			File file = new File("F:/演示资源/证书/test1.pfx");
			FileInputStream fis = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			fis.read(data);
			fis.close();
			String s = "My Test";
			byte[] plainBytes = s.getBytes();
			byte[] signature = crypto.signData(plainBytes, data, null, "1111");
			Certificate cert = crypto.getCertificate(data, null, "1111");
			boolean ret = crypto.verifySignature("My Test".getBytes(), signature, cert);
			System.out.println(ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
