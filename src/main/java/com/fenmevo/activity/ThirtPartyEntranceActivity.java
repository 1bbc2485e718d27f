/*
 * Opens a file handed to this activity by another app and runs the document-signing SDK on it. The
 * intent's URI and data string are resolved to a local path. A PDF is opened at once, a document
 * type is first converted to PDF on a background task, and any other type is refused with a toast
 * before the activity finishes. Before opening, nine toolbar buttons are given to the SDK, and a
 * listener is registered whose flag and index choose the action: seal signing, handwritten
 * signing, full-text or image annotation, batch validation, share, save, print, or the
 * revoke-signer setting.
 */
package com.fenmevo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.bean.AztReaderBeans;
import com.fenmevo.bean.AztReaderUiBean;
import com.fenmevo.bean.EditNotation;
import com.fenmevo.data.SignCert;
import com.fenmevo.data.SignSealImg;
import com.fenmevo.functioninterface.GetAztAnnotImageResult;
import com.fenmevo.functioninterface.GetAztBatchValidationResult;
import com.fenmevo.functioninterface.GetAztSavePDFfile;
import com.fenmevo.functioninterface.GetAztSignatureResult;
import com.fenmevo.functioninterface.GetOpenPDFResult;
import com.fenmevo.functioninterface.SelectedItemIndex;
import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.AztFileBitUtils;
import com.fenmevo.tool.FileTypeUtils;
import com.fenmevo.tool.OtherOpenTool;
import com.fenmevo.tool.ToastUtils;
import com.fenmevo.tool.net.AsyncTaskTools;
import com.fenmevo.view.dialog.WaitingDialog;

import cert.client.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.melrodex.codec.ResponseParser;

/**
 * Its only state is the SDK receiver and the loading dialog, both set up from onCreate and kept
 * for the activity's lifetime.
 */
public class ThirtPartyEntranceActivity extends Activity {

    /**
     * Stays null until initData runs; the null check there limits registration to one time per
     * activity instance.
     */
    private AZTPDFSignSDK.AztAnySignBroadcastReceiver receiver;
    /**
     * Must be created before initView runs, because every branch of initView dismisses it, either
     * directly or inside the conversion callback; a null dialog there would throw.
     */
    private Dialog loadingView;

    /**
     * The receiver is fetched and the scan callback registered only while receiver is null, so
     * repeated calls do nothing.
     */
    private void initData(){
        if (receiver == null){
            receiver = AZTPDFSignSDK.getAnySignReceiverInstance(this);

            //注册广播
            AZTPDFSignSDK.registerScanCallback(this);
        }

    }

    /**
     * Gets the path from the intent's URI and data string, then takes one of three outcomes: open
     * the PDF, convert then open, or refuse.
     */
    private void initView(){
        Intent intent = getIntent();
        Uri uri = intent.getData();
        String data = intent.getDataString();
        String path = OtherOpenTool.getOpenFilePath(this, uri, data);
        // With no path the dialog is closed and the activity ends, and the return keeps the type
        // checks from running on null.
        if (path == null){
            ToastUtil.showCenterToast(this, "获取不到相关文件内容");
            loadingView.dismiss();
            finish();
            return;
        }

        if (FileTypeUtils.isPDFFileType(path)){
            //直接打开pdf文件
            loadingView.dismiss();
            toOpenFile(path);

        }else if (FileTypeUtils.isDocFileType(path)){
            //需要转成pdf文档打开
            File f = new File(path);

            // The dialog stays visible until this callback fires. On success the second argument
            // carries the converted file's path rather than an error, which is why it is passed to
            // toOpenFile; on failure it is shown as the message.
            AsyncTaskTools.gettPDFFile(path, f.getName(), new AsyncTaskTools.GetPDFFileInterface() {
                @Override
                public void getResult(boolean state, String errorMsg) {
                    loadingView.dismiss();

                    if (state){
                        toOpenFile(errorMsg);

                    }else {
                        ToastUtil.showCenterToast(ThirtPartyEntranceActivity.this, errorMsg);
                        finish();
                    }
                }
            });

        }else {
            // A path that is neither PDF nor a document type ends here with a toast.
            ToastUtil.showCenterToast(this, "文件格式不支持");
            loadingView.dismiss();
            finish();
        }
    }

