/*
 * Binds cloud seal beans to rows that show the seal name and two action areas whose visibility
 * follows the seal's state. Taps go to the listener set by setItemFunctionListener. updateListView
 * swaps in a new list and redraws.
 */
package com.fenmevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.bean.MobileSealBeanS;
import com.fenmevo.pdfsignsdk.R;

import java.util.List;

public class MobileDeviceSealListAdapt extends BaseAdapter {
    private Context context;
    /**
     * Must not be null: getCount reads its size directly.
     */
    private List<MobileSealBeanS.MobileSealBean> sealBeans;
    /**
     * Null until setItemFunctionListener is called; taps before that are ignored.
     */
    private onFunctionListener functionListener;

    public MobileDeviceSealListAdapt(Context context,List<MobileSealBeanS.MobileSealBean> sealBeans){
        this.context = context;
        this.sealBeans = sealBeans;
    }

    @Override
    public int getCount() {
        return sealBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return sealBeans.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder itemholder;
        if (convertView==null){
            itemholder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.azt_device_seal_item,null);
            itemholder.sealName = convertView.findViewById(R.id.tv_device_seal_name);
            itemholder.applyLin = convertView.findViewById(R.id.lin_device_apply);
            itemholder.userLin = convertView.findViewById(R.id.lin_device_usering);

            convertView.setTag(itemholder);
        }else {
            itemholder = (ViewHolder) convertView.getTag();
        }

        final MobileSealBeanS.MobileSealBean sealBean = sealBeans.get(position);
        itemholder.sealName.setText(sealBean.getSealName());

        // State "1" shows only the apply area and "2" only the in-use area; any other state, such
        // as "3", hides both, so the row offers no action.
        if (sealBean.getState().equals("1")){
            itemholder.userLin.setVisibility(View.GONE);
            itemholder.applyLin.setVisibility(View.VISIBLE);
        }else if (sealBean.getState().equals("2")){
            itemholder.userLin.setVisibility(View.VISIBLE);
            itemholder.applyLin.setVisibility(View.GONE);
        }else {
            itemholder.userLin.setVisibility(View.GONE);
            itemholder.applyLin.setVisibility(View.GONE);
        }

        // Listeners are set again on each bind because a recycled row would otherwise keep its old
        // position. The bean is looked up at tap time, so after updateListView a tap reads from
        // the new list. The in-use area reports type 2.
        itemholder.userLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener!=null){
                    functionListener.onclick(v,sealBeans.get(position),2);
                }
            }
        });
        // The apply area reports type 1.
        itemholder.applyLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener!=null){
                    functionListener.onclick(v,sealBeans.get(position),1);
                }
            }
        });

        return convertView;
    }

    public void updateListView(List<MobileSealBeanS.MobileSealBean> sealBeans){
        this.sealBeans = sealBeans;
        notifyDataSetChanged();
    }

    public void setItemFunctionListener(onFunctionListener functionListener){
        this.functionListener = functionListener;
    }

    static class ViewHolder {
        public TextView sealName;
        private LinearLayout applyLin;
        private LinearLayout userLin;
    }

    public interface onFunctionListener{
        /**
         * type is 1 for the apply area and 2 for the in-use area.
         */
        void onclick(View view, MobileSealBeanS.MobileSealBean sealBean, int type);
    }
}
