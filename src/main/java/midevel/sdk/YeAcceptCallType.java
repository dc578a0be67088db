/*
 * Call acceptance modes, each carrying a string code. toValue returns the code and getValue maps
 * it back. Unknown codes fall back to Defalut, and a null code throws NullPointerException at the
 * switch.
 */
package midevel.sdk;

public enum  YeAcceptCallType {
    Defalut("0"),
    Audio("1"),
    Video("2"),
    ;
    protected final String mValue;
    YeAcceptCallType(String value) {
        mValue = value;
    }

    public String toValue() {
        return mValue;
    }

    public static YeAcceptCallType getValue(String code) {
        switch (code) {
            case "0":
                return Defalut;
            case "1":
                return Audio;
            case "2":
                return Video;
            default:
                return Defalut;
        }
    }
}
