/*
 * Holds a single string under the PRINCIPAL_NAME OID, encoded as a StringHolder DER value inside
 * an octet string. The value comes from a constructor, one of which reads it from a decoded
 * PrintableText, or from setValue. getEncoded throws error 850503 while the value is null.
 */
package security.cert.ext;

import crypto.error.CryptoException;
import security.cert.crypto.core.asn1.Asn1Encodable;
import security.cert.crypto.core.asn1.Asn1OctetString;
import security.cert.crypto.core.asn1.PrintableText;
import security.cert.crypto.core.asn1.x509.OidRegistry;
import security.cert.crypto.core.asn1.x509.StringHolder;

/**证书扩展域主体名称集合项 
 * */

public class PrincipalNameExtension extends ExtensionBase {

	private String value = null;

	/**返回该扩展域是否为关键域
	 */
	@Override
	public boolean isCritical()
	{
		return this.critical;
	}

	/**返回该扩展域的对象标识
	 */
	@Override
	public String getOid()
	{
		return oid;
	}

	/**设定该扩展域是否是关键的
	 */
	@Override
	public void setCritical(boolean criterianeed)
	{
		this.critical = criterianeed;
	}

	/**将该扩展域内部数据作DER编码
	 */
	@Override
	public byte[] getEncoded() throws CryptoException
	{
		// The no-argument constructor leaves value null, so setValue must be called before this
		// succeeds.
		if(value == null)
			throw new CryptoException("850503","扩展域的数据项为空");
		Asn1Encodable encd = 
				new StringHolder(value);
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

	public PrincipalNameExtension(PrintableText toDSeqn)
	{
		this.oid = OidRegistry.PRINCIPAL_NAME.getId();
		// Takes the decoded text as the value; getEncoded then writes it with StringHolder.
		this.value = toDSeqn.getString();
	}

	public PrincipalNameExtension(String value)
	{
		this.oid = OidRegistry.PRINCIPAL_NAME.getId();
		this.critical = false;
		this.value = value;
	}

	public PrincipalNameExtension()
	{
		this.oid = OidRegistry.PRINCIPAL_NAME.getId();
		this.critical = false;
	}
}
