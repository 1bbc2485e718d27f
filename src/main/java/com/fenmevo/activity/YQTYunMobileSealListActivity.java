/*
 * Shows one merged list of seals the user can pick for signing and of cloud seals that still need
 * an application or a device change, and returns a pick to the caller. onCreate looks up the views
 * first. initData then reads the shared lists in SDKMobileSSLData and the MobileInfoBean from the
 * intent, and mobileSealParse merges them into yqtMobileSealBeans for the adapter. Tapping a type
 * 1 row stores the chosen seal in SDKMobileSSLData and finishes with flag true. Tapping a type 2
 * row runs toFace, then toApply or toChange, and on success refreshSealList reloads the seals and
 * merges them again. Every exit sets result 8003 with MobileSealBeanFlag.
 */
package com.fenmevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenmevo.adapter.YQTMobileSealListAdapt;
import com.fenmevo.bean.MobileInfoBean;
import com.fenmevo.bean.MobileSealBeanS;
import com.fenmevo.bean.MobileSealSignBean;
import com.fenmevo.bean.YqtMobileSealBean;
import com.fenmevo.data.SDKMobileSSLData;
import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.ToastUtils;
import com.fenmevo.tool.net.FaceSSLRequestTools;
import com.fenmevo.tool.net.MobileSSLRequestTools;
import com.yqt.autolayout.AutoLayoutActivity;
import com.yqt.autolayout.config.AutoLayoutConfig;

