/*
 * Binds group album posts to the item_dynamic row of a group feed: author, time, text, address,
 * counters, subject tags, an audio marker, and either a video cover or a nine-grid of images.
 * convert also wires clicks that open the author's profile, the post details, subject plazas and a
 * full-screen photo preview. The more button opens a popup with a report entry that leads to
 * feedback. A delete entry, shown to the post's author or the group's master, posts a delete
 * request and then removes the row. The group passed in is used only for that master check.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupAlbum;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.ui.group.GroupAlbumDetailsActivity;
import com.nornedex.app.ui.group.SubjectPlazaActivity;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.view.PopupList;
import com.nornedex.app.widget.FlowLayoutTextView;
import com.nornedex.app.widget.nine.NineGridAdapter;
import com.nornedex.app.widget.nine.NineImageLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<GroupAlbum, BaseViewHolder> {

    private Context context;
    /**
     * Group whose master id, together with the post's author id, decides whether the delete entry
     * is offered.
     */
    private Group group;

    public DynamicAdapter(List<GroupAlbum> data, Context context, Group group) {
        super(R.layout.item_dynamic, data);
        this.context = context;
        this.group = group;
    }


    @Override
    protected void convert(BaseViewHolder holder, final GroupAlbum item) {

        holder.setText(R.id.tv_group_circle_author_name, item.getNickName());
        holder.setText(R.id.tv_group_circle_time, TimeFormatter.formatTime(item.getCreateTime()));
        // Content must be non-null: it is trimmed here and measured again when the post is
        // reported.
        holder.setText(R.id.tv_group_circle_content, item.getContent().trim());
        // The avatar URL is resized by ImageUtils to a long edge of 150 before loading, with the
        // default avatar as placeholder.
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findView(R.id.iv_group_circle_author_head), ImageUtils.resizeLongEdgeUrl(item.getHeadImgUrl(), 150), R.drawable.the_default_avatar);
        // Visibility is set in both branches on every bind because holders are recycled; only
        // hiding would carry a hidden address over to the next post.
        if (TextUtils.isEmpty(item.getAddress())) {
            holder.findView(R.id.address).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.address).setVisibility(View.VISIBLE);
            holder.setText(R.id.address, item.getAddress());
        }
        // Counts of zero or below show as empty text instead of 0; the comment count follows the
        // same rule.
        holder.setText(R.id.like_count, item.getLikeCount() <= 0 ? "" : String.valueOf(item.getLikeCount()));
        holder.setText(R.id.comment_count, item.getCommentCount() > 0 ? String.valueOf(item.getCommentCount()) : "");

        ImageView img_like = holder.findView(R.id.tv_group_circle_like);
        TextView tv_like_count = holder.findView(R.id.like_count);
        Like like = new Like();
        like.setId(item.getLikeId());
        like.setTargetId(item.getId());//被点赞的的id

        // The image and count views go to the helper with the unliked and liked drawables, and a
        // like id above zero starts the button in the liked state.
        ActionHelper.handleCustomLikeAction(context,
                img_like,
                tv_like_count,
                Like.TYPE.ALBUM, like,
                item.getLikeId() > 0,
                R.drawable.ic_like_dynamic,
                R.drawable.ic_comment_like_selected,
                true);

        holder.findView(R.id.iv_group_circle_author_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TheyActivity.class);
                intent.putExtra("userId", item.getUserId());
                context.startActivity(intent);
            }
        });
        holder.findView(R.id.img_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup anchors at the horizontal centre of the more button and 15 pixels
                // above its top, e.g. a 40-wide button at screen (300, 800) gives (320, 785).
                int[] locations = new int[2];
                v.getLocationOnScreen(locations);//获取当前view的坐标 x与y
                float x = locations[0];//获取x坐标 长度
                float y = locations[1];//获取y坐标 高度
                showPopupMenu(v, item, x + v.getWidth() / 2, y - 15, holder.getAdapterPosition());//在高度点击的上方 显示
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupAlbumDetailsActivity.from(context, item.getId());
            }
        });
        if (!TextUtils.isEmpty(item.getAudio())) {
            holder.findView(R.id.player).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.player).setVisibility(View.GONE);
        }
        FlowLayoutTextView tabContainer = holder.findView(R.id.fl_Text);
        // Subject titles and subject ids are parallel comma lists: a click opens the subject whose
        // id sits at the index tabContainer.getNumber returns, e.g. titles "a,b" and ids "11,12"
        // send a click on b to subject 12. An empty id list, or an index past its end, does
        // nothing, and each id must parse as an int.
        if (!TextUtils.isEmpty(item.getSubjectTitle())) {
            tabContainer.setVisibility(View.VISIBLE);
            tabContainer.addSubjectLable(item.getSubjectTitle().split(","), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (TextUtils.isEmpty(item.getSubjectId())) {
                        return;
                    }
                    String[] strings = item.getSubjectId().split(",");
                    if (strings.length > tabContainer.getNumber(v)) {
                        SubjectPlazaActivity.start(context, Integer.parseInt(strings[tabContainer.getNumber(v)]));

                    }
                }
            });
        } else {
            tabContainer.setVisibility(View.GONE);

        }
        final NineImageLayout nineImageLayout = holder.findView(R.id.nine_image_layout);
        // A video takes precedence: its snapshot URL from ImageUtils becomes the cover and the
        // image grid is hidden even when media is present.
        if (!TextUtils.isEmpty(item.getVideo())) {
            holder.findView(R.id.rl_add_video).setVisibility(View.VISIBLE);
            final ImageView videoImg = holder.findView(R.id.img_video);
            ImageLoader.loadImageWithPlaceholder(context, videoImg, ImageUtils.appendVideoSnapshot(item.getVideo()), R.drawable.default_cover);
            nineImageLayout.setVisibility(View.GONE);
        } else {
            holder.findView(R.id.rl_add_video).setVisibility(View.GONE);
            // A null or empty media array hides the grid, but an adapter is still set, and its
            // getItemCount returns 0 in that case.
            if (item.getMediaArr() == null || item.getMediaArr().length == 0) {
                nineImageLayout.setVisibility(View.GONE);
            } else {
                nineImageLayout.setVisibility(View.VISIBLE);
            }
            nineImageLayout.setAdapter(new NineGridAdapter() {
                @Override
                protected int getItemCount() {
                    return item.getMediaArr() == null ? 0 : item.getMediaArr().length;
                }

                @Override
                protected View createView(LayoutInflater layoutInflater, ViewGroup parent, int vori) {
                    return layoutInflater.inflate(R.layout.item_img_layout, parent, false);
                }

                @Override
                protected void bindView(View view, final int position) {

                    ImageView imageView = view.findViewById(R.id.iv_img);
                    ImageLoader.loadImageWithPlaceholder(context, imageView, item.getMediaArr()[position], R.drawable.default_cover);
                    // The first image resized to a 400 long edge; it is computed for every cell
                    // but read only in the single-image branch.
                    String mImg = ImageUtils.resizeLongEdgeUrl(item.getMediaArr()[0], 400);
                    if (item.getMediaArr().length == 1) {
                        // Only "http" URLs are wrapped through toGlideUrl; other paths load as
                        // given.
                        Glide.with(context).asBitmap().load(mImg.startsWith("http") ? ImageLoader.toGlideUrl(mImg) : mImg).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                //获取到当前图片的宽高
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                nineImageLayout.setSingleImage(width, height, imageView);
                            }
                        });


                        ImageLoader.loadImageWithPlaceholder(context, imageView, ImageUtils.resizeLongEdgeUrl(item.getMediaArr()[0], 400), R.drawable.default_cover);
                    } else {
                        ImageLoader.loadImageWithPlaceholder(context, imageView, ImageUtils.resizeLongEdgeUrl(item.getMediaArr()[position], 400), R.drawable.default_cover);
                    }
                }

                @Override
                public void onItemClick(int position, View v) {
                    // The library's onItemClick receives the holder's adapter position rather than
                    // the cell index, while the preview below still opens at the tapped cell.
                    super.onItemClick(holder.getAdapterPosition(), v);
                    // The preview gets every image converted by ImageUtils.getPngImage, in grid
                    // order, and starts at the tapped index.
                    ArrayList<String> photets = new ArrayList<>();
                    for (int i = 0; i < item.getMediaArr().length; i++) {
                        photets.add(ImageUtils.getPngImage(item.getMediaArr()[i]));
                    }
                    Intent photoPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(context)
                            .previewPhotos(photets) // 当前预览的图片路径集合
                            .currentPosition(position) // 当前预览图片的索引
                            .build();
                    context.startActivity(photoPreviewIntent);
                }
            });
        }
    }

    //弹出举报/删除菜单
    private void showPopupMenu(View view, GroupAlbum item, float xoff, float yoff, int itemPosition) { //获取view中心 向上显示
        // Report is always offered. Delete is added only when the user from UserStatus wrote the
        // post or is the group's master. The click handler indexes this same list, so entry order
        // and click position must match.
        if (item == null) return;
        final List<String> strings = new ArrayList<>();
        strings.add("举报");
        if (item.getUserId() == UserStatus.getUserId() || group.getMasterId() == UserStatus.getUserId()) {
            strings.add("删除");
        }
        new PopupList(context).showPopupListWindow(view, 0, xoff, yoff, strings, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                String s = strings.get(position);
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Delete sends the post id and its group id, and the loading callback casts
                // context to AppCompatActivity, so the adapter needs an activity context.
                if ("删除".equals(s)) {
                    RequestId requestId = new RequestId();
                    requestId.setId(item.getId());
                    requestId.setGroupId(item.getGroupId());
                    ApiManager.post(DefaultApiService.instance.groupAlbumDelete(requestId), new LoadingRequestCallBack<CreateModel>((AppCompatActivity) context) {
                        @Override
                        public void success(CreateModel data) {
                            // The row is removed at the post's current position in the list; a
                            // null response leaves the list unchanged.
                            if (data != null) {
                                int currentPosition = getData().indexOf(item);
                                // A negative index means the post is no longer in the list, so
                                // nothing is removed or notified.
                                if (currentPosition >= 0) {
                                    getData().remove(currentPosition);
                                    notifyItemRemoved(currentPosition);
                                }
                            }
                        }
                    });
                } else if ("举报".equals(s)) {
                    // Report opens feedback with the author's avatar, nickname and a text preview.
                    // Content over 15 characters keeps its first 14 plus "...", e.g. 20 characters
                    // become 14 and the ellipsis, while exactly 15 stays whole.
                    FeedBackActivity.from(context, item.getHeadImgUrl(), item.getNickName(),
                            item.getContent().length() > 15 ? item.getContent().substring(0, 14) + "..." : item.getContent(), item.getId(), 6);
                }
            }

        });
    }
}
