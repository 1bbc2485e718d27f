/*
 * Fetches the style list once through apiService.getStyle, shows it with a StyleAdapter, and
 * records the ids selected at each list position in styleMaps. After each selection change it
 * sends the converted ids to the host, but only when that host is SsNewActivity. The pending
 * request is kept in call so onDestroy can cancel it.
 */
package com.nornedex.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.StyleHolder;
import com.nornedex.app.databinding.FragmentYourLoveChooseBinding;
import com.nornedex.app.ui.adapter.StyleAdapter;
import com.nornedex.app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class YourLoveChooseFragment extends BaseFragment<FragmentYourLoveChooseBinding>
        implements StyleAdapter.OnStyleSelectListener {

    /**
     * Captured in initViews and used only for the instanceof check that decides whether selections
     * reach SsNewActivity.
     */
    private Context context;
    private List<StyleHolder> styles = new ArrayList<>();
    private StyleAdapter styleAdapter;
    // <position, select ids>
    private HashMap<Integer, List<Integer>> styleMaps = new HashMap<>();

    public static YourLoveChooseFragment newInstance() {
        YourLoveChooseFragment f = new YourLoveChooseFragment();
        // An empty Bundle is attached so getArguments returns a non-null bundle even though
        // nothing is stored in it.
        f.setArguments(new Bundle());
        return f;
    }

    @Override
    protected FragmentYourLoveChooseBinding createBinding(ViewGroup container) {
        return FragmentYourLoveChooseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        context = getActivity();
    }

    private Call<ArrayModel<StyleHolder>> call;
    @Override
    protected void initData2() {
        super.initData2();
        // The Call is stored in the field as it is passed in, so onDestroy can cancel a request
        // that has not yet finished.
        ApiManager.getList(call = apiService.getStyle(), new NormalRequestCallBack<ArrayModel<StyleHolder>>(getActivity()) {
            @Override
            public void success(ArrayModel<StyleHolder> result) {
                // Drops the response when it has no data or when the view binding is gone, which
                // avoids touching views after they have been torn down.
                if (result == null || result.getData() == null || binding == null || binding.styleList == null) return;

                styles = result.getData();

                // styleMaps is passed in so the adapter and this fragment work on the same
                // selection map; a new adapter replaces any earlier one.
                styleAdapter = new StyleAdapter(getActivity(), styles, styleMaps, YourLoveChooseFragment.this);
                styleAdapter.setLayoutRes(R.layout.item_style_login);
                binding.styleList.setAdapter(styleAdapter);
            }
        });
    }


    @Override
    public void onSelectChanged(int position, List<Integer> selectIds) {
        // put replaces the previous ids for that position, so each position holds only its latest
        // selection.
        styleMaps.put(position, selectIds);
        if(context instanceof SsNewActivity){
            ((SsNewActivity)context).setStyles(StyleHolder.positionToIds(styleMaps, styles));
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a request still in flight from reaching its callback after the fragment
        // is gone; clearing the field keeps a second onDestroy from cancelling it again.
        if(call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }
}
