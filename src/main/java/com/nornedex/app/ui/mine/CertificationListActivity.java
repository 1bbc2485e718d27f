/*
 * Shows the user's three certificate entries, ID card, passport and military card, as collapsible
 * items. It fills each item from the server's certification list and routes the upload buttons to
 * the matching upload screens. At most one item's detail section is open at a time, tracked by
 * selectedType, which the arrow handlers and toggleSection share. The list is fetched once in
 * initViews and again on each later onResume, and both responses go through bindUploadClicks and
 * then bindCertifyItem for each entry. Server id types 1, 2 and 4 map to the first, second and
 * third item.
 */
package com.nornedex.app.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.UserCertify;
import com.nornedex.app.databinding.ActivityCertificationListBinding;
import com.nornedex.app.databinding.IncludeCertificationItemBinding;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

// 所有的证件认证
public class CertificationListActivity extends BaseActivity<ActivityCertificationListBinding> {

    public static final String TAG = "CertificationL";

    /**
     * The latest list request; a refetch replaces it, and onDestroy cancels whichever request it
     * holds at that point.
     */
    Call<ArrayModel<UserCertify>> certifyCall; // 身份验证

    /**
     * The open item: 0 for none, 1 to 3 for the first to third item. The third item is 3 here but
     * id type 4 in the server data.
     */
    public int selectedType = 0;

