/*
 * Single no-argument callback for completion of SDK initialization.
 */
package midevel.sdk;

public interface InitSdkCompleteListener {
     void initSdkCompleteCallBack();
}
