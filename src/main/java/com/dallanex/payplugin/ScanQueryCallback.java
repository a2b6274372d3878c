package com.dallanex.payplugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 主扫支付查询结果回调。每个方法带回一个JSON字符串，由插件解析。
 */
public interface ScanQueryCallback extends IInterface {

    abstract class Stub extends Binder implements ScanQueryCallback {
        private static final String DESCRIPTOR = "com.dallanex.payplugin.ScanQueryCallback";

        static final int TRANSACTION_onPaySuccess = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onPayFail = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onPaying = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onQueryError = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ScanQueryCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ScanQueryCallback))) {
                return ((ScanQueryCallback) iin);
            }
            return new ScanQueryCallback.Stub.Proxy(obj);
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
                case TRANSACTION_onPaySuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.onPaySuccess(json);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPayFail: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.onPayFail(json);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPaying: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.onPaying(json);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onQueryError: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.onQueryError(json);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ScanQueryCallback {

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
            public void onPaySuccess(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_onPaySuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPayFail(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_onPayFail, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPaying(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_onPaying, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onQueryError(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_onQueryError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * 支付成功
     */
    void onPaySuccess(String json) throws RemoteException;

    /**
     * 支付失败
     */
    void onPayFail(String json) throws RemoteException;

    /**
     * 正在支付中
     */
    void onPaying(String json) throws RemoteException;

    /**
     * 查询错误
     */
    void onQueryError(String json) throws RemoteException;
}
