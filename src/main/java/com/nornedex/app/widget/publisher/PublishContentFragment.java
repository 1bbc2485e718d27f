/*
 * Holds everything a user attaches to a post and draws a preview of each on the fragment's
 * binding: images, one audio clip, one video, a karaoke song with its player, topics, a location,
 * target groups and a work. Each public setter stores the value and then calls a matching show
 * method. That method fills the preview views and wires a delete or close button, which sets the
 * field back to null. The toolbar reads the getters to decide which picks are still allowed.
 * Location and work arrive through onActivityResult under request codes 9001 and
 * WORK_REQUEST_CODE, and groups arrive through a search popup's callback.
 */
package com.nornedex.app.widget.publisher;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.bean.PoiAddressBean;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentPublishContentBinding;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.PublishImgAdapter;
import com.nornedex.app.ui.adapter.PublishSubjectAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.location.PoiKeywordSearchActivity;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.SpanHelper;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.widget.popup.DynamicGroupSearchPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import pub.devrel.easypermissions.EasyPermissions;

public class PublishContentFragment extends BaseFragment<FragmentPublishContentBinding> {
    /**
     * Null while no group is chosen; only showGroups sets it, to a non-empty list or back to null.
     */
    private List<Group> groups;
    /**
     * Null until setImages runs; the toolbar reads it to keep earlier picks selected and to block
     * video once it is non-empty.
     */
    private List<LocalMedia> images = null;
    private LocalMedia audio = null;
    /**
     * Audio and video are each cleared to null by their preview's delete button, which re-enables
     * the picks the toolbar blocks while they are set.
     */
    private LocalMedia video = null;
    private PublishImgAdapter imgAdapter;
    private List<GroupSubjectBean> subjects = null;
    private PublishSubjectAdapter subjectAdapter;
    private PoiAddressBean address = null;
    private Work work = null;
    private KaraokeSongBean karaokeSong = null;
    private MusicPlayer musicPlayer;
    /**
     * Created on the first tap of the circle option and reused afterwards, so its result callback
     * is registered only once.
     */
    BasePopupView groupPopup;
    /**
     * A result under this code is read from the "work" string extra and parsed as JSON into a
     * Work.
     */
    public static final int WORK_REQUEST_CODE = 8476;
    private AppCompatActivity hostActivity;

