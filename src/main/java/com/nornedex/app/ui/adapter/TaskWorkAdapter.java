/*
 * Binds the submissions made to one task on its detail screen: author avatar and name linking to
 * the author's profile, time, intro, like control, selection badges, comments, and an audio player
 * or lyric button chosen by the task type. Every row shares the task object and the hosting
 * TaskDetailActivity. A successful selection marks both the work and the task as selected and
 * tells the activity to refresh its status view. Comments are fetched per row by loadComment,
 * flattened by parseComment, and created through createComment, which bumps the reply counter and
 * reloads.
 */
package com.nornedex.app.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.ApplySelectedRequest;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.TaskWork;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.ui.dialog.InputTextMsgDialog;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskWorkAdapter extends ActionAdapter<TaskWork, BaseViewHolder> {

    /**
     * Typed as the concrete activity because rows call its gotoApply and setTaskStatusView.
     */
    private TaskDetailActivity context;
    /**
     * Read on every bind. Its type picks the audio and lyric controls, and its owner id and ended
     * flag decide whether the select button appears.
     */
    private Task task;

    public TaskWorkAdapter(TaskDetailActivity context, Task task, List<TaskWork> data) {
        super(R.layout.item_task_work, data);
        this.context = context;
        this.task = task;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaskWork work) {
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) helper.findView(R.id.user_head_image), work.getUserHeadImgUrl(), R.drawable.the_default_avatar);
        helper.setText(R.id.user_nick_name, work.getUserNickName());
        // The name and the avatar both open the author's profile with the same "userId" extra.
        helper.findView(R.id.user_nick_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TheyActivity.class);
                intent.putExtra("userId", work.getUserId());
                context.startActivity(intent);
            }
        });
        helper.findView(R.id.user_head_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TheyActivity.class);
                intent.putExtra("userId", work.getUserId());
                context.startActivity(intent);
            }
        });
        helper.setText(R.id.create_time, work.getJoinTime());
        helper.setText(R.id.intro, work.getIntro());
        // A fresh Like is built on each bind from the task id, the work id as target and the
        // work's like id. A like id above 0 is passed as the initial liked state.
        Like like = new Like();
        like.setTaskId(task.getId());
        like.setTargetId(work.getId());
        like.setId(work.getLikeId());
        // A zero count shows empty text instead of "0".
        if (work.getLikeCount() > 0)
            helper.setText(R.id.tv_like, work.getLikeCount() + "");
        else
            helper.setText(R.id.tv_like, "");
        ActionHelper.handleCustomLikeAction(context, (DrawableTextView) helper.findView(R.id.tv_like), Like.TYPE.TASK_APPLY, like, like.getId() > 0, Like.DIRECTION.LEFT, R.drawable.ic_work_like_normal, R.drawable.ic_comment_like_selected, true);

        // A selected work hides the select button and shows both badges. Otherwise the badges are
        // hidden, and the button is shown only to the task's owner while the task has not ended.
        if (work.isSelected()) {
            helper.findView(R.id.btn_selected).setVisibility(View.GONE);
            helper.findView(R.id.iv_user_choose).setVisibility(View.VISIBLE);
            helper.findView(R.id.iv_apply_choose).setVisibility(View.VISIBLE);
        } else {
            helper.findView(R.id.iv_user_choose).setVisibility(View.GONE);
            helper.findView(R.id.iv_apply_choose).setVisibility(View.GONE);
            if (task.isEnded() || task.getUserId() != UserStatus.getUserId()) {
                helper.findView(R.id.btn_selected).setVisibility(View.GONE);
            } else {
                helper.findView(R.id.btn_selected).setVisibility(View.VISIBLE);
            }
        }

        // Each bind with a nonzero count starts a fresh comment request for this row. With no
        // comments the whole block is hidden and no request is made.
        if (work.getCommentCount() > 0) {
            helper.findView(R.id.layout_apply_comment).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reply, String.valueOf(work.getCommentCount()));
            loadComment(work.getId(), (RecyclerView) helper.findView(R.id.recycler_apply_comment));
        } else {
            helper.findView(R.id.layout_apply_comment).setVisibility(View.GONE);
        }

        // Types above 1 carry audio: type 2 plays the composition, type 3 the singing, and type 4
        // the singing, falling back to the composition when the singing is empty. A null or empty
        // result hides the player.
        if (task.getType() > 1) {
            helper.findView(R.id.player).setVisibility(View.VISIBLE);
            AudioPlayerView audioPlayer = (AudioPlayerView) helper.findView(R.id.player);
            String data = null;
            if (task.getType() == 2) {
                data = work.getCompositionResource();
            } else if (task.getType() == 3) {
                data = work.getSingResource();
            } else if (task.getType() == 4) {
                data = work.getSingResource();
                if (TextUtils.isEmpty(data)) {
                    data = work.getCompositionResource();
                }
            }
            if (data != null && data.length() > 0)
                audioPlayer.setData(data);
            else
                audioPlayer.setVisibility(View.GONE);
        }

        // Types 1 and 4 get a button that opens the work's lyric text in a dialog.
        if (task.getType() == 1 || task.getType() == 4) {
            helper.findView(R.id.btn_lyric).setVisibility(View.VISIBLE);
            helper.findView(R.id.btn_lyric).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.show(context, R.layout.dialog_lyric, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(CustomDialog dialog, final View v) {
                            TextView tv = v.findViewById(R.id.content);
                            tv.setText(work.getLyricResource());
                            v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.doDismiss();
                                }
                            });
                            v.findViewById(R.id.bottom_btn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog's bottom button hands off to the activity's apply
                                    // flow; the dialog itself is not dismissed here.
                                    context.gotoApply();
                                }
                            });
                        }
                    }).setAlign(BaseDialog.ALIGN.DEFAULT);
                }
            });
        }

        // Posts the task id and this work's id. On success this row is updated at once, the work
        // and the shared task are marked selected, and the activity redraws its status.
        // notifyDataSetChanged then rebinds all rows from the updated state.
        helper.findView(R.id.btn_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplySelectedRequest request = new ApplySelectedRequest();
                request.setTaskId(task.getId());
                request.setApplyId(work.getId());
                ApiManager.post(DefaultApiService.instance.taskSelect(request), new LoadingRequestCallBack<CreateModel>(context) {
                            @Override
                            public void success(CreateModel data) {
                                helper.findView(R.id.btn_selected).setVisibility(View.GONE);
                                helper.findView(R.id.iv_user_choose).setVisibility(View.VISIBLE);
                                helper.findView(R.id.iv_apply_choose).setVisibility(View.VISIBLE);
                                work.setSelected(true);
                                task.setSelected(true);
                                context.setTaskStatusView(true);
                                notifyDataSetChanged();
                            }
                        }

                );
            }
        });
        // Opens the input dialog for a top-level comment, so the parent and reply-to ids are both
        // 0.
        helper.findView(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createComment(work.getId(), 0, 0, (RecyclerView) helper.findView(R.id.recycler_apply_comment), (DrawableTextView) helper.findView(R.id.tv_reply));
            }
        });
    }


    /**
     * Requests up to 50 comments for one work. The recycler is tagged with the work id before the
     * request, so the response can tell whether the view still belongs to that work.
     */
    private void loadComment(final int targetId, final RecyclerView recyclerView) {
        Map<String, String> map = new HashMap<>();
        map.put("targetId", String.valueOf(targetId));
        map.put("pageSize", String.valueOf(50));
        if (recyclerView != null)
            recyclerView.setTag(R.id.recycler_apply_comment, targetId);
        ApiManager.getList(DefaultApiService.instance.commentApplyList(map), new NormalRequestCallBack<ListModel<Comment>>(context) {
            @Override
            public void success(ListModel<Comment> data) {
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    // Responses for a view since rebound to another work are dropped. For example,
                    // a view tagged 7 and then retagged 9 ignores the late reply for 7.
                    // Integer.valueOf lets equals match the boxed tag.
                    if (recyclerView != null && Integer.valueOf(targetId).equals(recyclerView.getTag(R.id.recycler_apply_comment))) {
                        // Each successful load installs a new adapter and layout manager,
                        // replacing the list shown before.
                        TaskChildCommentAdapter adapter = new TaskChildCommentAdapter(context, parseComment(data.getData().getList()), targetId, true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
        });
    }

    /**
     * The text entered in the dialog becomes a comment on targetId, carrying the given parent and
     * reply-to ids.
     */
    private void createComment(int targetId, int parentId, int replyToUserId, final RecyclerView recyclerView, final DrawableTextView textView) {
        InputTextMsgDialog dialog = new InputTextMsgDialog(context, R.style.dialog);
        dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // Empty text is not sent.
                if (msg.length() > 0) {
                    Comment comment = new Comment();
                    comment.setTargetId(targetId);
                    comment.setParentId(parentId);
                    comment.setReplyToUserId(replyToUserId);
                    comment.setContent(msg);
                    ApiManager.post(DefaultApiService.instance.commentApplyCreate(comment), new NormalRequestCallBack<ObjectModel<Comment>>(context) {
                        @Override
                        public void success(ObjectModel<Comment> data) {
                            ToastUtils.show("评论成功");
                            // The counter text is parsed and raised by one, e.g. "4" becomes "5"
                            // and blank becomes "1". Non-numeric text throws and is caught, which
                            // also skips the reload below.
                            try {
                                if (textView != null) {
                                    String num = textView.getText().toString().trim();
                                    if (!TextUtils.isEmpty(num)) {
                                        int numberInt = Integer.parseInt(num);
                                        textView.setText(String.valueOf(numberInt + 1));
                                    } else {
                                        textView.setText(String.valueOf(1));
                                    }
                                }

                                if (recyclerView != null) {
                                    // Reloading fetches the whole list again so the new comment
                                    // appears. The recycler is made visible even if this work had
                                    // no comments before.
                                    loadComment(targetId, recyclerView);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void dismiss() {

            }
        });
        dialog.show();
    }

    /**
     * Flattens one level of nesting: each parent is followed by its children, and each child's
     * parent id is set, on the same objects, to that parent's id. For example, parent 3 with
     * children 8 and 9 gives [3, 8, 9], with 8 and 9 pointing to 3. Null or empty input gives an
     * empty list, and deeper descendants are not expanded.
     */
    private List<Comment> parseComment(List<Comment> data) {
        List<Comment> newDatas = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (Comment parent : data) {
                newDatas.add(parent);
                List<Comment> children = parent.getChildren();
                if (children != null && children.size() > 0) {
                    for (Comment child : children) {
                        child.setParentId(parent.getId());
                    }
                    newDatas.addAll(children);
                }
            }
        }
        return newDatas;
    }

}
