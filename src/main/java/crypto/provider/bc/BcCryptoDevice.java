/*
 * Implements a cryptographic device over the JCA engine classes, with each engine looked up under
 * the provider name BC: digests, HMACs, signatures, symmetric and password-based ciphers, key
 * generation and random bytes. Most public operations read the algorithm name from the
 * AlgorithmSpec, accept it only if it exactly matches a fixed list, call the engine, and wrap any
 * failure in a CryptoException with an operation code; unlisted names get the same code with a
 * rejection message. Keys travel in and out as CertHolder values, turned into JCA keys by
 * Asn1Codec, and generated keys come back as type-tagged encoded bytes. Cipher work goes through
 * two private helpers, transformFile for file-to-file streaming (storeKey, loadKey) and
 * transformBytes for arrays (mac, sign), both choosing PBE, IV-based or key-only initialisation
 * from the algorithm name. There is no mutable state, so calls need no particular order.
 */
package crypto.provider.bc;

import crypto.error.Asn1Codec;
import crypto.error.CryptoException;
import license.crypto.AlgorithmSpec;
import license.crypto.CertHolder;
import license.crypto.CryptoDevice;
import license.crypto.KeyPairResult;
import license.crypto.params.CipherParams;
import license.crypto.params.PbeParameters;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Every algorithm check in the public methods is an exact, case-sensitive String.equals, so a name
 * such as "sha1" or "SHA-1" is rejected at the list check.
 */
public class BcCryptoDevice implements CryptoDevice {

    /**
     * Passed to every Cipher, KeyGenerator, MessageDigest, Signature, KeyPairGenerator and Mac
     * lookup; if no provider is registered under this name, getInstance throws
     * NoSuchProviderException, which the public methods wrap in CryptoException.
     */
    public static final String providerName = "BC";

    /**
     * Streams file1 through a cipher into file2, encrypting when loadIn is true and decrypting
     * otherwise; every exception passes straight to storeKey or loadKey, which wrap it.
     */
    private void transformFile(AlgorithmSpec spec, CertHolder Key1, boolean loadIn, String file1, String file2,
            int bufferSize) throws Exception {
        String algorithm = spec.getAlgorithm();
        Cipher cipher;
        int mode;
        cipher = Cipher.getInstance(algorithm, providerName);
        // 1 = Cipher.ENCRYPT_MODE, 2 = Cipher.DECRYPT_MODE
        if (loadIn)
            mode = 1;
        else
            mode = 2;
        // The PBE test comes first, so a name holding both markers, such as
        // PBEWITHSHAAND3-KEYTRIPLEDES-CBC, is set up with salt and iteration count and never
        // reaches the IV branch; a parameter object of the wrong class fails with
        // ClassCastException.
        if (algorithm.indexOf("PBE") != -1) {
            PbeParameters specP = (PbeParameters) spec.getParameter();
            PBEParameterSpec pbeParameters;
            if (specP == null)
                throw new CryptoException("PBE参数为空");
            pbeParameters = new PBEParameterSpec(specP.getSalt(), specP.getIterationCount());
            // Salt and iteration count must match the ones used when encrypting, or decryption
            // yields wrong bytes or a padding error.
            cipher.init(mode, crypto.error.Asn1Codec.toKey(Key1), pbeParameters);
        } else if (algorithm.indexOf("CBC") != -1) {
            CipherParams specC = (CipherParams) spec.getParameter();
            IvParameterSpec param;
            if (specC == null) {
                throw new CryptoException("CBC参数为空");
            }
            // No IV is generated here, so the caller must supply it for encryption and pass the
            // same IV again to decrypt.
            param = new IvParameterSpec(specC.getIv());
            cipher.init(mode, crypto.error.Asn1Codec.toKey(Key1), param);
        } else {
            // Names with neither marker get the key alone; if the transformation needs an IV, the
            // provider either rejects the call or picks one itself, and that IV is not returned.
            cipher.init(mode, crypto.error.Asn1Codec.toKey(Key1));
        }
        byte[] bytes;
        // A zero or negative size falls back to 1024 * 1024 = 1,048,576 bytes, used for the read
        // array and both buffered streams.
        if (bufferSize <= 0) {
            bufferSize = 1024 * 1024;
        }
        bytes = new byte[bufferSize];
        // Encryption wraps the output side: plain bytes from file1 pass through
        // BufferedOutputStream into CipherOutputStream, which encrypts them on their way to file2.
        if (loadIn) {
            BufferedOutputStream bos = null;
            BufferedInputStream inputStream = null;
            CipherOutputStream cos;
            FileOutputStream outputFile = new FileOutputStream(file2);
            try {
                cos = new CipherOutputStream(outputFile, cipher);
                bos = new BufferedOutputStream(cos, bufferSize);
                inputStream = new BufferedInputStream(new FileInputStream(file1), bufferSize);
                int readLen;
                // read returns -1 at end of file; a 0 would also stop the loop, but it cannot
                // occur because the array is never empty.
                while ((readLen = inputStream.read(bytes)) > 0) {
                    bos.write(bytes, 0, readLen);
                }
                // Closing bos closes the CipherOutputStream, which runs the cipher's final step
                // and writes the last padded block; this must happen before the finally closes
                // outputFile, or that block would not reach file2.
                bos.close();
            } finally {
                if (inputStream != null)
                    inputStream.close();
                // Closing the FileOutputStream a second time after bos.close has no effect, and on
                // a failed copy it still releases the file.
                outputFile.close();
            }

        } else {
            // Decryption wraps the input side instead: CipherInputStream decrypts file1 as it is
            // read, and the plain bytes are copied through a buffered stream into file2.
            BufferedOutputStream bos = null;
            CipherInputStream cis;
            BufferedInputStream inputStream = null;
            FileOutputStream outputFile = new FileOutputStream(file2);
            try {
                bos = new BufferedOutputStream(outputFile, bufferSize);
                cis = new CipherInputStream(new FileInputStream(file1), cipher);
                inputStream = new BufferedInputStream(cis, bufferSize);
                int readLen;
                while ((readLen = inputStream.read(bytes)) > 0) {
                    bos.write(bytes, 0, readLen);
                }
                // Closing bos flushes the last buffered plain bytes into file2 before the finally
                // closes the streams.
                bos.close();
            } finally {
                // Closing the buffered input also closes the CipherInputStream and the
                // FileInputStream under it.
                if (inputStream != null)
                    inputStream.close();
                outputFile.close();
            }
        }
    }

