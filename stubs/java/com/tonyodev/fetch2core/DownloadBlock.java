// Stand-in for Fetch2's download block (com.tonyodev.fetch2core.DownloadBlock): the stand-in downloads in one block.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
    int getDownloadId();

    int getBlockPosition();

    long getDownloadedBytes();
}
