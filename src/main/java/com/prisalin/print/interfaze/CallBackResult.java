package com.prisalin.print.interfaze;

/**
 * 蓝牙搜索/连接结果回调
 *
 * @param <T> 结果数据
 */
public interface CallBackResult<T> {

    /**
     * @param type   消息类型，见 BluetoothManager.MESSAGE_*
     * @param result 结果数据
     */
    void onResult(int type, T result);
}
