/*
 * Holds one task record in several parts. The poster: user id, nickname, avatar, a nested
 * AvatarUser and a company flag. What it asks for: name, intro, image, genre, style, reference,
 * and lyric and composition material. Payment: deposit, a deposit flag, an order number, a nested
 * OrderInfo and a pay status. Progress: status, state, an ended flag, applications and process
 * steps. The linked work: its id, its name and a nested Work. Access is uneven: bpm, dateSpec,
 * opSpec, topic and warrantType can only be set, while status, state and payStatus can only be
 * read.
 */
package com.nornedex.app.bean;

import java.util.List;

public class Task {
    private int applyCount;
    private int applyId;
    /**
     * bpm can be written through this class but not read back through it; the same holds for
     * dateSpec, opSpec, topic and warrantType.
     */
    private int bpm;
    private int commentCount;
    private boolean companyUser;
    private String compositionResource;
    private String compositionUrl;
    private String createTime;
    /**
     * date is a String with only a getter, while dateSpec is an int with only a setter; they are
     * separate fields, and setting one leaves the other unchanged.
     */
    private String date;
    private int dateSpec;
    private int days;
    /**
     * deposit is an int amount and deposited is a flag; setDeposit changes the amount but leaves
     * deposited as it was.
     */
    private int deposit;
    private boolean deposited;
    private boolean ended;
    private String genre;
    private int id;
    private String image;
    private String intro;
    private int likeCount;
    /**
     * likeId and likeCount are both settable and independent; setting one leaves the other as it
     * was.
     */
    private int likeId;
    private String lyricContent;
    private String lyricResource;
    private String name;
    /**
     * op is read-only text while opSpec is a write-only int; they are separate fields.
     */
    private String op;
    private int opSpec;
    /**
     * orderInfo and orderNo are separate: setOrderNo changes only the number string and leaves the
     * nested OrderInfo as it was.
     */
    private OrderInfo orderInfo;
    private String orderNo;
    private int payStatus;
    /**
     * getProcessService returns the list as held, not a copy, so changes made through it change
     * this task; it is null if never filled.
     */
    private List<TaskProcessBean> processService;
    private String reference;
    /**
     * selected is false on a new object and is changed through setSelected.
     */
    private boolean selected;
    private String singUrl;
    /**
     * state and status are two separate int codes, both read-only here, and their values are not
     * set out in this class.
     */
    private int state;
    private int status;
    private String style;
    private int topic;
    /**
     * type is a settable int while typeString is a read-only String; setType does not update
     * typeString.
     */
    private int type;
    private String typeString;
    private String userHeadImgUrl;
    private int userId;
    /**
     * userInfo is a nested AvatarUser kept alongside the flat userId, userNickName and
     * userHeadImgUrl; neither is derived from the other here.
     */
    private AvatarUser userInfo;
    private String userNickName;
    private int warrantType;
    private int workId;
    /**
     * workInfo is a nested Work kept alongside the flat workId and workName; setWorkId changes
     * only the id.
     */
    private Work workInfo;
    private String workName;

    public int getApplyCount() {
        return applyCount;
    }

    public int getApplyId() {
        return applyId;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isCompanyUser() {
        return companyUser;
    }

    public String getCompositionResource() {
        return compositionResource;
    }

    public String getCompositionUrl() {
        return compositionUrl;
    }

    public void setCompositionUrl(String compositionUrl) {
        this.compositionUrl = compositionUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDate() {
        return date;
    }

    public void setDateSpec(int dateSpec) {
        this.dateSpec = dateSpec;
    }

    public int getDays() {
        return days;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public boolean isDeposited() {
        return deposited;
    }

    public boolean isEnded() {
        return ended;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeId() {
        return likeId;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public String getLyricContent() {
        return lyricContent;
    }

    public void setLyricContent(String lyricContent) {
        this.lyricContent = lyricContent;
    }

    public String getLyricResource() {
        return lyricResource;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOp() {
        return op;
    }

    public void setOpSpec(int opSpec) {
        this.opSpec = opSpec;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public List<TaskProcessBean> getProcessService() {
        return processService;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSingUrl() {
        return singUrl;
    }

    public void setSingUrl(String singUrl) {
        this.singUrl = singUrl;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeString() {
        return typeString;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public int getUserId() {
        return userId;
    }

    public AvatarUser getUserInfo() {
        return userInfo;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setWarrantType(int warrantType) {
        this.warrantType = warrantType;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public Work getWorkInfo() {
        return workInfo;
    }

    public String getWorkName() {
        return workName;
    }
}
