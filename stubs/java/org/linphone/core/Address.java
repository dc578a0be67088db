// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

/** A parsed sip:/tel: address: "sip:user@domain[:port]" or a bare number. */
public class Address {
    private String username;
    private String domain;
    private String displayName;
    private TransportType transport = TransportType.Udp;

    Address(String username, String domain) {
        this.username = username;
        this.domain = domain;
    }

    /** Parses "sip:user@host", "sips:user@host", "tel:number", "user@host" or "host"; null when empty. */
    static Address parse(String uri) {
        if (uri == null) {
            return null;
        }
        String s = uri.trim();
        if (s.isEmpty()) {
            return null;
        }
        int colon = s.indexOf(':');
        if (s.startsWith("sip:") || s.startsWith("sips:") || s.startsWith("tel:")) {
            s = s.substring(colon + 1);
        }
        if (s.isEmpty()) {
            return null;
        }
        int at = s.indexOf('@');
        if (at >= 0) {
            // A port stays inside the domain string here ("host:5060"), whereas Linphone keeps the
            // port apart from the domain.
            return new Address(s.substring(0, at), s.substring(at + 1));
        }
        if (uri.trim().startsWith("tel:") || s.matches("[0-9+*#,-]+")) {
            return new Address(s, null);
        }
        return new Address(null, s);
    }

    public String getUsername() {
        return username;
    }

    public String getDomain() {
        return domain;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setTransport(TransportType transport) {
        this.transport = transport;
    }

    public TransportType getTransport() {
        return transport;
    }

    /**
     * Leaves out the transport set above, which Linphone writes as a ;transport= parameter for
     * addresses that do not use UDP.
     */
    public String asStringUriOnly() {
        StringBuilder sb = new StringBuilder("sip:");
        if (username != null) {
            sb.append(username);
            if (domain != null) {
                sb.append('@');
            }
        }
        if (domain != null) {
            sb.append(domain);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return asStringUriOnly();
    }
}
