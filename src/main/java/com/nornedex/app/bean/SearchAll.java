/*
 * Holds one search result in a single mutable object whose fields cover users, rooms and works
 * together; fields that don't apply to a result stay at 0 or null. It implements MultiItemEntity
 * from BaseRecyclerViewAdapterHelper, whose multi-type adapters call getItemType to choose the
 * layout for each row, and here that value is myType. No field is validated or derived from
 * another.
 */
package com.nornedex.app.bean;

import com.nornedex.app.bean.voice.VoiceRoomBg;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchAll implements MultiItemEntity {

    private int allowApplyTalk;
    private int applyCount;
    /**
     * background holds a VoiceRoomBg reference stored as given, and it is null on any result that
     * never set it.
     */
    private VoiceRoomBg background;

    public int getAllowActivelyTalk() {
        return allowActivelyTalk;
    }

    public int getAllowApplyTalk() {
        return allowApplyTalk;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public VoiceRoomBg getBackground() {
        return background;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getChannelUserCount() {
        return channelUserCount;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getDays() {
        return days;
    }

    public int getDeposit() {
        return deposit;
    }

    public String getHeadImage() {
        return headImage;
    }

    /**
     * headImage and headImgUrl are two separate String fields. Neither falls back to the other
     * when it is empty or null.
     */
    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsMatch() {
        return isMatch;
    }

    /**
     * Multi-type adapters read this value to pick the row layout. It returns myType, so it always
     * matches getMyType, and a result whose myType was never set yields 0.
     */
    @Override
    public int getItemType() {
        return myType;
    }

    public int getMemberCount() {
        return memberCount;
    }

    /**
     * Reads the same field as getItemType, so the two can never disagree.
     */
    public int getMyType() {
        return myType;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public int getNoticeId() {
        return noticeId;
    }

    /**
     * Returns the stored list reference, which is null if never set. Edits made through it change
     * this result.
     */
    public List<AvatarUser> getOnlineUsers() {
        return onlineUsers;
    }

    public int getPassword() {
        return password;
    }

    public int getRole() {
        return role;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public List<String> getSystemNotices() {
        return systemNotices;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public AvatarUser getUserInfo() {
        return userInfo;
    }

    public Work getWorkInfo() {
        return workInfo;
    }

    public void setAllowActivelyTalk(int allowActivelyTalk) {
        this.allowActivelyTalk = allowActivelyTalk;
    }

    public void setAllowApplyTalk(int allowApplyTalk) {
        this.allowApplyTalk = allowApplyTalk;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public void setBackground(VoiceRoomBg background) {
        this.background = background;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelUserCount(int channelUserCount) {
        this.channelUserCount = channelUserCount;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsMatch(int isMatch) {
        this.isMatch = isMatch;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Accepts any int, and no check ties the value to the constants User through MediaRoom. A
     * value for which the adapter has no layout is not caught here.
     */
    public void setMyType(int myType) {
        this.myType = myType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setOnlineUsers(List<AvatarUser> onlineUsers) {
        this.onlineUsers = onlineUsers;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSystemNotices(List<String> systemNotices) {
        this.systemNotices = systemNotices;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserInfo(AvatarUser userInfo) {
        this.userInfo = userInfo;
    }

    public void setWorkInfo(Work workInfo) {
        this.workInfo = workInfo;
    }

    private int allowActivelyTalk;
    private String categoryName;
    private String channelId;
    private int channelUserCount;
    private String coverImage;
    private int days;
    private int deposit;
    private String headImage;
    private String headImgUrl;
    private int id;
    private String image;
    private String intro;
    private int isMatch;
    private int memberCount;
    /**
     * myType starts at 0, which equals User, so a result whose type is never set reports that
     * value from getItemType.
     */
    private int myType;
    private String name;
    private String nickName;
    private String noticeContent;
    private int noticeId;
    private int password;
    private int role;
    private String roomNo;
    private int type;
    private int userId;
    private AvatarUser userInfo;
    private Work workInfo;
    /**
     * onlineUsers and systemNotices start null, not empty, until their setters run.
     */
    private List<AvatarUser> onlineUsers;
    private List<String> systemNotices;

    /**
     * User, Group, Wrok, Task and MediaRoom hold the values 0 to 4. Because getItemType returns
     * myType, calling setMyType(Task) makes getItemType return 3.
     */
    public static final int User = 0;
    public static final int Group = 1;
    public static final int Wrok = 2;
    public static final int Task = 3;
    public static final int MediaRoom = 4;


}
