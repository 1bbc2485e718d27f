/*
 * Keeps an ordered list of CertValueItem entries under the ENTRY_LIST OID and encodes them as an
 * EntrySeq. Items are either appended blank by addEntry and filled in through getEntry, or built
 * one per element from a decoded sequence. getEncoded converts each item with toValueEntry, in
 * list order, into a ValueEntry array. It then DER-encodes the EntrySeq and returns the octets of
 * an octet string built from that encoding.
 */
package security.cert.ext;

import crypto.error.CryptoException;
import security.cert.crypto.core.asn1.Asn1OctetString;
import security.cert.crypto.core.asn1.Asn1Sequence;
import security.cert.crypto.core.asn1.x509.EntrySeq;
import security.cert.crypto.core.asn1.x509.OidRegistry;
import security.cert.crypto.core.asn1.x509.ValueEntry;

import java.util.Vector;

/**证书扩展域集合项 
 * */

public class EntryList extends ExtensionBase{
	public static final int FLAG_16 = 16;
	public static final int FLAG_8 = 8;
	public static final int FLAG_4 = 4;
	public static final int FLAG_2 = 2;
	public static final int FLAG_1 = 1;
	public static final int FLAG_32768 = 32768;
	public static final int CODE_300=300;
	public static final int CODE_301=301;
	public static final int CODE_302=302;
	public static final int CODE_303=303;
	public static final int CODE_304=304;
	public static final int VALUE_0=0;
	public static final int VALUE_1=1;
	public static final int VALUE_NEG1=-1;
	public static final int VALUE_1_ALT=1;
	public static final int VALUE_2=2;
	public static final int VALUE_3=3;
	public static final int VALUE_4=4;
	public static final int VALUE_5=5;
	public static final int VALUE_6=6;
	public static final int VALUE_7=7;
	public static final int VALUE_8=8;
	public static final int VALUE_100=100;
	public final static String OID_PRIMARY = "1.3.6.1.4.1.311.20.2.3";
	public final static int VALUE_101=101;
	public final static String OID_SECONDARY = "1.3.6.1.4.1.311.25.1";
	public static final int VALUE_200=200;
	public static final int VALUE_201=201;
	public static final int VALUE_202=202;
	public static final int VALUE_203=203;
	public static final int VALUE_204=204;
	public static final int BIT_128 = 128;
	public static final int BIT_64 = 64;
	public static final int BIT_32 = 32;
	//(编码-EntrySeq，内容-该扩展域的项)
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
		// The array is sized to the list, so array slot i holds the conversion of entry i and the
		// encoded order matches getEntry's indexes.
		int sz = entries.size();
		ValueEntry[] ctules = new ValueEntry[sz];
		for (int i = 0;i < sz;i++)
			ctules[i] = 
					(ValueEntry)((CertValueItem)entries.get(i)).toValueEntry();
		
		EntrySeq ctuls = new EntrySeq(ctules);
		
		Asn1OctetString toOctS = 
				new Asn1OctetString(ctuls.getDerEncoded());
		return toOctS.getOctets();
	}

	/**添加一个新项
	 */
	public void addEntry()
	{
		// The new item is blank and sits last, so callers reach it with getEntry(size() - 1) to
		// fill it in.
		entries.add(new CertValueItem());
	}

	/**返回指定索引的项
	 */
	public CertValueItem getEntry(int index)
	{
		// Vector.get throws ArrayIndexOutOfBoundsException when index is negative or not below
		// size().
		return (CertValueItem)entries.get(index);
	}

	/**返回该扩展域中项的个数
	 */
	public int size()
	{
		return entries.size();
	}

	public EntryList()
	{
		// Starts non-critical with an empty list, so size() is 0 until addEntry runs.
		this.oid = OidRegistry.ENTRY_LIST.getId();
		this.critical = false;
		entries = new Vector();
	}

	public EntryList(Asn1Sequence toDSeqn)
	{
		this.oid = OidRegistry.ENTRY_LIST.getId();
		this.critical = false;
		entries = new Vector();
		
		// Each element must be a sequence, or the cast throws ClassCastException; each
		// CertValueItem parses its own element.
		for (int i = 0;i < toDSeqn.size(); i++)
			entries.add(new CertValueItem((Asn1Sequence)toDSeqn.get(i)));	
	}
}
