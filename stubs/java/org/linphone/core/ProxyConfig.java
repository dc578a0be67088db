// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

/** The older view of an Account. */
public class ProxyConfig {
    private final Account account;
    private AccountParams editing;

    ProxyConfig(Account account) {
        this.account = account;
    }

    public RegistrationState getState() {
        return account.state;
    }

    /** The registered contact: the identity address of the account. */
    public Address getContact() {
        return account.params.getIdentityAddress();
    }

    public void edit() {
        editing = account.params.clone();
    }

    public void setRegisterEnabled(boolean enabled) {
        if (editing == null) {
            editing = account.params.clone();
        }
        editing.setRegisterEnabled(enabled);
    }

    public void done() {
        if (editing != null) {
            AccountParams p = editing;
            editing = null;
            account.setParams(p);
        }
    }

    Account getAccount() {
        return account;
    }
}
