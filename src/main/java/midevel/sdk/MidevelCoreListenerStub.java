/*
 * Groups callback types for the SDK core. Four static classes implement the SDK's listener
 * interfaces with empty bodies, so a caller can subclass one and override only the events it cares
 * about. The remaining members are single-method interfaces suited to lambdas, several of them
 * deprecated and mirroring callbacks of MidevelCoreListener. Nothing here holds state or
 * dispatches events itself.
 */
package midevel.sdk;

public class MidevelCoreListenerStub {

    public static class SDKInitCompleteListener implements InitSdkCompleteListener {

        @Override
        public void initSdkCompleteCallBack() {

        }
    }

    /**
     * Every call event receives the same YeCallLog carrier, so handlers read call id, peer and
     * state from it rather than from separate arguments.
     */
    public static class CallListener implements CallListenerStub {

        @Override
        public void onCallStarted(YeCallLog yeCallLog) {

        }

        @Override
        public void onCallEnded(YeCallLog yeCallLog) {

        }

        @Override
        public void onOutgoingStarted(YeCallLog yeCallLog) {

        }

        @Override
        public void onLastCallEnded(YeCallLog yeCallLog) {

        }

        @Override
        public void onCallRunning(YeCallLog yeCallLog) {

        }
    }

    public static class RegistrationListener implements RegistrationListenerStub {

        @Override
        public void RegistrationCleared(String sip) {

        }

        @Override
        public void RegistrationFailed(String sip, String message) {

        }

        @Override
        public void RegistrationSuccess(String sip) {

        }
    }


    public static class IncomingListener implements CallIncomingListenerStub{

        @Override
        public void onIncomingReceived(YeCallLog yeCallLog) {

        }
    }

    public interface onMessageReceivedListener {
        void onMessageReceived(String info);
    }

    public interface onInfoReceivedListener {
        void onInfoReceived(String info);
    }

    /**
     * Parameter list and order differ from MidevelCoreListener.onCallInfo, so arguments cannot be
     * forwarded positionally between them.
     */
    public interface onCallInfoListener {
        void onCallInfo(String callId, String sip, String time, String name, String descr, String callType, String codecType, String pktSize, String cpuRate);
    }

    public interface onDtmfReceivedListener {
        void onDtmfReceived(String dtmf);
    }

    /**
     * The two booleans sit at opposite ends of the argument list, so a lambda must keep positional
     * order: failReachable first, upToDate last.
     */
    public interface onNetworkListener {
        void onNetworkReachable(boolean failReachable, int activeRegisteredCount, String sharedData, boolean upToDate);
    }

    @Deprecated public interface onIncomingListener {
        void onIncomingCallback(String callId);
    }

    /**
     * Adds a video flag to the single call id that onIncomingListener receives.
     */
    @Deprecated public interface onIncomingCallListener {
        void onIncomingCallback(String callId, boolean isVideoEnabled);
    }

    /**
     * Same parameters as onIncomingCallListener but a different method name, so a listener of one
     * type cannot be passed where the other is expected.
     */
    @Deprecated public interface onCustomIncomingCallListener {
        void onCustomIncomingCallback(String callId, boolean isVideoEnabled);
    }

    /**
     * Same parameters in the same order as MidevelCoreListener.onCallStateChanged.
     */
    @Deprecated public interface onCallStateListener {
        void onCallState(String callId, YeCallState callState, String sip, String callType, int duration, boolean videoEnabled);
    }

    /**
     * Same signature as MidevelCoreListener.onRegistrationStateChanged.
     */
    @Deprecated public interface onRegistrationStateListener {
        void onRegistrationStateChanged(String sip, YeRegistrationState state, String message);
    }


}
