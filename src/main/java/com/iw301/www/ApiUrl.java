/*
 * Collects the app's server endpoint addresses as string constants, each formed by appending a
 * script path to one of a few base roots. Nothing here sends requests. Every field is a static
 * final String built only from literals and other such fields, so each is a compile-time constant
 * that Java copies into the classes using it, and changing a root takes effect there only after
 * those classes are recompiled.
 */
package com.iw301.www;

public class ApiUrl {
    /**
     * Both roots end in a slash because the paths below are joined by plain concatenation and add
     * none; for example ROOT_URL2 plus check_update.php gives the root followed directly by that
     * file name.
     */
    public static final String ROOT_URL2 = "https://api-one.example/IWC_PROD/";
    /**
     * A second root on a different host; the shop, product, order, OTP and return endpoints below
     * are built on it.
     */
    public static final String ROOT_URL = "https://api-two.example/Api_online/";


    /**
     * The update, password and block_app endpoints all sit under ROOT_URL2.
     */
    public static final String IWD_UPDATE1 = ROOT_URL2 + "check_update.php";
    public static final String IWD_UPDATE_PASS = ROOT_URL2 + "update_password.php";
    public static final String IWD_UPDATE_PASS_CHECKER = ROOT_URL2 + "pass_update_checker.php";
    public static final String IWD_UPDATE_PASS_TEMP = ROOT_URL2 + "update_pass_temp.php";
    public static final String IWD_UPDATE2 = ROOT_URL2 + "block_app.php";


    /**
     * Fields without public are package-private, so only classes in com.iw301.www can read them;
     * the public ones are reachable from any package.
     */
    static final String URL_REGISTER = ROOT_URL2+"login/v1/registerUser.php";
    static final String URL_LOGIN = ROOT_URL2+"login/v1/userLogin.php";

    public static final String USER_ADDRESS_LIST=ROOT_URL+"user_add_list.php";
    public static final String USER_ADD_ADDRESS=ROOT_URL+"user_upload_add.php";
    public static final String USER_DELETE_ADD=ROOT_URL+"user_delete_add.php";

    // search list of merchant
    static final String SHOP_LIST=ROOT_URL+"shop_list.php";
    /**
     * Public, unlike SHOP_LIST above, so it can be read outside this package.
     */
    public static final String SHOP_LIST_NIGHT=ROOT_URL+"shop_list_night.php";


    // latitude longitude list
    public static final String LAT_LON_LIST =ROOT_URL+"lat_lon_list.php";


    // search list of merchant closed
    static final String SHOP_LIST_CLOSED=ROOT_URL+"shop_list_closed.php";


    // product list
    static final String PRODUCT_LIST=ROOT_URL+"product_list.php";

    /**
     * Built on ROOT_URL2, unlike the neighbouring product lists on ROOT_URL.
     */
    static final String FETCH_IMAGE=ROOT_URL2+"poster_list.php";

    static final String PRODUCT_LIST_CLOSED=ROOT_URL+"product_list_closed.php";

    /**
     * Has no .php suffix, like CLUB_DETAIL_BY_NAME and the universal search entries; the string is
     * used exactly as written.
     */
    static final String TAB_CATEGORY=ROOT_URL+"tab_category";

    // shop categorty list
    static final String CAT_LIST=ROOT_URL+"shop_category.php";


    /**
     * Nested two folders deep under ROOT_URL, apart from the login scripts on ROOT_URL2.
     */
    static final String CHANGE_PASSWORD=ROOT_URL+"Android_final_login/v1/change_password.php";

    // profile information
    static final String PROFILE_INFO=ROOT_URL2+"profile_info.php";

    // profile information updation
    static final String UPDATE_PROFILE_INFO =ROOT_URL2+"update_profile_info.php";

    /**
     * Ends in a slash so the universal names below can be appended. It spells the same address as
     * the base URL in ApiClient, but the two are separate literals, so editing one leaves the
     * other unchanged.
     */
    static final String SEARCH=ROOT_URL2+"search/";

    /*************************************Event*************************************/

