/*
 * Parcelable holder of a code, a message, an enabled flag and a kind, written and read back in the
 * same field order.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelData implements Parcelable {

    public int code;
    public String message;
    public boolean enabled;
    public int kind;


    public ParcelData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(code);
        parcel.writeString(message);
        // The flag travels as a single byte, 1 for true and 0 for false. The reading constructor
        // treats any nonzero byte as true.
        parcel.writeByte((byte) (enabled ? 1 : 0));
        parcel.writeInt(kind);
    }

    /**
     * Reads must follow writeToParcel's order exactly: code, message, flag, kind. Changing the
     * order on either side misreads every later field.
     */
    public ParcelData(Parcel parcel) {
        this.code = parcel.readInt();
        this.message = parcel.readString();
        this.enabled = parcel.readByte() != 0;
        this.kind = parcel.readInt();
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<ParcelData> CREATOR = new Parcelable.Creator<ParcelData>() {
        @Override
        public ParcelData createFromParcel(Parcel parcel) {
            return new ParcelData(parcel);
        }

        @Override
        public ParcelData[] newArray(int size) {
            return new ParcelData[size];
        }
    };
}