import cert.client.EmptyChecker;
import cert.client.CertPrefs;
import cert.client.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YQTYunMobileSealListActivity extends AutoLayoutActivity{
    /**
     * Sign-capable seals; starts as the shared SDKMobileSSLData list and is replaced whole by
     * refreshSealList.
     */
    private List<MobileSealSignBean> sealImgBeans;
    /**
     * Same object as SDKMobileSSLData.yqtMobileSealBeans, so the removals after a successful apply
     * or change also edit that shared list.
     */
    private List<MobileSealBeanS.MobileSealBean> mobileBeans;
    /**
     * Rows shown by adapt; cleared and rebuilt in place by each mobileSealParse call.
     */
    private List<YqtMobileSealBean> yqtMobileSealBeans;
    private YQTMobileSealListAdapt adapt;
    private LinearLayout backLin;
    private ListView sealListLv;
    /**
     * Supplies the user id for key lookups and, once a type 2 row is tapped, carries the seal
     * being applied for or moved.
     */
    private MobileInfoBean mobileInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout is designed for a 1080x1920 screen
        AutoLayoutConfig.getInstance().setDesignSize(1080, 1920).init(this);
        setContentView(R.layout.azt_activity_yqt_mobile_device_list);

        // initView must run first: initData attaches the adapter to sealListLv, which stays null
        // until initView looks it up.
        initView();
        initData();
    }

    private void initData(){
        sealImgBeans = SDKMobileSSLData.mobileSealSignBeans;
        mobileBeans = SDKMobileSSLData.yqtMobileSealBeans;
        // Must be read before mobileSealParse, which needs its user id for state 3 seals.
        mobileInfoBean = (MobileInfoBean) getIntent().getSerializableExtra("mobileInfoBean");

        yqtMobileSealBeans = new ArrayList<>();
        // The adapter gets the same list object that mobileSealParse fills, so the parse below is
        // what the first render shows.
        adapt = new YQTMobileSealListAdapt(YQTYunMobileSealListActivity.this,yqtMobileSealBeans);
        sealListLv.setAdapter(adapt);
        mobileSealParse();

        adapt.setOnSealFunctionClick(new YQTMobileSealListAdapt.OnSealFunctionClick() {
            @Override
            public void click(int index) {
                // The index is taken into yqtMobileSealBeans, which holds the adapter's rows in
                // the same order.
                if (yqtMobileSealBeans.get(index).getType() == 1){
                    SDKMobileSSLData.chooseMobileSealSignBean = yqtMobileSealBeans.get(index).getSealSignBean();
                    Intent intent = new Intent();
                    intent.putExtra("MobileSealBeanFlag",true);
                    // Flag true tells the caller that chooseMobileSealSignBean now holds the pick.
                    setResult(8003,intent);
                    finish();
                }else {
                    mobileInfoBean.setMobileSealBean(yqtMobileSealBeans.get(index).getMobileSealBean());
                    // States 1 and 3 lead to an application and state 2 to a device change;
                    // mobileSealParse lists type 2 rows only in those three states, so every type
                    // 2 tap reaches one of the two.
                    if (yqtMobileSealBeans.get(index).getMobileSealBean().getState().equals("1") || yqtMobileSealBeans.get(index).getMobileSealBean().getState().equals("3")){
                        toFace(true);
                    }else if (yqtMobileSealBeans.get(index).getMobileSealBean().getState().equals("2")){
                        toFace(false);
                    }
                }
            }
        });
    }

    private void initView(){
        backLin = (LinearLayout) findBaseViewById(R.id.lin_back_seal_list);
        sealListLv = (ListView) findBaseViewById(R.id.lv_device_mobile_list);

        backLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Same result code as a pick, with flag false meaning nothing was chosen.
                intent.putExtra("MobileSealBeanFlag",false);
                setResult(8003,intent);
                finish();
            }
        });
    }

    /**
     * Fetches the sign seal list again after an apply or change. On success it replaces
     * sealImgBeans and merges again; on failure the returned text is toasted and the old rows
     * stay.
     */
    private void refreshSealList(){
        MobileSSLRequestTools.getSignSealList(YQTYunMobileSealListActivity.this, mobileInfoBean, new MobileSSLRequestTools.GetSealSignListInterface() {
            @Override
            public void getResult(boolean result, String resultStr, List<MobileSealSignBean> mobileSealSignBeans) {
                if (result){
                    sealImgBeans = mobileSealSignBeans;
                    mobileSealParse();
                }else {
                    ToastUtils.showToast(YQTYunMobileSealListActivity.this,resultStr);
                }
            }
        });
    }

    /**
     * Rebuilds the rows in two passes: first each sign seal with user cert type "2" becomes a type
     * 1 row, then cloud seals become type 2 rows. Cloud seals with an empty name are skipped,
     * states 1 and 2 are always listed, state 3 is listed only under the key check below, and any
     * other state is dropped.
     */
    public void mobileSealParse(){
        yqtMobileSealBeans.clear();
        if (sealImgBeans!=null){
            for (MobileSealSignBean sealSignBean:sealImgBeans) {
                if (sealSignBean.getUserCertType().equals("2")){
                    YqtMobileSealBean yqtMobileSealBean = new YqtMobileSealBean();
                    yqtMobileSealBean.setType(1);
                    yqtMobileSealBean.setSealSignBean(sealSignBean);

                    yqtMobileSealBeans.add(yqtMobileSealBean);
                }
            }
        }
        if (mobileBeans!=null){
            for (MobileSealBeanS.MobileSealBean mobileSealBean : mobileBeans) {
                if (EmptyChecker.anyEmpty(mobileSealBean.getSealName())){
                    continue;
                }
                if (mobileSealBean.getState().equals("1")||mobileSealBean.getState().equals("2")){
                    YqtMobileSealBean yqtMobileSealBean = new YqtMobileSealBean();
                    yqtMobileSealBean.setType(2);
                    yqtMobileSealBean.setMobileSealBean(mobileSealBean);

                    yqtMobileSealBeans.add(yqtMobileSealBean);
                }else if (mobileSealBean.getState().equals("3")){
                    // The lookup key is the user id and the apply id, each trimmed, joined with no
                    // separator: user id "u1 " and apply id " a7" give "u1a7".
                    String privatekeyJudge = CertPrefs.getFirstPrivateKey(this, mobileInfoBean.getUserId().trim() + mobileSealBean.getApplyId().trim());
                    // Only when getFirstPrivateKey returns an empty string is the state 3 seal
                    // offered as a type 2 row.
                    if (privatekeyJudge.equals("")){
                        YqtMobileSealBean yqtMobileSealBean = new YqtMobileSealBean();
                        yqtMobileSealBean.setType(2);
                        yqtMobileSealBean.setMobileSealBean(mobileSealBean);

                        yqtMobileSealBeans.add(yqtMobileSealBean);
                        // Drop the signing seal entry that belongs to the same application
                        Iterator<YqtMobileSealBean> iterator = yqtMobileSealBeans.iterator();
                        while (iterator.hasNext()) {
                            YqtMobileSealBean listedSealBean = iterator.next();
                            if (listedSealBean.getSealSignBean() != null && listedSealBean.getSealSignBean().getApplyId().equals(mobileSealBean.getApplyId().trim())){
                                iterator.remove();
                            }
                        }
                    }
                }else {
                    continue;
                }
            }
        }
        // Runs after every pass, so the adapter also gets the list when both sources are null and
        // it is empty.
        adapt.updateListView(yqtMobileSealBeans);
    }

    /**
     * Asks which face channel is configured and runs the face check only for "faceID" or
     * "faceID_passive". A passed check leads to toApply when the flag is true and to toChange
     * otherwise. Each failure only shows a toast, with the code "999" replaced by a fixed message
     * instead of the raw text.
     */
    private void toFace(final boolean toApplyOrToChange){
        FaceSSLRequestTools.getChannelName(YQTYunMobileSealListActivity.this, mobileInfoBean, new FaceSSLRequestTools.ChannelNameInterface() {
            @Override
            public void getResult(boolean resultRet, String resultInfo, String channelName) {
                if (resultRet){
                    if (channelName.equals("faceID")||channelName.equals("faceID_passive")){
                        FaceSSLRequestTools.faceAddToAuth(YQTYunMobileSealListActivity.this, mobileInfoBean, new FaceSSLRequestTools.FaceAddInterface() {
                            @Override
                            public void getResult(boolean result, String resultStr, String faceData) {
                                if (result){
                                    if (toApplyOrToChange){
                                        toApply();
                                    }else {
                                        toChange();
                                    }
                                }else {
                                    if (resultStr.equals("999")){
                                        ToastUtil.showCenterToast(YQTYunMobileSealListActivity.this, "账号已过期");
                                    }else {
                                        ToastUtil.showCenterToast(YQTYunMobileSealListActivity.this, resultStr);
                                    }
                                }
                            }
                        });
                    }else {
                        // Any other channel name stops here with a fixed message.
                        ToastUtil.showCenterToast(YQTYunMobileSealListActivity.this, "刷脸通道配置异常");
                    }
                }else {
                    if (resultInfo.equals("999")){
                        ToastUtil.showCenterToast(YQTYunMobileSealListActivity.this, "账号已过期");
                    }else {
                        ToastUtil.showCenterToast(YQTYunMobileSealListActivity.this, resultInfo);
                    }
                }
            }
        });
    }

    /**
     * Requests a new seal for the seal held in mobileInfoBean. Algorithm "1" sends 1; otherwise
     * "2" sends 0, "3" sends 1, and any other value leaves SM_Status at -1, which is sent as is.
     * Both branches handle the reply the same way.
     */
    private void toApply(){
        if (mobileInfoBean.getMobileSealBean().getAlgorithm().equals("1")){
            MobileSSLRequestTools.mobileSealApply(YQTYunMobileSealListActivity.this, mobileInfoBean, 1, new MobileSSLRequestTools.MobileSealApplyInterface() {
                @Override
                public void getResult(boolean result, String resultStr) {
                    if (result){
                        // Dropping the seal from the shared list before refreshing keeps
                        // mobileSealParse from listing it again as pending.
                        mobileBeans.remove(mobileInfoBean.getMobileSealBean());
                        refreshSealList();
                    }else {
                        if (resultStr.equals("999")){
                            ToastUtil.showCenterToast(YQTYunMobileSealListActivity.this, "账号已过期");
                        }else {
                            ToastUtil.showCenterToast(YQTYunMobileSealListActivity.this, resultStr);
                        }
                    }
                }
            });
        }else {
            int SM_Status = -1;
            if (mobileInfoBean.getMobileSealBean().getAlgorithm().equals("2")){
                SM_Status = 0;
            }else if (mobileInfoBean.getMobileSealBean().getAlgorithm().equals("3")){
                SM_Status = 1;
            }

            MobileSSLRequestTools.mobileSealApply(YQTYunMobileSealListActivity.this, mobileInfoBean, SM_Status, new MobileSSLRequestTools.MobileSealApplyInterface() {
                @Override
                public void getResult(boolean result, String resultStr) {
                    if (result){
                        mobileBeans.remove(mobileInfoBean.getMobileSealBean());
                        refreshSealList();
                    }else {
                        if (resultStr.equals("999")){
                            ToastUtil.showCenterToast(YQTYunMobileSealListActivity.this, "账号已过期");
                        }else {
                            ToastUtil.showCenterToast(YQTYunMobileSealListActivity.this, resultStr);
                        }
                    }
                }
            });
        }
    }

    /**
     * Moves the seal held in mobileInfoBean to this device after a passed face check, handling
     * success and failure the same way as toApply.
     */
    private void toChange(){
        MobileSSLRequestTools.mobileSealChangeDevice(YQTYunMobileSealListActivity.this, mobileInfoBean, new MobileSSLRequestTools.MobileSealChangeInterface() {
            @Override
            public void getResult(boolean result, String resultStr) {
                if (result){
                    mobileBeans.remove(mobileInfoBean.getMobileSealBean());
                    refreshSealList();
                }else {
                    if (resultStr.equals("999")){
                        ToastUtil.showCenterToast(YQTYunMobileSealListActivity.this, "账号已过期");
                    }else {
                        ToastUtil.showCenterToast(YQTYunMobileSealListActivity.this, resultStr);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back returns the same result as the on-screen back button, and returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent();
            intent.putExtra("MobileSealBeanFlag",false);
            setResult(8003,intent);
            finish();
            return true;
        }

        // Other keys return false without reaching the superclass handler.
        return false;
    }
}
