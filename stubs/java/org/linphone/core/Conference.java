// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

/** A local conference: the calls added to it and the addresses invited into it. */
public class Conference {
    private final Core core;
    private final List<Call> participants = new ArrayList<>();
    private AudioDevice inputAudioDevice;
    private AudioDevice outputAudioDevice;

    Conference(Core core) {
        this.core = core;
    }

    /** The local user is in the conference once it holds a call. */
    public boolean isIn() {
        return !participants.isEmpty();
    }

    public int addParticipants(Call[] calls) {
        for (Call call : calls) {
            if (!participants.contains(call)) {
                participants.add(call);
            }
        }
        return 0;
    }

    public int inviteParticipants(Address[] addresses, CallParams params) {
        for (Address address : addresses) {
            Call call = core.inviteAddressWithParams(address, params);
            if (call != null) {
                participants.add(call);
            }
        }
        return 0;
    }

    public AudioDevice getOutputAudioDevice() {
        return outputAudioDevice != null ? outputAudioDevice : core.getOutputAudioDevice();
    }

    public void setOutputAudioDevice(AudioDevice device) { outputAudioDevice = device; }

    public AudioDevice getInputAudioDevice() {
        return inputAudioDevice != null ? inputAudioDevice : core.getInputAudioDevice();
    }

    public void setInputAudioDevice(AudioDevice device) { inputAudioDevice = device; }
}
