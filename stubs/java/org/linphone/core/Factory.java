// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

import android.content.Context;

public class Factory {
    private static final Factory INSTANCE = new Factory();

    public static Factory instance() {
        return INSTANCE;
    }

    /** The configuration files are kept by the caller; the stand-in's settings live in the Core. */
    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core(context);
    }

    public Address createAddress(String address) {
        return Address.parse(address);
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain, String algorithm) {
        return new AuthInfo(username, passwd, domain);
    }

    public VideoDefinition createVideoDefinitionFromName(String name) {
        return new VideoDefinition(name);
    }
}
