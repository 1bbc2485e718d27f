/*
 * Shows the user's mobile-device seals whose state is "1" or "2" and lets the user apply for one
 * or change its device, each behind a face liveness check. The list is read from the shared
 * SDKMobileSSLData.mobileSealBeanS and filtered into a local copy. Before the face check starts,
 * the tapped seal is stored on the MobileInfoBean from the intent. A successful check sends a
 * change or apply request, and each successful request removes that seal from the list. Once the
 * list is empty the screen closes: a broadcast in SDK mode (the deviceCertBindingTo extra),
 * otherwise result code 8000 to the caller.
 */
package com.fenmevo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.unitid.liveness.FaceConfig;
import cn.unitid.liveness.FaceSDKManager;
import cn.unitid.liveness.LivenessTypeEnum;

import com.fenmevo.adapter.MobileDeviceSealListAdapt;
import com.fenmevo.bean.MobileInfoBean;
import com.fenmevo.bean.MobileSealBeanS;
import com.fenmevo.data.ReceiverTag;
import com.fenmevo.data.SDKMobileSSLData;
import com.fenmevo.functioninterface.BrushFaceAuthResult;
import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.net.MobileSSLRequestTools;
import com.fenmevo.view.dialog.WaitingDialog;
import com.yqt.autolayout.AutoLayoutActivity;
import com.yqt.autolayout.config.AutoLayoutConfig;

import cert.client.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人移动设备证书申请变更列表
 */
public class MobileDeviceSealActivity extends AutoLayoutActivity implements View.OnClickListener{
    private LinearLayout backLin,continueLin;
    private ListView sealLv;
    /**
     * Request data from the caller; each row click overwrites its mobile seal with the tapped one
     * before the face check.
     */
    private MobileInfoBean infoBean;
    /**
     * mobileSealBeanS is the full shared list; sealBean is the filtered copy that backs the
     * ListView and shrinks as requests succeed.
     */
    private MobileSealBeanS mobileSealBeanS,sealBean;
    private MobileDeviceSealListAdapt sealListAdapt;
    /**
     * True when started with deviceCertBindingTo; it chooses a broadcast over setResult when
     * leaving, and it hides the continue button.
     */
    private boolean isSDK;
    private static Dialog loadingView;

    private void initData() {
        WaitingDialog.createCustomDialog(this, loadingView = new Dialog(this,R.style.loading_dialog));
        infoBean = (MobileInfoBean) getIntent().getSerializableExtra("MobileInfoBean");
        isSDK = getIntent().getBooleanExtra("deviceCertBindingTo",false);
        mobileSealBeanS = SDKMobileSSLData.mobileSealBeanS;
        mobileSealParse();
        if (isSDK)continueLin.setVisibility(View.GONE);
        else continueLin.setVisibility(View.VISIBLE);
    }

    private void initView() {
        backLin = findBaseViewById(R.id.lin_back_seal_list);
        continueLin = findBaseViewById(R.id.lin_device_continue);
        sealLv = findBaseViewById(R.id.lv_device_mobile_list);
        backLin.setOnClickListener(this);
        continueLin.setOnClickListener(this);

    }

