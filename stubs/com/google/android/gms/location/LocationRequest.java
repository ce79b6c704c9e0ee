// Stand-in for the services library's LocationRequest: a priority and an update interval, written to a Parcel.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationRequest implements Parcelable {
    public int priority;
    public long intervalMillis;

    public LocationRequest(int priority, long intervalMillis) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes two plain fields; the library's class writes many more, in its own layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(priority);
        parcel.writeLong(intervalMillis);
    }
}
