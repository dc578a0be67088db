/*
 * Wraps one private SharedPreferences file named after the app's package, behind a lazily created
 * singleton that must be given a Context through init before any read or write does anything. The
 * typed getters and setters check that init flag, and the setters also refuse a null or empty key;
 * each write commits at once and returns the commit result. On top of these sit the logged-in
 * user's profile stored as separate keys, a saved longitude/latitude pair, and an order-search
 * history kept as one '&'-joined string. The higher-level methods call getInstance() instead of
 * using this, so they act on the shared singleton.
 */
package com.prisalin.chqapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bonree.sdk.agent.Bonree;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.bean.Location;
import com.prisalin.chqapp.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 本地XML话控制器
 */
public class SPController {

    /**
     * The one shared instance, created on the first getInstance() call; it holds no preferences
     * until init runs.
     */
    private static SPController instance;
    private SharedPreferences sp;
    /**
     * One editor is reused for every write, and each setter commits right after its put.
     */
    private SharedPreferences.Editor editor;
    /**
     * False until init runs; while false, getters return fixed fallbacks and setters return false
     * without touching storage.
     */
    private boolean inited = false;

    private SPController() {
    }

    public static SPController getInstance() {
        if (null == instance) {
            instance = new SPController();
        }
        return instance;
    }

    /**
     * Opens or creates the private preferences file whose name is the package name and caches its
     * editor; a second call rebinds both. Returns this so a getter can be chained.
     */
    public SPController init(Context context) {
        String name = context.getPackageName();//SP名称
        sp = XMLParseInstrumentation.getSharedPreferences(context, name, Context.MODE_PRIVATE);
        editor = sp.edit();
        inited = true;
        return this;
    }

    public String getValue(String id, String defvalue) {
        String v;
        // Before init this returns null, not defvalue, so callers get null instead of the fallback
        // they passed.
        if (!inited) {
            return null;
        }
        v = sp.getString(id, defvalue);
        return v;
    }

    public int getValueint(String id, int defvalue) {
        int v;
        // Before init the result is 0, whatever defvalue is.
        if (!inited) {
            return 0;
        }
        v = sp.getInt(id, defvalue);
        return v;
    }

    public boolean getBooleanValue(String id, boolean defvalue) {
        boolean v;
        // Before init the result is false, whatever defvalue is.
        if (!inited) {
            return false;
        }
        v = sp.getBoolean(id, defvalue);
        return v;
    }

    public boolean setValue(String id, String value) {
        if (!inited) {
            return false;
        }
        // Null or empty keys are refused, so nothing is stored under them; the caller sees false,
        // the same as for an uninitialized store.
        if (id == null || "".equals(id)) {
            return false;
        }
        editor.putString(id, value);
        // commit() writes synchronously on the calling thread and reports whether the write
        // succeeded.
        return editor.commit();
    }

    public boolean setValueint(String id, int value) {
        if (!inited) {
            return false;
        }
        if (id == null || "".equals(id)) {
            return false;
        }
        editor.putInt(id, value);
        return editor.commit();
    }

    public boolean setValuelong(String id, long value) {
        if (!inited) {
            return false;
        }
        if (id == null || "".equals(id)) {
            return false;
        }
        editor.putLong(id, value);
        return editor.commit();
    }

    public long getValuelong(String id, long defvalue) {
        long v;
        // Unlike the other getters, this one returns defvalue both before init and for a null or
        // empty key.
        if (!inited) {
            return defvalue;
        }
        if (id == null || "".equals(id)) {
            return defvalue;
        }
        v = sp.getLong(id, defvalue);
        return v;
    }

    public boolean setBooleanValue(String id, boolean value) {
        if (!inited) {
            return false;
        }
        if (id == null || "".equals(id)) {
            return false;
        }
        editor.putBoolean(id, value);
        return editor.commit();
    }

    public boolean removeValue(String id) {
        if (!inited) {
            return false;
        }
        if (id == null || "".equals(id)) {
            return false;
        }
        // An absent key returns false without committing, so false can mean not initialized, a bad
        // key, or nothing to remove.
        if (!sp.contains(id)) {
            return false;
        }
        editor.remove(id);
        return editor.commit();
    }

