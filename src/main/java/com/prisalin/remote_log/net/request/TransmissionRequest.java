/*
 * Data holder for a transmission request: it reuses the message header from
 * LinkNotificationRequest and adds a time window, a type flag and content.
 */
package com.prisalin.remote_log.net.request;

public class TransmissionRequest {

    public LinkNotificationRequest.Message message;
    public Transmission transmission;
    public String cid;
    public String requestid;

    public static class Transmission {

        public String duration_begin;
        public String duration_end;
        public boolean transmission_type;
        public String transmission_content;
    }
}
