package com.dallanex.payplugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 退款查询结果回调。每个方法带回一个JSON字符串，由插件解析。
 */
public interface RefundQueryCallback extends IInterface {

    abstract class Stub extends Binder implements RefundQueryCallback {
        private static final String DESCRIPTOR = "com.dallanex.payplugin.RefundQueryCallback";

        static final int TRANSACTION_onRefundSuccess = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onRefundFail = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onQueryError = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RefundQueryCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof RefundQueryCallback))) {
                return ((RefundQueryCallback) iin);
            }
            return new RefundQueryCallback.Stub.Proxy(obj);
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

        private static class Proxy implements RefundQueryCallback {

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
     * 退款成功
     */
    void onRefundSuccess(String json) throws RemoteException;

    /**
     * 退款失败
     */
    void onRefundFail(String json) throws RemoteException;

    /**
     * 查询错误
     */
    void onQueryError(String json) throws RemoteException;
}