    /**
     * Key names for the stored entries; changing a value leaves data saved under the old key
     * unreachable.
     */
    public static class id {

        public static final String USER_TOKEN = "user_token";
        public static final String IS_OPEN_FREED_ORDER = "is_open_freed_order";//是否登录免单号
        public static final String USER_EXPIRE_TIME = "user_token_expire_time";

        public static final String ORDER_SEARCH_HISTORY = "order_search_history";//订单搜索历史

        public static final String ROLE_MANAGER = "ROLE_MANAGER";
        public static final String USER_REALNAME = "user_realName";//真实名称
        public static final String USER_NETWORKNAME = "user_networkName";//网络名称
        public static final String USER_SHORTNAME = "user_shortName";//简称
        public static final String USER_PHONE = "user_phone";//手机号
        public static final String USER_LB = "user_lb";
        public static final String USER_CPCODE = "user_cpCode";
        public static final String USER_EMPCODE = "user_empCode";//快递员编号
        public static final String USER_LOGINTYPE = "user_loginType";//登录类型
        public static final String USER_YDSCHOOL_URL = "user_ydschool_url";//url 让外面做跳转
        public static final String USER_YDSCHOOL_TYPE = "user_ydschool_type";//type
        public static final String USER_INDEX_TYPE = "user_index_type";//type
        public static final String USER_INDEX_URL = "user_index_url";//url 让外面做跳转
        public static final String USER_FRESH_TOKEN = "user_fresh_token";//刷新的token值
        public static final String IS_OPEN_ONE_ORDER_SET = "is_open_one_order_set";//是否为一单一结
        public static final String USER_AGE = "user_age";
        public static final String USER_CARDNO = "user_cardNo";
        public static final String USER_NICKNAME = "user_nickname";
        public static final String USER_LOGINTIME = "user_loginTime";
        public static final String USER_WORKINGSTATE = "user_workingState";
        public static final String USER_GENDER = "user_gender";
        public static final String USER_CP_TYPE = "user_cpType";//1 省份网点  0 一般网点(从外面跳入会是空的)
        public static final String USER_FROM = "user_from";//是从哪里跳入的（用户信息里面带的）
        public static final String USER_SIGN = "user_sign";

        /** 缓存广告页资讯使用*/
        public static final String YBX_ADVERT_INFO_URL = "ybx_advert_info_url";
        public static final String YBX_ADVERT_INFO = "ybx_advert_info";
        public static final String YBX_ADVERT_INFO_TWO = "ybx_advert_info_two";


    }



    /**
     * 检查是否登录
     */
    public boolean isLogin() {
        // Logged in means a non-empty token is stored; setCurrentUser(null) writes "" so this then
        // reads as logged out.
        return !StringUtils.isEmpty(getInstance().getValue(id.USER_TOKEN, ""));
    }

    public String getToken() {
        return getInstance().getValue(id.USER_TOKEN, "");
    }

