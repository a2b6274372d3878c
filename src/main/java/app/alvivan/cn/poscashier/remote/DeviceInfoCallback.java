/*
 * Defines the one-call Binder interface onMerchantInfo(String) with its own Stub and Proxy, built
 * the same way as DeviceInfoAIDL. DeviceInfoAIDL.Stub.onTransact turns the binder received in
 * setCallback into a DeviceInfoCallback through this Stub's asInterface. Calling onMerchantInfo on
 * the resulting Proxy marshals a single string back across to the object that implements this
 * Stub.
 */
package app.alvivan.cn.poscashier.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Callback interface that receives the merchant info

public interface DeviceInfoCallback extends IInterface {

    abstract class Stub extends Binder implements DeviceInfoCallback {
        /**
         * This descriptor differs from DeviceInfoAIDL's, so each binder accepts only its own
         * interface token.
         */
        private static final String DESCRIPTOR = "app.alvivan.cn.poscashier.remote.DeviceInfoCallback";

        static final int TRANSACTION_onMerchantInfo = (IBinder.FIRST_CALL_TRANSACTION + 0);


        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }


        /**
         * Null gives null. A binder in the same process is returned as itself; any other binder is
         * wrapped in a Proxy.
         */
        public static DeviceInfoCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof DeviceInfoCallback))) {
                return ((DeviceInfoCallback) iin);
            }
            return new DeviceInfoCallback.Stub.Proxy(obj);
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
                case TRANSACTION_onMerchantInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Can be null if the sender wrote a null string.
                    final String merInfoJson = data.readString();
                    this.onMerchantInfo(merInfoJson);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements DeviceInfoCallback {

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

            // SDK callback interface
            @Override
            public void onMerchantInfo(String merInfoJson) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(merInfoJson);
                    // The transaction is synchronous, so the sender blocks until the receiver's
                    // onMerchantInfo returns.
                    mRemote.transact(TRANSACTION_onMerchantInfo,_data,_reply,0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    void onMerchantInfo(String merInfoJson) throws RemoteException;
}
