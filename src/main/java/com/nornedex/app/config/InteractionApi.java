/*
 * Wraps the app's interaction requests over one shared ApiService: following users and musicians,
 * joining groups, posting, listing and deleting comments, and creating and removing likes. Integer
 * type codes decide which endpoint each switch calls. Most methods build a request bean, get a
 * Retrofit Call, hand it to ApiManager with an anonymous callback, and return that Call. On
 * success many of them show a toast, notify an optional caller callback and post a SwitchState or
 * CommentItem event on the default EventBus. Likes run as a cycle: bindLikeToggle puts a create or
 * a delete listener on a view and, after each success, rebinds the opposite one.
 */
package com.nornedex.app.config;

import android.content.Context;
import android.view.View;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ApiService;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.bean.GroupAddRequest;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.MusicianBean;
import com.nornedex.app.event.CommentItem;
import com.nornedex.app.event.SwitchState;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.DrawableTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 作品互动相关请求封装：关注、评论、点赞等。
 */
public class InteractionApi {

    /**
     * Target-type codes 101 to 118 select the endpoint in the comment-list, like-create,
     * comment-create and like-delete switches. Not every switch takes every code: 108 and 116 have
     * no like create or delete, 102 and 115 have no comment list, and 102, 113 and 115 have no
     * comment create. An unmatched code gives a null Call or sends nothing.
     */
    public static final int TYPE_WORK = 101;
    public static final int TYPE_COMMENT = 102;
    public static final int TYPE_TASK = 103;
    public static final int TYPE_APPLY = 104;
    public static final int TYPE_FEED = 105;
    public static final int TYPE_BATTLE = 106;
    public static final int TYPE_BATTLE_GROUP = 107;
    public static final int TYPE_BATTLE_CHALLENGE = 108;
    public static final int TYPE_CHORUS = 109;
    public static final int TYPE_COVER = 110;
    public static final int TYPE_ENTERTAINMENT = 111;
    public static final int TYPE_LEARN_WORK = 112;
    public static final int TYPE_SONG = 113;
    public static final int TYPE_ADMIRE = 114;
    public static final int TYPE_ADMIRE_WORK = 115;
    public static final int TYPE_REWARD = 116;
    public static final int TYPE_APPLY_SING = 117;
    public static final int TYPE_DUBBING = 118;

    /**
     * Every request in this class is built from this one ApiService instance.
     */
    private static final ApiService api = DefaultApiService.instance;

    /**
     * Follows targetUserId and returns the same Call that was passed to ApiManager.post. Both
     * outcomes are forwarded to the optional FollowCallback.
     */
    public static Call<ObjectModel<FollowUserBean>> followUser(final int targetUserId, final FollowCallback callback) {
        FollowUserBean param = new FollowUserBean();
        param.setToUserId(targetUserId);
        Call<ObjectModel<FollowUserBean>> call = api.userFollow(param);
        ApiManager.post(call, new NormalRequestCallBack<ObjectModel<FollowUserBean>>() {
            @Override
            public void success(ObjectModel<FollowUserBean> result) {
                ToastUtil.showToastOnMain("关注成功");
                if (callback != null) {
                    callback.onSuccess(targetUserId, result.getData());
                }
                EventBus.getDefault().post(new SwitchState(targetUserId, true));
            }

            @Override
            public void error(String errMsg) {
                // The base error handling runs first; only after it is the caller's onError
                // invoked.
                super.error(errMsg);
                if (callback != null) {
                    callback.onError(errMsg);
                }
            }
        });
        return call;
    }

