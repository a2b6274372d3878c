/*
 * Stand-in for the POS terminal's payment service app (package com.dallanex.payplugin, action
 * com.dallanex.payplugin.PayService), which the plugin's DallaNex binds: a plain Service behind
 * UMFAidlInterface.Stub. No card reader, code scanner or payment host is here, so a payment
 * answers as the terminal does when no card or code is presented (failed / not paid); printing
 * succeeds and keeps the printed lines; getShopInfo answers from system properties.
 * Not in the manifest: a run binds it the way the terminal would (under Robolectric,
 * shadowOf(application).setComponentNameAndServiceForBindService with onBind's binder).
 */
package com.dallanex.payservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dallanex.payplugin.BankCardPayCallback;
import com.dallanex.payplugin.CancelSearchCallback;
import com.dallanex.payplugin.CardQueryCallback;
import com.dallanex.payplugin.GetCardCallback;
import com.dallanex.payplugin.M1CardCallBack;
import com.dallanex.payplugin.RefundCallback;
import com.dallanex.payplugin.RefundQueryCallback;
import com.dallanex.payplugin.ScanPayCallback;
import com.dallanex.payplugin.ScanQueryCallback;
import com.dallanex.payplugin.ShopInfoCallBack;
import com.dallanex.payplugin.UMFAidlInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PayServiceStandIn extends Service {
    private static final String TAG = "PayServiceStandIn";

    /**
     * Codes of the service's answers, as the app's callers read them.
     */
    private static final int CARD_WAITING = 60020107;
    private static final int NO_CARD = 60020007;
    private static final int NO_PAY_CODE = 60010007;
    private static final int CARD_QUERY_PAY_FAIL = 60040103;
    private static final int SCAN_QUERY_PAY_FAIL = 60030103;
    private static final int REFUND_NO_ORIGINAL = 60050040;
    private static final int REFUND_QUERY_FAIL = 60060201;
    private static final int M1_SEARCH_TIMEOUT = 60094007;
    private static final int M1_CARD_IS_NULL = 60094012;
    private static final int SHOP_INFO_SUCCESS = 60112000;
    private static final int PRINT_SUCCESS = 60102000;
    private static final int PRINT_DATA_ERROR = 60104010;

    private final List<String> printedLines = new ArrayList<>();
    private M1CardCallBack m1CardCallBack;

    /**
     * @return 已打印的行（文字行的内容，空行为""，图片为"[图片:路径]"），按打印顺序
     */
    public List<String> getPrintedLines() {
        synchronized (printedLines) {
            return new ArrayList<>(printedLines);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "bound by " + intent.getStringExtra("dallanex_package"));
        return binder;
    }

    private final UMFAidlInterface.Stub binder = new UMFAidlInterface.Stub() {
        @Override
        public void scanPay(String json, ScanPayCallback callback) throws RemoteException {
            Log.i(TAG, "scanPay " + json);
            callback.onPayFail(answer(json, NO_PAY_CODE, "未识别到有效付款码，交易已取消"));
        }

        @Override
        public void scanQuery(String json, ScanQueryCallback callback) throws RemoteException {
            Log.i(TAG, "scanQuery " + json);
            callback.onPayFail(answer(json, SCAN_QUERY_PAY_FAIL, "订单未支付"));
        }

        @Override
        public void cardPay(String json, BankCardPayCallback callback) throws RemoteException {
            Log.i(TAG, "cardPay " + json);
            callback.onProgressUpdate(answer(json, CARD_WAITING, "请插卡、刷卡或挥卡"));
            callback.onPayFail(answer(json, NO_CARD, "未检测到银行卡，交易已取消"));
        }

        @Override
        public void cardQuery(String json, CardQueryCallback callback) throws RemoteException {
            Log.i(TAG, "cardQuery " + json);
            callback.onPayFail(answer(json, CARD_QUERY_PAY_FAIL, "支付失败"));
        }

        @Override
        public void refund(String json, RefundCallback callback) throws RemoteException {
            Log.i(TAG, "refund " + json);
            callback.onRefundFail(answer(json, REFUND_NO_ORIGINAL, "原交易不存在，退款失败"));
        }

        @Override
        public void refundStateQuery(String json, RefundQueryCallback callback) throws RemoteException {
            Log.i(TAG, "refundStateQuery " + json);
            callback.onRefundFail(answer(json, REFUND_QUERY_FAIL, "退款失败"));
        }

        @Override
        public void cancelSearchCard(CancelSearchCallback callback) throws RemoteException {
            Log.i(TAG, "cancelSearchCard");
            if (callback != null) {
                callback.onCancelSuccess(answer(null, 0, "已停止寻卡"));
            }
        }

        @Override
        public void getCardNO(GetCardCallback callback) throws RemoteException {
            Log.i(TAG, "getCardNO");
            callback.onReadFail(answer(null, NO_CARD, "未检测到银行卡"));
        }

        @Override
        public void m1CardSearch(String json, M1CardCallBack callback) throws RemoteException {
            Log.i(TAG, "m1CardSearch " + json);
            m1CardCallBack = callback;
            callback.onError(answer(null, M1_SEARCH_TIMEOUT, "搜卡超时"));
        }

        @Override
        public void m1CardAuth(String json) throws RemoteException {
            Log.i(TAG, "m1CardAuth " + json);
            noM1Card();
        }

        @Override
        public void m1CardRead(String json) throws RemoteException {
            Log.i(TAG, "m1CardRead " + json);
            noM1Card();
        }

        @Override
        public void m1CardWrite(String json) throws RemoteException {
            Log.i(TAG, "m1CardWrite " + json);
            noM1Card();
        }

        @Override
        public void m1CardStop() throws RemoteException {
            Log.i(TAG, "m1CardStop");
            m1CardCallBack = null;
        }

        @Override
        public void getShopInfo(ShopInfoCallBack callback) throws RemoteException {
            Log.i(TAG, "getShopInfo");
            JSONObject info = new JSONObject();
            try {
                info.put("code", SHOP_INFO_SUCCESS);
                info.put("message", "获取商户信息成功");
                info.put("subMerId", System.getProperty("payservice.subMerId", "898000000000001"));
                info.put("subMerName", System.getProperty("payservice.subMerName", "示例商户"));
                info.put("shopName", System.getProperty("payservice.shopName", "示例门店"));
                info.put("shopNo", System.getProperty("payservice.shopNo", "0001"));
                info.put("operator", System.getProperty("payservice.operator", "01"));
                info.put("posSN", System.getProperty("payservice.posSN", "SN0000000001"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.onSuccess(info.toString());
        }

        @Override
        public String print(String json, String imgPath, String fontType, int lineSpace) throws RemoteException {
            Log.i(TAG, "print font=" + fontType + " lineSpace=" + lineSpace);
            List<String> lines = new ArrayList<>();
            try {
                JSONArray spos = new JSONObject(json).getJSONArray("spos");
                for (int i = 0; i < spos.length(); i++) {
                    JSONObject item = spos.getJSONObject(i);
                    String type = item.getString("type");
                    if ("txt".equals(type)) {
                        lines.add(item.getString("content"));
                    } else if ("line".equals(type)) {
                        int count = Integer.parseInt(item.getString("lines"));
                        for (int j = 0; j < count; j++) {
                            lines.add("");
                        }
                    } else if ("img".equals(type)) {
                        lines.add("[图片:" + imgPath + "]");
                    }
                }
            } catch (JSONException | NumberFormatException | NullPointerException e) {
                return answer(null, PRINT_DATA_ERROR, "打印内容格式错误");
            }
            synchronized (printedLines) {
                printedLines.addAll(lines);
            }
            for (String line : lines) {
                Log.i(TAG, "打印: " + line);
            }
            return answer(null, PRINT_SUCCESS, "打印完成");
        }
    };

    private void noM1Card() throws RemoteException {
        if (m1CardCallBack != null) {
            m1CardCallBack.onError(answer(null, M1_CARD_IS_NULL, "请先搜卡"));
        }
    }

    /**
     * An answer with code and message, echoing orderId and amount of the request when it has
     * them.
     */
    private static String answer(String requestJson, int code, String message) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", code);
            answer.put("message", message);
            if (requestJson != null) {
                JSONObject request = new JSONObject(requestJson);
                answer.put("orderId", request.optString("orderId"));
                answer.put("amount", request.optString("amount"));
            }
        } catch (JSONException e) {
            Log.w(TAG, "request is not JSON: " + requestJson);
        }
        return answer.toString();
    }
}
