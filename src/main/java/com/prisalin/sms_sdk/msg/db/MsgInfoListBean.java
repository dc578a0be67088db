/*
 * Plain data holder for one recipient row that can cross Activity boundaries through a Parcel. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: number,
 * mailNo, artNo, artNoInt, batchNo, then the four flags as single bytes. Both methods must change
 * together, because a field added to one side alone shifts every later read.
 */
package com.prisalin.sms_sdk.msg.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个收件人：手机号、运单号、编号（批次 + 序号），以及列表里的选中与重复标记。
 * 在页面之间以 Parcelable 列表传递。
 */
public class MsgInfoListBean implements Parcelable {
    /** 手机号 */
    private String number;
    /** 运单号 */
    private String mailNo;
    /** 编号，批次号 + 4 位序号 */
    private String artNo;
    /** 编号里的序号 */
    private int artNoInt;
    /** 编号里的批次号 */
    private String batchNo;
    /**
     * Whether the row is selected in the list; it is carried across pages together with the other
     * fields.
     */
    private boolean numChecked;
    /**
     * The three duplicate flags are independent. Nothing in this class derives them from number,
     * mailNo or artNo, so whoever changes those must also update the flags.
     */
    private boolean numDuplicate;
    private boolean mailNoDuplicate;
    private boolean artDuplicate;

    public MsgInfoListBean() {
    }

    /**
     * Leaves artNo, artNoInt and batchNo unset, so artNoInt is 0 and the strings are null until
     * the setters run.
     */
    public MsgInfoListBean(String number, String mailNo) {
        this.number = number;
        this.mailNo = mailNo;
    }

    protected MsgInfoListBean(Parcel in) {
        number = in.readString();
        mailNo = in.readString();
        artNo = in.readString();
        artNoInt = in.readInt();
        batchNo = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for each flag.
        numChecked = in.readByte() != 0;
        numDuplicate = in.readByte() != 0;
        mailNoDuplicate = in.readByte() != 0;
        artDuplicate = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(mailNo);
        dest.writeString(artNo);
        dest.writeInt(artNoInt);
        dest.writeString(batchNo);
        dest.writeByte((byte) (numChecked ? 1 : 0));
        dest.writeByte((byte) (numDuplicate ? 1 : 0));
        dest.writeByte((byte) (mailNoDuplicate ? 1 : 0));
        dest.writeByte((byte) (artDuplicate ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable contract requires this field, so that lists of this bean can be
     * rebuilt, for example from an Intent extra.
     */
    public static final Creator<MsgInfoListBean> CREATOR = new Creator<MsgInfoListBean>() {
        @Override
        public MsgInfoListBean createFromParcel(Parcel in) {
            return new MsgInfoListBean(in);
        }

        @Override
        public MsgInfoListBean[] newArray(int size) {
            return new MsgInfoListBean[size];
        }
    };

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public int getArtNoInt() {
        return artNoInt;
    }

    /**
     * This value is kept apart from artNo; setting one does not update the other.
     */
    public void setArtNoInt(int artNoInt) {
        this.artNoInt = artNoInt;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public boolean isNumChecked() {
        return numChecked;
    }

    public void setNumChecked(boolean numChecked) {
        this.numChecked = numChecked;
    }

    public boolean isNumDuplicate() {
        return numDuplicate;
    }

    public void setNumDuplicate(boolean numDuplicate) {
        this.numDuplicate = numDuplicate;
    }

    public boolean isMailNoDuplicate() {
        return mailNoDuplicate;
    }

    public void setMailNoDuplicate(boolean mailNoDuplicate) {
        this.mailNoDuplicate = mailNoDuplicate;
    }

    public boolean isArtDuplicate() {
        return artDuplicate;
    }

    public void setArtDuplicate(boolean artDuplicate) {
        this.artDuplicate = artDuplicate;
    }
}
