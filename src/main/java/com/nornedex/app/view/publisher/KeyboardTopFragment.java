/*
 * Fragment for the strip above the publish keyboard. It shows the chosen subjects and images in
 * two horizontal lists, a location row, a song card, a sung-audio view and a video preview. The
 * host fills each part through the add methods and reads the subjects back with getSubject.
 * Picking a location checks location permissions, launches PoiKeywordSearchActivity with request
 * code 9001, and reads the JSON result in onActivityResult. Emptying the image list by a click or
 * deleting the song posts a PublishEvent on the default EventBus.
 */
package com.nornedex.app.view.publisher;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.nornedex.app.R;
import com.nornedex.app.bean.PoiAddressBean;
import com.nornedex.app.bean.SubjectBean;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.databinding.FragmentKeyboardTopBinding;
import com.nornedex.app.event.PublishEvent;
import com.nornedex.app.ui.adapter.AlbumAddImgAdapter;
import com.nornedex.app.ui.adapter.AlbumSubjectAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.location.PoiKeywordSearchActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.PermissionUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class KeyboardTopFragment extends BaseFragment<FragmentKeyboardTopBinding> {


    private PoiAddressBean addressBean;
    private AlbumSubjectAdapter albumSubjectAdapter;
    private AlbumAddImgAdapter albumAddImgAdapter;

    public static KeyboardTopFragment newInstance(){
        return new KeyboardTopFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Both lists scroll sideways and start empty; the add methods later swap in their data.
        binding.rvSubject.setHasFixedSize(true);
        binding.rvSubject.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        albumSubjectAdapter = new AlbumSubjectAdapter(new ArrayList<>());
        // The adapter calls this after an item click, so the add button reappears only once the
        // last subject is gone.
        albumSubjectAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(albumSubjectAdapter.getItemCount() == 0){
                    binding.add.setVisibility(View.VISIBLE);
                }else {
                    binding.add.setVisibility(View.GONE);
                }
            }
        });
        binding.rvSubject.setAdapter(albumSubjectAdapter);

        binding.rvImg.setHasFixedSize(true);
        binding.rvImg.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ArrayList<String> list = new ArrayList<>();
        albumAddImgAdapter = new AlbumAddImgAdapter(list, getActivity());
        albumAddImgAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A PublishEvent is posted only when the click left no images; a click that leaves
                // some does nothing here.
                if(albumAddImgAdapter.getItemCount() == 0){
                    EventBus.getDefault().post(new PublishEvent());
                }

            }
        });
        binding.rvImg.setAdapter(albumAddImgAdapter);

        binding.positionBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coarse and fine location must be held before the picker opens.
                String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
                    Intent intent = new Intent(getActivity(), PoiKeywordSearchActivity.class);
                    // Request code 9001 must match the check in onActivityResult, or the picked
                    // address is ignored.
                    startActivityForResult(intent,9001);
                } else {
                    // Asks for the permissions at runtime; the cast requires the host activity to
                    // be an AppCompatActivity.
                    PermissionUtils.requestPermission((AppCompatActivity) getActivity(), permissions, new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Throwable {
                            if (granted) {
                                Intent intent = new Intent(getActivity(), PoiKeywordSearchActivity.class);
                                startActivityForResult(intent,9001);
                            } else {
                                // On denial the picker is not opened and a location dialog is
                                // shown instead.
                                PermissionUtils.showDialogLocationFalse((AppCompatActivity) getActivity());
                            }
                        }
                    });
                }
            }
        });
        binding.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the song card, then posts a PublishEvent.
                binding.song.setVisibility(View.GONE);
                EventBus.getDefault().post(new PublishEvent());
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker closed without returning an Intent leaves the current address unchanged.
        if (data == null) {
            return;
        }

        if (requestCode == 9001) {

            // The address comes back as JSON under the "data" key. It is parsed into addressBean,
            // and its detail address is shown in the position row.
            String addressJson = data.getStringExtra("data");
            if(addressJson != null){
                addressBean = JSON.parseObject(addressJson, PoiAddressBean.class);
                Log.d("xek ben",addressJson);
                binding.position.setText(addressBean.getDetailAddress());
            }

        }


    }

    /**
     * A null list is ignored. Otherwise the adapter's data is replaced, and the add button tracks
     * emptiness: two subjects hide it, an empty list shows it.
     */
    public void addSubjectList(List<SubjectBean> subjectList){
        if(subjectList == null){
            return;
        }
        albumSubjectAdapter.setNewInstance(subjectList);

        if(albumSubjectAdapter.getItemCount() > 0){
            binding.add.setVisibility(View.GONE);
        }else {
            binding.add.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the whole image list; a null list keeps the current images.
     */
    public void addImg(List<String> pictures){
        if(pictures == null){
            return;
        }
        albumAddImgAdapter.setNewInstance(pictures);
    }

    /**
     * A null or empty path leaves the audio view as it was rather than hiding it.
     */
    public void addSingAudio(String audioPath){
        if(!TextUtils.isEmpty(audioPath)) {
            binding.singAudio.setVisibility(View.VISIBLE);
            binding.singAudio.setData(audioPath);
        }
    }

    public void addSong(WorkItem workItem){
        if(workItem == null){
            return;
        }
        binding.song.setVisibility(View.VISIBLE);
        // The cover URL is resized to a long edge of 300, and default_cover shows until it loads.
        ImageLoader.loadImageWithPlaceholder(
                getActivity(),
                binding
                        .songImg,
                ImageUtils.resizeLongEdgeUrl(
                        workItem.getCoverImage(),
                        300),
                R.drawable
                        .default_cover);
        binding
                .songName
                .setText(workItem.getName()
                );
    }

    public List<SubjectBean> getSubject(){
        // The adapter is created in initViews, so calls made before that return null.
        if(albumSubjectAdapter == null){
            return null;
        }
        return albumSubjectAdapter.getData();
    }

    public void addVideo(String videoPath){
        // An empty path hides the preview; otherwise Glide loads the image at the path into
        // imgVideo.
        if(!TextUtils.isEmpty(videoPath)){
            binding.rlAddVideo.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(videoPath).into(binding.imgVideo);
        }else {
            binding.rlAddVideo.setVisibility(View.GONE);
        }
    }

    @Override
    protected FragmentKeyboardTopBinding createBinding(ViewGroup viewGroup) {
        // Inflates from the fragment's own layout inflater without attaching to a parent.
        return FragmentKeyboardTopBinding.inflate(getLayoutInflater());
    }
}
