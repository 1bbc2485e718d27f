/*
 * Shows one topic's page: a header with a blurred image, title, description and three counters,
 * followed by a list of related albums. The topic id comes from the "subjectId" extra that start
 * puts in the intent. initData sends two independent requests, one for the topic detail and one
 * for the first 50 albums, and each callback fills only its own part of the binding. Both calls
 * are kept in fields so that onDestroy can cancel them. Each callback also returns early when
 * binding is null.
 */
package com.nornedex.app.ui.group;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.GroupAlbum;
import com.nornedex.app.bean.SubjectBean;
import com.nornedex.app.bean.SubjectCounter;
import com.nornedex.app.databinding.ActivitySubjectPlazaBinding;
import com.nornedex.app.ui.adapter.SubjectRelativeAlbumAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SubjectPlazaActivity extends BaseActivity<ActivitySubjectPlazaBinding> {
    private int subjectId;
    /**
     * Query parameters for the detail request; put overwrites the same key, so running initData
     * again does not add duplicate entries.
     */
    private Map<String, String> subjectDetailMap = new HashMap<>();

    /**
     * Kept only so onDestroy can cancel the request.
     */
    private Call<ObjectModel<SubjectBean>> subjectDetailCall;

    private Map<String, String> subjectAlbumMap = new HashMap<>();
    private Call<ListModel<GroupAlbum>> subjectAlbumCall;

    @Override
    protected ActivitySubjectPlazaBinding createBinding() {
        return ActivitySubjectPlazaBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, and that 0 is still sent as the id in both requests.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        super.initViews();
        binding.ivBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Converts the int to a string parameter, for example 42 becomes "42".
        subjectDetailMap.put("id", "" + subjectId);
        ApiManager.getObject(subjectDetailCall = apiService.getSubjectDetail(subjectDetailMap), new NormalRequestCallBack<ObjectModel<SubjectBean>>(this) {
            @Override
            public void success(ObjectModel<SubjectBean> subjectBeanObjectModel) {
                if (binding == null) return;
                // A missing body or missing data counts as a topic that does not exist: it shows a
                // toast and closes the page.
                if (subjectBeanObjectModel == null || subjectBeanObjectModel.getData() == null) {
                    ToastUtils.show("话题不存在");
                    finish();
                    return;
                }

                //数据
                SubjectBean data = subjectBeanObjectModel.getData();
                String subjectImage = data.getSubjectImage();
                // A null or empty image falls back to a fixed default image, so the header always
                // gets something to load.
                if (TextUtils.isEmpty(subjectImage)) {
                    subjectImage = "http://media.example/subject/2021/10/41/1634031875104.png";
                }
                // The gray color resource and the value 10 are passed through unchanged to
                // ImageUtils.loadBlurredImage, which draws into the header background.
                ImageUtils.loadBlurredImage(SubjectPlazaActivity.this, subjectImage, getResources().getColor(R.color.gray), binding.ivHeadBg, 10);
                // Prefixes the title with '#', for example "Travel" becomes "#Travel".
                binding.tvSubjectTitle.setText(String.format("#%s", data.getSubjectTitle()));
                binding.tvSubjectDesc.setText(data.getSubjectDesc());

                SubjectCounter commentCounter = data.getCommentCounter();
                // Each counter shows its getGroupAlbum value only when the counter exists and the
                // value is positive. Otherwise it shows "--", so 5 shows "5" while 0 shows "--",
                // not "0". The like and content counters below follow the same rule.
                if (commentCounter != null && commentCounter.getGroupAlbum() > 0) {
                    binding.tvCommentCount.setText(String.valueOf(commentCounter.getGroupAlbum()));
                } else {
                    binding.tvCommentCount.setText("--");
                }

                SubjectCounter likeCounter = data.getLikeCounter();
                if (likeCounter != null && likeCounter.getGroupAlbum() > 0) {
                    binding.tvLikeCount.setText(String.valueOf(likeCounter.getGroupAlbum()));
                } else {
                    binding.tvLikeCount.setText("--");
                }

                SubjectCounter subjectCounter = data.getContentCounter();
                if (subjectCounter != null && subjectCounter.getGroupAlbum() > 0) {
                    binding.tvContentCount.setText(String.valueOf(subjectCounter.getGroupAlbum()));
                } else {
                    binding.tvContentCount.setText("--");
                }

            }
        });

        subjectAlbumMap.put("subjectId", "" + subjectId);
        // Always requests page 1 with 50 items; no later page is requested anywhere here.
        subjectAlbumMap.put("current", "1");
        subjectAlbumMap.put("pageSize", "50");

        ApiManager.getList(subjectAlbumCall = apiService.getSubjectAlbums(subjectAlbumMap), new NormalRequestCallBack<ListModel<GroupAlbum>>(this) {
            @Override
            public void success(ListModel<GroupAlbum> groupAlbumListModel) {
                if (binding == null) return;
                // A null list leaves the recycler without an adapter, while an empty list still
                // gets one that has no rows.
                if (groupAlbumListModel == null || groupAlbumListModel.getData() == null || groupAlbumListModel.getData().getList() == null)
                    return;

                // The layout manager and adapter are created on each successful response,
                // replacing any earlier ones.
                binding.recyclerContent.setLayoutManager(new LinearLayoutManager(SubjectPlazaActivity.this));
                binding.recyclerContent.setAdapter(new SubjectRelativeAlbumAdapter(SubjectPlazaActivity.this, groupAlbumListModel.getData().getList()));

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Both pending calls are cancelled before super.onDestroy, and the fields are cleared so
        // they no longer hold the requests.
        if (subjectDetailCall != null) {
            subjectDetailCall.cancel();
            subjectDetailCall = null;
        }

        if (subjectAlbumCall != null) {
            subjectAlbumCall.cancel();
            subjectAlbumCall = null;
        }
        super.onDestroy();
    }

    /**
     * Entry point for this page; the "subjectId" key must match the one read in initViews.
     */
    public static void start(Context context, int subjectId) {
        Intent intent = new Intent(context, SubjectPlazaActivity.class);
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

}
