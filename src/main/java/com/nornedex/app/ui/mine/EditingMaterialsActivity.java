/*
 * Lets the signed-in user edit nickname, gender, signature, birthday and avatar, then saves them
 * through the user-update API. initData fills the form from UserSession and seeds headImageUrl,
 * birthday and male. The click handlers set up in initViews change those fields: gender and avatar
 * are chosen in popups held in popupWindow, and the birthday comes back from
 * SelectBirthdayActivity through onActivityResult. On the save action the form is checked, the
 * avatar is either sent as is or first uploaded to Aliyun OSS, then the update request is posted
 * and the screen finishes on success.
 */
package com.nornedex.app.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityEditingMaterialsBinding;
import com.nornedex.app.event.UserEvent;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.ui.adapter.SelectHeadAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ConstantString;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class EditingMaterialsActivity extends BaseActivity<ActivityEditingMaterialsBinding> {

    /**
     * The popup on screen now, either the gender picker or the avatar picker; each opening
     * replaces it, and the picker callbacks dismiss whichever one is current.
     */
    private DropDownPopup popupWindow;
    /**
     * Decides whether the preset avatar list shows male presets; set from the stored gender in
     * initData and changed by the gender popup.
     */
    private boolean male;

    /**
     * Holds either a remote avatar URL (from the session or a preset) or a local file path from
     * the image picker; the save step tells these apart by the URL prefix.
     */
    String headImageUrl = "";

    /**
     * Renders the stored birthday in initData; getBirthdayDate parses with its own instance of the
     * same pattern.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Empty means no birthday chosen, which blocks saving; otherwise the yyyy-MM-dd text sent as
     * the user's birthday.
     */
    String birthday = "";

    // On message 1, reloads the avatar preview and closes the open popup
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                ImageLoader.loadAvatar(getActivity(), binding.imgSelectImg, headImageUrl);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        }
    };


    @Override
    protected ActivityEditingMaterialsBinding createBinding() {
        return ActivityEditingMaterialsBinding.inflate(getLayoutInflater());
    }

    /**
     * Parses the session user's birthday with the yyyy-MM-dd pattern and falls back to the current
     * time when it is null or unparseable; "1990-05-17" gives midnight of that day in the default
     * time zone.
     */
    public static Date getBirthdayDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            if (UserSession.getCurrentUser().getBirthday() != null) {
                date = dateFormat.parse(UserSession.getCurrentUser().getBirthday());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    @Override
    protected void initViews() {
        super.initViews();

        // Fast repeated taps are ignored; otherwise the avatar popup opens with presets for the
        // current male flag.
        binding.imgSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                showHeadPopup(male);
            }
        });

        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View titleBar, int action, String extra) {
                // Action code 3 runs the save path below; action code 2 only closes the screen.
                if (action == 3) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }

                    // Built fresh, so only the fields set below are sent with the update.
                    User user = new User();
                    Editable name = binding.editNickname.getText();
                    // Checks run in order nickname, gender, birthday; the first one that fails
                    // shows a toast and stops the save.
                    if (name == null || name.toString().trim().equals("")) {
                        ToastUtil.showToastOnMain("昵称不能为空");
                        return;
                    }
                    // The label still showing its placeholder text means no gender was ever
                    // chosen.
                    if (binding.tvGender.getText().toString().equals("性别")) {
                        ToastUtil.showToastOnMain("请设置性别");
                        return;
                    }

                    if (birthday.equals("")) {
                        ToastUtil.showToastOnMain("请选择生日");
                        return;
                    }
                    // Maps the label to the API code: male label 1, female label 2, anything else
                    // 0, the same codes initData and isMale read back.
                    int gender = 0;
                    if (binding.tvGender.getText().toString().equals("男")) {
                        gender = 1;
                    } else if (binding.tvGender.getText().toString().equals("女")) {
                        gender = 2;
                    } else {
                        gender = 0;
                    }
                    user.setGender(gender);
                    user.setNickName(binding.editNickname.getText().toString().trim());
                    // The signature is sent untrimmed, unlike the nickname.
                    user.setMoments(binding.editSign.getText().toString());
                    user.setBirthday(birthday);

                    // A URL on the avatar host or a preset avatar needs no upload; any other value
                    // is treated as a local file path.
                    if (headImageUrl != null && (headImageUrl.contains("http://avatars.example/") || headImageUrl.contains("https://avatars.example") || headImageUrl.startsWith("https://media.example/defAvatar/"))) {
                        // Cuts off any query string so only the base address is stored;
                        // ".../a.png?x=1" becomes ".../a.png".
                        if (headImageUrl.contains("?")){
                            headImageUrl = headImageUrl.substring(0, headImageUrl.indexOf("?"));
                        }
                        user.setHeadImgUrl(headImageUrl);

                        // No upload is needed here: the update is posted directly, and on success
                        // the new values are copied into UserSession before the screen closes.
                        ApiManager.post(apiService.userUpdate(user), new RequestCallBack<BaseModel>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void success(BaseModel baseModel) {
                                UserSession.updateUserProfile(user.getNickName(), user.getHeadImgUrl(), user.getGender(), user.getMoments(), user.getBirthday());
                                TipDialog.dismiss();
                                ToastUtil.showToastOnMain("资料修改成功");
                                finish();
                            }

                            @Override
                            public void error(String message) {
                                TipDialog.dismiss();
                                ToastUtil.showToastOnMain(message);
                            }
                        });

                    } else {
                        // headImageUrl is a local file path: it is uploaded to OSS first, and the
                        // update is sent only after the upload succeeds.
                        AliyunOSS ossHelper = AliyunOSS.INS;

                        // The object key is built from the file name, the "cover" category and the
                        // user id; that key, not the local path, becomes the head image value.
                        String object = ossHelper.createObject(TextHelper.getFileName(headImageUrl),
                                "cover", UserSession.getUserId());

                        /**
                         * 上传图片
                         */
                        ossHelper.upload(headImageUrl, object, new AliyunOSS.UploadListener() {
                            @Override
                            public void onStart() {
                                WaitDialog.show((AppCompatActivity) getActivity(), "上传中，请稍后");
                            }

                            @Override
                            public void onSuccess(PutObjectResult result) {
                                // Replaces the local path with the uploaded object key before the
                                // profile update goes out.
                                user.setHeadImgUrl(object);

                                ApiManager.post(apiService.userUpdate(user), new RequestCallBack<BaseModel>() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void success(BaseModel baseModel) {

                                        LogUtils.debug("upload", "success : " + baseModel);

                                        TipDialog.dismiss();
                                        ToastUtil.showToastOnMain("资料修改成功");

                                        // Broadcasts a user-update event over EventBus carrying
                                        // UserSession's current user, tagged with the update code.
                                        UserEvent userEvent = new UserEvent(UserSession.getCurrentUser());
                                        userEvent.setCode(ConstantString.getUserUpdateCode());
                                        EventBus.getDefault().post(userEvent);

                                        finish();
                                    }

                                    @Override
                                    public void error(String message) {
                                        TipDialog.dismiss();
                                        ToastUtil.showToastOnMain(message);
                                    }
                                });
                            }

                            @Override
                            public void onFail(ClientException clientError, ServiceException serviceError) {
                                // On upload failure no update request is sent and the screen stays
                                // open, so the user can save again.
                                ToastUtil.showLongToast("上传失败，请稍后重试");
                                TipDialog.dismiss();
                            }
                        });


                    }
                } else if (action == 2) {
                    finish();
                }
            }
        });

        binding.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focuses the nickname field and puts the cursor after its last character.
                binding.editNickname.requestFocus();
                binding.editNickname.setFocusableInTouchMode(true);
                binding.editNickname.setSelection(binding.editNickname.length());
            }
        });

        binding.tvGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new gender popup is built on each tap and shown at the bottom of the window;
                // picking an option copies its label into tvGender and sets male, which later
                // decides which preset avatars are listed.
                popupWindow = new DropDownPopup.PopupBuilder(getActivity())
                        .setContentResId(R.layout.popup_select_user_gender)
                        .setDimAmount(0.5f)
                        .setOutsideTouchable(true)
                        .setAnimationStyle(R.style.popupwindow)
                        .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                            @Override
                            public void onShow(View view, int isDropUp) {

                                TextView female = view.findViewById(R.id.tv_female);
                                // This local male shadows the field, hence the explicit
                                // EditingMaterialsActivity.this.male assignments below.
                                TextView male = view.findViewById(R.id.tv_male);

                                female.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        binding.tvGender.setText(female.getText().toString());
                                        EditingMaterialsActivity.this.male = false;

                                        popupWindow.dismiss();
                                    }
                                });
                                male.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        binding.tvGender.setText(male.getText().toString());
                                        EditingMaterialsActivity.this.male = true;

                                        popupWindow.dismiss();
                                    }
                                });

                            }
                        })
                        .setOffset(-1, -2)
                        .create();
                popupWindow.showAtLocation(getActivity().getWindow().getDecorView(),
                        Gravity.BOTTOM, 0, 0);
            }
        });

        binding.tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current birthday to SelectBirthdayActivity as epoch milliseconds, or
                // 0 when the session user has no birthday; request code 0 is matched in
                // onActivityResult.
                Intent intent = new Intent(getActivity(), SelectBirthdayActivity.class);

                long defDate = 0;
                if (UserSession.getCurrentUser() != null && UserSession.getCurrentUser().getBirthday() == null) {
                    defDate = 0;
                } else
                    defDate = getBirthdayDate().getTime();
                intent.putExtra("DateLong", defDate);
                startActivityForResult(intent, 0);
            }
        });

    }


    @Override
    protected void initData() {
        super.initData();
        // Without a session user the form is left unfilled.
        if (UserSession.getCurrentUser() == null) return;
        ImageLoader.loadAvatar(getActivity(), binding.imgSelectImg, UserSession.getCurrentUser().getHeadImgUrl());
        // Removes the first bracketed part of the nickname, ASCII or full-width, before editing;
        // stripBracketSuffix returns null when there is none, and then the raw nickname is shown.
        String nickName = stripBracketSuffix(UserSession.getCurrentUser().getNickName());
        binding.editNickname.setText(nickName == null?UserSession.getCurrentUser().getNickName():nickName);
        // Gender code 0 leaves the placeholder label, so saving forces a choice.
        if (UserSession.getCurrentUser().getGender() != 0) {
            binding.tvGender.setText(UserSession.getCurrentUser().getGender() == 1 ? "男" : "女");
        }
        binding.editSign.setText(UserSession.getCurrentUser().getMoments());
        headImageUrl = UserSession.getCurrentUser().getHeadImgUrl();

        // Reformatting through getBirthdayDate normalises the stored text to yyyy-MM-dd; an
        // unparseable value becomes today's date.
        birthday = UserSession.getCurrentUser().getBirthday() == null ? "" :
                dateFormat.format(getBirthdayDate());
        binding.tvSelectDate.setText(String.format("生日：%s", birthday));
        // Seeds the preset-avatar gender from the stored gender code.
        male=isMale();

    }



    /**
     * Opens the cropped-image picker; the first result's cropped path is preferred, its real path
     * is used when that is empty, and the result becomes headImageUrl so saving will upload it.
     */
    public void openImagePicker() {
        PictureLauncher.pickCroppedImage(getActivity(), 1, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    String path;
                    path = result.get(0).getCutPath();
                    if (TextUtils.isEmpty(path)){
                        path = result.get(0).getRealPath();
                    }
                    headImageUrl = path;

                    ImageLoader.loadAvatar(getActivity(), binding.imgSelectImg, headImageUrl);
                    // Closes the avatar popup that launched the picker.
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Shows a centered popup listing preset avatars for the given gender; picking a preset sets
     * headImageUrl to its URL and previews it, and the adapter's add callback opens the image
     * picker instead.
     */
    public void showHeadPopup(boolean isMale) {

        popupWindow = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(R.layout.popup_select_user_head)
                .setDimAmount(0.5f)
                .setOutsideTouchable(true)
                .setAnimationStyle(0)
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                    @Override
                    public void onShow(View view, int isDropUp) {
                        RecyclerView recyclerView = view.findViewById(R.id.re_head);
                        // One span with horizontal orientation gives a single scrolling row of
                        // avatars.
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

                        SelectHeadAdapter adapter = new SelectHeadAdapter(isMale);
                        adapter.setListener(new SelectHeadAdapter.OnHeadSelectListener() {
                            @Override
                            public void onAvatarSelected(String imageUrl, boolean isMale, int index) {
                                ImageLoader.loadAvatar(getActivity(), binding.imgSelectImg, imageUrl);
                                headImageUrl = imageUrl;
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onAddClick(boolean isAdd) {
                                openImagePicker();
                            }
                        });
                        recyclerView.setAdapter(adapter);

                    }
                })
                .setOffset(-2, -2)
                .create();
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled birthday picker returns no data, leaving the birthday as it was.
        if (data == null)
            return;

        // Request code 0 is the birthday picker; its "date" extra replaces birthday and the label.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            birthday = data.getStringExtra("date");
            binding.tvSelectDate.setText("生日：" + (birthday == null ? "" : birthday));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the window background drawable, leaving the layout to draw the background.
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * Maps the stored gender code to the preset-avatar choice: 2 gives false, while 1, 0, any
     * other code or no session user gives true.
     */
    public boolean isMale() {
        if (UserSession.getCurrentUser() == null){
            return true;
        }else if ( UserSession.getCurrentUser().getGender() == 1){
            return true;
        }else if ( UserSession.getCurrentUser().getGender() == 2){
            return false;
        }

        return true;
    }

    /**
     * Returns this activity, used as the context for image loading, popups and intents.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Removes the first ASCII bracketed span, or if there is none the first full-width one,
     * brackets included; "Tom(Leo)" becomes "Tom". replace drops every copy of that span, so
     * "a(b)c(b)" becomes "ac". Empty or null input is returned unchanged, and null comes back when
     * no pair is found (e.g. ")x(", where the first "(" comes after the first ")") or an exception
     * occurs.
     */
    public String stripBracketSuffix(String constellation) {
        if (TextUtils.isEmpty(constellation)) {
            return constellation;
        } else {
            try {
                if (constellation.contains("(") && constellation.contains(")") && constellation.indexOf("(") < constellation.indexOf(")")) {
                    String res = constellation.substring(constellation.indexOf("("), constellation.indexOf(")") + 1);
                    constellation = constellation.replace(res, "");
                    return constellation;
                } else if (constellation.contains("（") && constellation.contains("）") && constellation.indexOf("（") < constellation.indexOf("）")) {
                    String res = constellation.substring(constellation.indexOf("（"), constellation.indexOf("）") + 1);
                    constellation = constellation.replace(res, "");
                    return constellation;
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
