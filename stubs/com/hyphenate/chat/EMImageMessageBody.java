// Stand-in for the chat SDK's EMImageMessageBody: the content of a picture message, a file on this device.
package com.hyphenate.chat;

import java.io.File;

/**
 * 图片消息内容
 */
public class EMImageMessageBody extends EMMessageBody {

    private final File localFile;

    public EMImageMessageBody(File localFile) {
        this.localFile = localFile;
    }

    public File getLocalFile() {
        return localFile;
    }
}
