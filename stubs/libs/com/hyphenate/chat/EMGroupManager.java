// Stand-in for the Hyphenate (EaseMob) chat SDK's group manager (com.hyphenate.chat.EMGroupManager).
// The app has no group chats: there are no groups to load.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
