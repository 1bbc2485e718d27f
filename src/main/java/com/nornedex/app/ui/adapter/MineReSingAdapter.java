/*
 * Lists the user's re-sing Works with name, formatted creation time, an audio player for the sing
 * resource, and like and comment counts. Tapping the more area reads its screen position and opens
 * a PopupList there. For status 1 the list offers take-down, for status 2 put-up, and for any
 * status delete. Take-down and put-up post a request and on success only change the Work's local
 * status. Delete first asks for confirmation. On success it posts a MineReSingRefreshEvent on the
 * default EventBus and does not remove the row itself. Every request casts the context to
 * AppCompatActivity for its loading callback.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Work;
import com.nornedex.app.event.MineReSingRefreshEvent;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.PopupList;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineReSingAdapter extends ActionAdapter<Work, BaseViewHolder> {

    private Context context;

    public MineReSingAdapter(Context context, List<Work> data) {
        super(R.layout.item_mine_resing, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Work work) {
        // A null work stops binding, leaving the recycled row's previous content.
        if (work == null) return;
        holder.setText(R.id.tv_name, work.getName());
        holder.setText(R.id.tv_time, TimeFormatter.formatTime(work.getCreateTime()));
        AudioPlayerView audioPlayerView = holder.findView(R.id.audio_play_view);
        // The audio view is looked up and fed only if the layout provides it.
        if (audioPlayerView != null) audioPlayerView.setData(work.getSingResource());

        int likeCount = work.getLikeCount();
        // Counts of zero or less show as empty text, so 0 likes is blank and 7 shows "7". The
        // comment count follows the same rule.
        if (likeCount <= 0) {
            holder.setText(R.id.tv_like, "");
        } else {
            holder.setText(R.id.tv_like, String.valueOf(likeCount));
        }
        int commentCount = work.getCommentCount();
        if (commentCount <= 0) {
            holder.setText(R.id.tv_comment, "");
        } else {
            holder.setText(R.id.tv_comment, String.valueOf(commentCount));
        }
        LinearLayout moreLayout = holder.findView(R.id.layout_more);
        if (moreLayout != null) {
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLocationOnScreen fills the array with the more area's top-left x and y in
                    // screen pixels. These coordinates place the popup.
                    int[] location = new int[2];
                    moreLayout.getLocationOnScreen(location);
                    float x = location[0];
                    float y = location[1];
                    showPopupMenu(v, work, x, y);
                }
            });
        }
    }


    /**
     * Builds the menu labels from the work's status and acts on whichever label is picked. A
     * status other than 1 or 2 yields a menu holding only "删除".
     */
    private void showPopupMenu(View view, Work item, float x, float y) {
        if (item == null) return;
        List<String > strings = new ArrayList<>();
        // status：1 已上线 2 已下线

        if(item.getStatus()==1){
            strings.add("下架");
        }else if(item.getStatus()==2){
            strings.add("上架");
        }
        strings.add("删除");

        // The labels list is captured by the listener, so a clicked position indexes the same list
        // that was shown.
        new PopupList(context).showPopupListWindow(view, 0, x, y, strings, new PopupList.PopupListListener() {

            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // Actions are chosen by label text, not by index, because the index of "删除" shifts
                // with status. With status 1 the list is ["下架", "删除"], and position 1 means
                // delete.
                String s = strings.get(position);
                if (TextUtils.isEmpty(s)) return;
                if ("下架".equals(s)) {
                    ApiManager.post(DefaultApiService.instance.mineWorkDown(item), new LoadingRequestCallBack<BaseModel>((AppCompatActivity) context) {
                        @Override
                        public void success(BaseModel data) {
                            // Only the in-memory status changes. The row shows no status, so no
                            // rebind is needed, and the next menu opened for this work offers
                            // "上架".
                            item.setStatus(2);
                            ToastUtils.show("成功下架");
                        }
                    });

                } else if ("上架".equals(s)) {
                    ApiManager.post(DefaultApiService.instance.mineWorkUp(item), new LoadingRequestCallBack<BaseModel>((AppCompatActivity) context) {
                        @Override
                        public void success(BaseModel data) {
                            // Sets status 1 so the next menu offers "下架" again.
                            item.setStatus(1);
                            ToastUtils.show("成功上架");
                        }
                    });

                } else if ("删除".equals(s)) {
                    MessageDialog.build((AppCompatActivity) context)
                            .setTitle("提示")
                            .setMessage("删除后无法再恢复，确定要删除吗？")
                            .setOkButton("确定", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // The delete request is sent only after the user confirms with
                                    // the OK button.
                                    ApiManager.post(DefaultApiService.instance.mineWorkDelete(item), new LoadingRequestCallBack<BaseModel>((AppCompatActivity) context) {
                                        @Override
                                        public void success(BaseModel data) {
                                            ToastUtils.show("删除成功");
                                            // The refresh event is posted only after the server
                                            // reports success, so a failed delete leaves the list
                                            // as it is.
                                            EventBus.getDefault().post(new MineReSingRefreshEvent());
                                        }
                                    });
                                    return false;
                                }
                            })
                            .setCancelButton("取消", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // The cancel button dismisses the dialog explicitly and sends
                                    // nothing.
                                    baseDialog.doDismiss();
                                    return false;
                                }
                            }).setCancelable(true).show();
                }
            }
        });
    }

}
