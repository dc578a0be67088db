/*
 * Call lifecycle callbacks, each receiving the YeCallLog of the call concerned.
 */
package midevel.sdk;

public interface CallListenerStub {
     void onCallStarted(YeCallLog callLog);
     void onLastCallEnded(YeCallLog callLog);
     void onCallEnded(YeCallLog callLog);
     void onCallRunning(YeCallLog callLog);
     void onOutgoingStarted(YeCallLog callLog);
}
