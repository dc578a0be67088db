package com.prisalin.potentialmap.bean;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;

import java.io.Serializable;

/**
 * One map point, filled by fastjson from the data array by field name. Renaming a field breaks its
 * mapping to the JSON key.
 */
public class MarkerBean implements Serializable {

    public double latitude ;//double 纬度
    public double longitude;//double 经度
    public int type;

    public String gs;//String 公司编码

    public String lxrxm;//String 联系人姓名

    public String mobile;//	String 联系号码

    public String addr;//String 地址

    public int gjStatus;//int 跟进状态

    public double distance;//double 	距离，单位米

    public int ly;//Int 来源

    public int proportion;//	int	潜客数

    public int total;//	int	总数

    public String sellerId;//string	商户号

    public String shopName;//string	商户名称

    public String shopType;//string	商户类别

    public String shopXl;//string	销量

    /**
     * Returns the JSON form of all public fields.
     */
    @Override
    public String toString() {
        return FastJsonInstrumentation.toJSONString(this);
    }
}
