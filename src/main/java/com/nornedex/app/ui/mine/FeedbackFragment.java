/*
 * Collects a feedback report in which the user picks one category from a server-loaded tag list,
 * writes a description, optionally gives a contact and may attach one image. initData2 fills the
 * category tags, while the text watchers and the tag listener store the chosen option, trimmed
 * description and contact in fields that submit() reads later. submit validates these, shows a
 * wait dialog, and then either uploads the image to OSS and posts from the upload's success
 * callback, or posts straight away. A successful post reveals the success layout, whose button
 * finishes the activity, and onDestroy cancels any pending network calls.
 */
package com.nornedex.app.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.FeedBackBean;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.FragmentFeedbackBinding;
import com.nornedex.app.databinding.TagFeedbackTypeViewBinding;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.widget.flowlayout.FlowLayout;
import com.nornedex.app.widget.flowlayout.TagAdapter;
import com.nornedex.app.widget.flowlayout.TagFlowLayout;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding> {

    /**
     * Set only when the option request returns data. The tag listener indexes into it, which works
     * because tags exist only once the adapter has been built from this same list.
     */
    private List<FeedBackBean> options;
    /**
     * Both calls are kept in fields so onDestroy can cancel whichever is still running.
     */
    private Call<ArrayModel<FeedBackBean>> optionCall;
    private Call<BaseModel> feedbackCall;

    // 附件路径
    private String imagePath;

    /**
     * Object key from AliyunOSS.createObject, sent as the media URL. It stays null when no image
     * is attached and is cleared when the image is removed, so a stale key is not posted.
     */
    private String mediaUrl;

    // 选中的
    private FeedBackBean selectedOption;

    // 内容
    private String content;

    // 联系方式
    private String phone;

    public FeedbackFragment() {
    }

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    protected FragmentFeedbackBinding createBinding(ViewGroup viewGroup) {
        return FragmentFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        if (optionCall != null) {
            optionCall.cancel();
            optionCall = null;
        }
        if (feedbackCall != null) {
            feedbackCall.cancel();
            feedbackCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.ivImgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows a single image and keeps only the first result's real path. On cancel
                // nothing changes, so an earlier choice stays attached.
                PictureLauncher.pickImagesRetainSelected(activity, 1, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            binding.layoutImg.setVisibility(View.VISIBLE);
                            imagePath = result.get(0).getRealPath();
                            ImageLoader.loadImage(activity, binding.ivImg, imagePath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        binding.ivImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both fields makes the next submit skip the upload and post with a null
                // media URL.
                imagePath = null;
                mediaUrl = null;
                binding.layoutImg.setVisibility(View.GONE);
            }
        });
        binding.etFeedbackIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Trimmed, so whitespace-only text counts as empty in submit's content check.
                    content = s.toString().trim();
                }
            }
        });
        binding.etContactWay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Never validated, and it stays null if the field is never typed in.
                    phone = s.toString().trim();
                }
            }
        });

        binding.flowFeedbackType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes the same list the adapter was built from, so it matches the
                // tag that was tapped.
                selectedOption = options.get(position);
                return false;
            }
        });

        binding.btnFeedbackCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    @Override
    protected void initData2() {
        super.initData2();
        optionCall = apiService.feedbackOption();
        ApiManager.getArray(optionCall, new LoadingRequestCallBack<ArrayModel<FeedBackBean>>(activity) {
            @Override
            public void success(ArrayModel<FeedBackBean> body) {
                // The response can arrive after the view binding is gone, so the adapter is not
                // touched in that case.
                if (binding == null) {
                    return;
                }
                // On an empty result, options stays null and no tags are shown. No option can then
                // be selected, so submit always stops at its first check.
                if (body.isEmpty()) {
                    return;
                }
                options = body.getData();

                binding.flowFeedbackType.setAdapter(new TagAdapter<FeedBackBean>(options) {
                    @Override
                    public View getView(FlowLayout parent, int position, FeedBackBean feedBackBean) {
                        // Each tag inflates its own view and shows the option's name.
                        TagFeedbackTypeViewBinding tagBinding = TagFeedbackTypeViewBinding.inflate(getLayoutInflater());
                        tagBinding.typeView.setText(feedBackBean.getName());
                        return tagBinding.getRoot();
                    }
                });
            }
        });
    }

    // 提交
    private void submit() {
        // The category is checked before the description. Each failed check shows a toast and
        // returns before any dialog opens.
        if (selectedOption == null) {
            ToastUtil.showToastOnMain("请选择反馈类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToastOnMain("请输入反馈内容描述");
            return;
        }

        // Called once before branching, so the upload path and the direct path both start from
        // here. Every way this flow can end (upload failure, post success, post error) calls
        // TipDialog.dismiss().
        WaitDialog.show((AppCompatActivity) activity, "请稍后");

        if (!TextUtils.isEmpty(imagePath)) {
            // The key is stored before the upload starts, so postFeedback, which is called from
            // onSuccess, sends the same key that was uploaded.
            mediaUrl = AliyunOSS.INS.createObject(imagePath, "feedback", UserSession.getUserId());
            AliyunOSS.INS.upload(imagePath, mediaUrl, new AliyunOSS.UploadListener() {

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(PutObjectResult result) {
                    // Posting happens here, so the key is sent only once the upload has reported
                    // success.
                    postFeedback();
                }

                @Override
                public void onFail(ClientException clientError, ServiceException serviceError) {
                    // Nothing is posted on failure. The form keeps its values for a retry, and the
                    // key is rebuilt on the next submit.
                    ToastUtil.showLongToast("上传失败，请稍后重试");
                    TipDialog.dismiss();
                }
            });
        } else {
            postFeedback();
        }
    }

    // 提交反馈
    private void postFeedback() {
        // Reads the fields as they are at call time. selectedOption is non-null here because
        // submit checked it first, and the type is fixed at 1.
        FeedBackBean bean = new FeedBackBean();
        bean.setType(1);
        bean.setContent(content);
        bean.setPhone(phone);
        bean.setOptionId(selectedOption.getId());
        bean.setMediaUrl(mediaUrl);
        // Overwritten on each submit, so onDestroy cancels only the latest post.
        feedbackCall = apiService.feedbackCreate(bean);
        ApiManager.post(feedbackCall, new LoadingRequestCallBack<BaseModel>(activity) {
            @Override
            public void success(BaseModel body) {
                // The dialog is dismissed before the success layout is shown, and the layout is
                // touched only while the binding still exists.
                TipDialog.dismiss();
                if (binding != null) {
                    binding.layoutSuccess.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String message) {
                // The callback's default error handling runs first, and then the dialog opened in
                // submit is dismissed.
                super.error(message);
                TipDialog.dismiss();
            }
        });
    }

}
