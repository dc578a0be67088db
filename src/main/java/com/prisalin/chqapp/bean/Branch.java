/*
 * Plain data holder for one branch entry, filled by Jackson from JSON: string id, parent id, name
 * and type, plus a boolean selection flag. Unknown JSON keys are skipped instead of failing
 * deserialization.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Description: 网点
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Branch {
    /**
     * gsId : 1
     * gsName : 300103
     * type : 1
     * isSelected: false;
     */

    private String gsId;
    /**
     * Like the other strings, stays null when the JSON omits the key.
     */
    private String parentGsId;
    private String gsName;
    private String type;
    /**
     * Jackson binds this flag through isSelected and setSelected under the property name
     * "selected", so a JSON key named "isSelected" is dropped by ignoreUnknown.
     */
    private boolean isSelected;

    public String getGsId() {
        return gsId;
    }

    public void setGsId(String gsId) {
        this.gsId = gsId;
    }

    public String getParentGsId() {
        return parentGsId;
    }

    public void setParentGsId(String parentGsId) {
        this.parentGsId = parentGsId;
    }

    public String getGsName() {
        return gsName;
    }

    public void setGsName(String gsName) {
        this.gsName = gsName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
