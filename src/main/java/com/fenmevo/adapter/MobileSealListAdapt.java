/*
 * Binds MobileSealSignBean items to rows showing the seal name and its image. It decodes the
 * stored image string on every bind and writes the decoded bytes back into the bean through
 * setSealUserImg.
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

import com.fenmevo.bean.MobileSealSignBean;
import com.fenmevo.pdfsignsdk.R;
import com.signverify.aztSignVerify;

import java.util.List;

import org.melrodex.codec.ResponseParser;

public class MobileSealListAdapt extends BaseAdapter {
    private Context context;
    /**
     * Must not be null: getCount reads its size directly.
     */
    private List<MobileSealSignBean> sealBeans;

    public MobileSealListAdapt(Context context,List<MobileSealSignBean> sealBeans){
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
            convertView = LayoutInflater.from(context).inflate(R.layout.azt_seseal_item,null);
            itemholder.sealName = convertView.findViewById(R.id.tv_seal_name);
            itemholder.sealImg = convertView.findViewById(R.id.iv_seal_img);
            itemholder.itemLin = convertView.findViewById(R.id.lin_item);

            convertView.setTag(itemholder);
        }else {
            itemholder = (ViewHolder) convertView.getTag();
        }

        itemholder.sealName.setText(sealBeans.get(position).getSealName());

        // Both branches end in ResponseParser.decodeBase64. Type 1 first passes the string's bytes through
        // aztSignVerify.decryptSealImage with argument 1.
        byte[] signData;
        if (sealBeans.get(position).getSealDataType() == 0){//后台图片随机数组加密标识，0为非加密，1为加密
            signData = ResponseParser.decodeBase64(sealBeans.get(position).getSealImg());
        }else {
            signData = ResponseParser.decodeBase64(aztSignVerify.decryptSealImage(sealBeans.get(position).getSealImg().getBytes(),1));//图片解密，返回的都是bytes类型
        }
        // Decoding repeats on every bind, recycled rows included. decodeByteArray returns null
        // when the bytes are not a supported image, and setImageBitmap(null) then leaves the view
        // empty.
        Bitmap localBitmap = BitmapFactory.decodeByteArray(signData, 0, signData.length);
        // Once a row has been shown, its bean holds the decoded image bytes for other code to
        // read; beans whose rows were never bound keep whatever they held before.
        sealBeans.get(position).setSealUserImg(signData);

        itemholder.sealImg.setImageBitmap(localBitmap);

        return convertView;
    }

    static class ViewHolder {
        public TextView sealName;
        private ImageView sealImg;
        private LinearLayout itemLin;
    }
}
