package com.zalvivan.sdklib;

public final class R {
    public static final class string {
        public static final int app_name=0x7f070071;
        /**  用于登录 */
        public static final int qm_btn_login=0x7f07007d;
        public static final int qm_btn_loginotheraccount=0x7f070091;
        public static final int qm_btn_modify_confirm=0x7f070093;
        public static final int qm_btn_phonecaptcha=0x7f07008e;
        public static final int qm_btn_quickreg=0x7f07007c;
        public static final int qm_btn_regcommit=0x7f070085;
        /**  用于快速注册 */
        public static final int qm_btn_regfast=0x7f070087;
        public static final int qm_btn_regtel=0x7f070088;
        /**  用于账号切换 */
        public static final int qm_btn_switchaccount=0x7f070092;
        public static final int qm_float_menu_account=0x7f070094;
        /**  悬浮菜单：意见反馈 */
        public static final int qm_float_menu_feedback=0x7f070096;
        /**  悬浮菜单：论坛 */
        public static final int qm_float_menu_forum=0x7f070098;
        /**  悬浮菜单：礼包 */
        public static final int qm_float_menu_gift=0x7f070095;
        /**  悬浮菜单：帮助向导 */
        public static final int qm_float_menu_help=0x7f070097;
        /**  用于帐号输入 */
        public static final int qm_hint_account=0x7f070075;
        /**  用于手机号输入 */
        public static final int qm_hint_account_phone=0x7f070077;
        public static final int qm_hint_captcha=0x7f070086;
        public static final int qm_hint_login_pwd=0x7f070076;
        /**  用于密码修改 */
        public static final int qm_hint_new_pwd=0x7f07007a;
        /**  用于密码修改 */
        public static final int qm_hint_new_pwd2=0x7f07007b;
        /**  用于密码修改 */
        public static final int qm_hint_old_pwd=0x7f070079;
        /**  用户输入手机验证码 */
        public static final int qm_hint_phonecode=0x7f07008f;
        public static final int qm_hint_pwd=0x7f070078;
        /**  充值页面标题 */
        public static final int qm_pay=0x7f070089;
        /**  充值页面文本 */
        public static final int qm_pay_goods_detail=0x7f07008d;
        /**  充值页面文本 */
        public static final int qm_pay_goods_name=0x7f07008c;
        /**  充值页面文本 */
        public static final int qm_pay_money=0x7f07008a;
        /**  充值页面文本 */
        public static final int qm_pay_way_select = 0x7f07008b;
        public static final int qm_setting_account=0x7f070099;
        public static final int qm_setting_anto_login=0x7f0700a0;
        /**  用于礼包查询 */
        public static final int qm_setting_gift=0x7f07009f;
        /**  修改密码 */
        public static final int qm_setting_modifypwd=0x7f07009b;
        /**  昵称修改 */
        public static final int qm_setting_nickname=0x7f07009a;
        /**  用于充值记录查询 */
        public static final int qm_setting_pay_record=0x7f07009e;
        /**  未绑定 */
        public static final int qm_setting_unbind_info=0x7f07009d;
        /**  未绑定 */
        public static final int qm_setting_unbind_state=0x7f07009c;
        /**  用于绑定帐号 */
        public static final int qm_title_bind=0x7f070083;
        /**  账号列表 */
        public static final int qm_title_chooseaccount=0x7f070090;
        /**  登录 */
        public static final int qm_title_login=0x7f07007e;
        public static final int qm_title_reg=0x7f07007f;
        /**  修改昵称 */
        public static final int qm_title_nickname=0x7f070081;
        public static final int qm_title_paylist=0x7f070084;
        public static final int qm_title_pwd=0x7f070082;
        /**  用户中心 */
        public static final int qm_title_usercenter=0x7f070080;
    }
    public static final class dimen {
    public static final int default_list_item_height=0x7f0a003a;
    public static final int default_list_padding=0x7f0a003c;
    public static final int default_tree_padding=0x7f0a003b;
    public static final int text_size_12=0x7f0a0030;
    public static final int text_size_14=0x7f0a0031;
    public static final int text_size_15=0x7f0a0032;
    public static final int text_size_16=0x7f0a0000;
    public static final int text_size_17=0x7f0a0034;
    public static final int text_size_18=0x7f0a0035;
    public static final int text_size_19=0x7f0a0036;
    public static final int text_size_20=0x7f0a0037;
    public static final int text_size_24=0x7f0a0038;
    public static final int text_size_32=0x7f0a0039;
    }
    public static final class color {
        public static final int dark_blue=0x7f090036;
        public static final int dark_gray=0x7f09002f;
        public static final int dark_green=0x7f09002a;
        public static final int dialog_white=0x7f09002d;
        public static final int light_black=0x7f090033;
        public static final int light_blue=0x7f090037;
        public static final int light_green=0x7f090029;
        public static final int main_black=0x7f090032;
        public static final int main_green=0x7f090028;
        public static final int main_orange=0x7f09002b;
        public static final int main_red=0x7f090038;
        public static final int main_white=0x7f09002c;
        public static final int light_gray=0x7f090030;
        public static final int light_tree=0x7f090034;
        public static final int main_gray=0x7f09002e;
        public static final int main_purple=0x7f090035;
        public static final int radio_blue_text_selector=0x7f090039;
        public static final int radio_green_text_selector=0x7f09003a;
        public static final int setting_gray=0x7f090031;
    }
    public static final class style {
    public static final int activity_transparent=0x7f080027;
    public static final int dialog_common=0x7f080029;
    public static final int progress_dialog=0x7f080028;
    public static final int TreeNodeStyle=0x7f08003a;
    public static final int button_common_blue=0x7f080032;
    public static final int button_common_gray=0x7f080031;
    public static final int button_common_gray_right=0x7f080033;
    public static final int button_common_green=0x7f080030;
    public static final int dialog_progress=0x7f08002a;
    public static final int float_menu_left_anim=0x7f08003b;
    public static final int float_menu_right_anim=0x7f08003c;
    public static final int input_common_container=0x7f08002d;
    public static final int input_common_edit=0x7f08002e;
    public static final int pay_detail_name=0x7f080039;
    public static final int pay_info_layout=0x7f080038;
    public static final int pay_info_name=0x7f080036;
    public static final int pay_info_value=0x7f080037;
    public static final int pay_money_layout=0x7f080035;
    public static final int radio_common=0x7f080034;
    public static final int setting_common_container=0x7f08002f;
    public static final int title_common_container=0x7f08002b;
    public static final int title_common_text=0x7f08002c;
    }
    public static final class id {
        public static final int dropAccountList=0x7f0b01b4;
        public static final int btn_choose_finish = 0x7f0b01c3;
        public static final int gv_content = 0x7f0b01c4;
        public static final int iv_back = 0x7f0b01c1;
        public static final int rl_date = 0x7f0b01c5;
        public static final int tv_date = 0x7f0b01c6;
        public static final int item_btn_del=0x7f0b01f3;
        public static final int item_lv_qmid=0x7f0b01f2;
        public static final int iv_directory_check = 0x7f0b01ee;
        public static final int iv_directory_pic = 0x7f0b01eb;
        public static final int iv_pick_or_not = 0x7f0b01f1;
        public static final int lv_directories = 0x7f0b01c9;
        public static final int pay = 0x7f0b0062;
        public static final int pay_list = 0x7f0b01bf;
        public static final int qm_btn_modify_confirm=0x7f0b01bd;
        public static final int qm_tv_manual_login_account=0x7f0b01bb;
        public static final int pg_footer_refresh=0x7f0b0209;
        public static final int qmNewPwd=0x7f0b01ce;
        public static final int qmNewPwd2=0x7f0b01cf;
        public static final int qmOldPwd=0x7f0b01cd;
        public static final int qmPayGoodsDetail=0x7f0b019b;
        public static final int qmPayGoodsName=0x7f0b0199;
        public static final int qmPayGoodsMoney=0x7f0b0197;
        public static final int qmPayWayList=0x7f0b019c;
        public static final int qmRegFastCommit=0x7f0b01d5;
        public static final int qmRegFastContainer=0x7f0b01d3;
        public static final int qmRegFastPwd=0x7f0b01d4;
        public static final int qmRegFastRadio=0x7f0b01d1;
        public static final int qmRegRadioGroup=0x7f0b01d0;
        public static final int qmRegSendTelCode=0x7f0b01dc;
        public static final int qmRegTelAccount=0x7f0b01d7;
        public static final int qmRegTelCaptchaConainer=0x7f0b01d8;
        public static final int qmRegTelCaptchaView=0x7f0b01da;
        public static final int qmRegTelCode=0x7f0b01db;
        public static final int qmRegTelCommit=0x7f0b01dd;
        public static final int qmRegTelContainer=0x7f0b01d6;
        public static final int qmRegTelEditCaptcha=0x7f0b01d9;
        public static final int qmRegTelPwd=0x7f0b01a7;
        public static final int qmRegTelRadio=0x7f0b01d2;
        public static final int qmWebView=0x7f0b019f;
        public static final int qmWebViewBack=0x7f0b019d;
        public static final int qmWebViewTitle=0x7f0b019e;
        public static final int qm_btn_switch_account = 0x7f0b01a4;
        public static final int qm_tv_auto_login_account=0x7f0b01a3;
        public static final int qmAccountListCancel = 0x7f0b01a2;
        public static final int qmAccountListView = 0x7f0b01a1;
        public static final int qmBindSendTelCode=0x7f0b01aa;
        public static final int qmBindTelAccount=0x7f0b01a6;
        public static final int qmBindTelCode=0x7f0b01a9;
        public static final int qmBindTelCommit=0x7f0b01ab;
        public static final int qmBindTelContainer=0x7f0b01a5;
        public static final int qmBindTelPwd=0x7f0b01a8;
        public static final int qmCloseDialog = 0x7f0b01a0;
        public static final int qmLoginAccount=0x7f0b01b2;
        public static final int qmLoginCaptcha=0x7f0b01b6;
        public static final int qmLoginCaptchaConainer=0x7f0b01b5;
        public static final int qmLoginCaptchaView=0x7f0b01b7;
        public static final int qmLoginEnter=0x7f0b01ba;
        public static final int qmLoginForgetPwd=0x7f0b01b8;
        public static final int qmLoginPwd=0x7f0b01b3;
        public static final int qmLoginReg=0x7f0b01b9;
        public static final int qmNickName=0x7f0b01bc;
        public static final int qm_ll_float_menu=0x7f0b01ac;
        public static final int qm_tv_float_account=0x7f0b01ad;
        public static final int qm_tv_float_feedback=0x7f0b01af;
        public static final int qm_tv_float_forum=0x7f0b01b1;
        public static final int qm_tv_float_gift=0x7f0b01ae;
        public static final int qm_tv_float_help=0x7f0b01b0;
        public static final int tv_pay_money = 0x7f0b0196;
        public static final int tree_items = 0x7f0b0192;
        public static final int product_subject=0x7f0b0193;
        public static final int product_price=0x7f0b0194;
        public static final int tv_header_status=0x7f0b020d;
        public static final int tv_footer_status=0x7f0b020a;
        public static final int iv_header_arrow=0x7f0b020b;
        public static final int pg_header_refresh=0x7f0b020c;
        public static final int node_header=0x7f0b0190;
        public static final int node_items=0x7f0b0191;
        public static final int qm_float_view=0x7f0b020e;
        public static final int qm_float_view_icon=0x7f0b020f;
        public static final int qm_iv_bind_arrow=0x7f0b01e6;
        public static final int check=0x7f0b0195;
        public static final int qm_check_auto_login=0x7f0b01ea;
        public static final int tv_goods_name=0x7f0b0198;
        public static final int qm_ll_setting_auto_login=0x7f0b01e9;
        public static final int v_line = 0x7f0b01ca;
        public static final int rl_bottom = 0x7f0b01c8;
        public static final int v_gray_masking=0x7f0b01f0;
        public static final int qm_ll_setting_nick_name=0x7f0b01e0;
        public static final int tv_directory_name=0x7f0b01ec;
        public static final int qm_ll_setting_bind_mobile=0x7f0b01e3;
        public static final int qm_ll_setting_modify_pwd=0x7f0b01e2;
        public static final int qm_ll_setting_gift=0x7f0b01e8;
        public static final int qm_ll_setting_pay_record=0x7f0b01e7;
        public static final int qm_tv_setting_nick_name=0x7f0b01e1;
        public static final int auto_complete_item=0x7f0b0208;
        public static final int tv_goods_detail = 0x7f0b019a;
        public static final int qm_iv_user_head=0x7f0b01de;
        public static final int tv_payinfo_gamename=0x7f0b01fc;
        public static final int qm_tv_setting_account=0x7f0b01df;
        public static final int qm_tv_setting_bind_state=0x7f0b01e4;
        public static final int qm_tv_setting_bind_info=0x7f0b01e5;
        public static final int iv_item_payway_arrow=0x7f0b01f7;
        public static final int iv_item_payway_arrow_sub=0x7f0b01fb;
        public static final int iv_item_payway_info=0x7f0b01f6;
        public static final int iv_item_payway_info_sub=0x7f0b01fa;
        public static final int iv_item_payway_name=0x7f0b01f5;
        public static final int iv_item_payway_name_sub=0x7f0b01f9;
        public static final int iv_item_payway_thumb=0x7f0b01f4;
        public static final int iv_item_payway_thumb_sub=0x7f0b01f8;

