/*
 * Shows one group post in detail: the author, text with clickable subject links, either a video or
 * a music card with voice clip and image grid, the address, a liked-users row, and a paged comment
 * list with an input popup. The post comes from the intent extra and is rendered at once in
 * initViews. initData then requests the first comment page and a fresh copy of the post, whose
 * avatar users are merged in before a second render. Tapping the music card runs loadAndPlaySong,
 * which shares songLoading and loadingPopup with AudioDownloadCallback, so a first download
 * failure leads to one retry with a newly fetched URL. onDestroy cancels both requests and pauses
 * and releases the player.
 */
package com.nornedex.app.ui.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.GroupDynamicBean;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.bean.ShareRequestBean;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityDynamicDetailBinding;
import com.nornedex.app.databinding.ItemDynamicDetailCommentHeadBinding;
import com.nornedex.app.databinding.ViewDynamicCommentEmptyBinding;
import com.nornedex.app.event.CommentItem;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.comment.CommentSectionAdapter;
import com.nornedex.app.ui.appreciate.AppreciatePageController;
import com.nornedex.app.ui.appreciate.ExoMediaPlayer;
import com.nornedex.app.ui.appreciate.ExoPlayerView;
import com.nornedex.app.ui.appreciate.TextureRenderViewFactory;
import com.nornedex.app.ui.appreciate.VideoPlayerActivity;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.widget.nine.NineGridAdapter;
import com.nornedex.app.widget.nine.NineImageLayout;
import com.nornedex.app.widget.popup.InputCommentMsgPopup;
import com.torrilor.roundview.RoundImageView;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import xyz.doikki.videoplayer.player.PlayerFactory;

public class GroupDynamicDetailActivity extends BaseActivity<ActivityDynamicDetailBinding> {
    
    /**
     * start stores the post under this key, and initViews reads it back with getParcelableExtra.
     * If the extra is missing, the screen shows a parameter error toast and closes.
     */
    public static final String EXTRA_DYNAMIC = "dynamic_extra";
    
    private GroupDynamicBean dynamic;
    
    /**
     * Both the requested page size and the end-of-list test use this value. Any page shorter than
     * 10 is treated as the last page.
     */
    private final int pageSize = 10;
    
    /**
     * The same value is passed to the comment list request, the comment input popup and
     * CommentSectionAdapter.
     */
    private int commentType = 105;
    /**
     * initViews assigns this from MusicPlayer.getInstance as its last step. AudioDownloadCallback
     * plays through it, the music card pauses it, and onDestroy pauses and releases it.
     */
    MusicPlayer audioPlayer;
    private int commentPage = 1;
    
    private CommentSectionAdapter commentAdapter;
    /**
     * Holds the song last started from the music card. Tapping the card again while its id matches
     * clears this and pauses playback. renderDetail uses it to choose the pause icon.
     */
    private SongbookBean currentSongbook;
    /**
     * Each tap that starts a new song resets this to false. AudioDownloadCallback sets it to true
     * after a failure, which makes the next failure final and stops loadAndPlaySong from opening a
     * second popup.
     */
    boolean songLoading = false;
    /**
     * loadAndPlaySong creates this, and the download callbacks dismiss it. It stays null until the
     * first song load, which is why every dismiss is null-checked.
     */
    LoadingPopupView loadingPopup;
    private ItemDynamicDetailCommentHeadBinding commentHeadBinding;
    /**
     * Both call references are kept only so that onDestroy can cancel whichever request is still
     * pending.
     */
    private Call<ListModel<Comment>> commentCall;
    private Call<ObjectModel<GroupDynamicBean>> detailCall;
    /**
     * Set from the server total on the first comment page. It then goes up by one for each
     * submitted comment and down by one for each kind-4 comment event, never below zero.
     */
    private int commentCount;
    
