/*
 * Lets the user create a group or, when opened with a Group extra, edit one, after a real-name
 * check that closes the screen for uncertified users. Text watchers and image pickers write into
 * the groupName, intro, headImage and backgroundImage fields, which updateSubmitState reads to
 * mark the button ready. submit validates those fields and uploads any that are local files to OSS
 * under new object names. It then sends either the edit or the create request, depending on
 * whether the group has a positive id. Each request ends by dismissing the wait dialog and, on
 * success, closing the screen; the edit path also posts the updated group on the EventBus.
 */
package com.nornedex.app.ui.group;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityGroupCreateBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 创建圈子
 */
public class GroupCreateActivity extends BaseActivity<ActivityGroupCreateBinding> {

    /**
     * Intent key for the Parcelable Group that switches the screen into edit mode.
     */
    public static final String GROUP_EXTRA = "group_extra";

    /**
     * Null when creating and set from the intent extra when editing; its id decides between edit
     * and create in submit and picks the title.
     */
    private Group group;
    private String groupName;
    private String intro;
    /**
     * headImage and backgroundImage each hold a picked local path, the stored value of an edited
     * group, or the OSS object name once submit has started an upload.
     */
    private String headImage;
    private String backgroundImage;
    private Call<BaseModel> createCall;
    private Call<BaseModel> editCall;

