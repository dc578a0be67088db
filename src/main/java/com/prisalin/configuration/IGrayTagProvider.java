package com.prisalin.configuration;

import android.content.Context;

import java.util.Map;

/**
 * Supplies a map that pullConfig sends to the server under the "tags" key.
 */
public interface IGrayTagProvider {
    Map<String, Object> provideGrayTag(Context context);
}
