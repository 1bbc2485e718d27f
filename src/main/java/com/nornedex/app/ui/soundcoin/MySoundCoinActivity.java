/*
 * Runs the sound-coin wallet screen: balances, recharge products, order creation and payment
 * hand-off. initData() loads the product list and the balance from mineInfo. A recharge pick in
 * SoundCoinRecharge popup creates an order, which PayManager sends to Alipay or WeChat Pay. The
 * payment outcome comes back as a ListItem event to onPayStatusEvent, which shows a result popup
 * whose finish action refreshes the balance. Opening through startWithPayOpen() sets openPay,
 * which opens the store as soon as products load and closes the screen when the user cancels or
 * finishes. Each request's Call is kept in a field so onDestroy() can cancel it.
 */
package com.nornedex.app.ui.soundcoin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.OrderInfo;
import com.nornedex.app.bean.ProductAllBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.UserUpdateRequest;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityMySoundCoinBinding;
import com.nornedex.app.event.ListItem;
import com.nornedex.app.pay.order.PayManager;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.popup.MySoundCoinPayPopup;
import com.nornedex.app.widget.popup.SoundCoinRechargePopup;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MySoundCoinActivity extends BaseActivity<ActivityMySoundCoinBinding> {
    private Call<ObjectModel<User>> userInfoCall;
    private Call<ObjectModel<OrderInfo>> orderCall;
    private Call<BaseModel> avatarUpdateCall;
    /**
     * Default avatar value that updateAvatar() posts unchanged when it is not an existing local
     * file.
     */
    private String avatarUrl = "https://media.example/defAvatar/m1@3x.png";
    /**
     * Read from the "openPay" extra in initViews(). It is true only when the screen was opened
     * with startWithPayOpen().
     */
    private boolean openPay = false;
    private Call<ArrayModel<ProductAllBean>> productsCall;
    /**
     * Stays null until loadProducts() succeeds with a non-empty list. Both recharge entry points
     * do nothing until then.
     */
    List<ProductAllBean> products;
    MySoundCoinPayPopup payPopup;
    /**
     * The channel display name chosen in the recharge popup on the latest confirm.
     */
    private String paymentChannel;

    @Override
    protected ActivityMySoundCoinBinding createBinding() {
        return ActivityMySoundCoinBinding.inflate(getLayoutInflater());
    }

    /**
     * onRepay reopens the store popup. onFinish reloads the balance and, in openPay mode, closes
     * the screen.
     */
    private void showPayPopup(boolean isSuccess, String rechargeNum) {
        payPopup = (MySoundCoinPayPopup) MySoundCoinPayPopup.showPopup(this, null);
        payPopup.updateResult(isSuccess, rechargeNum);
        payPopup.setOnClickEventListener(new MySoundCoinPayPopup.PayActionListener() {
            @Override
            public void onRepay() {
                showRechargePopup();
            }

            @Override
            public void onFinish() {
                refreshBalance();
                if (openPay) {
                    finish();
                }
            }
        });
    }

    private void startAlipayPay(OrderInfo orderBean) {
        PayManager.getInstance(this).payWithAlipay(orderBean);
    }

    private void startWechatPay(OrderInfo orderBean) {
        PayManager.getInstance(this).payWithWxpay(orderBean);
    }

    /**
     * When avatarUrl names an existing file, an OSS object key is created under "work" for the
     * current user and placed in the request. The file is uploaded, and the avatar update is
     * posted only after the upload succeeds. A failed upload shows a toast and posts nothing.
     * Otherwise avatarUrl itself is posted right away.
     */
    private void updateAvatar() {
        UserUpdateRequest data = new UserUpdateRequest();
        avatarUpdateCall = apiService.userAvatarUpdate(data);
        if (!"http".equals(avatarUrl) && FileUtils.isFileExists(avatarUrl)) {
            String url = AliyunOSS.INS.createObject(TextHelper.getFileName(avatarUrl), "work", UserSession.getUserId());
            data.setAvatar(url);
            AliyunOSS.UploadListener listener = new AliyunOSS.UploadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(PutObjectResult result) {
                    ApiManager.post(avatarUpdateCall, new NormalRequestCallBack<BaseModel>() {
                        @Override
                        public void success(BaseModel o) {
                        }
                    });
                }

                @Override
                public void onFail(ClientException clientException, ServiceException serviceException) {
                    ToastUtil.showLongToast("上传失败，请稍后重试");
                }
            };
            AliyunOSS.INS.upload(avatarUrl, url, listener);
        } else {
            data.setAvatar(avatarUrl);
            ApiManager.post(avatarUpdateCall, new NormalRequestCallBack<BaseModel>() {
                @Override
                public void success(BaseModel o) {
                }
            });
        }

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MySoundCoinActivity.class);
        context.startActivity(intent);
    }

    public static void startWithPayOpen(Context context) {
        Intent intent = new Intent(context, MySoundCoinActivity.class);
        intent.putExtra("openPay", true);
        context.startActivity(intent);
    }

    private void loadProducts() {
        // Requests the product list with argument 1, and keeps the Call for cancellation in
        // onDestroy().
        productsCall = apiService.mediaRoomInAppProductAll(1);
        ApiManager.getArray(productsCall, new NormalRequestCallBack<ArrayModel<ProductAllBean>>() {
            @Override
            public void success(ArrayModel<ProductAllBean> model) {
                // Replies that arrive while binding is null are dropped.
                if (binding == null) return;
                // An empty or missing list leaves products unchanged, so in openPay mode the store
                // never opens automatically.
                if (model != null && !model.isEmpty()) {
                    products = model.getData();
                    // 自动弹出商店弹窗
                    if (openPay) {
                        showRechargePopup();
                    }
                }
            }
        });
    }

    /**
     * type is the channel from the popup: 0 starts Alipay and 1 starts WeChat Pay. Any other value
     * creates the order but starts no payment. productId is wrapped in an OrderInfo as its id.
     */
    private void requestRecharge(int type, int productId) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setId(productId);
        orderCall = apiService.soundCoinRecharge(orderInfo);
        ApiManager.getObject(orderCall, new NormalRequestCallBack<ObjectModel<OrderInfo>>() {
            @Override
            public void success(ObjectModel<OrderInfo> model) {
                if (binding == null) return;
                if (model != null && !model.isEmpty()) {
                    if (type == 0) startAlipayPay(model.getData());
                    else if (type == 1) startWechatPay(model.getData());
                }
            }

            @Override
            public void error(String message) {
                if (binding == null) return;
                // The server's error message is shown as a long toast.
                ToastUtil.showLongToast(message);
            }
        });
    }

    /**
     * Passes the current total shown in tvCoin to the popup. Cancelling in openPay mode closes the
     * screen, because the user arrived only to pay.
     */
    private void showRechargePopup() {
        if (products != null && products.size() > 0) {
            SoundCoinRechargePopup.show(this, products, binding.tvCoin.getText().toString().trim(), new SoundCoinRechargePopup.RechargeCallback() {
                @Override
                public void onConfirm(int channel, int productId, String channelName) {
                    paymentChannel = channelName;
                    requestRecharge(channel, productId);
                }

                @Override
                public void onCancel() {
                    if (openPay) {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        openPay = getIntent().getBooleanExtra("openPay", false);
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button, 3: right text
                if (action == 2) {
                    onBackPressed();
                } else if (action == 3) {
                    SoundCoinRecordActivity.start(MySoundCoinActivity.this);
                }
            }
        });
        binding.tvRechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same popup and callbacks as showRechargePopup(), triggered by the recharge
                // button.
                if (products != null && products.size() > 0) {
                    SoundCoinRechargePopup.show(MySoundCoinActivity.this, products, binding.tvCoin.getText().toString().trim(), new SoundCoinRechargePopup.RechargeCallback() {
                        @Override
                        public void onConfirm(int channel, int productId, String channelName) {
                            paymentChannel = channelName;
                            requestRecharge(channel, productId);
                        }

                        @Override
                        public void onCancel() {
                            if (openPay) {
                                finish();
                            }
                        }
                    });
                }
            }
        });
        // Placeholder shown until refreshBalance() fills in the real paid balance.
        binding.tvRechargeNum.setText("0000");
    }

    @Override
    protected void initData() {
        super.initData();
        // Products and balance are requested independently. Either may finish first.
        loadProducts();
        refreshBalance();

    }

    @Override
    protected void onDestroy() {
        // Cancels every pending request and nulls its field, so no callback acts on a destroyed
        // screen.
        if (avatarUpdateCall != null) {
            avatarUpdateCall.cancel();
            avatarUpdateCall = null;
        }
        if (productsCall != null) {
            productsCall.cancel();
            productsCall = null;
        }
        if (userInfoCall != null) {
            userInfoCall.cancel();
            userInfoCall = null;
        }
        if (orderCall != null) {
            orderCall.cancel();
            orderCall = null;
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayStatusEvent(ListItem mListItem) {
        // count 1 means the payment succeeded, and title carries the recharged amount shown in the
        // popup. count 2 means it failed, shown with "0". Other counts show nothing.
        if (mListItem == null) return;
        if (mListItem.getCount() == 1) {
            showPayPopup(true, mListItem.getTitle());
        } else if (mListItem.getCount() == 2) {
            showPayPopup(false, "0");
        } else {
            mListItem.getCount();
        }
    }

    /**
     * tvRechargeNum shows the paid balance, tvGive shows the gifted balance, and tvCoin shows the
     * two added together. The recharge popup reads tvCoin back as text. Errors leave the previous
     * values on screen.
     */
    public void refreshBalance() {
        userInfoCall = apiService.mineInfo();
        ApiManager.getObject(userInfoCall, new RequestCallBack<ObjectModel<User>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void success(ObjectModel<User> model) {
                if (model != null && model.getData() != null) {
                    binding.tvRechargeNum.setText(String.valueOf(model.getData().getSoundCoinBalance()));
                    binding.tvGive.setText(String.valueOf(model.getData().getGiveSoundCoinBalance()));
                    binding.tvCoin.setText(String.valueOf(model.getData().getSoundCoinBalance() + model.getData().getGiveSoundCoinBalance()));
                }
            }

            @Override
            public void error(String message) {
            }
        });
    }

}