    private void requestEditGroup() {
        // Edit sends the same Group object that came in the intent, with its id set as the group
        // id and the form values written over it; that object is also what the EventBus receives
        // on success.
        group.setGroupId(group.getId());
        group.setName(groupName);
        group.setIntro(intro);
        group.setHeadImage(headImage);
        group.setBackgroundImage(backgroundImage);
        group.setJoinExamine(binding.switchVerify.isChecked() ? 1 : 0);
        editCall = apiService.groupEdit(group);
        ApiManager.post(editCall, new NormalRequestCallBack<BaseModel>() {
            @Override
            public void error(String msg) {
                super.error(msg);
                TipDialog.dismiss();
            }

            @Override
            public void success(BaseModel baseModel) {
                TipDialog.dismiss();
                ToastUtil.showToastOnMain("保存成功");
                // Subscribers receive the edited group before the screen closes.
                EventBus.getDefault().post(group);
                finish();
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupCreateActivity.class);
        context.startActivity(intent);
    }

    public static void startForEdit(Context context, Group group) {
        Intent intent = new Intent(context, GroupCreateActivity.class);
        intent.putExtra(GROUP_EXTRA, group);
        context.startActivity(intent);
    }

    private void checkRealNameAuth() {
        // Runs on every resume, so returning from the certification flow checks again; a negative
        // result closes the screen.
        com.nornedex.app.config.UserManager.getInstance().checkCertify(this, "您未完成身份认证，不能创建圈子哦，现在去认证吗？", new UserManager.BooleanCallback() {
            @Override
            public void onResult(boolean isCertified) {
                if (!isCertified) {
                    finish();
                }
            }
        });
    }

    private void fillViews() {
        if (group == null) {
            return;
        }

        // The fields are seeded from the group so that submit and updateSubmitState see the
        // existing values even if the user changes nothing.
        groupName = group.getName();
        intro = group.getIntro();
        headImage = group.getHeadImage();
        backgroundImage = group.getBackgroundImage();

        binding.etGroupName.setText(groupName);
        // In edit mode the name cannot be changed, and the tip beside it is shown instead.
        binding.etGroupName.setEnabled(false);
        binding.tvNameTip.setVisibility(View.VISIBLE);
        binding.etGroupIntro.setText(intro);
        binding.btnCreateGroup.setText(getResources().getString(R.string.save));

        ImageLoader.loadImage(this, binding.ivGroupHead, headImage);
        ImageLoader.loadImage(this, binding.ivGroupBg, backgroundImage);

    }

    private void updateSubmitState() {
        // The selected state only marks readiness visually; the click always calls submit, which
        // repeats these checks and shows a toast for the first missing field.
        boolean canPublish = !TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(intro) && !TextUtils.isEmpty(headImage) && !TextUtils.isEmpty(backgroundImage);
        binding.btnCreateGroup.setSelected(canPublish ? true : false);
    }

    private void submit() {
        // Checks run in the order name, intro, head image, background image, and stop at the first
        // empty one.
        if (TextUtils.isEmpty(groupName)) {
            ToastUtil.showToastOnMain("名字不能为空");
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            ToastUtil.showToastOnMain("介绍不能为空");
            return;
        }

        if (TextUtils.isEmpty(headImage)) {
            ToastUtil.showToastOnMain("请设置圈子头像");
            return;
        }

        if (TextUtils.isEmpty(backgroundImage)) {
            ToastUtil.showToastOnMain("请设置圈子背景");
            return;
        }
        // 本地图片先上传到 OSS，之后使用 OSS 上的对象名
        List<String> images = new ArrayList<>();
        List<String> remoteImages = new ArrayList<>();
        // The fields take the object names before the upload starts, so the request below sends
        // them; a failed upload puts the local paths back for the next try.
        final String localHead = headImage, localBackground = backgroundImage;
        // A value that is not an existing file, such as the stored image of a group being edited,
        // is sent as it is without an upload. Example: editing with only a new head picked gives
        // one upload, and the background keeps its old value.
        if (FileUtils.isFileExists(headImage)) {
            images.add(headImage);
            // The local path and the object name are added in step, so images and remoteImages
            // line up by index.
            headImage = AliyunOSS.INS.createObject(FileUtils.getFileName(headImage), "groupCreate", UserSession.getUserId(), 1);
            remoteImages.add(headImage);
        }
        if (FileUtils.isFileExists(backgroundImage)) {
            images.add(backgroundImage);
            backgroundImage = AliyunOSS.INS.createObject(FileUtils.getFileName(backgroundImage), "groupCreate", UserSession.getUserId(), 2);
            remoteImages.add(backgroundImage);
        }
        WaitDialog.show(this, "请稍后");

        // With nothing to upload, the request is sent straight away.
        if(images.size()>0){
            AliyunOSS.INS.multiUpload(images, remoteImages, new AliyunOSS.MuchUploadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(List<String> objectKeys) {
                    // Same edit-or-create choice as the no-upload branch; objectKeys is not read,
                    // since the fields already hold the object names.
                    if (group != null && group.getId() > 0) {
                        requestEditGroup();
                    } else {
                        requestCreateGroup();
                    }
                }

                // Every path after the wait dialog ends in TipDialog.dismiss(): upload failure, request error
                // and request success.
                @Override
                public void onFail(ClientException oSSRequest, ServiceException e) {
                    headImage = localHead;
                    backgroundImage = localBackground;
                    ToastUtil.showLongToast("上传失败，请稍后重试");
                    TipDialog.dismiss();
                }
            });
        }else{
            if (group != null && group.getId() > 0) {
                requestEditGroup();
            } else {
                requestCreateGroup();
            }
        }
    }

    private void requestCreateGroup() {
        // Create builds a fresh Group from the form fields alone, with no id set.
        Group bean = new Group();
        bean.setName(groupName);
        bean.setIntro(intro);
        bean.setHeadImage(headImage);
        bean.setBackgroundImage(backgroundImage);
        bean.setJoinExamine(binding.switchVerify.isChecked() ? 1 : 0);
        createCall = apiService.groupCreate(bean);
        ApiManager.post(createCall, new NormalRequestCallBack<BaseModel>() {
            @Override
            public void error(String msg) {
                super.error(msg);
                TipDialog.dismiss();
            }

            @Override
            public void success(BaseModel baseModel) {
                TipDialog.dismiss();
                ToastUtil.showToastOnMain("创建成功");
                // Unlike edit, nothing is posted on the EventBus after a create.
                finish();
            }
        });
    }


    @Override
    protected ActivityGroupCreateBinding createBinding() {
        return ActivityGroupCreateBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initViews() {
        super.initViews();

        Intent intent = getIntent();
        // Edit mode is entered only when the extra is present; fillViews then fills the form and
        // locks the name.
        if (intent.hasExtra(GROUP_EXTRA)) {
            group = intent.getParcelableExtra(GROUP_EXTRA);
            fillViews();
        }

        TextView textView = binding.titleBar.getCenterTextView();
        // The edit title needs a positive id, while fillViews relabels the button for any group
        // passed in.
        textView.setText(getResources().getString(group != null && group.getId() > 0 ?
                R.string.edit_group_info : R.string.create_group));
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View titleBar, int action, String extra) {
                // 左侧返回按钮
                if (action == 2) {
                    onBackPressed();
                }
            }
        });
        binding.etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The value is trimmed before it is stored, so a name of only spaces counts as
                // empty and submit refuses it. Example: "  ab " shows 2/8.
                groupName = s.toString().trim();
                binding.tvNameCount.setText(String.format("%s/8", groupName.length()));
                updateSubmitState();
            }
        });

        binding.etGroupIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The intro is trimmed the same way, and its counter shows the trimmed length
                // against 40.
                intro = s.toString().trim();
                binding.tvIntroCount.setText(String.format("%s/40", intro.length()));
                updateSubmitState();
            }
        });

        binding.layoutGroupHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker allows one image; the first result's real path replaces the head and
                // is previewed, while a cancel keeps the previous image.
                PictureLauncher.pickImagesWithSelected(GroupCreateActivity.this, 1, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> originalPaths) {
                        if (originalPaths != null && originalPaths.size() > 0) {
                            LocalMedia localMedia = originalPaths.get(0);
                            headImage = localMedia.getRealPath();
                            updateSubmitState();
                            ImageLoader.loadImage(GroupCreateActivity.this, binding.ivGroupHead, headImage);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        binding.layoutGroupBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the head picker, storing and previewing the background instead.
                PictureLauncher.pickImagesWithSelected(GroupCreateActivity.this, 1, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> originalPaths) {
                        if (originalPaths != null && originalPaths.size() > 0) {
                            LocalMedia localMedia = originalPaths.get(0);
                            backgroundImage = localMedia.getRealPath();
                            updateSubmitState();
                            ImageLoader.loadImage(GroupCreateActivity.this, binding.ivGroupBg, backgroundImage);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        binding.btnCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled and dropped when the screen is destroyed.
        if (createCall != null) {
            createCall.cancel();
            createCall = null;
        }
        if(editCall !=null){
            editCall.cancel();
            editCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume rather than once at creation.
        checkRealNameAuth();
    }

    /** Hides the creator protocol page (GroupProtocolFragment) shown over this screen. */
    public void hideFragment() {
        for (androidx.fragment.app.Fragment f : getSupportFragmentManager().getFragments()) {
            // Each matching fragment is hidden in its own committed transaction.
            if (f instanceof GroupProtocolFragment) getSupportFragmentManager().beginTransaction().hide(f).commit();
        }
    }

    /** The protocol page's agree: saves the group as the create button does. */
    public void saveAndCommit() {
        // Agreeing runs the same validation, so missing fields still stop with a toast and no
        // request.
        submit();
    }
}
