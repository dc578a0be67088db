// Stand-in for the scanner-head API of the device vendor's platform SDK (android.device.ScanManager).
// No scan head exists here: it keeps the power state and output mode that the caller sets; results
// would arrive as the vendor's broadcast, which nothing sends on this host.
package android.device;

public class ScanManager {

    private static boolean sScannerOn;
    private int mOutputMode;

    /** 扫描头电源是否打开 */
    public boolean getScannerState() {
        return sScannerOn;
    }

    /** 打开扫描头电源 */
    public boolean openScanner() {
        sScannerOn = true;
        return true;
    }

    /** 输出模式：0 为广播输出，1 为键盘输入 */
    public boolean switchOutputMode(int mode) {
        mOutputMode = mode;
        return true;
    }
}
