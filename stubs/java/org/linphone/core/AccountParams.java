// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

public class AccountParams implements Cloneable {
    private int expires = 3600;
    private boolean registerEnabled;
    private Address identityAddress;
    private Address serverAddress;

    AccountParams() {
    }

    /**
     * Only stored: no registration in this stub expires or is refreshed, whereas Linphone uses it
     * as the expiry of its REGISTER.
     */
    public void setExpires(int expires) {
        this.expires = expires;
    }

    public void setRegisterEnabled(boolean registerEnabled) {
        this.registerEnabled = registerEnabled;
    }

    public boolean isRegisterEnabled() {
        return registerEnabled;
    }

    public void setIdentityAddress(Address identityAddress) {
        this.identityAddress = identityAddress;
    }

    public Address getIdentityAddress() {
        return identityAddress;
    }

    public void setServerAddress(Address serverAddress) {
        this.serverAddress = serverAddress;
    }

    public Address getServerAddress() {
        return serverAddress;
    }

    @Override
    public AccountParams clone() {
        try {
            return (AccountParams) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
