// Stand-in for the device's location service, the remote end of location.LocationServiceProxy: reads transactions
// 88 and 59 as the client writes them, keeps the code, tag and request, and sends status 0 to the callback binder.
package com.google.android.gms.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import location.LocationServiceProxy;

public class LocationService extends Binder {
    public int code;
    public String tag;
    public LocationRequest request;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 88 && code != 59) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(LocationServiceProxy.DESCRIPTOR);
        this.code = code;
        data.readInt(); // marker, operation
        data.readInt();
        IBinder callback;
        if (code == 88) { // previous transport, transport, tag; request; callback
            data.readStrongBinder();
            data.readStrongBinder();
            tag = data.readString();
            request = readRequest(data);
            callback = data.readStrongBinder();
        } else { // internal request (marker, request, 4 flags, expiry), transport, callback, tag
            data.readInt();
            request = readRequest(data);
            for (int i = 0; i < 4; i++) {
                data.readBoolean();
            }
            data.readLong();
            data.readStrongBinder();
            callback = data.readStrongBinder();
            tag = data.readString();
        }
        // Every accepted call is answered at once with status 0, and no location is ever
        // delivered, unlike the device service.
        Parcel status = Parcel.obtain();
        status.writeInt(0);
        callback.transact(FIRST_CALL_TRANSACTION, status, null, FLAG_ONEWAY);
        status.recycle();
        return true;
    }

    static LocationRequest readRequest(Parcel data) {
        data.readInt();
        return new LocationRequest(data.readInt(), data.readLong());
    }
}
