/*
 * Builds and submits a new task from a form whose visible rows depend on an integer type passed in
 * the fragment arguments. Media, lyric, cover, quality and time are collected from pickers, popups
 * and an optional reference work delivered over EventBus, and are kept in fields until publish
 * runs. Publish validates the form in a fixed order, uploads any local files to OSS, and then
 * posts the task. The server reply either opens a payment popup or finishes the host activity. The
 * host must be a TaskCreateActivity, because the quality and time rows read their option lists
 * from it.
 */
package com.nornedex.app.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.TaskOp;
import com.nornedex.app.bean.TaskSpecDetail;
import com.nornedex.app.bean.Work;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.FragmentTaskCreateBinding;
import com.nornedex.app.event.ListItem;
import com.nornedex.app.event.WorkEntry;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.pay.PayResultActivity;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.SwitchButton;
import com.nornedex.app.widget.popup.TaskCreateLyricInputPopup;
import com.nornedex.app.widget.popup.TaskCreatePayPopup;
import com.nornedex.app.widget.popup.TaskCreateQualityPopup;
import com.nornedex.app.widget.popup.TaskCreateTimePopup;
import com.nornedex.app.widget.popup.TaskCreateWorkResPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Form screen for one task type; the fields below carry the user's choices between the picker
 * callbacks and publish.
 */
public class TaskCreateFragment extends BaseFragment<FragmentTaskCreateBinding> {
    /**
     * Argument key written by newInstance and read in initViews; a missing key falls back to type
     * 1.
     */
    public static final String typeExtraKey = "type_extra";

    /**
     * 作曲
     */
    private String compositionPath;
    /**
     * 歌曲
     */
    private String singPath;

    /**
     * 封面
     */
    private String coverPath;

    /**
     * 参考
     */
    private String referencePath;

    /**
     * 当前选择的品质
     */
    private TaskOp selectedQuality;

    /**
     * 当前选择的时间
     */
    private TaskSpecDetail selectedTime;

    /**
     * Unique per fragment instance, built from the class name, the creation time and a random
     * long. It is handed to the work-source popup and compared in onReferenceWorkSelect, so a
     * WorkEntry meant for another form on the bus is ignored.
     */
    private final String requestTag = TaskCreateFragment.class.getName() + System.currentTimeMillis() + new Random().nextLong();

    /**
     * Selects which rows updateTypeViews shows and which checks publish runs; it is replaced by
     * the argument value in initViews.
     */
    private int taskType = 1;

    /**
     * Price of the time option under the chosen quality, set only once both a quality and a time
     * have been picked and their ids match.
     */
    private int price;

    /**
     * Toggled by the check row; publish refuses to proceed while it is false.
     */
    private boolean agreementChecked = false;

    /**
     * Work last chosen as reference; publish sends its id as workId unless the user later switched
     * to local upload.
     */
    private Work referenceWork;

    /**
     * Sent as the task's warrant type; the switch writes 1 when checked and 0 when not.
     */
    private int warrantType = 1;

    /**
     * True after the user picks local upload in the work-source popup, and false again after a
     * reference work arrives; while true, no workId is set on the task.
     */
    private boolean localUpload = false;

    /**
     * Factory that stores the type in the arguments, so it is restored with the fragment rather
     * than passed through a constructor.
     */
    public static TaskCreateFragment newInstance(int type) {

        TaskCreateFragment fragment = new TaskCreateFragment();
        Bundle args = new Bundle();
        args.putInt(typeExtraKey, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Held so that onDestroy can cancel a request still in flight.
     */
    private Call<ObjectModel<Task>> submitCall;

    /**
     * Posts the finished task through the loading callback. The reply decides the next step: an
     * order with a non-empty number and a fee above zero opens the payment popup, and anything
     * else shows a success toast and closes the activity.
     */
    private void submitTask(Task task) {
        submitCall = apiService.taskCreate(task);
        ApiManager.post(submitCall, new LoadingRequestCallBack<ObjectModel<Task>>(activity) {

            @Override
            public void success(ObjectModel<Task> data) {
                // An empty reply does nothing, so the user stays on the form.
                if (data == null || data.isEmpty()) {
                    return;
                }
                // The view may have been destroyed while the request was pending; binding is null
                // then, so nothing is shown.
                if (binding == null) {
                    return;
                }
                Task task = data.getData();
                // Every part of the order must be present for payment. For example, an order
                // number with a fee of 0 takes the else branch and finishes immediately.
                if (task.getOrderInfo() != null
                        && !TextUtils.isEmpty(task.getOrderInfo().getOrderNo())
                        && task.getOrderInfo().getOrderFee() != null
                        && task.getOrderInfo().getOrderFee() > 0) {
                    TaskCreatePayPopup.show(getActivity(), task, new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                        }
                    });
                } else {
                    ToastUtil.showToastOnMain("发布成功");
                    activity.finish();
                }
            }
        });
    }

