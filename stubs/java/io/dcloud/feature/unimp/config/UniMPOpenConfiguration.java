// Stand-in for DCloud uni-MP SDK's open settings (io.dcloud.feature.unimp.config.UniMPOpenConfiguration).
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    /** 启动参数 */
    public JSONObject extraData;
    /** 打开的页面路径 */
    public String path;
}
