/*
 * Custom FrameLayout that inflates a toolbar layout holding a PublishContentFragment, four media
 * buttons and an add-topic button, and passes every pick into that fragment. Before opening a
 * picker, each media button checks what the fragment already holds: a video excludes everything
 * else, audio and a karaoke song exclude each other, and images can sit alongside either. Calling
 * init with the activity sets up a keyboard observer that drives a bottom panel. The panel is
 * sized to the keyboard height and is shown when the keyboard appears and hidden when it goes
 * away. The exception is when showBottomLayout itself closes the keyboard: the keyboardShowing
 * flag then keeps the panel open.
 */
package com.nornedex.app.widget.publisher;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.util.KeyboardUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.widget.popup.DynamicAddMusicPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.BasePopupView;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

public class PublishToolbar extends FrameLayout {
    private FrameLayout bottomLayout;
    private BLTextView addSubjectView;
    /**
     * Set to true only by showBottomLayout just before it hides the keyboard, and back to false on
     * the next keyboard-shown event. While true, the keyboard-hidden callback leaves the panel
     * open.
     */
    private boolean keyboardShowing;
    /**
     * Upper limit handed to the image picker; defaults to 9 and can be changed through
     * setMaxImgSelect.
     */
    private int maxImgSelect = 9;
    private ImageView recordAudioButton;
    /**
     * Set when a song is added from the music popup, and paused before that popup is shown again.
     */
    MusicPlayer musicPlayer;
    private ImageView chooseImageButton;
    private ImageView chooseMusicButton;
    private ImageView recordVideoButton;
    private PublishContentFragment fragment;
    private View root;
    private BasePopupView musicPopup;

    public PublishToolbar(Context context) {
        this(context, null);
    }

