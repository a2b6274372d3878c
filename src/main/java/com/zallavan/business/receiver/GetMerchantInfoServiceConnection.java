/*
 * Service connection to a bound device-info service. On connect it wraps the binder as
 * DeviceInfoAIDL, registers its own callback and requests merchant info, which arrives
 * asynchronously in onMerchantInfo and is kept in json. sendPrintMessage reuses the same aidl to
 * print, so it needs onServiceConnected to have run first; until then aidl is null.
 */
package com.zallavan.business.receiver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.alvivan.cn.poscashier.remote.DeviceInfoAIDL;
import app.alvivan.cn.poscashier.remote.DeviceInfoCallback;

public class GetMerchantInfoServiceConnection implements ServiceConnection {

    private DeviceInfoAIDL aidl;
    private Activity activity;
    public GetMerchantInfoServiceConnection(Activity activity){
        this.activity = activity;
    }
    private String json;
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

        aidl = DeviceInfoAIDL.Stub.asInterface(service);
        try {
            // The callback is registered before getMerchantInfo so that the reply can be
            // delivered; the separate try blocks let the request still run if registration throws.
            aidl.setCallback(callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        try {
            aidl.getMerchantInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    private DeviceInfoCallback callback = new DeviceInfoCallback.Stub() {
        @Override
        public void onMerchantInfo(String merInfoJson) throws RemoteException {

            json = merInfoJson;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }
    };

    public void sendPrintMessage(String text){

        try {
            // Prints the prefixed text at size 20, then a run of blank lines at size 22; a
            // RemoteException on either call is only printed.
            aidl.printText("\n汉字:" + text, 20);
            aidl.printText("\n\n\n\n\n\n", 22);

        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }
}
