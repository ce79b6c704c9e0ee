/*
 * Parcelable request that carries an operation code, the previous and current callback transports
 * and a tag. Parcel reads must follow write order, so any reader has to take the fields back in
 * exactly the order writeToParcel puts them.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiverRequest implements Parcelable {
    public int operation;
    public CallbackTransport previous;
    public CallbackTransport transport;
    public Object unused;
    public String tag;

    public ReceiverRequest(int operation, CallbackTransport previous, CallbackTransport transport, Object unused, String tag) {
        this.operation = operation;
        this.previous = previous;
        this.transport = transport;
        this.unused = unused;
        this.tag = tag;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order is operation, previous binder, transport binder, then tag.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(operation);
        parcel.writeStrongBinder(previous);
        parcel.writeStrongBinder(transport);
        parcel.writeString(tag);
    }
}
