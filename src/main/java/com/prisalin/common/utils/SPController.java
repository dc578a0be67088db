/*
 * Wraps one app-wide SharedPreferences file, named after the package, behind a lazily created
 * singleton. Storage only works after init(Context) has been called; before that, the typed
 * getters and setters return fixed fallbacks. All setters share one Editor and commit each change
 * synchronously. On top of these, the logged-in user is kept as eight separate string keys, and
 * order search history is kept as one '&'-joined string that the history methods split, reorder,
 * cap and rejoin.
 */
package com.prisalin.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.prisalin.common.bean.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 存储数据工具类
 */
public class SPController {
    /**
     * sp and editor stay null until init runs; every accessor checks the inited flag rather than
     * these fields.
     */
    private SharedPreferences sp;
    /**
     * One Editor is reused for all writes, and each setter commits straight away, so no edits are
     * left pending between calls.
     */
    private SharedPreferences.Editor editor;
    private boolean inited = false;
    private static SPController instance;

    // 存储key
    public static class id {
        /**
         * Preference keys for the stored login fields and search history; changing a string value
         * here orphans data already saved under the old key.
         */
        public static final String USER_TOKEN = "user_token";//token
        public static final String USER_REALNAME = "user_realName";//realName
        public static final String USER_NETWORKNAME = "user_networkName";//networkName
        public static final String USER_PHONE = "user_phone";//phone
        public static final String USER_LB = "user_lb";//lb
        public static final String USER_CPCODE = "user_cpCode";//cpCode
        public static final String USER_EMPCODE = "user_empCode";//empCode
        public static final String USER_LOGINTYPE = "user_loginType";//logintype
        public static final String ORDER_SEARCH_HISTORY = "order_search_history";//搜索记录
    }

    private SPController() {

    }

    public static SPController getInstance() {
        // Creates the instance on the first call and returns the same one afterwards. A new
        // instance cannot store anything until init has run on it.
        return instance = instance == null ? new SPController() : instance;
    }

    public SPController init(Context context) {
        // The package name becomes the preferences file name, so every use of this class reads and
        // writes the same private file.
        String shareName = context.getPackageName();
        sp = context.getSharedPreferences(shareName, Context.MODE_PRIVATE);
        editor = sp.edit();
        inited = true;

        return this;
    }

    public String getValue(String key, String value) {
        // Before init this returns null rather than the supplied default, while the int, boolean
        // and long getters fall back to 0, false and the supplied default.
        if (!inited) {
            return null;
        }

        return sp.getString(key, value);
    }

    public int getValueint(String key, int value) {
        if (!inited) {
            return 0;
        }

        return sp.getInt(key, value);
    }

    public boolean getBooleanValue(String key, boolean value) {
        if (!inited) {
            return false;
        }

        return sp.getBoolean(key, value);
    }

    public boolean setValue(String key, String value) {
        if (!inited) {
            return false;
        }
        // Null or empty keys are rejected without writing. The result is the synchronous success
        // flag from commit().
        if (key == null || "".equals(key)) {
            return false;
        }
        editor.putString(key, value);

        return editor.commit();
    }

    public boolean setValueint(String key, int value) {
        if (!inited) {
            return false;
        }
        if (key == null || "".equals(key)) {
            return false;
        }
        editor.putInt(key, value);

        return editor.commit();
    }

    public boolean setValuelong(String key, long value) {
        if (!inited) {
            return false;
        }
        if (key == null || "".equals(key)) {
            return false;
        }
        editor.putLong(key, value);

        return editor.commit();
    }

    public long getValuelong(String key, long value) {
        if (!inited) {
            return value;
        }
        if (key == null || "".equals(key)) {
            return value;
        }

        return sp.getLong(key, value);
    }

    public boolean setBooleanValue(String key, boolean value) {
        if (!inited) {
            return false;
        }
        if (key == null || "".equals(key)) {
            return false;
        }
        editor.putBoolean(key, value);

        return editor.commit();
    }

    public boolean removeValue(String key) {
        if (!inited) {
            return false;
        }
        if (key == null || "".equals(key)) {
            return false;
        }
        // Returns false when the key is absent, so false alone does not mean the removal failed.
        if (sp.contains(key)) {
            editor.remove(key);
            return editor.commit();
        }
        return false;
    }


    public boolean isLogin() {
        // Logged in means there is a stored token that StringUtils.isEmpty does not reject. A
        // blank or literal "null" token counts as logged out, and so does calling before init,
        // when getValue yields null.
        return !StringUtils.isEmpty(getInstance().getValue(SPController.id.USER_TOKEN, ""));
    }


