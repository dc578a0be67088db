// Stand-in for the Sensors Focus HTTP helper (com.sensorsdata.sf.core.http.HttpRequestHelper); the app only names the type and sets the mProjectMap field by reflection.
package com.sensorsdata.sf.core.http;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestHelper {
    /** Written by the app through reflection (url -> encoded project). */
    private Map<String, String> mProjectMap = new HashMap<>();
}
