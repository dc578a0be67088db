// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The SIP core. Registration: an account whose registration is enabled goes Progress, then Ok when
 * its identity, registrar and a password for its user are known (Failed otherwise); disabling it
 * gives Cleared. Calls: see {@link Call}. Events reach the listeners on the main thread, as the
 * real core reports them from its iterate loop.
 */
public class Core {
    private static final String TAG = "LinphoneCore";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CoreListenerStub> listeners = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final PayloadType[] audioPayloadTypes = {
            new PayloadType("opus", 48000, true, 36), new PayloadType("PCMU", 8000, false, 64),
            new PayloadType("PCMA", 8000, false, 64), new PayloadType("G722", 8000, false, 64),
            new PayloadType("G729", 8000, false, 8)};
    private final PayloadType[] videoPayloadTypes = {
            new PayloadType("VP8", 90000, false, 0), new PayloadType("H264", 90000, false, 0)};
    private final AudioDevice[] audioDevices = {
            new AudioDevice("Microphone", "AAudio", AudioDevice.Type.Microphone, true, false),
            new AudioDevice("Earpiece", "AAudio", AudioDevice.Type.Earpiece, false, true),
            new AudioDevice("Speaker", "AAudio", AudioDevice.Type.Speaker, false, true)};
    private AudioDevice defaultInputAudioDevice = audioDevices[0];
    private AudioDevice defaultOutputAudioDevice = audioDevices[1];
    private AudioDevice inputAudioDevice;
    private AudioDevice outputAudioDevice;
    private Account defaultAccount;
    private Call currentCall;
    private Conference conference;
    private boolean started;
    private boolean micEnabled = true;
    private int maxCalls = 5;
    private String userAgent;
    private MediaResourceMode mediaResourceMode = MediaResourceMode.ExclusiveMediaResources;
    private VideoActivationPolicy videoActivationPolicy = new VideoActivationPolicy();
    private VideoDefinition preferredVideoDefinition = new VideoDefinition("vga");
    private String videoDevice;
    private String videoPreset = "default";
    private float preferredFramerate;
    private boolean echoCancellationEnabled = true;
    private boolean echoLimiterEnabled;
    private boolean adaptiveRateControlEnabled = true;
    private boolean chatEnabled;
    private boolean videoPreviewEnabled;
    private boolean videoCaptureEnabled;
    private boolean videoDisplayEnabled;
    private float micGainDb;
    private float playbackGainDb;
    private Transports transports = new Transports();
    private Object nativeVideoWindow;
    private Object nativePreviewWindow;

    Core(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String[] cameras = getVideoDevicesList();
        videoDevice = cameras.length > 0 ? cameras[0] : null;
    }

    // ---------------------------------------------------------------- life cycle and listeners

    public void addListener(CoreListenerStub listener) {
        listeners.add(listener);
    }

    public int start() {
        started = true;
        for (Account account : new ArrayList<>(accounts)) {
            updateRegistration(account);
        }
        return 0;
    }

    public void stop() {
        terminateAllCalls();
        started = false;
    }

    /**
     * Only kept in a field: Linphone puts this name/version into the User-Agent header of its SIP
     * messages, but this stub sends none.
     */
    public void setUserAgent(String name, String version) {
        userAgent = name + "/" + version;
    }

    // ---------------------------------------------------------------- accounts and registration

    public AccountParams createAccountParams() {
        return new AccountParams();
    }

    public Account createAccount(AccountParams params) {
        return new Account(this, params);
    }

    public void addAuthInfo(AuthInfo info) {
        for (int i = authInfos.size() - 1; i >= 0; i--) {
            AuthInfo old = authInfos.get(i);
            if (eq(old.getUsername(), info.getUsername()) && eq(old.getDomain(), info.getDomain())) {
                authInfos.remove(i);
            }
        }
        authInfos.add(info);
    }

    public int addAccount(Account account) {
        if (!accounts.contains(account)) {
            accounts.add(account);
        }
        updateRegistration(account);
        return 0;
    }

    public void setDefaultAccount(Account account) {
        defaultAccount = account;
    }

    public Account getDefaultAccount() {
        return defaultAccount;
    }

    public ProxyConfig getDefaultProxyConfig() {
        return defaultAccount == null ? null : defaultAccount.proxyConfig;
    }

    public ProxyConfig[] getProxyConfigList() {
        ProxyConfig[] list = new ProxyConfig[accounts.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = accounts.get(i).proxyConfig;
        }
        return list;
    }

