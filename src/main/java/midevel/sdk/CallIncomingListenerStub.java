/*
 * Callback for an incoming call, given that call's YeCallLog.
 */
package midevel.sdk;

public interface CallIncomingListenerStub {
     void onIncomingReceived(YeCallLog callLog);
}
