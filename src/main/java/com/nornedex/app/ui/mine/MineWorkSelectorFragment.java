/*
 * Shows the user's own works in a two-column grid and lets them pick one, returning it to the
 * hosting activity as a JSON result and also through the static PublishChooseConfig listener.
 * newInstance packs the request code, work type and preselected id into arguments. onCreate
 * unpacks them and adds the type to the request params before the base list class runs. A click
 * either chooses at once or, for the reward and task apply request codes, asks first in a dialog.
 * Choosing a non-null work ends the activity.
 */
package com.nornedex.app.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Work;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.common.Constants;
import com.nornedex.app.ui.adapter.WorkSelectorAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.view.publisher.PublishChooseConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.List;

import retrofit2.Call;

public class MineWorkSelectorFragment extends CommonListFragment<Work> {
    private int requestCode = 1024;
    private int selectorId = 1;
    private int type = 0;
    private WorkSelectorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments must have been set, as newInstance does; a fragment created otherwise has null
        // arguments and fails here. The values are read before super.onCreate, so the type filter
        // is already in params when the base class runs.
        requestCode = this.getArguments().getInt("requestCode");
        selectorId = this.getArguments().getInt("selectorId");
        type = this.getArguments().getInt("type");
        params.put("type", type + "");

        super.onCreate(savedInstanceState);

    }

    @Override
    public BaseQuickAdapter createAdapter(List<Work> list) {

        adapter = new WorkSelectorAdapter(getActivity(), selectorId, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // reward submissions ask for confirmation before choosing
                if (requestCode == Constants.REWARD_APPLY_CODE
                || requestCode == Constants.TASK_APPLY_CODE) {
                    // The dialog cannot be cancelled by back or an outside tap. OK dismisses and
                    // then chooses, while Cancel only dismisses, so nothing is returned.
                    MessageDialog.show((AppCompatActivity) getActivity(),"提示",getString(R.string.reward_work_apply_tip),"确定","取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    baseDialog.doDismiss();
                                    chooseWork(position);

                                    return false;
                                }
                            })
                            .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    baseDialog.doDismiss();
                                    return false;
                                }
                            }).setCancelable(false);
                } else {
                    // Any other request code chooses immediately, without confirmation.
                    chooseWork(position);
                }
            }
        });

        return adapter;
    }

    /**
     * The position indexes getItems(), and a null entry there is ignored. The static listener is
     * told before the activity finishes.
     */
    private void chooseWork(int position){
        Work work = getItems().get(position);
        if (work != null) {
            if (PublishChooseConfig.onChooseResultListener != null) {
                PublishChooseConfig.onChooseResultListener.chooseMusic(WorkItem.from(work));
            }
            Intent intent = new Intent();
            // The caller receives the whole Work, serialized by fastjson, under the "work" extra.
            intent.putExtra("work", JSON.toJSONString(work));
            selectorId = work.getId();
            adapter.notifyDataSetChanged();
            // requestCode is passed as the result code, so the caller tells selections apart by
            // the code it gave newInstance.
            getActivity().setResult(requestCode, intent);
            getActivity().finish();
        }
    }


    @Override
    public Call<ListModel<Work>> createCall() {
        // Loads the current page of the user's works through apiService with the fragment's
        // params.
        return apiService.mineWorks(getParams());
    }


    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns in a vertical staggered grid let cards of different heights pack without
        // gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        return staggeredGridLayoutManager;
    }


    /**
     * The three bundle keys must match the ones onCreate reads. The parameter order (requestCode,
     * type, selectorId) differs from the write order, which is harmless because values are keyed.
     */
    public static MineWorkSelectorFragment newInstance(int requestCode, int type, int selectorId) {
        MineWorkSelectorFragment fragment = new MineWorkSelectorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", requestCode);
        bundle.putInt("selectorId", selectorId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

}
