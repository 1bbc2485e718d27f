/*
 * Shows roles with a toggle icon and keeps the user's picks in selectedRoles, which callers read
 * through getSelectedRoles. contains and remove decide membership, so they rely on
 * MusicianRoleBean equality.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.MusicianRoleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MusicianRoleChooseAdapter extends BaseQuickAdapter<MusicianRoleBean, BaseViewHolder> {

    /**
     * A live list handed straight to callers, kept in tap order. A role appears in it at most
     * once, because tapping a role that is already there removes it.
     */
    private List<MusicianRoleBean> selectedRoles = new ArrayList<>();

    public MusicianRoleChooseAdapter(@Nullable List<MusicianRoleBean> data) {
        super(R.layout.item_musician_role_choose, data);
    }

    public List<MusicianRoleBean> getSelectedRoles() {
        return selectedRoles;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MusicianRoleBean role) {
        if (role == null) {
            return;
        }
        ImageView ivSelectedRole = helper.getView(R.id.iv_selected_role);
        helper.setText(R.id.tv_role_name, role.getName());
        // Restores the icon from the list on each bind, so a recycled view doesn't keep another
        // row's selection.
        ivSelectedRole.setSelected(selectedRoles.contains(role));
        ivSelectedRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the list and the icon together, in place, without notifying the adapter,
                // so only this row changes.
                if (selectedRoles.contains(role)) {
                    selectedRoles.remove(role);
                    ivSelectedRole.setSelected(false);
                } else {
                    selectedRoles.add(role);
                    ivSelectedRole.setSelected(true);
                }
            }
        });
    }
}
