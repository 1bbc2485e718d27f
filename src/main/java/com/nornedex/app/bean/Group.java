/*
 * Carries one group's data and passes it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor move every field in one fixed order, and CREATOR lets the platform
 * rebuild a Group from that stream. joinState, a GroupJoinStatus, is nested as its own Parcelable.
 * Name, images, intro, ids, join state and selected have setters, while counts and flags such as
 * master and joined can only be read.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Group implements Parcelable {
    private int activeCount;
    private String backgroundImage;
    /**
     * Elements are untyped; writeList sends each through Parcel.writeValue, so an element type
     * Parcel cannot write makes writeToParcel throw.
     */
    private List<Object> days;
    private int groupId;
    private String headImage;
    private int id;
    private String intro;
    private int joinExamine;
    private GroupJoinStatus joinState;
    /**
     * An int kept apart from the joinState object; neither is derived from the other here.
     */
    private int joinStatus;
    private boolean joined;
    private boolean master;
    private int masterId;
    private int memberCount;
    private String name;
    private boolean selected;
    private int workCount;

    public Group() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read and corrupts the object.
     */
    protected Group(Parcel in) {
        activeCount = in.readInt();
        backgroundImage = in.readString();
        // Rebuilds the list with Group's class loader; a null list written by writeList reads back
        // as null.
        days = in.readArrayList(Group.class.getClassLoader());
        groupId = in.readInt();
        headImage = in.readString();
        id = in.readInt();
        intro = in.readString();
        joinExamine = in.readInt();
        // A null joinState is written as a null marker and read back as null.
        joinState = in.readParcelable(GroupJoinStatus.class.getClassLoader());
        joinStatus = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false, so any nonzero byte reads
        // as true.
        joined = in.readByte() != 0;
        master = in.readByte() != 0;
        masterId = in.readInt();
        memberCount = in.readInt();
        name = in.readString();
        selected = in.readByte() != 0;
        workCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(activeCount);
        dest.writeString(backgroundImage);
        dest.writeList(days);
        dest.writeInt(groupId);
        dest.writeString(headImage);
        dest.writeInt(id);
        dest.writeString(intro);
        dest.writeInt(joinExamine);
        // The flags are passed through to the nested GroupJoinStatus so it writes under the same
        // rules.
        dest.writeParcelable(joinState, flags);
        dest.writeInt(joinStatus);
        dest.writeByte((byte) (joined ? 1 : 0));
        dest.writeByte((byte) (master ? 1 : 0));
        dest.writeInt(masterId);
        dest.writeInt(memberCount);
        dest.writeString(name);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(workCount);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The Parcelable contract requires this static field; Android looks it up by name to create
     * Group objects and arrays.
     */
    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    public int getActiveCount() {
        return activeCount;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public List<Object> getDays() {
        return days;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setJoinExamine(int joinExamine) {
        this.joinExamine = joinExamine;
    }

    public GroupJoinStatus getJoinState() {
        return joinState;
    }

    public void setJoinState(GroupJoinStatus joinState) {
        this.joinState = joinState;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isMaster() {
        return master;
    }

    public int getMasterId() {
        return masterId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getWorkCount() {
        return workCount;
    }
}
