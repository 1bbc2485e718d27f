/*
 * Runs the screen that creates a new music work or edits an existing one. Listeners copy each
 * input into fields: name, intro, cover, backgrounds, licence type, styles, subject labels,
 * publish or draft switches, and the lyric, composition and sing resources returned by child
 * screens. publish reads those fields rather than the views, checks them in a fixed order and
 * builds a Work. If the cover is a local file, publish uploads it to OSS first. submitWork then
 * uploads any local backgrounds and posts create or edit, depending on whether an id was passed
 * in. Styles are fetched before the work detail, because turning a saved work's style ids into
 * per-group picks needs the style groups list.
 */
package com.nornedex.app.ui.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.bean.Resource;
import com.nornedex.app.bean.StyleHolder;
import com.nornedex.app.bean.StyleLabel;
import com.nornedex.app.bean.Work;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityWorkCreateBinding;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.StyleAdapter;
import com.nornedex.app.ui.adapter.WorkSelectBgAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.MyContractDetailActivity;
import com.nornedex.app.ui.mine.MyWorkLocalActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.SwitchButton;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the style adapter's select listener so the style dialog can report each group's picks
 * back through onSelectChanged.
 */
public class WorkCreateActivity extends BaseActivity<ActivityWorkCreateBinding> implements StyleAdapter.OnStyleSelectListener{

    /**
     * Null means that part of the work is not set. Each is filled from its child screen's result
     * or from the loaded work. publish needs at least one of them, and a sing resource also needs
     * a lyric resource.
     */
    private Resource lyricResource, compositionResource, singResource;
    /**
     * Style groups from the server. Their list index is the key used in styleIdsByPosition.
     */
    private List<StyleHolder> styleHolders = new ArrayList<>();
    /**
     * Maps a group's index in styleHolders to the style ids picked in that group. This same map
     * object is handed to StyleAdapter, and loading a work replaces it with a freshly parsed map.
     */
    private HashMap<Integer, List<Integer>> styleIdsByPosition = new HashMap<>();
    private List<StyleLabel> styleLabels = new ArrayList<>();
    private List<Integer> selectedStyleIds = new ArrayList<>();
    /**
     * Data list of the background adapter. It holds the add placeholder at index 0, followed by
     * image paths or URLs.
     */
    private List<String> backgroundPaths = new ArrayList<>();
    private WorkSelectBgAdapter bgAdapter;
    /**
     * 0 means a new work and any positive value means editing that id. The value decides create or
     * edit, the title, and how exit behaves.
     */
    private int workId;
    /**
     * Stays -1 until the licence dialog is confirmed; publish accepts only 0 (non-exclusive) or 1
     * (exclusive).
     */
    private int warrantType = -1;
    /**
     * Sent as the work's cover setting: 1 when the permit-resing switch is on, 0 when it is off.
     */
    private int coverFlag = 1;
    /**
     * Mirrors the agreement checkbox on the main form. The submit button refuses to publish while
     * it is false.
     */
    private boolean protocolAgreed = true;
    private String workName;
    private String workIntro;
    /**
     * Holds a local file path or an http URL. While a fresh upload is being submitted, it briefly
     * holds the OSS object name instead.
     */
    private String coverImage;
    /**
     * Last picker result. It is passed back to the picker so earlier choices stay marked, and
     * deleting a background removes the matching entry.
     */
    private List<LocalMedia> selectedMedia = null;

    public static void startCreate(Context context) {
        Intent intent = new Intent(context, WorkCreateActivity.class);
        context.startActivity(intent);
    }

