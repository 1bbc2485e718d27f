/*
 * Runs a sign-up wizard that walks the user through three fragments (role, basic files, plan) and
 * then submits the collected profile. A step counter from 0 to 3 drives it. The next button moves
 * it up and validates the page being left through setTitle, while the title-bar left button and
 * the back key move it down. Step 3 sends a profile update and then a role-and-style request, and
 * opens the main screen when both succeed. A single location fix supplies coordinates for the
 * profile request, and avatar picking goes through a popup, a gallery crop, an upload and a
 * handler message that updates the role fragment.
 */
package com.nornedex.app.ui.work;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.StyleAndRole;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.UserRequest;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityUserRegistrationBinding;
import com.nornedex.app.databinding.FragmentRoleBinding;
import com.nornedex.app.ui.adapter.SelectHeadAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.work.fragment.BasicFilesFragment;
import com.nornedex.app.ui.work.fragment.PlanFragment;
import com.nornedex.app.ui.work.fragment.RoleFragment;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.helper.picker.ImageLoaderEngine;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.MapManager;
import com.nornedex.app.utils.PermissionUtils;
import com.nornedex.app.utils.SelectFragmentUtil;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.util.ClickUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Builds on the project's binding-based activity; binding is the layout inflated by createBinding,
 * and apiService builds both kinds of request sent here.
 */
public class UserRegistrationActivity extends BaseActivity<ActivityUserRegistrationBinding> {
    /**
     * Current wizard step: 0 role, 1 basic files, 2 plan, 3 submission. The next button never
     * raises it past 3. A failed page check in setTitle or a failed profile update in setFirst2
     * lowers it by one again.
     */
    int state = 0;
    SelectFragmentUtil selectFragmentUtil;

    private int sex;
    /**
     * Created once with the activity and reused across steps; their order in getListFragment gives
     * each its step index.
     */
    RoleFragment roleFragment = RoleFragment.newInstance();
    BasicFilesFragment basicFilesFragment = BasicFilesFragment.newInstance();
    PlanFragment planFragment = PlanFragment.newInstance();
    /**
     * Filled by the single location fix. They stay 0.0 when permission is refused, the fix fails,
     * or it has not arrived yet.
     */
    double lng = 0.0;
    double lat = 0.0;

    //计划
    private Integer[] plan;
    //角色
    private Integer[] roles;
    //    风格
    private Integer[] styles;

    /**
     * Always placed ahead of the user's styles, in this order, in every role-and-style request
     * built here.
     */
    private Integer[] leadingStyleIds = new Integer[]{63, 69, 53};

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Sent only by setFirst2, as the from-user phone of the profile update.
     */
    private String Phone;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public Integer[] getPlan() {
        return plan;
    }

    public void setPlan(Integer[] plan) {
        this.plan = plan;
    }

    public Integer[] getRoles() {
        return roles;
    }

    public void setRoles(Integer[] roles) {
        this.roles = roles;
    }

    public Integer[] getStyles() {
        return styles;
    }

    public void setStyles(Integer[] styles) {
        this.styles = styles;
    }

    /**
     * Sent only by submitGenre2; submitGenre leaves it unset on its request.
     */
    private String rankTag;

    public String getRankTag() {
        return rankTag;
    }

    public void setRankTag(String rankTag) {
        this.rankTag = rankTag;
    }

