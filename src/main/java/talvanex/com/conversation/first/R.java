package talvanex.com.conversation.first;

public final class R {
  private R() {}

  public static final class anim {
    public static final int anim_pulse = 0x7f01000c;

    public static final int fade_in = 0x7f01001d;

    private anim() {}
  }

  public static final class attr {
    public static final int bgColor = 0x7f030063;

    public static final int fgColor = 0x7f0301a2;

    public static final int fgColorEnd = 0x7f0301a3;

    public static final int fgColorStart = 0x7f0301a4;

    public static final int missed = 0x7f0302cc;

    public static final int passed = 0x7f030338;

    public static final int percent = 0x7f030340;

    public static final int startAngle = 0x7f0303a5;

    public static final int strokeWidth = 0x7f0303b5;

    public static final int title = 0x7f030416;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int colorAccent = 0x7f050033;

    public static final int colorPrimary = 0x7f050034;

    public static final int colorPrimaryDark = 0x7f050035;

    public static final int color_white_f5 = 0x7f050036;

    public static final int gray_black = 0x7f050070;

    public static final int gray_highlight = 0x7f050071;

    public static final int green_blur = 0x7f050072;

    public static final int grey_text = 0x7f050073;

    public static final int ic_launcher_background = 0x7f050076;

    public static final int listen_color_background = 0x7f050077;

    public static final int primaryColor = 0x7f050253;

    public static final int purple_200 = 0x7f05025c;

    public static final int purple_500 = 0x7f05025d;

    public static final int purple_700 = 0x7f05025e;

    public static final int red = 0x7f050260;

    public static final int speaker_color_background = 0x7f050267;

    public static final int teal_200 = 0x7f05026e;

    public static final int teal_700 = 0x7f05026f;

    public static final int text_color = 0x7f050273;

    public static final int white = 0x7f050276;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_corner_radius = 0x7f060056;

    public static final int font_18sp = 0x7f060098;

    public static final int font_size_16sp = 0x7f060099;

    public static final int item_corner_radius = 0x7f0600a1;

    public static final int large_font_size = 0x7f0600a5;

    public static final int margin_10dp = 0x7f060145;

    public static final int margin_5dp = 0x7f060146;

    public static final int margin_item = 0x7f060147;

    public static final int medium_font_size = 0x7f060170;

    public static final int padding_10dp = 0x7f060242;

    public static final int padding_15dp = 0x7f060243;

    public static final int padding_item = 0x7f060244;

    public static final int small_font_size = 0x7f060245;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_bottom_left_corner = 0x7f07005a;

    public static final int bg_search = 0x7f07005b;

    public static final int bg_skill_lesson = 0x7f07005c;

    public static final int bg_top_right_corner = 0x7f07005d;

    public static final int ic_about = 0x7f070080;

    public static final int ic_arrow = 0x7f070081;

    public static final int ic_back = 0x7f070082;

    public static final int ic_baseline_home_24 = 0x7f070083;

    public static final int ic_baseline_list_24 = 0x7f070084;

    public static final int ic_close = 0x7f070086;

    public static final int ic_favourite = 0x7f070087;

    public static final int ic_favourite_pressed = 0x7f070088;

    public static final int ic_launcher_background = 0x7f07008a;

    public static final int ic_launcher_foreground = 0x7f07008b;

    public static final int ic_lesson = 0x7f07008c;

    public static final int ic_loudspeaker = 0x7f07008d;

    public static final int ic_microphone = 0x7f070091;

    public static final int ic_missed = 0x7f070092;

    public static final int ic_noimage = 0x7f070097;

    public static final int ic_passed = 0x7f070098;

    public static final int ic_phrase = 0x7f070099;

    public static final int ic_refresh = 0x7f07009a;

    public static final int ic_word = 0x7f07009b;

    public static final int learn = 0x7f07009c;

    public static final int list_icon = 0x7f07009d;

    public static final int listening = 0x7f07009e;

    public static final int listening_border = 0x7f07009f;

    public static final int listening_icon = 0x7f0700a0;

    public static final int percent_border = 0x7f0700ca;

    public static final int popup_background = 0x7f0700cb;

    public static final int progressbar_indicator = 0x7f0700cc;