    /**
     * 打开文件
     */
    private void toOpenFile(String path){
        // Entries are added in the same order as the index branches in toStartFunction, from 0 for
        // seal signing to 8 for the revoke setting, so reordering this list means changing those
        // branches as well.
        List<AztReaderUiBean> uiBeanList = new ArrayList<>();

        AztReaderUiBean bean = new AztReaderUiBean();
        bean.setFunctionImg(R.drawable.azt_seal);
        bean.setFunctionTxt("签章");
        uiBeanList.add(bean);

        bean = new AztReaderUiBean();
        bean.setFunctionImg(R.drawable.azt_seal);
        bean.setFunctionTxt("手写签名");
        uiBeanList.add(bean);

        bean = new AztReaderUiBean();
        bean.setFunctionImg(R.drawable.azt_annot);
        bean.setFunctionTxt("全文批注");
        uiBeanList.add(bean);

        bean = new AztReaderUiBean();
        bean.setFunctionImg(R.drawable.azt_annot);
        bean.setFunctionTxt("图片批注");
        uiBeanList.add(bean);

        bean = new AztReaderUiBean();
        bean.setFunctionImg(R.drawable.azt_batch);
        bean.setFunctionTxt("批量验证");
        uiBeanList.add(bean);

        bean = new AztReaderUiBean();
        bean.setFunctionImg(R.drawable.azt_share);
        bean.setFunctionTxt("分享");
        uiBeanList.add(bean);

        bean = new AztReaderUiBean();
        bean.setFunctionImg(R.drawable.azt_save);
        bean.setFunctionTxt("保存");
        uiBeanList.add(bean);

        bean = new AztReaderUiBean();
        bean.setFunctionImg(R.drawable.azt_share);
        bean.setFunctionTxt("打印");
        uiBeanList.add(bean);

        bean = new AztReaderUiBean();
        bean.setFunctionImg(R.drawable.azt_delete_signer);
        bean.setFunctionTxt("撤章设置");
        uiBeanList.add(bean);

        // Nine entries with a show count of 5 are handed to the SDK before openDoc is called.
        AztReaderBeans readerBeans = new AztReaderBeans();
        readerBeans.setUiBeans(uiBeanList);
        readerBeans.setShowNumber(5);

        //设置工具栏按钮
        AZTPDFSignSDK.setToolbarButtons(readerBeans);

        // The open result is only toasted, and toStartFunction registers the toolbar listener
        // right after this call without waiting for that result.
        AZTPDFSignSDK.openDoc(this, path, "", new GetOpenPDFResult() {
            @Override
            public void openPDFResult(boolean result, String erro) {
                ToastUtils.showToast(ThirtPartyEntranceActivity.this, "result--->"+result+",erro--->"+erro);

            }
        });

        toStartFunction();
}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //创建一个空布局
        LinearLayout linearLayout = new LinearLayout(this);
        // An empty layout is the only content view, so the dialog and the SDK reader are what the
        // user sees.
        setContentView(linearLayout);

        //初始化加载框
        loadingView = new Dialog(this, R.style.loading_dialog);
        // The dialog is filled in by createCustomDialog before it is shown.
        WaitingDialog.createCustomDialog(this, loadingView);
        loadingView.show();

