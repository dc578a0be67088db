// Stand-in for the Bonree APM org.json wrapper (com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation): delegates to JSONObject.toString().
package com.bonree.sdk.agent.engine.external;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