    public PublishToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        setListeners();
    }

    private void setListeners() {
        recordAudioButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Audio is blocked while a video or a karaoke song is set; only the first item of
                // a non-empty result is kept.
                if (fragment.getVideo() != null) {
                    ToastUtil.showToastOnMain("已选择视频");
                } else if (fragment.getKaraokeSong() != null) {
                    ToastUtil.showToastOnMain("已选择音乐作品");
                } else {
                    PictureLauncher.pickAudio(getContext(), new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                fragment.setAudio(result.get(0));
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });
        chooseImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment.getVideo() != null) {
                    ToastUtil.showToastOnMain("已选择视频");
                } else {
                    // Passes the current images so earlier picks stay selected, and the whole
                    // result then replaces the fragment's list.
                    PictureLauncher.pickImagesRetainSelected(getContext(), maxImgSelect, fragment.getImages(), new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                fragment.setImages(result);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });
        chooseMusicButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment.getAudio() != null) {
                    ToastUtil.showToastOnMain("音频");
                } else if (fragment.getVideo() != null) {
                    ToastUtil.showToastOnMain("已选择视频");
                } else {
                    // The first tap builds the popup and its add listener. Later taps pause a
                    // playing song first, so the popup opens over silence.
                    if (musicPopup == null) {
                        musicPopup = DynamicAddMusicPopup.showAddMusicPopup(getContext(), fragment.getActivity());
                        ((DynamicAddMusicPopup) musicPopup).setOnAddListener(new DynamicAddMusicPopup.SongAddListener() {
                            @Override
                            public void onAdd(KaraokeSongBean bean, MusicPlayer musicPlayer) {
                                // Only a song that comes with its player is stored, both in the
                                // fragment and in this toolbar for the pause above.
                                if (bean != null && musicPlayer != null) {
                                    fragment.setKaraokeSong(bean, musicPlayer);
                                    PublishToolbar.this.musicPlayer = musicPlayer;
                                }
                            }
                        });
                    } else {
                        if (musicPlayer != null) {
                            if (musicPlayer.getState() == MusicPlayer.State.PLAYING) {
                                musicPlayer.pause();
                            }
                        }
                        musicPopup.show();
                    }
                }
            }
        });
        recordVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video is blocked as soon as audio, at least one image or a karaoke song is set.
                if (fragment.getAudio() != null || (fragment.getImages() != null && fragment.getImages().size() > 0) || fragment.getKaraokeSong() != null) {
                    ToastUtil.showToastOnMain("已选择图片/音频/音乐作品");
                } else {
                    PictureLauncher.pickVideo(getContext(), new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                fragment.setVideo(result.get(0));
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });

        addSubjectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the picker opens, and the picker receives the
                // current topics so it can start from them.
                hideKeyboard();
                SubjectPicker picker = new SubjectPicker();
                picker.show(fragment.getActivity(), fragment.getSubjects(), new SubjectPicker.SubjectSelectCallback() {
                    @Override
                    public void onSelected(List<GroupSubjectBean> subjects) {
                        fragment.setSubjects(subjects);
                    }
                });
            }
        });
    }

    private void initViews(Context context) {
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied;
        // addView then attaches it with this FrameLayout's default parameters.
        root = LayoutInflater.from(context).inflate(R.layout.view_publish_toolbar, null);
        recordAudioButton = root.findViewById(R.id.iv_record_audio);
        chooseImageButton = root.findViewById(R.id.iv_choose_image);
        chooseMusicButton = root.findViewById(R.id.iv_choose_music);
        recordVideoButton = root.findViewById(R.id.iv_record_video);
        addSubjectView = root.findViewById(R.id.tv_add_subject);
        bottomLayout = root.findViewById(R.id.bottom_layout);
        FragmentContainerView containerView = root.findViewById(R.id.fragment_container);
        // The cast throws ClassCastException if the container holds any other fragment type. Every
        // button listener reads this field.
        Fragment fragment = containerView.getFragment();
        this.fragment = (PublishContentFragment) fragment;
        addView(root);
    }

    /** Ties the toolbar to its screen: the bottom panel follows that screen's soft keyboard. */
    public void init(Activity activity) {
        listenKeyboard(activity);
    }

    /**
     * isShown also requires every ancestor to be visible, so nothing happens while the toolbar
     * itself is hidden.
     */
    public void hideBottomLayout() {
        if (bottomLayout.isShown()) {
            bottomLayout.setVisibility(GONE);
            hideKeyboard();
        }
    }

    public PublishContentFragment getFragment() {
        return this.fragment;
    }

    public int getMaxImgSelect() {
        return maxImgSelect;
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInputFromApp(this);
    }

    public void setButtonsEnabled() {
        recordVideoButton.setEnabled(true);
        chooseImageButton.setEnabled(true);
        chooseMusicButton.setEnabled(true);
        recordAudioButton.setEnabled(true);
    }

    /**
     * Each call creates a new observer with its own listener.
     */
    public void listenKeyboard(Activity activity) {
        KeyboardHeightObserver observer = new KeyboardHeightObserver(activity);
        observer.setKeyboardListener(new KeyboardHeightObserver.KeyboardHeightListener() {
            @Override
            public void onKeyboardShown(int height) {
                keyboardShowing = false;
                showBottomLayout(activity, false);
            }

            @Override
            public void onKeyboardHidden(int height) {
                if (!keyboardShowing)
                    hideBottomLayout();
            }
        });
    }

    public void showBottomLayout(Activity activity, boolean hideKeyboard) {
        // The height is measured now; it is 0 when no keyboard is up, for example when the panel
        // is opened from a button, and then the last saved keyboard height is used instead.
        int keyboardHeight = KeyboardUtils.calculateSoftInputHeight(activity);
        if (keyboardHeight == 0) {
            keyboardHeight = KeyboardUtils.getSavedSoftInputHeight();
        }
        if (hideKeyboard) {
            // keeps the bottom layout open while the keyboard closes
            keyboardShowing = true;
            hideKeyboard();
        }
        // The layout params are changed directly, and the visibility change that follows requests
        // the layout that applies the new height.
        bottomLayout.getLayoutParams().height = keyboardHeight;
        bottomLayout.setVisibility(VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setChooseImageVisibility(int aGone) {
        // Each visibility setter ignores calls made before initViews has found its button.
        if (chooseImageButton == null) return;
        chooseImageButton.setVisibility(aGone);
    }

    public void setChooseMusicVisibility(int aGone) {
        if (chooseMusicButton == null) return;
        chooseMusicButton.setVisibility(aGone);
    }

    public void setMaxImgSelect(int maxImgSelect) {
        this.maxImgSelect = maxImgSelect;
    }

    public void setRecordVideoVisibility(int aGone) {
        if (recordVideoButton == null) return;
        recordVideoButton.setVisibility(aGone);
    }

    public void setRecordVoiceVisibility(int aGone) {
        if (recordAudioButton == null) return;
        recordAudioButton.setVisibility(aGone);
    }
}
