// Stand-in for the SDK's MuPDF viewer org.melrodex.ui.viewer.ViewerActivity (native renderer, not in the tree): plain screen, SDK command protocol, signatures stamped into the PDF with pdfbox-android and signed with the SDK's certificate.
package org.melrodex.ui.viewer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.bean.AztReaderBeans;
import com.fenmevo.bean.AztReaderUiBean;
import com.fenmevo.data.ReceiverTag;
import com.fenmevo.data.SignCert;
import com.fenmevo.data.SignSealImg;
import com.fenmevo.adapter.MyPrintAdapter;
import com.fenmevo.bean.EditNotation;
import com.fenmevo.signature.PrintTxtToBitActivity;
import com.fenmevo.signature.WriteSignature;
import com.dratetro.azt.handnote.HandNoteActivity;
import com.google.gson.Gson;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import android.net.Uri;
import android.print.PrintManager;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the document's name and the toolbar the SDK configured; toolbar taps go back as tag 0
 * (messageType 1, position). Commands ("key"): 1 sign (seal image type 1 as given, type 5 through
 * the text-stamp screen, else the handwriting screen; the image is stamped into the PDF file at
 * once), 6 annotate (type 2 the given image, else the hand-note screen; reply tag 4), 3 verify
 * every signature (reply tag 3, a JSON list of ViewerEntry), 4 share, 12 print, 5 close, 7 save,
 * 9 revoke signer, 8 message (a dialog; reply tag 7 with the button), 11 waiting dialog. Replies carry "azt_viewer_function_tag", "resultBool", "resultSuccess", "resultErro".
 * Placement: SignSealImg position type 3 gives page (from 1) and the image centre x/y in PDF points
 * from the page's top-left corner; otherwise bottom right of the last page. A hand note lands on its page where
 * the pad had its ink, at its size (the pad shows the page at the view's width it was given). Pages are not drawn.
 * Stamps are appended as incremental updates, so earlier signatures keep covering their bytes.
 * Save (7) first signs the file over all stamps made since the last save (PDF signature,
 * adbe.pkcs7.detached, incremental) with the SDK's type-1 certificate (Base64 PKCS#12 + password);
 * other certificate sources need their servers and are not signed here.
 */
public class ViewerActivity extends Activity {
    private static final int REQUEST_HANDWRITING = 5;
    private static final float STAMP_HEIGHT = 50;
    private static final float STAMP_MAX_WIDTH = 150;
    private static final float MARGIN = 40;
    private String filePath;
    private final List<byte[]> signatures = new ArrayList<>();
    private final List<String> positions = new ArrayList<>();
    private static final int REQUEST_NOTE = 3;
    private int notes;
    private float noteWidth;
    private int deletedSignNumber;
    private int certifiedNumber;
    private String deleSignatureSigner;
    private TextView status;

    private final BroadcastReceiver commands = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onCommand(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("filePath");
        PDFBoxResourceLoader.init(getApplicationContext());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        AztReaderBeans beans = (AztReaderBeans) getIntent().getSerializableExtra("AztReaderUiBean");
        if (beans != null && beans.getUiBeans() != null) {
            for (int i = 0; i < beans.getUiBeans().size(); i++) {
                AztReaderUiBean ui = beans.getUiBeans().get(i);
                Button b = new Button(this);
                b.setText(ui.getFunctionTxt());
                final int index = i;
                b.setOnClickListener(v -> reply(new Intent().putExtra("messageType", 1).putExtra("position", index), 0));
                bar.addView(b);
            }
        }
        HorizontalScrollView barScroll = new HorizontalScrollView(this);
        barScroll.addView(bar);
        root.addView(barScroll);
        TextView name = new TextView(this);
        name.setText(filePath == null ? "" : new File(filePath).getName() + pageCount());
        root.addView(name);
        status = new TextView(this);
        root.addView(status);
        setContentView(root);
        IntentFilter filter = new IntentFilter(ReceiverTag.getReceiverSendFunctionAction(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commands, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commands, filter);
        }
        showStatus();
    }

    private void onCommand(Intent intent) {
        int key = intent.getIntExtra("key", 0);
        if (key == ReceiverTag.viewerKeySignature) {
            SignSealImg seal = AZTPDFSignSDK.getSignSealImg();
            if (seal != null && seal.getSealImgType() == 1) {
                onActivityResult(REQUEST_HANDWRITING, REQUEST_HANDWRITING, new Intent().putExtra("handWrittenData", seal.getSealImgData()));
                return;
            }
            Intent write = new Intent(this, seal != null && seal.getSealImgType() == 5 ? PrintTxtToBitActivity.class : WriteSignature.class);
            write.putExtra("requestCodeSig", REQUEST_HANDWRITING);
            startActivityForResult(write, REQUEST_HANDWRITING);
        } else if (key == ReceiverTag.viewerKeyNotation) {
            EditNotation notation = AZTPDFSignSDK.getEditNotation();
            if (notation.getAnnotType() == 2) {
                onActivityResult(REQUEST_NOTE, 13, new Intent().putExtra("handWrittenData", notation.getAnnotImgData()));
                return;
            }
            Intent note = new Intent(this, HandNoteActivity.class);
            note.putExtra("filename", new File(filePath).getName());
            note.putExtra("page", 1);
            // the page's size on the pad (its width the view's, its height by the page's shape) and the screen's height, which bound the ink
            android.view.View view = findViewById(android.R.id.content);
            note.putExtra("viewWidth", noteWidth = view.getWidth());
            note.putExtra("viewHeight", noteWidth * pageShape());
            note.putExtra("screenheight", getResources().getDisplayMetrics().heightPixels);
            startActivityForResult(note, REQUEST_NOTE);
        } else if (key == 3) {
            reply(result(true, new Gson().toJson(verifyAll()), null), 3);
        } else if (key == 4) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
            startActivity(Intent.createChooser(send, "分享"));
        } else if (key == ReceiverTag.viewerKeyPrintPDF) {
            print();
        } else if (key == 5) {
            finish();
        } else if (key == 7) {
            String error = certify();
            reply(error == null ? result(true, logcat(), null) : result(false, null, error), 5);
        } else if (key == 9) {
            deleSignatureSigner = intent.getStringExtra("deleSignatureSigner");
        } else if (key == 8) {
            new android.app.AlertDialog.Builder(this).setTitle(intent.getStringExtra("azt_title")).setMessage(intent.getStringExtra("azt_message"))
                    .setPositiveButton("确定", (d, w) -> reply(result(true, null, null), 7))
                    .setNegativeButton("取消", (d, w) -> reply(result(false, null, null), 7)).setCancelable(false).show();
        } else if (key == 11) {
            status.setText(intent.getBooleanExtra("azt_showWaitingDialog", false) ? "加载中..." : "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        byte[] image = data == null ? null : data.getByteArrayExtra("handWrittenData");
        if (requestCode == REQUEST_NOTE) {
            String error = image == null ? "用户取消批注" : stamp(image, null, data);
            notes += error == null ? 1 : 0;
            showStatus();
            reply(error == null ? result(true, logcat(), null) : result(false, null, error), 4);
            return;
        }
        if (requestCode != REQUEST_HANDWRITING) {
            return;
        }
        if (resultCode == REQUEST_HANDWRITING && image != null) {
            SignSealImg seal = AZTPDFSignSDK.getSignSealImg();
            String error = stamp(image, seal, null);
            if (error != null) {
                reply(result(false, null, error), 1);
                return;
            }
            signatures.add(image);
            positions.add(seal == null ? "" : seal.getPage() + "&" + seal.getX() + "&" + seal.getY());
            showStatus();
            reply(result(true, logcat(), null), 1);
        } else {
            reply(result(false, null, "用户取消签名"), 1);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(commands);
        try {
            JSONObject message = new JSONObject();
            message.put("result", !signatures.isEmpty());
            message.put("logcat", logcat());
            reply(new Intent().putExtra("messageType", 2).putExtra("position", 0).putExtra("message", message.toString()), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private String pageCount() {
        try (PDDocument doc = PDDocument.load(new File(filePath))) {
            return "（" + doc.getNumberOfPages() + " 页）";
        } catch (Exception e) {
            return "（无法打开：" + e.getMessage() + "）";
        }
    }

    /** The first page's height over its width (its crop box); 0 when the file cannot be read. */
    private float pageShape() {
        try (PDDocument doc = PDDocument.load(new File(filePath))) {
            return doc.getPage(0).getCropBox().getHeight() / doc.getPage(0).getCropBox().getWidth();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Draws the signature image onto its page and appends the change to the file; null on success, else the reason. */
    private String stamp(byte[] image, SignSealImg seal, Intent note) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        if (bitmap == null || filePath == null) {
            return "签名图片或文件无效";
        }
        File file = new File(filePath);
        File out = new File(filePath + ".tmp");
        try (PDDocument doc = PDDocument.load(file)) {
            int count = doc.getNumberOfPages();
            boolean placed = seal != null && seal.getSealPositionType() == 3;
            // a hand note's ink bounds are pad pixels: the pad shows the page at noteWidth
            boolean drawn = note != null && note.hasExtra("minX");
            PDPage page = doc.getPage(placed || drawn ? Math.min(Math.max(drawn ? note.getIntExtra("page", 1) : seal.getPage(), 1), count) - 1 : count - 1);
            PDRectangle box = page.getCropBox();
            float scale = box.getWidth() / noteWidth;
            float h = drawn ? note.getIntExtra("bitmapHeight", 0) * scale : STAMP_HEIGHT;
            float w = drawn ? note.getIntExtra("bitmapWidth", 0) * scale : h * bitmap.getWidth() / bitmap.getHeight();
            if (w > STAMP_MAX_WIDTH && !drawn) {
                h = h * STAMP_MAX_WIDTH / w;
                w = STAMP_MAX_WIDTH;
            }
            float centreX = drawn ? note.getFloatExtra("minX", 0) * scale + w / 2 : placed ? seal.getX() : box.getWidth() - MARGIN - w / 2;
            float centreY = drawn ? note.getFloatExtra("minY", 0) * scale + h / 2 : placed ? seal.getY() : box.getHeight() - MARGIN - h / 2;
            PDImageXObject xObject = LosslessFactory.createFromImage(doc, bitmap);
            try (PDPageContentStream content = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
                content.drawImage(xObject, box.getLowerLeftX() + centreX - w / 2, box.getUpperRightY() - centreY - h / 2, w, h);
            }
            // an incremental update: the bytes that earlier signatures cover stay as they are
            doc.getDocumentCatalog().getCOSObject().setNeedToBeUpdated(true);
            for (COSDictionary node = page.getCOSObject(); node != null; node = node.getCOSDictionary(COSName.PARENT)) {
                node.setNeedToBeUpdated(true);
            }
            COSDictionary resources = page.getResources().getCOSObject();
            resources.setNeedToBeUpdated(true);
            resources.getCOSDictionary(COSName.XOBJECT).setNeedToBeUpdated(true);
            if (page.getCOSObject().getDictionaryObject(COSName.CONTENTS) instanceof COSArray) {
                ((COSArray) page.getCOSObject().getDictionaryObject(COSName.CONTENTS)).setNeedToBeUpdated(true);
            }
            try (FileOutputStream os = new FileOutputStream(out)) {
                doc.saveIncremental(os);
            }
        } catch (Exception e) {
            out.delete();
            return "签章失败：" + e.getMessage();
        }
        return out.renameTo(file) ? null : "签章文件无法保存";
    }

    /** Signs the file with the SDK's type-1 certificate when stamps were added since the last time; null on success, else the reason. */
    private String certify() {
        SignCert cert = AZTPDFSignSDK.getSignCert();
        if (signatures.size() == certifiedNumber || cert == null || cert.getSignCertType() != 1) {
            return null;
        }
        File file = new File(filePath);
        File out = new File(filePath + ".tmp");
        try {
            char[] pwd = cert.getSignCertPwd().toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(new ByteArrayInputStream(android.util.Base64.decode(cert.getSignCertData(), android.util.Base64.DEFAULT)), pwd);
            String alias = store.aliases().nextElement();
            PrivateKey key = (PrivateKey) store.getKey(alias, pwd);
            java.security.cert.Certificate[] chain = store.getCertificateChain(alias);
            X509Certificate signer = (X509Certificate) chain[0];
            try (PDDocument doc = PDDocument.load(file); FileOutputStream os = new FileOutputStream(out)) {
                PDSignature signature = new PDSignature();
                signature.setFilter(PDSignature.FILTER_ADOBE_PPKLITE);
                signature.setSubFilter(PDSignature.SUBFILTER_ADBE_PKCS7_DETACHED);
                signature.setName(signer.getSubjectX500Principal().getName());
                signature.setSignDate(Calendar.getInstance());
                doc.addSignature(signature, content -> {
                    try {
                        CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
                        gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                                .build(new JcaContentSignerBuilder("SHA256withRSA").build(key), signer));
                        gen.addCertificates(new JcaCertStore(Arrays.asList(chain)));
                        return gen.generate(new CMSProcessableByteArray(IOUtils.toByteArray(content)), false).getEncoded();
                    } catch (Exception e) {
                        throw new IOException(e);
                    }
                });
                doc.saveIncremental(os);
            }
        } catch (Exception e) {
            out.delete();
            return "证书签名失败：" + e.getMessage();
        }
        if (!out.renameTo(file)) {
            return "签名文件无法保存";
        }
        certifiedNumber = signatures.size();
        return null;
    }

    private String logcat() {
        try {
            JSONObject o = new JSONObject();
            o.put("pdfPath", filePath);
            o.put("signNumber", signatures.size());
            o.put("deletSignNumber", deletedSignNumber);
            return o.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Checks each PDF signature of the file against the bytes it covers; one entry per signature. */
    private List<ViewerEntry> verifyAll() {
        List<ViewerEntry> entries = new ArrayList<>();
        try (PDDocument doc = PDDocument.load(new File(filePath))) {
            byte[] file = IOUtils.toByteArray(new java.io.FileInputStream(filePath));
            for (PDSignature signature : doc.getSignatureDictionaries()) {
                ViewerEntry entry = new ViewerEntry();
                entry.setSigner(signature.getName());
                entry.setSignTime(signature.getSignDate() == null ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(signature.getSignDate().getTime()));
                try {
                    // the signature is padded with zeros to its reserved size: only its first ASN.1 object counts
                    CMSSignedData cms = new CMSSignedData(new CMSProcessableByteArray(signature.getSignedContent(file)),
                            org.bouncycastle.asn1.cms.ContentInfo.getInstance(new org.bouncycastle.asn1.ASN1InputStream(signature.getContents(file)).readObject()));
                    SignerInformation signer = cms.getSignerInfos().getSigners().iterator().next();
                    X509CertificateHolder holder = (X509CertificateHolder) cms.getCertificates().getMatches(signer.getSID()).iterator().next();
                    entry.setCertSubject(holder.getSubject().toString());
                    int[] range = signature.getByteRange();
                    entry.setValid(range.length == 4 && range[2] + range[3] <= file.length
                            && signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(holder)));
                } catch (Exception e) {
                    e.printStackTrace();
                    entry.setValid(false);
                }
                entries.add(entry);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        int valid = 0;
        for (ViewerEntry e : entries) valid += e.getValid() ? 1 : 0;
        status.setText("共 " + entries.size() + " 个签名，有效 " + valid + " 个");
        return entries;
    }

    /** Hands the pages, drawn by pdfbox, to the system's print service. */
    private void print() {
        List<Bitmap> pages = new ArrayList<>();
        try (PDDocument doc = PDDocument.load(new File(filePath))) {
            PDFRenderer renderer = new PDFRenderer(doc);
            for (int i = 0; i < doc.getNumberOfPages(); i++) pages.add(renderer.renderImage(i));
        } catch (IOException e) {
            status.setText("无法打印：" + e.getMessage());
            return;
        }
        String name = new File(filePath).getName();
        PrintManager printer = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        android.print.PrintJob job = printer == null ? null : printer.print(name, new MyPrintAdapter(this, pages, pages.size()), null);
        status.setText(job == null ? "没有可用的打印服务" : "已发送打印：" + name);
    }

    private void showStatus() {
        status.setText("已签章 " + signatures.size() + " 处" + (notes > 0 ? "，批注 " + notes + " 处" : ""));
    }

    private static Intent result(boolean ok, String success, String erro) {
        return new Intent().putExtra("resultBool", ok).putExtra("resultSuccess", success).putExtra("resultErro", erro);
    }

    private void reply(Intent intent, int tag) {
        intent.setAction(ReceiverTag.getFunctionSendInterface(this));
        intent.putExtra("azt_viewer_function_tag", tag);
        sendBroadcast(intent);
    }
}
