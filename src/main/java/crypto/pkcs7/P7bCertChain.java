package crypto.pkcs7;

import crypto.error.Asn1Codec;
import crypto.error.CryptoException;
import crypto.asn1.Asn1Collection;
import crypto.asn1.Asn1Container;
import crypto.asn1.Asn1Integer;
import crypto.asn1.Asn1Sequence;
import crypto.asn1.AsnVector;
import crypto.asn1.DerOutputStream;
import crypto.asn1.pkcs.PkcsObjectIds;
import crypto.asn1.pkcs.pkcs7.ContentInfo;
import crypto.asn1.pkcs.pkcs7.SignedDataParser;
import crypto.asn1.x509.CertificateEntry;
import crypto.certificate.RecipientCertificate;
import crypto.encoding.Base64Codec;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * p7b证书链类.
 */
public class P7bCertChain {

    public P7bCertChain() {
    }

    /**
     * 构建证书链的SignedData结构.
     *
     * @param certificates 需要包含的证书列表.
     * @return The p7b certchain signeddata structure.
     */
    public ContentInfo buildSignedData(RecipientCertificate[] certificates) {
        Asn1Container container = new AsnVector();
        for (int i = 0; i < certificates.length; i++) {
            container.add(certificates[i].getCertificateStructure());
        }
        Asn1Collection certChain = new Asn1Collection(container);
        Asn1Collection digestAlgorithm = new Asn1Collection();
        Asn1Collection signerInfo = new Asn1Collection();

        // ContentInfo
        ContentInfo contentInfo = new ContentInfo(PkcsObjectIds.data, null);

        SignedDataParser signedData = new SignedDataParser(new Asn1Integer(1), digestAlgorithm, contentInfo, certChain,
                null, signerInfo);

        return new ContentInfo(PkcsObjectIds.signedData,
                signedData);
    }

    /**
     * 获得P7B证书链数据结构的Base64字节数据.
     *
     * @param certificates The certificate array for the P7B file.
     * @return The P7B file's data.
     * @throws CryptoException Something crypto errror occured.
     */
    public byte[] toBase64Bytes(RecipientCertificate[] certificates)
            throws CryptoException {
        // 获得P7B证书链结构的DER字节数据
        byte[] derBytes = toDerBytes(certificates);

        // 返回证书的Base64编码
        return Base64Codec.encode(derBytes);
    }

    /**
     * 获得P7B证书链数据结构的ASN.1字节数据.
     *
     * @param certificates The certificate array for the P7B file.
     * @return The P7B file's data.
     * @throws CryptoException Something crypto errror occured.
     */
    public byte[] toDerBytes(RecipientCertificate[] certificates)
            throws CryptoException

    {
        // 获得P7B证书链结构
        ContentInfo contentInfo = buildSignedData(certificates);

        // 返回DER字节数据
        return Asn1Codec.encodeDer(contentInfo.toAsn1Object());
    }

    /**
     * 保存P7B证书链数据结构到文件.
     *
     * @param certificates The certificate array for the P7B file.
     * @param filePath     The target file path.
     * @throws CryptoException Something crypto errror occured.
     */
    public void saveToFile(RecipientCertificate[] certificates, String filePath)
            throws CryptoException {
        // 获取P7B证书链
        ContentInfo contentInfo = buildSignedData(certificates);

        OutputStream os = null;
        DerOutputStream dos = null;

        try {
            os = new FileOutputStream(filePath);
            dos = new DerOutputStream(os);

            // 输出到文件
            dos.writeObject(contentInfo.toAsn1Object());

            dos.close();
            os.close();

        } catch (Exception e) {
            throw new CryptoException("850600", "产生P7B证书链结构失败", e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 从P7B结构提取证书.
     *
     * @param contentInfo The P7B ContentInfo structure.
     * @return Extracted certificates.
     * @throws CryptoException Something crypto error occured.
     */
    public RecipientCertificate[] extractCertificates(ContentInfo contentInfo)
            throws CryptoException {
        // 检查数据完整性
        if (!contentInfo.getContentType().equals(PkcsObjectIds.signedData)) {
            throw new CryptoException("850601", "解析P7B证书链结构失败 证书链类型不匹配 "
                    + contentInfo.getContentType().getId());
        }

        // 获得证书链
        SignedDataParser signedData = SignedDataParser.getInstance(contentInfo.getContent());

        // 获得证书链
        Enumeration certEnu = signedData.getCertificates().getObjects();

        Vector certs = new Vector();

        // 遍历所有证书的结构
        while (certEnu.hasMoreElements()) {
            CertificateEntry entry = CertificateEntry.getInstance(certEnu.nextElement());

            certs.add(new RecipientCertificate(entry));
        }

        RecipientCertificate[] certChain = new RecipientCertificate[certs.size()];
        certs.toArray(certChain);

        return certChain;
    }

    /**
     * 从InputStream读取P7B证书链结构.
     *
     * @param inputStream The input stream of the P7B content.
     * @return The P7B file's data.
     * @throws CryptoException Something crypto errror occured.
     */
    public RecipientCertificate[] readFromStream(InputStream inputStream)
            throws CryptoException {

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = inputStream.read(buf)) != -1) {
                baos.write(buf, 0, n);
            }
            byte[] bytes = baos.toByteArray();
            inputStream.close();
            return parseCertificates(bytes);
        } catch (Exception e) {
            throw new CryptoException("850601", "解析P7B证书链结构失败", e);
        }
    }

    /**
     * 读取P7B证书链结构.
     *
     * @param certChainStoreFile File which contains the P7B content.
     * @return The P7B file's data.
     * @throws CryptoException Something crypto errror occured.
     */
    public RecipientCertificate[] readFromFile(String certChainStoreFile)
            throws CryptoException {

        byte[] bytes;
        try {
            FileInputStream fis = new FileInputStream(certChainStoreFile);
            try {
                bytes = new byte[fis.available()];
                fis.read(bytes);
            } finally {
                fis.close();
            }

        } catch (Exception e) {
            throw new CryptoException("850601", "解析P7B证书链结构失败", e);
        }

        return parseCertificates(bytes);
    }

    /**
     * 读取P7B证书链结构的对象.
     *
     * @param bytes 证书链对象的字节数据
     * @return The P7B 证书链结构的对象
     * @throws CryptoException Something crypto errror occured.
     */
    public RecipientCertificate[] parseCertificates(byte[] bytes)
            throws CryptoException {
        if (Asn1Codec.isBase64(bytes)) {
            bytes = Base64Codec.decode(Asn1Codec.cleanBase64(bytes));
        }

        if (bytes.length == 0 || bytes[0] != 0x30) {
            throw new CryptoException("850601", "解析P7B证书链结构失败",new Exception("The P7B certification chain content error."));
        }

        try {
            ContentInfo contentInfo = ContentInfo.getInstance(
                    (Asn1Sequence) Asn1Codec.decodeDer(bytes));

            return extractCertificates(contentInfo);
        } catch (Exception e) {
            throw new CryptoException("850601", "解析P7B证书链结构失败", e);
        }
    }
}
