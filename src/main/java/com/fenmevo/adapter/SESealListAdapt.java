/*
 * Lists seals from SESealBean items with their name and an image capped by each bean's width and
 * height. getView reuses rows through a ViewHolder tag, decodes seal_data by format, shows it, and
 * stores the bytes on the bean with setSeal_bit. A bean therefore has its bytes only once its row
 * has been drawn.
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
import com.signverify.aztSignVerify;

import java.util.List;

import org.melrodex.codec.ResponseParser;

/**
 * 印章列表数据显示适配器
 */
public class SESealListAdapt extends BaseAdapter {
	private Context context;
	private List<SESealBean> seSealBeans;
	public SESealListAdapt(Context context,List<SESealBean> seSealBeans){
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
			convertView=LayoutInflater.from(context).inflate(R.layout.azt_seseal_item,null);
			holder.sealName=convertView.findViewById(R.id.tv_seal_name);
			holder.sealImg=convertView.findViewById(R.id.iv_seal_img);
			holder.itemLin=convertView.findViewById(R.id.lin_item);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		SESealBean seSealBean = seSealBeans.get(position);
		// The bean's width and height cap the image view before the bitmap is set. They are
		// applied for each position because the row may be reused.
		holder.sealImg.setMaxWidth(seSealBean.getSeal_width());
		holder.sealImg.setMaxHeight(seSealBean.getSeal_height());
		holder.sealName.setText(seSealBean.getSeal_name());
		byte[] img = null;
		// Format 1 data goes to ResponseParser.decodeBase64 directly. Other formats are first passed as bytes through
		// aztSignVerify.decryptSealImage.
		if(seSealBean.getSeal_format()==1) {
			img = ResponseParser.decodeBase64(seSealBean.getSeal_data());
		}else {
			img=ResponseParser.decodeBase64(aztSignVerify.decryptSealImage(seSealBean.getSeal_data().getBytes(),1));
		}
		// img must be non-null for img.length, and BitmapFactory gives null for bytes that are not
		// an image.
		Bitmap bit = BitmapFactory.decodeByteArray(img, 0, img.length);
		// This is the same object as seSealBean, so the bytes land on the bean shown in this row.
		seSealBeans.get(position).setSeal_bit(img);
		holder.sealImg.setImageBitmap(bit);
		return convertView;
	}
	
	static class ViewHolder {
		public TextView sealName;
		private ImageView sealImg;
		private LinearLayout itemLin;
	}
}
