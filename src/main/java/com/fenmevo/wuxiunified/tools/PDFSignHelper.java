/*
 * A process-wide singleton wraps the PDF signing SDK to open a PDF either plainly or with a
 * signing toolbar, and relays signing and saving results to the caller. openDocAndSign builds a
 * three-button toolbar and opens the file. 800 ms after the open result it loads the certificate
 * and seal settings and starts a signature. One getEvent listener then handles toolbar clicks
 * (group 1) and SDK result messages (group 2). Each seal setup reads the shared author and
 * certBean fields, so setAuthor and setCertBean must run before signing to take effect.
 */
package com.fenmevo.wuxiunified.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.bean.AztReaderBeans;
import com.fenmevo.bean.AztReaderUiBean;
import com.fenmevo.data.SealImgContent;
import com.fenmevo.data.SignCert;
import com.fenmevo.data.SignSealImg;
import com.fenmevo.functioninterface.GetAztSavePDFfile;
import com.fenmevo.functioninterface.GetAztSignatureResult;
import com.fenmevo.functioninterface.GetOpenPDFResult;
import com.fenmevo.functioninterface.SelectedItemIndex;
import com.fenmevo.tool.AztFileUtils;
import com.fenmevo.tool.ToastUtils;
import cert.client.GsonUtil;
import com.fenmevo.wuxiunified.R;

import app.common.base.util.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.melrodex.codec.ResponseParser;

public class PDFSignHelper {
    /**
     * Base64-encoded as the seal signer and as the value given to setDeleSignatureSigner; a change
     * only affects seal setups made afterwards.
     */
    private String author = "***";
    private CertBean certBean;
    /**
     * Set only by registerReceiver and cleared by unRegisterReceiver; the null check there keeps a
     * second receiver from being created.
     */
    private AZTPDFSignSDK.AztAnySignBroadcastReceiver receiver;

    /**
     * Holder idiom: the JVM builds INSTANCE on the first getInstance call, lazily and
     * thread-safely without explicit locking.
     */
    private static class LazyHolder {
        private static final PDFSignHelper INSTANCE = new PDFSignHelper();
    }

    private PDFSignHelper() {
    }


    public static PDFSignHelper getInstance() {
        return LazyHolder.INSTANCE;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String uuid) {
        this.author = uuid;
    }

    /**
     * 生成签名证书
     */
    private SignCert getLocalSignCert() {
        //签名证书
        SignCert signCert = new SignCert();
        // Without a CertBean the fallback data from getCert is used with password "1"; otherwise
        // the bean's PFX data and password are used.
        signCert.setSignCertType(1);
        if (certBean == null) {
            signCert.setSignCertData(getCert());
            signCert.setSignCertPwd("1");
        } else {
            signCert.setSignCertData(certBean.getPfxData());
            signCert.setSignCertPwd(certBean.getPfxPwd());
        }
        return signCert;
    }


