/*
 * Runs the signing SDK inside the app under Robolectric and calls its public entry points in
 * sequence, printing each return value or callback answer as one "[sdk]" line. run starts a single
 * AppDriver, and every step then uses app.current() as the host activity, so each step begins on
 * whatever screen the one before it left in front. Callbacks that arrive later are polled with
 * app.waitUntil for up to 20 seconds. Several steps first seed the backend through
 * BackendServer.STORE or helpers from ContractSignJobTest and SearchMessageJobsTest. Two steps
 * fill static SDK fields before starting the screens that show those lists.
 */
package com.nornedex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import app.sign.SignRequestData;
import azt.com.aztmobilesslsdk.EasySignSafetyAPI;
import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.activity.ChangeSignPasswordActivity;
import com.fenmevo.activity.MobileDeviceSealActivity;
import com.fenmevo.activity.RetrievePasswordActivity;
import com.fenmevo.activity.SECertListActivity;
import com.fenmevo.activity.SESealListActivity;
import com.fenmevo.bean.LoginSuccessInfo;
import com.fenmevo.bean.MobileInfoBean;
import com.fenmevo.bean.MobileSealBeanS;
import com.fenmevo.bean.SECertsBean;
import com.fenmevo.bean.SESealBean;
import com.fenmevo.data.DeployServicLicense;
import com.fenmevo.data.SDKMobileSSLData;
import com.fenmevo.data.SignCert;
import com.fenmevo.data.SignSealImg;
import com.fenmevo.data.SomeContentData;
import com.fenmevo.functioninterface.GetAztBatchValidationResult;
import com.fenmevo.functioninterface.GetAztSavePDFfile;
import com.fenmevo.functioninterface.GetAztSignatureResult;
import com.fenmevo.tool.net.MobileSSLRequestTools;
import com.nornedex.app.api.ApiManager;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrodex.codec.ResponseParser;
import org.melrodex.ui.viewer.ViewerActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The signing SDK as a library (README): plays a host app's part and calls the SDK's public entry points that the
 * app itself does not, printing what each gives back. The host's accounts on the signing servers are put into the
 * backend stand-in first, as those servers' operators would. Not a test: surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkExample {
    /**
     * Started once in run and shared by every step; each SDK call is handed whichever activity the
     * driver reports as current.
     */
    private AppDriver app;

    @Test
    public void run() throws Exception {
        app = new AppDriver().start();
        // The blank line sets the "[sdk]" output apart from whatever was printed before it.
        System.out.println();
        // The order matters: signAPdf closes its viewer before returning, and each later step
        // starts its SDK screen on top of the screen that is then current.
        signAPdf();
        deviceSealAfterTheFaceCheck();
        passwords();
        pickers();
        deviceCertificate();
        cloudSeal();
    }

    /**
     * Every result goes through here, so each output line reads like "[sdk] getSDKVersion -> "
     * followed by the returned value.
     */
    private static void print(String call, Object result) {
        System.out.println("[sdk] " + call + " -> " + result);
    }

    /** The SDK's answer to one viewer command. */
    private static class Answer implements GetAztSignatureResult, GetAztSavePDFfile, GetAztBatchValidationResult {
        /**
         * Stays null until the SDK calls one of the two callbacks. await polls for a non-null
         * value, so every call needs a fresh Answer, or the previous answer would end the wait at
         * once.
         */
        String text;

        /**
         * The "ok " or "error " prefix shows in the printed line which callback the SDK chose.
         */
        public void onSuccess(String result) {
            text = "ok " + result;
        }

        public void onErro(String erro) {
            text = "error " + erro;
        }
    }

    /**
     * Polls for up to 20 seconds for a.text and then prints it under the call's name.
     */
    private String await(String call, Answer a) {
        app.waitUntil(() -> a.text != null, 20_000);
        print(call, a.text);
        return a.text;
    }

    /** Opens a PDF, stamps a typed text and a QR code, signs them with the host's own certificate, verifies. */
    private void signAPdf() throws Exception {
        Activity host = app.current();
        AZTPDFSignSDK.getAnySignReceiverInstance(host);
        print("getSDKVersion", AZTPDFSignSDK.getSDKVersion());
        String path = ContractSignJobTest.pdf("example.pdf").getPath();
        // The openDoc callback only prints. The step goes on once ViewerActivity is in front, so
        // that the later calls, which all take app.current(), are handed the viewer.
        AZTPDFSignSDK.openDoc(host, path, "example.pdf", (ok, erro) -> print("openDoc", ok + " " + erro));
        app.waitUntil(() -> app.current() instanceof ViewerActivity, 20_000);
        SignCert cert = new SignCert();
        cert.setSignCertType(1);
        // The same password encrypts the PKCS#12 built by pfx and is passed to setSignCertPwd; the
        // keystore can only be opened with it.
        cert.setSignCertData(pfx("CN=示例宿主", "123456"));
        cert.setSignCertPwd("123456");
        print("setSignCert(PKCS#12)", AZTPDFSignSDK.setSignCert(cert));

        SignSealImg text = new SignSealImg();
        text.setSealImgType(5);
        // The signer name is passed as Base64 of its UTF-8 bytes, and the QR seal below passes it
        // the same way.
        text.setSealSigner(ResponseParser.encodeBase64Utf8("示例宿主"));
        print("setSealImage(text stamp)", AZTPDFSignSDK.setSealImage(text));
        Answer a = new Answer();
        // The answer is awaited only after the driver has typed the stamp text into the viewer's
        // input and tapped its confirm button.
        AZTPDFSignSDK.signature(app.current(), a);
        app.type("et_txt_content", "已阅，同意");
        app.tap("btn_txt_confirm", 0);
        await("signature(text stamp)", a);

        // The printed size is the returned bitmap's own width and height, which were requested as
        // 200 by 200.
        Bitmap code = AZTPDFSignSDK.generateQRCode("https://sign.example/doc/example", 200, 200, null);
        print("generateQRCode", code.getWidth() + "x" + code.getHeight());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The bitmap is sent to the SDK as PNG bytes. The quality argument has no effect on
        // lossless PNG.
        code.compress(Bitmap.CompressFormat.PNG, 100, png);
        SignSealImg qr = new SignSealImg();
        qr.setSealImgType(1);
        qr.setSealImgData(png.toByteArray());
        qr.setSealPositionType(3);
        // The position string is passed exactly as written and also appears in the printed label.
        qr.setSealPositonContent("1&100&120");
        qr.setSealSigner(ResponseParser.encodeBase64Utf8("示例宿主"));
        print("setSealImage(QR code at 1&100&120)", AZTPDFSignSDK.setSealImage(qr));
        // A new Answer, so that await waits for this call's answer and not for the text stamp's.
        AZTPDFSignSDK.signature(app.current(), a = new Answer());
        await("signature(QR code)", a);

        // Save and batch validation run on the same open viewer before it is closed.
        AZTPDFSignSDK.saveDoc(app.current(), a = new Answer());
        await("saveDoc", a);
        AZTPDFSignSDK.batchValidation(app.current(), a = new Answer());
        await("batchValidation", a);
        // settle lets the close take effect before the next step reads app.current().
        AZTPDFSignSDK.closeDoc(app.current());
        app.settle();
    }

    /** A self-signed certificate with its key, as Base64 PKCS#12. */
    private static String pfx(String dn, String password) throws Exception {
        // A 2048-bit RSA key pair. The certificate uses the same X500Name as subject and issuer,
        // carries serial 1 and is signed with its own private key. It is valid from now for
        // 86,400,000 ms, which is 24 hours.
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair keys = gen.generateKeyPair();
        X500Name name = new X500Name(dn);
        Date now = new Date();
        Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name, BigInteger.ONE, now,
                new Date(now.getTime() + 86_400_000L), name, keys.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        // load(null, null) creates an empty keystore, which must exist before setKeyEntry.
        store.load(null, null);
        // The private key is stored under alias "host" with the certificate as a one-element
        // chain, protected by the same password as the store.
        store.setKeyEntry("host", keys.getPrivate(), password.toCharArray(), new Certificate[]{cert});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store.store(out, password.toCharArray());
        return ResponseParser.encodeBase64String(out.toByteArray());
    }

    /** Starts an SDK screen for a result, as a host does; the screen that came up. */
    private Activity start(Class<?> screen, Intent extras, int requestCode) {
        Activity host = app.current();
        // new Intent(extras) copies the caller's extras and setClass points the copy at the SDK
        // screen, so callers pass a plain Intent that carries only extras.
        host.startActivityForResult(new Intent(extras).setClass(host, screen), requestCode);
        app.settle();
        return app.current();
    }

    private static String result(Activity screen) {
        // Reads the code and the intent that Robolectric recorded from the screen's setResult.
        // Extras are appended only when an intent with extras exists, otherwise the line is just
        // "result " and the code.
        Intent data = shadowOf(screen).getResultIntent();
        return "result " + shadowOf(screen).getResultCode() + (data == null || data.getExtras() == null ? "" : " " + data.getExtras());
    }

    /** The mobile server's device seal, applied for on this phone after the face check. */
    private void deviceSealAfterTheFaceCheck() {
        // Logs the phone account into the mobile server under application id "A-EX1". That id is
        // used again below to find the deviceSeal row.
        MobileInfoBean info = ContractSignJobTest.mobileLogin(app, "13900009901", "A-EX1");
        // The login's seal bean is placed in the static list SDKMobileSSLData.mobileSealBeanS
        // before the seal screen starts.
        SDKMobileSSLData.mobileSealBeanS = new MobileSealBeanS(new ArrayList<>(Collections.singletonList(info.getMobileSealBean())));
        Activity screen = start(MobileDeviceSealActivity.class, new Intent().putExtra("MobileInfoBean", info), 8000);
        // Tapping apply brings up the face check, and the printed class name shows which activity
        // that was.
        app.tap("lin_device_apply", 0);
        print("MobileDeviceSealActivity: apply", "face check screen " + app.current().getClass().getSimpleName());
        app.tap("done", 0);
        // After "done" is tapped on the face check, the step waits until the seal screen itself is
        // finishing, so its result is recorded before it is printed.
        app.waitUntil(screen::isFinishing, 20_000);
        // The state printed is read from the backend's deviceSeal row whose applyId is "A-EX1".
        print("MobileDeviceSealActivity", result(screen) + ", seal state on the server "
                + SearchMessageJobsTest.row("deviceSeal", "applyId", "A-EX1").get("state"));
    }

    /** The sign password set on its screen; the login password reset with an SMS code. */
    private void passwords() {
        // ApiManager.baseUrl ends in a slash; dropping that last character leaves the server root,
        // so paths such as "/Mobile/callingInterface" can be appended without a double slash.
        String server = ApiManager.baseUrl.substring(0, ApiManager.baseUrl.length() - 1);
        // A one-element array lets the login callback hand its info out of the lambda, and
        // waitUntil polls for it.
        LoginSuccessInfo[] me = new LoginSuccessInfo[1];
        MobileSSLRequestTools.yqtLogin(app.current(), server + "/Mobile/callingInterface", "13900009901", "Pass1234", (ok, msg, info) -> me[0] = info);
        app.waitUntil(() -> me[0] != null, 20_000);
        // The LoginSuccessInfo from the login goes in as an extra. The old sign password is typed
        // once and the new one twice before save, and the result is read straight after the tap.
        Activity screen = start(ChangeSignPasswordActivity.class, new Intent().putExtra("LoginSuccessInfo", me[0]), 8002);
        app.type("change_sign_ps_old", "135790");
        app.type("change_sign_ps_new", "246810");
        app.type("change_sign_ps_new_true", "246810");
        app.tap("change_password_sign_button_save", 0);
        print("ChangeSignPasswordActivity", result(screen));

        // A mobileProject row is added to the backend store before the licence points both the
        // mobile server and the auth server at the same server root.
        BackendServer.STORE.table("mobileProject").add(new LinkedHashMap<>(Map.of("projectNo", "P-07", "aesKey", "0123456789abcdef")));
        DeployServicLicense license = new DeployServicLicense();
        license.setServiceType(4);
        license.setMobileSever(server);
        license.setAuthServiceUrl(server);
        print("setDeployServicLicense(mobile + auth server)", AZTPDFSignSDK.setDeployServicLicense(license));
        // Request code 0 and no extras; the outcome is read from the latest toast, not from a
        // result.
        start(RetrievePasswordActivity.class, new Intent(), 0);
        app.type("retrieve_name_ev", "13900009901");
        app.tap("retrieve_code_btn", 0);
        // The code is read from the backend's mobileSms row for the phone once "send code" has
        // been tapped, just as a user would copy it from the SMS.
        app.type("retrieve_code_ev", (String) SearchMessageJobsTest.row("mobileSms", "phone", "13900009901").get("code"));
        app.tap("retrieve_btn", 0);
        app.type("register_text_password", "New#pass12");
        app.type("register_next_true_password", "New#pass12");
        app.tap("register_next_btn", 0);
        print("RetrievePasswordActivity", ShadowToast.getTextOfLatestToast());
    }

    /** The certificate and seal pickers over the lists the host hands them. */
    private void pickers() {
        // Two certificate beans, each with a name and a DN built as "CN=" plus that name.
        ArrayList<SECertsBean> certs = new ArrayList<>();
        for (String name : new String[]{"个人证书", "企业证书"}) {
            SECertsBean c = new SECertsBean();
            c.setCert_name(name);
            c.setCert_dn("CN=" + name);
            certs.add(c);
        }
        Activity screen = start(SECertListActivity.class, new Intent().putExtra("SECertsBean", certs), 9);
        // Tapping row 1 picks the second bean, so the printed DN is "CN=企业证书".
        ContractSignJobTest.tapRow(app, "lv_secert_list", 1);
        print("SECertListActivity", "result " + shadowOf(screen).getResultCode() + " "
                + ((SECertsBean) shadowOf(screen).getResultIntent().getSerializableExtra("SECertsBean")).getCert_dn());

        SESealBean seal = new SESealBean();
        seal.setSeal_name("合同专用章");
        seal.setSeal_id("S-1");
        seal.setSeal_format(1);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40 by 40 PNG, Base64-encoded, serves as the seal's image data.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        seal.setSeal_data(ResponseParser.encodeBase64String(png.toByteArray()));
        // The seal list is handed over through the static SomeContentData.seSealBeans. The intent
        // carries only chooseResultCode 8, which matches the request code.
        SomeContentData.seSealBeans = new ArrayList<>(Collections.singletonList(seal));
        screen = start(SESealListActivity.class, new Intent().putExtra("chooseResultCode", 8), 8);
        ContractSignJobTest.tapRow(app, "lv_seseal_list", 0);
        // The printed seal name is read from SomeContentData.viewerSeal once row 0 has been
        // tapped.
        print("SESealListActivity", result(screen) + " " + SomeContentData.viewerSeal.getSeal_name());
    }

    /** A device certificate ("易签保") applied for, signing and verifying with it, listed and revoked. */
    private void deviceCertificate() {
        SignRequestData p = ContractSignJobTest.appliedDeviceCert(app);
        // "0000" is a fixed part of the printed text; it is not read from any result.
        print("EasySignSafetyAPI.applyCert", "0000 for " + p.getUserName());

        // The content bytes and their length are set together from the same array.
        byte[] content = "合同编号 7 的摘要".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        p.setContent(content);
        p.setContentLength(content.length);
        p.setSignType(2);
        String[] got = new String[2];
        // The callback stores the data before the code and message, and the wait checks only
        // got[0], so got[1] is already set when the wait ends.
        EasySignSafetyAPI.signData(app.current(), p, (code, msg, data) -> {
            got[1] = data;
            got[0] = code + " " + msg;
        });
        app.waitUntil(() -> got[0] != null, 20_000);
        // Prints at most the first 60 characters of the returned data.
        print("EasySignSafetyAPI.signData", got[0] + " " + got[1].substring(0, Math.min(60, got[1].length())) + "...");
        // The returned data is parsed as JSON, and its "p7Data" string becomes the signed value
        // that verifySign checks.
        p.setSignedValue(new com.google.gson.JsonParser().parse(got[1]).getAsJsonObject().get("p7Data").getAsString());
        // verifySign takes no activity, and its result is printed straight from the callback
        // without a wait.
        EasySignSafetyAPI.verifySign(p, (code, msg, data) -> print("EasySignSafetyAPI.verifySign", code + " " + msg));
        // Flips the lowest bit of the first content byte before the second verification, which is
        // printed as the altered-content case.
        content[0] ^= 1;
        EasySignSafetyAPI.verifySign(p, (code, msg, data) -> print("EasySignSafetyAPI.verifySign(altered content)", code + " " + msg));

        java.util.List<?>[] list = new java.util.List<?>[1];
        EasySignSafetyAPI.queryCertList(app.current(), p, (code, msg, certs) -> list[0] = certs);
        app.waitUntil(() -> list[0] != null, 20_000);
        print("EasySignSafetyAPI.queryCertList", list[0].size() + " certificate(s)");
        // The device id comes from the first CertInfo in the queried list.
        p.setDeviceId(((app.sign.CertInfo) list[0].get(0)).getDeviceId());
        p.setRevokeReason("手机更换");
        // Cleared first, so the wait below ends on the revoke answer and not on the earlier
        // signData answer.
        got[0] = null;
        EasySignSafetyAPI.revokeCert(app.current(), p, (code, msg, data) -> got[0] = code + " " + msg);
        app.waitUntil(() -> got[0] != null, 20_000);
        print("EasySignSafetyAPI.revokeCert", got[0]);
    }

    /** The cloud-seal gateway checks the app's licence: this app has none, and the SDK shows the refusal. */
    private void cloudSeal() {
        // ContractSignJobTest.cloudSealLicence installs the licence; the service type printed next
        // is read back through getServicLicense.
        ContractSignJobTest.cloudSealLicence(app);
        print("setDeployServicLicense(cloud seal)", AZTPDFSignSDK.getServicLicense().getServiceType());
        // The seal screen is started with a certificate DN. What it shows is read from the latest
        // toast and from the row count of lv_seseal_list.
        start(SESealListActivity.class, new Intent().putExtra("certGetSESeal", "CN=张三"), 0);
        print("SESealListActivity(cloud seals by certificate)", ShadowToast.getTextOfLatestToast() + ", "
                + ((android.widget.ListView) app.find("lv_seseal_list", 0)).getCount() + " seals listed");
    }
}
