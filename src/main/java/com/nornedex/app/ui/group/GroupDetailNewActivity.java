/*
 * Shows the detail screen for one group. The group id comes from the launching Uri or from an
 * intent extra, the group is fetched from the server, and only once it arrives does initViewpager
 * fill the header and build a two-page ViewPager2 with an album fragment and a works fragment. Two
 * custom header tabs stay in step with the pager through the shared titleBinding field. A "more"
 * menu lets the group's master upload a new square avatar to Aliyun OSS or edit the intro, and
 * each change is saved by posting the whole mutated group to groupEdit; other users get share and
 * report entries.
 */
package com.nornedex.app.ui.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityGroupDetailNew2Binding;
import com.nornedex.app.databinding.GroupTitleBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.main.SearchActivity;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.helper.picker.ImageLoaderEngine;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ShareDialogUtils;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.utils.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class GroupDetailNewActivity extends BaseActivity<ActivityGroupDetailNew2Binding> {

    /**
     * Null until the detail request succeeds; every use inside initViewpager and the menu relies
     * on it being loaded first.
     */
    Group group;
    /**
     * The header tab currently drawn as selected, so its look can be reverted when another tab
     * takes over; null until initViewpager runs.
     */
    private GroupTitleBinding titleBinding;

    /**
     * Supplies the view binding that BaseActivity exposes as binding.
     */
    @Override
    protected ActivityGroupDetailNew2Binding createBinding() {
        return ActivityGroupDetailNew2Binding.inflate(getLayoutInflater());
    }

    /**
     * Starts the group request and wires the controls that do not need the group. Pager and header
     * setup wait for the response.
     */
    @Override
    protected void initViews() {
        super.initViews();
        getWindow().setBackgroundDrawableResource(R.color.white);
        Uri uri = getIntent().getData();
        String id = uri == null ? null : uri.getQueryParameter("id");
        // A numeric "id" query parameter on the launching Uri takes precedence over the "id"
        // extra. A non-numeric value, like a launch with neither source, falls back to group id 0.
        int groupId;
        try {
            groupId = id == null ? getIntent().getIntExtra("id", 0) : Integer.parseInt(id);
        } catch (NumberFormatException e) {
            groupId = 0;
        }
        // On success the group is stored and initViewpager runs, so the header, tabs and menu are
        // only built from loaded data.
        ApiManager.getObject(apiService.getGroupDetail(groupId), new LoadingRequestCallBack<ObjectModel<Group>>(this) {
            @Override
            public void success(ObjectModel<Group> groupObjectModel) {
                group = groupObjectModel.getData();
                initViewpager();
            }
        });
        // Only the second tab's labels are set here; the first tab keeps whatever its layout
        // defines.
        binding.title2.leftText.setText("作");
        binding.title2.rightText.setText("作品");
        binding.navBack.setOnClickListener(v -> finish());
        binding.ivGroupQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupQRCodeActivity.start(GroupDetailNewActivity.this, group);
            }
        });
        binding.navGroupWorkSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens search scoped to this group with a hint text; the group passed is whatever
                // the field holds at tap time.
                SearchActivity.runWith(GroupDetailNewActivity.this, 8, group, "输入作品名或创作人关键词");
            }
        });
    }
    /**
     * Must run after group is set. It builds the pager, ties the two header tabs to its pages,
     * fills the group info and installs the "more" menu.
     */
    public void initViewpager() {
        binding.navTitle.setText(group.getName());
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

        ViewPager2 viewPager = binding.viewpager;
        Fragment[] fragments = new Fragment[]{
                GroupAlbumFragment.newInstance(group),
                GroupWorkNewFragment.newInstance(group),
        };
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // With only two pages, a limit of 2 keeps both fragments created while the other is shown.
        viewPager.setOffscreenPageLimit(2);
        // The adapter hands out the two instances built above by position: 0 is the album page and
        // 1 is the works page.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // 返回对应位置的 Fragment
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                // 返回 Fragment 的数量
                return fragments.length;
            }
        });
        // A tap on the already selected tab does nothing. Otherwise the new tab is highlighted,
        // the old one is reverted and titleBinding is updated before setCurrentItem. The page
        // callback then sees titleBinding already equal to the new tab and returns early, so
        // nothing is styled twice.
        binding.title1.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titleBinding!=binding.title1){
                    setTopTitleChecked(binding.title1);
                    setTopTitleCheck(titleBinding);
                    titleBinding = binding.title1;
                    viewPager.setCurrentItem(0);
                }
            }
        });
        binding.title2.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titleBinding!=binding.title2){
                    setTopTitleChecked(binding.title2);
                    setTopTitleCheck(titleBinding);
                    titleBinding = binding.title2;
                    viewPager.setCurrentItem(1);
                }
            }
        });
        // Handles swipes. It applies the same highlight and revert as the tab taps, but only when
        // the selected page's tab is not already current.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if(position==0){
                    if(titleBinding==binding.title1){
                        return;
                    }
                    setTopTitleChecked(binding.title1);
                    setTopTitleCheck(titleBinding);
                    titleBinding = binding.title1;
                }else if(position==1){
                    if(titleBinding==binding.title2){
                        return;
                    }
                    setTopTitleChecked(binding.title2);
                    setTopTitleCheck(titleBinding);
                    titleBinding = binding.title2;
                }

            }
        });
        // Starts with the first tab marked selected, matching the pager's initial page 0.
        titleBinding = binding.title1;
        setTopTitleChecked(binding.title1);

        // A joined group shows a grey "joined" label; otherwise the button invites joining. The
        // same joined flag and id are handed to ActionHelper to drive the button.
        if (group.isJoined()) {
            binding.btnJoinGroup.setText("已加入");
            binding.btnJoinGroup.setBackgroundResource(R.color.c_c5c5c5);
        } else {
            binding.btnJoinGroup.setText("加入圈子");
        }
        ActionHelper.handleJoinGroupNew(this, binding.btnJoinGroup, group.isJoined(), group.getId(), null);

        binding.groupName.setText(group.getName());
        // The works counter is filled from the group's active count, and the member counter from
        // its member count, both formatted through TextHelper.
        binding.workCount.setText(TextHelper.formatCount(group.getActiveCount()));
        binding.memberCount.setText(TextHelper.formatCount(group.getMemberCount()));
        binding.briefIntroduction.setText(group.getIntro());
        ImageLoader.loadImageWithPlaceholder(this, binding.groupHead, group.getHeadImage(), R.drawable.the_default_avatar);
        binding.navMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] names;
                // The menu depends on whether the current user's id equals the group's master id.
                // A match gives four owner entries (share, change avatar, change background,
                // change intro); anyone else sees share and report.
                if (UserStatus.getUserId() == group.getMasterId()) {
                    names = new String[]{"分享", "修改圈子头像", "修改圈子背景", "修改圈子介绍"};
                } else {
                    names = new String[]{"分享", "举报"};
                }
                BottomMenu.show(GroupDetailNewActivity.this, names, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // Branches match on the label rather than the index because index 1 means
                        // "change avatar" in the owner menu but "report" in the other one.
                        if (text.equals("分享")) {
                            // The share link is circleDetailsUrl with the group id appended.
                            ShareDialogUtils.showShare(group.getName(), AppConfig2.circleDetailsUrl + group.getId(), group.getIntro(), group.getHeadImage());
                        } else if (text.equals("修改圈子头像")) {
                            // Opens the gallery for a single image with a fixed 1:1 crop frame of
                            // 300 by 300.
                            PictureSelector.create(getActivity())
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(ImageLoaderEngine.getInstance())
                                    .enableCrop(true)
                                    .freeStyleCropEnabled(true)
                                    .cropImageWideHigh(300, 300)
                                    .withAspectRatio(1, 1)
                                    .maxSelectNum(1)

                                    .showCropFrame(true)
                                    .showCropGrid(true)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // An empty or null result does nothing; otherwise only
                                            // the first pick is used.
                                            if (result != null && result.size() > 0) {
                                                LocalMedia media = result.get(0);
                                                // The OSS object name is built from the picked
                                                // file's name, the "group" category and this group's
                                                // id. The same name is reused for the stored path
                                                // and for the reload after saving.
                                                String name = AliyunOSS.INS.createObject(media.getFileName(), "group", group.getId());
                                                // A cropped pick is uploaded from its crop output;
                                                // an uncropped one from its original file path.
                                                String path = media.isCut() ? media.getCutPath() : media.getRealPath();
                                                AliyunOSS.INS.upload(path, name, new AliyunOSS.UploadListener() {
                                                    @Override
                                                    public void onStart() {
                                                        WaitDialog.show(GroupDetailNewActivity.this, "上传中，请稍后");
                                                    }

                                                    @Override
                                                    public void onSuccess(PutObjectResult response) {
                                                        WaitDialog.dismiss();
                                                        // The new head image path is the object name with a
                                                        // leading slash. It is written into group before the
                                                        // edit request, and groupEdit sends the whole group.
                                                        group.setHeadImage("/" + name);
                                                        ApiManager.post(apiService.groupEdit(group), new LoadingRequestCallBack<BaseModel>(GroupDetailNewActivity.this) {
                                                            @Override
                                                            public void success(BaseModel message) {
                                                                // Once the edit is accepted, the avatar view reloads
                                                                // from the uploaded object's full media address,
                                                                // with the default avatar as placeholder.
                                                                ImageLoader.loadImageWithPlaceholder(GroupDetailNewActivity.this, binding.groupHead, "http://app-media.example/" + name, R.drawable.the_default_avatar);
                                                            }
                                                        });
                                                    }

                                                    // Both error types end the same way: a retry toast
                                                    // and the wait dialog closed.
                                                    @Override
                                                    public void onFail(ClientException clientExcepion, ServiceException serviceException) {
                                                        ToastUtils.showLong("上传失败，请稍后重试");
                                                        WaitDialog.dismiss();
                                                    }
                                                });

                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else if (text.equals("修改圈子介绍")) {
                            // The input is limited to 500 characters and multi-line, pre-filled
                            // with the current intro.
                            InputDialog
                                    .show(GroupDetailNewActivity.this, "修改圈子介绍", "圈子介绍在500字以内", "确定")
                                    .setCancelable(true)
                                    .setInputInfo(new InputInfo().setMAX_LENGTH(500)
                                            .setMultipleLines(true))
                                    .setInputText(group.getIntro())
                                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                    .setCancelButton("取消")
                                    .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v, String inputText) {
                                            // Empty input sends nothing. Otherwise the new intro
                                            // is set on group before posting, and the text view is
                                            // refreshed from group only after the request
                                            // succeeds.
                                            if (inputText.length() > 0) {
                                                group.setIntro(inputText);
                                                ApiManager.post(apiService.groupEdit(group), new LoadingRequestCallBack<BaseModel>(GroupDetailNewActivity.this) {
                                                    @Override
                                                    public void success(BaseModel message) {
                                                        binding.briefIntroduction.setText(group.getIntro());
                                                    }
                                                });
                                            }
                                            return false;
                                        }
                                    });
                        } else if (text.equals("举报")) {
                            // Opens feedback for this group with its head image, an empty second
                            // argument, its name, its id and the constant 3.
                            FeedBackActivity.from(GroupDetailNewActivity.this, group.getHeadImage(), "", group.getName(), group.getId(), 3);
                        }
                    }
                })
                        .setCancelable(true)
                        .setCancelButtonText("取消")
                        .setStyle(DialogSettings.STYLE.STYLE_IOS);
            }
        });

    }

    /**
     * Draws a tab as selected: checked background, 12 and 16 sp texts, 65 by 80 dp size and a
     * visible bottom marker. The cast needs the tab's parent to be a LinearLayout.
     */
    public void setTopTitleChecked(GroupTitleBinding titleBinding) {
        titleBinding.bgImg.setImageResource(R.drawable.bg_group_checked);
        titleBinding.rightText.setTextColor(getResources().getColor(R.color.banner_button));
        titleBinding.rightText.setTextSize(12);
        titleBinding.leftText.setTextSize(16);

        //动态更改宽高
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBinding.getRoot().getLayoutParams();
        // dp2px converts density-independent sizes to pixels for the current screen; the layout
        // params must be set back for the new size to apply.
        params.height = SizeUtils.dp2px(getActivity(), 80);
        params.width = SizeUtils.dp2px(getActivity(), 65);
//改变 view 的布局（可通过 linearlayout）
        titleBinding.getRoot().setLayoutParams(params);
        titleBinding.imgButtom.setVisibility(View.VISIBLE);
    }

    /**
     * Reverts a tab to the unselected look: unchecked background, 10 and 13 sp texts, a narrower
     * 52 dp width at the same 80 dp height, and a hidden bottom marker.
     */
    public void setTopTitleCheck(GroupTitleBinding titleBinding) {
        titleBinding.bgImg.setImageResource(R.drawable.bg_group_check);
        titleBinding.rightText.setTextColor(getResources().getColor(R.color.textColorPrimary));
        titleBinding.rightText.setTextSize(10);
        titleBinding.leftText.setTextSize(13);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBinding.getRoot().getLayoutParams();
        params.height = SizeUtils.dp2px(getActivity(), 80);
        params.width = SizeUtils.dp2px(getActivity(), 52);
//改变 view 的布局（可通过 linearlayout）
        titleBinding.getRoot().setLayoutParams(params);
        titleBinding.imgButtom.setVisibility(View.GONE);
    }

    /**
     * Launches the screen with the group id as the "id" int extra. initViews reads that extra only
     * when the launching Uri carries no "id" parameter.
     */
    public static void info(Context context, int id) {
        Intent intent = new Intent(context, GroupDetailNewActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Returns this activity, which the picker and the size conversions use as their context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
