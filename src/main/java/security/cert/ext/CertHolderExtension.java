/*
 * Carries a CertHolder under the CERT_HOLDER OID, or the PublicKeyHolder read back from encoded
 * extension data. The CertHolder constructor sets only certHolder, and the octet-string
 * constructor sets only rawExtension. getEncoded re-encodes rawExtension when there is no
 * certHolder; otherwise it converts certHolder to SubjectPublicKeyInfo through Asn1Codec. Either
 * way the DER is placed in an octet string and its octets are returned.
 */
package security.cert.ext;

import crypto.error.Asn1Codec;
import crypto.error.CryptoException;
import security.cert.crypto.core.asn1.Asn1OctetString;
import security.cert.crypto.core.asn1.x509.OidRegistry;
import security.cert.crypto.core.asn1.x509.PublicKeyHolder;
import security.cert.crypto.core.asn1.x509.SubjectPublicKeyInfo;
import license.crypto.CertHolder;

/**证书扩展域集合项 
 * */

 
public class CertHolderExtension extends ExtensionBase {
	private CertHolder certHolder = null;
	private PublicKeyHolder rawExtension = null;

	@Override
	public boolean isCritical()
	{
		return this.critical;
	}

	@Override
	public String getOid()
	{
		return oid;
	}

	@Override
	public void setCritical(boolean criterianeed)
	{
		critical = criterianeed;
	}  

	@Override
	public byte[] getEncoded() throws CryptoException
	{
		SubjectPublicKeyInfo	spcInfo;

		// A decoded instance has no certHolder, so this branch is how it gets encoded.
		if (certHolder == null && rawExtension != null)
			return new Asn1OctetString(rawExtension.getDerEncoded()).getOctets();

		try{
			// The encoding is rebuilt from certHolder's public key info; instances built from
			// encoded data re-encode the stored rawExtension above, in the same form.
			spcInfo = Asn1Codec.toPublicKeyInfo(certHolder);
		}catch (CryptoException e){
			throw e;
		}
		
		PublicKeyHolder encd = new PublicKeyHolder(spcInfo);
		Asn1OctetString toOctS = new Asn1OctetString(encd.getDerEncoded());
		return toOctS.getOctets();
	}

	/**返回由编码数据构造时保存的扩展域内容，否则返回null
	 */
	public byte[] getRawBytes()
	{
		if (rawExtension != null)
			return rawExtension.getContent();
		return null;
	}
	
	/**获取内部含有的证书实例
	 */
	public CertHolder getCertHolder(){
		return certHolder;
	}

	/**使用证书持有者实例构造该扩展域
	 * @param certHolder
	 */
	public CertHolderExtension(CertHolder certHolder)
	{
		this.certHolder = certHolder;
		this.oid = OidRegistry.CERT_HOLDER.getId();
		this.critical = false;
	}

	public CertHolderExtension(Asn1OctetString toDSeqn)
	{
		this.oid = OidRegistry.CERT_HOLDER.getId();
		// Parses the octet string's contents as a PublicKeyHolder; certHolder stays null, so
		// getCertHolder returns null for such an instance.
		rawExtension = new PublicKeyHolder(toDSeqn.getOctets());
	}
}
