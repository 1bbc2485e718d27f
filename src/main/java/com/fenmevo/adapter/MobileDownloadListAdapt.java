/*
 * Binds downloadable mobile certificates to rows showing the associated name. A row offers apply
 * while the certificate has no id and update once it has one. Taps go to the listener set by
 * setItemFunctionListener with the bean, an action type and the row position.
 */
package com.fenmevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.bean.DownloadMobileCert;
import com.fenmevo.pdfsignsdk.R;

import cert.client.EmptyChecker;

import java.util.List;

public class MobileDownloadListAdapt extends BaseAdapter {
    private Context context;
    /**
     * Must not be null: getCount reads its size directly.
     */
    private List<DownloadMobileCert> downloadBeans;
    private onFunctionListener functionListener;

    public MobileDownloadListAdapt(Context context,List<DownloadMobileCert> downloadBeans){
        this.context = context;
        this.downloadBeans = downloadBeans;
    }

    @Override
    public int getCount() {
        return downloadBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return downloadBeans.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder itemholder;
        if (convertView==null){
            itemholder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.azt_device_cert_item,null);
            itemholder.sealName = convertView.findViewById(R.id.tv_device_seal_name);
            itemholder.applyLin = convertView.findViewById(R.id.lin_device_apply);
            itemholder.updateLin = convertView.findViewById(R.id.lin_device_update);

            convertView.setTag(itemholder);
        }else {
            itemholder = (ViewHolder) convertView.getTag();
        }

        final DownloadMobileCert sealBean = downloadBeans.get(position);
        itemholder.sealName.setText(sealBean.getAssociaterName());

        // When EmptyChecker reports the cert id empty, only apply is shown; otherwise only update
        // is shown, so each row shows exactly one action.
        if (EmptyChecker.anyEmpty(sealBean.getCertid())){
            itemholder.updateLin.setVisibility(View.GONE);
            itemholder.applyLin.setVisibility(View.VISIBLE);
        }else {
            itemholder.updateLin.setVisibility(View.VISIBLE);
            itemholder.applyLin.setVisibility(View.GONE);
        }

        // Rebound on each call because rows are recycled. The bean is captured as bound now, so a
        // tap reports that bean even if the list changes before the next bind. Type 1 means apply.
        itemholder.applyLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener!=null){
                    functionListener.onclick(v,sealBean,1,position);
                }
            }
        });
        // Type 2 means update; index is the position that was passed to getView.
        itemholder.updateLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener!=null){
                    functionListener.onclick(v,sealBean,2,position);
                }
            }
        });

        return convertView;
    }

    public void updateListView(List<DownloadMobileCert> downloadBeans){
        // The list reference is replaced, not copied, so later edits the caller makes to this list
        // show up on the next redraw.
        this.downloadBeans = downloadBeans;
        notifyDataSetChanged();
    }

    public void setItemFunctionListener(onFunctionListener functionListener){
        this.functionListener = functionListener;
    }

    static class ViewHolder {
        public TextView sealName;
        private LinearLayout applyLin;
        private LinearLayout updateLin;
    }

    public interface onFunctionListener{
        void onclick(View view,DownloadMobileCert cert,int type,int index);
    }
}
