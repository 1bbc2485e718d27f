/*
 * Shows mixed search results in one list, choosing a row layout per view type: 0 user, 1 group, 2
 * work, 3 task, 4 voice room. convert dispatches on the holder's view type to one bind method per
 * type. Each bind method fills its layout from the SearchAll item and sets a click handler that
 * opens the matching profile, detail or player screen. Room rows instead pass through a password
 * prompt when locked, then report the join to the OnRoomJoinListener, leaving the actual join to
 * the caller.
 */
package com.nornedex.app.ui.adapter;

import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.SearchAll;
import com.nornedex.app.bean.Work;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.group.GroupDetailActivity;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.view.AudioPlayingIcon;
import com.nornedex.app.widget.AvatarListLayout;
import com.nornedex.app.widget.popup.CustomInputMsgPopup;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AllSearchAdapter extends BaseMultiItemQuickAdapter<SearchAll, BaseViewHolder> {
    /**
     * Read at click time, so it may be set after rows are bound; while it is null, room clicks do
     * nothing beyond the password check.
     */
    private OnRoomJoinListener roomJoinListener;

    public AllSearchAdapter() {
        //必须要调用addItemType
        addItemType(0, R.layout.item_user_search);
        addItemType(1, R.layout.item_group_list_search);
        addItemType(2, R.layout.item_work_search);
        addItemType(3, R.layout.item_task_search);
        addItemType(4, R.layout.item_voice_room_search);
    }

    private void bindUser(BaseViewHolder helper, final SearchAll item) {
        ImageView groupImg = helper.getView(R.id.group_image);

        // The head image URL is passed through ImageUtils.resizeLongEdgeUrl with 500 before
        // loading, with the default cover as placeholder.
        String imgUrl = ImageUtils.resizeLongEdgeUrl(item.getHeadImgUrl(), 500);

        ImageLoader.loadImageWithPlaceholder(getContext(), groupImg, imgUrl, R.drawable.ic_default_cover);
        helper.setText(R.id.tv_name, item.getNickName());


        // The whole row opens the user's profile by user id.
        helper.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.start(getContext(), item.getUserId());
            }
        });
    }

    private void bindGroup(BaseViewHolder helper, final SearchAll item) {
        ImageView groupImg = helper.getView(R.id.group_image);

        // Groups read getHeadImage and getName, whereas user rows read getHeadImgUrl and
        // getNickName from the same SearchAll type.
        String imgUrl = ImageUtils.resizeLongEdgeUrl(item.getHeadImage(), 500);

        ImageLoader.loadImageWithPlaceholder(getContext(), groupImg, imgUrl, R.drawable.ic_default_cover);
        helper.setText(R.id.group_name, item.getName());
        helper.setText(R.id.member_count, "--");

        helper.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupDetailActivity.start(getContext(), item.getId());
            }
        });
    }

    private void bindWork(BaseViewHolder helper, final SearchAll item) {
        if (item == null) return;
        // Any exception thrown while binding is printed and swallowed, leaving the row partly
        // bound instead of failing the whole list.
        try {
            //投稿封面
            ImageView ivWorkBg = helper.getView(R.id.iv_work_bg);
            ImageLoader.loadImage(getContext(), ivWorkBg, item.getCoverImage());
            helper.setText(R.id.tv_work_name, item.getName());
            if (item.getUserInfo() != null) {
                helper.setText(R.id.tv_user_name, item.getUserInfo().getNickName());
            }

            // The row and the play button both open the player for the same work id.
            helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(getContext(), item.getId());
                }
            });
            helper.getView(R.id.iv_play_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(getContext(), item.getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindTask(BaseViewHolder helper, final SearchAll item) {
        if (item == null) return;

        ConstraintLayout layoutContainer = helper.getView(R.id.layout_container);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutContainer.getLayoutParams();
        // Only the first item in the data list gets a 15dp top margin. The else branch resets it
        // to 0 because a recycled view may still carry the margin from position 0.
        if (getItemPosition(item) == 0) {
            //设置上边距
            params.topMargin = SizeUtils.dp2px(getContext(), 15.0F);
        } else {
            params.topMargin = 0;
        }
        layoutContainer.setLayoutParams(params);

        //任务背景图
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageView ivTaskBg = helper.getView(R.id.iv_task_bg);
            // A non-empty image is loaded blurred with the arguments 25 and 1 and a light gray
            // tint. An empty one falls back to the placeholder cover resource.
            ImageLoader.loadBlurredWithRadiusTint(getContext(), ivTaskBg, item.getImage(), 25, 1, Color.LTGRAY);
        } else {
            ImageLoader.loadResourceImage(getContext(), (ImageView) helper.getView(R.id.iv_task_bg), R.drawable.ph_cover);
        }
        // 任务说明
        helper.setText(R.id.tv_intro, item.getIntro());
        //赏金
        if (item.getDeposit() <= 0) {
            // A deposit of zero or less shows the charity label; larger values are shown as text
            // after a yuan sign.
            helper.setText(R.id.tv_money, "公益");
        } else {
            helper.setText(R.id.tv_money, String.format("￥%s", item.getDeposit()));
        }
        //剩余天数
        TextView tvRemainderTime = helper.getView(R.id.tv_remainder_time);
        // Zero days, like zero applicants below, hides the label with INVISIBLE rather than GONE,
        // which keeps its space so the row layout does not shift.
        if (item.getDays() == 0) {
            tvRemainderTime.setVisibility(View.INVISIBLE);
        } else {
            tvRemainderTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_remainder_time, String.format("剩余%s天", item.getDays()));
        }

        TextView tvJoinCount = helper.getView(R.id.tv_joined_count);
        if (item.getApplyCount() == 0) {
            tvJoinCount.setVisibility(View.INVISIBLE);
        } else {
            tvJoinCount.setVisibility(View.VISIBLE);
            tvJoinCount.setText(String.format("已有%s人参加", item.getApplyCount()));
        }
        //任务类型
        int taskType = item.getType();
        // Types 1 to 5 map to fixed task-kind labels; any other value shows the unknown label.
        switch (taskType) {
            case 1:
                helper.setText(R.id.tv_task_type, "曲求词");
                break;
            case 2:
                helper.setText(R.id.tv_task_type, "词求曲");
                break;
            case 3:
                helper.setText(R.id.tv_task_type, "求演唱");
                break;
            case 4:
                helper.setText(R.id.tv_task_type, "求歌曲");
                break;
            case 5:
                helper.setText(R.id.tv_task_type, "求编曲");
                break;
            default:
                helper.setText(R.id.tv_task_type, "未知");
                break;
        }
        AudioPlayingIcon audioWaveIcon = helper.getView(R.id.audio_wave);
        Work work = item.getWorkInfo();
        if (work != null) {
            if (work.isWithComposition() || work.isWithSing()) {
                audioWaveIcon.setVisibility(View.GONE);
            } else {
                audioWaveIcon.setVisibility(View.GONE);
            }
        } else {
            audioWaveIcon.setVisibility(View.GONE);
        }
        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskDetailActivity.start(getContext(), item.getId(), item.getType());
            }
        });
    }

    private void bindRoom(BaseViewHolder helper, SearchAll item) {
        if (item == null) return;
        //房间类型
        helper.setText(R.id.tv_room_type, item.getCategoryName());
        //房间号
        helper.setText(R.id.tv_room_no, String.format("房间号：%s", item.getRoomNo()));
        //房间名
        helper.setText(R.id.tv_room_name, item.getName());
        //是否锁房
        ImageView lockRoom = helper.getView(R.id.iv_room_lock);
        // A password of 0 hides the lock icon and any other value shows it. The click handler only
        // prompts for values above 0.
        if (item.getPassword() == 0) {
            lockRoom.setVisibility(View.INVISIBLE);
        } else {
            lockRoom.setVisibility(View.VISIBLE);
        }
        //麦上圆头像
        AvatarListLayout avatarList = helper.getView(R.id.avatar_list);
        // Online users fill the avatar row, and the total count below is never shown under 1, so a
        // zero count reads as one user.
        avatarList.setAvatarData(item.getOnlineUsers());
        //总人数
        helper.setText(R.id.tv_room_user_count,
                String.valueOf(Math.max(item.getChannelUserCount(), 1)));

        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getPassword() > 0) {
                    // Locked rooms open a numeric input popup. The join is reported only after the
                    // entered code matches, and the popup stays open on a wrong code so the user
                    // can retry.
                    CustomInputMsgPopup.showInputPopup(getContext(), new CustomInputMsgPopup(getContext())
                            .setInputType(InputType.TYPE_CLASS_NUMBER)
                            .setTitle("请输入房间密码")
                            .setHint("请输入6位数房间密码")
                            .setListener(new CustomInputMsgPopup.InputListener() {
                                @Override
                                public void onConfirm(CustomInputMsgPopup inputMsgPopup, String input) {
                                    // Empty input is ignored with no message and leaves the popup
                                    // open.
                                    if (TextUtils.isEmpty(input)) {
                                        return;
                                    }
                                    // Leading zeros are stripped, but a lone zero is kept, before
                                    // comparing with the password as text. For example, input
                                    // 00123 becomes 123 and matches password 123, and 000 becomes
                                    // 0.
                                    if (input.replaceFirst("^0+(?!$)", "").equals(String.valueOf(item.getPassword()))) {
                                        inputMsgPopup.dismiss();
                                        if (roomJoinListener != null) {
                                            roomJoinListener.onRoomJoin(item);
                                        }
                                    } else {
                                        ToastUtil.showToastOnMain("密码错误！");
                                    }
                                }

                                @Override
                                public void onCancel(CustomInputMsgPopup inputMsgPopup) {

                                }
                            }));
                } else {
                    // Unlocked rooms report the join directly, with no prompt.
                    if (roomJoinListener != null) {
                        roomJoinListener.onRoomJoin(item);
                    }
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchAll item) {
        // Each registered view type has exactly one bind method here; the order of the cases does
        // not affect dispatch.
        switch (helper.getItemViewType()) {
            case 0:
                bindUser(helper, item);
                break;
            case 2:
                bindWork(helper, item);
                break;
            case 1:
                bindGroup(helper, item);
                break;
            case 3:
                bindTask(helper, item);
                break;
            case 4:
                bindRoom(helper, item);
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops room-join callbacks.
     */
    public void setOnRoomJoinListener(OnRoomJoinListener roomJoinListener) {
        this.roomJoinListener = roomJoinListener;
    }

    public interface OnRoomJoinListener {
        void onRoomJoin(SearchAll item);
    }
}
