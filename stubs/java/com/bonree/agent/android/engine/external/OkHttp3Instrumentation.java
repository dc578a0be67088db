// Stand-in for the Bonree APM OkHttp3 wrapper (com.bonree.agent.android.engine.external.OkHttp3Instrumentation): delegates to okhttp3.OkHttpClient.Builder.build().
package com.bonree.agent.android.engine.external;

import okhttp3.OkHttpClient;

public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {
    }

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
