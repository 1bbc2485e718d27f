/*
 * Shows each AztReaderUiBean as an icon with a caption, one inflated row per item, reusing rows
 * through a ViewHolder kept in the view's tag.
 */
package com.fenmevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.bean.AztReaderUiBean;
import com.fenmevo.pdfsignsdk.R;

import java.util.List;

public class HorizontalAdapter extends BaseAdapter {

    private List<AztReaderUiBean> mDatas;
    private LayoutInflater mInflater;
    private int uiBeansShowNumber;

    public HorizontalAdapter(Context context, List<AztReaderUiBean> mDatas,int uiBeansShowNumber) {
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.uiBeansShowNumber = uiBeansShowNumber;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the host view asks for no rows and getView, which reads
        // mDatas without a check, is not reached.
        if(mDatas != null) {
            return mDatas.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if(mDatas != null) {
            return mDatas.get(position);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Only a fresh row is inflated and searched for its three views; a recycled row brings its
        // holder in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.azt_viewer_recycler_item, null);
            viewHolder.mImg = (ImageView) convertView
                    .findViewById(R.id.viewer_recycle_item_image);
            viewHolder.mTxt = convertView.findViewById(R.id.viewer_recycle_item_text);
            viewHolder.mRelat = convertView.findViewById(R.id.viewer_recycle_item_relat);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Setting the container's minimum height to the parent's current height makes each item
        // fill the strip vertically; before the parent is laid out, getHeight returns 0 and no
        // minimum is set.
        int height = parent.getHeight();
        viewHolder.mRelat.setMinimumHeight(height);
        // getFunctionImg is used as a drawable resource id for the background.
        viewHolder.mImg.setBackgroundResource(mDatas.get(position).getFunctionImg());
        viewHolder.mTxt.setText(mDatas.get(position).getFunctionTxt());
        return convertView;
    }

    class ViewHolder {
        LinearLayout mRelat;
        ImageView mImg;
        TextView mTxt;
    }
}
