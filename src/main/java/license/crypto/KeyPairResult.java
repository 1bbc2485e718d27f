/*
 * Holds two keys returned together by key-pair operations. The class itself does not say which key
 * is public.
 */
package license.crypto;

public class KeyPairResult {


    private CryptoKey first;
    private CryptoKey second;


    public KeyPairResult(CryptoKey first, CryptoKey second) {
        this.first = first;
        this.second = second;
    }

    public CryptoKey getSecond() {
        return this.second;
    }

    public CryptoKey getFirst() {
        return this.first;
    }

}
