/*
 * Moves the audio of a call or conference onto a device of a chosen type.
 * changeCaptureDeviceToMatchAudioRoute probes the core's device list in a fixed order: Bluetooth
 * first, then headset or headphones, otherwise earpiece. It then hands the matching type list to
 * applyAudioRouteChange. That method picks a matching device, preferring the driver of the current
 * default device, and sets it on the conference, the call or the core. The videoEnabled flag
 * chooses direction throughout: true means output devices with play capability, false means input
 * devices with record capability. Every step reads the Core through MidevelService.getCore().
 */
package midevel.sdk;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.linphone.core.AudioDevice;
import org.linphone.core.Call;
import org.linphone.core.Conference;
import org.linphone.core.Core;
import org.linphone.core.tools.Log;

public class AudioRouteUtil {
    /**
     * The probes alone decide which type list is applied. They read core.getAudioDevices(), while
     * applyAudioRouteChange searches core.getExtendedAudioDevices().
     */
    protected static void changeCaptureDeviceToMatchAudioRoute(
            Call call, boolean videoEnabled) {
        if (isBluetoothAudioRecorderAvailable(videoEnabled)) {
            Log.i(
                    "[Audio Route Helper] Bluetooth device is able to record audio, also change input audio device");
            applyAudioRouteChange(call, Collections.singletonList(AudioDevice.Type.Bluetooth), videoEnabled);
        } else if (isHeadsetAudioRecorderAvailable(videoEnabled)) {
            Log.i(
                    "[Audio Route Helper] Headphones/headset device is able to record audio, also change input audio device");
            applyAudioRouteChange(call, Arrays.asList(AudioDevice.Type.Headphones, AudioDevice.Type.Headset), videoEnabled);
        } else {
            Log.i(
                    "[Audio Route Helper] Audio route requested to Earpice or speaker, setting input to Microphone");
            applyAudioRouteChange(call, Collections.singletonList(AudioDevice.Type.Earpiece), videoEnabled);
        }
    }

