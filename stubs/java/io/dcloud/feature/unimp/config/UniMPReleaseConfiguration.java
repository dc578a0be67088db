// Stand-in for DCloud uni-MP SDK's wgt release settings (io.dcloud.feature.unimp.config.UniMPReleaseConfiguration).
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    /** wgt 包路径 */
    public String wgtPath;
    /** wgt 包密码 */
    public String password;
}
