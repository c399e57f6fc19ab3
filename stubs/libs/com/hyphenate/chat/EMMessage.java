// Stand-in for the Hyphenate (EaseMob) chat SDK's message (com.hyphenate.chat.EMMessage):
// a text message from the signed-in user to a peer, with string extras (setAttribute) for
// what the app attaches, such as the sender's nickname and avatar.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum ChatType {
        Chat
    }

    private final String from;
    private final String to;
    private final long msgTime;
    private final EMTextMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    EMCallBack callback;

    private EMMessage(String from, String to, EMTextMessageBody body) {
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
    }

    public static EMMessage createTxtSendMessage(String content, String toUser) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), toUser, new EMTextMessageBody(content));
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value != null ? value : defaultValue;
    }
}
