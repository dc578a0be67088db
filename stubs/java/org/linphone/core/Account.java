// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

/** A SIP account of the core; its ProxyConfig view shares the same registration state. */
public class Account {
    final Core core;
    AccountParams params;
    RegistrationState state = RegistrationState.None;
    final ProxyConfig proxyConfig;

    Account(Core core, AccountParams params) {
        this.core = core;
        this.params = params;
        this.proxyConfig = new ProxyConfig(this);
    }

    public AccountParams getParams() {
        return params;
    }

    /** New params take effect at once: enabling registration registers, disabling it unregisters. */
    public void setParams(AccountParams params) {
        this.params = params;
        core.updateRegistration(this);
    }

    public RegistrationState getState() {
        return state;
    }
}
