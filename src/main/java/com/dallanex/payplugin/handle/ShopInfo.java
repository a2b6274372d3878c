/*
 * Fetches shop information from a bound remote pay service and passes the parsed result to a
 * caller callback. getShopInfo stores the callback, then hands a shared binder stub to the
 * service. The stub parses the JSON reply into BackShopInfo and reports a parse failure as
 * JSON_ERROR through onError. Binder failures and a null service are reported synchronously
 * through onFail. The stub invokes the callback on whatever thread delivers the binder call, with
 * no Handler in between.
 */
package com.dallanex.payplugin.handle;

import android.os.RemoteException;

import com.alibaba.fastjson.JSONException;
import com.dallanex.payplugin.ShopInfoCallBack;
import com.dallanex.payplugin.UMFAidlInterface;
import com.dallanex.payplugin.bean.BackShopInfo;
import com.dallanex.payplugin.callback.UMShopInfoCallback;
import com.dallanex.payplugin.code.ShopInfoCode;
import com.dallanex.payplugin.util.FastJsonUtils;
import com.dallanex.payplugin.util.DallaNexLog;

public class ShopInfo {
    private static volatile ShopInfo instance;
    private UMShopInfoCallback umShopInfoCallback;
    /**
     * Shared by every request, and it always reports to the callback stored by the most recent
     * getShopInfo call.
     */
    ShopInfoCallBack shopInfoCallBack = new ShopInfoCallBack.Stub() {
        @Override
        public void onSuccess(String backShopInfo) throws RemoteException {
            DallaNexLog.i("BackShopInfo", "获取成功");
            BackShopInfo shopInfo = null;
            try {
                // On a parse failure this method reports an error and returns, so the caller never
                // gets onSuccess with a fallback object.
                shopInfo = FastJsonUtils.getSingleBean(backShopInfo, BackShopInfo.class);
            } catch (JSONException e) {
                e.printStackTrace();
                shopInfo = new BackShopInfo();
                shopInfo.code = ShopInfoCode.JSON_ERROR;
                shopInfo.message = ShopInfoCode.shopInfoCode.get(ShopInfoCode.JSON_ERROR);
                umShopInfoCallback.onError(shopInfo);
                return;
            }
            umShopInfoCallback.onSuccess(shopInfo);
        }

        @Override
        public void onError(String backShopInfo) throws RemoteException {
            BackShopInfo shopInfo = null;
            try {
                // Unlike onSuccess, a parse failure here still reaches the single onError call
                // below, with a JSON_ERROR object in place of the reply.
                shopInfo = FastJsonUtils.getSingleBean(backShopInfo, BackShopInfo.class);
            } catch (JSONException e) {
                e.printStackTrace();
                shopInfo = new BackShopInfo();
                shopInfo.code = ShopInfoCode.JSON_ERROR;
                shopInfo.message = ShopInfoCode.shopInfoCode.get(ShopInfoCode.JSON_ERROR);
            }
            umShopInfoCallback.onError(shopInfo);
        }
    };

    public static ShopInfo getInstance() {
        if (instance == null) {
            synchronized (Print.class) {
                if (instance == null) {
                    instance = new ShopInfo();
                }
            }
        }

        return instance;
    }

    /**
     * The callback is stored before the service check so that onFail can reach it; with a null
     * callback, onFail does nothing.
     */
    public void getShopInfo(UMFAidlInterface payService, UMShopInfoCallback callBack) {
        this.umShopInfoCallback = callBack;
        if (payService != null) {
            try {
                payService.getShopInfo(shopInfoCallBack);
            } catch (RemoteException e) {
                e.printStackTrace();
                // CHECK_PLUGIN marks a failed remote call, as distinct from BIND_ERROR for a
                // missing service.
                onFail(ShopInfoCode.CHECK_PLUGIN);
            }
        } else {
            onFail(ShopInfoCode.BIND_ERROR);
        }
    }

    private void onFail(int code) {
        if (umShopInfoCallback != null) {
            BackShopInfo shopInfo = new BackShopInfo();
            shopInfo.code = code;
            shopInfo.message = ShopInfoCode.shopInfoCode.get(code);
            umShopInfoCallback.onError(shopInfo);
        }
    }
}
