/*
 * Renders a user's creative tasks with their counts, deposit, cover and a status label, and turns
 * two reusable buttons into actions that depend on the task. getStatue reads status, deposit and
 * payment state to set both buttons' labels and visibility. The click handlers then pass a
 * button's current label to JumpIntent, which dispatches on that text to delete, close, edit, pay,
 * call for a refund or open the detail screen. Delete and close hand the listener from setListen
 * to ActionHelper. Dialogs and requests cast the context to AppCompatActivity.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.bean.Task;
import com.nornedex.app.ui.pay.PayActivity;
import com.nornedex.app.ui.task.TaskCreateActivity;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kproduce.roundcorners.RoundTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IdeaAdapter extends ActionAdapter<Task, BaseViewHolder> {


    private Context context;
    private ActionHelper.ActionListener listen;

    public ActionHelper.ActionListener getListen() {
        return listen;
    }

    public void setListen(ActionHelper.ActionListener listen) {
        this.listen = listen;
    }

    public IdeaAdapter(int layoutResId, List<Task> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Task task) {
        if (task == null) {
            return;
        }
        if (!TextUtils.isEmpty(task.getName())) {
            holder.setText(R.id.tv_sing_name, task.getName());
        } else {
            holder.setText(R.id.tv_sing_name, "");
        }
        // A zero count shows an empty label instead of 0: a likeCount of 5 shows "5", and 0 shows
        // nothing.
        holder.setText(R.id.tv_star, task.getLikeCount() == 0 ? "" : task.getLikeCount() + "");
        holder.setText(R.id.tv_book, task.getApplyCount() == 0 ? "" : task.getApplyCount() + "");
        holder.setText(R.id.tv_comment, task.getCommentCount() == 0 ? "" : task.getCommentCount() + "");
        if (!TextUtils.isEmpty(task.getIntro())) {
            holder.setText(R.id.tv_content, task.getIntro());
        } else {
            holder.setText(R.id.tv_content, "");
        }
        holder.setText(R.id.tv_money, task.getDeposit() + "");
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findView(R.id.img_tab), task.getImage(), R.drawable.default_cover);
        RoundTextView tv1 = holder.findView(R.id.tv_1);
        RoundTextView tv2 = holder.findView(R.id.tv_2);
        // This call writes the label texts onto tv1 and tv2, and JumpIntent later switches on
        // exactly those texts.
        String state = getStatue(task, tv1, tv2);
        holder.setText(R.id.tv_state, state);

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The visible label, not the task state, chooses the action, so the case strings
                // in JumpIntent must stay identical to the texts set in getStatue.
                JumpIntent(tv1.getText().toString(), task, tv1);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                JumpIntent(tv2.getText().toString(), task, tv2);

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("id", task.getId());
                context.startActivity(intent);
            }
        });

    }

    /**
     * A label that matches no case does nothing.
     */
    public void JumpIntent(String state, Task task, RoundTextView view) {
        switch (state) {
            case "删除":
                MessageDialog.show((AppCompatActivity) context, "提示", "确定要删除此创意吗？删除此创意将不会在显示。", "确定", "还是在等等").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The task is deleted only after the user confirms, and the outcome goes
                        // to listen.
                        ActionHelper.delTask((AppCompatActivity) context, task, listen);
                        return false;
                    }
                });
                break;
            case "关闭":
                MessageDialog.show((AppCompatActivity) context, "提示", "确定要关闭此创意吗", "确定", "还是在等等").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        ActionHelper.taskDown((AppCompatActivity) context, task, listen);
                        return false;
                    }
                });

                break;
            case "选稿":
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("id", task.getId());
                context.startActivity(intent);

                break;
            case "编辑":

                Intent intent1 = new Intent(context, TaskCreateActivity.class);
                intent1.putExtra("type", task.getType());
                intent1.putExtra("id", task.getId());
                context.startActivity(intent1);
                break;
            case "退款":

                // The refund path only offers a phone call. ACTION_CALL dials directly, which
                // Android allows only when the app holds the CALL_PHONE permission.
                MessageDialog.show((AppCompatActivity) context, "提示", "请拨打客服电话400-000-0000我们将在三个工作日内原路返还您已支付费用。", "立即拨打", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + "4000000000"));
                        context.startActivity(intent);
                        return false;
                    }
                });


                break;
            case "立即支付":
                // Payment receives the task's stored order number, deposit and creation time.
                PayActivity.startPayActivity(context, task.getOrderNo(), task.getDeposit(), task.getCreateTime());


                break;
        }
    }

    /**
     * Maps status 1 to in progress, 2 to closed, 3 to completed and 4 to refunded, and sets the
     * buttons to match. Any other status returns an empty string and leaves both buttons as they
     * were.
     */
    public static String getStatue(Task task, TextView firstButton, TextView secondButton) {
        String r = "";
        switch (task.getStatus()) {
            case 1:
                r = "进行中";
                if (task.getDeposit() == 0) {
                    // For a free task, close appears only within 31 days of creation and while
                    // there are fewer than 3 applications: created 10 days ago with 2 applications
                    // shows it, and a third application hides it. Choosing a submission appears
                    // once there is at least one application.
                    firstButton.setVisibility(isDate(getDate(task.getCreateTime())) && task.getApplyCount() < 3 ? View.VISIBLE : View.GONE);
                    firstButton.setText("关闭");
                    secondButton.setVisibility(task.getApplyCount() > 0 ? View.VISIBLE : View.GONE);
                    secondButton.setText("选稿");

                } else {
                    // A paid task not yet paid shows 待付款. Its first button is edit while there is
                    // no order number and pay once there is one, and in this branch close is
                    // always offered.
                    if (task.getPayStatus() == 0) {
                        firstButton.setVisibility(View.VISIBLE);
                        firstButton.setText(task.getOrderNo() == null ? "编辑" : "立即支付");
                        r = "待付款";
                        secondButton.setVisibility(View.VISIBLE);
                        secondButton.setText("关闭");
                    } else {
                        // A deposit that has been paid gives the same buttons as a free task.
                        firstButton.setVisibility(isDate(getDate(task.getCreateTime())) && task.getApplyCount() < 3 ? View.VISIBLE : View.GONE);
                        firstButton.setText("关闭");
                        secondButton.setVisibility(task.getApplyCount() > 0 ? View.VISIBLE : View.GONE);
                        secondButton.setText("选稿");
                    }
                }
                break;
            case 2:
                firstButton.setVisibility(View.VISIBLE);
                // A closed task offers delete when there was no deposit or it was never paid, and
                // refund when a deposit was paid.
                firstButton.setText(task.getDeposit() == 0 || task.getPayStatus() == 0 ? "删除" : "退款");
                secondButton.setVisibility(View.GONE);
                r = "已关闭";
                break;

            case 3:
                firstButton.setVisibility(View.GONE);
                secondButton.setVisibility(View.GONE);
                r = "已完成";
                break;
            case 4:
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.GONE);
                firstButton.setText("删除");
                r = "已退款";
                break;

        }
        return r;
    }


    /**
     * The date from getDate is midnight, so a task created on the 1st stays inside the window
     * until midnight at the start of the 32nd day after it.
     */
    public static boolean isDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendar.DATE, 31);//把日期往后推31天
        date = calendar.getTime();
        Date curDate = new Date();
        return curDate.before(date);//当前时间是否仍在31天之内
    }

    /**
     * Only the leading yyyy-MM-dd is parsed, and text after it, such as a time of day, is ignored.
     * If parsing fails, the current time is returned, so isDate treats the task as just created.
     */
    public static Date getDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
