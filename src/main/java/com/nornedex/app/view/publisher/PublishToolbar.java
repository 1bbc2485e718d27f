/*
 * Builds a publishing toolbar whose buttons start voice recording, image and video picking, music
 * search, a vote panel, an emoji panel and a subject picker, and passes each result to a
 * PublishToolBarListener. The constructor inflates the layout, wires the click handlers, registers
 * a static choose-result callback and builds the paged emoji grid. Picking one media kind disables
 * the other media buttons until initChecked enables them again. A bottom panel below the buttons
 * is sized to the soft keyboard's height, and the shared isAutoHide flag decides whether a
 * keyboard hide also closes that panel.
 */
package com.nornedex.app.view.publisher;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.bean.emoji.EmojiAdapter;
import com.nornedex.app.bean.emoji.EmojiBean;
import com.nornedex.app.bean.emoji.EmojiDao;
import com.nornedex.app.bean.emoji.EmojiVpAdapter;
import com.nornedex.app.ui.main.SearchActivity;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.KeyboardUtils;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.utils.PictureSelectUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.widget.chat.IndicatorView;
import com.nornedex.app.widget.publisher.KeyboardHeightObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.widget.TextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice, image, subject and keyboard code all pass the activity field, which stays null until
 * setActivity is called. setPublishToolBarListener supplies where results go, and setFragment
 * supplies the current subject.
 */
public class PublishToolbar extends LinearLayout {


    private View mToolbarView;
    /**
     * Set true when a toolbar button closes the keyboard on purpose, and reset to false whenever
     * the keyboard shows; while it is true, a keyboard hide leaves the bottom panel open.
     */
    private boolean isAutoHide;
    private TextView tvAddSubject;
    private FrameLayout mBottomlayout;
    private KeyboardTopFragment fragment;


    private Activity activity;
    private PublishToolBarListener publishToolBarListener;
    private String editStr;
    /**
     * Upper bound handed to the image picker; it defaults to nine and can be changed through
     * setMaxImgSelect.
     */
    private int maxImgSelect = 9;
    /**
     * Created on the first subject tap and reused on later taps.
     */
    private ChooseSubjectWindow chooseSubjectWindow;