    /**
     * Array counterpart of transformFile: it builds and initialises the cipher the same way, then
     * returns doFinal over the whole array.
     */
    private byte[] transformBytes(AlgorithmSpec spec, final CertHolder Key1, boolean loadIn, byte[] data)
            throws Exception {
        final String algorithm = spec.getAlgorithm();
        // RSA keys longer than 2048 bits are not handled here; null is returned
        if (algorithm.equalsIgnoreCase("RSA/ECB/PKCS1PADDING")) {
            // size stays -1 when the holder type is neither RSA_Public nor RSA_Private, so such
            // keys skip the limit; a 4096-bit modulus gives 4096 > 2048, and the method returns
            // null without touching data.
            int size = -1;
            if (Key1.getType().equals("RSA_Public")) {
                final RSAPublicKey pk = (RSAPublicKey) crypto.error.Asn1Codec.toPublicKey(Key1);
                size = pk.getModulus().bitLength();
            } else if (Key1.getType().equals("RSA_Private")) {
                final RSAPrivateKey pk = (RSAPrivateKey) crypto.error.Asn1Codec.toPrivateKey(Key1);
                size = pk.getModulus().bitLength();
            }
            if (size > 2048) {
                return null;
            }
        }

        final Cipher cipher = Cipher.getInstance(algorithm, providerName);
        int mode;
        if (loadIn) {
            mode = 1;
        } else {
            mode = 2;
        }
        PBEParameterSpec pbeParameters;
        // Same precedence as in transformFile: PBE first, then CBC with an IV, else the key alone.
        if (algorithm.indexOf("PBE") != -1) {
            final PbeParameters pp = (PbeParameters) spec.getParameter();
            if (pp == null) {
                throw new CryptoException("PBE参数为空");
            }
            pbeParameters = new PBEParameterSpec(pp.getSalt(), pp.getIterationCount());
            cipher.init(mode, crypto.error.Asn1Codec.toKey(Key1), pbeParameters);
        } else if (algorithm.indexOf("CBC") != -1) {
            final CipherParams cp = (CipherParams) spec.getParameter();
            if (cp == null) {
                throw new CryptoException("CBC参数为空");
            }
            final IvParameterSpec param = new IvParameterSpec(cp.getIv());
            cipher.init(mode, crypto.error.Asn1Codec.toKey(Key1), param);
        } else {
            cipher.init(mode, crypto.error.Asn1Codec.toKey(Key1));
        }
        // doFinal processes the whole array, padding included, in one call; for
        // RSA/ECB/PKCS1PADDING with a 2048-bit key, encryption accepts at most 256 - 11 = 245
        // bytes and yields 256.
        return cipher.doFinal(data);
    }

