/*
 * Holds one immutable offline-package status message: a type code plus the module, version and
 * free-text message it concerns. All four fields are set once in the constructor.
 */
package com.prisalin.h5zcache.messager;

/**
 * 离线包状态消息
 */
public class MessagerModel {

    /**
     * Success and failure codes are paired for the download and unzip steps; the constructor does
     * not check that the type is one of them.
     */
    public static final int TYPE_DOWNLOAD_SUCCESS = 1;
    public static final int TYPE_DOWNLOAD_FAIL = 2;
    public static final int TYPE_UNZIP_SUCCESS = 3;
    public static final int TYPE_UNZIP_FAIL = 4;

    private final int type;
    private final String moduleName;
    private final String version;
    private final String message;

    public MessagerModel(int type, String moduleName, String version, String message) {
        this.type = type;
        this.moduleName = moduleName;
        this.version = version;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MessagerModel{type=" + type + ", moduleName=" + moduleName + ", version=" + version
                + ", message=" + message + "}";
    }
}
