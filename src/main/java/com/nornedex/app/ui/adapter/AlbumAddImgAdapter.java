/*
 * Shows a grid of image paths in which the literal string "add" marks the add tile, kept as the
 * last item. Tapping the tile opens a multi-select gallery, and the chosen paths are inserted just
 * before the tile. Tapping a photo opens a preview of every path except the tile. Tapping a
 * photo's delete icon removes it and then notifies the externally set listener. The list holds at
 * most 10 entries, the tile included.
 */
package com.nornedex.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.nornedex.app.R;
import com.nornedex.app.helper.picker.ImageLoaderEngine;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class AlbumAddImgAdapter extends ActionAdapter<String, BaseViewHolder> {
    private Context context;
    /**
     * Called after each delete and invoked without a null check, so it must be set before any
     * delete can be tapped.
     */
    View.OnClickListener listener;

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public AlbumAddImgAdapter(List<String> data, Context context) {
        super(R.layout.item_album_add_img, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        ImageView imageView = baseViewHolder.findView(R.id.img);
        ImageView delView = baseViewHolder.findView(R.id.del);
        // Views are recycled, so each branch rebinds both click listeners and the delete icon's
        // visibility.
        if (item.equals("add")) {
            Glide.with(context)
                    .load(R.drawable.icon_add_album_img)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeated taps in quick succession are ignored.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // The count includes the add tile, so 10 means nine photos plus the tile.
                    if (getData().size() >= 10) {
                        ToastUtils.show("已经填满了哦");
                        return;
                    }
                    SelectImg();
                }
            });
            delView.setVisibility(View.GONE);

            // This clears the delete listener a recycled holder may still carry from a photo row.
            delView.setOnClickListener(null);
            return;
        } else {
            Glide.with(context).load(item).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Works on a copy so that dropping the "add" tile does not change the
                    // adapter's data.
                    ArrayList<String> photos = new ArrayList<>(getData());
                    photos.remove("add");
                    // Because the tile sits last, a photo's adapter position matches its index in
                    // the tile-free list.
                    context.startActivity(new BGAPhotoPreviewActivity.IntentBuilder(context)
                            .previewPhotos(photos) // 当前预览的图片路径集合
                            .currentPosition(baseViewHolder.getAdapterPosition()) // 当前预览图片的索引
                            .build());
                }
            });
            delView.setVisibility(View.VISIBLE);
            delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current adapter position is read at click time, since earlier removals
                    // shift rows after binding.
                    remove(baseViewHolder.getAdapterPosition());
                    listener.onClick(view);
                }
            });
        }
    }

    /**
     * Opens the gallery for images only, allows up to nine picks and delivers them to onResult.
     */
    public void SelectImg() {
        PictureSelector.create((Activity) context).openGallery(PictureMimeType.ofImage()).loadImageEngine(ImageLoaderEngine.getInstance())
                .isCamera(false)
                .isEnableCrop(false)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(9)
                .minimumCompressSize(1024)
                //自由比例
                .freeStyleCropEnabled(true)
                .cropImageWideHigh(750, 750)
                .withAspectRatio(1, 1)
                //显示框架
                .showCropFrame(true)
                //显示网格
                .showCropGrid(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            final List<String> path = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                // The path is taken from getPath, then getRealPath if that is
                                // empty, then getCutPath.
                                String localPath = result.get(i).getPath();
                                if (TextUtils.isEmpty(localPath)) {
                                    localPath = result.get(i).getRealPath();
                                }
                                if (TextUtils.isEmpty(localPath)) {
                                    localPath = result.get(i).getCutPath();
                                }
                                path.add(localPath);
                            }
                            // Nothing is added while the list is empty, and the insert index size
                            // minus 1 places new paths before the trailing tile.
                            if (getData().size() != 0) {
                                // For example, with 4 entries (3 photos plus the tile) and 8
                                // picks, 4 plus 8 is 12, which exceeds 10. The first 6 paths are
                                // added, bringing the list to exactly 10.
                                if (getData().size() + result.size() > 10) {
                                    addData(getData().size() - 1, path.subList(0, 10 - getData().size()));
                                    ToastUtils.show("太满了，少几张吧！");
                                } else {
                                    addData(getData().size() - 1, path);
                                }
                            }
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

}
