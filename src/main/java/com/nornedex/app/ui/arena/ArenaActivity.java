/*
 * Shows a two-column grid of arena entries filled with four placeholder strings. Tapping any entry
 * opens ArenaBannerListActivity, and the title bar's action code 2 closes the screen. Other code
 * opens it through the static from method.
 */
package com.nornedex.app.ui.arena;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nornedex.app.databinding.ActivityArenaBinding;
import com.nornedex.app.ui.adapter.arenaAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ArenaActivity extends BaseActivity<ActivityArenaBinding> {

    arenaAdapter arenaAdapter;

    @Override
    protected ActivityArenaBinding createBinding() {
        return ActivityArenaBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 2 is handled; any other title bar action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        arenaAdapter = new arenaAdapter(getActivity());
        arenaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is not used, so every entry opens the same banner list screen.
                ArenaBannerListActivity.from(getActivity());
            }
        });
        binding.arenaList.setAdapter(arenaAdapter);
        // Declares that item changes do not resize the RecyclerView itself, which lets it skip a
        // full relayout when the adapter updates.
        binding.arenaList.setHasFixedSize(true);
        binding.arenaList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Four placeholder entries; replaceData swaps the adapter's contents for them, giving two
        // rows in the two-column grid.
        List<String> placeholders = new ArrayList<String>();
        placeholders.add("1");
        placeholders.add("2");
        placeholders.add("3");
        placeholders.add("4");
        arenaAdapter.replaceData(placeholders);
    }

    /**
     * Starts this screen from any Context without passing extras.
     */
    public static void from(Context context) {
        Intent intent = new Intent(context, ArenaActivity.class);
        context.startActivity(intent);

    }

}
