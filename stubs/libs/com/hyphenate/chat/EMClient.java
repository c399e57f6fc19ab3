// Stand-in for the Hyphenate (EaseMob) chat SDK's client (com.hyphenate.chat.EMClient).
// No chat server: the signed-in user and the conversations live in this process.
// login succeeds for any non-empty user name (its answer comes through the callback, on the
// calling thread); logout forgets the signed-in user (the user's conversations stay kept for
// when they sign in again).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** Error code given to login when the user name is empty. */
    public static final int INVALID_USER_NAME = 101;
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty() || "null".equals(userName)) {
            callback.onError(INVALID_USER_NAME, "invalid user name");
            return;
        }
        currentUser = userName;
        callback.onSuccess();
    }

    public void logout(boolean unbindDeviceToken) {
        currentUser = null;
    }

    /** The signed-in chat user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
