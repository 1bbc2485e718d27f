/*
 * Shows picked media as thumbnails loaded from each LocalMedia's real path, each with a delete
 * icon. A tap on the icon removes the item from the adapter first and only then tells the
 * RemoveListener, so the listener sees a list that no longer holds it.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PublishImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private final Context context;
    private RemoveListener removeListener;

    public PublishImgAdapter(Context context, List<LocalMedia> list) {
        super(R.layout.item_group_publish_img, list);
        this.context = context;
    }

    public void setOnRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocalMedia media) {
        // A null context also skips binding, so the row keeps whatever it showed before.
        if (context == null || media == null) {
            return;
        }
        ImageLoader.loadImage(context, helper.getView(R.id.iv_img), media.getRealPath());
        helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object from the adapter's data, which also notifies the RecyclerView.
                remove(media);
                if (removeListener != null) {
                    removeListener.onRemove(media);
                }
            }
        });
    }

    public interface RemoveListener {
        void onRemove(LocalMedia media);
    }
}