    @Override
    protected FragmentPublishContentBinding createBinding(ViewGroup viewGroup) {
        return FragmentPublishContentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The cast throws ClassCastException if the host is not an AppCompatActivity; hostActivity
        // is used by every picker, adapter and permission call below.
        hostActivity = (AppCompatActivity) getActivity();
        // This row is the prompt shown before any address is set; showAddress hides it and shows
        // layoutLocation instead, so both rows open the same picker.
        binding.layoutYouLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLocation();
            }
        });
        binding.layoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLocation();
            }
        });
        binding.layoutOptionCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap builds the popup with showGroups as its callback; later taps only
                // reshow that same instance.
                if (groupPopup == null){
                    groupPopup = DynamicGroupSearchPopup.open(getContext(), new DynamicGroupSearchPopup.SearchResultCallback() {
                        @Override
                        public void onResult(List<Group> groups) {
                            showGroups(groups);
                        }
                    });
                }else {
                    groupPopup.show();
                }
            }
        });
    }

    public List<Group> getGroups() {
        return groups;
    }

    public MusicPlayer getMusicPlayer() {
        return musicPlayer;
    }

    /**
     * Needs both coarse and fine location. When they are granted, opens PoiKeywordSearchActivity
     * at once with the current address (if any) as the "result_address" extra. Otherwise it
     * requests them and repeats the same launch on grant, or shows the location tip on denial.
     * Either way the result comes back under request code 9001.
     */
    private void chooseLocation() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(hostActivity, perms)) {
            Intent intent = new Intent(hostActivity, PoiKeywordSearchActivity.class);
            if (address != null){
                intent.putExtra("result_address",address);
            }
            startActivityForResult(intent, 9001);
        } else {
            PermissionUtils.requestPermissions(hostActivity, perms, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean accept) throws Throwable {
                    if (accept) {
                        Intent intent = new Intent(getActivity(), PoiKeywordSearchActivity.class);
                        if (address != null){
                            intent.putExtra("result_address",address);
                        }
                        startActivityForResult(intent, 9001);
                    } else {
                        PermissionUtils.showLocationTip(hostActivity);
                    }
                }
            });
        }
    }

    public static PublishContentFragment newInstance() {
        return new PublishContentFragment();
    }

    public PoiAddressBean getAddress() {
        return address;
    }

    public LocalMedia getAudio() {
        return audio;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public KaraokeSongBean getKaraokeSong() {
        return karaokeSong;
    }

    public List<GroupSubjectBean> getSubjects() {
        return subjects;
    }

    public LocalMedia getVideo() {
        return video;
    }

    public void setAddress(PoiAddressBean address) {
        this.address = address;
    }

    /**
     * Does not check for a video or karaoke song already being set; the toolbar's button handlers
     * enforce that before calling here.
     */
    public void setAudio(LocalMedia localMedia) {
        audio = localMedia;
        showAudioPreview();
    }

    /**
     * The audio layout is made visible first, and any exception, for example from a null audio, is
     * printed and swallowed instead of crashing the screen.
     */
    private void showAudioPreview() {
        try {
            binding.layoutAudio.setVisibility(View.VISIBLE);
            binding.viewAudio.setData(audio.getRealPath());
            binding.ivAudioDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only drops the reference and hides the preview; the chosen media file itself
                    // is left alone.
                    audio = null;
                    binding.layoutAudio.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty list replaces groups and shows a "发布至" label listing them, with the circle
     * option hidden. A null or empty list clears groups and restores the option.
     */
    private void showGroups(List<Group> pickedMedias) {
        if (pickedMedias != null && pickedMedias.size() > 0) {
            this.groups = pickedMedias;
            binding.tvPublicGroup.setVisibility(View.VISIBLE);
            binding.layoutOptionCircle.setVisibility(View.GONE);
            StringBuilder sb = new StringBuilder();
            sb.append("发布至");
            for (Group group : groups) {
                sb.append(group.getName() + "/");
            }
            // Removes the trailing "/"; the list is non-empty here, so at least one name was
            // appended. For groups A and B the text goes from "发布至A/B/" to "发布至A/B".
            sb.delete(sb.length() - 1, sb.length());
            // The colour span runs from index 3 to the end, which leaves the three-character
            // prefix plain and colours only the group names.
            binding.tvPublicGroup.setText(SpanHelper.createColorSpan(sb.toString(), 3, sb.length(), getResources().getColor(R.color.color_658A98)));
            binding.tvPublicGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the label reopens the same popup so the selection can be changed.
                    if (groupPopup != null) {
                        groupPopup.show();
                    }
                }
            });
        } else {
            this.groups = null;
            binding.layoutOptionCircle.setVisibility(View.VISIBLE);
            binding.tvPublicGroup.setVisibility(View.GONE);
        }
    }


    /**
     * The adapter and list setup are created on the first call only. Later lists go through setNewInstance.
     */
    private void showImages(List<LocalMedia> pickedMedias) {
        // On the first call, the adapter is built around the list passed in, and the horizontal
        // layout is set up.
        if (imgAdapter == null) {
            imgAdapter = new PublishImgAdapter(hostActivity, pickedMedias);
            binding.rvImg.setHasFixedSize(true);
            binding.rvImg.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
            binding.rvImg.setAdapter(imgAdapter);
            imgAdapter.setOnRemoveListener(new PublishImgAdapter.RemoveListener() {
                @Override
                public void onRemove(LocalMedia data) {

                }
            });
        } else {
            imgAdapter.setNewInstance(pickedMedias);
        }
    }

    public void setImages(List<LocalMedia> images) {
        this.images = images;
        showImages(images);
    }

    /**
     * The player is kept here so getMusicPlayer and the preview's play and close buttons all act
     * on the same instance the popup supplied.
     */
    public void setKaraokeSong(KaraokeSongBean karaokeSongBean, MusicPlayer musicPlayer) {
        this.karaokeSong = karaokeSongBean;
        this.musicPlayer = musicPlayer;
        showKaraokeSong();
    }

    private void showKaraokeSong() {
        try {
            binding.llMusicInfo.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), binding.ivBgPicture, karaokeSong.getPoster());
            binding.tvSongTitle.setText(karaokeSong.getName());
            binding.tvSongAutor.setText(karaokeSong.getSinger());
            // The playing indicator reflects the player's state only at the moment the preview is
            // built.
            binding.ivSong.setVisibility(musicPlayer.getState() == MusicPlayer.State.PLAYING ? View.VISIBLE : View.GONE);
            binding.closeMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    karaokeSong = null;
                    binding.llMusicInfo.setVisibility(View.GONE);
                    // Closing the song also stops playback, so nothing keeps playing once the song
                    // is removed from the post.
                    musicPlayer.stop();
                }
            });
            binding.llMusicInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping toggles playback. A playing song is paused. Otherwise the local .mp3
                    // path is derived from the song's id, name and play URL, and it plays only if
                    // that file exists; if it is missing, the tap does nothing.
                    if (musicPlayer.getState() == MusicPlayer.State.PLAYING) {
                        musicPlayer.pause();
                    } else {
                        String path = AudioDownloader.getLocalFilePath(karaokeSong.getId(), karaokeSong.getName(), karaokeSong.getPlayUrl(), ".mp3");
                        if (FileUtils.isFileExists(path)) {
                            musicPlayer.play(binding.ivPlayStaus, null, path, null);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as showImages: the adapter is built once, and later selections go through setNewInstance.
     */
    private void showSubjects(List<GroupSubjectBean> pickedSubject) {
        if (subjectAdapter == null) {
            subjectAdapter = new PublishSubjectAdapter(pickedSubject);
            binding.rvSubject.setHasFixedSize(true);
            binding.rvSubject.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
            binding.rvSubject.setAdapter(subjectAdapter);
        } else {
            subjectAdapter.setNewInstance(pickedSubject);
        }
    }

    public void setSubjects(List<GroupSubjectBean> subjects) {
        this.subjects = subjects;
        showSubjects(subjects);
    }

    public void setVideo(LocalMedia localMedia) {
        video = localMedia;
        showVideoPreview();
    }

    /**
     * A single frame from the video becomes the preview background, and tapping it opens the
     * picker's previewer on that one video.
     */
    private void showVideoPreview() {
        try {
            binding.layoutVideo.setVisibility(View.VISIBLE);
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            Bitmap bitmap;
            try {
                media.setDataSource(video.getRealPath());
                // getFrameAtTime() with no arguments returns a representative frame chosen by the
                // platform.
                bitmap = media.getFrameAtTime();
            } finally {
                // The release call is in finally, so the native retriever is freed even when
                // setDataSource throws; the outer catch then skips setting the bitmap and the
                // listeners.
                media.release();
            }
            binding.ivVideoBg.setImageBitmap(bitmap);
            binding.ivVideoDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    video = null;
                    binding.layoutVideo.setVisibility(View.GONE);
                }
            });
            binding.ivVideoBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<LocalMedia> videos = new ArrayList<>();
                    // The previewer takes a list, so the single video is wrapped and opened at
                    // index 0.
                    videos.add(video);
                    PictureLauncher.previewImages(hostActivity, 0, videos);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent neither branch runs, so address and work keep their previous
        // values.
        if (data == null) {
            return;
        }
        if (requestCode == 9001) {
            // showAddress runs only when a non-null address arrives in the extra.
            address = data.getParcelableExtra("result_address");
            if (address != null) {
                showAddress();
            }
        } else if (requestCode == WORK_REQUEST_CODE) {
            String work = data.getStringExtra("work");
            if (work != null) {
                // A missing extra keeps the previous work. Otherwise the string is converted with
                // JSON.parseObject.
                this.work = JSON.parseObject(work, Work.class);
            }
        }
    }

    /**
     * Swaps the prompt row for the filled row and shows the chosen address's detail text.
     */
    private void showAddress() {
        binding.layoutYouLocation.setVisibility(View.GONE);
        binding.layoutLocation.setVisibility(View.VISIBLE);
        binding.tvLocationStr.setText(address.getDetailAddress());
    }
}
