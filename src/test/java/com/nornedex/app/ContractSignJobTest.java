/*
 * Robolectric tests that drive the app's contract signing, PDF annotation, certificate and seal
 * screens end to end through AppDriver. AppDriver taps views found by id or by visible text,
 * types, drags, settles pending work and waits for conditions. Server state is seeded by adding
 * rows straight into BackendServer.STORE tables, and effects are checked by reading those same row
 * maps back, which the polling waits show are updated in place. Static helpers build shared
 * fixtures: a certified user, a hand-signed contract, a one-page PDF opened through the SDK's
 * entrance, an integrator request, a cloud-seal licence and a logged-in device-seal account.
 * Several helpers call the SDK's process-wide setters, so each test sets the licence and
 * certificate it needs before it opens a screen, and the @After method releases the SDK's reply
 * receiver so the next test's app can register its own.
 */
package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dratetro.azt.handnote.ColorPickerDialog;
import com.dratetro.azt.handnote.HandNoteActivity;
import com.dratetro.azt.handnote.OverlayInputView;
import app.sign.SignRequestData;
import azt.com.aztmobilesslsdk.EasySignSafetyAPI;
import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.activity.ThirtPartyEntranceActivity;
import com.fenmevo.data.SignCert;
import com.fenmevo.data.SignSealImg;
import com.fenmevo.functioninterface.GetAztBatchValidationResult;
import com.fenmevo.functioninterface.GetAztSignatureResult;
import android.widget.ListView;
import android.view.ViewGroup;
import com.fenmevo.activity.ChangeSignPasswordActivity;
import com.fenmevo.activity.MobileSealListActivity;
import com.fenmevo.activity.MobileDownloadListActivity;
import com.fenmevo.activity.SEScanSealListActivity;
import com.fenmevo.bean.DownloadMobileCert;
import com.fenmevo.activity.YQTYunMobileSealListActivity;
import com.fenmevo.bean.SweepQrCodeBean;
import org.melrodex.codec.AesUtil;
import com.fenmevo.activity.SECertListActivity;
import com.fenmevo.activity.SESealListActivity;
import com.fenmevo.bean.SECertsBean;
import com.fenmevo.bean.SESealBean;
import com.fenmevo.data.SomeContentData;
import com.fenmevo.activity.FaceYZTauthActivity;
import com.fenmevo.activity.MobileDeviceSealActivity;
import com.fenmevo.bean.MobileInfoBean;
import com.fenmevo.bean.MobileSealBeanS;
import com.fenmevo.data.SDKMobileSSLData;
import com.fenmevo.activity.RetrievePasswordActivity;
import com.fenmevo.data.CertContent;
import com.fenmevo.bean.LoginSuccessInfo;
import com.fenmevo.data.DeployServicLicense;
import com.fenmevo.signature.PrintTxtToBitActivity;
import com.fenmevo.wuxiunified.tools.PDFSignHelper;
import com.fenmevo.tool.net.MobileSSLRequestTools;
import com.fenmevo.wuxiunified.activity.MobileSettingActivity;
import com.fenmevo.wuxiunified.activity.SSLSettingActivity;
import com.nornedex.app.api.ApiManager;
import com.fenmevo.signature.SignatureActivity;
import com.fenmevo.signature.WritePenSignature;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nornedex.app.ui.mine.MyContractDetailActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDStream;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSNumber;

