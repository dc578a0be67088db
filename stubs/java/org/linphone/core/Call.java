// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

import android.util.Log;

/**
 * One call of the core. An outgoing call goes OutgoingInit, OutgoingProgress, OutgoingRinging and
 * stays ringing (no far end answers: no SIP server is reached) until it is terminated.
 */
public class Call {
    public enum State {
        Idle(0), IncomingReceived(1), OutgoingInit(3), OutgoingProgress(4), OutgoingRinging(5), OutgoingEarlyMedia(6),
        Connected(7), StreamsRunning(8), Pausing(9), Paused(10), Resuming(11), Referred(12), Error(13), End(14),
        PausedByRemote(15), UpdatedByRemote(16), IncomingEarlyMedia(17), Updating(18), Released(19),
        EarlyUpdatedByRemote(20), EarlyUpdating(21);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }

    private final Core core;
    private final Address remoteAddress;
    private final CallLog callLog;
    private CallParams currentParams;
    private final CallParams remoteParams;
    private State state = State.Idle;
    private long connectedAt;
    private int duration;
    private boolean microphoneMuted;
    private boolean cameraEnabled;
    private AudioDevice inputAudioDevice;
    private AudioDevice outputAudioDevice;
    private final StringBuilder sentDtmfs = new StringBuilder();

    Call(Core core, Address remoteAddress, CallParams params, String callId) {
        this.core = core;
        this.remoteAddress = remoteAddress;
        this.currentParams = params;
        this.remoteParams = new CallParams();
        this.callLog = new CallLog(callId);
    }

    void setState(State newState, String message) {
        if (newState == State.Connected) {
            connectedAt = System.currentTimeMillis();
        }
        if ((newState == State.End || newState == State.Error) && connectedAt > 0) {
            duration = (int) ((System.currentTimeMillis() - connectedAt) / 1000);
            connectedAt = 0;
        }
        state = newState;
        core.notifyCallState(this, newState, message);
    }

    boolean isAlive() {
        return state != State.End && state != State.Released && state != State.Error;
    }

    public State getState() {
        return state;
    }

    public CallLog getCallLog() {
        return callLog;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    /** Seconds since the call was answered; 0 while it has not been answered. */
    public int getDuration() {
        if (connectedAt > 0) {
            return (int) ((System.currentTimeMillis() - connectedAt) / 1000);
        }
        return duration;
    }

    public CallParams getCurrentParams() {
        return currentParams;
    }

    public CallParams getRemoteParams() {
        return remoteParams;
    }

    /** No remote party ever answers the stand-in, so no user agent is known. */
    public String getRemoteUserAgent() {
        return null;
    }

    public int terminate() {
        if (!isAlive()) {
            return -1;
        }
        core.endCall(this, State.End, "Call terminated");
        return 0;
    }

    public int accept() {
        return acceptWithParams(null);
    }

    public int acceptWithParams(CallParams params) {
        if (state != State.IncomingReceived && state != State.IncomingEarlyMedia) {
            return -1;
        }
        if (params != null) {
            currentParams = new CallParams(params);
        }
        setState(State.Connected, "Connected");
        core.startStreams(this);
        return 0;
    }

    public int pause() {
        if (state != State.StreamsRunning) {
            return -1;
        }
        setState(State.Pausing, "Pausing call");
        setState(State.Paused, "Call paused");
        return 0;
    }

    public int resume() {
        if (state != State.Paused) {
            return -1;
        }
        setState(State.Resuming, "Resuming");
        core.startStreams(this);
        return 0;
    }

    public int update(CallParams params) {
        if (params != null) {
            currentParams = new CallParams(params);
        }
        if (state != State.StreamsRunning) {
            return -1;
        }
        setState(State.Updating, "Updating call");
        core.startStreams(this);
        return 0;
    }

    /** Queues one DTMF digit on a call that has not ended; -1 for an ended call. */
    public int sendDtmf(char dtmf) {
        if (!isAlive()) {
            return -1;
        }
        sentDtmfs.append(dtmf);
        Log.i("Linphone", "DTMF " + dtmf + " on call " + callLog.getCallId() + ", sent so far: " + sentDtmfs);
        return 0;
    }

    /** Blind transfer: the call is handed to the target and ends here. */
    public int transfer(String referTo) {
        if (!isAlive() || core.interpretUrl(referTo) == null) {
            return -1;
        }
        core.endCall(this, State.End, "Call transferred to " + referTo);
        return 0;
    }

    public void setMicrophoneMuted(boolean muted) {
        microphoneMuted = muted;
    }

    public void setCameraEnabled(boolean enabled) {
        cameraEnabled = enabled;
    }

    public AudioDevice getOutputAudioDevice() {
        return outputAudioDevice != null ? outputAudioDevice : core.getDefaultOutputAudioDevice();
    }

    public void setOutputAudioDevice(AudioDevice device) {
        outputAudioDevice = device;
    }

    public AudioDevice getInputAudioDevice() {
        return inputAudioDevice != null ? inputAudioDevice : core.getDefaultInputAudioDevice();
    }

    public void setInputAudioDevice(AudioDevice device) {
        inputAudioDevice = device;
    }

    /** Statistics of a stream that exists: audio once media runs, never video. */
    public CallStats getStats(StreamType type) {
        if (type == StreamType.Audio && currentParams.getUsedAudioPayloadType() != null) {
            return new CallStats();
        }
        return null;
    }
}
