// Stand-in for the chat UI kit's EaseChatFragment: the chat screen with one user (title, message list, input menu), built in code.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 单聊页面。参数：userId（对方的聊天账号）。
 * 消息列表和输入菜单的id取自应用资源里的message_list和input_menu。
 */
public class EaseChatFragment extends EaseBaseFragment {

    private static final int REQUEST_CODE_CAMERA = 1;

    /**
     * The extend menu: label string, icon drawable and id of each item, by index. Set by the
     * subclass before super.initView().
     */
    protected int[] itemStrings = {};
    protected int[] itemdrawables = {};
    protected int[] itemIds = {};

    /**
     * The other user's chat account.
     */
    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;

    private EaseChatFragmentHelper chatFragmentHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = newTitleBar(context);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        messageList = new EaseChatMessageList(context);
        messageList.setId(appViewId(context, "message_list"));
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(context);
        inputMenu.setId(appViewId(context, "input_menu"));
        root.addView(inputMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void initView() {
        toChatUsername = getArguments().getString("userId");
        titleBar.setText(EaseUserUtils.getDisplayName(toChatUsername));
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        for (int i = 0; i < itemStrings.length; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i]);
        }
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
            }

            @Override
            public void onExtendMenuItemClick(int itemId, View view) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onExtendMenuItemClick(itemId, view);
                }
            }
        });
    }

    @Override
    protected void setUpView() {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        conversation.markAllMessagesAsRead();
        onMessageListInit();
    }

    /**
     * Fills the message list, with the custom rows of the helper's provider.
     */
    protected void onMessageListInit() {
        EaseCustomChatRowProvider provider = chatFragmentHelper != null
                ? chatFragmentHelper.onSetCustomChatRowProvider() : null;
        messageList.init(conversation, provider, new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserNameClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserNameLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }
        });
    }

    public void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /**
     * Lets the helper set attributes, sends message and shows it at the end of the list.
     */
    protected void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refresh();
    }

    /**
     * Sends the picture file that uri (a file uri) points at.
     */
    protected void sendPicByUri(Uri uri) {
        File file = new File(uri.getPath());
        if (!file.exists()) {
            Toast.makeText(getActivity(), "找不到图片", Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(EMMessage.createImageSendMessage(file, toChatUsername));
    }

    /**
     * Opens the camera; the photo taken is sent as a picture.
     */
    protected void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            Toast.makeText(getActivity(), "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Sends the photo the camera returned (its "data" bitmap, saved to the cache folder).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CAMERA || resultCode != Activity.RESULT_OK
                || data == null || data.getExtras() == null) {
            return;
        }
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        if (photo == null) {
            return;
        }
        File file = new File(getActivity().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(EMMessage.createImageSendMessage(file, toChatUsername));
    }

    /**
     * 聊天页面的事件回调
     */
    public interface EaseChatFragmentHelper {
        /**
         * Called for each message just before it is sent.
         */
        void onSetMessageAttributes(EMMessage message);

        /**
         * A tap on the title.
         */
        void onEnterToChatDetails();

        /**
         * A tap on the sender's name of a message.
         */
        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /**
         * A tap on a message; true when handled.
         */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /**
         * A tap on an extend menu item; true when handled.
         */
        boolean onExtendMenuItemClick(int itemId, View view);

        /**
         * The provider of custom rows, or null.
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
