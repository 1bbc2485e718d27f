// Stand-in for PictureSelector 2.x (not served): PictureImageGridAdapter, a grid of media cells (an
// optional camera cell first); a tap on a cell reports it, a tap on its check box selects it.
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnPhotoSelectChangedListener;

import java.util.ArrayList;
import java.util.List;

public class PictureImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final PictureSelectionConfig config;
    private final List<LocalMedia> data = new ArrayList<>();
    private final List<LocalMedia> selected = new ArrayList<>();
    private OnPhotoSelectChangedListener<LocalMedia> listener;

    public PictureImageGridAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener<LocalMedia> listener) {
        this.listener = listener;
    }

    public void bindData(List<LocalMedia> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        return data;
    }

    public int getSize() {
        return data.size();
    }

    private int offset() {
        return config.isCamera ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position < offset() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return data.size() + offset();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = parent.getWidth() > 0 ? parent.getWidth() / Math.max(1, config.imageSpanCount) : -1;
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(-1, size));
        if (viewType == 1) {
            TextView camera = new TextView(context);
            camera.setText("\uD83D\uDCF7");
            camera.setGravity(Gravity.CENTER);
            cell.addView(camera, new FrameLayout.LayoutParams(-1, -1));
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            cell.addView(new CheckBox(context), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return new RecyclerView.ViewHolder(cell) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameLayout cell = (FrameLayout) holder.itemView;
        if (getItemViewType(position) == 1) {
            cell.setOnClickListener(v -> { if (listener != null) listener.onTakePhoto(); });
            return;
        }
        LocalMedia media = data.get(position - offset());
        ImageView image = (ImageView) cell.getChildAt(0);
        CheckBox check = (CheckBox) cell.getChildAt(1);
        if (PictureSelectionConfig.imageEngine != null) PictureSelectionConfig.imageEngine.loadImage(context, media.getPath(), image);
        check.setOnCheckedChangeListener(null);
        check.setChecked(selected.contains(media));
        check.setOnCheckedChangeListener((b, isChecked) -> {
            if (isChecked && !selected.contains(media) && selected.size() < config.maxSelectNum) selected.add(media);
            else if (!isChecked) selected.remove(media);
            b.setChecked(selected.contains(media));
            if (listener != null) listener.onChange(selected);
        });
        cell.setOnClickListener(v -> { if (listener != null) listener.onPictureClick(media, holder.getBindingAdapterPosition() - offset()); });
    }
}
