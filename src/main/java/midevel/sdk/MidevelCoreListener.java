/*
 * Deprecated abstract base of five no-op core callbacks covering incoming calls, call and
 * registration state, call details and DTMF; subclasses override only what they need.
 */
package midevel.sdk;

@Deprecated public abstract class MidevelCoreListener {
	
	public void onIncomingCallback(String callId) {
		
	}
	
	public void onCallStateChanged(String callId, YeCallState callState, String sip, String callType, int duration, boolean videoEnabled) {
		
	}
	
	public void onRegistrationStateChanged(String sip, YeRegistrationState state, String message) {
		
	}
	
	/**
	 * All nine call details, including cpuRate, arrive as strings.
	 */
	public void onCallInfo(String callId, String sip, String name, String ip, String cpuRate, String browser, String codecType, String transportType, String callType) {
		
	}
	
	public void onDtmfReceived(String dtmf) {
		
	}
}
