/*
 * Shows works from getPlazaList in a two-column staggered grid, with a search header at the top of
 * the list. CommonListFragment drives loading through createCall, createAdapter and
 * createLayoutManager. A touch listener on the recycler blocks the parent from intercepting on
 * touch-down. On move, the parent is allowed to intercept again if the finger has moved less than
 * 5 px vertically from where it went down.
 */
package com.nornedex.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.ViewSearchHeaderBinding;
import com.nornedex.app.ui.adapter.WorkAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.ui.main.SearchActivity;
import com.nornedex.app.ui.zxing.QRCodeZxingScanActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

/**
 * A two-column staggered grid of Work from plazaList.
 */
public class PlazaFragment extends CommonListFragment<Work> {
    /**
     * Y coordinate of the last ACTION_DOWN in pixels, compared against later moves.
     */
    private int move_y;

    @Override
    protected void initViews() {
        super.initViews();
        binding.mRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        move_y = (int) event.getY();
                        binding.mRecycler.getParent().requestDisallowInterceptTouchEvent(true);
                        Log.e("motion_event_plaza", "down   x==y  0" + " ==== " + move_y);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int currentY = (int) event.getY();
                        int currentx = (int) event.getX();
                        Log.e("motion_event_plaza", "move   x==y  " + currentx + " ==== " + currentY);
                        // For example, a down at y=200 and a move to y=204 (difference 4) lets the
                        // parent intercept, while y=205 (difference 5) keeps it blocked.
                        if (Math.abs(currentY - move_y) >= 5) {
                            binding.mRecycler.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            binding.mRecycler.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Work> list) {
        // The boolean passed to WorkAdapter is true here; its meaning lives in WorkAdapter.
        WorkAdapter adapter = new WorkAdapter(getActivity(), true, list);
        // This local binding shadows the fragment's binding field and only builds the search
        // header.
        ViewSearchHeaderBinding binding = ViewSearchHeaderBinding.inflate(getLayoutInflater());
        binding.search.setVisibility(View.VISIBLE);
        binding.search.setText("古风创作随您听");
        binding.searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header opens search with type 1 and the same text the header shows.
                SearchActivity.runWith(getActivity(),1,"古风创作随您听");
            }
        });
        adapter.addHeaderView(binding.getRoot());
        return adapter;
    }

    @Override
    public Call<ListModel<Work>> createCall() {
        return apiService.getPlazaList(getParams());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    public static PlazaFragment newInstance(){
        PlazaFragment fragment=new PlazaFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
}
