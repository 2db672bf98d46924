package com.bribelia.english_khmerdictionary;

public final class R {
  private R() {}

  public static final class color {
    public static int accent=2131034137;

    public static int color_tab_title=2131034164;

    public static int ic_launcher_background=2131034224;

    public static int list_divider=2131034225;

    public static int primary=2131034852;

    public static int primary_variant=2131034861;

    public static int subtitle_text=2131034868;

    public static int white=2131034877;

    private color() {}
  }

  public static final class dimen {
    public static int icon_size=2131099804;

    public static int image_button_size=2131099805;

    public static int spacing_medium=2131100420;

    public static int standard_margin=2131100421;

    private dimen() {}
  }

  public static final class drawable {
    public static int btn_top_rounded_white=2131165315;

    public static int ic_about_us=2131165342;

    public static int ic_arrow_back=2131165343;

    public static int ic_delete_all=2131165353;

    public static int ic_favorite_filled=2131165354;

    public static int ic_favorite_outlined=2131165355;

    public static int ic_fontsize=2131165356;

    public static int ic_fonttype=2131165357;

    public static int ic_rate=2131165367;

    public static int ic_recent=2131165368;

    public static int ic_share=2131165370;

    public static int ic_volume_up_black_24dp=2131165371;

    public static int round_search_24=2131165444;

    public static int round_settings_24=2131165445;

    private drawable() {}
  }

  public static final class font {
    public static int hanumanlimon=2131230720;

    private font() {}
  }

  public static final class id {
    public static int aboutFragment=2131296270;

    public static int ad_view=2131296328;

    public static int clickable_wrapper=2131296384;

    public static int coordinator_layout=2131296399;

    public static int definitionFragment=2131296414;

    public static int favoritesFragment=2131296457;

    public static int homeFragment=2131296487;

    public static int ibtn_speech=2131296490;

    public static int lyt_about_us=2131296522;

    public static int lyt_definition=2131296523;

    public static int lyt_dialog_wrapper=2131296524;

    public static int lyt_font_size=2131296525;

    public static int lyt_font_type=2131296526;

    public static int lyt_rate_app=2131296527;

    public static int lyt_share_app=2131296528;

    public static int main=2131296530;

    public static int nav_host_fragment=2131296592;

    public static int option_delete=2131296617;

    public static int option_favorite=2131296618;

    public static int option_favorite_words=2131296619;

    public static int option_recent_words=2131296620;

    public static int option_settings=2131296621;

    public static int radio_button=2131296649;

    public static int rcl=2131296651;

    public static int rcl_option=2131296652;

    public static int recentFragment=2131296653;

    public static int settingsFragment=2131296701;

    public static int tab_layout=2131296744;

    public static int text_input_search=2131296768;

    public static int title=2131296777;

    public static int toDefinitionFragment=2131296780;

    public static int toolbar=2131296782;

    public static int txt_current_font_size=2131296794;

    public static int txt_current_font_type=2131296795;

    public static int txt_definition=2131296796;

    public static int txt_phonetic=2131296797;

    public static int txt_title=2131296798;

    public static int txt_version=2131296799;

    public static int txt_word=2131296800;

    public static int view_pager=2131296808;

    public static int web_view=2131296816;

    private id() {}
  }

  public static final class layout {
    public static int activity_main=2131492892;

    public static int bottomsheet_selection=2131492894;

    public static int fragement_about=2131492913;

    public static int fragement_definition=2131492914;

    public static int fragment_favorites=2131492915;

    public static int fragment_recent=2131492916;

    public static int fragment_words=2131492917;

    public static int home_fragment=2131492918;

    public static int item_recent=2131492921;

    public static int item_selection=2131492922;

    public static int item_word=2131492923;

    public static int settings_fragment=2131492994;

    private layout() {}
  }

  public static final class menu {
    public static int delete=2131623936;

    public static int favorite=2131623937;

    public static int more=2131623938;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher=2131689472;

    public static int ic_launcher_foreground=2131689473;

    public static int ic_launcher_round=2131689474;

    private mipmap() {}
  }

  public static final class navigation {
    public static int main=2131755008;

    private navigation() {}
  }

  public static final class raw {
    public static int about=2131886080;

    private raw() {}
  }

  public static final class string {
    public static int aboutus=2131951643;

    public static int action_settings=2131951644;

    public static int admob_app_id=2131951645;

    public static int app_name=2131951647;

    public static int banner_definition_id=2131951649;

    public static int banner_home_id=2131951650;

    public static int communication=2131951686;

    public static int definition=2131951688;

    public static int en_to_kh=2131951690;

    public static int english=2131951691;

    public static int favorites=2131951700;

    public static int interstitial_id=2131951704;

    public static int kh_khmer=2131951706;

    public static int kh_to_en=2131951707;

    public static int kh_to_kh=2131951708;

    public static int khmer=2131951709;

    public static int onesignal_app_id=2131951830;

    public static int phrasal=2131951839;

    public static int pref_font=2131951840;

    public static int pref_fontsize_title=2131951841;

    public static int pref_fonttype_title=2131951842;

    public static int rate_app=2131951843;

    public static int recent_words=2131951844;

    public static int shareapp=2131951856;

    public static int standard=2131951859;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_EnglishKhmerDictionaryV2Yellow=2132017239;

    public static int BottomSheetDialogStyle=2132017434;

    public static int OutlinedBox_Primary=2132017458;

    public static int TextAppearance_AppCompat_Default=2132017554;

    public static int Theme_EnglishKhmerDictionaryV2Yellow=2132017703;

    public static int Theme_EnglishKhmerDictionaryV2Yellow_AppBarOverlay=2132017704;

    public static int Theme_EnglishKhmerDictionaryV2Yellow_PopupOverlay=2132017705;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules=2132148224;

    public static int data_extraction_rules=2132148225;

    private xml() {}
  }
}
