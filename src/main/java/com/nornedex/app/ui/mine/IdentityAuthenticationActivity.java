/*
 * Lets the user submit identity verification: a Chinese name, an ID number, front and back ID
 * photos uploaded to Aliyun OSS, and an expiry date. initData fetches any existing certification
 * record, fills the form from it, and then calls init to attach the click handlers. Those handlers
 * read userCertify to refuse changes while its status is 1 (under review) or 3 (approved). Photo
 * uploads store OSS object names in frontImgUrl and backImgUrl, and the date popup or the
 * long-term switch sets validDate. The title bar's submit action checks all of these before
 * posting a new UserCertify, and onDestroy cancels the pending info request.
 */
package com.nornedex.app.ui.mine;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.UserCertify;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityIdentityAuthenticationBinding;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.util.IdCardUtil;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.PickTimeView;
import com.nornedex.app.widget.SwitchButton;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;

/**
 * Screen state lives in the fields below and is shared by the anonymous listeners, so each handler
 * sees values written by the others and by initData.
 */
public class IdentityAuthenticationActivity extends BaseActivity<ActivityIdentityAuthenticationBinding> {


    /**
     * Created in initViews; the date popup formats both the initial and the scrolled dates with
     * it, so it must exist before showDatePicker runs.
     */
    private SimpleDateFormat dateFormat;
    private DropDownPopup datePopup;
    /**
     * Empty string means no photo yet; it holds the OSS object name, not a local path, and the
     * submit action rejects the form while it is still "".
     */
    private String frontImgUrl = "";
    private String backImgUrl = "";
    /**
     * Expiry as yyyy-MM-dd; "" means not chosen, and "2099-12-30" is the marker the long-term
     * switch writes and initData recognises.
     */
    private String validDate = "";
    /**
     * Null until initData receives a record; the status checks in every handler treat null as "no
     * record, editing allowed".
     */
    private UserCertify userCertify;
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Kept so onDestroy can cancel the info request if the screen closes before it answers.
     */
    private Call<ObjectModel<UserCertify>> certifyCall;


    /**
     * True only for one or more characters in the range U+4E00 to U+9FA5, so "张三" passes while "",
     * "Zhang" or "张 三" fail; the name must not be null, since contains is called on it directly.
     */
    public static boolean isChineseName(String name) {
        if (name.contains("·") || name.contains("•")) { // 拒绝含中间点的名字
            return false;
        }
        // The + quantifier makes an empty name fail, and the anchors require every character to
        // match.
        return name.matches("^[\\u4e00-\\u9fa5]+$");
    }

