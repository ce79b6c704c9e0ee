/*
 * Writes a Parcelable into a Parcel as a present value: the int marker first, then its own fields
 * with flags 0.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

public class Parcels {
    // A 1 marks a present object, then the object's fields.
    public static void write(Parcel parcel, Parcelable value) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