    public User getCurrentUser() {
        // Always returns a fresh User. Keys that were never written come back as "", while before
        // init every field is null.
        User user = new User();
        user.setToken(getInstance().getValue(id.USER_TOKEN, ""));
        user.setRealName(getInstance().getValue(id.USER_REALNAME, ""));
        user.setNetworkName(getInstance().getValue(id.USER_NETWORKNAME, ""));
        user.setPhone(getInstance().getValue(id.USER_PHONE, ""));
        user.setLb(getInstance().getValue(id.USER_LB, ""));
        user.setCpCode(getInstance().getValue(id.USER_CPCODE, ""));
        user.setEmpCode(getInstance().getValue(id.USER_EMPCODE, ""));
        user.setLoginType(getInstance().getValue(id.USER_LOGINTYPE, ""));
        return user;
    }

    public void setCurrentUser(User user) {
        // Passing null writes "" to every key, which makes isLogin return false afterwards. Each
        // key is committed on its own, so if one write fails part way, old and new fields are left
        // mixed.
        getInstance().setValue(id.USER_TOKEN, user == null ? "" : user.getToken());
        getInstance().setValue(id.USER_REALNAME, user == null ? "" : user.getRealName());
        getInstance().setValue(id.USER_NETWORKNAME, user == null ? "" : user.getNetworkName());
        getInstance().setValue(id.USER_PHONE, user == null ? "" : user.getPhone());
        getInstance().setValue(id.USER_LB, user == null ? "" : user.getLb());
        getInstance().setValue(id.USER_CPCODE, user == null ? "" : user.getCpCode());
        getInstance().setValue(id.USER_EMPCODE, user == null ? "" : user.getEmpCode());
        getInstance().setValue(id.USER_LOGINTYPE, user == null ? "" : user.getLoginType());
    }

    /**
     * 获取搜索记录
     */
    public List<String> getSearchCodes() {
        // History lives under one key as codes joined by "&": for example, "A12&B34" yields [A12,
        // B34]. A code that itself contains "&" would come back as two entries.
        List<String> codes = new ArrayList<>();
        String content = getInstance().getValue(SPController.id.ORDER_SEARCH_HISTORY, "");
        try {
            if (StringUtils.isEmpty(content))
                return codes;
            String[] code = content.split("&");

            for (String s : code) {
                codes.add(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return codes;
    }

    /**
     * 添加搜索记录，新记录排在最前，最多保存10条
     */
    public void putSearchCode(String code) {
        // Example: with "B&A&C" stored, adding "A" removes the old A and inserts it at the front,
        // giving [A, B, C], then saves "A&B&C". An empty or "null" code matches nothing in
        // removeRepeatCode, so it is never deduplicated.
        List<String> codes = getSearchCodes();

        if (codes == null)
            return;
        //排除已存在的
        removeRepeatCode(code, codes);

        codes.add(0, code);

        StringBuilder sb = new StringBuilder();
        try {
            // The loop appends at most ten codes, each followed by "&", and the substring then
            // drops the final "&". The new code guarantees at least one entry, so the trimmed
            // length is never negative.
            for (int i = 0; i < codes.size(); i++) {
                if (i < 10) {
                    sb.append(codes.get(i)).append("&");
                } else {
                    break;
                }
            }
            getInstance().setValue(SPController.id.ORDER_SEARCH_HISTORY, sb.toString().substring(0, sb.toString().length() - 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //删除搜索记录
    public void deleteCode(String code, List<String> codes) {

        // Removes every match from the caller's own list, so the list passed in also shows the
        // deletion, then stores the first ten remaining codes. An emptied list stores "", which
        // getSearchCodes reads back as no history.
        removeRepeatCode(code, codes);

        try {

            if (codes.size() == 0) {
                getInstance().setValue(SPController.id.ORDER_SEARCH_HISTORY, "");
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < codes.size(); i++) {
                    if (i < 10) {
                        sb.append(codes.get(i)).append("&");
                    } else {
                        break;
                    }
                }
                getInstance().setValue(SPController.id.ORDER_SEARCH_HISTORY, sb.toString().substring(0, sb.toString().length() - 1));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearCodes() {
        // Storing "" is enough to clear history, because getSearchCodes returns an empty list for
        // empty content.
        getInstance().setValue(SPController.id.ORDER_SEARCH_HISTORY, "");
    }

    //排除重复编码
    public void removeRepeatCode(String code, List<String> codes) {
        if (codes == null || codes.size() == 0)
            return;
        // Removal goes through the iterator so the list can shrink during the loop without a
        // ConcurrentModificationException. All equal entries are removed, not just the first.
        Iterator<String> it = codes.iterator();
        while (it.hasNext()) {
            String x = it.next();
            if (StringUtils.equals(code, x)) {
                it.remove();
            }
        }
    }
}
