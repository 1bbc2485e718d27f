/*
 * Empty CertExtensionInfo returned for unrecognised certificate choice tags.
 */
package h.f.a.b.x509ext;

public class UnknownExtensionInfo implements CertExtensionInfo {

}
