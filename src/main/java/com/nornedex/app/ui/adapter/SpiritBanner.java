/*
 * Binds Ballad entries into banner pages inflated from include_recommend_hum, showing each entry's
 * logo image and its text in a vertical text view. A null entry leaves the page as it was inflated
 * or last bound. src_banner_2 is the placeholder while the logo loads.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.index.Ballad;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.view.VerticalTextView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class SpiritBanner extends BaseBannerAdapter<Ballad> {

  private Context context;

  public SpiritBanner(Context context) {
    this.context = context;
  }

  @Override
  protected void bindData(BaseViewHolder<Ballad> holder, Ballad data, int position, int pageSize) {
    if (data == null) {
      return;
    }
    ImageView imgSpirit = holder.itemView.findViewById(R.id.img_spirit);
    ImageLoader.loadImageWithPlaceholder(context, imgSpirit,
        data.getLogoImg(), R.drawable.src_banner_2);
    VerticalTextView tvGs = holder.itemView.findViewById(R.id.tv_gs);
    tvGs.setText(data.getText());
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.include_recommend_hum;
  }
}
