/*
 * Shows certificate names in a list, one row per bean, using getCert_name. A row is inflated only
 * when convertView is null, and the ViewHolder stored as its tag is read back when the row is
 * reused.
 */
package com.fenmevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevo.bean.SECertsBean;
import com.fenmevo.pdfsignsdk.R;

import java.util.List;

/**
 * 个人证书列表页面显示界面
 */
public class SECertsListAdapt extends BaseAdapter {
	private Context context;
	private List<SECertsBean> seCertsBeans;
	public SECertsListAdapt(Context context,List<SECertsBean> seCertsBeans){
		this.context = context;
		this.seCertsBeans = seCertsBeans;
	}
	
	@Override
	public int getCount() {
		// The list must be non-null, and its size is the row count.
		return seCertsBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return seCertsBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the row position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			
			holder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.azt_secert_item,null);
			holder.certName=convertView.findViewById(R.id.cert_name);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		SECertsBean seCertsBean = seCertsBeans.get(position);
		
		holder.certName.setText(seCertsBean.getCert_name());
		
		return convertView;
	}
	
	static class ViewHolder {
		public TextView certName;
	}
}
