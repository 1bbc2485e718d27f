/*
 * Lets Android recreate ParcelRecordH instances and arrays from parcelled data, with the raw
 * Object-typed Creator methods forwarding to typed helpers.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreatorSix implements Parcelable.Creator {
    public ParcelRecordH createRecord(Parcel source) {
        return new ParcelRecordH(source);
    }

    /**
     * This allocates an array of null references; nothing is read from a parcel here.
     */
    public ParcelRecordH[] newRecordArray(int size) {
        return new ParcelRecordH[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createRecord(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newRecordArray(size);
    }
}
