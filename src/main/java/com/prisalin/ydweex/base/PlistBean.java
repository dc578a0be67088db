/*
 * Target type for fastjson when it parses the Weex configuration. Pages are kept as raw JSON
 * because they may be either an array or an object. Modules, components and handlers each become a
 * list of name/class pairs. ComponentsBean and HandlerBean add nothing to ModulesBean, so all
 * three lists share one shape.
 */
package com.prisalin.ydweex.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Weex 配置文件（assets/weex_default）的结构：
 * {"pages":[{"action":"..","js":".."}] 或 {"action":{"type":"weex","js":".."}},
 *  "modules":[{"name":"..","class":".."}], "components":[{"name":"..","class":".."}], "handlers":[...]}
 */
public class PlistBean {
    /**
     * Typed as JSON so it can hold either an array or an object. Callers must check which one they
     * received before reading it.
     */
    private JSON pages;
    private List<ModulesBean> modules;
    private List<ComponentsBean> components;
    private List<HandlerBean> handlers;

    public JSON getPages() {
        return pages;
    }

    public void setPages(JSON pages) {
        this.pages = pages;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    public void setModules(List<ModulesBean> modules) {
        this.modules = modules;
    }

    public List<ComponentsBean> getComponents() {
        return components;
    }

    public void setComponents(List<ComponentsBean> components) {
        this.components = components;
    }

    public List<HandlerBean> getHandlers() {
        return handlers;
    }

    public void setHandlers(List<HandlerBean> handlers) {
        this.handlers = handlers;
    }

    /**
     * 注册项：名称 + 类名
     */
    public static class ModulesBean {
        private String name;
        /**
         * The JSON key is "class", which is a Java keyword, so the field takes another name and
         * this annotation maps the key onto it.
         */
        @JSONField(name = "class")
        private String classX;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }
    }

    public static class ComponentsBean extends ModulesBean {
    }

    public static class HandlerBean extends ModulesBean {
    }
}
