// Stand-in for the chat UI kit's EaseCommonUtils: the one-line summary of a message, and sizes for the kit's views.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * 通用工具
 */
public class EaseCommonUtils {

    /**
     * The text of a text message; "[图片]" for a picture.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message.getType() == EMMessage.Type.TXT) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return "[图片]";
    }

    /**
     * dp to pixels on this screen.
     */
    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
