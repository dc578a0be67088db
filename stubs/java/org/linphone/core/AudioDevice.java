// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

public class AudioDevice {
    public enum Type { Unknown, Microphone, Earpiece, Speaker, Bluetooth, BluetoothA2DP, Telephony, AuxLine, GenericUsb, Headset, Headphones, HearingAid }

    public enum Capabilities { CapabilityRecord, CapabilityPlay, CapabilityAll }

    private final String id;
    private final String deviceName;
    private final String driverName;
    private final Type type;
    private final boolean canRecord;
    private final boolean canPlay;

    AudioDevice(String deviceName, String driverName, Type type, boolean canRecord, boolean canPlay) {
        this.id = driverName + ": " + deviceName;
        this.deviceName = deviceName;
        this.driverName = driverName;
        this.type = type;
        this.canRecord = canRecord;
        this.canPlay = canPlay;
    }

    public String getId() { return id; }
    public String getDeviceName() { return deviceName; }
    public String getDriverName() { return driverName; }
    public Type getType() { return type; }

    public boolean hasCapability(Capabilities capability) {
        switch (capability) {
            case CapabilityRecord: return canRecord;
            case CapabilityPlay: return canPlay;
            default: return canRecord && canPlay;
        }
    }
}
