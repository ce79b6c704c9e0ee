/*
 * A Parcelable that carries a LocationRequest with four boolean flags and an expiry time in
 * milliseconds.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.location.LocationRequest;

public class LocationRequestInternal implements Parcelable {
    public LocationRequest request;
    public Object unused;
    public boolean flag1, flag2, flag3, flag4;
    public long expireAtMillis;

    public LocationRequestInternal(LocationRequest request, Object unused, boolean flag1, boolean flag2,
            boolean flag3, boolean flag4, long expireAtMillis) {
        this.request = request;
        this.unused = unused;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.expireAtMillis = expireAtMillis;
    }

    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The request is written first. A reader must take the fields back in exactly this order:
        // the request, flag1 to flag4, then the expiry as a long.
        Parcels.write(parcel, request);
        // Parcel.writeBoolean needs API 29 or later.
        parcel.writeBoolean(flag1);
        parcel.writeBoolean(flag2);
        parcel.writeBoolean(flag3);
        parcel.writeBoolean(flag4);
        parcel.writeLong(expireAtMillis);
    }
}