    /**
     * Profile fields read by setFirst and setFirst2; Head is also overwritten when an avatar
     * upload succeeds.
     */
    private String Birthday;
    private String Nickname;
    private String Head;

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        this.Birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        this.Nickname = nickname;
    }

    public String getHead() {
        return Head;
    }

    public void setHead(String head) {
        this.Head = head;
    }

    @Override
    protected ActivityUserRegistrationBinding createBinding() {
        return ActivityUserRegistrationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Asked for before the pages are set up; the result arrives later through the listener, so
        // an early submission can still carry the 0.0 defaults.
        getLocation(getActivity(), new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // These defaults are stored when the callback gets no location or a nonzero error
                // code, so a failed fix also writes zeros over any earlier coordinates.
                double longitude = 0.0;
                double latitude = 0.0;
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        longitude = aMapLocation.getLongitude();// 获取经度
                        latitude = aMapLocation.getLatitude();//获取纬度
                    }
                }
                setLng(longitude);
                setLat(latitude);
                // Stops after the first callback, so only one fix is taken each time initViews
                // runs.
                MapManager.getInstance().stopLocation();

            }
        });
        // Must exist before any tap, because setTitle, the title-bar handler and onKeyDown all
        // switch pages through it.
        selectFragmentUtil = new SelectFragmentUtil(getSupportFragmentManager(), R.id.controls_container, getListFragment());

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtils reports as too fast is dropped before state changes, so
                // the step stays as it was.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Capped at 3, so tapping again on the last step re-runs setTitle(3), which checks
                // the plan page and submits again.
                if (state < 3) {
                    state++;
                }
                Log.d("dd", "onClick: " + state);
                setTitle(state);
                // Checked after setTitle, which may have rolled state back. For example, at step 1
                // with a failed style check, state goes to 2 and back to 1, so the label stays
                // unchanged.
                if (state == 2) {
                    binding.tvNext.setText("开启我在元世界的音乐江湖");
                }
            }
        });
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // left back button
                if (action == 2) {

                    if (state > 0) {
                        state--;
                    }
                    binding.tvNext.setText("下一步");
                    // Restores title, page and left-button visibility for steps 0 and 1; every
                    // other step only gets the button label reset above.
                    switch (state) {
                        case 0:
                            binding.tvTitle.setText(getResources().getText(R.string.title_userReg_title1));
                            selectFragmentUtil.setCusFragment(roleFragment);
                            binding.titlebar.getLeftImageButton().setVisibility(View.INVISIBLE);
                            break;
                        case 1:
                            binding.tvTitle.setText(getResources().getText(R.string.title_userReg_title2));
                            selectFragmentUtil.setCusFragment(basicFilesFragment);
                            binding.titlebar.getLeftImageButton().setVisibility(View.VISIBLE);
                            break;
                    }
                    // Called after the wizard has already moved back a step, so any inherited back
                    // handling runs on top of that change.
                    onBackPressed();
                }
            }
        });
        // Hidden on step 0 because there is no earlier step; setTitle shows it again from step 1.
        binding.titlebar.getLeftImageButton().setVisibility(View.INVISIBLE);
    }

    /**
     * Sends a profile update with only gender, nickname, avatar URL and birthday. On success it
     * marks the cached user as having a role and saves it; it chains no further request and never
     * touches state.
     */
    public void setFirst() {
        UserRequest request = new UserRequest();
        request.setGender(sex);
        request.setNickName(Nickname);
        request.setHeadImgUrl(Head);
        request.setBirthday(Birthday);
        ApiManager.post(apiService.userUpdate(request), new RequestCallBack<CreateModel>() {
            @Override
            public void success(CreateModel createModel) {
                // When no user is cached, the local role flag is simply not updated.
                User userInfo = UserStatus.getUserInfo();
                if (userInfo != null) {
                    userInfo.setWithRole(true);
                    UserStatus.saveUserInfo(userInfo);
                }
            }

            @Override
            public void error(String message) {
                ToastUtils.show(message);

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
    }


    /**
     * Starts location updates when both location permissions are already held. Otherwise it
     * requests them and starts only on a true result. The location manager gets the application
     * context, while the permission request casts the context argument, so callers must pass an
     * AppCompatActivity.
     */
    private static void getLocation(final Context context, AMapLocationListener mLocationListener) {
        if (EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Already have permission, do the thing
            MapManager.getInstance().initAndStartLocation(context.getApplicationContext(), mLocationListener);

        } else {
            // Do not have permissions, request them now
            PermissionUtils.requestPermission((AppCompatActivity) context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Throwable {
                    // A refusal starts nothing, so lat and lng keep their 0.0 defaults.
                    if (aBoolean) {
                        MapManager.getInstance().initAndStartLocation(context.getApplicationContext(), mLocationListener);

                    }
                }
            });
        }
    }

    /**
     * Step-3 submission: the same profile update as setFirst plus phone and coordinates, sent with
     * a loading callback. Success saves the role flag locally and chains into submitGenre2.
     * Failure lowers state so the next tap goes from step 2 to 3 and retries.
     */
    public void setFirst2() {
        UserRequest request = new UserRequest();
        request.setGender(sex);
        request.setNickName(Nickname);
        request.setHeadImgUrl(Head);
        request.setBirthday(Birthday);
        request.setFromUserPhone(Phone);
        // String.valueOf sends the double as text, for example 0.0 when no fix was stored.
        request.setLat(String.valueOf(getLat()));
        request.setLng(String.valueOf(getLng()));
        ApiManager.post(apiService.userUpdate(request), new LoadingRequestCallBack<CreateModel>(this) {


            @Override
            public void success(CreateModel createModel) {
                User userInfo = UserStatus.getUserInfo();
                if (userInfo != null) {
                    userInfo.setWithRole(true);
                    UserStatus.saveUserInfo(userInfo);
                }
                submitGenre2();
            }

            @Override
            public void error(String message) {
                // Undoes the increment made by the next button, so state matches the page still on
                // screen.
                state--;
                // One exact server message is replaced by a longer hint for the user; any other
                // message is shown unchanged.
                if ("内容包含敏感词，请检查后重试".equals(message)) {
                    ToastUtils.show("内容包含敏感词，请检查昵称和输入框后重试");
                } else {
                    ToastUtils.show(message);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dereferences roleFragment.binding before the null checks inside the listeners, so
        // the role fragment's view must already exist when onStart runs. The listeners are set
        // again on every onStart.
        roleFragment.binding.imgNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping imgNan puts the check drawable on tvNan, clears tvNv, records sex 1 on
                // the role fragment and opens the avatar popup with true.
                if (roleFragment.binding != null) {
                    if (roleFragment.binding.imgNv == null) {
                        return;
                    }
                    Drawable top;
                    top = getResources().getDrawable(R.drawable.selcet_check);
                    roleFragment.binding.tvNan.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
                    roleFragment.binding.tvNv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    // Recorded on the fragment; the activity's own sex field changes only through
                    // setSex.
                    roleFragment.setSex(1);
                    showPop(true);
                }

            }
        });
        roleFragment.binding.imgNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roleFragment.binding != null) {
                    if (roleFragment.binding.imgNv == null) {

                        return;
                    }
                    Drawable top;
                    top = getResources().getDrawable(R.drawable.selcet_check);
                    roleFragment.binding.tvNv.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
                    roleFragment.binding.tvNan.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    // The imgNv side mirrors this with sex 2 and opens the popup with false.
                    roleFragment.setSex(2);
                    showPop(false);
                }
            }
        });
    }

    /**
     * Overrides Activity.setTitle(int), but the argument is read as a wizard step, not a resource
     * id. Each step checks the fragment being left; on failure it lowers state and returns before
     * the title or page changes.
     */
    @Override
    public void setTitle(int state) {
        switch (state) {

            case 0:
                binding.tvTitle.setText(getResources().getText(R.string.title_userReg_title1));
                break;
            case 1:

                // The check runs only while the fragment is attached; a detached fragment lets the
                // step through unchecked.
                if (roleFragment.isAdded()) {
                    if (!roleFragment.submit()) {
                        this.state--;
                        return;
                    }

                }
                binding.tvTitle.setText(getResources().getText(R.string.title_userReg_title2));
                binding.titlebar.getLeftImageButton().setVisibility(View.VISIBLE);
                // submitDate acts only for step 3, so this call and the one for step 2 do nothing.
                submitDate(state);
                // Uses the list index from getListFragment, so step 1 shows basicFilesFragment and
                // step 2 shows planFragment.
                selectFragmentUtil.switchFragment(state);
                break;
            case 2:

                if (basicFilesFragment.isAdded()) {
                    if (!basicFilesFragment.getStyle()) {
                        this.state--;
                        return;
                    }

                }

                binding.tvTitle.setText(getResources().getText(R.string.title_userReg_title3));
                binding.titlebar.getLeftImageButton().setVisibility(View.VISIBLE);
                submitDate(state);
                selectFragmentUtil.switchFragment(state);
                break;
            case 3:

                if (planFragment.isAdded()) {
                    if (!planFragment.submit()) {
                        this.state--;
                        return;
                    }

                }
                // There is no page switch here: step 3 has no fragment and only starts the
                // submission chain.
                submitDate(state);
                break;
        }
    }

    /**
     * Dispatches by step. Only 3 has an action: setFirst2, which goes on to submitGenre2 on
     * success.
     */
    public void submitDate(int num) {
        switch (num) {

            case 3:
                setFirst2();
                break;

        }
    }

    /**
     * Checks the selections, then posts roles, gender, and styles prefixed by leadingStyleIds,
     * without plan or rankTag. On success it calls submitGenre2, which posts a second, fuller
     * role-and-style request.
     */
    public void submitGenre() {
        // An empty style or role array shows a toast and stops before any request is sent.
        if (styles != null && styles.length == 0) {
            ToastUtils.show("请至少选择一个曲风");
            return;
        }
        if (roles != null && roles.length == 0) {
            ToastUtils.show("请至少选择一个角色");
            return;
        }
        if (styles.length == 0) {
            ToastUtils.show("请至少选择一个曲风");
            return;
        }
        if (roles.length == 0) {
            ToastUtils.show("请至少选择一个角色");
            return;
        }
        // plan must be set even though this request does not carry it.
        if (plan == null) {
            ToastUtils.show("计划错误");
            return;
        }
        StyleAndRole styleAndRole = new StyleAndRole();
        styleAndRole.setRole(roles);
        // With styles {4, 5}, the list sent is {63, 69, 53, 4, 5}.
        styleAndRole.setStyle(concat(leadingStyleIds, styles));
        styleAndRole.setGender(getSex());
        ApiManager.post(apiService.roleAndStyleSet(styleAndRole), new LoadingRequestCallBack<CreateModel>(this) {
            @Override
            public void success(CreateModel createModel) {
                submitGenre2();
            }

            @Override
            public void error(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Final request of the wizard, reached from setFirst2 or submitGenre, carrying roles, the
     * combined style list, rankTag and gender. On failure it only shows the message and leaves
     * state at 3, so the next tap sends both the profile update and this request again.
     */
    public void submitGenre2() {

        StyleAndRole styleAndRole = new StyleAndRole();
        styleAndRole.setRole(getRoles());
        // Builds one style list in a fixed order, leading ids, then styles, then plan. With styles
        // {7} and plan {9}, this gives {63, 69, 53, 7, 9}. styles and plan must both be set
        // beforehand, because concat reads their lengths.
        styleAndRole.setStyle(concat(leadingStyleIds, concat(styles, plan)));
        styleAndRole.setRankTag(rankTag);
        styleAndRole.setGender(getSex());
        ApiManager.post(apiService.roleAndStyleSet(styleAndRole), new LoadingRequestCallBack<CreateModel>(this) {
            @Override
            public void success(CreateModel createModel) {
                // finish removes the wizard from the back stack, so going back from MainActivity
                // does not return here.
                Intent intent = new Intent(UserRegistrationActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void error(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Returns a new array of a's runtime type holding a's elements followed by b's; neither
     * argument is changed. Arrays.copyOf allocates the full length and copies a, and arraycopy
     * fills the tail. For a of length 3 and b of length 2, the result has length 5, with b at
     * indexes 3 and 4. A null argument throws NullPointerException.
     */
    public static <T> T[] concat(T[] a, T[] b) {
        final T[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * Holds the popup from the latest showPop call; the avatar callbacks and the handler dismiss
     * whichever popup this field holds at that moment.
     */
    DropDownPopup commonPopupWindow;

    /**
     * Opens a centred, dimmed popup of preset avatars for one side: true for imgNan, false for
     * imgNv. Each call builds a new popup and replaces commonPopupWindow.
     */
    public void showPop(boolean isGender) {
        commonPopupWindow = new DropDownPopup.PopupBuilder(getActivity())
                //设置PopupWindow布局
                .setContentResId(R.layout.item_dialog_head)
                //设置背景透明度
                .setDimAmount(0.5f)
                .setOutsideTouchable(true)
                //动画效果
                .setAnimationStyle(0)
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                    @Override
                    public void onShow(View view, int layoutResId) {
                        RecyclerView re_head;
                        re_head = view.findViewById(R.id.re_head);
                        // A single row that scrolls horizontally.
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                        re_head.setLayoutManager(layoutManager);
                        SelectHeadAdapter selectHeadAdapter = new SelectHeadAdapter(isGender);
                        selectHeadAdapter.setListener(new SelectHeadAdapter.OnHeadSelectListener() {
                            @Override
                            public void onAvatarSelected(String path, boolean isGaGender, int id) {
                                // Skipped once the fragment's view is gone, because the avatar
                                // image views live in its binding.
                                if (roleFragment.binding == null) {
                                    return;
                                }
                                if (isGaGender) {
                                    ImageLoader.loadImageWithPlaceholder(getActivity(), roleFragment.binding.imgNan, path, com.nornedex.app.R.drawable.the_default_avatar);

                                    Drawable top;
                                    top = getResources().getDrawable(R.drawable.selcet_check);
                                    roleFragment.binding.tvNan.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
                                    roleFragment.binding.tvNv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                    // The fragment gets the preset's path; a preset pick leaves
                                    // the activity's Head field unchanged.
                                    roleFragment.setHead(path);
                                } else {

                                    ImageLoader.loadImageWithPlaceholder(getActivity(), roleFragment.binding.imgNv, path, com.nornedex.app.R.drawable.the_default_avatar);
                                    Drawable top;
                                    top = getResources().getDrawable(R.drawable.selcet_check);
                                    roleFragment.binding.tvNv.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
                                    roleFragment.binding.tvNan.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                    roleFragment.setHead(path);
                                }
                                commonPopupWindow.dismiss();
                            }

                            @Override
                            public void onAddClick(boolean gender) {
                                if (roleFragment.binding != null) {
                                    if (roleFragment.binding.imgNv == null) {

                                        return;
                                    }
                                    if (gender) {
                                        Drawable top;
                                        top = getResources().getDrawable(R.drawable.selcet_check);
                                        roleFragment.binding.tvNan.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
                                        roleFragment.binding.tvNv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                                    } else {
                                        Drawable top;
                                        top = getResources().getDrawable(R.drawable.selcet_check);
                                        roleFragment.binding.tvNv.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
                                        roleFragment.binding.tvNan.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                                    }
                                    SelectHead(gender);

                                }
                            }
                        });
                        re_head.setAdapter(selectHeadAdapter);

                    }
                })
                .setOffset(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // Anchored to the decor view so it centres on the whole window.
        commonPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Returns this activity; the casts to AppCompatActivity in getLocation and SelectHead rely on
     * it being one.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Lets the user pick one gallery image, cropped to a 750 by 750 square, then uploads it and
     * posts handler message 1 for true or 2 for false. The uploaded object's URL, not the local
     * file, becomes the avatar.
     */
    public void SelectHead(boolean isGaGender) {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageLoaderEngine.getInstance())
                .isCamera(false)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .selectionMode(PictureConfig.SINGLE)
                .freeStyleCropEnabled(true)
                .cropImageWideHigh(750, 750)
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A cancelled or empty result does nothing.
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            String path = result.get(0).getCompressPath();
                            // Prefers the compressed file. Without one, it takes the Android Q
                            // copy path when SDK_INT is above 28, and the crop output path
                            // otherwise.
                            if (TextUtils.isEmpty(path)) {
                                if (Build.VERSION.SDK_INT > 28) {
                                    path = result.get(0).getAndroidQToPath();
                                } else {
                                    path = result.get(0).getCutPath();
                                }
                            }

                            // The object name is built from the original file name, a cover folder
                            // tag and the user id.
                            String fileName = AliyunOSS.INS.createObject(localMedia.getFileName(), "cover", UserStatus.getUserId());

                            AliyunOSS.INS.upload(path, fileName, new AliyunOSS.UploadListener() {
                                @Override
                                public void onStart() {
                                    WaitDialog.show((AppCompatActivity) getActivity(), "上传中，请稍后");
                                }

                                @Override
                                public void onSuccess(PutObjectResult result) {
                                    WaitDialog.dismiss();
                                    String filename = fileName;
                                    // Head becomes the public URL of the uploaded object, so
                                    // setFirst and setFirst2 send it as the avatar.
                                    Head = "http://media-bucket.example/" + filename;
                                    Log.e("dd", "onSuccess: http://media-bucket.example/" + filename + filename);
                                    Message message = new Message();
                                    // The view update is handed to handler rather than done in
                                    // this callback; true maps to 1 for imgNan and false to 2 for
                                    // imgNv.
                                    message.what = isGaGender ? 1 : 2;
                                    handler.sendMessage(message);
                                }


                                @Override
                                public void onFail(ClientException clientExcepion, ServiceException serviceException) {
                                    ToastUtils.showLong("上传失败，请稍后重试");
                                    Log.e("dd", "onSuccess: 失败");
                                    // Shows a toast and closes the wait dialog; Head and the
                                    // images keep their previous values.
                                    WaitDialog.dismiss();


                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread for a
     * framework-created activity, so handleMessage can update views.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // process incoming messages here
            switch (msg.what) {
                // Both cases show Head in the chosen image view, close the popup and pass Head to
                // the role fragment.
                case 1:
                    // Reads roleFragment.binding with no null check, so the fragment's view must
                    // still exist when the message arrives.
                    ImageLoader.loadImageWithPlaceholder(getActivity(), roleFragment.binding.imgNan, Head, R.drawable.the_default_avatar);
                    if (commonPopupWindow != null) {
                        commonPopupWindow.dismiss();
                    }
                    if (roleFragment != null) {
                        roleFragment.setHead(Head);
                    }
                    break;
                case 2:
                    ImageLoader.loadImageWithPlaceholder(getActivity(), roleFragment.binding.imgNv, Head, R.drawable.the_default_avatar);
                    if (commonPopupWindow != null) {
                        commonPopupWindow.dismiss();
                    }
                    if (roleFragment != null) {
                        roleFragment.setHead(Head);
                    }
                default:
                    break;
            }
        }
    };

    /**
     * The list order is the step index used by SelectFragmentUtil, so reordering it changes which
     * page each step shows.
     */
    public List<Fragment> getListFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(roleFragment);
        fragmentList.add(basicFilesFragment);
        fragmentList.add(planFragment);
        return fragmentList;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Same step-down as the title bar's left button; the event is then passed to super, so the
        // inherited back-key handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (state > 0) {
                state--;
            }
            binding.tvNext.setText("下一步");
            switch (state) {
                case 0:
                    binding.tvTitle.setText(getResources().getText(R.string.title_userReg_title1));
                    selectFragmentUtil.setCusFragment(roleFragment);
                    binding.titlebar.getLeftImageButton().setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    binding.tvTitle.setText(getResources().getText(R.string.title_userReg_title2));
                    selectFragmentUtil.setCusFragment(basicFilesFragment);
                    binding.titlebar.getLeftImageButton().setVisibility(View.VISIBLE);
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending upload messages so handleMessage cannot run against the views of a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
