/*
 * Lists subjects as rows titled with a leading "#", picks each row's leading icon by mode and
 * position, and passes row clicks to an optional listener. When leftIcon is false, the first three
 * positions get ranked icons and the rest get the plain subject icon. When it is true, every row
 * gets the plain icon. setReplace swaps the whole data set in place and redraws. The listener can
 * be set or changed at any time, because the click handler reads the field only when a click
 * happens.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.SubjectBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchSubjectAdapter extends ActionAdapter<SubjectBean, BaseViewHolder> {
  private Context context;
  /**
   * Read in convert, so changing it only affects rows bound afterwards unless the list is
   * refreshed.
   */
  private boolean leftIcon;
  private onItemClickListen listen;

  public onItemClickListen getListen() {
    return listen;
  }

  public void setListen(onItemClickListen listen) {
    this.listen = listen;
  }

  public SearchSubjectAdapter(List<SubjectBean> data, Context context) {
    super(R.layout.item_search_subject, data);
    this.context = context;
  }

  public SearchSubjectAdapter(Context context) {
    super(R.layout.item_search_subject);
    this.context = context;
  }

  public boolean isLeftIcon() {
    return leftIcon;
  }

  public void setLeftIcon(boolean leftIcon) {
    this.leftIcon = leftIcon;
  }

  @Override
  protected void convert(BaseViewHolder helper, final SubjectBean item) {
    ImageView front = helper.itemView.findViewById(R.id.front);
    TextView name = helper.itemView.findViewById(R.id.name);
    if (leftIcon) {
      front.setImageResource(R.drawable.icon_subject);
    } else {
      // Ranking uses the adapter position, so after items are inserted or removed, the icons
      // follow the new positions once the rows are rebound.
      if (helper.getAdapterPosition() == 0) {
        front.setImageResource(R.drawable.ic_1_red);
      } else if (helper.getAdapterPosition() == 1) {
        front.setImageResource(R.drawable.ic_2_red);
      } else if (helper.getAdapterPosition() == 2) {
        front.setImageResource(R.drawable.ic_3_red);
      } else {
        front.setImageResource(R.drawable.icon_subject);
      }
    }
    name.setText("#" + item.getSubjectTitle());
    // The row's remove control belongs to the publish picker that shares this layout.
    helper.setGone(R.id.iv_remove, true);
    helper.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listen == null) {
          return;
        }
        listen.itemListen(item);
      }
    });
  }

  /**
   * 替换
   */
  public void setReplace(List<SubjectBean> datas) {
    // A null list leaves the data as it is but still triggers a full refresh; an empty list clears
    // every row.
    if (datas != null) {
      //清
      getData().clear();
      //增加
      getData().addAll(datas);
    }
    notifyDataSetChanged();
  }

  public interface onItemClickListen {
    void itemListen(Object object);
  }
}