    /**
     * Unfollows without a caller callback. Failures get only NormalRequestCallBack's default error
     * handling, and success broadcasts SwitchState(id, false).
     */
    public static Call<BaseModel> unfollowUser(final int targetUserId) {
        FollowUserBean param = new FollowUserBean();
        param.setToUserId(targetUserId);
        Call<BaseModel> call = api.userFollowCancel(param);
        ApiManager.post(call, new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel result) {
                ToastUtil.showToastOnMain("已取消关注");
                EventBus.getDefault().post(new SwitchState(targetUserId, false));
            }
        });
        return call;
    }

    /**
     * Same request as unfollowUser, but it also reports to a FollowCallback. onSuccess gets a null
     * bean because the cancel endpoint returns only a BaseModel.
     */
    public static Call<BaseModel> unfollowUserWithCallback(final int targetUserId, final FollowCallback callback) {
        FollowUserBean param = new FollowUserBean();
        param.setToUserId(targetUserId);
        Call<BaseModel> call = api.userFollowCancel(param);
        ApiManager.post(call, new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel result) {
                ToastUtil.showToastOnMain("已取消关注");
                if (callback != null) {
                    callback.onSuccess(targetUserId, null);
                }
                EventBus.getDefault().post(new SwitchState(targetUserId, false));
            }

            @Override
            public void error(String errMsg) {
                super.error(errMsg);
                if (callback != null) {
                    callback.onError(errMsg);
                }
            }
        });
        return call;
    }

    /**
     * Packs the paging arguments as strings. For example, workId 42, current 1 and pageSize 20
     * become {targetId=42, current=1, pageSize=20}. The map then goes to getCommentListByType, so
     * the result is null for a type that has no list endpoint.
     */
    public static Call<ListModel<Comment>> fetchCommentList(int type, int workId, int current, int pageSize) {
        Map<String, String> param = new HashMap<>();
        param.put("targetId", "" + workId);
        param.put("current", "" + current);
        param.put("pageSize", "" + pageSize);
        return getCommentListByType(type, param);
    }

    /**
     * Returns an unexecuted Call, or null for codes 102, 115 and any unknown value. Callers must
     * check for null before running it.
     */
    public static Call<ListModel<Comment>> getCommentListByType(int type, Map<String, String> param) {
        switch (type) {
            case TYPE_WORK:
                return api.commentWorkList(param);
            case TYPE_CHORUS:
                return api.commentChorusList(param);
            case TYPE_REWARD:
                return api.commentRewardList(param);
            case TYPE_ADMIRE:
                return api.commentAdmireList(param);
            case TYPE_SONG:
                return api.commentSongList(param);
            case TYPE_ENTERTAINMENT:
                return api.commentEntertainmentList(param);
            case TYPE_BATTLE:
                return api.commentBattleList(param);
            case TYPE_COVER:
                return api.commentCoverList(param);
            case TYPE_APPLY_SING:
                return api.commentApplySingList(param);
            case TYPE_LEARN_WORK:
                return api.commentLearnWorkList(param);
            case TYPE_DUBBING:
                return api.commentDubbingList(param);
            case TYPE_FEED:
                return api.commentFeedList(param);
            case TYPE_TASK:
                return api.commentTaskList(param);
            case TYPE_APPLY:
                return api.commentApplyList(param);
            case TYPE_BATTLE_GROUP:
                return api.commentBattleGroupList(param);
            case TYPE_BATTLE_CHALLENGE:
                return api.commentBattleChallengeList(param);
            default:
                return null;
        }
    }

    /**
     * Builds a Like holding only the target id and delegates to createLike. The id of the like
     * itself comes later, from the server response.
     */
    public static Call<ObjectModel<Like>> createLikeForTarget(int type, int targetId) {
        Like like = new Like();
        like.setTargetId(targetId);
        return createLike(type, like);
    }

    /**
     * Builds but does not run the create Call. A null Like, codes 108 and 116, or an unknown code
     * all return null. The Call runs later, when getLikeClickListener's listener is clicked.
     */
    public static Call<ObjectModel<Like>> createLike(int type, Like like) {
        if (like == null) {
            return null;
        }
        Call<ObjectModel<Like>> call = null;
        switch (type) {
            case TYPE_WORK:
                call = api.likeWorkCreate(like);
                break;
            case TYPE_COMMENT:
                call = api.likeCommentCreate(like);
                break;
            case TYPE_TASK:
                call = api.likeTaskCreate(like);
                break;
            case TYPE_APPLY:
                call = api.likeApplyCreate(like);
                break;
            case TYPE_FEED:
                call = api.likeFeedCreate(like);
                break;
            case TYPE_BATTLE:
                call = api.likeBattleCreate(like);
                break;
            case TYPE_BATTLE_GROUP:
                call = api.likeBattleGroupCreate(like);
                break;
            case TYPE_CHORUS:
                call = api.likeChorusCreate(like);
                break;
            case TYPE_COVER:
                call = api.likeCoverCreate(like);
                break;
            case TYPE_ENTERTAINMENT:
                call = api.likeEntertainmentWorkCreate(like);
                break;
            case TYPE_LEARN_WORK:
                call = api.likeLearnWorkCreate(like);
                break;
            case TYPE_SONG:
                call = api.likeSongListCreate(like);
                break;
            case TYPE_ADMIRE:
                call = api.likeAdmireCreate(like);
                break;
            case TYPE_ADMIRE_WORK:
                call = api.likeAdmireWorkCreate(like);
                break;
            case TYPE_APPLY_SING:
                call = api.likeApplySingCreate(like);
                break;
            case TYPE_DUBBING:
                call = api.likeDubbingCreate(like);
                break;
            default:
                break;
        }
        return call;
    }

    /**
     * Posts a comment without a caller callback, so only the toast and the CommentItem event
     * report the outcome.
     */
    public static void createComment(int type, int parentId, int replyId, int targetUserId, String content) {
        Comment comment = new Comment(parentId, replyId, targetUserId, content);
        postComment(type, comment, null);
    }

    public static void createCommentWithCallback(int type, int parentId, int replyId, int targetUserId, String content,
                                                 CommentCallback callback) {
        Comment comment = new Comment(parentId, replyId, targetUserId, content);
        postComment(type, comment, callback);
    }

    /**
     * A null comment, codes 102, 113 and 115, or an unknown code return silently: no request, no
     * toast, no callback.
     */
    public static void postComment(int type, Comment comment, CommentCallback callback) {
        if (comment == null) {
            return;
        }
        Call<ObjectModel<Comment>> call = null;
        switch (type) {
            case TYPE_WORK:
                call = api.commentWorkCreate(comment);
                break;
            case TYPE_TASK:
                call = api.commentTaskCreate(comment);
                break;
            case TYPE_APPLY:
                call = api.commentApplyCreate(comment);
                break;
            case TYPE_FEED:
                call = api.commentFeedCreate(comment);
                break;
            case TYPE_BATTLE:
                call = api.commentBattleCreate(comment);
                break;
            case TYPE_BATTLE_GROUP:
                call = api.commentBattleGroupCreate(comment);
                break;
            case TYPE_BATTLE_CHALLENGE:
                call = api.commentBattleChallengeCreate(comment);
                break;
            case TYPE_CHORUS:
                call = api.commentChorusCreate(comment);
                break;
            case TYPE_COVER:
                call = api.commentCoverCreate(comment);
                break;
            case TYPE_ENTERTAINMENT:
                call = api.commentEntertainmentCreate(comment);
                break;
            case TYPE_LEARN_WORK:
                call = api.commentLearnWorkCreate(comment);
                break;
            case TYPE_APPLY_SING:
                Call<ObjectModel<Comment>> objectModelCall = api.commentApplySingCreate(comment);
                call = objectModelCall;
                break;
            case TYPE_ADMIRE:
                call = api.commentAdmireCreate(comment);
                break;
            case TYPE_REWARD:
                call = api.commentRewardCreate(comment);
                break;
            case TYPE_DUBBING:
                call = api.commentDubbingCreate(comment);
                break;
            default:
                break;
        }
        if (call == null) {
            return;
        }
        // onStart and onComplete are left empty, so nothing happens at the start or end of the
        // request beyond success and error.
        ApiManager.post(call, new RequestCallBack<ObjectModel<Comment>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void success(ObjectModel<Comment> result) {
                if (callback != null) {
                    callback.onSuccess(result == null ? null : result.getData());
                }
                ToastUtil.showToastOnMain("评论成功");
                EventBus.getDefault().post(new CommentItem(3, result == null ? null : result.getData()));
            }

            @Override
            public void error(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg);
                }
                ToastUtil.showToastOnMain(errMsg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Deletes by the like's own id, not by the target id. Every supported type except 107 shares
     * likeDelete, while 107 has its own endpoint. Codes 108, 116 and unknown values return null.
     */
    public static Call<ObjectModel<Like>> deleteLike(int type, int likeId) {
        Like like = new Like();
        like.setId(likeId);
        switch (type) {
            case TYPE_WORK:
            case TYPE_COMMENT:
            case TYPE_TASK:
            case TYPE_APPLY:
            case TYPE_FEED:
            case TYPE_BATTLE:
            case TYPE_CHORUS:
            case TYPE_COVER:
            case TYPE_ENTERTAINMENT:
            case TYPE_LEARN_WORK:
            case TYPE_SONG:
            case TYPE_ADMIRE:
            case TYPE_ADMIRE_WORK:
            case TYPE_APPLY_SING:
            case TYPE_DUBBING:
                return api.likeDelete(like);
            case TYPE_BATTLE_GROUP:
                return api.likeBattleGroupDelete(like);
            default:
                return null;
        }
    }

    /**
     * Sends the whole Comment to the delete endpoint with a LoadingRequestCallBack bound to
     * context. On success the CommentItem event (code 4) carries the same object that was passed
     * in, not a server response.
     */
    public static Call<BaseModel> deleteComment(final Context context, final Comment comment) {
        Call<BaseModel> call = api.commentDelete(comment);
        ApiManager.post(call, new LoadingRequestCallBack<BaseModel>(context) {
            @Override
            public void success(BaseModel result) {
                ToastUtil.showToastOnMain("删除成功");
                EventBus.getDefault().post(new CommentItem(4, comment));
            }
        });
        return call;
    }

    /**
     * Same as deleteComment, plus a callback. On success the caller is told before the event is
     * posted; on error, after the base handling.
     */
    public static Call<BaseModel> deleteCommentWithCallback(final Context context, final Comment comment,
                                                            final CommentCallback callback) {
        Call<BaseModel> call = api.commentDelete(comment);
        ApiManager.post(call, new LoadingRequestCallBack<BaseModel>(context) {
            @Override
            public void success(BaseModel result) {
                ToastUtil.showToastOnMain("删除成功");
                if (callback != null) {
                    callback.onSuccess(comment);
                }
                EventBus.getDefault().post(new CommentItem(4, comment));
            }

            @Override
            public void error(String errMsg) {
                super.error(errMsg);
                if (callback != null) {
                    callback.onError(errMsg);
                }
            }
        });
        return call;
    }

    /**
     * Delete variant that needs no Context, because it uses NormalRequestCallBack instead of the
     * loading callback.
     */
    public static Call<BaseModel> deleteCommentQuietly(final Comment comment) {
        Call<BaseModel> call = api.commentDelete(comment);
        ApiManager.post(call, new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel result) {
                ToastUtil.showToastOnMain("删除成功");
                EventBus.getDefault().post(new CommentItem(4, comment));
            }
        });
        return call;
    }

    /**
     * Unlike listener: every click builds a new delete Call through deleteLike. Errors go only to
     * a toast, because LikeCallback has no error method.
     */
    public static View.OnClickListener createLikeClickListener(int type, int likeId, LikeCallback callback) {
        return v -> {
            try {
                Like like = new Like();
                like.setId(likeId);
                Call<ObjectModel<Like>> call = deleteLike(type, likeId);
                ApiManager.post(call, new RequestCallBack<ObjectModel<Like>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void success(ObjectModel<Like> result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void error(String errMsg) {
                        ToastUtil.showToastOnMain(errMsg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            } catch (Exception e) {
                // Any exception thrown while building or posting the request is printed and does
                // not escape the click handler.
                e.printStackTrace();
            }
        };
    }

    /**
     * The Call is captured when the listener is created. The same instance is handed to
     * ApiManager.getObject on every click, so a new listener is needed for each new request.
     */
    public static View.OnClickListener getLikeClickListener(Call<ObjectModel<Like>> call, LikeCallback callback) {
        return v -> {
            try {
                ApiManager.getObject(call, new RequestCallBack<ObjectModel<Like>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void success(ObjectModel<Like> result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void error(String errMsg) {
                        ToastUtil.showToastOnMain(errMsg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Builds the list Call through fetchCommentList and runs it with ApiManager.getList. The
     * returned Call is the one already handed over, and the caller's callback hears both outcomes.
     */
    public static Call<ListModel<Comment>> fetchCommentListWithCallback(int type, int workId, int current, int pageSize,
                                                                        CommentListCallback callback) {
        Call<ListModel<Comment>> call = fetchCommentList(type, workId, current, pageSize);
        ApiManager.getList(call, new NormalRequestCallBack<ListModel<Comment>>() {
            @Override
            public void success(ListModel<Comment> result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void error(String errMsg) {
                super.error(errMsg);
                if (callback != null) {
                    callback.onError(errMsg);
                }
            }
        });
        return call;
    }

    /**
     * Binds the like toggle with no callback for state changes.
     */
    public static void setLikeState(DrawableTextView likeView, int type, Like like, boolean liked) {
        bindLikeToggle(likeView, type, like, liked, null);
    }

    /**
     * Sets the selected state and installs the listener for the next action. For example, with
     * liked=false a click creates the like; if the server returns id 57, like.id becomes 57 and
     * the view is rebound as liked, so the next click deletes like 57 and rebinds it as not liked.
     * Each rebind creates a new listener, so every state change gets a new Call.
     */
    public static void bindLikeToggle(DrawableTextView likeView, int type, Like like, boolean liked,
                                      LikeToggleCallback callback) {
        likeView.setSelected(liked);
        if (!liked) {
            likeView.setOnClickListener(likeClickListenerFor(type, like, new LikeCallback() {
                @Override
                public void onSuccess(ObjectModel<Like> result) {
                    if (callback != null) {
                        // Assumes result and its data are non-null. The listener is told the new
                        // id before the local Like is updated.
                        callback.onLiked(result.getData().getId());
                    }
                    // Storing the id is required because the liked branch deletes by like.getId().
                    like.setId(result.getData().getId());
                    bindLikeToggle(likeView, type, like, true, callback);
                }
            }));
        } else {
            likeView.setOnClickListener(createLikeClickListener(type, like.getId(), new LikeCallback() {
                @Override
                public void onSuccess(ObjectModel<Like> result) {
                    if (callback != null) {
                        callback.onUnliked();
                    }
                    // The stale id is left on like; the next successful create overwrites it.
                    bindLikeToggle(likeView, type, like, false, callback);
                }
            }));
        }
    }

    /**
     * Joins the group with the given id. Success reports that same groupId back, and errors go
     * through the base handling before reaching the callback.
     */
    public static Call<BaseModel> joinGroup(final int groupId, final GroupJoinCallback callback) {
        GroupAddRequest params = new GroupAddRequest();
        params.setId(groupId);
        Call<BaseModel> call = api.groupJoin(params);
        ApiManager.post(call, new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel result) {
                if (callback != null) {
                    callback.onSuccess(groupId);
                }
            }

            @Override
            public void error(String errMsg) {
                super.error(errMsg);
                if (callback != null) {
                    callback.onError(errMsg);
                }
            }
        });
        return call;
    }

    /**
     * Sets the caller's MusicianBean status to 1 before sending. The object keeps that status even
     * if the request fails. Success broadcasts SwitchState with the musician id and true.
     */
    public static Call<BaseModel> followMusician(final MusicianBean musician) {
        musician.setStatus(1);
        Call<BaseModel> call = api.musicianFollow(musician);
        ApiManager.post(call, new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel result) {
                EventBus.getDefault().post(new SwitchState(musician.getMusicianId(), true));
            }

            @Override
            public void error(String errMsg) {
                super.error(errMsg);
            }
        });
        return call;
    }

    /**
     * Mirrors followMusician: sets status to 0 on the caller's object, calls the cancel endpoint,
     * and broadcasts SwitchState false on success.
     */
    public static Call<BaseModel> unfollowMusician(final MusicianBean musician) {
        musician.setStatus(0);
        Call<BaseModel> call = api.musicianFollowCancel(musician);
        ApiManager.post(call, new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel result) {
                EventBus.getDefault().post(new SwitchState(musician.getMusicianId(), false));
            }

            @Override
            public void error(String errMsg) {
                super.error(errMsg);
            }
        });
        return call;
    }

    /**
     * The create Call is built here, when the listener is made, not on each click.
     */
    public static View.OnClickListener likeClickListener(int type, int targetId, LikeCallback callback) {
        Call<ObjectModel<Like>> call = createLikeForTarget(type, targetId);
        return getLikeClickListener(call, callback);
    }

    /**
     * Same as likeClickListener but takes a prepared Like, so createLike returns null for a null
     * Like or an unsupported type.
     */
    public static View.OnClickListener likeClickListenerFor(int type, Like like, LikeCallback callback) {
        Call<ObjectModel<Like>> call = createLike(type, like);
        return getLikeClickListener(call, callback);
    }

    /**
     * A null view does nothing. A count of zero or less shows fallback; for example, 0 shows the
     * fallback text and 12 shows "12".
     */
    public static void setCountText(DrawableTextView textView, int count, String fallback) {
        if (textView == null) {
            return;
        }
        if (count <= 0) {
            textView.setText(fallback);
        } else {
            textView.setText(String.valueOf(count));
        }
    }

    /**
     * Follow request without a caller callback: a toast and a SwitchState(userId, true) broadcast
     * on success, default error handling otherwise.
     */
    public static Call<ObjectModel<FollowUserBean>> followUserSimple(final int userId) {
        FollowUserBean params = new FollowUserBean();
        params.setToUserId(userId);
        Call<ObjectModel<FollowUserBean>> call = api.userFollow(params);
        ApiManager.post(call, new NormalRequestCallBack<ObjectModel<FollowUserBean>>() {
            @Override
            public void success(ObjectModel<FollowUserBean> body) {
                ToastUtil.showToastOnMain("关注成功");
                EventBus.getDefault().post(new SwitchState(userId, true));
            }
        });
        return call;
    }

    /**
     * Same flow as followUser, but the bean also carries targetId and targetType alongside the
     * user to follow.
     */
    public static Call<ObjectModel<FollowUserBean>> followUserWithTarget(final int userId, int targetId, int targetType,
                                                                         final FollowCallback callback) {
        FollowUserBean params = new FollowUserBean();
        params.setToUserId(userId);
        params.setTargetId(targetId);
        params.setTargetType(targetType);
        Call<ObjectModel<FollowUserBean>> call = api.userFollow(params);
        ApiManager.post(call, new NormalRequestCallBack<ObjectModel<FollowUserBean>>() {
            @Override
            public void success(ObjectModel<FollowUserBean> body) {
                ToastUtil.showToastOnMain("关注成功");
                if (callback != null) {
                    callback.onSuccess(userId, body.getData());
                }
                EventBus.getDefault().post(new SwitchState(userId, true));
            }

            @Override
            public void error(String errMsg) {
                super.error(errMsg);
                if (callback != null) {
                    callback.onError(errMsg);
                }
            }
        });
        return call;
    }

    /**
     * userId is the id the request was made for. result is the server bean for follows and null
     * for unfollowWithCallback.
     */
    public interface FollowCallback {
        void onSuccess(int userId, FollowUserBean result);

        void onError(String errMsg);
    }

    public interface CommentCallback {
        void onSuccess(Comment comment);

        void onError(String errMsg);
    }

    public interface CommentListCallback {
        void onSuccess(ListModel<Comment> result);

        void onError(String errMsg);
    }

    /**
     * Has only a success method, because the like listeners report errors themselves through a
     * toast.
     */
    public interface LikeCallback {
        void onSuccess(ObjectModel<Like> result);
    }

    /**
     * onLiked receives the id the server gave the new like; onUnliked receives nothing, because
     * the id is kept on the bound Like.
     */
    public interface LikeToggleCallback {
        void onLiked(int likeId);

        void onUnliked();
    }

    public interface GroupJoinCallback {
        void onSuccess(int groupId);

        void onError(String errMsg);
    }
}
