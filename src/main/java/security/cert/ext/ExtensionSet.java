/*
 * Maps object identifiers to lists of typed ASN.1 values under the EXTENSION_SET OID, and encodes
 * the map as a sequence of pairs, each an OID with the set of its values. The public setters mark
 * the set as non-empty, then pass Boolean, Integer, String and Date data to putValue and byte
 * arrays to putBytes. Those helpers pick a value class through createValue or createValueFromBytes
 * and append the result to the list kept for that OID, so repeated calls with one OID add values
 * instead of replacing them. getEncoded refuses an empty set with error 850503, then walks the map
 * and wraps the result in SequenceWriter and an octet string.
 */
package security.cert.ext;

import crypto.error.CryptoException;
import security.cert.crypto.core.asn1.AsnVector;
import security.cert.crypto.core.asn1.AttributeValue;
import security.cert.crypto.core.asn1.Asn1Collection;
import security.cert.crypto.core.asn1.Asn1Integer;
import security.cert.crypto.core.asn1.Asn1OctetString;
import security.cert.crypto.core.asn1.Asn1OctetStringHolder;
import security.cert.crypto.core.asn1.BmpText;
import security.cert.crypto.core.asn1.BooleanValue;
import security.cert.crypto.core.asn1.DateValue;
import security.cert.crypto.core.asn1.DerSequenceBuilder;
import security.cert.crypto.core.asn1.EncodedValueVector;
import security.cert.crypto.core.asn1.IA5Text;
import security.cert.crypto.core.asn1.ObjectIdentifier;
import security.cert.crypto.core.asn1.OctetText;
import security.cert.crypto.core.asn1.PrintableText;
import security.cert.crypto.core.asn1.RawOctets;
import security.cert.crypto.core.asn1.TeletexText;
import security.cert.crypto.core.asn1.TimeValue;
import security.cert.crypto.core.asn1.Utf8Text;
import security.cert.crypto.core.asn1.ValueBase;
import security.cert.crypto.core.asn1.VisibleText;
import security.cert.crypto.core.asn1.x509.OidRegistry;
import security.cert.crypto.core.asn1.x509.SequenceWriter;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**证书扩展域集合项 
 * */
 
public class ExtensionSet extends ExtensionBase {

	public final static short TYPE_AUTO = -1;
	public final static short TYPE_DATE = 0;
	public final static short TYPE_TIME = 1;
	public final static short TYPE_OCTETS = 2;
	public final static short TYPE_IA5 = 3;
	public final static short TYPE_STRING_4 = 4;
	public final static short TYPE_STRING_5 = 5;
	public final static short TYPE_STRING_6 = 6;
	public final static short TYPE_STRING_7 = 7;
	public final static short TYPE_STRING_8 = 8;
	public final static short TYPE_STRING_9 = 9;
	public final static short TYPE_STRING_10 = 10;
	public final static short TYPE_STRING_11 = 11;
	/**
	 * Each setter builds a new ObjectIdentifier key, so values for one OID share a list only
	 * through ObjectIdentifier's equals and hashCode.
	 */
	private HashMap values = new HashMap();		//OID与其值集合的映射
	/**
	 * Raised by every public setter and read only by getEncoded.
	 */
	private boolean hasEntries = false;

	public ExtensionSet() {
		// Starts with no entries, so getEncoded throws until some setter has been called.
		this.oid = OidRegistry.EXTENSION_SET.getId();
		this.critical = false;
	}

