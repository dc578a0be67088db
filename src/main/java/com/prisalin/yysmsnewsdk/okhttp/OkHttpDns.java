/*
 * DNS resolver for OkHttp. Only in the PRO_ENVIRONMENT environment does it route lookups to IP
 * addresses cached in preferences; otherwise it falls back to system resolution. When no single IP
 * is cached, it hands the stored IP list to IpListManager and resolves normally for this call.
 */
package com.prisalin.yysmsnewsdk.okhttp;

import com.prisalin.chqapp.config.ConfigReader;

import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.okhttp.iplist.IpListManager;
import com.prisalin.yysmsnewsdk.utils.SPController;
import com.prisalin.yysmsnewsdk.utils.StringUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class OkHttpDns implements Dns {

    private static final Dns SYSTEM = Dns.SYSTEM;
    private static OkHttpDns instance = null;

    private IpListManager mIpListManager;

    private OkHttpDns() {
        mIpListManager = IpListManager.getInstance();
    }

    /**
     * Created lazily on the first call and shared after that.
     */
    public static OkHttpDns getInstance() {
        if (instance == null) {
            instance = new OkHttpDns();
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if ("PRO_ENVIRONMENT".equals(YYSmsSdk.getInstance().getYySmsData().getEnvironment())) {
            //这里缓存了访问地址数据
            String singlIp = SPController.getInstance().getValue("saveIpSigle", "");
            // With nothing cached, the stored list goes to IpListManager and this call falls
            // through to system resolution at the end.
            if (StringUtils.isEmpty(singlIp)) {
                // 没有缓存的IP时，把本地保存的IP列表交给IpListManager处理，本次使用系统解析
                String ip = SPController.getInstance().getValue("saveIpToLocalData", "");
                mIpListManager.getPingListIp(ip);
            } else {
                // 指定域名解析到单独保存的IP
                if (hostname.equals("api.service.example")) {
                    String s = SPController.getInstance().getValue("newSingle", ConfigReader.getConfig("DNS_SINGLE_IP"));
                    return SYSTEM.lookup(s);
                }
                return Arrays.asList(InetAddress.getAllByName(singlIp));
            }
        }
        return SYSTEM.lookup(hostname);

    }
}
