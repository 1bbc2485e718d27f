/*
 * Shows one group album post, with its text, author avatar, date, like state, audio, video and
 * pictures, above a paged list of comments on it. initViews reads the album id passed by from()
 * and requests the detail. On success it stores the post in album and calls init to fill the
 * views. It also puts the id in as targetId, which createCall sends with the comment-list request.
 * New comments are posted through an input dialog, then added to the adapter and counted on screen
 * without a reload. The lifecycle methods pause, resume and release the video player, and
 * onDestroy cancels both network calls.
 */
package com.nornedex.app.ui.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.GroupAlbum;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityGroupAlbumDetailsBinding;
import com.nornedex.app.databinding.ItemEmptyCommentViewBinding;
import com.nornedex.app.ui.adapter.AlbumCommentAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.nornedex.app.ui.dialog.InputTextMsgDialog;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.ShareDialogUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

public class GroupAlbumDetailsActivity extends ListActivity<Comment, ActivityGroupAlbumDetailsBinding> {

    /**
     * Kept so onDestroy can cancel the comment-list request.
     */
    private Call<ListModel<Comment>> call;
    /**
     * Kept so onDestroy can cancel the detail request if it is still running.
     */
    private Call<ObjectModel<GroupAlbum>> objectModelCall;
    /**
     * Stays null until the detail request succeeds, so any code run before then has to check it.
     */
    private GroupAlbum album;
    /**
     * Assigned only in showVideo, so it stays null for posts without a video and the lifecycle
     * methods skip it.
     */
    private VideoView videoView;
    private AlbumCommentAdapter albumCommentAdapter;

