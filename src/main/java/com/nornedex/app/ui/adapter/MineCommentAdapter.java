/*
 * Binds each Comment to a row showing its content, the content it responds to, its creation time
 * and a delete button. A delete tap posts a comment-delete request through ApiManager. The comment
 * leaves the adapter only when that request succeeds. The loading callback casts the stored
 * context to AppCompatActivity, so the adapter must be built with an activity context.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineCommentAdapter extends ActionAdapter<Comment, BaseViewHolder> {
    private Context context;
    private int tableType;

    public MineCommentAdapter(List<Comment> data, int tableType, Context context) {
        super(R.layout.item_mine_comment, data);
        this.tableType = tableType;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Comment work) {
        holder.setText(R.id.content, work.getContent());
        holder.setText(R.id.targetContent, work.getTargetContent());
        holder.setText(R.id.date, work.getCreateTime());
        holder.findView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils reports a fast click, the tap is dropped, so rapid taps don't
                // send extra delete requests.
                if (ClickUtils.isFastClick()) return;
                ApiManager.post(DefaultApiService.instance.commentDelete(work), new LoadingRequestCallBack<BaseModel>((AppCompatActivity) context) {
                    @Override
                    public void success(BaseModel model) {
                        // The position is looked up when the request succeeds, not when the row
                        // was bound, because rows may have moved or been removed meanwhile. A
                        // result of -1 means the comment is no longer in the data, and nothing is
                        // removed.
                        int position = getData().indexOf(work);
                        if (position >= 0) removeAt(position);
                    }
                });
            }
        });
    }
}