    public static final int selector_back = 0x7f0700ce;

    public static final int selector_circle = 0x7f0700cf;

    public static final int selector_shape = 0x7f0700d0;

    public static final int show_icon = 0x7f0700d1;

    public static final int speak = 0x7f0700d2;

    public static final int speaking_border = 0x7f0700d3;

    public static final int speaking_icon = 0x7f0700d4;

    public static final int writing_border = 0x7f0700d9;

    private drawable() {}
  }

  public static final class id {
    public static final int adView = 0x7f080046;

    public static final int btn_flash_card = 0x7f08006a;

    public static final int btn_listening_practice = 0x7f08006b;

    public static final int btn_show = 0x7f08006c;

    public static final int btn_speaking_practice = 0x7f08006d;

    public static final int contentLeft = 0x7f08008f;

    public static final int contentRight = 0x7f080091;

    public static final int crpv_percent = 0x7f080097;

    public static final int dialogProgressBar = 0x7f0800a9;

    public static final int englishLeft = 0x7f0800c7;

    public static final int englishRight = 0x7f0800c8;

    public static final int fragment_container = 0x7f0800dc;

    public static final int header = 0x7f0800e9;

    public static final int iv_app_icon = 0x7f080102;

    public static final int iv_favourite = 0x7f080103;

    public static final int iv_listen = 0x7f080104;

    public static final int iv_logo = 0x7f080105;

    public static final int iv_speak = 0x7f080106;

    public static final int iv_status = 0x7f080107;

    public static final int layoutActive = 0x7f08010e;

    public static final int layout_content = 0x7f08010c;

    public static final int layout_finish = 0x7f08010d;

    public static final int ll_result = 0x7f080118;

    public static final int menu_back = 0x7f080130;

    public static final int menu_refresh = 0x7f080131;

    public static final int progress_bar = 0x7f08017a;

    public static final int recyclerview = 0x7f080180;

    public static final int speakerLeft = 0x7f0801af;

    public static final int speakerRight = 0x7f0801b0;

    public static final int speechLeft = 0x7f0801b2;

    public static final int speechRight = 0x7f0801b3;

    public static final int sv_search = 0x7f0801c9;

    public static final int tabLayout = 0x7f0801ca;

    public static final int title = 0x7f0801ee;

    public static final int tv_app_desc = 0x7f0801fd;

    public static final int tv_app_name = 0x7f0801fe;

    public static final int tv_category_count = 0x7f0801ff;

    public static final int tv_category_name = 0x7f080200;

    public static final int tv_category_order = 0x7f080201;

    public static final int tv_english = 0x7f080202;

    public static final int tv_first_answer = 0x7f080203;

    public static final int tv_lesson_count = 0x7f080204;

    public static final int tv_lesson_order = 0x7f080205;

    public static final int tv_lesson_origin = 0x7f080206;

    public static final int tv_missed = 0x7f080207;

    public static final int tv_order = 0x7f080208;

    public static final int tv_passed = 0x7f080209;

    public static final int tv_percentage = 0x7f08020a;

    public static final int tv_second_answer = 0x7f08020b;

    public static final int tv_success = 0x7f08020c;

    public static final int tv_text = 0x7f08020d;

    public static final int tv_third_answer = 0x7f08020e;

    public static final int tv_title = 0x7f08020f;

    public static final int tv_wrong = 0x7f080210;

    private id() {}
  }

  public static final class layout {
    public static final int activity_detail = 0x7f0b001c;

    public static final int activity_flash_card = 0x7f0b001d;

    public static final int activity_list = 0x7f0b001e;

    public static final int activity_listening = 0x7f0b001f;

    public static final int activity_main = 0x7f0b0020;

    public static final int activity_speaking = 0x7f0b0021;

    public static final int activity_splash = 0x7f0b0022;

    public static final int dialog_progress = 0x7f0b0035;

    public static final int dialog_speaking = 0x7f0b0036;

    public static final int fragment_about = 0x7f0b0037;

    public static final int fragment_lesson = 0x7f0b0038;

    public static final int fragment_phrase = 0x7f0b0039;

    public static final int fragment_word = 0x7f0b003a;