    static final String UPDATE_EVENT_FAV=ROOT_URL2+"event_fav.php";
    static final String UPDATE_PROJECT_FAV=ROOT_URL2+"project_fav.php";
    static final String UPDATE_PROJECT=ROOT_URL2+"update_project.php";
    static final String UPDATE_EVENT=ROOT_URL2+"update_event.php";
    /**
     * Public, so these can be read outside com.iw301.www, unlike the favourite and update
     * endpoints just above.
     */
    public static final String DELETE_EVENT_PROJECT=ROOT_URL2+"delete_evnt_prjt.php";
    public static final String EVENT_EXPORT_LIST=ROOT_URL2+"evnt_export_list.php";
    public static final String PROJECT_EXPORT_LIST=ROOT_URL2+"prjt_export_list.php";
    static final String FETCH_EVNT_PRJT_DETAIL=ROOT_URL2+"ttl_amt.php";
    public static final String CLUB_DETAIL_BY_NAME=ROOT_URL2+"club_detail_by_name";
    public static final String DELETE_PIC=ROOT_URL2+"delete_pic.php";
    public static final String EDIT_PIC=ROOT_URL2+"edit_pic.php";
    public static final String ADD_EVNT_WITH_IMG=ROOT_URL2+"add_event.php";
    public static final String ADD_PRJT_WITH_IMG=ROOT_URL2+"add_prjt.php";

    static final String EVNT_PRJT_IMG_LIST=ROOT_URL2+"event_prjt_img_list.php";
    /**
     * Derived from SEARCH rather than from a root, so they move with any change to SEARCH; for
     * example IWD_UNIVERSAL_EVNT is ROOT_URL2, then search/, then universal_evnt.
     */
    public static final String IWD_UNIVERSAL_ALL_DATA = SEARCH + "universal_all_data";
    public static final String IWD_UNIVERSAL_EVNT = SEARCH + "universal_evnt";
    public static final String IWD_UNIVERSAL_PRJT = SEARCH + "universal_prjt";
    /**
     * Sits directly under ROOT_URL2, not under the search path.
     */
    public static final String IWD_COMMITTEE_LEVEL_LIST = ROOT_URL2 + "committee_level_list";
    /*************************************OTP Verification******************************************/

    static final String USER_ORD_LIST_HISTORY = ROOT_URL + "user_order_history.php";

    /**
     * The OTP, token and order status endpoints from here on use ROOT_URL.
     */
    static final String USER_OTP_STS = ROOT_URL + "usr_otp_sts.php";
    static final String UPDATE_OTP_MOBILE_SIGNUP=ROOT_URL+"Android_final_login/tokenLogin/v1/updateotp.php";
    static final String VERIFY_OTP_MOBILE_SIGNUP=ROOT_URL+"Android_final_login/tokenLogin/v1/verifyotp.php";
    static final String CHK_TOKEN = ROOT_URL + "chk_usr_tkn.php";
    static final String MERCHANT_LST_PNT_STS = ROOT_URL + "merchant_lst_pnt_sts.php";
    static final String CHK_RTN_PMT_STS = ROOT_URL + "rtn_pmt_sts.php";
    static final String RTN_BTN_STS = ROOT_URL + "rtn_btn_sts.php";
    static final String RTN_USR_TXN_ID = ROOT_URL + "rtn_usr_txn_id.php";
    static final String AUTO_CANCEL_ORDER_MER = ROOT_URL + "mer_not_respond.php";
    static final String RTN_DLV_BTN_STS = ROOT_URL + "rtn_dlv_btn_sts.php";
    static final String USR_VERIFY_RTN_OTP=ROOT_URL+"usr_verify_rtn_otp.php";
    static final String VALLET_NUMBER = ROOT_URL + "vallet_number.php";
    static final String USER_ORD_PRODUCT_LIST= ROOT_URL + "user_ord_product.php";
    /**
     * Not an address: a short plain literal kept among the URLs and joined to no root.
     */
    static final String SHOP_TYPEAAA= "agg";
    static final String FETCH_USER_ORD_PRODUCTS= ROOT_URL + "fetch_user_ord_product.php";
    static final String CHK_PRDT_STS= ROOT_URL + "ord_prdt_chk_sts.php";
    public static final String FETCH_IMAGE_NIGHT=ROOT_URL+"fetch_image_night.php";
    static final String REFFER_MOBBSR_LINK=ROOT_URL+"reffer_app.php";
    static final String VALLET_MESSAGE_CENTER=ROOT_URL+"Vallet/vallet_message_center.php";
    public static final String RECYCLER_SHOP_CAT=ROOT_URL+"recycler_shop_cat.php";
    /**
     * An absolute address on another host, built from no root; it ends with a question mark, so
     * query parameters are meant to follow it directly.
     */
    static final String MSG_GATEWAY_OTP="https://nimbusit.co.in/api/swsendSingle.asp?";

