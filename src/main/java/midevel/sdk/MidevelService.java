/*
 * Runs a Linphone Core as an Android service and links its SIP events to the SDK's listeners.
 * onCreate copies the config resources into app storage, builds the core, removes any saved proxy
 * configs and sets the video policy and audio codec; the first onStartCommand then publishes the
 * singleton, starts the core and applies settings read through SPUtil. One CoreListenerStub
 * receives registration, call, DTMF, INFO, message and network events and passes each to whichever
 * current or deprecated listeners are set. Incoming calls drive the ring tone, vibration and
 * auto-answer, and a one-thread scheduled executor polls live call statistics for the call-info
 * listeners. The static state (sInstance, isForegroundService, regFailedCnt) is shared with the
 * rest of the SDK, so getCore is only usable while isReady is true.
 */
package midevel.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.prisalin.chqapp.R;

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.linphone.core.Buffer;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.CallStats;
import org.linphone.core.ChatMessage;
import org.linphone.core.ChatMessageListenerStub;
import org.linphone.core.ChatRoom;
import org.linphone.core.Content;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.InfoMessage;
import org.linphone.core.PayloadType;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;
import org.linphone.core.StreamType;
import org.linphone.core.VideoActivationPolicy;
import org.linphone.core.VideoDefinition;
import org.linphone.mediastream.Version;

public class MidevelService extends Service {
    private static final String TAG = "MidevelSdk YeService";
    /**
     * Set only by the first onStartCommand and cleared in onDestroy; isReady, getInstance and
     * getCore all read it, so between those two points it is the one live service.
     */
    private static MidevelService sInstance;
    private Core mCore;
    /**
     * Static flag set from outside this class; when true, the first onStartCommand calls
     * startForeground and every registration change rewrites the foreground notification.
     */
    protected static boolean isForegroundService;

    private MidevelCoreListenerStub.RegistrationListener mRegistrationListener;
    private MidevelCoreListenerStub.IncomingListener mIncomingListener;
    private MidevelCoreListenerStub.CallListener mCallListener;
    /**
     * Last state handled by onCallStateChanged, written at the end of each accepted callback;
     * StreamsRunning uses it to tell a newly connected call (after Connected) from a renegotiation
     * (after Updating).
     */
    private Call.State previousCallState = Call.State.Idle;
    /**
     * Static count of consecutive Failed registrations, shared by all proxy configs; Ok or None
     * resets it to zero.
     */
    private static int regFailedCnt = 0;

    private MidevelCoreListenerStub.onDtmfReceivedListener onDtmfReceivedListener;
    private MidevelCoreListenerStub.onInfoReceivedListener onInfoReceivedListener;
    private MidevelCoreListenerStub.onCallInfoListener onCallInfoListener;
    private MidevelCoreListenerStub.onMessageReceivedListener onMessageReceivedListener;
    private MidevelCoreListenerStub.onNetworkListener onNetworkListener;

    /**
     * Created lazily by initTimer with one thread; shut down and nulled when the call-info
     * listener is set to null or the service is destroyed, so the next initTimer builds a new one.
     */
    private ScheduledThreadPoolExecutor infoExecutor;
    /**
     * Handle of the one polling task; initTimer cancels it before scheduling a new one, and
     * onLastCallEnded or the task itself cancels it when calls end.
     */
    private ScheduledFuture infoScheduled;
    private final int corePoolSize = 1;

    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;


    public void setCallListener(MidevelCoreListenerStub.CallListener callListener) {
        mCallListener = callListener;
    }

    public void setIncomingListener(MidevelCoreListenerStub.IncomingListener incomingListener) {
        mIncomingListener = incomingListener;
    }

    public void setRegistrationListener(MidevelCoreListenerStub.RegistrationListener registrationListener) {
        mRegistrationListener = registrationListener;
    }

    protected void setOnDtmfReceivedListener(MidevelCoreListenerStub.onDtmfReceivedListener listener) {
        onDtmfReceivedListener = listener;
    }

    protected void setOnInfoReceivedListener(MidevelCoreListenerStub.onInfoReceivedListener listener) {
        onInfoReceivedListener = listener;
    }

    protected void setOnMessageReceivedListener(MidevelCoreListenerStub.onMessageReceivedListener listener) {
        onMessageReceivedListener = listener;
    }

    /**
     * A non-null listener starts polling at once, with the first sample about 2 s later, even
     * outside a call; in that case the task cancels itself on its first run because there is no
     * current call. Null cancels the task and shuts the executor down, so no thread is left
     * running.
     */
    protected void setOnCallInfoListener(MidevelCoreListenerStub.onCallInfoListener listener) {
        onCallInfoListener = listener;
        if (listener != null) initTimer();
        else {
            if (infoScheduled != null) infoScheduled.cancel(false);
            if (infoExecutor != null) {
                infoExecutor.shutdownNow();
                infoExecutor = null;
            }
        }

    }

    protected  void setonNetworkListener(MidevelCoreListenerStub.onNetworkListener listener){
        this.onNetworkListener=listener;
    }

    /**
     * The flag is persisted at once, and the delay and type go through setAutoAnswerParam; all
     * three are read back from preferences each time a call reaches IncomingReceived, so a change
     * takes effect on the next incoming call.
     */
    protected void setAutoAnswer(boolean isAutoAnswer, int answerDelay, YeAcceptCallType type) {
        SPUtil.setParam(Midevel.getContext(), "auto_answer", isAutoAnswer);
        setAutoAnswerParam(answerDelay, type);
        if(Midevel.isLogEnabled()){
            Midevel.writeLog("","setAutoAnswer: isAutoAnswer="+isAutoAnswer+",answerDelay="+answerDelay+",YeAcceptCallType="+type.toValue());
        }
    }

