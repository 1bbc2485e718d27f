/*
 * Robolectric test of the device key path. It takes the first device that DeviceRegistry loads and
 * has it produce a base64 PKCS#10 request. A throwaway CA issues a certificate for that request's
 * public key, and the device imports it. A signature made through the imported certificate is then
 * checked with the JDK's own Signature.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.util.encoders.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;

import signature.cert.SignTypes.KeySize;
import signature.cert.SignTypes.PkcsMode;
import signature.cert.SignTypes.SignAlgorithm;

@RunWith(RobolectricTestRunner.class)
public class DeviceRegistryTest {

    @Test
    public void aKeyMadeOnTheDeviceGetsACertificateAndSigns() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The registry must return at least one device, or get(0) throws.
        DeviceManager device = DeviceRegistry.loadDevices(context).get(0);

        // The same "1234" is given here and later to sign.
        PKCS10CertificationRequest csr = new PKCS10CertificationRequest(Base64.decode(device.signMessage(KeySize.RSA1024, "1234", context)));
        // The request is signed with the device's new private key, so this check proves the key
        // pair behind it is consistent.
        assertTrue(csr.isSignatureValid(new JcaContentVerifierProviderBuilder().build(csr.getSubjectPublicKeyInfo())));

        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        KeyPair ca = g.generateKeyPair();
        // Serial 10, valid from now for 86400000 ms (24 hours), subject CN=Signer, carrying the
        // request's public key and signed by the CA with SHA256withRSA.
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new X509v3CertificateBuilder(
                new X500Name("CN=Test CA"), BigInteger.TEN, new Date(), new Date(System.currentTimeMillis() + 86400000L),
                new X500Name("CN=Signer"), csr.getSubjectPublicKeyInfo())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(ca.getPrivate())));
        device.importCertificate(Base64.toBase64String(cert.getEncoded()), context);

        List<Certificate2> certs = device.getCertificates();
        // One import must leave exactly one certificate on the device.
        assertEquals(1, certs.size());
        byte[] data = "contract".getBytes("UTF-8");
        // Verifying with the JDK's SHA1withRSA below requires this to be a standard PKCS#1
        // signature over SHA-1.
        byte[] sig = certs.get(0).sign("1234", context, data, SignAlgorithm.SHA1_RSA, PkcsMode.SIGN_PKCS1);
        Signature verify = Signature.getInstance("SHA1withRSA");
        verify.initVerify(cert.getPublicKey());
        verify.update(data);
        // Success shows that the key signing through the certificate is the one whose public half
        // went into the request.
        assertTrue(verify.verify(sig));
    }
}
