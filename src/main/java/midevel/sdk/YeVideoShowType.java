/*
 * Three video layout choices, each identified by a one-digit string that toType and toStr convert
 * in both directions.
 */
package midevel.sdk;

public enum YeVideoShowType {
    SHOW_ALL("0"),
    SHOW_REMOTE("1"),
    SHOW_LOCAL("2"),
            ;

    protected final String mValue;

    YeVideoShowType(String value) {
        mValue = value;
    }

    /**
     * Input must be exactly "0", "1" or "2". Other strings throw a RuntimeException, and null
     * throws a NullPointerException from the string switch.
     */
    protected static YeVideoShowType toType(String value) throws RuntimeException {
        switch (value) {
            case "0":
                return SHOW_ALL;
            case "1":
                return SHOW_REMOTE;
            case "2":
                return SHOW_LOCAL;
        }

        throw new RuntimeException("Unhandled enum value "+value+" for YeVideoShowType");
    }

    /**
     * Returns its argument unchanged for every constant; only null reaches the throw.
     */
    protected static YeVideoShowType fromType(YeVideoShowType layoutType) throws RuntimeException {

        if (layoutType == SHOW_ALL) return SHOW_ALL;
        if (layoutType == SHOW_REMOTE) return SHOW_REMOTE;
        if (layoutType == SHOW_LOCAL) return SHOW_LOCAL;

        throw new RuntimeException("Unhandled enum value "+layoutType+" form AudioType");
    }

    public String toStr() {

        return mValue;
    }
}
