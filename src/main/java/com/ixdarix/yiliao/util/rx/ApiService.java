/*
 * Declares the app's HTTP API as a Retrofit interface. Each abstract method binds one server path
 * to a POST call and returns an RxJava 1 Observable of a response bean, and the string constants
 * build web page links on the same host. A caller fills a Map<String,String> with form fields and
 * passes it in. Retrofit encodes the entries as the request body, the configured converter turns
 * the reply into the declared bean, and nothing is sent until the Observable is subscribed. The
 * methods share no state, so they can be called in any order.
 */
package com.ixdarix.yiliao.util.rx;

import com.ixdarix.yiliao.bean.CartCartpay_Info;
import com.ixdarix.yiliao.bean.Dolists_Info;
import com.ixdarix.yiliao.bean.Find_INFOs;
import com.ixdarix.yiliao.bean.Hlist_Info;
import com.ixdarix.yiliao.bean.MymessageRecordInfo;
import com.ixdarix.yiliao.bean.MymessageVisideInfo;
import com.ixdarix.yiliao.bean.MymessageVisitaddInfo;
import com.ixdarix.yiliao.bean.MymessageVisitlookInfo;
import com.ixdarix.yiliao.bean.Sendsms_Info;
import com.ixdarix.yiliao.util.rx.bean.CartAddcart;
import com.ixdarix.yiliao.util.rx.bean.CartCartlist_Info;
import com.ixdarix.yiliao.util.rx.bean.CartDelcart_Info;
import com.ixdarix.yiliao.util.rx.bean.CartOpcart_Info;
import com.ixdarix.yiliao.util.rx.bean.CartOrderdel_Info;
import com.ixdarix.yiliao.util.rx.bean.CartOrderlist;
import com.ixdarix.yiliao.util.rx.bean.CartStatuskey_Info;
import com.ixdarix.yiliao.util.rx.bean.CommoeHospital_Info;
import com.ixdarix.yiliao.util.rx.bean.CommonHospitalgradeInfo;
import com.ixdarix.yiliao.util.rx.bean.CommonRecommsearchInfo;
import com.ixdarix.yiliao.util.rx.bean.CommonScreenInfo;
import com.ixdarix.yiliao.util.rx.bean.CommonTypehospitaInfo;
import com.ixdarix.yiliao.bean.Wxauthorization_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeArticledata_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeArticlelist;
import com.ixdarix.yiliao.util.rx.bean.HomeArticletitle_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeArticletype_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDepartmentlist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDiseaselist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDoctordata_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDoctorlist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeGetads_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeGoods_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeHomegoods_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeHomelist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeHomemiddle_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeHospitallist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeTitle_Info;
import com.ixdarix.yiliao.util.rx.bean.MymessagePatientadd_Info;
import com.ixdarix.yiliao.util.rx.bean.MymessageVisitlisInfo;
import com.ixdarix.yiliao.util.rx.bean.OderBuy_Info;
import com.ixdarix.yiliao.util.rx.bean.OderOrderPay_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderCartCountkey_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderMakeyRegistation_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderOrderRestart_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderSubOrder_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderdoctorOrder_chatInfo;
import com.ixdarix.yiliao.util.rx.bean.ShopBrand_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopGoodslist_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopGoodstype_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopRecommend_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopTodaydeal_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreCustomclass_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreGoodsinfo_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreGoodslist_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreInfotwo_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreNear_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreRelationgoods_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreStoregoods_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreStoreinfo_Info;
import com.ixdarix.yiliao.util.rx.bean.UseraddressAdd_Info;
import com.ixdarix.yiliao.util.rx.bean.UseraddressDel_Info;
import com.ixdarix.yiliao.util.rx.bean.UseraddressEditInfo_Info;
import com.ixdarix.yiliao.util.rx.bean.UseraddressEdit_Info;
import com.ixdarix.yiliao.util.rx.bean.UseraddressList_Info;
import com.ixdarix.yiliao.util.rx.bean.UserbankBankcardInfo;
import com.ixdarix.yiliao.util.rx.bean.UserbankEditpwdInfo;
import com.ixdarix.yiliao.util.rx.bean.UserbankMyaccountInfo;
import com.ixdarix.yiliao.util.rx.bean.UserbankMybankcardInfo;
import com.ixdarix.yiliao.util.rx.bean.UserbankRetrieveInfo;
import com.ixdarix.yiliao.util.rx.bean.UserbankSetpwdInfo;
import com.ixdarix.yiliao.util.rx.bean.UserbankTestpwdInfo;
import com.ixdarix.yiliao.util.rx.bean.UserbankTyingbankInfo;
import com.ixdarix.yiliao.util.rx.bean.UserbankUntyingInfo;
import com.ixdarix.yiliao.util.rx.bean.WechatUnifiedorder_Info;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these annotations, and the Observable return
 * type works only if the Retrofit instance has an RxJava 1 call adapter registered. Each
 * subscription issues its own request, so subscribing twice sends the POST twice. A non-2xx reply
 * or a network failure arrives through onError instead of onNext.
 */
