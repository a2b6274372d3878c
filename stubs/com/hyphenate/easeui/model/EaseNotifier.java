// Stand-in for the chat UI kit's EaseNotifier: shows a status-bar notification for a new chat message, worded by the app's provider.
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * 新消息通知。所有聊天消息共用一条通知，每来一条新消息就更新它。
 */
public class EaseNotifier {

    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "chat_message";

    private Context context;
    private EaseNotificationInfoProvider notificationInfoProvider;

    public EaseNotifier init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    /**
     * Notifies message unless the settings provider forbids it; sound and vibration follow the
     * settings provider too. Does nothing before init.
     */
    public synchronized void onNewMsg(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (context == null || (settings != null && !settings.isMsgNotifyAllowed(message))) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Counted over the stored conversations: all unread messages and the users they came from.
        int messageNum = 0;
        int fromUsersNum = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations()) {
            if (conversation.getUnreadMsgCount() > 0) {
                messageNum += conversation.getUnreadMsgCount();
                fromUsersNum++;
            }
        }

        String ticker = EaseCommonUtils.getMessageDigest(message, context);
        String title = null;
        String text = ticker;
        int smallIcon = 0;
        Intent launchIntent = null;
        if (notificationInfoProvider != null) {
            String displayedText = notificationInfoProvider.getDisplayedText(message);
            if (displayedText != null) {
                ticker = displayedText;
            }
            String latestText = notificationInfoProvider.getLatestText(message, fromUsersNum, messageNum);
            text = latestText != null ? latestText : ticker;
            title = notificationInfoProvider.getTitle(message);
            smallIcon = notificationInfoProvider.getSmallIcon(message);
            launchIntent = notificationInfoProvider.getLaunchIntent(message);
        }
        if (title == null) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        if (smallIcon == 0) {
            smallIcon = context.getApplicationInfo().icon;
        }
        if (launchIntent == null) {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }

        int defaults = 0;
        if (settings == null || settings.isMsgSoundAllowed(message)) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (settings == null || settings.isMsgVibrateAllowed(message)) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setTicker(ticker)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(defaults);
        if (launchIntent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT));
        }
        manager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * 通知内容提供者
     */
    public interface EaseNotificationInfoProvider {
        /**
         * The ticker line for message; null keeps the message digest.
         */
        String getDisplayedText(EMMessage message);

        /**
         * The body line, given the users with unread messages and the unread messages in all.
         */
        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        /**
         * The title; null gives the app name.
         */
        String getTitle(EMMessage message);

        /**
         * The small icon; 0 gives the app icon.
         */
        int getSmallIcon(EMMessage message);

        /**
         * What a tap on the notification opens; null opens the app's launcher screen.
         */
        Intent getLaunchIntent(EMMessage message);
    }
}
