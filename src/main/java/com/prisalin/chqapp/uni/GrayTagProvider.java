/*
 * Supplies gray-release tags, a fixed version string and the current user's company code, to the
 * tiny-app SDK, building a new map on each call.
 */
package com.prisalin.chqapp.uni;

import android.content.Context;

import com.prisalin.chqapp.utils.SPController;
import com.prisalin.tinyappsdk.core.IGrayTagProvider;

import java.util.HashMap;
import java.util.Map;

public class GrayTagProvider implements IGrayTagProvider {

    public static Map<String, Object> getGrayTags() {
        Map<String, Object> tags = new HashMap<>();
        tags.put("version", "2.43.40");
        tags.put("companyNo", SPController.getInstance().getCurrentUser().getCpCode());
        return tags;
    }

    @Override
    public Map<String, Object> provideGrayTag(Context context) {
        // The context argument is not used; results come from the static getGrayTags.
        return getGrayTags();
    }
}