    public static final int inc_detail = 0x7f0b003b;

    public static final int inc_header = 0x7f0b003c;

    public static final int inc_speaking_result = 0x7f0b003d;

    public static final int item_app = 0x7f0b003e;

    public static final int item_category = 0x7f0b003f;

    public static final int item_conversation = 0x7f0b0040;

    public static final int item_flash_card = 0x7f0b0041;

    public static final int item_lesson = 0x7f0b0042;

    public static final int item_lesson_speaking = 0x7f0b0043;

    public static final int item_view = 0x7f0b0044;

    public static final int view_statistic = 0x7f0b008f;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_foreground = 0x7f0d0001;

    public static final int ic_launcher_round = 0x7f0d0002;

    public static final int loadingicon = 0x7f0d0003;

    private mipmap() {}
  }

  public static final class string {
    public static final int action_settings = 0x7f0f001b;

    public static final int ads_banner = 0x7f0f001c;

    public static final int app_desc = 0x7f0f001e;

    public static final int app_name = 0x7f0f001f;

    public static final int app_version = 0x7f0f0020;

    public static final int data_not_found = 0x7f0f003b;

    public static final int label_about = 0x7f0f0044;

    public static final int label_categories = 0x7f0f0045;

    public static final int label_category = 0x7f0f0046;

    public static final int label_flash_card = 0x7f0f0047;

    public static final int label_learning = 0x7f0f0048;

    public static final int label_lesson = 0x7f0f0049;

    public static final int label_lessons = 0x7f0f004a;

    public static final int label_list_category = 0x7f0f004b;

    public static final int label_list_lesson = 0x7f0f004c;

    public static final int label_list_phrase = 0x7f0f004d;

    public static final int label_list_word = 0x7f0f004e;

    public static final int label_listen_select = 0x7f0f004f;

    public static final int label_listening = 0x7f0f0050;

    public static final int label_listening_practice = 0x7f0f0051;

    public static final int label_missed = 0x7f0f0052;

    public static final int label_passed = 0x7f0f0053;

    public static final int label_phrase = 0x7f0f0054;

    public static final int label_phrases = 0x7f0f0055;

    public static final int label_show = 0x7f0f0056;

    public static final int label_speaking = 0x7f0f0057;

    public static final int label_speaking_pratice = 0x7f0f0058;

    public static final int label_success = 0x7f0f0059;

    public static final int label_word = 0x7f0f005a;

    public static final int label_words = 0x7f0f005b;

    public static final int label_wrong = 0x7f0f005c;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f100008;

    public static final int AppTheme_NoActionBar = 0x7f100009;

    public static final int Theme_FrenchEnglishConversation = 0x7f100216;

    public static final int title_large = 0x7f100421;

    public static final int title_medium = 0x7f100422;

    public static final int title_medium_green_blur = 0x7f100423;

    public static final int title_small = 0x7f100424;

    private style() {}
  }

  public static final class styleable {
    public static final int[] ColorfulRingProgressView = new int[] {2130903139, 2130903459, 2130903460, 2130903832, 2130903933, 2130903949};

    public static final int ColorfulRingProgressView_bgColor = 0;

    public static final int ColorfulRingProgressView_fgColorEnd = 1;

    public static final int ColorfulRingProgressView_fgColorStart = 2;

    public static final int ColorfulRingProgressView_percent = 3;

    public static final int ColorfulRingProgressView_startAngle = 4;

    public static final int ColorfulRingProgressView_strokeWidth = 5;

    public static final int[] SectorProgressView = new int[] {2130903139, 2130903458, 2130903832, 2130903933};

    public static final int SectorProgressView_bgColor = 0;

    public static final int SectorProgressView_fgColor = 1;

    public static final int SectorProgressView_percent = 2;

    public static final int SectorProgressView_startAngle = 3;

    public static final int[] StatisticView = new int[] {2130903756, 2130903824, 2130903832, 2130904086};

    public static final int StatisticView_missed = 0;

    public static final int StatisticView_passed = 1;

    public static final int StatisticView_percent = 2;

    public static final int StatisticView_title = 3;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f120000;

    public static final int data_extraction_rules = 0x7f120001;

    private xml() {}
  }
}