    /**
     * All setup runs here, and the two shorter constructors delegate to this one. The listener
     * field's initializer runs right after super returns and before initView, so the field is
     * already set when initEvent attaches it to the video button.
     */
    public PublishToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initEvent();
        bindEmojiData();
        initChooseImgData();
    }

    public PublishToolbar(Context context) {
        this(context, null);
    }

    public PublishToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private ImageView ivRecordVoice;
    private ImageView ivChooseImage;
    private ImageView ivChooseMusic;
    private ImageView ivRecordVideo;
    private ImageView ivCreateVote;
    private ImageView ivChooseEmoji;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this view's own specs before LinearLayout does its normal
        // measuring pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the XML root's layout attributes are not applied and
        // addView gives the view this LinearLayout's default layout params.
        mToolbarView = LayoutInflater.from(context).inflate(R.layout.view_publish_toolbar, null);
        ivRecordVoice = mToolbarView.findViewById(R.id.iv_record_voice);
        ivChooseImage = mToolbarView.findViewById(R.id.iv_choose_image);
        ivChooseMusic = mToolbarView.findViewById(R.id.iv_choose_music);
        ivRecordVideo = mToolbarView.findViewById(R.id.iv_record_video);
        ivCreateVote = mToolbarView.findViewById(R.id.iv_create_vote);
        ivChooseEmoji = mToolbarView.findViewById(R.id.iv_choose_emoji);


        tvAddSubject = mToolbarView.findViewById(R.id.tv_add_subject);
        mBottomlayout = mToolbarView.findViewById(R.id.bottom_layout);
        // The three include views are alternative contents of the bottom panel; the show...Layout
        // methods decide which one is visible.
        includeChooseImg = mToolbarView.findViewById(R.id.include_choose_img);
        includeEmoji = mToolbarView.findViewById(R.id.include_emotion);
        includeVote = mToolbarView.findViewById(R.id.include_vote);
        addView(mToolbarView);

    }

    private void initEvent() {
        // This is a static field on PublishChooseConfig, so the most recently constructed toolbar
        // replaces any earlier callback.
        PublishChooseConfig.onChooseResultListener = new PublishChooseConfig.OnChooseResultListener() {
            @Override
            public void chooseVoice(String imgUrl, String voiceUrl) {
                // A voice result without a voice URL is ignored and leaves every button enabled.
                if (TextUtils.isEmpty(voiceUrl)) {
                    return;
                }
                // The other media buttons are disabled only when a listener exists, and the
                // record-voice button itself stays enabled.
                if (publishToolBarListener != null) {
                    ivChooseImage.setEnabled(false);
                    ivChooseMusic.setEnabled(false);
                    ivRecordVideo.setEnabled(false);
                    ivCreateVote.setEnabled(false);
                    publishToolBarListener.chooseVoice(imgUrl, voiceUrl);
                }
            }

            @Override
            public void chooseMusic(WorkItem workItem) {
                // Same pattern as chooseVoice: every media button except music is disabled. There
                // is no empty check here, so a null workItem is forwarded as is.
                if (publishToolBarListener != null) {
                    ivChooseImage.setEnabled(false);
                    ivRecordVoice.setEnabled(false);
                    ivRecordVideo.setEnabled(false);
                    ivCreateVote.setEnabled(false);
                    publishToolBarListener.chooseMusic(workItem);
                }
            }
        };
        ivRecordVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text last set through setEditStr is passed along with the activity.
                PublisherRecordActivity.startRecordVoiceActivity(activity, editStr);
            }
        });

        ivChooseImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                PictureSelectUtils.openGalleryPickImg(activity, maxImgSelect, new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // A null or empty picker result leaves the buttons and the
                                // listener untouched.
                                if (result == null || result.size() < 1) {
                                    return;
                                }
                                List<String> imgs = new ArrayList<>();
                                for (LocalMedia media : result) {
                                    // For each picked item, path is preferred, then the cut path,
                                    // then the real path. For example, an item with an empty path
                                    // and a non-empty cut path contributes its cut path. The list
                                    // keeps the picker's order and count, since the last branch
                                    // adds the real path without checking it.
                                    String path = media.getPath();
                                    if (TextUtils.isEmpty(path)) {
                                        String cutPath = media.getCutPath();
                                        if(!TextUtils.isEmpty(cutPath)){
                                            imgs.add(cutPath);
                                        }else {
                                            imgs.add(media.getRealPath());
                                        }
                                    } else {
                                        imgs.add(path);
                                    }
                                }
                                if (publishToolBarListener != null) {
                                    // Choosing images disables every media button except the image
                                    // button.
                                    ivRecordVoice.setEnabled(false);
                                    ivChooseMusic.setEnabled(false);
                                    ivRecordVideo.setEnabled(false);
                                    ivCreateVote.setEnabled(false);
                                    publishToolBarListener.chooseImg(imgs);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, false
                );
            }
        });
        ivChooseMusic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the voice and image buttons, this uses getContext() rather than the
                // activity field.
                SearchActivity.runWith(getContext(), 10, "游山恋");
            }
        });
        ivRecordVideo.setOnClickListener(listener);
        ivCreateVote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passing true marks the keyboard hide as deliberate, so onKeyboardHidden keeps
                // the panel open while the vote content shows.
                showBottomLayout(true);
                showVoteLayout();
            }
        });

        ivChooseEmoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same sequence as the vote button, with the emoji grid as the panel content.
                showBottomLayout(true);
                showEmojiLayout();
            }
        });

        tvAddSubject.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed before the subject window opens. The window receives the
                // listener and the fragment's current subject, or null when no fragment is set.
                hideSoftInput();
                if (chooseSubjectWindow == null) {
                    chooseSubjectWindow = new ChooseSubjectWindow();
                }
                chooseSubjectWindow.selectSubject(activity,
                        publishToolBarListener,
                        fragment == null ? null : fragment.getSubject());
            }
        });

    }

    View.OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Returns without opening the gallery when ClickUtils reports a fast click.
            if (ClickUtils.isFastClick()) {
                return;
            }

            // getContext() is cast to Activity, so a tap throws ClassCastException unless the
            // toolbar's context is an Activity.
            PictureSelector.create((Activity) getContext())
                    .openGallery(PictureMimeType.ofVideo())
                    .theme(R.style.picture_default_style)
                    .selectionMode(1)
                    .isPageStrategy(true)
                    .isSingleDirectReturn(true)
                    .isWeChatStyle(true)
                    .isCamera(false)
                    .queryMaxFileSize(200)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                   @Override
                                   public void onResult(List<LocalMedia> video) {
                                       // Only the first returned item is used. Its
                                       // getAndroidQToPath, getRealPath and getPath values are
                                       // tried in that order, and the first one that is non-empty
                                       // and exists on disk wins. If none qualifies, a failure
                                       // toast shows and nothing is forwarded. Any exception,
                                       // including get(0) on an empty list, ends in the same
                                       // toast.
                                       try {
                                           String localPath = "";
                                           if (!TextUtils.isEmpty(video.get(0).getAndroidQToPath()) && FileUtils.exists(video.get(0).getAndroidQToPath())) {
                                               localPath = video.get(0).getAndroidQToPath();
                                           } else if (!TextUtils.isEmpty(video.get(0).getRealPath()) && FileUtils.exists(video.get(0).getRealPath())) {
                                               localPath = video.get(0).getRealPath();
                                           } else if (!TextUtils.isEmpty(video.get(0).getPath()) && FileUtils.exists(video.get(0).getPath())) {
                                               localPath = video.get(0).getPath();
                                           } else {
                                               ToastUtils.show("操作失败");
                                               return;
                                           }

                                           if (publishToolBarListener != null) {
                                               // Choosing a video disables every media button
                                               // except the video button.
                                               ivChooseImage.setEnabled(false);
                                               ivChooseMusic.setEnabled(false);
                                               ivRecordVoice.setEnabled(false);
                                               ivCreateVote.setEnabled(false);
                                               publishToolBarListener.chooseVideo(localPath);
                                           }
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                           ToastUtils.show("操作失败");
                                       }
                                   }

                                   @Override
                                   public void onCancel() {
                                   }
                               });
        }
    };

    private View includeChooseImg;
    private View includeEmoji;
    private View includeVote;


    private void showChooseImgLayout() {
        includeChooseImg.setVisibility(VISIBLE);
        includeVote.setVisibility(GONE);
        includeEmoji.setVisibility(GONE);
    }

    /**
     * Each show...Layout method sets one include to VISIBLE and the other two to GONE. They change
     * only the panel content, so the click handlers call showBottomLayout first to make the panel
     * itself visible.
     */
    private void showVoteLayout() {

        includeChooseImg.setVisibility(GONE);
        includeVote.setVisibility(VISIBLE);
        includeEmoji.setVisibility(GONE);
    }

    private void showEmojiLayout() {
        includeChooseImg.setVisibility(GONE);
        includeVote.setVisibility(GONE);
        includeEmoji.setVisibility(VISIBLE);
    }


    /**
     * Read by the record-voice button; it changes only through setEditStr.
     */
    public String getEditStr() {
        return editStr;
    }

    public void setEditStr(String editStr) {
        this.editStr = editStr;
    }


    public int getMaxImgSelect() {
        return maxImgSelect;
    }

    /**
     * Read when the image button is tapped, so a new value affects only later picker openings.
     */
    public void setMaxImgSelect(int maxImgSelect) {
        this.maxImgSelect = maxImgSelect;
    }

    /**
     * 显示底部控件
     */
    public void showBottomLayout(boolean isClick) {

        // The height comes from the keyboard as measured now. When that reads 0, the value from
        // getSavedSoftInputHeight is used instead; if both are 0, the panel gets zero height.
        int softInputHeight = KeyboardUtils.calculateSoftInputHeight(activity);
        if (softInputHeight == 0) {
            softInputHeight = KeyboardUtils.getSavedSoftInputHeight();
        }


        // isAutoHide is set before the keyboard is hidden, so the onKeyboardHidden callback caused
        // by this hide finds it true and keeps the panel open. Keyboard events call with false and
        // leave the keyboard alone.
        if (isClick) {
            isAutoHide = true;
            hideSoftInput();
        }
        mBottomlayout.getLayoutParams().height = softInputHeight;
        mBottomlayout.setVisibility(VISIBLE);

    }

    /**
     * 隐藏底部控件
     */
    public void hideBottomLayout() {
        // isShown is true only when the panel and all its ancestors are visible. A call while the
        // panel is already hidden therefore does nothing, and does not hide the keyboard either.
        if (mBottomlayout.isShown()) {
            mBottomlayout.setVisibility(GONE);
            hideSoftInput();
        }
    }

    /**
     * Passes the activity field, so it depends on setActivity having run.
     */
    public void hideSoftInput() {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * Each call constructs a new KeyboardHeightObserver with its own listener.
     */
    public void setActivity(final Activity activity) {
        this.activity = activity;
        // 监听键盘的显示
        KeyboardHeightObserver softKeyBoardListener = new KeyboardHeightObserver(activity);
        //软键盘的显示
        softKeyBoardListener.setKeyboardListener(new KeyboardHeightObserver.KeyboardHeightListener() {
            @Override
            public void onKeyboardShown(int height) {
                // Showing the keyboard clears the deliberate-hide flag and opens the panel at the
                // keyboard's height without hiding the keyboard.
                isAutoHide = false;
                //按软键盘的高度显示底部控件
                showBottomLayout(false);
            }

            @Override
            public void onKeyboardHidden(int height) {
                //不是点击按钮收起的键盘时，同时隐藏底部控件
                if (!isAutoHide) {
                    // hideBottomLayout also calls hideSoftInput, but only while the panel is
                    // shown.
                    hideBottomLayout();
                }
            }
        });


    }

    /**
     * Reverses the disabling done after a media choice. The emoji button and the subject text are
     * never disabled anywhere, so they are not touched.
     */
    public void initChecked() {
        ivRecordVideo.setEnabled(true);
        ivChooseImage.setEnabled(true);
        ivChooseMusic.setEnabled(true);
        ivRecordVoice.setEnabled(true);
        ivCreateVote.setEnabled(true);
    }


    public void setPublishToolBarListener(PublishToolBarListener listener) {
        this.publishToolBarListener = listener;
    }

    /**
     * Each visibility setter forwards a View visibility constant and does nothing when the view
     * reference is null; initView sets the references during construction.
     */
    public void setRecordVoiceVisibility(int visibility) {
        if (ivRecordVoice == null) {
            return;
        }
        ivRecordVoice.setVisibility(visibility);
    }

    public void setChooseImageVisibility(int visibility) {
        if (ivChooseImage == null) {
            return;
        }
        ivChooseImage.setVisibility(visibility);
    }

    public void setChooseMusicVisibility(int visibility) {
        if (ivChooseMusic == null) {
            return;
        }
        ivChooseMusic.setVisibility(visibility);
    }

    public void setRecordVideoVisibility(int visibility) {
        if (ivRecordVideo == null) {
            return;
        }
        ivRecordVideo.setVisibility(visibility);
    }

    public void setCreateVoteVisibility(int visibility) {
        if (ivCreateVote == null) {
            return;
        }
        ivCreateVote.setVisibility(visibility);
    }

    public void setChooseEmojiVisibility(int visibility) {
        if (ivChooseEmoji == null) {
            return;
        }
        ivChooseEmoji.setVisibility(visibility);
    }


    public void setAddSubjectVisibility(int visibility) {
        if (tvAddSubject == null) {
            return;
        }
        tvAddSubject.setVisibility(visibility);
    }


    /**************表情固定数据*/
    private static final int EVERY_PAGE_SIZE = 21;

    /**
     * Builds one RecyclerView grid per page from EmojiDao's list, puts the pages in a ViewPager
     * and keeps the page indicator in step with it.
     */
    private void bindEmojiData() {
        if (mToolbarView == null) {
            return;
        }

        // With an empty list, pageSize and totalPageCount are both 0, so no pages are built.
        List<EmojiBean> emojiBeans = EmojiDao.getInstance().getEmojiBean();


        final ViewPager viewPager = mToolbarView.findViewById(R.id.vp_emoji);
        final IndicatorView indEmoji = mToolbarView.findViewById(R.id.ind_emoji);

        final LayoutInflater inflater = LayoutInflater.from(mToolbarView.getContext());
        // This single bean instance, with id 0 and unicode 0, fills every padding slot.
        EmojiBean bean = new EmojiBean();
        bean.setId(0);
        bean.setUnicodeInt(0);
        // Each page gets one blank entry in its last grid cell. With 50 emojis, pageSize is
        // ceil(50/20) = 3. Blanks go in at index 20 and index 41, then one is appended, giving 53
        // entries.
        int pageSize = (int) Math.ceil(emojiBeans.size() * 1.0 / (EVERY_PAGE_SIZE - 1));
        LogUtils.debug("" + pageSize);
        //每页末尾添加一个空对象
        for (int i = 1; i < pageSize + 1; i++) {
            if (i == pageSize) {
                emojiBeans.add(emojiBeans.size(), bean);
            } else {
                emojiBeans.add(i * EVERY_PAGE_SIZE - 1, bean);
            }
            LogUtils.debug("添加次数" + i);
        }
        // With the 53 entries from the example above, this is ceil(53/21) = 3 pages of 21, 21 and
        // 11 entries.
        int totalPageCount = (int) Math.ceil(emojiBeans.size() * 1.0 / EVERY_PAGE_SIZE);
        LogUtils.debug("总共的页数:" + totalPageCount);

        //7列3行，每页21个
        final List<View> views = new ArrayList<>();
        for (int i = 0; i < totalPageCount; i++) {
            RecyclerView vPagerRecy = (RecyclerView) inflater.inflate(R.layout.item_emoji_vprecy, viewPager, false);
            // Seven columns at 21 entries per page give three rows.
            vPagerRecy.setLayoutManager(new GridLayoutManager(mToolbarView.getContext(), 7));
            EmojiAdapter emojiAdapter;
            // The last page runs to the end of the list because it may hold fewer than 21 entries.
            // Each page's data is a subList view over emojiBeans, so a later structural change to
            // that list would break every page.
            if (i == totalPageCount - 1) {
                List<EmojiBean> subList = emojiBeans.subList(i * EVERY_PAGE_SIZE, emojiBeans.size());
                emojiAdapter = new EmojiAdapter(subList, i, EVERY_PAGE_SIZE);
            } else {
                List<EmojiBean> subList = emojiBeans.subList(i * EVERY_PAGE_SIZE, (i + 1) * EVERY_PAGE_SIZE);
                emojiAdapter = new EmojiAdapter(subList, i, EVERY_PAGE_SIZE);
            }
            emojiAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The tapped bean is read from the page adapter's data, and nothing here
                    // filters out the id-0 padding bean before chooseEmoji.
                    EmojiBean emojiBean = (EmojiBean) adapter.getData().get(position);
                    if (publishToolBarListener != null) {
                        publishToolBarListener.chooseEmoji(emojiBean);
                    }
                }
            });
            vPagerRecy.setAdapter(emojiAdapter);
            views.add(vPagerRecy);
        }

        final EmojiVpAdapter adapter = new EmojiVpAdapter(views);
        viewPager.setAdapter(adapter);
        // The indicator starts at the pager's current item and follows every page selection after
        // that.
        indEmoji.setIndicatorCount(adapter.getCount());
        indEmoji.setCurrentIndicator(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indEmoji.setCurrentIndicator(position);
            }
        });
    }

    private void initChooseImgData() {
        if (mToolbarView == null) {
            return;
        }

    }


    /**
     * Only the subject button reads the fragment, to get its current subject.
     */
    public void setFragment(KeyboardTopFragment fragment) {
        this.fragment = fragment;
    }
}
