/*
 * Builds a ViewPager2 at runtime over a copy of the preview list taken from SelectedManager, adds
 * it to the preView container, and jumps to the start index from the intent extra. Each page
 * inflates PsPreviewImageBinding and loads the cropped path when there is one, else the original
 * path. When the container reports that its scroll has finished, the activity finishes.
 */
package com.nornedex.app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.SelectedManager;
import com.nornedex.app.databinding.ActivityPreViewBinding;
import com.nornedex.app.databinding.PsPreviewImageBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of the images PictureLauncher.previewImages hands over through
 * SelectedManager, opened at the given position; swiping the page down closes it.
 */
public class PreImageActivity extends BaseActivity<ActivityPreViewBinding> {

    @Override
    protected ActivityPreViewBinding createBinding() {
        return ActivityPreViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        List<LocalMedia> images = SelectedManager.getSelectedPreviewResult();
        // Copying means later changes to SelectedManager's list cannot change what the adapter
        // counts; a null result becomes an empty list, giving zero pages.
        final List<LocalMedia> list = images == null ? new ArrayList<>() : new ArrayList<>(images);
        ViewPager2 pager = new ViewPager2(this);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                PsPreviewImageBinding page = PsPreviewImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // ViewPager2 requires its pages to fill it (match_parent on both sides), hence the
                // explicit params.
                page.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LocalMedia media = list.get(position);
                // A non-null cut path wins even when it is empty, so only a null cut path falls
                // back to the original.
                String path = media.getCutPath() != null ? media.getCutPath() : media.getPath();
                ImageLoader.loadImage(PreImageActivity.this, PsPreviewImageBinding.bind(holder.itemView).previewImage, path);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        binding.preView.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The start index defaults to 0 and ViewPager2 clamps one past the end; false jumps
        // without a page animation.
        pager.setCurrentItem(getIntent().getIntExtra("com.luck.picture.lib.current_preview_position", 0), false);
        binding.preView.bindRootView(pager);
        binding.preView.setOnScrollFinishListener(this::finish);
    }
}
