/*
 * Handles two JPush broadcasts. A received custom message is split on commas and, when it has the
 * order type, posted on the default EventBus with its order number. An opened notification starts
 * SplashActivity with FLAG_ACTIVITY_NEW_TASK.
 */
package com.zallavan.business.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.zallavan.business.activity.auth.SplashActivity;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;
import com.library.utils.AppConstants;

import org.greenrobot.eventbus.EventBus;

/**
 * 极光推送接收器。推送内容（EXTRA_MESSAGE）是逗号分隔的字段，第 2 个字段为推送类型
 * （与 SplashActivity、MainActivity 读法相同），新订单（类型 "2"）的第 1 个字段为订单号。
 * <ul>
 * <li>收到新订单：以 {@link EventBusConstants#ORDER_COMEING} 交给 MainActivity 打印小票；</li>
 * <li>点开通知：打开 SplashActivity，推送的 extras 放在 {@link AppConstants#EXTRA_BUNDLE} 下，
 * 由它按推送类型进入相应的页面（没有推送内容时不带，SplashActivity 要拆分它）。</li>
 * </ul>
 */
public class JPushReceiver extends BroadcastReceiver {

    /**
     * 推送类型：新订单（MainActivity 据此切到订单页）
     */
    private static final String PUSH_TYPE_ORDER = "2";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing extras bundle gives a null message, which the message branch ignores and the
        // notification branch treats as having no payload.
        String message = bundle == null ? null : bundle.getString(JPushInterface.EXTRA_MESSAGE);
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            if (message == null) {
                return;
            }
            String[] fields = message.split(",");
            // Example: "1024,2" splits into ["1024", "2"] and posts 1024, while "1024" alone has
            // one field and posts nothing.
            if (fields.length > 1 && PUSH_TYPE_ORDER.equals(fields[1])) {
                EventBus.getDefault().post(new MessageEvent<String>(EventBusConstants.ORDER_COMEING, fields[0]));
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent open = new Intent(context, SplashActivity.class);
            if (message != null) {
                open.putExtra(AppConstants.EXTRA_BUNDLE, bundle);
            }
            // The flag is required because a receiver's Context is not an Activity.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(open);
        }
    }
}
