/*
 * Screen for creating a new task request or editing an existing one, where "type" 1 to 4 decides
 * which sections show and which work-picker request code is used. onCreate reads the "type" and
 * "id" extras and copies the name and intro fields into member fields as they change. initData
 * then starts up to three independent asynchronous loads: the existing task when id is above zero,
 * the topic labels, and the op and date spec lists. The user picks a work (returned through
 * onActivityResult), a topic, an op and a date spec, and can upload a cover image, while the price
 * label is recomputed on each spec click. save checks all of this state and posts an edit when a
 * task was loaded, otherwise a create.
 */
package com.nornedex.app.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.TaskOp;
import com.nornedex.app.bean.TaskSpec;
import com.nornedex.app.bean.TaskSpecDetail;
import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityTaskCreateNewBinding;
import com.nornedex.app.ui.adapter.TaskSelectOpAdapter;
import com.nornedex.app.ui.adapter.TaskSelectSpecAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.ui.mine.MineWorkListActivity;
import com.nornedex.app.helper.picker.ImageLoaderEngine;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class TaskCreateActivityNew extends BaseActivity<ActivityTaskCreateNewBinding> implements EasyPermissions.PermissionCallbacks {

    /**
     * Zero means a new task; above zero triggers the detail request in initData and delays
     * updateViews until that task's type is known.
     */
    private int taskId=0;


    /**
     * Only read in onPermissionsDenied, to decide whether the denial toast is shown.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Values 1 to 4 select the layout in updateViews and map to request codes 1001 to 1004 for the
     * work picker; defaults to 1 when the extra is absent and is replaced by the loaded task's
     * type.
     */
    private int type = 1;
    private String intro;
    private String name;
    /**
     * Set only from a work-picker result; while null, save and the picker fall back to workId.
     */
    private WorkItem work;
    private Task task;
    private List<TaskTopic> topics=new ArrayList<>();
    /**
     * Index into topics, not a topic id; starts at 0, so the first loaded topic counts as chosen
     * even if no label is clicked.
     */
    private int selectTopic;
    /**
     * Object key with a leading slash, set only after a successful upload; null keeps the loaded
     * task's image in save.
     */
    private String cover;
    private List<TaskOp> taskOps;
    private TaskSelectOpAdapter taskSelectOpAdapter;
    private TaskSelectSpecAdapter taskSelectSpecAdapter;
    /**
     * Work id of the loaded task; stays 0 for a new task, so a new task needs a picked work to
     * pass save.
     */
    private int workId;

    private List<TaskSpecDetail> taskSpecDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to type 1 and id 0, which means a new lyric-wanted task.
        type = getIntent().getIntExtra("type",1);
        taskId = getIntent().getIntExtra("id",0);
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action==CommonTitleBar.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });
        // afterTextChanged also fires when initData calls setText with the loaded name, so the
        // field stays in step with the view either way.
        binding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
            }
        });

        // Same mirroring as for name; save reads intro, not the view.
        binding.intro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                intro = s.toString();
            }
        });
        // An existing task sets its layout in the detail callback instead, because the server type
        // can differ from the intent's type.
        if (taskId==0) {
            updateViews();
        }

    }

    /**
     * Only hides sections and sets the title; it never makes anything visible, so the detail
     * callback and onActivityResult show the boxes. Any type outside 1 to 4 leaves the layout
     * untouched.
     */
    private void updateViews(){
        if (type == 1) {
            binding.titleBar.getCenterTextView().setText("曲求词");
            binding.lyricHead.setVisibility(View.GONE);
            binding.lyricBox.setVisibility(View.GONE);
            binding.singBox.setVisibility(View.GONE);
            binding.singHead.setVisibility(View.GONE);
        } else if (type == 2) {
            binding.titleBar.getCenterTextView().setText("词求曲");
            binding.compositionBox.setVisibility(View.GONE);
            binding.compositionHead.setVisibility(View.GONE);
            binding.singBox.setVisibility(View.GONE);
            binding.singHead.setVisibility(View.GONE);
        } else if (type == 3) {
            binding.titleBar.getCenterTextView().setText("求演唱");
            binding.lyricHead.setVisibility(View.GONE);
            binding.lyricBox.setVisibility(View.GONE);
            binding.compositionBox.setVisibility(View.GONE);
            binding.compositionHead.setVisibility(View.GONE);
        } else if (type == 4) {
            binding.titleBar.getCenterTextView().setText("求歌曲");
            binding.lyricHead.setVisibility(View.GONE);
            binding.lyricBox.setVisibility(View.GONE);
            binding.singBox.setVisibility(View.GONE);
            binding.singHead.setVisibility(View.GONE);
            binding.compositionBox.setVisibility(View.GONE);
            binding.compositionHead.setVisibility(View.GONE);
            binding.layoutMyWork.setVisibility(View.GONE);
            binding.tvMyWork.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns, so no request
     * is sent until every choice is valid.
     */
    private void save() {

        if (type == 0) {
            ToastUtils.show("类型不能为空");
            return;
        }
        // Passes with either a picked work or a positive workId from a loaded task.
        if (work == null && workId <= 0) {
            ToastUtils.show("请选择作品后重试");
            return;
        }
        if (name == null || name.trim().length() == 0) {
            ToastUtils.show("请填写需求名称");
            return;
        }
        if (intro == null || intro.trim().length() == 0) {
            ToastUtils.show("请填写需求说明");
            return;
        }
        // Resolves the index to a topic id; with no topics loaded yet the size check leaves -1 and
        // the next check rejects it.
        int topic = -1;
        if (topics.size()>0&&selectTopic>=0&&selectTopic < topics.size()){
            topic = topics.get(selectTopic).getId();
        }
        if (topic<1){
            ToastUtils.show("请选择专题");
            return;
        }
        // The adapter stays null until the spec request returns, so saving before that reports a
        // missing op.
        int selectTaskOp = -1;
        if (taskSelectOpAdapter!=null){
            selectTaskOp = taskSelectOpAdapter.getSelectTaskOp();

        }
        if (selectTaskOp<1){
            ToastUtils.show("请选择制作规格");
            return;
        }
        // Same rule as the op: the value must be 1 or more, and a missing adapter counts as no
        // choice.
        int selectTaskSpec = -1;
        if (taskSelectSpecAdapter!=null){
            selectTaskSpec =  taskSelectSpecAdapter.getSelectTaskSpec();
        }
        if (selectTaskSpec<1){
            ToastUtils.show("请选择制作时间");
            return;
        }
        // Reusing the loaded task keeps its other server fields, such as its id, in the edit
        // request.
        Task task = this.task != null ? this.task : new Task();
        task.setType(type);
        task.setName(name);
        task.setIntro(intro);
        // The picked work's id is sent, or the loaded task's workId when nothing was picked.
        task.setWorkId(work==null?workId:work.getId());
        task.setTopic(topic);
        task.setOpSpec(selectTaskOp);
        task.setDateSpec(selectTaskSpec);
        // The uploaded background is sent as the image, or the loaded task's image when none was uploaded.
        task.setImage(cover != null ? cover : task.getImage());

        // A task loaded by the detail request sends an edit, and anything else sends a create.
        ApiManager.post(this.task != null?apiService.taskEdit(task):apiService.taskCreate(task), new LoadingRequestCallBack<ObjectModel<Task>>(this) {
            @Override
            public void success(ObjectModel<Task> model) {
                // Closes the screen on success without setting a result.
                finish();
            }
        });

    }

    @Override
    protected ActivityTaskCreateNewBinding createBinding() {
        return ActivityTaskCreateNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Opens the user's work list with request code 1000 plus type, e.g. type 3 gives 1003,
        // which onActivityResult uses to choose how to show the returned work.
        binding.layoutMyWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaskCreateActivityNew.this, MineWorkListActivity.class);
                int requestCode;
                if (type == 1) {
                    requestCode = 1001;
                } else if (type == 2) {
                    requestCode = 1002;
                } else if (type == 3 ) {
                    requestCode = 1003;
                }else if(type == 4) {
                    requestCode = 1004;
                }else {
                    ToastUtils.show("类型不匹配");
                    return;
                }
                intent.putExtra("requestCode",requestCode);
                // Passes the current choice, the picked work's id or else the loaded workId.
                intent.putExtra("selectorId",work==null?workId:work.getId());
                startActivityForResult(intent,requestCode);
            }
        });
        binding.topicsGroup.setOnLabelClickListener(new LabelsView.OnLabelClickListener(){

            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Stores the clicked index and marks that label selected in the view.
                selectTopic = position;
                binding.topicsGroup.setSelects(selectTopic);
            }
        });

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        binding.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in the app's web screen with an "id=upload" query.
                NornedexWebActivity.start(TaskCreateActivityNew.this, AppConfig2.userAgreementUrl+"?id=upload");

            }
        });
        binding.tvTaskBgChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single image from the gallery, cropped to a 1:1 frame at 750 by 750 pixels.
                PictureSelector.create(TaskCreateActivityNew.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(ImageLoaderEngine.getInstance())
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .cropImageWideHigh(750,750)
                        .withAspectRatio(1,1)
                        .maxSelectNum(1)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // An empty or null result uploads nothing and leaves cover
                                // unchanged.
                                if(result!=null&&result.size()>0){
                                    LocalMedia media = result.get(0);
                                    // The OSS object key is built from the file name, the "cover"
                                    // folder and the current user id; the cropped file is uploaded
                                    // when a crop was made.
                                    String object = AliyunOSS.INS.createObject(media.getFileName(), "cover", UserStatus.getUserId());
                                    String realPath = media.isCut() ? media.getCutPath() : media.getRealPath();
                                    AliyunOSS.INS.upload(realPath, object, new AliyunOSS.UploadListener() {
                                        @Override
                                        public void onStart() {
                                            com.kongzue.dialog.v3.WaitDialog.show(TaskCreateActivityNew.this, "上传中，请稍后");
                                        }

                                        @Override
                                        public void onSuccess(PutObjectResult putObjectResult) {
                                            com.kongzue.dialog.v3.WaitDialog.dismiss();
                                            // cover keeps only the slash-prefixed key for the
                                            // server, while the preview below loads the same key
                                            // under a fixed media host.
                                            cover = "/"+object;
                                            // View changes are posted to the UI thread, which is
                                            // needed because the OSS upload callback may run on
                                            // another thread.
                                            TaskCreateActivityNew.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Shows the preview and hides the choose prompt once
                                                    // the image is uploaded.
                                                    binding.ivTaskBg.setVisibility(View.VISIBLE);
                                                    binding.tvTaskBgChoose.setVisibility(View.GONE);
                                                    Glide.with(TaskCreateActivityNew.this).load("http://media.example/"+object).into(binding.ivTaskBg);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onFail(ClientException clientException, ServiceException serviceException) {
                                            // On failure cover keeps its earlier value, so a
                                            // previous upload or the loaded image is still what
                                            // save sends.
                                            com.blankj.utilcode.util.ToastUtils.showLong("上传失败，请稍后重试");
                                            com.kongzue.dialog.v3.WaitDialog.dismiss();
                                        }
                                    });
                                }

                            }

                            @Override
                            public void onCancel() {

                            }
                        });


            }
        });

    }

    @Override
    protected void initData() {
        // Loads the task being edited; filling name and intro also fires the watchers, and workId
        // lets save pass without a new pick.
        if (taskId>0) {
            ApiManager.getObject(apiService.taskDetail(taskId), new LoadingRequestCallBack<ObjectModel<Task>>(this) {
                @Override
                public void success(ObjectModel<Task> model) {
                    if (model != null && model.getData() != null) {
                        task = model.getData();
                        type = task.getType();
                        name = task.getName();
                        binding.name.setText(name);
                        intro = task.getIntro();
                        binding.intro.setText(intro);
                        workId = task.getWorkId();
                        // Shows the box matching the server type; types other than 1 and 2 fall to
                        // the singing box, and updateViews then hides the boxes that type does not
                        // use.
                        if (type == 1) {
                            binding.compositionContent.setData(task.getCompositionResource());
                            binding.compositionBox.setVisibility(View.VISIBLE);
                        } else if (type == 2) {
                            binding.lyricContent.setText(task.getLyricResource());
                            binding.lyricBox.setVisibility(View.VISIBLE);
                        } else {
                            binding.singBox.setVisibility(View.VISIBLE);
                            binding.lyricContent1.setText(task.getLyricResource());
                            binding.compositionContent1.setData(task.getCompositionResource());
                        }
                        updateViews();

                    }
                }
            });
        }
        // Topic labels arrive independently of the detail request; selectTopic is not reset, so an
        // old index is rechecked against the new list in save.
        ApiManager.getArray(apiService.taskTopic(), new NormalRequestCallBack<ArrayModel<TaskTopic>>(this) {
            @Override
            public void success(ArrayModel<TaskTopic> model) {
                if (model!=null&&model.getData()!=null){
                    topics = model.getData();
                    binding.topicsGroup.setLabels(topics, new LabelsView.LabelTextProvider<TaskTopic>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, TaskTopic data) {
                            return data.getName();
                        }
                    });
                }
            }
        });

        // Builds both selection lists from one spec response: ops in a two-column staggered grid,
        // date specs in a vertical list.
        ApiManager.getObject(apiService.taskSpec(), new NormalRequestCallBack<ObjectModel<TaskSpec>>(this) {
            @Override
            public void success(ObjectModel<TaskSpec> model) {
                if (model != null) {
                    taskOps = model.getData().getOp();
                    taskSpecDetails = model.getData().getDate();
                    taskSelectOpAdapter = new TaskSelectOpAdapter(TaskCreateActivityNew.this, taskOps);
                    binding.recyclerTaskOp.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    binding.recyclerTaskOp.setAdapter(taskSelectOpAdapter);
                    // Each click updates the adapter's selection first, so the fee recomputed next
                    // reads the new choice.
                    taskSelectOpAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            taskSelectOpAdapter.updateSelectItem(position);
                            binding.tvTotalFee.setText(calculateTotalFee());
                        }
                    });
                    taskSelectSpecAdapter = new TaskSelectSpecAdapter(TaskCreateActivityNew.this, taskSpecDetails);
                    binding.recyclerTaskSpec.setLayoutManager(new LinearLayoutManager(TaskCreateActivityNew.this));
                    binding.recyclerTaskSpec.setAdapter(taskSelectSpecAdapter);
                    taskSelectSpecAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            taskSelectSpecAdapter.updateSelectItem(position);
                            binding.tvTotalFee.setText(calculateTotalFee());
                        }
                    });
                    // Sets the initial price, which is "¥0" unless the adapters start with a
                    // selection.
                    binding.tvTotalFee.setText(calculateTotalFee());
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without data leaves the current work and boxes unchanged.
        if (data ==null){
            return;
        }
        // Each branch parses the "work" JSON extra into a WorkItem, hides the add prompt and fills
        // the box for its type; a missing extra changes nothing.
        if (requestCode == 1002){
            String workStr = data.getStringExtra("work");
            if (workStr!=null) {
                work = JSON.parseObject(workStr, WorkItem.class);
                binding.lyricContent.setText(work.getLyricResource());
                binding.dtvAddWork.setVisibility(View.GONE);
                binding.lyricBox.setVisibility(View.VISIBLE);
            }
        }else if (requestCode==1001){
            String workStr = data.getStringExtra("work");
            if (workStr!=null){
                work = JSON.parseObject(workStr, WorkItem.class);
                binding.compositionContent.setData(work.getCompositionResource());
                        binding.dtvAddWork.setVisibility(View.GONE);
                        binding.compositionBox.setVisibility(View.VISIBLE);
            }
        }else if(requestCode==1003){
            String workStr = data.getStringExtra("work");
            if (workStr!=null){
                work = JSON.parseObject(workStr, WorkItem.class);
                binding.singBox.setVisibility(View.VISIBLE);
                binding.lyricContent1.setText(work.getLyricResource());
                binding.dtvAddWork.setVisibility(View.GONE);
                binding.compositionContent1.setData(work.getCompositionResource());

            }
        }else if (requestCode==1004){
            // Type 4 has no resource box, so the work is only stored for save.
            String workStr = data.getStringExtra("work");
            if (workStr!=null){
                work = JSON.parseObject(workStr, WorkItem.class);
            }
        }
    }

    /**
     * 计算所选规格和所选制作时间动态价格
     */
    private String calculateTotalFee(){

        // The price comes from the selected op's own detail list, matched by the selected date
        // spec id. For example, with an op whose detail holds ids 3 and 5 and spec 5 selected at
        // price 200, the label reads "¥200"; a missing adapter, no selected op (position below 0)
        // or no matching id gives "¥0".
        if (taskSelectOpAdapter!= null&&taskSelectSpecAdapter!=null){
            int selectTaskSpec = taskSelectSpecAdapter.getSelectTaskSpec();

            int selectedPosition = taskSelectOpAdapter.getSelectedPosition();
            if (selectedPosition>=0){
                TaskOp taskOp = taskSelectOpAdapter.getItem(selectedPosition);
                List<TaskSpecDetail> detail = taskOp.getDetail();
                if (detail!=null){
                    for (TaskSpecDetail taskSpecDetail : detail) {
                        if (taskSpecDetail!=null&&taskSpecDetail.getId() == selectTaskSpec){
                            return  "¥"+ taskSpecDetail.getPrice();
                        }
                    }
                }
            }
        }

        return "¥0";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a denial for RC_CHOOSE_PHOTO shows the toast; other request codes are ignored.
        if (requestCode == RC_CHOOSE_PHOTO)
            ToastUtils.show("您拒绝了「图片选择」所需要的相关权限!");
    }
}
