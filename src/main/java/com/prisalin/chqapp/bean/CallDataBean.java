/*
 * Carries six string settings between Android components through a Parcel: a proxy, a server
 * address, an account, its password, a phone number and free-form customer data. A Parcel is read
 * back positionally, so writeToParcel and the Parcel constructor must list the fields in exactly
 * the same order; a mismatch silently shifts every later value into the wrong field. CREATOR is
 * the hook Android uses to rebuild instances and arrays. The only constructor takes a Parcel and
 * is protected, so code outside the package or subclasses obtains instances through CREATOR.
 */
package com.prisalin.chqapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the other beans here, this class uses Parcelable rather than Serializable through Bean.
 */
public class CallDataBean implements Parcelable {

    private String sipProxy;
    private String sipServerAddr;
    private String sipAccount;
    private String sipAccPwd;
    private String phoneNum;
    private String customerData;

    public String getSipProxy() {
        return sipProxy;
    }

    public void setSipProxy(String sipProxy) {
        this.sipProxy = sipProxy;
    }

    public String getSipServerAddr() {
        return sipServerAddr;
    }

    public void setSipServerAddr(String sipServerAddr) {
        this.sipServerAddr = sipServerAddr;
    }

    public String getSipAccount() {
        return sipAccount;
    }

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public String getSipAccPwd() {
        return sipAccPwd;
    }

    public void setSipAccPwd(String sipAccPwd) {
        this.sipAccPwd = sipAccPwd;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCustomerData() {
        return customerData;
    }

    public void setCustomerData(String customerData) {
        this.customerData = customerData;
    }

    /**
     * Reads strings in the same order writeToParcel writes them; adding a field means inserting it
     * at the same position in both places.
     */
    protected CallDataBean(Parcel in) {
        sipProxy = in.readString();
        sipServerAddr = in.readString();
        sipAccount = in.readString();
        sipAccPwd = in.readString();
        phoneNum = in.readString();
        customerData = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel the class, so it must
     * keep that name and stay public static final.
     */
    public static final Creator<CallDataBean> CREATOR = new Creator<CallDataBean>() {
        @Override
        public CallDataBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the six strings in order.
            return new CallDataBean(in);
        }

        @Override
        public CallDataBean[] newArray(int size) {
            // Returns an array of nulls sized for Android to fill.
            return new CallDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the wire layout that the constructor reads back.
        dest.writeString(sipProxy);
        dest.writeString(sipServerAddr);
        dest.writeString(sipAccount);
        dest.writeString(sipAccPwd);
        dest.writeString(phoneNum);
        dest.writeString(customerData);
    }

}
