/*
 * Connects a native SIP call stack, reached through SipCoreImpl, to an RTP media engine
 * (MediaCtrl), an optional WebRTC engine (WebRTCCtrl) and an app-supplied SipCoreEvent callback,
 * all behind one lazily created singleton. The app sets its callback with SetEventEntrance and its
 * settings through GetSipConfig, then calls Initial, which builds the stack with a listener and
 * two periodic timers, pushes the config and binds media. After that, Register, DoCall,
 * PickupCall, TerminateCall and the other public methods forward to the stack, and most of them
 * return early until the ready flag is set. Stack events arrive on the listener, which updates the
 * shared SipCoreCall record, drives the media engines and tone playback, and posts notifications
 * to the callback through a Handler. UnInitial tears the stack and RTP engine down so that a later
 * Initial builds them again.
 */
package com.bravezo.siphone.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import com.bravezo.cinrtp.MediaCtrl;
import com.bravezo.webrtc.WebRTCClient;
import com.bravezo.webrtc.WebRTCCtrl;

/**
 * Keeps one SipCoreCall record, one TimerInfoInfo and one termination flag per process. The stack
 * listener, the timers and the public methods all read and write this same state, so at most one
 * call is tracked at a time.
 */
public class SipCoreCenter {
    private static SipCoreCenter _instance = null;
    private SipCoreConfig _cfg = new SipCoreConfig();      //SIP配置参数
    private SipCoreEvent _callBackEvent = null;            //事件接口
    private SipCoreImpl _sipCoreImp = null;             //Sip接口对象
    private SipCoreCall _call = new SipCoreCall();         //呼叫信息
    private boolean _bReaddy = false;                //是否初始化成功
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls instance(), so
     * every posted callback runs on that thread.
     */
    private Handler _mHandler = new Handler();       //定义线程接口
    private MediaCtrl _mediaCtrl = null;            //VOE接口对象
    private PowerManager.WakeLock _mCallWakeLock = null;    //唤醒锁
    private PowerManager _mPowerManager = null;      //电源管理对象
    private WebRTCCtrl _webrtcCtrl = null;            //webrtc接口对象
    private SipCoreTimer _sipTimer = new SipCoreTimer();   //定时器对象使用
    /**
     * Written by the tone events and the call-state events, and read by the WavPlayer timer to
     * decide whether to replay a tone.
     */
    private TimerInfoInfo _sipTimerInfo = new TimerInfoInfo();//提示音计时对象
    /**
     * Used as keys for _sipTimer.setTimer: one drives tone repeats, the other checks for local IP
     * changes.
     */
    private int WavPlayerTimeOutEventID = 2000;      //提示音定时器ID
    private int NetDeTimeOutEventID = 2001;      //网络检测定时器ID
    /**
     * 1 means the local side ended a call that was not yet connected, 0 means it did not.
     * OnSessionEndEvent reads it to choose between NoAnswerCall and RejectCall, and then clears
     * it.
     */
    private int _bOpreraeTermininate = 0;            //主动挂断标志
    private Intent _mediaProjectionData;             //共享数据
    private String _OnTagRing = "onRing";            //唤醒锁标签

    //构建实现原型
    private void CreateCoreImplement() {
        // Keeps the stack and the timer registration to one instance. After ReleaseCoreImplement
        // sets _sipCoreImp to null, the next Initial builds a fresh listener and stack.
        if (_sipCoreImp != null) {
            return;
        }

        //构建线程对象,执行方法
        SipCoreListener _notifyCallInfo = new SipCoreListener() {
            // Incoming call: records number and call id and marks IncomingReceived. A partial wake
            // lock is created only on the first ring, and only if Initial obtained a PowerManager
            // (config wake-up flag set). It is reused for later calls and acquired only when not
            // already held, so repeated rings never stack acquisitions.
            @Override
            //来电
            public void OnSessionRingEvent(String sCurID, String sNum) {
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("OnSessionRingEvent(%s,%s)\n", sCurID, sNum));

                _call.sNum = sNum;
                _call.sCurID = sCurID;
                _call.callState = SipCoreEvent.CallState.IncomingReceived;

                //wake lock
                if (_mCallWakeLock == null && _mPowerManager != null) {
                    _mCallWakeLock = _mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, _OnTagRing);
                }

                if (_mCallWakeLock != null) {
                    if (!_mCallWakeLock.isHeld()) {
                        SipCoreUtils.log(Log.INFO, "sipcore-android", "info:New call active : acquiring incall (CPU only) wake lock\n");
                        _mCallWakeLock.acquire();
                    } else {
                        SipCoreUtils.log(Log.INFO, "sipcore-android", "info:New call active while incall (CPU only) wake lock already active\n");
                    }
                }

                invokeCallStatus();
            }

            // Outgoing call reported by the stack: overwrites the number and id set by DoCall and
            // moves the state from OutgoingProgress to OutgoingRinging.
            @Override
            //去电
            public void OnSessionOrigateEvent(String sCurID, String sNum) {
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("OnSessionOrigateEvent(%s,%s)\n", sCurID, sNum));

                _call.sNum = sNum;
                _call.sCurID = sCurID;
                _call.callState = SipCoreEvent.CallState.OutgoingRinging;