    /**
     * Only a positive delay and a non-null type overwrite the stored values; otherwise the
     * previous value stays. For example, (0, null) leaves both as they were, and (5, Video) stores
     * 5 seconds and the Video value.
     */
    protected void setAutoAnswerParam(int answerDelay, YeAcceptCallType type) {
        if (answerDelay > 0)
            SPUtil.setParam(Midevel.getContext(), "auto_answer_delay", answerDelay);
        if (type != null)
            SPUtil.setParam(Midevel.getContext(), "auto_answer_type", type.toValue());
    }

    /**
     * Swaps the ring tone only while a player exists, that is after onCreate and before onDestroy.
     * The new player is set to loop so that ringing continues until onCallStateChanged stops it on
     * a state other than IncomingReceived.
     */
    protected void setIncomingRingToneId(int incomingRingToneId) {
        if(mediaPlayer!=null) {
            // A call made before the service is created only logs, and the ring tone passed in is
            // not kept for later.
            mediaPlayer.release(); //释放掉之前的音乐对象
            mediaPlayer = null;
            mediaPlayer = MediaPlayer.create(this, incomingRingToneId); //实例化一个新的音乐对象
            mediaPlayer.setLooping(true);
            if(Midevel.isLogEnabled()){
                Midevel.writeLog("", "setIncomingRingToneId: incomingRingToneId=" + incomingRingToneId);
            }

        }else{
            if(Midevel.isLogEnabled()){
                Midevel.writeLog("", "mediaPlayer is null: incomingRingToneId=" + incomingRingToneId);
            }
            Log.d(TAG,"mediaPlayer is null ");
        }

    }


    /**
     * The deprecated listener fields are still called from coreListenerStub, alongside the current
     * listeners, for the same events.
     */
    @Deprecated
    private MidevelCoreListenerStub.onRegistrationStateListener onRegistrationStateListener;
    @Deprecated
    private MidevelCoreListenerStub.onCallStateListener onCallStateListener;
    @Deprecated
    private MidevelCoreListenerStub.onIncomingListener onIncomingListener;
    @Deprecated
    private MidevelCoreListenerStub.onIncomingCallListener onIncomingCallListener;

    @Deprecated
    private MidevelCoreListenerStub.onCustomIncomingCallListener onCustomIncomingCallListener;


    @Deprecated
    private MidevelCoreListener midevelCoreListener;

    @Deprecated
    void setOnRegistrationStateListener(MidevelCoreListenerStub.onRegistrationStateListener onRegistrationStateListener) {
        this.onRegistrationStateListener = onRegistrationStateListener;
    }

    @Deprecated
    void setOnCallStateListener(MidevelCoreListenerStub.onCallStateListener onCallStateListener) {
        this.onCallStateListener = onCallStateListener;
    }

    @Deprecated
    void setOnIncomingListener(MidevelCoreListenerStub.onIncomingListener onIncomingListener) {
        this.onIncomingListener = onIncomingListener;
    }

    @Deprecated
    void setOnIncomingCallListener(MidevelCoreListenerStub.onIncomingCallListener onIncomingCallListener) {
        this.onIncomingCallListener = onIncomingCallListener;
    }

    @Deprecated
    void setOnCustomIncomingCallListener(String sip, MidevelCoreListenerStub.onCustomIncomingCallListener onCustomIncomingCallListener) {
        // An incoming call whose remote username equals this sip goes to the custom listener
        // instead of onIncomingListener.
        this.targetIncomingSip = sip;
        this.onCustomIncomingCallListener = onCustomIncomingCallListener;
    }

    @Deprecated
    protected void setMidevelCoreListener(MidevelCoreListener coreListener) {
        midevelCoreListener = coreListener;
    }

    @Deprecated
    private MidevelCallInfoListener midevelCallInfoListener;

    @Deprecated
    protected void setMidevelCallInfoListener(MidevelCallInfoListener callInfoListener) {
        midevelCallInfoListener = callInfoListener;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * True only between the first onStartCommand and onDestroy, because mCore is created in
     * onCreate but sInstance is published only when the service starts.
     */
    protected static boolean isReady() {
        return sInstance != null && sInstance.mCore != null;
    }

    public static MidevelService getInstance() {
        return sInstance;
    }

    /**
     * Dereferences sInstance with no check, so callers must first make sure isReady is true; the
     * polling task in initTimer reaches the core this way.
     */
    protected static Core getCore() {
        return sInstance.mCore;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final String basePath = getFilesDir().getAbsolutePath();
        // The dotted file is the writable user config handed to createCore first; the other file
        // holds factory defaults.
        final String rcFile = basePath + "/.linphonerc";
        final String factoryRcFile = basePath + "/linphonerc";
        Log.i(TAG, "MidevelService onCreate");
        try {
            // The user config is copied only when it is absent, so settings the core saved earlier
            // survive a restart, while the factory file is overwritten on every create. An
            // IOException is logged and the core is still built from whatever files exist.
            copyIfNotExist(R.raw.linphonerc_default, basePath + "/.linphonerc");
            copyFromPackage(R.raw.linphonerc_factory, "linphonerc");

        } catch (IOException ioe) {
            ioe.printStackTrace();
            Log.e(TAG,ioe.getMessage());
        }

        //抹去缓存的代理配置项目
        mCore = Factory.instance().createCore(rcFile, factoryRcFile, this);
        // Every account saved from an earlier run is unregistered and removed, so registration
        // starts with no accounts and only the ones added after this point are used.
        ProxyConfig[] proxyConfigs = mCore.getProxyConfigList();
        for (ProxyConfig pc : proxyConfigs) {
            if (pc != null) {
                // Changes to a proxy config are wrapped in edit() and done(), which commits the
                // disabled registration before the config is removed.
                pc.edit(); //开始编辑此代理配置对象
                pc.setRegisterEnabled(false); //反注册
                pc.done();
                mCore.removeProxyConfig(pc); //移除此代理配置对象
            }
        }

        mCore.setUserAgent("MidevelSdk(5.1.0.1.1)", Build.DEVICE + "-" + Build.MODEL);
        // The listener is attached here, before mCore.start() runs in onStartCommand, so it
        // receives events from the moment the core starts.
        mCore.addListener(coreListenerStub);
        if (mediaPlayer == null) {
            // Default ring tone; looping and the error handler are added later in configureCore,
            // and setIncomingRingToneId can replace the player.
            mediaPlayer = MediaPlayer.create(this, R.raw.incoming_ring_tone);
        }
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        }

        VideoActivationPolicy policy = mCore.getVideoActivationPolicy();
        // Video is accepted on incoming calls and offered on outgoing ones without asking, and
        // preview, capture and display are all switched on.
        policy.setAutomaticallyAccept(true);
        policy.setAutomaticallyInitiate(true);
        mCore.setVideoActivationPolicy(policy);
        mCore.setVideoPreviewEnabled(true);
        mCore.setVideoCaptureEnabled(true);
        mCore.setVideoDisplayEnabled(true);

        for (PayloadType pt : mCore.getAudioPayloadTypes()) {
            // Leaves G722 as the only enabled audio codec: each payload type whose MIME type is
            // not exactly "G722" is disabled, so PCMU, for example, ends up off.
            boolean enable = "G722".equals(pt.getMimeType());
            pt.enable(enable);
        }


    }


