/*
 * Dialog OK handler that sends the unlink request for one account type.
 */
package com.nornedex.app.ui.mine;

import android.view.View;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.bean.BindBean;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

class UnbindClickListener implements OnDialogButtonClickListener {
    final MyMessageActivity outer;

    final int type;

    UnbindClickListener(MyMessageActivity outer, int type) {
        this.outer = outer;
        this.type = type;
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View v) {
        BindBean bindBean = new BindBean();
        bindBean.setType(type);
        // Stored on the activity so onDestroy can cancel it; the reply goes to UnbindCallBack with
        // the activity as context.
        outer.thirdBindCall = DefaultApiService.instance.unThirdBind(bindBean);
        ApiManager.post(outer.thirdBindCall, new UnbindCallBack(this, outer));
        return false;
    }
}
