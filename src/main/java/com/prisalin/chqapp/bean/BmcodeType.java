/*
 * Data holder for one electronic waybill platform type. Two naming schemes sit side by side, so
 * the same platform can be read from either response shape; only the fields a source sends are
 * filled, and the rest stay null. Nested ChildrenBean entries give the sub-platforms, each with
 * its own id and type_name.
 */
package com.prisalin.chqapp.bean;

import java.util.List;

/**
 * 电子面单平台类型（白马、抖音、快手……）。
 * /dzg-app/dzg/app/bm/getType 返回 id、bmId、typeName；
 * 网关方法 prisalin.txm.elec.bm.type.interface 返回 id、type_name 及子平台 children。
 * bmId 作为审核/修改请求的 seller_type。
 */
public class BmcodeType extends Bean {

    private String id;
    private String bmId;
    /**
     * typeName and type_name are separate fields; reading the one a source does not fill gives
     * null.
     */
    private String typeName;
    private String type_name;
    /**
     * Stays null unless setChildren is called.
     */
    private List<ChildrenBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBmId() {
        return bmId;
    }

    public void setBmId(String bmId) {
        this.bmId = bmId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /** 子平台 */
    public static class ChildrenBean extends Bean {
        private String id;
        private String type_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
