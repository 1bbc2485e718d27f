/*
 * Lists seals in two row styles chosen by each bean's type. Type 1 shows the using layout with the
 * sign bean's name and decoded image, and stores those bytes on the sign bean. Other types show
 * the disabled layout with only the mobile seal bean's name. Both function texts report the row
 * position to one optional listener, and updateListView swaps the list and redraws it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmevo.bean.YqtMobileSealBean;
import com.fenmevo.pdfsignsdk.R;

import java.util.List;

import org.melrodex.codec.ResponseParser;

/**
 * 印章列表数据显示适配器
 */
public class YQTMobileSealListAdapt extends BaseAdapter {
	private Context context;
	private List<YqtMobileSealBean> yqtMobileSealBeans;
	/**
	 * This stays null until setOnSealFunctionClick is called, and until then taps do nothing.
	 */
	private OnSealFunctionClick mSealFunctionClick;
	public YQTMobileSealListAdapt(Context context,List<YqtMobileSealBean> yqtMobileSealBeans){
		this.context = context;
		this.yqtMobileSealBeans = yqtMobileSealBeans;
	}
	
	@Override
	public int getCount() {
		return yqtMobileSealBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return yqtMobileSealBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			
			holder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.azt_yqtseal_item,null);
			holder.usingSealName=convertView.findViewById(R.id.tv_seal_name);
			holder.normalSealName=convertView.findViewById(R.id.tv_seal_name_bottom);
			holder.toConfirm=convertView.findViewById(R.id.tv_device_function_confirm);
			holder.toFace=convertView.findViewById(R.id.tv_device_function_face);
			holder.sealImg=convertView.findViewById(R.id.iv_seal_img);
			holder.usingRelat = convertView.findViewById(R.id.relative_using_seal);
			holder.disableRelat = convertView.findViewById(R.id.relative_disable_seal);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		YqtMobileSealBean mysb = yqtMobileSealBeans.get(position);
		// Exactly one of the two layouts is visible per row. Both are set on every bind because a
		// reused row may have shown the other type.
		if(mysb.getType()==1) {//当前使用章
			holder.usingRelat.setVisibility(View.VISIBLE);
			holder.disableRelat.setVisibility(View.GONE);
			holder.usingSealName.setText(mysb.getSealSignBean().getSealName());
			byte[] img=ResponseParser.decodeBase64(mysb.getSealSignBean().getSealImg());
			Bitmap bit = BitmapFactory.decodeByteArray(img, 0, img.length);
			holder.sealImg.setImageBitmap(bit);
			yqtMobileSealBeans.get(position).getSealSignBean().setSealUserImg(img);
		}else {
			holder.usingRelat.setVisibility(View.GONE);
			holder.disableRelat.setVisibility(View.VISIBLE);
			// Other types read only the mobile seal bean, so each bean must carry the sub-bean
			// that matches its type.
			holder.normalSealName.setText(mysb.getMobileSealBean().getSealName());
		}
		
		// Listeners are replaced on every bind, so a reused row reports its current position
		// rather than an earlier one.
		holder.toFace.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(mSealFunctionClick!=null) {
					mSealFunctionClick.click(position);
				}
			}
		});
		// This does the same as toFace and passes only the position, so the listener cannot tell
		// which of the two was tapped.
		holder.toConfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(mSealFunctionClick!=null) {
					mSealFunctionClick.click(position);
				}
			}
		});
		return convertView;
	}
	
	static class ViewHolder {
		private TextView usingSealName;
		private TextView normalSealName;
		private TextView toFace;
		private TextView toConfirm;
		private ImageView sealImg;
		private RelativeLayout usingRelat;
		private RelativeLayout disableRelat;
	}
	
	public interface OnSealFunctionClick{
		void click(int position);
    }
	
	public void setOnSealFunctionClick(OnSealFunctionClick mSealFunctionClick){
        this.mSealFunctionClick = mSealFunctionClick;
    }
	
	 public void updateListView(List<YqtMobileSealBean> ysb){
	        // The new list replaces the old reference and is not copied. notifyDataSetChanged then
	        // makes the list redraw from it.
	        this.yqtMobileSealBeans = ysb;
	        notifyDataSetChanged();
	    }
}
