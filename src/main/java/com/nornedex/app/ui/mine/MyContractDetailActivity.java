/*
 * Shows one contract's details and drives both reading and signing it. loadContractDetail fills
 * the views and, when called with a nonzero type, goes on to open the PDF; while the content URL
 * is empty it reloads every 200 ms, up to 10 times. Signing runs as a chain: fetchCertifyInfo,
 * applyEasySignCert, downloadContract(false), then openPdfAndSign. The signer's back callback
 * uploads the signed file through uploadSignedContract, which posts the file's object key to
 * contractSign and reloads. The contract, retryCount, signPending and the shared loadingPopup are
 * read and changed by these callbacks in turn; a button click shows the popup and the later steps
 * dismiss it.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.fenmevo.wuxiunified.tools.CertBean;
import com.fenmevo.wuxiunified.tools.CertRequestBean;
import com.fenmevo.wuxiunified.tools.PDFSignHelper;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.ContractListBean;
import com.nornedex.app.bean.UserCertify;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityMyContractDetailBinding;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.FileDownloader;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.widget.popup.CustomMessageTipPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import retrofit2.Call;

public class MyContractDetailActivity extends BaseActivity<ActivityMyContractDetailBinding> {

    /**
     * The last loaded contract, null until the first non-empty detail response arrives; both
     * buttons check it before they act.
     */
    private ContractListBean contract;

    /**
     * Each Call field holds the latest request of its kind so onDestroy can cancel it, and a new
     * request replaces the previous reference.
     */
    private Call<ObjectModel<ContractListBean>> contractDetailCall;
    private Call<ObjectModel<UserCertify>> certifyInfoCall;
    private Call<ObjectModel<CertBean>> certApplyCall;
    private Call<BaseModel> contractSignCall;

    private int contractId;
    /**
     * The from extra passed by startWithSource; a value of 1 makes the title-bar back button open
     * the contract list screen first.
     */
    private int fromSource;
    /**
     * Set when the signer saves a PDF that has at least one signature, so onBackCall can still
     * upload when its own sign count is 0. It is cleared when a new signing session opens and
     * after the server accepts the signature.
     */
    private boolean signPending = false;
    /**
     * Counts detail reloads made while the content URL is still empty. It is reset to 0 once
     * content arrives or the retries give up, so each later wait gets the full budget.
     */
    private int retryCount;
    /**
     * One loading dialog shared by both buttons; it is built once and is not destroyed on dismiss,
     * so it can be shown again.
     */
    private LoadingPopupView loadingPopup;

    /**
     * Without a from extra, fromSource reads as 0, so the back button only closes this screen.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, MyContractDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startWithSource(Context context, int id, int from) {
        Intent intent = new Intent(context, MyContractDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMyContractDetailBinding createBinding() {
        return ActivityMyContractDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        fromSource = getIntent().getIntExtra("from", 0);
        // Registers the signing helper with the application context before any PDF can be opened
        // here.
        PDFSignHelper.getInstance().registerReceiver(MusicApp.getAppContext2());
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(getActivity()).dismissOnBackPressed(Boolean.TRUE).isDestroyOnDismiss(false).isLightNavigationBar(true).asLoading("请稍后");
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button of the title bar
                if (action == 2) {
                    if (fromSource == 1) {
                        MyContractActivity.start(getActivity());
                    }
                    MyContractDetailActivity.this.onBackPressed();
                }
            }
        });
        contractId = getIntent().getIntExtra("id", 0);
        // Type 0 only fills the views; the buttons reload with type 1 or 2 when the content is
        // still missing.
        loadContractDetail(contractId, 0);
        binding.contractFormatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (contract == null) {
                    ToastUtil.showToastOnMain("未获取到合同详情");
                    return;
                }
                loadingPopup.show();
                // With no content URL yet, a reload with type 1 lets the detail callback open the
                // read-only viewer once content appears.
                if (TextUtils.isEmpty(contract.getContent())) {
                    loadContractDetail(contractId, 1);
                } else {
                    downloadContract(true);
                }
            }
        });
        binding.signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (contract == null) {
                    ToastUtil.showToastOnMain("未获取到合同详情");
                    return;
                }
                loadingPopup.show();
                if (TextUtils.isEmpty(contract.getContent())) {
                    loadContractDetail(contractId, 2);
                } else {
                    // A status 2 contract is only viewed; any other status starts the identity
                    // check that leads to signing.
                    if (contract != null && contract.getStatus() == 2) {
                        downloadContract(true);
                    } else {
                        fetchCertifyInfo();
                    }
                }
            }
        });
    }

    /**
     * readMode true opens the PDF for viewing and false opens it for signing. Without content it
     * passes an empty path to the same viewer and dismisses the popup at once.
     */
    private void downloadContract(boolean readMode) {
        if (contract == null || TextUtils.isEmpty(contract.getContent())) {
            if (readMode) {
                PDFSignHelper.getInstance().openDoc(getActivity(), "");
            } else {
                openPdfAndSign("");
            }
            loadingPopup.dismiss();
            return;
        }
        // Saves the file under a name built from the contract name and id, for example name Lease
        // and id 7 gives Lease_7.pdf; both failure and success dismiss the popup.
        FileDownloader.getInstance().download(contract.getContent(), String.format("%s_%s.pdf", contract.getName(), contract.getId()), true, new FileDownloader.DownloadCallback() {
            @Override
            public void onDownloadFailed() {
                loadingPopup.dismiss();
            }

            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadProgress(int progress) {
            }

            @Override
            public void onDownloadSuccess(String path) {
                if (readMode) {
                    PDFSignHelper.getInstance().openDoc(getActivity(), path);
                } else {
                    openPdfAndSign(path);
                }
                loadingPopup.dismiss();
            }
        });
    }

    private void openPdfAndSign(String path) {
        // Reset here so a save from an earlier signing session cannot trigger an upload in this
        // one.
        signPending = false;
        PDFSignHelper.getInstance().openDocAndSign(getActivity(), contract.getTargetType(), path, new PDFSignHelper.PDFSignCallBack() {
            @Override
            public void onPDFSave(String path, int sign) {
                if (!TextUtils.isEmpty(path) && sign > 0) {
                    signPending = true;
                }
            }

            @Override
            public void onBackCall(boolean status, String path, int sign) {
                // A contract that is already in effect is never uploaded again.
                if (contract != null && contract.getStatus() == 2) {
                    return;
                }

                // Uploads only when the helper reports success with a path and a signature was
                // either saved earlier (signPending) or is counted now.
                if (status && !TextUtils.isEmpty(path) && (signPending || sign > 0)) {
                    uploadSignedContract(path);
                }
            }
        });
    }


    /**
     * type 0 only renders the views. Type 1 then opens the contract read-only, and type 2 opens it
     * read-only when its status is 2 and otherwise starts signing. A null or empty response is
     * ignored, which leaves the views and the popup as they were.
     */
    private void loadContractDetail(final int contractId, final int type) {
        contractDetailCall = apiService.contractDetail(contractId);
        ApiManager.getObject(contractDetailCall, new NormalRequestCallBack<ObjectModel<ContractListBean>>() {
            @Override
            public void success(ObjectModel<ContractListBean> data) {
                if (data != null && !data.isEmpty()) {
                    contract = data.getData();
                    binding.contractName.setText(data.getData().getName());
                    // Status 1 and status 2 each get their own label; every other value gets the
                    // third label.
                    binding.status.setText(data.getData().getStatus() == 1 ? "待签署" : data.getData().getStatus() == 2 ? "已生效" : "已失效");
                    binding.createTime.setText(data.getData().getCreateTime());
                    binding.partyAName.setText(String.format("甲方-%s", data.getData().getPartyAName()));
                    binding.partyBName.setText(String.format("乙方-%s", data.getData().getPartyBName()));
                    binding.partyATime.setText(data.getData().getCreateTime());
                    binding.partyBTime.setText(TextUtils.isEmpty(data.getData().getSignTime()) ? "--" : data.getData().getSignTime());
                    binding.partyAImage.setImageResource(data.getData().getPartyASignState() == 0 ? R.drawable.ic_contract_unsign : R.drawable.ic_contract_signed);
                    binding.partyBImage.setImageResource(data.getData().getPartyBSignState() == 0 ? R.drawable.ic_contract_unsign : R.drawable.ic_contract_signed);
                    // Status 3 hides the button, status 2 makes it a view button, and every other
                    // status makes it a sign button.
                    binding.signButton.setVisibility(data.getData().getStatus() == 3 ? View.GONE : View.VISIBLE);
                    binding.signButton.setText(data.getData().getStatus() == 2 ? "查看合同" : "立即签署");
                    if (type != 0) {
                        if (!TextUtils.isEmpty(contract.getContent())) {
                            LogUtils.debug("CGWH", "count=" + retryCount);
                            // Content has arrived, so the counter is reset and the next wait
                            // starts from zero retries.
                            retryCount = 0;
                            if ((contract != null && contract.getStatus() == 2) || type == 1) {
                                downloadContract(true);
                            } else {
                                fetchCertifyInfo();
                            }
                        } else {
                            // The contract file may not be ready yet: retry up to 10 times
                            if (retryCount < 10) {
                                // Worked count: retryCount values 0 through 9 each schedule one
                                // more load 200 ms later. That gives at most 11 requests and about
                                // 2 s of delay before the give-up branch runs.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A screen the user has left reloads and signs nothing.
                                        if (isDestroyed()) {
                                            return;
                                        }
                                        retryCount++;
                                        // Reads the field rather than the parameter; both hold the
                                        // same id, since initViews sets the field once.
                                        loadContractDetail(MyContractDetailActivity.this.contractId, type);
                                    }
                                }, 200);
                            } else {
                                // onDestroy may have cleared the popup before a reload's answer
                                // arrives here.
                                if (loadingPopup != null) {
                                    loadingPopup.dismiss();
                                }
                                retryCount = 0;
                                ToastUtil.showToastOnMain("未获取到合同");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the certify info with argument 1; the signing chain continues only from this
     * request's success callback.
     */
    private void fetchCertifyInfo() {
        certifyInfoCall = apiService.getCertifyInfo(1);
        ApiManager.getObject(certifyInfoCall, new NormalRequestCallBack<ObjectModel<UserCertify>>() {
            @Override
            public void success(ObjectModel<UserCertify> data) {
                // A status of 3 counts as verified: the returned name becomes the PDF author, and
                // the name and icn go into the certificate request. Any other answer dismisses the
                // popup and offers to open the identity screen.
                if (data != null && !data.isEmpty() && data.getData().getStatus() == 3) {
                    String name = data.getData().getName();
                    PDFSignHelper.getInstance().setAuthor(name);
                    applyEasySignCert(data.getData().getIcn(), name);
                } else {
                    loadingPopup.dismiss();
                    CustomMessageTipPopup.showTipPopup(getActivity(), new CustomMessageTipPopup(getActivity(), "提示", "身份信息未认证")
                            .setSureText("去认证").setListener(new CustomMessageTipPopup.TipListener() {
                                @Override
                                public void onCancel(CustomMessageTipPopup popup) {
                                    popup.dismiss();
                                }

                                @Override
                                public void onConfirm(CustomMessageTipPopup popup) {
                                    popup.dismiss();
                                    // This screen stays open, so after verifying, the user can
                                    // come back and press sign again.
                                    Intent intent = new Intent(getActivity(), IdentityAuthenticationThreePartyActivity.class);
                                    startActivity(intent);
                                }
                            }));
                }
            }

            @Override
            public void error(String err) {
                // A network error ends the chain here, so only the popup needs closing.
                super.error(err);
                loadingPopup.dismiss();
            }
        });
    }

    /**
     * Asks for a signing certificate for the verified identity. A non-empty reply is stored with
     * setCertBean before downloadContract(false) opens the PDF for signing; an empty reply just
     * closes the popup.
     */
    private void applyEasySignCert(String idNumber, String userName) {
        CertRequestBean request = new CertRequestBean();
        request.setIdNumber(idNumber);
        request.setUserName(userName);
        certApplyCall = apiService.easySignEventCertApply(request);
        ApiManager.post(certApplyCall, new NormalRequestCallBack<ObjectModel<CertBean>>() {
            @Override
            public void success(ObjectModel<CertBean> data) {
                if (data != null && !data.isEmpty()) {
                    PDFSignHelper.getInstance().setCertBean(data.getData());
                    downloadContract(false);
                } else {
                    loadingPopup.dismiss();
                }
            }

            @Override
            public void error(String err) {
                super.error(err);
                loadingPopup.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the four stored requests; the delayed retry is stopped separately by its own
        // isDestroyed check.
        if (contractDetailCall != null) {
            contractDetailCall.cancel();
            contractDetailCall = null;
        }

        if (certifyInfoCall != null) {
            certifyInfoCall.cancel();
            certifyInfoCall = null;
        }

        if (certApplyCall != null) {
            certApplyCall.cancel();
            certApplyCall = null;
        }

        if (contractSignCall != null) {
            contractSignCall.cancel();
            contractSignCall = null;
        }

        // The popup is dismissed and cleared only if it is showing; the give-up branch of the
        // retry checks it for null.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
        super.onDestroy();
    }

    /**
     * Uploads the signed PDF to OSS under a key built from the path, the folder name contract and
     * the user id. It then posts that key as the contract content to the sign endpoint.
     */
    private void uploadSignedContract(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String author = String.valueOf(UserSession.getUserId());
        String objectKey = AliyunOSS.INS.createObject(path, "contract", author);
        AliyunOSS.INS.upload(path, objectKey, new AliyunOSS.UploadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(PutObjectResult request) {
                // Only the contract id and the uploaded object key are sent in the sign request.
                ContractListBean contractListBean = new ContractListBean();
                contractListBean.setId(contract.getId());
                contractListBean.setContent(objectKey);
                contractSignCall = apiService.contractSign(contractListBean);
                ApiManager.post(contractSignCall, new NormalRequestCallBack<BaseModel>() {
                    @Override
                    public void success(BaseModel data) {
                        // On success it clears signPending and reloads with type 0, so the status
                        // and signature marks refresh without reopening the PDF.
                        signPending = false;
                        loadContractDetail(contractId, 0);
                    }
                });
            }

            @Override
            public void onFail(ClientException clientException, ServiceException serviceException) {
                // onFail wraps the toast in runOnUiThread so it is shown on the main thread,
                // whichever thread reports the failure.
                runOnUiThread(() -> ToastUtil.showLongToast("上传失败，请稍后重试"));
            }
        });
    }
}
