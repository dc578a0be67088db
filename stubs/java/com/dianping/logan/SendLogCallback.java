// Stand-in for Logan's upload callback (com.dianping.logan.SendLogCallback): HTTP status code (or -1 when nothing was sent) and the response body.
package com.dianping.logan;

public interface SendLogCallback {
    void onLogSendCompleted(int statusCode, byte[] data);
}
