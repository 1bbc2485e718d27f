/*
 * Binds reward activity cards with cover, title, time, address, fee, participant count and work
 * count. An empty address is replaced by "-" and a zero fee by a fixed "0 ".
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.reward.ActivityBean;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RewardActivityAdapter extends ActionAdapter<ActivityBean, BaseViewHolder> {

    private Context context;

    public RewardActivityAdapter(Context context) {
        super(R.layout.item_reward_activity);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {

        ImageView cover = helper.findView(R.id.img_left);
        ImageLoader.loadImageWithPlaceholder(context, cover, item.getImg(), R.drawable.default_cover);
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.tv_time, item.getActivityTime());

        // A null address and an empty address both read "地址：-".
        if(TextUtils.isEmpty(item.getAdress())){
            helper.setText(R.id.address, "地址："+"-");
        }else{
            helper.setText(R.id.address, "地址："+item.getAdress());
        }

        // A zero fee gets the fixed text "0 " with a trailing space; any other value is appended
        // as returned, so 30 gives "费用：30".
        if(item.getMoney() == 0){
            helper.setText(R.id.money,  "费用：" + "0 ");
        }else{
            helper.setText(R.id.money, "费用：" + item.getMoney());
        }

        // For example, 12 participants shows "12人参与".
        helper.setText(R.id.partakeNumber,item.getPartakeNumber()+"人参与");

        // The work count is written only when it is non-zero. Otherwise the view is
        // cleared.
        if(item.getWorkNumber() != 0){
            helper.setText(R.id.work_count,item.getWorkNumber()+"个作品");
        }else{
            helper.setText(R.id.work_count, "");
        }

    }
}
