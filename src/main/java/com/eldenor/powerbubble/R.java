package com.eldenor.powerbubble;

public final class R {
    
    public R() {
        
    }
    
    public static final class anim {
        public static final int show_ads = 0x7f040000;
        public static final int splash_in = 0x7f040001;
        public static final int splash_out = 0x7f040002;
        
        public anim() {
            
        }
        
    }
    
    public static final class array {
        public static final int modes_orientation_dialog = 0x7f080000;
        
        public array() {
            
        }
        
    }
    
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int backgroundColor = 0x7f010009;
        public static final int buttonSize = 0x7f010006;
        public static final int circleCrop = 0x7f010005;
        public static final int colorScheme = 0x7f010007;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;
        public static final int keywords = 0x7f01000c;
        public static final int primaryTextColor = 0x7f01000a;
        public static final int refreshInterval = 0x7f01000d;
        public static final int scopeUris = 0x7f010008;
        public static final int secondaryTextColor = 0x7f01000b;
        
        public attr() {
            
        }
        
    }
    
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f090010;
        public static final int common_google_signin_btn_text_dark_default = 0x7f090000;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f090001;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f090002;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f090003;
        public static final int common_google_signin_btn_text_light = 0x7f090011;
        public static final int common_google_signin_btn_text_light_default = 0x7f090004;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f090005;
        public static final int common_google_signin_btn_text_light_focused = 0x7f090006;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f090007;
        public static final int common_plus_signin_btn_text_dark = 0x7f090012;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f090008;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f090009;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f09000a;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f09000b;
        public static final int common_plus_signin_btn_text_light = 0x7f090013;
        public static final int common_plus_signin_btn_text_light_default = 0x7f09000c;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f09000d;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f09000e;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f09000f;
        
        public color() {
            
        }
        
    }
    
    public static final class drawable {
        public static final int background = 0x7f020000;
        public static final int background_port = 0x7f020001;
        public static final int bubble_1 = 0x7f020002;
        public static final int bubble_10 = 0x7f020003;
        public static final int bubble_2 = 0x7f020004;
        public static final int bubble_3 = 0x7f020005;
        public static final int bubble_4 = 0x7f020006;
        public static final int bubble_5 = 0x7f020007;
        public static final int bubble_6 = 0x7f020008;
        public static final int bubble_7 = 0x7f020009;
        public static final int bubble_8 = 0x7f02000a;
        public static final int bubble_9 = 0x7f02000b;
        public static final int bubble_border = 0x7f02000c;
        public static final int button_calibrate_pressed = 0x7f02000d;
        public static final int button_calibrate_released = 0x7f02000e;
        public static final int button_donate_back_pressed = 0x7f02000f;
        public static final int button_donate_back_released = 0x7f020010;
        public static final int button_lock = 0x7f020011;
        public static final int button_lock_background = 0x7f020012;
        public static final int button_market_pressed = 0x7f020013;
        public static final int button_market_released = 0x7f020014;
        public static final int button_paypal_pressed = 0x7f020015;
        public static final int button_paypal_released = 0x7f020016;
        public static final int button_settings_pressed = 0x7f020017;
        public static final int button_settings_released = 0x7f020018;
        public static final int common_full_open_on_phone = 0x7f020019;
        public static final int common_google_signin_btn_icon_dark = 0x7f02001a;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f02001b;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f02001c;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f02001d;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f02001e;
        public static final int common_google_signin_btn_icon_light = 0x7f02001f;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020020;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020021;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020022;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020023;
        public static final int common_google_signin_btn_text_dark = 0x7f020024;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020025;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020026;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020027;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020028;
        public static final int common_google_signin_btn_text_light = 0x7f020029;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f02002a;
        public static final int common_google_signin_btn_text_light_focused = 0x7f02002b;
        public static final int common_google_signin_btn_text_light_normal = 0x7f02002c;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f02002d;
        public static final int common_ic_googleplayservices = 0x7f02002e;
        public static final int common_plus_signin_btn_icon_dark = 0x7f02002f;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f020030;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f020031;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f020032;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f020033;
        public static final int common_plus_signin_btn_icon_light = 0x7f020034;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f020035;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f020036;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f020037;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020038;
        public static final int common_plus_signin_btn_text_dark = 0x7f020039;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f02003a;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f02003b;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f02003c;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f02003d;
        public static final int common_plus_signin_btn_text_light = 0x7f02003e;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f02003f;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f020040;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f020041;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f020042;
        public static final int donate_background = 0x7f020043;
        public static final int donate_poster = 0x7f020044;
        public static final int icon = 0x7f020045;
        public static final int lcd_background = 0x7f020046;
        public static final int lcd_background_bottom = 0x7f020047;
        public static final int lcd_characters_letters = 0x7f020048;
        public static final int lcd_characters_numbers = 0x7f020049;
        public static final int lcd_characters_special = 0x7f02004a;
        public static final int lcd_gloss = 0x7f02004b;
        public static final int liquid_background = 0x7f02004c;
        public static final int liquid_border_background = 0x7f02004d;
        public static final int liquid_foreground = 0x7f02004e;
        public static final int logo_eldenor = 0x7f02004f;
        public static final int logo_powerbubble = 0x7f020050;
        public static final int menu_donate = 0x7f020051;
        public static final int menu_orientation = 0x7f020052;
        public static final int reference = 0x7f020053;
        public static final int splash_background_land = 0x7f020054;
        public static final int splash_background_port = 0x7f020055;
        public static final int splash_eldenor = 0x7f020056;
        public static final int splash_powerbubble = 0x7f020057;
        public static final int sticker_center = 0x7f020058;
        public static final int sticker_left = 0x7f020059;
        public static final int sticker_right = 0x7f02005a;
        
        public drawable() {
            
        }
        
    }
    
    public static final class id {
        public static final int accelerometer_diagnostics = 0x7f0d0025;
        public static final int ad = 0x7f0d0009;
        public static final int adjust_height = 0x7f0d0000;
        public static final int adjust_width = 0x7f0d0001;
        public static final int auto = 0x7f0d0006;
        public static final int background = 0x7f0d000a;
        public static final int bubble_border = 0x7f0d001c;
        public static final int bubblesurfaceview = 0x7f0d000b;
        public static final int buttoncalibrate = 0x7f0d000c;
        public static final int buttondonate_back = 0x7f0d0015;
        public static final int buttondonate_market = 0x7f0d0014;
        public static final int buttondonate_paypal = 0x7f0d0013;
        public static final int buttonhold = 0x7f0d000d;
        public static final int buttonsettings = 0x7f0d000f;
        public static final int buttonslayoutport = 0x7f0d0011;
        public static final int buttonsspacercenter = 0x7f0d000e;
        public static final int dark = 0x7f0d0007;
        public static final int donate = 0x7f0d0024;
        public static final int donate_background = 0x7f0d0012;
        public static final int donate_poster = 0x7f0d0016;
        public static final int icon_only = 0x7f0d0003;
        public static final int lcdgloss = 0x7f0d0019;
        public static final int lcdlayout = 0x7f0d0017;
        public static final int lcdnumberssurfaceview = 0x7f0d0018;
        public static final int light = 0x7f0d0008;
        public static final int logoboycoy = 0x7f0d0010;
        public static final int logopowerbubble = 0x7f0d001a;
        public static final int main = 0x7f0d001b;
        public static final int none = 0x7f0d0002;
        public static final int set_orientation = 0x7f0d0022;
        public static final int settings = 0x7f0d0023;
        public static final int splash = 0x7f0d001d;
        public static final int splash_background = 0x7f0d001e;
        public static final int splash_eldenor = 0x7f0d0021;
        public static final int splash_powerbubble = 0x7f0d001f;
        public static final int splash_powerbubble_spacer = 0x7f0d0020;
        public static final int standard = 0x7f0d0004;
        public static final int wide = 0x7f0d0005;
        
        public id() {
            
        }
        
    }
    
    public static final class integer {
        public static final int google_play_services_version = 0x7f0a0000;
        
        public integer() {
            
        }
        
    }
    
    public static final class layout {
        public static final int ad = 0x7f030000;
        public static final int background = 0x7f030001;
        public static final int bubble = 0x7f030002;
        public static final int buttons = 0x7f030003;
        public static final int donate = 0x7f030004;
        public static final int donate_poster = 0x7f030005;
        public static final int lcd = 0x7f030006;
        public static final int logo_powerbubble = 0x7f030007;
        public static final int main = 0x7f030008;
        public static final int splash = 0x7f030009;
        
        public layout() {
            
        }
        
    }
    
    public static final class menu {
        public static final int menu_donate = 0x7f0c0000;
        public static final int menu_free = 0x7f0c0001;
        public static final int menu_preferences = 0x7f0c0002;
        
        public menu() {
            
        }
        
    }
    
    public static final class raw {
        public static final int beep = 0x7f060000;
        
        public raw() {
            
        }
        
    }
    
    public static final class string {
        public static final int accept = 0x7f070052;
        public static final int android_market_donate_address = 0x7f070053;
        public static final int android_market_free_address = 0x7f070054;
        public static final int app_name = 0x7f070055;
        public static final int banner_ad_unit_id = 0x7f070056;
        public static final int eldenor_address = 0x7f070057;
        public static final int calibration_lcd = 0x7f070014;
        public static final int cancel_general = 0x7f070015;
        public static final int common_google_play_services_enable_button = 0x7f070000;
        public static final int common_google_play_services_enable_text = 0x7f070001;
        public static final int common_google_play_services_enable_title = 0x7f070002;
        public static final int common_google_play_services_install_button = 0x7f070003;
        public static final int common_google_play_services_install_text_phone = 0x7f070004;
        public static final int common_google_play_services_install_text_tablet = 0x7f070005;
        public static final int common_google_play_services_install_title = 0x7f070006;
        public static final int common_google_play_services_notification_ticker = 0x7f070007;
        public static final int common_google_play_services_unknown_issue = 0x7f070008;
        public static final int common_google_play_services_unsupported_text = 0x7f070009;
        public static final int common_google_play_services_unsupported_title = 0x7f07000a;
        public static final int common_google_play_services_update_button = 0x7f07000b;
        public static final int common_google_play_services_update_text = 0x7f07000c;
        public static final int common_google_play_services_update_title = 0x7f07000d;
        public static final int common_google_play_services_updating_text = 0x7f07000e;
        public static final int common_google_play_services_updating_title = 0x7f07000f;
        public static final int common_google_play_services_wear_update_text = 0x7f070010;
        public static final int common_open_on_phone = 0x7f070011;
        public static final int common_signin_button_text = 0x7f070012;
        public static final int common_signin_button_text_long = 0x7f070013;
        public static final int create_calendar_message = 0x7f070058;
        public static final int create_calendar_title = 0x7f070059;
        public static final int decline = 0x7f07005a;
        public static final int default_app_name = 0x7f07005b;
        public static final int default_web_client_id = 0x7f07005c;
        public static final int disable_lock_to_calibrate = 0x7f070016;
        public static final int firebase_database_url = 0x7f07005d;
        public static final int gcm_defaultSenderId = 0x7f07005e;
        public static final int google_api_key = 0x7f07005f;
        public static final int google_app_id = 0x7f070060;
        public static final int google_crash_reporting_api_key = 0x7f070061;
        public static final int google_storage_bucket = 0x7f070062;
        public static final int hold_to_calibrate_lcd = 0x7f070017;
        public static final int menu_accelerometer_diagnostics = 0x7f070063;
        public static final int menu_accelerometer_diagnostics_condensed = 0x7f070064;
        public static final int menu_donate = 0x7f070018;
        public static final int menu_donate_condensed = 0x7f070019;
        public static final int menu_set_orientation = 0x7f07001a;
        public static final int menu_set_orientation_condensed = 0x7f07001b;
        public static final int menu_settings = 0x7f07001c;
        public static final int menu_settings_condensed = 0x7f07001d;
        public static final int negative_donate_dialog = 0x7f07001e;
        public static final int negative_reset_calibration_dialog = 0x7f07001f;
        public static final int neutral_tracking_dialog = 0x7f070020;
        public static final int ok_general = 0x7f070021;
        public static final int paypal_donate_address = 0x7f070065;
        public static final int positive_donate_dialog = 0x7f070022;
        public static final int positive_reset_calibration_dialog = 0x7f070023;
        public static final int store_picture_message = 0x7f070066;
        public static final int store_picture_title = 0x7f070067;
        public static final int summary_about_preference = 0x7f070068;
        public static final int summary_allow_tracking_preference = 0x7f070024;
        public static final int summary_android_market_preference = 0x7f070025;
        public static final int summary_calibrate_landscape_preference = 0x7f070026;
        public static final int summary_calibrate_portrait_preference = 0x7f070027;
        public static final int summary_calibrate_preference = 0x7f070028;
        public static final int summary_calibrate_reversed_landscape_preference = 0x7f070029;
        public static final int summary_calibrate_reversed_portrait_preference = 0x7f07002a;
        public static final int summary_check_accelerometer_preference = 0x7f07002b;
        public static final int summary_donate_preference = 0x7f070069;
        public static final int summary_dont_sleep_preference = 0x7f07002c;
        public static final int summary_enable_decimal = 0x7f07002d;
        public static final int summary_enable_sound = 0x7f07002e;
        public static final int summary_enable_splash = 0x7f07002f;
        public static final int summary_fullscreen_preference = 0x7f070030;
        public static final int summary_reset_calibration = 0x7f070031;
        public static final int summary_set_orientation = 0x7f070032;
        public static final int summary_show_ads_preference = 0x7f070033;
        public static final int summary_why_donate_preference = 0x7f07006a;
        public static final int text_donate_dialog = 0x7f070034;
        public static final int text_reset_calibration_dialog = 0x7f070035;
        public static final int text_tracking_dialog = 0x7f070036;
        public static final int title_about_preference = 0x7f07006b;
        public static final int title_about_preferencecategory = 0x7f070037;
        public static final int title_allow_tracking_preference = 0x7f070038;
        public static final int title_android_market_preference = 0x7f070039;
        public static final int title_calibrate_landscape_preference = 0x7f07003a;
        public static final int title_calibrate_portrait_preference = 0x7f07003b;
        public static final int title_calibrate_preference = 0x7f07003c;
        public static final int title_calibrate_reversed_landscape_preference = 0x7f07003d;
        public static final int title_calibrate_reversed_portrait_preference = 0x7f07003e;
        public static final int title_check_accelerometer_preference = 0x7f07003f;
        public static final int title_display_settings_preferencecategory = 0x7f070040;
        public static final int title_donate_dialog = 0x7f070041;
        public static final int title_donate_preference = 0x7f07006c;
        public static final int title_donate_preferencecategory = 0x7f070042;
        public static final int title_dont_sleep_preference = 0x7f070043;
        public static final int title_enable_decimal = 0x7f070044;
        public static final int title_enable_sound = 0x7f070045;
        public static final int title_enable_splash = 0x7f070046;
        public static final int title_fullscreen_preference = 0x7f070047;
        public static final int title_main_settings_preferencecategory = 0x7f070048;
        public static final int title_maintenance_preferencecategory = 0x7f070049;
        public static final int title_orietation_dialog = 0x7f07004a;
        public static final int title_preferences = 0x7f07004b;
        public static final int title_reset_calibration = 0x7f07004c;
        public static final int title_reset_calibration_dialog = 0x7f07004d;
        public static final int title_set_orientation = 0x7f07004e;
        public static final int title_show_ads_preference = 0x7f07004f;
        public static final int title_tracking_dialog = 0x7f070050;
        public static final int title_why_donate_preference = 0x7f07006d;
        public static final int version_name = 0x7f07006e;
        public static final int wait_lcd = 0x7f070051;
        
        public string() {
            
        }
        
    }
    
    public static final class style {
        public static final int Theme_IAPTheme = 0x7f0b0000;
        
        public style() {
            
        }
        
    }
    
    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{
            2130771968,
            2130771969,
            2130771970
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = new int[]{
            2130771971,
            2130771972,
            2130771973
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = new int[]{
            2130771974,
            2130771975,
            2130771976
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] com_admob_android_ads_AdView = new int[]{
            2130771977,
            2130771978,
            2130771979,
            2130771980,
            2130771981
        };
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        
        public styleable() {
            
        }
        
    }
    
    public static final class xml {
        public static final int preferences = 0x7f050000;
        
        public xml() {
            
        }
        
    }
    
}
