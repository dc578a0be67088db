// Stand-in for the EngageLab core API (com.engagelab.privates.core.api.MTCorePrivatesApi): the registration id is made once per
// install (random) and kept in the app's preferences, as the SDK keeps the id its server assigns.
package com.engagelab.privates.core.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class MTCorePrivatesApi {
    private static final String PREFS = "engagelab_stub";

    private MTCorePrivatesApi() {
    }

    public static synchronized String getRegistrationId(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
