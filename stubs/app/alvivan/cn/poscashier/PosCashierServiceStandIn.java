/*
 * Stand-in for the POS terminal's cashier service app (package app.alvivan.cn.poscashier), which
 * MainActivity binds through GetMerchantInfoServiceConnection on the new POS: a plain Service
 * behind DeviceInfoAIDL.Stub. getMerchantInfo answers the registered callback from system
 * properties; printText keeps the printed lines (no printer is here).
 * Not in the manifest: a run binds it the way the terminal would (under Robolectric,
 * shadowOf(application).setComponentNameAndServiceForBindService with onBind's binder).
 */
package app.alvivan.cn.poscashier;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.alvivan.cn.poscashier.remote.DeviceInfoAIDL;
import app.alvivan.cn.poscashier.remote.DeviceInfoCallback;

public class PosCashierServiceStandIn extends Service {
    private static final String TAG = "PosCashierStandIn";

    private final List<String> printedLines = new ArrayList<>();
    private DeviceInfoCallback callback;

    /**
     * @return 已打印的行，按打印顺序（printText的文字按换行拆开）
     */
    public List<String> getPrintedLines() {
        synchronized (printedLines) {
            return new ArrayList<>(printedLines);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private final DeviceInfoAIDL.Stub binder = new DeviceInfoAIDL.Stub() {
        @Override
        public void getMerchantInfo() throws RemoteException {
            JSONObject info = new JSONObject();
            try {
                info.put("merchantNo", System.getProperty("poscashier.merchantNo", "898000000000001"));
                info.put("merchantName", System.getProperty("poscashier.merchantName", "示例商户"));
                info.put("terminalNo", System.getProperty("poscashier.terminalNo", "00000001"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            Log.i(TAG, "getMerchantInfo " + info);
            callback.onMerchantInfo(info.toString());
        }

        @Override
        public void setCallback(DeviceInfoCallback deviceInfoCallback) throws RemoteException {
            callback = deviceInfoCallback;
        }

        @Override
        public void printText(String data, int fontsize) throws RemoteException {
            String[] lines = data.split("\n", -1);
            synchronized (printedLines) {
                for (String line : lines) {
                    printedLines.add(line);
                }
            }
            for (String line : lines) {
                Log.i(TAG, "打印(" + fontsize + "): " + line);
            }
        }
    };
}