    /**
     * 签名及设置信息初始化
     */
    private void getWriteToSign(Context context, String msg) {
        // The certificate is set before the seal image, and both setter results decide below
        // whether signing starts.
        boolean certRet = AZTPDFSignSDK.setSignCert(getLocalSignCert());
        SignSealImg signSealImg = new SignSealImg();
        signSealImg.setSealImgType(3);
        // Each of three known msg values picks position type 3 and a fixed position string passed
        // to the SDK unchanged; any other value, including null or empty, falls back to position
        // type 1.
        if (!TextUtils.isEmpty(msg) && msg.equals("中标")) {
            signSealImg.setSealPositionType(3);
            signSealImg.setSealPositonContent("2&420&660");
        } else if (!TextUtils.isEmpty(msg) && msg.equals("投稿")) {
            signSealImg.setSealPositionType(3);
            signSealImg.setSealPositonContent("3&420&220");
        } else if (!TextUtils.isEmpty(msg) && msg.equals("发布作品")) {
            signSealImg.setSealPositionType(3);
            signSealImg.setSealPositonContent("3&420&255");
        } else {
            signSealImg.setSealPositionType(1);
        }
        // This is the same Base64 UTF-8 encoding of author that openDocAndSign passes to
        // setDeleSignatureSigner.
        signSealImg.setSealSigner(ResponseParser.encodeBase64Utf8(author));
        boolean setSealImageRet = AZTPDFSignSDK.setSealImage(signSealImg);
        // If either setter returns false, no signature starts and only a toast is shown.
        if (certRet && setSealImageRet) {
            AZTPDFSignSDK.signature(context, new GetAztSignatureResult() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onErro(String erroMsg) {

                }
            });
        } else {
            ToastUtils.showToast(context, "参数设置有误");
        }
    }
    /**
     * 设置文本签章
     */
    private void setTXTSignInfo() {
        // Type 5 text seal at position type 1; unlike getWriteToSign, setter results are ignored
        // and no signature is started.
        AZTPDFSignSDK.setSignCert(getLocalSignCert());
        SignSealImg signSealImg = new SignSealImg();
        signSealImg.setSealImgType(5);
        signSealImg.setSealPositionType(1);
        signSealImg.setSealSigner(ResponseParser.encodeBase64Utf8(author));
        AZTPDFSignSDK.setSealImage(signSealImg);
    }
    /**
     * 设置时间文本图章
     */
    private void setTimeSignInfo() {
        AZTPDFSignSDK.setSignCert(getLocalSignCert());
        SignSealImg signSealImg = new SignSealImg();
        // Type 4 seal whose content carries a date pattern with two-digit month and day, so month
        // 5 is shown as 05.
        signSealImg.setSealImgType(4);
        signSealImg.setSealPositionType(1);
        SealImgContent sealImgContent = new SealImgContent();
        sealImgContent.setDateFormat("yyyy年MM月dd日");
        signSealImg.setSealImgContent(sealImgContent);
        signSealImg.setSealSigner(ResponseParser.encodeBase64Utf8(author));
        AZTPDFSignSDK.setSealImage(signSealImg);
    }
    public void openDoc(Context context,String filePath){
        // A null or empty path becomes "" so fileExists gets a non-null value; a missing file
        // shows a toast and nothing opens.
        if(TextUtils.isEmpty(filePath)){
            filePath="";
        }
        if(!AztFileUtils.fileExists(filePath)){
            ToastUtils.showToast(context,"未找到相关协议");
            return;
        }
        AztReaderBeans beans=new AztReaderBeans();
        AZTPDFSignSDK.setToolbarButtons(beans);
        AZTPDFSignSDK.getEvent(null);
        AZTPDFSignSDK.openDoc(context, filePath, "", new GetOpenPDFResult() {
            @Override
            public void openPDFResult(boolean result, String erro) {
                // The open result is only logged; failure does not stop anything here.
                LogUtils.e("PDF","-------result--->"+result+",erro--->"+erro);
            }
        });
    }
    public void openDocAndSign(Context context,String msg,String filePath,PDFSignCallBack backCall){
        if(TextUtils.isEmpty(filePath)){
            filePath="";
        }
        if(!AztFileUtils.fileExists(filePath)){
            ToastUtils.showToast(context,"未找到相关协议");
            return;
        }
        // List order sets the group-1 click index: 0 handwritten signature, 1 confirm and save, 2
        // tip. Reordering the buttons means changing the index checks in the listener.
        List<AztReaderUiBean> uiBeans=new ArrayList<>();
        AztReaderUiBean handSignBean=new AztReaderUiBean();
        handSignBean.setFunctionImg(R.drawable.azt_seal);
        handSignBean.setFunctionTxt("手写签名");
        uiBeans.add(handSignBean);
        AztReaderUiBean confirmBean=new AztReaderUiBean();
        confirmBean.setFunctionImg(R.drawable.azt_save);
        confirmBean.setFunctionTxt("确认签名");
        uiBeans.add(confirmBean);
        AztReaderUiBean tipBean=new AztReaderUiBean();
        tipBean.setFunctionImg(R.mipmap.ic_msg_tip);
        tipBean.setFunctionTxt("提示");
        uiBeans.add(tipBean);
        AztReaderBeans beans=new AztReaderBeans();
        beans.setUiBeans(uiBeans);
        beans.setShowNumber(5);
        AZTPDFSignSDK.setToolbarButtons(beans);
        AZTPDFSignSDK.openDoc(context, filePath, "", new GetOpenPDFResult() {
            @Override
            public void openPDFResult(boolean result, String erro) {
                LogUtils.e("PDF","-------result--->"+result+",erro--->"+erro);
                // Signature setup runs on the main thread 800 ms after the open callback, whether
                // result is true or false.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getWriteToSign(context,msg);
                        AZTPDFSignSDK.setDeleSignatureSigner(context, ResponseParser.encodeBase64Utf8(author));
                    }
                },800);
            }
        });
        AZTPDFSignSDK.getEvent(new SelectedItemIndex() {
            @Override
            public void onItemClick(int groupCode,int index, String sealData) {
                // sealData is JSON for PDFMessageBean, whose logcat field is itself JSON for
                // PDFLogcat; a null logcat yields path "" and count 0. Any parse exception is
                // printed and swallowed, so the callback is skipped.
                if(groupCode==GROUP_TWO){
                    try{
                        PDFMessageBean messageBean= GsonUtil.getInstance().fromJson(sealData,PDFMessageBean.class);
                        if(messageBean!=null){
                            PDFLogcat logcat=GsonUtil.getInstance().fromJson(messageBean.getLogcat(),PDFLogcat.class);
                            if(backCall!=null){
                                backCall.onBackCall(messageBean.isResult(),(logcat==null?"":logcat.getPdfPath()),(logcat==null?0: logcat.getSignNumber()));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(groupCode==GROUP_ONE){
                    // Index 0 repeats the same setup that runs automatically after opening.
                    if (index == 0) {
                        getWriteToSign(context,msg);
                        AZTPDFSignSDK.setDeleSignatureSigner(context, ResponseParser.encodeBase64Utf8(author));
                    }else if (index == 1) {
                        // On save, onPDFSave gets the parsed path and count. The reader closes
                        // only if the path is non-empty and signNumber is above 0; signNumber 0
                        // shows a toast and keeps it open.
                        AZTPDFSignSDK.saveDoc(context, new GetAztSavePDFfile() {
                            @Override
                            public void onSuccess(String logCat) {
                                try{
                                    PDFLogcat logcat=GsonUtil.getInstance().fromJson(logCat,PDFLogcat.class);
                                    if(logcat!=null){
                                        if(backCall!=null){
                                            backCall.onPDFSave(logcat.getPdfPath(),logcat.getSignNumber());
                                        }
                                        if(TextUtils.isEmpty(logcat.getPdfPath())||logcat.getSignNumber()<=0){
                                            ToastUtils.showToast(context,"合同未签署");
                                        }else{
                                            //已签署则关闭pdf阅读
                                            AZTPDFSignSDK.closeDoc(context);
                                        }
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onErro(String errorMsg) {
                                // Save errors are only toasted; the caller's callback is not told.
                                ToastUtils.showToast(context,"保存失败："+errorMsg);
                            }
                        });
                    }else if (index == 2) {
                        ToastUtils.showToast(context, "双击签章处可以查看签章信息或撤章哦~");
                    }
                }
            }
        });
    }
    /**
     * Compared with the groupCode that the SDK passes to onItemClick.
     */
    private static final int GROUP_ONE = 1;
    private static final int GROUP_TWO = 2;
    public void registerReceiver(Context context) {
        // Repeated calls reuse the first receiver instead of fetching a new one.
        if (receiver == null) {
            receiver = AZTPDFSignSDK.getAnySignReceiverInstance(context);
        }
    }

    public void unRegisterReceiver(Context context) {
        try {
            if (receiver != null) {
                // If teardown throws, the exception is printed and receiver stays non-null, so a
                // later call tries again.
                AZTPDFSignSDK.signCallbackDestory(context);
                receiver = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fallback certificate data used by getLocalSignCert whenever no CertBean has been set.
     */
    public String getCert() {
        String certbyte = "PFX_CERT_BASE64_PLACEHOLDER";
        return certbyte;
    }

    public void setCertBean(CertBean certBean) {
        this.certBean = certBean;
    }

    public CertBean getCertBean() {
        return certBean;
    }
    /**
     * onBackCall carries a group-2 message's result with its path and signature count; onPDFSave
     * carries the path and count from a successful save.
     */
    public interface PDFSignCallBack{
        void onBackCall(boolean result,String path,int signNumber);
        void onPDFSave(String path,int signNumber);
    }
}
