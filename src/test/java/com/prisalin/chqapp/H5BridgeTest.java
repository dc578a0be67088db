package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.utils.SPController;

import org.junit.Test;

/**
 * The home page's script calls the app through the web view's bridge: the token module answers
 * with the signed-in user, the clipboard module round-trips text.
 */
public class H5BridgeTest extends HomeMenuTest {
    @Test
    public void homePageCallsReachTheModules() throws Exception {
        Phone phone = login("13800000001", "000001");
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        String token = phone.js("appToken.appToken", "{\"appId\":\"dzg01\"}");
        assertTrue(token, token.contains("\"userId\":\"E1001\""));
        assertTrue(token, token.contains(SPController.getInstance().getToken()));
        phone.js("clipboard.copyText", "\"abc\"");
        assertEquals("returned abc", phone.js("clipboard.getText", "{}"));
    }

    @Test
    public void customerMapActionIsAnswered() throws Exception {
        Phone phone = home();
        // the customer map page asks the app to open a customer's info page
        assertEquals("completed [defaultString]", phone.js("zhike.clientRegistedMethod", "{\"actionID\":1,\"param\":{\"sellerId\":\"S1\"}}"));
    }

    @Test
    public void refusedAlipayAuthorizationIsAnswered() throws Exception {
        Phone phone = home();
        String answer = phone.js("YdPayModule.aliAuth", "{\"authInfo\":\"app_id=1\"}");
        assertTrue(answer, answer.startsWith("completed [") && answer.contains("resultStatus"));
    }
}