    @Override
    protected void initViews() {
        super.initViews();
        // 设置背景为 null
        getWindow().setBackgroundDrawable(null);


        binding.item1.tvCareName.setText("身份证");
        binding.item2.tvCareName.setText("护照");
        binding.item3.tvCareName.setText("军人证");
        // 标题回调监听
        binding.titleBar.setListener((view, action, v1) -> {
            // Only action 2 from the title bar closes the screen, and other actions are ignored.
            if (action == 2) {
               finish();
            }
        });

        // 身份证 点击回调
        binding.item1.imgOpen.setOnClickListener(view -> {
            // Both branches toggle. The else branch opens a different item, so it also turns this
            // arrow up, which toggleSection leaves to the caller. Clicking the open item's arrow
            // again closes it and turns its arrow back down.
            if (selectedType == 1) {
                toggleSection(1);
            } else {
                toggleSection(1);
                binding.item1.imgOpen.setImageResource(R.drawable.ic_arrow_up_gray);
            }
        });

        // 护照 点击回调
        binding.item2.imgOpen.setOnClickListener(view -> {
            if (selectedType == 2) {
                toggleSection(2);
            } else {
                toggleSection(2);
                binding.item2.imgOpen.setImageResource(R.drawable.ic_arrow_up_gray);
            }
        });

        // 军人证 点击回调
        binding.item3.imgOpen.setOnClickListener(view -> {
            if (selectedType == 3) {
                toggleSection(3);
            } else {
                toggleSection(3);
                binding.item3.imgOpen.setImageResource(R.drawable.ic_arrow_up_gray);
            }
        });


        // The first fetch. onResume skips its own fetch on the first resume, because needRefresh
        // is still false then.
        certifyCall = apiService.getCertifyList();
        ApiManager.post(certifyCall, new RequestCallBack<ArrayModel<UserCertify>>() {
            @Override
            public void success(ArrayModel<UserCertify> data) {
                if (data !=null && data.getData() != null) {

                    // The default upload listeners are set before the loop so that bindCertifyItem
                    // can replace them for rejected entries. With null data, no upload listener is
                    // set at all.
                    bindUploadClicks();

                    for (UserCertify certify : data.getData()) {
                        // Id types other than 1, 2 and 4 are ignored. If two entries share a type,
                        // the later one overwrites what the earlier one drew.
                        switch (certify.getIdType()) {
                            case 1:
                                bindCertifyItem(binding.item1, certify);
                                break;
                            case 2:
                                bindCertifyItem(binding.item2, certify);
                                break;
                            case 4:
                                bindCertifyItem(binding.item3, certify);
                                break;
                        }
                    }
                }
            }

            // Errors are shown in a toast, and the items keep whatever they last showed.
            @Override
            public void error(String s) {
                Toast.makeText(CertificationListActivity.this, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {}

            @Override
            public void onStart() {}
        });
    }


    /**
     * 点击绑定上传按钮
     */
    public void bindUploadClicks() {
        // Each upload button opens the upload screen for its document type. These listeners hold
        // for every item unless a rejected status overrides them.
        binding.item1.summit.setOnClickListener(view -> {
            Intent intent = new Intent(CertificationListActivity.this, IdentityAuthenticationActivity.class);
            startActivity(intent);
        });

        binding.item2.summit.setOnClickListener(view -> {
            Intent intent = new Intent(CertificationListActivity.this, PassportActivity.class);
            startActivity(intent);
        });


        binding.item3.summit.setOnClickListener(view -> {
            Intent intent = new Intent(CertificationListActivity.this, MilitaryCardActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected ActivityCertificationListBinding createBinding() {
        return ActivityCertificationListBinding.inflate(getLayoutInflater());
    }

    /**
     * Becomes true after the first onResume, so from then on every resume, for example returning
     * from an upload screen, fetches the list again.
     */
    boolean needRefresh = false;

    @Override
    protected void onDestroy() {
        if (certifyCall != null) {
            certifyCall.cancel();
            certifyCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the initViews request and its handling. A change to the id type mapping in one
        // copy must be made in the other as well.
        if (needRefresh) {
            certifyCall = apiService.getCertifyList();
            ApiManager.post(certifyCall, new RequestCallBack<ArrayModel<UserCertify>>() {
                @Override
                public void success(ArrayModel<UserCertify> data) {
                    if (data !=null && data.getData() != null) {
                        bindUploadClicks();
                        for (UserCertify certify : data.getData()) {
                            switch (certify.getIdType()) {
                                case 1:
                                    bindCertifyItem(binding.item1, certify);
                                    break;
                                case 2:
                                    bindCertifyItem(binding.item2, certify);
                                    break;
                                case 4:
                                    bindCertifyItem(binding.item3, certify);
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void error(String s) {
                    Toast.makeText(CertificationListActivity.this, s, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {}

                @Override
                public void onStart() {}
            });
        }
        // Set after the check, so the first resume right after initViews does not fetch a second
        // time.
        needRefresh = true;
    }

    /**
     * 设置 证书信息
     */
    public void bindCertifyItem(IncludeCertificationItemBinding itemBinding, UserCertify certify) {

        // Background colors by index: 0 for pending, 1 for rejected and 2 for approved, each used
        // by the matching status case below.
        int[] colors = {R.color.bg_examine, R.color.bg_reject, R.color.bg_adopt};

        if (certify == null) {
            return;
        }


        // Status 1 (pending) and status 3 (approved) hide the upload button, and status 2
        // (rejected) shows it as re-upload. Any other status skips this switch, so only the images
        // and margins below are applied.
        switch (certify.getStatus()) {
            case 1: // 待审核


                itemBinding.imgStart.setBackgroundColor(getResources().getColor(colors[0]));
                itemBinding.imgState.setImageResource(R.drawable.ic_user_certify_examine);
                itemBinding.imgState2.setImageResource(R.drawable.ic_user_certify_examine);
                itemBinding.summit.setVisibility(View.GONE);
                break;
            case 2: // 拒绝

                itemBinding.imgStart.setBackgroundColor(getResources().getColor(colors[1]));
                // Shown only for rejected entries. The click listener set next replaces the one
                // bindUploadClicks set earlier in the same response.
                itemBinding.summit.setVisibility(View.VISIBLE);
                itemBinding.summit.setText("重新上传");
                itemBinding.imgState.setImageResource(R.drawable.ic_user_certify_reject);
                itemBinding.imgState2.setImageResource(R.drawable.ic_user_certify_reject);
                // 重新上传
                itemBinding.summit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 请跳转上传页面
                        Intent intent = null;
                        // The target screen is chosen again from the entry's id type. A type other
                        // than 1, 2 or 4 throws IllegalStateException on click, but the success
                        // loops only pass those three types here.
                        switch (certify.getIdType()) {
                            case 1:
                                intent = new Intent(CertificationListActivity.this, IdentityAuthenticationActivity.class);
                                break;

                            case 2:
                                intent = new Intent(CertificationListActivity.this, PassportActivity.class);
                                break;
                            case 4:
                                intent = new Intent(CertificationListActivity.this, MilitaryCardActivity.class);
                                break;
                            default:
                                throw new IllegalStateException("Unexpected value: " + certify.getIdType());
                        }


                        startActivity(intent);
                    }
                });
                break;

            case 3: // 通过

                itemBinding.imgStart.setBackgroundColor(getResources().getColor(colors[2]));
                itemBinding.summit.setVisibility(View.GONE);
                itemBinding.imgState.setImageResource(R.drawable.ic_user_certify_checked);
                itemBinding.imgState2.setImageResource(R.drawable.ic_user_certify_checked);
                break;
        }

        ImageLoader.loadImageWithPlaceholder(getActivity(), itemBinding.imgPositive, certify.getBackImg(), R.drawable.ic_default_cover);
        ImageLoader.loadImageWithPlaceholder(getActivity(), itemBinding.imgSide, certify.getFrontImg(), R.drawable.ic_default_cover);

        // Margins are reapplied on every bind, and because new params replace the old ones,
        // repeated binds do not add up.
        applyMargins(itemBinding.imgPositive);
        applyMargins(itemBinding.imgSide);
    }

    /**
     * 给图片 设置 margin (底部、左、右 10dp)
     */
    public void applyMargins(ImageView imageView) {
        // New RelativeLayout params are built from the view's current ones and keep its width and
        // height. The margins then become 10dp left, right and bottom and 0 top, converted to
        // pixels for the screen density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageView.getLayoutParams());
        layoutParams.setMargins(SizeUtils.dp2px(getActivity(), 10), 0, SizeUtils.dp2px(getActivity(), 10), SizeUtils.dp2px(getActivity(), 10));
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 切换 视图
     */
    public void toggleSection(int type) {
        // If the type is the one already open, that item closes, its arrow turns down and
        // selectedType returns to 0. For example, with item 1 open, toggleSection(2) hides items 1
        // and 3, shows item 2, turns item 1's arrow down and sets selectedType to 2.
        if (selectedType == type) {
            switch (selectedType) {
                case 1:
                    binding.item1.imgOpen.setImageResource(R.drawable.ic_arrow_down_gray);
                    binding.item1.layoutV.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.item2.imgOpen.setImageResource(R.drawable.ic_arrow_down_gray);
                    binding.item2.layoutV.setVisibility(View.GONE);
                    break;
                case 3:
                    binding.item3.imgOpen.setImageResource(R.drawable.ic_arrow_down_gray);
                    binding.item3.layoutV.setVisibility(View.GONE);
                    break;
            }
            selectedType = 0;
        } else {
            // Shows only the requested item's section. The arrow reset that follows reads
            // selectedType before it is updated, so it targets the previously open item and does
            // nothing when none was open.
            binding.item1.layoutV.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            binding.item2.layoutV.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
            binding.item3.layoutV.setVisibility(type == 3 ? View.VISIBLE : View.GONE);

            // 修改箭 默认状态
            switch (selectedType) {
                case 1:
                    binding.item1.imgOpen.setImageResource(R.drawable.ic_arrow_down_gray);
                    break;
                case 2:
                    binding.item2.imgOpen.setImageResource(R.drawable.ic_arrow_down_gray);
                    break;
                case 3:
                    binding.item3.imgOpen.setImageResource(R.drawable.ic_arrow_down_gray);
                    break;
            }
            selectedType = type;
        }

    }

    /**
     * 传入一个年-月-日格式的string 返回Date，解析失败返回null
     */
    public static Date parseDate(String mstring) {
        // A new formatter is made on each call, so no instance is shared between callers. Parsing
        // is lenient by default, so out-of-range fields roll over instead of failing, and only
        // text that does not fit the pattern returns null. Parsing starts at the beginning of the
        // text and ignores anything after the matched part.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = dateFormat.parse(mstring);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }
}
