/*
 * Binds one won prize per row: image, count, win and collection dates, activity name, and a status
 * button whose text comes from getStatue. The button's text is then checked against the two
 * actionable labels, and only rows reading 领取 or 扫一扫 get a click handler. That handler takes one
 * of four paths, chosen by gift type, distribution method and gift id: a receive request, a notice
 * dialog, the QR scanner, or an address dialog whose input goes to PrizeListen.onReceive. After a
 * successful receive request the row is marked collected locally and redrawn, and both
 * PrizeListen.onRefresh and a MineInfoRefreshEvent are fired.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.PrizeBean;
import com.nornedex.app.event.MineInfoRefreshEvent;
import com.nornedex.app.ui.dialog.AddAddressDialog;
import com.nornedex.app.ui.zxing.QRCodeZxingScanActivity;
import com.nornedex.app.utils.ConvertUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kproduce.roundcorners.RoundTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PrizeAdapter extends ActionAdapter<PrizeBean, BaseViewHolder> {
    /**
     * Cast to AppCompatActivity in the receive and notice-dialog paths, so it must be an
     * AppCompatActivity when those buttons are tapped, or the click throws ClassCastException.
     */
    private Context context;

    /**
     * Used without a null check after a successful receive request, so it must be set before such
     * a click can happen; the address path checks it for null.
     */
    private PrizeListen listen;

    public PrizeListen getListen() {
        return listen;
    }

    public void setListen(PrizeListen listen) {
        this.listen = listen;
    }

    public PrizeAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PrizeBean item) {

        if (item == null) {
            return;
        }

        ImageView prizeImg = holder.findView(R.id.img_prize);
        ImageLoader.loadImageWithPlaceholder(context, prizeImg, item.getGiftImg(), R.drawable.default_cover);
        // For example, a receiveNum of 3 shows "x3".
        holder.setText(R.id.tv_num, "x" + item.getReceiveNum());

        holder.setText(R.id.tv_winning_time, "中奖时间：" + getDate(item.getCreateTime()));
        holder.setText(R.id.tv_prizeName, item.getGiftName());
        // A null or empty activity name falls back to the fixed label.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getActivityName()) ? "哼唱抽奖" : item.getActivityName());

        // Hidden while writeOffTime is null; the text below is still set, and getDate would then
        // render today's date.
        holder.setGone(R.id.tv_collection_time, item.getWriteOffTime() == null);
        holder.setText(R.id.tv_collection_time, "领取时间：" + getDate(item.getWriteOffTime()));
        // The delivery row is hidden whenever ConvertUtils.isSpace is true for the delivery info.
        holder.setGone(R.id.ll_delivery, ConvertUtils.isSpace(item.getDeliveryInfo()));

        RoundTextView tvState = holder.findView(R.id.tv_statue);

        // Rows are recycled, so the listener from a previously bound item is cleared first;
        // otherwise a row with an inactive status could keep an old handler.
        tvState.setOnClickListener(null);
        // 1 表示已核销
        if (item.getWriteOffStatus() == 1) {
            tvState.setText("已领取");
            tvState.setStrokeWidthColor(0, context.getResources().getColor(R.color.red));
            tvState.setTextColor(context.getResources().getColor(R.color.textColorForth));
            tvState.setClickable(false);
        } else {
            tvState.setText(getStatue(item));
            // These two literals must stay identical to the strings getStatue returns, because the
            // choice of style and click handling is made on the displayed text.
            if (!tvState.getText().toString().equals("领取") && !tvState.getText().toString().equals("扫一扫")) {
                tvState.setTextColor(context.getResources().getColor(R.color.textColorForth));
                tvState.setStrokeWidthColor(0.5f, context.getResources().getColor(R.color.translucent));
            } else {
                // 领取按钮
                tvState.setTextColor(context.getResources().getColor(R.color.red));
                tvState.setStrokeWidthColor(0.5f, context.getResources().getColor(R.color.red));
                tvState.setClickable(true);
                tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gift type 2 with distribution method 1 receives through the server, and
                        // method 2 only shows a notice; any other method does nothing on tap.
                        if (item.getGiftType() == 2) {
                            if (item.getDistributionMethods() == 1) {
                                ApiManager.getObject(DefaultApiService.instance.getReceive(item), new LoadingRequestCallBack<CreateModel>((AppCompatActivity) context) {
                                    @Override
                                    public void success(CreateModel customModel) {
                                        ToastUtils.show(customModel.getMessage());
                                        listen.onRefresh();
                                        // 更新本地数据。
                                        item.setWriteOffStatus(1);
                                        // The write-off time is copied only when the response
                                        // carries data; otherwise the item keeps its previous
                                        // time, and the collection-time view stays hidden if that
                                        // was null.
                                        if (customModel.getData() != null) {
                                            item.setWriteOffTime(customModel.getData().getCreateTime());
                                        }
                                        // The row is looked up from the item when the response
                                        // arrives, not from a position captured at bind time.
                                        notifyItemChanged(getItemPosition(item));

                                        EventBus.getDefault().post(new MineInfoRefreshEvent());
                                    }
                                });
                            } else if (item.getDistributionMethods() == 2) {
                                MessageDialog.show((AppCompatActivity) context, "提示", "对于线下活动红包，将在活动结束之后，直接发放到应用余额。", "我已知晓")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                return false;
                                            }
                                        });
                            }
                        } else {
                            // 专属活动，需要扫一扫
                            if (item.getGiftId() == 18) {
                                // Opens the scanner with from=3; the extra named giftId carries
                                // the prize record id from getId, not getGiftId.
                                Intent intent = new Intent(context, QRCodeZxingScanActivity.class);
                                intent.putExtra("from", 3);
                                intent.putExtra("giftId", item.getId());
                                context.startActivity(intent);
                            } else {
                                if (item.getGiftType() == 1) {
                                    // 领取。需要填写快递信息。
                                    AddAddressDialog addAddressDialog = new AddAddressDialog(context);
                                    addAddressDialog.show();
                                    addAddressDialog.setListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The entered text is forwarded along with the record
                                            // id, and the adapter does not change the row itself,
                                            // leaving that to the listener.
                                            if (listen != null)
                                                listen.onReceive(item.getId(), addAddressDialog.getStr());
                                            addAddressDialog.dismiss();
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        }


    }

    /**
     * Status rules, in order. With no delivery address, gift id 18 gives 扫一扫. Otherwise it gives
     * 领取 if the end time is empty or not yet passed, or if the distribution method is not 1, and
     * 已过期 in every other case. With an address, gift type 1 gives 待发货 without delivery info and
     * 已发货 with it. Any other case returns an empty string, which convert styles as inactive.
     * Because getDate2 returns 0 for unparseable text, a method-1 prize with an unparseable end
     * time reads 已过期.
     */
    public String getStatue(PrizeBean item) {

        if (TextUtils.isEmpty(item.getDeliveryAddress())) {
            if (item.getGiftId() == 18) { // 专属活动 兑换需要扫一扫
                return "扫一扫";
            } else if (TextUtils.isEmpty(item.getEndTime()) || getDate2(item.getEndTime()) >= System.currentTimeMillis()
                    || item.getDistributionMethods() != 1) {
                // 领取按钮。
                return "领取";
            } else {
                return "已过期";
            }
        } else {//填写过快递信息 则判断发货
            if (item.getGiftType() == 1 && !TextUtils.isEmpty(item.getDeliveryAddress()) && TextUtils.isEmpty(item.getDeliveryInfo())) {
                return "待发货";
            } else if (item.getGiftType() == 1 && !TextUtils.isEmpty(item.getDeliveryAddress()) && !TextUtils.isEmpty(item.getDeliveryInfo())) {
                return "已发货";
            }
        }
        return "";
    }

    //获取日期。
    public static String getDate(String dateText) {
        // Parses the text and reformats it as yyyy-MM-dd, so the time of day is dropped; a null or
        // unparseable text falls back to the current date, because date starts as new Date().
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        if (dateText != null) {
            try {
                date = f.parse(dateText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return f.format(date);
    }

    //获取日期。
    public static long getDate2(String dateText) {
        // Returns epoch milliseconds for yyyy-MM-dd HH:mm:ss text, or 0 for null or unparseable
        // input; the default locale and time zone apply.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        if (dateText != null) {
            try {
                date = f.parse(dateText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date == null ? 0 : date.getTime();
    }

    //回调。
    public static interface PrizeListen {
        /**
         * id is the prize record id, and address is the raw text from AddAddressDialog.getStr.
         */
        public void onReceive(int id, String address);//领取。
        public void onRefresh();
    }

}
