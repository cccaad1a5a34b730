/*
 * Int constants, one per name, whose values rise down the list from 2131755008 to 2131755202.
 * Unlike RawResources, the values are not always one apart, so an id cannot be worked out from its
 * position. Java inlines each static final int into every class that reads it at compile time, so
 * those classes hold copies and must be recompiled to see a changed value.
 */
package app.main;

/**
 * The class is final, so it cannot be subclassed, and it holds no instance state.
 */
public final class StringResources
{
    /**
     * These five names begin with an underscore because a Java identifier cannot start with a
     * digit. Their values, 2131755008 to 2131755012, have no gaps.
     */
    public static final int _16x9AR = 2131755008;
    public static final int _1x1AR = 2131755009;
    public static final int _3x4AR = 2131755010;
    public static final int _4x3AR = 2131755011;
    public static final int _9x16AR = 2131755012;
    /**
     * The abc_ names fill an unbroken run from 2131755013 to 2131755039, twenty-seven values one
     * apart.
     */
    public static final int abc_action_bar_home_description = 2131755013;
    public static final int abc_action_bar_up_description = 2131755014;
    public static final int abc_action_menu_overflow_description = 2131755015;
    public static final int abc_action_mode_done = 2131755016;
    public static final int abc_activity_chooser_view_see_all = 2131755017;
    public static final int abc_activitychooserview_choose_application = 2131755018;
    public static final int abc_capital_off = 2131755019;
    public static final int abc_capital_on = 2131755020;
    public static final int abc_menu_alt_shortcut_label = 2131755021;
    public static final int abc_menu_ctrl_shortcut_label = 2131755022;
    public static final int abc_menu_delete_shortcut_label = 2131755023;
    public static final int abc_menu_enter_shortcut_label = 2131755024;
    public static final int abc_menu_function_shortcut_label = 2131755025;
    public static final int abc_menu_meta_shortcut_label = 2131755026;
    public static final int abc_menu_shift_shortcut_label = 2131755027;
    public static final int abc_menu_space_shortcut_label = 2131755028;
    public static final int abc_menu_sym_shortcut_label = 2131755029;
    public static final int abc_prepend_shortcut_label = 2131755030;
    public static final int abc_search_hint = 2131755031;
    public static final int abc_searchview_description_clear = 2131755032;
    public static final int abc_searchview_description_query = 2131755033;
    public static final int abc_searchview_description_search = 2131755034;
    public static final int abc_searchview_description_submit = 2131755035;
    public static final int abc_searchview_description_voice = 2131755036;
    public static final int abc_shareactionprovider_share_with = 2131755037;
    public static final int abc_shareactionprovider_share_with_application = 2131755038;
    public static final int abc_toolbar_collapse_description = 2131755039;
    /**
     * Across the whole table, values rise in the same order as the names sort by character code,
     * which puts uppercase before underscore and underscore before lowercase. For example,
     * searchHint comes before search_menu_title.
     */
    public static final int aboutTheApp = 2131755040;
    public static final int addFromGallery = 2131755041;
    public static final int all = 2131755042;
    /**
     * app_name is 2131755043 and apps is 2131755045, so the value between them belongs to no name
     * here.
     */
    public static final int app_name = 2131755043;
    public static final int apps = 2131755045;
    public static final int browse = 2131755047;
    public static final int brushSize = 2131755048;
    public static final int cancel = 2131755049;
    public static final int checkConnection = 2131755053;
    public static final int chooseImage = 2131755055;
    /**
     * contactUs at 2131755076 follows chooseImage at 2131755055, skipping twenty values.
     */
    public static final int contactUs = 2131755076;
    public static final int cropScreenTitle = 2131755077;
    public static final int define_roundedimageview = 2131755079;
    public static final int delete = 2131755080;
    public static final int dicoverDescr = 2131755081;
    public static final int discover = 2131755082;
    public static final int downloadingPacksTemplate = 2131755083;
    public static final int duplicate = 2131755084;
    public static final int edit = 2131755085;
    public static final int editText = 2131755086;
    public static final int erase = 2131755087;
    public static final int facebook = 2131755092;
    public static final int followUs = 2131755094;
    public static final int freeAR = 2131755095;
    public static final int galleryBtnText = 2131755096;
    public static final int goToStore = 2131755098;
    public static final int hardness = 2131755103;
    public static final int helpAndSupport = 2131755104;
    public static final int hide = 2131755105;
    public static final int hue = 2131755107;
    public static final int initializingEffects = 2131755109;
    public static final int inspireMe = 2131755110;
    public static final int instagram = 2131755111;
    public static final int instagramUser = 2131755112;
    public static final int invert = 2131755113;
    /**
     * The nine library_roundedimageview_ names run unbroken from 2131755114 to 2131755122.
     */
    public static final int library_roundedimageview_author = 2131755114;
    public static final int library_roundedimageview_authorWebsite = 2131755115;
    public static final int library_roundedimageview_isOpenSource = 2131755116;
    public static final int library_roundedimageview_libraryDescription = 2131755117;
    public static final int library_roundedimageview_libraryName = 2131755118;
    public static final int library_roundedimageview_libraryVersion = 2131755119;
    public static final int library_roundedimageview_libraryWebsite = 2131755120;
    public static final int library_roundedimageview_licenseId = 2131755121;
    public static final int library_roundedimageview_repositoryLink = 2131755122;
    public static final int lightness = 2131755124;
    public static final int loadFontText = 2131755125;
    public static final int lossOfChanges = 2131755126;
    public static final int masks = 2131755127;
    public static final int moreApps = 2131755129;
    /**
     * This is the widest gap in the table: noResults at 2131755166 follows moreApps at 2131755129,
     * so thirty-six values are skipped.
     */
    public static final int noResults = 2131755166;
    public static final int notSaved = 2131755167;
    public static final int offset = 2131755168;
    public static final int ok = 2131755169;
    public static final int opacity = 2131755171;
    public static final int other = 2131755172;
    public static final int preferences = 2131755179;
    public static final int privacyPolicy = 2131755180;
    public static final int repair = 2131755182;
    public static final int resetTooltips = 2131755183;
    public static final int retry = 2131755184;
    public static final int saturation = 2131755185;
    public static final int saveCustomGraphics = 2131755186;
    public static final int saved = 2131755187;
    public static final int saving = 2131755188;
    public static final int searchHint = 2131755189;
    public static final int search_menu_title = 2131755190;
    public static final int settings = 2131755191;
    public static final int start = 2131755192;
    public static final int status_bar_notification_info_overflow = 2131755193;
    public static final int termsOfUse = 2131755194;
    public static final int text = 2131755195;
    public static final int thisIsProFeature = 2131755196;
    public static final int twitter = 2131755197;
    public static final int union = 2131755198;
    public static final int unsplashBtnText = 2131755199;
    public static final int unsupportedFontError = 2131755200;
    public static final int users = 2131755201;
    /**
     * This is the highest value. The range from 2131755008 to 2131755202 spans 195 values but
     * holds only 110 names.
     */
    public static final int vesion = 2131755202;
}
