/*
 * Describes one task topic and lets it be passed between Android components either as a Java
 * Serializable or as a Parcelable. On the Parcelable path, writeToParcel writes twelve fields in a
 * fixed order. Both the Parcel constructor behind CREATOR and readFromParcel read them back in
 * exactly that order, so these three methods must change together. Everything else is plain
 * getters and setters with no checks, so any field may be null or zero until it is set.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @describe: 任务专题
 */
public class TaskTopic implements Serializable, Parcelable {

    private String   image;
    private String   smallImage;
    private String   createTime;
    private int      id;
    private String   name;
    private int      sort;
    private String   desc;
    private int      commentCount;
    private int      taskCount;
    private int      workCount;
    private int      status;
    private String   keyword;
    private String   toUrl;
    private String   img;

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImg() {
        return img;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getName() {
        return name;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public String getToUrl() {
        return toUrl;
    }

    public int getWorkCount() {
        return workCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }


    /**
     * Returns 0 because the parcel holds only strings and ints and no file descriptors, so no
     * special contents flag is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a parcel using the same sequence as the Parcel
     * constructor. Reading out of order would shift values into the wrong fields, or call
     * readString on a slot written by writeInt.
     */
    public void readFromParcel(Parcel source) {
        this.image = source.readString();
        this.smallImage = source.readString();
        this.createTime = source.readString();
        this.id = source.readInt();
        this.name = source.readString();
        this.sort = source.readInt();
        this.desc = source.readString();
        this.commentCount = source.readInt();
        this.taskCount = source.readInt();
        this.workCount = source.readInt();
        this.status = source.readInt();
        this.keyword = source.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout: image, smallImage, createTime, id, name, sort,
        // desc, commentCount, taskCount, workCount, status, keyword. Each reader expects it field
        // for field.
        dest.writeString(this.image);
        dest.writeString(this.smallImage);
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.sort);
        dest.writeString(this.desc);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.taskCount);
        dest.writeInt(this.workCount);
        dest.writeInt(this.status);
        dest.writeString(this.keyword);
    }

    /**
     * No-argument constructor, so the object can be created empty and then filled through setters.
     */
    public TaskTopic() {
    }

    protected TaskTopic(Parcel in) {
        this.image = in.readString();
        this.smallImage = in.readString();
        this.createTime = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.sort = in.readInt();
        this.desc = in.readString();
        this.commentCount = in.readInt();
        this.taskCount = in.readInt();
        this.workCount = in.readInt();
        this.status = in.readInt();
        this.keyword = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild TaskTopic objects and typed
     * arrays from a parcel. createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<TaskTopic> CREATOR = new Creator<TaskTopic>() {
        @Override
        public TaskTopic createFromParcel(Parcel source) {
            return new TaskTopic(source);
        }

        @Override
        public TaskTopic[] newArray(int size) {
            return new TaskTopic[size];
        }
    };
}
