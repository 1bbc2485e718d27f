/*
 * Acts as the Parcelable.Creator for ParcelRecordB.ParcelRecordA: the raw interface methods return
 * Object, so each forwards to a typed helper that returns the concrete class.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreatorOne implements Parcelable.Creator {
    public ParcelRecordB.ParcelRecordA createRecord(Parcel parcel) {
        return new ParcelRecordB.ParcelRecordA(parcel);
    }

    /**
     * The array holds only nulls until the caller fills it; a negative length fails with
     * NegativeArraySizeException.
     */
    public ParcelRecordB.ParcelRecordA[] newRecordArray(int i) {
        return new ParcelRecordB.ParcelRecordA[i];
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