    /**
     * Drops the account at once, with no Cleared registration event, unlike Linphone, which first
     * unregisters a removed proxy config.
     */
    public void removeProxyConfig(ProxyConfig config) {
        Account account = config.getAccount();
        accounts.remove(account);
        if (defaultAccount == account) {
            defaultAccount = null;
        }
    }

    /** Registers or unregisters an account of this core after its params changed. */
    void updateRegistration(final Account account) {
        if (!started || !accounts.contains(account)) {
            return;
        }
        if (account.params.isRegisterEnabled()) {
            if (account.state == RegistrationState.Ok || account.state == RegistrationState.Progress) {
                return;
            }
            setRegistrationState(account, RegistrationState.Progress, "Registration in progress");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!accounts.contains(account) || !account.params.isRegisterEnabled()) {
                        return;
                    }
                    String failure = registrationFailure(account.params);
                    if (failure == null) {
                        setRegistrationState(account, RegistrationState.Ok, "Registration successful");
                    } else {
                        setRegistrationState(account, RegistrationState.Failed, failure);
                    }
                }
            });
        } else if (account.state == RegistrationState.Ok || account.state == RegistrationState.Progress) {
            setRegistrationState(account, RegistrationState.Cleared, "Unregistration done");
        }
    }

    private String registrationFailure(AccountParams params) {
        Address identity = params.getIdentityAddress();
        Address server = params.getServerAddress();
        if (identity == null || identity.getUsername() == null || identity.getUsername().isEmpty()) {
            return "Bad identity";
        }
        if (server == null || server.getDomain() == null || server.getDomain().isEmpty()) {
            return "Bad registrar";
        }
        if (!isNetworkReachable()) {
            return "Network unreachable";
        }
        for (AuthInfo info : authInfos) {
            if (eq(info.getUsername(), identity.getUsername()) && info.getPassword() != null && !info.getPassword().isEmpty()) {
                return null;
            }
        }
        return "Unauthorized";
    }

    private void setRegistrationState(Account account, RegistrationState state, String message) {
        account.state = state;
        Log.i(TAG, "registration " + account.params.getIdentityAddress() + " -> " + state + " (" + message + ")");
        for (CoreListenerStub l : new ArrayList<>(listeners)) {
            l.onRegistrationStateChanged(this, account.proxyConfig, state, message);
        }
    }

    // ---------------------------------------------------------------- calls

    /** Parses a sip:/tel: URI or a bare number; a bare user is completed with the default account's domain. */
    public Address interpretUrl(String url) {
        Address address = Address.parse(url);
        if (address == null) {
            return null;
        }
        if (address.getDomain() == null && defaultAccount != null && defaultAccount.params.getServerAddress() != null) {
            address = new Address(address.getUsername(), defaultAccount.params.getServerAddress().getDomain());
        }
        return address;
    }

    public CallParams createCallParams(Call call) {
        return call == null ? new CallParams() : new CallParams(call.getCurrentParams());
    }

    public Call inviteAddress(Address address) {
        return inviteAddressWithParams(address, new CallParams());
    }

    public Call inviteAddressWithParams(Address address, CallParams params) {
        if (address == null || calls.size() >= maxCalls) {
            return null;
        }
        final Call call = new Call(this, address, new CallParams(params), UUID.randomUUID().toString());
        calls.add(call);
        currentCall = call;
        call.setState(Call.State.OutgoingInit, "Starting outgoing call");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isAlive()) {
                    return;
                }
                if (defaultAccount == null || defaultAccount.state != RegistrationState.Ok) {
                    endCall(call, Call.State.Error, "No registered account to route the call");
                    return;
                }
                call.setState(Call.State.OutgoingProgress, "Outgoing call in progress");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isAlive()) {
                            call.setState(Call.State.OutgoingRinging, "Remote ringing");
                        }
                    }
                });
            }
        });
        return call;
    }

    /** Media of an answered or resumed call: the first enabled audio codec, then StreamsRunning. */
    void startStreams(Call call) {
        for (PayloadType pt : audioPayloadTypes) {
            if (pt.enabled()) {
                call.getCurrentParams().usedAudioPayloadType = pt;
                break;
            }
        }
        currentCall = call;
        call.setState(Call.State.StreamsRunning, "Streams running");
    }

    void endCall(final Call call, Call.State endState, String message) {
        call.setState(endState, message);
        calls.remove(call);
        if (currentCall == call) {
            currentCall = null;
        }
        if (calls.isEmpty()) {
            for (CoreListenerStub l : new ArrayList<>(listeners)) {
                l.onLastCallEnded(this);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                call.setState(Call.State.Released, "Call released");
            }
        });
    }

    void notifyCallState(Call call, Call.State state, String message) {
        Log.i(TAG, "call " + call.getRemoteAddress() + " -> " + state + " (" + message + ")");
        for (CoreListenerStub l : new ArrayList<>(listeners)) {
            l.onCallStateChanged(this, call, state, message);
        }
    }

    public Call getCurrentCall() {
        return currentCall;
    }

    public Call[] getCalls() {
        return calls.toArray(new Call[0]);
    }

    public int getCallsNb() {
        return calls.size();
    }

    public boolean inCall() {
        return !calls.isEmpty();
    }

    public Call getCallByCallid(String callId) {
        for (Call call : calls) {
            if (call.getCallLog().getCallId().equals(callId)) {
                return call;
            }
        }
        return null;
    }

    public int terminateAllCalls() {
        for (Call call : getCalls()) {
            call.terminate();
        }
        return 0;
    }

    public void setMaxCalls(int max) {
        maxCalls = max;
    }

    /** Plays the DTMF tone locally through the device's tone generator. */
    public void playDtmf(char dtmf, int durationMs) {
        int tone = dtmfTone(dtmf);
        if (tone < 0) {
            return;
        }
        try {
            ToneGenerator generator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
            generator.startTone(tone, durationMs);
            generator.release();
        } catch (RuntimeException e) {
            Log.w(TAG, "playDtmf: " + e);
        }
    }

    private static int dtmfTone(char c) {
        if (c >= '0' && c <= '9') return ToneGenerator.TONE_DTMF_0 + (c - '0');
        if (c == '*') return ToneGenerator.TONE_DTMF_S;
        if (c == '#') return ToneGenerator.TONE_DTMF_P;
        if (c >= 'A' && c <= 'D') return ToneGenerator.TONE_DTMF_A + (c - 'A');
        return -1;
    }

    /**
     * This setter and the next have empty bodies, so the choice is dropped, whereas Linphone uses
     * it to decide how DTMF digits are sent in a call.
     */
    public void setUseRfc2833ForDtmf(boolean use) {
    }

    public void setUseInfoForDtmf(boolean use) {
    }

    // ---------------------------------------------------------------- conference

    public Conference getConference() {
        return conference;
    }

    public ConferenceParams createConferenceParams() {
        return new ConferenceParams();
    }

    public Conference createConferenceWithParams(ConferenceParams params) {
        if (conference == null) {
            conference = new Conference(this);
        }
        return conference;
    }

    // ---------------------------------------------------------------- audio

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
    }

    public AudioDevice[] getAudioDevices() {
        return audioDevices.clone();
    }

    public AudioDevice[] getExtendedAudioDevices() {
        return audioDevices.clone();
    }

    public AudioDevice getDefaultInputAudioDevice() {
        return defaultInputAudioDevice;
    }

    public void setDefaultInputAudioDevice(AudioDevice device) {
        defaultInputAudioDevice = device;
    }

    public AudioDevice getDefaultOutputAudioDevice() {
        return defaultOutputAudioDevice;
    }

    public void setDefaultOutputAudioDevice(AudioDevice device) {
        defaultOutputAudioDevice = device;
    }

    public AudioDevice getInputAudioDevice() {
        if (currentCall != null) {
            return currentCall.getInputAudioDevice();
        }
        return inputAudioDevice != null ? inputAudioDevice : defaultInputAudioDevice;
    }

    public void setInputAudioDevice(AudioDevice device) {
        inputAudioDevice = device;
    }

    public AudioDevice getOutputAudioDevice() {
        if (currentCall != null) {
            return currentCall.getOutputAudioDevice();
        }
        return outputAudioDevice != null ? outputAudioDevice : defaultOutputAudioDevice;
    }

    public void setOutputAudioDevice(AudioDevice device) {
        outputAudioDevice = device;
    }

    public MediaResourceMode getMediaResourceMode() {
        return mediaResourceMode;
    }

    public void setMediaResourceMode(MediaResourceMode mode) {
        mediaResourceMode = mode;
    }

    /** Takes the sound resources back from paused calls: the number of calls that held them. */
    public int preemptSoundResources() {
        int n = 0;
        for (Call call : getCalls()) {
            if (call.getState() == Call.State.StreamsRunning && call != currentCall) {
                call.pause();
                n++;
            }
        }
        return n;
    }

    public PayloadType[] getAudioPayloadTypes() {
        return audioPayloadTypes.clone();
    }

    public PayloadType[] getVideoPayloadTypes() {
        return videoPayloadTypes.clone();
    }

    /**
     * Stored only: no audio is processed here, so this setter and the echo limiter, gain and rate
     * control setters below change nothing heard, unlike in Linphone.
     */
    public void setEchoCancellationEnabled(boolean enabled) {
        echoCancellationEnabled = enabled;
    }

    public boolean isEchoCancellationEnabled() {
        return echoCancellationEnabled;
    }

    public void setEchoLimiterEnabled(boolean enabled) {
        echoLimiterEnabled = enabled;
    }

    public void setMicGainDb(float gain) {
        micGainDb = gain;
    }

    public float getMicGainDb() {
        return micGainDb;
    }

    public void setPlaybackGainDb(float gain) {
        playbackGainDb = gain;
    }

    public float getPlaybackGainDb() {
        return playbackGainDb;
    }

    public void setAdaptiveRateControlEnabled(boolean enabled) {
        adaptiveRateControlEnabled = enabled;
    }

    public boolean isAdaptiveRateControlEnabled() {
        return adaptiveRateControlEnabled;
    }

    /**
     * Empty, as is the video setter below: the range is ignored, whereas Linphone takes its RTP
     * ports from it.
     */
    public void setAudioPortRange(int min, int max) {
    }

    public void setVideoPortRange(int min, int max) {
    }

    // ---------------------------------------------------------------- video

    public VideoActivationPolicy getVideoActivationPolicy() {
        return videoActivationPolicy;
    }

    public void setVideoActivationPolicy(VideoActivationPolicy policy) {
        videoActivationPolicy = policy;
    }

    /**
     * These flags are only stored: no camera is opened and no preview or remote video is shown,
     * unlike Linphone.
     */
    public void setVideoPreviewEnabled(boolean enabled) {
        videoPreviewEnabled = enabled;
    }

    public void setVideoCaptureEnabled(boolean enabled) {
        videoCaptureEnabled = enabled;
    }

    public void setVideoDisplayEnabled(boolean enabled) {
        videoDisplayEnabled = enabled;
    }

    /**
     * The window is only kept: nothing is ever drawn into it, whereas Linphone renders the call's
     * video there.
     */
    public void setNativeVideoWindowId(Object window) {
        nativeVideoWindow = window;
    }

    public void setNativePreviewWindowId(Object window) {
        nativePreviewWindow = window;
    }

    /**
     * Stored only: no video stream exists here, so definition, preset and framerate never shape
     * what is sent.
     */
    public void setPreferredVideoDefinition(VideoDefinition definition) {
        preferredVideoDefinition = definition;
    }

    public VideoDefinition getPreferredVideoDefinition() {
        return preferredVideoDefinition;
    }

    public void setVideoPreset(String preset) {
        videoPreset = preset;
    }

    public void setPreferredFramerate(float fps) {
        preferredFramerate = fps;
    }

    /** The device's cameras ("Android0", "Android1" ...) and the static picture source. */
    public String[] getVideoDevicesList() {
        int n = Camera.getNumberOfCameras();
        String[] list = new String[n + 1];
        for (int i = 0; i < n; i++) {
            list[i] = "Android" + i;
        }
        list[n] = "StaticImage: Static picture";
        return list;
    }

    public String getVideoDevice() {
        return videoDevice;
    }

    public int setVideoDevice(String device) {
        for (String d : getVideoDevicesList()) {
            if (d.equals(device)) {
                videoDevice = device;
                return 0;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- network, transports, chat

    public boolean isNetworkReachable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public Transports getTransports() {
        Transports copy = new Transports();
        copy.setUdpPort(transports.getUdpPort());
        copy.setTcpPort(transports.getTcpPort());
        copy.setTlsPort(transports.getTlsPort());
        return copy;
    }

    /**
     * Only replaces the field: no SIP socket is bound to these ports, whereas Linphone listens on
     * them.
     */
    public int setTransports(Transports transports) {
        this.transports = transports;
        return 0;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public void enableChat() {
        chatEnabled = true;
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
