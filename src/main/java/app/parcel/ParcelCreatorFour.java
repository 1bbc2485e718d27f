/*
 * Supplies the Parcelable.Creator for the nested ParcelRecordD.ParcelRecordDInner type, so Android
 * can rebuild single instances or allocate arrays of them while unparcelling.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreatorFour implements Parcelable.Creator {
    /**
     * All reading of the parcel happens inside the record's own constructor; this method only
     * forwards the parcel to it.
     */
    public ParcelRecordD.ParcelRecordDInner createRecord(Parcel parcel) {
        return new ParcelRecordD.ParcelRecordDInner(parcel);
    }

    public ParcelRecordD.ParcelRecordDInner[] newRecordArray(int i) {
        return new ParcelRecordD.ParcelRecordDInner[i];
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