    /**
     * 印章列表处理
     */
    public void mobileSealParse(){
        // Built on a new ArrayList, so removals after a successful request leave the shared list
        // in SDKMobileSSLData untouched.
        sealBean = new MobileSealBeanS(new ArrayList<MobileSealBeanS.MobileSealBean>());
        // The loop variable shadows the field, hence this.sealBean on the add line; a seal with
        // state "3", for example, is left out of the list.
        for (MobileSealBeanS.MobileSealBean sealBean:mobileSealBeanS.getMobileSealBeans()){
            if (sealBean.getState().equals("1")||sealBean.getState().equals("2"))
                this.sealBean.getMobileSealBeans().add(sealBean);
        }

        sealListAdapt = new MobileDeviceSealListAdapt(this, sealBean.getMobileSealBeans());
        sealLv.setAdapter(sealListAdapt);

        // Type 2 from the adapter means change device and type 1 means apply; any other type only
        // records the seal on infoBean.
        sealListAdapt.setItemFunctionListener(new MobileDeviceSealListAdapt.onFunctionListener() {
            @Override
            public void onclick(View view, MobileSealBeanS.MobileSealBean sealBeanS, int type) {
                infoBean.setMobileSealBean(sealBeanS);
                if (type==2){
                    //更换设备
                    toFace(true);
                } else if (type==1){
                    //立即申请
                    toFace(false);
                }
            }
        });

    }
    private void toFace(boolean isChange){
        toYZTFace(isChange);
    }
    /**
     * 配置随机活体动作并启动人脸核身页面
     */
    private void toYZTFace(boolean isChange){
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        List<LivenessTypeEnum> livenessList = new ArrayList<>();
        // 随机取 0-9，只有 0-6 对应动作，直到凑满 4 个
        while (livenessList.size() < 4){
            // Repeated draws are not filtered, so the same action can appear more than once, e.g.
            // Eye, HeadUp, Eye, Mouth.
            int random = (int) (Math.random() * 10.0);
            if (random==0) livenessList.add(LivenessTypeEnum.Eye);
            else if (random==1) livenessList.add(LivenessTypeEnum.Mouth);
            else if (random==2) livenessList.add(LivenessTypeEnum.HeadLeft);
            else if (random==3) livenessList.add(LivenessTypeEnum.HeadRight);
            else if (random==4) livenessList.add(LivenessTypeEnum.HeadLeftOrRight);
            else if (random==5) livenessList.add(LivenessTypeEnum.HeadUp);
            else if (random==6) livenessList.add(LivenessTypeEnum.HeadDown);
        }
        // The config is fetched from FaceSDKManager, given these thresholds and written back with
        // setFaceConfig before the face activity starts.
        faceConfig.setLivenessTypeList(livenessList);
        faceConfig.setLivenessRandom(true);
        faceConfig.setBlurnessValue(0.5F);
        faceConfig.setBrightnessValue(40.0F);
        faceConfig.setCropFaceValue(400);
        faceConfig.setHeadPitchValue(10);
        faceConfig.setHeadRollValue(10);
        faceConfig.setHeadYawValue(10);
        faceConfig.setMinFaceSize(200);
        faceConfig.setNotFaceValue(0.6F);
        faceConfig.setOcclusionValue(0.5F);
        faceConfig.setCheckFaceQuality(true);
        faceConfig.setFaceDecodeNumberOfThreads(2);
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
        // isChange is captured by the callback, so the same result handler knows whether to send a
        // change or an apply request.
        startActivity(new Intent(this, FaceYZTauthActivity.class));
        FaceYZTauthActivity.setYZTFaceResult(new BrushFaceAuthResult() {
            @Override
            public void getResult(boolean isSuccess, String faceSucess, String facelivess) {
                // Failure shows the returned message; success goes on to change or apply.
                if (!isSuccess) ToastUtil.showCenterToast(MobileDeviceSealActivity.this,faceSucess);
                else if (isChange) toChange();
                else toApply();
            }
        });
    }
    /**
     * 变更印章设备
     */
    private void toChange(){
        // On success the changed seal leaves the list, the adapter is refreshed and
        // checkSealBeansEmpty may close the screen; on failure the text in correctResult is shown.
        MobileSSLRequestTools.mobileSealChangeDevice(this, infoBean, new MobileSSLRequestTools.MobileSealChangeInterface() {
            @Override
            public void getResult(boolean isTrue, String correctResult) {
                if (isTrue){
                    sealBean.getMobileSealBeans().remove(infoBean.getMobileSealBean());
                    sealListAdapt.updateListView(sealBean.getMobileSealBeans());
                    ToastUtil.showLongCenterToast(MobileDeviceSealActivity.this,"此设备印章变更成功");
                    checkSealBeansEmpty();
                } else ToastUtil.showLongCenterToast(MobileDeviceSealActivity.this,correctResult);
            }
        });
    }
    /**
     * 申请印章设备
     */
    private void toApply(){
        // Algorithm "1" is sent as 1; otherwise "2" maps to 0, "3" to 1 and anything else to -1.
        // Both branches handle the result the same way apart from the success text.
        if (infoBean.getMobileSealBean().getAlgorithm().equals("1")){
            MobileSSLRequestTools.mobileSealApply(this, infoBean, 1, new MobileSSLRequestTools.MobileSealApplyInterface() {
                @Override
                public void getResult(boolean isTrue, String correctResult) {
                    if (isTrue){
                        sealBean.getMobileSealBeans().remove(infoBean.getMobileSealBean());
                        sealListAdapt.updateListView(sealBean.getMobileSealBeans());
                        ToastUtil.showLongCenterToast(MobileDeviceSealActivity.this,"该设备印章申请成功");
                        checkSealBeansEmpty();
                    } else ToastUtil.showCenterToast(MobileDeviceSealActivity.this,correctResult);
                }
            });
        }else {
            int algorithm;
            // For example, a seal with algorithm "3" is sent with 1, the same value the "1" branch
            // passes.
            if (infoBean.getMobileSealBean().getAlgorithm().equals("2"))algorithm=0;
            else if (infoBean.getMobileSealBean().getAlgorithm().equals("3"))algorithm=1;
            else algorithm=-1;
            MobileSSLRequestTools.mobileSealApply(this, infoBean, algorithm, new MobileSSLRequestTools.MobileSealApplyInterface() {
                @Override
                public void getResult(boolean isTrue, String correctResult) {
                    if (isTrue){
                        sealBean.getMobileSealBeans().remove(infoBean.getMobileSealBean());
                        sealListAdapt.updateListView(sealBean.getMobileSealBeans());
                        ToastUtil.showLongCenterToast(MobileDeviceSealActivity.this,"此设备印章申请成功");
                        checkSealBeansEmpty();
                    } else ToastUtil.showCenterToast(MobileDeviceSealActivity.this,correctResult);
                }
            });
        }
    }
    /**
     * 若剩余证书列表为空则结束页面
     */
    private void checkSealBeansEmpty(){
        // Runs after each successful request; while any seal remains, the screen stays open.
        if (sealBean.getMobileSealBeans().size()==0){
            if (isSDK){
                Intent intent = new Intent();
                // In SDK mode the result goes out as a broadcast whose action comes from
                // ReceiverTag, with function tag 10 and resultBool true, instead of an activity
                // result.
                intent.setAction(ReceiverTag.getFunctionSendInterface(this));
                intent.putExtra("azt_viewer_function_tag",10);
                intent.putExtra("resultBool", true);
                intent.putExtra("resultSuccess", "");
                intent.putExtra("resultErro", "");
                sendBroadcast(intent);
                finish();
            }else {
                Intent intent = new Intent();
                intent.putExtra("MobileDeviceSealFlag",true);
                // Result code 8000 carries MobileDeviceSealFlag true once every listed seal has
                // been handled.
                setResult(8000,intent);
                finish();
            }
        }
    }
    /** 界面点击事件 */
    @Override
    public void onClick(View view) {
        // Back in SDK mode sends the same success broadcast as an emptied list; outside SDK mode
        // it returns 8000 with the flag false.
        if (view.getId() == R.id.lin_back_seal_list){
            if (isSDK){
                Intent intent = new Intent();
                intent.setAction(ReceiverTag.getFunctionSendInterface(this));
                intent.putExtra("azt_viewer_function_tag",10);
                intent.putExtra("resultBool", true);
                intent.putExtra("resultSuccess", "");
                intent.putExtra("resultErro", "");
                sendBroadcast(intent);
                finish();
            }else {
                Intent intent = new Intent();
                intent.putExtra("MobileDeviceSealFlag",false);
                setResult(8000,intent);
                finish();
            }
        }else if (view.getId() == R.id.lin_device_continue){
            // Continue is only visible outside SDK mode and returns 8000 with the flag true,
            // whatever seals remain.
            Intent intent = new Intent();
            intent.putExtra("MobileDeviceSealFlag",true);
            setResult(8000,intent);
            finish();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a 1080x1920 design size for AutoLayout scaling before the layout is inflated.
        AutoLayoutConfig.getInstance().setDesignSize(1080, 1920).init(this);
        setContentView(R.layout.azt_activity_mobile_device_list);
        // initView must run first: initData fills the ListView and toggles continueLin, and both
        // would still be null otherwise.
        initView();
        initData();
    }
}
