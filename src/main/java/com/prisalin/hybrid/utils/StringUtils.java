package com.prisalin.hybrid.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 离线资源地址的解析规则
 * <p>
 * 路由配置 js 的本地页面写作 {@code [/][ydH5/]模块名/文件路径}，如 {@code home/index.html}、
 * {@code /ydH5/home/pages/list.html}；h5Url 中需按路由 action 打开的地址写作
 * {@code ydh5://action[/路径][?参数]}，如 {@code ydh5://todoList?id=1}。
 */
public class StringUtils {

    /**
     * group1 模块名，group2 模块内文件（不含查询串与锚点）
     */
    private static final Pattern LOCAL_HTML = Pattern.compile("^/?(?:ydH5/)?([A-Za-z0-9_.\\-]+)/([^?#:]+)(?:[?#].*)?$");

    /**
     * group1 action，group2 其余部分（路径、查询串、锚点，可为空）
     */
    private static final Pattern LOCAL_RES_RULE = Pattern.compile("^ydh5://([A-Za-z0-9_.\\-]+)(.*)$", Pattern.CASE_INSENSITIVE);

    private StringUtils() {
    }

    /**
     * @param html 路由配置中的本地页面
     * @return {模块名, 文件}；不是本地页面（如 http 地址）时返回 null
     */
    public static String[] matchLocalByAction(String html) {
        if (TextUtils.isEmpty(html)) {
            return null;
        }
        Matcher matcher = LOCAL_HTML.matcher(html.trim());
        if (!matcher.matches()) {
            return null;
        }
        return new String[]{matcher.group(1), matcher.group(2)};
    }

    /**
     * @param h5Url 页面地址
     * @return {action, 其余部分}；路由配置的本地页面返回 {模块名, 文件}（同 matchLocalByAction）；普通在线地址返回 null
     */
    public static String[] matchLocalResRules(String h5Url) {
        if (TextUtils.isEmpty(h5Url)) {
            return null;
        }
        Matcher matcher = LOCAL_RES_RULE.matcher(h5Url.trim());
        if (!matcher.matches()) {
            return matchLocalByAction(h5Url);
        }
        return new String[]{matcher.group(1), matcher.group(2)};
    }
}
