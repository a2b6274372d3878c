/*
 * Adapts the EaseUI chat fragment for chats about goods. initView binds the list and input menu
 * from this layout and sets up a two-item extend menu, and onMessageListInit installs a listener
 * for bubble clicks, menu clicks and custom chat rows before the base setup continues. A goods
 * card enters through appendMessage as a local, unsent message tagged IS_GOOD_INFO_CALL. Tapping
 * it sends the same text as a real message tagged IS_GOOD_LINK_CALL, and tapping such a link
 * message can open its URL in an external viewer. removeMessage takes the local card out again,
 * and onActivityResult sends the image picked from the gallery.
 */
package com.zallavan.business.activity.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zallavan.business.R;
import com.zallavan.business.activity.chat.chatrow.CustomChatRowProvider;
import com.zallavan.business.dto.home.ChatGoodInfoDto;
import com.zallavan.business.dto.shopmanage.GoodsDetailsDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.widget.ease.PrimaryMenu;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.library.utils.CheckUtil;
import com.library.utils.UserType;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

public class ChatFragment extends EaseChatFragment {

    @Override
    protected void initView() {
        // These are parallel arrays: index 0 is the gallery entry with id 2 and index 1 the camera
        // entry with id 1; onExtendMenuItemClick switches on these ids.
        itemStrings = new int[]{R.string.city_picture, R.string.city_camera};
        itemdrawables = new int[]{R.drawable.icon_pic, R.drawable.icon_camera};
        // 2: gallery, 1: camera
        itemIds = new int[]{2, 1};
        if (getView() != null) {
            messageList = (EaseChatMessageList) getView().findViewById(R.id.message_list);
            inputMenu = (EaseChatInputMenu) getView().findViewById(R.id.input_menu);
        }
        messageList.setBackgroundColor(getResources().getColor(R.color.colorbusinessbg));
        inputMenu.setCustomPrimaryMenu(new PrimaryMenu(getActivity()));
        hideTitleBar();
        super.initView();
        messageList.setShowUserNick(true);
    }

    @Override
    protected void onMessageListInit() {
        setChatFragmentListener(new EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {
                //设置消息属性
            }

            @Override
            public void onEnterToChatDetails() {
                //进入会话详情
            }

            @Override
            public void onAvatarClick(String username) {
                //头像点击事件
            }

            @Override
            public void onAvatarLongClick(String username) {
                //头像长按事件
            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                //消息框点击事件
                if (message.getBooleanAttribute("IS_GOOD_INFO_CALL", false)) {
                    EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                    sendGoodLinkMessage(textMessageBody.getMessage());
                } else if (message.getBooleanAttribute("IS_GOOD_LINK_CALL", false)) {
                    EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                    // The link text is parsed as ChatGoodInfoDto; if parsing yields null, or there
                    // are no goods details, the tap does nothing.
                    ChatGoodInfoDto chatGoodInfoDto = JsonUtil.fromJson(textMessageBody.getMessage(), ChatGoodInfoDto.class);
                    if (chatGoodInfoDto != null) {
                        GoodsDetailsDto item = chatGoodInfoDto.getGoodsDetailsDto();
                        // The stored user type defaults to CONSUMER, so when none is stored no URL
                        // is opened; only types other than CONSUMER and TWOCLERK get through.
                        if (item != null && Hawk.get("USER_TYPE", UserType.CONSUMER) != UserType.CONSUMER
                                && Hawk.get("USER_TYPE", UserType.CONSUMER) != UserType.TWOCLERK) {
                            Uri content_url = Uri.parse(chatGoodInfoDto.getUrl());
                            // Only http and https URLs are handed to ACTION_VIEW; other schemes or
                            // a missing scheme are ignored.
                            if (isWebUrl(content_url)) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message) {
                //消息框长按事件
            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                switch (itemId) {
                    case 1: //照相 图片
                        // Camera capture requires storage read, storage write and camera
                        // permission all to be granted.
                        if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED)
                                && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED)
                                && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED)) {
                            selectPicFromCamera();
                        } else {
                            // When any is missing, all three are requested with request code 0;
                            // this branch only asks and does not start the camera.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                    0);
                        }
                        break;

                    case 2: //图库 图片
                        if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED)
                                && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED)
                                && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED)) {
                            // The gallery picker allows one image and hides its camera tile;
                            // request code 3 is the value onActivityResult checks.
                            MultiImageSelector.create().count(1).showCamera(false).single().start(ChatFragment.this, 3);
                        } else {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                    0);
                        }
                        break;
                    default:
                        break;
                }
                // Returns true for every item id, including ids that match no case.
                return true;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                //设置自定义chatrow提供者
                return new CustomChatRowProvider(getActivity());
            }
        });
        super.onMessageListInit();
    }

    /**
     * Id of the last goods card added by appendMessage; a second call overwrites it, so
     * removeMessage only removes the most recent card.
     */
    private String msgId = "";

    /**
     * The message is appended to the local conversation and the list is refreshed, but it is not
     * sent; the partner only receives the goods once the card is tapped.
     */
    protected void appendMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        message.setAttribute("IS_GOOD_INFO_CALL", true);
        msgId = message.getMsgId();
        conversation.appendMessage(message);
        messageList.refresh();
    }

    protected void removeMessage() {
        // Skipped when no card was appended, because msgId is then still the empty string it
        // starts with.
        if (!CheckUtil.isNull(msgId)) {
            conversation.removeMessage(msgId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //set image
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            if (null != data) {
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                // In single mode the picker returns one path in "select_result", so the first
                // entry is the chosen image.
                Uri selectedImage = Uri.fromFile(new File(list.get(0)));
                if (selectedImage != null) {
                    sendPicByUri(selectedImage);
                }
            }
        }
    }

    /**
     * The scheme comparison ignores case, so "HTTPS" is accepted; a URI with no scheme gives null,
     * and equalsIgnoreCase(null) returns false.
     */
    private static boolean isWebUrl(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Unlike appendMessage, this goes through sendMessage, so the link message is sent to
     * toChatUsername.
     */
    private void sendGoodLinkMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        message.setAttribute("IS_GOOD_LINK_CALL", true);
        sendMessage(message);
    }
}
