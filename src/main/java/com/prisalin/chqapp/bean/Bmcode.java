/*
 * Jackson-mapped record of snake_case text fields, one int type and one boolean selection flag.
 * Snake_case getters such as getBranch_code give matching snake_case property names under
 * Jackson's default naming. Status fields such as audit_status and push_status are stored as raw
 * strings with no validation or mapping to constants. Code and name fields come in pairs (branch,
 * assign, operator and auditor), and each is set independently, so nothing keeps a name consistent
 * with its code. The selection flag follows the is-prefix boolean rule described on Bean: its
 * accessors are isSelected and setSelected, so under default naming its JSON property is selected.
 * A key spelled isSelected would match no setter and would be dropped silently because of
 * ignoreUnknown. Because the class is Serializable through Bean, Java serialization also carries
 * the flag.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unmatched JSON keys are dropped instead of causing a failure.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Bmcode extends Bean {

    private String branch_code;
    private String waybill_num;
    private String assign_type;
    private String assign_code;
    /**
     * create_time and created_time are two separate properties; setting one leaves the other
     * unchanged.
     */
    private String create_time;
    private String created_time;
    private String audit_time;
    private String waybill_type;
    private String operate_id;
    private String operate_ip;
    /**
     * Both status values are kept as strings, so comparisons against them must be string
     * comparisons.
     */
    private String audit_status;
    private String waybill_assign_id;
    private String push_status;
    private String audit_operate_id;
    private String audit_operate_ip;
    private String branch_name;
    private String assign_name;
    private String operator_name;
    private String auditor_name;
    /**
     * The only int property, which reads 0 when the JSON omits it.
     */
    private int type;
    /**
     * The field name keeps the is prefix, while the accessors below drop it from the property
     * name.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The setter name drops the is prefix, so the property and setter are selected even though the
     * field is named isSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getWaybill_type() {
        return waybill_type;
    }

    public void setWaybill_type(String waybill_type) {
        this.waybill_type = waybill_type;
    }

    public String getOperate_id() {
        return operate_id;
    }

    public void setOperate_id(String operate_id) {
        this.operate_id = operate_id;
    }

    public String getOperate_ip() {
        return operate_ip;
    }

    public void setOperate_ip(String operate_ip) {
        this.operate_ip = operate_ip;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getWaybill_assign_id() {
        return waybill_assign_id;
    }

    public void setWaybill_assign_id(String waybill_assign_id) {
        this.waybill_assign_id = waybill_assign_id;
    }

    public String getPush_status() {
        return push_status;
    }

    public void setPush_status(String push_status) {
        this.push_status = push_status;
    }

    public String getAudit_operate_id() {
        return audit_operate_id;
    }

    public void setAudit_operate_id(String audit_operate_id) {
        this.audit_operate_id = audit_operate_id;
    }

    public String getAudit_operate_ip() {
        return audit_operate_ip;
    }

    public void setAudit_operate_ip(String audit_operate_ip) {
        this.audit_operate_ip = audit_operate_ip;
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

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getAuditor_name() {
        return auditor_name;
    }

    public void setAuditor_name(String auditor_name) {
        this.auditor_name = auditor_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
