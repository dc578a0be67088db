// Stand-in for the Bonree APM URLConnection wrapper (com.bonree.sdk.agent.engine.external.HttpInstrumentation): returns the connection unchanged.
package com.bonree.sdk.agent.engine.external;

import java.net.URLConnection;

public final class HttpInstrumentation {
    private HttpInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
