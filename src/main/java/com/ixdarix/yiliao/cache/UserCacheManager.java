/*
 * Caches a chat user's nickname and avatar under "user_cache_" plus the user id. It also stamps
 * outgoing chat messages with the logged-in user's id and whichever of those two values is cached.
 * save must have run for the current user before setMsgExt can add the name and avatar.
 */
package com.ixdarix.yiliao.cache;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.orhanobut.hawk.Hawk;

/**
 * 聊天用户（自己和医生）的昵称、头像缓存, kept in Hawk by chat id.
 */
public class UserCacheManager {
    private static final String KEY = "user_cache_";
    private static final String EXT_USER_ID = "userId";
    private static final String EXT_NICK_NAME = "nickName";
    private static final String EXT_AVATAR_URL = "avatarUrl";

    /**
     * 保存（覆盖）一个用户的昵称和头像
     */
    public static void save(String userId, String nickName, String avatarUrl) {
        // A null id is ignored, and a repeat save replaces the earlier entry.
        if (userId == null) {
            return;
        }
        Hawk.put(KEY + userId, new UserCacheInfo(userId, nickName, avatarUrl));
    }

    /**
     * 给消息带上发送者（当前登录的聊天用户）的 id、昵称和头像
     */
    public static void setMsgExt(EMMessage message) {
        if (message == null) {
            return;
        }
        // Without a signed-in chat user the message is left untouched.
        String userId = EMClient.getInstance().getCurrentUser();
        if (userId == null) {
            return;
        }
        // The id is always attached; the name and avatar only when an entry exists and the value
        // is non-null.
        UserCacheInfo info = Hawk.get(KEY + userId);
        message.setAttribute(EXT_USER_ID, userId);
        if (info != null) {
            if (info.nickName != null) {
                message.setAttribute(EXT_NICK_NAME, info.nickName);
            }
            if (info.avatarUrl != null) {
                message.setAttribute(EXT_AVATAR_URL, info.avatarUrl);
            }
        }
    }

    public static class UserCacheInfo {
        public String userId;
        public String nickName;
        public String avatarUrl;

        public UserCacheInfo(String userId, String nickName, String avatarUrl) {
            this.userId = userId;
            this.nickName = nickName;
            this.avatarUrl = avatarUrl;
        }
    }
}
