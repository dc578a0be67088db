package com.prisalin.opendoc.open;

/**
 * 打开文件的结果
 */
public interface OpenFileListener {
    /**
     * @param success 是否已交给其它应用打开
     * @param msg     失败原因
     */
    void onResult(boolean success, String msg);
}
