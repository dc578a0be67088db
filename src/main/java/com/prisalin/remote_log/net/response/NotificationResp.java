/*
 * Data holder for a notification response: task id, status, result and description strings.
 */
package com.prisalin.remote_log.net.response;

public class NotificationResp {

    public String taskid;
    public String status;
    public String result;
    public String desc;
}