    /**
     * Returns true at the first Bluetooth device having the capability; the debug log prints every
     * device scanned up to that point.
     */
    private static boolean isBluetoothAudioRecorderAvailable(boolean videoEnabled) {
        // videoEnabled selects CapabilityPlay and otherwise CapabilityRecord.
        // applyAudioRouteChange maps videoEnabled the same way.
        AudioDevice.Capabilities capability = videoEnabled ? AudioDevice.Capabilities.CapabilityPlay : AudioDevice.Capabilities.CapabilityRecord;
        for (AudioDevice audioDevice : MidevelService.getCore().getAudioDevices()) {

            android.util.Log.d("TAG", "isBluetoothAudioRecorderAvailable: "+audioDevice.getDeviceName()+","+audioDevice.getType()+","+audioDevice.getDeviceName()+","+audioDevice.hasCapability(capability) );
            if (audioDevice.getType() == AudioDevice.Type.Bluetooth && audioDevice.hasCapability(capability)) {
                Log.i("[Audio Route Helper] Found bluetooth audio recorder [" + audioDevice.getDeviceName() + "]");
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as the Bluetooth probe, but a device of either Headset or Headphones type matches.
     */
    private static boolean isHeadsetAudioRecorderAvailable(boolean videoEnabled) {
        AudioDevice.Capabilities capability = videoEnabled ? AudioDevice.Capabilities.CapabilityPlay : AudioDevice.Capabilities.CapabilityRecord;
        for (AudioDevice audioDevice : MidevelService.getCore().getAudioDevices()) {
            android.util.Log.d("TAG", "isHeadsetAudioRecorderAvailable: "+audioDevice.getDeviceName()+","+audioDevice.getType()+","+audioDevice.getDeviceName()+","+audioDevice.hasCapability(capability) );
            if ((audioDevice.getType() == AudioDevice.Type.Headset || audioDevice.getType() == AudioDevice.Type.Headphones) &&
                    audioDevice.hasCapability(capability)) {
                Log.i("[Audio Route Helper] Found headset/headphones audio recorder [" + audioDevice.getDeviceName() + "]");
                return true;
            }
        }
        return false;
    }

    protected static void applyAudioRouteChange(
            Call call, List<AudioDevice.Type> type, boolean videoEnabled) {
        int size = type.size();
        StringBuilder sb = new StringBuilder();
        // type is tested with contains, so its order does not rank the types. Each pass appends
        // one more name to the log tag, e.g. "Headphones/" and then "Headphones/Headset", and
        // repeats the whole lookup and apply with the full list.
        for (int i = 0; i < size; i++) {
            sb.append(type.get(i).name());
            if (i < size - 1) {
                sb.append("/");
            }
            String audioRouteTag = sb.toString();
            Core core = MidevelService.getCore();
            // This check runs before the call argument is looked at, so nothing is routed while
            // the core reports zero calls, even when a call is passed in.
            if (core.getCallsNb() == 0) {
                Log.e("[Audio Route Helper] No call found, aborting [" + audioRouteTag + "] audio route change");
                return;
            }

            // Target call order: the given call, else the current call, else the first entry of
            // getCalls(). The count check above is what guards the [0] index.
            Call callToUpdate =
                    call != null ? call :
                            core.getCurrentCall() == null ? core.getCalls()[0] : core.getCurrentCall();
            Conference conference = core.getConference();
            AudioDevice.Capabilities capability =
                    videoEnabled ? AudioDevice.Capabilities.CapabilityPlay : AudioDevice.Capabilities.CapabilityRecord;

            // Let's find current sound card, if so we will only switch between the same sound card but for output speaker/earpiece
            String currentSoundCard = videoEnabled ? core.getDefaultOutputAudioDevice().getDriverName() : core.getDefaultInputAudioDevice().getDriverName();
            AudioDevice audioDeviceToUse = null;
            AudioDevice[] audioDevices = core.getExtendedAudioDevices();

            // The first device in getExtendedAudioDevices order that matches wins. Example: with
            // [Headphones, Headset], a Headset on the current driver is chosen even if Headphones
            // on another driver come earlier in the array.
            for (AudioDevice audioDevice : audioDevices) {
                if (audioDevice.getDriverName().equals(currentSoundCard) && type.contains(audioDevice.getType()) && audioDevice.hasCapability(capability)) {
                    audioDeviceToUse = audioDevice;
                    break;
                }
            }

            if (audioDeviceToUse == null) {
                for (AudioDevice audioDevice : audioDevices) {
                    // In case we didn't find expected audio device for this capability, let's just use the first one that has the capability and expected type
                    if (type.contains(audioDevice.getType()) && audioDevice.hasCapability(capability)) {
                        audioDeviceToUse = audioDevice;
                        break;
                    }
                }
            }

            if (audioDeviceToUse == null) { // We didn't find a device to use with requested capability and type
                Log.e(
                        "[Audio Route Helper] Couldn't find audio device with capability [" + capability + "] and type [" + type + "]");
                // This return ends the whole method, so no later loop pass runs.
                return;
            }

            // Where the device is set: an active conference first, then the target call, then the
            // core default. continue goes to the next loop pass instead of returning.
            if (conference != null && conference.isIn()) {
                if (videoEnabled) {
                    conference.setOutputAudioDevice(audioDeviceToUse);
                } else {
                    conference.setInputAudioDevice(audioDeviceToUse);
                }
                continue;
            }

            if (callToUpdate != null) {
                if (videoEnabled) {
                    callToUpdate.setOutputAudioDevice(audioDeviceToUse);
                } else {
                    callToUpdate.setInputAudioDevice(audioDeviceToUse);
                }
                continue;
            }

            // Reached only when callToUpdate is null.
            if (videoEnabled) {
                core.setOutputAudioDevice(audioDeviceToUse);
            } else {
                core.setInputAudioDevice(audioDeviceToUse);
            }
        }
    }
}
