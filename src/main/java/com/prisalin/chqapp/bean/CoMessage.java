/*
 * Holds one record read from JSON by Jackson: a flat set of String properties plus a list of
 * nested entries, each a MessagesBean. Jackson binds keys through the get/set pairs, taking the
 * text after get or set with its leading capital lowercased and underscores kept, so
 * getConvert_station and setConvert_station bind the key convert_station. Every scalar is a
 * String, so times, flags and codes arrive as unparsed text and must be parsed before any
 * arithmetic or date logic. A key absent from the payload leaves its field null, and no method
 * depends on another, so calls can come in any order.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * ignoreUnknown makes Jackson skip JSON keys that match no property of this class instead of
 * throwing, so the payload may carry extra fields; the setting covers this class alone and does
 * not reach the nested MessagesBean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoMessage extends Bean {

    /**
     * The fields have no initial values, so each one stays null until Jackson or a setter writes
     * it, and a key the payload omits cannot be told apart from one sent as JSON null.
     */
    private String convert_station;
    private String convert_time;
    /**
     * create_time, convert_time, update_time and limit_respond_time are held as text in whatever
     * layout the source sends; comparing them as strings gives time order only when every value
     * shares one fixed-width layout.
     */
    private String create_time;
    private String data_id;
    private String deal_gh;
    private String deal_mc;
    private String deal_sheng;
    private String deal_site;
    private String deal_site_deal;
    private String deal_szd;
    private String deal_up;
    private String deal_user;
    private String depart_prove;
    private String detail_type;
    private String flag;
    private String id;
    /**
     * The is_ fields and flag are Strings, not booleans: Jackson stores the JSON value as text, so
     * checks on them must use equals on the expected string, and null must be handled before
     * calling any method on the value.
     */
    private String is_complain;
    private String is_delete;
    private String is_process;
    private String is_rec_over;
    private String limit_respond_time;
    private String mail_type;
    private String notify_site;
    private String notify_up;
    private String order_brand;
    private String order_claim;
    private String order_code;
    private String order_color;
    /**
     * The key bound here is order_Stringervention with the capital S kept, because Jackson
     * lowercases only the leading capital of Order_Stringervention; changing the case anywhere in
     * the accessor names changes which key is read.
     */
    private String order_Stringervention;
    private String order_no;
    private String order_pack;
    private String order_pic;
    private String order_resource;
    private String order_shape;
    private String order_state;
    private String order_status;
    private String order_texture;
    private String order_type;
    /**
     * order_weight is text; a caller computing with it must parse it and handle null or
     * non-numeric values, since no conversion happens in this class.
     */
    private String order_weight;
    /**
     * The rece_ and send_ groups are filled independently, and nothing here checks that a group is
     * complete, so any one of them may be null while the rest are set.
     */
    private String rece_area;
    private String rece_city;
    private String rece_detail;
    private String rece_name;
    private String rece_phone;
    private String rece_prov;
    private String receive_type;
    /**
     * regist_site_deal keeps the short prefix regist_ while its neighbours use registration_, so
     * its JSON key is regist_site_deal; the registration_ and deal_ groups share suffixes but are
     * independent properties that nothing here copies or compares.
     */
    private String regist_site_deal;
    private String registration_gh;
    private String registration_mc;
    private String registration_sheng;
    private String registration_site;
    private String registration_szd;
    private String registration_up;
    private String registration_user;
    private String send_area;
    private String send_city;
    private String send_detail;
    private String send_name;
    private String send_phone;
    private String send_prov;
    private String status;
    private String update_time;
    /**
     * Jackson fills this List with an ArrayList by default, one MessagesBean per element of the
     * JSON array, in array order; an empty array gives an empty list while a missing key leaves
     * null, so loops need a null check.
     */
    private List<MessagesBean> messages;

    /**
     * Each accessor is a direct read or write with no validation, trimming or conversion, so
     * whatever Jackson or a caller supplies, null included, comes back unchanged.
     */
    public String getConvert_station() {
        return convert_station;
    }

    public void setConvert_station(String convert_station) {
        this.convert_station = convert_station;
    }

    public String getConvert_time() {
        return convert_time;
    }

    public void setConvert_time(String convert_time) {
        this.convert_time = convert_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getDeal_gh() {
        return deal_gh;
    }

    public void setDeal_gh(String deal_gh) {
        this.deal_gh = deal_gh;
    }

    public String getDeal_mc() {
        return deal_mc;
    }

    public void setDeal_mc(String deal_mc) {
        this.deal_mc = deal_mc;
    }

    public String getDeal_sheng() {
        return deal_sheng;
    }

    public void setDeal_sheng(String deal_sheng) {
        this.deal_sheng = deal_sheng;
    }

    public String getDeal_site() {
        return deal_site;
    }

    public void setDeal_site(String deal_site) {
        this.deal_site = deal_site;
    }

    public String getDeal_site_deal() {
        return deal_site_deal;
    }

    public void setDeal_site_deal(String deal_site_deal) {
        this.deal_site_deal = deal_site_deal;
    }

    public String getDeal_szd() {
        return deal_szd;
    }

    public void setDeal_szd(String deal_szd) {
        this.deal_szd = deal_szd;
    }

    public String getDeal_up() {
        return deal_up;
    }

    public void setDeal_up(String deal_up) {
        this.deal_up = deal_up;
    }

    public String getDeal_user() {
        return deal_user;
    }

    public void setDeal_user(String deal_user) {
        this.deal_user = deal_user;
    }

    public String getDepart_prove() {
        return depart_prove;
    }

    public void setDepart_prove(String depart_prove) {
        this.depart_prove = depart_prove;
    }

    public String getDetail_type() {
        return detail_type;
    }

    public void setDetail_type(String detail_type) {
        this.detail_type = detail_type;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * id and data_id are separate properties read from separate keys; neither getter falls back to
     * the other when one is null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_complain() {
        return is_complain;
    }

    public void setIs_complain(String is_complain) {
        this.is_complain = is_complain;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getIs_process() {
        return is_process;
    }

    public void setIs_process(String is_process) {
        this.is_process = is_process;
    }

    public String getIs_rec_over() {
        return is_rec_over;
    }

    public void setIs_rec_over(String is_rec_over) {
        this.is_rec_over = is_rec_over;
    }

    public String getLimit_respond_time() {
        return limit_respond_time;
    }

    public void setLimit_respond_time(String limit_respond_time) {
        this.limit_respond_time = limit_respond_time;
    }

    public String getMail_type() {
        return mail_type;
    }

    public void setMail_type(String mail_type) {
        this.mail_type = mail_type;
    }

    public String getNotify_site() {
        return notify_site;
    }

    public void setNotify_site(String notify_site) {
        this.notify_site = notify_site;
    }

    public String getNotify_up() {
        return notify_up;
    }

    public void setNotify_up(String notify_up) {
        this.notify_up = notify_up;
    }

    public String getOrder_brand() {
        return order_brand;
    }

    public void setOrder_brand(String order_brand) {
        this.order_brand = order_brand;
    }

    public String getOrder_claim() {
        return order_claim;
    }

    public void setOrder_claim(String order_claim) {
        this.order_claim = order_claim;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getOrder_color() {
        return order_color;
    }

    public void setOrder_color(String order_color) {
        this.order_color = order_color;
    }

    public String getOrder_Stringervention() {
        return order_Stringervention;
    }

    public void setOrder_Stringervention(String order_Stringervention) {
        this.order_Stringervention = order_Stringervention;
    }

    /**
     * This order_no belongs to the outer record; each MessagesBean carries its own order_no, and
     * nothing in this file keeps the two equal.
     */
    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_pack() {
        return order_pack;
    }

    public void setOrder_pack(String order_pack) {
        this.order_pack = order_pack;
    }

    public String getOrder_pic() {
        return order_pic;
    }

    public void setOrder_pic(String order_pic) {
        this.order_pic = order_pic;
    }

    public String getOrder_resource() {
        return order_resource;
    }

    public void setOrder_resource(String order_resource) {
        this.order_resource = order_resource;
    }

    public String getOrder_shape() {
        return order_shape;
    }

    public void setOrder_shape(String order_shape) {
        this.order_shape = order_shape;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_texture() {
        return order_texture;
    }

    public void setOrder_texture(String order_texture) {
        this.order_texture = order_texture;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_weight() {
        return order_weight;
    }

    public void setOrder_weight(String order_weight) {
        this.order_weight = order_weight;
    }

    public String getRece_area() {
        return rece_area;
    }

    public void setRece_area(String rece_area) {
        this.rece_area = rece_area;
    }

    public String getRece_city() {
        return rece_city;
    }

    public void setRece_city(String rece_city) {
        this.rece_city = rece_city;
    }

    public String getRece_detail() {
        return rece_detail;
    }

    public void setRece_detail(String rece_detail) {
        this.rece_detail = rece_detail;
    }

    public String getRece_name() {
        return rece_name;
    }

    public void setRece_name(String rece_name) {
        this.rece_name = rece_name;
    }

    public String getRece_phone() {
        return rece_phone;
    }

    public void setRece_phone(String rece_phone) {
        this.rece_phone = rece_phone;
    }

    public String getRece_prov() {
        return rece_prov;
    }

    public void setRece_prov(String rece_prov) {
        this.rece_prov = rece_prov;
    }

    public String getReceive_type() {
        return receive_type;
    }

    public void setReceive_type(String receive_type) {
        this.receive_type = receive_type;
    }

    public String getRegist_site_deal() {
        return regist_site_deal;
    }

    public void setRegist_site_deal(String regist_site_deal) {
        this.regist_site_deal = regist_site_deal;
    }

    public String getRegistration_gh() {
        return registration_gh;
    }

    public void setRegistration_gh(String registration_gh) {
        this.registration_gh = registration_gh;
    }

    public String getRegistration_mc() {
        return registration_mc;
    }

    public void setRegistration_mc(String registration_mc) {
        this.registration_mc = registration_mc;
    }

    public String getRegistration_sheng() {
        return registration_sheng;
    }

    public void setRegistration_sheng(String registration_sheng) {
        this.registration_sheng = registration_sheng;
    }

    public String getRegistration_site() {
        return registration_site;
    }

    public void setRegistration_site(String registration_site) {
        this.registration_site = registration_site;
    }

    public String getRegistration_szd() {
        return registration_szd;
    }

    public void setRegistration_szd(String registration_szd) {
        this.registration_szd = registration_szd;
    }

    public String getRegistration_up() {
        return registration_up;
    }

    public void setRegistration_up(String registration_up) {
        this.registration_up = registration_up;
    }

    public String getRegistration_user() {
        return registration_user;
    }

    public void setRegistration_user(String registration_user) {
        this.registration_user = registration_user;
    }

    public String getSend_area() {
        return send_area;
    }

    public void setSend_area(String send_area) {
        this.send_area = send_area;
    }

    public String getSend_city() {
        return send_city;
    }

    public void setSend_city(String send_city) {
        this.send_city = send_city;
    }

    public String getSend_detail() {
        return send_detail;
    }

    public void setSend_detail(String send_detail) {
        this.send_detail = send_detail;
    }

    public String getSend_name() {
        return send_name;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public String getSend_phone() {
        return send_phone;
    }

    public void setSend_phone(String send_phone) {
        this.send_phone = send_phone;
    }

    public String getSend_prov() {
        return send_prov;
    }

    public void setSend_prov(String send_prov) {
        this.send_prov = send_prov;
    }

    /**
     * status, order_status and order_state are three separate String properties; none is derived
     * from another, so setting one leaves the others as they were.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean; it is null until set, for example when the payload omitted
     * messages.
     */
    public List<MessagesBean> getMessages() {
        return messages;
    }

    /**
     * Stores the given reference as is: null is accepted, and later changes the caller makes to
     * that list show through getMessages.
     */
    public void setMessages(List<MessagesBean> messages) {
        this.messages = messages;
    }

    /**
     * Static, so Jackson can create it through its implicit no-argument constructor without an
     * enclosing CoMessage. It has no ignoreUnknown annotation of its own, so with Jackson's
     * default FAIL_ON_UNKNOWN_PROPERTIES an unknown key inside one message fails reading of the
     * whole CoMessage unless the mapper turns that feature off.
     */
    public static class MessagesBean {

        /**
         * Fields follow the outer class's rules: all text, all null until written, bound through
         * the accessor names below; create_time, flag, id, order_no, status and update_time share
         * names with outer fields but are read from the message object only.
         */
        private String attach_file;
        private String create_time;
        private String create_user;
        private String flag;
        private String form_data_id;
        private String id;
        private String message;
        private String order_no;
        /**
         * parent_id is plain text; nothing in this class resolves it to another MessagesBean or
         * checks that such an entry exists in the list.
         */
        private String parent_id;
        private String recv_bm;
        private String recv_name;
        private String site_bm;
        private String site_name;
        private String status;
        private String update_time;
        private String user_bm;

        /**
         * These accessors, like the outer ones, store and return values unchanged, with no checks.
         */
        public String getAttach_file() {
            return attach_file;
        }

        public void setAttach_file(String attach_file) {
            this.attach_file = attach_file;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getForm_data_id() {
            return form_data_id;
        }

        public void setForm_data_id(String form_data_id) {
            this.form_data_id = form_data_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the message text exactly as read; no length limit or escaping is applied here.
         */
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getRecv_bm() {
            return recv_bm;
        }

        public void setRecv_bm(String recv_bm) {
            this.recv_bm = recv_bm;
        }

        public String getRecv_name() {
            return recv_name;
        }

        public void setRecv_name(String recv_name) {
            this.recv_name = recv_name;
        }

        public String getSite_bm() {
            return site_bm;
        }

        public void setSite_bm(String site_bm) {
            this.site_bm = site_bm;
        }

        public String getSite_name() {
            return site_name;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getUser_bm() {
            return user_bm;
        }

        public void setUser_bm(String user_bm) {
            this.user_bm = user_bm;
        }
    }
}
