// Stand-in for the Sensors Focus popup click action (com.sensorsdata.sf.ui.view.SensorsFocusActionModel); only the constants and getters the app uses. Nothing in this stand-in fires popups, so value and extra stay null.
package com.sensorsdata.sf.ui.view;

import org.json.JSONObject;

public enum SensorsFocusActionModel {
    COPY,
    OPEN_LINK,
    CUSTOMIZE;

    private String value;
    private JSONObject extra;

    public String getValue() {
        return value;
    }

    public JSONObject getExtra() {
        return extra;
    }
}