    /**
     * 获取当前登录用户信息
     */
    public User getCurrentUser() {
        // Builds a new User from the stored keys, each string defaulting to ""; longitude and
        // latitude written by setCurrentUser are not read back here, getLoaction reads them.
        User user = new User();
        user.setToken(getInstance().getValue(id.USER_TOKEN, ""));
        user.setCardNo(getInstance().getValue(id.USER_CARDNO, ""));
        user.setGender(getInstance().getValue(id.USER_GENDER, ""));
        user.setAge(getInstance().getValue(id.USER_AGE, ""));
        user.setNickName(getInstance().getValue(id.USER_NICKNAME, ""));
        user.setWorkingState(getInstance().getValue(id.USER_WORKINGSTATE, ""));
        user.setLoginTime(getInstance().getValue(id.USER_LOGINTIME, ""));
        user.setRealName(getInstance().getValue(id.USER_REALNAME, ""));
        user.setNetworkName(getInstance().getValue(id.USER_NETWORKNAME, ""));
        user.setShortName(getInstance().getValue(id.USER_SHORTNAME, ""));
        user.setPhone(getInstance().getValue(id.USER_PHONE, ""));
        user.setLb(getInstance().getValue(id.USER_LB, ""));
        user.setCpCode(getInstance().getValue(id.USER_CPCODE, ""));
        user.setEmpCode(getInstance().getValue(id.USER_EMPCODE, ""));
        user.setCpType(getInstance().getValue(id.USER_CP_TYPE, ""));
        user.setLoginType(getInstance().getValue(id.USER_LOGINTYPE, ""));
        user.setRefreshToken(getInstance().getValue(id.USER_FRESH_TOKEN, ""));
        user.setFrom(getInstance().getValue(id.USER_FROM, ""));
        user.setSign(getInstance().getValue(id.USER_SIGN, ""));

        User.LinksBean.YdschoolBean ydschoolBean = new User.LinksBean.YdschoolBean();
        ydschoolBean.setUrl(getInstance().getValue(id.USER_YDSCHOOL_URL, ""));
        ydschoolBean.setType(getInstance().getValue(id.USER_YDSCHOOL_TYPE, ""));
        User.LinksBean.IndexBean indexBean = new User.LinksBean.IndexBean();
        indexBean.setUrl(getInstance().getValue(id.USER_INDEX_URL, ""));
        indexBean.setType(getInstance().getValue(id.USER_INDEX_TYPE, ""));
        User.LinksBean linksBean = new User.LinksBean();
        linksBean.setYdschool(ydschoolBean);
        linksBean.setIndex(indexBean);
        user.setLinks(linksBean);

        // With no stored expiry, the timestamp defaults to the current time at the moment of this
        // call.
        user.setTokenExpireTimestamp(getInstance().getValuelong(id.USER_EXPIRE_TIME, System.currentTimeMillis()));
        return user;
    }

    /**
     * 设置当前登录用户信息
     */
    public void setCurrentUser(User user) {
        // Passing null clears the profile by writing "" to each string key and 0 to the expiry,
        // instead of removing the keys.
        getInstance().setValue(id.USER_TOKEN, user == null ? "" : user.getToken());
        getInstance().setValuelong(id.USER_EXPIRE_TIME, user == null ? 0 : user.getTokenExpireTimestamp());
        getInstance().setValue(id.USER_REALNAME, user == null ? "" : user.getRealName());
        getInstance().setValue(id.USER_NETWORKNAME, user == null ? "" : user.getNetworkName());
        getInstance().setValue(id.USER_SHORTNAME, user == null ? "" : user.getShortName());
        getInstance().setValue(id.USER_PHONE, user == null ? "" : user.getPhone());
        getInstance().setValue(id.USER_LB, user == null ? "" : user.getLb());
        getInstance().setValue(id.USER_CPCODE, user == null ? "" : user.getCpCode());
        getInstance().setValue(id.USER_EMPCODE, user == null ? "" : user.getEmpCode());
        getInstance().setValue(id.USER_LOGINTYPE, user == null ? "" : user.getLoginType());
        // For a non-null user these four lines read through getLinks() and its nested ydschool and
        // index beans.
        getInstance().setValue(id.USER_YDSCHOOL_URL, user == null ? "" : user.getLinks().getYdschool().getUrl());
        getInstance().setValue(id.USER_YDSCHOOL_TYPE, user == null ? "" : user.getLinks().getYdschool().getType());
        getInstance().setValue(id.USER_INDEX_URL, user == null ? "" : user.getLinks().getIndex().getUrl());
        getInstance().setValue(id.USER_INDEX_TYPE, user == null ? "" : user.getLinks().getIndex().getType());
        getInstance().setValue(id.USER_FRESH_TOKEN, user == null ? "" : user.getRefreshToken());
        // The user's position goes under the same "longitude" and "latitude" keys that setLoaction
        // and getLoaction use, so each call overwrites the other's values.
        getInstance().setValue("longitude", user == null ? "" : user.getLongitude());
        getInstance().setValue("latitude", user == null ? "" : user.getlatitude());
        getInstance().setValue(id.USER_AGE,user==null?"":user.getAge());
        getInstance().setValue(id.USER_CARDNO,user==null?"":user.getCardNo());
        getInstance().setValue(id.USER_NICKNAME,user==null?"":user.getNickName());
        getInstance().setValue(id.USER_LOGINTIME,user==null?"":user.getLoginTime());
        getInstance().setValue(id.USER_WORKINGSTATE,user==null?"":user.getWorkingState());
        getInstance().setValue(id.USER_GENDER,user==null?"":user.getGender());
        getInstance().setValue(id.USER_CP_TYPE, user == null ? "" : user.getCpType());
        getInstance().setValue(id.USER_FROM, user == null ? "" : user.getFrom());
        getInstance().setValue(id.USER_SIGN, user == null ? "" : user.getSign());
        // After storing, the monitoring agent gets a logout event when the profile is cleared, or
        // otherwise the employee code as user ID plus a login event carrying the token and expiry.
        if(user==null){
            Bonree.setCustomEvent("logout","清空token");
        }else{
            Bonree.setUserID(user.getEmpCode());
            Map<String,String> params = new HashMap<>(2);
            params.put("token",user.getToken());
            params.put("expireTime",user.getTokenExpireTimestamp()+"");
            Bonree.setCustomEvent("login","设置用户信息",params);
        }
    }

