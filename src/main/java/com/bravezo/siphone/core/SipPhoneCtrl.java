/*
 * Wraps a SIP core center behind one app-facing controller. Configuration getters and setters read
 * and write the center's SipConfig, and some setters also push the new value into the running
 * center. The constructor installs an event sink that copies registration, call and media state
 * into fields and forwards events to one optional IEvent listener. Call, registration and media
 * commands check those copied states first, and return false (or an empty string) without touching
 * the center when the state doesn't allow them. Initial loads the config from a Context; in
 * service mode it starts SipCoreService and finishes setup later through a polling thread and a
 * Handler.
 */
package com.bravezo.siphone.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.StrictMode;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * State lives in each instance; Instance() hands out one lazily built object, but the public
 * constructor can also create others, and each one installs its own event sink on oCenter.
 */
public class SipPhoneCtrl {

    /**
     * Set when Initial starts the polling thread, and cleared by that thread once it has posted
     * OnServiceComplete.
     */
    private ServiceStartThread _mThread;
    /**
     * Fetched once at construction; every getter, setter and command in this class goes through
     * it.
     */
    private SipCoreCenter oCenter = SipCoreCenter.instance();

    /**
     * Last registration state the core reported; it starts at RegistrationNone and is the only
     * input to the UnRegister guard.
     */
    private SipCoreEvent.RegistrationState _mUAState = SipCoreEvent.RegistrationState.RegistrationNone;
    /**
     * Last call state the core reported; it starts at Idle, so DoCall passes its guard before any
     * event has arrived.
     */
    private SipCoreEvent.CallState _mCallStatus = SipCoreEvent.CallState.Idle;
    /**
     * Written only by onMediaStateChanged, so it keeps whatever the core last reported until a new
     * media event replaces it.
     */
    private SipCoreEvent.MediaState _mMediaStatus = SipCoreEvent.MediaState.mediaNone;
    /**
     * Created only in the service branch of Initial; the no-argument Handler binds to the calling
     * thread's Looper, and OnServiceComplete later runs on that thread.
     */
    private Handler _mHandler;

    /**
     * Holds a single listener; while it is null, events still update the state fields but nobody
     * is notified.
     */
    private IEvent _callBackEvent = null;

    /**
     * When true, Initial refuses to start once the clock has reached _strEndData.
     */
    private boolean _bTestVersion = false;
    /**
     * Parsed with the same yyyyMMddHHmmss pattern that IsVersionValidate uses to format the
     * current time.
     */
    private String _strEndData = "20161201000000";

    public String GetServer() {
        return oCenter.GetSipConfig().getServer();
    }

    public void SetServer(String server) {
        oCenter.GetSipConfig().setServer(server);
    }

    public String GetDomain() {
        return oCenter.GetSipConfig().getDomain();
    }

    public void SetDomain(String domain) {
        oCenter.GetSipConfig().setDomain(domain);
    }

    public String GetNumber() {
        return oCenter.GetSipConfig().getNumber();
    }

    public void SetNumber(String number) {
        oCenter.GetSipConfig().setNumber(number);
    }

    public String GetPassWord() {
        return oCenter.GetSipConfig().getPassWord();
    }

    public void SetPassWord(String password) {
        oCenter.GetSipConfig().setPassWord(password);
    }

    public String GetServiceKey() {
        return oCenter.GetSipConfig().getServiceKey();
    }

    public void SetServiceKey(String servicekey) {
        oCenter.GetSipConfig().setServiceKey(servicekey);
    }

    public String GetRouteKey() {
        return oCenter.GetSipConfig().getRouteKey();
    }

    public void SetRouteKey(String routekey) {
        oCenter.GetSipConfig().setRouteKey(routekey);
    }

    public String GetAuthName() {
        return oCenter.GetSipConfig().getAuthName();
    }

    public void SetAuthName(String authName) {
        oCenter.GetSipConfig().setAuthName(authName);
    }

    public int GetAuthType() {
        return oCenter.GetSipConfig().getAuthType();
    }

    public void SetAuthType(int authType) {
        oCenter.GetSipConfig().setAuthType(authType);
    }

    public int GetServerPort() {
        return oCenter.GetSipConfig().getServerPort();
    }

    public void SetServerPort(int serverPort) {
        oCenter.GetSipConfig().setServerPort(serverPort);
    }

