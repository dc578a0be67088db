/*
 * Describes the reply to a send-record query: the envelope wraps a Response with the outcome flag,
 * code, remark and a list of DataBean records. Each DataBean can be written into and rebuilt from
 * an Android Parcel, which lets a record be passed between components. writeToParcel and the
 * Parcel constructor must visit the fields in one shared order, because a Parcel is read by
 * position, not by name. The selected tick travels in that Parcel too, so a record keeps its list
 * selection across the trip.
 */
package com.prisalin.yysmsnewsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

import java.util.List;

/**
 * 通知发送记录：响应
 */
public class SmsListRes extends YYSmsResponseBean<SmsListRes.Response> {

    /**
     * Body handed to the caller by deliverTrue or deliverFalse. data is null if the list was never
     * set, so a caller iterating it must check for null first.
     */
    public static class Response {
        private boolean result;
        private String code;
        private String remark;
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
         * status 0 失败 1 成功 2 发送中 3 待发送 4 取消；sendStatus 1 定时；replyStatus 0 未读；extra1 为 2 时已补发；selected 为列表勾选状态
         */
        public static class DataBean implements Parcelable {
            /**
             * Record fields: the String ones start null, status and sendStatus start 0, and
             * selected starts false.
             */
            private String id;
            private String receiverMobile;
            private String secretMobile;
            private String mailNo;
            private String artno;
            private String content;
            /**
             * status and sendStatus are held as ints, while replyStatus and extra1 are held as
             * strings, so each group is compared differently.
             */
            private int status;
            private int sendStatus;
            private String sendTime;
            private String delaySendTime;
            private String createTime;
            private String replyContent;
            /**
             * A String here, while SmsReplyListRes.DataBean holds replyStatus as an int; code that
             * handles both record types must convert one side.
             */
            private String replyStatus;
            private String extra1;
            /**
             * List tick state kept on the record itself; it is written to the Parcel, so it
             * survives passing the record to another component.
             */
            private boolean selected;

            /**
             * Builds a record without a Parcel, leaving every field at its default until the
             * setters run.
             */
            public DataBean() {
            }

            /**
             * Reads values back in exactly the order writeToParcel wrote them: six strings, the
             * two ints, six more strings, then one byte. A Parcel is read by position, so adding
             * or moving a field on only one side shifts every later read; for example, reading
             * sendStatus before status would swap their values.
             */
            protected DataBean(Parcel in) {
                id = in.readString();
                receiverMobile = in.readString();
                secretMobile = in.readString();
                mailNo = in.readString();
                artno = in.readString();
                content = in.readString();
                status = in.readInt();
                sendStatus = in.readInt();
                sendTime = in.readString();
                delaySendTime = in.readString();
                createTime = in.readString();
                replyContent = in.readString();
                replyStatus = in.readString();
                extra1 = in.readString();
                // The flag was written as byte 1 or 0; any nonzero byte reads back as true.
                selected = in.readByte() != 0;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getReceiverMobile() {
                return receiverMobile;
            }

            public void setReceiverMobile(String receiverMobile) {
                this.receiverMobile = receiverMobile;
            }

            public String getSecretMobile() {
                return secretMobile;
            }

            public void setSecretMobile(String secretMobile) {
                this.secretMobile = secretMobile;
            }

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public String getArtno() {
                return artno;
            }

            public void setArtno(String artno) {
                this.artno = artno;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSendStatus() {
                return sendStatus;
            }

            public void setSendStatus(int sendStatus) {
                this.sendStatus = sendStatus;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public String getDelaySendTime() {
                return delaySendTime;
            }

            public void setDelaySendTime(String delaySendTime) {
                this.delaySendTime = delaySendTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public String getReplyStatus() {
                return replyStatus;
            }

            public void setReplyStatus(String replyStatus) {
                this.replyStatus = replyStatus;
            }

            public String getExtra1() {
                return extra1;
            }

            public void setExtra1(String extra1) {
                this.extra1 = extra1;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(receiverMobile);
                dest.writeString(secretMobile);
                dest.writeString(mailNo);
                dest.writeString(artno);
                dest.writeString(content);
                dest.writeInt(status);
                dest.writeInt(sendStatus);
                dest.writeString(sendTime);
                dest.writeString(delaySendTime);
                dest.writeString(createTime);
                dest.writeString(replyContent);
                dest.writeString(replyStatus);
                dest.writeString(extra1);
                // The boolean goes out as a single byte, 1 for true and 0 for false, matching the
                // readByte check on the way in.
                dest.writeByte((byte) (selected ? 1 : 0));
            }

            /**
             * Android looks up this static CREATOR by name to rebuild records. createFromParcel
             * delegates to the protected constructor, and newArray only allocates an array of the
             * requested size with every slot null.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };
        }
    }
}
