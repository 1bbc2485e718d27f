/*
 * Keeps the client-side state of one voice room and the karaoke song queue attached to it. Seats,
 * members, seat applicants, messages, gift animations and songs live in separate collections. A
 * map keyed by user id string records presence (any entry means online) and mute state (the
 * entry's value). Karaoke methods send a request through ApiManager, store the Call in a field,
 * and on success update the song list before invoking the optional KaraokeCallBack. release
 * empties all state and cancels any stored calls.
 */
package com.nornedex.app.bean.voice;

import android.text.TextUtils;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.config.UserSession;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ChannelData {
    /**
     * Seat count; index 0 exists in the array but is skipped when looking for a free seat.
     */
    public static final int MAX_SEAT_NUM = 8;

    private boolean isLocalMute = false;

    private String mAnchorId;
    private Seat[] mSeatArray = new Seat[MAX_SEAT_NUM];
    /**
     * Key is the user id as a decimal string; a key's presence means the user is online and its
     * value means muted. addOrUpdateUserStatus writes with an int id while the readers take a
     * String, so callers must pass the same decimal form.
     */
    private Map<String, Boolean> mUserStatus = new HashMap();
    private List<Member> mMemberList = new ArrayList<>();//在线用户
    private List<Member> applySeatMemberList = new ArrayList<>();//申请上麦用户
    private List<Message> mMessageList = new ArrayList<>();//房间消息
    private volatile List<SVGAVideoEntity> giftMsgList = new ArrayList<>();//礼物消息集合
    /**
     * updateMusicList replaces this reference, so a list obtained earlier from getMusicPlayList no
     * longer reflects the queue after a server refresh.
     */
    private List<KaraokeSongBean> musicPlayList = new ArrayList<>();//点歌列表

    /**
     * 匹配一个空闲座位；座位为空或座位上的用户不在线即为空闲座位
     *
     * @return 返回座位编号，匹配失败，返回-1
     */
    public int firstIndexOfEmptySeat() {
        //  第0号座位不参与匹配
        for (int index = 1; index < mSeatArray.length; index++) {
            Seat seat = mSeatArray[index];
            // A seat is free when it is null or its user has no status entry. Example: seat 1
            // holds user "42" with no status entry, so 1 is returned even though the seat is not
            // null.
            if (seat == null?true:!isUserOnline(seat.getUserId())) {
                return index;
            }
        }
        // -1 means seats 1 to 7 are all held by online users.
        return -1;
    }

    public void addOrUpdateMember(Member member) {
        // indexOf relies on Member.equals, which compares userId only, so an incoming member with
        // the same id updates the stored one in place instead of adding a duplicate.
        int index = mMemberList.indexOf(member);
        if (index >= 0) {
            Member curMember = mMemberList.get(index);
            curMember.update(member);
        } else {
            mMemberList.add(member);
        }
    }

    public void addOrUpdateApplySeatMember(Member member) {
        int index = applySeatMemberList.indexOf(member);
        if (index >= 0) {
            Member curMember = applySeatMemberList.get(index);
            curMember.update(member);
        } else {
            applySeatMemberList.add(member);
        }
    }

    public void addOrUpdateUserStatus(int userId, boolean isMuted) {
        mUserStatus.put(String.valueOf(userId), isMuted);
    }

    public boolean setAnchorId(String userId) {
        // Returns false when the id is unchanged (two nulls count as equal) and true after a
        // change, so callers can skip work when nothing moved.
        if (TextUtils.equals(userId, mAnchorId)) {
            return false;
        }
        mAnchorId = userId;
        return true;
    }

    public String getAnchorId() {
        return mAnchorId;
    }

    public List<KaraokeSongBean> getMusicPlayList() {
        return musicPlayList;
    }

    public void removeMember(String userId) {
        // A Member holding only the id is enough as a removal key because equality is by userId.
        Member member = new Member(userId);
        mMemberList.remove(member);
    }

    public void removeApplySeatMember(String userId) {
        Member member = new Member(userId);
        applySeatMemberList.remove(member);
    }

    public void removeUserStatus(int userId) {
        mUserStatus.remove(String.valueOf(userId));
    }

    public boolean updateSeat(int index, Seat seat) {
        // No change when the same reference or a seat with the same user id is passed, including
        // null over null; clearing an occupied seat with null returns true. index must be within 0
        // to 7 or the array access throws.
        if (seat == mSeatArray[index]) {
            return false;
        }
        if (seat != null && mSeatArray[index] != null && TextUtils.equals(seat.getUserId(), mSeatArray[index].getUserId())) {
            return false;
        }
        mSeatArray[index] = seat;
        return true;
    }

    public int addMessage(Message message) {
        mMessageList.add(message);
        // The returned value is the new message's position in the list.
        return mMessageList.size() - 1;
    }

    public void addGiftMsg(SVGAVideoEntity msg) {
        if (msg != null)
            giftMsgList.add(msg);
    }

    public boolean isAnchor(String userId) {
        return TextUtils.equals(userId, mAnchorId);
    }

    public boolean isAnchorMyself() {
        String userId = String.valueOf(UserSession.getUserId());
        return isAnchor(userId);
    }

    public String getMemberAvatar(String userId) {
        Member member = getMember(userId);
        if (member == null) {
            return "";
        }
        return member.getAvatar();
    }

    public Member getMember(String userId) {
        for (Member member : mMemberList) {
            if (TextUtils.equals(userId, member.getUserId())) {
                return member;
            }
        }
        return null;
    }

    public int getMemberRole(String userId) {
        Member member = getMember(userId);
        if (member == null) {
            // Unknown users get role 3, matching Member's default role.
            return 3;
        }
        return member.getRole();
    }

    public List<Member> getMemberList() {
        return mMemberList;
    }

    public List<Member> getApplySeatMemberList() {
        return applySeatMemberList;
    }

    public List<Message> getMessageList() {
        return mMessageList;
    }

    public List<SVGAVideoEntity> getGiftMsgList() {
        return giftMsgList;
    }

    public boolean hasAnchor() {
        return !TextUtils.isEmpty(mAnchorId);
    }

    //判断该用户是否已在点歌列表中点歌
    public boolean hasMusicByUserId(int musicUserId) {
        if (musicPlayList.size() == 0) return false;
        for (KaraokeSongBean bean : musicPlayList) {
            if (bean != null && bean.getAvatarUser() != null) {
                if (bean.getAvatarUser().getUserId() == musicUserId) {
                    return true;
                }
            }
        }
        return false;
    }

    //获取下一首歌曲 进行播放
    public KaraokeSongBean getFirstMusic() {
        // Peeks at the head of the queue without removing it; removeFirstMusic drops it.
        if (musicPlayList.size() == 0) return null;
        return musicPlayList.get(0);
    }

    //增加歌曲
    public void addMusic(KaraokeSongBean music) {
        if (music == null) return;
        // Duplicate detection uses KaraokeSongBean.equals through indexOf; an equal song already
        // queued is ignored.
        int index = musicPlayList.indexOf(music);
        if (index < 0) { //如果点歌列表中没有当前歌曲 则进行添加
            musicPlayList.add(music);
        }
    }

    public void updateMusicList(List<KaraokeSongBean> musics) {
        if (musics == null) return;
        // The given list is stored as is, not copied; null keeps the current queue.
        this.musicPlayList = musics;
    }

    public boolean isUserMuted(String userId) {
        Boolean isMuted = mUserStatus.get(userId);
        if (isMuted != null) {
            return isMuted.booleanValue();
        }
        return false;
    }

    public boolean isUserOnline(String userId) {
        Boolean isOnline = mUserStatus.get(userId);
        // Online means a status entry exists, whether its mute value is true or false.
        return (isOnline != null);
    }

    public int indexOfMemberList(String userId) {
        return mMemberList.indexOf(new Member(userId));
    }

    public int indexOfSeatArray(String userId) {
        // Unlike firstIndexOfEmptySeat this scans seat 0 too, returning the first seat holding the
        // user, or -1.
        for (int i = 0; i < mSeatArray.length; i++) {
            if (mSeatArray[i] == null) continue;
            if (TextUtils.equals(userId, mSeatArray[i].getUserId()))
                return i;
        }
        return -1;
    }

    public Seat[] getSeatArray() {
        return mSeatArray;
    }

    public KaraokeSongBean getMusic(int clickedId, int clikedUserId) {
        if (musicPlayList.size() == 0) return null;
        for (KaraokeSongBean bean : musicPlayList) {
            // A song matches only when both its id and its requesting user's id match; songs
            // without an avatar user never match.
            if (bean.getId() == clickedId) {
                if (bean.getAvatarUser() != null) {
                    if (bean.getAvatarUser().getUserId() == clikedUserId) {
                        return bean;
                    }
                }
            }
        }
        return null;
    }

    public void changeTopPosition(KaraokeSongBean karaokeSongBean) {
        // Moves a song to index 1, right after the head. Example: queue [A, B, C] and song C gives
        // [A, B] after removal, then [A, C, B] after insertion. Queues of two or fewer are left as
        // they are, and a song not found leaves the size unchanged so nothing is inserted.
        if (musicPlayList.size() <= 2) return;
        int sizeBefore = musicPlayList.size();
        removeMusic(karaokeSongBean);
        if (musicPlayList.size() == sizeBefore) return;
        musicPlayList.add(1, karaokeSongBean);
    }

    public void removeAllGift() {
        if (giftMsgList != null && giftMsgList.size() > 0) {
            giftMsgList.clear();
        }
    }

    public void removeFirstGift() {
        if (giftMsgList != null && giftMsgList.size() > 0) {
            giftMsgList.remove(0);
        }
    }

    public void removeMusic(KaraokeSongBean music) {
        if (music == null) return;
        // The stored element found by id and user id is removed, not the argument, so a different
        // object describing the same song still removes the queued one.
        KaraokeSongBean removeMusic = getMusic(music.getId(), music.getAvatarUser() == null ? 0 : music.getAvatarUser().getUserId());
        if (removeMusic == null) return;
        musicPlayList.remove(removeMusic);
    }

    public boolean isLocalMute() {
        return isLocalMute;
    }

    //移除指定用户点的所有歌曲
    public boolean removeMusicByUserId(int musicUserId) {
        if (musicPlayList.size() == 0) return false;
        // Matches are gathered first and removed after the loop, since removing from musicPlayList
        // while iterating it would throw ConcurrentModificationException.
        List<KaraokeSongBean> willdeleteBeanList = new ArrayList<>();
        for (KaraokeSongBean bean : musicPlayList) {
            if (bean != null && bean.getAvatarUser() != null) {
                if (bean.getAvatarUser().getUserId() == musicUserId) {
                    willdeleteBeanList.add(bean);
                }
            }
        }
        if (willdeleteBeanList != null && willdeleteBeanList.size() > 0) {
            musicPlayList.removeAll(willdeleteBeanList);
        }
        // True only when at least one song was removed.
        return willdeleteBeanList != null && willdeleteBeanList.size() > 0;
    }

    //删除第一首歌
    public void removeFirstMusic() {
        if (this.musicPlayList == null || this.musicPlayList.size() == 0)
            return;
        this.musicPlayList.remove(0);
    }

    public void setLocalMute(boolean mute) {
        isLocalMute = mute;
    }

    public List<Member> getSeatOnlineMembers() {
        List<Member> mMembers = new ArrayList<>();
        for (Seat seat : mSeatArray) {
            if (seat != null && isUserOnline(seat.getUserId())) {
                // Seat order is kept; getMember returns null for a seat user missing from the
                // member list, and that null is added as is.
                mMembers.add(getMember(seat.getUserId()));
            }
        }
        return mMembers;
    }

    public boolean isTheSameMusic(KaraokeSongBean song, KaraokeSongBean otherSong) {
        // Songs are the same only when both are non-null, both have an avatar user, and id and
        // user id both match; every other case yields false.
        if (song != null && otherSong != null) {
            if (song.getAvatarUser() != null && otherSong.getAvatarUser() != null) {
                return song.getId() == otherSong.getId() && song.getAvatarUser().getUserId() == otherSong.getAvatarUser().getUserId();
            } else {
                return song.getAvatarUser() != null && otherSong.getAvatarUser() != null && song.getId()
                        == otherSong.getId();
            }
        }
        return false;
    }

    public void release() {
        isLocalMute = false;
        mAnchorId = null;
        // Seats are cleared in place, so an array obtained from getSeatArray sees the empty seats.
        Arrays.fill(mSeatArray, 0, mSeatArray.length, null);//清空麦位
        mUserStatus.clear();//清空在线用户状态
        mMemberList.clear();//清空房间在线人
        applySeatMemberList.clear();//清空申请上麦用户
        mMessageList.clear();//清空房间消息
        giftMsgList.clear();//清空礼物消息集合
        musicPlayList.clear();//清空点歌列表
        // Cancelling the stored calls stops pending karaoke requests from this instance; the
        // fields are nulled so a second release finds nothing to cancel.
        if (clickedListCall != null) {
            clickedListCall.cancel();
            clickedListCall = null;
        }
        if (roomClickedDelCall != null) {
            roomClickedDelCall.cancel();
            roomClickedDelCall = null;
        }
        if (roomClickedDelAllCall != null) {
            roomClickedDelAllCall.cancel();
            roomClickedDelAllCall = null;
        }
        if (roomStartSingCall != null) {
            roomStartSingCall.cancel();
            roomStartSingCall = null;
        }
    }

    /**
     * Each request method overwrites its Call field, so only the most recent call of each kind is
     * kept for release to cancel.
     */
    private Call<ListModel<KaraokeSongBean>> clickedListCall;

    //房间获取最新歌单列表
    public void getKaraokeRoomClickedList(int mRoomId, int userId,KaraokeCallBack callBack) {
        Map params = new HashMap();
        // Requests the first page with up to 50 songs; all values are sent as strings.
        params.put("current","1");
        params.put("pageSize","50");
        params.put("roomId", mRoomId + "");
        params.put("userId",userId + "");
        ApiManager.getList(clickedListCall = DefaultApiService.instance.getKaraokeRoomClickedList(params),new NormalRequestCallBack<ListModel<KaraokeSongBean>>(){
            @Override
            public void success(final ListModel<KaraokeSongBean> baseModel) {
                // A null or empty result returns early, leaving the current queue and skipping the
                // callback.
                if(baseModel==null || baseModel.isEmpty()){
                    return;
                }
                // The server list replaces the local queue, then the same list goes to the
                // callback.
                updateMusicList(baseModel.getData().getList());
                if(callBack != null) callBack.success(baseModel.getData().getList());
            }
        });
    }

    private Call<BaseModel> roomClickedDelCall;

    //删除点歌列表中的当前歌曲
    public void karaokeRoomClickedDelete(KaraokeSongBean bean, KaraokeCallBack callBack) {
        if (bean == null) return;
        Map params = new HashMap();
        // The server deletes by clickedId, while the local queue is matched by id and requesting
        // user id after the server confirms.
        params.put("clickedId", bean.getClickedId() + "");
        ApiManager.getArray(roomClickedDelCall = DefaultApiService.instance.karaokeRoomClickedDelete(params), new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel model) {
                removeMusic(getMusic(bean.getId(), bean.getAvatarUser() != null ? bean.getAvatarUser().getUserId() : 0));
                if (callBack != null)
                    callBack.success(null);
            }
        });
    }

    private Call<BaseModel> roomClickedDelAllCall;
    //删除该用户在房间内点的所有歌曲
    public void karaokeRoomClickedDeleteAll(int mRoomId,int userId, KaraokeCallBack callBack) {
        // A user id of 0 sends nothing and never calls the callback.
        if (userId == 0) return;
        Map params = new HashMap();
        params.put("mediaRoomId", mRoomId + "");
        params.put("userId", userId + "");
        ApiManager.getObject(roomClickedDelAllCall = DefaultApiService.instance.karaokeRoomClickedUserDeleteAll(params), new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel model) {
                // The user's local songs are removed only after the server confirms the delete.
                removeMusicByUserId(userId);
                if (callBack != null)
                    callBack.success(null);
            }
        });
    }

    private Call<BaseModel> roomStartSingCall;

    //通知服务器当前歌曲演唱结束
    public void karaokeRoomSingFinished(KaraokeSongBean bean, KaraokeCallBack callBack) {
        if (bean == null) return;
        // Only informs the server; the local queue is not changed here, and the call handle is
        // kept in roomStartSingCall.
        ApiManager.getObject(roomStartSingCall = DefaultApiService.instance.karaokeRoomSingFinished(bean.getClickedId()), new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel model) {
                // A null model ends without calling the callback.
                if (model == null) {
                    return;
                }
                if (callBack != null) {
                    callBack.success(null);
                }
            }
        });
    }

    /**
     * Only the list fetch passes data to success; delete and sing-finished calls pass null.
     */
    public interface KaraokeCallBack{
        void success(List<KaraokeSongBean> data);
    }
}
