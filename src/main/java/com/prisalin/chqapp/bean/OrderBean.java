/*
 * Holds one row of order-exception statistics for a branch or a total line. The row has paired
 * counts and percentages for stages such as unpacked, picked but unsent, sent but unsorted, and
 * arrived but unshipped, along with ticket-versus-goods counts and level counts. Every figure is
 * kept as a String, so the class does no arithmetic, and a missing key yields null, not zero;
 * index is the only int. Jackson binds each JSON key by getter name and skips unknown keys.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 类描述：订单信息<br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderBean extends Bean
{
    private String amo_sn;// 保单号

    /**
     * Each _rt field is the percentage partner of the count with the same stem, kept as separate
     * text; setting one never updates the other.
     */
    private String amo_sn_rt;// 保单号百分比

    private String arr_no_sn;// 有到达没发货单数

    private String arr_no_sn_rt;// 有到达没发货单数百分比

    private String be_sn_rt;// 不平行货百分比

    private String been_sn;// 不平行货

    private String brchId;// 机构ID

    private String brchNm;

    /**
     * The suffixes 0, 1, 3 and 5 go straight into the JSON key names, so a key such as cnt_2 has
     * no field and is skipped as unknown.
     */
    private String cnt_0;// '有票有货',

    private String cnt_1;// '有票无货',

    private String cnt_3;// '无票有货',

    private String cnt_5;// '无票无货',

    /**
     * The four level counts are independent strings; nothing here checks that they add up to any
     * total.
     */
    private String cnt_lvl1;// 有一级记录单数

    private String cnt_lvl2;// 有二级记录单数

    private String cnt_lvl3;// 有三级记录单数

    private String cnt_lvl4;// 有四级记录单数

    private String dev_un_pk;// 委托未打包单数

    private String dev_un_pk_rt;// 委托未打包单数百分比

    /**
     * Unlike the other _rt fields, this rate has no count field beside it.
     */
    private String la_rt;// '滞留',

    private String lev_no_all;// 异常未处理单数

    private String lev_no_all_rt;// 异常未处理单数百分比

    private String on_cnt;// 在站

    private String on_rt;// '在站率',

    private String on_pick;// ON.异常件（全网）

    private String on_pick_rt;// ON.异常件（全网）率

    private String pd_rt;// '在站单算比'

    /**
     * The only numeric field; it defaults to 0 when the JSON has no index key, and nothing in this
     * class reads it.
     */
    private int index;

    private String pk_un_dev;// 拣货未发货

    private String pk_un_dev_rt;// 拣货未发货百分比

    private String pick_no_send;// 取件未发货单数

    private String pick_no_send_rt;// 取件未发货单数百分比

    /**
     * Kept as raw time text; no format is checked or parsed here.
     */
    private String sendTime;

    /**
     * Stored as text, so leading zeros or letters in the identifier survive unchanged.
     */
    private String ship_id;

    private String snd_no_pick;// 发货未分拣单数

    private String snd_no_pick_rt;// 发货未分拣单数百分比

    private String totType;// 判断当前条目合计还是网点（1合计，0网点）

    private String tot_cnt;// 合计

    private String tot_cnt_rt;// 合计百分比

    private String unpk;// 未打包

    private String unpk_rt;// 未打包百分比

    private String wrt_0;// '票货已写差异',

    private String wrt_1;// '票沲写反',

    private String wrt_3;// '货未写',

    private String wrt_5;// '货先写反',

    /**
     * Jackson derives the JSON key from this getter name, here arr_no_sn, so renaming a getter or
     * setter changes which key binds.
     */
    public String getArr_no_sn()
    {
        return arr_no_sn;
    }

    public void setArr_no_sn(String arr_no_sn)
    {
        this.arr_no_sn = arr_no_sn;
    }

    /**
     * Branch keys are camelCase (brchId, brchNm) while most count keys are snake_case; each getter
     * fixes its own spelling.
     */
    public String getBrchId()
    {
        return brchId;
    }

    public void setBrchId(String brchId)
    {
        this.brchId = brchId;
    }

    public String getDev_un_pk()
    {
        return dev_un_pk;
    }

    public void setDev_un_pk(String dev_un_pk)
    {
        this.dev_un_pk = dev_un_pk;
    }

    public String getDev_un_pk_rt()
    {
        return dev_un_pk_rt;
    }

    public void setDev_un_pk_rt(String dev_un_pk_rt)
    {
        this.dev_un_pk_rt = dev_un_pk_rt;
    }

    public String getSnd_no_pick()
    {
        return snd_no_pick;
    }

    public void setSnd_no_pick(String snd_no_pick)
    {
        this.snd_no_pick = snd_no_pick;
    }

    public String getSnd_no_pick_rt()
    {
        return snd_no_pick_rt;
    }

    public void setSnd_no_pick_rt(String snd_no_pick_rt)
    {
        this.snd_no_pick_rt = snd_no_pick_rt;
    }

    public String getLa_rt()
    {
        return la_rt;
    }

    public void setLa_rt(String la_rt)
    {
        this.la_rt = la_rt;
    }

    public String getLev_no_all()
    {
        return lev_no_all;
    }

    public void setLev_no_all(String lev_no_all)
    {
        this.lev_no_all = lev_no_all;
    }

    /**
     * Count and rate accessors hand back the stored text unchanged; a caller wanting numbers must
     * parse it and handle null or non-numeric text.
     */
    public String getOn_cnt()
    {
        return on_cnt;
    }

    public void setOn_cnt(String on_cnt)
    {
        this.on_cnt = on_cnt;
    }

    public String getOn_rt()
    {
        return on_rt;
    }

    public void setOn_rt(String on_rt)
    {
        this.on_rt = on_rt;
    }

    public String getPd_rt()
    {
        return pd_rt;
    }

    public void setPd_rt(String pd_rt)
    {
        this.pd_rt = pd_rt;
    }

    public String getPk_un_dev()
    {
        return pk_un_dev;
    }

    public void setPk_un_dev(String pk_un_dev)
    {
        this.pk_un_dev = pk_un_dev;
    }

    public String getPk_un_dev_rt()
    {
        return pk_un_dev_rt;
    }

    public void setPk_un_dev_rt(String pk_un_dev_rt)
    {
        this.pk_un_dev_rt = pk_un_dev_rt;
    }

    public String getPick_no_send()
    {
        return pick_no_send;
    }

    public void setPick_no_send(String pick_no_send)
    {
        this.pick_no_send = pick_no_send;
    }

    public String getPick_no_send_rt()
    {
        return pick_no_send_rt;
    }

    public void setPick_no_send_rt(String pick_no_send_rt)
    {
        this.pick_no_send_rt = pick_no_send_rt;
    }

    /**
     * Returns the raw flag text; a row missing the key gives null, which equals neither "1" nor
     * "0".
     */
    public String getTotType()
    {
        return totType;
    }

    public void setTotType(String totType)
    {
        this.totType = totType;
    }

    /**
     * tot_cnt and tot_cnt_rt are set by separate setters; the class does not derive the total from
     * the other counts.
     */
    public String getTot_cnt()
    {
        return tot_cnt;
    }

    public void setTot_cnt(String tot_cnt)
    {
        this.tot_cnt = tot_cnt;
    }

    public String getTot_cnt_rt()
    {
        return tot_cnt_rt;
    }

    public void setTot_cnt_rt(String tot_cnt_rt)
    {
        this.tot_cnt_rt = tot_cnt_rt;
    }

    public String getUnpk()
    {
        return unpk;
    }

    public void setUnpk(String unpk)
    {
        this.unpk = unpk;
    }

    public String getUnpk_rt()
    {
        return unpk_rt;
    }

    public void setUnpk_rt(String unpk_rt)
    {
        this.unpk_rt = unpk_rt;
    }

    public String getOn_pick()
    {
        return on_pick;
    }

    public void setOn_pick(String on_pick)
    {
        this.on_pick = on_pick;
    }

    public String getOn_pick_rt()
    {
        return on_pick_rt;
    }

    public void setOn_pick_rt(String on_pick_rt)
    {
        this.on_pick_rt = on_pick_rt;
    }

    public String getAmo_sn()
    {
        return amo_sn;
    }

    /**
     * Setters store the given reference as is; passing null clears the value.
     */
    public void setAmo_sn(String amo_sn)
    {
        this.amo_sn = amo_sn;
    }

    public String getAmo_sn_rt()
    {
        return amo_sn_rt;
    }

    public void setAmo_sn_rt(String amo_sn_rt)
    {
        this.amo_sn_rt = amo_sn_rt;
    }

    public String getBe_sn_rt()
    {
        return be_sn_rt;
    }

    public void setBe_sn_rt(String be_sn_rt)
    {
        this.be_sn_rt = be_sn_rt;
    }

    public String getBeen_sn()
    {
        return been_sn;
    }

    public void setBeen_sn(String been_sn)
    {
        this.been_sn = been_sn;
    }

    public String getCnt_0()
    {
        return cnt_0;
    }

    public void setCnt_0(String cnt_0)
    {
        this.cnt_0 = cnt_0;
    }

    public String getCnt_1()
    {
        return cnt_1;
    }

    public void setCnt_1(String cnt_1)
    {
        this.cnt_1 = cnt_1;
    }

    public String getCnt_3()
    {
        return cnt_3;
    }

    public void setCnt_3(String cnt_3)
    {
        this.cnt_3 = cnt_3;
    }

    public String getCnt_5()
    {
        return cnt_5;
    }

    public void setCnt_5(String cnt_5)
    {
        this.cnt_5 = cnt_5;
    }

    public String getCnt_lvl1()
    {
        return cnt_lvl1;
    }

    public void setCnt_lvl1(String cnt_lvl1)
    {
        this.cnt_lvl1 = cnt_lvl1;
    }

    public String getCnt_lvl2()
    {
        return cnt_lvl2;
    }

    public void setCnt_lvl2(String cnt_lvl2)
    {
        this.cnt_lvl2 = cnt_lvl2;
    }

    public String getCnt_lvl3()
    {
        return cnt_lvl3;
    }

    public void setCnt_lvl3(String cnt_lvl3)
    {
        this.cnt_lvl3 = cnt_lvl3;
    }

    public String getCnt_lvl4()
    {
        return cnt_lvl4;
    }

    public void setCnt_lvl4(String cnt_lvl4)
    {
        this.cnt_lvl4 = cnt_lvl4;
    }

    /**
     * Same suffix scheme as cnt_0 to cnt_5: each code has its own getter, setter and JSON key.
     */
    public String getWrt_0()
    {
        return wrt_0;
    }

    public void setWrt_0(String wrt_0)
    {
        this.wrt_0 = wrt_0;
    }

    public String getWrt_1()
    {
        return wrt_1;
    }

    public void setWrt_1(String wrt_1)
    {
        this.wrt_1 = wrt_1;
    }

    public String getWrt_3()
    {
        return wrt_3;
    }

    public void setWrt_3(String wrt_3)
    {
        this.wrt_3 = wrt_3;
    }

    public String getWrt_5()
    {
        return wrt_5;
    }

    public void setWrt_5(String wrt_5)
    {
        this.wrt_5 = wrt_5;
    }

    public String getArr_no_sn_rt()
    {
        return arr_no_sn_rt;
    }

    public void setArr_no_sn_rt(String arr_no_sn_rt)
    {
        this.arr_no_sn_rt = arr_no_sn_rt;
    }

    public String getBrchNm()
    {
        return brchNm;
    }

    public void setBrchNm(String brchNm)
    {
        this.brchNm = brchNm;
    }

    public String getLev_no_all_rt()
    {
        return lev_no_all_rt;
    }

    public void setLev_no_all_rt(String lev_no_all_rt)
    {
        this.lev_no_all_rt = lev_no_all_rt;
    }

    public String getSendTime()
    {
        return sendTime;
    }

    public void setSendTime(String sendTime)
    {
        this.sendTime = sendTime;
    }

    public String getShip_id()
    {
        return ship_id;
    }

    public void setShip_id(String ship_id)
    {
        this.ship_id = ship_id;
    }

    public int getIndex()
    {
        return index;
    }

    /**
     * Any int is accepted, negatives included; no range check applies.
     */
    public void setIndex(int index)
    {
        this.index = index;
    }

}
