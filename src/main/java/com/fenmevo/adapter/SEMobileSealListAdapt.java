/*
 * Lists mobile seals, each row showing the seal's name and its image. getView reuses rows through
 * a ViewHolder tag and turns the seal data into image bytes according to its format. It then shows
 * those bytes as a bitmap and stores them back on the bean with setSealUserImg.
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

import com.fenmevo.bean.SEMobileSealBean;
import com.fenmevo.pdfsignsdk.R;
import com.signverify.aztSignVerify;

import java.util.List;

import org.melrodex.codec.ResponseParser;

/**
 * 手机印章列表数据展示适配器
 */
public class SEMobileSealListAdapt extends BaseAdapter {
	private Context context;
	/**
	 * The beans are read and also written, because each row drawn stores its decoded image bytes
	 * on its bean.
	 */
	private List<SEMobileSealBean> sealBeans;
	public SEMobileSealListAdapt(Context context,List<SEMobileSealBean> sealBeans){
		this.context = context;
		this.sealBeans = sealBeans;
	}
	
	@Override
	public int getCount() {
		return sealBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return sealBeans.get(position);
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
		
		SEMobileSealBean sealBean = sealBeans.get(position);
		
		holder.sealName.setText(sealBean.getSealName());
		byte[] img = null;
		// Format 1 data goes to ResponseParser.decodeBase64 directly. Any other format is first passed as bytes through
		// aztSignVerify.decryptSealImage.
		if(sealBean.getSealFormat()==1) {
			img = ResponseParser.decodeBase64(sealBean.getSealData());
		}else {
			img=ResponseParser.decodeBase64(aztSignVerify.decryptSealImage(sealBean.getSealData().getBytes(),1));
		}
		// img.length requires the decoded result to be non-null, and BitmapFactory returns null
		// for bytes that are not an image.
		Bitmap bit = BitmapFactory.decodeByteArray(img, 0, img.length);
		// A bean holds image bytes only once its row has been drawn, and they are set again every
		// time it is drawn.
		sealBean.setSealUserImg(img);
		holder.sealImg.setImageBitmap(bit);
		return convertView;
	}
	
	static class ViewHolder {
		public TextView sealName;
		private ImageView sealImg;
		private LinearLayout itemLin;
	}
}
