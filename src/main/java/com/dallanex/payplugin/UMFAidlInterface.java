package com.dallanex.payplugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 支付服务（POS终端上的支付应用）的远程接口。请求以JSON字符串传入，结果经各回调以JSON字符串返回。
 * The transaction codes follow the order of the methods below; the service must declare the same
 * order.
 */
public interface UMFAidlInterface extends IInterface {

    abstract class Stub extends Binder implements UMFAidlInterface {
        private static final String DESCRIPTOR = "com.dallanex.payplugin.UMFAidlInterface";

        static final int TRANSACTION_scanPay = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_scanQuery = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_cardPay = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_cardQuery = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_refund = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_refundStateQuery = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_cancelSearchCard = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getCardNO = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_m1CardSearch = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_m1CardAuth = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_m1CardRead = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_m1CardWrite = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_m1CardStop = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getShopInfo = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_print = (IBinder.FIRST_CALL_TRANSACTION + 14);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UMFAidlInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof UMFAidlInterface))) {
                return ((UMFAidlInterface) iin);
            }
            return new UMFAidlInterface.Stub.Proxy(obj);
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
                case TRANSACTION_scanPay: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    final ScanPayCallback callback = ScanPayCallback.Stub.asInterface(data.readStrongBinder());
                    this.scanPay(json, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_scanQuery: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    final ScanQueryCallback callback = ScanQueryCallback.Stub.asInterface(data.readStrongBinder());
                    this.scanQuery(json, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cardPay: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    final BankCardPayCallback callback = BankCardPayCallback.Stub.asInterface(data.readStrongBinder());
                    this.cardPay(json, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cardQuery: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    final CardQueryCallback callback = CardQueryCallback.Stub.asInterface(data.readStrongBinder());
                    this.cardQuery(json, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_refund: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    final RefundCallback callback = RefundCallback.Stub.asInterface(data.readStrongBinder());
                    this.refund(json, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_refundStateQuery: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    final RefundQueryCallback callback = RefundQueryCallback.Stub.asInterface(data.readStrongBinder());
                    this.refundStateQuery(json, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelSearchCard: {
                    data.enforceInterface(DESCRIPTOR);
                    final CancelSearchCallback callback = CancelSearchCallback.Stub.asInterface(data.readStrongBinder());
                    this.cancelSearchCard(callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCardNO: {
                    data.enforceInterface(DESCRIPTOR);
                    final GetCardCallback callback = GetCardCallback.Stub.asInterface(data.readStrongBinder());
                    this.getCardNO(callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_m1CardSearch: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    final M1CardCallBack callback = M1CardCallBack.Stub.asInterface(data.readStrongBinder());
                    this.m1CardSearch(json, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_m1CardAuth: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.m1CardAuth(json);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_m1CardRead: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.m1CardRead(json);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_m1CardWrite: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    this.m1CardWrite(json);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_m1CardStop: {
                    data.enforceInterface(DESCRIPTOR);
                    this.m1CardStop();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getShopInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    final ShopInfoCallBack callback = ShopInfoCallBack.Stub.asInterface(data.readStrongBinder());
                    this.getShopInfo(callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_print: {
                    data.enforceInterface(DESCRIPTOR);
                    final String json = data.readString();
                    final String imgPath = data.readString();
                    final String fontType = data.readString();
                    final int lineSpace = data.readInt();
                    String _result = this.print(json, imgPath, fontType, lineSpace);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements UMFAidlInterface {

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
            public void scanPay(String json, ScanPayCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_scanPay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void scanQuery(String json, ScanQueryCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_scanQuery, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cardPay(String json, BankCardPayCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_cardPay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cardQuery(String json, CardQueryCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_cardQuery, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void refund(String json, RefundCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_refund, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void refundStateQuery(String json, RefundQueryCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_refundStateQuery, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelSearchCard(CancelSearchCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_cancelSearchCard, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getCardNO(GetCardCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_getCardNO, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void m1CardSearch(String json, M1CardCallBack callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_m1CardSearch, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void m1CardAuth(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_m1CardAuth, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void m1CardRead(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_m1CardRead, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void m1CardWrite(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_m1CardWrite, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void m1CardStop() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_m1CardStop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getShopInfo(ShopInfoCallBack callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_getShopInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String print(String json, String imgPath, String fontType, int lineSpace) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    _data.writeString(imgPath);
                    _data.writeString(fontType);
                    _data.writeInt(lineSpace);
                    mRemote.transact(TRANSACTION_print, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * 主扫支付
     */
    void scanPay(String json, ScanPayCallback callback) throws RemoteException;

    /**
     * 主扫支付结果查询
     */
    void scanQuery(String json, ScanQueryCallback callback) throws RemoteException;

    /**
     * 银行卡支付
     */
    void cardPay(String json, BankCardPayCallback callback) throws RemoteException;

    /**
     * 银行卡支付查询
     */
    void cardQuery(String json, CardQueryCallback callback) throws RemoteException;

    /**
     * 退款
     */
    void refund(String json, RefundCallback callback) throws RemoteException;

    /**
     * 退款查询
     */
    void refundStateQuery(String json, RefundQueryCallback callback) throws RemoteException;

    /**
     * 停止寻卡
     */
    void cancelSearchCard(CancelSearchCallback callback) throws RemoteException;

    /**
     * 读取卡号
     */
    void getCardNO(GetCardCallback callback) throws RemoteException;

    /**
     * M1卡寻卡，之后认证、读、写的结果也经这个回调返回
     */
    void m1CardSearch(String json, M1CardCallBack callback) throws RemoteException;

    /**
     * M1卡扇区认证
     */
    void m1CardAuth(String json) throws RemoteException;

    /**
     * M1卡读块
     */
    void m1CardRead(String json) throws RemoteException;

    /**
     * M1卡写块
     */
    void m1CardWrite(String json) throws RemoteException;

    /**
     * M1卡停止寻卡
     */
    void m1CardStop() throws RemoteException;

    /**
     * 获取商户信息
     */
    void getShopInfo(ShopInfoCallBack callback) throws RemoteException;

    /**
     * 打印。json为{"spos":[...]}格式的打印内容，返回{"code":..,"message":..}格式的打印结果
     */
    String print(String json, String imgPath, String fontType, int lineSpace) throws RemoteException;
}
