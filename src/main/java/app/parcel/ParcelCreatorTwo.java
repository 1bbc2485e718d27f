/*
 * Rebuilds ParcelRecordB objects from a Parcel and allocates ParcelRecordB arrays, the two
 * operations Android's Parcelable.Creator contract requires.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreatorTwo implements Parcelable.Creator {
    public ParcelRecordB createRecord(Parcel parcel) {
        return new ParcelRecordB(parcel);
    }

    public ParcelRecordB[] newRecordArray(int i) {
        return new ParcelRecordB[i];
    }

    /**
     * The interface is used without a type argument, so the result is returned as Object.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return createRecord(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newRecordArray(i);
    }
}
