// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

public class Transports {
    private int udpPort = 5060;
    private int tcpPort = 5060;
    private int tlsPort = -1;

    public void setUdpPort(int port) { udpPort = port; }
    public void setTcpPort(int port) { tcpPort = port; }
    public void setTlsPort(int port) { tlsPort = port; }
    public int getUdpPort() { return udpPort; }
    public int getTcpPort() { return tcpPort; }
    public int getTlsPort() { return tlsPort; }
}
