// Stand-in for the Tencent IM SDK (com.tencent.imsdk): holds the logged-in identifier and the
// local conversations; the IM service and the SDK's native library aren't rebuilt, so login and
// logout answer at once.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TIMManager {
    private static final TIMManager sInstance = new TIMManager();

    private String mLoginUser;
    private final Map<String, TIMConversation> mConversations = new HashMap<>();

    public static TIMManager getInstance() {
        return sInstance;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            callBack.onError(-1, "identifier or userSig is empty");
            return;
        }
        mLoginUser = identifier;
        callBack.onSuccess();
    }

    public void logout(TIMCallBack callBack) {
        mLoginUser = null;
        mConversations.clear();
        callBack.onSuccess();
    }

    public String getLoginUser() {
        return mLoginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = mConversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type);
            mConversations.put(key, conversation);
        }
        return conversation;
    }
}
