/*
 * Rebuilds ParcelRecordF objects from a Parcel for Android's Parcelable machinery; the untyped
 * Creator methods delegate to typed helpers that return the concrete record type.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreatorFive implements Parcelable.Creator {
    public ParcelRecordF createRecord(Parcel parcel) {
        return new ParcelRecordF(parcel);
    }

    /**
     * Every slot starts null, and a negative size throws NegativeArraySizeException.
     */
    public ParcelRecordF[] newRecordArray(int i) {
        return new ParcelRecordF[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createRecord(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newRecordArray(i);
    }
}
