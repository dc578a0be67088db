/*
 * Converts a RateBean into a list of Site rows, one per report name, in the order the names are
 * given. Each Site's bm holds the report name, and its name field holds the rate value that the
 * switch picks from the bean for that name. Names are compared as exact strings written as
 * Unicode-escaped literals. A name with no matching case still yields a row, with only bm set.
 */
package com.prisalin.home.utils;

import com.prisalin.chqapp.bean.RateBean;
import com.prisalin.chqapp.bean.Site;

import java.util.ArrayList;
import java.util.List;

/**
 * @ProjectName: YD_APP
 * @Package: com.prisalin.home.utils
 * @ClassName: CommonUtil
 */
public class CommonUtil
{
    /**
     * A null list throws, and an empty list returns an empty list. Duplicate names produce
     * duplicate rows, so the output length always equals the input length.
     */
    public static List<Site> assembleRateDataToObj(RateBean rateBean, List<String> reportNameList)
    {
        List<Site> siteList = new ArrayList<>();
        for (String reportName : reportNameList)
        {
            Site obj = new Site();
            // bm is set before the switch so that even unmatched names keep their label.
            obj.setBm(reportName);
            // A String switch compares with equals, so matching is exact and case-sensitive, and a
            // null element throws NullPointerException.
            switch (reportName)
            {
                //小件揽件相关指标
                //揽收及时率
                case "\u63fd\u6536\u53ca\u65f6\u7387":
                    // The getter's value is stored in the Site's name field as returned, with no
                    // conversion.
                    obj.setName(rateBean.getPICK_RCV_IN_TM_RT());
                    break;
                //实名揽收率
                case "\u5b9e\u540d\u63fd\u6536\u7387":
                    obj.setName(rateBean.getNM_PICK_RT());
                    break;
                //揽收上传延迟率
                case "\u63fd\u6536\u4e0a\u4f20\u5ef6\u8fdf\u7387":
                    obj.setName(rateBean.getPICK_UPLD_DLYD_RT());
                    break;
                //分发及时率
                case "\u5206\u53d1\u53ca\u65f6\u7387":
                    obj.setName(rateBean.getDIST_IN_TM_RT());
                    break;
                //签收率
                case "\u7b7e\u6536\u7387":
                    obj.setName(rateBean.getCFM_RCV_RT());
                    break;
                //代签收率
                case "\u4ee3\u7b7e\u6536\u7387":
                    obj.setName(rateBean.getREP_CFM_RCV_RT());
                    break;
                //代签收虚假签收率
                case "\u4ee3\u7b7e\u6536\u865a\u5047\u7b7e\u6536\u7387":
                    obj.setName(rateBean.getREP_CFM_RCV_FALS_CFM_RCV_RT());
                    break;
                //代签收自定义率
                case "\u4ee3\u7b7e\u6536\u81ea\u5b9a\u4e49\u7387":
                    obj.setName(rateBean.getREP_CFM_RCV_DEF_CFM_RCV_RT());
                    break;
                //代签收自定义虚假签收率
                case "\u4ee3\u7b7e\u6536\u81ea\u5b9a\u4e49\u865a\u5047\u7b7e\u6536\u7387":
                    obj.setName(rateBean.getREP_CFM_RCV_DEF_FALS_CFM_RCV_RT());
                    break;
                //提前签收率
                case "\u63d0\u524d\u7b7e\u6536\u7387":
                    obj.setName(rateBean.getPRE_CFM_RCV_RT());
                    break;
                //第三方-虚假签收率
                case "\u7b2c\u4e09\u65b9-\u865a\u5047\u7b7e\u6536\u7387":
                    obj.setName(rateBean.getTRD_SQ_FALS_CFM_RCV_RT());
                    break;
                //小件分发相关指标
                //出库完整率 t+0
                case "\u51fa\u5e93\u5b8c\u6574\u7387T+0":
                    // The four outbound-completeness variants map to separate getters. These
                    // literals match only an uppercase T before the plus sign.
                    obj.setName(rateBean.getOUT_CMPL_RT_0());
                    break;
                //出库完整率 t+1
                case "\u51fa\u5e93\u5b8c\u6574\u7387T+1":
                    obj.setName(rateBean.getOUT_CMPL_RT_1());
                    break;
                //出库完整率 t+2
                case "\u51fa\u5e93\u5b8c\u6574\u7387T+2":
                    obj.setName(rateBean.getOUT_CMPL_RT_2());
                    break;
                //出库完整率 t+6
                case "\u51fa\u5e93\u5b8c\u6574\u7387T+6":
                    obj.setName(rateBean.getOUT_CMPL_RT_6());
                    break;
                //出库及时率
                case "\u51fa\u5e93\u53ca\u65f6\u7387":
                    obj.setName(rateBean.getOUT_IN_TM_RT());
                    break;
                //分发上传延迟率
                case "\u5206\u53d1\u4e0a\u4f20\u5ef6\u8fdf\u7387":
                    obj.setName(rateBean.getDIST_UPLD_DLYD_RT());
                    break;
                //签收上传延迟率
                case "\u7b7e\u6536\u4e0a\u4f20\u5ef6\u8fdf\u7387":
                    obj.setName(rateBean.getCFM_RCV_UPLD_DLYD_RT());
                    break;
                // Unmatched names leave name at whatever default Site gives it.
                default:
                    break;
            }
            // Added for every report name, whether matched or not.
            siteList.add(obj);
        }
        return siteList;
    }
}
