/*
 * Describes one applet both as a Room row in the applets table and as a Parcelable passed between
 * Android components. The parcel constructor reads fields in the exact order writeToParcel writes
 * them, so a new field must be added to both at the same position. Status crosses the parcel as
 * its integer value and crosses the database through AppletConverter. Equality and hashing use
 * only seven fields, and mergeFrom overwrites every field from another instance in place.
 */
package com.prisalin.tinyappsdk.manager.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.prisalin.tinyappsdk.manager.database.AppletDatabase

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
@Entity(tableName = AppletDatabase.TABLE_NAME)
open class AppletInfo() : Parcelable {
    /**
     * appId is the primary key, so DAO inserts with IGNORE skip an object whose appId is already
     * stored, and updates and deletes find rows by it.
     */
    @PrimaryKey
    @ColumnInfo(name = AppletDatabase.COLUMN_APP_ID)
    var appId: String = ""
    @ColumnInfo(name = AppletDatabase.COLUMN_APP_NAME)
    var appName: String = ""
    @ColumnInfo(name = AppletDatabase.COLUMN_APP_ICON)
    var appIcon: String = ""
    @ColumnInfo(name = AppletDatabase.COLUMN_FILE)
    var file: String = ""
    @ColumnInfo(name = AppletDatabase.COLUMN_STATUS)
    var status: AppStatus = AppStatus.NONE
    /**
     * New objects start with the text {} here, but the parcel constructor turns a null string into
     * an empty string instead of this default.
     */
    @ColumnInfo(name = AppletDatabase.COLUMN_EXTRAS)
    var extras: String = "{}"
    @ColumnInfo(name = AppletDatabase.COLUMN_TYPE)
    var type: String = "uni_app"
    @ColumnInfo(name = AppletDatabase.COLUMN_PRE_LOAD)
    var preLoad: String = "1"
    @ColumnInfo(name = AppletDatabase.COLUMN_MIN_APP_VERSION)
    var minAppVersion: String = "0.0.0.0"
    @ColumnInfo(name = AppletDatabase.COLUMN_MAX_APP_VERSION)
    var maxAppVersion: String = "1"
    /**
     * This field has no ColumnInfo annotation, so Room stores it in a column named previewType,
     * without the underscore prefix the other columns use.
     */
    var previewType: String = ""

    @ColumnInfo(name = AppletDatabase.COLUMN_WGT_URL)
    var wgtUrl: String? = null
    @ColumnInfo(name = AppletDatabase.COLUMN_WGT_NAME)
    var wgtName: String? = null
    @ColumnInfo(name = AppletDatabase.COLUMN_WGT_PASSWORD)
    var wgtPassword: String? = null
    @ColumnInfo(name = AppletDatabase.COLUMN_VERSION_NAME)
    var versionName: String? = null

    /**
     * A null string read into a non-null field becomes an empty string, so a null type comes back
     * empty rather than uni_app. The four nullable fields keep null.
     */
    constructor(parcel: Parcel) : this() {
        appId = parcel.readString() ?: ""
        appName = parcel.readString() ?: ""
        appIcon = parcel.readString() ?: ""
        wgtUrl = parcel.readString()
        wgtName = parcel.readString()
        wgtPassword = parcel.readString()
        file = parcel.readString() ?: ""
        versionName = parcel.readString()
        // An int outside 0..2 read here gives NONE.
        status = AppStatus.valueOf(parcel.readInt())
        extras = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        preLoad = parcel.readString() ?: ""
        previewType = parcel.readString() ?: ""
        minAppVersion = parcel.readString() ?: ""
        maxAppVersion = parcel.readString() ?: ""
    }


    /**
     * Only appId, wgtUrl, wgtName, file, versionName, status and minAppVersion are compared, so
     * two objects differing only in appName, extras or maxAppVersion are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppletInfo) return false

        if (wgtUrl != other.wgtUrl) return false
        if (wgtName != other.wgtName) return false
        if (file != other.file) return false
        if (appId != other.appId) return false
        if (versionName != other.versionName) return false
        if (status != other.status) return false
        if (minAppVersion != other.minAppVersion) return false

        return true
    }

    /**
     * Combines exactly the fields equals compares, multiplying by 31 at each step. A null nullable
     * field adds 0, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + (wgtUrl?.hashCode() ?: 0)
        result = 31 * result + (wgtName?.hashCode() ?: 0)
        result = 31 * result + file.hashCode()
        result = 31 * result + (versionName?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + minAppVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppletInfo(" +
                "appId=$appId, " +
                "appName=$appName, " +
                "appIcon=$appIcon, " +
                "wgtUrl=$wgtUrl, " +
                "wgtName=$wgtName, " +
                "wgtPassword=$wgtPassword, " +
                "file='$file', " +
                "versionName=$versionName , " +
                "status=$status, " +
                "extras='$extras', " +
                "type='$type', " +
                "preLoad='$preLoad'," +
                "'minAppVersion=$minAppVersion')"

    }

    /**
     * Copies nothing when the source is this same object. Otherwise every field, including those
     * outside equals such as appName or extras, is copied.
     */
    fun mergeFrom(appletInfo: AppletInfo) {
        if (this === appletInfo) return
        appId = appletInfo.appId
        appName = appletInfo.appName
        appIcon = appletInfo.appIcon
        wgtUrl = appletInfo.wgtUrl
        wgtName = appletInfo.wgtName
        wgtPassword = appletInfo.wgtPassword
        file = appletInfo.file
        versionName = appletInfo.versionName
        status = appletInfo.status
        extras = appletInfo.extras
        type = appletInfo.type
        preLoad = appletInfo.preLoad
        previewType = appletInfo.previewType
        minAppVersion = appletInfo.minAppVersion
        maxAppVersion = appletInfo.maxAppVersion
    }

    /**
     * This write order is the parcel format that the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(appName)
        parcel.writeString(appIcon)
        parcel.writeString(wgtUrl)
        parcel.writeString(wgtName)
        parcel.writeString(wgtPassword)
        parcel.writeString(file)
        parcel.writeString(versionName)
        parcel.writeInt(status.value)
        parcel.writeString(extras)
        parcel.writeString(type)
        parcel.writeString(preLoad)
        parcel.writeString(previewType)
        parcel.writeString(minAppVersion)
        parcel.writeString(maxAppVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR because Android looks up that static field to rebuild Parcelable
     * objects.
     */
    companion object CREATOR : Parcelable.Creator<AppletInfo> {
        override fun createFromParcel(parcel: Parcel): AppletInfo {
            return AppletInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppletInfo?> {
            return arrayOfNulls(size)
        }
    }

}
