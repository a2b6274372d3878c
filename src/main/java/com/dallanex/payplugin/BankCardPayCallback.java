package com.dallanex.payplugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 银行卡支付结果回调，由支付服务调用。每个方法带回一个JSON字符串，由插件解析。
 */
public interface BankCardPayCallback extends IInterface {

    abstract class Stub extends Binder implements BankCardPayCallback {
        private static final String DESCRIPTOR = "com.dallanex.payplugin.BankCardPayCallback";

        static final int TRANSACTION_onPaySuccess = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onPayFail = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onPayUnknown = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onProgressUpdate = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static BankCardPayCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof BankCardPayCallback))) {
                return ((BankCardPayCallback) iin);
            }
            return new BankCardPayCallback.Stub.Proxy(obj);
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
                case TRANSACTION_onPayUnknown: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.onPayUnknown(json);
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

        private static class Proxy implements BankCardPayCallback {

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
            public void onPayUnknown(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_onPayUnknown, _data, _reply, 0);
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
     * 支付成功
     */
    void onPaySuccess(String json) throws RemoteException;

    /**
     * 支付失败
     */
    void onPayFail(String json) throws RemoteException;

    /**
     * 支付结果未知
     */
    void onPayUnknown(String json) throws RemoteException;

    /**
     * 进度返回
     */
    void onProgressUpdate(String json) throws RemoteException;
}