    @Override
    protected ActivityIdentityAuthenticationBinding createBinding() {
        return ActivityIdentityAuthenticationBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds a fresh popup on each call and overwrites datePopup; the cancel and confirm handlers
     * dismiss whatever popup the field holds when they are clicked.
     */
    public void showDatePicker() {
        datePopup = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(R.layout.popup_select_date)//设置布局文件
                .setDimAmount(0.5f)//设置屏幕透明度
                .setOutsideTouchable(true)//点击外部关闭
                .setFocusable(false)
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                    @Override
                    public void onShow(View view, int childIndex) {

                        PickTimeView datePicker = view.findViewById(R.id.date_picker);

                                datePicker.setViewType(1);

                        datePicker.setTimeMillis(System.currentTimeMillis());
                        // The wheel starts at today each time the popup opens, so confirming
                        // without scrolling picks today's date, e.g. "2031-05-07" in yyyy-MM-dd.
                        // validDate changes only when the user confirms.
                        final String[] pickedDate = { dateFormat.format(new Date()) };
                        // The listener writes into a one-element array because anonymous classes
                        // can only capture effectively final locals, yet the picked value must
                        // change on every scroll.
                        datePicker.setOnSelectedChangeListener(new PickTimeView.OnSelectedChangeListener() {
                            @Override
                            public void onSelected(PickTimeView view, long timeMillis) {
                                // DateFormat.format(Object) accepts the long as epoch
                                // milliseconds, so a scroll to midnight of a date yields that date
                                // as yyyy-MM-dd.
                                pickedDate[0] = dateFormat.format(timeMillis);

                            }
                        });
                        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datePopup.dismiss();
                            }
                        });
                        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only confirm copies the picked date into validDate and the label.
                                validDate = pickedDate[0];
                                binding.selectDateText.setText(validDate);
                                datePopup.dismiss();
                            }
                        });

                    }
                })
                .setOffset(-1,-2)
                .create();
        // Anchored to the bottom of the window's decor view, so it appears as a bottom sheet over
        // the whole screen.
        datePopup.showAtLocation(
                getActivity().getWindow().getDecorView(),
                Gravity.BOTTOM,
                0,0
        );

    }
    /**
     * Copies the current layout params into new RelativeLayout params and sets 20dp left and right
     * margins with zero top and bottom, replacing any earlier margins; used once saved ID photos
     * are shown.
     */
    public void applyImageMargins(ImageView imageView) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageView.getLayoutParams());
        layoutParams.setMargins(SizeUtils.dp2px(getActivity(),20.0F), 0,SizeUtils.dp2px(getActivity(),20.0F), 0);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Sends the filled UserCertify; on success it shows the server's message and closes the
     * screen, so the user must reopen it to see the new status.
     */
    public void submitCertify(UserCertify userCertify){
        ApiManager.post(apiService.userCertify(userCertify),
                new LoadingRequestCallBack<BaseModel>(IdentityAuthenticationActivity.this) {
                    @Override
                    public void success(BaseModel model) {
                        ToastUtil.showToastOnMain(model.getMessage());
                        finish();
                    }
                });
    }
    /**
     * Sets up the formatter and a back-only title bar listener; init later installs another
     * listener on the same title bar that also handles action 3.
     */
    @Override
    protected void initViews() {
        super.initViews();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 is the only one handled here and goes back.
                if (action == 2) {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Attaches the photo, switch, date and submit handlers; initData calls it after copying any
     * loaded record into the fields, so the status checks see that record.
     */
    public void init(){
        binding.photoPositiveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so two pickers or uploads are not started at once.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Status 3 blocks replacing the front photo with an "already approved" toast, and
                // status 1 blocks it with an "under review" toast.
                if(userCertify!=null&&userCertify.getStatus()==3){
                    ToastUtil.showToastOnMain("已通过审核");
                    return;
                }
                if(userCertify!=null&&userCertify.getStatus()==1){
                    ToastUtil.showToastOnMain("正在审核。。。");
                    return;
                }
                // Requests exactly one image; cancelling the picker does nothing and leaves the
                // current photo and frontImgUrl unchanged.
                PictureLauncher.pickImagesRetainSelected(getActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Skips an empty or null result, so nothing is uploaded unless an image
                        // was actually chosen.
                        if (result != null && result.size() > 0) {
                            String filePath = result.get(0).getRealPath();
                            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.positiveImage, filePath, R.drawable.ic_default_cover);
                            LocalMedia localMedia = result.get(0);
                            // The object name is built from the file name, the "mine" folder and
                            // the user id; that name, not a URL, is what gets sent with the form.
                            String objectName = AliyunOSS.INS.createObject(localMedia.getFileName(), "mine", UserSession.getUserId());
                            AliyunOSS.INS.upload(filePath, objectName, new AliyunOSS.UploadListener() {
                                @Override
                                public void onStart() {
                                    // The wait dialog stays up until the upload either succeeds or
                                    // fails.
                                    WaitDialog.show((AppCompatActivity) getActivity(), "上传中，请稍后");
                                }

                                @Override
                                public void onSuccess(PutObjectResult result) {
                                    TipDialog.dismiss();
                                    // Set only after the upload succeeds, so a failed upload keeps
                                    // the previous value even though the preview already shows the
                                    // new image.
                                    frontImgUrl = objectName;
                                }

                                @Override
                                public void onFail(ClientException clientException, ServiceException serviceException) {
                                    // On failure the preview keeps the local image, but
                                    // frontImgUrl is unchanged.
                                    ToastUtil.showLongToast("上传失败，请稍后重试");
                                    TipDialog.dismiss();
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
        // On sets validDate to the long-term marker and hides the date label; off clears validDate
        // so a real date has to be picked again.
        binding.longTimeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(isChecked){
                    binding.selectDateText.setVisibility(View.INVISIBLE);
                    // This is the same value initData compares against to switch this on for a
                    // saved long-term record.
                    validDate = "2099-12-30";
                }
                else{
                    // Clearing it makes the submit check fail until the user confirms a date in
                    // the popup.
                    validDate = "";
                    binding.selectDateText.setText("选择有效期");
                    binding.selectDateText.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same flow as the front photo, but it fills sideImage and backImgUrl.
        binding.photoSideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if(userCertify!=null&&userCertify.getStatus()==3){
                    ToastUtil.showToastOnMain("已通过审核");
                    return;
                }
                if(userCertify!=null&&userCertify.getStatus()==1){
                    ToastUtil.showToastOnMain("正在审核。。。");
                    return;
                }
                PictureLauncher.pickImagesRetainSelected(getActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Takes the first picked item; the picker was asked for exactly one image.
                        String filePath = result.get(0).getRealPath();
                        ImageLoader.loadImageWithPlaceholder(getActivity(), binding.sideImage, filePath, R.drawable.ic_default_cover);
                        LocalMedia localMedia = result.get(0);
                        String objectName = AliyunOSS.INS.createObject(localMedia.getFileName(), "mine", UserSession.getUserId());
                        AliyunOSS.INS.upload(filePath, objectName, new AliyunOSS.UploadListener() {
                            @Override
                            public void onStart() {
                                WaitDialog.show((AppCompatActivity) getActivity(), "上传中，请稍后");
                            }

                            @Override
                            public void onSuccess(PutObjectResult result) {
                                TipDialog.dismiss();
                                // The back photo counts as uploaded only from this point.
                                backImgUrl = objectName;
                            }

                            @Override
                            public void onFail(ClientException clientException, ServiceException serviceException) {
                                ToastUtil.showLongToast("上传失败，请稍后重试");
                                TipDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
        // Action 2 goes back; action 3 runs the checks below in order, and the first failure shows
        // its toast and stops.
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    onBackPressed();
                } else if (action == 3) {
                    if(userCertify!=null&&userCertify.getStatus()==3){
                        ToastUtil.showToastOnMain("已通过审核");
                        return ;
                    }
                    if(userCertify!=null&&userCertify.getStatus()==1){
                        ToastUtil.showToastOnMain("正在审核。。。");
                        return ;
                    }
                    // The name must pass isChineseName, so spaces, Latin letters or a middle dot
                    // are rejected.
                    if(!isChineseName(binding.nameInput.getText().toString())){
                        ToastUtil.showToastOnMain("姓名中存在错误");
                        return ;
                    }
                    // The ID number is validated by IdCardUtil.isValidEighteenDigit before any
                    // photo checks.
                    if(!IdCardUtil.isValidEighteenDigit(binding.idCardInput.getText().toString())){
                        ToastUtil.showToastOnMain("身份证信息错误");
                        return ;
                    }
                    if(frontImgUrl.equals("")){
                        ToastUtil.showToastOnMain("上传身份证正面照");
                        return ;
                    }
                    if(backImgUrl.equals("")){
                        ToastUtil.showToastOnMain("上传身份证反面照");
                        return ;
                    }
                    if(validDate.equals("")){
                        ToastUtil.showToastOnMain("请选择身份证到期时间");
                        return ;
                    }
                    // A new local object shadows the field, so the loaded record and its status
                    // stay as they were after submitting.
                    UserCertify userCertify = new UserCertify();
                    userCertify.setIdType(1);
                    userCertify.setValidDate(validDate);
                    userCertify.setBackImg(backImgUrl);
                    userCertify.setFrontImg(frontImgUrl);
                    userCertify.setIcn(binding.idCardInput.getText().toString());
                    userCertify.setName(binding.nameInput.getText().toString());
                    userCertify.setValidDate(validDate);
                    // Only reached once every check above has passed.
                    submitCertify(userCertify);
                }
            }
        });
        // Unlike the photo handlers, status 3 returns here without a toast, while status 1 still
        // shows the review message.
        binding.selectDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if(userCertify!=null&&userCertify.getStatus()==3){
                    return ;
                }
                if(userCertify!=null&&userCertify.getStatus()==1){
                    ToastUtil.showToastOnMain("正在审核。。。");
                    return ;
                }
                showDatePicker();
            }
        });

    }
    @Override
    protected void initData() {
        super.initData();

        // The call is stored while being passed in, so onDestroy can cancel exactly this request.
        ApiManager.getObject(certifyCall=apiService.getCertifyInfo(1),new RequestCallBack<ObjectModel<UserCertify>>() {
            @Override
            public void success(ObjectModel<UserCertify> model) {
                // The view binding may already be gone if the screen closed while the request was
                // in flight, so nothing is touched then.
                if(binding==null){
                    return;
                }
                if(model!=null&&model.getData()!=null){
                    userCertify = model.getData();
                    try {
                        if(model.getData().getValidDate()==null){
                            binding.selectDateText.setText("选择有效期");

                        }else {
                            // The server value is converted to text once here; if it equals the
                            // long-term marker, the switch is shown on with an empty label, and
                            // otherwise the label shows the date.
                            validDate = TimeFormatter.format(userCertify.getValidDate());
                            if(TimeFormatter.format(userCertify.getValidDate()).equals("2099-12-30")) {
                                binding.selectDateText.setText("");
                                // Turns the switch on to show the long-term state for a record
                                // saved with the marker date.
                                binding.longTimeSwitch.setChecked(true);
                            }else{
                                binding.selectDateText.setText(TimeFormatter.format(userCertify.getValidDate()));
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading or formatting the date leaves the label
                        // blank instead of aborting the rest of the form fill.
                        binding.selectDateText.setText("");
                    }
                    binding.remarkLayout.setVisibility(View.VISIBLE);
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    binding.nameInput.setText(model.getData().getName());
                    binding.idCardInput.setText(model.getData().getIcn());
                    // The saved object names are reused, so resubmitting without picking new
                    // photos still passes the photo checks.
                    frontImgUrl = model.getData().getFrontImg();
                    backImgUrl = model.getData().getBackImg();
                    ImageLoader.loadImageWithPlaceholder(getActivity(),binding.positiveImage,model.getData().getFrontImg(),R.drawable.ic_default_cover);
                    ImageLoader.loadImageWithPlaceholder(getActivity(),binding.sideImage,model.getData().getBackImg(),R.drawable.ic_default_cover);
                    binding.remarkText.setText(model.getData().getRemark());
                    binding.statusText.setText(model.getData().getStatusString());
                    // Margins are applied only when a saved record with images was loaded.
                    applyImageMargins(binding.positiveImage);
                    applyImageMargins(binding.sideImage);
                }

                // Runs whether or not a record came back, so a first-time user still gets working
                // handlers with userCertify left null.
                init();
            }

            @Override
            public void error(String msg) {
                ToastUtil.showToastOnMain(msg);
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
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps the callback from running against a destroyed
        // screen; the field is then cleared.
        if(certifyCall!=null){
            certifyCall.cancel();
            certifyCall = null;
        }
        super.onDestroy();
    }
}
