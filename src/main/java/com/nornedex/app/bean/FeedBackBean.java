/*
 * Represents one feedback or report entry with its target, its handling details and twelve int
 * codes for target kinds. Getters and setters only store and return fields; nothing in the class
 * ties targetType or type to the constants.
 */
package com.nornedex.app.bean;

public class FeedBackBean {

    /**
     * Codes run from 1 through 12 with no gaps; 0, the default of an unset int field, matches none
     * of them.
     */
    public static final int WORK = 1;
    public static final int USER = 2;
    public static final int GROUP = 3;
    public static final int COMMENT = 4;
    public static final int TASK = 5;
    public static final int FEED = 6;
    public static final int BATTLE = 7;
    public static final int ENTERTAINMENT = 8;
    public static final int LEARN = 9;
    public static final int ADMIRE = 10;
    public static final int MEDIA_ROOM = 11;
    public static final int SCRIPT = 12;

    /**
     * getChildren returns the stored array and setChildren keeps the array it is given, so a
     * caller's later changes to that array show up in this object.
     */
    private String[] children;
    private String code;
    private String content;
    private String createTime;
    private int handleAccount;
    private String handleRemark;
    /**
     * handleStatus, handleAccount, handleRemark and handleTime are set independently; changing
     * handleStatus does not require or update the others.
     */
    private int handleStatus;
    private String handleTime;
    private int id;
    private String mediaUrl;
    private String name;
    private int optionId;
    private String phone;
    private int targetId;
    /**
     * targetType and type are separate ints; a caller comparing against the constants has to pick
     * which field to use, since nothing here does it.
     */
    private int targetType;
    private int type;
    private int userId;

    public String[] getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getHandleAccount() {
        return handleAccount;
    }

    public String getHandleRemark() {
        return handleRemark;
    }

    public int getHandleStatus() {
        return handleStatus;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public int getId() {
        return id;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getName() {
        return name;
    }

    public int getOptionId() {
        return optionId;
    }

    public String getPhone() {
        return phone;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setChildren(String[] children) {
        this.children = children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHandleAccount(int handleAccount) {
        this.handleAccount = handleAccount;
    }

    public void setHandleRemark(String handleRemark) {
        this.handleRemark = handleRemark;
    }

    public void setHandleStatus(int handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
