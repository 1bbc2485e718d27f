/*
 * Declares three enums: SignAlgorithm and PkcsMode choose the branches of the CertUtils switches,
 * and KeySize names two RSA key sizes.
 */
package signature.cert;

public interface SignTypes {

    public enum SignAlgorithm {
        SHA1_RSA,
        SHA256_RSA,
        MD5_RSA
    }

    public enum KeySize {
        RSA1024,
        RSA2048
    }

    public enum PkcsMode {
        SIGN_PKCS1,
        SIGN_PKCS7,
        SIGN_PKCS7_DETACH
    }
}
