/*
 * Holds one assignment record as String ids, codes, names, statuses and times, plus a boolean
 * isSelected and an int type, all filled by Jackson or setters and read back unchanged. Unmatched
 * JSON keys are ignored, so extra payload keys do not fail parsing. The primitive pair reads false
 * and 0 until set, while every String stays null when its key is absent.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Waybill extends Bean {
    /**
     * Ids, statuses and times are all kept as text, so nothing is parsed or range-checked here.
     */
    private String waybill_assign_id;
    private String branch_code;
    private String waybill_num;
    private String assign_type;
    private String assign_code;
    private String audit_status;
    private String operate_id;
    private String create_time;
    private String operate_ip;
    private String audit_operate_id;
    private String audit_ip;
    /**
     * audit_time and create_time stay raw strings; any date comparison needs parsing first.
     */
    private String audit_time;
    private String send_status;

    /**
     * Each name field sits beside a matching code or id field but is set on its own, so
     * branch_name, for example, is not kept in step with branch_code.
     */
    private String branch_name;
    private String assign_name;
    private String operate_name;
    private String audit_operate_name;
    /**
     * These two primitives cannot be null; an unset record reads false and 0.
     */
    private boolean isSelected;
    private int type;


    public String getWaybill_assign_id() {
        return waybill_assign_id;
    }

    public void setWaybill_assign_id(String waybill_assign_id) {
        this.waybill_assign_id = waybill_assign_id;
    }

    public String getBranch_code() {
        return branch_code;
    }

    public void setBranch_code(String branch_code) {
        this.branch_code = branch_code;
    }

    public String getWaybill_num() {
        return waybill_num;
    }

    public void setWaybill_num(String waybill_num) {
        this.waybill_num = waybill_num;
    }

    public String getAssign_type() {
        return assign_type;
    }

    public void setAssign_type(String assign_type) {
        this.assign_type = assign_type;
    }

    public String getAssign_code() {
        return assign_code;
    }

    public void setAssign_code(String assign_code) {
        this.assign_code = assign_code;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getOperate_id() {
        return operate_id;
    }

    public void setOperate_id(String operate_id) {
        this.operate_id = operate_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOperate_ip() {
        return operate_ip;
    }

    public void setOperate_ip(String operate_ip) {
        this.operate_ip = operate_ip;
    }

    public String getAudit_operate_id() {
        return audit_operate_id;
    }

    public void setAudit_operate_id(String audit_operate_id) {
        this.audit_operate_id = audit_operate_id;
    }

    public String getAudit_ip() {
        return audit_ip;
    }

    public void setAudit_ip(String audit_ip) {
        this.audit_ip = audit_ip;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getSend_status() {
        return send_status;
    }

    public void setSend_status(String send_status) {
        this.send_status = send_status;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getAssign_name() {
        return assign_name;
    }

    public void setAssign_name(String assign_name) {
        this.assign_name = assign_name;
    }

    public String getOperate_name() {
        return operate_name;
    }

    public void setOperate_name(String operate_name) {
        this.operate_name = operate_name;
    }

    public String getAudit_operate_name() {
        return audit_operate_name;
    }

    public void setAudit_operate_name(String audit_operate_name) {
        this.audit_operate_name = audit_operate_name;
    }

    /**
     * The boolean follows bean naming, isSelected() with setSelected(), so Jackson and other bean
     * tools see a property named selected, not isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted; no range is checked.
     */
    public void setType(int type) {
        this.type = type;
    }
}
