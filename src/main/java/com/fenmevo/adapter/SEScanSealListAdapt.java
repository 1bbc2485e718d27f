/*
 * Lists seals with their name and image from SESealBean items, reusing rows through a ViewHolder
 * tag. It inflates the same row layout as the other seal lists. Unlike them, it always
 * base64-decodes img_data, never checks a format and never writes the bytes back to the bean.
 */
package com.fenmevo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.bean.SESealBean;
import com.fenmevo.pdfsignsdk.R;

import java.util.List;

import org.melrodex.codec.ResponseParser;

/**
 * 手机印章列表数据显示界面
 */
public class SEScanSealListAdapt extends BaseAdapter {
	private Context context;
	/**
	 * This adapter only reads the list, and its size and order give the rows.
	 */
	private List<SESealBean> seSealBeans;
	public SEScanSealListAdapt(Context context,List<SESealBean> seSealBeans){
		this.context = context;
		this.seSealBeans = seSealBeans;
	}
	
	@Override
	public int getCount() {
		return seSealBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return seSealBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			
			holder=new ViewHolder();
			// Inflating with a null parent leaves the root view without the layout parameters from
			// its XML.
			convertView=LayoutInflater.from(context).inflate(R.layout.azt_seseal_item,null);
			holder.sealName=convertView.findViewById(R.id.tv_seal_name);
			holder.sealImg=convertView.findViewById(R.id.iv_seal_img);
			holder.itemLin=convertView.findViewById(R.id.lin_item);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		SESealBean seSealBean = seSealBeans.get(position);
		
		holder.sealName.setText(seSealBean.getSeal_name());
		
		// Image data always goes through ResponseParser.decodeBase64. decodeByteArray gives null if the result is not an
		// image.
		byte[] img=ResponseParser.decodeBase64(seSealBean.getImg_data());
		// img must be non-null for img.length, and a null bitmap is passed to setImageBitmap as it
		// is.
		Bitmap bit = BitmapFactory.decodeByteArray(img, 0, img.length);
		// Setting the image on every bind replaces the bitmap that a reused row held for an
		// earlier position.
		holder.sealImg.setImageBitmap(bit);
		return convertView;
	}
	
	static class ViewHolder {
		public TextView sealName;
		private ImageView sealImg;
		private LinearLayout itemLin;
	}
}