import org.melrodex.codec.ResponseParser;
import org.melrodex.ui.viewer.ViewerActivity;
import org.melrodex.ui.viewer.ViewerEntry;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * Native graphics mode makes bitmaps hold real drawn pixels, which the QR round trip, the note
 * image's height and the pen screens' PNG checks all read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContractSignJobTest {
    /**
     * Signs a contract through the shared helper, then checks from the detail screen that the row
     * reached status 2 and that the screen labels it 已生效.
     */
    @Test
    public void signsAContractByHandFromMyContracts() throws Exception {
        // Starts empty; signContract copies the signed contract row into it once signing
        // completes.
        Map<String, Object> contract = new LinkedHashMap<>();
        AppDriver app = signContract("13900001501", "晚风", contract);

        assertTrue(app.current() instanceof MyContractDetailActivity);
        // Status 2 is the value signContract waits for, and the value the detail screen pairs with
        // the 已生效 label.
        assertEquals(2, contract.get("status"));
        assertEquals("已生效", ((TextView) app.find("tv_status", 0)).getText().toString());
    }

    /** The user publishes a work and signs its licence contract by hand from My contracts; the contract's row goes to row. */
    static AppDriver signContract(String phone, String work, Map<String, Object> row) throws Exception {
        // Marks external storage as mounted before the app starts, so code that checks the storage
        // state finds it usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The signer needs a passed identity check (a certify row with status 3) before the
        // contract flow lets them sign.
        BackendServer.Store.User me = certified(phone, "签约人");
        // publishing a work gives its author a licence contract to sign
        SearchMessageJobsTest.post(me, "/work/create", "{\"name\":\"" + work + "\",\"lyricId\":1,\"status\":1}");
        // The map is the store's own row, so later changes the server makes to it, such as the
        // status, show up here while waitUntil polls it.
        Map<String, Object> contract = SearchMessageJobsTest.row("contract", "name", work + "授权协议");

        // Navigation: the Mine tab, then My contracts, then the first row's sign link opens the
        // contract detail, whose sign button opens the pen screen.
        AppDriver app = new AppDriver().start();
        app.tap("layout_tab_mine", 0);
        app.tap("layout_my_contract", 0);
        app.tap("tv_sign", 0);
        assertTrue(app.current() instanceof MyContractDetailActivity);
        app.tap("btn_sign", 0);

        app.tap("signature_function_show_btn", 0);     // 画笔设置: each swatch shows its pen's colour
        // The swatch at index 2 carries its pen colour as a background tint; 0xFFFE0000 is the
        // colour the test expects for it.
        assertEquals(0xFFFE0000, app.find("signature_color_2", 0).getBackgroundTintList().getDefaultColor());
        app.tap("signature_completeButton", 0);        // an empty pad signs nothing
        assertEquals("没有签名，请签名", ShadowToast.getTextOfLatestToast());
        // await waits for the pad to be laid out before the stroke is sent, since draw dispatches
        // touches straight to the view.
        draw(app.await("signature_pad", 0));
        app.tap("signature_completeButton", 0);
        // Tapped by its visible text, the confirm button sends the drawn signature for the
        // contract.
        app.tap("确认签名", 0);
        // Polls the live row for up to 20 s; if status never becomes 2, the failure message
        // carries the current screen dump and the latest toast.
        assertTrue(app.screen() + ShadowToast.getTextOfLatestToast(), app.waitUntil(() -> Integer.valueOf(2).equals(contract.get("status")), 20_000));
        // putAll copies the row's entries as they stand at this moment into the caller's map;
        // later changes to the store row do not reach that map.
        row.putAll(contract);
        return app;
    }

    /** A signed-in user whose identity check passed. */
    static BackendServer.Store.User certified(String phone, String nick) {
        // signIn creates or reuses the user by phone and nickname; the certify row below is what
        // marks them as verified.
        BackendServer.Store.User me = SearchMessageJobsTest.signIn(phone, nick);
        Map<String, Object> cert = new LinkedHashMap<>();
        // The certify row is tied to the user by userId; idType 1 with status 3 is the combination
        // the javadoc calls a passed identity check.
        cert.put("userId", me.id);
        cert.put("idType", 1);
        cert.put("name", "张三");
        cert.put("icn", "11010119900307123X");
        cert.put("status", 3);
        // Added straight into the store's table, so the server sees the user as certified without
        // running the check flow.
        BackendServer.STORE.table("certify").add(cert);
        return me;
    }

    /** The SDK keeps its reply receiver for the process; each test's app registers its own. */
    @After
    public void releaseTheSdksReceiver() {
        // Drops the helper's receiver first, then the SDK's sign callback; both were registered on
        // the application context.
        PDFSignHelper.getInstance().unRegisterReceiver(RuntimeEnvironment.getApplication());
        try {
            AZTPDFSignSDK.signCallbackDestory(RuntimeEnvironment.getApplication());
        } catch (IllegalArgumentException e) {
            // registered on a context that is gone
        }
    }

    /** A stroke of the finger across a writing view. */
    static void draw(View pad) {
        // Same stroke with no vertical shift.
        draw(pad, 0);
    }

    /**
     * down shifts every point of the stroke by that many pixels. With down 0 the stroke starts at
     * (50, 50), runs 29 moves with x rising by 10 to 340 and y stepping through 50, 62, 74, 86, 98
     * by i % 5, and lifts at (340, 60), so it covers columns 50 to 340 and rows 50 to 98.
     */
    static void draw(View pad, int down) {
        // All events share one down time; each move is 16 ms after the previous one and the lift
        // comes 500 ms after the down, so views that track speed see a steady stroke.
        long t = SystemClock.uptimeMillis();
        // Touches go straight to the pad's dispatchTouchEvent, so the pad must already exist and
        // be laid out to map them onto its surface.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50 + down, 0));
        for (int i = 1; i < 30; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 50 + i * 10, 50 + (i % 5) * 12 + down, 0));
        }
        // The lift at y 60 + down ends the stroke inside the band the moves covered.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 340, 60 + down, 0));
    }

    /** A one-page PDF in the app's files, as another app would hand it over: a line of text in a standard font. */
    static File pdf(String name) throws Exception {
        // PDFBox on Android needs its resource loader set up with a context before any document is
        // built or loaded.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            // A Type1 Helvetica font is one of PDF's standard fonts, so the page can name it
            // without embedding any font data.
            COSDictionary font = new COSDictionary(), fonts = new COSDictionary();
            font.setName(COSName.TYPE, "Font");
            font.setName(COSName.SUBTYPE, "Type1");
            font.setName(COSName.BASE_FONT, "Helvetica");
            fonts.setItem("F1", font);
            // The page gets a fresh resource dictionary first; the font dictionary is then
            // attached to it directly as its Font entry, making F1 resolvable from the content
            // stream.
            page.setResources(new PDResources());
            page.getResources().getCOSObject().setItem(COSName.FONT, fonts);
            // Content stream: begin text, select F1 at 24 pt, move to (72, 700) in points from the
            // page's bottom-left, show the word Agreement, end text.
            page.setContents(new PDStream(doc, new java.io.ByteArrayInputStream("BT /F1 24 Tf 72 700 Td (Agreement) Tj ET".getBytes("US-ASCII"))));
            // A PDPage built with no size argument is US Letter (612 by 792 points), the page size
            // the annotation test measures against.
            doc.addPage(page);
            // Saved into the app's files directory; try-with-resources closes the document once
            // the file is written.
            doc.save(f);
        }
        return f;
    }

    /** Opens a PDF the way another app hands it over: a VIEW intent that the SDK's entrance takes. */
    static AppDriver openFromAnotherApp(File f) {
        // The entrance may write working copies, so storage is marked mounted before the app
        // starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver app = new AppDriver().start();
        // The explicit class name sends the VIEW intent only to the SDK's entrance activity, with
        // the file URI and the PDF MIME type as another app would pass them.
        app.current().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(f), "application/pdf")
                .setClassName(app.current(), ThirtPartyEntranceActivity.class.getName()));
        // settle lets the entrance run and hand over to the screen it opens, which the tests then
        // expect to be the ViewerActivity.
        app.settle();
        return app;
    }

    @Test
    public void annotatesAPdfFromAnotherAppByHand() throws Exception {
        // Opens a fresh one-page PDF through the entrance, so the viewer holds an unannotated
        // document.
        AppDriver app = openFromAnotherApp(pdf("note.pdf"));
        assertTrue(app.current() instanceof ViewerActivity);
        // 全文批注 is found by its button text and opens the full-page hand-note screen.
        app.tap("全文批注", 0);
        assertTrue(app.current() instanceof HandNoteActivity);
        draw(app.await("handtextinputview", 0));
        app.tap("azt_annot_ok", 0);

        assertTrue(app.current() instanceof ViewerActivity);
        // The viewer's status text counts the notes placed so far; after one stroke it reads 批注 1
        // 处.
        assertTrue(app.screen(), app.screen().contains("批注 1 处"));
        // the note saved into the file holds the whole stroke (its rows 50 to 98), not a line along the pad's top
        try (PDDocument doc = PDDocument.load(new File(app.current().getIntent().getStringExtra("filePath")))) {
            // The viewer's intent holds the saved file's path under filePath; the note is stored
            // as an image XObject in page 0's resources.
            PDResources res = doc.getPage(0).getResources();
            // Only one note exists at this point, so the first XObject name is that note.
            COSName note = res.getXObjectNames().iterator().next();
            int rows = ((com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject) res.getXObject(note)).getHeight();
            // The stroke spans 48 px vertically (rows 50 to 98), so an image more than 40 rows
            // tall shows its full height was kept.
            assertTrue("rows " + rows, rows > 40);
        }
        // each note lands where the pad had it (the pad shows the page at its width): a second one drawn 200 px lower stays apart
        app.tap("全文批注", 0);
        View pad = app.await("handtextinputview", 0);
        // Shifted by 200 px, the stroke covers rows 250 to 298 on the pad.
        draw(pad, 200);
        app.tap("azt_annot_ok", 0);
        assertTrue(app.screen(), app.screen().contains("批注 2 处"));
        // a third drawn with a wide pen (画笔 40) at the pad's foot, below the US Letter page's end there, lies whole on the page
        app.tap("全文批注", 0);
        // The settings panel's seek bar sets the pen width; 0.4 of its length is the width the
        // test names 画笔 40.
        app.tap("azt_annot_setting", 0);
        app.drag("seekBar", 0.4f);
        app.tap("完成", 0);
        // With down = height - 100 the stroke covers rows height - 50 to height - 2, so it ends
        // two pixels above the pad's bottom edge.
        draw(pad = app.await("handtextinputview", 0), pad.getHeight() - 100);
        app.tap("azt_annot_ok", 0);
        try (PDDocument doc = PDDocument.load(new File(app.current().getIntent().getStringExtra("filePath")))) {
            // top is the page height in points (792 for US Letter) and scale is points per pad
            // pixel, page width over pad width, since the pad shows the page at its width.
            float top = doc.getPage(0).getCropBox().getHeight(), scale = doc.getPage(0).getCropBox().getWidth() / pad.getWidth();
            // Parses the page's content stream into its raw token list of operands and operators.
            com.tom_roush.pdfbox.pdfparser.PDFStreamParser parser = new com.tom_roush.pdfbox.pdfparser.PDFStreamParser(doc.getPage(0));
            parser.parse();
            List<Object> t = parser.getTokens();
            List<float[]> notes = new ArrayList<>(); // each image's left, top and bottom, in points from the page's top-left
            // Each note is drawn under a cm operator with six operands (a b c d e f); starting at
            // index 6 leaves room for them, and i - 3, i - 2, i - 1 read d (the image height), e
            // (its left) and f (its bottom measured from the page's bottom).
            for (int i = 6; i < t.size(); i++) {
                if (t.get(i) instanceof com.tom_roush.pdfbox.contentstream.operator.Operator && ((com.tom_roush.pdfbox.contentstream.operator.Operator) t.get(i)).getName().equals("cm")) {
                    float[] m = {((COSNumber) t.get(i - 2)).floatValue(), ((COSNumber) t.get(i - 1)).floatValue(), ((COSNumber) t.get(i - 3)).floatValue()};
                    // Converts from PDF's bottom-up y to the page's top: top edge = page height -
                    // f - d and bottom edge = page height - f.
                    notes.add(new float[]{m[0], top - m[1] - m[2], top - m[1]});
                }
            }
            // The text line sets no matrix, so exactly one cm per note is expected: three notes,
            // three entries.
            assertEquals(3, notes.size());
            // The third stroke was drawn past the page's end on the pad, yet its image's bottom
            // sits at the page's bottom edge within 3 pad pixels, so it lies on the page in full.
            assertEquals(top, notes.get(2)[2], 3 * scale);
            // The first stroke began at pad (50, 50), so its image's left and top should map to 50
            // × scale points, within 3 pad pixels.
            assertEquals(50 * scale, notes.get(0)[0], 3 * scale);
            assertEquals(50 * scale, notes.get(0)[1], 3 * scale);
            // The second stroke began 200 px lower, at pad y 250, so its top should map to 250 ×
            // scale.
            assertEquals(250 * scale, notes.get(1)[1], 3 * scale);
            // The first note's bottom lies above the second note's top, so the two images do not
            // overlap.
            assertTrue(notes.get(0)[2] < notes.get(1)[1]);
        }
    }

    /** The hand-note screen's colour wheel: a touch on the ring shows its colour in the middle, a tap there takes it for the pen. */
    @Test
    public void picksThePensColourOnTheColourWheel() throws Exception {
        AppDriver app = openFromAnotherApp(pdf("wheel.pdf"));
        app.tap("全文批注", 0);
        HandNoteActivity note = (HandNoteActivity) app.current();
        // The hand-note screen is passed as both the dialog's context and its colour receiver,
        // starting from black; the assertion on the pen's paint shows the pick reaches the screen.
        ColorPickerDialog wheel = new ColorPickerDialog(note, note, Color.BLACK);
        wheel.show();
        // The dialog's content frame holds the ring view as its first child, and touches are sent
        // to it directly.
        View ring = ((ViewGroup) wheel.findViewById(android.R.id.content)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 150, 0)); // the ring's left: cyan
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 150, 0));
        // A down and up at (150, 150), 100 px right of the first touch, lands in the ring's
        // middle, which takes the colour shown there.
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_DOWN, 150, 150, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 150, 150, 0));
        // settle lets the dialog deliver the colour and close before the pen is read.
        app.settle();
        // The picked cyan, 0xFF00FFFF, is now the colour of the hand-input view's paint.
        assertEquals(0xFF00FFFF, ((OverlayInputView) app.find("handtextinputview", 0)).getPaint().getColor());
    }

    @Test
    public void readsASignedContractAndVerifiesItsSignature() throws Exception {
        // Reuses the full signing flow; the caller does not need the row, so an empty map is
        // passed.
        AppDriver app = signContract("13900001502", "春雨", new LinkedHashMap<>());
        // On an already signed contract the same button opens the stored file in the viewer
        // instead of the pen screen.
        app.tap("btn_sign", 0);
        assertTrue(app.screen() + ShadowToast.getTextOfLatestToast(), app.current() instanceof ViewerActivity);
        // The viewer shows the document's title, built from the work name plus 授权协议, and a
        // one-page count.
        assertTrue(app.screen(), app.screen().contains("春雨授权协议") && app.screen().contains("1 页"));
        // find returns null when no view matches, so this checks that a read-only viewer shows
        // neither signing button.
        assertTrue(app.find("手写签名", 0) == null && app.find("确认签名", 0) == null);

        // Runs the SDK's batch check over every signature in the open document and parses its
        // reply.
        ArrayList<ViewerEntry> entries = validated(app);
        assertEquals(1, entries.size());
        assertTrue(entries.get(0).getValid());
        // The signer's certificate subject carries the certified name written by certified().
        assertTrue(entries.get(0).getCertSubject().contains("张三"));
        // The viewer's summary counts all signatures and the valid ones.
        assertTrue(app.screen().contains("共 1 个签名，有效 1 个"));
    }

    @Test
    public void savesSharesPrintsAndClosesFromTheToolbar() throws Exception {
        AppDriver app = openFromAnotherApp(pdf("actions.pdf"));
        // the toolbar's last buttons are past the screen's edge until the bar is scrolled to them
        for (String button : new String[]{"批量验证", "分享", "保存", "打印", "撤章设置"}) {
            View b = app.find(button, 0);
            // The rectangle is in the button's own coordinates, covering the whole button.
            Rect shown = new Rect(0, 0, b.getWidth(), b.getHeight());
            // With immediate true, the parents scroll at once, without animation, to bring the
            // rectangle into view.
            b.requestRectangleOnScreen(shown, true);
            app.settle();
            // getGlobalVisibleRect rewrites shown with the visible part; equal width means the
            // button is not clipped by the bar's edge.
            assertTrue(button, b.getGlobalVisibleRect(shown) && shown.width() == b.getWidth());
        }
        app.tap("保存", 0);
        // Saving reports its result in a toast whose text includes signNumber.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("signNumber"));
        app.tap("分享", 0);
        // Sharing launches a chooser, whose intent action shows in the driver's screen dump.
        assertTrue(app.screen().contains("android.intent.action.CHOOSER"));
        // the pages, with their text, are drawn and handed to the print manager: this device has no print service
        app.tap("打印", 0);
        assertTrue(app.screen(), app.screen().contains("没有可用的打印服务"));
        // closeDoc is called with the viewer activity; after settling, neither the viewer nor the
        // entrance that opened it remains on top.
        AZTPDFSignSDK.closeDoc(app.current());
        app.settle();
        assertTrue(!(app.current() instanceof ViewerActivity) && !(app.current() instanceof ThirtPartyEntranceActivity));
    }

    @Test
    public void asksTheUserThroughTheViewersDialogs() throws Exception {
        AppDriver app = openFromAnotherApp(pdf("ask.pdf"));
        // true shows the SDK's waiting dialog over the viewer.
        AZTPDFSignSDK.showWaitingDialog(app.current(), true);
        app.settle();
        assertTrue(app.screen().contains("加载中..."));
        // A one-slot array lets the lambda write the button result that the test reads afterwards.
        Boolean[] clicked = new Boolean[1];
        // The callback receives true for the confirm button; the title and message are shown in
        // the viewer's dialog.
        AZTPDFSignSDK.showMessage(app.current(), "提示", "确认提交签署？", ok -> clicked[0] = ok);
        app.settle();
        assertTrue(app.screen().contains("确认提交签署？"));
        // Tapping 确定 by its text must report true through the callback.
        app.tap("确定", 0);
        assertEquals(Boolean.TRUE, clicked[0]);
    }

    @Test
    public void makesAQrCodeThatReadsBack() throws Exception {
        // A 300 by 300 bitmap, with null for the last argument.
        Bitmap code = AZTPDFSignSDK.generateQRCode("https://sign.example/doc/7", 300, 300, null);
        // One int per pixel: 300 × 300 = 90,000 entries, filled row by row with the bitmap's width
        // as the stride.
        int[] px = new int[code.getWidth() * code.getHeight()];
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing's luminance source reads the ARGB pixels and the hybrid binarizer turns them into
        // the black and white grid the reader needs.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)));
        // Decoding must return exactly the text that was encoded, so the generated image is a
        // readable QR code.
        assertEquals("https://sign.example/doc/7", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void stampsATextSealTypedOnTheTextStampScreen() throws Exception {
        AppDriver app = openFromAnotherApp(pdf("text.pdf"));
        SignCert cert = new SignCert();
        // Type 1 certificate with its data and password; setSignCert returns true when the SDK
        // accepts it.
        cert.setSignCertType(1);
        cert.setSignCertData("MIIC");
        cert.setSignCertPwd("1");
        assertTrue(AZTPDFSignSDK.setSignCert(cert));
        SignSealImg seal = new SignSealImg();
        // Seal image type 5 carries the signer's text as Base64 of UTF-8 bytes; with it, signing
        // opens the typed-text stamp screen.
        seal.setSealImgType(5);
        seal.setSealSigner(ResponseParser.encodeBase64Utf8("demo"));
        assertTrue(AZTPDFSignSDK.setSealImage(seal));
        String[] got = new String[1];
        // Success and error write the same slot, so the final assertion's message shows whichever
        // reply arrived.
        AZTPDFSignSDK.signature(app.current(), new GetAztSignatureResult() {
            public void onSuccess(String result) {
                got[0] = result;
            }

            public void onErro(String erro) {
                got[0] = erro;
            }
        });
        app.settle();
        // The type 5 seal sends signing to the text-to-image screen, where the stamp's text,
        // colour and size are chosen.
        assertTrue(app.current() instanceof PrintTxtToBitActivity);
        // the colour wheel, tapped under its middle, turns to 灰色 then, past 红色, to 蓝色: the dot shows each
        app.tap("lin_choose_txt_color", 0);
        ViewGroup picker = (ViewGroup) app.find("tv_pick_item_title", 0).getParent().getParent();
        View wheel = picker.getChildAt(picker.getChildCount() - 1);   // under the picker's title bar
        // Expected dot colours after each of three taps, in order: grey, red, then blue.
        for (int colour : new int[]{0xFF999999, 0xFFFF0000, 0xFF3366FF}) {
            long t = SystemClock.uptimeMillis();
            // Each tap lands at the wheel's horizontal middle, 4 px above its bottom edge.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() - 4, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, wheel.getHeight() - 4, 0));
            for (int f = 0; f < 3; f++) {   // the frames that turn the wheel
                app.settle();
                // Drawing the picker into an offscreen bitmap runs the wheel's per-frame turning;
                // settle runs the work posted between frames.
                picker.draw(new android.graphics.Canvas(Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            android.graphics.drawable.Drawable dot = app.find("view_txt_color", 0).getBackground();
            // The dot's background is a GradientDrawable whose single colour must match the
            // wheel's current colour; a failure prints the screen dump.
            assertEquals(app.screen(), colour, ((android.graphics.drawable.GradientDrawable) dot).getColor().getDefaultColor());
        }
        app.tap("确定", 0);
        app.tap("lin_choose_txt_size", 0);
        // tap returns whether a 确定 was found; afterwards no second 取消 should exist, showing the
        // size picker has closed.
        assertTrue(app.screen(), app.tap("确定", 0) && app.find("取消", 1) == null);   // the size picker's words; it closes
        // The stamp's text is typed into the content field before confirming.
        app.type("et_txt_content", "同意");
        app.tap("btn_txt_confirm", 0);

        assertTrue(app.current() instanceof ViewerActivity);
        // Confirming stamps the typed text onto the document, returns to the viewer, and the
        // success JSON reports one signature.
        assertTrue(got[0], got[0].contains("\"signNumber\":1"));
    }

    @Test
    public void writesASignatureWithThePenScreens() throws Exception {
        AppDriver app = new AppDriver().start();
        // Runs the same write-and-return flow on both pen screens, each started for result with
        // request code 5 from the current host.
        for (Class<?> screen : new Class<?>[]{WritePenSignature.class, SignatureActivity.class}) {
            Activity host = app.current();
            host.startActivityForResult(new Intent(host, screen), 5);
            app.settle();
            Activity pen = app.current();
            if (screen == SignatureActivity.class) { // 粗细: the size and six-colour screen gives its size back on 完成
                app.tap("thickness_button", 0);
                // Dragging the size bar to 0.2 of its length stores a maximum pen size of 20 in
                // the screen's preferenceTest preferences.
                app.drag("seekBar", 0.2f);
                app.tap("完成", 0);
                assertEquals(20, pen.getSharedPreferences("preferenceTest", 0).getInt("maxSize", 0));
            }
            draw(app.await("signature_pad", 0));
            // The two screens name their finish button differently.
            app.tap(screen == SignatureActivity.class ? "completeButton" : "signature_completeButton", 0);
            // Finishing returns to the host; the message carries the screen dump and the last
            // toast on failure.
            assertTrue(app.screen() + ShadowToast.getTextOfLatestToast(), app.current() == host);
            // Each pen screen finishes with result code 5.
            assertEquals(5, shadowOf(pen).getResultCode());
            // The drawn signature comes back as PNG bytes under handWrittenData; decoding it to a
            // bitmap with a width shows real image data.
            byte[] png = shadowOf(pen).getResultIntent().getByteArrayExtra("handWrittenData");
            assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).getWidth() > 0);
        }
    }

    @Test
    public void setsUpTheMobileAndCloudSealServersOnTheSettingsScreens() {
        AppDriver app = new AppDriver().start();
        // Drops baseUrl's last character; the paths appended elsewhere ("Mobile/..." after
        // baseUrl, "/Mobile/..." after this form) show that character is its trailing slash.
        String server = ApiManager.baseUrl.substring(0, ApiManager.baseUrl.length() - 1);
        app.current().startActivity(new Intent(app.current(), MobileSettingActivity.class));
        app.settle();
        // Both the cloud and device server fields point at the test backend; the account fields
        // below are stored with the licence.
        app.type("yun_service", server);
        app.type("server", server);
        app.type("account", "yqt01");
        app.type("auth_ps", "Pass1234");
        app.type("auth_project", "P-01");
        app.tap("continu_btn", 0);
        // Accepted settings report 设置成功, set the sign certificate type to 6 and keep the mobile
        // server address.
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(6, AZTPDFSignSDK.getSignCert().getSignCertType());
        assertEquals(server, AZTPDFSignSDK.getServicLicense().getMobileSever());

        app.current().startActivity(new Intent(app.current(), SSLSettingActivity.class));
        app.settle();
        // The SSL settings screen shows the account entered on the mobile settings screen, so the
        // two screens share stored settings.
        assertEquals("yqt01", ((TextView) app.find("account", 0)).getText().toString());
        // Continuing with the SSL form still incomplete is refused with 请填写完全信息, and the service
        // type stays 4.
        app.tap("continu_btn", 0);
        assertEquals("请填写完全信息", ShadowToast.getTextOfLatestToast());
        assertEquals(4, AZTPDFSignSDK.getServicLicense().getServiceType());
    }

    @Test
    public void setsTheSignPasswordOnTheMobileServer() {
        AppDriver app = new AppDriver().start();
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("loginName", "yqt02");
        account.put("password", "Pass1234");
        account.put("userId", "u-02");
        account.put("name", "张三");
        // The account row is what the server checks the login against and where it stores the new
        // sign password.
        BackendServer.STORE.table("mobileAccount").add(account);
        String url = ApiManager.baseUrl + "Mobile/callingInterface";
        LoginSuccessInfo[] me = new LoginSuccessInfo[1];
        // The login callback hands back the session info the password screen needs; settle lets
        // the request finish before it is read.
        MobileSSLRequestTools.yqtLogin(app.current(), url, "yqt02", "Pass1234", (ok, msg, info) -> me[0] = info);
        app.settle();
        DeployServicLicense license = new DeployServicLicense();
        // Service type 2 with both the service URL and the mobile server on the test backend.
        license.setServiceType(2);
        license.setServiceUrl(ApiManager.baseUrl);
        license.setMobileSever(ApiManager.baseUrl.substring(0, ApiManager.baseUrl.length() - 1));
        assertTrue(AZTPDFSignSDK.setDeployServicLicense(license));

        Activity host = app.current();
        // The screen receives the login info as an extra and is started for result with request
        // code 8002.
        host.startActivityForResult(new Intent(host, ChangeSignPasswordActivity.class).putExtra("LoginSuccessInfo", me[0]), 8002);
        app.settle();
        Activity screen = app.current();
        app.type("change_sign_ps_old", "000000");
        app.type("change_sign_ps_new", "246810");
        app.type("change_sign_ps_new_true", "246810");
        app.tap("change_password_sign_button_save", 0);
        // Saving finishes the screen with code 8002 and a true ChangeSignPasswordTag extra.
        assertEquals(8002, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("ChangeSignPasswordTag", false));
        // The server wrote the new sign password into the account row the test added.
        assertEquals("246810", account.get("signPwd"));
    }

    @Test
    public void appliesForADeviceCertificateAndSignsWithIt() {
        AppDriver app = new AppDriver().start();
        // Applies for a device certificate first; the returned request carries the user, password
        // and algorithm that signing reuses.
        SignRequestData p = appliedDeviceCert(app);
        String[] got = new String[2];
        // The bytes to sign are the UTF-8 encoding of a short text, with their length set to
        // match.
        byte[] content = "合同编号 7 的摘要".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        p.setContent(content);
        p.setContentLength(content.length);
        p.setSignType(2);
        // The callback joins code and message; expecting exactly 0000 means success returns code
        // 0000 with an empty message.
        EasySignSafetyAPI.signData(app.current(), p, (code, msg, data) -> {
            got[0] = code + msg;
            got[1] = data;
        });
        // Signing replies asynchronously, so the test waits up to 20 s for the callback.
        app.waitUntil(() -> got[0] != null, 20_000);
        assertEquals("0000", got[0]);

        // The data string is JSON whose p7Data field holds the signature, set back on the request
        // as the value to verify.
        p.setSignedValue(new com.google.gson.JsonParser().parse(got[1]).getAsJsonObject().get("p7Data").getAsString());
        // The assertion follows the call directly, so verifySign reports through its callback
        // before it returns.
        EasySignSafetyAPI.verifySign(p, (code, msg, data) -> got[0] = code);
        assertEquals("0000", got[0]);
        // Flips the low bit of the first byte of the array given to setContent; the 4020 that
        // follows shows the check now sees altered data and rejects the signature.
        content[0] ^= 1;
        EasySignSafetyAPI.verifySign(p, (code, msg, data) -> got[0] = code);
        assertEquals("4020", got[0]);
    }

    @Test
    public void listsAndRevokesTheDeviceCertificate() {
        AppDriver app = new AppDriver().start();
        // The same integrator and user as the signing test, with one certificate applied for.
        SignRequestData p = appliedDeviceCert(app);
        java.util.List<?>[] list = new java.util.List<?>[1];
        // The list arrives on a callback; the holder stays null until it does, which is what
        // waitUntil watches.
        EasySignSafetyAPI.queryCertList(app.current(), p, (code, msg, certs) -> list[0] = certs);
        app.waitUntil(() -> list[0] != null, 20_000);
        // After one application the user has exactly one certificate, carrying non-empty
        // certificate data.
        assertEquals(1, list[0].size());
        app.sign.CertInfo mine = (app.sign.CertInfo) list[0].get(0);
        assertTrue(mine.getCertData().length() > 0);

        String[] got = new String[1];
        // Revocation names the device by the id from the listed certificate, with a reason.
        p.setDeviceId(mine.getDeviceId());
        p.setRevokeReason("手机更换");
        EasySignSafetyAPI.revokeCert(app.current(), p, (code, msg, data) -> got[0] = code);
        app.waitUntil(() -> got[0] != null, 20_000);
        assertEquals("0000", got[0]);
        // Cleared so the next wait reacts only to the fresh list reply.
        list[0] = null;
        EasySignSafetyAPI.queryCertList(app.current(), p, (code, msg, certs) -> list[0] = certs);
        app.waitUntil(() -> list[0] != null, 20_000);
        // A revoked certificate is no longer listed.
        assertEquals(0, list[0].size());
    }

    @Test
    public void opensTheScanToSignScannerAndLeavesIt() {
        AppDriver app = new AppDriver().start();
        // A request for a user with no certificate; scanning is only opened here and then left.
        SignRequestData p = integratorRequest("c-05");
        String[] got = new String[1];
        // Android 14 refuses an app's receiver that does not say whether other apps may reach it
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            EasySignSafetyAPI.scanToSign(app.current(), p, (code, msg, data) -> got[0] = code + msg);
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
        app.settle();
        // Backing out of the scanner reports code 1010 with the cancel message joined onto it.
        app.back();
        assertEquals("1010用户取消扫码", got[0]);
    }

    /** The integrator's account on the certificate service, and a device certificate applied for its user c-01. */
    static SignRequestData appliedDeviceCert(AppDriver app) {
        Map<String, Object> integrator = new LinkedHashMap<>();
        integrator.put("account", "esa");
        integrator.put("password", "esa-pwd");
        // The certificate service checks requests against this integrator account, whose name and
        // password match integratorRequest.
        BackendServer.STORE.table("easysignAccount").add(integrator);
        SignRequestData p = integratorRequest("c-01");
        // Identity, access password and algorithm 1 for the certificate; the request keeps them
        // for later calls.
        p.setBusinessId("b-01");
        p.setUserName("张三");
        p.setIdNumber("11010119900307123X");
        p.setAccessPwd("123456");
        p.setCertAlgm(1);
        String[] got = new String[1];
        EasySignSafetyAPI.applyCert(app.current(), p, (code, msg, data) -> got[0] = code + msg);
        app.waitUntil(() -> got[0] != null, 20_000);
        // Code 0000 with an empty message is the only accepted reply.
        assertEquals("0000", got[0]);
        return p;
    }

    /** A request on the integrator's account to the certificate service, for the given user. */
    static SignRequestData integratorRequest(String userId) {
        SignRequestData p = new SignRequestData();
        // The service URL has no trailing slash: baseUrl without its last character.
        p.setServiceUrl(ApiManager.baseUrl.substring(0, ApiManager.baseUrl.length() - 1));
        p.setAccout("esa");
        p.setPassword("esa-pwd");
        // Every request carries the integrator account and password, version 1.0 and the target
        // user.
        p.setVersion("1.0");
        p.setUserId(userId);
        return p;
    }

    @Test
    public void resetsTheLoginPasswordWithAnSmsCode() {
        AppDriver app = new AppDriver().start();
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("loginName", "13900001503");
        account.put("password", "Old#pass1");
        account.put("userId", "u-03");
        BackendServer.STORE.table("mobileAccount").add(account);
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("projectNo", "P-03");
        // The project row carries the AES key the server uses for this project's requests.
        project.put("aesKey", "0123456789abcdef");
        BackendServer.STORE.table("mobileProject").add(project);
        DeployServicLicense license = new DeployServicLicense();
        // Service type 4, with the auth service on the same server as the mobile service.
        license.setServiceType(4);
        license.setMobileSever(ApiManager.baseUrl.substring(0, ApiManager.baseUrl.length() - 1));
        license.setAuthServiceUrl(license.getMobileSever());
        assertTrue(AZTPDFSignSDK.setDeployServicLicense(license));
        SignCert cert = new SignCert();
        CertContent content = new CertContent();
        content.setAuthAccount("13900001503");
        content.setAuthPassword("Old#pass1");
        content.setAuthProjectNo("P-03");
        cert.setSignCertContent(content);
        // Type 6 certificate whose content holds the account, current password and project number
        // the reset flow uses.
        cert.setSignCertType(6);
        assertTrue(AZTPDFSignSDK.setSignCert(cert));

        app.current().startActivity(new Intent(app.current(), RetrievePasswordActivity.class));
        app.settle();
        Activity screen = app.current();
        ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick(); // a tap beside the fields keeps the form
        // The screen is not finishing and still shows its 返回 control after the tap beside the
        // fields.
        assertTrue(!screen.isFinishing() && app.find("返回", 0) != null);
        app.type("retrieve_name_ev", "13900001503");
        // Asking for a code makes the server record one in mobileSms for the phone and the screen
        // toast 已发送验证码.
        app.tap("retrieve_code_btn", 0);
        assertEquals("已发送验证码", ShadowToast.getTextOfLatestToast());
        // Reads the code the server stored for this phone and types it, as the user would from the
        // SMS.
        app.type("retrieve_code_ev", (String) SearchMessageJobsTest.row("mobileSms", "phone", "13900001503").get("code"));
        // Checking the code leads to the new-password form, where the password is entered twice
        // and submitted.
        app.tap("retrieve_btn", 0);
        app.type("register_text_password", "New#pass12");
        app.type("register_next_true_password", "New#pass12");
        app.tap("register_next_btn", 0);

        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The server replaced the account row's password with the new one.
        assertEquals("New#pass12", account.get("password"));
    }

    @Test
    public void appliesForADeviceSealAfterTheFaceCheck() {
        AppDriver app = new AppDriver().start();
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("loginName", "yqt04");
        account.put("password", "Pass1234");
        account.put("userId", "u-04");
        account.put("name", "张三");
        account.put("idCard", "11010119900307123X");
        BackendServer.STORE.table("mobileAccount").add(account);
        Map<String, Object> seal = new LinkedHashMap<>();
        seal.put("applyId", "A-04");
        seal.put("userId", "u-04");
        // State 1 is a seal not yet in use; a completed application should move the server row to
        // state 2.
        seal.put("state", "1");
        BackendServer.STORE.table("deviceSeal").add(seal);
        String server = ApiManager.baseUrl.substring(0, ApiManager.baseUrl.length() - 1);
        LoginSuccessInfo[] me = new LoginSuccessInfo[1];
        // Logs in through the SDK and keeps the session info for the seal screen.
        MobileSSLRequestTools.yqtLogin(app.current(), server + "/Mobile/callingInterface", "yqt04", "Pass1234", (ok, msg, info) -> me[0] = info);
        app.settle();
        SignCert cert = new SignCert();
        CertContent content = new CertContent();
        content.setAuthAccount("yqt04");
        content.setAuthPassword("Pass1234");
        content.setAuthProjectNo("P-04");
        cert.setSignCertContent(content);
        cert.setSignCertType(6);
        assertTrue(AZTPDFSignSDK.setSignCert(cert));
        MobileInfoBean info = new MobileInfoBean();
        info.setServerUrl(server);
        info.setUserId(me[0].getUserId());
        info.setToken(me[0].getToken());
        MobileSealBeanS.MobileSealBean mine = new MobileSealBeanS.MobileSealBean();
        mine.setApplyId("A-04");
        mine.setSealName("张三的签名章");
        mine.setState("1");
        mine.setAlgorithm("3");
        // The seal screen lists the seals in this static field, so it is set before the screen
        // starts.
        SDKMobileSSLData.mobileSealBeanS = new MobileSealBeanS(new ArrayList<>(java.util.Collections.singletonList(mine)));

        Activity host = app.current();
        // Started for result with code 8000 and the login info the screen needs to call the
        // server.
        host.startActivityForResult(new Intent(host, MobileDeviceSealActivity.class).putExtra("MobileInfoBean", info), 8000);
        app.settle();
        Activity screen = app.current();
        assertTrue(app.screen().contains("张三的签名章"));
        // Applying first requires the face check screen.
        app.tap("lin_device_apply", 0);
        assertTrue(app.current() instanceof FaceYZTauthActivity);
        // Passing the face check lets the application run; the seal screen finishes when it
        // completes.
        app.tap("done", 0);
        app.waitUntil(() -> screen.isFinishing(), 20_000);

        // The server row moves to state 2 with certificate data stored, and the screen returns
        // code 8000.
        assertEquals("2", seal.get("state"));
        assertTrue(seal.get("certData") != null);
        assertEquals(8000, shadowOf(screen).getResultCode());
    }

    /** A tap on the n-th row of the list with that id. */
    static void tapRow(AppDriver app, String list, int n) {
        ListView lv = (ListView) app.find(list, 0);
        // Builds the row's view through the list's own adapter and fires the item click with its
        // position and id, the same path a tap on that row takes.
        lv.performItemClick(lv.getAdapter().getView(n, null, lv), n, lv.getAdapter().getItemId(n));
        // Lets the click's work, such as finishing with a result, run before the caller checks.
        app.settle();
    }

    @Test
    public void picksACertificateAndThenASealFromTheCloudLists() {
        AppDriver app = new AppDriver().start();
        ArrayList<SECertsBean> certs = new ArrayList<>();
        // Two certificates, each with a name and a subject built as CN= plus the name.
        for (String name : new String[]{"张三的个人证书", "张三的企业证书"}) {
            SECertsBean c = new SECertsBean();
            c.setCert_name(name);
            c.setCert_dn("CN=" + name);
            certs.add(c);
        }
        Activity host = app.current();
        // The certificate list is passed as a Serializable extra; request code 9 is what the
        // screen finishes with.
        host.startActivityForResult(new Intent(host, SECertListActivity.class).putExtra("SECertsBean", certs), 9);
        app.settle();
        Activity screen = app.current();
        assertTrue(app.screen().contains("张三的企业证书"));
        ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick(); // only 返回 closes the list
        // The list survives the tap beside it and still shows its 返回 control.
        assertTrue(!screen.isFinishing() && app.find("返回", 0) != null);
        // Row 1 is the second certificate; its subject comes back in the result intent.
        tapRow(app, "lv_secert_list", 1);
        assertEquals(9, shadowOf(screen).getResultCode());
        assertEquals("CN=张三的企业证书", ((SECertsBean) shadowOf(screen).getResultIntent().getSerializableExtra("SECertsBean")).getCert_dn());

        SESealBean seal = new SESealBean();
        seal.setSeal_name("合同专用章");
        seal.setSeal_id("S-1");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A blank 40 by 40 PNG, Base64-encoded, is enough image for the seal row to show.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        seal.setSeal_format(1);
        seal.setSeal_data(ResponseParser.encodeBase64String(png.toByteArray()));
        // The seal list screen reads this static list.
        SomeContentData.seSealBeans = new ArrayList<>(java.util.Collections.singletonList(seal));
        // The screen is told to answer with result code 8 through chooseResultCode.
        host.startActivityForResult(new Intent(host, SESealListActivity.class).putExtra("chooseResultCode", 8), 8);
        app.settle();
        screen = app.current();
        assertTrue(app.screen().contains("合同专用章"));
        tapRow(app, "lv_seseal_list", 0);
        assertEquals(8, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("SESealBeanFlag", false));
        // Picking stores the chosen seal in a static field that the viewer reads, besides the true
        // flag in the result.
        assertEquals("S-1", SomeContentData.viewerSeal.getSeal_id());
    }

    @Test
    public void showsTheKeyboardForTheSignPasswordOfAScannedSeal() {
        AppDriver app = new AppDriver().start();
        SESealBean seal = new SESealBean();
        seal.setSeal_name("合同专用章");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The scanned seal's image goes in img_data, with the account and scan key passed as
        // extras.
        seal.setImg_data(ResponseParser.encodeBase64String(png.toByteArray()));
        app.current().startActivity(new Intent(app.current(), SEScanSealListActivity.class)
                .putExtra("seSealBeans", new ArrayList<>(java.util.Collections.singletonList(seal))).putExtra("account", "u-05").putExtra("scan_key", "scan-key-09"));
        app.settle();
        // Picking the seal asks for its sign password.
        tapRow(app, "lv_seseal_list", 0);
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) app.current().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Waits up to 5 s for the soft keyboard to be shown for the password field.
        assertTrue(app.waitUntil(() -> shadowOf(imm).isSoftInputVisible(), 5_000));
    }

    @Test
    public void aRefusedScanSignLeavesTheSealListUsable() {
        AppDriver app = new AppDriver().start();
        // The cloud-seal licence is set, so the password leads to a request that the backend
        // refuses.
        cloudSealLicence(app);
        SESealBean seal = new SESealBean();
        seal.setSeal_name("合同专用章");
        // A single byte is not a decodable image; the list must still show and handle the row.
        seal.setImg_data(ResponseParser.encodeBase64String(new byte[]{1}));
        app.current().startActivity(new Intent(app.current(), SEScanSealListActivity.class)
                .putExtra("seSealBeans", new ArrayList<>(java.util.Collections.singletonList(seal))).putExtra("account", "u-05").putExtra("scan_key", "scan-key-09"));
        app.settle();
        tapRow(app, "lv_seseal_list", 0);
        // Typing the six-digit password submits it.
        app.type("viewer_password_view", "135790");
        app.settle();
        // The refusal dismisses the loading dialog, so the list can be used again.
        assertTrue(app.screen(), !app.screen().contains("加载中"));
    }

    @Test
    public void theCloudSealServiceRefusesAnUnlicensedApp() {
        AppDriver app = new AppDriver().start();
        cloudSealLicence(app);

        // The list asks the cloud-seal service for the seals of the given certificate subject.
        app.current().startActivity(new Intent(app.current(), SESealListActivity.class).putExtra("certGetSESeal", "CN=张三"));
        app.settle();
        // The backend refuses the request; the screen shows 数据请求错误 and an empty list.
        assertEquals("数据请求错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) app.find("lv_seseal_list", 0)).getCount());
    }

    @Test
    public void keepsTheSealTypeSetOnTheCloudSealSettingsScreen() {
        AppDriver app = new AppDriver().start();
        cloudSealLicence(app);
        // The settings screen's seal_type value is kept in the SDK's seal image settings.
        assertEquals("1", AZTPDFSignSDK.getSignSealImg().getSealImgContent().getSealType());
        app.current().startActivity(new Intent(app.current(), SSLSettingActivity.class));
        app.settle();
        // Reopening the settings screen shows the kept seal type.
        assertEquals("1", ((TextView) app.find("seal_type", 0)).getText().toString());
    }

    /** The cloud-seal service set up on its settings screen, as the integrator would. */
    static void cloudSealLicence(AppDriver app) {
        String userKey;
        try {
            // A fresh 1024-bit RSA key pair; its private key is entered as Base64 of its encoded
            // form.
            java.security.KeyPairGenerator gen = java.security.KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            userKey = ResponseParser.encodeBase64String(gen.generateKeyPair().getPrivate().getEncoded());
        } catch (java.security.GeneralSecurityException e) {
            // Key generation failing is a test failure, not a case the test handles.
            throw new AssertionError(e);
        }
        app.current().startActivity(new Intent(app.current(), SSLSettingActivity.class));
        app.settle();
        // Field ids on the settings screen with the values typed into them, in order.
        String[][] fields = {{"id", "app-1"}, {"server", ApiManager.baseUrl + "cloudseal/gateway"}, {"token", "t-1"}, {"plat_pubkey", "cHVi"},
                {"user_prikey", userKey}, {"key", "0123456789abcdef"}, {"signType", "RSA2"}, {"account", "u-05"}, {"password", "123456"},
                {"account_type", "1"}, {"seal_type", "1"}};
        for (String[] f : fields) app.type(f[0], f[1]);
        app.tap("continu_btn", 0);
        // Continuing stores the licence with service type 1.
        assertEquals(1, AZTPDFSignSDK.getServicLicense().getServiceType());
    }

    @Test
    public void theCloudSealServiceRefusesADeviceCertificateDownload() {
        AppDriver app = new AppDriver().start();
        cloudSealLicence(app);
        SignCert cert = new SignCert(); // the phone's user on the cloud-seal service
        CertContent user = new CertContent();
        user.setUser_id("u-05");
        user.setUser_type("1");
        cert.setSignCertContent(user);
        // Type 5 certificate whose content names the user and user type on the cloud-seal service.
        cert.setSignCertType(5);
        assertTrue(AZTPDFSignSDK.setSignCert(cert));
        DownloadMobileCert c = new DownloadMobileCert();
        c.setCertAlgm("RSA");
        c.setAssociaterId("AS-09");
        c.setAssociaterName("张三的设备证书");
        // The download list screen reads its rows from this static list.
        SDKMobileSSLData.downloadMobileList = new ArrayList<>(java.util.Collections.singletonList(c));
        app.current().startActivity(new Intent(app.current(), MobileDownloadListActivity.class));
        app.settle();
        assertTrue(app.screen().contains("张三的设备证书"));
        app.tap("lin_device_apply", 0);
        // Confirming the download sends the request, which the backend refuses.
        app.tap("确定", 0);
        app.settle();
        assertEquals("数据请求错误", ShadowToast.getTextOfLatestToast());
        // The refused download leaves the entry without a certificate id.
        assertEquals(null, c.getCertid());
    }

    @Test
    public void theCloudSealServiceRefusesAPhoneScanSign() {
        AppDriver app = new AppDriver().start();
        cloudSealLicence(app);
        // The scan reply arrives through a callback registered on the current activity, so it is
        // registered before scanning.
        AZTPDFSignSDK.registerScanCallback(app.current());
        SweepQrCodeBean scan = new SweepQrCodeBean();
        scan.setQrScanType(1);
        scan.setAccount("u-05");
        scan.setPassword("123456");
        String[] got = new String[1];
        // The callback joins the success flag and the message.
        AZTPDFSignSDK.sweepQrCode(app.current(), scan, (ok, msg, content) -> got[0] = ok + msg);
        app.settle();
        String key = "0123456789abcdef";
        // The code is built with the same key entered on the settings screen: the prefix, then AES
        // over the document id, a separator and the AES-encrypted scan key.
        String code = "<softsign>" + com.signverify.AesUtils.encrypt("doc-09<azt>" + com.signverify.AesUtils.encrypt("scan-key-09", key), key);
        // The scanner screen's first child is a TextView; setting its text and tapping 确定 feeds
        // the code in as if it were read.
        ViewGroup scanner = (ViewGroup) ((ViewGroup) app.current().findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) scanner.getChildAt(0)).setText(code);
        app.tap("确定", 0);
        app.settle();
        // The refusal reports false with the error message, and the seal list is not opened.
        assertEquals("false数据请求错误", got[0]);
        assertTrue(!(app.current() instanceof SEScanSealListActivity));
    }

    @Test
    public void scansAComputersSigningCodeAndListsTheDeviceSeals() {
        AppDriver app = new AppDriver().start();
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("loginName", "yqt06");
        account.put("password", "Pass1234");
        account.put("userId", "u-06");
        BackendServer.STORE.table("mobileAccount").add(account);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Two seals for the account: one in state 2 and one in state 1; only the state 2 seal
        // should be listed.
        for (String[] s : new String[][]{{"A-61", "张三的手机盾章", "2"}, {"A-62", "未启用的章", "1"}}) {
            Map<String, Object> seal = new LinkedHashMap<>();
            seal.put("applyId", s[0]);
            seal.put("userId", "u-06");
            seal.put("sealName", s[1]);
            seal.put("state", s[2]);
            seal.put("sealImg", ResponseParser.encodeBase64String(png.toByteArray()));
            BackendServer.STORE.table("deviceSeal").add(seal);
        }
        DeployServicLicense license = new DeployServicLicense();
        // Service type 3, with app id and token on the mobile server.
        license.setServiceType(3);
        license.setMobileSever(ApiManager.baseUrl.substring(0, ApiManager.baseUrl.length() - 1));
        license.setAppId("app-06");
        license.setAppToken("token-06");
        assertTrue(AZTPDFSignSDK.setDeployServicLicense(license));
        AZTPDFSignSDK.registerScanCallback(app.current());
        SweepQrCodeBean scan = new SweepQrCodeBean();
        // Scan type 2 logs in with the given account to list the device seals.
        scan.setQrScanType(2);
        scan.setAccount("yqt06");
        scan.setPassword("Pass1234");
        String[] got = new String[1];
        // The callback records only the message.
        AZTPDFSignSDK.sweepQrCode(app.current(), scan, (ok, msg, content) -> got[0] = msg);
        app.settle();

        // a code of that kind that carries no account is refused
        ViewGroup first = (ViewGroup) ((ViewGroup) app.current().findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) first.getChildAt(0)).setText("<aztQrSign>" + ResponseParser.encodeBase64Utf8("cloudPassword=" + AesUtil.encodeText("pc-pwd")));
        // A code carrying only a password is refused with 二维码不符合规范, ending that scan.
        app.tap("确定", 0);
        app.settle();
        assertEquals("二维码不符合规范", got[0]);
        // The first scan ended with the refusal, so a new one is started.
        AZTPDFSignSDK.sweepQrCode(app.current(), scan, (ok, msg, content) -> got[0] = msg);
        app.settle();

        // the computer's screen shows the code; the camera reads it
        String code = "<aztQrSign>" + ResponseParser.encodeBase64Utf8("cloudAccount=" + AesUtil.encodeText("pc-user") + "&cloudPassword=" + AesUtil.encodeText("pc-pwd"));
        ViewGroup scanner = (ViewGroup) ((ViewGroup) app.current().findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) scanner.getChildAt(0)).setText(code);
        app.tap("确定", 0);

        // The accepted code opens the device seal list; a failure prints the screen and the
        // callback's message.
        assertTrue(app.screen() + got[0], app.current() instanceof MobileSealListActivity);
        // The list shows the seal in state 2 and leaves out the one in state 1.
        assertTrue(app.screen().contains("张三的手机盾章") && !app.screen().contains("未启用的章"));
    }

    /** An account on the mobile server with its device seal applied for on this phone (the SDK makes the device's key share); its login. */
    static MobileInfoBean deviceSealApplied(AppDriver app, String login, String applyId) {
        // Logs in and sets up a state 1 seal; applying for it should make it state 2.
        MobileInfoBean info = mobileLogin(app, login, applyId);
        String[] got = new String[1];
        // Applies for the seal with type 1 and waits for the callback's message.
        MobileSSLRequestTools.mobileSealApply(app.current(), info, 1, (ok, msg) -> got[0] = msg);
        app.waitUntil(() -> got[0] != null, 20_000);
        // Reads the server row again to confirm the seal is now in use.
        assertEquals("2", SearchMessageJobsTest.row("deviceSeal", "applyId", applyId).get("state"));
        return info;
    }

    /** An account on the mobile server with a device seal not yet in use (state 1), logged in through the SDK. */
    static MobileInfoBean mobileLogin(AppDriver app, String login, String applyId) {
        // The mobile server address without a trailing slash.
        String server = ApiManager.baseUrl.substring(0, ApiManager.baseUrl.length() - 1);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("loginName", login);
        account.put("password", "Pass1234");
        // The user id is "u-" plus the login name, so each login gets its own id; signPwd 135790
        // is the password later typed on the seal list.
        account.put("userId", "u-" + login);
        account.put("name", "张三");
        account.put("idCard", "11010119900307123X");
        account.put("signPwd", "135790");
        BackendServer.STORE.table("mobileAccount").add(account);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Map<String, Object> seal = new LinkedHashMap<>();
        seal.put("applyId", applyId);
        seal.put("userId", "u-" + login);
        seal.put("sealName", "张三的手机盾章");
        // The seal starts in state 1, not yet in use.
        seal.put("state", "1");
        seal.put("sealImg", ResponseParser.encodeBase64String(png.toByteArray()));
        BackendServer.STORE.table("deviceSeal").add(seal);
        DeployServicLicense license = new DeployServicLicense();
        license.setServiceType(3);
        license.setMobileSever(server);
        license.setAppId("app-07");
        license.setAppToken("token-07");
        // Licence type 3 with app id and token, then a type 6 certificate with the login's
        // credentials, both set before logging in.
        assertTrue(AZTPDFSignSDK.setDeployServicLicense(license));
        SignCert cert = new SignCert();
        CertContent content = new CertContent();
        content.setAuthAccount(login);
        content.setAuthPassword("Pass1234");
        content.setAuthProjectNo("P-07");
        cert.setSignCertContent(content);
        cert.setSignCertType(6);
        assertTrue(AZTPDFSignSDK.setSignCert(cert));
        LoginSuccessInfo[] me = new LoginSuccessInfo[1];
        // settle lets the login finish so me[0] holds the session before it is read.
        MobileSSLRequestTools.yqtLogin(app.current(), server + "/Mobile/callingInterface", login, "Pass1234", (ok, msg, info) -> me[0] = info);
        app.settle();
        MobileInfoBean info = new MobileInfoBean();
        info.setServerUrl(server);
        info.setUserId(me[0].getUserId());
        info.setToken(me[0].getToken());
        MobileSealBeanS.MobileSealBean mine = new MobileSealBeanS.MobileSealBean();
        mine.setApplyId(applyId);
        mine.setAlgorithm("3");
        mine.setSealName("张三的手机盾章");
        mine.setState("1");
        // The seal bean carried by the login info is what the seal screens apply for.
        info.setMobileSealBean(mine);
        return info;
    }

    @Test
    public void appliesForADeviceSealFromTheCloudAndDeviceSealListAndPicksIt() {
        AppDriver app = new AppDriver().start();
        MobileInfoBean info = mobileLogin(app, "yqt08", "A-81");
        // The cloud and device seal list reads its seals from this static field.
        SDKMobileSSLData.yqtMobileSealBeans = new ArrayList<>(java.util.Collections.singletonList(info.getMobileSealBean()));
        Activity host = app.current();
        // Started for result with code 8003; this screen takes the info under mobileInfoBean.
        host.startActivityForResult(new Intent(host, YQTYunMobileSealListActivity.class).putExtra("mobileInfoBean", info), 8003);
        app.settle();
        Activity screen = app.current();
        assertTrue(app.screen().contains("张三的手机盾章"));
        // Applying from the list first goes through the face check screen.
        app.tap("tv_device_function_face", 0);
        assertTrue(app.current() instanceof FaceYZTauthActivity);
        app.tap("done", 0);
        app.settle();
        // After the face check the server row is in state 2.
        assertEquals("2", SearchMessageJobsTest.row("deviceSeal", "applyId", "A-81").get("state"));

        // the seal, now in use on this phone, comes back as a signing seal: picking it returns it
        assertTrue(app.current() == screen && app.screen().contains("张三的手机盾章"));
        // Confirming picks the seal: the screen returns 8003 and keeps the chosen seal in a static
        // field.
        app.tap("tv_device_function_confirm", 0);
        assertEquals(8003, shadowOf(screen).getResultCode());
        assertEquals("A-81", SDKMobileSSLData.chooseMobileSealSignBean.getApplyId());
    }

    @Test
    public void signsAComputersDocumentWithTheDeviceSeal() throws Exception {
        AppDriver app = new AppDriver().start();
        deviceSealApplied(app, "yqt07", "A-71");
        // Sets up the SDK's signing receiver and the scan callback before scanning starts.
        AZTPDFSignSDK.getAnySignReceiverInstance(app.current());
        AZTPDFSignSDK.registerScanCallback(app.current());
        SweepQrCodeBean scan = new SweepQrCodeBean();
        scan.setQrScanType(2);
        scan.setAccount("yqt07");
        scan.setPassword("Pass1234");
        String[] got = new String[1];
        // The callback joins flag, message and content.
        AZTPDFSignSDK.sweepQrCode(app.current(), scan, (ok, msg, content) -> got[0] = ok + msg + content);
        app.settle();
        ViewGroup scanner = (ViewGroup) ((ViewGroup) app.current().findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) scanner.getChildAt(0)).setText("<softsign>" + AesUtil.encodeText("<azt>SIGN:doc-07;pc-user;pc-pwd"));
        // The code names the document, user and password; it leads to the device seal list.
        app.tap("确定", 0);
        assertTrue(app.screen() + got[0], app.current() instanceof MobileSealListActivity);
        // Picking the only listed seal asks for its sign password.
        tapRow(app, "lv_seseal_list", 0);

        // the computer waits with the digest of its document
        byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest("合同 doc-07".getBytes("UTF-8"));
        Map<String, Object> pc = new LinkedHashMap<>();
        // The uuid matches the id carried in the scanned code, and receiverid pc marks the row as
        // the computer's request.
        pc.put("uuid", "SIGN:doc-07");
        pc.put("receiverid", "pc");
        pc.put("sign_data", ResponseParser.encodeBase64Utf8("{\"operate\":\"sign\",\"hashType\":\"sha1\",\"digestData\":\""
                + ResponseParser.encodeBase64String(digest) + "\"}"));
        BackendServer.STORE.table("scanQR").add(pc);
        // The password typed here matches the account's signPwd, letting the phone sign the
        // digest.
        app.type("viewer_password_view", "135790");
        app.waitUntil(() -> got[0] != null, 20_000);

        // Success joins true, the message and an empty content.
        assertEquals("true签名成功", got[0]);
        // The phone's reply lands as a scanQR row with receiverid mobile and operate sign.
        assertEquals("sign", SearchMessageJobsTest.row("scanQR", "receiverid", "mobile").get("operate"));
    }

    @Test
    public void waitsForTheComputersDocumentAndThenSignsIt() throws Exception {
        AppDriver app = new AppDriver().start();
        deviceSealApplied(app, "yqt10", "A-10");
        AZTPDFSignSDK.getAnySignReceiverInstance(app.current());
        AZTPDFSignSDK.registerScanCallback(app.current());
        SweepQrCodeBean scan = new SweepQrCodeBean();
        scan.setQrScanType(2);
        scan.setAccount("yqt10");
        scan.setPassword("Pass1234");
        String[] got = new String[1];
        AZTPDFSignSDK.sweepQrCode(app.current(), scan, (ok, msg, content) -> got[0] = ok + msg + content);
        app.settle();
        ViewGroup scanner = (ViewGroup) ((ViewGroup) app.current().findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) scanner.getChildAt(0)).setText("<softsign>" + AesUtil.encodeText("<azt>SIGN:doc-10;pc-user;pc-pwd"));
        app.tap("确定", 0);
        tapRow(app, "lv_seseal_list", 0);
        app.type("viewer_password_view", "135790");

        // the phone asks a few times before the computer leaves the digest of its document
        assertTrue(got[0], !app.waitUntil(() -> got[0] != null, 8_000));
        byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest("合同 doc-10".getBytes("UTF-8"));
        Map<String, Object> pc = new LinkedHashMap<>();
        pc.put("uuid", "SIGN:doc-10");
        pc.put("receiverid", "pc");
        pc.put("sign_data", ResponseParser.encodeBase64Utf8("{\"operate\":\"sign\",\"hashType\":\"sha1\",\"digestData\":\""
                + ResponseParser.encodeBase64String(digest) + "\"}"));
        // The digest row appears only now; the phone's next poll finds and signs it.
        BackendServer.STORE.table("scanQR").add(pc);
        app.waitUntil(() -> got[0] != null, 20_000);

        assertEquals("true签名成功", got[0]);
    }

    @Test
    public void bothPartiesSignOneContractAndBothSignaturesStayValid() throws Exception {
        BackendServer.Store.User owner = certified("13900001521", "需求方");
        BackendServer.Store.User writer = certified("13900001522", "投稿人");
        // a submission to the owner's task gives its writer (party A) and the owner (party B) a contract to sign
        SearchMessageJobsTest.post(owner, "/task/create", "{\"name\":\"秋夜\",\"type\":1,\"opSpec\":1,\"dateSpec\":4}");
        Object task = SearchMessageJobsTest.row("task", "name", "秋夜").get("id");
        SearchMessageJobsTest.post(writer, "/task/apply/quickCreate", "{\"taskId\":" + task + ",\"name\":\"月光\",\"lyricContent\":\"月光落下\"}");
        // The contract's name is the task's name plus 需求投稿协议.
        Map<String, Object> contract = SearchMessageJobsTest.row("contract", "name", "秋夜需求投稿协议");

        AppDriver app = null;
        // The writer signs first, then the owner; each gets a fresh app after signing in.
        for (BackendServer.Store.User u : new BackendServer.Store.User[]{writer, owner}) {
            // Signing in again makes the next started app act as this user.
            SearchMessageJobsTest.signIn(u.phone, u.nickName);
            app = new AppDriver().start();
            app.tap("layout_tab_mine", 0);
            app.tap("layout_my_contract", 0);
            app.tap("tv_sign", 0);
            app.tap("btn_sign", 0);
            // app.draw strokes the pad found by id at 0.5.
            app.draw("signature_pad", 0, 0.5f);
            app.tap("signature_completeButton", 0);
            app.tap("确认签名", 0);
            // Each party's own sign-state field must reach 1.
            String side = u == writer ? "partyASignState" : "partyBSignState";
            assertTrue(app.screen(), app.waitUntil(() -> Integer.valueOf(1).equals(contract.get(side)), 20_000));
        }
        // Status 2 only after both parties have signed.
        assertEquals(2, contract.get("status"));

        // the stored file, opened again, holds both parties' signatures, each valid over the bytes it signed
        app.tap("btn_sign", 0);
        ArrayList<ViewerEntry> entries = validated(app);
        // Two signatures, each valid over the bytes it signed.
        assertEquals(2, entries.size());
        assertTrue(entries.get(0).getValid() && entries.get(1).getValid());
    }

    /** The SDK's check of every signature in the document that the viewer shows. */
    static ArrayList<ViewerEntry> validated(AppDriver app) {
        String[] got = new String[1];
        // Success and error both fill the one slot, so the parser gets whichever reply arrived.
        AZTPDFSignSDK.batchValidation(app.current(), new GetAztBatchValidationResult() {
            public void onSuccess(String result) {
                got[0] = result;
            }

            public void onErro(String erro) {
                got[0] = erro;
            }
        });
        // Waits up to 10 s for the reply before parsing it into viewer entries.
        app.waitUntil(() -> got[0] != null, 10_000);
        return ResponseParser.parseViewerEntries(got[0]);
    }

    @Test
    public void stampsAndAnnotatesAPdfFromAnotherAppWithTheBundledImages() throws Exception {
        AppDriver app = new AppDriver().start();
        // app.openFile opens the PDF in the app the way another app would hand it over.
        app.openFile(pdf("seal.pdf"));
        // 签章 then 图片批注 each place one item using the bundled images.
        app.tap("签章", 0);
        app.tap("图片批注", 0);
        assertTrue(app.current() instanceof ViewerActivity);
        // The viewer's status counts one stamp and one note.
        assertTrue(app.screen(), app.screen().contains("已签章 1 处，批注 1 处"));
    }
}
