// Stand-in for the 7moor customer-service SDK (not served here): user details for the agent, accepted and unused.
package com.moor.imkf;

import org.json.JSONObject;

public class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setUserOtherParams(String label, JSONObject params, boolean isOpen, JSONObject otherParams) {
    }
}
