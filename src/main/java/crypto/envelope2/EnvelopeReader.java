/*
 * Parses an enveloped-data message from a stream or a byte array into an EnvelopeContainer when
 * constructed. It then decrypts the content with a caller-supplied key, either appending the
 * plaintext to a file or returning it as bytes. Both decrypt methods try only the first recipient
 * in the collection and use the "BC" provider. Parse failures are rewrapped as CryptoException
 * code 850644, decryption failures as 850645, and an envelope with no recipients as 850646.
 */
package crypto.envelope2;

import crypto.error.Asn1Codec;
import crypto.error.CryptoException;
import license.crypto.CertHolder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchProviderException;

public class EnvelopeReader {
	private EnvelopeContainer envelope = null;
	
	public EnvelopeReader(InputStream p)
	throws CryptoException
	{
		try {
			envelope = new EnvelopeContainer(p);
		}
		catch (IOException e) {
			throw new CryptoException("850644","加载数字信封数据失败", e);
		} 
		catch (CmsException e) {
			throw new CryptoException("850644","加载数字信封数据失败", e);
		}
	}
	
	public EnvelopeReader(byte[] p)
	throws CryptoException{
		
		try {
			envelope = new EnvelopeContainer(p);
		}
		catch (IOException e) {
			throw new CryptoException("850644","加载数字信封数据失败", e);
		} 
		catch (CmsException e) {
			throw new CryptoException("850644","加载数字信封数据失败", e);
		}
	}
	
	/**
	 * 解析数字信封中的明文，追加写入文件
	 * @param cert 证书
	 * @param output 输出
	 * @throws CryptoException
	 */
	public void decryptToFile(CertHolder cert, String output)
	throws CryptoException{
		// The key is not matched against recipient identifiers; whichever recipient the iterator
		// yields first is used with the given key.
		java.util.Collection c = envelope.getRecipientInfos().getAllRecipients();
		java.util.Iterator it = c.iterator();
		RecipientInfo recipient = null;
		if (it.hasNext()) {
			recipient = (RecipientInfo) it.next();
		}
		else {
			throw new CryptoException("850646","解析数字信封中的明文失败，没有待解析的明文");
		}
		
		java.security.Key key = Asn1Codec.toJavaKey(cert);
		try {
		InputStream p = recipient.decryptContent(key, "BC").getContentStream();
		try {
		// Opened in append mode, so existing file contents are kept and the plaintext is added
		// after them.
		FileOutputStream outf = new FileOutputStream(output, true);
		try {
		// Reads in 32 KB chunks; the last read may fill only part of the buffer, so only len bytes
		// are written.
		byte[] buf = new byte[32768];
		int len;
		for (;;) {
			len = p.read(buf);
			if (len < 0) break;
			// 必须是len
			outf.write(buf, 0, len);
		}
		outf.flush();
		}
		finally {
		// The file is closed before the input stream, and both are closed even when a read or
		// write fails.
		outf.close();
		}
		}
		finally {
		p.close();
		}
		}
		catch (NoSuchProviderException e) {
			throw new CryptoException("850645", "解析数字信封中的明文失败", e);
		} catch (CmsException e) {
			throw new CryptoException("850645", "解析数字信封中的明文失败", e);
		}
		catch (IOException e) {
			throw new CryptoException("850645", "解析数字信封中的明文失败", e);
		}
	}
	
	/**
	 * 解析数字信封中的明文
	 * @param cert 证书
	 * @throws CryptoException
	 */
	public byte[] decryptToBytes(CertHolder cert)
	throws CryptoException{
		java.util.Collection c = envelope.getRecipientInfos().getAllRecipients();
		java.util.Iterator it = c.iterator();
		RecipientInfo recipient = null;
		if (it.hasNext()) {
			recipient = (RecipientInfo) it.next();
		}
		else {
			throw new CryptoException("850646","解析数字信封中的明文失败，没有待解析的明文");
		}
		
		java.security.Key key = Asn1Codec.toJavaKey(cert);
		try {
		InputStream p = recipient.decryptContent(key, "BC").getContentStream();
		try {
		ByteArrayOutputStream outf = new ByteArrayOutputStream();
		int b;
		for (;;) {
			// Reads one byte at a time and keeps the whole plaintext in memory before returning
			// it.
			b = p.read();
			if (b < 0) break;
			outf.write(b);
		}
		return outf.toByteArray();
		}
		finally {
		p.close();
		}
		}
		catch (NoSuchProviderException e) {
			throw new CryptoException("850645", "解析数字信封中的明文失败", e);
		} catch (CmsException e) {
			throw new CryptoException("850645", "解析数字信封中的明文失败", e);
		}
		catch (IOException e) {
			throw new CryptoException("850645", "解析数字信封中的明文失败", e);
		}
	}
}
