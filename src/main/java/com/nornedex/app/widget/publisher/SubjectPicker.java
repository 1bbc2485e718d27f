/*
 * Holds the state of a subject picker: the chosen subjects (at most 5), a recommended list fetched
 * once at construction, and the popup built by show. PopupViewBinder reads and writes these
 * package fields when the popup appears, and its listeners call back into setupTagFlow,
 * searchSubjects and createSubject. A search fetches the first page of 10 matches. When no result
 * matches the keyword exactly, the keyword is kept so the create row can post it to the server and
 * add it to the selection on success. Network results arrive through RequestCallBack and update
 * whichever adapter and views were passed in.
 */
package com.nornedex.app.widget.publisher;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.bean.GroupSubjectCreateBean;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.ui.adapter.PublishSubjectAdapter;
import com.nornedex.app.widget.flowlayout.FlowLayout;
import com.nornedex.app.widget.flowlayout.TagAdapter;
import com.nornedex.app.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectPicker {
    /**
     * Shared with the tag adapter and handed to the select callback; callers check the 5-item
     * limit before adding.
     */
    List<GroupSubjectBean> selectedSubjects = new ArrayList<>();
    /**
     * Created on the first setupTagFlow call and kept for later popups.
     */
    TagAdapter<GroupSubjectBean> tagAdapter;
    PublishSubjectAdapter adapter;

    /**
     * 推荐的话题
     */
    List<GroupSubjectBean> recommendedSubjects;

    /**
     * Replaced each time show runs; the listeners dismiss through this field.
     */
    DropDownPopup popup;

    /**
     * Starts the recommended-subject request at once, so it may finish before the popup is first
     * shown.
     */
    public SubjectPicker() {
        loadRecommendedSubjects();
    }

    final void setupTagFlow(TagFlowLayout tagFlowLayout, TextView size, String selectedSubjects) {
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter<GroupSubjectBean>(SubjectPicker.this.selectedSubjects) {
                // Removes the subject by equals, rewrites the counter and redraws the chips from
                // the shared list.
                private void del(GroupSubjectBean subject, TextView size, String selectedSubjects, View v) {
                    SubjectPicker.this.selectedSubjects.remove(subject);
                    size.setText(String.format("%s%s/5", selectedSubjects, SubjectPicker.this.selectedSubjects.size()));
                    tagAdapter.notifyDataChanged();
                }

                @Override
                public View getView(FlowLayout flowLayout, int position, GroupSubjectBean subjectBean) {
                    // Inflates into the captured tagFlowLayout with attachToRoot false, so the
                    // flow layout adds the view itself.
                    View view = LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.item_subject, tagFlowLayout, false);
                    TextView subjectName = view.findViewById(R.id.tv_subject_name);
                    subjectName.setText(subjectBean.getSubjectTitle());
                    ImageView delete = view.findViewById(R.id.iv_subject_delete);
                    delete.setOnClickListener(v -> {
                        del(subjectBean, size, selectedSubjects, v);
                    });
                    return view;
                }
            };
        }
        tagFlowLayout.setAdapter(tagAdapter);
    }

    /**
     * 列表中是否包含这个title，
     * 注：没有考虑大小写问题
     */
    private boolean containsTitle(List<GroupSubjectBean> list, String title) {
        if (list != null) {
            for (GroupSubjectBean subjectBean : list
            ) {
                // Exact, case-sensitive comparison: "Cat" does not match "cat".
                if (TextUtils.equals(title, subjectBean.getSubjectTitle())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 搜索的关键字
     */
    private String searchKeyword = "";

    /**
     * 创建话题
     */
    final void createSubject(TextView size, String selectedSubjects, LinearLayout createSubjectLayout) {
        //如果已经达到了最大值，不继续创建
        if (this.selectedSubjects.size() == 5) {
            return;
        }
        // isSelected returns true for an empty keyword, so nothing is created before a search has
        // stored a keyword, nor for a title already chosen.
        if (!isSelected(searchKeyword)) {
            GroupSubjectBean subject = new GroupSubjectBean();
            subject.setSubjectTitle(searchKeyword);
            subject.setUserId(UserSession.getUserId());
            GroupSubjectCreateBean subjectCreateBean = new GroupSubjectCreateBean();
            subjectCreateBean.setSubjectTitle(searchKeyword);
            // Both beans carry the keyword. Only the create bean is sent; the local bean, with the
            // current user id, is what gets added on success.
            ApiManager.getObject(DefaultApiService.instance.subjectCreate(subjectCreateBean), new RequestCallBack<BaseModel>() {
                @Override
                public void onStart() {

                }

                @Override
                public void success(BaseModel data) {
                    // Checked again because the selection may have changed while the request was
                    // in flight; the create row is hidden either way.
                    if (!isSelected(searchKeyword)) {
                        SubjectPicker.this.selectedSubjects.add(subject);
                        size.setText(String.format("%s%s/5", selectedSubjects, SubjectPicker.this.selectedSubjects.size()));
                        if (tagAdapter != null) {
                            tagAdapter.notifyDataChanged();
                        }
                    }
                    createSubjectLayout.setVisibility(View.GONE);
                }

                @Override
                public void error(String error) {


                }

                @Override
                public void onComplete() {
                }
            });
        }
    }


    private void loadRecommendedSubjects() {
        Map<String, String> maps = new HashMap<>();
        // First page of 10 subjects, with no keyword.
        maps.put("current", "1");
        maps.put("pageSize", "10");
        ApiManager.getList(DefaultApiService.instance.getSubjectList(maps), new RequestCallBack<ListModel<GroupSubjectBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void success(ListModel<GroupSubjectBean> data) {
                // An empty or missing list leaves recommendedSubjects null, which PopupViewBinder
                // checks before using it.
                if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                    return;
                }
                //加载推荐话题
                recommendedSubjects = data.getData().getList();
                // Covers a popup that was shown before this response arrived.
                if (adapter != null) {
                    adapter.setList(recommendedSubjects);
                }
            }

            @Override
            public void error(String error) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 通过话题关键字搜索
     */
    final void searchSubjects(String keywords, PublishSubjectAdapter adapter, TextView hotSubject, TextView recommendSubject, LinearLayout createSubjectLayout, TextView tvCreateSubjectName) {
        Map<String, String> maps = new HashMap<>();
        maps.put("keywords", keywords);
        maps.put("current", "1");
        maps.put("pageSize", "10");
        ApiManager.getList(DefaultApiService.instance.getSubjectList(maps), new RequestCallBack<ListModel<GroupSubjectBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void success(ListModel<GroupSubjectBean> data) {
                // No results: remember the keyword, show the create row with it, hide both
                // headings and clear the list.
                if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                    //没有搜索到相关话题,记录下搜索的关键词
                    searchKeyword = keywords;
                    tvCreateSubjectName.setText(searchKeyword);
                    createSubjectLayout.setVisibility(View.VISIBLE);
                    recommendSubject.setVisibility(View.GONE);
                    hotSubject.setVisibility(View.GONE);
                    adapter.setList(new ArrayList<>());
                } else {
                    //搜索到话题
                    if (!containsTitle(data.getData().getList(), keywords)) {
                        //搜索结果列表中不包含搜索的关键字
                        searchKeyword = keywords;
                        tvCreateSubjectName.setText(searchKeyword);
                        createSubjectLayout.setVisibility(View.VISIBLE);
                    } else {
                        createSubjectLayout.setVisibility(View.GONE);
                    }
                    recommendSubject.setVisibility(View.VISIBLE);
                    hotSubject.setVisibility(View.GONE);
                    adapter.setList(data.getData().getList());
                }
            }

            @Override
            public void error(String error) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * An empty or null title counts as selected so that callers skip it; otherwise titles are
     * compared exactly against the current selection.
     */
    private boolean isSelected(String title) {
        if (TextUtils.isEmpty(title)) {
            return true;
        }
        for (GroupSubjectBean subject : selectedSubjects) {
            if (TextUtils.equals(subject.getSubjectTitle(), title)) {
                return true;
            }
        }
        return false;
    }

    public interface SubjectSelectCallback {
        void onSelected(List<GroupSubjectBean> list);
    }

    public void show(Activity activity,
                     List<GroupSubjectBean> list,
                     SubjectSelectCallback callback) {
        // With a null activity nothing is built and popup keeps its earlier value.
        if (activity == null) {
            return;
        }
        // PopupViewBinder runs when the popup shows; setGravity is given an animation style
        // resource here.
        popup = new DropDownPopup.PopupBuilder(activity)
                .setContentResId(R.layout.popup_select_subject)
                .setDimAmount(0.5f)
                .setOutsideTouchable(true)
                .setGravity(R.style.Animation_subject)
                .setFocusable(false)
                .setOnShowListener(new PopupViewBinder(this, activity, callback, list))
                .setOffset(-1, -1)
                .create();
        // Anchored to the bottom of the activity's decor view with no offset.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
