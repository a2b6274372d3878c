package com.dallanex.payplugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 读卡号结果回调。每个方法带回一个JSON字符串，由插件解析。
 */
public interface GetCardCallback extends IInterface {

    abstract class Stub extends Binder implements GetCardCallback {
        private static final String DESCRIPTOR = "com.dallanex.payplugin.GetCardCallback";

        static final int TRANSACTION_onSearchCard = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onReadSuccess = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onReadFail = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static GetCardCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof GetCardCallback))) {
                return ((GetCardCallback) iin);
            }
            return new GetCardCallback.Stub.Proxy(obj);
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
                case TRANSACTION_onSearchCard: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.onSearchCard(json);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onReadSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.onReadSuccess(json);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onReadFail: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.onReadFail(json);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements GetCardCallback {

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
            public void onSearchCard(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_onSearchCard, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onReadSuccess(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_onReadSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onReadFail(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_onReadFail, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * 搜到卡
     */
    void onSearchCard(String json) throws RemoteException;

    /**
     * 读卡成功
     */
    void onReadSuccess(String json) throws RemoteException;

    /**
     * 读卡失败
     */
    void onReadFail(String json) throws RemoteException;
}
