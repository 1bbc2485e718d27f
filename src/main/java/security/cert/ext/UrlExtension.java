/*
 * Holds one string under the URL_EXTENSION OID and encodes it through UrlWriter, with the DER
 * wrapped in an octet string whose octets are returned.
 */
package security.cert.ext;

import crypto.error.CryptoException;
import security.cert.crypto.core.asn1.Asn1Encodable;
import security.cert.crypto.core.asn1.Asn1OctetString;
import security.cert.crypto.core.asn1.x509.OidRegistry;
import security.cert.crypto.core.asn1.x509.UrlWriter;

/**证书扩展域URL项 
 * */

public class UrlExtension extends ExtensionBase {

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
		Asn1Encodable encd = 
			new UrlWriter(value);
		Asn1OctetString toOctS = 
			new Asn1OctetString(encd.getDerEncoded());
		return toOctS.getOctets();
	}

	/**获取该扩展域的数据
	 */
	public String getValue()
	{
		return value;
	}

	/**设置该扩展域的数据
	 */
	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * The only constructor leaves value null, so setValue must supply it.
	 */
	public UrlExtension()
	{
		this.oid = OidRegistry.URL_EXTENSION.getId();
		this.critical = false;
	}
}
