/*
 * A caller gets a parcel from obtainData, which already starts with the descriptor's interface
 * token, writes its arguments into it, and then hands it to transact with a transaction code.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Client side of a remote interface: one-way calls carrying the interface token.
public class BaseProxy {
    public IBinder remote;
    public String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void transact(Parcel data, int code) {
        try {
            // No reply parcel is passed, since a one-way call returns at once without a reply.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // The checked RemoteException becomes unchecked, so callers need no throws clause.
            throw e.rethrowAsRuntimeException();
        } finally {
            // The data parcel is recycled on every path, so callers must not touch it after
            // transact.
            data.recycle();
        }
    }
}
