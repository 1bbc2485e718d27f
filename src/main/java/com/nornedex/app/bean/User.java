/*
 * Holds a user's profile, account balances, counters and certification flags as one mutable
 * record. Most fields are read-only; about a third also have setters, so a held instance can be
 * updated in place. transformToAvatarUser copies a fixed subset into a new AvatarUser, and Radar
 * groups the chart items.
 */
package com.nornedex.app.bean;

import java.util.List;

public class User {
    private int activeCount;
    /**
     * Money-like amounts (balance, incomeAmount, pointBalance, withdrawalCertify) are kept as
     * strings, so they are shown as received and never rounded here; the coin balances below are
     * ints.
     */
    private String balance;
    private List<BindBean> binds;
    private String birthday;
    /**
     * certified is an int code, while the ID-card and phone certification flags are booleans.
     */
    private int certified;
    /**
     * Has a setter along with todayCheck, so a check-in can update both on the held instance.
     */
    private int checkSeriesDay;
    private int collectCount;
    private boolean company;
    private int fansCount;
    private int followCount;
    private boolean followed;
    private int gender;
    /**
     * Three sound coin counts are stored side by side; nothing here derives totalSoundCoinBalance
     * from the other two, so each must be updated on its own.
     */
    private int giveSoundCoinBalance;
    private int groupCount;
    private String headBackground;
    private String headImgUrl;
    private boolean iDCardCertified;
    /**
     * id and userId are independent fields and no method keeps them equal; transformToAvatarUser
     * reads id.
     */
    private int id;
    private String incomeAmount;
    private int integralTotal;
    private String introduction;
    private IntegralLevel level;
    private int likeCount;
    private int mineWorkCount;
    private String moments;
    private int musicianCertifyState;
    private int musicianId;
    /**
     * nickName and userNickName are likewise separate; setNickName changes only nickName, which is
     * the one copied into an AvatarUser.
     */
    private String nickName;
    /**
     * getParts and getRoleName return these arrays themselves, not copies, so writing into them
     * changes this User.
     */
    private String[] parts;
    private boolean payPasswordSet;
    private String phone;
    private boolean phoneCertified;
    private String pointBalance;
    private Radar radar;
    private RankTag rankInfo;
    private String registerTime;
    private String[] roleName;
    private String sound;
    private int soundCoinBalance;
    private boolean todayCheck;
    /**
     * Returned and replaced as given; setToken(null) leaves the user with no token.
     */
    private String token;
    private Work topWork;
    private int totalSoundCoinBalance;
    private int userId;
    private String userIntro;
    private String userNickName;
    /**
     * getUserTags returns the stored list and setUserTags stores the caller's list, so later
     * changes to that list show here.
     */
    private List<String> userTags;
    private boolean withRole;
    private String withdrawalCertify;
    private int workCount;
    private String workName;

    public int getActiveCount() {
        return activeCount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<BindBean> getBinds() {
        return binds;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getCertified() {
        return certified;
    }

    public int getCheckSeriesDay() {
        return checkSeriesDay;
    }

    public void setCheckSeriesDay(int checkSeriesDay) {
        this.checkSeriesDay = checkSeriesDay;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public boolean isCompany() {
        return company;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGiveSoundCoinBalance() {
        return giveSoundCoinBalance;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public String getHeadBackground() {
        return headBackground;
    }

    public void setHeadBackground(String headBackground) {
        this.headBackground = headBackground;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public boolean isIDCardCertified() {
        return iDCardCertified;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public int getIntegralTotal() {
        return integralTotal;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public IntegralLevel getLevel() {
        return level;
    }

    public void setLevel(IntegralLevel level) {
        this.level = level;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMineWorkCount() {
        return mineWorkCount;
    }

    public String getMoments() {
        return moments;
    }

    public void setMoments(String moments) {
        this.moments = moments;
    }

    public int getMusicianCertifyState() {
        return musicianCertifyState;
    }

    public int getMusicianId() {
        return musicianId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String[] getParts() {
        return parts;
    }

    public boolean isPayPasswordSet() {
        return payPasswordSet;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isPhoneCertified() {
        return phoneCertified;
    }

    public String getPointBalance() {
        return pointBalance;
    }

    public Radar getRadar() {
        return radar;
    }

    public RankTag getRankInfo() {
        return rankInfo;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String[] getRoleName() {
        return roleName;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getSoundCoinBalance() {
        return soundCoinBalance;
    }

    public boolean isTodayCheck() {
        return todayCheck;
    }

    public void setTodayCheck(boolean todayCheck) {
        this.todayCheck = todayCheck;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Work getTopWork() {
        return topWork;
    }

    public int getTotalSoundCoinBalance() {
        return totalSoundCoinBalance;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserIntro() {
        return userIntro;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public List<String> getUserTags() {
        return userTags;
    }

    public void setUserTags(List<String> userTags) {
        this.userTags = userTags;
    }

    public boolean isWithRole() {
        return withRole;
    }

    public void setWithRole(boolean withRole) {
        this.withRole = withRole;
    }

    public String getWithdrawalCertify() {
        return withdrawalCertify;
    }

    public int getWorkCount() {
        return workCount;
    }

    public String getWorkName() {
        return workName;
    }

    /**
     * Builds a new AvatarUser on each call from seven fields: id, nickName, headImgUrl, gender,
     * moments, phone and fansCount. The values are ints and Strings, so later setter calls on this
     * User do not change an AvatarUser already returned.
     */
    public AvatarUser transformToAvatarUser() {
        AvatarUser user = new AvatarUser();
        // Uses id, not userId: a User with id 0 and userId 42 gives an AvatarUser whose user id is
        // 0.
        user.setUserId(id);
        user.setNickName(nickName);
        user.setHeadImgUrl(headImgUrl);
        user.setGender(gender);
        user.setMoments(moments);
        user.setPhone(phone);
        user.setFansCount(fansCount);
        return user;
    }

    /** The five-axis ability chart on the profile. */
    public static class Radar {
        /**
         * getItems returns this array itself, not a copy; it is null unless assigned by means
         * other than this class's methods, as Radar has no setter.
         */
        private RadarItem[] items;

        public RadarItem[] getItems() {
            return items;
        }
    }
}
