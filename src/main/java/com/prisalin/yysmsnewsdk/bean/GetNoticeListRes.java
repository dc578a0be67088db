/*
 * Response for the notice list, with the common result, code and remark envelope around a list of
 * notices. Each DataBean notice and each FormDataBean bill row implements Parcelable, so single
 * notices can be passed through a Parcel, for example in an Intent or Bundle, apart from the
 * envelope, which is not Parcelable. Bill rows sit inside a notice and are written and read
 * through that notice's own Parcel methods.
 */
package com.prisalin.yysmsnewsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

import java.util.List;

/**
 * 通知中心消息列表：响应
 */
public class GetNoticeListRes extends YYSmsResponseBean<GetNoticeListRes.Response> {

    public static class Response {
        private boolean result;
        private String code;
        private String remark;
        /**
         * Null when the payload has no list; check before iterating.
         */
        private List<DataBean> data;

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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * isRead 0 未读 1 已读；viewType 1 为账单通知（formData 为账单表格）
         */
        public static class DataBean implements Parcelable {
            private String id;
            private String noticeTitle;
            private String noticeContent;
            private String createTime;
            /**
             * These are ints, so an absent value reads as 0, which for isRead means unread.
             */
            private int isRead;
            private int viewType;
            private String imgUrl;
            /**
             * Filled for bill notices; for other notices it may be null, and the Parcel code keeps
             * null as null.
             */
            private List<FormDataBean> formData;

            /**
             * Public no-argument constructor, kept alongside the Parcel constructor so a notice
             * can still be created empty and filled through setters.
             */
            public DataBean() {
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them: four strings, two ints,
             * one string, then the typed list. Adding, removing or reordering a field in one
             * method but not the other shifts every later read and yields wrong values.
             */
            protected DataBean(Parcel in) {
                id = in.readString();
                noticeTitle = in.readString();
                noticeContent = in.readString();
                createTime = in.readString();
                isRead = in.readInt();
                viewType = in.readInt();
                imgUrl = in.readString();
                // Uses FormDataBean.CREATOR to rebuild each row; a list written as null comes back
                // as null, not as an empty list.
                formData = in.createTypedArrayList(FormDataBean.CREATOR);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public List<FormDataBean> getFormData() {
                return formData;
            }

            public void setFormData(List<FormDataBean> formData) {
                this.formData = formData;
            }

            @Override
            public int describeContents() {
                // 0 means the parcel holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must mirror the Parcel constructor; null strings are written and
                // restored as null.
                dest.writeString(id);
                dest.writeString(noticeTitle);
                dest.writeString(noticeContent);
                dest.writeString(createTime);
                dest.writeInt(isRead);
                dest.writeInt(viewType);
                dest.writeString(imgUrl);
                // writeTypedList calls each row's writeToParcel, so FormDataBean's write order
                // must also stay in step with its own Parcel constructor.
                dest.writeTypedList(formData);
            }

            /**
             * Android looks up this public static final field named CREATOR to rebuild notices,
             * for example from Intent extras or createTypedArrayList; renaming it or changing its
             * modifiers breaks unparceling.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    // Returns an array of the given size filled with nulls, as Parcelable.Creator
                    // requires.
                    return new DataBean[size];
                }
            };

            /**
             * Same four String fields as GetMonthBillRes.Response.DataBean, kept as a separate
             * Parcelable class so bill rows can travel inside a parcelled notice.
             */
            public static class FormDataBean implements Parcelable {
                private String sendMode;
                private String totalFee;
                private String groupFee;
                private String totalBill;

                public FormDataBean() {
                }

                /**
                 * Reads sendMode, totalFee, groupFee and totalBill in the order writeToParcel
                 * writes them; changing one order without the other swaps values between fields.
                 */
                protected FormDataBean(Parcel in) {
                    sendMode = in.readString();
                    totalFee = in.readString();
                    groupFee = in.readString();
                    totalBill = in.readString();
                }

                public String getSendMode() {
                    return sendMode;
                }

                public void setSendMode(String sendMode) {
                    this.sendMode = sendMode;
                }

                public String getTotalFee() {
                    return totalFee;
                }

                public void setTotalFee(String totalFee) {
                    this.totalFee = totalFee;
                }

                public String getGroupFee() {
                    return groupFee;
                }

                public void setGroupFee(String groupFee) {
                    this.groupFee = groupFee;
                }

                public String getTotalBill() {
                    return totalBill;
                }

                public void setTotalBill(String totalBill) {
                    this.totalBill = totalBill;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(sendMode);
                    dest.writeString(totalFee);
                    dest.writeString(groupFee);
                    dest.writeString(totalBill);
                }

                /**
                 * Used by the enclosing notice's createTypedArrayList; keep its name and modifiers
                 * so Android can find it.
                 */
                public static final Creator<FormDataBean> CREATOR = new Creator<FormDataBean>() {
                    @Override
                    public FormDataBean createFromParcel(Parcel in) {
                        return new FormDataBean(in);
                    }

                    @Override
                    public FormDataBean[] newArray(int size) {
                        return new FormDataBean[size];
                    }
                };
            }
        }
    }
}