    /**
     * Not implemented; it throws UnsupportedOperationException, which is unchecked and so escapes
     * callers that catch only CryptoException.
     */
    @Override
    public boolean destroyCertObject(byte[] first, byte[] second) throws CryptoException {
        throw new UnsupportedOperationException(
                "Method destroyCertObject() not yet implemented in JSOFT_LIB.");
    }

    /**
     * Decrypts inputFile into outputFile through transformFile with loadIn false; any failure,
     * including I/O and cast errors, becomes CryptoException code 850201.
     */
    @Override
    public void loadKey(AlgorithmSpec spec, CertHolder key, String inputFile, String outputFile, int bufferSize)
            throws CryptoException {
        try {
            transformFile(spec, key, false, inputFile, outputFile, bufferSize);
        } catch (Exception e) {
            throw new CryptoException("850201", "解密操作失败", e);
        }
    }

    /**
     * Generates a random symmetric key for the seven listed names and returns its algorithm name
     * and encoded bytes; keySize is in bits, so AES with 128 gives 16 bytes, and a size the
     * generator rejects surfaces as code 850200.
     */
    @Override
    public CertHolder getKey(AlgorithmSpec spec, int keySize) throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        if (algorithm.equals("DES") || algorithm.equals("DESede") || algorithm.equals("RC2") || algorithm.equals("RC4")
                || algorithm.equals("CAST5") || algorithm.equals("IDEA") || algorithm.equals("AES")) {
            try {
                final KeyGenerator kg = KeyGenerator.getInstance(spec.getAlgorithm(), providerName);
                kg.init(keySize);
                final SecretKey skey = kg.generateKey();
                // The holder type is the algorithm name the generated key reports, not the
                // requested string.
                final String type = skey.getAlgorithm();
                final byte[] data = skey.getEncoded();
                return new CertHolder(type, data);
            } catch (Exception ex) {
                throw new CryptoException("850200", "产生对称密钥操作失败", ex);
            }
        }

