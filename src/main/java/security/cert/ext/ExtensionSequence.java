/*
 * Holds ExtensionItem objects under the EXTENSION_SEQUENCE OID. Items are created from strings
 * through addItem or the one-string constructor, or from the elements of a decoded sequence.
 * getEncoded adds each item's toAsn1 form, in insertion order, to a DerSequenceBuilder and passes
 * it through ExtensionSeqWriter. It returns the octets of an octet string holding that DER.
 */
package security.cert.ext;

import crypto.error.CryptoException;
import security.cert.crypto.core.asn1.Asn1Encodable;
import security.cert.crypto.core.asn1.Asn1OctetString;
import security.cert.crypto.core.asn1.Asn1Sequence;
import security.cert.crypto.core.asn1.DerSequenceBuilder;
import security.cert.crypto.core.asn1.x509.ExtensionSeqWriter;
import security.cert.crypto.core.asn1.x509.OidRegistry;

import java.util.Vector;

/**证书扩展域序列集合项 
 * */
 
public class ExtensionSequence extends ExtensionBase {

	public static final int TYPE_0 = 0;
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	public static final int TYPE_3 = 3;
	//(编码-ExtensionSeqWriter,内容-序列集合)
	Vector items = new Vector();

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
		DerSequenceBuilder toDSeqn = new DerSequenceBuilder();
		// Items are encoded in the order they were added, which is also the order getItem indexes.
		for (int i = 0;i < items.size(); i++)
		{
			ExtensionItem item = (ExtensionItem)items.get(i);
			toDSeqn.add(item.toAsn1());
		}
		
		Asn1Encodable toDer = 
			new ExtensionSeqWriter(toDSeqn);
		Asn1OctetString toOctet = 
			new Asn1OctetString(toDer.getDerEncoded());
		return toOctet.getOctets();
	}
  
	public int size()
	{
		return items.size();
	}

	public void addItem(String pls)
	{
		items.add(new ExtensionItem(pls));
	}

	public ExtensionItem getItem(int index)
	{
		return (ExtensionItem)items.get(index);
	}

	public ExtensionSequence(String pls)
	{
		this.oid = OidRegistry.EXTENSION_SEQUENCE.getId();
		this.critical = false;
		// Unlike the no-argument constructor, this one starts with one item in place, so size() is
		// 1.
		addItem(pls);
	}

	public ExtensionSequence(Asn1Sequence toDSeqn)
	{
		this.oid = OidRegistry.EXTENSION_SEQUENCE.getId();
		
		// Each element must be a sequence, or the cast throws ClassCastException.
		for (int i = 0;i < toDSeqn.size(); i++)
			items.add(new ExtensionItem((Asn1Sequence)toDSeqn.get(i)));	
	}

	public ExtensionSequence()
	{
		this.oid = OidRegistry.EXTENSION_SEQUENCE.getId();
		this.critical = false;
	}
}
