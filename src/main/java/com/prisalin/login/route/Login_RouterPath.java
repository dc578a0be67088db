package com.prisalin.login.route;

public interface Login_RouterPath {

    String LOGIN_ACTIVITY = "/login/LoginActivity";//登录模块 - 登录
    String LOGIN_CHOOSE_ACCOUNT_ACTIVITY = "/login/ChooseAccountActivity";//登录模块 - 选择登录账号
    String LOGIN_CODE_ACTIVITY = "/login/CodeActivity";//登录模块 - 扫码登录
    String LOGIN_WEBVIEW_ACTIVITY = "/login/WebViewActivity";//网页
}