public interface ApiService {
    
    /**
     * Host root with no trailing slash, so each H5 constant built from it appends a path that
     * starts with "/h5/".
     */
    String BASE_URL = "https://www.clinic-portal.example";
    /**
     * Same host as BASE_URL plus "/h5/", ending in a slash so a relative page path can be appended
     * directly. It is written out in full rather than built from BASE_URL, so a host change must
     * touch both constants.
     */
    String H5_URL ="https://www.clinic-portal.example/h5/";
    /**
     * Ends at the empty tid parameter, so the caller concatenates an id: H5_URL_NEWDISCOVER + "42"
     * gives .../DiscoverInfo.html?tid=42.
     */
    String H5_URL_NEWDISCOVER = BASE_URL + "/h5/views/newDiscover/DiscoverInfo.html?tid=";                   //发现详情H5
    /**
     * Unlike the constants that end in an id parameter, this link and the pharmacy link below are
     * complete as written.
     */
    String H5_URL_SHARE = BASE_URL + "/h5/views/setting/ShareInfo.html?from=app";                            //分享H5
    String H5_URL_HARMACY = BASE_URL + "/h5/views/shopping/PharmacyInfo.html?from=app&Sources=3";            //购物H5
    /**
     * Ends at hid=, so a hospital id is appended; for example, adding "7" gives
     * ...HospitalInfo.html?Scources=3&hid=7.
     */
    String H5_URL_HOSPITALH = BASE_URL + "/h5/views/Hospital/HospitalInfo.html?Scources=3&hid=";             //医院详情H5
    /**
     * This constant and H5_URL_DECTOR open the same DoctorsInfo page and both end at did= for a
     * doctor id. They differ only in the fixed parameter before it: from=app here and Sources=3
     * there.
     */
    String H5_URL_HOSPITALD = BASE_URL + "/h5/views/Hospital/DoctorsInfo.html?from=app&did=";                //医生详情H5
    String H5_URL_DECTOR = BASE_URL + "/h5/views/Hospital/DoctorsInfo.html?Sources=3&did=";                //医生详情H5

    @FormUrlEncoded
    @POST("mobile/order/code_new")
    Observable<OrderCodenewInfo> postOrderCodenew(@FieldMap Map<String,String> map);

    /**
     * No field names are fixed by the interface, so the whole payload is whatever the caller puts
     * in the map, and a wrong or missing key reaches the server unchecked.
     */
    @FormUrlEncoded
    @POST("mobile/order/code_get")
    Observable<OrderCodegetInfo> postOrderCodeget(@FieldMap Map<String, String> map);

    /**
     * Posts to the capitalised Mymessage segment, while the later mymessage calls use lowercase;
     * each path string is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("mobile/Mymessage/patientadd")
    Observable<MymessagePatientadd_Info> postMymessagePatientadd(@FieldMap Map<String,String> map);

    /**
     * check_code, code_new and code_get are independent requests. Any order needed between them is
     * kept by the caller and the server, not by this interface.
     */
    @FormUrlEncoded
    @POST("mobile/order/check_code")
    Observable<OrderCheckcodeInfo> postOrderCheckcode(@FieldMap Map<String,String> map);

