/*
 * Connects Android views to the server's like, vote, group-join, reward and task endpoints by
 * building ApiService calls and running them through ApiManager. The like handlers work as
 * two-state toggles. Each one paints the view for its current state and sets a click listener that
 * sends a create or delete request. On success it adjusts the count text, stores the server's like
 * id in the shared Like object, and calls itself with the opposite state, which replaces the
 * listener. Replies that arrive as BaseModel or ObjectModel<Like> are re-read as CreateModel
 * before any ActionListener hears of them, and most error callbacks show the message as a toast.
 */
package com.nornedex.app.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nornedex.app.R;
import com.nornedex.app.bean.GroupAddRequest;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.bean.RewardItem;
import com.nornedex.app.bean.Task;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.DrawableTextView;
import com.kongzue.dialog.v3.WaitDialog;
import com.kproduce.roundcorners.RoundButton;

import retrofit2.Call;

/**
 * Keeps no per-view state of its own. All state lives in the views, the Like or RewardItem objects
 * the caller passes in, and the closures each handler builds.
 */
public class ActionHelper {

    /**
     * One ApiService is shared by every helper. It is read once when the class is initialised, so
     * DefaultApiService.instance must already be set by then.
     */
    private static final ApiService apiService = DefaultApiService.instance;

    /**
     * Called after an action finishes. Every success path here hands over a CreateModel,
     * converting other reply types first.
     */
    public interface ActionListener {
        void onSuccess(CreateModel model);
    }

    /**
     * Wraps a bare target id in a fresh Like, whose own id stays unset, and picks the endpoint by
     * type.
     */
    public static Call<ObjectModel<Like>> createCallByType(Like.TYPE type, int targetId) {
        Like like = new Like();
        like.setTargetId(targetId);
        return createCallByType(type, like);
    }

    /**
     * Maps a like type to its create endpoint and returns the prepared call without running it. A
     * null Like, or a type with no case below, yields null. A null type throws
     * NullPointerException at the switch.
     */
    public static Call<ObjectModel<Like>> createCallByType(Like.TYPE type, Like like) {
        if (like == null) {
            return null;
        }
        Call<ObjectModel<Like>> call = null;
        switch (type) {
            case WORK: {
                call = apiService.likeWorkCreate(like);
            }
            break;
            case TASK: {
                call = apiService.likeTaskCreate(like);
            }
            break;
            case REWARD_VOTE: {
                call = apiService.rewardLikeCreate(like);
            }
            break;
            case TASK_APPLY: {
                call = apiService.likeApplyCreate(like);
            }
            break;
            case COMMENT: {
                call = apiService.likeCommentCreate(like);
            }
            break;
            case ALBUM: {
                call = apiService.albumLikeCreate(like);
            }
            break;
        }
        return call;
    }

    /**
     * Returns a click listener that deletes the like with the given id. The id is copied when the
     * listener is built, so a later change to the Like object does not reach an existing listener.
     * For this reason the toggles below rebuild the listener after each successful create.
     */
    public static View.OnClickListener deleteLike(int id, ActionListener actionListener) {
        return view -> {
            Like like = new Like();
            like.setId(id);
            ApiManager.post(apiService.likeDelete(like), new RequestCallBack<ObjectModel<Like>>() {

                @Override
                public void onStart() {

                }

                @Override
                public void success(ObjectModel<Like> model) {
                    // The delete reply is converted to CreateModel so listeners receive one type
                    // for both directions of a toggle.
                    actionListener.onSuccess(toCreateModel(model));
                }

                @Override
                public void error(String message) {
                    ToastUtils.show(message);
                }

                @Override
                public void onComplete() {

                }
            });
        };
    }

