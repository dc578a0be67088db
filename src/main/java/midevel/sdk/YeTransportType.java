/*
 * Four transport types with codes 0 to 3; fromInt and toInt convert between code and constant.
 */
package midevel.sdk;

public enum YeTransportType {

    Udp(0),
    Tcp(1),
    Tls(2),
    Dtls(3);

    
    protected final int mValue;
    
    YeTransportType(int value) {
        mValue = value;
    }


    /**
     * Takes a raw int, so any out-of-range code such as 4 or -1 throws a RuntimeException.
     */
    public static YeTransportType fromInt(int value) throws RuntimeException {

        switch (value) {
            case 0: return Udp;
            case 1: return Tcp;
            case 2: return Tls;
            case 3: return Dtls;
        }

        throw new RuntimeException("Unhandled enum value "+value+" for TransportType");
    }


    public int toInt() {

        return mValue;
    }
}
