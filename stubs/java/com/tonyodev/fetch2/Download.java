// Stand-in for Fetch2's download record (com.tonyodev.fetch2.Download).
package com.tonyodev.fetch2;

public interface Download {
    int getId();

    String getUrl();

    String getFile();

    /** 0..100, -1 when the total size is unknown */
    int getProgress();
}
