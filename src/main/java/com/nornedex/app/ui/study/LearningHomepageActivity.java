/*
 * Shows an expandable two-level list in a RecyclerView through NodeTreeAdapter, filled from
 * locally built FirstNode and SecondNode data. A title bar sits above it: action 2 closes the
 * screen and action 4 opens TestActivity. The adapter is created along with the activity and
 * receives its list in initViews, after the layout manager and adapter have been attached.
 */
package com.nornedex.app.ui.study;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.databinding.ActivityLearningHomepageBinding;
import com.nornedex.app.ui.adapter.NodeTreeAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.study.entity.FirstNode;
import com.nornedex.app.ui.study.entity.SecondNode;
import com.nornedex.app.view.publisher.TestActivity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class LearningHomepageActivity extends BaseActivity<ActivityLearningHomepageBinding> {
private NodeTreeAdapter adapter = new  NodeTreeAdapter();
    @Override
    protected ActivityLearningHomepageBinding createBinding() {
        return ActivityLearningHomepageBinding.inflate(getLayoutInflater());
    }
    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2){
                    finish();
                }else if (action == 4){
                    Intent intent = new Intent(getActivity(), TestActivity.class);
                    getActivity().startActivity(intent);

                }
            }
        });
        binding.mRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecycler.setAdapter(adapter);
        adapter.setList(getEntity());
    }
    /**
     * Builds eight FirstNode groups named "First Node 0" to "First Node 7". Each holds six
     * SecondNode children, "Second Node 0" to "Second Node 5", because j runs from 0 to 5
     * inclusive. Only the first group starts expanded, so the list opens showing its children
     * under it and seven collapsed headers below.
     */
    private List<BaseNode> getEntity() {
        List<BaseNode> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {

            List<BaseNode> lv1 = new ArrayList<>();
            for (int j = 0; j <= 5; j++) {
                List<BaseNode> lv2 = new ArrayList<>();

                lv1.add(new SecondNode("Second Node "+j));
            }
            FirstNode firstNode = new FirstNode(lv1, "First Node "+i);
            firstNode.setExpanded(i == 0);
            list.add(firstNode);
        }
        return list;
    }

}
