/*
 * Parcelable location-update request. It holds an operation code, the LocationRequestInternal, a
 * callback transport, a result-callback binder and a tag.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateRequest implements Parcelable {
    public int operation;
    public LocationRequestInternal request;
    public Object unused1;
    public CallbackTransport transport;
    public Object unused2;
    public LocationResultCallback callback;
    public String tag;

    public UpdateRequest(int operation, LocationRequestInternal request, Object unused1, CallbackTransport transport,
            Object unused2, LocationResultCallback callback, String tag) {
        this.operation = operation;
        this.request = request;
        this.unused1 = unused1;
        this.transport = transport;
        this.unused2 = unused2;
        this.callback = callback;
        this.tag = tag;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Written in this order: int, request, transport, callback, tag. Parcels.write always marks
     * the request as present and calls writeToParcel on it, so a null request throws
     * NullPointerException.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(operation);
        Parcels.write(parcel, request);
        parcel.writeStrongBinder(transport);
        parcel.writeStrongBinder(callback);
        parcel.writeString(tag);
    }
}
