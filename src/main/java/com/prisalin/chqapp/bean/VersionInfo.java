/*
 * Holds the version history response: code and msg describe the outcome, and data.list holds one
 * ListBean per version, with code, date and notes as strings. ListBean also carries a boolean open
 * that starts false, so every entry begins collapsed until setOpen(true) is called.
 */
package com.prisalin.chqapp.bean;

import java.util.List;

/**
 * 版本记录接口（getMaxVersion）的返回：data.list 为各版本的说明。
 */
public class VersionInfo extends Bean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends Bean {
        /**
         * Null until set, so reading data.list needs checks at both levels: getData() may be null,
         * and so may getList().
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean extends Bean {
            /** 版本号 */
            private String vsCode;
            /** 发布日期 */
            private String vsDate;
            /** 版本说明 */
            private String vsIfmt;
            /** 列表中是否展开说明（本地状态） */
            private boolean open;

            public String getVsCode() {
                return vsCode;
            }

            public void setVsCode(String vsCode) {
                this.vsCode = vsCode;
            }

            public String getVsDate() {
                return vsDate;
            }

            public void setVsDate(String vsDate) {
                this.vsDate = vsDate;
            }

            public String getVsIfmt() {
                return vsIfmt;
            }

            public void setVsIfmt(String vsIfmt) {
                this.vsIfmt = vsIfmt;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }
        }
    }
}
