/*
 * Binds a group's works in a staggered grid, each item showing a cover, status, title, author,
 * like count and like toggle. The delete button is shown only when the adapter was built for the
 * group's master; the delete is confirmed in a dialog and then posted, and on success the work is
 * removed from the list. Tapping an item replaces the player's playlist with every non-null work
 * in the list, in list order, and starts playback of the tapped work.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.bean.Work;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.utils.WorkPlayIntentUtil;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupOtherWorkAdapter extends ActionAdapter<Work, BaseViewHolder> {
    /**
     * Cast to AppCompatActivity for the dialog and the request callback, so it must be one.
     */
    private Context context;
    /**
     * The same list given to the base adapter; tapping an item builds the playlist from it.
     */
    private List<Work> data;
    /**
     * Set once by the constructor; it shows or hides the delete button on every item.
     */
    private boolean isMaster;
    /**
     * Sent with each delete request to name the group the work is removed from.
     */
    private int groupId;

    public GroupOtherWorkAdapter(Context context, boolean isMaster, int groupId, List<Work> workList) {
        super(R.layout.item_group_other_work, workList);
        this.context = context;
        this.isMaster = isMaster;
        this.groupId = groupId;
        this.data = workList;
    }

    @Override
    protected void convert(BaseViewHolder helper, Work workItem) {
        // A null work is skipped, so its view keeps whatever it last showed.
        if (workItem == null) {
            return;
        }

        //第一条顶头
        if (helper.getAdapterPosition() == 0) {
            // Only position 0 gets a 4 dp top margin here; other positions are not changed in this
            // method.
            LinearLayout layout = helper.findView(R.id.container);
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) layout.getLayoutParams();
            layoutParams.topMargin = SizeUtils.dp2px(context, 4f);
            layout.setLayoutParams(layoutParams);
        }

        //背景
        ImageView ivGroupWorkBg = helper.findView(R.id.iv_group_work_bg);
        // The cover URL is rewritten by resizeLongEdgeUrl with 250, and the author head below by
        // scaleRatioOSSImg with 42.
        String workHeadImgUrl = ImageUtils.resizeLongEdgeUrl(workItem.getCoverImage(), 250);
        ImageLoader.loadImageWithPlaceholder(context, ivGroupWorkBg, workHeadImgUrl, R.drawable.default_cover);

        //状态
        helper.setText(R.id.tv_group_work_status, workItem.getTypeText());

        //名字
        helper.setText(R.id.tv_group_work_name, workItem.getName());

        //作者名
        helper.setText(R.id.tv_group_work_author_name, workItem.getUserInfo().getNickName());

        //头像
        ImageView ivGroupWorkAuthorHead = helper.findView(R.id.iv_group_work_author_head);
        String authorHeadImgUrl = ImageUtils.scaleRatioOSSImg(workItem.getUserInfo().getHeadImgUrl(), 42);
        ImageLoader.loadImageWithPlaceholder(context, ivGroupWorkAuthorHead, authorHeadImgUrl, R.drawable.the_default_avatar);


        //点赞数量
        helper.setText(R.id.iv_group_work_like, workItem.getLikeCount() > 0 ? workItem.getLikeCount() + "" : "");

        //点赞功能
        Like like = new Like();
        // The like id is the user's existing like, if any; the work id fills both the task and the
        // target fields.
        like.setId(workItem.getLikeId());
        like.setTaskId(workItem.getId());
        like.setTargetId(workItem.getId());

        // A positive like id sets the button's starting state to liked.
        ActionHelper.handleCustomLikeAction(context, (DrawableTextView) helper.findView(R.id.iv_group_work_like), Like.TYPE.WORK,
                like, like.getId() > 0, Like.DIRECTION.LEFT, R.drawable.ic_like_gray, R.drawable.ic_comment_like_selected, true);

        helper.setVisible(R.id.tv_delete, isMaster);
        //删除
        helper.itemView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.show((AppCompatActivity) context, "提示", "你确定要删除此作品吗？", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {

                                // The delete names the work and the group, so the work is removed
                                // from this group.
                                RequestId id = new RequestId();
                                id.setWorkId(workItem.getId());
                                id.setGroupId(groupId);
                                ApiManager.post(DefaultApiService.instance.groupWorkDelete(id),
                                        new LoadingRequestCallBack<CreateModel>((AppCompatActivity) context) {
                                            @Override
                                            public void success(CreateModel str) {
                                                // The work is looked up when the reply arrives, so
                                                // it is removed at its current position, and nothing
                                                // happens if it is already gone.
                                                int position = getData().indexOf(workItem);
                                                if (position >= 0) removeAt(position);
                                            }
                                        });
                                return false;
                            }
                        });
            }
        });

        // Each tap rebuilds the playlist from the full list, so works added or removed since
        // binding are included or left out.
        helper.itemView.setOnClickListener(v -> {
            //增加到 播放队列  点击进入播放歌曲
            List<Music> musicList = new ArrayList<>();
            for (Work item : data) {
                if (item != null) {
                    musicList.add(item.transToMusic());
                }
            }
            // The player's playlist is replaced before playback starts, so the tapped work plays
            // within this list.
            MusicPlayerService.getInstance().setPlaylist(musicList);

            //去播放
            WorkPlayIntentUtil.startPlayerOrReSing(context, workItem);
        });
    }
}
