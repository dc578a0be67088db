// Stand-in for the Bonree APM Retrofit2 wrapper (com.bonree.sdk.agent.engine.external.Retrofit2Instrumentation): delegates to retrofit2.Retrofit.Builder.
package com.bonree.sdk.agent.engine.external;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class Retrofit2Instrumentation {
    private Retrofit2Instrumentation() {
    }

    public static Retrofit.Builder client(Retrofit.Builder builder, OkHttpClient client) {
        return builder.client(client);
    }

    public static Retrofit build(Retrofit.Builder builder) {
        return builder.build();
    }
}
