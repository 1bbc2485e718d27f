/*
 * Adapts a TbsCertificate to java.security.cert.X509Extension, reading its extension registry anew
 * on each call. getExtensionOids splits the registered OIDs by criticality for the two OID-set
 * methods, and getExtensionValue re-encodes one extension's value as DER. The other accessors wrap
 * subject, certificate choice and update times, turning date parse errors into CryptoException.
 */
package h.f.a.b.x509ext;

import crypto.error.CryptoException;
import crypto.asn1.DerOutputStream;
import crypto.asn1.ObjectIdentifier;
import crypto.asn1.cert.CertificateChoice;
import crypto.asn1.cert.CertificateFormat;
import crypto.asn1.cert.TbsCertificate;
import crypto.asn1.x509.OidRegistry;
import crypto.asn1.x509.X509ExtensionEntry;

import java.io.ByteArrayOutputStream;
import java.security.cert.X509Extension;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public class X509CertExtensions implements X509Extension {
    TbsCertificate certificate;

    public X509CertExtensions(TbsCertificate certificate) {
        this.certificate = certificate;
    }

    /**
     * Returns dotted OID strings whose critical flag equals the argument. With no extensions the
     * set is empty, never null.
     */
    private Set getExtensionOids(boolean critical) {
        Set extOids = new HashSet();

        OidRegistry extensions = this.getExtensions();
        if (extensions != null) {
            Enumeration e = extensions.oids();
            while (e.hasMoreElements()) {
                ObjectIdentifier oid = (ObjectIdentifier) e.nextElement();

                X509ExtensionEntry entry = extensions.getExtension(oid);

                if (critical == entry.isCritical()) {
                    extOids.add(oid.getId());
                }
            }
        }

        return extOids;
    }

    public SubjectName getSubjectName()
    {
        return new SubjectName(this.certificate.getSubject());
    }

    public Object getExtensionData()
    {
        CertificateChoice cert = this.certificate.getChoice();

        // Tag 0 gives null, tag 1 a CertificateFormatInfo decoded from the choice value, and any
        // other tag an UnknownExtensionInfo.
        if (cert.getTagNo() == 0) {
            return null;
        } else if (cert.getTagNo() == 1) {
            return new CertificateFormatInfo(CertificateFormat.getInstance(cert.getValue()));
        }

        return new UnknownExtensionInfo();
    }

    public Date getNextUpdate() throws CryptoException {
        // A missing next update returns null instead of failing.
        if (this.certificate.getNextUpdate() == null) return null;

        try {
            return this.certificate.getNextUpdate().getDate();
        } catch (java.text.ParseException e) {
            throw new CryptoException("850822", "获得下次更新失败", e);
        }
    }

    public OidRegistry getExtensions() {
        return this.certificate.getExtensions();
    }

    public Date getThisUpdate() throws CryptoException {
        try {
            // A ParseException is wrapped with an error code distinct from getNextUpdate's.
            return this.certificate.getThisUpdate().getDate();
        } catch (java.text.ParseException e) {
            throw new CryptoException("850821", "获得本次更新失败", e);
        }
    }

    @Override
    public Set getCriticalExtensionOIDs() {
        return getExtensionOids(true);
    }

    /**
     * Get the OCTET STRING contains by the wanted extensions.
     *
     * @param oid Extension OID.
     * @return Extension value (byte array).
     */
    @Override
    public byte[] getExtensionValue(String oid) {
        OidRegistry exts = getExtensions();

        if (exts != null) {
            // Returns null when there are no extensions or none matches this OID.
            X509ExtensionEntry ext = exts.getExtension(new ObjectIdentifier(oid));

            if (ext != null) {
                ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                DerOutputStream dos = new DerOutputStream(bOut);
                try {
                    // Returns the DER encoding of the value. Encoding errors become a
                    // RuntimeException because the interface method declares no checked exception.
                    dos.writeObject(ext.getValue());
                    return bOut.toByteArray();
                } catch (Exception e) {
                    throw new RuntimeException("error encoding " + e.toString());
                }
            }
        }

        return null;
    }

    @Override
    public Set getNonCriticalExtensionOIDs() {
        return getExtensionOids(false);
    }

    @Override
    public boolean hasUnsupportedCriticalExtension() {
        Set extensions = getCriticalExtensionOIDs();

        // Returns true whenever any critical extension is present, since none is checked against a
        // supported list.
        return extensions != null && !extensions.isEmpty();
    }
}