    /*************************************Return Order Section******************************************/

    static final String RETURN_ORD_LIST= ROOT_URL + "usr_return_product.php";
    static final String RETURN_ORD_LIST_HISTORY= ROOT_URL + "usr_return_ord_products_history.php";
    static final String RETURN_ORD= ROOT_URL + "usr_return_ord.php";
    static final String RETURN_ORD_HISTORY= ROOT_URL + "usr_return_ord_history.php";
    static final String CLUB_LIST=ROOT_URL2+"club_list.php";
    /**
     * Same script name as IWD_UPDATE2, but on the other host and inside an Admin folder, so the
     * two constants point at different addresses.
     */
    static final String BLOCK_APP = ROOT_URL+"Admin/block_app.php";
    static final String TEST_UPLOAD_IMG=ROOT_URL2+"test_img_upload.php";
    public static final String APPROVE_REJECT_MEMBER = ROOT_URL2 + "approve_reject_member.php";
    static final String APPROVAL_LIST = ROOT_URL2 + "approval_list.php";



    /*****************Subscription*********************************/

    public static final String SUBSCRIPTION = "https://api-two.example/Subscription_online/";

    /**
     * Every subscription endpoint builds on SUBSCRIPTION, a separate literal on the ROOT_URL host
     * but in its own folder, so changing ROOT_URL does not move them.
     */
    static final String SUBS_ADD_LIST_ONE = SUBSCRIPTION + "default_add_list.php";
    static final String SUBS_ADD_LIST_TWO = SUBSCRIPTION + "default_add_block_list.php";
    static final String SUBS_CAT_LIST=SUBSCRIPTION+"cat_list.php";
    static final String SUBS_PRODUCT_LIST=SUBSCRIPTION+"subs_product_list.php";
    static final String SUBS_CART_UPLOAD=SUBSCRIPTION+"cart_upload.php";
    static final String SUBS_CART_ITEM_DELETE=SUBSCRIPTION+"cart_item_delete.php";
    static final String SUBS_CART_ITEM_LIST=SUBSCRIPTION+"cart_item_list.php";
    static final String SUBS_FETCH_CART_ITEM=SUBSCRIPTION+"fetch_item_amt.php";
    static final String SUBS_FETCH_AMT=SUBSCRIPTION+"fetch_amt.php";
    static final String SUBS_USER_FETCH_ADD=SUBSCRIPTION+"user_fetch_add.php";
    static final String SUBS_UPLOAD_ADD=SUBSCRIPTION+"user_upload_add.php";
    static final String SUBS_UPLOAD_DATE=SUBSCRIPTION+"subs_upload.php";
    static final String SUBS_PAYMENT_UPLOAD=SUBSCRIPTION+"payment_upload.php";
    static final String SUBS_USR_LST_DATE_AMT=SUBSCRIPTION+"subs_lst_dt_amt.php";
    static final String SUBS_TOMMOROW_PRDT=SUBSCRIPTION+"tommorow_prdt_list.php";
    static final String SUBS_USR_SUBS_LIST=SUBSCRIPTION+"usr_subs_list.php";
    static final String SUBS_USR_ORD_LST_DATE=SUBSCRIPTION+"usr_ord_last_date.php";
    static final String SUBS_HOLIDAY_LIST=SUBSCRIPTION+"holiday_list.php";
    static final String SUBS_USR_PRDT_DETAIL=SUBSCRIPTION+"usr_subs_prdt_detail.php";
    static final String SUBS_TAB_LIST = SUBSCRIPTION+"tab_list.php";
    static final String SUBS_POSTER = SUBSCRIPTION+"poster_list.php";
    static final String SUBS_PLAN_LIST = SUBSCRIPTION+"subs_plan_list.php";
    static final String SUBS_USR_PLACE_ORD=SUBSCRIPTION+"usr_place_ord.php";
    static final String SUBS_USR_PROFILE_INFO=SUBSCRIPTION+"usr_subs_profile_info.php";



}
