/*
 * Stores a CRL number as a BigInteger under the CRL_NUMBER OID and encodes it as a DER integer
 * wrapped in an octet string. The value can be given to a constructor or set later as an int, a
 * decimal string or a BigInteger. getEncoded fails with error 850502 until one is present.
 */
package security.cert.ext;

import crypto.error.CryptoException;
import security.cert.crypto.core.asn1.Asn1Encodable;
import security.cert.crypto.core.asn1.Asn1OctetString;
import security.cert.crypto.core.asn1.x509.IntegerWriter;
import security.cert.crypto.core.asn1.x509.OidRegistry;

import java.math.BigInteger;

/**证书吊销列表序列号域 
 * */
 
public class CrlNumberExtension extends ExtensionBase
{
	private BigInteger value = null;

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
		// A null value, as left by the no-argument constructor, makes this throw instead of
		// encoding.
		if(value == null)
			throw new CryptoException("850502","CRLNUMBER数据为空");
		Asn1Encodable encd = 
			new IntegerWriter(value);
		
		Asn1OctetString toOctS = 
			new Asn1OctetString(encd.getDerEncoded());
		return toOctS.getOctets();
	}

	/**设置扩展域的数据
	 */
	public void setValueInt(int value)
	{
		// The int goes through its decimal text, so -5 becomes "-5" and then BigInteger -5.
		this.value = new BigInteger(String.valueOf(value));
	}

	/**设置扩展域的数据
	 */
	public void setValueString(String value)
	{
		// BigInteger(String) reads signed decimal text and throws NumberFormatException on
		// anything else, such as "12a".
		this.value = new BigInteger(value);
	}

	/**设置扩展域的数据
	 */
	public void setValue(BigInteger value)
	{
		this.value = value;
	}

	public CrlNumberExtension(BigInteger value)
	{
		this.oid = OidRegistry.CRL_NUMBER.getId();
		this.critical = false;
		this.value = value;
	}

	public CrlNumberExtension(String value)
	{
		this.oid = OidRegistry.CRL_NUMBER.getId();
		this.critical = false;
		this.value = new BigInteger(value);
	}

	public CrlNumberExtension(int value)
	{
		this.oid = OidRegistry.CRL_NUMBER.getId();
		this.critical = false;
		this.value = new BigInteger(String.valueOf(value));
	}

	public CrlNumberExtension()
	{
		this.oid = OidRegistry.CRL_NUMBER.getId();
		this.critical = false;
	}
}
