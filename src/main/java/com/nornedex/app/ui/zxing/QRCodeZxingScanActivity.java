/*
 * Runs a live QR scanner and hands each decoded string to RouteHelper.parse, along with the launch
 * source from the intent. When the parse reports a self write-off, the stored gift id, the
 * merchant id and the coordinates go to the server. Success broadcasts a MyPrizeRefreshEvent and
 * closes the screen. A parse failure or a request error re-arms recognition. The camera preview
 * follows onStart and onStop, and any pending request is cancelled in onDestroy.
 */
package com.nornedex.app.ui.zxing;

import android.Manifest;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.WriteOffBean;
import com.nornedex.app.common.RouteHelper;
import com.nornedex.app.databinding.ActivityQrcodeZxingScanBinding;
import com.nornedex.app.event.MyPrizeRefreshEvent;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.utils.PermissionUtils;
import com.nornedex.app.utils.ToastUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class QRCodeZxingScanActivity extends BaseActivity<ActivityQrcodeZxingScanBinding> implements QRCodeView.Delegate {
    public static final int FROM_MINE = 2;
    public static final int FROM_MINE_PRIZE = 3;
    /**
     * Read from the "from" extra, defaulting to 0, and passed unchanged to RouteHelper.parse on
     * every scan.
     */
    private int from;
    private ZXingView mZXingView;
    /**
     * Stays 0 when the intent has no "giftId" extra; it is sent as the write-off id.
     */
    private int giftId;

    /**
     * Kept so onDestroy can cancel an in-flight request; each new write-off overwrites it.
     */
    private Call<CreateModel> writeOffSelfCall;

    @Override
    protected ActivityQrcodeZxingScanBinding createBinding() {
        return ActivityQrcodeZxingScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        if (intent.hasExtra("giftId")) giftId = intent.getIntExtra("giftId", 0);
        super.initViews();
        // The result is asynchronous and only triggers a dialog on denial; onStart still starts
        // the camera either way.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (!granted) {
                        PermissionUtils.showDialogCameraFalse(this);
                    }
                });
        mZXingView = binding.zxingView;
        // Registers this activity for the scan, brightness and camera-error callbacks below.
        mZXingView.setDelegate(this);
        binding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开摄像头开始预览
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        mZXingView.startSpot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mZXingView.startSpot(); // 开始识别
    }


    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the callbacks from calling finish or startSpot on a destroyed activity.
        if (writeOffSelfCall != null) {
            writeOffSelfCall.cancel();
            writeOffSelfCall = null;
        }
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }


    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The argument is a duration in milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Recognition is restarted only in parseFailure and in the write-off error path.
        RouteHelper.parse(this, result, from, new RouteHelper.CallBack() {
            @Override
            public void parseFailure() {
                ToastUtils.show("识别失败，未知的二维码");
                mZXingView.startSpot();
            }

            @Override
            public void writeOffSelf(String merchantUserId, double lat, double lng) {
                WriteOffBean bean=new WriteOffBean();
                bean.setId(giftId);
                bean.setMerchantUserId(merchantUserId);
                bean.setLat(lat);
                bean.setLng(lng);
                // Stored before posting so onDestroy can cancel this request.
                writeOffSelfCall = apiService.offlineWriteOffSelf(bean);
                ApiManager.post(writeOffSelfCall, new LoadingRequestCallBack<CreateModel>(QRCodeZxingScanActivity.this) {
                    @Override
                    public void success(CreateModel createModel) {
                        ToastUtils.show("领取成功");
                        EventBus.getDefault().post(new MyPrizeRefreshEvent());
                        finish();
                    }

                    @Override
                    public void error(String msg) {
                        // Runs the base error handling first, then resumes recognition so the user
                        // can scan again.
                        super.error(msg);
                        // Guards the scanner field before resuming recognition.
                        if (mZXingView != null) {
                            mZXingView.startSpot();
                        }
                    }
                });

            }
        });

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only a toast is shown; the scanner does not retry opening the camera.
        ToastUtils.show("打开相机失败，请检查权限！");
    }
}