	/**为一个证书扩展域设置一个项值，传入数据可自动判别尝试将对象的值编码为指定的ASN.1数据类型
	 * @param data 须设置值的实例
	 * @param type 值的类型，可选TYPE_AUTO,TYPE_DATE,TYPE_TIME,TYPE_IA5,TYPE_STRING_4,TYPE_STRING_5,TYPE_STRING_6,TYPE_STRING_8,TYPE_STRING_10,TYPE_STRING_11
	 */
	private AttributeValue createValue(Object data,short type) throws CryptoException{ 
		// v stays null when no branch matches, and the check at the end turns that into error
		// 850504.
		ValueBase v = null;
		//(类型-整数，取值-整数对象)
		if(data instanceof Integer)			
			v = new Asn1Integer(((Integer)data).intValue());
		//(类型-布尔，取值-布尔对象)
		else if(data instanceof Boolean)
			v = new BooleanValue(((Boolean)data).booleanValue());
		//(类型-日期，取值-Date对象)
		else if(data instanceof Date){
			// A Date accepts only TYPE_DATE or TYPE_TIME; any other type, TYPE_AUTO included,
			// leaves v null.
			if(type == TYPE_DATE)
				v = new DateValue((Date)data);
			else if(type == TYPE_TIME)
				v = new TimeValue((Date)data);
		}
		//(取值-String对象，按指定的类型编码)
		else if(data instanceof String){
			// For a String the type alone picks the class; TYPE_AUTO, TYPE_OCTETS, TYPE_STRING_7
			// and TYPE_STRING_9 have no branch and end in error 850504.
			if(type == TYPE_DATE)
				v = new DateValue((String)data);
			else if(type == TYPE_TIME)
				v = new TimeValue((String)data);
			else if(type == TYPE_IA5)
				v = new PrintableText((String)data);
			else if(type == TYPE_STRING_4)
				v = new IA5Text((String)data);
			else if(type == TYPE_STRING_5)
				v = new OctetText((String)data);
			else if(type == TYPE_STRING_6)
				v = new VisibleText((String)data);
			else if(type == TYPE_STRING_8)
				v = new Utf8Text((String)data);
			else if(type == TYPE_STRING_10)
				v = new BmpText((String)data);
			else if(type == TYPE_STRING_11)
				v = new TeletexText((String)data);
		}
		if(v == null) throw new CryptoException("850504","扩展域的数据类型在该方法中不支持");
		return v;
	}
	
	/**为一个证书扩展域设置一个项值，将数据编码为ASN.1编码
	 * @param data 须设置值的数据缓冲
	 * @param type 值的类型，可选TYPE_OCTETS,TYPE_IA5,TYPE_STRING_4,TYPE_STRING_5,TYPE_STRING_6,TYPE_STRING_7,TYPE_STRING_8,TYPE_STRING_9,TYPE_STRING_11
	 */
	private AttributeValue createValueFromBytes(byte[] data,short type) throws CryptoException{ 
		// Byte data has branches for TYPE_OCTETS, TYPE_IA5 and TYPE_STRING_4 through 9 and 11;
		// TYPE_AUTO, TYPE_DATE, TYPE_TIME and TYPE_STRING_10 reach error 850504.
		ValueBase v = null;
		if(type == TYPE_OCTETS)
			v = new Asn1OctetStringHolder(data);
		else if(type == TYPE_IA5)
			v = new PrintableText(data);
		else if(type == TYPE_STRING_4)
			v = new IA5Text(data);
		else if(type == TYPE_STRING_5)
			v = new OctetText(data);
		else if(type == TYPE_STRING_6)
			v = new VisibleText(data);
		else if(type == TYPE_STRING_7)
			v = new Asn1OctetString(data);
		else if(type == TYPE_STRING_8)
			v = new Utf8Text(data);
		else if(type == TYPE_STRING_9)
			v = new RawOctets(data);
		else if(type == TYPE_STRING_11)
			v = new TeletexText(data);
		if(v == null) throw new CryptoException("850504","扩展域的数据类型在该方法中不支持");
		return v;
	}

	/**对某一个OID加入一个项值，传入数据可自动判别尝试将对象的值编码为指定的ASN.1数据类型
	 * @param oid 该项的OID值
	 * @param data 须加入的数据
	 * @param type 数据的类型，可选值同createValue
	 */
	private void putValue(ObjectIdentifier oid, Object data, short type) throws CryptoException
	{
		// The first value for an OID creates its list, and later values are added to it, so
		// setting one OID twice gives it two values.
		if(values.containsKey(oid)){
			AsnVector AstWr = 
				(AsnVector)values.get(oid);
			AstWr.add(createValue(data, type));
		}else{
			AsnVector AstWr = 
				new AsnVector();
			AstWr.add(createValue(data, type));
			values.put(oid,AstWr);
		}
	}

