/*
 * Binds each GroupAlbum post in a group: address, content, creation time, a nine-photo grid, and
 * delete controls. Editing the grid and deleting the post are offered only when the current user
 * wrote the post or is the group's master. Deleting the post goes through ActionHelper and then
 * removes it from the kept list. Deleting one photo calls the API with the post id and photo
 * index, then drops it from the grid. Tapping a photo opens a preview. The context is cast to
 * AppCompatActivity in several places, so it must be one.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupAlbum;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.util.ImageUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundButton;

import java.util.ArrayList;
import java.util.List;

public class GroupAlbumAdapter extends ActionAdapter<GroupAlbum, BaseViewHolder> {
    private Context context;
    private Group group;
    /**
     * The list passed to the constructor, also given to the base adapter; a post delete removes
     * from it before calling notifyItemRemoved.
     */
    private List<GroupAlbum> datum;
    public GroupAlbumAdapter(Context context, Group group, List<GroupAlbum> data) {
        super(R.layout.item_group_album, data);
        this.context = context;
        this.group = group;
        this.datum=data;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupAlbum item) {
        holder.setText(R.id.address, item.getAddress());

        // The address text is set first and then hidden when it is null or empty, so an empty
        // address takes no space.
        if (TextUtils.isEmpty(item.getAddress())) {
            holder.findView(R.id.address).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.address).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.content, item.getContent());

        holder.setText(R.id.time, "" + item.getCreateTime());
        RoundButton deleteBtn = holder.findView(R.id.delete_btn);
        // This request id carries the post id and group id and is used only for deleting the whole
        // post.
        RequestId rid = new RequestId();
        rid.setId(item.getId());
        rid.setGroupId(item.getGroupId());
        final BGASortableNinePhotoLayout multiLayout = holder.findView(R.id.albums);

        // Each media URL is requested resized on its long edge to 400. A null media array hides
        // the grid, while an empty array shows an empty grid.
        if (item.getMediaArr() != null) {
            String[] imgs = item.getMediaArr();
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                urls.add(ImageUtils.resizeLongEdgeUrl(imgs[i] ,400));
            }
            multiLayout.setData(urls);
            multiLayout.setVisibility(View.VISIBLE);
        } else {
            multiLayout.setVisibility(View.GONE);
        }
        Log.d("xek user", item.getUserId() + ":" + UserStatus.getUserId() + ":" + group.getMasterId());
        // 作者本人 或创始人
        if ((item.getUserId() == UserStatus.getUserId()) || group.getMasterId() == UserStatus.getUserId()) {
            multiLayout.setEditable(true);
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            multiLayout.setEditable(false);
            deleteBtn.setVisibility(View.GONE);
        }
        ActionHelper.handleDeleteGroupAlbum((AppCompatActivity) context, deleteBtn, rid, new ActionHelper.ActionListener() {
            @Override
            public void onSuccess(CreateModel response) {
                // The position is read when the delete succeeds, not at bind time, so it matches
                // the post's current place even if rows have moved since binding.
                int position = holder.getAdapterPosition();
                datum.remove(position);
                notifyItemRemoved(position);
            }
        });
        multiLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, final int position, String model, ArrayList<String> models) {
                // A separate request id names the post and the photo's index within the grid, for
                // removing a single image.
                RequestId rid = new RequestId();
                rid.setId(item.getId());
                rid.setIndex(position);
                ApiManager.post(DefaultApiService.instance.groupAlbumDeleteItem(rid), new LoadingRequestCallBack<CreateModel>((AppCompatActivity) context) {
                    @Override
                    public void success(CreateModel model) {
                        multiLayout.removeItem(position);
                    }
                });
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The preview is built from the grid's current URLs and starts at the tapped
                // photo, with all of them marked selected and a maximum of 9.
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(context)
                        .previewPhotos(models) // 当前预览的图片路径集合
                        .selectedPhotos(models) // 当前已选中的图片路径集合
                        .maxChooseCount(9) // 图片选择张数的最大值
                        .currentPosition(position) // 当前预览图片的索引
                        .isFromTakePhoto(false) // 是否是从拍照界面发送过来的
                        .build();
                ((AppCompatActivity) context).startActivity(photoPickerPreviewIntent);
            }
        });

    }
}