                invokeCallStatus();
            }

            // Clearing begin stops the timer from replaying ring or ringback tones once media
            // flows. Both the call-state and media-state callbacks fire, so the app sees the
            // mediaState set by earlier RTP events.
            @Override
            //呼叫建立
            public void OnSessionConnectedEvent(String sCurID, String sNum) {
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("OnSessionConnectedEvent(%s,%s)\n", sCurID, sNum));

                _call.sNum = sNum;
                _call.sCurID = sCurID;
                _call.callState = SipCoreEvent.CallState.Connected;

                //timer
                _sipTimerInfo.begin = false;

                invokeCallStatus();
                invokeMediaStatus();
            }

            // The end cause is decided before callState is overwritten. A connected call gives
            // ConnectCall, an unconnected one with the flag at 0 gives NoAnswerCall, and one with
            // the flag at 1 gives RejectCall. For example, TerminateCall during ringing sets the
            // flag to 1, so the end is reported as RejectCall.
            @Override
            //呼叫结束
            public void OnSessionEndEvent(String sCurID, int code, String reason) {
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("OnSessionEndEvent(%s,%d,%s)\n", sCurID, code, reason));

                _call.sCurID = sCurID;
                //END
                if (_call.callState == SipCoreEvent.CallState.Connected) {
                    _call.endCause = SipCoreEvent.CallEndCause.ConnectCall;
                } else if (_bOpreraeTermininate == 0) {
                    _call.endCause = SipCoreEvent.CallEndCause.NoAnswerCall;
                } else {
                    _call.endCause = SipCoreEvent.CallEndCause.RejectCall;
                }

                _call.callState = SipCoreEvent.CallState.CallEnd;
                _call.mediaType = SipCoreEvent.MediaType.NoneVoice;

                //timer
                _sipTimerInfo.begin = false;
                // Reset so the next call starts with no local termination recorded. Otherwise a
                // remote end of a later unanswered call would be reported as RejectCall.
                _bOpreraeTermininate = 0;

                // Release the wake lock as soon as we go the idle state
                if (_mCallWakeLock != null && _mCallWakeLock.isHeld()) {
                    _mCallWakeLock.release();
                    SipCoreUtils.log(Log.INFO, "sipcore-android", "info:Last call ended: releasing incall (CPU only) wake lock\n");
                } else {
                    SipCoreUtils.log(Log.INFO, "sipcore-android", "info:Last call ended: no incall (CPU only) wake lock were held\n");
                }

                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("CallEndCause(%s)\n", _call.endCause.toString()));

                invokeCallStatus();
            }

            // Maps stack codes to states: 200 gives RegistrationOk, 0 gives RegistrationCleared,
            // any other code gives RegistrationFailed. A repeated state is not re-sent. A repeated
            // OK is turned into a "sipalive" message, so two 200 codes in a row give one
            // RegistrationOk and then onMessage(200, "sipalive").
            @Override
            //用户注册
            public void OnClientStatusChangeEvent(int code) {
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("OnClientStatusChangeEvent(%d)\n", code));

                _call.regCode = code;

                SipCoreEvent.RegistrationState regState;
                if (_call.regCode == 200) {
                    regState = SipCoreEvent.RegistrationState.RegistrationOk;
                } else if (_call.regCode == 0) {
                    regState = SipCoreEvent.RegistrationState.RegistrationCleared;
                } else {
                    regState = SipCoreEvent.RegistrationState.RegistrationFailed;
                }

                if (regState == _call.regState) {
                    if (regState == SipCoreEvent.RegistrationState.RegistrationOk) {
                        // Calls this listener's own OnMessageEvent, so the keep-alive goes through
                        // the same null check and Handler post as stack messages.
                        OnMessageEvent("", 200, "sipalive");
                    }

                    return;
                }

                _call.regState = regState;
                invokeRegStatus();
            }

            // Marks the call as Error with OtherFailureCall and clears the termination flag. The
            // call-state notification is posted before the tone plays.
            @Override
            //错误事件
            public void OnErrorEvent(String sCurID, int nCode, String sDescription) {
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("OnErrorEvent(%s,%d,%s)\n", sCurID, nCode, sDescription));

                _call.sCurID = sCurID;
                _call.nCode = nCode;
                _call.sDescription = sDescription;
                _call.callState = SipCoreEvent.CallState.Error;
                _call.endCause = SipCoreEvent.CallEndCause.OtherFailureCall;
                _bOpreraeTermininate = 0;

                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("CallEndCause(%s)\n", _call.endCause.toString()));

                invokeCallStatus();

                //play sound
                if (nCode >= 500) {
                    if (sDescription.indexOf("CtiError2508") >= 0) {
                        SipCoreUtils.getInstance().SoundPlay(5);
                    } else if (sDescription.indexOf("CtiError2501") >= 0) {
                        SipCoreUtils.getInstance().SoundPlay(6);
                    } else {
                        SipCoreUtils.getInstance().SoundPlay(4);
                    }
                }
            }

            // Forwards stack messages unchanged to the app on the Handler thread. The parameters
            // are final so the Runnable can capture them.
            @Override
            //事件
            public void OnMessageEvent(String key, final int code, final String description) {
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("OnMessageEvent(%s,%d,%s)\n", key, code, description));

                if (_callBackEvent == null) {
                    return;
                }

                _mHandler.post(new Runnable() {
                    public void run() {
                        _callBackEvent.onMessage(code, description);
                    }
                });
            }

            //语音分析消息通知
            public void OnAgoraVoiceReportEvent(final String sKey, final String sParam) {
                // Relays voice-analysis reports to onMediaConsultation on the Handler thread. The
                // answer goes back through SetMediaConsultationResult.
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("OnAgoraVoiceReportEvent(%s,%s)\n", sKey, sParam));

                if (_callBackEvent == null) {
                    return;
                }

                _mHandler.post(new Runnable() {
                    public void run() {
                        _callBackEvent.onMediaConsultation(sKey, sParam);
                    }
                });
            }

            // Starts, stops or plays a single tone. For "Ring" and "RingBack" the type set here is
            // also the SoundPlay index the timer replays, and max sets the spacing: with max 4 and
            // index 1, the timer replays on every fourth tick. "End" plays a final sound once, and
            // "Connect" only stops repeats. Any other key is ignored.
            @Override
            //提示音播放通知
            public void OnVoicePlayReportEvent(String key, String param) {
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("OnVoicePlayReportEvent(%s,%s)\n", key, param));

                if (key.equals("Ring")) {
                    SipCoreUtils.getInstance().SoundPlay(1);

                    _sipTimerInfo.begin = true;
                    _sipTimerInfo.index = 1;
                    _sipTimerInfo.max = 2;
                    _sipTimerInfo.type = 1;
                } else if (key.equals("RingBack")) {
                    SipCoreUtils.getInstance().SoundPlay(2);

                    _sipTimerInfo.begin = true;
                    _sipTimerInfo.index = 1;
                    _sipTimerInfo.max = 4;
                    _sipTimerInfo.type = 2;
                } else if (key.equals("End")) {
                    _sipTimerInfo.begin = false;
                    SipCoreUtils.getInstance().SoundPlay(3);
                } else if (key.equals("Connect")) {
                    _sipTimerInfo.begin = false;
                }
            }

            //媒体处理
            public void OnCommonRtpReportEvent(String key, String param) {
                // Applies media commands from the stack to MediaCtrl. All of them are ignored when
                // BindMediaCtrl did not create one.
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("OnCommonRtpReportEvent(%s,%s)\n", key, param));

                if (_mediaCtrl == null) {
                    return;
                }

                if (key.equals("BeginRtp")) {
                    _call.mediaType = SipCoreEvent.MediaType.RTPVoice;

                    // The split takes a regex, so the pipe is escaped. Field 0 is the remote IP, 1
                    // the remote port, 2 the local port, 3 the codec, 4 the sample rate, and 5 is
                    // "1" to turn the DTMF band type on. Any other field count skips setup, but
                    // mediaType is still set to RTPVoice.
                    String[] _arrayString = param.split("\\|");

                    //ip,port,localp,codec,srate,bandType
                    if (_arrayString.length == 6) {
                        // A new audio session starts with the speaker off, so SetSpeakMode's first
                        // toggle turns it on.
                        _mediaCtrl.createSession();
                        _mediaCtrl.setSpeakerEnabled(false);
                        _mediaCtrl.setAudioEnabled(true);

                        _mediaCtrl.setAudioCodec(SipCoreUtils.StringToInt(_arrayString[3]), SipCoreUtils.StringToInt(_arrayString[4]));
                        _mediaCtrl.setAudioLocalPort(SipCoreUtils.StringToInt(_arrayString[2]));
                        _mediaCtrl.setAudioRemotePort(SipCoreUtils.StringToInt(_arrayString[1]));
                        _mediaCtrl.setRemoteIp(_arrayString[0]);
                        _mediaCtrl.setDtmfBandType(_arrayString[5].equals("1"));
                    }
                } else if (key.equals("ModifyRtp")) {
                    _call.mediaType = SipCoreEvent.MediaType.RTPVoice;

                    String[] _arrayString = param.split("\\|");

                    //ip,port,localp,codec,srate,bandType
                    if (_arrayString.length == 6) {
                        _mediaCtrl.setAudioCodec(SipCoreUtils.StringToInt(_arrayString[3]), SipCoreUtils.StringToInt(_arrayString[4]));
                        _mediaCtrl.setAudioLocalPort(SipCoreUtils.StringToInt(_arrayString[2]));
                        _mediaCtrl.setAudioRemotePort(SipCoreUtils.StringToInt(_arrayString[1]));
                        _mediaCtrl.setRemoteIp(_arrayString[0]);
                        _mediaCtrl.setDtmfBandType(_arrayString[5].equals("1"));
                    }
                } else if (key.equals("DoRtp")) {
                    _call.mediaType = SipCoreEvent.MediaType.RTPVoice;
                    _mediaCtrl.startVoe();
                    _call.mediaState = SipCoreEvent.MediaState.mediaAudio;
                } else if (key.equals("EndRtp")) {
                    _mediaCtrl.stopVoe();
                    _call.mediaState = SipCoreEvent.MediaState.mediaNone;
                } else if (key.equals("BeginVRtp")) {
                    _call.mediaType = SipCoreEvent.MediaType.RTPVoice;

                    // Video uses five fields: remote IP, remote port, local port, codec, and codec
                    // parameter. The surfaces come from the current config, so they must be set
                    // there before this event.
                    String[] _arrayString = param.split("\\|");

                    //ip,port,localp,codec,codec param
                    if (_arrayString.length == 5) {
                        _mediaCtrl.setVideoView(GetSipConfig().getVideoRemoteSurface(), GetSipConfig().getVideoLocalSurface());
                        _mediaCtrl.createVideoSession();
                        _mediaCtrl.setSendVideo(true);
                        _mediaCtrl.setReceiveVideo(true);
                        _mediaCtrl.setVideoCodec(SipCoreUtils.StringToInt(_arrayString[3]), SipCoreUtils.StringToInt(_arrayString[4]));
                        _mediaCtrl.setResolutionIndex(3);
                        _mediaCtrl.setVideoLocalPort(SipCoreUtils.StringToInt(_arrayString[2]));
                        _mediaCtrl.setVideoRemotePort(SipCoreUtils.StringToInt(_arrayString[1]));
                        _mediaCtrl.setNack(true);
                        _mediaCtrl.setViewSelection(0);
                    }
                } else if (key.equals("ModifyVRtp")) {
                    _call.mediaType = SipCoreEvent.MediaType.RTPVoice;

                    String[] _arrayString = param.split("\\|");

                    //ip,port,localp,codec,codec param
                    if (_arrayString.length == 5) {
                        //modify
                        if (_mediaCtrl.IsVieStart()) {
                            _mediaCtrl.stopVie();
                            //sleep
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                            }

                            _mediaCtrl.setVideoView(GetSipConfig().getVideoRemoteSurface(), GetSipConfig().getVideoLocalSurface());
                            _mediaCtrl.createVideoSession();
                            _mediaCtrl.setSendVideo(true);
                            _mediaCtrl.setReceiveVideo(true);
                            _mediaCtrl.setRemoteIp(_arrayString[0]);
                            _mediaCtrl.setVideoCodec(SipCoreUtils.StringToInt(_arrayString[3]), SipCoreUtils.StringToInt(_arrayString[4]));
                            _mediaCtrl.setVideoLocalPort(SipCoreUtils.StringToInt(_arrayString[2]));
                            _mediaCtrl.setVideoRemotePort(SipCoreUtils.StringToInt(_arrayString[1]));
                            _mediaCtrl.setResolutionIndex(3);
                            _mediaCtrl.setNack(true);
                            _mediaCtrl.setViewSelection(0);
                        } else {
                            _mediaCtrl.setVideoCodec(SipCoreUtils.StringToInt(_arrayString[3]), SipCoreUtils.StringToInt(_arrayString[4]));
                            _mediaCtrl.setVideoLocalPort(SipCoreUtils.StringToInt(_arrayString[2]));
                            _mediaCtrl.setVideoRemotePort(SipCoreUtils.StringToInt(_arrayString[1]));
                            _mediaCtrl.setRemoteIp(_arrayString[0]);
                            _mediaCtrl.setResolutionIndex(3);
                            _mediaCtrl.setNack(true);
                            _mediaCtrl.setViewSelection(0);
                        }
                    }
                } else if (key.equals("DoVRtp")) {
                    // Runs on the Handler thread rather than the event thread, so mediaType and
                    // mediaState change only when the post runs. A media-state notification sent
                    // before then shows the old value.
                    _mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            _call.mediaType = SipCoreEvent.MediaType.RTPVoice;
                            _mediaCtrl.setVideoView(GetSipConfig().getVideoRemoteSurface(), GetSipConfig().getVideoLocalSurface());
                            _mediaCtrl.startVie();

                            _call.mediaState = SipCoreEvent.MediaState.mediaAudioVedio;
                        }
                    });
                } else if (key.equals("EndVRtp")) {
                    // Resetting mediaVedioInfo clears the statistics that onVedioInfo filled, so a
                    // later video session starts from zero.
                    _mediaCtrl.stopVie();
                    _call.mediaVedioInfo.reset();
                    _call.mediaState = SipCoreEvent.MediaState.mediaNone;

                } else if (key.equals("SendIFrame")) {
                    _mediaCtrl.sendIFrame();
                } else if (key.equals("SendDtmf")) {
                    // The digit is parsed from param with SipCoreUtils.StringToInt and sent
                    // in-band through the RTP engine.
                    _mediaCtrl.sendDtmf(SipCoreUtils.StringToInt(param));
                }
            }

            // Levels 8 and 16 get a source prefix. Other levels are logged as they are under the
            // same tag.
            @Override
            //日志
            public void OnDebugEvent(int level, String message) {
                if (level == 8) {
                    message = "SIPCORE:" + message;
                } else if (level == 16) {
                    message = "SIPSTACK:" + message;
                }

                SipCoreUtils.log(Log.INFO, "SIPDEBUG", message);
            }

            //webrtc处理
            public void OnWebrtcReportEvent(String key, String param) {
                // Every WebRTC command from the stack goes through OnWebrtcDeal, which does
                // nothing while no WebRTCCtrl is bound.
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("OnWebrtcReportEvent(%s,%s)\n", key, param));

                //deal it
                OnWebrtcDeal(key, param);
            }
        };

        //add pbx listener
        _sipCoreImp = new SipCoreImpl(_notifyCallInfo);

        //init timer
        _sipTimer.setTimer(WavPlayerTimeOutEventID, 1000, new SipCoreTimer.ITimer() {
            //timer deal only sound play
            public void onTimer(int eventId) {
                // Runs for every timer tick but acts only between a Ring or RingBack event and the
                // next Connect, End, connected or ended event. Type -1, the initial value, also
                // stops it.
                if (!_sipTimerInfo.begin) {
                    return;
                }

                if (_sipTimerInfo.type == -1) {
                    return;
                }

                //播放
                if (_sipTimerInfo.index >= _sipTimerInfo.max) {
                    _sipTimerInfo.index = 1;
                    SipCoreUtils.getInstance().SoundPlay(_sipTimerInfo.type);
                } else {
                    _sipTimerInfo.index++;
                }

            }
        });

        //net ip change Detection
        _sipTimer.setTimer(NetDeTimeOutEventID, 10000, new SipCoreTimer.ITimer() {
            // Skipped when the config supplies its own default IP. Otherwise it polls the local
            // address and pushes only a non-empty address that differs from the stored one, to
            // both the config and the stack.
            public void onTimer(int eventId) {
                if (_cfg.getOutDefaultIP() || _sipCoreImp == null) {
                    return;
                }

                String ip = SipCoreUtils.getInstance().getLocalIpAddress();
                if (ip.equals("") || ip.equals(_cfg.getDefaultIP())) {
                    return;
                }

                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("SetLocalIp(%s)\n", ip));
                _cfg.setDefaultIP(ip);
                _sipCoreImp.SetDefaultIP(ip);
            }
        });

    }

    //卸载原型
    private void ReleaseCoreImplement() {
        // Uninitializes and drops the stack, clears the ready flag, and destroys the RTP engine.
        // Initial then re-creates both. The WebRTC controller and the PowerManager are kept.
        SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("ReleaseCoreImplement()\n"));

        if (_sipCoreImp != null) {
            _sipCoreImp.unInitialize();
            _sipCoreImp = null;
            _bReaddy = false;
        }

        if (_mediaCtrl != null) {
            _mediaCtrl.Destory();
            _mediaCtrl = null;
        }
    }

    //服务器是否初始化成功
    public boolean IsServerReady() {
        return _bReaddy;
    }

    //是否支持视频
    private boolean IsSurpportVedio() {
        return GetSipConfig().getSurpportVedio();
    }

    //绑定多媒体控制对象
    private void BindMediaCtrl(Context ctx) {
        // Built once per engine lifetime. Exceptions are only logged, so Initial still marks the
        // center ready even if media setup failed.
        try {
            if (_mediaCtrl == null) {
                _mediaCtrl = new MediaCtrl();
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("BindMediaCtrl(%s)\n", _mediaCtrl.getVersion()));

                //inner config
                _mediaCtrl.RegisterEvent(new MediaCtrl.IEvent() {
                    @Override
                    public void onMessage(String message) {
                        SipCoreUtils.log(Log.INFO, "WEBRTC-INFO", message + "\n");
                    }

                    @Override
                    public void onVedioInfo(int inFps, int outFps, int inKbps, int outKbps, int inWidth, int inHeight, int packetLoss) {
                        //vie have change
                        _call.mediaVedioInfo.inFps = inFps;
                        _call.mediaVedioInfo.outFps = outFps;
                        _call.mediaVedioInfo.inKbps = inKbps;
                        _call.mediaVedioInfo.outKbps = outKbps;
                        _call.mediaVedioInfo.inWidth = inWidth;
                        _call.mediaVedioInfo.inHeight = inHeight;
                        _call.mediaVedioInfo.packetLoss = packetLoss;

                        invokeMediaStatics();
                    }
                });

                // Video support is read from the config at creation time, so changing it later
                // does not change an engine that already exists.
                _mediaCtrl.Create(ctx, IsSurpportVedio());
                //default set
                _mediaCtrl.setAudioEnabled(true);
                _mediaCtrl.setAgcEnabled(true);
                _mediaCtrl.setNsEnabled(true);
                _mediaCtrl.setEcEnabled(true);
                _mediaCtrl.setCoreTrace(true);
                _mediaCtrl.setDtmfBandType(false);
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("webrtc version:%s\n", _mediaCtrl.getVersion()));
            }
        } catch (Exception e) {
            SipCoreUtils.log(Log.INFO, "sipcore-android", e.getMessage());
        }
    }

    //绑定webrtc控制对象
    private void BindWebrtcCtrl(Context ctx) {
        if (_webrtcCtrl != null) {
            return;
        }

        // Takes the process-wide WebRTCCtrl. Its session callbacks set mediaState and hand the
        // generated offer or answer back to the SIP stack.
        _webrtcCtrl = WebRTCCtrl.getInstance();
        SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("BindWebrtcCtrl(%s)\n", _webrtcCtrl.GetVersion()));

        _webrtcCtrl.Init(ctx, null);

        _webrtcCtrl.SetRTPEventEntrance(new WebRTCClient.IWebRTCRTPEvent() {
            @Override
            public void OnSetLocalStream() {
                //webrtc local

            }

            @Override
            public void OnSetRemoteStream() {
                //webrtc remote
            }

            @Override
            //begin session
            public void OnBeginSession(String str) {
                //设置媒体状态
                _call.mediaState = _webrtcCtrl.IsVideoCall() ? SipCoreEvent.MediaState.mediaAudioVedio : SipCoreEvent.MediaState.mediaAudio;
                SipCoreUtils.log(Log.INFO, "sipcore-android", "***OnBeginSession()");

                //SetOffer
                _sipCoreImp.SetWebRtcResponse("offer", str);
            }

            @Override
            //answerrtpsession
            public void OnAnswerRTPSession(String str) {
                //设置媒体状态
                _call.mediaState = _webrtcCtrl.IsVideoCall() ? SipCoreEvent.MediaState.mediaAudioVedio : SipCoreEvent.MediaState.mediaAudio;
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("***OnAnswerRTPSession(%s)\n", str));

                //SetAnswer
                _sipCoreImp.SetWebRtcResponse("answer", str);
            }

            public void OnEndSession(String str) {
                _call.mediaState = SipCoreEvent.MediaState.mediaNone;

                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("***OnEndSession(%s)\n", str));
            }

            public void OnDebugMessage(String str) {
                SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("***OnRtcDebugMessage(%s)\n", str));
            }
        });
    }

    //媒体改变
    private void invokeMediaStatus() {
        if (_callBackEvent == null) {
            return;
        }

        // The Runnable reads _call when it runs, not when it is posted, so it reports the state at
        // that moment.
        _mHandler.post(new Runnable() {
            public void run() {
                _callBackEvent.onMediaStateChanged(_call.mediaState, _call.mediaState.toString());
            }
        });
    }

    private void invokeMediaStatics() {
        if (_callBackEvent == null) {
            return;
        }

        _mHandler.post(new Runnable() {
            public void run() {
                _callBackEvent.onMediaStatics(_call.mediaVedioInfo);
            }
        });
    }

    //通话改变
    private void invokeCallStatus() {
        if (_callBackEvent == null) {
            return;
        }

        // Passes the live SipCoreCall object, not a copy, so the app sees later changes to its
        // fields.
        _mHandler.post(new Runnable() {
            public void run() {
                _callBackEvent.onCallStateChanged(_call, _call.callState, _call.callState.toString());
            }
        });
    }

    //注册改变
    private void invokeRegStatus() {
        if (_callBackEvent == null) {
            return;
        }

        _mHandler.post(new Runnable() {
            public void run() {
                _callBackEvent.onRegistrationStateChanged(_call.regState, _call.regState.toString());
            }
        });
    }

    //webrtc处理
    private void OnWebrtcDeal(final String oprKey, final String param) {
        // Commands run on the Handler thread. "answer" and "offersdp" both answer with the remote
        // SDP in param. "endcall" resets both media type and media state. "share" does nothing.
        if (_webrtcCtrl == null) {
            return;
        }

        _mHandler.post(new Runnable() {
            public void run() {
                if (oprKey.equals("offer")) {
                    _call.mediaType = SipCoreEvent.MediaType.WebrtcVoice;
                    _webrtcCtrl.OfferRTPSesion("12345678", IsSurpportVedio());
                    _call.mediaState = _webrtcCtrl.IsVideoCall() ? SipCoreEvent.MediaState.mediaAudioVedio : SipCoreEvent.MediaState.mediaAudio;
                } else if (oprKey.equals("answer")) {
                    _call.mediaType = SipCoreEvent.MediaType.WebrtcVoice;
                    _webrtcCtrl.AnswerRTPSesion("12345678", param);
                    _call.mediaState = _webrtcCtrl.IsVideoCall() ? SipCoreEvent.MediaState.mediaAudioVedio : SipCoreEvent.MediaState.mediaAudio;
                } else if (oprKey.equals("offersdp")) {
                    _call.mediaType = SipCoreEvent.MediaType.WebrtcVoice;
                    _webrtcCtrl.AnswerRTPSesion("12345678", param);
                    _call.mediaState = _webrtcCtrl.IsVideoCall() ? SipCoreEvent.MediaState.mediaAudioVedio : SipCoreEvent.MediaState.mediaAudio;
                } else if (oprKey.equals("endcall")) {
                    _call.mediaType = SipCoreEvent.MediaType.NoneVoice;
                    _webrtcCtrl.EndRTPSesion("12345678");
                    _call.mediaState = SipCoreEvent.MediaState.mediaNone;
                } else if (oprKey.equals("SendDtmf")) {
                    _webrtcCtrl.SendDtmf(SipCoreUtils.StringToInt(param));
                } else if (oprKey.equals("share")) {

                }
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////

    //获取单例
    public static final SipCoreCenter instance() {
        // Lazy creation without synchronization. The first caller's thread fixes the Handler's
        // Looper.
        if (_instance == null) {
            _instance = new SipCoreCenter();
        }
        return _instance;
    }

    //定义呼叫事件接口
    public void SetEventEntrance(SipCoreEvent event) {
        // May be null. Every notify path checks for null before posting, so events are dropped
        // silently until a callback is set.
        _callBackEvent = event;
    }

    //获得当前SIP参数配置
    public SipCoreConfig GetSipConfig() {
        return _cfg;
    }

    //获得当前SIP呼叫信息
    public SipCoreCall GetSipCallInfo() {
        return _call;
    }

    //获得当前UA状态
    public SipCoreEvent.RegistrationState GetUAState() {
        // Before Initial, or after UnInitial, this returns RegistrationNone whatever regState the
        // call record still holds.
        if (!IsServerReady()) {
            return SipCoreEvent.RegistrationState.RegistrationNone;
        }

        return _call.regState;
    }

    //设置输出日志
    public void SetTraceFlag(int traceFlag) {
        // These setters pass values to the stack only once it is ready. Calls made earlier are
        // dropped and not queued.
        if (!IsServerReady()) {
            return;
        }

        _sipCoreImp.SetDebugFlag(traceFlag);
    }

    //设置心跳间隔
    public void SetHeartBeatInterval(int interval) {
        if (!IsServerReady()) {
            return;
        }

        _sipCoreImp.SetHeartBeatInterval(interval);
    }

    //设置音频编码支持
    public void SetSurpportCodecs(String sCodec) {
        if (!IsServerReady()) {
            return;
        }

        _sipCoreImp.SetSurpportCodec(sCodec);
    }

    //设置视频编码支持
    public void SetSurpportVCodecs(String sCodec) {
        if (!IsServerReady()) {
            return;
        }

        _sipCoreImp.SetSurpportVCodec(sCodec);
    }

    //设置是否支持视频
    public void SetSurpportVedio(boolean bSurpportVedio) {
        if (!IsServerReady()) {
            return;
        }

        _sipCoreImp.SetSurpportVedio(bSurpportVedio);
        SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("SetSurpportVedio(%d)\n", bSurpportVedio ? 1 : 0));
    }

    //设置媒体方式
    public void SetMeidaType(SipCoreEvent.MediaType mediaType) {
        if (!IsServerReady()) {
            return;
        }

        _sipCoreImp.SetMeidaType(mediaType);

        SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("SetMeidaType(%s)\n", mediaType.toString()));
    }

    public void SendUploadFileResult(final String strResult) {
        // Uses the same onMessage path as stack messages, with code 100, and works whether or not
        // the center is ready.
        SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("OnMessageEvent(%s,%d,%s)\n", "", 100, strResult));

        if (_callBackEvent == null) {
            return;
        }

        _mHandler.post(new Runnable() {
            public void run() {
                _callBackEvent.onMessage(100, strResult);
            }
        });
    }

    //初始化
    public boolean Initial(Context ctx) {
        // On the first call the stack is created but not yet ready, so control skips the first
        // block. It then fetches the PowerManager when wake-up is configured, initializes the
        // stack, binds the RTP engine and sets ready. Later calls while ready only refresh the IP
        // and config and re-run initialize.
        SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("Initial()\n"));

        //create again
        if (!IsServerReady()) {
            CreateCoreImplement();
        }

        if (IsServerReady()) {
            SipCoreUtils.getInstance().SetContent(ctx);

            //fill local ip
            UpdateLocalIpAddress();

            //use
            _sipCoreImp.setConfig(_cfg);
            // Returns the result of initialize: true only for 0. No media rebinding takes place in
            // this path.
            return (_sipCoreImp.initialize() == 0) ? true : false;
        }

        //获取电源管理
        if (_cfg.getWakeUpApp() && _mPowerManager == null) {
            _mPowerManager = (android.os.PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        }

        //use
        SipCoreUtils.getInstance().SetContent(ctx);
        UpdateLocalIpAddress();
        //use
        _sipCoreImp.setConfig(_cfg);

        // _bReaddy below is set whatever this code is. Only the return value tells the caller
        // whether initialization failed.
        int code = _sipCoreImp.initialize();

        BindMediaCtrl(ctx);

        _bReaddy = true;
        return (code == 0) ? true : false;
    }

    //业务回收
    public boolean UnInitial() {
        if (IsServerReady()) {
            _bReaddy = false;
            ReleaseCoreImplement();
        }

        return true;
    }

    //更新本机IP地址
    private void UpdateLocalIpAddress() {
        if (_cfg.getOutDefaultIP()) {
            return;
        }

        _cfg.setDefaultIP(SipCoreUtils.getInstance().getLocalIpAddress());
    }

    //注册
    public boolean Register() {
        //sip
        if (!IsServerReady()) {
            return false;
        }

        //fill local ip
        UpdateLocalIpAddress();

        //use
        _sipCoreImp.setConfig(_cfg);
        // Refreshes the IP and config before each registration. The Progress state is reported
        // right away, so a later 200 counts as a change and produces RegistrationOk.
        _sipCoreImp.Register();

        _call.regState = SipCoreEvent.RegistrationState.RegistrationProgress;
        invokeRegStatus();

        return true;
    }

    //取消注册
    public boolean UnRegister() {
        if (!IsServerReady()) {
            return false;
        }

        _sipCoreImp.UnRegister();
        return true;
    }

    //挂断当前呼叫
    public boolean TerminateCall() {
        // Sets the flag only for an unconnected call, so the end event can report RejectCall. A -1
        // from Disconnect clears the flag again. The method returns true either way.
        if (!IsServerReady()) {
            return false;
        }

        if (_call.callState != SipCoreEvent.CallState.Connected) {
            _bOpreraeTermininate = 1;
        }

        int code = _sipCoreImp.Disconnect();
        SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("TerminateCall(%d)\n", code));

        if (code == -1) {
            _bOpreraeTermininate = 0;
        }

        return true;
    }

    //拒接当前呼叫
    public boolean RejectCall(String statusCode) {
        if (!IsServerReady()) {
            return false;
        }

        // statusCode is passed to the stack as it is. Only the stack's result is logged, and the
        // method always returns true once ready.
        SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("Reject(%d)\n", _sipCoreImp.Reject(statusCode)));
        return true;
    }

    //接通当前呼叫
    public boolean PickupCall() {
        if (!IsServerReady()) {
            return false;
        }

        _sipCoreImp.Answer();
        SipCoreUtils.log(Log.INFO, "sipcore-android", "Answer\n");
        return true;
    }

    //发起通话
    public boolean DoCall(String sNum, String sData) {
        if (!IsServerReady()) {
            return false;
        }

        // An empty call id means the stack did not start the call. In that case the state is left
        // unchanged and false is returned.
        String sCurId = _sipCoreImp.DoCall(sNum, sData);
        if (!sCurId.equals("")) {
            _call.sNum = sNum;
            _call.sCurID = sCurId;
            _call.callState = SipCoreEvent.CallState.OutgoingProgress;
            invokeCallStatus();
            return true;
        }

        return false;
    }

    //共享
    public boolean Share(String param, Intent intent) {
        // Requires the stack to be ready, video support, and WebRTC as the configured media type.
        // Each failing check returns false before any state changes.
        if (!IsServerReady()) {
            return false;
        }

        //if surpport vedio
        if (!IsSurpportVedio()) {
            return false;
        }

        if (_cfg.getMeidaType() != SipCoreEvent.MediaType.WebrtcVoice) {
            return false;
        }

        // Marks a local termination for an unconnected call, so its end is reported as RejectCall.
        if (_call.callState != SipCoreEvent.CallState.Connected) {
            _bOpreraeTermininate = 1;
        }

        _mediaProjectionData = intent;
        SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("Share(%d)\n", _sipCoreImp.Share(param)));
        return true;
    }

    //发送语音分析结果
    public int SetMediaConsultationResult(String sKey, String sResult) {
        // Passes the app's analysis result back to the stack. It always returns 0.
        _sipCoreImp.SetAgoraVoiceResponse(sKey, sResult);
        return 0;
    }

    //设置免提
    public boolean SetSpeakMode() {
        // Toggles only for RTP media, and returns the speaker state after the toggle. Other media
        // types, or a missing engine, return false.
        boolean bTrue = false;

        if (_cfg.getMeidaType() == SipCoreEvent.MediaType.RTPVoice) {
            //rtp
            if (_mediaCtrl == null) {
                return false;
            }

            _mediaCtrl.setSpeakerEnabled(!_mediaCtrl.getSpeakerEnabled());
            bTrue = _mediaCtrl.getSpeakerEnabled();
        }

        return bTrue;
    }

    //切换摄像头ID
    public boolean ChangeCamera() {
        boolean bTrue = false;

        // Returns true only when RTP is the configured media type and an engine exists. Other
        // media types return false without switching.
        if (_cfg.getMeidaType() == SipCoreEvent.MediaType.RTPVoice) {
            if (_mediaCtrl == null) {
                return false;
            }

            _mediaCtrl.changeCamera();
            bTrue = true;
        }

        return bTrue;
    }

    //设置音频发送/接收
    public boolean SetAudioPlay(boolean bSend, boolean bRecv) {
        if (!IsServerReady()) {
            return false;
        }

        // Returns false for non-RTP media types. SetVedioPlay differs here: it returns true in
        // that case.
        if (_cfg.getMeidaType() == SipCoreEvent.MediaType.RTPVoice) {
            if (_mediaCtrl == null) {
                return false;
            }

            SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("SetAudioPlay(%d,%d)\n", bSend ? 1 : 0, bRecv ? 1 : 0));

            _mediaCtrl.setSendAudio(bSend);
            _mediaCtrl.setRecvAudio(bRecv);
            return true;
        }

        return false;
    }

    //设置视频发送/接收
    public boolean SetVedioPlay(boolean bSend, boolean bRecv) {
        if (!IsServerReady()) {
            return false;
        }

        if (_cfg.getMeidaType() == SipCoreEvent.MediaType.RTPVoice) {
            if (_mediaCtrl == null) {
                return false;
            }

            SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("SetVedioPlay(%d,%d)\n", bSend ? 1 : 0, bRecv ? 1 : 0));

            _mediaCtrl.setSendVideo(bSend);
            _mediaCtrl.setReceiveVideo(bRecv);
        }

        // Reached for every ready call with a non-null engine or a non-RTP media type, even when
        // nothing was applied.
        return true;
    }

    //发送DTMF
    public boolean SendDtmf(int digit) {
        if (!IsServerReady()) {
            return false;
        }

        SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("sendDtmf(%d)\n", digit));

        // Goes through the SIP stack. For RTP or WebRTC media, the stack's SendDtmf events come
        // back to the listener for in-band sending.
        _sipCoreImp.SendDtmf(digit);
        return true;
    }

    //发送消息
    public boolean SendMessage(String sData) {
        if (!IsServerReady()) {
            return false;
        }

        SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("SendMessage(%s)\n", sData));

        _sipCoreImp.SendMessage(sData);
        return true;
    }

    //获得指定值
    public String GetSpKey(String sKey) {
        if (!IsServerReady()) {
            return "";
        }

        SipCoreUtils.log(Log.INFO, "sipcore-android", String.format("GetSpKey(%s)\n", sKey));

        // Returns an empty string while the stack is not ready. Otherwise it returns whatever the
        // stack returns for the key.
        return _sipCoreImp.GetSpKey(sKey);
    }

    //更新视频窗口
    public void UpdateVie() {
        // Re-reads both surfaces from the config and applies them to whichever engines exist.
        // Nothing happens when video support is off.
        if (!IsSurpportVedio()) {
            return;
        }

        //change
        if (_mediaCtrl != null) {
            _mediaCtrl.setVideoView(GetSipConfig().getVideoRemoteSurface(), GetSipConfig().getVideoLocalSurface());
        }

        //change
        if (_webrtcCtrl != null) {
            _webrtcCtrl.SetVideoView(GetSipConfig().getVideoRemoteSurface(), GetSipConfig().getVideoLocalSurface());
        }
    }

    //播放音频对象
    public class TimerInfoInfo {
        /**
         * index counts timer ticks from 1 up to max, begin allows replays, and type is both the
         * tone kind and the SoundPlay index.
         */
        int index = 0;            //index
        int max = 0;            //max
        boolean begin = false;    //true,start
        int type = -1;            //type,-1 stop,1-ring,2-ringback
    }
}