    private String targetIncomingSip;
    ChatMessageListenerStub chatMessageListenerStub = new ChatMessageListenerStub() {
        @Override
        public void onMsgStateChanged(ChatMessage msg, ChatMessage.State state) {
            final String strTxt = msg.getUtf8Text();
            Log.d(TAG, "onmessage=" + strTxt);
            if (Midevel.isLogEnabled()) {
                Midevel.writeLog("", "onMessageReceived: message=" + strTxt);
            }

            if (onMessageReceivedListener != null) {
                onMessageReceivedListener.onMessageReceived(strTxt);
            }
        }

        @Override
        public void onEphemeralMessageDeleted(ChatMessage chatMessage) {

        }

        @Override
        public void onFileTransferRecv(ChatMessage chatMessage, Content content, Buffer buffer) {

        }

    };


    /**
     * The only listener added to the core. Each callback logs, then calls every matching listener
     * that is non-null; unset listeners are skipped.
     */
    CoreListenerStub coreListenerStub = new CoreListenerStub() {
        @Override
        public void onRegistrationStateChanged(Core core, ProxyConfig cfg, RegistrationState state, String message) {
            Log.d(TAG, "sip:" + cfg.getContact().getUsername() + "--state:" + state + "-- message:" + message);
            if (Midevel.isLogEnabled()) {
                Midevel.writeLog(cfg.getContact().getUsername(), "onRegistrationStateChanged: sip=" + cfg.getContact().getUsername() + ",state=" + state + ",message=" + message);
            }
            //注册失败，三次之后，设置不自动注册
            if (state == RegistrationState.Failed) {
                // Counts across accounts and events. With Failed, Failed, Failed the third event
                // reaches 3 and turns off registration for that cfg; any later failure before an
                // Ok or None repeats the same step.
                regFailedCnt += 1;
                Log.d(TAG, "onRegistrationStateChanged: regFailedCnt=" + regFailedCnt);
                if (regFailedCnt >= 3) {
                    cfg.edit(); //开始编辑此代理配置对象
                    cfg.setRegisterEnabled(false); //反注册
                    cfg.done();

                    if (Midevel.isLogEnabled()) {
                        Midevel.writeLog(cfg.getContact().getUsername(), "onRegistrationStateChanged: sip=" + cfg.getContact().getUsername() + "注册失败，次数为" + regFailedCnt + ",停止注册");
                    }

                    Log.d(TAG, "onRegistrationStateChanged: sip=" + cfg.getContact().getUsername() + "注册失败，次数为" + regFailedCnt + ",停止注册");
                }

            } else if (state == RegistrationState.Ok || state == RegistrationState.None) {
                regFailedCnt = 0;
            }

            // The notification title is built in updateNotifiction as state, colon, username, and
            // it is written with the same id as the foreground notification so that it replaces
            // it.
            if (isForegroundService) {
                if (state == RegistrationState.Ok) {
                    updateNotifiction(cfg.getContact().getUsername(), "注册成功");
                } else if (state == RegistrationState.Failed) {
                    updateNotifiction(cfg.getContact().getUsername(), "注册失败");
                } else {
                    updateNotifiction(cfg.getContact().getUsername(), "未注册");
                }
            }


            //状态回调
            if (midevelCoreListener != null) {
                // The deprecated listeners receive every state, mapped through
                // YeRegistrationState.fromInt.
                midevelCoreListener.onRegistrationStateChanged(cfg.getContact().getUsername(), YeRegistrationState.fromInt(state), message);
            }

            if (onRegistrationStateListener != null) {
                onRegistrationStateListener.onRegistrationStateChanged(cfg.getContact().getUsername(), YeRegistrationState.fromInt(state), message);
            }

            // The current listener sees only Ok, Failed, Cleared and None; a Progress state
            // reaches only the deprecated listeners.
            if (mRegistrationListener != null) {
                if (state == RegistrationState.Ok) { //注册完成处理
                    mRegistrationListener.RegistrationSuccess(cfg.getContact().getUsername());
                } else if (state == RegistrationState.Failed) { //注册失败
                    mRegistrationListener.RegistrationFailed(cfg.getContact().getUsername(), message);
                } else if (state == RegistrationState.Cleared || state == RegistrationState.None) {
                    mRegistrationListener.RegistrationCleared(cfg.getContact().getUsername());
                }
            }
        }




        @Override
        public void onCallStateChanged(Core core, Call call, Call.State state, String message) {

            if (Midevel.isLogEnabled()) {
                Midevel.writeLog("", "onCallStateChanged: state=" + state.toInt() + ",message=" + message);
            }

            //只允许指定服务端的呼叫
            if (!allowUserAgent(call)) {
                // A call whose remote user agent is present but lacks the required prefix is
                // terminated, and the method returns before any listener runs or previousCallState
                // changes.
                call.terminate();
                Log.e(TAG, "Not target server, not allowed");
                if (Midevel.isLogEnabled()) {
                    Midevel.writeLog("", "Not target server, not allowed");
                }
                // The exception is thrown and caught at once, only to print a stack trace; control
                // then reaches the return.
                try {
                    throw new Exception("Not target server, not allowed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // A snapshot taken on each accepted state change and handed to the current-style
            // listeners; duration and video flag are the values at the moment of this event.
            YeCallLog callLog = new YeCallLog();
            callLog.setCallId(call.getCallLog().getCallId());
            callLog.setSip(call.getRemoteAddress().getUsername());
            callLog.setName(call.getRemoteAddress().getDisplayName());
            callLog.setDuration(call.getDuration());
            callLog.setVideoEnabled(call.getCurrentParams().isVideoEnabled());
            callLog.setMessage(message);
            callLog.setYeCallState(YeCallState.fromInt(state));


            //call state listener
            if (state == Call.State.OutgoingInit) {//呼出
                if (null != mCallListener) mCallListener.onOutgoingStarted(callLog);
            } else if (state == Call.State.OutgoingProgress) {
                // Capture routing is adjusted only while exactly one call exists; with the core
                // limited to two calls in configureCore, a second concurrent call skips it.
                if (mCore.getCallsNb() == 1) { //单路音配置
                    AudioRouteUtil.changeCaptureDeviceToMatchAudioRoute(call, true);
                    AudioRouteUtil.changeCaptureDeviceToMatchAudioRoute(call, false);
                }
            } else if (state == Call.State.IncomingReceived) {//来电
                // Remote params can be null, in which case the answer-after path is skipped and
                // the call rings normally.
                CallParams callParams = call.getRemoteParams();
                boolean isAnswerAfter = false;

                if (callParams != null) {
                    String callInfo = callParams.getCustomHeader("Call-Info");
                    if (callInfo != null) {
                        // A substring match anywhere in the Call-Info header value; the delay
                        // value that follows is not read, and the answer always comes 500 ms
                        // later.
                        if (callInfo.indexOf("answer-after=") != -1) {
                            //带 answer-after 的来电自动以音频接听，不响铃
                            isAnswerAfter = true;
                            // Runs on the main looper: it accepts audio-only, then turns on the
                            // speaker if it is not already on.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Midevel.acceptCall(false);

                                    //打开扬声器
                                    if(!Midevel.enabledSpeaker()){
                                        Midevel.useSpeaker(true);
                                    }
                                }
                            }, 500);
                        }
                    }

                }

                if(mediaPlayer!=null) {

                    // After stop() the player must be prepared again before start() can play, so
                    // it is reset to a prepared state here even when it will not ring; a prepare
                    // failure is only printed.
                    mediaPlayer.stop();
                    try {
                        mediaPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //非自动接听时响铃或振动
                    if (!isAnswerAfter) {

                        // Values come from getRingerMode: 0 silent, 1 vibrate, 3 ring and vibrate,
                        // 4 ring only.
                        int ringerMode = getRingerMode();

                        // RINGER_MODE_VIBRATE is 1, so 3 and 4 start the looping tone, while 0 and
                        // 1 do not.
                        if (ringerMode > AudioManager.RINGER_MODE_VIBRATE) { // 响铃模式
                            mediaPlayer.start();
                        }

                        // Modes 1 and 3 vibrate. For example, mode 3 both rings and vibrates, mode
                        // 4 only rings, and mode 0 does neither.
                        if (ringerMode == AudioManager.RINGER_MODE_VIBRATE || ringerMode == 3) {
                            playVibrate(true);
                        }
                    }
                }
                //incoming cb

                if (midevelCoreListener != null) midevelCoreListener.onIncomingCallback(call.getRemoteAddress().getUsername());
                // With no custom sip set, equals(null) is false, so the call goes to
                // onIncomingListener; the onIncomingCallListener below is called in either case.
                if (call.getRemoteAddress().getUsername().equals(targetIncomingSip)) {
                    if (onCustomIncomingCallListener != null)
                        onCustomIncomingCallListener.onCustomIncomingCallback(call.getRemoteAddress().getUsername(), call.getCurrentParams().isVideoEnabled());
                } else {
                    if (onIncomingListener != null) onIncomingListener.onIncomingCallback(call.getRemoteAddress().getUsername());
                }
                if (onIncomingCallListener != null)
                    onIncomingCallListener.onIncomingCallback(call.getRemoteAddress().getUsername(), call.getRemoteParams().isVideoEnabled());

                //自动接听的设置项
                    if (SPUtil.getBoolean(Midevel.getContext(), "auto_answer", false)) {
                        // The delay is stored in seconds. A stored value below 1, including the
                        // default 0, is raised to 1, so 0 becomes 1000 ms and 3 becomes 3000 ms.
                        int delay = SPUtil.getInt(Midevel.getContext(), "auto_answer_delay", 0);
                        final String autoAnswerType = SPUtil.getString(Midevel.getContext(), "auto_answer_type", YeAcceptCallType.Defalut.toValue());
                        delay = delay < 1 ? delay = 1 : delay;
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The stored type string is compared with each enum value; a value
                                // matching none of them posts a task that accepts nothing.
                                if (autoAnswerType.equals(YeAcceptCallType.Defalut.toValue())) {
                                    Midevel.acceptCall();
                                } else if (autoAnswerType.equals(YeAcceptCallType.Audio.toValue())) {
                                    Midevel.acceptCall(false);
                                } else if (autoAnswerType.equals(YeAcceptCallType.Video.toValue())) {
                                    Midevel.acceptCall(true);
                                }
                            }
                        }, delay * 1000);
                    }


                if (mIncomingListener != null) {
                    // The call log's video flag is replaced with the remote offer's flag before it
                    // is passed to the incoming listener.
                    callLog.setVideoEnabled(call.getRemoteParams().isVideoEnabled());
                    mIncomingListener.onIncomingReceived(callLog);
                }
            } else if (state == Call.State.Connected) { //代表对端已成功响应了呼叫
                if (mCallListener != null) mCallListener.onCallStarted(callLog);
                if (mCore.getCallsNb() == 1) { //单路
                    AudioRouteUtil.changeCaptureDeviceToMatchAudioRoute(call, true);
                    AudioRouteUtil.changeCaptureDeviceToMatchAudioRoute(call, false);
                }
            } else if (state == Call.State.StreamsRunning) {//音视频流已经建立
                // Only the first StreamsRunning after Connected re-routes audio, may start
                // call-info polling and reports onCallRunning; after Updating it only reports
                // onCallRunning, and after any other state nothing is reported.
                if (previousCallState == Call.State.Connected) {
                    if (mCore.getCallsNb() == 1) {
                        AudioRouteUtil.changeCaptureDeviceToMatchAudioRoute(call, true);
                        AudioRouteUtil.changeCaptureDeviceToMatchAudioRoute(call, false);

                        // Polling starts only if one of the call-info listeners is set, and only
                        // for the single-call case.
                        if (onCallInfoListener != null || midevelCallInfoListener != null) {
                            initTimer();
                        }
                    }
                    if (mCallListener != null) mCallListener.onCallRunning(callLog);
                } else if (previousCallState == Call.State.Updating) {
                    if (mCallListener != null) mCallListener.onCallRunning(callLog);
                }
            } else if (state == Call.State.Error || state == Call.State.Released) {
                // Error and Released both end the call for the current listener, so one failed
                // call can report onCallEnded twice.
                if (mCallListener != null) mCallListener.onCallEnded(callLog);
            }

