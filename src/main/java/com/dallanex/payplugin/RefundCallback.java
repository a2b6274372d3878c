package com.dallanex.payplugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 退款结果回调。每个方法带回一个JSON字符串，由插件解析。
 */
public interface RefundCallback extends IInterface {

    abstract class Stub extends Binder implements RefundCallback {
        private static final String DESCRIPTOR = "com.dallanex.payplugin.RefundCallback";

        static final int TRANSACTION_onRefundSuccess = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onRefundFail = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onRefundUnknown = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onProgressUpdate = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RefundCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof RefundCallback))) {
                return ((RefundCallback) iin);
            }
            return new RefundCallback.Stub.Proxy(obj);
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
                case TRANSACTION_onRefundSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.onRefundSuccess(json);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRefundFail: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.onRefundFail(json);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRefundUnknown: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.onRefundUnknown(json);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onProgressUpdate: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.onProgressUpdate(json);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements RefundCallback {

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
            public void onRefundSuccess(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_onRefundSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRefundFail(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_onRefundFail, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRefundUnknown(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_onRefundUnknown, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onProgressUpdate(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_onProgressUpdate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * 退款成功
     */
    void onRefundSuccess(String json) throws RemoteException;

    /**
     * 退款失败
     */
    void onRefundFail(String json) throws RemoteException;

    /**
     * 退款结果未知
     */
    void onRefundUnknown(String json) throws RemoteException;

    /**
     * 进度返回
     */
    void onProgressUpdate(String json) throws RemoteException;
}
