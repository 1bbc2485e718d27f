/*
 * Topic record that can pass between Android components as a Parcelable. writeToParcel writes ten
 * values in a fixed order: two ints, four strings, an int, then three SubjectCounter parcelables.
 * The Parcel constructor used by CREATOR, and readFromParcel, read them back in that same order.
 * Adding or reordering a field means changing all three places together, or values land in the
 * wrong fields.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectBean implements Parcelable {

    private int subjectId;//话题ID
    private int userId;//用户ID
    private String subjectTitle;//标题
    private String subjectDesc;//说明
    private String subjectImage;//图片
    private String createTime;//创建时间
    private int status;//话题状态


    /**
     * The three counters are nested Parcelables and may be null, since writeParcelable and
     * readParcelable both carry a null through.
     */
    private SubjectCounter likeCounter;//点赞
    private SubjectCounter commentCounter;//评论
    private SubjectCounter contentCounter;//内容


    /**
     * Leaves the ints at 0 and every reference null until the setters run.
     */
    public SubjectBean(){

    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getSubjectImage() {
        return subjectImage;
    }

    public void setSubjectImage(String subjectImage) {
        this.subjectImage = subjectImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubjectDesc() {
        return subjectDesc;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }

    public SubjectCounter getLikeCounter() {
        return likeCounter;
    }

    public void setLikeCounter(SubjectCounter likeCounter) {
        this.likeCounter = likeCounter;
    }

    public SubjectCounter getCommentCounter() {
        return commentCounter;
    }

    public void setCommentCounter(SubjectCounter commentCounter) {
        this.commentCounter = commentCounter;
    }

    public SubjectCounter getContentCounter() {
        return contentCounter;
    }

    public void setContentCounter(SubjectCounter contentCounter) {
        this.contentCounter = contentCounter;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: subjectId, userId, title, desc, image, createTime,
        // status, then the like, comment and content counters.
        dest.writeInt(this.subjectId);
        dest.writeInt(this.userId);
        dest.writeString(this.subjectTitle);
        dest.writeString(this.subjectDesc);
        dest.writeString(this.subjectImage);
        dest.writeString(this.createTime);
        dest.writeInt(this.status);
        // The nested counters are written with the caller's flags, so they get the same write
        // options as this object.
        dest.writeParcelable(this.likeCounter, flags);
        dest.writeParcelable(this.commentCounter, flags);
        dest.writeParcelable(this.contentCounter, flags);
    }

    /**
     * Refills an existing instance using the same read order as the Parcel constructor; it has to
     * stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.subjectId = source.readInt();
        this.userId = source.readInt();
        this.subjectTitle = source.readString();
        this.subjectDesc = source.readString();
        this.subjectImage = source.readString();
        this.createTime = source.readString();
        this.status = source.readInt();
        // Passing SubjectCounter's class loader lets readParcelable find that class's creator when
        // unmarshalling.
        this.likeCounter = source.readParcelable(SubjectCounter.class.getClassLoader());
        this.commentCounter = source.readParcelable(SubjectCounter.class.getClassLoader());
        this.contentCounter = source.readParcelable(SubjectCounter.class.getClassLoader());
    }

    /**
     * Used by CREATOR; it reads exactly what writeToParcel wrote, in the same order.
     */
    protected SubjectBean(Parcel in) {
        this.subjectId = in.readInt();
        this.userId = in.readInt();
        this.subjectTitle = in.readString();
        this.subjectDesc = in.readString();
        this.subjectImage = in.readString();
        this.createTime = in.readString();
        this.status = in.readInt();
        this.likeCounter = in.readParcelable(SubjectCounter.class.getClassLoader());
        this.commentCounter = in.readParcelable(SubjectCounter.class.getClassLoader());
        this.contentCounter = in.readParcelable(SubjectCounter.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires this static CREATOR field, which Android looks up to
     * rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SubjectBean> CREATOR = new Parcelable.Creator<SubjectBean>() {
        @Override
        public SubjectBean createFromParcel(Parcel source) {
            return new SubjectBean(source);
        }

        @Override
        public SubjectBean[] newArray(int size) {
            return new SubjectBean[size];
        }
    };
}
