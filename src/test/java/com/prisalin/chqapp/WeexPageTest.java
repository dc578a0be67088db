package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.activity.TestActivity;

import org.junit.Test;

/**
 * Weex pages: a home-page menu whose link type names Weex opens the bundle in the Weex host
 * screen; the bundle's online address comes from the gateway (zcache) and the bundle from its
 * server.
 */
public class WeexPageTest extends AppTest {
    @Test
    public void weexMenuOpensTheBundleFromItsOnlineAddress() throws Exception {
        String bundle = "http://h5.example:17121/weex/weex-dzg-zdxt/index.js";
        String menu = "{\"menuCode\":\"zdxtWeex\",\"linkType\":\"2\",\"linkUrl\":\"" + bundle + "\",\"menuName\":\"站点协同\"}";
        Phone phone = login("13800000001", "000001");
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", menu);
        phone.waitFor(4000);
        assertEquals(TestActivity.class, phone.current().getClass());
        TestActivity page = (TestActivity) phone.current();
        assertEquals("站点协同", page.getTitle().toString());
        assertEquals(bundle, page.getWxSdkInstance().getBundleUrl());
        assertTrue(page.getWxSdkInstance().getTemplate(), page.getWxSdkInstance().getTemplate().contains("value: 'zdxt'"));
    }
}
