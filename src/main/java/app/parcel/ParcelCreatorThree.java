/*
 * Provides the Parcelable.Creator for ParcelRecordD; each untyped interface method forwards to a
 * helper that returns ParcelRecordD or an array of it.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreatorThree implements Parcelable.Creator {
    /**
     * The ParcelRecordD constructor consumes the parcel data; this method adds no checks of its
     * own.
     */
    public ParcelRecordD createRecord(Parcel parcel) {
        return new ParcelRecordD(parcel);
    }

    public ParcelRecordD[] newRecordArray(int i) {
        return new ParcelRecordD[i];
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
