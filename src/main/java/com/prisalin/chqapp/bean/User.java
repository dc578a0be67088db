/*
 * Represents the logged-in user: session tokens with an expiry timestamp, profile and organisation
 * fields, the last known location, and a nested LinksBean of jump addresses. Apart from
 * tokenExpireTimestamp, which is a long, every scalar field is a String. links and both of its
 * LinkBean children start as empty objects, so getLinks().getIndex().getUrl() gives null rather
 * than throwing when no links were set, unless a setter stored null.
 */
package com.prisalin.chqapp.bean;

/**
 * 登录用户：登录接口 data 数组里的一项，登录后由 SPController 逐项保存
 */
public class User {
    private String token;
    /**
     * Defaults to 0 when never set; the class itself never compares it with the clock.
     */
    private long tokenExpireTimestamp;
    /**
     * Kept beside token with no link between them; updating one does not change the other.
     */
    private String refreshToken;
    private String realName;
    private String networkName;
    private String shortName;
    private String phone;
    private String lb;
    private String cpCode;
    private String empCode;
    private String cpType;
    private String loginType;
    /**
     * Login time is text, not a timestamp, unlike tokenExpireTimestamp.
     */
    private String loginTime;
    private String from;
    private String sign;
    /**
     * Held as a string, so numeric comparison needs parsing first.
     */
    private String age;
    /**
     * Stored and returned as given, with no masking or format checks.
     */
    private String cardNo;
    private String nickName;
    private String gender;
    private String workingState;
    /**
     * Coordinates are strings, as in Location, and share its lower-case getlatitude getter.
     */
    private String longitude;
    private String latitude;
    private LinksBean links = new LinksBean();//服务端未返回 links 时保存用户也不出错

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTokenExpireTimestamp() {
        return tokenExpireTimestamp;
    }

    /**
     * Accepts any long; zero or negative values are stored without checks.
     */
    public void setTokenExpireTimestamp(long tokenExpireTimestamp) {
        this.tokenExpireTimestamp = tokenExpireTimestamp;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public String getCpCode() {
        return cpCode;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getCpType() {
        return cpType;
    }

    public void setCpType(String cpType) {
        this.cpType = cpType;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getWorkingState() {
        return workingState;
    }

    public void setWorkingState(String workingState) {
        this.workingState = workingState;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Lower-case l in getlatitude, unlike setLatitude; callers must use this exact spelling.
     */
    public String getlatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public LinksBean getLinks() {
        return links;
    }

    /**
     * Storing null here drops the default object, so later getLinks() chains can throw
     * NullPointerException.
     */
    public void setLinks(LinksBean links) {
        this.links = links;
    }

    /**
     * 外部跳转地址：学习平台 ydschool 和首页 index
     */
    public static class LinksBean {
        /**
         * Both defaults mean a missing ydschool or index entry reads as a null url and type, not a
         * null bean.
         */
        private YdschoolBean ydschool = new YdschoolBean();
        private IndexBean index = new IndexBean();

        public YdschoolBean getYdschool() {
            return ydschool;
        }

        /**
         * As with setLinks, a null argument replaces the empty default.
         */
        public void setYdschool(YdschoolBean ydschool) {
            this.ydschool = ydschool;
        }

        public IndexBean getIndex() {
            return index;
        }

        public void setIndex(IndexBean index) {
            this.index = index;
        }

        /**
         * 一个跳转地址：url 和它的类型
         */
        public static class LinkBean {
            private String url;
            private String type;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Empty subclasses that give each link its own type; they add no fields.
         */
        public static class YdschoolBean extends LinkBean {
        }

        public static class IndexBean extends LinkBean {
        }
    }
}