    public int GetSipHeartBeatInterval() {
        return oCenter.GetSipConfig().GetSipHeartBeatInterval();
    }
    /**
     * Stores the interval in the config and also pushes it to the center, whereas
     * SetSipHeartBeatType only updates the config.
     */
    public void SetSipHeartBeatInterval(int interval) {
        oCenter.GetSipConfig().SetSipHeartBeatInterval(interval);
        oCenter.SetHeartBeatInterval(interval);
    }
    public int GetSipHeartBeatType() {
        return oCenter.GetSipConfig().GetSipHeartBeatType();
    }
    public void SetSipHeartBeatType(int t) {
        oCenter.GetSipConfig().SetSipHeartBeatType(t);
    }

    public SipCoreEvent.MediaType GetMeidaType() {
        return oCenter.GetSipConfig().getMeidaType();
    }

    /**
     * Writes to both the config and the center, the same way SetTraceFlag, SetSurpportCodecs and
     * SetSurpportVCodecs do.
     */
    public void SetMeidaType(SipCoreEvent.MediaType meidaType) {
        oCenter.GetSipConfig().setMeidaType(meidaType);
        oCenter.SetMeidaType(meidaType);
    }

    public int GetTraceFlag() {
        return oCenter.GetSipConfig().getTraceFlag();
    }

    public void SetTraceFlag(int traceFlag) {
        oCenter.GetSipConfig().setTraceFlag(traceFlag);
        oCenter.SetTraceFlag(traceFlag);
    }

    public int GetSipEncryptType() {
        return oCenter.GetSipConfig().getSipEncryptType();
    }

    /**
     * Updates the config only; no value is pushed to the center here, as with the auth, port,
     * default-codec and flag setters.
     */
    public void SetSipEncryptType(int encryptType) {
        oCenter.GetSipConfig().setSipEncryptType(encryptType);
    }

    public int GetFileFlag() {
        return oCenter.GetSipConfig().getFileFlag();
    }

    public void SetFileFlag(int fileFlag) {
        oCenter.GetSipConfig().setFileFlag(fileFlag);
    }

    public boolean GetSipService() {
        return oCenter.GetSipConfig().getSipService();
    }

    public void SetSipService(boolean bSipService) {
        oCenter.GetSipConfig().setSipService(bSipService);
    }

    public boolean GetWakeUpApp() {
        return oCenter.GetSipConfig().getWakeUpApp();
    }

    public void SetWakeUpApp(boolean wakeUpApp) {
        oCenter.GetSipConfig().setWakeUpApp(wakeUpApp);
    }

    public String GetSurpportCodecs() {
        return oCenter.GetSipConfig().getSurpportCodecs();
    }

    public void SetSurpportCodecs(String codecs) {
        oCenter.GetSipConfig().setSurpportCodecs(codecs);
        oCenter.SetSurpportCodecs(codecs);
    }

    public String GetSurpportVCodecs() {
        return oCenter.GetSipConfig().getSurpportVCodecs();
    }

    public void SetSurpportVCodecs(String vcodecs) {
        oCenter.GetSipConfig().setSurpportVCodecs(vcodecs);
        oCenter.SetSurpportVCodecs(vcodecs);
    }

    public int GetDefaultCodec() {
        return oCenter.GetSipConfig().getDefaultCodec();
    }

    public void SetDefaultCodec(int defaultCodec) {
        oCenter.GetSipConfig().setDefaultCodec(defaultCodec);
    }

    public int GetDefaultVCodec() {
        return oCenter.GetSipConfig().getDefaultVCodec();
    }

    public void SetDefaultVCodec(int defaultCodec) {
        oCenter.GetSipConfig().setDefaultVCodec(defaultCodec);
    }

    public String[] GetAllCodecs() {
        return oCenter.GetSipConfig().getAllSurpportCodecs();
    }

    public String[] GetAllVCodecs() {
        return oCenter.GetSipConfig().getAllSurpportVCodecs();
    }

    public boolean GetSurpportVedio() {
        return oCenter.GetSipConfig().getSurpportVedio();
    }

    public void SetSurpportVedio(boolean svideo) {
        boolean svideo_old = oCenter.GetSipConfig().getSurpportVedio();
        // Returns early when the value is unchanged, so the center is told only about real
        // changes, e.g. false to true.
        if (svideo == svideo_old) {
            return;
        }
        oCenter.GetSipConfig().setSurpportVedio(svideo);
        oCenter.SetSurpportVedio(svideo);
    }

