/*
 * Question-type entry bound by Jackson, with an int id, a name and a checked flag; unknown keys
 * are ignored.
 */
package com.prisalin.mine.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Description: 问题类型<br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionType {

    private int sel_tyID;
    private String sel_tyNM;
    /**
     * Jackson reaches this through isChecked and setChecked under the property name "checked".
     */
    private boolean isChecked;

    public int getSel_tyID() {
        return sel_tyID;
    }

    public void setSel_tyID(int sel_tyID) {
        this.sel_tyID = sel_tyID;
    }

    public String getSel_tyNM() {
        return sel_tyNM;
    }

    public void setSel_tyNM(String sel_tyNM) {
        this.sel_tyNM = sel_tyNM;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
