// Stand-in for the Hyphenate (EaseMob) chat SDK's chat manager (com.hyphenate.chat.EMChatManager).
// Sent messages are kept in memory, in the conversation with their receiver, per signed-in user.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> byUser = new HashMap<>();

    EMChatManager() {
    }

    /** Conversations are kept in memory already: nothing to load. */
    public void loadAllConversations() {
    }

    /** The signed-in user's conversation with id (a user name), made empty when new. */
    public synchronized EMConversation getConversation(String id) {
        String user = EMClient.getInstance().getCurrentUser();
        Map<String, EMConversation> conversations = byUser.get(user);
        if (conversations == null) {
            conversations = new HashMap<>();
            byUser.put(user, conversations);
        }
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Keeps the message in its conversation and reports success to its status callback. */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).add(message);
        EMCallBack callback = message.callback;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
