/*
 * Click handler for a row's delete button that posts a delete request for one feed item. It keeps
 * the adapter and the item so DeleteCallback can reach both when the request succeeds.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.bean.GroupDynamicBean;

class DeleteClickListener implements View.OnClickListener {
    public DeleteClickListener(GroupDynamicAdapter adapter, GroupDynamicBean dynamic) {
        this.adapter = adapter;
        this.dynamic = dynamic;
    }

    final GroupDynamicAdapter adapter;

    final GroupDynamicBean dynamic;

    @Override
    public void onClick(View v) {
        ApiManager.post(DefaultApiService.instance.groupFeedDelete(dynamic), new DeleteCallback(this, adapter.context));
    }
}
