/*
 * Shows a two-column staggered grid of appreciation categories built locally with fixed sample
 * data. initViews sets up the layout manager, fills the adapter from createData and wires the back
 * icon. No data is loaded from elsewhere, so initData only defers to the base class.
 */
package com.nornedex.app.ui.appreciate;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.bean.AppreciateListBean;
import com.nornedex.app.databinding.ActivityAppreciateListBinding;
import com.nornedex.app.ui.adapter.appreciate.AppreciateListAdapter;
import com.nornedex.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AppreciateListActivity extends BaseActivity<ActivityAppreciateListBinding> {

    /**
     * Created once in initViews and attached to the RecyclerView; the list it holds is the one
     * returned by createData.
     */
    private AppreciateListAdapter appreciateListAdapter;

    @Override
    protected ActivityAppreciateListBinding createBinding() {
        return ActivityAppreciateListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Two vertical spans in a staggered grid, so cells in a column can differ in height
        // instead of being forced into aligned rows.
        binding.recyclerAppreciate.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // A size of 4 yields ids 0 to 3: indices 0, 1 and 2 hit their own cases, and 3 falls to
        // the default case.
        appreciateListAdapter = new AppreciateListAdapter(this, createData(4));
        binding.recyclerAppreciate.setAdapter(appreciateListAdapter);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the Activity's back handling, which by default closes this screen.
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * Builds size beans whose id equals their index, with the content picked by index. Any index
     * of 3 or more falls to the default case, so size 6 would give three identical "专辑" entries
     * with ids 3, 4 and 5. A size of 0 or less returns an empty list.
     */
    private List<AppreciateListBean> createData(int size) {
        List<AppreciateListBean> appreciateListBeans = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            AppreciateListBean appreciateListBean = new AppreciateListBean();
            appreciateListBean.setId(i);
            switch (i) {
                case 0: {
                    appreciateListBean.setName("歌曲");
                    appreciateListBean.setImgRes(R.drawable.default_cover);
                    // Each case gets its own avatar list, with lengths 6, 3, 2 and 4 across the
                    // cases. The joined count is set apart from that list, so for example 1000
                    // here does not follow from the six avatars.
                    List<String> avatars = new ArrayList<>();
                    avatars.add("https://img.example/avatars/sample.png");
                    avatars.add("https://img.example/avatars/sample.png");
                    avatars.add("https://img.example/avatars/sample.png");
                    avatars.add("https://img.example/avatars/sample.png");
                    avatars.add("https://img.example/avatars/sample.png");
                    avatars.add("https://img.example/avatars/sample.png");
                    appreciateListBean.setAvatars(avatars);
                    appreciateListBean.setJoinedCount(1000);
                    break;
                }
                case 1: {
                    appreciateListBean.setName("看图说故事");
                    appreciateListBean.setImgRes(R.drawable.default_cover);
                    List<String> avatars = new ArrayList<>();
                    avatars.add("https://img.example/avatars/sample.png");
                    avatars.add("https://img.example/avatars/sample.png");
                    avatars.add("https://img.example/avatars/sample.png");
                    appreciateListBean.setAvatars(avatars);
                    appreciateListBean.setJoinedCount(300);
                    break;
                }
                case 2: {
                    appreciateListBean.setName("文学");
                    appreciateListBean.setImgRes(R.drawable.default_cover);
                    List<String> avatars = new ArrayList<>();
                    avatars.add("https://img.example/avatars/sample.png");
                    avatars.add("https://img.example/avatars/sample.png");
                    appreciateListBean.setAvatars(avatars);
                    appreciateListBean.setJoinedCount(3430);
                    break;
                }
                default: {
                    appreciateListBean.setName("专辑");
                    appreciateListBean.setImgRes(R.drawable.default_cover);
                    List<String> avatars = new ArrayList<>();
                    avatars.add("https://img.example/avatars/sample.png");
                    avatars.add("https://img.example/avatars/sample.png");
                    avatars.add("https://img.example/avatars/sample.png");
                    avatars.add("https://img.example/avatars/sample.png");
                    appreciateListBean.setAvatars(avatars);
                    appreciateListBean.setJoinedCount(55555);
                    break;
                }
            }
            // Added after the switch, so every index contributes exactly one bean whichever case
            // ran.
            appreciateListBeans.add(appreciateListBean);
        }
        return appreciateListBeans;
    }
}
