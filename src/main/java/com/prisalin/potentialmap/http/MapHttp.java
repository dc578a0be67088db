/*
 * Builds and sends potential-customer map requests and turns the replies into typed results.
 * getMarkerList copies a ScreenBean and caller values into a QkRequest. getMapMarker,
 * getDefaultPoint and searchData each build a data object and pass it to setRequest. setRequest
 * wraps it in an envelope, posts it through request to ZkHttp, unwraps the MapResponse and hands
 * the data JSON to a per-method adapter that parses it into MarkerBean lists or a DefaultPoint.
 * Transport, envelope and parse failures reach the caller's MapHttpHandler as a string code and
 * message.
 */
package com.prisalin.potentialmap.http;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.prisalin.potentialmap.ZkManager;
import com.prisalin.potentialmap.bean.DefaultPoint;
import com.prisalin.potentialmap.bean.MapResponse;
import com.prisalin.potentialmap.bean.MarkerBean;
import com.prisalin.potentialmap.bean.QkRequest;
import com.prisalin.potentialmap.bean.ScreenBean;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MapHttp {


    /**
     * Only copies values; nothing is sent. Through the ScreenBean getters, category -1 becomes
     * shopType "-1" and a null pick-up method becomes qhType "". Both are the off values that
     * getMapMarker strips later.
     */
    public QkRequest getMarkerList(ScreenBean bb, String proportion, String role, int qkStatus, String longitude, String latitude, int radius) {
        QkRequest qkRequest = new QkRequest();
        qkRequest.setRole(role);
        qkRequest.setProportion(proportion);
        qkRequest.setShopXlBeg(bb.getShopXlBeg());
        qkRequest.setShopXlEnd(bb.getShopXlEnd());
        qkRequest.setSettlementMethod(bb.getSettlementMethod());
        qkRequest.setCounterBalanceBeg(bb.getCounterBalanceBeg());
        qkRequest.setCounterBalanceEnd(bb.getCounterBalanceEnd());
        qkRequest.setQkStatus(qkStatus);
        qkRequest.setLongitude(longitude + "");
        qkRequest.setLatitude(latitude + "");
        qkRequest.setRadius(radius);
        qkRequest.setPriceDBeg(bb.getPriceDBeg());
        qkRequest.setPriceDEnd(bb.getPriceDEnd());
        qkRequest.setShopType(bb.getCategory() + "");
        qkRequest.setQhType(bb.getPickUpMethod() + "");
        return qkRequest;
    }

    public void getMapMarker(QkRequest data, final MapHttpHandler<List<MarkerBean>> handler) {

        // Converts the bean to a JSON tree and parses it back into a mutable JSONObject, so the
        // keys named by the QkRequest properties can be removed below.
        JSONObject requestBodyStr = JSONObject.parseObject(JSON.toJSON(data).toString());
        // Each check removes one filter that holds its off value. The float range bounds are never
        // removed, so they are always sent.
        if (data.getSettlementMethod() == -1) {
            requestBodyStr.remove("settlementMethod");
        }
        if (data.getQkStatus() == -1) {//"qkStatus":  -1,
            requestBodyStr.remove("qkStatus");
        }
        if ("-1".equals(data.getShopType())) {//"shopType": "-1",
            requestBodyStr.remove("shopType");
        }
        // getQhType already maps null to "", so this catches both null and empty values.
        if (TextUtils.isEmpty(data.getQhType()) ) {//"qhType": "",
            requestBodyStr.remove("qhType");
        }


        // An empty header object adds nothing, because request merges it over the default headers.
        JSONObject header = new JSONObject();
        // singleCall is true, so this query shares ZkHttp's single-call slot with searchData. A
        // new map or search request cancels whichever of the two is still pending, and OkHttp
        // reports that cancelled call to its handler as a failure.
        setRequest(ZkManager.getInstance().getUrl(), "gxtScrmJava.crmslshopqk.qkmapUat", requestBodyStr, header
                , true, new MapHttpHandler<JSON>() {
                    @Override
                    public void onSuccess(JSON data) {
                        try {
                            // Expects the data node to be a JSON array of marker objects. Any
                            // other shape throws here and becomes a "-1" failure.
                            List<MarkerBean> lists = JSONObject.parseArray(data.toJSONString(), MarkerBean.class);
                            handler.onSuccess(lists);
                        } catch (Exception e) {
                            handler.onFailure("-1", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        handler.onFailure(code, message);
                    }
                });
    }

    public void getDefaultPoint(String role, final MapHttpHandler<DefaultPoint> handler) {
        JSONObject req_data = new JSONObject();
        req_data.put("role", role);
        // Passes singleCall false, so this lookup neither cancels nor can be cancelled by the
        // marker or search requests.
        setRequest(ZkManager.getInstance().getUrl(), "gxtScrmJava.crmslshopqk.location.query.by.role",
                req_data, null, false, new MapHttpHandler<JSON>() {
                    @Override
                    public void onSuccess(JSON data) {
                        try {
                            DefaultPoint point = JSONObject.parseObject(FastJsonInstrumentation.toJSONString(data), DefaultPoint.class);
                            handler.onSuccess(point);
                        } catch (Exception e) {
                            handler.onFailure("-1", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        handler.onFailure(code, message);
                    }
                });
    }


    public void searchData(String role, String shopName, final MapHttpHandler<List<MarkerBean>> handler) {
        JSONObject body = new JSONObject();
        body.put("role", role);
        body.put("shopName", shopName);
        // Both role and shopName are put into the body as given. Like getMapMarker, this request
        // uses the shared single-call slot.
        setRequest(ZkManager.getInstance().getUrl(), "gxtScrmJava.crmslshopqk.query.by.CustOrWdName",
                body, null, true, new MapHttpHandler<JSON>() {
                    @Override
                    public void onSuccess(JSON data) {
                        try {
                            List<MarkerBean> lists = JSONObject.parseArray(data.toJSONString(), MarkerBean.class);
                            handler.onSuccess(lists);
                        } catch (Exception e) {
                            handler.onFailure("-1", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        handler.onFailure(code, message);
                    }
                });
    }


    /**
     * Adds a "sign" entry to the caller's data object itself, not to a copy, before nesting it
     * under "data". req_time is the current epoch time in milliseconds.
     */
    private void setRequest(String url, String action, JSONObject data, JSONObject header, boolean singleCall, final MapHttpHandler<JSON> handler) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", action);
        jsonObject.put("version", "V1.0");//接口版本
        jsonObject.put("appid", ZkManager.getInstance().getAppId());
        jsonObject.put("req_time", new Date().getTime());
        data.put("sign", "YOUR_SIGN");
        jsonObject.put("data", data);
        Log.i("zk--", "请求参数   : " + FastJsonInstrumentation.toJSONString(jsonObject));
        // ZkHttp calls onSuccess for any HTTP status that returns a readable body, so error
        // statuses also reach the MapResponse parse below.
        request(url, jsonObject.toJSONString(), header, singleCall, new ZkHttp.HttpHandler() {
            @Override
            public void onSuccess(String data, int code, String message, Map<String, List<String>> headers) {
                try {
                    MapResponse response = JSONObject.parseObject(data, MapResponse.class);
                    // A reply counts as a success only when the wrapper reports success, the body
                    // and its data are present, and errorcode is 0. A missing data node with
                    // errorcode 0 still falls to the outer branch and reports the wrapper's
                    // message.
                    if (response.isSuccess() && response.getBody() != null && response.getBody().getData() != null) {
                        if (response.getBody().getErrorcode() == 0) {
                            JSON result = response.getBody().getData();
                            handler.onSuccess(result);
                        } else {
                            handler.onFailure("-1", response.getBody().getMsg());
                        }
                    } else {
                        handler.onFailure("-1", response.getMsg());
                    }

                } catch (Exception e) {
                    handler.onFailure("-1", e.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Transport failures come from ZkHttp with code 0 and are passed on as the string
                // "0".
                Log.i("zk--", "请求失败   errorCode: " + errorCode + "  errorMsg:" + errorMsg);
                handler.onFailure("" + errorCode, errorMsg);
            }
        });
    }

    /**
     * Formats with the pattern yyyy-MM-dd HH:mm:ss in Locale.US, which keeps the digits ASCII
     * whatever the device locale is.
     */
    public String getTime(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(date);
    }

    /**
     * The caller's header entries are merged after the defaults, so a caller key such as
     * content-type replaces the default value. Exceptions thrown while building or queuing the
     * call are only printed.
     */
    public void request(String url, String data, JSONObject header, boolean singleCall, ZkHttp.HttpHandler handler) {
        try {
            JSONObject headers = new JSONObject();
            headers.put("charset", "charset=utf-8");
            headers.put("content-type", "application/json");

            if (header != null) {
                headers.putAll(header);
            }
            ZkHttp.getInstance().post(url, data, headers, singleCall, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors use string codes: "-1" for envelope or parse failures, or the transport code turned
     * into text.
     */
    public interface MapHttpHandler<T> {
        void onSuccess(T data);

        void onFailure(String errorCode, String errorMsg);
    }


    /**
     * Encodes with the platform default charset and returns the 16-byte digest as 32 lowercase hex
     * characters.
     */
    public static String stringToMD5(String str) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException");
        }
        // 32 位小写十六进制，不足位补 0
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xFF turns the signed byte into 0 to 255; for example -1 becomes 255, written as
            // "ff". Values below 0x10 get a leading "0", so 10 is written as "0a", not "a".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

}
