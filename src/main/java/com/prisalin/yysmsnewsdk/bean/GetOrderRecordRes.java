/*
 * Declares the response for the recharge-record query, binding the nested Response class as the
 * body type of YYSmsResponseBean. Response carries a result flag, code and remark plus one
 * DataBean. That DataBean holds a total and a list of PaymentDataBean rows. Each row is
 * Parcelable, so it can be passed between Android components. Parcelling writes and reads its
 * eight string fields in one fixed order.
 */
package com.prisalin.yysmsnewsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

import java.util.List;

/**
 * 充值记录：响应
 */
public class GetOrderRecordRes extends YYSmsResponseBean<GetOrderRecordRes.Response> {

    /**
     * Body object: result, code and remark describe the outcome, and data holds the payload; a
     * data of null is not guarded against anywhere in this class.
     */
    public static class Response {
        /**
         * Primitive boolean, so it reads false until setResult is called.
         */
        private boolean result;
        private String code;
        private String remark;
        private DataBean data;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Wraps the list with a count; total is stored apart from paymentData and nothing here
         * ties it to the list's size.
         */
        public static class DataBean {
            private int total;
            /**
             * Can be null until setPaymentData is called; callers that iterate should check for
             * that.
             */
            private List<PaymentDataBean> paymentData;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<PaymentDataBean> getPaymentData() {
                return paymentData;
            }

            public void setPaymentData(List<PaymentDataBean> paymentData) {
                this.paymentData = paymentData;
            }

            /**
             * rechargeType 0 短信 1 语音 2 余额；status 1 支付成功 2 转入退款 3 未支付 4 已关闭 5 已撤销 6 待支付 7 支付失败
             */
            public static class PaymentDataBean implements Parcelable {
                private String orderId;
                /**
                 * Held as a string even though it carries numeric codes, so comparisons must use
                 * string equality, e.g. "1".equals(status) rather than an int compare.
                 */
                private String rechargeType;
                private String buyItems;
                private String payMoney;
                private String paymentType;
                private String paymentTime;
                private String firstPayDate;
                private String status;

                /**
                 * No-arg constructor kept beside the Parcel constructor so the bean can still be
                 * built empty and filled through setters.
                 */
                public PaymentDataBean() {
                }

                /**
                 * Reads fields in exactly the order writeToParcel writes them; inserting, removing
                 * or reordering a field on one side only shifts every later value into the wrong
                 * field.
                 */
                protected PaymentDataBean(Parcel in) {
                    orderId = in.readString();
                    rechargeType = in.readString();
                    buyItems = in.readString();
                    payMoney = in.readString();
                    paymentType = in.readString();
                    paymentTime = in.readString();
                    firstPayDate = in.readString();
                    status = in.readString();
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getRechargeType() {
                    return rechargeType;
                }

                public void setRechargeType(String rechargeType) {
                    this.rechargeType = rechargeType;
                }

                public String getBuyItems() {
                    return buyItems;
                }

                public void setBuyItems(String buyItems) {
                    this.buyItems = buyItems;
                }

                public String getPayMoney() {
                    return payMoney;
                }

                public void setPayMoney(String payMoney) {
                    this.payMoney = payMoney;
                }

                public String getPaymentType() {
                    return paymentType;
                }

                public void setPaymentType(String paymentType) {
                    this.paymentType = paymentType;
                }

                public String getPaymentTime() {
                    return paymentTime;
                }

                public void setPaymentTime(String paymentTime) {
                    this.paymentTime = paymentTime;
                }

                public String getFirstPayDate() {
                    return firstPayDate;
                }

                public void setFirstPayDate(String firstPayDate) {
                    this.firstPayDate = firstPayDate;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                @Override
                public int describeContents() {
                    // Returns 0 because the bean holds only strings and no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Parcel.writeString accepts null, so unset fields survive a round trip as
                    // null.
                    dest.writeString(orderId);
                    dest.writeString(rechargeType);
                    dest.writeString(buyItems);
                    dest.writeString(payMoney);
                    dest.writeString(paymentType);
                    dest.writeString(paymentTime);
                    dest.writeString(firstPayDate);
                    dest.writeString(status);
                }

                /**
                 * Static CREATOR field that Android looks up by name to rebuild PaymentDataBean
                 * instances from a Parcel.
                 */
                public static final Creator<PaymentDataBean> CREATOR = new Creator<PaymentDataBean>() {
                    @Override
                    public PaymentDataBean createFromParcel(Parcel in) {
                        return new PaymentDataBean(in);
                    }

                    @Override
                    public PaymentDataBean[] newArray(int size) {
                        // Returns an array of the requested length whose slots are all null.
                        return new PaymentDataBean[size];
                    }
                };
            }
        }
    }
}
