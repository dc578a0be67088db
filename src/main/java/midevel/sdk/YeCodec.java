/*
 * Mutable holder pairing a codec MIME type with its clock rate, both kept as strings; the
 * constructors let either or both stay null until set.
 */
package midevel.sdk;

public class YeCodec {

    private String mimeType;
    /**
     * Stored as text, so any numeric use requires parsing by the caller.
     */
    private String clockRate;

    public YeCodec() {
    }

    public YeCodec(String mimeType) {
        this.mimeType = mimeType;
    }

    public YeCodec(String mimeType, String clockRate) {
        this.mimeType = mimeType;
        this.clockRate = clockRate;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getClockRate() {
        return clockRate;
    }

    public void setClockRate(String clockRate) {
        this.clockRate = clockRate;
    }
}