    /**
     * Shows or hides rows for the current type and wires the play buttons. Each listener reads
     * compositionPath or singPath at click time, so a file picked later is the one that plays. A
     * type with no case keeps the layout as inflated.
     */
    private void updateTypeViews() {
        switch (taskType) {
            // Type 1 keeps the composition row and hides the lyric and sing rows.
            case 1:
                binding.layoutLyric.setVisibility(View.GONE);
                binding.viewLyricLine.setVisibility(View.GONE);
                binding.layoutSing.setVisibility(View.GONE);
                binding.viewSingLine.setVisibility(View.GONE);
                binding.cardSing.setVisibility(View.GONE);
                binding.ivCompositionPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MusicPlayer.getInstance().play(binding.ivCompositionPlay, null, compositionPath, null);
                    }
                });
                break;
            // Type 2 hides both audio rows and shows the composition-style input that publish
            // requires for this type.
            case 2:
                binding.layoutComposition.setVisibility(View.GONE);
                binding.viewCompositionLine.setVisibility(View.GONE);
                binding.cardComposition.setVisibility(View.GONE);
                binding.layoutSing.setVisibility(View.GONE);
                binding.viewSingLine.setVisibility(View.GONE);
                binding.cardSing.setVisibility(View.GONE);
                binding.layoutCompositionStyle.setVisibility(View.VISIBLE);
                binding.etTaskCompositionStyle.setVisibility(View.VISIBLE);
                binding.viewCompositionStyleLine.setVisibility(View.VISIBLE);
                break;
            // Type 5 hides the sing and style rows and shows the BPM input that publish checks.
            case 5:
                binding.layoutSing.setVisibility(View.GONE);
                binding.viewSingLine.setVisibility(View.GONE);
                binding.cardSing.setVisibility(View.GONE);
                binding.layoutCompositionStyle.setVisibility(View.GONE);
                binding.etTaskCompositionStyle.setVisibility(View.GONE);
                binding.viewCompositionLine.setVisibility(View.GONE);
                binding.layoutBmp.setVisibility(View.VISIBLE);
                binding.etTaskBmp.setVisibility(View.VISIBLE);
                binding.viewBmpLine.setVisibility(View.VISIBLE);
                binding.ivCompositionPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MusicPlayer.getInstance().play(binding.ivCompositionPlay, null, compositionPath, null);
                    }
                });
                break;
            // Type 4 also hides the work-source row, so no reference work can be chosen, and
            // publish runs no media checks for it.
            case 4:
                binding.layoutWorkRes.setVisibility(View.GONE);
                binding.viewWorkResLine.setVisibility(View.GONE);
                binding.layoutLyric.setVisibility(View.GONE);
                binding.viewLyricLine.setVisibility(View.GONE);
                binding.layoutSing.setVisibility(View.GONE);
                binding.layoutComposition.setVisibility(View.GONE);
                binding.viewCompositionLine.setVisibility(View.GONE);
                binding.cardComposition.setVisibility(View.GONE);
                binding.layoutSing.setVisibility(View.GONE);
                binding.viewSingLine.setVisibility(View.GONE);
                binding.cardSing.setVisibility(View.GONE);
                break;
            // Type 3 keeps every media row, shows the timbre input, and wires both play buttons.
            case 3:
                binding.layoutTimbre.setVisibility(View.VISIBLE);
                binding.etTaskTimbre.setVisibility(View.VISIBLE);
                binding.viewTimbreLine.setVisibility(View.VISIBLE);
                binding.ivCompositionPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MusicPlayer.getInstance().play(binding.ivCompositionPlay, null, compositionPath, null);
                    }
                });
                binding.ivSingPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MusicPlayer.getInstance().play(binding.ivSingPlay, null, singPath, null);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Fills the form from a reference work for the current type. It greys out and disables the
     * matching add buttons, so the work's content cannot be replaced by a picked file;
     * onChooseLocal restores them. A null work leaves the form untouched.
     */
    private void bindReferenceWork(Work work) {
        if (work == null) {
            return;
        }
        switch (taskType) {
            case 1:
                binding.ivAddComposition.setColorFilter(getResources().getColor(R.color.textColorForth));
                binding.ivAddComposition.setClickable(false);
                binding.cardComposition.setVisibility(View.VISIBLE);
                // The cover image of the work is shown as the card background, with a default
                // cover while it loads or if it fails.
                ImageLoader.loadImageWithPlaceholder(activity, binding.ivCompositionBg, work.getWorkBg(), R.drawable.ic_default_cover);
                binding.tvCompositionName.setText(work.getName());
                binding.ivCompositionPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads compositionPath at click time, replacing the type
                        // listener set in updateTypeViews.
                        MusicPlayer.getInstance().play(binding.ivCompositionPlay, null, compositionPath, null);
                    }
                });
                // The remote play URL is not a local file, so publish passes it through unchanged
                // instead of uploading it.
                compositionPath = work.getPlayUrl();
                break;
            case 2:
                // For type 2 only the lyric is taken; a work without a lyric resource clears the
                // lyric text.
                binding.ivAddLyric.setColorFilter(getResources().getColor(R.color.textColorForth));
                binding.ivAddLyric.setClickable(false);
                binding.tvLyric.setText(work.getLyricResource() != null ? work.getLyricResource().getContent() : "");
                break;
            case 3:
                binding.ivAddComposition.setColorFilter(getResources().getColor(R.color.textColorForth));
                binding.ivAddComposition.setClickable(false);
                binding.ivAddLyric.setColorFilter(getResources().getColor(R.color.textColorForth));
                binding.ivAddLyric.setClickable(false);
                binding.ivAddSing.setColorFilter(getResources().getColor(R.color.textColorForth));
                binding.ivAddSing.setClickable(false);
                binding.tvLyric.setText(work.getLyricResource() != null ? work.getLyricResource().getContent() : "");

                binding.cardComposition.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholder(activity, binding.ivCompositionBg, work.getWorkBg(), R.drawable.ic_default_cover);
                binding.tvCompositionName.setText(work.getName());
                binding.ivCompositionPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MusicPlayer.getInstance().play(binding.ivCompositionPlay, null, compositionPath, null);
                    }
                });

                binding.cardSing.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholder(activity, binding.ivSingBg, work.getWorkBg(), R.drawable.ic_default_cover);
                binding.tvSingName.setText(work.getName());
                binding.ivSingPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MusicPlayer.getInstance().play(binding.ivSingPlay, null, singPath, null);
                    }
                });
                // Each dedicated resource is preferred and the play URL is the fallback. For
                // example, a work with no composition resource but a sing resource gets
                // compositionPath equal to its play URL and singPath equal to the sing resource's
                // content.
                compositionPath = work.getCompositionResource() == null ? work.getPlayUrl() : work.getCompositionResource().getContent();
                singPath = work.getSingResource() == null ? work.getPlayUrl() : work.getSingResource().getContent();
                break;
            case 5:
                // Type 5 takes the lyric and composition from the work, but the BPM still has to
                // be typed in.
                binding.ivAddComposition.setColorFilter(getResources().getColor(R.color.textColorForth));
                binding.ivAddComposition.setClickable(false);
                binding.ivAddLyric.setColorFilter(getResources().getColor(R.color.textColorForth));
                binding.ivAddLyric.setClickable(false);
                binding.tvLyric.setText(work.getLyricResource() != null ? work.getLyricResource().getContent() : "");
                binding.cardComposition.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholder(activity, binding.ivCompositionBg, work.getWorkBg(), R.drawable.ic_default_cover);
                binding.tvCompositionName.setText(work.getName());
                binding.ivCompositionPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MusicPlayer.getInstance().play(binding.ivCompositionPlay, null, compositionPath, null);
                    }
                });
                compositionPath = work.getPlayUrl();
                break;
            default:
                break;
        }
    }


    /**
     * Runs after identity verification. Each check shows one toast and returns at the first
     * failure, so the user sees only one problem at a time, in the order they appear here. When
     * every check passes, it builds the task and then uploads and submits, or submits directly.
     */
    private void publish() {
        if (!agreementChecked) {
            ToastUtil.showToastOnMain("请勾选同意相关协议！");
            return;
        }

        // Title, style and intro are required for every type; style-of-composition and timbre are
        // required only for the types that show them.
        String name = binding.etTaskName.getEditableText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToastOnMain("请输入需求标题");
            return;
        }

        String style = binding.etTaskStyle.getEditableText().toString().trim();
        if (TextUtils.isEmpty(style)) {
            ToastUtil.showToastOnMain("请输入需求风格");
            return;
        }

        String taskCompositionStyle = binding.etTaskCompositionStyle.getEditableText().toString().trim();
        if ((taskType == 2) && TextUtils.isEmpty(taskCompositionStyle)) {
            ToastUtil.showToastOnMain("请输入需求曲风");
            return;
        }

        String intro = binding.etTaskIntro.getEditableText().toString().trim();
        if (TextUtils.isEmpty(intro)) {
            ToastUtil.showToastOnMain("请输入需求故事简介");
            return;
        }

        String etTaskTimbre = binding.etTaskTimbre.getEditableText().toString().trim();

        if (taskType == 3 && TextUtils.isEmpty(etTaskTimbre)) {
            ToastUtil.showToastOnMain("请输入需求音色要求");
            return;
        }

        // Lyric is read from the text view, which is filled either by the lyric popup or by
        // bindReferenceWork.
        String lyric = binding.tvLyric.getText().toString().trim();

        String etTaskBmp = binding.etTaskBmp.getEditableText().toString().trim();

        // Type-specific content checks. For example, type 5 with an empty BPM field stops at the
        // BPM toast before the lyric or composition are looked at. Types 4 and any unlisted type
        // skip this block.
        switch (taskType) {
            case 1:
                if (TextUtils.isEmpty(compositionPath)) {
                    ToastUtil.showToastOnMain("曲不能为空");
                    return;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(lyric)) {
                    ToastUtil.showToastOnMain("词不能为空");
                    return;
                }
                break;
            case 5:
                if (TextUtils.isEmpty(etTaskBmp)) {
                    ToastUtil.showToastOnMain("请输入你的BMP");
                    return;
                }
                if (TextUtils.isEmpty(lyric)) {
                    ToastUtil.showToastOnMain("词不能为空");
                    return;
                }
                if (TextUtils.isEmpty(compositionPath)) {
                    ToastUtil.showToastOnMain("曲不能为空");
                    return;
                }
                break;
            case 3:
                if (TextUtils.isEmpty(lyric)) {
                    ToastUtil.showToastOnMain("词不能为空");
                    return;
                }
                if (TextUtils.isEmpty(compositionPath)) {
                    ToastUtil.showToastOnMain("曲不能为空");
                    return;
                }
                if (TextUtils.isEmpty(singPath)) {
                    ToastUtil.showToastOnMain("歌曲不能为空");
                    return;
                }
                break;
            default:
                break;
        }
        // The cover is required for every type, so coverPath is known to be non-empty at the
        // upload step below.
        if (TextUtils.isEmpty(coverPath)) {
            ToastUtil.showToastOnMain("请选择需求封面");
            return;
        }
        if (selectedQuality == null) {
            ToastUtil.showToastOnMain("请选择品质");
            return;
        }
        if (selectedTime == null) {
            ToastUtil.showToastOnMain("请选择时间");
            return;
        }
        // Parallel lists, where entry i of filePaths uploads to entry i of objects. Only local
        // files are added; remote URLs from a reference work keep their value. For example, with a
        // local composition and cover, a remote sing URL and no reference, filePaths holds
        // [composition, cover] and singUrl stays the remote URL.
        List<String> filePaths = new ArrayList<>();
        List<String> objects = new ArrayList<>();
        // The fields keep the device paths, so a retry after a failed upload uploads them again;
        // the Task built below holds the object names.
        String compositionObject = compositionPath, singObject = singPath, coverObject = coverPath, referenceObject = referencePath;
        if (!TextUtils.isEmpty(compositionPath) && FileUtils.isLocalFile(compositionPath)) {
            filePaths.add(compositionPath);
            // The last argument differs per slot (1 to 4), which keeps the object name of each
            // file role distinct.
            compositionObject = AliyunOSS.INS.createObject(FileUtils.getFileName(compositionPath), "taskCreate", UserSession.getUserId(), 1);
            objects.add(compositionObject);
        }
        if (!TextUtils.isEmpty(singPath) && FileUtils.isLocalFile(singPath)) {
            filePaths.add(singPath);
            singObject = AliyunOSS.INS.createObject(FileUtils.getFileName(singPath), "taskCreate", UserSession.getUserId(), 2);
            objects.add(singObject);
        }
        if (FileUtils.isLocalFile(coverPath)) {
            filePaths.add(coverPath);
            coverObject = AliyunOSS.INS.createObject(FileUtils.getFileName(coverPath), "taskCreate", UserSession.getUserId(), 3);
            objects.add(coverObject);
        }
        if (!TextUtils.isEmpty(referencePath) && FileUtils.isLocalFile(referencePath)) {
            filePaths.add(referencePath);
            referenceObject = AliyunOSS.INS.createObject(FileUtils.getFileName(referencePath), "taskCreate", UserSession.getUserId(), 4);
            objects.add(referenceObject);
        }

        final Task task = new Task();
        // BPM is parsed from its input even for types that hide that row.
        task.setBpm(TextHelper.toIntSafe(etTaskBmp));
        task.setImage(coverObject);
        task.setIntro(intro);

        task.setStyle(style);
        task.setCompositionUrl(compositionObject);
        task.setSingUrl(singObject);
        task.setReference(referenceObject);
        task.setGenre(taskCompositionStyle);
        task.setLyricContent(lyric);
        task.setOpSpec(selectedQuality.getId());
        task.setDateSpec(selectedTime.getId());
        task.setName(name);
        task.setType(taskType);
        task.setWarrantType(warrantType);
        if (!localUpload) {
            // With no reference work, the id sent is 0.
            task.setWorkId(referenceWork != null ? referenceWork.getId() : 0);
        }

        // Submission waits for every upload; with nothing local, the task is posted at once.
        if (filePaths.size() > 0) {
            AliyunOSS.INS.multiUpload(filePaths, objects, new AliyunOSS.MuchUploadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(List<String> urlList) {
                    // The task already carries the object names made above, so urlList is not read.
                    // The upload reports on its own thread; the request and its dialog belong on the UI thread.
                    activity.runOnUiThread(() -> submitTask(task));
                }

                @Override
                public void onFail(ClientException clientException, ServiceException serviceException) {
                    // On failure nothing is submitted and this task object is dropped; pressing
                    // publish again builds a new one.
                    activity.runOnUiThread(() -> ToastUtil.showLongToast("上传失败，请稍后重试"));
                }
            });
        } else {
            submitTask(task);
        }
    }

    /**
     * Inflates with the fragment's own inflater; the container is not used as a parent.
     */
    @Override
    protected FragmentTaskCreateBinding createBinding(ViewGroup container) {
        return FragmentTaskCreateBinding.inflate(getLayoutInflater());
    }

    /**
     * Cancels a pending submit so its callback cannot touch a destroyed view, and releases the
     * shared player that the play buttons used. Unregistering pairs with the register call in
     * initViews.
     */
    @Override
    public void onDestroy() {
        if (submitCall != null) {
            submitCall.cancel();
            submitCall = null;
        }
        MusicPlayer.getInstance().release();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pay status from the payment flow. It is handled only while this fragment is visible, and the
     * fast-click guard drops a burst of repeated events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayStatusEvent(ListItem item) {
        if (item == null || !isVisible()) {
            return;
        }
        if (ClickUtils.isFastClick()) return;
        // The count and title are forwarded to the result screen; a count of 1 also closes this
        // form.
        PayResultActivity.start(activity, item.getCount(), item.getTitle(), 0);
        if (item.getCount() == 1) {
            activity.finish();
        }
    }

    /**
     * Receives the work chosen in the work-source popup and fills the form from it, but only when
     * the event text equals this instance's requestTag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReferenceWorkSelect(WorkEntry entry) {
        if (entry == null) {
            return;
        }
        if (!requestTag.equals(entry.getText())) {
            return;
        }
        if (entry.getWork() == null) {
            return;
        }
        // A chosen work overrides a previous local-upload choice, so publish will send its id.
        localUpload = false;
        binding.tvWorkRes.setText("我的作品");
        referenceWork = entry.getWork();
        bindReferenceWork(entry.getWork());
    }

    /**
     * Reads the type, registers for events, lays out the rows, and then attaches every listener.
     * The add buttons are disabled last.
     */
    @Override
    protected void initViews() {
        super.initViews();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Registration happens here, on view setup, and is undone in onDestroy.
            taskType = bundle.getInt(typeExtraKey, 1);
        }
        EventBus.getDefault().register(this);
        updateTypeViews();


        binding.ivAddLyric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens with the current lyric; an empty confirm is ignored, so the
                // lyric cannot be cleared through it.
                TaskCreateLyricInputPopup.show(activity, binding.tvLyric.getText().toString(), new TaskCreateLyricInputPopup.LyricCallback() {
                    @Override
                    public void onConfirm(String path) {
                        if (TextUtils.isEmpty(path)) {
                            return;
                        }
                        binding.tvLyric.setText(path);
                    }
                });
            }
        });
        binding.ivAddComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first picked file is used. The binding check covers a result that
                // arrives after the view is gone.
                PictureLauncher.pickAudio(activity, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() != 0 && binding != null) {
                            final LocalMedia media = result.get(0);
                            compositionPath = media.getRealPath();
                            binding.cardComposition.setVisibility(View.VISIBLE);
                            binding.tvCompositionName.setText(media.getFileName());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        binding.ivAddSing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureLauncher.pickAudio(activity, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() != 0 && binding != null) {
                            final LocalMedia media = result.get(0);
                            singPath = media.getRealPath();
                            binding.cardSing.setVisibility(View.VISIBLE);
                            binding.tvSingName.setText(media.getFileName());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        binding.layoutWorkRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes requestTag so the work the popup selects comes back tagged for this form.
                // Choosing local upload instead re-enables all three add buttons.
                TaskCreateWorkResPopup.show(activity, requestTag, new TaskCreateWorkResPopup.ChooseLocalListener() {
                    @Override
                    public void onChooseLocal() {
                        localUpload = true;
                        binding.tvWorkRes.setText("本地上传");
                        binding.ivAddComposition.setColorFilter(getResources().getColor(R.color.translucent));
                        binding.ivAddComposition.setClickable(true);
                        binding.ivAddLyric.setColorFilter(getResources().getColor(R.color.translucent));
                        binding.ivAddLyric.setClickable(true);
                        binding.ivAddSing.setColorFilter(getResources().getColor(R.color.translucent));
                        binding.ivAddSing.setClickable(true);
                    }
                });
            }
        });
        // Removing the reference clears its path, so publish skips it and the play button does
        // nothing.
        binding.ivDelReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referencePath = null;
                binding.layoutReference.setVisibility(View.GONE);
                binding.ivAddReference.setVisibility(View.VISIBLE);
            }
        });
        binding.ivReferencePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(referencePath)) {
                    return;
                }
                MusicPlayer.getInstance().play(binding.ivReferencePlay, null, referencePath, null);
            }
        });
        binding.ivAddReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureLauncher.pickAudio(activity, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() != 0 && binding != null) {
                            final LocalMedia media = result.get(0);
                            referencePath = media.getRealPath();
                            binding.ivAddReference.setVisibility(View.GONE);
                            binding.layoutReference.setVisibility(View.VISIBLE);
                            binding.tvReferenceName.setText(media.getFileName());
                            binding.ivReferencePlay.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });


        // Clearing the cover makes publish stop at the cover check until another image is picked.
        binding.ivDelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coverPath = null;
                binding.viewMask.setVisibility(View.GONE);
                binding.ivDelImg.setVisibility(View.GONE);
                binding.ivCoverAdd.setImageResource(R.drawable.ic_task_create_img_add);
            }
        });
        binding.ivCoverAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection with no preselected items; the real path is stored and uploaded
                // later by publish.
                PictureLauncher.pickImagesWithSelected(activity, 1, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            final LocalMedia localMedia = result.get(0);
                            if (localMedia != null) {
                                coverPath = localMedia.getRealPath();
                                ImageLoader.loadImageWithPlaceholder(activity, binding.ivCoverAdd, coverPath, R.drawable.ic_default_cover);
                                binding.viewMask.setVisibility(View.VISIBLE);
                                binding.ivDelImg.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        binding.layoutQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options come from the host activity; an empty or missing list shows an error
                // toast and no popup.
                List<TaskOp> ops = ((TaskCreateActivity) activity).getOps();
                if (ops == null || ops.size() == 0) {
                    ToastUtil.showToastOnMain("参数错误");
                    return;
                }
                TaskCreateQualityPopup.show(activity, ops, selectedQuality, new TaskCreateQualityPopup.QualitySelectedListener() {
                    @Override
                    public void onSelected(TaskOp op) {
                        selectedQuality = op;
                        binding.tvQuality.setVisibility(View.VISIBLE);
                        binding.tvQuality.setText(selectedQuality.getName());
                        // Price is looked up only when a time is already chosen: the loop matches
                        // detail ids against the chosen time's id. For example, details with ids
                        // 1, 2 and 3 and a chosen time with id 2 set price to detail 2's price.
                        // With no match, the price and total fee keep their old values.
                        if (selectedTime != null) {
                            if (op.getDetail() == null || op.getDetail().size() <= 0) {
                                return;
                            }
                            for (TaskSpecDetail specDetail : op.getDetail()) {
                                if (specDetail == null) {
                                    continue;
                                }
                                if (specDetail.getId() == selectedTime.getId()) {
                                    price = specDetail.getPrice();
                                    binding.tvTotalFee.setText(String.valueOf(specDetail.getPrice()));
                                }
                            }
                        }
                    }
                });
            }
        });
        binding.layoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the quality row: options come from the host activity, and the price
                // lookup runs only when a quality is already chosen.
                List<TaskSpecDetail> specDetails = ((TaskCreateActivity) activity).getSpecDetails();
                if (specDetails == null || specDetails.size() == 0) {
                    ToastUtil.showToastOnMain("参数错误");
                    return;
                }
                TaskCreateTimePopup.show(activity, specDetails, selectedTime, new TaskCreateTimePopup.TimeSelectedListener() {
                    @Override
                    public void onSelected(TaskSpecDetail specDetail) {
                        selectedTime = specDetail;
                        binding.tvTime.setVisibility(View.VISIBLE);
                        binding.tvTime.setText(selectedTime.getName());
                        if (selectedQuality != null) {

                            if (selectedQuality.getDetail() == null || selectedQuality.getDetail().size() <= 0) {
                                return;
                            }
                            // Searches the chosen quality's details for the new time's id; a later
                            // duplicate id overwrites an earlier one, since the loop does not stop
                            // at the first match.
                            for (TaskSpecDetail detail : selectedQuality.getDetail()) {
                                if (detail == null) {
                                    continue;
                                }
                                if (detail.getId() == selectedTime.getId()) {
                                    price = detail.getPrice();
                                    binding.tvTotalFee.setText(String.valueOf(detail.getPrice()));
                                }
                            }
                        }
                    }
                });
            }
        });
        binding.switchWarrant.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                warrantType = isChecked ? 1 : 0;
                binding.tvWarrant.setText(isChecked ? "独家" : "非独家");
            }
        });
        binding.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag, and the tick icon follows it.
                agreementChecked = !agreementChecked;
                if (agreementChecked) {
                    binding.ivChecked.setVisibility(View.VISIBLE);
                } else {
                    binding.ivChecked.setVisibility(View.GONE);
                }
            }
        });
        binding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is the agreement base URL followed by the upload path.
                NornedexWebActivity.start(getActivity(), AppConfig2.userAgreementUrl + AppConfig2.uploadPath);
            }
        });
        binding.btnPublisher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast-click guard, then the certification check; publish runs only when that
                // callback reports true.
                if (ClickUtils.isFastClick()) return;
                promptVerifyIdentity();
            }
        });
        // These calls must come after the click listeners above, because setting a click listener
        // makes a view clickable again. Until the user chooses local upload or a reference work,
        // the add buttons stay greyed and inactive.
        binding.ivAddComposition.setColorFilter(getResources().getColor(R.color.textColorForth));
        binding.ivAddComposition.setClickable(false);
        binding.ivAddLyric.setColorFilter(getResources().getColor(R.color.textColorForth));
        binding.ivAddLyric.setClickable(false);
        binding.ivAddSing.setColorFilter(getResources().getColor(R.color.textColorForth));
        binding.ivAddSing.setClickable(false);
    }

    /**
     * Asks the user manager to confirm certification, with a prompt to verify identity first.
     * Publishing continues only when the result is true.
     */
    private void promptVerifyIdentity() {
        UserManager.getInstance().checkCertify(activity, "您未完成身份认证，不能发布需求哦，现在去认证吗？", new UserManager.BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    publish();
                }
            }
        });
    }

}