    /**
     * 设置地图经纬度
     */
    public void setLoaction(Location location) {
        // A null location stores empty strings, which getLoaction then returns as "" fields.
        getInstance().setValue("longitude", location == null ? "" : location.getLongitude());
        getInstance().setValue("latitude", location == null ? "" : location.getlatitude());
    }

    /**
     * 获取经纬度
     */
    public Location getLoaction() {
        Location location = new Location();
        location.setLongitude(getInstance().getValue("longitude", ""));
        location.setLatitude(getInstance().getValue("latitude", ""));
        return location;
    }



    /**
     * Splits the stored history on '&' into codes, newest first as putSearchCode writes them; an
     * empty or unset history gives an empty list.
     */
    public List<String> getSearchCodes() {
        List<String> codes = new ArrayList<>();
        String searchhistory = SPController.getInstance().getValue(id.ORDER_SEARCH_HISTORY, "");
        try {
            if(!StringUtils.isEmpty(searchhistory)){
                String[] sourceStrArray = searchhistory.split("&");
                for (int i = 0; i < sourceStrArray.length; i++) {
                    codes.add(sourceStrArray[i]);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return codes;
    }

    /**
     * Moves code to the front of the history. For example, with "A&B" stored and code "B", the
     * list [A, B] loses B, becomes [B, A], and "B&A" is saved. Only the first 10 entries are
     * written, so older codes drop off the end.
     */
    public void putSearchCode(String code) {
        List<String> codes = getSearchCodes();
        if (codes==null) return;
        removeRepeatCode(code,codes);
        codes.add(0,code);
        StringBuilder sb = new StringBuilder();
        try {
            for(int i=0;i<codes.size()&&i<10;i++){
                sb.append(codes.get(i)).append("&") ;
            }
            // The substring removes the trailing '&' left by the loop; the list holds at least
            // code here, so the builder is never empty.
            SPController.getInstance().setValue(id.ORDER_SEARCH_HISTORY, sb.toString().substring(0,sb.toString().length()-1));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes every copy of code from the caller's list, which is changed in place, and rewrites
     * the history from it with at most 10 entries. An emptied list stores "" because trimming the
     * last character of an empty builder would throw.
     */
    public void deleteCode(String code, List<String> codes) {
        removeRepeatCode(code,codes);
        StringBuilder sb = new StringBuilder();
        try {
            if(codes.size()==0){
                SPController.getInstance().setValue(id.ORDER_SEARCH_HISTORY, "");
            }else{
                for(int i=0;i<codes.size()&&i<10;i++){
                    sb.append(codes.get(i)).append("&") ;
                }
                SPController.getInstance().setValue(id.ORDER_SEARCH_HISTORY, sb.toString().substring(0,sb.toString().length()-1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearCodes() {
        SPController.getInstance().setValue(id.ORDER_SEARCH_HISTORY, "");
    }



    /**
     * Removes every entry that StringUtils.equalsStr matches with code, through the iterator,
     * which avoids the ConcurrentModificationException that removing inside a for-each loop would
     * raise. A null or empty list is left untouched.
     */
    public void removeRepeatCode(String code,List<String> codes){
        if (codes==null || codes.size()==0) return;
        Iterator<String> it = codes.iterator();
        while (it.hasNext()) {
            if(StringUtils.equalsStr(code,it.next())){
                it.remove();
            }
        }
    }



}
