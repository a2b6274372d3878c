/*
 * Defines a Binder interface with three calls (getMerchantInfo, setCallback and printText), a Stub
 * that a service extends and a Proxy that a client uses. Stub.asInterface turns an IBinder into a
 * DeviceInfoAIDL. Each Proxy method writes the interface token and its arguments into a Parcel and
 * transacts with a fixed code. Stub.onTransact reads the same fields in the same order and
 * dispatches to the abstract method. setCallback hands the service a DeviceInfoCallback binder
 * that it can call back on.
 */
package app.alvivan.cn.poscashier.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceInfoAIDL extends IInterface {

    public static abstract class Stub extends Binder implements DeviceInfoAIDL {
        /**
         * The Proxy writes this string as the interface token and onTransact enforces it, so both
         * sides must use the same value; it is also the key that queryLocalInterface looks up.
         */
        private static final String DESCRIPTOR = "app.alvivan.cn.poscashier.remote.DeviceInfoAIDL";

        /**
         * Client and service must agree on these offsets from FIRST_CALL_TRANSACTION; renumbering
         * one side makes calls reach the wrong method.
         */
        static final int TRANSACTION_getMerchantInfo = (IBinder.FIRST_CALL_TRANSACTION + 0);    // Client call to get merchant info
        static final int TRANSACTION_setCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);     // Register the Client callback method
        static final int TRANSACTION_printText = (IBinder.FIRST_CALL_TRANSACTION + 2);     // Print text with a font size

        public Stub() {
            // Registering this object under DESCRIPTOR lets asInterface find it in the same
            // process and skip marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }


        /**
         * Null gives null. A same-process binder returns the object itself, so calls run directly
         * on the caller's thread. Any other binder is wrapped in a Proxy.
         */
        public static DeviceInfoAIDL asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof DeviceInfoAIDL))) {
                return ((DeviceInfoAIDL) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getMerchantInfo: {
                    // Rejects the call if the sender's token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    this.getMerchantInfo();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder from the client becomes a null callback here, so setCallback
                    // must accept null.
                    DeviceInfoCallback callback = DeviceInfoCallback.Stub.asInterface(data.readStrongBinder());
                    this.setCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printText: {
                    data.enforceInterface(DESCRIPTOR);
                    // The read order must match Proxy.printText: string first, then int.
                    final String json = data.readString();
                    final int size = data.readInt();
                    this.printText(json , size);
                    reply.writeNoException();
                    return true;
                }

            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements DeviceInfoAIDL {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void getMerchantInfo() throws RemoteException {
                // Pooled Parcels are recycled in the finally block even if transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous, so it blocks until the service replies.
                    mRemote.transact(TRANSACTION_getMerchantInfo, _data, _reply, 0);
                    // Rethrows an exception that the service side recorded instead of
                    // writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCallback(DeviceInfoCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_setCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void printText(String data, int fontsize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(data);
                    _data.writeInt(fontsize);
                    mRemote.transact(TRANSACTION_printText,_data,_reply,0);
                    _reply.readException();

                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void getMerchantInfo() throws RemoteException;

    void setCallback(DeviceInfoCallback callback) throws RemoteException;

    void printText(String data, int fontsize) throws RemoteException;
}
