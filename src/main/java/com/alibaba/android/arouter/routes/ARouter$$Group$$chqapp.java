/*
 * Registers sixteen core screens under the "chqapp" group: login, home, search, notices, scanning
 * and several web-view hosts. Each entry keys a RouteMeta by its mixed-case path. The RouteMeta
 * carries the lower-cased path, the group name, the injectable extras with their type codes, and
 * the priority and extra values. Several paths do not match their class names, so navigation must
 * use the path strings exactly as written here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prisalin.chqapp.activity.AdActivity;
import com.prisalin.chqapp.activity.ChooseAccountActivity;
import com.prisalin.chqapp.activity.LandscapeActivity;
import com.prisalin.chqapp.activity.LoginActivity;
import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.MainNewActivity;
import com.prisalin.chqapp.activity.NoticeActivity;
import com.prisalin.chqapp.activity.PolicyQueryEntryActivity;
import com.prisalin.chqapp.activity.SearchActivity;
import com.prisalin.chqapp.activity.SystemMessageActivity;
import com.prisalin.chqapp.activity.TestActivity;
import com.prisalin.chqapp.activity.WebViewActivity;
import com.prisalin.chqapp.activity.WebViewNewActivity;
import com.prisalin.chqapp.activity.WebViewTitleActivity;
import com.prisalin.chqapp.activity.YdGptH5Activity;
import com.prisalin.chqapp.scan.activity.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$chqapp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put uses RouteType.ACTIVITY, so these destinations are started as activities. Every
    // entry ends with -1 and Integer.MIN_VALUE for the priority and extra values.
    atlas.put("/chqapp/AdActivity", RouteMeta.build(RouteType.ACTIVITY, AdActivity.class, "/chqapp/adactivity", "chqapp", null, -1, -2147483648));
    // CaptureActivity sits in a separate scan package but still belongs to this group, because the
    // path's first segment and group string decide the group, not the package.
    atlas.put("/chqapp/CaptureActivity", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/chqapp/captureactivity", "chqapp", new HashMap<String, Integer>() {{put("scanType", 3); }}, -1, -2147483648));
    atlas.put("/chqapp/ChooseAccountActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseAccountActivity.class, "/chqapp/chooseaccountactivity", "chqapp", new HashMap<String, Integer>() {{put("data", 8); put("phone", 8); }}, -1, -2147483648));
    // "/chqapp/Home" resolves to MainActivity, and "/chqapp/MainActivityBackup" below resolves to
    // MainNewActivity. Renaming either class leaves its path unchanged, while changing a path
    // breaks every caller that still uses the old string.
    atlas.put("/chqapp/Home", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/chqapp/home", "chqapp", null, -1, -2147483648));
    atlas.put("/chqapp/LandscapeActivity", RouteMeta.build(RouteType.ACTIVITY, LandscapeActivity.class, "/chqapp/landscapeactivity", "chqapp", new HashMap<String, Integer>() {{put("color", 8); put("showType", 3); put("params", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/chqapp/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/chqapp/loginactivity", "chqapp", null, -1, -2147483648));
    atlas.put("/chqapp/MainActivityBackup", RouteMeta.build(RouteType.ACTIVITY, MainNewActivity.class, "/chqapp/mainactivitybackup", "chqapp", null, -1, -2147483648));
    atlas.put("/chqapp/NoticeActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/chqapp/noticeactivity", "chqapp", null, -1, -2147483648));
    atlas.put("/chqapp/PolicyQueryEntryActivity", RouteMeta.build(RouteType.ACTIVITY, PolicyQueryEntryActivity.class, "/chqapp/policyqueryentryactivity", "chqapp", null, -1, -2147483648));
    atlas.put("/chqapp/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/chqapp/searchactivity", "chqapp", null, -1, -2147483648));
    atlas.put("/chqapp/SystemMessageActivity", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/chqapp/systemmessageactivity", "chqapp", null, -1, -2147483648));
    atlas.put("/chqapp/TestActivity", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/chqapp/testactivity", "chqapp", new HashMap<String, Integer>() {{put("action", 8); }}, -1, -2147483648));
    // The web-view routes share extra names: url, params, title and color use code 8, and menuId
    // and showType use code 3. WebViewTitleActivity adds interfaceName, while WebViewNewActivity
    // takes no injectable extras.
    atlas.put("/chqapp/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/chqapp/webviewactivity", "chqapp", new HashMap<String, Integer>() {{put("color", 8); put("menuId", 3); put("showType", 3); put("title", 8); put("params", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/chqapp/WebViewNewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewNewActivity.class, "/chqapp/webviewnewactivity", "chqapp", null, -1, -2147483648));
    // Seven extras make this the largest params map in the group. A HashMap keeps no insertion
    // order, so the order of these puts carries no meaning.
    atlas.put("/chqapp/WebViewTitleActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewTitleActivity.class, "/chqapp/webviewtitleactivity", "chqapp", new HashMap<String, Integer>() {{put("color", 8); put("menuId", 3); put("showType", 3); put("interfaceName", 8); put("title", 8); put("params", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/chqapp/YdGptH5Activity", RouteMeta.build(RouteType.ACTIVITY, YdGptH5Activity.class, "/chqapp/ydgpth5activity", "chqapp", null, -1, -2147483648));
  }
}
