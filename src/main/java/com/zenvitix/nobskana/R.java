package com.zenvitix.nobskana;

public final class R {
    public static final class animator {
        public static final int in_animation = 0x7f050000;
        public static final int out_animation = 0x7f050001;
    }

    public static final class array {
        public static final int answers = 0x7f080000;
        public static final int questionSize = 0x7f080001;
        public static final int questions = 0x7f080002;
    }

    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int buttonSize = 0x7f010007;
        public static final int circleCrop = 0x7f010006;
        public static final int colorScheme = 0x7f010008;
        public static final int font = 0x7f010003;
        public static final int imageAspectRatio = 0x7f010005;
        public static final int imageAspectRatioAdjust = 0x7f010004;
        public static final int scopeUris = 0x7f010009;
    }

    public static final class color {
        public static final int colorAccent = 0x7f090000;
        public static final int colorPrimary = 0x7f090001;
        public static final int colorPrimaryDark = 0x7f090002;
        public static final int common_google_signin_btn_text_dark = 0x7f09000b;
        public static final int common_google_signin_btn_text_dark_default = 0x7f090003;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f090004;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f090005;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f090006;
        public static final int common_google_signin_btn_text_light = 0x7f09000c;
        public static final int common_google_signin_btn_text_light_default = 0x7f090007;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f090008;
        public static final int common_google_signin_btn_text_light_focused = 0x7f090009;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f09000a;
        public static final int common_google_signin_btn_tint = 0x7f09000d;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070000;
        public static final int activity_vertical_margin = 0x7f070001;
    }

    public static final class drawable {
        public static final int backbutton = 0x7f020000;
        public static final int card_background = 0x7f020001;
        public static final int card_background_back = 0x7f020002;
        public static final int card_background_back_green = 0x7f020003;
        public static final int card_background_back_purple = 0x7f020004;
        public static final int card_background_back_red = 0x7f020005;
        public static final int card_background_back_yellow = 0x7f020006;
        public static final int card_background_green = 0x7f020007;
        public static final int card_background_purple = 0x7f020008;
        public static final int card_background_red = 0x7f020009;
        public static final int card_background_yellow = 0x7f02000a;
        public static final int charactersbutton = 0x7f02000b;
        public static final int combinedbutton = 0x7f02000c;
        public static final int common_full_open_on_phone = 0x7f02000d;
        public static final int common_google_signin_btn_icon_dark = 0x7f02000e;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f02000f;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020010;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020011;
        public static final int common_google_signin_btn_icon_disabled = 0x7f020012;
        public static final int common_google_signin_btn_icon_light = 0x7f020013;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020014;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020015;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f020016;
        public static final int common_google_signin_btn_text_dark = 0x7f020017;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020018;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020019;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f02001a;
        public static final int common_google_signin_btn_text_disabled = 0x7f02001b;
        public static final int common_google_signin_btn_text_light = 0x7f02001c;
        public static final int common_google_signin_btn_text_light_focused = 0x7f02001d;
        public static final int common_google_signin_btn_text_light_normal = 0x7f02001e;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f02001f;
        public static final int googleg_disabled_color_18 = 0x7f020020;
        public static final int googleg_standard_color_18 = 0x7f020021;
        public static final int hiraganabutton = 0x7f020022;
        public static final int kanabanner_website = 0x7f020023;
        public static final int katakanabutton = 0x7f020024;
        public static final int question_background = 0x7f020025;
        public static final int question_background_incorrect = 0x7f020026;
        public static final int row_background = 0x7f020027;
        public static final int savebutton = 0x7f020028;
        public static final int scoresheader = 0x7f020029;
        public static final int settingsbutton = 0x7f02002a;
    }

    public static final class id {
        public static final int adView = 0x7f0c0028;
        public static final int adjust_height = 0x7f0c0000;
        public static final int adjust_width = 0x7f0c0001;
        public static final int adsCheck = 0x7f0c0019;
        public static final int adsSettingView = 0x7f0c001f;
        public static final int answer = 0x7f0c0027;
        public static final int answerStatus = 0x7f0c0026;
        public static final int auto = 0x7f0c0006;
        public static final int backView = 0x7f0c000d;
        public static final int buttonView = 0x7f0c000a;
        public static final int combinedButton = 0x7f0c0014;
        public static final int contactLink = 0x7f0c0020;
        public static final int correctCheck = 0x7f0c001c;
        public static final int dark = 0x7f0c0007;
        public static final int hiraganaButton = 0x7f0c0012;
        public static final int hiraganaScoreButton = 0x7f0c000b;
        public static final int hiraganaScroll = 0x7f0c000e;
        public static final int hiraganaTable = 0x7f0c000f;
        public static final int icon_only = 0x7f0c0003;
        public static final int imageView = 0x7f0c0009;
        public static final int imageView2 = 0x7f0c0022;
        public static final int katakanaButton = 0x7f0c0013;
        public static final int katakanaScoreButton = 0x7f0c000c;
        public static final int katakanaScroll = 0x7f0c0010;
        public static final int katakanaTable = 0x7f0c0011;
        public static final int leftCheck = 0x7f0c001d;
        public static final int light = 0x7f0c0008;
        public static final int none = 0x7f0c0002;
        public static final int percentageCheck = 0x7f0c001b;
        public static final int question = 0x7f0c0025;
        public static final int questionsSettings = 0x7f0c0024;
        public static final int questionsSpinner = 0x7f0c0023;
        public static final int savebutton = 0x7f0c0021;
        public static final int scores = 0x7f0c0018;
        public static final int scoresButton = 0x7f0c0015;
        public static final int scoresHeader = 0x7f0c0017;
        public static final int settingsButton = 0x7f0c0016;
        public static final int standard = 0x7f0c0004;
        public static final int textView = 0x7f0c001a;
        public static final int vibrateCheck = 0x7f0c001e;
        public static final int wide = 0x7f0c0005;
    }

    public static final class integer {
        public static final int anim_length = 0x7f0a0000;
        public static final int anim_length_half = 0x7f0a0001;
        public static final int combinedMax = 0x7f0a0002;
        public static final int combinedMin = 0x7f0a0003;
        public static final int google_play_services_version = 0x7f0a0004;
        public static final int hiraganaMax = 0x7f0a0005;
        public static final int hiraganaMin = 0x7f0a0006;
        public static final int katakanaMax = 0x7f0a0007;
        public static final int katakanaMin = 0x7f0a0008;
    }

    public static final class layout {
        public static final int activity_characters = 0x7f040000;
        public static final int activity_main = 0x7f040001;
        public static final int activity_scores = 0x7f040002;
        public static final int activity_settings = 0x7f040003;
        public static final int activity_test = 0x7f040004;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
        public static final int icon = 0x7f030001;
    }

    public static final class string {
        public static final int EmailSubject = 0x7f06001c;
        public static final int ScoresAnswerHeading = 0x7f06001d;
        public static final int ScoresQuestionHeader = 0x7f06001e;
        public static final int ScoresTimeHeader = 0x7f06001f;
        public static final int ScoresYoursHeader = 0x7f060020;
        public static final int TimesCorrectHeader = 0x7f060021;
        public static final int TimesMissedHeader = 0x7f060022;
        public static final int ToEmail = 0x7f060023;
        public static final int accept = 0x7f060000;
        public static final int adsCheckbox = 0x7f060024;
        public static final int app_name = 0x7f060025;
        public static final int app_title = 0x7f06001b;
        public static final int back = 0x7f060026;
        public static final int banner_footer = 0x7f060027;
        public static final int card_back_description = 0x7f060028;
        public static final int card_back_title = 0x7f060029;
        public static final int characterHeader = 0x7f06002a;
        public static final int combined_test = 0x7f06002b;
        public static final int common_google_play_services_enable_button = 0x7f060001;
        public static final int common_google_play_services_enable_text = 0x7f060002;
        public static final int common_google_play_services_enable_title = 0x7f060003;
        public static final int common_google_play_services_install_button = 0x7f060004;
        public static final int common_google_play_services_install_text = 0x7f060005;
        public static final int common_google_play_services_install_title = 0x7f060006;
        public static final int common_google_play_services_notification_ticker = 0x7f060007;
        public static final int common_google_play_services_unknown_issue = 0x7f060008;
        public static final int common_google_play_services_unsupported_text = 0x7f060009;
        public static final int common_google_play_services_update_button = 0x7f06000a;
        public static final int common_google_play_services_update_text = 0x7f06000b;
        public static final int common_google_play_services_update_title = 0x7f06000c;
        public static final int common_google_play_services_updating_text = 0x7f06000d;
        public static final int common_google_play_services_wear_update_text = 0x7f06000e;
        public static final int common_open_on_phone = 0x7f06000f;
        public static final int common_signin_button_text = 0x7f060010;
        public static final int common_signin_button_text_long = 0x7f060011;
        public static final int correctAnswer = 0x7f06002c;
        public static final int correctCheckbox = 0x7f06002d;
        public static final int create_calendar_message = 0x7f060012;
        public static final int create_calendar_title = 0x7f060013;
        public static final int debug_menu_ad_information = 0x7f060014;
        public static final int debug_menu_creative_preview = 0x7f060015;
        public static final int debug_menu_title = 0x7f060016;
        public static final int debug_menu_troubleshooting = 0x7f060017;
        public static final int decline = 0x7f060018;
        public static final int front = 0x7f06002e;
        public static final int hiragana_test = 0x7f06002f;
        public static final int incorrectAnswer = 0x7f060030;
        public static final int katakana_test = 0x7f060031;
        public static final int leftCheckbox = 0x7f060032;
        public static final int percentageCheckbox = 0x7f060033;
        public static final int scores = 0x7f060034;
        public static final int settings = 0x7f060035;
        public static final int store_picture_message = 0x7f060019;
        public static final int store_picture_title = 0x7f06001a;
        public static final int streakHeader = 0x7f060036;
        public static final int title_activity_settings = 0x7f060037;
        public static final int vibrationCheck = 0x7f060038;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 0x7f0b0000;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{com.zenvitix.nobskana.R.attr.adSize, com.zenvitix.nobskana.R.attr.adSizes, com.zenvitix.nobskana.R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] CustomFontTextView = new int[]{com.zenvitix.nobskana.R.attr.font};
        public static final int CustomFontTextView_font = 0;
        public static final int[] LoadingImageView = new int[]{com.zenvitix.nobskana.R.attr.imageAspectRatioAdjust, com.zenvitix.nobskana.R.attr.imageAspectRatio, com.zenvitix.nobskana.R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = new int[]{com.zenvitix.nobskana.R.attr.buttonSize, com.zenvitix.nobskana.R.attr.colorScheme, com.zenvitix.nobskana.R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
