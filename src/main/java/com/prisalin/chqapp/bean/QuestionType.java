/*
 * Holds one feedback type code and name plus a selection flag; unlike the other beans it does not
 * extend Bean, and Jackson skips unknown keys.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 类描述：反馈类型 <br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionType
{
    private int sel_tyID;// 反映类型代码

    private String sel_tyNM;// 反映类型名字

    /**
     * Starts false; Jackson reads and writes it under the key checked.
     */
    private boolean isChecked;// 是否被选中

    public int getSel_tyID()
    {
        return sel_tyID;
    }

    public void setSel_tyID(int sel_tyID)
    {
        this.sel_tyID = sel_tyID;
    }

    public String getSel_tyNM()
    {
        return sel_tyNM;
    }

    public void setSel_tyNM(String sel_tyNM)
    {
        this.sel_tyNM = sel_tyNM;
    }

    public boolean isChecked()
    {
        return isChecked;
    }

    public void setChecked(boolean isChecked)
    {
        this.isChecked = isChecked;
    }

}