    @Override
    protected ActivityGroupAlbumDetailsBinding createBinding() {
        return ActivityGroupAlbumDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, which is treated as a deleted item: a toast is shown, and
        // neither the detail request nor targetId is set up.
        int id = getIntent().getIntExtra("id", 0);
        if (id != 0) {
            objectModelCall = apiService.getAlbumDetail(id);
            ApiManager.post(objectModelCall, new RequestCallBack<ObjectModel<GroupAlbum>>() {
                @Override
                public void success(ObjectModel<GroupAlbum> model) {
                    Log.d("TAG", "success: "+ new Gson().toJson(model.getData()));
                    // Null data leaves album null and the views unfilled.
                    if (model.getData() != null) {
                        album = model.getData();
                        init(model.getData());
                    }
                }

                @Override
                public void error(String error) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onStart() {

                }
            });
            // The comment list request reads targetId through getParams in createCall.
            putParam("targetId", String.valueOf(id));
        } else {
            ToastUtils.show("评论已被删除");
        }

        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    // Before the detail arrives there is nothing to share, so the button does
                    // nothing.
                    if (album == null) return;
                    // The share link joins the album id and the author's user id with a slash.
                    // With id 12 and userId 7, the link is groupAlbumCodeUrl followed by "12/7".
                    ShareDialogUtils.showShare(album.getContent(),
                            AppConfig2.groupAlbumCodeUrl + album.getId() + "/" + album.getUserId(),
                            album.getContent(), album.getHeadImgUrl());
                }
            }
        });
        // Assigned before super.initViews(), which runs last, after the title bar listener and the
        // targetId parameter are in place.
        pageSize = 50;
        super.initViews();

    }

    /**
     * Fills every detail view from the fetched album and attaches the click handlers. The handlers
     * capture this album argument.
     */
    public void init(GroupAlbum album) {
        binding.tvGroupCircleContent.setText(album.getContent());

        /**
         * head
         */
        Glide.with(this)
                .load(ImageUtils.resizeLongEdgeUrl(album.getHeadImgUrl(), 200))
                .placeholder(R.drawable.the_default_avatar)
                .into(binding.layoutAlbum.imgHead);

        ImageLoader.loadImageWithPlaceholder(this, binding.layoutAlbum.imgHead, ImageUtils.getPngImage(album.getHeadImgUrl()), R.drawable.the_default_avatar);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        // createTime is parsed by TextHelper and shown as month and day plus hours and minutes.
        binding.layoutAlbum.tvDate.setText(format.format(TextHelper.parseDate(album.getCreateTime())));

        Like like = new Like();
        like.setId(album.getLikeId());
        like.setTargetId(album.getId());
        // The post counts as already liked when likeId is positive. The Like carries that id and
        // the album id as its target.
        ActionHelper.handleCustomLikeAction(this, binding.tvGroupCircleLike, Like.TYPE.ALBUM, like, album.getLikeId() > 0, Like.DIRECTION.LEFT, R.drawable.ic_like_gray, R.drawable.ic_comment_like_selected, true);

        int likeCount = album.getLikeCount();
        // A count of 0 or less shows no number: 0 gives "" and 3 gives "3".
        binding.tvGroupCircleLike.setText(likeCount <= 0 ? "" : String.valueOf(likeCount));

        /**
         * 举报
         */
        binding.imgFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedBackActivity.from(getActivity()
                        , album.getHeadImgUrl(), album.getNickName()
                        , album.getContent().length() > 15 ? album.getContent().substring(0, 14) + "..." : album.getContent()
                        , album.getId()
                        , 6);
            }
        });
        /**
         * 评论
         */
        binding.tvGroupCircleComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A parentId and replyToUserId of 0 make this a top-level comment on the album.
                createCircleComment(album.getId(), 0, 0, binding.commentList, binding.tvGroupCircleComment);
            }
        });

        // The audio box is shown only for a non-null, non-empty audio value.
        binding.playerBox.setVisibility(album.getAudio() != null && !album.getAudio().equals("") ? View.VISIBLE : View.GONE);
        binding.player.setData(album.getAudio());

        if (TextUtils.isEmpty(album.getVideo())) {
            binding.playerVideo.setVisibility(View.GONE);
        } else {
            binding.playerVideo.setVisibility(View.VISIBLE);
            showVideo(album.getVideo());
        }

        binding.nplGroupCircleAlbums.setEditable(false);
        // Each media path goes through ImageUtils.getPngImage before display. Without a media
        // array the picture grid is hidden.
        if (album.getMediaArr() != null) {
            String[] pics = album.getMediaArr();
            ArrayList<String> picList = new ArrayList<>();
            for (int i = 0; i < pics.length; i++) {
                picList.add(ImageUtils.getPngImage(pics[i]));
            }
            binding.nplGroupCircleAlbums.setData(picList);
        } else {
            binding.nplGroupCircleAlbums.setVisibility(View.GONE);
        }
        binding.nplGroupCircleAlbums.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, final int position, String model, ArrayList<String> models) {
                //删除部分照片删除图片
                final RequestId requestId = new RequestId();
                // The server request names the picture by album id and its position in the grid.
                // On success the same position is removed from the layout.
                requestId.setId(album.getId());
                requestId.setIndex(position);
                ApiManager.post(DefaultApiService.instance.groupAlbumDeleteItem(requestId), new LoadingRequestCallBack<CreateModel>((AppCompatActivity) getActivity()) {
                    @Override
                    public void success(CreateModel model) {
                        binding.nplGroupCircleAlbums.removeItem(position);

                    }
                });
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // 跳转到图片预览界面
                Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(GroupAlbumDetailsActivity.this.getActivity())
                        .previewPhotos(models) // 当前预览的图片路径集合
                        .currentPosition(position) // 当前预览图片的索引
                        .build();
                GroupAlbumDetailsActivity.this.getActivity().startActivity(photoPickerPreviewIntent);
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

            }
        });
    }

    /**
     * Builds a StandardVideoController that has a cover image, completion, error, title,
     * playback-control and gesture components, then attaches it to the video view.
     */
    public void showVideo(String url) {
        videoView = binding.playerVideo;
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(true);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        prepareView.setClickStart();//click to play
        // The cover image URL comes from ImageUtils.appendVideoSnapshot applied to the video URL,
        // with default_cover as the placeholder.
        ImageLoader.loadImageWithPlaceholder(this,
                (ImageView) prepareView.findViewById(R.id.thumb),
                ImageUtils.appendVideoSnapshot(url),
                R.drawable.default_cover);//封面图
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));//自动完成播放界面
        controller.addControlComponent(new ErrorView(this));//出错界面
        controller.addControlComponent(new TitleView(this));//标题栏
        controller.addControlComponent(new VodControlView(this));//点播控制条
        controller.addControlComponent(new GestureView(this));//滑动控制视图
        videoView.setVideoController(controller);//设置控制器
        // The video is loaded with the referer headers from AppConfig2.
        videoView.setUrl(url, AppConfig2.getRefererHeaders());
        videoView.addOnStateChangeListener(mOnStateChangeListener);
    }

    /**
     * Reacts only when playback reaches STATE_PLAYING. Other player and play-state changes are
     * ignored.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == VideoView.STATE_PLAYING) {//video play
                int[] size = videoView.getVideoSize();
                L.d("视频宽：" + size[0]);
                L.d("视频高：" + size[1]);

            }
        }

    };

    /**
     * Opens a text input dialog. A non-empty message becomes a Comment that carries the current
     * user's avatar and nickname, so the local copy can be shown in the list right after the
     * server accepts it.
     */
    private void createCircleComment(final int albumId, final int parentId, final int replyToUserId, RecyclerView commentList, final DrawableTextView tvGroupCircleComment) {
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(GroupAlbumDetailsActivity.this, R.style.dialog);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // An empty message sends nothing.
                if (msg.length() > 0) {
                    Comment comment = new Comment();
                    comment.setTargetId(albumId);
                    comment.setParentId(parentId);
                    comment.setReplyToUserId(replyToUserId);
                    comment.setContent(msg);
                    comment.setUserHeadImgUrl(UserStatus.getUserInfo().getHeadImgUrl());
                    comment.setUserNickName(UserStatus.getUserInfo().getNickName());
                    ApiManager.post(DefaultApiService.instance.createAlbumComment(comment),
                            new NormalRequestCallBack<CreateModel>((AppCompatActivity) getActivity()) {
                        @Override
                        public void success(CreateModel model) {
                            ToastUtils.show("评论成功");
                            // The count label is raised by one: "4" becomes "5" and an empty label
                            // becomes "1". If the label is not a number, parseInt throws and the
                            // catch logs it. The new comment is then also not added to the
                            // adapter, because that step comes after the parse.
                            try {
                                if(tvGroupCircleComment!=null) {
                                    String value = tvGroupCircleComment.getText().toString().trim();
                                    if (!TextUtils.isEmpty(value)) {
                                        int number = Integer.parseInt(value);
                                        tvGroupCircleComment.setText(String.valueOf(++number));
                                    } else {
                                        tvGroupCircleComment.setText(String.valueOf(1));
                                    }
                                }
                                if(albumCommentAdapter!=null) {
                                    albumCommentAdapter.addData(comment);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void dismiss() {
            }
        });
        inputTextMsgDialog.show();
    }

    /**
     * The id must be non-zero, or the screen only shows the deleted-item toast.
     */
    public static void from(Context context, int id) {
        Intent intent = new Intent(context, GroupAlbumDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.commentList;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Comment> data) {
       // The adapter is kept in a field because onDataLoaded and new comments use it. The data
       // argument is not passed on.
       return albumCommentAdapter = new AlbumCommentAdapter(this);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<Comment>> createCall() {
        // The parameter map carries the targetId set in initViews, so comments are fetched for
        // this album only.
        call = apiService.commentAlbumList(getParamMap());
        return call;
    }

    /**
     * Returns the activity itself, so the anonymous listeners can get a Context through
     * getActivity().
     */
    @Override
    public Activity getActivity() {
        return this;
    }


    /**
     * After the base class has handled the loaded page, sets the page background from the comment
     * count. A non-null list first turns it white. With 0 comments it becomes the window
     * background and the empty-comment view is shown, so 0 comments give the empty view and 3
     * comments stay white.
     */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        int size = 0;
        if (albumCommentAdapter.getData() == null) {
            size = 0;
        } else {
            binding.llMain.setBackgroundColor(getResources().getColor(R.color.white));
            size = albumCommentAdapter.getData().size();
        }

        if (size == 0) {
            binding.llMain.setBackgroundColor(getResources().getColor(R.color.window_background));
            android.view.View emptyView = ItemEmptyCommentViewBinding.inflate(getLayoutInflater()).getRoot();
            setEmptyView(emptyView);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen, and the event is still passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
            // A video still preparing when the screen pauses is released entirely instead of being
            // left paused.
            if(videoView.getCurrentPlayState() == VideoView.STATE_PREPARING){
                videoView.release();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Both requests are cancelled before the views go away, and the fields are cleared.
        if (objectModelCall != null) {
            objectModelCall.cancel();
            objectModelCall = null;
        }
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }
}
