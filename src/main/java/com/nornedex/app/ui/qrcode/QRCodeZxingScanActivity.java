/*
 * Runs a ZXing camera scanner screen whose lifecycle callbacks drive the camera. onStart opens the
 * camera and begins spotting with the scan frame, onRestart and onResume restart spotting, and
 * onStop closes the camera. The camera permission is requested through RxPermissions in initViews,
 * but the view is set up without waiting for the answer. Each decoded result vibrates the device
 * before it is routed, and a code the router cannot handle shows a toast and resumes spotting.
 */
package com.nornedex.app.ui.qrcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.nornedex.app.common.RouteHelper;
import com.nornedex.app.databinding.ActivityQrcodeZxingScanBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.ToastUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * Camera scanner that passes every decoded text to RouteHelper, together with the caller's
 * "from" value.
 */
public class QRCodeZxingScanActivity extends BaseActivity<ActivityQrcodeZxingScanBinding> implements QRCodeView.Delegate {

    /**
     * Read from the "from" extra, defaulting to 0, and forwarded unchanged to RouteHelper.parse
     * for every scan.
     */
    private int from;

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, QRCodeZxingScanActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    private ZXingView scanView;
    public final static int MODE_TWO = 2;
    public final static int MODE_THREE = 3;

    @Override
    protected void initViews() {
        from = getIntent().getIntExtra("from", 0);
        super.initViews();
        // The result arrives asynchronously while the lines below continue. A denial only shows
        // PermissionUtils' camera tip and does not close the screen.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(mPermissionGrant -> {
            handlePermissionResult(mPermissionGrant);
        });
        scanView = binding.zxingView;
        scanView.setDelegate(this);
        binding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected ActivityQrcodeZxingScanBinding createBinding() {
        return ActivityQrcodeZxingScanBinding.inflate(getLayoutInflater());
    }

    /**
     * The throws clause fits the RxJava 3 Consumer that the subscribe lambda implements, whose
     * accept may throw Throwable.
     */
    private void handlePermissionResult(Boolean mPermissionGrant) throws Throwable {
        if (!mPermissionGrant) {
            PermissionUtils.showCameraTip(this);
        }
    }

    @Override
    protected void onDestroy() {
        // scanView is assigned in initViews, so this relies on initViews having run.
        scanView.onDestroy();
        super.onDestroy();
    }

    /**
     * 执行生命周期
     */

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to the screen, Android calls onRestart, then onStart, then onResume, so
        // spotting is started again by each of the three.
        scanView.startSpot();
    }
    @Override
    protected void onResume() {
        super.onResume();
        scanView.startSpot();
    }
    @Override
    protected void onStart() {
        super.onStart();
        scanView.startCamera();
        scanView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // stopCamera() runs before super.onStop(), mirroring the startCamera() and
        // startSpotAndShowRect() calls that follow super.onStart().
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The vibration confirms the decode before routing, even for codes that later fail to
        // parse.
        vibrate2();
        RouteHelper.parse(this, result, from, new RouteHelper.CallBack() {
            @Override
            public void parseFailure() {
                ToastUtil.showToastOnMain("识别失败，未知的二维码");
                // Only an unrecognised code calls startSpot() again. A recognised link leaves the scanner
                // as the handler left it.
                scanView.startSpot();
            }

            @Override
            public void writeOffSelf(String address, double latitude, double longitude) {
            }
        });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.showToastOnMain("打开相机失败，请检查权限！");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

}