	/**对某一个OID以Asn.1编码的方式加入一个项值
	 * @param oid 该项的OID值
	 * @param data 须加入的数据缓冲
	 * @param type 数据的类型，可选值同createValueFromBytes
	 */
	private void putBytes(ObjectIdentifier oid, byte[] data, short type) throws CryptoException
	{
		// Byte values are kept in an EncodedValueVector, which is created for the first value of
		// an OID and cast back to for each later one.
		if(values.containsKey(oid)){
			EncodedValueVector AstWr = 
				(EncodedValueVector)values.get(oid);
			AstWr.add(createValueFromBytes(data, type));
		}else{
			AsnVector AstWr = 
				new EncodedValueVector();
			AstWr.add(createValueFromBytes(data, type));
			values.put(oid,AstWr);
		}
	}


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
		// Fails with 850503 until some setter has run.
		if(!hasEntries)
			throw new CryptoException("850503","扩展域的数据项为空");
		
		DerSequenceBuilder toDer = new DerSequenceBuilder();
		DerSequenceBuilder inner;
		
		// The two iterators walk values() and keySet() side by side; an unmodified HashMap visits
		// both views in the same order, so each OID is paired with its own vector.
		Iterator valuesIt = 
			values.values().iterator();
		Iterator oidIt = 
			values.keySet().iterator();
		
		while(oidIt.hasNext()){
			// Each pair becomes an inner sequence of the OID followed by its values wrapped as an
			// Asn1Collection.
			inner = new DerSequenceBuilder();
			inner.add((ObjectIdentifier)oidIt.next());
			inner.add(new Asn1Collection((AsnVector)valuesIt.next()));
			toDer.add(inner);
		}
		
		return new Asn1OctetString
		(new SequenceWriter(toDer).getDerEncoded()
		).getOctets();
	}
	
	/**设置扩展域中某个OID的值为布尔值
	 * @param oid 须设置的项的OID值
	 * @param value 值，该值允许加入多个，但必须使用相同的OID
	 */
	public void setBooleanValue(String oid, Boolean value) throws CryptoException
	{
		if(!hasEntries) hasEntries = true;
		putValue(new ObjectIdentifier(oid), value, TYPE_AUTO);
	}
	/**设置扩展域中某个OID的值为数字
	 * @param oid 须设置的项的OID值
	 * @param value 值，该值允许加入多个，但必须使用相同的OID
	 */
	public void setIntegerValue(String oid, Integer value) throws CryptoException
	{
		if(!hasEntries) hasEntries = true;
		putValue(new ObjectIdentifier(oid), value, TYPE_AUTO);
	}
	/**设置扩展域中某个OID的值为字符串
	 * @param oid 须设置的项的OID值
	 * @param value 值，该值允许加入多个，但必须使用相同的OID
	 * @param type 值指定的类型，可选TYPE_DATE,TYPE_TIME,TYPE_IA5,TYPE_STRING_4,TYPE_STRING_5,TYPE_STRING_6,TYPE_STRING_8,TYPE_STRING_10,TYPE_STRING_11
	 */
	public void setStringValue(String oid, String value,short type) throws CryptoException
	{
		if(!hasEntries) hasEntries = true;
		// type must be one of the String types handled by createValue; any other type throws
		// 850504.
		putValue(new ObjectIdentifier(oid), value, type);
	}

	/**设置扩展域中某个OID的值为日期
	 * @param oid 须设置的项的OID值
	 * @param value 值，该值允许加入多个，但必须使用相同的OID
	 * @param type 值指定的类型，该类型可设为TYPE_DATE,TYPE_TIME
	 */
	public void setDateValue(String oid, Date value,short type) throws CryptoException
	{
		if(!hasEntries) hasEntries = true;
		putValue(new ObjectIdentifier(oid), value, type);
	}

	/**设置扩展域中某个OID的值为字节数组
	 * @param oid 须设置的项的OID值
	 * @param value 值，该值允许加入多个，但必须使用相同的OID
	 * @param type 值指定的类型，可选TYPE_OCTETS,TYPE_IA5,TYPE_STRING_4,TYPE_STRING_5,TYPE_STRING_6,TYPE_STRING_7,TYPE_STRING_8,TYPE_STRING_9,TYPE_STRING_11
	 */
	public void setBytesValue(String oid, byte[] value,short type) throws CryptoException
	{
		if(!hasEntries) hasEntries = true;
		// Byte arrays go through putBytes, so they join an EncodedValueVector instead of an
		// AsnVector.
		putBytes(new ObjectIdentifier(oid), value, type);
	}
}
