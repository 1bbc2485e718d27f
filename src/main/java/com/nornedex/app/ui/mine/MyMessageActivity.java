/*
 * Shows the signed-in user's profile page. It loads the profile from the server, merges selected
 * fields into the session user, and renders the avatar, name, blurred background, masked phone,
 * certification state, signature and badges for linked WeChat (type 2), QQ (type 3) and Alipay
 * (type 5) accounts. The binds list loaded there drives both the badges and whether tapping a row
 * starts linking or asks to unlink; after the server accepts a link or unlink, the list is patched
 * locally. Changing the background goes through a popup grid, an optional upload of a picked image
 * and then saveBackground, with headBackground holding the value being saved. The needRefresh flag
 * is set before opening the editing screen, and it makes onResume reload the profile.
 */
package com.nornedex.app.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.BindBean;
import com.nornedex.app.bean.ThirdUser;
import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityMyMessageBinding;
import com.nornedex.app.event.EmptyHolder;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.adapter.SelectBackgroundAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.torrilor.roundview.RoundTextView;
import com.jpay.alipay.AuthResult;
import com.jpay.alipay.Reg;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MyMessageActivity extends BaseActivity<ActivityMyMessageBinding> {
    /**
     * Profile last returned by mineInfo. It stays null until the first successful load, so the
     * phone row click checks for null before reading certification.
     */
    private User user;

    // 解除第三方绑定的请求
    Call<BaseModel> thirdBindCall;


    /**
     * Launches this screen with no extras, so everything shown is fetched in initViews rather than
     * passed in.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyMessageActivity.class);
        context.startActivity(starter);
    }


    /**
     * Linked third-party accounts as the server last reported them, then patched locally by
     * bindThirdAccount and UnbindCallBack. It is null until a profile load sets it, and
     * hasBindType treats null as nothing linked.
     */
    List<BindBean> binds;



    public User getUserInfo() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Kept so onDestroy can cancel a profile request still in flight.
     */
    private Call<ObjectModel<User>> call;
    /**
     * Each call replaces this field, so onDestroy cancels only the latest request.
     */
    public void loadUserInfo(){
        call = apiService.mineInfo();
        ApiManager.getObject(call, new RequestCallBack<ObjectModel<User>>() {
            @Override
            public void success(ObjectModel<User> userObjectModel) {
                // Any exception while applying the response is logged and only clears needRefresh,
                // which can leave the screen partly updated.
                try {
                    if(userObjectModel!=null){
                        if(userObjectModel.getData()!=null){
                            User currentUser = UserSession.getCurrentUser();
                            // With no stored session user, a fresh one marked with role is built,
                            // so the merge below always has a target.
                            if(currentUser==null){
                                currentUser = new User();
                                currentUser.setWithRole(true);
                            }
                            // An id of 0 counts as unset and is filled from the server; an
                            // existing nonzero id is kept even if the server returns another.
                            if(currentUser.getId()==0){
                                currentUser.setId(userObjectModel.getData().getId());
                            }

                            // Storing the server profile and setting userLoaded here unlocks the
                            // link and unlink rows.
                            setUser(userObjectModel.getData());
                            userLoaded = true;
                            // Only these seven fields are copied onto the session user; its other
                            // fields, such as an id that was already set, stay as stored.
                            currentUser.setHeadImgUrl(userObjectModel.getData().getHeadImgUrl());
                            currentUser.setMoments(userObjectModel.getData().getMoments());
                            currentUser.setNickName(userObjectModel.getData().getNickName());
                            currentUser.setIntroduction(userObjectModel.getData().getIntroduction());
                            currentUser.setGender(userObjectModel.getData().getGender());
                            currentUser.setBirthday(userObjectModel.getData().getBirthday());
                            currentUser.setHeadBackground(userObjectModel.getData().getHeadBackground());
                            UserSession.saveUser(currentUser);

                            binds = userObjectModel.getData().getBinds();

                            // The views read UserSession again after saveUser, so they show the
                            // merged session user rather than the raw response.
                            ImageLoader.loadAvatar(getActivity(),binding.imgHead,UserSession.getCurrentUser().getHeadImgUrl());
                            binding.nameText.setText(UserSession.getCurrentUser().getNickName());
                            headBackground = UserSession.getCurrentUser().getHeadBackground();
                            ImageLoader.loadBlurred(getActivity(),binding.imgBackground,headBackground);
                            // Badge visibility follows binds: for example, binds holding types 2
                            // and 5 shows the WeChat and Alipay badges and hides QQ.
                            binding.qqBindText.setVisibility(hasBindType(3)?View.VISIBLE:View.GONE);
                            binding.wxBindText.setVisibility(hasBindType(2)?View.VISIBLE:View.GONE);
                            binding.alipayBindText.setVisibility(hasBindType(5)?View.VISIBLE:View.GONE);


                            // Only a certified value of exactly 1 shows the verified label; any
                            // other value blanks it.
                            if (userObjectModel.getData().getCertified()==1){
                                binding.idStateText.setText("已认证");
                            }else {
                                binding.idStateText.setText("");
                            }
                            binding.phoneValueText.setText(TextHelper.maskPhone(userObjectModel.getData().getPhone()));
                            // This listener is set again on every load. It allows a phone number
                            // change only when the latest profile is ID card certified; otherwise
                            // it shows a notice.
                            binding.phoneLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickUtils.isFastClick()){
                                        return;
                                    }
                                    if(getUserInfo()!=null&&getUserInfo().isIDCardCertified()){
                                        Intent intent = new Intent(getActivity(),ModificationNumberActivity.class);
                                        startActivity(intent);
                                    }else {
                                        MessageDialog.show((AppCompatActivity)getActivity(),"提示","未进行身份认证，不能修改手机号", "我已知晓");

                                    }

                                }
                            });
                            // A null introduction leaves the previous signature text in place,
                            // while an empty one shows the placeholder text.
                            if (UserSession.getCurrentUser().getIntroduction()!=null) {
                                binding.signText.setText("签名：" + ((UserSession.getCurrentUser().getIntroduction().equals("") ||
                                        UserSession.getCurrentUser().getIntroduction() == null) ? "用户很懒，什么也没有留下" : UserSession.getCurrentUser().getIntroduction()));
                            }
                            // The EmptyHolder event is posted only for loads triggered after the
                            // edit screen. The flag is then cleared so later resumes do not
                            // reload.
                            if(needRefresh){
                                EventBus.getDefault().post(new EmptyHolder());
                            }
                            needRefresh = false;
                        }
                    }
                } catch (Exception e) {
                    needRefresh = false;
                    e.printStackTrace();
                }

            }

            @Override
            public void onStart() {

            }

            @Override
            public void error(String errorMessage) {
                // A failed request still clears needRefresh, so the next resume will not retry
                // automatically.
                needRefresh = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }



    @Override
    protected ActivityMyMessageBinding createBinding() {
        return ActivityMyMessageBinding.inflate(getLayoutInflater());
    }

    /**
     * Set only after a successful profile load. The link rows refuse to act until then, because
     * hasBindType would otherwise report nothing linked.
     */
    private boolean userLoaded = false;

    /**
     * Scans binds for the first entry with the given type; returns false when binds is null or
     * empty.
     */
    public boolean hasBindType(int type) {
        if (binds == null) {
            return false;
        }
        for (BindBean bind: binds) {
            if (bind.getType() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only opens the confirm dialog. UnbindClickListener sends the unlink request when OK is
     * pressed, and UnbindCallBack updates binds and the badge.
     */
    public void confirmUnbind(int type) {
        MessageDialog.show(this, "提示", "确定要取消绑定吗？",
                "确定", "取消").setOnOkButtonClickListener(new UnbindClickListener(this, type));
    }



    /**
     * Sends type, token and the platform info JSON to the server. On a non-null response, the
     * local binds list gets a new entry carrying only the type, so hasBindType turns true without
     * reloading the profile.
     */
    public void bindThirdAccount(String info, int type, String token) {
        BindBean bindBean = new BindBean();
        bindBean.setType(type);
        bindBean.setToken(token);
        bindBean.setThirdInfo(info);
        ApiManager.post(apiService.mineThirdBind(bindBean), new LoadingRequestCallBack<BaseModel>(MyMessageActivity.this) {
            @Override
            public void success(BaseModel baseModel) {
                if (baseModel != null) {
                    // binds may still be null if no profile load has set it, so it is created
                    // before appending.
                    if (binds == null) {
                        binds = new ArrayList<>();
                    }
                    // Types other than 2, 3 and 5 still go to the server but change nothing
                    // locally.
                    if(type == 2) {
                        BindBean bindBean = new BindBean();
                        bindBean.setType(2);
                        binds.add(bindBean);
                        binding.wxBindText.setVisibility(View.VISIBLE);
                    } else if (type == 3) {
                        BindBean bindBean = new BindBean();
                        bindBean.setType(3);
                        binds.add(bindBean);
                        binding.qqBindText.setVisibility(View.VISIBLE);
                    } else if (type == 5) {
                        BindBean bindBean = new BindBean();
                        bindBean.setType(5);
                        binds.add(bindBean);
                        binding.alipayBindText.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A null body counts as failure here; error responses show the server message
                    // instead.
                    ToastUtil.showToastOnMain("绑定失败");
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showToastOnMain(msg);

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * This handler runs on the looper of the thread that creates the activity, so work posted from
     * SDK or upload callbacks runs there. Message 1 saves the uploaded background and closes the
     * popup; message 2 carries the Alipay authorization result map handed over by Reg.authV2.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    // uploadBackgroundImage sends message 1 only after headBackground already
                    // holds the uploaded object name.
                    saveBackground();
                    if (backgroundPopup != null) {
                        backgroundPopup.dismiss();
                    }
                    break;
                case 2:
                    AuthResult authResult = new AuthResult((Map) msg.obj, true);
                    // resultStatus 为 9000 且 result_code 为 200 表示授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // On success, the auth data is stored as JSON info and the auth code is
                        // sent as the token, under type 5.
                        bindThirdAccount(new Gson().toJson(authResult.getAlipayDate()), 5, authResult.getAuthCode());
                    } else {
                        ToastUtil.showToastOnMain("授权失败");
                    }
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    protected void initViews() {
        super.initViews();
        // The profile load starts before any listener is wired, and the link rows wait for
        // userLoaded anyway.
        loadUserInfo();
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.window_background));

        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Title bar action 2 closes the screen; other actions are ignored.
                switch (action) {
                    case 2:
                        finish();
                        break;
                    default:
                        break;
                }

            }
        });
        binding.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()){
                    return;
                }
                // Marks the profile as stale so onResume reloads it when the user returns from
                // editing.
                needRefresh = true;
                Intent intent = new Intent(getActivity(), EditingMaterialsActivity.class);
                startActivity(intent);
            }
        });

        binding.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()){
                    return;
                }
                needRefresh = true;
                Intent intent = new Intent(getActivity(), EditingMaterialsActivity.class);
                startActivity(intent);
            }
        });
        binding.idCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), IdentityAuthenticationThreePartyActivity.class);
                startActivity(intent);
            }
        });

        binding.imgBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBackgroundPopup();
            }
        });

        binding.alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ClickUtils.isFastClick()) {
                    return;
                }

                // Each link row runs the same checks in order: drop quick repeat taps, refuse
                // before the profile has loaded, offer to unlink if this type is already linked,
                // and otherwise start authorization.
                if (!userLoaded) {
                    ToastUtil.showToastOnMain("错误");
                    return;
                }

                if (hasBindType(5)) {
                    confirmUnbind(5);
                    return;
                }
                // The Alipay authorization reports back through handler as message 2 rather than
                // through a callback.
                Reg.authV2(view, getActivity(), "kkkkk"+UserSession.getUserId(),handler);

            }
        });
        binding.wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (!userLoaded) {
                    ToastUtil.showToastOnMain("错误");
                    return;
                }
                if (hasBindType(2)) {
                    confirmUnbind(2);
                    return;
                }

                Platform platFormNew = ShareSDK.getPlatform(Wechat.NAME);
                // removeAccount(true) drops any cached WeChat authorization so a fresh login is
                // performed. SSOSetting(false) is applied before showUser starts that login.
                platFormNew.removeAccount(true);
                platFormNew.SSOSetting(false);
                JSON.toJSONString(platFormNew.getDb());
                platFormNew.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        JSON.toJSONString(hashMap);
                        JSON.toJSONString(platform.getDb());
                        PlatformDb platformDb = platform.getDb();
                        ThirdUser thirdUser = new ThirdUser();
                        thirdUser.setCity((String) hashMap.get("city"));
                        thirdUser.setProvince((String) hashMap.get("province"));
                        thirdUser.setUserId(platformDb.getUserId());
                        // gender_type defaults to 0 when the platform omits it.
                        thirdUser.setUserGender(hashMap.get("gender_type") == null ? 0 : (int) hashMap.get("gender_type"));
                        thirdUser.setUserIcon(platformDb.getUserIcon());
                        thirdUser.setLoginWay(2);
                        thirdUser.setUserName(platformDb.getUserName());
                        thirdUser.setUserInfo(JSON.toJSONString(hashMap));
                        // The whole platform response map becomes the bind info, and the platform
                        // token becomes the bind token, for type 2.
                        MyMessageActivity.this.bindThirdAccount(JSON.toJSONString(hashMap), 2, platform.getDb().getToken());
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        // Errors are only logged and cancellation is ignored, so the row simply
                        // stays unlinked.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                platFormNew.showUser(null);
            }
        });
        binding.qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!userLoaded) {
                    ToastUtil.showToastOnMain("错误");
                    return;
                }

                if (hasBindType(3)) {
                    confirmUnbind(3);
                    return;
                }

                // Same sequence as the WeChat row, using the QQ platform, login way 3 and bind
                // type 3.
                Platform platFormNew = ShareSDK.getPlatform(QQ.NAME);
                platFormNew.removeAccount(true);
                platFormNew.SSOSetting(false);
                JSON.toJSONString(platFormNew.getDb());
                platFormNew.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        JSON.toJSONString(hashMap);
                        JSON.toJSONString(platform.getDb());
                        PlatformDb platformDb = platform.getDb();
                        ThirdUser thirdUser = new ThirdUser();
                        thirdUser.setCity((String) hashMap.get("city"));
                        thirdUser.setProvince((String) hashMap.get("province"));
                        thirdUser.setUserId(platformDb.getUserId());
                        thirdUser.setUserGender(hashMap.get("gender_type") == null ? 0 : (int) hashMap.get("gender_type"));
                        thirdUser.setUserIcon(platformDb.getUserIcon());
                        thirdUser.setLoginWay(3);
                        thirdUser.setUserName(platformDb.getUserName());
                        thirdUser.setUserInfo(JSON.toJSONString(hashMap));
                        MyMessageActivity.this.bindThirdAccount(JSON.toJSONString(hashMap), 3, platform.getDb().getToken());

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {


                    }
                });
                platFormNew.showUser(null);
            }
        });
    }

    /**
     * Background value being shown or saved: a full URL for a default image, or the object name
     * returned by an upload. It is empty until the profile loads, and saveBackground rejects
     * empty.
     */
    private String headBackground = "";

    /**
     * Most recently created popup. Saving uses it to close the popup, and the save error path uses
     * it to tell whether the popup is still open.
     */
    private DropDownPopup backgroundPopup;

    /**
     * Builds eleven grid items: ten default backgrounds whose addresses get the "?" replaced by 1
     * through 10 (item 3 uses "3" in both its jpg and png addresses), then a trailing "add" entry
     * that opens the picker.
     */
    public List<SelectBackgroundAdapter.BackgroundItem> getDefaultBackgrounds() {
        List<SelectBackgroundAdapter.BackgroundItem> items = new ArrayList<>();
        String url = "https://media-bucket.example/defAvatar/bgs/members/?.jpg";
        for (int i = 1; i <= 10; i++) {
            SelectBackgroundAdapter.BackgroundItem item = new SelectBackgroundAdapter.BackgroundItem(url.replace("?", i + ""), false, "https://media-bucket.example/defAvatar/bgs/members/?.png".replace("?", i + ""));
            items.add(item);
        }
        items.add(new SelectBackgroundAdapter.BackgroundItem("add", false, null));
        return items;
    }

    /**
     * Picks at most one image, preferring the compressed file path and falling back to the cropped
     * path. It is appended to the grid flagged true with the local path as its tag, and submit
     * later uploads it because that tag does not start with http.
     */
    public void pickImageForAdapter(SelectBackgroundAdapter adapter) {
        PictureLauncher.pickImagesWithSelected(getActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if(result != null && result.size() > 0) {
                    LocalMedia media = result.get(0);
                    String imagePath = result.get(0).getCompressPath();
                    if (TextUtils.isEmpty(imagePath)) {
                        imagePath = result.get(0).getCutPath();
                    }
                    adapter.addData(new SelectBackgroundAdapter.BackgroundItem(imagePath, true, imagePath));
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void showBackgroundPopup() {
        // The popup and its adapter of default backgrounds are rebuilt every time it opens.
        backgroundPopup = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(R.layout.popup_select_background)
                .setDimAmount(0.5f)
                .setOutsideTouchable(true)
                .setFocusable(false)
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                    @Override
                    public void onShow(View v, int layoutResId) {
                        RecyclerView rvBackground = v.findViewById(R.id.recycler_back_img);
                        // Zero animation durations make selection changes in the grid redraw at
                        // once.
                        rvBackground.getItemAnimator().setChangeDuration(0);
                        rvBackground.getItemAnimator().setMoveDuration(0);
                        rvBackground.getItemAnimator().setRemoveDuration(0);
                        TextView tvSubmit = (RoundTextView) v.findViewById(R.id.tv_submit);
                        SelectBackgroundAdapter adapter = new SelectBackgroundAdapter(R.layout.item_select_background, getDefaultBackgrounds(), getActivity());
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // On submit, no selection shows a prompt. An http or https tag is
                                // a default image saved directly; any other tag is treated as a
                                // local file path and uploaded first.
                                if (adapter.getSelectedTag() == null) {
                                    ToastUtil.showToastOnMain("请选择背景图片！");
                                } else {
                                    if (adapter.getSelectedTag().startsWith("http://") || adapter.getSelectedTag().startsWith("https://")) {
                                        headBackground = adapter.getSelectedTag();
                                        saveBackground();
                                    } else {
                                        uploadBackgroundImage(adapter.getSelectedTag());
                                    }
                                }
                            }
                        });
                        adapter.setListener(new SelectBackgroundAdapter.OnBackgroundSelectListener() {
                            @Override
                            public void onAddClick() {
                                pickImageForAdapter(adapter);
                            }

                            @Override
                            public void onBackgroundSelected(String tag) {
                                // Selecting only previews the blurred image; nothing is stored
                                // until submit.
                                ImageLoader.loadBlurred(getActivity(), binding.imgBackground, tag);
                            }
                        });
                        // The grid has 4 columns, so the 11 items fill three rows.
                        rvBackground.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        rvBackground.setAdapter(adapter);
                    }
                }).setOffset(-1, -2).create();
        backgroundPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // On dismiss, the preview is reloaded from headBackground, which undoes any unsaved
        // selection.
        backgroundPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ImageLoader.loadBlurred(getActivity(), binding.imgBackground, headBackground);
            }
        });
    }
    private Call<BaseModel> pendingCall;

    /**
     * Uploads the picked file under a key built from the file name, "cover" and the user id. On
     * success that key becomes headBackground, and message 1 makes the handler save it; on failure
     * headBackground keeps its old value.
     */
    public void uploadBackgroundImage(String brandLogoUrl) {
        File file = new File(brandLogoUrl);
        String blog = AliyunOSS.INS.createObject(file.getName(), "cover", UserSession.getUserId());
        AliyunOSS.INS.upload(brandLogoUrl, blog, new AliyunOSS.UploadListener() {
            @Override
            public void onStart() {
                WaitDialog.show((AppCompatActivity) getActivity(), "上传中，请稍后");
            }

            @Override
            public void onSuccess(PutObjectResult response) {
                TipDialog.dismiss();
                headBackground = blog;
                // Saving is routed through handler rather than called directly from the upload
                // listener.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void onFail(ClientException clientException, ServiceException serviceException) {
                ToastUtil.showLongToast("上传失败，请稍后重试");
                TipDialog.dismiss();
            }
        });
    }

    private boolean needRefresh = false;

    /**
     * Sends a User carrying only headBackground to the server. Success shows the image, stores it
     * on the session user and closes the popup. Failure restores headBackground from the session
     * user and reloads the preview when the popup is not open to do it.
     */
    public void saveBackground() {

        // A null or empty value stops here, so a blank background is never sent.
        if (headBackground == null || headBackground.equals("")) {
            ToastUtil.showToastOnMain("图片错误");
            return;
        }

        User user = new User();
        user.setHeadBackground(headBackground);
        ApiManager.post(apiService.mineBackgroundUpdate(user), new LoadingRequestCallBack<BaseModel>(MyMessageActivity.this) {
            @Override
            public void success(BaseModel baseModel) {
                ImageLoader.loadBlurred(getActivity(), binding.imgBackground, headBackground);
                User currentUser = UserSession.getCurrentUser();
                if (currentUser != null) {
                    currentUser.setHeadBackground(headBackground);
                    UserSession.saveUser(currentUser);
                }
                if (backgroundPopup != null) {
                    backgroundPopup.dismiss();
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                User currentUser = UserSession.getCurrentUser();
                headBackground = currentUser != null ? currentUser.getHeadBackground() : "";
                // After an upload the popup is already dismissed, so its listener cannot reset the preview.
                if (binding != null && (backgroundPopup == null || !backgroundPopup.isShowing())) {
                    ImageLoader.loadBlurred(getActivity(), binding.imgBackground, headBackground);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels outstanding requests before the activity goes away, then clears handler messages
        // so a queued save does not run on a destroyed screen.
        if (call != null) {
            call.cancel();
            call = null;
        }

        if (thirdBindCall != null) {
            thirdBindCall.cancel();
            thirdBindCall = null;
        }

        if (pendingCall != null ) {
            pendingCall.cancel();
            pendingCall = null;
        }
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after a trip to the editing screen; other resumes keep the current data.
        if (needRefresh) {
            loadUserInfo();
        }
    }

    /**
     * Removes the first bracketed span, checking ASCII parentheses before full-width ones:
     * "ab(cd)ef" gives "abef". Because replace removes every copy of that span, "x(1)y(1)" gives
     * "xy". Null or empty input is returned unchanged, and text with no ordered pair gives null,
     * as does any exception.
     */
    public String stripBracketText(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return str;
            } else if (str.contains("(") && str.contains(")") && str.indexOf("(") < str.indexOf(")")) {
                return str.replace(str.substring(str.indexOf("("), str.indexOf(")") + 1), "");
            } else if (str.contains("（") && str.contains("）") && str.indexOf("（") < str.indexOf("）")) {
                return str.replace(str.substring(str.indexOf("（"), str.indexOf("）") + 1), "");
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
