/*
 * Handles the reply to a feed-item delete request. On success it stops and releases the shared
 * music player if it is playing, then removes the item from the adapter that sent the request.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.player.MusicPlayer;

class DeleteCallback extends LoadingRequestCallBack<BaseModel> {
    final DeleteClickListener listener;

    public DeleteCallback(DeleteClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void success(BaseModel data) {
        //如果当前正在播放，则停止播放
        if(MusicPlayer.getInstance().isPlaying()){
            listener.adapter.releasePlayer();
        }
        listener.adapter.remove(listener.dynamic);
    }
}
