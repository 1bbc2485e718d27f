/*
 * Builds a question-answering screen that plays a video, lists practice entries and slides one of
 * two bottom fragments into a shared container. initViews sets the click handlers, starts
 * initVideo with a fixed sample address and fills the list through initAdapter. The start button
 * opens the sound-recording fragment through showBottomFragment, and the click listener handed to
 * the list adapter opens the comment fragment the same way; hideBottomFragment hides whichever of
 * them is added. The videoView field is set only when initVideo gets a non-empty address, and it
 * is what onPause, onResume and onDestroy drive.
 */
package com.nornedex.app.ui.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityStartAnsweringQuestionsBinding;
import com.nornedex.app.ui.adapter.PracticeAdapter;
import com.nornedex.app.ui.arena.ArenaActivity;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.player.fragment.PlayerCommentFragment;
import com.nornedex.app.ui.study.fragment.SoundRecordingFragment;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.widget.nine.NineGridAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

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

public class StartAnsweringQuestionsActivity extends BaseActivity<ActivityStartAnsweringQuestionsBinding> {
    private final int SOUND_Recording = 1; //音频
    private final int COMMENT = 2; //评论
    /**
     * Both fragment fields are created lazily on the first showBottomFragment call for their type
     * and then reused, so a fragment is shown again rather than rebuilt.
     */
    private SoundRecordingFragment recordingFragment;
    private PlayerCommentFragment playerCommentFragment;
    /**
     * Stays null when initVideo receives an empty address. The lifecycle overrides guard against
     * that with null checks, and the state listener is only registered after this field is set.
     */
    private VideoView videoView;
    @Override
    protected ActivityStartAnsweringQuestionsBinding createBinding() {
        return ActivityStartAnsweringQuestionsBinding.inflate(getLayoutInflater());
    }
    @Override
    protected void initViews() {
        super.initViews();
        // 去除窗口背景
        getWindow().setBackgroundDrawable(null);
        binding.test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArenaActivity.from(getActivity());
            }
        });
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2){
                    finish();
                }
            }
        });
        binding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops rapid repeated taps so that a burst of clicks does not queue several
                // fragment transactions.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                showBottomFragment(SOUND_Recording);
            }
        });
        initVideo("https://media.example/work/sample_video.mp4");
        initAdapter();
    }

    /**
     * Makes the bottom container visible, then shows the requested fragment in it: type 1 is the
     * recording fragment and type 2 the comment fragment; any other value commits an empty
     * transaction and leaves the container visible. A fragment that is already added is only
     * shown; otherwise replace puts it in the container and removes whatever fragment was there,
     * so switching from recording to comments detaches the recording fragment.
     * commitAllowingStateLoss lets this run after state has been saved, at the cost of the change
     * not surviving state restoration.
     */
    public void showBottomFragment(int fragmentType) {
        binding.playerBottomCommentContainer.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (fragmentType) {
            case SOUND_Recording:
                if (recordingFragment == null) {
                    recordingFragment = SoundRecordingFragment.newInstance();
                }
                if (recordingFragment.isAdded()) {
                    transaction.show(recordingFragment);
                } else {
                    transaction.replace(binding.playerBottomCommentContainer.getId(), recordingFragment, recordingFragment.getClass().getName());
                }
                break;
            case COMMENT:
                if (playerCommentFragment == null) {
                    playerCommentFragment = PlayerCommentFragment.newInstance(1, 3, 100, 1);
                }
                if (playerCommentFragment.isAdded()) {
                    transaction.show(playerCommentFragment);
                } else {
                    transaction.replace(binding.playerBottomCommentContainer.getId(), playerCommentFragment, playerCommentFragment.getClass().getName());
                }
                break;

        }
        transaction.commitAllowingStateLoss();

    }

    /**
     * Hides the container and each fragment that is currently added, without removing them. A
     * later showBottomFragment of the same type then takes the show branch and keeps the
     * fragment's existing instance and views.
     */
    public void hideBottomFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        binding.playerBottomCommentContainer.setVisibility(View.GONE);
        if (recordingFragment != null && recordingFragment.isAdded()) {
            transaction.hide(recordingFragment);
        }
        if (playerCommentFragment != null && playerCommentFragment.isAdded()) {
            transaction.hide(playerCommentFragment);
        }
        transaction.commitAllowingStateLoss();

    }
    /**
     * Wires the list adapter's listener to open the comment fragment and feeds the adapter four
     * placeholder rows. setHasFixedSize tells the RecyclerView that its own size does not depend
     * on the adapter contents.
     */
    private void initAdapter() {
        PracticeAdapter adapter = new PracticeAdapter(getActivity());
        adapter.setV(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomFragment(COMMENT);
            }
        });
        binding.commentList.setAdapter(adapter);
        binding.commentList.setHasFixedSize(true);
        binding.commentList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        adapter.replaceData(list);

    }
    /**
     * Fills the nine-image grid from image addresses and hides it for null or empty input. media
     * holds the addresses passed through ImageUtils.getPngImage; the preview screen pages through
     * this list, starting at the tapped position. A single image gets special handling: its bitmap
     * is fetched at a long edge of 400, and once it is ready its width and height are passed to
     * setSingleImage together with the image view. With several images, each cell simply loads its
     * own resized address.
     */
    private void initImage(String[] strings){
        if (strings == null || strings.length == 0) {
            binding.nineImageLayout.setVisibility(View.GONE);
        } else {
            binding.nineImageLayout.setVisibility(View.VISIBLE);

            ArrayList<String> media = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                media.add(ImageUtils.getPngImage(strings[i]));
            }
            binding.nineImageLayout.setAdapter(new NineGridAdapter() {

                protected int getItemCount() {
                    return strings == null ? 0 : strings.length;
                }

                protected View createView(LayoutInflater inflater, ViewGroup parent, int type) {
                    return inflater.inflate(R.layout.item_img_layout, parent, false);
                }

                protected void bindView(View view, final int position) {
                    final ImageView imageView = view.findViewById(R.id.iv_img);
                    ImageLoader.loadImageWithPlaceholder(getActivity(), imageView, strings[position], R.drawable.default_cover);
                    if (strings.length == 1) {
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(ImageLoader.toGlideUrl(ImageUtils.resizeLongEdgeUrl(strings[0], 400)))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        int resourceWidth = resource.getWidth();
                                        int resourceHeight = resource.getHeight();
                                        binding.nineImageLayout.setSingleImage(resourceWidth, resourceHeight, imageView);
                                    }
                                });
                        ImageLoader.loadImageWithPlaceholder(getActivity(), imageView, ImageUtils.resizeLongEdgeUrl(strings[0], 400), R.drawable.default_cover);
                    } else {
                        ImageLoader.loadImageWithPlaceholder(getActivity(), imageView, ImageUtils.resizeLongEdgeUrl(strings[position], 400), R.drawable.default_cover);
                    }

                }

                public void onItemClick(final int position, View view) {
                    super.onItemClick(position, view);

                    Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                            .previewPhotos(media)
                            .currentPosition(position).build();
                    startActivity(photoPickerPreviewIntent);
                }
            });
        }
    }
    /**
     * Logs the video's width and height once playback reaches STATE_PLAYING. It reads the
     * videoView field, which initVideo sets before registering this listener.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == VideoView.STATE_PLAYING) {
                int[] videoSize = videoView.getVideoSize();
                L.d("视频宽：" + videoSize[0]);
                L.d("视频高：" + videoSize[1]);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {

        }
    };
    /**
     * Sets up the player for videoUrl, or hides it and returns for a null or empty address, which
     * leaves videoView null. The controller gets its overlay components in a fixed order before it
     * is attached: the prepare view, with a cover loaded from a snapshot address derived from the
     * video address, then completion, error, title, on-demand controls and gestures. The address
     * is then set with the referer headers from AppConfig2, and the state listener is added last.
     */
    public void initVideo(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            binding.playerVideo.setVisibility(View.GONE);
            return;
        }
        binding.playerVideo.setVisibility(View.VISIBLE);
        videoView = binding.playerVideo;
        StandardVideoController controller = new StandardVideoController(this);
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(true);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        prepareView.setClickStart();
        ImageView thumb = prepareView.findViewById(com.nornedex.app.R.id.thumb);//封面图
        ImageLoader.loadImageWithPlaceholder(this, thumb, ImageUtils.appendVideoSnapshot(videoUrl), R.drawable.default_cover);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));//自动完成播放界面
        controller.addControlComponent(new ErrorView(this));//错误界面

        controller.addControlComponent(new TitleView(this));

        controller.addControlComponent(new VodControlView(this));//点播控制栏
        controller.addControlComponent(new GestureView(this));
        videoView.setVideoController(controller);//设置控制器
        videoView.setUrl(videoUrl, AppConfig2.getRefererHeaders()); //设置视频地址
        videoView.addOnStateChangeListener(mOnStateChangeListener);//状态监听

    }

    /**
     * Pauses playback when the screen leaves the foreground; if the player is still in
     * STATE_PREPARING it is released as well, so no loading continues while paused. The null check
     * skips all of this when initVideo has hidden the player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
            if (videoView.getCurrentPlayState() == VideoView.STATE_PREPARING) {
                videoView.release();
            }
        }
    }

    /**
     * Resumes the player that onPause paused; this is skipped when no video was set up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * Releases the player's resources before handing off to super.onDestroy; this does nothing
     * when initVideo has hidden the player.
     */
    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }
    /**
     * Starts this screen with an explicit intent from the given context.
     */
    public static void from( Context context) {
        Intent intent = new Intent(context, StartAnsweringQuestionsActivity.class);

        context.startActivity(intent);
    }
}
