/*
 * Resolves hostnames for OkHttp, replacing system DNS in the production environment with an
 * address stored in shared preferences. In other environments, and when no address is saved,
 * lookup falls back to Dns.SYSTEM. When no address is saved, it first passes the stored IP list to
 * IpListManager. The single instance is created on the first getInstance call.
 */
package com.prisalin.yyonekey.okhttp;

import com.prisalin.chqapp.config.ConfigReader;

import com.prisalin.yyonekey.core.YYOneKey;
import com.prisalin.yyonekey.okhttp.iplist.IpListManager;
import com.prisalin.yyonekey.utils.SPController;
import com.prisalin.yyonekey.utils.StringUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class OkHttpDns implements Dns {

    private static final Dns SYSTEM = Dns.SYSTEM;// 系统
    private static OkHttpDns instance = null;
    private IpListManager mIpListManager;

    private OkHttpDns() {
        mIpListManager = IpListManager.getInstance();
    }

    public static OkHttpDns getInstance() {
        if (instance == null) {
            instance = new OkHttpDns();
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (!"PRO_ENVIRONMENT".equals(YYOneKey.getInstance().getCurrentEnv())) {
            return SYSTEM.lookup(hostname);
        }
        // 读取已保存的IP
        String ipSigle = SPController.getInstance().getValue("saveIpSigle", "");
        if (StringUtils.isEmpty(ipSigle)) {
            // 重新读取IP列表
            String ipListStr = SPController.getInstance().getValue("saveIpToLocalData", "");
            // The call's result is not used here; this lookup still goes through system DNS.
            mIpListManager.getPingListIp(ipListStr);
            return SYSTEM.lookup(hostname);
        } else {
            if (hostname.equals("pxapi.example")) {
                // When no newSingle value is stored, the DNS_SINGLE_IP config entry is resolved
                // instead.
                String newSingle = SPController.getInstance().getValue("newSingle", ConfigReader.getConfig("DNS_SINGLE_IP"));
                return SYSTEM.lookup(newSingle);
            } else {
                // Every other host maps to the saved address; if that address is an IP literal,
                // getAllByName returns it without a network query.
                return Arrays.asList(InetAddress.getAllByName(ipSigle));
            }
        }
    }
}
