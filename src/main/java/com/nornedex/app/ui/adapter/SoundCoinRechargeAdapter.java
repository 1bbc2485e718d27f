/*
 * Shows coin recharge products, one row per ProductAllBean, in a BaseAdapter-backed list or grid.
 * Each getView call inflates a new row. It sets the title from the product's gift mode, shows the
 * product name and the price with a ￥ prefix, and marks the row background selected when the bean
 * is flagged selected, so a selection change appears only after the list is redrawn.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.ProductAllBean;
import com.noober.background.view.BLLinearLayout;

import java.util.List;

/**
 * 声币充值的适配器
 */
public class SoundCoinRechargeAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes the caller makes to this list show up on the next redraw;
     * getCount and getItem read it directly.
     */
    List<ProductAllBean> products;
    Context context;

    public SoundCoinRechargeAdapter(List<ProductAllBean> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_sound_coin_recharge, null);
        BLLinearLayout bll_bg = inflate.findViewById(R.id.bll_bg);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_coin_num = inflate.findViewById(R.id.tv_coin_num);
        TextView tv_money = inflate.findViewById(R.id.tv_money);

        // Gift mode 0 hides the title with INVISIBLE rather than GONE, so the title keeps its
        // space in the row; a mode other than 0, 1 or 2 leaves the title visible with the layout's
        // own text.
        tv_title.setVisibility(products.get(position).getGiftWay() == 0 ? View.INVISIBLE : View.VISIBLE);


        if (products.get(position).getGiftWay() == 0) {
            tv_title.setVisibility(View.INVISIBLE);
        } else if (products.get(position).getGiftWay() == 1) {
            tv_title.setVisibility(View.VISIBLE);
            //首次购买
            tv_title.setText("首次购买赠送");

        } else if (products.get(position).getGiftWay() == 2) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(context.getResources().getString(R.string.give) + products.get(position).getGiftProductNum());
        }

        tv_coin_num.setText(products.get(position).getProductName());
        tv_money.setText("￥" + products.get(position).getPrice());

        bll_bg.setSelected(products.get(position).isSelected());

        return inflate;
    }
}
