/*
 * Defines the callbacks the SIP core wrapper hands to the native core at construction. One method
 * reports client status and one reports debug output. All the rest report session events keyed by
 * a String session ID, some with a numeric reason or error code alongside the text.
 */
package com.bravezo.siphone.core;

public interface SipCoreListener {
	
	public void OnClientStatusChangeEvent(int nStatus);
	public void OnDebugEvent(int nLevel,String strContent);
	public void OnSessionRingEvent(String strSessionID,String strReason);
	public void OnSessionConnectedEvent(String strSessionID,String strReason);
	public void OnSessionOrigateEvent(String strSessionID,String strReason);
	public void OnSessionEndEvent(String strSessionID,int eReason,String strReason);
	public void OnMessageEvent(String strSessionID,int eCode,String strMessage);
	public void OnErrorEvent(String strSessionID,int eCode,String strMessage);
	//Agora语音上报事件回调
	public void OnAgoraVoiceReportEvent(String strSessionID,String strReason);
	//WebRtc上报事件回调
	public void OnWebrtcReportEvent(String strSessionID,String strReason);
	//语音播放上报事件回调
	public void OnVoicePlayReportEvent(String strSessionID,String strReason);
	//通用RTP信息上报事件回调
	public void OnCommonRtpReportEvent(String strSessionID,String strReason);
}