    public boolean GetAutoRegister() {
        return oCenter.GetSipConfig().getAutoRegister();
    }

    public void SetAutoRegister(boolean bAutoRegister) {
        oCenter.GetSipConfig().setAutoRegister(bAutoRegister);
    }

    public String GetDefaultIp() {
        return oCenter.GetSipConfig().getDefaultIP();
    }

    /**
     * An empty string clears the out-default-IP flag and any other string sets it; the string
     * itself is stored in both cases. A null argument throws NullPointerException at isEmpty.
     */
    public void SetGetDefaultIp(String strDefaultIP) {
        if (strDefaultIP.isEmpty() || strDefaultIP.equals("")) {
            oCenter.GetSipConfig().setOutDefaultIP(false);
        } else {
            oCenter.GetSipConfig().setOutDefaultIP(true);
        }
        oCenter.GetSipConfig().setDefaultIP(strDefaultIP);
    }

    private static SipPhoneCtrl _instance;
    /**
     * The first call constructs the controller, which also installs the event sink and the
     * StrictMode policy; later calls return the same object.
     */
    public static final SipPhoneCtrl Instance() {
        if (_instance == null) {
            _instance = new SipPhoneCtrl();
        }
        return _instance;
    }

    public SipCoreCall GetSipCall() {
        return oCenter.GetSipCallInfo();
    }

    public SipPhoneCtrl() {
        // The sink keeps _mUAState, _mCallStatus and _mMediaStatus current, and hands most events
        // on to _callBackEvent.
        oCenter.SetEventEntrance(new SipCoreEvent() {
            public void onRegistrationStateChanged(SipCoreEvent.RegistrationState state, String s) {
                // Repeated registration states are dropped, so Progress, Progress, Ok reaches the
                // listener as Progress, Ok.
                if (_mUAState == state) {
                    return;
                }
                SipCoreUtils.log(4, "SipPhoneCtrl",
                        String.format("onRegistrationStateChanged(%s)\n", state.toString()));
                // The listener runs before _mUAState is updated, so an UnRegister made inside this
                // callback is still checked against the previous state.
                if (_callBackEvent != null) {
                    _callBackEvent.onRegistrationStateChanged(state, s);
                }
                _mUAState = state;

                if (state == SipCoreEvent.RegistrationState.RegistrationNone
                        || state == SipCoreEvent.RegistrationState.RegistrationFailed
                        || state == SipCoreEvent.RegistrationState.RegistrationCleared) {
                } else if (state == SipCoreEvent.RegistrationState.RegistrationProgress) {
                } else if (state == SipCoreEvent.RegistrationState.RegistrationOk) {
                }
            }

            public void onCallStateChanged(SipCoreCall call, SipCoreEvent.CallState state, String s) {
                // Repeated call states are not filtered. _mCallStatus is written before the
                // listener runs, so any guarded call made from inside the callback (Answer,
                // Disconnect, ...) sees the new state.
                _mCallStatus = state;
                if (_callBackEvent != null) {
                    _callBackEvent.onCallStateChanged(call, state, s);
                }
                SipCoreUtils.log(4, "sipcore-android",
                        String.format("onCallStateChanged(%s)\n", state.toString()));

                if (state == SipCoreEvent.CallState.IncomingReceived) {
                } else if (state == SipCoreEvent.CallState.OutgoingRinging) {
                } else if (state == SipCoreEvent.CallState.CallEnd) {
                } else if (state == SipCoreEvent.CallState.Error) {
                } else if (state == SipCoreEvent.CallState.CallReleased) {
                } else if (state == SipCoreEvent.CallState.Connected) {
                }
            }

            public void onMessage(int i, String s) {
                if (_callBackEvent != null) {
                    _callBackEvent.onMessage(i, s);
                }
            }

            public void onMediaStateChanged(SipCoreEvent.MediaState state, String mediaType) {
                // The media state is recorded but not forwarded; it feeds only the guards in Mute,
                // Hold, Resume, SetSpeakMode and ChangeCamera.
                _mMediaStatus = state;
            }

            public void onMediaStatics(SipCoreEvent.VedioInfo vedioInfo) {
                if (_callBackEvent != null) {
                    _callBackEvent.onMediaStatics(vedioInfo);
                }
            }

            public void onMediaConsultation(String consultation, String result) {
                if (_callBackEvent != null) {
                    _callBackEvent.onMediaConsultation(consultation, result);
                }
            }
        });
        // Relaxes StrictMode for the constructing thread, so disk or network work on that thread
        // isn't flagged.
        StrictMode.ThreadPolicy philApp = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(philApp);
    }