    /**
     * Uses the lowercase userbank segment, as the users call does, while the other bank-account
     * calls use Userbank.
     */
    @FormUrlEncoded
    @POST("mobile/userbank/code_card")
    Observable<UserbankCodecardInfo> postUserbankCodecard(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/close_bank")
    Observable<OrderClosebankInfo> postOrderClosebank(@FieldMap Map<String,String> map);
 // 设置和修改支付密码
    @FormUrlEncoded
    @POST("mobile/Userbank/setup_pwd")
    Observable<UserbankSetuppwdInfo> postUserbankSetuppwd(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/Userbank/test_pwd")
    Observable<UserbankTestpwdInfo> postUserbankTestpwd(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/Userbank/my_account")
    Observable<UserbankMyaccountInfo> postUserbankMyaccount(@FieldMap Map<String,String> map);

    // 重置密码
    @FormUrlEncoded
    @POST("mobile/Userbank/retrieve_pwd")
    Observable<UserbankRetrieveInfo> postUserbankRetrieve(@FieldMap Map<String,String> map);

    // 绑定银行卡
    @FormUrlEncoded
    @POST("mobile/Userbank/tying_bank")
    Observable<UserbankTyingbankInfo> postUserbankTyingbank(@FieldMap Map<String,String> map);

    // 取消绑定
    @FormUrlEncoded
    @POST("mobile/Userbank/untying")
    Observable<UserbankUntyingInfo> postUserbankUntying(@FieldMap Map<String,String> map);

    /**
     * my_bankcard takes form fields, whereas bank_card below takes none; the two are separate
     * paths with separate result types.
     */
    @FormUrlEncoded
    @POST("mobile/Userbank/my_bankcard")
    Observable<UserbankMybankcardInfo> postUserbankMybankcard(@FieldMap Map<String,String> map);

    @POST("mobile/Userbank/bank_card")
    Observable<UserbankBankcardInfo> postUserbankBankcard();

    @FormUrlEncoded
    @POST("mobile/Userbank/user_detailed")
    Observable<UserbankUserdetailedInfo> postUserbankUserdetailed(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/Userbank/uinfo_detailed")
    Observable<UserbankUinfodetailedInfo> postUserbankUinfodetailed(@FieldMap Map<String,String> map);

    /**
     * edit_pwd, set_pwd and the earlier setup_pwd are three separate endpoints. Choosing the
     * method chooses the path, since the interface adds nothing else to the request.
     */
    @FormUrlEncoded
    @POST("mobile/Userbank/edit_pwd")
    Observable<UserbankEditpwdInfo> postUserbankEditpwd(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/Userbank/set_pwd")
    Observable<UserbankSetpwdInfo> postUserbankSetpwd(@FieldMap Map<String,String> map);

    /**
     * pay_balance and the order money calls after it each send only the caller's map and return
     * their own bean.
     */
    @FormUrlEncoded
    @POST("mobile/order/pay_balance")
    Observable<OrderPaybalanceInfo> postOrderPaybalance(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/userbank/users")
    Observable<UserbankUsersInfo> postUserbankUsers(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/phone_card")
    Observable<OrderPhonecardInfo> postOrderPhonecard(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/money_carry")
    Observable<OrderMoneycarryInfo> postOrderMoneycarry(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/get_type")
    Observable<OrderGettypeInfo> postOrderGettype(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/get_charge")
    Observable<OrderGetchargeInfo> postOrderGetcharge(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/rec_money")
    Observable<OrderRecmoneyInfo> postOrderRecmoney(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/recharge")
    Observable<OrderRechargeInfo> postOrderRecharge(@FieldMap Map<String,String> map);

    /**
     * Returns OrderPaysmsInfo from this package, which holds only an integer code and a msg
     * string.
     */
    @FormUrlEncoded
    @POST("mobile/order/paySms")
    Observable<OrderPaysmsInfo> postOrderPaysms(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/business_bank")
    Observable<OrderBusinessbankInfo> postOrderBusinessbank(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/sup_card")
    Observable<OrderSupcardInfo> postOrderSupcard(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/orderdoctor/order_chat")
    Observable<OrderdoctorOrder_chatInfo> postOrderdoctorOrder_chat(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/shop/todaydeal")
    Observable<ShopTodaydeal_Info> postShopTodaydeal(@FieldMap Map<String,String> map);

    @POST("mobile/shop/recommend")
    Observable<ShopRecommend_Info> postShopRecommend();

    @FormUrlEncoded
    @POST("mobile/shop/brand")
    Observable<ShopBrand_Info> postShopBrand(@FieldMap Map<String,String> map);


    @FormUrlEncoded
    @POST("mobile/shop/goodslist")
    Observable<ShopGoodslist_Info> postShopGoodlist(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/shop/goodstype")
    Observable<ShopGoodstype_Info> postShopGoodstype(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/store/storegoods")
    Observable<StoreStoregoods_Info> postStoreGoods(@FieldMap Map<String,String> map);

    /**
     * Named postCarCountkey and typed OrderCartCountkey_Info, but it posts to
     * mobile/cart/countkey.
     */
    @FormUrlEncoded
    @POST("mobile/cart/countkey")
    Observable<OrderCartCountkey_Info> postCarCountkey(@FieldMap Map<String,String> map);

    /**
     * addcart, cartlist, cartpay, delcart, statuskey, orderdel, opcart and orderlist all post to
     * the cart segment, and each returns its own bean.
     */
    @FormUrlEncoded
    @POST("mobile/cart/addcart")
    Observable<CartAddcart> postCartAddcart(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/cart/cartlist")
    Observable<CartCartlist_Info> postCartCartlist(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/cart/cartpay")
    Observable<CartCartpay_Info> postCartCartpay(@FieldMap Map<String,String> map);


    @FormUrlEncoded
    @POST("mobile/order/wechat_unifiedorder")
    Observable<WechatUnifiedorder_Info> postWechatUnifiedorder(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/order_pay")
    Observable<OderOrderPay_Info> postOderOrderPay(@FieldMap Map<String,String> map);

    /**
     * The SMS call uses its own path segment outside order and cart, and its result bean comes
     * from the outer bean package rather than rx.bean.
     */
    @FormUrlEncoded
    @POST("mobile/Alidayu/sendSMS")
    Observable<Sendsms_Info> postSendsms(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mobile/cart/delcart")
    Observable<CartDelcart_Info> postCartDelcart(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/buy_again")
    Observable<OderBuy_Info> postOderBuy(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/cart/statuskey")
    Observable<CartStatuskey_Info> postCartStatuskey(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/cart/orderdel")
    Observable<CartOrderdel_Info> postCartOrderdel(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/store/goodsinfo")
    Observable<StoreGoodsinfo_Info> postStorGoodsinfo(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/cart/opcart")
    Observable<CartOpcart_Info> postCartOpcart(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/cart/orderlist")
    Observable<CartOrderlist> postCartOrderlist(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/order_restart")
    Observable<OrderOrderRestart_Info> postOrderOrderRestart(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/order/makey_registration")
    Observable<OrderMakeyRegistation_Info> postOrderMakeyRegistation(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("mobile/order/sub_order")
    Observable<OrderSubOrder_Info> postOrderSubOrder(@FieldMap Map<String,String> map);

    /**
     * The five useraddress calls send the caller's map unchanged, so any identifier the server
     * needs must already be in it.
     */
    @FormUrlEncoded
    @POST("mobile/useraddress/useraddress_list")
    Observable<UseraddressList_Info> postUseraddresslist(@FieldMap Map<String,String> map);


    @FormUrlEncoded
    @POST("mobile/useraddress/useraddress_del")
    Observable<UseraddressDel_Info> postUseraddressDel(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/useraddress/useraddress_edit")
    Observable<UseraddressEdit_Info> postUseraddressEdit(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/useraddress/useraddress_edit_info")
    Observable<UseraddressEditInfo_Info> postUseraddressEditInfo(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/useraddress/useraddress_add")
    Observable<UseraddressAdd_Info> postUseraddressAdd(@FieldMap Map<String,String> map);

    /**
     * The mymessage calls record, visidel, visitadd, visitlis and visitlook use the lowercase
     * segment and return one bean each.
     */
    @FormUrlEncoded
    @POST("mobile/mymessage/record")
    Observable<MymessageRecordInfo> postMymessageRecord(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/mymessage/visidel")
    Observable<MymessageVisideInfo> postMymessageViside(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/mymessage/visitadd")
    Observable<MymessageVisitaddInfo> postMymessageVisitadd(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/mymessage/visitlis")
    Observable<MymessageVisitlisInfo> postMymessageVisitlis(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/mymessage/visitlook")
    Observable<MymessageVisitlookInfo> postMymessageVisitlook(@FieldMap Map<String,String> map);

    /**
     * hlist takes form fields while dolist below takes none. Both sit under the common segment and
     * return beans from the outer bean package.
     */
    @FormUrlEncoded
    @POST("mobile/common/hlist")
    Observable<Hlist_Info> postUrlHlist(@FieldMap Map<String,String> map);

    @POST("mobile/common/dolist")
    Observable<Dolists_Info> postUrlDolist();

    /**
     * The Home calls mix Home and home in the path. Each string is sent as written, so whether
     * they match depends on how the server treats case.
     */
    @FormUrlEncoded
    @POST("mobile/Home/title")
    Observable<HomeTitle_Info> postHomeTitle(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/home/homelist")
    Observable<HomeHomelist_Info> postHomeHomelist(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/home/articledata")
    Observable<HomeArticledata_Info> postHomeArticledata(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/home/homegoods")
    Observable<HomeHomegoods_Info> postHomeHomegoods(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/Home/homemiddle")
    Observable<HomeHomemiddle_Info> postHomeHomemiddle(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/Home/departmentlist")
    Observable<HomeDepartmentlist_Info> postHomeDepartmentlist(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/Home/diseaselist")
    Observable<HomeDiseaselist_Info> postHomeDiseaselist(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/Home/hospitallist")
    Observable<HomeHospitallist_Info> postHomeHospitallist(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/Home/doctorlist")
    Observable<HomeDoctorlist_Info> postHomeDoctorlist(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/Home/goods")
    Observable<HomeGoods_Info> postHomeDrug(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/home/articletype")
    Observable<HomeArticletype_Info> postHomeArticletype(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/home/articletitle ")
    Observable<HomeArticletitle_Info> postHomeArticletitle(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/home/getads")
    Observable<HomeGetads_Info> postHomeGetads(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/home/doctordata")
    Observable<HomeDoctordata_Info> postHomeDoctordata(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/home/articlelist")
    Observable<HomeArticlelist> postHomeArticlelist(@FieldMap Map<String,String> map);

    /**
     * typehospital, hospitalgrade, recommsearch and hospital share the common segment and differ
     * from one another only by path and result bean.
     */
    @FormUrlEncoded
    @POST("mobile/common/typehospital")
    Observable<CommonTypehospitaInfo> postCommonTypehospita(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/common/hospitalgrade")
    Observable<CommonHospitalgradeInfo> postCommonHospitalgrade(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/common/recommsearch")
    Observable<CommonRecommsearchInfo> postCommonRecommsearch(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/common/hospital")
    Observable<CommoeHospital_Info> postCommoeHospital(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/common/wxauthorization")
    Observable<Wxauthorization_Info> postCommonWxathorization(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/department/getArticle")
    Observable<Find_INFOs> postUrlFind(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/mobile/common/screen")
    Observable<CommonScreenInfo> postCommonScreen(@FieldMap Map<String,String> map);

    /**
     * storeinfo, store goodslist and near also start with a slash, while customclass,
     * relationgoods and infotwo do not. The two groups resolve alike only when the base URL has no
     * path.
     */
    @FormUrlEncoded
    @POST("/mobile/store/storeinfo")
    Observable<StoreStoreinfo_Info> postStoreStoreinfo(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/store/customclass")
    Observable<StoreCustomclass_Info> postStoreCustomclass(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/mobile/store/goodslist")
    Observable<StoreGoodslist_Info> postStoreGoodslist(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/store/relationgoods")
    Observable<StoreRelationgoods_Info> postStoreRelationgoods(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/mobile/store/near")
    Observable<StoreNear_Info> postStornear(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("mobile/store/infotwo")
    Observable<StoreInfotwo_Info> postStoreInfoTwo(@FieldMap Map<String,String> map);

}
