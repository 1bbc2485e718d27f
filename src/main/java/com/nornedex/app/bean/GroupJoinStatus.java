/*
 * Parcelable pair of ints, a group member id and a join status, written and read back in that
 * order. The Parcel constructor reached through CREATOR builds a new instance, while
 * readFromParcel refills an existing one from the same layout. The setters sit after CREATOR but
 * are plain assignments.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupJoinStatus implements Parcelable {

    private int groupMemberId;
    private int joinStatus;

    public GroupJoinStatus() {
    }

    public int getGroupMemberId() {
        return groupMemberId;
    }

    public int getJoinStatus() {
        return joinStatus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must begin at the position where writeToParcel started, and reads groupMemberId before
     * joinStatus, matching the write order.
     */
    public void readFromParcel(Parcel source) {
        this.groupMemberId = source.readInt();
        this.joinStatus = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupMemberId);
        dest.writeInt(this.joinStatus);
    }

    /**
     * Same two-int read as readFromParcel; if either field is renamed or reordered, change all
     * three methods together.
     */
    protected GroupJoinStatus(Parcel in) {
        this.groupMemberId = in.readInt();
        this.joinStatus = in.readInt();
    }

    /**
     * Required by Parcelable under exactly this name; newArray returns an empty array of nulls.
     */
    public static final Parcelable.Creator<GroupJoinStatus> CREATOR = new Parcelable.Creator<GroupJoinStatus>() {
        @Override
        public GroupJoinStatus createFromParcel(Parcel source) {
            return new GroupJoinStatus(source);
        }

        @Override
        public GroupJoinStatus[] newArray(int size) {
            return new GroupJoinStatus[size];
        }
    };

    public void setGroupMemberId(int groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

}
