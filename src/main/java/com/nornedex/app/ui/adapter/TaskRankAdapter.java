/*
 * Binds ranked task entries into item_task_rank rows. Each row shows a numeral rank label, cover
 * image, intro, price, submission count and a type label, plus an audio player when the entry
 * carries audio. Tapping a row opens TaskDetailActivity with the task id under "task_id_extra".
 * The rank label comes from where the entry sits in the adapter's list, so the list order is the
 * rank order.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.originality.RankList;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.view.AudioPlayerAncientView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TaskRankAdapter extends ActionAdapter<RankList, BaseViewHolder> {

    private Context context;
    private List<RankList> data;

    public TaskRankAdapter(Context context, List<RankList> data) {
        super(R.layout.item_task_rank, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RankList task) {
        // Nothing is bound without a context, which both image loading and the click intent need,
        // or without an entry.
        if (context == null || task == null)
            return;
        // The index comes from looking the entry up in the data list: index 0 gets the first
        // label, and entries past index 9 get an empty label.
        helper.setText(R.id.tv_task_rank, parseTag(getItemPosition(task)));
        ImageView iv_task_bg = helper.findView(R.id.iv_task_bg);
        ImageLoader.loadImageWithPlaceholder(context, iv_task_bg, task.getImg(), R.drawable.default_cover);
        helper.setText(R.id.tv_task_intro, task.getIntro());
        // The money value is appended after a yuan sign as is, e.g. a value of 200 shows as
        // "￥200".
        helper.setText(R.id.tv_task_money, "￥" + task.getMoney());
        helper.setText(R.id.tv_task_apply_count, String.format("当前投稿:%s份", task.getTgCount()));
        helper.setText(R.id.tv_task_rank_type, parseType(task.getType()));

        AudioPlayerAncientView layout_work_play = helper.findView(R.id.layout_work_play);
        // The player is hidden when the audio string is null or empty, and is given the audio and
        // shown otherwise. Both branches set visibility, so a reused row never keeps the previous
        // entry's player state.
        if (layout_work_play != null) {
            String audio = task.getAudio();
            if (TextUtils.isEmpty(audio)) {
                layout_work_play.setVisibility(View.GONE);
            } else {
                layout_work_play.setData(audio);
                layout_work_play.setVisibility(View.VISIBLE);
            }
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("task_id_extra", task.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Maps type codes 1 to 4 to fixed labels. Any other code, including 0, returns an empty
     * string, so the label view shows blank text.
     */
    private String parseType(int type) {
        String typeStr = "";
        switch (type) {
            case 1:
                typeStr = "曲求词";
                break;
            case 2:
                typeStr = "词求曲";
                break;
            case 3:
                typeStr = "求演唱";
                break;
            case 4:
                typeStr = "求歌曲";
                break;
        }
        return typeStr;
    }

    /**
     * Turns zero-based positions 0 to 9 into the Chinese formal numerals for one to ten, e.g.
     * position 2 gives "叁" (three). Any other position, including -1 when the entry is not found,
     * returns an empty string.
     */
    private String parseTag(int position) {
        String tag = "";
        switch (position) {
            case 0:
                tag = "壹";
                break;
            case 1:
                tag = "贰";
                break;
            case 2:
                tag = "叁";
                break;
            case 3:
                tag = "肆";
                break;
            case 4:
                tag = "伍";
                break;
            case 5:
                tag = "陆";
                break;
            case 6:
                tag = "柒";
                break;
            case 7:
                tag = "捌";
                break;
            case 8:
                tag = "玖";
                break;
            case 9:
                tag = "拾";
                break;
        }
        return tag;
    }
}