        throw new CryptoException("850200", "产生对称密钥操作失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Encrypts inputFile into outputFile through transformFile with loadIn true, wrapping any
     * failure as code 850200.
     */
    @Override
    public void storeKey(AlgorithmSpec spec, CertHolder key, String inputFile, String outputFile, int bufferSize)
            throws CryptoException {
        try {
            transformFile(spec, key, true, inputFile, outputFile, bufferSize);
        } catch (Exception e) {
            throw new CryptoException("850200", "加密操作失败", e);
        }

    }

    /**
     * Unimplemented; it always throws UnsupportedOperationException, whatever its arguments.
     */
    @Override
    public boolean verifyMac(byte[] first, byte[] second, byte[] third) throws CryptoException {
        throw new UnsupportedOperationException(
                "Method createCertObject() not yet implemented in JSOFT_LIB.");
    }

    /**
     * Computes a one-shot message digest of data for MD2, MD5, SHA1 or SHA256; SHA256 returns 32
     * bytes, SHA1 20, MD5 and MD2 16 each.
     */
    @Override
    public byte[] encrypt(AlgorithmSpec spec, byte[] data) throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        if (algorithm.equals("MD2") || algorithm.equals("MD5") || algorithm.equals("SHA1")
                || algorithm.equals("SHA256")) {
            try {
                final MessageDigest md = MessageDigest.getInstance(algorithm, providerName);
                md.update(data);
                return md.digest();
            } catch (Exception ex) {
                throw new CryptoException("850202", "文摘操作失败", ex);
            }

        }
        throw new CryptoException("850202", "文摘操作失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Streaming form of encrypt: it reads input in chunks of bufferSize bytes (1,048,576 when zero
     * or negative) and feeds each chunk to the digest.
     */
    @Override
    public byte[] digestStream(AlgorithmSpec spec, InputStream input, int bufferSize) throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        MessageDigest md;
        if (algorithm.equals("MD2") || algorithm.equals("MD5") || algorithm.equals("SHA1")
                || algorithm.equals("SHA256")) {
            try {
                if (bufferSize <= 0) {
                    bufferSize = 1024 * 1024;
                }
                md = MessageDigest.getInstance(algorithm, providerName);
                final byte[] bytes = new byte[bufferSize];
                int readLen;
                while ((readLen = input.read(bytes)) > 0) {
                    md.update(bytes, 0, readLen);
                }
                final byte[] result = md.digest();
                // input is closed here only after the digest succeeds; after an exception the
                // stream is left for the caller to close.
                input.close();
                return result;
            } catch (Exception ex) {
                throw new CryptoException("850202", "文摘操作失败", ex);
            }
        }

        throw new CryptoException("850202", "文摘操作失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Checks a signature over data with the public key decoded from key; a non-matching signature
     * normally yields false, while a malformed one or a key of the wrong family throws and becomes
     * code 850206.
     */
    @Override
    public boolean verifyWithKey(AlgorithmSpec spec, CertHolder key, byte[] data, byte[] signature)
            throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        if (algorithm.equals("MD2withRSAEncryption") || algorithm.equals("MD5withRSAEncryption")
                || algorithm.equals("SHA1withRSAEncryption") || algorithm.equals("SHA256withRSAEncryption")
                || algorithm.equals("SHA1withDSA") || algorithm.equals("SHA1withECDSA")
                || algorithm.equals("SHA256withECDSA")) {
            try {
                final Signature sign = Signature.getInstance(spec.getAlgorithm(), providerName);
                final PublicKey publicKey = crypto.error.Asn1Codec.toPublicKey(key);
                sign.initVerify(publicKey);
                sign.update(data);
                return sign.verify(signature);
            } catch (Exception ex) {
                throw new CryptoException("850206", "验证签名操作失败", ex);
            }

        }

        throw new CryptoException("850206", "验证签名操作失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Produces a signature, not a ciphertext: it signs data with the private key decoded from key
     * under one of the seven listed RSA, DSA or ECDSA names, and failures become code 850205.
     */
    @Override
    public byte[] encryptWithKey(AlgorithmSpec spec, CertHolder key, byte[] data) throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        Signature sign;
        if (algorithm.equals("MD2withRSAEncryption") || algorithm.equals("MD5withRSAEncryption")
                || algorithm.equals("SHA1withRSAEncryption") || algorithm.equals("SHA256withRSAEncryption")
                || algorithm.equals("SHA1withDSA") || algorithm.equals("SHA1withECDSA")
                || algorithm.equals("SHA256withECDSA")) {
            try {
                sign = Signature.getInstance(algorithm, providerName);
                final PrivateKey privateKey = crypto.error.Asn1Codec.toPrivateKey(key);
                sign.initSign(privateKey);
                sign.update(data);
                return sign.sign();
            } catch (Exception ex) {
                throw new CryptoException("850205", "签名操作失败", ex);
            }

        }

        throw new CryptoException("850205", "签名操作失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Has no implementation; the arguments are never read.
     */
    @Override
    public byte[] deriveSessionKey(AlgorithmSpec spec, CertHolder key, CertHolder otherKey, byte[] data)
            throws CryptoException {
        throw new UnsupportedOperationException(
                "Method keyDiv() not yet implemented in JSOFT_LIB.");
    }

    /**
     * Not implemented; it throws UnsupportedOperationException for any key.
     */
    @Override
    public CertHolder diversifyKey(CertHolder key) throws CryptoException {
        throw new UnsupportedOperationException(
                "Method getKeyInfo() not yet implemented in JSOFT_LIB.");
    }

    /**
     * option is ignored; the call is the same as generateKeyPairInfo(spec, keySize).
     */
    @Override
    public KeyPairResult generateKeyPair(AlgorithmSpec spec, int keySize, int option) throws CryptoException {
        return generateKeyPairInfo(spec, keySize);
    }

    /**
     * Recomputes the HMAC of data through wrapKey and compares it with expectedMac; a failure
     * inside wrapKey, already a CryptoException 850203, is caught and rewrapped as 850204.
     */
    @Override
    public boolean checkMac(AlgorithmSpec spec, CertHolder key, byte[] data, byte[] expectedMac)
            throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        if (algorithm.equals("HMac-MD2") || algorithm.equals("HMac-MD5") || algorithm.equals("HMac-SHA1")) {
            try {
                return Asn1Codec.bytesEqual(wrapKey(spec, key, data), expectedMac);
            } catch (Exception e) {
                throw new CryptoException("850204", "验证MAC操作失败", e);
            }
        }

        throw new CryptoException("850204", "验证MAC操作失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Stream form of verifyWithKey: it reads input in fixed 1024-byte chunks, closes input after
     * the last read, then checks the signature.
     */
    @Override
    public boolean verifyStream(AlgorithmSpec spec, CertHolder key, InputStream input, byte[] signature)
            throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        if (algorithm.equals("MD2withRSAEncryption") || algorithm.equals("MD5withRSAEncryption")
                || algorithm.equals("SHA1withRSAEncryption") || algorithm.equals("SHA256withRSAEncryption")
                || algorithm.equals("SHA1withDSA") || algorithm.equals("SHA1withECDSA")
                || algorithm.equals("SHA256withECDSA")) {
            try {
                final Signature sign = Signature.getInstance(spec.getAlgorithm(), providerName);
                final PublicKey publicKey = crypto.error.Asn1Codec.toPublicKey(key);
                sign.initVerify(publicKey);
                final byte[] bytes = new byte[1024];
                int readLen;
                while ((readLen = input.read(bytes)) > 0) {
                    sign.update(bytes, 0, readLen);
                }
                input.close();
                return sign.verify(signature);
            } catch (Exception ex) {
                throw new CryptoException("850206", "验证签名操作失败", ex);
            }

        }

        throw new CryptoException("850206", "验证签名操作失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Unimplemented; it throws for every spec rather than returning a state.
     */
    @Override
    public boolean isOpen(AlgorithmSpec spec) throws CryptoException {
        throw new UnsupportedOperationException(
                "Method destroyKeyPair() not yet implemented in JSOFT_LIB.");
    }

    /**
     * Checks nothing about the password: for the eight listed PBE names it returns a holder typed
     * with that name, holding the password encoded with the platform default charset. Salt and
     * iteration count are not included; transformFile and transformBytes take them from the spec's
     * PbeParameters.
     */
    @Override
    public CertHolder authenticatePin(AlgorithmSpec spec, char[] passwordChars) throws CryptoException {
        String algorithm = spec.getAlgorithm();
        if (algorithm.equals("PBEWithMD5AndDES") || algorithm.equals("PBEWITHSHAAND2-KEYTRIPLEDES-CBC")
                || algorithm.equals("PBEWITHSHAAND3-KEYTRIPLEDES-CBC") || algorithm.equals("PBEWITHSHAAND40BITRC4")
                || algorithm.equals("PBEWITHSHAAND128BITRC4") || algorithm.equals("PBEWithMD5AndRC2")
                || algorithm.equals("PBEWithSHA1AndRC2") || algorithm.equals("PBEWithSHA1AndDES")) {
            try {
                String password = new String(passwordChars);
                final byte[] bytes = password.getBytes();
                // Each branch returns the requested name unchanged, so the holder type equals the
                // spec's algorithm; the last assignment covers PBEWithSHA1AndDES, the only listed
                // name left by then.
                if (algorithm.equals("PBEWithMD5AndDES")) {
                    algorithm = "PBEWithMD5AndDES";
                    return new CertHolder(algorithm, bytes);
                }
                if (algorithm.equals("PBEWITHSHAAND2-KEYTRIPLEDES-CBC")) {
                    algorithm = "PBEWITHSHAAND2-KEYTRIPLEDES-CBC";
                    return new CertHolder(algorithm, bytes);
                }
                if (algorithm.equals("PBEWITHSHAAND3-KEYTRIPLEDES-CBC")) {
                    algorithm = "PBEWITHSHAAND3-KEYTRIPLEDES-CBC";
                    return new CertHolder(algorithm, bytes);
                }
                if (algorithm.equals("PBEWITHSHAAND40BITRC4")) {
                    algorithm = "PBEWITHSHAAND40BITRC4";
                    return new CertHolder(algorithm, bytes);
                }
                if (algorithm.equals("PBEWITHSHAAND128BITRC4")) {
                    algorithm = "PBEWITHSHAAND128BITRC4";
                    return new CertHolder(algorithm, bytes);
                }
                if (algorithm.equals("PBEWithMD5AndRC2")) {
                    algorithm = "PBEWithMD5AndRC2";
                    return new CertHolder(algorithm, bytes);
                }
                if (algorithm.equals("PBEWithSHA1AndRC2")) {
                    algorithm = "PBEWithSHA1AndRC2";
                    return new CertHolder(algorithm, bytes);
                }
                algorithm = "PBEWithSHA1AndDES";
                return new CertHolder(algorithm, bytes);
            } catch (Exception ex) {
                throw new CryptoException("850202", "产生PBE密钥失败", ex);
            }

        }

        throw new CryptoException("850202", "产生PBE密钥失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Has no implementation and throws for any data, null included.
     */
    @Override
    public byte[] padData(byte[] data) throws CryptoException {
        throw new UnsupportedOperationException(
                "Method getCertObject() not yet implemented in JSOFT_LIB.");
    }

    /**
     * Generates RSA, DSA or EC key pairs with a fresh SecureRandom; keySize is the modulus length
     * for RSA and DSA and the field size for EC, and a size the provider has no parameters for
     * fails as code 850201.
     */
    @Override
    public KeyPairResult generateKeyPairInfo(AlgorithmSpec spec, int keySize) throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        if (algorithm.equals("RSA") || algorithm.equals("DSA") || algorithm.equals("EC")) {
            try {
                final KeyPairGenerator rsa = KeyPairGenerator.getInstance(algorithm, providerName);
                rsa.initialize(keySize, new SecureRandom());
                final KeyPair keys = rsa.generateKeyPair();
                final PublicKey publicKey = keys.getPublic();
                final PrivateKey privateKey = keys.getPrivate();
                // getEncoded gives the standard encodings: X.509 SubjectPublicKeyInfo for the
                // public key and PKCS#8 for the private key.
                final byte[] pub = publicKey.getEncoded();
                final byte[] priv = privateKey.getEncoded();
                final CertHolder sp;
                final CertHolder s;
                // The type tags pair each half with its family; transformBytes looks for
                // RSA_Public and RSA_Private when enforcing its 2048-bit limit, and EC pairs are
                // tagged ECDES_ as written.
                if (spec.getAlgorithm().equals("RSA")) {
                    sp = new CertHolder("RSA_Public", pub);
                    s = new CertHolder("RSA_Private", priv);
                } else if (spec.getAlgorithm().equals("DSA")) {
                    sp = new CertHolder("DSA_Public", pub);
                    s = new CertHolder("DSA_Private", priv);
                } else {
                    sp = new CertHolder("ECDES_Public", pub);
                    s = new CertHolder("ECDES_Private", priv);
                }
                return new KeyPairResult(sp, s);
            } catch (Exception ex) {
                throw new CryptoException("850201", "产生非对称密钥对失败", ex);
            }

        }

        throw new CryptoException("850201", "产生非对称密钥对失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Computes an HMAC over input in 1024-byte chunks for the three listed names; unlike the
     * signature stream methods, it leaves input open.
     */
    @Override
    public byte[] signStream(AlgorithmSpec spec, CertHolder key, InputStream input) throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        if (algorithm.equals("HMac-MD2") || algorithm.equals("HMac-MD5") || algorithm.equals("HMac-SHA1")) {
            try {
                final Mac performMac = Mac.getInstance(spec.getAlgorithm(), providerName);
                final SecretKey secretKey = crypto.error.Asn1Codec.toSecretKey(key);
                performMac.init(secretKey);
                final byte[] bytes = new byte[1024];
                int readLen;
                while ((readLen = input.read(bytes)) > 0) {
                    performMac.update(bytes, 0, readLen);
                }
                return performMac.doFinal();
            } catch (Exception ex) {
                throw new CryptoException("850203", "MAC操作失败", ex);
            }
        }

        throw new CryptoException("850203", "MAC操作失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Runs transformBytes in decrypt mode, so the result is the deciphered data, or null for an
     * RSA key over 2048 bits; failures become code 850201.
     */
    @Override
    public byte[] sign(AlgorithmSpec spec, CertHolder key, byte[] data) throws CryptoException {
        try {
            return transformBytes(spec, key, false, data);
        } catch (Exception e) {
            throw new CryptoException("850201", "解密操作失败", e);
        }
    }

    /**
     * Signs the whole stream with the private key, feeding 1024-byte chunks to the Signature, and
     * closes input only after the signature has been produced.
     */
    @Override
    public byte[] encryptStream(AlgorithmSpec spec, CertHolder key, InputStream input) throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        Signature sign;
        if (algorithm.equals("MD2withRSAEncryption") || algorithm.equals("MD5withRSAEncryption")
                || algorithm.equals("SHA1withRSAEncryption") || algorithm.equals("SHA256withRSAEncryption")
                || algorithm.equals("SHA1withDSA") || algorithm.equals("SHA1withECDSA")
                || algorithm.equals("SHA256withECDSA")) {
            try {
                sign = Signature.getInstance(algorithm, providerName);
                final PrivateKey privateKey = crypto.error.Asn1Codec.toPrivateKey(key);
                sign.initSign(privateKey);
                final byte[] bytes = new byte[1024];
                int readLen;
                while ((readLen = input.read(bytes)) > 0) {
                    sign.update(bytes, 0, readLen);
                }
                final byte[] result = sign.sign();
                input.close();
                return result;
            } catch (Exception ex) {
                throw new CryptoException("850205", "签名操作失败", ex);
            }

        }

        throw new CryptoException("850205", "签名操作失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Unimplemented; decryption of byte arrays is reached through sign, which calls transformBytes
     * with loadIn false.
     */
    @Override
    public byte[] decrypt(AlgorithmSpec spec, CertHolder key, byte[] data) throws CryptoException {
        throw new UnsupportedOperationException(
                "Method transKeyToLMKEnc() not yet implemented in JSOFT_LIB.");
    }

    /**
     * Unimplemented; it throws UnsupportedOperationException whatever the spec, key or data.
     */
    @Override
    public byte[] unwrapKey(AlgorithmSpec spec, CertHolder key, byte[] data) throws CryptoException {
        throw new UnsupportedOperationException(
                "Method lmkTotransKeyEnc() not yet implemented in JSOFT_LIB.");
    }

    /**
     * Checks an HMAC, not a signature: it recomputes the MAC of input through signStream and
     * compares it with expectedMac, rewrapping signStream's 850203 failure as 850204; input stays
     * open.
     */
    @Override
    public boolean verifyStreamSignature(AlgorithmSpec spec, CertHolder key, InputStream input, byte[] expectedMac)
            throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        if (algorithm.equals("HMac-MD2") || algorithm.equals("HMac-MD5") || algorithm.equals("HMac-SHA1")) {
            try {
                return Asn1Codec.bytesEqual(signStream(spec, key, input), expectedMac);
            } catch (Exception e) {
                throw new CryptoException("850204", "验证MAC操作失败", e);
            }

        }

        throw new CryptoException("850204", "验证MAC操作失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Only the spec name Random is accepted; length 0 yields an empty array, while a negative
     * length throws NegativeArraySizeException, which is unchecked and not converted to
     * CryptoException.
     */
    @Override
    public byte[] getRandomBytes(AlgorithmSpec spec, int length) throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        if (spec.getAlgorithm().equals("Random")) {
            final SecureRandom sr = new SecureRandom();
            final byte[] b = new byte[length];
            sr.nextBytes(b);
            return b;
        }

        throw new CryptoException("850203", "产生随机数失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Computes a one-shot HMAC of data with the secret key decoded from key; HMac-SHA1 gives 20
     * bytes and HMac-MD5 16, and checkMac uses this method to recompute a MAC.
     */
    @Override
    public byte[] wrapKey(AlgorithmSpec spec, CertHolder key, byte[] data) throws CryptoException {
        final String algorithm = spec.getAlgorithm();
        if (algorithm.equals("HMac-MD2") || algorithm.equals("HMac-MD5") || algorithm.equals("HMac-SHA1")) {
            try {
                final Mac performMac = Mac.getInstance(spec.getAlgorithm(), providerName);
                final SecretKey secretKey = crypto.error.Asn1Codec.toSecretKey(key);
                performMac.init(secretKey);
                performMac.update(data);
                return performMac.doFinal();
            } catch (Exception ex) {
                throw new CryptoException("850203", "MAC操作失败", ex);
            }
        }

        throw new CryptoException("850203", "MAC操作失败 本操作不支持此种机制类型 " + algorithm);
    }

    /**
     * Runs transformBytes in encrypt mode and returns the ciphertext, or null for an RSA key over
     * 2048 bits; failures become code 850200.
     */
    @Override
    public byte[] mac(AlgorithmSpec spec, CertHolder key, byte[] data) throws CryptoException {
        try {
            return transformBytes(spec, key, true, data);
        } catch (Exception e) {
            throw new CryptoException("850200", "加密操作失败", e);
        }
    }
}
