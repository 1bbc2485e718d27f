/*
 * Abstract base for the app's list adapters that adds music playback and click-listener factories,
 * on top of BaseQuickAdapter's binding. Each factory returns a View.OnClickListener that builds
 * its request only when the view is tapped. It sends the request through ApiManager using the
 * shared apiService. On success it calls the supplied ActionListener.onSuccess, and on error it
 * only shows the server message as a toast. Subclasses attach these listeners inside convert so
 * that rows can like, join, toggle rewards or delete without their own network code.
 */
package com.nornedex.app.ui.adapter;

import android.util.Log;
import android.view.View;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ApiService;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.GroupAddRequest;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import retrofit2.Call;

public abstract class ActionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public ActionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ActionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    //开始播放音乐
    public void play(int position, List<Music> musics, int subjectId) {
        // The subject id is turned into a string by concatenation, so 12 becomes "12".
        PlayerManager.play(position, musics, subjectId + "");
    }

    /**
     * Every factory below sends its request through this one service instance.
     */
    private ApiService apiService = DefaultApiService.instance;

    /**
     * Chooses the like endpoint by type, and the posted Like carries only the target id. Any TYPE
     * value without a case here leaves call null and returns it.
     */
    public Call<ObjectModel<Like>> createCallByType(Like.TYPE type, int objectId) {
        Call<ObjectModel<Like>> call = null;
        Like like = new Like();
        like.setTargetId(objectId);
        switch (type) {
            case WORK:
                call = apiService.likeWorkCreate(like);
                break;
            case TASK:
                call = apiService.likeTaskCreate(like);
                break;
            case REWARD_VOTE:
                call = apiService.rewardLikeCreate(like);
                break;
            case TASK_APPLY:
                call = apiService.likeApplyCreate(like);
                break;
            case COMMENT:
                call = apiService.likeCommentCreate(like);
                break;
        }
        return call;
    }

    public View.OnClickListener onLike(Like.TYPE type, int objectId, ActionListener listener) {
        return v -> {
            // The Call is created anew on each tap, so repeated taps send separate like requests.
            ApiManager.getObject(createCallByType(type, objectId), new RequestCallBack<ObjectModel<Like>>() {
                @Override
                public void success(ObjectModel<Like> result) {

                    Log.i("xek like", "" + result.getData().getId());

                    // Only a successful response reaches the listener; failures stop at the toast
                    // below.
                    listener.onSuccess();

                }

                @Override
                public void error(String message) {

                    ToastUtils.show(message);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onStart() {

                }
            });

        };
    }

    public View.OnClickListener joinGroup(int groupId, ActionListener listener) {
        return v -> {
            GroupAddRequest bean = new GroupAddRequest();
            bean.setId(groupId);
            ApiManager.post(apiService.groupJoin(bean), new RequestCallBack<BaseModel>() {
                @Override
                public void success(BaseModel result) {
                    listener.onSuccess();
                }

                @Override
                public void error(String message) {

                    ToastUtils.show(message);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onStart() {

                }
            });
        };
    }

    /**
     * status 1 takes the reward off and any other value puts it on. The request carries groupId as
     * id and userId as rewardId.
     */
    public View.OnClickListener rewardUpDown(int userId, int groupId, int status, ActionListener listener) {
        return v -> {
            RequestId bean = new RequestId();
            bean.setId(groupId);
            bean.setRewardId(userId);
            Call<CreateModel> call = null;
            if (status == 1) {
                call = apiService.groupRewardTakeOff(bean);
            } else {
                call = apiService.groupRewardPuton(bean);
            }
            ApiManager.post(call, new RequestCallBack<CreateModel>() {
                @Override
                public void success(CreateModel result) {
                    listener.onSuccess();
                }

                @Override
                public void error(String message) {

                    ToastUtils.show(message);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onStart() {

                }
            });
        };
    }

    /**
     * The same RequestId object is posted on every tap of the returned listener.
     */
    public View.OnClickListener deleteGroupAlbum(RequestId requestId, ActionListener listener) {
        return v -> {
            ApiManager.post(apiService.groupAlbumDelete(requestId), new RequestCallBack<CreateModel>() {
                @Override
                public void success(CreateModel result) {
                    listener.onSuccess();
                }

                @Override
                public void error(String message) {

                    ToastUtils.show(message);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onStart() {

                }
            });
        };
    }

    public interface ActionListener {
        void onSuccess();
    }
}