    public static void start(Context context, GroupDynamicBean dynamic) {
        Intent intent = new Intent(context, GroupDynamicDetailActivity.class);
        intent.putExtra(EXTRA_DYNAMIC, dynamic);
        context.startActivity(intent);
    }
    
    /**
     * commentPage starts at 1 and moves on only after a non-empty page arrives. A failed request
     * is therefore asked for again with the same page number on the next load-more.
     */
    private void loadComments() {
        // The request uses commentPage as it stands. onSuccess raises it only after comments have
        // been added. For example, page 1 with 10 comments fills the list, moves to page 2 and
        // leaves load-more on.
        commentCall = InteractionApi.fetchCommentListWithCallback(commentType, dynamic.getId(), commentPage, pageSize,
                new InteractionApi.CommentListCallback() {
                    @Override
                    public void onError(String message) {
                        // If the activity is torn down before the reply arrives, the binding is
                        // gone and nothing is touched.
                        if (binding == null) {
                            return;
                        }
                        binding.refreshLayout.finishLoadMore();
                    }
                    
                    @Override
                    public void onSuccess(ListModel<Comment> response) {
                        // An empty response never advances commentPage. Only on page 1 does it
                        // install the empty-state view; later empty pages end loading with no more data.
                        if (response.isEmpty() || binding == null) {
                            if (commentPage == 1 && binding != null) {
                                binding.refreshLayout.setEnableLoadMore(false);
                                commentAdapter.setEmptyView(ViewDynamicCommentEmptyBinding.inflate(getLayoutInflater()).getRoot());
                            } else if (binding != null) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        
                        List<Comment> comments = response.getData().getList();
                        // The first page inflates a new header with the server total and replaces
                        // the list; for a total of 23 the header shows 23 comments. Later pages
                        // only append to the list.
                        if (commentPage == 1) {
                            commentHeadBinding = ItemDynamicDetailCommentHeadBinding.inflate(getLayoutInflater());
                            commentCount = response.getData().getTotal();
                            commentHeadBinding.textView.setText(String.format("TA们都在说（%s条评论）", commentCount));
                            commentAdapter.addHeaderView(commentHeadBinding.getRoot());
                            commentAdapter.setList(comments);
                        } else {
                            commentAdapter.addData(comments);
                        }
                        
                        // With pageSize 10, a page of 4 comments ends loading for good. A page of
                        // exactly 10 keeps load-more on, and if the next page comes back empty,
                        // the empty branch above closes it.
                        if (comments.size() < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                        
                        commentPage++;
                    }
                });
    }
    
    /**
     * Fetches the post again by its id. The post is always present at this point, so in practice
     * only its avatar users (the liked row in renderDetail) are copied onto the intent's copy, and
     * the screen is rendered again.
     */
    private void loadDetail() {
        if (dynamic == null) {
            return;
        }
        detailCall = apiService.groupFeedDetail(dynamic.getId());
        ApiManager.getObject(detailCall,
                new NormalRequestCallBack<ObjectModel<GroupDynamicBean>>() {
                    @Override
                    public void success(ObjectModel<GroupDynamicBean> listModel) {
                        // A null or empty reply leaves the first render unchanged.
                        if (listModel == null || listModel.isEmpty()) {
                            return;
                        }
                        if (dynamic != null) {
                            dynamic.setAvatarUsers(listModel.getData().getAvatarUsers());
                        } else {
                            dynamic = listModel.getData();
                        }
                        renderDetail();
                    }
                });
    }
    
    /**
     * 在滚动结束后退出页面
     */
    private void exitOnScroll() {
        finish();
    }
    
    /**
     * This runs once from initViews and again after loadDetail. For that reason each section sets
     * its visibility both ways instead of only showing views.
     */
    private void renderDetail() {
        if (binding == null || dynamic == null) {
            return;
        }
        
        // 设置用户信息
        AvatarUser userInfo = dynamic.getUserInfo();
        if (userInfo != null) {
            ImageLoader.loadAvatar(this, binding.includeDynamic.ivGroupAuthorHead, userInfo.getHeadImgUrl());
            binding.includeDynamic.tvGroupAuthorName.setText(userInfo.getNickName());
        }
        binding.includeDynamic.tvGroupTime.setText(TimeFormatter.formatTime(dynamic.getCreateTime()));
        //是否是自己的动态
        if (UserSession.isCurrentUserId(String.valueOf((userInfo == null) ? dynamic.getUserId() : userInfo.getUserId()))) {
            binding.includeDynamic.tvDelete.setVisibility(View.VISIBLE);
            binding.includeDynamic.tvDelete.setOnClickListener((v) -> {
                ApiManager.post(DefaultApiService.instance.groupFeedDelete(dynamic),
                        new LoadingRequestCallBack<BaseModel>(getActivity()) {
                            @Override
                            public void success(BaseModel model) {
                                ToastUtil.showToastOnMain("删除成功");
                                finish();
                            }
                        });
                
            });
        } else {
            binding.includeDynamic.tvDelete.setVisibility(View.GONE);
        }
        // 设置文本内容 - 支持主题链接
        TextView contentText = binding.includeDynamic.tvGroupContent;
        
        // 设置链接移动方式
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        
        // 使用 TextHelper 构建带有主题链接的文本
        SpannableStringBuilder spannableContent = TextHelper.buildSubjectLinks(
                dynamic.getContent(),
                dynamic.getSubjectData(),
                new TextHelper.ClickCallback() {
                    @Override
                    public void onSubjectClick(Object subject) {
                        //activity 跳转至主题详情页
                        if (subject instanceof GroupSubjectBean) {
                            GroupSubjectDetailActivity.start(GroupDynamicDetailActivity.this,
                                    ((GroupSubjectBean) subject).getSubjectId());
                        }
                    }
                }
        );
        
        // If the text built with links is empty, the text view is hidden completely.
        if (TextUtils.isEmpty(spannableContent)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(spannableContent);
        }
        
        // 处理视频、图片和音频
        FrameLayout videoContainer = binding.includeDynamic.layoutVideo;
        ExoPlayerView videoPlayer = binding.includeDynamic.videoView;
        // The player factory, render view and controller are set before any URL. setUrl runs only
        // after the cover bitmap has loaded.
        videoPlayer.setPlayerFactory(new PlayerFactory<ExoMediaPlayer>() {
            @Override
            public ExoMediaPlayer createPlayer(Context context) {
                return new ExoMediaPlayer(getActivity());
            }
        });
        
        videoPlayer.setRenderViewFactory(TextureRenderViewFactory.create());
        
        videoPlayer.setVideoController(new AppreciatePageController(this));
        ImageView coverImage = binding.includeDynamic.ivVideoFirstFrame;
        AudioPlayerView audioPlayer = binding.includeDynamic.layoutAudio;
        NineImageLayout nineGrid = binding.includeDynamic.layoutNineImage;
        LinearLayout linearLayout = binding.includeDynamic.layoutMusicInfo;
        RoundImageView music_cover = binding.includeDynamic.ivBgPicture;
        TextView music_name = binding.includeDynamic.tvSongTitle;
        TextView music_singer = binding.includeDynamic.tvSongAutor;
        ImageView iv_play = binding.includeDynamic.ivPlayStatus;
        
        String videoUrl = dynamic.getVideo();
        String audioUrl = dynamic.getAudio();
        String imagesUrl = dynamic.getImages();
        SongbookBean songbook = dynamic.getMusicLibrary();
        if (!TextUtils.isEmpty(videoUrl)) {
            // 显示视频
            videoContainer.setVisibility(View.VISIBLE);
            audioPlayer.setVisibility(View.GONE);
            nineGrid.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            // The cover comes from a snapshot URL derived from the video URL. The player itself is
            // still given the original videoUrl.
            String url = ImageUtils.appendVideoSnapshot(videoUrl);
            // 加载视频封面
            Glide.with(this)
                    .asBitmap()
                    .load(url.startsWith("http") ? ImageLoader.toGlideUrl(url) : url)
                    .into(new CustomTarget<Bitmap>() {
                              @Override
                              public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                  // 调整封面图片大小和比例
                                  int originalWidth = resource.getWidth();
                                  int originalHeight = resource.getHeight();
                                  
                                  // 获取父容器的测量高度
                                  int parentHeight = ((ViewGroup) videoContainer.getParent()).getMeasuredHeight();
                                  int parentWidth = ((ViewGroup) videoContainer.getParent()).getMeasuredWidth();
                                  // 计算新的宽度和高度
                                  int newWidth = originalWidth;
                                  int newHeight = originalHeight;
                                  
                                  // For a portrait bitmap, the width is capped at half the parent
                                  // width and the height is scaled to match, unless the bitmap is
                                  // already narrower than the cap. With a parent 1080 wide,
                                  // 600x1200 becomes 540x1080, while 300x800 stays 300x800.
                                  if (originalWidth < originalHeight) {
                                      newWidth = parentWidth / 2;
                                      if (originalWidth < newWidth) {
                                          newWidth = originalWidth;
                                      } else {
                                          newHeight = originalHeight * newWidth / originalWidth;
                                      }
                                  } else {
                                      // Landscape and square bitmaps are capped at the full parent
                                      // width. With a parent 1080 wide, 1920x1080 becomes 1080x607
                                      // because of integer division, while 800x600 keeps its own
                                      // size.
                                      newWidth = parentWidth;
                                      if (originalWidth < parentWidth) {
                                          newWidth = originalWidth;
                                      } else {
                                          newHeight = originalHeight * newWidth / originalWidth;
                                      }
                                  }
                                  ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
                                  layoutParams.width = newWidth;
                                  layoutParams.height = newHeight;
                                  videoContainer.setLayoutParams(layoutParams);
                                  
                                  // The cover view loads the same snapshot URL a second time, this
                                  // time with a placeholder, once the container has been resized.
                                  ImageLoader.loadImageWithPlaceholder(GroupDynamicDetailActivity.this, coverImage,
                                          url, R.drawable.ic_default_avatar);
                                  videoPlayer.setUrl(videoUrl);
                              }
                              
                              @Override
                              public void onLoadCleared(@Nullable Drawable placeholder) {
                              }
                          }
                    );
            
            
            // 点击视频进入全屏
            videoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the container opens the full-screen player with the original video
                    // URL, not the snapshot URL.
                    VideoPlayerActivity.launch(getActivity(), videoUrl);
                }
            });
        } else {
            // 隐藏视频
            videoContainer.setVisibility(View.GONE);
            if (songbook == null) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(this, music_cover, dynamic.getMusicLibrary().getPoster());
                music_name.setText(dynamic.getMusicLibrary().getName());
                music_singer.setText(dynamic.getMusicLibrary().getSinger());
            }
            // The pause icon appears when the remembered song has this post's library id. The
            // player is then bound to this icon so that its play and pause state updates the icon.
            if (currentSongbook != null && currentSongbook.getId() == dynamic.getMusicLibrary().getId()) {
                iv_play.setImageResource(R.drawable.ic_pause_red);
                this.audioPlayer.bindViews(iv_play, null, null, null);
            } else {
                iv_play.setImageResource(R.drawable.ic_play_red);
            }
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the song that is already remembered forgets it and pauses playback
                    // if it is playing. Tapping any other song remembers it, resets songLoading so
                    // a fresh popup appears, and downloads and plays its playUrl.
                    if (currentSongbook != null && currentSongbook.getId() == dynamic.getMusicLibrary().getId()) {
                        currentSongbook = null;
                        if (GroupDynamicDetailActivity.this.audioPlayer.getState() == MusicPlayer.State.PLAYING) {
                            GroupDynamicDetailActivity.this.audioPlayer.pause();
                        }
                    } else {
                        currentSongbook = dynamic.getMusicLibrary();
                        songLoading = false;
                        loadAndPlaySong(iv_play, dynamic.getMusicLibrary().getId(),
                                dynamic.getMusicLibrary().getName(), dynamic.getMusicLibrary().getPlayUrl(), true);
                    }
                }
            });
            // The voice clip view is set up independently of the music card, so a post can show
            // both.
            if (TextUtils.isEmpty(audioUrl)) {
                audioPlayer.setVisibility(View.GONE);
                
            } else {
                audioPlayer.setVisibility(View.VISIBLE);
                audioPlayer.setData(audioUrl);
            }
            if (TextUtils.isEmpty(imagesUrl)) {
                nineGrid.setVisibility(View.GONE);
            } else {
                nineGrid.setVisibility(View.VISIBLE);
                
                // 原始图片URL字符串数组
                String[] imageUrlStrings = imagesUrl.split(",");
                
                nineGrid.setAdapter(new NineGridAdapter() {
                    @Override
                    protected int getItemCount() {
                        return imageUrlStrings.length;
                    }
                    
                    @Override
                    protected View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
                        return inflater.inflate(R.layout.view_image_layout, parent, false);
                    }
                    
                    @Override
                    protected void bindView(View view, int position) {
                        ImageView imageView = view.findViewById(R.id.iv_img);
                        // A single image is first loaded as a bitmap so the grid can size its only
                        // cell from the real width and height, and it is then loaded into the
                        // view. With several images, each cell loads its own entry. Every URL
                        // first passes through resizeLongEdgeUrl with 400.
                        if (imageUrlStrings.length == 1) {
                            String imgUrl = imageUrlStrings[0];
                            String imageUrl = ImageUtils.resizeLongEdgeUrl(imgUrl, 400);
                            Glide.with(GroupDynamicDetailActivity.this)
                                    .asBitmap()
                                    .load(imageUrl.startsWith("http") ? ImageLoader.toGlideUrl(imageUrl) : imageUrl)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                            // 调整封面图片大小和比例
                                            int originalWidth = resource.getWidth();
                                            int originalHeight = resource.getHeight();
                                            nineGrid.setSingleImage(originalWidth, originalHeight, imageView);
                                            
                                        }
                                        
                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                        }
                                    });
                            ImageLoader.loadImageWithPlaceholder(GroupDynamicDetailActivity.this, imageView, imageUrl,
                                    R.drawable.ic_default_avatar);
                        } else {
                            String imageUrl = imageUrlStrings[position];
                            imageUrl = ImageUtils.resizeLongEdgeUrl(imageUrl, 400);
                            ImageLoader.loadImageWithPlaceholder(GroupDynamicDetailActivity.this, imageView, imageUrl,
                                    R.drawable.ic_default_avatar);
                        }
                    }
                    
                    @Override
                    public void onItemClick(int position, View view) {
                        super.onItemClick(position, view);
                        // The preview uses the unresized URLs of all the images and opens at the
                        // tapped position.
                        ArrayList<LocalMedia> imagesList = new ArrayList<>();
                        for (String imageUrl : imageUrlStrings) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(imageUrl);
                            imagesList.add(media);
                        }
                        PictureLauncher.previewImages(GroupDynamicDetailActivity.this,
                                position,
                                imagesList);
                    }
                    
                });
            }
        }
        // 设置地址
        TextView addressText = binding.includeDynamic.tvAddress;
        String address = dynamic.getAddress();
        if (TextUtils.isEmpty(address)) {
            addressText.setVisibility(View.GONE);
        } else {
            addressText.setVisibility(View.VISIBLE);
            addressText.setText(address);
        }
        
        // 设置点赞用户
        AvatarUser[] likeUsers = dynamic.getAvatarUsers();
        // A null or empty array hides the row. Otherwise the count shown is the array length, so
        // three users show 3.
        if (likeUsers == null || likeUsers.length == 0) {
            binding.layoutLikeUser.setVisibility(View.GONE);
        } else {
            binding.layoutLikeUser.setVisibility(View.VISIBLE);
            binding.tvLikeCount.setText(String.format("共%s人觉得很赞", likeUsers.length));
            binding.avatarList.setAvatarData(likeUsers);
        }
    }
    
    /**
     * A submitted comment is inserted at the top of the list and raises the header count. If page
     * 1 came back empty, no header exists and only the list changes.
     */
    private void showCommentInput() {
        InputCommentMsgPopup
                .showPopup(getActivity(), new InputCommentMsgPopup(getActivity(), commentType, dynamic.getId())
                        .setListener(new InputCommentMsgPopup.CommentActionListener() {
                            @Override
                            public void onCommentSubmitted(Comment comment) {
                                if (commentAdapter != null) {
                                    commentAdapter.addData(0, comment);
                                    commentCount += 1;
                                    if (commentHeadBinding != null)
                                        commentHeadBinding.textView.setText(String.format("TA们都在说（%s条评论）", commentCount));
                                }
                            }
                            
                            @Override
                            public void onTextSubmitted(String text) {
                            
                            }
                            
                        }));
    }
    
    /**
     * When the container reports that a scroll has finished, the screen closes.
     */
    private void initListener() {
        // 设置滚动监听器
        binding.container.setOnScrollFinishListener(() -> {
            // 滚动结束后退出页面
            exitOnScroll();
        });
    }
    
    @Override
    protected ActivityDynamicDetailBinding createBinding() {
        return ActivityDynamicDetailBinding.inflate(getLayoutInflater());
    }
    
    /**
     * super.initViews and every later step run only when the extra holds a post. Without one, the
     * screen closes with no views set up.
     */
    @Override
    protected void initViews() {
        // 获取传入的动态对象
        dynamic = getIntent().getParcelableExtra(EXTRA_DYNAMIC);
        if (dynamic == null) {
            ToastUtil.showToastOnMain(getResources().getString(R.string.param_error));
            finish();
            return;
        }
        super.initViews();
        
        
        initListener();
        
        // Changes the included post layout for this screen: white background, operation row
        // hidden, divider invisible but still taking space, and the more button shown.
        binding.includeDynamic.layoutMain.setBackgroundColor(getResources().getColor(R.color.white));
        binding.includeDynamic.layoutOperation.setVisibility(View.GONE);
        binding.includeDynamic.viewLine.setVisibility(View.INVISIBLE);
        binding.includeDynamic.ivMore.setVisibility(View.VISIBLE);
        
        // 显示动态详情
        renderDetail();
        
        
        // 初始化评论列表
        binding.recyclerComment.setLayoutManager(new LinearLayoutManager(this));
        //设置作者id
        int authorId = dynamic.getUserInfo() != null ? dynamic.getUserInfo().getUserId() : dynamic.getUserId();
        commentAdapter = new CommentSectionAdapter(this, commentType, authorId);
        binding.recyclerComment.setAdapter(commentAdapter);
        
        // 设置加载更多监听
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        loadComments();
                    }
                });
        
        // 设置举报按钮
        binding.includeDynamic.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // The menu has one entry. Index 0 opens the report screen for this post's id.
                String[] listItems = new String[]{"举报"};
                com.kongzue.dialog.v3.BottomMenu.show(GroupDynamicDetailActivity.this, listItems, new OnMenuItemClickListener() {
                    
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            FeedBackActivity.startReport(getActivity(), 2, dynamic.getId(), 6);
                        }
                    }
                }).setCancelable(true);
            }
        });
        // 设置导航栏
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action 2 goes back, and action 4 shares the post. Any other action
                // does nothing.
                if (action == 2) {
                    onBackPressed();
                } else if (action == 4) {
                    // Any exception while sharing is only printed, and a null userInfo shares
                    // with the feed's share cover. The link is dynamicUrl + id + "/" +
                    // userId; for id 12 posted by user 34 it ends in "12/34".
                    try {
                        ShareRequestBean shareRequestBean = new ShareRequestBean("" + dynamic.getId(), "动态");
                        ShareUtils.shareWebLink(dynamic.getContent(),
                                AppConfig2.dynamicUrl + dynamic.getId() + "/" + dynamic.getUserId(),
                                dynamic.getContent(),
                                dynamic.getUserInfo() == null ? "https://media.example/group/share_cover.png" : dynamic.getUserInfo().getHeadImgUrl(),
                                shareRequestBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                
            }
        });
        
        // 在 initViews 方法中添加点击事件监听器
        binding.includeDynamic.ivGroupAuthorHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's profile, using the same id fallback as the owner check.
                UserInfoActivity.start(GroupDynamicDetailActivity.this.getActivity(), dynamic.getUserInfo() == null ?
                        dynamic.getUserId() : dynamic.getUserInfo().getUserId());
            }
        });
        
        // 设置评论输入框
        binding.includeSendComment.tvInputMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInput();
            }
        });
        
        // The input line and the send button both open the same comment popup.
        binding.includeSendComment.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInput();
            }
        });
        
        // This is assigned last, after renderDetail has already run once. The red play and pause
        // icons are set on the shared player.
        audioPlayer = MusicPlayer.getInstance();
        audioPlayer.setPlayIcons(R.drawable.ic_play_red, R.drawable.ic_pause_red); // 设置自定义图标
    }
    
    /**
     * Called from the music card and, with a freshly fetched URL, from AudioDownloadRetryCallback.
     * An empty path returns before any popup or download. The popup is opened only while
     * songLoading is false, so a call made after a failure reuses the existing popup. Each call
     * builds a new AudioDownloadCallback carrying its own arguments.
     */
    final void loadAndPlaySong(ImageView imageView, int audioId, String audioTitle, String assetPath, boolean play) {
        if (TextUtils.isEmpty(assetPath)) return;
        if (!songLoading) {
            loadingPopup = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .isLightNavigationBar(true)
                    .asLoading("加载中...");
            loadingPopup.show();
        }
        AudioDownloader.download(audioId, audioTitle, assetPath, new AudioDownloadCallback(this, play, audioId, audioTitle, assetPath, imageView));
    }
    
    @Override
    protected void initData() {
        // Comments and the post detail are requested together. The detail reply only renders the
        // post again, and the comment list does not wait for it.
        super.initData();
        // 加载动态详情和评论
        loadComments();
        loadDetail();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentItem commentReply) {
        if (commentReply == null) {
            return;
        }
        // Only kind-4 events lower the count, by one with a floor of zero. A count of 1 becomes 0,
        // and a further event leaves it at 0. The header updates only if it was built.
        if (commentReply.getKind() == 4) {
            if (commentCount > 0) {
                commentCount -= 1;
            } else {
                commentCount = 0;
            }
            if (commentHeadBinding != null) {
                commentHeadBinding.textView.setText(String.format("TA们都在说（%s条评论）", commentCount));
            }
        }
        
    }
    
    @Override
    protected void onDestroy() {
        // 取消网络请求
        if (commentCall != null) {
            commentCall.cancel();
            commentCall = null;
        }
        if (detailCall != null) {
            detailCall.cancel();
            detailCall = null;
        }
        
        // The player is null only when initViews returned early. Otherwise it is paused and then
        // released.
        if (audioPlayer != null) {
            audioPlayer.pause();
            audioPlayer.release();
        }
        super.onDestroy();
    }
}
