/*
 * Mutable holder of an audio device's id, names and type; the setters do no checks, so any field
 * stays null until it is set.
 */
package midevel.sdk;

/**
 * 对外暴露的音频设备描述：id、设备名、驱动名和设备类型，由 Midevel 从 linphone 的 AudioDevice 拷贝而来。
 * setInputAudioDevice / setOutputAudioDevice 按 id 找回对应的设备。
 */
public class YeAudioDevice {

    /**
     * Nothing here keeps ids unique, so a lookup by id depends on the list it is taken from.
     */
    private String id;
    private String deviceName;
    private String driverName;
    private YeAudioType type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public YeAudioType getType() {
        return type;
    }

    public void setType(YeAudioType type) {
        this.type = type;
    }
}
