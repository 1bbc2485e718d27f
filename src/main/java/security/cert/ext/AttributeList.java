/*
 * Holds a list of AttributeEntry objects under the ATTRIBUTE_LIST OID and turns them into
 * extension bytes. Entries come either from addEntry after the no-argument constructor, or from a
 * decoded sequence whose elements each pair an ObjectIdentifier with a tagged object. getEncoded
 * walks the entries in insertion order and wraps each value in a TaggedValue chosen by the entry's
 * type code. It pairs that value with its OID in an AttributeSequence and hands the whole vector
 * to AttributeSetWriter. The DER result is put in an octet string, whose octets are returned.
 */
package security.cert.ext;

import crypto.error.CryptoException;
import security.cert.crypto.core.asn1.Asn1Encodable;
import security.cert.crypto.core.asn1.Asn1OctetString;
import security.cert.crypto.core.asn1.Asn1Sequence;
import security.cert.crypto.core.asn1.ObjectIdentifier;
import security.cert.crypto.core.asn1.OctetText;
import security.cert.crypto.core.asn1.TaggedObject;
import security.cert.crypto.core.asn1.x509.AttributeSequence;
import security.cert.crypto.core.asn1.x509.AttributeSetWriter;
import security.cert.crypto.core.asn1.x509.OidRegistry;
import security.cert.crypto.core.asn1.x509.TaggedValue;
import security.cert.crypto.core.asn1.x509.X500Name;

import java.util.Vector;

public class AttributeList extends ExtensionBase
{
	public static final int TYPE_6 = 6;
	public static final int TYPE_4 = 4;
	public static final int TYPE_1 = 1;
	public static final int TYPE_7 = 7;
	public static final int TYPE_2 = 2;
	/**
	 * Both constructors replace the null with an empty Vector, so the methods below use it without
	 * a null check; the order of addition is the order of encoding.
	 */
	private Vector entries = null;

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
		// Collects one AttributeSequence per entry, at the same position as the entry in the list.
		Vector v = new Vector();
		
		for(int i = 0;i < entries.size(); i++)
		{
			AttributeEntry et = (AttributeEntry)entries.get(i);
			
			ObjectIdentifier encd = 
				new ObjectIdentifier(et.getOid());
			
			TaggedValue vt = null;
			
			// The type code picks the wrapper: codes 6, 1 and 2 wrap the value's bytes in
			// OctetText tagged with that code, 4 parses the value as an X500Name, and 7 wraps the
			// bytes in an Asn1OctetString tagged 7; String.getBytes() here uses the platform
			// default charset.
			if(et.getType() == TYPE_6)
			{
				OctetText ot = 
					new OctetText(et.getValue().getBytes());
				vt = new TaggedValue(ot,TYPE_6);
			}
			else if(et.getType() == TYPE_4)
			{
				vt = new TaggedValue(
					new X500Name(et.getValue())
					);
			}
			else if(et.getType() == TYPE_1)
			{
				OctetText ot = 
					new OctetText(et.getValue().getBytes());
				vt = new TaggedValue(ot,TYPE_1);
			} 
			else if(et.getType() == TYPE_7)
			{
				Asn1OctetString aos = 
					new Asn1OctetString(et.getValue().getBytes());
				vt = new TaggedValue(aos,TYPE_7);
			} 
			else if(et.getType() == TYPE_2)
			{
				OctetText ot = 
					new OctetText(et.getValue().getBytes());
				vt = new TaggedValue(ot,TYPE_2);
			}
			
			AttributeSequence aseq = 
				new AttributeSequence();
			aseq.setOid(encd);
			aseq.setValue(vt);
			
			v.add(aseq);
		}
		
		Asn1Encodable toDer = 
			new AttributeSetWriter(v);
		Asn1OctetString toOctS = 
			new Asn1OctetString(toDer.getDerEncoded());
		
		return toOctS.getOctets();
	}

	public void addEntry(AttributeEntry entry)
	{
		entries.add(entry);
	}

	public AttributeEntry[] getEntries()
	{
		// An array of exactly the list's size lets Vector.toArray fill and return that same array,
		// so the cast holds; an empty list gives a zero-length array.
		AttributeEntry[] entris = 
			new AttributeEntry[entries.size()];
		return (AttributeEntry[])entries.toArray(entris);
	}

	public AttributeList()
	{
		// Starts non-critical with an empty list, to be filled by addEntry.
		this.oid = OidRegistry.ATTRIBUTE_LIST.getId();
		this.critical = false;
		entries = new Vector();
	}

	public AttributeList(Asn1Sequence toDSeqn)
	{
		this.oid = OidRegistry.ATTRIBUTE_LIST.getId();
		entries = new Vector();
		int sz = toDSeqn.size();
		for (int i = 0;i < sz; i++)
		{
			// Each element must be a sequence whose first item is the OID and whose second is a
			// tagged object; any other shape fails with ClassCastException at these casts.
			Asn1Sequence inner = (Asn1Sequence)toDSeqn.get(i);
			ObjectIdentifier oid = (ObjectIdentifier)inner.get(0);
			AttributeEntry et = new AttributeEntry();
			et.setOid(oid.getId());
			et.setTaggedValue(
				TaggedValue.getInstance((TaggedObject)inner.get(1))
				);
			entries.add(et);
		}
	}
}
