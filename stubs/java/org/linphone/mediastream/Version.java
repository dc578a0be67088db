// Stand-in for the Linphone SDK (org.linphone.mediastream): the media streamer helpers the code calls.
package org.linphone.mediastream;

import android.os.Build;

public class Version {
    /** The ABIs the device supports, as Android reports them. */
    public static String[] getCpuAbis() {
        return Build.SUPPORTED_ABIS;
    }
}