        public static final int tv_payinfo_time = 0x7f0b01ff;
        public static final int tv_payinfo_id= 0x7f0b0201;
        public static final int tv_payinfo_id_d= 0x7f0b0200;
        public static final int tv_payinfo_title= 0x7f0b0203;
        public static final int tv_payinfo_title_d= 0x7f0b0202;
        public static final int tv_payinfo_msg= 0x7f0b0205;
        public static final int tv_payinfo_msg_d= 0x7f0b0204;
        public static final int tv_payinfo_payfee= 0x7f0b01fd;
        public static final int tv_payinfo_time_d = 0x7f0b01fe;
        public static final int tv_payinfo_flag_d= 0x7f0b0206;
        public static final int tv_payinfo_flag= 0x7f0b0207;

         public static final int tv_title = 0x7f0b01c2;
         public static final int tv_choose_image_directory = 0x7f0b01cb;
         public static final int tv_preview = 0x7f0b01cc;
         public static final int iv_content=0x7f0b01ef;
         public static final int rl_choose_directory=0x7f0b01c7;
         public static final int rl_content=0x7f0b01c0;
         public static final int rl_pay_refresh=0x7f0b01be;
         public static final int tv_directory_nums=0x7f0b01ed;
    }
    
    public static final class drawable {
        public static final int qm_background=0x7f0200b9;
        public static final int qm_corner_normal=0x7f0200a1;
        public static final int qm_tree_item_selector=0x7f0200b4;
        public static final int qm_radio_pressed=0x7f0200ac;
        public static final int qm_btn_del=0x7f0200ba;
        public static final int qm_float_logo=0x7f0200bc;
        public static final int qm_arrow_down=0x7f0200b6;
        public static final int qm_arrow_right=0x7f0200b7;
        public static final int qm_arrow_up=0x7f0200b8;
        public static final int qm_btn_back=0x7f0200ce;
        public static final int qm_btn_back_pressed=0x7f0200cf;
        public static final int qm_btn_back_selector=0x7f020092;
        public static final int qm_btn_blue_normal=0x7f020093;
        public static final int qm_btn_blue_pressed=0x7f020094;
        public static final int qm_btn_blue_selector=0x7f020095;
        public static final int qm_btn_close=0x7f0200d0;
        public static final int qm_btn_close_pressed=0x7f0200d1;
        public static final int qm_btn_close_selector=0x7f020096;
        public static final int qm_btn_gray_normal=0x7f020097;
        public static final int qm_btn_gray_pressed=0x7f020098;
        public static final int qm_btn_gray_right_normal=0x7f020099;
        public static final int qm_btn_gray_right_pressed=0x7f02009a;
        public static final int qm_btn_gray_right_selector=0x7f02009b;
        public static final int qm_btn_gray_selector=0x7f02009c;
        public static final int qm_btn_green_normal=0x7f02009d;
        public static final int qm_btn_green_pressed=0x7f02009e;
        public static final int qm_btn_green_selector=0x7f02009f;
        public static final int qm_check_switch_selector=0x7f0200a0;
        public static final int qm_float_left=0x7f0200bb;
        public static final int qm_float_menu_account=0x7f0200bd;
        public static final int qm_float_menu_background=0x7f0200a2;
        public static final int qm_float_menu_feedback=0x7f0200be;
        public static final int qm_float_menu_forum=0x7f0200bf;
        public static final int qm_float_menu_gift=0x7f0200c0;
        public static final int qm_float_menu_help=0x7f0200c1;
        public static final int qm_float_right=0x7f0200c2;
        public static final int qm_input_container_normal=0x7f0200a3;
        public static final int qm_input_container_pressed=0x7f0200a4;
        public static final int qm_input_container_selector=0x7f0200a5;
        public static final int qm_list_view_container=0x7f0200a6;
        public static final int qm_logo=0x7f0200d2;
        public static final int qm_pic_arrow_check=0x7f0200d3;
        public static final int qm_pic_default=0x7f0200d4;
        public static final int qm_pic_directory=0x7f0200d5;
        public static final int qm_pic_image_choose=0x7f0200d6;
        public static final int qm_pic_image_not_chose=0x7f0200d7;
        public static final int qm_pic_pull_up_arrow=0x7f0200d8;
        public static final int qm_pull_arrow=0x7f0200c3;
        public static final int qm_radio_blue_normal=0x7f0200a7;
        public static final int qm_radio_blue_selector=0x7f0200a8;
        public static final int qm_radio_green_normal=0x7f0200a9;
        public static final int qm_radio_green_pressed=0x7f0200aa;
        public static final int qm_radio_green_selector=0x7f0200ab;
        public static final int qm_setting_addhead=0x7f0200c4;
        public static final int qm_setting_auto_login=0x7f0200c5;
        public static final int qm_setting_bind=0x7f0200c6;
        public static final int qm_setting_container_normal=0x7f0200ad;
        public static final int qm_setting_container_pressed=0x7f0200ae;
        public static final int qm_setting_container_selector=0x7f0200af;
        public static final int qm_setting_gift=0x7f0200c7;
        public static final int qm_setting_modify_pwd=0x7f0200c8;
        public static final int qm_setting_nick_name=0x7f0200c9;
        public static final int qm_setting_pwd=0x7f0200ca;
        public static final int qm_setting_qay_record=0x7f0200cb;
        public static final int qm_shape_point_normal=0x7f0200b0;
        public static final int qm_shape_point_select=0x7f0200b1;
        public static final int qm_switch_close=0x7f0200cc;
        public static final int qm_switch_open=0x7f0200cd;
        public static final int qm_take_pic=0x7f0200d9;
        public static final int qm_title_black_normal=0x7f0200b2;
        public static final int qm_title_green_normal=0x7f0200b3;
        public static final int qm_tree_item_selector_sub=0x7f0200b5;
    
    }
    public static final class layout {
        public static final int qm_widget_float_view=0x7f03004f;
        public static final int qm_activity_pay=0x7f030037;
        public static final int qm_activity_qm=0x7f030052;
        public static final int qm_activity_usercenter=0x7f030038;
        public static final int qm_dialog_account=0x7f03003a;
        public static final int qm_dialog_auto_login=0x7f03003b;
        public static final int qm_dialog_bind=0x7f03003c;
        public static final int qm_list_item_pay_way=0x7f030049;
        public static final int qm_dialog_login=0x7f03003e;
        public static final int qm_list_item_pay_way_sub=0x7f03004a;
        public static final int qm_dialog_manual_login=0x7f03003f;
        public static final int qm_dialog_nickname=0x7f030040;
        public static final int qm_activity_payway=0x7f030051;
        public static final int qm_dialog_pick_image=0x7f030042;
        public static final int qm_dialog_pwd=0x7f030043;
        public static final int qm_activity_webview = 0x7f030039;
        public static final int qm_dialog_float_menu=0x7f03003d;
        public static final int qm_dialog_reg=0x7f030044;
        public static final int qm_dialog_usercenter=0x7f030045;
        public static final int qm_dialog_paylist=0x7f030041;
        public static final int qm_item_album_directory = 0x7f030046;
        public static final int qm_item_pick_image = 0x7f030047;
        public static final int qm_view_refresh_header=0x7f03004e;
        public static final int qm_view_refresh_footer=0x7f03004d;
        public static final int qm_list_item_account=0x7f030048;
        public static final int qm_list_item_payinfo=0x7f03004b;
        public static final int qm_window_account=0x7f030050;
        public static final int qm_register_auto_complete_item=0x7f03004c;
        
    }
    public static final class anim {
        public static final int qm_float_left_in=0x7f040006;
        public static final int qm_float_left_out=0x7f040007;
        public static final int qm_float_loading_anim=0x7f040008;
        public static final int qm_float_right_in=0x7f040009;
        public static final int qm_float_right_out=0x7f04000a;
    }
}
