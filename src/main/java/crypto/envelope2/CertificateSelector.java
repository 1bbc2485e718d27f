/*
 * Extends the standard X509 certificate selector with value equality and hashing. Two selectors
 * are equal when their subject key identifiers have the same bytes and their serial numbers and
 * issuer strings match, where null matches only null; hashCode mixes exactly those three values,
 * so it agrees with equals.
 */
package crypto.envelope2;

import crypto.toolkit.sdk.core.util.ByteArrays;

public class CertificateSelector extends java.security.cert.X509CertSelector 
{

	/**
	 * Null-aware equality: true when both are null or when desired.equals(actual).
	 */
	private boolean equalOrNull(Object desired, Object actual){
		if (desired != null) {
			if (! desired.equals(actual)) return false;
		}
		else {
			if (actual != null) return false;
		}
		return true;
	}
	
	public boolean equals(Object paramObject)
	{
		if (! (paramObject instanceof CertificateSelector)) {
			return false;
		}
		
		CertificateSelector th = (CertificateSelector)paramObject;
		if (! ByteArrays.areEqual(this.getSubjectKeyIdentifier(), th.getSubjectKeyIdentifier())) {
			return false;
		}
		
	
		if (! equalOrNull(this.getSerialNumber(), th.getSerialNumber())) {
			return false;
		}
		
		if (! equalOrNull(this.getIssuerAsString(), th.getIssuerAsString())) {
			return false;
		}

		return true;
	}
	
	public int hashCode()
	{
		// A null serial or issuer adds nothing to the XOR, so for example two selectors with only
		// equal key identifiers hash alike.
		int x = ByteArrays.hashCode(getSubjectKeyIdentifier());
		
		if (getSerialNumber() != null) x ^= getSerialNumber().hashCode();
		
		if (getIssuerAsString() != null) x ^= getIssuerAsString().hashCode();

		return x;
	}
	
	
}
