/*
 * Holds one string under the TEXT_EXTENSION OID and encodes it through TextWriter, wrapping the
 * DER in an octet string whose octets are returned. The string is set at construction or by
 * setValue, and getEncoded throws error 850503 while it is null.
 */
package security.cert.ext;

import crypto.error.CryptoException;
import security.cert.crypto.core.asn1.Asn1Encodable;
import security.cert.crypto.core.asn1.Asn1OctetString;
import security.cert.crypto.core.asn1.x509.OidRegistry;
import security.cert.crypto.core.asn1.x509.TextWriter;

/**证书扩展域集合项 
 * */

public class TextExtension extends ExtensionBase {

	private String value = null;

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
		this.critical = criterianeed;
	}

	@Override
	public byte[] getEncoded() throws CryptoException
	{
		// An instance from the no-argument constructor needs setValue before this succeeds.
		if(value == null)
			throw new CryptoException("850503","扩展域的数据项为空");
			
		Asn1Encodable encd = 
				new TextWriter(value);
		Asn1OctetString toOctS = 
				new Asn1OctetString(encd.getDerEncoded());
		return toOctS.getOctets();
	}

	/**设置该扩展域的数据
	 */
	public void setValue(String value)
	{
		this.value = value;
	}

	public TextExtension(String value)
	{
		this.oid = OidRegistry.TEXT_EXTENSION.getId();
		this.critical = false;
		this.value = value;
	}

	public TextExtension()
	{
		this.oid = OidRegistry.TEXT_EXTENSION.getId();
		this.critical = false;
	}
}
