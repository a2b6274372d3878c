package com.zallavan.business.activity.chat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.zallavan.business.R;
import com.hyphenate.chat.EMMessage;

/**
 * Chat bubble of a goods link: the same goods card as GoodInfoChatRow, parsed from the JSON text
 * of the message body, in its own layouts; a click opens the link (ChatFragment).
 */
public class GoodLinkChatRow extends GoodInfoChatRow {

    public GoodLinkChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // The provider builds this row only for goods-link messages; the layout follows the
        // message direction.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.chat_row_received_good_link : R.layout.chat_row_sent_good_link, this);
    }
}
