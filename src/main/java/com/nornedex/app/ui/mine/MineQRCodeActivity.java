/*
 * Shows the user's profile card with a QR code and lets the user save or share that card. initData
 * takes the cached user from UserStatus, or fetches it when none is cached, and calls updateView
 * only once a user is known. updateView renders the QR bitmap on an io thread and sets it on the
 * main thread, while the avatar, nickname and intro are filled in at once. Save and share both
 * hide the controls, hand the card layout to ShareDialogUtils, and show the controls again from
 * either callback.
 */
package com.nornedex.app.ui.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.User;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityMineQrcodeBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ShareDialogUtils;
import com.nornedex.app.util.ClickUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Call;

public class MineQRCodeActivity extends BaseActivity<ActivityMineQrcodeBinding> {

    /**
     * Set only when no cached user exists, so onDestroy can cancel the profile request.
     */
    private Call<ObjectModel<User>> call;
    /**
     * Must be non-null before updateView runs, since that method reads the id, avatar, nickname
     * and intro from it.
     */
    private User user;
    @Override
    protected ActivityMineQrcodeBinding createBinding() {
        return ActivityMineQrcodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isFastClick flags returns early, so a quick second tap does not start
                // another save.
                if(ClickUtils.isFastClick()){
                    return;
                }
                // The controls are hidden before the card is handed over, and both the success and
                // failure callbacks restore them, so they come back whichever outcome
                // ShareDialogUtils reports.
                hideSaveAndShareBtn();
                // The false flag selects saving; the share button makes the same call with true.
                ShareDialogUtils.saveAndShareQRCode(MineQRCodeActivity.this, binding.layoutMineQrcode, false, new ShareDialogUtils.ShareCallback() {
                    @Override
                    public void shareSuccess() {
                        showSaveAndShareBtn();
                    }

                    @Override
                    public void shareFailure() {
                        showSaveAndShareBtn();
                    }
                });
            }
        });
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick()){
                    return;
                }
                hideSaveAndShareBtn();
                ShareDialogUtils.saveAndShareQRCode(MineQRCodeActivity.this, binding.layoutMineQrcode, true, new ShareDialogUtils.ShareCallback() {
                    @Override
                    public void shareSuccess() {
                        showSaveAndShareBtn();
                    }

                    @Override
                    public void shareFailure() {
                        showSaveAndShareBtn();
                    }
                });
            }
        });
    }
    private void hideSaveAndShareBtn(){
        // INVISIBLE rather than GONE keeps the space these views take, so the layout does not
        // shift while they are hidden.
        binding.layoutSaveShare.setVisibility(View.INVISIBLE);
        binding.ivBack.setVisibility(View.INVISIBLE);
        // The tip is visible only while the controls are hidden; showSaveAndShareBtn reverses all
        // three views.
        binding.tvTip.setVisibility(View.VISIBLE);
    }
    private void showSaveAndShareBtn(){
        binding.layoutSaveShare.setVisibility(View.VISIBLE);
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.tvTip.setVisibility(View.INVISIBLE);
    }
    @Override
    protected void initData() {
        super.initData();
        user = UserStatus.getUserInfo();
        if (user == null) {
            call = apiService.mineInfo();
            ApiManager.getObject(call, new LoadingRequestCallBack<ObjectModel<User>>(MineQRCodeActivity.this) {
                @Override
                public void success(ObjectModel<User> result) {
                    // A null reply falls back to whatever UserStatus now holds, while a reply with
                    // null data leaves user null.
                    if(result == null){
                        user = UserStatus.getUserInfo();
                    }else {
                        user = result.getData();
                    }
                    // With no user from either source, the screen stays as inflated and updateView
                    // is never called.
                    if(user == null){
                        return;
                    }
                    updateView();
                }
            });
        }else {
            updateView();
        }
    }

    private void updateView(){
        // Encoding runs on Schedulers.io to keep it off the main thread, and observeOn moves the
        // bitmap back to the main thread before it touches a view.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Throwable {
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ml_logo);
                // The code encodes homepageUrl followed by the user id, as a 250-pixel square in
                // black with the app logo in the middle.
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(AppConfig2.homepageUrl + user.getId(), 250, getResources().getColor(R.color.black), logo);
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // If the binding is null when the bitmap arrives, the bitmap is dropped
                        // instead of set.
                        if(binding == null){
                            return;
                        }

                        binding.ivQrCode.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Runs right away, without waiting for the QR bitmap, and passes the_default_avatar as the
        // placeholder.
        ImageLoader.loadImageWithPlaceholder(MineQRCodeActivity.this, binding.ivUserHead, user.getHeadImgUrl(), R.drawable.the_default_avatar);
        // TextUtils.isEmpty is true for null as well as "", so a missing nickname or intro leaves
        // the layout's existing text.
        if (!TextUtils.isEmpty(user.getNickName())) {
            binding.tvUserName.setText(user.getNickName());
        }
        if (!TextUtils.isEmpty(user.getMoments())) {
            binding.tvUserIntro.setText(user.getMoments());
        }
    }
    @Override
    protected void onDestroy() {
        // Cancels the profile request if one was made, before the base class tears down.
        if(call != null){
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }
}
