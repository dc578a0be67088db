/*
 * Holds a payment status string; getStatus returns an empty string instead of null when no status
 * was set or null was stored.
 */
package com.prisalin.chqapp.pay;

public class AliMiniPayEvent {
    private String status;

    public AliMiniPayEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
