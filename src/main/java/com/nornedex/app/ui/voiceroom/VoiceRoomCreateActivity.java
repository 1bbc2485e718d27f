/*
 * Lets the user set up a new voice room by choosing a type, labels and a background, entering a
 * name and an optional password, and sending a create request. Three requests started from
 * initData fill the type labels, the tag labels and the background grid; each one picks a default
 * when it returns and then calls updateSubmitState. The create button is enabled only while a
 * name, a type, at least one tag and a background are all present. submitCreateRoom validates
 * again, builds a VoiceRoomBean and opens the matching room screen from the response. RoomDecor
 * events can update the chosen pretty number or the highlighted background at any time.
 */
package com.nornedex.app.ui.voiceroom;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.bean.voice.VoiceRoomBg;
import com.nornedex.app.bean.voice.VoiceRoomLabel;
import com.nornedex.app.bean.voice.VoiceRoomPrettyNo;
import com.nornedex.app.bean.voice.VoiceRoomType;
import com.nornedex.app.databinding.ActivityVoiceRoomCreateBinding;
import com.nornedex.app.event.RoomDecor;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.adapter.voice.VoiceRoomBgAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.view.LabelsView;
import com.nornedex.app.widget.popup.CustomMessageTipPopup;
import com.nornedex.app.widget.popup.VoicePrettyNoListPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class VoiceRoomCreateActivity extends BaseActivity<ActivityVoiceRoomCreateBinding> {
    /**
     * Intent extra holding the position of the room type to preselect once categories load.
     */
    public static final String ROOM_INDEX = "room_index";
    /**
     * Intent extra holding a parcelable VoiceRoomPrettyNo to attach to the new room.
     */
    public static final String ROOM_NO_EXTRA = "room_no_extra";

    /**
     * Each pending request is kept so onDestroy can cancel it if the screen closes first.
     */
    private Call<ArrayModel<VoiceRoomType>> categoryCall;
    private Call<ArrayModel<VoiceRoomLabel>> labelCall;
    private Call<ListModel<VoiceRoomBg>> backgroundCall;
    private Call<ObjectModel<VoiceRoomBean>> createCall;

    /**
     * Position passed to labelRoomType.setSelects after categories arrive; stays 0 when no
     * ROOM_INDEX extra was given.
     */
    private int initialTypeIndex = 0;
    /**
     * Trimmed copy of the name field, kept current by its TextWatcher and read by
     * updateSubmitState and submitCreateRoom.
     */
    private String roomName;
    private String roomPassword;
    /**
     * Optional pretty number; when set, its target id is sent with the create request.
     */
    private VoiceRoomPrettyNo selectedPrettyNo;
    private VoiceRoomBg selectedBackground;
    /**
     * Holds label positions in labelRoomTag, not server ids, e.g. tapping the third tag adds 2;
     * server ids are read from the view at submit time.
     */
    private List<Integer> selectedLabelIds = new ArrayList<>();
    private VoiceRoomBgAdapter bgAdapter;

    /**
     * Opens the screen with the room type at the given position preselected.
     */
    public static void startWithRoomIndex(Context context, int index) {
        Intent intent = new Intent(context, VoiceRoomCreateActivity.class);
        intent.putExtra(ROOM_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with a pretty number already attached.
     */
    public static void startWithPrettyNo(Context context, VoiceRoomPrettyNo no) {
        Intent intent = new Intent(context, VoiceRoomCreateActivity.class);
        intent.putExtra(ROOM_NO_EXTRA, no);
        context.startActivity(intent);
    }

    @Override
    protected ActivityVoiceRoomCreateBinding createBinding() {
        return ActivityVoiceRoomCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        // A pretty number passed in shows its bare number and hides the explain icon, since there
        // is nothing left to explain.
        if (intent != null && intent.hasExtra(ROOM_NO_EXTRA)) {
            VoiceRoomPrettyNo no = intent.getParcelableExtra(ROOM_NO_EXTRA);
            selectedPrettyNo = no;
            if (selectedPrettyNo != null) {
                binding.tvBuySpecialNo.setText(String.valueOf(no.getNumber()));
                binding.ivBuySpecialNoExplain.setVisibility(View.GONE);
            }
        }
        if (intent != null && intent.hasExtra(ROOM_INDEX)) {
            initialTypeIndex = intent.getIntExtra(ROOM_INDEX, 0);
        }

        // Turning off change animations stops the background grid from cross-fading items when the
        // selected background is rebound.
        RecyclerView.ItemAnimator animator = binding.recyclerRoomBg.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // Backgrounds are shown in three vertical staggered columns.
        binding.recyclerRoomBg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.etRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Trimming means a whitespace-only name becomes empty and keeps the create button
                // disabled, e.g. "  Room " is stored as "Room".
                roomName = s.toString().trim();
                updateSubmitState();
            }
        });

        binding.etRoomPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // The password is optional, so it does not affect the button state; its length is
                // checked only on submit.
                roomPassword = s.toString().trim();
            }
        });

        binding.tvRoomCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCreateRoom();
            }
        });

        binding.ivBuySpecialNoExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomMessageTipPopup.showTipPopup(getActivity(), new CustomMessageTipPopup(getActivity(), "靓号说明", "靓号购买完成，会在列表页优先置顶").setShowOpera(false));
            }
        });
        binding.tvBuySpecialNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of pretty numbers; a chosen one comes back through the RoomDecor
                // event with type 2.
                VoicePrettyNoListPopup.show(getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The three requests run independently and may finish in any order, so each success
        // recomputes the button state itself.
        loadCategories();
        loadLabels();
        loadBackgrounds();
    }

    private void loadCategories() {
        categoryCall = apiService.mediaRoomCategoryAll();
        ApiManager.getArray(categoryCall, new NormalRequestCallBack<ArrayModel<VoiceRoomType>>() {
            @Override
            public void success(ArrayModel<VoiceRoomType> data) {
                // The response can arrive after the views are gone; then it is dropped.
                if (binding == null) {
                    return;
                }
                if (data == null || data.isEmpty()) {
                    return;
                }
                binding.labelRoomType.setLabels(data.getData(), new LabelsView.LabelTextProvider<VoiceRoomType>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, VoiceRoomType voiceRoomType) {
                        return voiceRoomType.getName();
                    }
                });

                binding.labelRoomType.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(final TextView label, final Object data, final int position) {
                        // Room type is single-choice: each click replaces the selection with just
                        // the clicked position.
                        binding.labelRoomType.setSelects(new int[]{position});
                        updateSubmitState();
                    }
                });
                // Applies the index from the intent, or position 0 by default, as the initial
                // type.
                binding.labelRoomType.setSelects(new int[]{initialTypeIndex});
                updateSubmitState();
            }
        });
    }

    private void loadLabels() {
        labelCall = apiService.mediaRoomLabelAll();
        ApiManager.getArray(labelCall, new NormalRequestCallBack<ArrayModel<VoiceRoomLabel>>() {
            @Override
            public void success(ArrayModel<VoiceRoomLabel> data) {
                if (binding == null) {
                    return;
                }
                if (data == null || data.isEmpty()) {
                    return;
                }
                binding.labelRoomTag.setLabels(data.getData(), new LabelsView.LabelTextProvider<VoiceRoomLabel>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, VoiceRoomLabel voiceRoomLabel) {
                        return voiceRoomLabel.getName();
                    }
                });
                binding.labelRoomTag.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(final TextView label, final Object data, final int position) {
                        // Below the view's maximum a click toggles the tag; at the maximum only
                        // removing is allowed, e.g. with max 3 and positions {0,2,5}, tapping 4
                        // does nothing while tapping 2 leaves {0,5}.
                        if (selectedLabelIds.size() < binding.labelRoomTag.getMaxSelect()) {
                            if (selectedLabelIds.contains(position)) {
                                // Integer.valueOf forces remove(Object), so the value is removed
                                // rather than the element at that index.
                                selectedLabelIds.remove(Integer.valueOf(position));
                            } else {
                                selectedLabelIds.add(position);
                            }
                            binding.labelRoomTag.setSelects(selectedLabelIds);
                            updateSubmitState();

                        } else {
                            if (selectedLabelIds.contains(position)) {
                                selectedLabelIds.remove(Integer.valueOf(position));
                                binding.labelRoomTag.setSelects(selectedLabelIds);
                            }
                        }
                    }
                });
                // The first tag starts selected so the list is never empty by default, and both
                // the view and the list are set to stay in step.
                binding.labelRoomTag.setSelects(new int[]{0});
                selectedLabelIds.add(0);
                updateSubmitState();
            }
        });
    }

    private void loadBackgrounds() {
        backgroundCall = apiService.mediaRoomBackgroundAll();
        ApiManager.getArray(backgroundCall, new NormalRequestCallBack<ListModel<VoiceRoomBg>>() {
            @Override
            public void success(ListModel<VoiceRoomBg> data) {
                if (binding == null) {
                    return;
                }
                if (data == null || data.isEmpty()) {
                    return;
                }
                // The adapter reports user picks through the listener, which stores the background
                // and rechecks the button.
                bgAdapter = new VoiceRoomBgAdapter(0, data.getData().getList());
                bgAdapter.setOnBgSelectListener(new VoiceRoomBgAdapter.OnBgSelectListener() {
                    @Override
                    public void onBgSelected(VoiceRoomBg bg) {
                        selectedBackground = bg;
                        updateSubmitState();
                    }
                });
                // The first background returned is the default choice, so the button can enable
                // without the user touching the grid.
                selectedBackground = data.getData().getList().get(0);
                bgAdapter.setSelectedBg(selectedBackground);
                binding.recyclerRoomBg.setAdapter(bgAdapter);
                updateSubmitState();
            }
        });
    }

    private void updateSubmitState() {
        // All four conditions must hold; for example, with name "Room", a type and a background
        // but every tag deselected, the button stays disabled.
        boolean enabled = !TextUtils.isEmpty(roomName)
                && selectedBackground != null
                && binding.labelRoomType.getSelectLabelDatas().size() != 0
                && selectedLabelIds.size() != 0;
        binding.tvRoomCreate.setEnabled(enabled);
    }

    /**
     * Checks run in order type, name, password, tags, background; the first failure shows a toast
     * and stops, so no request is sent.
     */
    private void submitCreateRoom() {
        VoiceRoomBean requestBean = new VoiceRoomBean();
        List<VoiceRoomType> types = binding.labelRoomType.getSelectLabelDatas();
        if (types.size() == 0) {
            ToastUtil.showToastOnMain("请选择房间类型");
            return;
        }
        if (TextUtils.isEmpty(roomName)) {
            ToastUtil.showToastOnMain("请输入房间名");
            return;
        }
        // 使用 TextUtils.isEmpty 判断密码是否为空
        if (!TextUtils.isEmpty(roomPassword)) {
            // A non-empty password must be exactly six characters after trimming, e.g. "123456"
            // passes and "12345" is rejected.
            if (roomPassword.length() != 6) {
                ToastUtil.showToastOnMain("房间密码长度为6位");
                return;
            }
        }
        if (selectedLabelIds.size() == 0) {
            ToastUtil.showToastOnMain("请选择标签");
            return;
        }
        if (selectedBackground == null) {
            ToastUtil.showToastOnMain("请选择房间背景");
            return;
        }
        // Server ids of the selected tags are joined with commas and no trailing comma, e.g. ids
        // 3, 7 and 9 become "3,7,9".
        StringBuilder labelString = new StringBuilder();
        List<VoiceRoomLabel> labelArr = binding.labelRoomTag.getSelectLabelDatas();
        for (int i = 0; i < labelArr.size(); i++) {
            VoiceRoomLabel label = labelArr.get(i);
            if (i != labelArr.size() - 1) {
                labelString.append(label.getId()).append(",");
            } else {
                labelString.append(label.getId());
            }
        }

        // Without a pretty number the field is left unset on the request.
        if (selectedPrettyNo != null) {
            requestBean.setPrettyNumberId(selectedPrettyNo.getTargetId());
        }
        if (!TextUtils.isEmpty(roomPassword)) {
            // The password is sent as a number made by TextHelper.toIntSafe from the six-character
            // text.
            requestBean.setPassword(TextHelper.toIntSafe(roomPassword));
        }
        requestBean.setName(roomName);
        // The intro is filled with the room name as well.
        requestBean.setIntro(roomName);
        // Only the first selected type is sent; the single-choice listener keeps one selected.
        requestBean.setCategoryId(types.get(0).getId());
        requestBean.setLabelId(labelString.toString());
        requestBean.setBackgroundId(selectedBackground.getId());
        // The request always asks for type 1.
        requestBean.setType(1);

        createCall = apiService.mediaRoomCreate(requestBean);
        ApiManager.post(createCall, new LoadingRequestCallBack<ObjectModel<VoiceRoomBean>>(getActivity()) {
            @Override
            public void success(ObjectModel<VoiceRoomBean> data) {
                if (data != null && !data.isEmpty()) {
                    // The returned type picks the screen: 1 opens the voice room, 2 the karaoke
                    // room; any other type just closes this screen. An empty response leaves the
                    // user here.
                    if (data.getData().getType() == 1) {
                        VoiceRoomMainActivity.startRoom(getActivity(), data.getData());
                    } else if (data.getData().getType() == 2) {
                        KaraokeRoomMainActivity.launch(getActivity(), data.getData());
                    }
                    VoiceRoomCreateActivity.this.finish();
                }
            }
        });
    }

    /**
     * Handles RoomDecor events on the main thread; type 1 carries a background and type 2 a pretty
     * number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceBuyResultEvent(RoomDecor event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            case 1:
                // Only the adapter highlight changes here; it is skipped until backgrounds have
                // loaded.
                if (bgAdapter != null && event.getBackground() != null) {
                    bgAdapter.setSelectedBg(event.getBackground());
                }
                break;
            case 2:
                // Without views or a pretty number the event is ignored.
                if (binding == null || event.getPrettyNo() == null) {
                    return;
                }
                selectedPrettyNo = event.getPrettyNo();
                binding.tvBuySpecialNo.setTextColor(getResources().getColor(R.color.textColorForth));
                binding.tvBuySpecialNo.setText(String.format("房间号：%s", selectedPrettyNo.getNumber()));
                binding.ivBuySpecialNoExplain.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling every outstanding call before super.onDestroy keeps late responses from
        // touching a closed screen; fields are nulled so the calls can be released.
        if (categoryCall != null) {
            categoryCall.cancel();
            categoryCall = null;
        }
        if (labelCall != null) {
            labelCall.cancel();
            labelCall = null;
        }
        if (backgroundCall != null) {
            backgroundCall.cancel();
            backgroundCall = null;
        }
        if (createCall != null) {
            createCall.cancel();
            createCall = null;
        }
        super.onDestroy();
    }
}
