/*
 * Shows a chat message that carries a goods card. The text body is parsed as JSON into a
 * ChatGoodInfoDto, and its goods details fill a title, a price and the first image. onInflatView
 * picks the received or sent layout by message direction, onFindViewById keeps the four views, and
 * onSetUpView fills them, so the lookup must run before the set-up.
 */
package com.zallavan.business.activity.chat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.home.ChatGoodInfoDto;
import com.zallavan.business.dto.shopmanage.GoodsDetailsDto;
import com.zallavan.business.http.JsonUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;

import java.util.List;

public class GoodInfoChatRow extends EaseChatRow {

    private TextView title;
    private TextView price;
    private ImageView image;
    private TextView send;

    public GoodInfoChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        if(message.getBooleanAttribute(CustomChatRowProvider.MESSAGE_ATTR_IS_GOOD_INFO_CALL, false)){
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.chat_row_received_good_info : R.layout.chat_row_sent_good_info, this);
        }
    }

    @Override
    protected void onFindViewById() {
        title = (TextView) findViewById(R.id.title);
        price = (TextView) findViewById(R.id.price);
        image = (ImageView) findViewById(R.id.image);
        send = (TextView) findViewById(R.id.send);
    }

    @Override
    protected void onSetUpView() {
        // The provider builds this row only for text messages, so the cast to a text body matches.
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        ChatGoodInfoDto chatGoodInfoDto = JsonUtil.fromJson(body.getMessage(), ChatGoodInfoDto.class);
        GoodsDetailsDto goodsDetailsDto = null;
        // If parsing yields null or there are no goods details, the views keep whatever the layout
        // holds.
        if (null != chatGoodInfoDto) {
            goodsDetailsDto = chatGoodInfoDto.getGoodsDetailsDto();
        }
        if (null != goodsDetailsDto) {
            title.setText(goodsDetailsDto.getTitle());
            // The ￥ sign is joined in front of the price, so a price of 12.5 gives the string
            // ￥12.5, which is then passed to StringUtil.toString.
            price.setText(StringUtil.toString("￥" + goodsDetailsDto.getPrice()));
            List<String> listImage = goodsDetailsDto.getListImage();
            // An empty image list leaves the image view untouched.
            if (listImage.size() > 0) {
                GlideUtil.loadPicture(listImage.get(0), image, R.mipmap.default_icon, R.mipmap.default_icon);
            }
        }
    }

    @Override
    protected void onUpdateView() {
        // Refreshes every row of the adapter, not only this one.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
    }
}
