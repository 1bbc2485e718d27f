/*
 * Lists style groups, each with a title and a LabelsView of label names, and lets the user toggle
 * labels within each group. The selection lives in selectedMap, keyed by group position and shared
 * with the caller by reference, so label clicks change the caller's map directly. After each
 * accepted change the listener gets the group position and its current list. A group that has
 * exactly one selected label cannot drop it.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.StyleHolder;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.LabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StyleAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private OnStyleSelectListener listener;
    private List<StyleHolder> styles = new ArrayList<>();
    /**
     * Maps a group position to the indexes of the selected labels in that group; a missing key
     * means nothing is selected yet, and the first click in that group stores an empty list.
     */
    private HashMap<Integer, List<Integer>> selectedMap;
    private int layoutRes = R.layout.item_style;

    public StyleAdapter(Context context, List<StyleHolder> styles, HashMap<Integer, List<Integer>> selectedMap, OnStyleSelectListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.styles = styles;
        this.listener = listener;
        this.selectedMap = selectedMap;
    }


    public void setStyles(ArrayList<StyleHolder> styles) {
        this.styles = styles;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        return styles.size();
    }

    @Override
    public Object getItem(int i) {
        return styles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        StyleViewHolder tag;
        // The holder's tag key includes the position, so a recycled view is reused only if it was
        // built for this same position; for example, a view built for position 2 and offered for
        // position 3 has no tag under key style_group+3 and is replaced by a newly inflated row.
        if (view == null || view.getTag(R.id.style_group + position) == null) {
            tag = new StyleViewHolder();
            view = inflater.inflate(layoutRes, null);
            tag.styleGroup = view.findViewById(R.id.style_group);
            tag.title = view.findViewById(R.id.title);
            view.setTag(R.id.style_group + position, tag);
        } else {
            tag = (StyleViewHolder) view.getTag(R.id.style_group + position);
        }
        StyleHolder styleHolder = styles.get(position);
        tag.title.setText(styleHolder.getName());
        tag.styleGroup.setLabels(styleHolder.getNames());

        final StyleViewHolder finalTag = tag;
        tag.styleGroup.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position1) {
                List<Integer> selects = selectedMap.get(position);
                if (selects == null) {
                    selectedMap.put(position, new ArrayList<>());
                    selects = selectedMap.get(position);
                }
                if (selects != null) {
                    // Clicking the only selected label would leave the group empty, so it is
                    // refused with a toast and neither the map nor the listener is touched.
                    if (selects.size() == 1 && selects.get(0) == position1) {
                        //最少选择一个
                        ToastUtil.showToastOnMain("最少设置一个");
                        return;
                    }
                    StyleHolder.togglePosition(selects, position1);
                    finalTag.styleGroup.setSelects(selects);
                    if (listener != null) {
                        listener.onSelectChanged(position, selects);
                    }
                }
            }
        });
        // Reapplies the stored selection on each bind, after setLabels, so the labels match the
        // shared map.
        tag.styleGroup.setSelects(selectedMap.get(position));
        return view;
    }

    public interface OnStyleSelectListener {
        void onSelectChanged(int style, List<Integer> positions);
    }

    class StyleViewHolder {
        LabelsView styleGroup;
        TextView title;
    }
}
