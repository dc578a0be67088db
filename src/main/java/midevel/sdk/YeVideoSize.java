/*
 * Six video resolutions, each bound to a lowercase name string; fromStr and toStr convert in both
 * directions.
 */
package midevel.sdk;

public enum YeVideoSize {
    P1080("1080p"),
    P720("720p"),
    VGA("vga"),
    CIF("cif"),
    QVGA("qvga"),
    QCIF("qcif"),
    ;

    protected final String mValue;
    
    YeVideoSize(String value) {
        mValue = value;
    }


    /**
     * Matching is case-sensitive: "720p" maps to P720 but "720P" throws a RuntimeException, and
     * null throws a NullPointerException from the string switch.
     */
    public static YeVideoSize fromStr(String value) throws RuntimeException {

        switch (value) {
            case "1080p":
                return P1080;
            case "720p":
                return P720;
            case "vga":
                return VGA;
            case "cif":
                return CIF;
            case "qvga":
                return QVGA;
            case "qcif":
                return QCIF;
        }

        throw new RuntimeException("Unhandled enum value "+value+" for VideoSize ");
    }


    public String toStr() {

        return mValue;
    }
}
