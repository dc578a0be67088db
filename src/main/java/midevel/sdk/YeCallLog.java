/*
 * Mutable call record handed to the call callbacks, with plain getters and setters for id, peer
 * address, timing, names, message and state. It can travel through an Android Parcel, where the
 * protected constructor and writeToParcel must read and write fields in the same order.
 * getRealDuration asks the live core for the call's duration instead of returning the stored
 * field.
 */
package midevel.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import org.linphone.core.Call;

public class YeCallLog implements Parcelable {
    private String callId;
    private String sip;
    private int duration;
    private boolean isVideoEnabled;
    private String time;
    private String name;
    private String descr;
    private String message;
    private YeCallState yeCallState;

    public YeCallLog() {
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getSip() {
        return sip;
    }

    public void setSip(String sip) {
        this.sip = sip;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isVideoEnabled() {
        return isVideoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        isVideoEnabled = videoEnabled;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public YeCallState getYeCallState() {
        return yeCallState;
    }

    public void setYeCallState(YeCallState yeCallState) {
        this.yeCallState = yeCallState;
    }

    /**
     * Returns 0 when no call id is set or the core has no call with that id; otherwise it returns
     * the library's Call.getDuration for the live call.
     */
    public int getRealDuration() {
        if (callId == null) {
            return 0;
        }
        // Uses MidevelService.getCore() without a null check, so the core must exist before this
        // is called.
        Call call = MidevelService.getCore().getCallByCallid(callId);
        if (call == null) {
            return 0;
        }
        return call.getDuration();
    }

    //Parcelable
    protected YeCallLog(Parcel in) {
        // Reads in exactly the order writeToParcel writes: callId, sip, time, name, descr,
        // duration, video flag, message. Changing either side alone misaligns every later field.
        callId = in.readString();
        sip = in.readString();
        time = in.readString();
        name = in.readString();
        descr = in.readString();
        duration = in.readInt();
        // The boolean travels as one byte, and any non-zero byte reads as true, matching the 1 or
        // 0 written below.
        isVideoEnabled = in.readByte() != 0;
        message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callId);
        dest.writeString(sip);
        dest.writeString(time);
        dest.writeString(name);
        dest.writeString(descr);
        dest.writeInt(duration);
        dest.writeByte((byte) (isVideoEnabled ? 1 : 0));
        dest.writeString(message);
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<YeCallLog> CREATOR = new Creator<YeCallLog>() {
        @Override
        public YeCallLog createFromParcel(Parcel in) {
            return new YeCallLog(in);
        }

        @Override
        public YeCallLog[] newArray(int size) {
            return new YeCallLog[size];
        }
    };
}
