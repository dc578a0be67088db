/*
 * Two-way mapping between these constants and linphone AudioDevice.Type values, used inside the
 * package. Each constant carries an int in mValue, which neither conversion reads.
 */
package midevel.sdk;

import org.linphone.core.AudioDevice;

public enum  YeAudioType {
    Unknown(0),
    Earpiece(2),
    Speaker(3),
    Bluetooth(4),
    Headset(9),
    Headphones(10),
    ;
    protected final int mValue;
    private YeAudioType(int value) {
        mValue = value;
    }
    /**
     * Maps each constant to the type of the same name. Unknown takes the default branch and
     * returns AudioDevice.Type.Unknown, and a null argument throws NullPointerException at the
     * switch.
     */
    protected static AudioDevice.Type toType(YeAudioType type) throws RuntimeException {
        switch (type) {
            case Earpiece:
                return AudioDevice.Type.Earpiece;
            case Speaker:
                return AudioDevice.Type.Speaker;
            case Bluetooth:
                return AudioDevice.Type.Bluetooth;
            case Headset:
                return AudioDevice.Type.Headset;
            case Headphones:
                return AudioDevice.Type.Headphones;
            default:
                return AudioDevice.Type.Unknown;
        }
    }

    /**
     * Any AudioDevice.Type other than the five tested, and null, becomes Unknown. So
     * toType(fromType(x)) gives back x only for those five and for Unknown.
     */
    protected static YeAudioType fromType(AudioDevice.Type type) throws RuntimeException {
        if (type == AudioDevice.Type.Earpiece) {
            return YeAudioType.Earpiece;
        } else if (type == AudioDevice.Type.Speaker) {
            return YeAudioType.Speaker;
        } else if (type == AudioDevice.Type.Bluetooth) {
            return YeAudioType.Bluetooth;
        } else if (type == AudioDevice.Type.Headset) {
            return YeAudioType.Headset;
        } else if (type == AudioDevice.Type.Headphones) {
            return YeAudioType.Headphones;
        }
        return YeAudioType.Unknown;
    }
}
