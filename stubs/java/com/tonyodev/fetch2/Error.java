// Stand-in for Fetch2's error codes (com.tonyodev.fetch2.Error).
package com.tonyodev.fetch2;

/**
 * Fewer codes than Fetch2's own enum.
 */
public enum Error {
    UNKNOWN(-1),
    NONE(0),
    CONNECTION_FAILED(1),
    REQUEST_NOT_SUCCESSFUL(2),
    WRITE_FAILED(3),
    DOWNLOAD_NOT_FOUND(4),
    REQUEST_ALREADY_EXIST(5);

    private final int value;

    Error(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