            //非来电状态下停止 mediaplay 和 vibrator
            if (state != Call.State.IncomingReceived) {
                // Every state other than IncomingReceived stops the ring tone and vibration, so
                // answering, rejecting, an error or a new outgoing call all silence it.
                if (mediaPlayer != null) mediaPlayer.stop();

                if (vibrator != null) vibrator.cancel();
            }

            //call state cb listener
            if (!"LinphoneCallStreamsRunning".equals(message)) {  //排除音视频流的逻辑
                if (midevelCoreListener != null) {
                    midevelCoreListener.onCallStateChanged(call.getCallLog().getCallId(), YeCallState.fromInt(state), message, call.getRemoteAddress().getUsername(), call.getDuration(), call.getCurrentParams().isVideoEnabled());
                }
                if (onCallStateListener != null) {
                    onCallStateListener.onCallState(call.getCallLog().getCallId(), YeCallState.fromInt(state), message, call.getRemoteAddress().getUsername(), call.getDuration(), call.getCurrentParams().isVideoEnabled());
                }
            }
            // Stored after all dispatching so that the next callback compares against this state.
            previousCallState = state;
        }

        @Override
        public void onLastCallEnded(Core core) {
            if (infoScheduled != null) {
                Log.i(TAG, "mInfoIxecutor is cancel");
                if (Midevel.isLogEnabled()) {
                    Midevel.writeLog("", "mInfoIxecutor is cancel");
                }
                infoScheduled.cancel(false);
            }

            if (!core.isMicEnabled()) {
                Log.w(TAG, "[Context] Mic was muted in Core, enabling it back for next call");
                core.setMicEnabled(true);
            }
            if (mCallListener != null) {
                YeCallLog callLog = new YeCallLog();
                Call call = core.getCurrentCall();

                if (call != null) {
                    callLog.setCallId(call.getCallLog().getCallId());
                    callLog.setSip(call.getRemoteAddress().getUsername());
                    callLog.setName(callLog.getSip());
                    callLog.setDuration(call.getDuration());
                    callLog.setVideoEnabled(call.getCurrentParams().isVideoEnabled());
                }

                mCallListener.onLastCallEnded(callLog);
            }
        }

        @Override
        public void onDtmfReceived(Core core, Call call, int dtmf) {

            if (Midevel.isLogEnabled()) {
                // dtmf is turned into text by dec2Str, two decimal digits per character.
                Midevel.writeLog("", "onDtmfReceived: dtmf=" + dec2Str(String.valueOf(dtmf)));
            }
            Log.d(TAG, "dtmfstr=" + dec2Str(String.valueOf(dtmf)));
            if (midevelCoreListener != null)
                midevelCoreListener.onDtmfReceived(dec2Str(String.valueOf(dtmf)));
            if (onDtmfReceivedListener != null) {
                onDtmfReceivedListener.onDtmfReceived(dec2Str(String.valueOf(dtmf)));
            }
        }

        @Override
        public void onInfoReceived(Core core, Call call, InfoMessage infoMessage) {
            Log.d(TAG, "onInfo=" + infoMessage.getContent().getUtf8Text());

            final String strTxt = infoMessage.getContent().getUtf8Text();
            if (Midevel.isLogEnabled()) {
                Midevel.writeLog("", "onInfoReceived: message=" + infoMessage.getContent().getUtf8Text());
            }

            if (onInfoReceivedListener != null) {
                onInfoReceivedListener.onInfoReceived(strTxt);
            }
        }

        @Override
        public void onMessageReceived(Core core, ChatRoom cr, ChatMessage msg) {

            final String strTxt = msg.getUtf8Text();
            Log.d(TAG, "onmessage=" + strTxt);
            if (Midevel.isLogEnabled()) {
                Midevel.writeLog("", "onMessageReceived: message=" + strTxt);
            }

            if (onMessageReceivedListener != null) {
                onMessageReceivedListener.onMessageReceived(strTxt);
            }
        }

        @Override
        public void onNetworkReachable(Core core, boolean reachable) {
            // Network details are gathered only when a listener is set. With no connected active
            // network the type stays -1 with the fixed name; low bandwidth is true only for mobile
            // EDGE, GPRS or IDEN.
            if(onNetworkListener!=null){
                int networkType=-1;
                String networkName="无网络";
                NetworkInfo networkInfo = getNetwork();
                if(networkInfo!=null && networkInfo.isConnected()){
                    networkType=networkInfo.getType();
                    networkName=networkInfo.getTypeName();
                }
                boolean hasLowBandwidth = checkIfNetworkHasLowBandwidth();
                if (Midevel.isLogEnabled()) {
                    Midevel.writeLog("", "onNetworkReachable: " +
                            "reachable= "+reachable+"" +
                            ",networkType="+networkType+"" +
                            ",networkName="+networkName+"" +
                            ",hasLowBandwidth="+hasLowBandwidth+"");
                }
                onNetworkListener.onNetworkReachable(reachable,networkType,networkName,checkIfNetworkHasLowBandwidth());
            }
        }
    };


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        super.onStartCommand(intent, flags, startId);
        if (sInstance != null) return START_STICKY;
        if (isForegroundService) startForeground(ForegroundId, createNotification("服务已启动"));
        sInstance = this;

        mCore.start();
        configureCore();
        // Dump some debugging information to the logs
        dumpDeviceInformation();

        // Fires the SDK's init-complete callback only after the core is started and configured.
        if (Midevel.mInitSdkCompleteListener != null) {
            Midevel.mInitSdkCompleteListener.initSdkCompleteCallBack();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(ForegroundId);
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release(); //释放掉之前的音乐对象
            this.mediaPlayer = null;
        }
        if (vibrator != null) vibrator.cancel();

        stopSelf();
        if (infoExecutor != null) {
            infoExecutor.shutdownNow();
            infoExecutor = null;
        }

        if (mCore != null) {
            mCore.stop();
        }
        mCore = null;
        sInstance=null;

        Log.i(TAG, "MidevelService onDestroy");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Returns true for a null call or a missing user agent header; otherwise it is a
     * case-sensitive prefix test on the remote user agent.
     */
    private boolean allowUserAgent(Call call) {

        boolean result = true;
        if (call == null || call.getRemoteUserAgent() == null) return result;
        result = call.getRemoteUserAgent().startsWith("YunEasy");
        return result;
    }

    /**
     * Writes the device, model, maker, SDK level and supported ABIs to logcat, and to the SDK log
     * when that is enabled.
     */
    private void dumpDeviceInformation() {
        StringBuilder sb = new StringBuilder();
        sb.append("DEVICE=").append(Build.DEVICE).append("\n");
        sb.append("MODEL=").append(Build.MODEL).append("\n");
        sb.append("MANUFACTURER=").append(Build.MANUFACTURER).append("\n");
        sb.append("SDK=").append(Build.VERSION.SDK_INT).append("\n");
        sb.append("Supported ABIs=");
        for (String abi : Version.getCpuAbis()) {
            sb.append(abi).append(", ");
        }
        sb.append("\n");
        if (Midevel.isLogEnabled()) {
            Midevel.writeLog("", sb.toString());
        }
        Log.i(TAG, sb.toString());
    }

    private void dumpInstalledLinphoneInformation() {
        PackageInfo info = null;

        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException nnfe) {
            nnfe.printStackTrace();
            Log.e(TAG,nnfe.getMessage());
        }

        if (info != null) {
            Log.i(TAG, "[MidevelService] version is " + info.versionName + " (" + info.versionCode + ")");
        } else {
            Log.i(TAG, "[MidevelService] version is unknown");
        }
    }

    private void copyIfNotExist(int ressourceId, String target) throws IOException {
        // Only the file name is passed on because openFileOutput writes into getFilesDir, so the
        // existence check matches the copy target only when target is inside that directory.
        File lFileToCopy = new File(target);
        if (!lFileToCopy.exists()) {
            copyFromPackage(ressourceId, lFileToCopy.getName());
        }
    }

    private void copyFromPackage(int ressourceId, String target) throws IOException {
        // Mode 0 is MODE_PRIVATE, so an existing file is truncated and rewritten. The resource is
        // copied in chunks of up to 8048 bytes until read returns -1.
        FileOutputStream lOutputStream = openFileOutput(target, 0);
        InputStream lInputStream = getResources().openRawResource(ressourceId);
        byte[] buff = new byte[8048];
        int readByte;
        while ((readByte = lInputStream.read(buff)) != -1) {
            lOutputStream.write(buff, 0, readByte);
        }
        lOutputStream.flush();
        lOutputStream.close();
        lInputStream.close();

    }

    /**
     * A single id is shared by startForeground, updateNotifiction and the cancel in onDestroy, so
     * each update replaces the foreground notification instead of adding a new one.
     */
    static private int ForegroundId = 110;

    // 每两位十进制数字转换为一个字符
    private String dec2Str(String binStr) {
        // Reads two digits at a time as one character code. For example, "6566" becomes "AB"; with
        // an odd number of digits the last one is left out, so "656" becomes "A".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < binStr.length() - 1; ) {
            sb.append((char) Integer.parseInt(binStr.substring(i, i = i + 2), 10));
        }
        return sb.toString();
    }

    /**
     * Applies preference-driven settings after the core has started; values missing from the
     * preferences fall back to the defaults passed to SPUtil.
     */
    private void configureCore() {
        // Used to add custom parameters to the Core or enable/disable some features not available through the normal XML config

        if (mediaPlayer != null) {
            try {
                mediaPlayer.setLooping(true);
                // On a playback error the player is reset, and returning false lets the completion
                // listener be called as well.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        mp.reset();
                        return false;
                    }
                });
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        Log.i(TAG, "Configuring Core");

        String ownCamera = SPUtil.getString(Midevel.getContext(), "own_camera", "");

        // An empty or missing camera setting leaves the core's current video device unchanged.
        if (ownCamera != null && !ownCamera.isEmpty()) {
            mCore.setVideoDevice(ownCamera);
        }

        // 视频帧率 默认为0 使用内置帧率。
        float fps = SPUtil.getFloat(Midevel.getContext(), "video_fps", 0);
        // Maps the stored frame rate to a preset. For example, 0 gives "default", 45 gives
        // "high-fps", and 15 gives "custom" with a preferred rate of 15; exactly 30 counts as
        // custom.
        if (fps <= 0) {
            mCore.setVideoPreset("default");
        } else {
            if (fps > 30) {
                mCore.setVideoPreset("high-fps");
            } else {
                // less than 30
                mCore.setVideoPreset("custom");
                mCore.setPreferredFramerate(fps);
            }
        }

        // 视频分辨率 大小
        String videoSize = SPUtil.getString(Midevel.getContext(), "video_size", YeVideoSize.VGA.toStr());
        // The stored size name, VGA by default, is turned into a video definition by name through
        // the Factory.
        VideoDefinition vd = Factory.instance().createVideoDefinitionFromName(videoSize);
        mCore.setPreferredVideoDefinition(vd);


        // echoCancellation 是否打开回声消除
        boolean echoCancellationEnabled = SPUtil.getBoolean(Midevel.getContext(), "echo_cancellation", true);   //默认打开
        // The echo limiter is always off; only the echo canceller follows the preference, which is
        // on by default.
        mCore.setEchoLimiterEnabled(false);
        mCore.setEchoCancellationEnabled(echoCancellationEnabled);

        // audio gain，单位：分贝
        float gain = SPUtil.getFloat(Midevel.getContext(), "volume_gain", 0);
        mCore.setMicGainDb(gain);   //麦克风
        float playgain = SPUtil.getFloat(Midevel.getContext(), "play_volume_gain", 0);
        mCore.setPlaybackGainDb(playgain);   //对方

        // audio video port range
        mCore.setAudioPortRange(10002, 65535);
        mCore.setVideoPortRange(10004, 65535);

        // 自适应码率控制 默认开启
        boolean enableAdaptiveRate = SPUtil.getBoolean(Midevel.getContext(), "adaptive_rate_control_enabled", true);
        mCore.setAdaptiveRateControlEnabled(enableAdaptiveRate);

        // max Calls
        mCore.setMaxCalls(2);
        // dtmf method
        mCore.setUseRfc2833ForDtmf(true);
        mCore.setUseInfoForDtmf(false);
        // enableChat
        
        Log.i(TAG, "isChatEnabled:" + mCore.isChatEnabled());
        mCore.enableChat();
    }

    private void initTimer() {
        // Samples every second after a 2 s delay, replacing any earlier task. The task cancels
        // itself when there is no current call, and any Throwable is caught so the periodic run
        // continues instead of being suppressed by the executor.
        Log.i(TAG, "Midevel CallInfo");
        if (infoExecutor == null) {
            infoExecutor = new ScheduledThreadPoolExecutor(corePoolSize);
        }

        if (Midevel.isLogEnabled()) {
            Midevel.writeLog("", "Midevel CallInfo initTimer");
        }
        if (infoScheduled != null) infoScheduled.cancel(false);
        infoScheduled = infoExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // getCore is called from the executor thread, so it depends on sInstance still
                // being set.
                Call mCall = MidevelService.getCore().getCurrentCall();
                if (mCall == null) {
                    infoScheduled.cancel(false);
                    Log.i(TAG, "mCall is null,mInfoIxecutor is cancel");
                    if (Midevel.isLogEnabled()) {
                        Midevel.writeLog("", "mCall is null,mInfoIxecutor is cancel");
                    }
                    return;
                }

                try {
                    if (mCall.getState() != Call.State.Released) {
                        CallParams params = mCall.getCurrentParams();
                        CallStats stats = mCall.getStats(StreamType.Audio);
                        PayloadType payloadType = params.getUsedAudioPayloadType();
                        // Video statistics and the video codec are used when video is on;
                        // otherwise the audio ones are used.
                        if (params.isVideoEnabled()) {
                            stats = mCall.getStats(StreamType.Video);
                            payloadType = params.getUsedVideoPayloadType();
                        }

                        if (stats != null && payloadType != null) {
                            if (midevelCallInfoListener != null) {

                                // The clock rate is divided as an integer, so 16000 prints as
                                // "16kHz"; the loss rates are formatted with at most two decimals,
                                // so 3.456 becomes "3.46%". An absent video definition prints as
                                // an empty string.
                                midevelCallInfoListener.onCallInfo(payloadType.getMimeType() + " / " + payloadType.getClockRate() / 1000 + "kHz", stats.getUploadBandwidth() + " kbits/s", stats.getDownloadBandwidth() + " kbits/s", new DecimalFormat("##.##").format(stats.getSenderLossRate()) + "%", new DecimalFormat("##.##").format(stats.getReceiverLossRate()) + "%", params.getSentVideoDefinition() != null ? params.getSentVideoDefinition().getName() : "", params.getReceivedVideoDefinition() != null ? params.getReceivedVideoDefinition().getName() : "", params.getSentFramerate() + "", params.getReceivedFramerate() + "");
                            }

                            if (onCallInfoListener != null) {
                                onCallInfoListener.onCallInfo(payloadType.getMimeType() + " / " + payloadType.getClockRate() / 1000 + "kHz", stats.getUploadBandwidth() + " kbits/s", stats.getDownloadBandwidth() + " kbits/s", new DecimalFormat("##.##").format(stats.getSenderLossRate()) + "%", new DecimalFormat("##.##").format(stats.getReceiverLossRate()) + "%", params.getSentVideoDefinition() != null ? params.getSentVideoDefinition().getName() : "", params.getReceivedVideoDefinition() != null ? params.getReceivedVideoDefinition().getName() : "", params.getSentFramerate() + "", params.getReceivedFramerate() + "");
                            }
                        }
                    }

                } catch (Throwable tr) {
                    tr.printStackTrace();
                    return;

                }
            }
        }, 2, 1, TimeUnit.SECONDS);
        Log.i(TAG, "mInfoIxecutor is start");
        if (Midevel.isLogEnabled()) {
            Midevel.writeLog("", "mInfoIxecutor is start");
        }
    }


    private void setVoiceCode() {
        if (mCore != null) {
            PayloadType[] arrayListPayload = mCore.getAudioPayloadTypes();
            for (PayloadType mt : arrayListPayload) {
                if ("PCMU".equals(mt.getMimeType())) {
                    mt.enable(true);
                } else mt.enable(false);
            }
        }
    }

    /**
     * On Android O and later the high-importance channel is created again on each call and given
     * no sound. The builders set only-alert-once, so replacing the notification with a new title
     * does not alert again.
     */
    private Notification createNotification(String registState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, MidevelService.class);
            String CHANNEL_ID = "MidevelSdk";
            NotificationManager notificationManager;
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            channel.setSound(null,null);
            notificationManager.createNotificationChannel(channel);

            // Each PendingIntent creation is wrapped in the push auto-track helper calls, one
            // before and one after.
            PushAutoTrackHelper.hookIntentGetActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pIntent, this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);

            PushAutoTrackHelper.hookIntentGetActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pi, this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            builder.setContentIntent(pi)
                    .setContentText("若要在后台可接听电话这是必要的")
                    .setContentTitle(registState)
                    .setFullScreenIntent(pIntent, true)
                    .setSmallIcon(getAppIcon(this))
                    .setWhen(System.currentTimeMillis());
            builder.setOnlyAlertOnce(true);
            return builder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(getApplicationContext());

            Intent intent = new Intent(this, MidevelService.class);
            PushAutoTrackHelper.hookIntentGetActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pi, this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            builder.setContentIntent(pi)
                    .setContentText("若要在后台可接听电话这是必要的")
                    .setContentTitle(registState)
                    .setSmallIcon(getAppIcon(this))
                    .setOnlyAlertOnce(true)
                    .setSound(null,null)
                    .setWhen(System.currentTimeMillis());
            return builder.build();
        }

    }

    /**
     * The title becomes state, colon, username, for example "注册成功:1001", and it is posted under
     * ForegroundId.
     */
    private void updateNotifiction(String userName, String title) {
        Notification notification = createNotification(title + ":" + userName);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(ForegroundId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, ForegroundId, notification);
    }

    /**
     * Returns the app's launcher icon resource id, or 0 if the package lookup fails.
     */
    private int getAppIcon(Context context) {
        int appIcon = 0;
        try {
            appIcon = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException nnfe) {
            nnfe.printStackTrace();
        }

        return appIcon;
    }

    /**
     * Reports low bandwidth only for a connected mobile network on EDGE, GPRS or IDEN; every other
     * case, including no network, returns false.
     */
    protected boolean checkIfNetworkHasLowBandwidth() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (netInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return true;
                }
            }
        }
        return false;
    }

    private NetworkInfo getNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();

    }


    /**
     * The pattern waits 1000 ms, vibrates 500 ms, then pauses 2000 ms. With isFiring it repeats
     * from index 1, so it keeps buzzing 500 ms on and 2000 ms off until cancel; otherwise it plays
     * once. Any exception is ignored.
     */
    public void playVibrate(boolean isFiring) {
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            }
            long[] pattern = {1000, 500, 2000};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                vibrator.vibrate(pattern, isFiring ? 1 : -1, audioAttributes);
            } else {
                vibrator.vibrate(pattern, isFiring ? 1 : -1);
            }
        } catch (Exception ex) {
        }
    }

    // 返回 0 静音，1 振动，3 响铃并振动，4 仅响铃
    private int getRingerMode() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();

        // Silent (0) and vibrate (1) are returned as they are; normal mode becomes 3 or 4
        // depending on the system vibrate-when-ringing setting.
        if (ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            return ringerMode;
        }

        if (1 == Settings.System.getInt(getContentResolver(), "vibrate_when_ringing", 0)) { //响铃时振动
            return 3;
        }

        return 4;
    }

}
