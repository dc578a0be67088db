package midevel.sdk;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.linphone.core.Account;
import org.linphone.core.AccountParams;
import org.linphone.core.Address;
import org.linphone.core.AudioDevice;
import org.linphone.core.AuthInfo;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Conference;
import org.linphone.core.ConferenceParams;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.linphone.core.MediaResourceMode;
import org.linphone.core.PayloadType;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;
import org.linphone.core.Transports;
import org.linphone.core.VideoDefinition;
import org.linphone.mediastream.MediastreamerAndroidContext;

/**
 * Static facade over the linphone Core run by {@link MidevelService}.
 */
public class Midevel {

    private static final String TAG = "[MidevelSdk] Midevel";
    /**
     * Each codec list is one string joined by "、". It is used only for substring checks in
     * getVoiceCodec and getVideoCodec, never split.
     */
    private static String defaultVoiceCodec = "PCMU、PCMA、G729、G722";
    private static String defaultVideoCodec = "H264、VP8";
    /**
     * Set by initSdk. When null, the audio and context helpers fall back to the service instance.
     */
    protected static Context mContext;
    protected static InitSdkCompleteListener mInitSdkCompleteListener;
    /**
     * Guards the registration-state read in isRegisterSip, and is created on the first initSdk
     * call.
     */
    private static Lock lock;

    /**
     * Midevel given SDK initialization
     */
    public static void initSdk(Context context) {
        initSdk(context, false);
    }

    /**
     * Midevel given SDK initialization
     */
    public static void initSdk(Context context, boolean isForegroundService) {
        initSdk(context, isForegroundService, null);
    }

