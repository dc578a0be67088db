/*
 * Plain data holder for a link-notification request. It carries a message header, a link template
 * with a URL, a time window and a display style (text, title, logos, ring, vibrate and clearable
 * flags, big-style text), and the target cid and request id.
 */
package com.prisalin.remote_log.net.request;

public class LinkNotificationRequest {

    public Message message;
    public LinkTemplate link;
    public String cid;
    public String requestid;

    public static class Message {

        public String appkey;
        public boolean is_offline;
        public String msgtype;
    }

    public static class LinkTemplate {

        public String url;
        public String duration_begin;
        public String duration_end;
        public Style style;
    }

    public static class Style {

        public String text;
        public boolean is_ring;
        public String title;
        public String logourl;
        public String notify_id;
        public int type;
        public boolean is_clearable;
        public String logo;
        public int big_style;
        public String big_text;
        public boolean is_vibrate;
    }
}
