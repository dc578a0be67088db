/*
 * Holds the personal center's system entries, each with a display name, an icon address and a
 * redirect address; it only carries this data and neither loads icons nor opens pages.
 */
package com.prisalin.chqapp.bean;

import java.util.List;

/**
 * 个人中心底部的系统入口列表（/dzg-app/personal/center/sysList 的 data）。
 */
public class SysList extends Bean {

    /**
     * Null until setSysList is called, so check it before iterating.
     */
    private List<SysListBean> sysList;

    public List<SysListBean> getSysList() {
        return sysList;
    }

    public void setSysList(List<SysListBean> sysList) {
        this.sysList = sysList;
    }

    public static class SysListBean extends Bean {
        /** 入口名称 */
        private String name;
        /** 图标地址 */
        private String icon;
        /** 点击后打开的H5地址 */
        private String redirect;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRedirect() {
            return redirect;
        }

        public void setRedirect(String redirect) {
            this.redirect = redirect;
        }
    }
}