    /**
     * Midevel given SDK initialization
     *
     * @param context                    context
     * @param isForegroundService        isForegroundService ?
     * @param initSdkCompleteListener init SDK complete listener
     */
    public static void initSdk(Context context, boolean isForegroundService, InitSdkCompleteListener initSdkCompleteListener) {
        mInitSdkCompleteListener = initSdkCompleteListener;
        mContext = context;
        // The listener is stored before the service starts so it can be found later. It is called
        // right here only when the service is already ready; on a fresh start this method returns
        // without invoking it.
        if (!MidevelService.isReady()) {
            MidevelService.isForegroundService = isForegroundService;
            // startForegroundService exists only from Android O on. Below that, or when no
            // foreground service is requested, a plain startService is used.
            if (isForegroundService && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent().setClass(context, MidevelService.class));
            } else {
                context.startService(new Intent().setClass(context, MidevelService.class));
            }
        } else {
            if (mInitSdkCompleteListener != null) {
                mInitSdkCompleteListener.initSdkCompleteCallBack();
            }
            Log.i(TAG, "MidevelService is already");
        }
        // The lock is created once, on the first initSdk call, and kept across later calls.
        // isRegisterSip relies on it already existing.
        if (lock == null) {
            lock = new ReentrantLock();
        }
    }

    public static boolean isInitSdk() {
        return MidevelService.isReady();
    }

    /**
     * register sip account
     *
     * @param domain   sip domain
     * @param username sip username
     * @param password sip password
     */
    public static void registerSip(String domain, String username, String password) {
        registerSip(domain, username, password, YeTransportType.Udp, "", 0);
    }

    /**
     * register sip account
     *
     * @param domain        sip domain
     * @param username      sip name
     * @param password      sip password
     * @param type          transport type: Udp, Tcp, Tls, Dtls
     */

    public static void registerSip(String domain, String username, String password, YeTransportType type) {
        registerSip(domain, username, password, type, "", 0);
    }

    /**
     * register sip account
     *
     * @param domain        sip domain
     * @param username      sip name
     * @param password      sip password
     * @param type          transport type: Udp, Tcp, Tls, Dtls
     * @param displayName   display name, the username is used when empty
     * @param expires       expires time, 3600 when not positive
     */

    public static void registerSip(String domain, String username, String password, YeTransportType type, String displayName, int expires) {
        Log.i(TAG, "register sip domain = " + domain + "，username = " + username + ",TransportType = " + type);
        if (isLogEnabled()) {
            writeLog(username, "registerSip: domain = " + domain + "，username = " + username + ",TransportType = " + type);
        }
        Core core = getCore();
        if (null == core) {
            Log.e(TAG, "Midevel Service start failed ");
            if (isLogEnabled()) {
                writeLog(username, "Midevel Service start failed");
            }
            return;
        }
        Factory factory = Factory.instance();
        AccountParams accountParams = core.createAccountParams();
        // A zero or negative expires falls back to 3600 seconds. For example, expires = 0
        // registers for one hour.
        accountParams.setExpires(expires > 0 ? expires : 3600);
        accountParams.setRegisterEnabled(true);
        Address identity = factory.createAddress("sip:" + username + "@" + domain);

        // An empty displayName falls back to the username. displayName must not be null, because
        // equals is called on it.
        if (!displayName.equals("")) {
            identity.setDisplayName(displayName);
        } else {
            identity.setDisplayName(username);
        }

        accountParams.setIdentityAddress(identity);
        // The registrar is the bare domain, and the transport chosen by type is set on this
        // address, not on the identity.
        Address serverAddress = factory.createAddress("sip:" + domain);
        serverAddress.setTransport(getTransportType(type));
        accountParams.setServerAddress(serverAddress);
        accountParams.setRegisterEnabled(true);
        Account account = core.createAccount(accountParams);
        // Credentials are keyed by username, with the domain as realm, so they answer challenges
        // from that domain. The other fields are left null.
        AuthInfo authInfo = Factory.instance().createAuthInfo(username, null, password, null, null, domain, null);
        core.addAuthInfo(authInfo);
        // Each call adds a new account and makes it the default. Accounts added by earlier calls
        // stay in the core.
        core.addAccount(account);
        core.setDefaultAccount(account);
    }

    /**
     * query whether sip account is successfully registered
     *
     * @return true is register
     */
    public static boolean isRegisterSip() {
        if (isLogEnabled()) {
            writeLog("", "isRegisterSip");
        }
        Core core = MidevelService.getCore();
        if (null != core) {
            ProxyConfig proxyConfig = core.getDefaultProxyConfig();
            if (null != proxyConfig) {
                // tryLock does not wait. If another thread holds the lock, the state is never read
                // and the method falls through to return false, so false can mean "lock busy" as
                // well as "not registered".
                if (lock.tryLock()) {
                    try {
                        Log.d(TAG, "isRegisterSip: get lock");
                        return proxyConfig.getState() == RegistrationState.Ok;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        lock.unlock();
                        Log.d(TAG, "isRegisterSip: release lock");
                    }
                }
            }
        }
        return false;
    }

    /**
     * get Register State
     *
     * @return YeRegistrationState,
     * {@link YeRegistrationState#None}: initial state; {@link YeRegistrationState#Progress}:
     * registration is in progress; {@link YeRegistrationState#Ok}:registration is successful {@link
     * YeRegistrationState#Cleared}:unregistation succeeded; {@link YeRegistrationState#Failed}:registration
     * failed
     */
    public static YeRegistrationState getRegistrationState() {
        if (isLogEnabled()) {
            writeLog("", "getRegistrationState");
        }
        // Before init this reports Failed, not None.
        if (getCore() == null) {
            return YeRegistrationState.Failed;
        } else {
            ProxyConfig proxyConfig = getCore().getDefaultProxyConfig();
            if (null != proxyConfig) {
                return YeRegistrationState.fromInt(proxyConfig.getState());
            } else {
                return YeRegistrationState.None;
            }
        }
    }

    /**
     * get call state
     *
     * @return YeCallState,
     * {@link YeCallState#Idle}：Initial call state; {@link  YeCallState#IncomingReceived}：This is a new incoming call; {@link
     * YeCallState#OutgoingInit}：An outgoing call is started; {@link YeCallState#OutgoingProgress}：An outgoing call
     * is in progress; {@link YeCallState#OutgoingRinging}：An outgoing call is ringing at remote end; {@link
     * YeCallState#OutgoingEarlyMedia}：An outgoing call is proposed early media; {@link YeCallState#Connected}：Connected,
     * the call is answered; {@link YeCallState#StreamsRunning}：The media streams are established and running
     */
    public static YeCallState getCallState() {
        if (isLogEnabled()) {
            writeLog("", "getCallState");
        }
        if (getCore() != null) {
            Call call = MidevelService.getCore().getCurrentCall();
            if (call == null) {
                return YeCallState.Idle;
            } else {
                return YeCallState.fromInt(call.getState());
            }

        }
        // Error is returned only when there is no core. No call at all maps to Idle.
        return YeCallState.Error;
    }


    private static Core getCore() {
        if (MidevelService.isReady()) {
            return MidevelService.getCore();
        } else {
            Log.i(TAG, "MidevelService is not start");
            return null;
        }
    }

    /**
     * Create midevel call.
     *
     * @param callNumber   sip or tel，example: sip:123456@sip.example
     * @param videoEnabled whether the call supports video calls
     * @return the call
     */
    public static Call createCall(String callNumber, boolean videoEnabled) {
        return createCall(callNumber, videoEnabled, "");
    }

    /**
     * Create midevel call.
     *
     * @param callNumber   sip or tel，example: sip:123456@sip.example
     * @param videoEnabled whether the call supports video calls
     * @param netCode Carrier Mark, sent as the X-Net-Code header when not empty
     * @return the call
     */
    public static Call createCall(String callNumber, boolean videoEnabled, String netCode) {
        if (isLogEnabled()) {
            writeLog("", "createCall, callNumber=" + callNumber + ",videoEnabled=" + videoEnabled);
        }
        // This reads the core straight from the service, without the readiness check used
        // elsewhere. It must only be called after the service is ready.
        Core core = MidevelService.getCore();
        Address address = core.interpretUrl(callNumber);
        if (address == null) {
            return null;
        }
        // Passing null builds params for a new outgoing call rather than copying an existing one.
        // If params cannot be created, the invite still goes out with defaults but the Call is not
        // returned. Callers then see null both here and for an address that could not be parsed.
        CallParams params = core.createCallParams(null);
        if (params == null) {
            core.inviteAddress(address);
            return null;
        }
        // Low-bandwidth mode is requested only when the service reports a low-bandwidth network;
        // otherwise the params keep their default.
        if (MidevelService.getInstance().checkIfNetworkHasLowBandwidth()) {
            params.setLowBandwidthEnabled(true);
        }
        // Only a non-empty netCode adds the header. The empty string is the "no header" value that
        // the two-argument overload passes.
        if(!"".equals(netCode)) {
            params.addCustomHeader("X-Net-Code",netCode);
        }

        params.setVideoEnabled(videoEnabled);
        return core.inviteAddressWithParams(address, params);
    }

    /**
     * accept incoming call.
     */
    public static void acceptCall() {
        if (isLogEnabled()) {
            writeLog("", "acceptCall");
        }
        Core core = getCore();
        if (null == core) {
            return;
        }
        Call currentCall = core.getCurrentCall();
        if (null != currentCall) {
            CallParams callParams = core.createCallParams(currentCall);
            if (null != callParams) {
                // This overload always offers video when accepting, whatever the incoming call
                // proposed. Use acceptCall(boolean) to choose audio only.
                callParams.setVideoEnabled(true);
                if (MidevelService.getInstance().checkIfNetworkHasLowBandwidth()) {
                    callParams.setLowBandwidthEnabled(true);
                }
                currentCall.acceptWithParams(callParams);
            } else {
                currentCall.accept();
            }
        }
    }

    /**
     * accept incoming call.
     *
     * @param videoEnabled if true is video Enabled
     */
    public static void acceptCall(boolean videoEnabled) {
        if (isLogEnabled()) {
            writeLog("", "acceptCall: enableVideo=" + videoEnabled);
        }
        Core core = getCore();
        if (null == core) {
            return;
        }
        Call currentCall = core.getCurrentCall();
        if (null == currentCall) {
            return;
        }
        // Params derived from the current call keep its settings, and only video is overridden.
        // Unlike acceptCall(), low-bandwidth mode is not applied here.
        CallParams callParams = core.createCallParams(currentCall);
        if (callParams == null) {
            currentCall.accept();
        } else {
            callParams.setVideoEnabled(videoEnabled);
            currentCall.acceptWithParams(callParams);
        }

    }

    /**
     * terminate all calls.
     */
    public static void terminateCall() {
        if (isLogEnabled()) {
            writeLog("", "terminateCall");
        }
        Core core = getCore();
        if (null == core) {
            return;
        }
        core.terminateAllCalls();
    }

    /**
     * set the local and remote video display locations
     *
     * @param remoteVideoView remote View
     * @param localVideoView  local View
     */
    public static void setVideoWindow(TextureView remoteVideoView, TextureView localVideoView) {
        setVideoWindow(remoteVideoView, localVideoView, YeVideoShowType.SHOW_ALL);
    }

    /**
     * set the local and remote video display locations
     *
     * @param remoteVideoView remote View
     * @param localVideoView  local View
     * @param videoShowType   show video type
     */
    public static void setVideoWindow(TextureView remoteVideoView, TextureView localVideoView, YeVideoShowType videoShowType) {
        setVideoWindow(remoteVideoView, localVideoView, videoShowType, null);
    }

    /**
     * @param remoteVideoView remote View
     * @param localVideoView  local View
     * @param videoShowType   show video type
     * @param localView       local view
     */
    public static void setVideoWindow(TextureView remoteVideoView, TextureView localVideoView, YeVideoShowType videoShowType, View localView) {
        if (isLogEnabled()) {
            writeLog("", "setVideoWindow: showType=" + videoShowType.toStr());
        }
        Core core = getCore();


        if (null != core) {
            if (remoteVideoView != null) {
                core.setNativeVideoWindowId(remoteVideoView);
            }

            if (localVideoView != null) {
                core.setNativePreviewWindowId(localVideoView);
            }
        }
        // Visibility is changed even when the core is null. SHOW_LOCAL hides localView if given,
        // else the remote view. SHOW_REMOTE hides localView if given, else the local preview.
        // SHOW_ALL hides nothing.
        switch (videoShowType) {
            case SHOW_LOCAL:
                if (null != localView) {
                    localView.setVisibility(View.GONE);
                } else {
                    if (null != remoteVideoView) {
                        remoteVideoView.setVisibility(View.GONE);
                    }
                }
                break;
            case SHOW_REMOTE:
                // Posted to the main looper with a 100 ms delay whatever the calling thread, so
                // the hide happens on the UI thread after this method returns.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != localView) {
                            localView.setVisibility(View.GONE);
                        } else {
                            if (null != localVideoView) {
                                localVideoView.setVisibility(View.GONE);
                            }
                        }
                    }
                }, 100);

                break;
        }
    }

    /**
     * Gets transport type.
     *
     * @param type midevel type
     * @return the transport type
     */
    private static TransportType getTransportType(YeTransportType type) {
        // Tcp is also the default branch, so any YeTransportType without its own case maps to TCP.
        switch (type) {
            default:
            case Tcp:
                return TransportType.Tcp;
            case Udp:
                return TransportType.Udp;
            case Tls:
                return TransportType.Tls;
            case Dtls:
                return TransportType.Dtls;
        }
    }


    /**
     * set voice code
     * <p>
     * Enables the audio payload types whose mime type is listed and disables the others.
     *
     * @param voiceEncode voice code mime types
     * @example Midevel.setVoiceCode("PCMA", "PCMU");
     * @see Midevel#getVoiceCodec
     */
    public static void setVoiceCode(final String... voiceEncode) {
        setVoiceCode(Arrays.asList(voiceEncode));
    }

    /**
     * set voice code
     * <p>
     * Enables the audio payload types whose mime type is listed and disables the others.
     *
     * @param voiceEncode voice code mime types
     * @example Midevel.setVoiceCode("PCMA", "PCMU");
     * @see Midevel#getVoiceCodec
     */
    public static void setVoiceCode(final List<String> voiceEncode) {
        if (isLogEnabled()) {
            writeLog("", "setVoiceCode: voiceEncode=" + voiceEncode.toString());
        }
        // An empty list is ignored rather than disabling every codec. Matching uses the exact mime
        // type, so names must be spelled as the core reports them, e.g. "PCMU"; any codec not
        // listed is disabled.
        if (!voiceEncode.isEmpty()) {
            Core core = getCore();
            if (null != core) {
                for (PayloadType pt : core.getAudioPayloadTypes()) {
                    pt.enable(voiceEncode.contains(pt.getMimeType()));
                }
            }
        }
    }

    /**
     * set video code
     * <p>
     *
     * @param videoEncode video code mime types
     * @example Midevel.setVideoCode("H264");
     * @see Midevel#getVideoCodec()
     */
    public static void setVideoCode(final String... videoEncode) {
        setVideoCode(Arrays.asList(videoEncode));
    }

    /**
     * set video code
     * <p>
     * Enables the video payload types whose mime type is listed and disables the others.
     *
     * @param videoEncode video code mime types
     * @example Midevel.setVideoCode("H264");
     * @see Midevel#getVideoCodec
     */
    public static void setVideoCode(final List<String> videoEncode) {
        if (isLogEnabled()) {
            writeLog("", "setVideoCode: videoEncode=" + videoEncode);
        }
        // As with audio, an empty list leaves every video codec untouched, and codecs not listed
        // are disabled.
        if (!videoEncode.isEmpty()) {
            Core core = getCore();
            if (null != core) {
                for (PayloadType pt : core.getVideoPayloadTypes()) {
                    if (videoEncode.contains(pt.getMimeType())) {
                        pt.enable(true);
                        if ("H264".equals(pt.getMimeType())) {
                            // Only H264 gets its receive fmtp replaced when it is enabled. Other
                            // enabled video codecs keep theirs.
                            pt.setRecvFmtp("profile-level-id=42801F");

                        }
                    } else {
                        pt.enable(false);
                    }
                }
            }
        }
    }


    /**
     * get audio mode
     * <p>
     * Gets the audio mode
     *
     * @see Midevel#setAudioMode(int)
     */
    public static int getAudioMode() {
        // Falls back to the service instance as context when initSdk never supplied one.
        if (mContext == null) {
            mContext = MidevelService.getInstance();
        }
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getMode();
    }

    /**
     * set audio mode
     *
     * @param audioMode audio mode 0：MODE_NORMAL；1：MODE_RINGTONE；2：MODE_IN_CALL；3：MODE_IN_COMMUNICATION
     * @see Midevel#getAudioMode()
     */
    public static void setAudioMode(int audioMode) {
        if (mContext == null) {
            mContext = MidevelService.getInstance();
        }
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(audioMode);
    }




    /**
     * set video size
     * <p>
     * It is recommended that you call this method after the call has connected
     *
     * @param videoSize the video size
     */

    public static void setVideoSize(YeVideoSize videoSize) {
        if (isLogEnabled()) {
            writeLog("", "setVideoSize: videoSize=" + videoSize.toStr());
        }
        if (null == getCore()) {
            return;
        }
        SPUtil.setParam(getContext(), "video_size", videoSize.toStr());
        VideoDefinition videoDefinition = Factory.instance().createVideoDefinitionFromName(videoSize.toStr());
        getCore().setPreferredVideoDefinition(videoDefinition);
    }

    /**
     * Gets video size
     *
     * @return video size
     */
    public static YeVideoSize getVideoSize() {
        if (null == getCore()) {
            return YeVideoSize.VGA;
        }
        // The core's preferred definition name is mapped back to a YeVideoSize. Before init, VGA
        // is returned.
        return YeVideoSize.fromStr(getCore().getPreferredVideoDefinition().getName());
    }

    /**
     * mute voice
     */
    public static void toggleMute() {
        Core core = getCore();
        if (null == core) {
            return;
        }
        boolean isMicEnabled = core.isMicEnabled();
        if (isLogEnabled()) {
            writeLog("", "toggleMute: isMicEnabled=" + isMicEnabled);
        }
        core.setMicEnabled(!isMicEnabled);
    }


    /**
     * enabled mic
     */
    public static void enabledMic() {
        Core core = getCore();
        if (null == core) {
            return;
        }
        core.setMicEnabled(true);
        Call currentCall = core.getCurrentCall();
        if (null != currentCall) {
            currentCall.setMicrophoneMuted(false);
        }
    }


    /**
     * disable mic
     */
    public static void disableMic() {
        Core core = getCore();
        if (null == core) {
            return;
        }
        core.setMicEnabled(false);
        Call currentCall = core.getCurrentCall();
        if (null != currentCall) {
            currentCall.setMicrophoneMuted(true);
        }
    }

    /**
     * Sets media resource mode.
     *
     * @param currentMediaResourceMode 0 : Seize media resources ; 1: Share media resources
     */
    public static void setMediaResourceMode(int currentMediaResourceMode) {
        Core core = getCore();
        if (null == core) {
            return;
        }
        // The core's mode is compared by its int value, so an already-matching request changes
        // nothing.
        int mediaResourceMode = core.getMediaResourceMode().toInt();
        android.util.Log.d("core", "" + mediaResourceMode + " currentMediaResourceMode=" + currentMediaResourceMode);
        if (currentMediaResourceMode != mediaResourceMode) {
            // 1 selects shared resources, and every other value, not just 0, selects exclusive.
            if (currentMediaResourceMode == 1) {
                core.setMediaResourceMode(MediaResourceMode.SharedMediaResources);
            } else {
                core.setMediaResourceMode(MediaResourceMode.ExclusiveMediaResources);
            }
        }
    }

    /**
     * Free sound resource int.
     *
     * @return result of preemptSoundResources；-1 when the core is not available
     */
    public static int freeSoundResource() {
        Core core = getCore();
        if (null == core) {
            return -1;
        }
        // The core's result is passed through unchanged; -1 here means only that there is no core.
        int result = core.preemptSoundResources();
        android.util.Log.d("core", " preemptSoundResources=" + result);
        return result;
    }


    /**
     * get mic enabled state
     *
     * @return Mic enabled state
     */
    public static boolean enabledMute() {
        // This reports whether the mic is enabled, so true means not muted.
        Core core = getCore();
        if (null == core) {
            return false;
        }
        return core.isMicEnabled();
    }

    /**
     * On or off hands-free mode
     */
    public static void toggleSpeaker() {
        Core core = getCore();
        if (null == core) {
            return;
        }
        // Routing changes only while at least one call exists. With no call, this logs and does
        // nothing.
        if (core.getCallsNb() != 0) {
            if (mContext == null) {
                mContext = MidevelService.getInstance();
            }
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            // The current output route drives the toggle. If it is not the speaker, switch to the
            // speaker. Otherwise turn speakerphone off and re-match the capture device for the
            // current call with both flag values.
            boolean isOutSpeakerEnabled = enabledSpeaker();
            if (isLogEnabled()) {
                writeLog("", "toggleSpeaker: enabledSpeaker=" + isOutSpeakerEnabled);
            }
            if (!isOutSpeakerEnabled) {
                audioManager.setSpeakerphoneOn(true);
                AudioRouteUtil.applyAudioRouteChange(null, Collections.singletonList(AudioDevice.Type.Speaker), true);

            } else {
                audioManager.setSpeakerphoneOn(false);
                Call currentCall = core.getCurrentCall();
                AudioRouteUtil.changeCaptureDeviceToMatchAudioRoute(currentCall, true);
                AudioRouteUtil.changeCaptureDeviceToMatchAudioRoute(currentCall, false);
            }
        } else {
            Log.e(TAG, "[Audio Route Helper] No call found, aborting audio route change");
            if (isLogEnabled()) {
                writeLog("", "[Audio Route Helper] No call found, aborting audio route change");
            }
        }
    }

    /**
     * Whether to turn on the speaker
     *
     * @return whether to turn on the speaker
     */
    public static boolean enabledSpeaker() {
        Core core = getCore();
        if (null == core) {
            return false;
        }
        if (core.getCallsNb() != 0) {
            final AudioDevice audioDevice;
            Conference conference = core.getConference();
            // A conference the local user is in takes precedence over the current call when
            // reading the output device. With neither, the result is treated as "no device".
            if ((conference != null && conference.isIn())) {
                audioDevice = conference.getOutputAudioDevice();
            } else if (core.getCurrentCall() != null) {
                audioDevice = core.getCurrentCall().getOutputAudioDevice();
            } else {
                audioDevice = null;
            }
            if (audioDevice == null) {
                Log.e(TAG, "NO Audio device");
                return false;
            }

            if (isLogEnabled()) {
                writeLog("", "enabledSpeaker: [Audio Route Helper] Audio device currently in use is [" + audioDevice.getDeviceName() + "] with type (" + audioDevice.getType() + ")");
            }
            Log.i(TAG, "[Audio Route Helper] Audio device currently in use is [" + audioDevice.getDeviceName() + "] with type (" + audioDevice.getType() + ")");
            // True only when the device in use is of type Speaker. Earpiece, headset and Bluetooth
            // all give false.
            return audioDevice.getType() == AudioDevice.Type.Speaker;
        } else {
            Log.i(TAG, "[Audio Route Helper] No call found, so speaker audio route isn't used");
            return false;
        }
    }

    /**
     * set the sound type
     *
     * @param isOutSpeaker is out speaker is SpeakerEnabled
     */
    public static void useSpeaker(boolean isOutSpeaker) {
        Core core = getCore();
        if (null == core) {
            return;
        }
        // As in toggleSpeaker, nothing is rerouted unless a call exists.
        if (core.getCallsNb() != 0) {
            if (mContext == null) {
                mContext = MidevelService.getInstance();
            }
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (isOutSpeaker) {
                Call currentCall = core.getCurrentCall();
                Log.e(TAG, "setSpeakerMuted" + " false");
                MediastreamerAndroidContext.enableSpeaker();
                audioManager.setSpeakerphoneOn(true);
                AudioRouteUtil.applyAudioRouteChange(currentCall, Collections.singletonList(AudioDevice.Type.Speaker), true);
            } else if (!isOutSpeaker) {
                Call currentCall = core.getCurrentCall();
                Log.e(TAG, "setSpeakerMuted" + " true");
                audioManager.setSpeakerphoneOn(false);
                AudioRouteUtil.changeCaptureDeviceToMatchAudioRoute(currentCall, true);
                AudioRouteUtil.changeCaptureDeviceToMatchAudioRoute(currentCall, false);
            }

        } else {
            Log.e(TAG, "[Audio Route Helper] No call found, aborting audio route change");
            if (isLogEnabled()) {
                writeLog("", "[Audio Route Helper] No call found, aborting audio route change");
            }
        }
    }

    /**
     * get the output audio device of the current call or conference
     */
    public static AudioDevice getCallCurrentOutputAudioDevice() {
        Core core = getCore();
        if (null == core) {
            return null;
        }
        if (core.getCallsNb() != 0) {
            final AudioDevice audioDevice;
            Conference conference = core.getConference();
            if ((conference != null && conference.isIn())) {
                audioDevice = conference.getOutputAudioDevice();
            } else if (core.getCurrentCall() != null) {
                audioDevice = core.getCurrentCall().getOutputAudioDevice();
            } else {
                audioDevice = null;
            }

            if (audioDevice == null) {
                Log.e(TAG, "NO Audio device");
                return null;
            }
            if (isLogEnabled()) {
                writeLog("", "enabledSpeaker: [current Audio Route Helper] Audio device currently in use is [" + audioDevice.getDeviceName() + "] with type (" + audioDevice.getType() + ")");
            }
            Log.i(TAG, "[current Audio Route Helper] Audio device currently in use is [" + audioDevice.getDeviceName() + "] with type (" + audioDevice.getType() + ")");
            return audioDevice;
        } else {
            Log.i(TAG, "[Audio Route Helper] No call found, so speaker audio route isn't used");
            return null;
        }
    }

    /**
     * hold（pause）,or resume
     */
    public static void togglePause() {
        if (isLogEnabled()) {
            writeLog("", "togglePause");
        }
        Core core = getCore();
        if (null == core) {
            return;
        }
        Call currentCall = core.getCurrentCall();
        if (null == currentCall) {
            // With no current call, a lone remaining call is used instead, for instance one
            // already paused. With several calls, none is picked and nothing happens.
            Call[] calls = getCore().getCalls();
            if (calls.length == 1) {
                currentCall = calls[0];
            }
        }
        if (null == currentCall) {
            return;
        }
        // Only the Paused state resumes. Every other state is sent pause().
        if (currentCall.getState() == Call.State.Paused) {
            currentCall.resume();
        } else {
            currentCall.pause();
        }
    }

    /**
     * Is behind holding state
     *
     * @return true : hold state
     */
    public static boolean enabledPause() {
        if (isLogEnabled()) {
            writeLog("", "enabledPause");
        }
        Core core = getCore();
        if (null == core) {
            return false;
        }
        Call currentCall = core.getCurrentCall();
        if (null == currentCall) {
            // Uses the same lone-call fallback as togglePause, so the two agree on which call they
            // inspect.
            Call[] calls = getCore().getCalls();
            if (calls.length == 1) {
                currentCall = calls[0];
            }
        }
        if (null == currentCall) {
            return false;
        }
        if (currentCall.getState() == Call.State.Paused) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sending a DTMF tone
     *
     * @param number tone to send: 1、2、3、4、5、6、7、8、9、0、*、#
     */
    public static void sendDtmf(final char number) {
        if (isLogEnabled()) {
            writeLog("", "sendDtmf: number=" + number);
        }
        final Core core = getCore();
        // Nothing is sent unless a core exists and a call is in progress.
        if ((null != core) && (core.inCall())) {
            Handler handler = new Handler(Looper.getMainLooper());
            try {
                // One second after this method returns, the tone is played locally for 50 ms and
                // sent on every call, not only the current one.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        core.playDtmf(number, 50);
                        for (Call call : core.getCalls()) {
                            call.sendDtmf(number);
                        }
                    }
                }, 1000);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Turn on or off the camera while on the phone
     */
    public static void toggleVideo() {
        Core core = getCore();
        if (null == core) {
            return;
        }
        Call currentCall = core.getCurrentCall();
        if (null == currentCall) {
            return;
        } else {
            // Calls that are ending or already released are not updated.
            if (currentCall.getState() == Call.State.End || currentCall.getState() == Call.State.Released) {
                return;
            }
        }
        boolean isVideoEnabled = currentCall.getCurrentParams().isVideoEnabled();
        if (isLogEnabled()) {
            writeLog("", "toggleVideo: videoEnabled=" + isVideoEnabled);
        }
        // If params cannot be derived, the call is updated with null params and the camera is not
        // switched, so video stays as it was.
        CallParams params = core.createCallParams(currentCall);
        if (null == params) {
            currentCall.update(null);
        } else {
            // The camera flag is flipped together with the video param, so local capture follows
            // the new video state.
            currentCall.setCameraEnabled(!isVideoEnabled);
            params.setVideoEnabled(!isVideoEnabled);
            currentCall.update(params);
        }
    }

    /**
     * check whether the video is on and off.
     *
     * @return true : Open the video
     */
    public static boolean enabledVideo() {
        if (isLogEnabled()) {
            writeLog("", "enabledVideo");
        }
        Core core = getCore();
        if (null != core) {
            Call currentCall = core.getCurrentCall();
            if (null == currentCall) {
                return false;
            }
            return currentCall.getCurrentParams().isVideoEnabled();
        }
        return false;
    }

    /**
     * Check if the voice is on or off.
     *
     * @return true : Open the voice
     */
    public static boolean enabledVoice() {
        if (isLogEnabled()) {
            writeLog("", "enabledVoice");
        }
        Core core = getCore();
        if (null != core) {
            Call currentCall = core.getCurrentCall();
            if (null == currentCall) {
                return false;
            }
            return currentCall.getCurrentParams().isAudioEnabled();
        }
        return false;
    }

    /**
     * Switch to the next camera device, skipping the static picture device,
     * and update the current call if there is one.
     */
    public static void switchCamera() {
        Core core = getCore();
        if (null == core) {
            return;
        }
        String currentCamId = core.getVideoDevice();
        Log.i(TAG, "[Call Manager] Current camera device is " + currentCamId);
        if (isLogEnabled()) {
            writeLog("", "switchCamera: Current camera device is " + currentCamId);
        }
        String[] devices = core.getVideoDevicesList();
        for (String camera : devices) {
            // Picks the first device that differs from the current one, skipping the static
            // picture device. With only one real camera, the current device stays selected.
            if (!camera.equals(currentCamId)) {
                if (camera.equals("StaticImage: Static picture")) {
                    continue;
                }
                Log.i(TAG, "[Call Manager] New camera device will be " + camera);
                if (isLogEnabled()) {
                    writeLog("", "switchCamera: New camera device will be " + camera);
                }
                core.setVideoDevice(camera);
                break;
            }
        }

        Call currentCall = core.getCurrentCall();
        if (currentCall == null) {
            Log.i(TAG, "[Call Manager] Switching camera while not in call");
            return;
        }
        // update(null) re-applies the call's params so the newly selected device is used in the
        // running call.
        currentCall.update(null);
    }

    /**
     * get a list of video devices
     *
     * @return the video devices list
     */
    public static List<String> getVideoDevicesList() {
        Core core = getCore();
        if (null != core) {
            // Arrays.asList gives a fixed-size view, so callers cannot add or remove entries.
            // Before init an empty ArrayList is returned instead.
            return Arrays.asList(core.getVideoDevicesList());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * get a list of sound devices
     *
     * @return the sound devices list
     */
    public static List<YeAudioDevice> getSoundDevicesList() {
        Core core = getCore();
        List<YeAudioDevice> soundDevices = new ArrayList<>();
        if (null == core) {
            return soundDevices;
        }
        for (AudioDevice audioDevice : core.getExtendedAudioDevices()) {
            // Devices whose type has no YeAudioType counterpart are left out of the list.
            if (YeAudioType.fromType(audioDevice.getType()) != YeAudioType.Unknown) {
                YeAudioDevice device = new YeAudioDevice();
                device.setType(YeAudioType.fromType(audioDevice.getType()));
                device.setDriverName(audioDevice.getDriverName());
                device.setDeviceName(audioDevice.getDeviceName());
                device.setId(audioDevice.getId());
                soundDevices.add(device);
            }
        }
        return soundDevices;
    }


    /**
     * off Line
     * sip account offline
     * Register to turn off
     */
    public static void offLine() {
        if (isLogEnabled()) {
            writeLog("", "offLine ");
        }
        Core core = getCore();
        if (null != core) {
            // All calls are ended before registration is turned off.
            core.terminateAllCalls();
            Account defaultAccount = core.getDefaultAccount();
            if (null != defaultAccount) {
                // The params are cloned, changed and set back, because the account's own params
                // are not edited in place. The account itself stays in the core.
                AccountParams params = defaultAccount.getParams().clone();
                params.setRegisterEnabled(false);
                defaultAccount.setParams(params);
            }
        }
    }


    /**
     * destroy service
     */
    public static void destroy() {
        // offLine runs first, so calls end and registration is disabled while the core still
        // exists. The service is then torn down by calling onDestroy directly.
        offLine();
        if (isLogEnabled()) {
            writeLog("", "destroy ");
        }
        MidevelService.getInstance().onDestroy();
    }

    /**
     * transfer call
     *
     * @param transferSip phone or sip
     */
    public static void transferCall(String transferSip) {
        if (isLogEnabled()) {
            writeLog("", "transferCall: transferSip=" + transferSip);
        }
        Core core = getCore();
        if (null == core) {
            return;
        }
        Call currentCall = core.getCurrentCall();
        if (null == currentCall) {
            return;
        }
        currentCall.transfer(transferSip);

    }

    /**
     * add call
     * <p>
     * add call to conference
     *
     * @param addPhone add call phone or sip
     */
    public static void addCall(String addPhone) {
        if (isLogEnabled()) {
            writeLog("", "addCall: addSip=" + addPhone);
        }
        Core core = MidevelService.getCore();
        if (null == core) {
            return;
        }

        Address address = core.interpretUrl(addPhone);
        if (address == null) {
            return;
        }
        CallParams params = core.createCallParams(null);
        // params stays null if it cannot be created, and the invite then uses defaults.
        if (null != params) {
            params.setVideoEnabled(false);
        }
        // A new audio-only conference is created. If that fails, the core's existing conference is
        // used. All current calls are added before the new address is invited.
        ConferenceParams conferenceParams = core.createConferenceParams();
        conferenceParams.setVideoEnabled(false);
        Conference mOldConference = core.createConferenceWithParams(conferenceParams);
        if (null == mOldConference) {
            mOldConference = core.getConference();
        }
        if (null != mOldConference) {
            mOldConference.addParticipants(core.getCalls());
            mOldConference.inviteParticipants(new Address[]{address}, params);
        }
    }

    /**
     * set ring id
     *
     * @param ring ring id
     */
    public static void setRing(int ring) {
        if (isLogEnabled()) {
            writeLog("", "setRing: ringResId=" + ring);
        }
        MidevelService.getInstance().setIncomingRingToneId(ring);
    }

    /**
     * set auto accept when incoming call
     *
     * @param enabled whether to automatically answer
     */
    public static void autoAnswer(boolean enabled) {
        autoAnswer(enabled, -1, null);
    }

    /**
     * set auto accept when incoming call
     *
     * @param enabled       whether to automatically answer
     * @param autoAnswerDelay delay seconds
     */
    public static void autoAnswer(boolean enabled, int autoAnswerDelay) {
        autoAnswer(enabled, autoAnswerDelay, null);
    }

    /**
     * set auto accept when incoming call
     *
     * @param enabled       whether to automatically answer
     * @param autoAnswerDelay delay seconds
     * @param acceptCallType accept type
     */
    public static void autoAnswer(boolean enabled, int autoAnswerDelay, YeAcceptCallType acceptCallType) {
        MidevelService.getInstance().setAutoAnswer(enabled, autoAnswerDelay, acceptCallType);
    }

    /**
     * Sets automatic answer time.
     *
     * @param autoAnswerDelay the time of getAutoAnswerDelay
     */
    public static void setAutoAnswerDelay(int autoAnswerDelay) {
        MidevelService.getInstance().setAutoAnswerParam(autoAnswerDelay, null);
    }

    public static void setAutoAnswerType(YeAcceptCallType acceptCallType) {
        MidevelService.getInstance().setAutoAnswerParam(-1, acceptCallType);
    }

    /**
     * Is auto answer boolean.
     *
     * @return If the automatic answer returns true
     */
    public static Boolean isAutoAnswer() {
        if (isLogEnabled()) {
            writeLog("", "isAutoAnswer");
        }
        // Read from preferences under "auto_answer", not from the core. This class never writes
        // that key.
        return SPUtil.getBoolean(getContext(), "auto_answer", false);
    }

    public static YeAcceptCallType getAutoAnswerType() {
        if (isLogEnabled()) {
            writeLog("", "getAutoAnswerType");
        }
        // The stored string is mapped back through getValue. The Defalut type's value is the
        // fallback when nothing is stored.
        String autoAnswer = SPUtil.getString(getContext(), "auto_answer_type", YeAcceptCallType.Defalut.toValue());
        return YeAcceptCallType.getValue(autoAnswer);
    }

    /**
     * get Auto Answer Delay
     *
     * @return return delay time
     */
    public static int getAutoAnswerDelay() {
        if (isLogEnabled()) {
            writeLog("", "getAutoAnswerDelay");
        }
        return SPUtil.getInt(getContext(), "auto_answer_delay", 0);
    }

    public static Boolean isHeadsetAudioRouteAvailable(List<YeAudioDevice> soundDevices){

        for (YeAudioDevice audioDevice : soundDevices) {
            // Bluetooth, Headset and Headphones all count as a headset route, and the first match
            // returns true.
            if (audioDevice.getType() == YeAudioType.Bluetooth || audioDevice.getType() == YeAudioType.Headset || audioDevice.getType() == YeAudioType.Headphones ) {
                Log.i("isHeadsetAudioRouteAvailable", "[Audio Route Helper] Found headset/headphones audio device [{" + audioDevice.getDeviceName() + "@" + audioDevice.getDriverName() + "}] " + audioDevice.getType());
                return true;
            }
        }
        return false;
    }

    /**
     * set output audio Device type
     * <p>
     *
     * @param outputType output device type
     * @see Midevel#getOutputAudioDevice()
     */
    public static void setOutputAudioDeviceType(YeAudioType outputType) {
        if (isLogEnabled()) {
            writeLog("", "setOutputAudioDeviceType: audioType=" + outputType.toString());
        }
        Core core = getCore();
        if (null == core) {
            Log.e(TAG, "Midevel Call is null");
            return;
        }
        List<AudioDevice.Type> deviceTypes = Collections.singletonList(YeAudioType.toType(outputType));
        for (AudioDevice audioDevice : core.getExtendedAudioDevices()) {
            // The first device of the requested type that can play becomes the default output. If
            // none matches, the default is left as it was.
            if (deviceTypes.contains(audioDevice.getType()) && audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityPlay)) {
                core.setDefaultOutputAudioDevice(audioDevice);
                Log.i(TAG, "[Audio Route Helper] set DefaultOutputAudioDevice.deviceName[" + audioDevice.getDeviceName() + "],driverName[" + audioDevice.getDriverName() + "],type[" + audioDevice.getType() + "]");
                return;
            }
        }
    }

    /**
     * set input audio Device type
     * <p>
     *
     * @param inputType input device type
     * @see Midevel#getInputAudioDevice()
     */
    public static void setInputAudioDeviceType(YeAudioType inputType) {
        Core core = getCore();
        if (null == core) {
            Log.e(TAG, "Midevel Call is null");
            return;
        }
        List<AudioDevice.Type> deviceTypes = Collections.singletonList(YeAudioType.toType(inputType));
        for (AudioDevice audioDevice : core.getAudioDevices()) {
            // The first device of the requested type that can record becomes the default input;
            // with no match nothing changes.
            if (deviceTypes.contains(audioDevice.getType()) && audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityRecord)) {
                core.setDefaultInputAudioDevice(audioDevice);
                if (isLogEnabled()) {
                    writeLog("", "[Audio Route Helper] set DefaultInputAudioDevice.deviceName[" + audioDevice.getDeviceName() + "],driverName[" + audioDevice.getDriverName() + "],type[" + audioDevice.getType() + "]");
                }
                Log.i(TAG, "[Audio Route Helper] set DefaultInputAudioDevice.deviceName[" + audioDevice.getDeviceName() + "],driverName[" + audioDevice.getDriverName() + "],type[" + audioDevice.getType() + "]");
                return;
            }
        }
    }

    /**
     * set input audio Device
     * <p>
     *
     * @param inputAudioDevice input AudioDevice
     * @see Midevel#getInputAudioDevice()
     */
    public static void setInputAudioDevice(YeAudioDevice inputAudioDevice) {
        Core core = getCore();
        if (null == core) {
            Log.e(TAG, "Midevel Call is null");
            return;
        }
        for (AudioDevice audioDevice : core.getExtendedAudioDevices()) {
            // Matching is by id, so the argument and its id must not be null. If no device
            // matches, the default input is unchanged.
            if (inputAudioDevice.getId().equals(audioDevice.getId())) {
                core.setDefaultInputAudioDevice(audioDevice);
                if (isLogEnabled()) {
                    writeLog("", "[Audio Route Helper] set DefaultInputAudioDevice.deviceName[" + audioDevice.getDeviceName() + "],driverName[" + audioDevice.getDriverName() + "],type[" + audioDevice.getType() + "]");
                }
                Log.i(TAG, "[Audio Route Helper] set DefaultInputAudioDevice.deviceName[" + audioDevice.getDeviceName() + "],driverName[" + audioDevice.getDriverName() + "],type[" + audioDevice.getType() + "]");
                return;
            }
        }
    }

    /**
     * set Output Audio Device
     * <p>
     *
     * @param audioDevice output Audio Device
     * @see Midevel#getOutputAudioDevice()
     * @see Midevel#getCurrentOutputAudioDevice()
     */
    public static void setOutputAudioDevice(YeAudioDevice audioDevice) {
        Core core = getCore();
        if (null == core) {
            Log.e(TAG, "Midevel Call is null");
            return;
        }
        for (AudioDevice audio : core.getAudioDevices()) {
            // Matching is by id among the core's audio devices, and the first match becomes the
            // default output.
            if (audioDevice.getId().equals(audio.getId())) {
                core.setDefaultOutputAudioDevice(audio);
                if (isLogEnabled()) {
                    writeLog("", "[Audio Route Helper] set DefaultOutputAudioDevice.deviceName[" + audio.getDeviceName() + "],driverName[" + audio.getDriverName() + "],type[" + audio.getType() + "]");
                }
                Log.i(TAG, "[Audio Route Helper] set DefaultOutputAudioDevice.deviceName[" + audio.getDeviceName() + "],driverName[" + audio.getDriverName() + "],type[" + audio.getType() + "]");
                return;
            }
        }
    }

    /**
     * get input audio Device type
     *
     * @return (list) get input audio Device type
     * @see Midevel#setInputAudioDeviceType(YeAudioType)
     * @see Midevel#setInputAudioDevice(YeAudioDevice)
     */
    public static List<YeAudioDevice> getInputAudioDevice() {
        if (isLogEnabled()) {
            writeLog("", "getInputAudioDevice");
        }
        Core core = getCore();
        List<YeAudioDevice> yeAudioDeviceList = new ArrayList<>();
        if (null == core) {
            Log.e(TAG, "Midevel Call is null");
            return yeAudioDeviceList;
        }
        for (AudioDevice audioDevice : core.getAudioDevices()) {
            // Only devices that can record are returned, though every device name is logged.
            if (audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityRecord)) {
                YeAudioDevice device = new YeAudioDevice();
                device.setDeviceName(audioDevice.getDeviceName());
                device.setDriverName(audioDevice.getDriverName());
                device.setId(audioDevice.getId());
                device.setType(YeAudioType.fromType(audioDevice.getType()));
                yeAudioDeviceList.add(device);
            }
            Log.i("audioItem",audioDevice.getDeviceName());
        }
        return yeAudioDeviceList;
    }

    /**
     * get current input audio Device
     *
     * @return current input audio Device
     * @see Midevel#setInputAudioDeviceType(YeAudioType)
     * @see Midevel#setInputAudioDevice(YeAudioDevice)
     * @see Midevel#getInputAudioDevice()
     */
    public static YeAudioDevice getCurrentInputAudioDevice() {
        if (isLogEnabled()) {
            writeLog("", "getInputAudioDevice");
        }
        Core core = getCore();
        YeAudioDevice yeAudioDevice = null;
        if (null == core) {
            Log.e(TAG, "Midevel Call is null");
            return null;
        }
        AudioDevice audioDevice = core.getInputAudioDevice();
        if (null != audioDevice) {
            yeAudioDevice = new YeAudioDevice();
            yeAudioDevice.setDeviceName(audioDevice.getDeviceName());
            yeAudioDevice.setDriverName(audioDevice.getDriverName());
            yeAudioDevice.setId(audioDevice.getId());
            yeAudioDevice.setType(YeAudioType.fromType(audioDevice.getType()));
        }
        return yeAudioDevice;
    }

    /**
     * get current output audio Device
     *
     * @return current output audio Device
     * @see Midevel#setOutputAudioDeviceType(YeAudioType)
     * @see Midevel#setOutputAudioDevice(YeAudioDevice)
     * @see Midevel#getOutputAudioDevice()
     */
    public static YeAudioDevice getCurrentOutputAudioDevice() {
        if (isLogEnabled()) {
            writeLog("", "getInputAudioDevice");
        }
        Core core = getCore();
        YeAudioDevice yeAudioDevice = null;
        if (null == core) {
            Log.e(TAG, "Midevel Call is null");
            return null;
        }
        AudioDevice audioDevice = core.getOutputAudioDevice();
        if (null != audioDevice) {
            yeAudioDevice = new YeAudioDevice();
            yeAudioDevice.setDeviceName(audioDevice.getDeviceName());
            yeAudioDevice.setDriverName(audioDevice.getDriverName());
            yeAudioDevice.setId(audioDevice.getId());
            yeAudioDevice.setType(YeAudioType.fromType(audioDevice.getType()));
        }
        return yeAudioDevice;
    }

    /**
     * get output audio Device type
     *
     * @return (list) get output audio Device type
     * @see Midevel#setOutputAudioDeviceType(YeAudioType)
     * @see Midevel#setOutputAudioDevice(YeAudioDevice)
     * @see Midevel#getCurrentOutputAudioDevice()
     */
    public static List<YeAudioDevice> getOutputAudioDevice() {
        if (isLogEnabled()) {
            writeLog("", "getOutputAudioDevice");
        }
        Core core = getCore();
        List<YeAudioDevice> yeAudioDeviceList = new ArrayList<>();
        if (null == core) {
            Log.e(TAG, "Midevel Call is null");
            return yeAudioDeviceList;
        }
        for (AudioDevice audioDevice : core.getAudioDevices()) {
            // Only devices that can play are returned.
            if (audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityPlay)) {
                YeAudioDevice yeAudioDevice = new YeAudioDevice();
                yeAudioDevice.setDeviceName(audioDevice.getDeviceName());
                yeAudioDevice.setDriverName(audioDevice.getDriverName());
                yeAudioDevice.setId(audioDevice.getId());
                yeAudioDevice.setType(YeAudioType.fromType(audioDevice.getType()));
                yeAudioDeviceList.add(yeAudioDevice);
            }
        }
        return yeAudioDeviceList;
    }

    /**
     * get voice codec
     *
     * @return codec list
     * @see Midevel#setVoiceCode(String...)
     */
    public static List<YeCodec> getVoiceCodec() {
        if (isLogEnabled()) {
            writeLog("", "getVoiceCodec");
        }
        Core core = getCore();
        if (null == core) {
            return new ArrayList<>();
        }
        PayloadType[] payloadTypes = core.getAudioPayloadTypes();
        List<YeCodec> codecs = new ArrayList<>();
        for (PayloadType pt : payloadTypes) {
            // This is a substring test against the fixed list, so any mime type contained in that
            // string is reported. The payload's enabled flag is not checked.
            if (defaultVoiceCodec.contains(pt.getMimeType())) {
                // The clock rate is appended unchanged with a "kHz" suffix. For example, a clock
                // rate of 8000 yields "8000kHz".
                codecs.add(new YeCodec(pt.getMimeType(),pt.getClockRate()+"kHz"));
            }
        }
        return codecs;
    }

    /**
     * get video code
     *
     * @return code list
     * @see Midevel#setVideoCode(String...)
     */
    public static List<YeCodec> getVideoCodec() {
        if (isLogEnabled()) {
            writeLog("", "getVideoCodec");
        }
        Core core = getCore();
        if (null == core) {
            return new ArrayList<>();
        }
        PayloadType[] payloadTypes = core.getVideoPayloadTypes();
        List<YeCodec> codecs = new ArrayList<>();
        for (PayloadType pt : payloadTypes) {
            // The same substring check against the fixed video list is used here; no clock rate is
            // reported.
            if (defaultVideoCodec.contains(pt.getMimeType())) {
                codecs.add(new YeCodec(pt.getMimeType()));
            }
        }
        return codecs;
    }

    /**
     * set local Camera
     * <p>
     *
     * @param localCameraName localCameraName
     * @see Midevel#getOwnCamera()
     */
    public static void setOwnCamera(String localCameraName) {
        if (isLogEnabled()) {
            writeLog("", "setOwnCamera: cameraName=" + localCameraName);
        }
        if (null == getCore()) {
            return;
        }
        SPUtil.setParam(getContext(), "own_camera", localCameraName);
        getCore().setVideoDevice(localCameraName);

    }

    /**
     * get local Camera
     * <p>
     *
     * @return getCamera
     * @see Midevel#setOwnCamera(String)
     */
    public static String getOwnCamera() {
        if (isLogEnabled()) {
            writeLog("", "getOwnCamera");
        }
        if (null == getCore()) {
            return "";
        }
        // Falls back to the core's current device when no camera was ever saved.
        return SPUtil.getString(getContext(), "own_camera", getCore().getVideoDevice());
    }

    /**
     * set Local Video Fps
     * <p>
     * not positive: "default" preset; above 30: "high-fps" preset; otherwise custom framerate
     *
     * @param videoFps videoFps
     * @see Midevel#getVideoFps()
     */
    public static void setVideoFps(float videoFps) {
        if (isLogEnabled()) {
            writeLog("", "setVideoFps: fps=" + videoFps);
        }
        Core core = getCore();
        if (null == core) {
            return;
        }
        // The raw value is stored before the branches. getVideoFps therefore returns what was
        // passed, e.g. -1, not the framerate the core applies.
        SPUtil.setParam(getContext(), "video_fps", videoFps);
        // Fps of 0 or less selects the "default" preset, and above 30 selects "high-fps" without
        // setting a framerate. Anything in between uses "custom" at that rate, e.g. 15 gives
        // custom at 15 fps.
        if (videoFps <= 0) {
            core.setVideoPreset("default");
            return;
        } else if (videoFps > 30) {
            core.setVideoPreset("high-fps");
        } else {
            core.setVideoPreset("custom");
            core.setPreferredFramerate(videoFps);
        }
    }

    /**
     * get video Fps
     *
     * @return videoFps
     * @see Midevel#setVideoFps(float)
     */
    public static float getVideoFps() {
        if (isLogEnabled()) {
            writeLog("", "getVideoFps");
        }
        // Returns the stored value, 0 when never set.
        return SPUtil.getFloat(getContext(), "video_fps", 0);
    }

    /**
     * set echo Cancellation Enabled
     * <p>
     *
     * @param echoCancellationEnabled enabled echo Cancellation
     * @see Midevel#isEchoCancellationEnabled()
     */
    public static void setEchoCancellationEnabled(boolean echoCancellationEnabled) {
        if (isLogEnabled()) {
            writeLog("", "setEchoCancellationEnabled: echoEnabled=" + echoCancellationEnabled);
        }
        Core core = getCore();
        if (null == core) {
            return;
        }
        core.setEchoCancellationEnabled(echoCancellationEnabled);
        // The echo limiter is turned off on every call, whatever the argument.
        core.setEchoLimiterEnabled(false);
        SPUtil.setParam(getContext(), "echo_cancellation", echoCancellationEnabled);
    }

    /**
     * is echo Cancellation Enabled
     *
     * @return echo Cancellation Enabled
     * @see Midevel#setEchoCancellationEnabled(boolean)
     */
    public static boolean isEchoCancellationEnabled() {
        if (isLogEnabled()) {
            writeLog("", "isEchoCancellationEnabled");
        }
        if (null == getCore()) {
            return false;
        }
        return getCore().isEchoCancellationEnabled();
    }

    /**
     * is network Reachable
     *
     * @return network Reachable
     */
    public static boolean isNetworkReachable() {
        if (isLogEnabled()) {
            writeLog("", "isNetworkReachable");
        }
        if (null == getCore()) {
            return false;
        }
        return getCore().isNetworkReachable();
    }

    /**
     * set log enabled
     *
     * @param enabled enabled
     * @see Midevel#isLogEnabled()
     */

    public static void setLogEnabled(boolean enabled) {
        if (isLogEnabled()) {
            writeLog("", "setLogEnabled: logEnabled=" + enabled);
        }
        SPUtil.setParam(getContext(), "log_enabled", enabled);
    }

    /**
     * is log enabled
     *
     * @return is log enabled
     * @see Midevel#setLogEnabled(boolean)
     */
    public static boolean isLogEnabled() {
        // Before the service is ready, this writes a notice to the log file unconditionally and
        // reports false. Every guarded writeLog in this class is therefore skipped until init
        // completes, while this notice is written on each check.
        if (!isInitSdk()) {
            writeLog("", "Midevel SDK is not init, please check or initSdk");
            return false;
        }
        return SPUtil.getBoolean(getContext(), "log_enabled", false);
    }


    /**
     * set codec bit rate of the variable bitrate audio codecs
     * <p>
     *
     * @param yeCodecBitrate codec Bitrate
     * @see Midevel#getCodecBitrate()
     */
    public static void setCodecBitrate(YeCodecBitrate yeCodecBitrate) {
        if (isLogEnabled()) {
            writeLog("", "setCodecBitrate: yeCodecBitrate=" + YeCodecBitrate.toInt(yeCodecBitrate));
        }
        if (null == getCore()) {
            return;
        }
        for (PayloadType payloadType : getCore().getAudioPayloadTypes()) {
            // Only variable-bitrate payloads are changed. Fixed-rate codecs keep their bitrate.
            if (payloadType.isVbr()) {
                payloadType.setNormalBitrate(YeCodecBitrate.toInt(yeCodecBitrate));
            }
        }
    }

    /**
     * get codec bit rate of the first variable bitrate audio codec, 36 if there is none
     *
     * @return codec Bitrate
     * @see Midevel#setCodecBitrate(YeCodecBitrate)
     */
    public static YeCodecBitrate getCodecBitrate() {
        if (null == getCore()) {
            return YeCodecBitrate.THIRTY_SIX;
        }
        // 36 is used when no variable-bitrate codec exists; otherwise the first one found supplies
        // the rate.
        int bitrate = 36;
        for (PayloadType payloadType : getCore().getAudioPayloadTypes()) {
            if (payloadType.isVbr()) {
                bitrate = payloadType.getNormalBitrate();
                break;
            }
        }
        if (isLogEnabled()) {
            writeLog("", "getCodecBitrate: yeCodecBitrate=" + bitrate);
        }
        return YeCodecBitrate.fromInt(bitrate);
    }


    /**
     * set microphone Volume Gain, negative values are set to 0
     * <p>
     *
     * @param microphoneVolumeGain microphone Volume Gain
     * @see Midevel#getMicrophoneVolumeGain()
     */
    public static void setMicrophoneVolumeGain(float microphoneVolumeGain) {
        if (isLogEnabled()) {
            writeLog("", "setMicrophoneVolumeGain: gain=" + microphoneVolumeGain);
        }
        if (null == getCore()) {
            return;
        }
        // Negative gains are clamped to 0 dB, so this can only keep or raise the level. For
        // example, -6 becomes 0.
        if(microphoneVolumeGain<0){
            microphoneVolumeGain = 0;
        }
        getCore().setMicGainDb(microphoneVolumeGain);
        SPUtil.setParam(getContext(), "volume_gain", microphoneVolumeGain);
    }

    /**
     * get microphone Volume Gain
     * <p>
     *
     * @return microphone Volume Gain
     * @see Midevel#setMicrophoneVolumeGain(float)
     */
    public static float getMicrophoneVolumeGain() {
        if (null == getCore()) {
            return 0;
        }
        if (isLogEnabled()) {
            writeLog("", "getMicrophoneVolumeGain");
        }
        return getCore().getMicGainDb();
    }

    /**
     * set play Volume Gain, negative values are set to 0
     * <p>
     *
     * @param speakerVolumeGain speaker Volume Gain
     * @see Midevel#getPlayVolumeGain()
     */
    public static void setPlayVolumeGain(float speakerVolumeGain) {
        if (isLogEnabled()) {
            writeLog("", "setPlayVolumeGain: gain=" + speakerVolumeGain);
        }
        if (null == getCore()) {
            return;
        }
        // The same clamp applies: a negative playback gain is stored and applied as 0.
        if(speakerVolumeGain<0){
            speakerVolumeGain = 0;
        }
        getCore().setPlaybackGainDb(speakerVolumeGain);
        SPUtil.setParam(getContext(), "play_volume_gain", speakerVolumeGain);
    }

    /**
     * get play Volume Gain
     * <p>
     *
     * @return get play Volume Gain
     * @see Midevel#setPlayVolumeGain(float)
     */
    public static float getPlayVolumeGain() {
        if (null == getCore()) {
            return 0;
        }
        return getCore().getPlaybackGainDb();
    }

    /**
     * set sip port
     * <p>
     * Sets the UDP and TCP port and disables TLS.
     *
     * @param sipPort the sip port
     * @see Midevel#getSipPort()
     */
    public static void setSipPort(int sipPort) {
        if (isLogEnabled()) {
            writeLog("", "setSipPort: sipPort=" + sipPort);
        }
        Core core = getCore();
        if (null == core) {
            return;
        }
        Transports transports = core.getTransports();
        // -1 turns TLS off, and UDP and TCP share the given port. The value is stored under
        // "random_port", which getSipPort reads back.
        transports.setTlsPort(-1);
        transports.setUdpPort(sipPort);
        transports.setTcpPort(sipPort);
        core.setTransports(transports);
        SPUtil.setParam(getContext(), "random_port", sipPort);
    }

    /**
     * Gets sip port.
     *
     * @return the sip port, -1 when not set
     * @see Midevel#setSipPort(int)
     */
    public static int getSipPort() {
        if (isLogEnabled()) {
            writeLog("", "getRandomSipPort");
        }
        // Returns the stored value, or -1 when setSipPort was never called; the core's transports
        // are not queried.
        return SPUtil.getInt(getContext(), "random_port", -1);
    }

    /**
     * Gets real duration by call id.
     *
     * @param callId the call id
     * @return the real duration by call id
     */
    public static int getRealDurationByCallId(String callId) {
        if (isLogEnabled()) {
            writeLog("", "getRealDurationByCallId: callId=" + callId);
        }
        if (null == getCore()) {
            return 0;
        }
        // A null id or an unknown call gives 0 rather than an error.
        if (null != callId) {
            Call call = getCore().getCallByCallid(callId);
            if (null == call) {
                return 0;
            }
            return call.getDuration();
        }
        return 0;
    }


    /**
     * Gets call nb.
     *
     * @return the call nb
     */
    public static int getCallNb() {
        if (isLogEnabled()) {
            writeLog("", "getCallNb");
        }
        if (null == getCore()) {
            return 0;
        }
        return getCore().getCallsNb();
    }

    /**
     * Gets call by call id.
     *
     * @param callId the call id
     * @return the call by call id
     */
    public static YeCallLog getCallByCallid(String callId) {
        if (isLogEnabled()) {
            writeLog("", "getCallByCallid: callId=" + callId);
        }
        if (null == getCore()) {
            return null;
        }
        // A null id or an unknown call gives null.
        if (null != callId) {
            Call call = getCore().getCallByCallid(callId);
            if (null == call) {
                return null;
            }
            YeCallLog yeCallLog = new YeCallLog();
            yeCallLog.setCallId(call.getCallLog().getCallId());
            yeCallLog.setSip(call.getRemoteAddress().getUsername());
            // The name is the SIP username from the remote address; no display name is looked up.
            yeCallLog.setName(yeCallLog.getSip());
            yeCallLog.setDuration(call.getDuration());
            yeCallLog.setVideoEnabled(call.getCurrentParams().isVideoEnabled());
            return yeCallLog;
        }
        return null;
    }

    /**
     * set Adaptive Rate Control Enabled.
     *
     * @param adaptiveRateControlEnabled the adaptive rate control enabled
     * @see Midevel#isAdaptiveRateControlEnabled()
     */
    public static void setAdaptiveRateControlEnabled(boolean adaptiveRateControlEnabled) {
        if (isLogEnabled()) {
            writeLog("", "setAdaptiveRateControlEnabled: enabled=" + adaptiveRateControlEnabled);
        }
        Core core = getCore();
        if (null == core) {
            return;
        }
        // The flag is stored before it is applied to the core. isAdaptiveRateControlEnabled reads
        // the core, not this stored value.
        SPUtil.setParam(getContext(), "adaptive_rate_control_enabled", adaptiveRateControlEnabled);
        core.setAdaptiveRateControlEnabled(adaptiveRateControlEnabled);
    }

    /**
     * is adaptive Rate Control Enabled.
     *
     * @return the boolean
     * @see Midevel#setAdaptiveRateControlEnabled(boolean)
     */
    public static boolean isAdaptiveRateControlEnabled() {
        if (isLogEnabled()) {
            writeLog("", "isAdaptiveRateControlEnabled");
        }
        Core core = getCore();
        if (null == core) {
            return false;
        }
        return core.isAdaptiveRateControlEnabled();
    }


    /**
     * Add listener.
     *
     * @param callListener the call listener
     */
    public static void addListener(MidevelCoreListenerStub.CallListener callListener) {
        MidevelService.getInstance().setCallListener(callListener);
    }

    /**
     * Add listener.
     *
     * @param incomingListener the incoming listener
     */
    public static void addListener(MidevelCoreListenerStub.IncomingListener incomingListener) {
        MidevelService.getInstance().setIncomingListener(incomingListener);
    }

    /**
     * Add listener.
     *
     * @param registrationListener the registration listener
     */
    public static void addListener(MidevelCoreListenerStub.RegistrationListener registrationListener) {
        MidevelService.getInstance().setRegistrationListener(registrationListener);
    }

    /**
     * add listener
     *
     * @param sdkInitCompleteListener sdk init complete listener
     */
    public static void addListener(MidevelCoreListenerStub.SDKInitCompleteListener sdkInitCompleteListener) {
        // Replaces whatever listener initSdk stored, so the last one set is the one notified.
        Midevel.mInitSdkCompleteListener = sdkInitCompleteListener;
    }

    /**
     * Sets on dtmf received listener.
     *
     * @param onDtmfReceivedListener the on dtmf received listener
     */
    public static void setOnDtmfReceivedListener(MidevelCoreListenerStub.onDtmfReceivedListener onDtmfReceivedListener) {
        MidevelService.getInstance().setOnDtmfReceivedListener(onDtmfReceivedListener);
    }

    /**
     * Sets on info received listener.
     *
     * @param onInfoReceivedListener the on info received listener
     */
    public static void setOnInfoReceivedListener(MidevelCoreListenerStub.onInfoReceivedListener onInfoReceivedListener) {
        MidevelService.getInstance().setOnInfoReceivedListener(onInfoReceivedListener);
    }

    /**
     * Sets on message received listener.
     *
     * @param onMessageReceivedListener the on message received listener
     */
    public static void setOnMessageReceivedListener(MidevelCoreListenerStub.onMessageReceivedListener onMessageReceivedListener) {
        MidevelService.getInstance().setOnMessageReceivedListener(onMessageReceivedListener);
    }

    /**
     * Sets on call info listener.
     *
     * @param onCallInfoListener the on call info listener
     */
    public static void setOnCallInfoListener(MidevelCoreListenerStub.onCallInfoListener onCallInfoListener) {
        MidevelService.getInstance().setOnCallInfoListener(onCallInfoListener);
    }

    /**
     * set network listener
     *
     * @param onNetworkListener network listener
     */
    public static void setOnNetworkListener(MidevelCoreListenerStub.onNetworkListener onNetworkListener) {
        MidevelService.getInstance().setonNetworkListener(onNetworkListener);
    }

    protected static Context getContext() {
        // Falls back to the service instance when initSdk never supplied a context. If both are
        // null, the NullPointerException from getApplicationContext is caught and null is
        // returned, so callers can receive null.
        Context currentContext = null == mContext ? MidevelService.getInstance() : mContext;
        try {
            currentContext = currentContext.getApplicationContext();
        } catch (NullPointerException e) {
            Log.e(TAG, "getContext: service is destory");
        }
        return currentContext;
    }


    /**
     * Each call appends one line, "<date>    sip:<sip>->message:<message>", to midevel.txt in the
     * app's external "logs" directory. The file is opened and closed every time. Any error,
     * including a null context, is printed and swallowed, so logging never throws to the caller.
     */
    public static void writeLog(String sip, String message) {
        try {
            String date = new Date().toString() + "    sip:" + sip + "->message:" + message
                    + "\n";
            String path = getContext().getExternalFilesDir("logs") + "/midevel.txt";
            File file = new File(path);
            FileOutputStream os = new FileOutputStream(file, true);
            try {
                os.write(date.getBytes());
                os.flush();
            } finally {
                os.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets midevel core listener.
     *
     * @param midevelCoreListener the midevel core listener
     * @deprecated
     */
    @Deprecated
    public static void setMidevelCoreListener(MidevelCoreListener midevelCoreListener) {
        if (isLogEnabled()) {
            writeLog("", "setMidevelCoreListener");
        }
        MidevelService.getInstance().setMidevelCoreListener(midevelCoreListener);
    }

    /**
     * Remove midevel core listener.
     *
     * @deprecated
     */
    @Deprecated
    public static void removeMidevelCoreListener() {
        if (isLogEnabled()) {
            writeLog("", "removeMidevelCoreListener");
        }
        // Only the listeners named here are cleared. Those set through the addListener overloads,
        // other than the init listener, stay in place.
        if (null != MidevelService.getInstance()) {
            MidevelService.getInstance().setMidevelCoreListener(null);
            MidevelService.getInstance().setOnCallInfoListener(null);
            MidevelService.getInstance().setOnRegistrationStateListener(null);
            MidevelService.getInstance().setOnDtmfReceivedListener(null);
            MidevelService.getInstance().setOnInfoReceivedListener(null);
            MidevelService.getInstance().setOnMessageReceivedListener(null);
            MidevelService.getInstance().setOnIncomingListener(null);
            MidevelService.getInstance().setOnCallStateListener(null);
            MidevelService.getInstance().setOnCustomIncomingCallListener("", null);
            MidevelService.getInstance().setMidevelCallInfoListener(null);
            MidevelService.getInstance().setOnIncomingCallListener(null);
        }
    }

    /**
     * Set call info listener.
     *
     * @param callInfoListener the call info listener
     * @see MidevelCoreListenerStub.onCallInfoListener
     * @deprecated
     */
    @Deprecated
    public static void setCallInfoCallBack(MidevelCallInfoListener callInfoListener) {
        MidevelService.getInstance().setMidevelCallInfoListener(callInfoListener);
    }

    /**
     * Sets on registration state listener.
     *
     * @param registrationStateListener the on registration state listener
     * @see MidevelCoreListenerStub.onRegistrationStateListener
     * @deprecated
     */
    @Deprecated
    public static void setOnRegistrationStateListener(MidevelCoreListenerStub.onRegistrationStateListener registrationStateListener) {
        MidevelService.getInstance().setOnRegistrationStateListener(registrationStateListener);
    }

    /**
     * Sets on call state listener.
     *
     * @param callStateListener the call state listener
     * @see MidevelCoreListenerStub.onCallStateListener
     * @deprecated
     */
    @Deprecated
    public static void setOnCallStateListener(MidevelCoreListenerStub.onCallStateListener callStateListener) {
        MidevelService.getInstance().setOnCallStateListener(callStateListener);
    }

    /**
     * Sets on incoming listener.
     *
     * @param incomingListener the incoming listener
     * @see MidevelCoreListenerStub.onIncomingListener
     * @deprecated
     */
    @Deprecated
    public static void setOnIncomingListener(MidevelCoreListenerStub.onIncomingListener incomingListener) {
        MidevelService.getInstance().setOnIncomingListener(incomingListener);
    }

    /**
     * Sets on incoming call listener.
     *
     * @param incomingCallListener the incoming call listener
     * @deprecated
     * @see MidevelCoreListenerStub.onIncomingListener
     * <p>
     * use @see #setOnIncomingListener(MidevelCoreListenerStub.onIncomingListener incomingListener)
     */
    @Deprecated
    public static void setOnIncomingCallListener(MidevelCoreListenerStub.onIncomingCallListener incomingCallListener) {
        MidevelService.getInstance().setOnIncomingCallListener(incomingCallListener);
    }

    /**
     * Sets on incoming call listener.
     *
     * @param key      the custom key
     * @param callback the call back
     * @deprecated
     */
    @Deprecated
    public static void setCustomOnIncomingCallListener(String key, MidevelCoreListenerStub.onCustomIncomingCallListener callback) {
        MidevelService.getInstance().setOnCustomIncomingCallListener(key, callback);
    }


    private static void setVideoWh(int width, int height) {
    }
}
