/*
 * Carries two counts, groupAlbum and work, between Android components as a Parcelable.
 * writeToParcel writes them as two ints in that order. The protected constructor, reached through
 * CREATOR, and readFromParcel read them back in the same order.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SubjectCounter implements Parcelable {
    /**
     * 合辑数目
     */
    private int groupAlbum;
    /**
     * 作品数目
     */
    private int work;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupAlbum);
        dest.writeInt(work);
    }

    public void readFromParcel(Parcel source){
        /**
         必须按成员变量声明的顺序读取数据，不然会出现获取数据出错
         */
        groupAlbum = source.readInt();
        work = source.readInt();
    }

    public SubjectCounter() {
    }

    /**
     * Reads must follow writeToParcel's order, since the parcel holds bare ints; swapping the two
     * reads would put each count in the other field.
     */
    protected SubjectCounter(Parcel in) {
        this.groupAlbum = in.readInt();
        this.work = in.readInt();
    }

    public static final Creator<SubjectCounter> CREATOR = new Creator<SubjectCounter>() {
        @Override
        public SubjectCounter createFromParcel(Parcel source) {
            return new SubjectCounter(source);
        }

        @Override
        public SubjectCounter[] newArray(int size) {
            return new SubjectCounter[size];
        }
    };
}
