/*
 * Handles the server's reply to an unlink request for the account type held by its
 * UnbindClickListener, updating the outer screen's badge and bind list.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.view.View;

import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.util.ToastUtil;

class UnbindCallBack extends LoadingRequestCallBack<BaseModel> {

    final UnbindClickListener clickListener;

    UnbindCallBack(UnbindClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void success(BaseModel baseModel) {
        // Only a message exactly equal to the success text counts. Then the badge for that type is
        // hidden and the first matching entry is removed from binds, so hasBindType turns false
        // and the next tap links again.
        if (baseModel.getMessage().equals("成功")) {
            if(clickListener.type == 2) {
                clickListener.outer.binding.wxBindText.setVisibility(View.GONE);
                if (clickListener.outer.binds != null) {
                    for (int i = 0; i<clickListener.outer.binds.size(); i++) {
                        if (clickListener.outer.binds.get(i).getType() == clickListener.type) {
                            clickListener.outer.binds.remove(i);
                            break;
                        }
                    }
                }
            } else if(clickListener.type == 3) {
                clickListener.outer.binding.qqBindText.setVisibility(View.GONE);
                if (clickListener.outer.binds != null) {
                    for (int i = 0; i<clickListener.outer.binds.size(); i++) {
                        if (clickListener.outer.binds.get(i).getType() == clickListener.type) {
                            clickListener.outer.binds.remove(i);
                            break;
                        }
                    }
                }
            } else if(clickListener.type == 5) {
                clickListener.outer.binding.alipayBindText.setVisibility(View.GONE);
                if (clickListener.outer.binds != null) {
                    for (int i = 0; i<clickListener.outer.binds.size(); i++) {
                        if (clickListener.outer.binds.get(i).getType() == clickListener.type) {
                            clickListener.outer.binds.remove(i);
                            break;
                        }
                    }
                }
            }
        }
        // The server message is shown in every case, whether or not the unlink succeeded.
        ToastUtil.showToastOnMain(baseModel.getMessage());
    }
}