        // initView runs before initData, so the file may already be opening, or the activity
        // finishing, when the receiver is registered.
        initView();
        initData();
    }

    /**
     * 获取证书数据
     */
    private SignCert getLocalSignCert(){
        // Builds a new SignCert on each call, using cert type 1 and the string returned by getCert
        // as its data.
        SignCert signCert = new SignCert();
        signCert.setSignCertType(1);
        signCert.setSignCertData(getCert());
        signCert.setSignCertPwd("KEYSTORE_PASSWORD_PLACEHOLDER");

        return signCert;
    }

    /**
     * 获取本地印章数据
     */
    private SignSealImg getLocalSignSealImg(){
        // Seal bitmap bytes are read from the assets path and paired with image type 1, position
        // type 1, sign type 2, and the signer name encoded by ResponseParser.
        byte[] bytes = AztFileBitUtils.InputStreamToByte(this, "/assets/123.bmp");
        SignSealImg signSealImg = new SignSealImg();
        signSealImg.setSealImgData(bytes);
        signSealImg.setSealImgType(1);
        signSealImg.setSealPositionType(1);
        signSealImg.setSealSigner(ResponseParser.encodeBase64Utf8("demo"));
        signSealImg.setSealSignType(2);

        return signSealImg;
    }

    /**
     * 设置本地手写印章
     */
    private void getWriteToSign(){
        // This handwritten flow sets the same cert as seal signing, but its seal uses image type 3
        // with no image bytes instead of the asset bitmap.
        boolean certBoolean = AZTPDFSignSDK.setSignCert(getLocalSignCert());

        SignSealImg signSealImg = new SignSealImg();
        signSealImg.setSealImgType(3);
        signSealImg.setSealPositionType(1);
        signSealImg.setSealSigner(ResponseParser.encodeBase64Utf8("demo"));

        boolean  imgBoolean = AZTPDFSignSDK.setSealImage(signSealImg);
        // Signing starts only when both setters return true; if either returns false, the
        // parameter-error toast is shown instead.
        if(certBoolean&&imgBoolean){
            AZTPDFSignSDK.signature(this, new GetAztSignatureResult() {
                @Override
                public void onErro(String erro) {
                    ToastUtils.showToast(ThirtPartyEntranceActivity.this,"signature---->"+erro);
                }

                @Override
                public void onSuccess(String result) {

                    ToastUtils.showToast(ThirtPartyEntranceActivity.this,"signature---->"+result);
                }
            });

        }else {
            ToastUtil.showCenterToast(this, "参数设置有误");
        }
    }


    /**
     * 素材展示的状态回调,宿主获取用户选中的分享等Item位置,可完成相应的具体操作
     */

    private void toStartFunction(){
        // Flag 1 is a toolbar click identified by index, flag 2 shows the result and closes the
        // activity, and any other flag is ignored.
        AZTPDFSignSDK.getEvent(new SelectedItemIndex() {
            @Override
            public void onItemClick(int flag, int index, String result) {
                if(flag==1){
                    // Unlike getWriteToSign, this branch does not check the setters' return values
                    // before signature is called.
                    if(index == 0){
                        //设置本地数字签名与印章参数
                        AZTPDFSignSDK.setSignCert(getLocalSignCert());
                        AZTPDFSignSDK.setSealImage(getLocalSignSealImg());

                        AZTPDFSignSDK.signature(ThirtPartyEntranceActivity.this, new GetAztSignatureResult() {
                            @Override
                            public void onErro(String erro) {
                                ToastUtils.showToast(ThirtPartyEntranceActivity.this,"signature---->"+erro);
                            }

                            @Override
                            public void onSuccess(String result) {

                                ToastUtils.showToast(ThirtPartyEntranceActivity.this,"signature---->"+result);
                            }
                        });
                    }else if(index == 1){
                        //手写签名
                        getWriteToSign();

                    }else if(index == 2){
                        //全文批注

                        EditNotation editNotation = new EditNotation();

                        // Author "test" and type 1 select a full-text annotation.
                        editNotation.setAnnotAuthor("test"); //批注作者
                        editNotation.setAnnotType(1);     //全文批注类型 1 :全文批注

                        boolean  imgBoolean = AZTPDFSignSDK.setEditNotation(editNotation);
                        // A rejected annotation setting ends the handler quietly, with no toast.
                        if(!imgBoolean){
                            return;
                        }
                        AZTPDFSignSDK.notation(ThirtPartyEntranceActivity.this, new GetAztAnnotImageResult() {
                            @Override
                            public void onErro(String erro) {
                                ToastUtils.showToast(ThirtPartyEntranceActivity.this,erro);
                            }

                            @Override
                            public void onSuccess(String result) {
                                ToastUtils.showToast(ThirtPartyEntranceActivity.this,result);
                            }
                        });
                    }else if(index == 3){
                        //图片批注
                        byte[] bytes= AztFileBitUtils.InputStreamToByte(ThirtPartyEntranceActivity.this, "/assets/test.png");
                        // Type 2 marks an image annotation and carries the PNG bytes read from
                        // assets just above.
                        EditNotation editNotation = new EditNotation();
                        editNotation.setAnnotAuthor("test"); //批注作者
                        editNotation.setAnnotImgData(bytes);
                        editNotation.setAnnotType(2);     //批注类型 2 :图片批注

                        boolean  imgBoolean = AZTPDFSignSDK.setEditNotation(editNotation);
                        if(!imgBoolean){
                            return;
                        }
                        AZTPDFSignSDK.notation(ThirtPartyEntranceActivity.this, new GetAztAnnotImageResult() {
                            @Override
                            public void onErro(String erro) {
                                ToastUtils.showToast(ThirtPartyEntranceActivity.this,erro);
                            }

                            @Override
                            public void onSuccess(String result) {
                                ToastUtils.showToast(ThirtPartyEntranceActivity.this,result);
                            }
                        });

                    }else if(index == 4){
                        //批量验证
                        AZTPDFSignSDK.batchValidation(ThirtPartyEntranceActivity.this, new GetAztBatchValidationResult() {
                            @Override
                            public void onErro(String erro) {

                            }

                            @Override
                            public void onSuccess(String result) {
                                ResponseParser.parseViewerEntries(result);
                            }
                        });

                    }else if(index == 5){
                        //分享
                        AZTPDFSignSDK.shareDoc(ThirtPartyEntranceActivity.this);

                    }else if(index == 6){
                        // Save reports both its error and its success text through a toast.
                        AZTPDFSignSDK.saveDoc(ThirtPartyEntranceActivity.this, new GetAztSavePDFfile() {
                            @Override
                            public void onErro(String erro) {
                                ToastUtils.showToast(ThirtPartyEntranceActivity.this,erro);
                            }

                            @Override
                            public void onSuccess(String result) {
                                ToastUtils.showToast(ThirtPartyEntranceActivity.this,result);
                            }
                        });

                    }else if(index == 7){
                        // Printing is handed to the SDK with no result callback.
                        AZTPDFSignSDK.printPDF(ThirtPartyEntranceActivity.this);

                    }else if(index == 8){
                        // Passes the encoded "demo" name, the same signer the seals use, and shows
                        // the success toast without checking any result.
                        AZTPDFSignSDK.setDeleSignatureSigner(ThirtPartyEntranceActivity.this, ResponseParser.encodeBase64Utf8("demo"));
                        ToastUtils.showToast(ThirtPartyEntranceActivity.this,"设置成功");
                    }

                }else if(flag==2){
                    // The SDK's result text is shown first, then the activity closes.
                    ToastUtils.showToast(ThirtPartyEntranceActivity.this,result);
                        finish();
                }
            }
        });
    }


    /**
     * Returns a fixed string that getLocalSignCert uses as certificate data of type 1.
     */
    public String getCert(){
        String string="PKCS12_KEYSTORE_BASE64_PLACEHOLDER";

        return string;
    }
}