    /**
     * Listener contract: the same callbacks as SipCoreEvent except media-state changes, which this
     * controller keeps to itself.
     */
    public interface IEvent {
        void onRegistrationStateChanged(SipCoreEvent.RegistrationState state, String message);
        void onCallStateChanged(SipCoreCall call, SipCoreEvent.CallState state, String message);
        void onMessage(int what, String message);
        void onMediaStatics(SipCoreEvent.VedioInfo vedioInfo);
        void onMediaConsultation(String consultation, String result);
    }

    /**
     * Returns false only when the test-version gate fails or the center's Initial fails; in the
     * asynchronous service path it returns true before initialisation has happened.
     */
    public boolean Initial(Context pApplication) {

        if (_bTestVersion == true) {
            if (!IsVersionValidate()) {
                SipCoreUtils.log(4, "sipcore-android", "Your version have expired!!!");
                // The dialog is built from the passed Context, so that Context must be able to
                // host a window, such as an Activity.
                AlertDialog.Builder oDialog = new AlertDialog.Builder(pApplication);
                oDialog.setMessage("This is a test Version,but is expired,please contact us!");
                oDialog.setTitle("warn");
                oDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }
                );
                oDialog.create().show();
                return false;
            }
        }

        // The config is loaded first because both branches read getSipService, and the service
        // paths initialise from getContext() rather than from the argument.
        oCenter.GetSipConfig().SetConfig(pApplication);
        if (oCenter.GetSipConfig().getSipService()) {
            if (SipCoreService.getInstance() == null)
            {
                // Start the service and finish initialisation once it is running
                _mHandler = new Handler();
                // startService returns at once and the service instance appears later, which is
                // why the polling thread follows.
                pApplication.startService(new Intent("android.intent.action.MAIN").setClass(pApplication, SipCoreService.class));
                _mThread = new ServiceStartThread();
                _mThread.start();
                // true here means only that startup was launched; the center is initialised later
                // in OnServiceComplete.
                return true;
            }
            // The service is already running, so the center is initialised synchronously, without
            // auto-registering as OnServiceComplete does.
            return oCenter.Initial(oCenter.GetSipConfig().getContext());
        } else {
            return oCenter.Initial(pApplication);
        }
    }
    /**
     * Returns false without calling the center when the center reports that its server isn't
     * ready.
     */
    public boolean UnInitial() {
        if (!oCenter.IsServerReady()) {
            return false;
        }
        return oCenter.UnInitial();
    }

    /**
     * No state guard; whether a repeat Register is accepted is decided by the center.
     */
    public boolean Register() {
        return oCenter.Register();
    }

    public boolean DoCall(String strDst, String data) {
        // A new call is allowed only from Idle, CallReleased, CallEnd or Error; any in-progress
        // state is refused and logged.
        if ((_mCallStatus != SipCoreEvent.CallState.CallReleased)
                && (_mCallStatus != SipCoreEvent.CallState.Idle)
                && (_mCallStatus != SipCoreEvent.CallState.CallEnd)
                && (_mCallStatus != SipCoreEvent.CallState.Error)) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::DoCall(bad status:%s,%s)", strDst, _mCallStatus.toString()));
            return false;
        }
        return oCenter.DoCall(strDst, data);
    }

    public boolean Answer() {
        // Picking up is allowed only while IncomingReceived or OutgoingRinging.
        if ((_mCallStatus != SipCoreEvent.CallState.IncomingReceived) && (_mCallStatus != SipCoreEvent.CallState.OutgoingRinging)) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::Answer(%s)", _mCallStatus.toString()));
            return false;
        }
        return oCenter.PickupCall();
    }

    public boolean UnRegister() {
        // Allowed only while registration is Ok or still in Progress, so a registration attempt in
        // flight can also be cancelled.
        if ((_mUAState != SipCoreEvent.RegistrationState.RegistrationOk) && (_mUAState != SipCoreEvent.RegistrationState.RegistrationProgress)) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::UnRegister(%s)", _mUAState.toString()));
            return false;
        }
        return oCenter.UnRegister();
    }

    public boolean Disconnect() {
        // Hanging up is allowed in any ringing, outgoing or connected state; Idle, CallEnd,
        // CallReleased and Error are refused.
        if ((_mCallStatus != SipCoreEvent.CallState.IncomingReceived) && (_mCallStatus != SipCoreEvent.CallState.OutgoingRinging)
                && (_mCallStatus != SipCoreEvent.CallState.OutgoingProgress) && (_mCallStatus != SipCoreEvent.CallState.OutgoingInit)
                && (_mCallStatus != SipCoreEvent.CallState.Connected)) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::Disconnect(bad status:%s)", _mCallStatus.toString()));
            return false;
        }
        return oCenter.TerminateCall();
    }

    public boolean Reject(String reason) {

        // Declining is possible only for an incoming call that hasn't been answered yet.
        if (_mCallStatus != SipCoreEvent.CallState.IncomingReceived) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::Reject(bad status:%s,%s)", reason, _mCallStatus.toString()));
            return false;
        }
        return oCenter.RejectCall(reason);
    }

    public boolean SendDtmf(int digit) {
        // DTMF digits are sent only on a Connected call; the digit value is passed through
        // unchecked.
        if (_mCallStatus != SipCoreEvent.CallState.Connected) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::SendDtmf(%s)", _mCallStatus.toString()));
            return false;
        }
        return oCenter.SendDtmf(digit);
    }

    public boolean SendMessage(String data) {
        if (_mCallStatus != SipCoreEvent.CallState.Connected) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::SendMessage(bad status:%s,%s)", _mCallStatus.toString(), data));
            return false;
        }
        return oCenter.SendMessage(data);
    }

    /**
     * Uses the same five states as Disconnect, and returns an empty string rather than null when
     * the state is wrong.
     */
    public String GetSpKey(String strKey) {
        if ((_mCallStatus != SipCoreEvent.CallState.IncomingReceived) && (_mCallStatus != SipCoreEvent.CallState.OutgoingRinging)
                && (_mCallStatus != SipCoreEvent.CallState.OutgoingProgress) && (_mCallStatus != SipCoreEvent.CallState.OutgoingInit)
                && (_mCallStatus != SipCoreEvent.CallState.Connected)) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::GetSpKey(bad status:%s)", _mCallStatus.toString()));
            return "";
        }
        return oCenter.GetSpKey(strKey);
    }

    public boolean Mute(boolean bSet) {
        // Needs a Connected call carrying audio (alone or with video). Mute(true) calls
        // SetAudioPlay(false, true), and Mute(false) calls SetAudioPlay(true, true), which is the
        // same call Resume makes.
        if ((_mCallStatus != SipCoreEvent.CallState.Connected) ||
                ((_mMediaStatus != SipCoreEvent.MediaState.mediaAudio) && _mMediaStatus != SipCoreEvent.MediaState.mediaAudioVedio)) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::Mute(bad status:%s)", _mCallStatus.toString()));
            return false;
        }
        boolean bMuter = bSet == true;
        return oCenter.SetAudioPlay(!bMuter, true);
    }

    public boolean Hold() {
        // Unlike Mute, this requires pure mediaAudio, so an audio-plus-video call can't be held.
        if ((_mCallStatus != SipCoreEvent.CallState.Connected) || (_mMediaStatus != SipCoreEvent.MediaState.mediaAudio)) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::Hold(bad status:%s)", _mCallStatus.toString()));
            return false;
        }
        return oCenter.SetAudioPlay(false, false);
    }

    public boolean Resume() {
        // Same guard as Hold; it issues SetAudioPlay(true, true).
        if ((_mCallStatus != SipCoreEvent.CallState.Connected) || (_mMediaStatus != SipCoreEvent.MediaState.mediaAudio)) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::Resume(bad status:%s)", _mCallStatus.toString()));
            return false;
        }
        return oCenter.SetAudioPlay(true, true);
    }

    public boolean SetVedioPlay(boolean bPLay, boolean bLocal) {
        // Only the call state is checked here, not the media state, so the center decides what
        // happens on an audio-only call.
        if (_mCallStatus != SipCoreEvent.CallState.Connected) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::SetVedioPlay(bad status:%s)", _mCallStatus.toString()));
            return false;
        }
        return oCenter.SetVedioPlay(bPLay, bLocal);
    }
    /**
     * Has no state guard: the views are stored in the config, and UpdateVie is asked to apply them
     * at any time.
     */
    public void SetVedioView(ViewGroup localView, ViewGroup remoteView) {
        SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::SetVedioView()"));
        oCenter.GetSipConfig().setVideoLocalSurface(localView);
        oCenter.GetSipConfig().setVideoRemoteSurface(remoteView);
        oCenter.UpdateVie();
    }

    public boolean SetSpeakMode() {
        if ((_mCallStatus != SipCoreEvent.CallState.Connected) || ((_mMediaStatus != SipCoreEvent.MediaState.mediaAudio) && _mMediaStatus != SipCoreEvent.MediaState.mediaAudioVedio)) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::SetSpeakMode(bad status:%s)", _mCallStatus.toString()));
            return false;
        }
        return oCenter.SetSpeakMode();
    }

    public boolean ChangeCamera() {
        if ((_mCallStatus != SipCoreEvent.CallState.Connected) || ((_mMediaStatus != SipCoreEvent.MediaState.mediaVedio) && _mMediaStatus != SipCoreEvent.MediaState.mediaAudioVedio)) {
            SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::ChangeCamera(bad status:%s)", _mCallStatus.toString()));
            return false;
        }
        return oCenter.ChangeCamera();
    }

    /**
     * Has no state guard; the center's integer result is returned unchanged.
     */
    public int SetMediaConsultationResult(String key, String data) {
        SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::SetMediaConsultationResult()", key, data));
        return oCenter.SetMediaConsultationResult(key, data);
    }

    public int UploadLog(String time, int type, Context pApplication) {
        // A zero file flag returns -1 without logging or uploading; otherwise the uploader's
        // result is returned.
        if (GetFileFlag() == 0) {
            return -1;
        }
        SipCoreUtils.log(4, "sipcore-android", String.format("######## SipPhoneCtrl::UploadLog()"));
        return SipCoreUtils.getInstance().UploadFile2(time, type, pApplication);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void RegisterEvent(IEvent oEvent) {
        _callBackEvent = oEvent;

    }

    /**
     * Formats the current time to whole seconds and compares it with _strEndData; an interval of
     * zero or less counts as expired.
     */
    private boolean IsVersionValidate() {
        SimpleDateFormat oFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date oDate1 = new Date(System.currentTimeMillis());
        String strNow = oFormat.format(oDate1);
        long interval = GetTimerInterval(strNow, _strEndData);
        if (interval <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns endTime minus startTime in whole seconds, truncated toward zero: a difference of
     * 3,600,500 ms gives 3600, and -500 ms gives 0.
     */
    private long GetTimerInterval(String startTime, String endTime) {
        long seconds = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date1 = format.parse(startTime);
            Date date2 = format.parse(endTime);
            long diff = date2.getTime() - date1.getTime();
            seconds = diff / (1000);

        } catch (Exception e) {

        }
        return seconds;
    }

    // Waits until the SIP service is up, then completes initialisation on the handler's thread
    private class ServiceStartThread extends Thread {
        @Override
        public void run() {
            // Polls every 30 ms until the service has registered its instance; there is no
            // timeout.
            while (SipCoreService.getInstance() == null) {
                try {
                    sleep(30);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread with this exception before anything is posted,
                    // so OnServiceComplete never runs.
                    throw new RuntimeException("waiting thread sleep() has been interrupted");
                }
            }
            // Completion is handed to the Handler so that initialisation runs on the thread that
            // called Initial, not on this worker.
            _mHandler.post(new Runnable() {
                @Override
                public void run() {
                    OnServiceComplete();
                }
            });

            // Clears the field so that no reference to the finished thread is left in the
            // controller.
            _mThread = null;
        }
    }

    private void OnServiceComplete() {
        // Checks the service instance again before initialising, then registers only when
        // auto-register is enabled in the config.
        if (SipCoreService.getInstance() != null) {
            oCenter.Initial(oCenter.GetSipConfig().getContext());
            if (oCenter.GetSipConfig().getAutoRegister()) {
                oCenter.Register();
            }
        }
    }

    /**
     * Returns a constant string; it is not read from the config or the center.
     */
    public String GetVersion() {
        return "1.0.0.1.20201228";
    }
}