    /**
     * The id extra is read in onCreate, and any positive value switches the screen to edit mode.
     */
    public static void startEdit(Context context, int id) {
        Intent intent = new Intent(context, WorkCreateActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    // The first adapter item is the "add" placeholder, so it is skipped
    private List<String> getBackgroundPaths(){
        // The adapter is created in initViews, so before that there are no backgrounds.
        if (bgAdapter == null){
            return new ArrayList<>();
        }else {
            // Example: adapter data [placeholder, a.jpg, b.jpg] gives [a.jpg, b.jpg]; data holding
            // only the placeholder gives an empty list.
            if (bgAdapter.getData().size() < 1){
                return new ArrayList<>();
            }else {
                List<String> images = bgAdapter.getData();
                return images.subList(1,images.size());
            }
        }
    }

    /**
     * The publish and draft switch states, kept mutually exclusive by their listeners. When both
     * are false, publish sends status 2.
     */
    private boolean published;
    private boolean draft;
    @Override
    protected void initViews() {
        super.initViews();
        // The placeholder must be the first item, because getBackgroundPaths drops index 0 and the
        // item click opens the picker only for this value.
        backgroundPaths.add("bg_more_add");

        bgAdapter = new WorkSelectBgAdapter(backgroundPaths);
        binding.rvBackground.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.rvBackground.setAdapter(bgAdapter);
        bgAdapter.setDeleteListener(new WorkSelectBgAdapter.DeleteListener() {
            @Override
            public void onDeleteClick(String path) {
                // Removes the media entry whose real path matches the deleted item, so the next
                // picker launch no longer pre-selects it. The loop breaks right after removal,
                // because continuing a for-each over a list just changed would throw.
                if (selectedMedia == null) return;
                for (LocalMedia m : selectedMedia) {
                    if (m == null) continue;
                    if (m.getRealPath().equals(path)){
                        selectedMedia.remove(m);
                        break;
                    }
                }
            }
        });
        bgAdapter.setItemClickListener(new WorkSelectBgAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, String path) {
                if ("bg_more_add".equals(path)){
                    // Opens the image picker with a limit of 5, passing earlier picks so they show
                    // as selected.
                    PictureLauncher.pickImagesRetainSelected(getActivity(), 5, selectedMedia, new OnResultCallbackListener<LocalMedia>(){
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null && result.size() > 0 ) {
                                for (LocalMedia media : result) {
                                    // Adds only paths not already shown. Images dropped in the
                                    // picker stay in the adapter, and the stored selection is
                                    // replaced by the new result.
                                    if (!bgAdapter.getData().contains(media.getRealPath())) {
                                        bgAdapter.addData(media.getRealPath());
                                    }
                                }
                                selectedMedia = result;
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

        binding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps workName in step with the field, including text set by loadWorkDetail,
                // because publish and confirmExit read only this field.
                workName = s.toString();
            }
        });
        binding.intro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same for the intro, which publish requires to be non-blank.
                workIntro = s.toString();
            }
        });
        binding.layoutAuthorizeWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Licence dialog. The choice is held locally and copied into warrantType only when
                // the user confirms with the checkbox ticked.
                com.kongzue.dialog.v3.CustomDialog.build(WorkCreateActivity.this, R.layout.dialog_warrant_choose, new com.kongzue.dialog.v3.CustomDialog.OnBindView() {
                    @Override
                    public void onBind(com.kongzue.dialog.v3.CustomDialog dialog, View rootView) {
                        // A one-element array so the inner click listeners can change it. It
                        // starts at 1 on every opening, so the dialog always opens on exclusive
                        // whatever was chosen before.
                        final int[] warrantChoice = {1};
                        final TextView warrantCopyright = rootView.findViewById(R.id.tv_copyright);
                        final TextView warrantNonCopyright = rootView.findViewById(R.id.tv_non_copyright);
                        final TextView warrantIntro = rootView.findViewById(R.id.tv_intro);
                        final TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
                        final TextView tvSure = rootView.findViewById(R.id.tv_sure);
                        final CheckBox cbAgreeProtocol = rootView.findViewById(R.id.cb_agree_protocol);
                        final TextView tvCopyrightProtocol = rootView.findViewById(R.id.tv_copyright_protocol);
                        final TextView tvNonCopyrightProtocol = rootView.findViewById(R.id.tv_non_copyright_protocol);

                        tvCopyrightProtocol.setVisibility(View.VISIBLE);

                        rootView.findViewById(R.id.tv_user_upload_protocol).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NornedexWebActivity.start(WorkCreateActivity.this, AppConfig2.userUrl + AppConfig2.uploadPath);                            }
                        });
                        tvCopyrightProtocol.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NornedexWebActivity.start(WorkCreateActivity.this, AppConfig2.userUrl + AppConfig2.copyrightPath);                            }
                        });
                        tvNonCopyrightProtocol.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NornedexWebActivity.start(WorkCreateActivity.this, AppConfig2.userUrl + AppConfig2.noncopyrightPath);                            }
                        });
                        // Since the choice was just set to 1, this paints the exclusive tab
                        // highlighted and shows its description.
                        if (warrantChoice[0] == 0){
                            warrantCopyright.setBackgroundResource(R.drawable.corner_view_white);
                            warrantNonCopyright.setBackgroundResource(R.drawable.corner_view_red);
                            warrantIntro.setText(getString(R.string.non_copyright_protocol));
                        }else if (warrantChoice[0] == 1){
                            warrantCopyright.setBackgroundResource(R.drawable.corner_view_red);
                            warrantNonCopyright.setBackgroundResource(R.drawable.corner_view_white);
                            warrantIntro.setText(getString(R.string.copyright_protocol));
                        }else {
                            warrantCopyright.setBackgroundResource(R.drawable.corner_view_white);
                            warrantNonCopyright.setBackgroundResource(R.drawable.corner_view_white);
                        }
                        warrantCopyright.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                warrantCopyright.setBackgroundResource(R.drawable.corner_view_red);
                                warrantNonCopyright.setBackgroundResource(R.drawable.corner_view_white);
                                warrantIntro.setText(getString(R.string.copyright_protocol));
                                // 1 is the exclusive choice; the confirm button turns it into the
                                // exclusive label on the form.
                                warrantChoice[0] = 1;
                                tvCopyrightProtocol.setVisibility(View.VISIBLE);
                                tvNonCopyrightProtocol.setVisibility(View.GONE);
                            }
                        });
                        warrantNonCopyright.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                warrantCopyright.setBackgroundResource(R.drawable.corner_view_white);
                                warrantNonCopyright.setBackgroundResource(R.drawable.corner_view_red);
                                warrantIntro.setText(getString(R.string.non_copyright_protocol));
                                // 0 is the non-exclusive choice, with its own description and
                                // agreement link.
                                warrantChoice[0] = 0;
                                tvCopyrightProtocol.setVisibility(View.GONE);
                                tvNonCopyrightProtocol.setVisibility(View.VISIBLE);
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling leaves warrantType as it was, so a previous confirmed
                                // choice still counts.
                                dialog.doDismiss();
                            }
                        });
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming needs the dialog's own agreement checkbox. That box
                                // is separate from the form's checkbox behind protocolAgreed.
                                if (!cbAgreeProtocol.isChecked()){
                                    ToastUtil.showToastOnMain("请勾选同意相关协议");
                                    return;
                                }
                                dialog.doDismiss();
                                // After the copy, warrantType is always 0 or 1, which satisfies
                                // the licence check in publish.
                                warrantType = warrantChoice[0];
                                if (warrantType == 0){
                                    binding.tvAuthorizeText.setText("非独家授权");
                                }else if (warrantType == 1){
                                    binding.tvAuthorizeText.setText("独家授权");
                                }
                            }
                        });
                    }
                }).setCancelable(true).show();
            }
        });
        binding.tvUserUploadProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each agreement link opens the web screen at the shared user base URL joined with
                // that agreement's path.
                NornedexWebActivity.start(WorkCreateActivity.this, AppConfig2.userUrl + AppConfig2.uploadPath);
            }
        });
        binding.tvCopyrightProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NornedexWebActivity.start(WorkCreateActivity.this, AppConfig2.userUrl + AppConfig2.copyrightPath);
            }
        });
        binding.tvNonCopyrightProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NornedexWebActivity.start(WorkCreateActivity.this, AppConfig2.userUrl+AppConfig2.noncopyrightPath);
            }
        });
        binding.styleBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bottom, full-screen style picker built on the current styleHolders and
                // styleIdsByPosition.
                com.kongzue.dialog.v3.CustomDialog.show(WorkCreateActivity.this,R.layout.view_style, new com.kongzue.dialog.v3.CustomDialog.OnBindView() {
                    @Override
                    public void onBind(com.kongzue.dialog.v3.CustomDialog dialog, View v) {
                        ListView styleList = v.findViewById(R.id.styleList);
                        // Gives every group index an empty list so the adapter finds an entry for
                        // each row. Existing picks are kept.
                        for (int i=0; i < styleHolders.size(); i++){
                            if (!styleIdsByPosition.containsKey(i)) {
                                styleIdsByPosition.put(i, new ArrayList<Integer>());
                            }
                        }
                        // The adapter receives the live map and this activity as listener, so
                        // picks land in styleIdsByPosition through onSelectChanged as they are
                        // made.
                        StyleAdapter adapter = new StyleAdapter(WorkCreateActivity.this,styleHolders, styleIdsByPosition,WorkCreateActivity.this);
                        styleList.setAdapter(adapter);
                        v.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        v.findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Picks are already stored, so both the backdrop and the submit
                                // button only close the dialog.
                                dialog.doDismiss();
                            }
                        });
                    }
                }).setAlign(com.kongzue.dialog.util.BaseDialog.ALIGN.BOTTOM).setFullScreen(true);
            }
        });
        binding.addAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-image picker with no preselection; the new pick replaces the cover.
                PictureLauncher.pickImagesWithSelected(getActivity(), 1, null,new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result!=null && result.size()>0){
                            LocalMedia media = result.get(0);
                            if (media!=null){
                                String picPath = media.getRealPath();
                                // Only the local path is stored and previewed here. The upload
                                // waits until publish.
                                WorkCreateActivity.this.coverImage = picPath;
                                Glide.with(WorkCreateActivity.this.getActivity()).load(picPath).into(binding.coverImage);
                            }
                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                });
            }
        });


        binding.lyricHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the lyric editor for result 1001, passing the current resource as JSON
                // when one exists so it can be edited.
                Intent intent = new Intent(WorkCreateActivity.this, LyricCreateActivity.class);
                if (lyricResource != null) {
                    intent.putExtra("data", com.alibaba.fastjson.JSON.toJSONString(lyricResource));
                }
                startActivityForResult(intent, 1001);
            }
        });

        binding.compositionHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for the composition editor with code 1002.
                Intent intent = new Intent(WorkCreateActivity.this, CompositionCreateActivity.class);
                if (compositionResource != null) {
                    intent.putExtra("data", com.alibaba.fastjson.JSON.toJSONString(compositionResource));
                }
                startActivityForResult(intent, 1002);
            }
        });

        binding.singHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern for the sing editor with code 1003.
                Intent intent = new Intent(WorkCreateActivity.this, SingCreateActivity.class);
                if (singResource != null) {
                    intent.putExtra("data", com.alibaba.fastjson.JSON.toJSONString(singResource));
                }
                startActivityForResult(intent, 1003);
            }
        });
        // Launches subject search. Picked subjects come back through onActivityResult under
        // request code 8001.
        binding.searchSubject.setOnClickListener(v -> com.nornedex.app.ui.group.SearchSubjectActivity.addSubjectBean(this));
        binding.up.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning publish on clears draft and unchecks the draft switch, so at most one of
                // the two is on.
                published = isChecked;
                if (published){
                    draft = false;
                    binding.recycle.setChecked(false);
                }
            }
        });
        binding.recycle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The mirror rule: turning draft on clears publish and unchecks its switch.
                draft = isChecked;
                if (draft){
                    published = false;
                    binding.up.setChecked(false);
                }
            }
        });
        binding.btnPermitResing.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    // Maps the switch to the numeric flag sent as the work's cover setting.
                    coverFlag = 1;
                }else {
                    coverFlag = 0;
                }
            }
        });
        binding.cbAgreeProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                protocolAgreed = isChecked;
            }
        });
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so one press cannot start two uploads or posts.
                if (ClickUtils.isFastClick()){
                    return;
                }
                if (!protocolAgreed){
                    ToastUtil.showToastOnMain("请勾选同意相关协议");
                    return;
                }
                // Status 0 means publish takes the status from the publish and draft switches.
                publish(0);
            }
        });
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 1 goes through the same exit check as the back key. Action 3 publishes
                // the way the submit button does, but without its double-tap and agreement checks.
                if (action == 1){
                    confirmExit();
                }else if (action == 3){
                    publish(0);
                }
            }
        });
        // workId is set in onCreate from the intent, so a positive value here means edit mode.
        if (workId >0){
            binding.titleBar.getCenterTextView().setText("编辑作品");
        }
    }

    @Override
    protected ActivityWorkCreateBinding createBinding() {
        return ActivityWorkCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Fetches the style groups first and loads the work only after they arrive, because
        // parsing saved style ids into positions needs styleHolders. If the data comes back null,
        // the work detail is never requested.
        ApiManager.getList(apiService.getStyle(), new LoadingRequestCallBack<ArrayModel<StyleHolder>>(this) {
            @Override
            public void success(ArrayModel<StyleHolder> model) {
                if (model != null && model.getData()!=null){
                    styleHolders = model.getData();
                    loadWorkDetail();
                }
            }
        });
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so the id is already set for any setup that base call runs.
        // A missing extra gives 0, which means create.
        workId = getIntent().getIntExtra("id",0);
        super.onCreate(savedInstanceState);
        StatusBarUtils.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks certification on every resume; a negative result closes the screen, so an
        // uncertified user cannot stay on the form.
        checkIdentityAuth();
    }

    private void checkIdentityAuth(){
        UserManager.getInstance().checkCertify(this, "您未完成身份认证，不能发布作品哦，现在去认证吗？", new UserManager.BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                if (!result) finish();
            }
        });
    }

    private void loadWorkDetail(){
        // Only edit mode loads a saved work; create mode starts from the empty form.
        if (workId > 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", workId +"");
            ApiManager.getObject(apiService.mineWorkDetail(params), new LoadingRequestCallBack<ObjectModel<Work>>(this) {
                @Override
                public void success(ObjectModel<Work> model) {
                    if (model != null && model.getData() != null){
                        Work work = model.getData();
                        workName = work.getName();
                        // Setting the text also fires the name watcher, which writes the same
                        // value back into workName.
                        binding.name.setText(workName);
                        workIntro = work.getIntro();
                        binding.intro.setText(workIntro);
                        lyricResource = work.getLyricResource();
                        if (lyricResource != null){
                            binding.lyricBox.setVisibility(View.VISIBLE);
                            // Each resource that exists gets its preview box shown; missing ones
                            // stay hidden and their fields stay null.
                            binding.lyricContent.setText(lyricResource.getContent());
                        }
                        compositionResource = work.getCompositionResource();
                        if (compositionResource != null){
                            binding.compositionBox.setVisibility(View.VISIBLE);
                            binding.compositionContent.setData(compositionResource.getContent());
                        }
                        singResource = work.getSingResource();
                        if (singResource != null){
                            binding.singBox.setVisibility(View.VISIBLE);
                            binding.singContent.setData(singResource.getContent());
                        }
                        if (work.getCoverImage() != null){
                            // The saved cover is kept as given. publish uploads it again only if
                            // it does not start with http.
                            coverImage = work.getCoverImage();
                            ImageLoader.loadImageWithPlaceholder(WorkCreateActivity.this, binding.coverImage, coverImage,R.drawable.ic_default_cover);
                        }
                        if (work.getBackgroundList() != null){
                            bgAdapter.setImageList(work.getBackgroundList());
                        }
                        if (work.getStyles() != null){
                            // The parsed map replaces the one the style adapter last saw; the next
                            // dialog opening is built on the new map.
                            styleIdsByPosition = StyleHolder.parsePositionMap(work.getStyleIds(), styleHolders);
                            String stylesText = TextUtils.join("、", StyleHolder.positionToNames(styleIdsByPosition,styleHolders));
                            binding.styleValues.setVisibility(View.VISIBLE);
                            binding.styleValues.setText(stylesText);
                            // Hides the summary when no saved id matched any group, so an empty
                            // label is not shown.
                            if (TextUtils.isEmpty(stylesText)) {
                                binding.styleValues.setVisibility(View.GONE);
                            }
                        }
                        // Status 1 turns publish on and 3 turns draft on; any other status leaves
                        // both off. This is the same mapping publish uses when it sends the
                        // status.
                        if (work.getStatus() == 1){
                            published = true;
                            draft = false;
                            binding.up.setChecked(true);
                        }else if (work.getStatus() == 3){
                            draft = true;
                            published = false;
                            binding.recycle.setChecked(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * status above 0 forces that status, as confirmExit does with 3 for a draft. 0 derives it from
     * the switches. Each check shows a toast and returns at the first failure, so nothing is
     * uploaded or posted until every check passes.
     */
    private void publish(int status){
        if (workName == null || workName.trim().length() == 0){
            ToastUtil.showToastOnMain("名称不能为空");
            return;
        }
        if (workIntro == null || workIntro.trim().length() == 0){
            ToastUtil.showToastOnMain("介绍不能为空");
            return;
        }
        // Still -1 unless the licence dialog was confirmed.
        if (warrantType != 0 && warrantType != 1){
            ToastUtil.showToastOnMain("请选择授权方式");
            return;
        }
        if (coverImage == null || coverImage.length() == 0){
            ToastUtil.showToastOnMain("封面照片不能为空");
            return;
        }
        if (lyricResource == null && compositionResource == null && singResource == null){
            ToastUtil.showToastOnMain("词、曲、唱请至少设置一种");
            return;
        }
        if (getBackgroundPaths().size() == 0){
            ToastUtil.showToastOnMain("必须设置背景素材");
            return;
        }
        // A sung part requires lyrics, while lyrics or a composition alone are accepted.
        if ((singResource != null) && (lyricResource == null)){
            ToastUtil.showToastOnMain("有演唱必须上传词");
            return;
        }
        // Flattens the per-group picks into one id array using the group list. Null or empty means
        // no style was chosen.
        final Integer[] styleIds = StyleHolder.positionToIds(styleIdsByPosition,styleHolders);
        if (styleIds == null || styleIds.length == 0){
            ToastUtil.showToastOnMain("请选择曲风");
            return;
        }
        StringBuilder sbLabel = new StringBuilder();
        List<GroupSubjectBean> selectLabelDatas = new ArrayList<>();
        // Walks the subject labels picked in the label group and collects each subject id followed
        // by a comma.
        for (int i = 0; i < binding.roleGroup2.getSelectLabelDatas().size(); i++) {
            GroupSubjectBean subject = binding.roleGroup2.<GroupSubjectBean>getSelectLabelDatas().get(i);
            selectLabelDatas.add(subject);
            sbLabel.append(subject.getSubjectId()+",");
        }
        final Work work = new Work();
        work.setId(workId);
        work.setName(workName);
        work.setIntro(workIntro);
        work.setWarrantType(warrantType);
        work.setCover(coverFlag);
        // The picked labels' ids go as one comma-separated text, without the last comma.
        work.setSubjectId(sbLabel.length() > 0 ? sbLabel.substring(0, sbLabel.length() - 1) : null);
        // Only resources with a positive id are linked by id.
        if (lyricResource != null && lyricResource.getId() > 0){
            work.setLyricId(lyricResource.getId());
        }
        if (compositionResource != null && compositionResource.getId() > 0){
            work.setCompositionId(compositionResource.getId());
        }
        if (singResource != null && singResource.getId() > 0){
            work.setSingId(singResource.getId());
        }
        final List<String> bgImageFiles = new ArrayList<>();
        final List<String> otherFiles = new ArrayList<>();

        List<String> paths = getBackgroundPaths();
        for (String path : paths) {
            if (!TextUtils.isEmpty(path) && path.startsWith("http")) {
                otherFiles.add(path);
            } else {
                bgImageFiles.add(path);
            }
        }
        work.setStyleIds(styleIds);
        // With status 0: draft gives 3, publish gives 1, and neither gives 2.
        if (status > 0){
            work.setStatus(status);
        }else{
            if (draft) {
                work.setStatus(3);
            } else if (published) {
                work.setStatus(1);
            } else {
                work.setStatus(2);
            }
        }
        // A cover that is already a URL needs no upload. The wait dialog is shown here because no
        // upload listener will show it.
        if (!TextUtils.isEmpty(coverImage) && coverImage.startsWith("http")) {
            WaitDialog.show(this,"上传中，请稍后");
            submitWork(work, bgImageFiles, otherFiles);
        }else {
            String fileName = TextHelper.getFileName(coverImage);
            // Builds the OSS object name from the file name, the work folder and the user id. That
            // name, not a URL, is what gets sent as the cover.
            String objectName = AliyunOSS.INS.createObject(fileName, "work",UserSession.getUserId());
            AliyunOSS.INS.upload(coverImage, objectName, new AliyunOSS.UploadListener() {
                @Override
                public void onStart() {
                    WaitDialog.show(WorkCreateActivity.this,"上传中，请稍后");
                }
                @Override
                public void onSuccess(PutObjectResult request) {
                    // The upload reports on its own thread; the dialogs and the request belong on the UI thread.
                    runOnUiThread(() -> {
                    TipDialog.dismiss();
                    String localCover = coverImage;
                    coverImage = objectName;
                    submitWork(work, bgImageFiles, otherFiles);
                    // The local path is kept so a later publish uploads the cover again.
                    coverImage = localCover;
                    });
                }
                @Override
                public void onFail(ClientException request, ServiceException clientException) {
                    runOnUiThread(() -> {
                    ToastUtil.showLongToast("上传失败，请稍后重试");
                    TipDialog.dismiss();
                    });
                }
            });
        }
    }

    /**
     * Sends whatever coverImage holds at call time. In the upload path that is the object name,
     * swapped in just before this call.
     */
    private void submitWork(Work work, List<String> bgImageFiles, List<String> otherFiles){
        work.setCoverImage(coverImage);
        // With nothing local to upload, the current background list, URLs included, is joined with
        // commas and posted directly.
        if (bgImageFiles.size() == 0){
            work.setBackgroundImage(TextUtils.join(",", StyleHolder.listToArray(getBackgroundPaths())));
            // An existing id posts an edit, otherwise a create.
            ApiManager.post(workId > 0 ? apiService.workEdit(work) : apiService.workCreate(work), new LoadingRequestCallBack<ObjectModel<Work>>(this) {
                @Override
                public void success(ObjectModel<Work> response) {
                    // No response, an empty one or a contract id of 0 leads to the local works
                    // list; otherwise the new contract detail opens with source 1. Either way this
                    // screen then closes.
                    if (response == null || response.isEmpty() || response.getData().getContractId() == 0) {
                        MyWorkLocalActivity.start(WorkCreateActivity.this.getActivity());
                    } else {
                        MyContractDetailActivity.startWithSource(WorkCreateActivity.this.getActivity(), response.getData().getContractId(),1);
                    }
                    WorkCreateActivity.this.finish();
                }

                @Override
                public void error(String message) {
                    super.error(message);
                    // That one server message means certification is missing, so the certification
                    // prompt is shown on top of the default error handling.
                    if (message.equals("身份认证后方可执行该操作")){
                        showIdentityAuthDialog();
                    }
                }
            });
        }else {
            List<String> aliObjects = new ArrayList<>();
            for (int i = 0; i < bgImageFiles.size(); i++) {
                // The index is part of each object name, so several files uploaded together get
                // distinct names.
                aliObjects.add(AliyunOSS.INS.createObject(bgImageFiles.get(i), "work",UserSession.getUserId(),i));
            }
            //背景图
            AliyunOSS.INS.multiUpload(bgImageFiles, aliObjects, new AliyunOSS.MuchUploadListener() {

                @Override
                public void onSuccess(final List<String> urls) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TipDialog.dismiss();
                            // Null urls means the batch failed, so nothing is posted and the user
                            // can retry.
                            if (urls == null) {
                                ToastUtil.showToastOnMain("上传图片失败，请重试");
                            } else {

                                String backgrounds = "";

                                //背景图
                                if (urls.size() > 0) {
                                    // The new URLs come first and the already-remote ones are
                                    // appended. Example: uploads [u1] plus remote [r1] give
                                    // "u1,r1", even when r1 was shown first.
                                    backgrounds = TextUtils.join(",", StyleHolder.listToArray(urls));
                                    if (otherFiles.size() > 0){
                                        backgrounds += "," + TextUtils.join(",", StyleHolder.listToArray(otherFiles));
                                    }
                                }
                                work.setBackgroundImage(backgrounds);

                                ApiManager.post(workId > 0 ? apiService.workEdit(work) : apiService.workCreate(work), new LoadingRequestCallBack<ObjectModel<Work>>(WorkCreateActivity.this) {
                                    @Override
                                    public void success(ObjectModel<Work> response) {
                                        if (response == null || response.isEmpty() || response.getData().getContractId() == 0) {
                                            MyWorkLocalActivity.start(WorkCreateActivity.this.getActivity());
                                        }else {
                                            MyContractDetailActivity.startWithSource(WorkCreateActivity.this.getActivity(), response.getData().getContractId(),1);
                                        }
                                        WorkCreateActivity.this.finish();
                                    }

                                    @Override
                                    public void error(String message) {
                                        super.error(message);
                                        if (message.equals("身份认证后方可执行该操作")){
                                            showIdentityAuthDialog();
                                        }
                                    }
                                });

                            }
                        }
                    });
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFail(ClientException request, ServiceException clientException) {
                    // A failed background upload closes the wait dialog and posts nothing.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TipDialog.dismiss();
                            ToastUtil.showToastOnMain("上传图片失败，请重试");
                        }
                    });
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Editing closes at once. A new form with any name, intro, cover or background asks first, and
     * an untouched form closes without asking.
     */
    private void confirmExit(){
        if (workId > 0) {
            finish();
        }else if (!TextUtils.isEmpty(workName) || !TextUtils.isEmpty(workIntro) || !TextUtils.isEmpty(coverImage) || getBackgroundPaths().size()>0){
            String[] items = { "放入草稿", "确定要退出" };
            BottomMenu.show(this, "确定要退出吗？退出后数据需要重新录入", items, new com.kongzue.dialog.interfaces.OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    // Option 0 saves a draft. These checks run first, then publish(3) repeats them
                    // and also requires a licence type, a style and lyrics for any sung part.
                    if (index == 0) {
                        if (workName == null || workName.trim().length() == 0){
                            ToastUtil.showToastOnMain("名称不能为空");
                            return;
                        }
                        if (workIntro == null || workIntro.trim().length() == 0){
                            ToastUtil.showToastOnMain("介绍不能为空");
                            return;
                        }
                        if (coverImage == null || coverImage.length() == 0){
                            ToastUtil.showToastOnMain("封面照片不能为空");
                            return;
                        }


                        if (getBackgroundPaths().size() == 0){
                            ToastUtil.showToastOnMain("必须设置背景素材");
                            return;
                        }
                        if (lyricResource == null && compositionResource == null && singResource == null){
                            ToastUtil.showToastOnMain("词、曲、唱请至少设置一种");
                            return;
                        }
                        publish(3);
                    } else if (index == 1) {
                        // Option 1 discards the input and closes.
                        finish();
                    }
                }
            }).setStyle(com.kongzue.dialog.util.DialogSettings.STYLE.STYLE_IOS);
        }else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when a child screen is cancelled, is ignored.
        if (data == null) return;
        if (requestCode == 8001) {
            List<GroupSubjectBean> stringCollection = data.getParcelableArrayListExtra("Label");
            List<GroupSubjectBean> temp = binding.roleGroup2.getLabels();
            // Puts the newly picked subjects first and the existing labels after them, then
            // rebuilds the label group, using each subject title as the text.
            stringCollection.addAll(temp);
            binding.roleGroup2.setLabels(stringCollection, (view, position, str) -> str.getSubjectTitle());
        } else {
            try {
                String dataStr = data.getStringExtra("resource");
                if (dataStr != null && dataStr.length() > 0) {
                    Resource resource = com.alibaba.fastjson.JSON.parseObject(dataStr, Resource.class);
                    if (resource != null) {
                        // The case is chosen by resultCode, so the lyric, composition and sing
                        // screens must return 1001, 1002 or 1003 as their result code.
                        switch (resultCode) {
                            case 1001:
                                lyricResource = resource;
                                resource.setContent(resource.getContent());
                                binding.lyricBox.setVisibility(View.VISIBLE);
                                binding.lyricContent.setText(lyricResource.getContent());
                                break;
                            case 1002:
                                compositionResource = resource;
                                resource.setContent(resource.getContent());
                                binding.compositionBox.setVisibility(View.VISIBLE);
                                binding.compositionContent.setData(resource.getContent());
                                break;
                            case 1003:
                                singResource = resource;
                                resource.setContent(resource.getContent());
                                binding.singBox.setVisibility(View.VISIBLE);
                                binding.singContent.setData(resource.getContent());
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSelectChanged(int position, List<Integer> ids) {
        // Replaces that group's picks in the shared map and rebuilds the joined style summary from
        // every group.
        styleIdsByPosition.put(position, ids);
        binding.styleValues.setVisibility(View.VISIBLE);
        binding.styleValues.setText(TextUtils.join("、",StyleHolder.positionToNames(styleIdsByPosition,styleHolders)));
    }

    public void showIdentityAuthDialog(){
        // Shows the certification prompt. The callback is empty, so the user stays on the form
        // whatever they choose.
        UserManager.showCertifyTip(getActivity(), "您未完成身份认证，不能发布作品哦，现在去认证吗？", new UserManager.BooleanCallback() {
            @Override
            public void onResult(boolean result) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the shared music player when the screen is no longer visible, so previews do not
        // keep playing.
        MusicPlayer.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        // Releases both audio previews and the shared player before the base class tears the
        // activity down.
        binding.compositionContent.release();
        binding.singContent.release();
        MusicPlayer.getInstance().release();
        super.onDestroy();
    }
}
