/*
 * Single-choice list of musician roles whose layout is chosen by the caller. The selected role's
 * TextView is marked selected and, in display mode 0, drawn bold. The selection is matched by role
 * id. A tap on another role updates it, notifies the listener and rebinds the old and new rows.
 */
package com.nornedex.app.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.MusicianRoleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeMusicianRoleAdapter extends BaseQuickAdapter<MusicianRoleBean, BaseViewHolder> {

    private MusicianRoleBean selectedRole;
    private OnRoleSelectedListener listener;
    /**
     * Only mode 0 changes the typeface; any other value leaves the layout's typeface and shows the
     * selection by selected state alone.
     */
    private int displayMode = 0;

    public HomeMusicianRoleAdapter(int layoutId, @Nullable List<MusicianRoleBean> data, int displayMode) {
        super(layoutId, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MusicianRoleBean item) {
        if (item == null) {
            return;
        }

        TextView tvRole = helper.getView(R.id.tv_role);
        tvRole.setText(item.getName());

        // Both branches set the selected state and typeface explicitly, because a recycled row
        // would otherwise keep the look from its previous binding.
        if (selectedRole != null && selectedRole.getId() == item.getId()) {
            tvRole.setSelected(true);
            if (displayMode == 0) {
                tvRole.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        } else {
            tvRole.setSelected(false);
            if (displayMode == 0) {
                tvRole.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        tvRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the role that is already selected does nothing. Positions are read
                // before the field changes so the previously selected row can be redrawn.
                if (selectedRole == null || selectedRole.getId() != item.getId()) {
                    int prePosition = getItemPosition(selectedRole);
                    int position = getItemPosition(item);
                    selectedRole = item;
                    if (listener != null) {
                        listener.onSelected(item);
                    }
                    notifyItemChanged(prePosition);
                    notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Inserts a new entry with id 0 and the literal name at index 0 of the caller's own list and
     * selects it. The adapter data is then replaced with that list, so the entry binds as
     * selected, and the listener is told. A null list is ignored.
     */
    public void prependAllOption(List<MusicianRoleBean> data) {
        if (data == null) {
            return;
        }
        MusicianRoleBean musicianRoleBean = new MusicianRoleBean();
        musicianRoleBean.setId(0);
        musicianRoleBean.setName("全部");
        data.add(0, musicianRoleBean);
        selectedRole = musicianRoleBean;
        replaceData(data);
        if (listener != null) {
            listener.onSelected(selectedRole);
        }
    }

    public void setOnRoleSelectedListener(OnRoleSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnRoleSelectedListener {
        void onSelected(MusicianRoleBean itemData);
    }
}
