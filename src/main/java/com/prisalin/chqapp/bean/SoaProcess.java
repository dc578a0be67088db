/*
 * Holds one record of process, activity and work-item ids and names, dates, applicant and approver
 * fields, plus a loosely typed result list, as mutable properties that Jackson fills from JSON.
 * Unmatched JSON keys are ignored, so extra keys in the payload do not fail parsing. Every field
 * except appCustomResult is a String, so ids and times arrive as text, and each accessor only
 * stores or returns its field.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SoaProcess extends Bean {
    /**
     * Each field here stays null when its key is absent from the JSON, since no default is
     * assigned.
     */
    private String processinstid;
    private String activitydefid;
    private String workitemid;
    private String activityinstid;
    private String activityinstname;
    private String processdefname;
    private String processchname;
    private String source;
    private String userid;
    private String activitydefname;

    private String appler;
    /**
     * appdate and createtime are raw text; sorting by them as strings follows time order only if
     * the source uses one fixed-width format.
     */
    private String appdate;
    private String condition;
    private String approver;
    private String createtime;
    private String processinstname;
    private String applerid;
    private String workitemname;
    /**
     * Declared as List<?>, so Jackson fills it with plain values such as maps, strings or numbers
     * rather than typed beans; callers must cast each element, and the wildcard type lets nothing
     * but null be added.
     */
    private List<?> appCustomResult;


    /**
     * Accessors are listed in a different order from the fields; Jackson matches by name, so the
     * order changes nothing.
     */
    public String getActivitydefid() {
        return activitydefid;
    }

    public void setActivitydefid(String activitydefid) {
        this.activitydefid = activitydefid;
    }

    public String getActivityinstid() {
        return activityinstid;
    }

    public void setActivityinstid(String activityinstid) {
        this.activityinstid = activityinstid;
    }

    public String getActivityinstname() {
        return activityinstname;
    }

    public void setActivityinstname(String activityinstname) {
        this.activityinstname = activityinstname;
    }

    public String getAppdate() {
        return appdate;
    }

    public void setAppdate(String appdate) {
        this.appdate = appdate;
    }

    public String getApplerid() {
        return applerid;
    }

    public void setApplerid(String applerid) {
        this.applerid = applerid;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getAppler() {
        return appler;
    }

    public void setAppler(String appler) {
        this.appler = appler;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getProcesschname() {
        return processchname;
    }

    public void setProcesschname(String processchname) {
        this.processchname = processchname;
    }

    public String getProcessdefname() {
        return processdefname;
    }

    public void setProcessdefname(String processdefname) {
        this.processdefname = processdefname;
    }

    public String getProcessinstid() {
        return processinstid;
    }

    public void setProcessinstid(String processinstid) {
        this.processinstid = processinstid;
    }

    public String getWorkitemid() {
        return workitemid;
    }

    public void setWorkitemid(String workitemid) {
        this.workitemid = workitemid;
    }

    public String getWorkitemname() {
        return workitemname;
    }

    public void setWorkitemname(String workitemname) {
        this.workitemname = workitemname;
    }

    public List<?> getAppCustomResult() {
        return appCustomResult;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getAppCustomResult.
     */
    public void setAppCustomResult(List<?> appCustomResult) {
        this.appCustomResult = appCustomResult;
    }

    public String getProcessinstname() {
        return processinstname;
    }

    public void setProcessinstname(String processinstname) {
        this.processinstname = processinstname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getActivitydefname() {
        return activitydefname;
    }

    public void setActivitydefname(String activitydefname) {
        this.activitydefname = activitydefname;
    }

}
