/*
 * Lists device certificates that can be downloaded or updated, and downloads the one the user
 * confirms. The list is taken from SDKMobileSSLData.downloadMobileList at start, and the shared
 * reference is then cleared. Tapping a row opens a confirm dialog. Confirming shows the waiting
 * dialog and calls SEMobileSSLRequestTools.mobileCertDownload with the row's associater id and an
 * algorithm code. On success it stores the returned id on that row and refreshes the adapter.
 */
package com.fenmevo.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenmevo.adapter.MobileDownloadListAdapt;
import com.fenmevo.bean.DownloadMobileCert;
import com.fenmevo.data.SDKMobileSSLData;
import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.net.SEMobileSSLRequestTools;
import com.fenmevo.view.alertview.AlertView;
import com.fenmevo.view.alertview.OnItemClickListener;
import com.fenmevo.view.dialog.WaitingDialog;
import com.yqt.autolayout.AutoLayoutActivity;
import com.yqt.autolayout.config.AutoLayoutConfig;

import cert.client.ToastUtil;

import java.util.List;

/**
 * 个人移动设备证书下载列表
 */
public class MobileDownloadListActivity extends AutoLayoutActivity implements View.OnClickListener{
    private LinearLayout backLin,continueLin;
    private ListView sealLv;
    private List<DownloadMobileCert> downloadMobileList;
    private MobileDownloadListAdapt sealListAdapt;
    private boolean isSDK;
    private static Dialog loadingView;
    private AlertView hintAlert;
    private void initData() {
        WaitingDialog.createCustomDialog(this, loadingView = new Dialog(this,R.style.loading_dialog));
        downloadMobileList = SDKMobileSSLData.downloadMobileList;
        // Cleared after reading, so the static field no longer points at this list once the screen
        // has taken it.
        SDKMobileSSLData.downloadMobileList = null;
        mobileSealParse();
    }

    private void initView() {
        backLin = findBaseViewById(R.id.lin_back_seal_list);
        continueLin = findBaseViewById(R.id.lin_device_continue);
        sealLv = findBaseViewById(R.id.lv_device_mobile_list);
        backLin.setOnClickListener(this);
        continueLin.setOnClickListener(this);

    }

    /**
     * 证书列表处理
     */
    public void mobileSealParse(){

        sealListAdapt = new MobileDownloadListAdapt(this, downloadMobileList);
        sealLv.setAdapter(sealListAdapt);

        sealListAdapt.setItemFunctionListener(new MobileDownloadListAdapt.onFunctionListener() {
            @Override
            public void onclick(View view, DownloadMobileCert downloadMobileCert,int type ,int position) {
                // Type 1 asks the user to confirm a download; any other type asks to confirm an
                // update.
                String titleContent;
                if (type==1) titleContent = "确认下载当前设备证书吗？";
                else titleContent = "确认更新当前设备证书吗？";
                hintAlert = new AlertView("提示", titleContent, "取消", null, new String[]{"确定"}, MobileDownloadListActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object certObject, int currentPosition) {
                        // A position of -1 from the dialog ends here with no request.
                        if (currentPosition==-1)return;
                        // Types 1 and 2 both send a download request; other types close the dialog
                        // without one.
                        if (type==1||type==2){
                            int algorithm = -1;
                            // RSA maps to 1, SM2 to 0, and any other name stays -1; equals is
                            // case-sensitive, so "rsa" gives -1.
                            if (downloadMobileCert.getCertAlgm().equals("RSA"))algorithm=1;
                            else if (downloadMobileCert.getCertAlgm().equals("SM2"))algorithm=0;
                            loadingView.show();
                            SEMobileSSLRequestTools.mobileCertDownload(MobileDownloadListActivity.this, downloadMobileCert.getAssociaterId(), algorithm, new SEMobileSSLRequestTools.MobileCertDownloadInterface() {
                                @Override
                                public void getResult(boolean isTrue, String correctResult) {
                                    // Dismissed before the result is checked, so the waiting
                                    // dialog closes on failure as well as on success.
                                    loadingView.dismiss();
                                    if (isTrue){
                                        // position indexes the same list the adapter shows, so a
                                        // successful download for row 2 sets item 2's certid to
                                        // the returned string.
                                        downloadMobileList.get(position).setCertid(correctResult);
                                        sealListAdapt.updateListView(downloadMobileList);
                                        ToastUtil.showCenterToast(MobileDownloadListActivity.this,"此证书下载成功");
                                    }else ToastUtil.showCenterToast(MobileDownloadListActivity.this,correctResult);
                                }
                            });
                        }
                    }
                }).setCancelable(false);
                hintAlert.show();
            }
        });

    }
    /** 界面点击事件 */
    @Override
    public void onClick(View view) {
        // Only back is handled; a tap on continue does nothing on this screen.
        if (view.getId() == R.id.lin_back_seal_list){
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoLayoutConfig.getInstance().setDesignSize(1080, 1920).init(this);
        // Reuses the device seal list layout, so the view ids match those in
        // MobileDeviceSealActivity.
        setContentView(R.layout.azt_activity_mobile_device_list);
        initView();
        initData();
    }
}