    /**
     * Shared by both onLike overloads. The call is created once, before any click, and each click
     * hands that same call object to ApiManager.getObject. Exceptions thrown while starting the
     * request are printed, and otherwise the click has no effect.
     */
    private static View.OnClickListener doLike(Call<ObjectModel<Like>> call, ActionListener actionListener) {
        return view -> {
            try {
                ApiManager.getObject(call, new RequestCallBack<ObjectModel<Like>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void success(ObjectModel<Like> model) {
                        // Logs the id the server gave the new like. The toggles read the same id
                        // from the converted model to build the later delete.
                        Log.i("xek like", model.getData().getId() + "");
                        actionListener.onSuccess(toCreateModel(model));
                    }

                    @Override
                    public void error(String message) {
                        ToastUtils.show(message);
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
     * Builds the create call now, when the listener is made, from the given Like, so its target id
     * must already be set.
     */
    public static View.OnClickListener onLike(Like.TYPE type, Like like, ActionListener actionListener) {
        Call<ObjectModel<Like>> call = createCallByType(type, like);
        return doLike(call, actionListener);
    }

    /**
     * Same as above, but only the target id is sent, inside a new Like.
     */
    public static View.OnClickListener onLike(Like.TYPE type, int targetId, ActionListener actionListener) {
        Call<ObjectModel<Like>> call = createCallByType(type, targetId);
        return doLike(call, actionListener);
    }

    /**
     * The current endpoints answer a like with ObjectModel<Like> and a join or delete with
     * BaseModel; the listeners read the same envelope as a CreateModel.
     */
    private static CreateModel toCreateModel(BaseModel model) {
        // Round-trips through JSON so each field of the envelope is copied into a CreateModel by
        // name. Gson drops JSON fields that CreateModel does not declare, and CreateModel fields
        // absent from the JSON keep their defaults.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(model), CreateModel.class);
    }

    /**
     * Reads a count from view text. Null or empty text gives 0. Text that Integer.parseInt
     * rejects, such as "1.2k", also gives 0 after printing the stack trace. "17" gives 17.
     */
    public static int parseStringToInt(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Same toggle without a follow-up listener.
     */
    public static void handleLikeAction(Context context, DrawableTextView likeView, Like.TYPE type, Like like, boolean isLiked) {
        handleLikeAction(context, likeView, type, like, isLiked, null);
    }

    /**
     * Toggle for the grey-thumb style. When unliked, it shows the grey icon and sets a create
     * listener. On create success the count rises by one (empty text counts as 0, so it becomes
     * "1"), the new like id is stored in like, and the method re-enters with isLiked true so the
     * next tap deletes. nextListener is told only after the view has been re-wired.
     */
    public static void handleLikeAction(Context context, DrawableTextView likeView, Like.TYPE type, Like like, boolean isLiked, ActionListener nextListener) {
        if (!isLiked) {
            likeView.setLeftImage(R.drawable.zan_gray);
            likeView.setTextColor(context.getResources().getColor(R.color.textColorForth));
            likeView.setOnClickListener(onLike(type, like, new ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    likeView.setLeftImage(R.drawable.zan_c);
                    likeView.setTextColor(context.getResources().getColor(R.color.textColorForth));
                    likeView.setText(String.valueOf(parseStringToInt(likeView.getText().toString().trim()) + 1));
                    // Must run before the recursive call, because deleteLike copies like.getId()
                    // at the moment its listener is built.
                    like.setId(model.getData().getId());
                    handleLikeAction(context, likeView, type, like, true, nextListener);
                    if (nextListener != null) {
                        nextListener.onSuccess(model);
                    }
                }
            }));
        } else {
            // Liked state: like.getId() must already hold this like's server id, either from the
            // caller or from a create that succeeded above.
            likeView.setLeftImage(R.drawable.zan_c);
            likeView.setTextColor(context.getResources().getColor(R.color.textColorForth));
            likeView.setOnClickListener(deleteLike(like.getId(), new ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    likeView.setLeftImage(R.drawable.zan_gray);
                    // The colour set here is replaced at once by the re-entry below, which sets
                    // textColorForth again for the unliked state.
                    likeView.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
                    // Decrements the count and shows empty text instead of 0. For example, "1"
                    // becomes "" and "5" becomes "4".
                    int count = parseStringToInt(likeView.getText().toString().trim());
                    count = count - 1;
                    if (count == 0) {
                        likeView.setText("");
                    } else {
                        likeView.setText(String.valueOf(count));
                    }
                    // Re-entering with false sets a new create listener, which builds a new create
                    // call for the next tap.
                    handleLikeAction(context, likeView, type, like, false, nextListener);
                    if (nextListener != null) {
                        nextListener.onSuccess(model);
                    }
                }
            }));
        }
    }

    /**
     * The same toggle for task cards with white text and no follow-up listener. The unliked state
     * uses the task icon, while the liked state uses the same icon as the grey-thumb style.
     */
    public static void handleTaskLikeAction(Context context, DrawableTextView likeView, Like.TYPE type, Like like, boolean isLiked) {
        if (!isLiked) {
            likeView.setLeftImage(R.drawable.ic_task_like);
            likeView.setTextColor(context.getResources().getColor(R.color.white));
            likeView.setOnClickListener(onLike(type, like, new ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    likeView.setLeftImage(R.drawable.zan_c);
                    likeView.setTextColor(context.getResources().getColor(R.color.white));
                    likeView.setText(String.valueOf(parseStringToInt(likeView.getText().toString().trim()) + 1));
                    // Stored before re-entry so the delete listener built next carries this id.
                    like.setId(model.getData().getId());
                    handleTaskLikeAction(context, likeView, type, like, true);
                }
            }));
        } else {
            likeView.setLeftImage(R.drawable.zan_c);
            likeView.setTextColor(context.getResources().getColor(R.color.white));
            likeView.setOnClickListener(deleteLike(like.getId(), new ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    likeView.setLeftImage(R.drawable.ic_task_like);
                    // Replaced by white when the re-entry below repaints the unliked state.
                    likeView.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
                    int count = parseStringToInt(likeView.getText().toString().trim());
                    count = count - 1;
                    if (count == 0) {
                        likeView.setText("");
                    } else {
                        likeView.setText(String.valueOf(count));
                    }
                    handleTaskLikeAction(context, likeView, type, like, false);
                }
            }));
        }
    }

    /**
     * Thumb toggle for comments. isTopImage picks whether the icon sits above the text or to its
     * left. It is passed on at each re-entry, so the icon's position stays the same across
     * toggles.
     */
    public static void handleThumbLikeAction(Context context, DrawableTextView likeView, Like.TYPE type, Like like, boolean isLiked, boolean isTopImage) {
        if (!isLiked) {
            if (isTopImage) {
                likeView.setTopImage(R.drawable.ic_comment_like_normal);
            } else {
                likeView.setLeftImage(R.drawable.ic_comment_like_normal);
            }
            likeView.setTextColor(context.getResources().getColor(R.color.textColorForth));
            likeView.setOnClickListener(onLike(type, like, new ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    if (isTopImage) {
                        likeView.setTopImage(R.drawable.ic_comment_like_selected);
                    } else {
                        likeView.setLeftImage(R.drawable.ic_comment_like_selected);
                    }
                    likeView.setTextColor(context.getResources().getColor(R.color.textColorForth));
                    likeView.setText(String.valueOf(parseStringToInt(likeView.getText().toString().trim()) + 1));
                    // Stored before the recursive call so the delete listener it builds uses the
                    // new id.
                    like.setId(model.getData().getId());
                    handleThumbLikeAction(context, likeView, type, like, true, isTopImage);
                }
            }));
        } else {
            if (isTopImage) {
                likeView.setTopImage(R.drawable.ic_comment_like_selected);
            } else {
                likeView.setLeftImage(R.drawable.ic_comment_like_selected);
            }
            likeView.setTextColor(context.getResources().getColor(R.color.textColorForth));
            likeView.setOnClickListener(deleteLike(like.getId(), new ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    if (isTopImage) {
                        likeView.setTopImage(R.drawable.ic_comment_like_normal);
                    } else {
                        likeView.setLeftImage(R.drawable.ic_comment_like_normal);
                    }
                    likeView.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
                    // Same decrement rule as the other toggles: a count that reaches 0 shows as
                    // empty text.
                    int count = parseStringToInt(likeView.getText().toString().trim());
                    count = count - 1;
                    if (count == 0) {
                        likeView.setText("");
                    } else {
                        likeView.setText(String.valueOf(count));
                    }
                    handleThumbLikeAction(context, likeView, type, like, false, isTopImage);
                }
            }));
        }
    }

    /**
     * General DrawableTextView toggle. The caller supplies both icons and the side they sit on,
     * and showCount decides whether the text is touched at all. Text colour is never changed by
     * this variant.
     */
    public static void handleCustomLikeAction(Context context, DrawableTextView likeView, Like.TYPE type, Like like, boolean isLiked, Like.DIRECTION direction, int normalImg, int selectImg, boolean showCount) {
        if (!isLiked) {
            setDrawableTextImg(likeView, direction, normalImg);
            likeView.setOnClickListener(onLike(type, like, new ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    setDrawableTextImg(likeView, direction, selectImg);
                    if (showCount) {
                        likeView.setText(String.valueOf(parseStringToInt(likeView.getText().toString().trim()) + 1));
                    }
                    like.setId(model.getData().getId());
                    // A reward vote is not switched to the liked state, so no delete listener is
                    // set by this path. The create listener already on the view stays in place.
                    if (type == Like.TYPE.REWARD_VOTE) {
                        return;
                    }
                    handleCustomLikeAction(context, likeView, type, like, true, direction, normalImg, selectImg, showCount);
                }
            }));
        } else {
            setDrawableTextImg(likeView, direction, selectImg);
            // The same rule applies when the vote is already cast: only the selected icon is
            // shown, and whatever click listener the view already had is left as it is.
            if (type == Like.TYPE.REWARD_VOTE) {
                return;
            }
            likeView.setOnClickListener(deleteLike(like.getId(), new ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    setDrawableTextImg(likeView, direction, normalImg);
                    if (showCount) {
                        int count = parseStringToInt(likeView.getText().toString().trim());
                        count = count - 1;
                        if (count == 0) {
                            likeView.setText("");
                        } else {
                            likeView.setText(String.valueOf(count));
                        }
                    }
                    // For every other type, re-entering with false sets a create listener again.
                    handleCustomLikeAction(context, likeView, type, like, false, direction, normalImg, selectImg, showCount);
                }
            }));
        }
    }

    /**
     * Variant with a separate icon and count label. The ImageView receives the click listener and
     * the TextView holds the count. Unlike the DrawableTextView variant, reward votes here toggle
     * like any other type.
     */
    public static void handleCustomLikeAction(Context context, ImageView likeView, TextView textView, Like.TYPE type, Like like, boolean isLiked, int normalImg, int selectImg, boolean showCount) {
        if (!isLiked) {
            likeView.setImageResource(normalImg);
            likeView.setOnClickListener(onLike(type, like, new ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    likeView.setImageResource(selectImg);
                    if (showCount) {
                        textView.setText(String.valueOf(parseStringToInt(textView.getText().toString().trim()) + 1));
                    }
                    // Set before re-entry, because deleteLike copies the id when the liked branch
                    // builds its listener.
                    like.setId(model.getData().getId());
                    handleCustomLikeAction(context, likeView, textView, type, like, true, normalImg, selectImg, showCount);
                }
            }));
        } else {
            likeView.setImageResource(selectImg);
            likeView.setOnClickListener(deleteLike(like.getId(), new ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    likeView.setImageResource(normalImg);
                    if (showCount) {
                        // The count is read from and written to the label, not the icon.
                        int count = parseStringToInt(textView.getText().toString().trim());
                        count = count - 1;
                        if (count == 0) {
                            textView.setText("");
                        } else {
                            textView.setText(String.valueOf(count));
                        }
                    }
                    handleCustomLikeAction(context, likeView, textView, type, like, false, normalImg, selectImg, showCount);
                }
            }));
        }
    }

    /**
     * Sets only the side named by direction. A null direction throws NullPointerException at the
     * switch.
     */
    private static void setDrawableTextImg(DrawableTextView likeView, Like.DIRECTION direction, int img) {
        switch (direction) {
            case TOP:
                likeView.setTopImage(img);
                break;
            case BOTTOM:
                likeView.setBottomImage(img);
                break;
            case LEFT:
                likeView.setLeftImage(img);
                break;
            case RIGHT:
                likeView.setRightImage(img);
                break;
        }
    }

    /**
     * Vote button pair. In the not-voted state the vote button is shown and the voted marker
     * hidden. On success the pair swaps, the count rises by one, and the method re-enters with
     * isLiked true. That branch changes nothing, so the visibility set by the success branch stays
     * and no un-vote listener is set.
     */
    public static void handleVoteAction(Context context, RoundButton voteBtn, RoundButton voted, TextView voteCount, Like.TYPE type, Like like, boolean isLiked, ActionListener nextListener) {
        if (!isLiked) {
            voted.setVisibility(View.GONE);
            voteBtn.setVisibility(View.VISIBLE);
            voteBtn.setOnClickListener(onLike(type, like, new ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    voteBtn.setVisibility(View.GONE);
                    voted.setVisibility(View.VISIBLE);
                    like.setId(model.getData().getId());
                    voteCount.setText(String.valueOf(parseStringToInt(voteCount.getText().toString().trim()) + 1));
                    // Re-entry happens before nextListener runs, so the listener sees the views
                    // already in their voted state.
                    handleVoteAction(context, voteBtn, voted, voteCount, type, like, true, nextListener);
                    if (nextListener != null) {
                        nextListener.onSuccess(model);
                    }
                }
            }));
        }
    }

    /**
     * Join button that hides itself once the group is joined. The wait dialog covers the request
     * from onStart to onComplete. The button is hidden only on success, so after an error it stays
     * visible and can be tapped again.
     */
    public static void handleJoinGroup(AppCompatActivity context, RoundButton roundButton, boolean isJoin, int groupId, ActionListener listener) {
        if (isJoin) {
            roundButton.setVisibility(View.GONE);
        } else {
            roundButton.setVisibility(View.VISIBLE);
            roundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupAddRequest requestId = new GroupAddRequest();
                    requestId.setId(groupId);
                    ApiManager.post(apiService.groupJoin(requestId), new RequestCallBack<BaseModel>() {
                        @Override
                        public void onStart() {
                            WaitDialog.show(context, "请稍后");
                        }

                        @Override
                        public void success(BaseModel model) {
                            if (listener != null) {
                                // The join reply arrives as BaseModel and is converted before the
                                // optional listener sees it. The button is hidden afterwards even
                                // when no listener is given.
                                listener.onSuccess(toCreateModel(model));
                            }
                            roundButton.setVisibility(View.GONE);
                        }

                        @Override
                        public void error(String message) {
                            ToastUtils.show(message);
                        }

                        @Override
                        public void onComplete() {
                            WaitDialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    /**
     * Keeps the button visible and uses its label and clickability to show state instead. Joined
     * groups get a fixed label and stop taking taps.
     */
    public static void handleJoinGroupNew(AppCompatActivity context, RoundButton roundButton, boolean isJoin, int groupId, ActionListener listener) {
        if (isJoin) {
            roundButton.setClickable(false);
            roundButton.setText("已加入");
        } else {
            roundButton.setClickable(true);
            roundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupAddRequest requestId = new GroupAddRequest();
                    requestId.setId(groupId);
                    ApiManager.post(apiService.groupJoin(requestId), new RequestCallBack<BaseModel>() {
                        @Override
                        public void onStart() {
                            WaitDialog.show(context, "请稍后");
                        }

                        @Override
                        public void success(BaseModel model) {
                            // After a successful join, the button is locked with a label different
                            // from the joined one, but only when a listener is given. With a null
                            // listener the button stays clickable with its old label.
                            if (listener != null) {
                                roundButton.setClickable(false);
                                roundButton.setText("审核中");
                                listener.onSuccess(toCreateModel(model));
                            }
                        }

                        @Override
                        public void error(String message) {
                            ToastUtils.show(message);
                        }

                        @Override
                        public void onComplete() {
                            WaitDialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    /**
     * Image variant with no callback. It switches between the join and joined icons and shows no
     * wait dialog.
     */
    public static void handleJoinGroup(Context context, ImageView imageView, boolean isJoin, int groupId) {
        if (isJoin) {
            imageView.setImageResource(R.drawable.ic_firstpage_joined_group);
        } else {
            imageView.setImageResource(R.drawable.ic_firstpage_join_group);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupAddRequest requestId = new GroupAddRequest();
                    requestId.setId(groupId);
                    ApiManager.post(apiService.groupJoin(requestId), new RequestCallBack<BaseModel>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void success(BaseModel model) {
                            // Only the icon changes on success. The click listener stays set on
                            // the image.
                            imageView.setImageResource(R.drawable.ic_firstpage_joined_group);
                        }

                        @Override
                        public void error(String message) {
                            ToastUtils.show(message);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Toggles a group reward between status 1 and any other status. The request id is built once
     * from the reward's group id and id. The listener reads rewardItem.getStatus() at click time,
     * so one listener serves both directions: status 1 sends take-off, and any other value sends
     * put-on.
     */
    public static void upDownReward(AppCompatActivity context, RoundButton roundButton, RewardItem rewardItem, ActionListener actionListener) {
        RequestId requestId = new RequestId();
        requestId.setGroupId(rewardItem.getGroupId());
        requestId.setRewardId(rewardItem.getId());
        if (rewardItem.getStatus() == 1) {
            roundButton.setText("下架");
        } else {
            roundButton.setText("上架");
        }
        roundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiManager.post(rewardItem.getStatus() == 1 ? apiService.groupRewardTakeOff(requestId) : apiService.groupRewardPuton(requestId), new LoadingRequestCallBack<CreateModel>(context) {
                    @Override
                    public void success(CreateModel model) {
                        // The listener runs before the status flips below, so it still sees the
                        // old status in rewardItem.
                        if (actionListener != null) {
                            actionListener.onSuccess(model);
                        }
                        // After success, status 1 becomes 2 and any other value becomes 1. For
                        // example, a reward at status 0 is put on and ends at 1. The label then
                        // switches to the next action.
                        if (rewardItem.getStatus() == 1) {
                            rewardItem.setStatus(2);
                            roundButton.setText("上架");
                        } else {
                            roundButton.setText("下架");
                            rewardItem.setStatus(1);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets a click listener that deletes the album named by requestId. The same RequestId object
     * is sent on every tap, so changes made to it before a tap are sent too. The CreateModel reply
     * is passed straight to the optional listener.
     */
    public static void handleDeleteGroupAlbum(AppCompatActivity context, RoundButton roundButton, RequestId requestId, ActionListener actionListener) {
        roundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiManager.post(apiService.groupAlbumDelete(requestId), new LoadingRequestCallBack<CreateModel>(context) {
                    @Override
                    public void success(CreateModel model) {
                        if (actionListener != null) {
                            actionListener.onSuccess(model);
                        }
                    }
                });
            }
        });
    }

    /**
     * Deletes a task at once, with no click listener involved. The BaseModel reply is converted
     * before the listener sees it.
     */
    public static void delTask(AppCompatActivity context, Task task, ActionListener actionListener) {
        ApiManager.post(apiService.taskDelete(task), new LoadingRequestCallBack<BaseModel>(context) {
            @Override
            public void success(BaseModel model) {
                if (actionListener != null) {
                    actionListener.onSuccess(toCreateModel(model));
                }
            }

            @Override
            public void error(String message) {
                ToastUtils.show(message);
            }

            // onStart and onComplete are overridden with empty bodies and do not call super, so
            // whatever LoadingRequestCallBack does in them does not run for this request.
            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Follows the delTask pattern for the task-down endpoint. Its reply already arrives as
     * CreateModel and needs no conversion.
     */
    public static void taskDown(AppCompatActivity context, Task task, ActionListener actionListener) {
        ApiManager.post(apiService.mineTaskDown(task), new LoadingRequestCallBack<CreateModel>(context) {
            @Override
            public void success(CreateModel model) {
                if (actionListener != null) {
                    actionListener.onSuccess(model);
                }
            }

            @Override
            public void error(String message) {
                ToastUtils.show(message);
            }

            // Empty overrides without super, as in delTask, so the base class's start and
            // completion handling is skipped here too.
            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
    }

}
