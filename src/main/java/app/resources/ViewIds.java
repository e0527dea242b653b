/*
 * Copies integer resource ids from the R.id class of package com.ralredor.mguitarlessonm into one
 * final holder, so other code can write ViewIds.name instead of importing R. Each field is public
 * static final int and is assigned once, from the R.id field with the identical name, so the two
 * always hold the same number. There are no methods and no other state, so nothing depends on call
 * order. The numbers come from the Android resource build rather than from this source, so they
 * may differ between builds and should be compared at run time, not written to storage.
 */
package app.resources;

import com.ralredor.mguitarlessonm.R;

/**
 * Resource ids of the views, menu items, tags and layout attribute values used by the app.
 */
public final class ViewIds {
  /**
   * Fields are kept in case-sensitive character order, which puts every name starting with a
   * capital letter ahead of every lowercase one. For example, CTRL comes before ChasingDots
   * because their second letters are 'T' (code 84) and 'h' (code 104). A new field belongs at the
   * spot its name sorts to under that rule.
   */
  public static final int ALT = R.id.ALT;

  /**
   * Each right-hand side must name an existing R.id field with exactly the same spelling and case.
   * If that id is renamed or removed in the resources, this line stops compiling, so the change
   * shows up here rather than as a lookup failure at run time.
   */
  public static final int CTRL = R.id.CTRL;

  /**
   * Capitalized names such as ChasingDots are used exactly as they appear in R.id. Java names are
   * case-sensitive, so a lowercase chasingDots would be a separate field needing its own R.id
   * entry.
   */
  public static final int ChasingDots = R.id.ChasingDots;

  public static final int Circle = R.id.Circle;

  public static final int CubeGrid = R.id.CubeGrid;

  public static final int DoubleBounce = R.id.DoubleBounce;

  /**
   * FUNCTION sorts before FadingCircle because its second letter 'U' (85) is lower than 'a' (97).
   * This shows that case decides the order at every position, not only the first.
   */
  public static final int FUNCTION = R.id.FUNCTION;

  public static final int FadingCircle = R.id.FadingCircle;

  public static final int FoldingCube = R.id.FoldingCube;

  public static final int META = R.id.META;

  public static final int MultiplePulse = R.id.MultiplePulse;

  public static final int MultiplePulseRing = R.id.MultiplePulseRing;

  public static final int Pulse = R.id.Pulse;

  public static final int PulseRing = R.id.PulseRing;

  public static final int RotatingCircle = R.id.RotatingCircle;

  public static final int RotatingPlane = R.id.RotatingPlane;

  public static final int SHIFT = R.id.SHIFT;

  public static final int SYM = R.id.SYM;

  public static final int ThreeBounce = R.id.ThreeBounce;

  public static final int WanderingCubes = R.id.WanderingCubes;

  public static final int Wave = R.id.Wave;

  /**
   * Lowercase names start here. Underscores are part of the R.id names and are kept unchanged, so
   * action_bar and actionBar would refer to two different ids.
   */
  public static final int action0 = R.id.action0;

  public static final int action_bar = R.id.action_bar;

  public static final int action_bar_activity_content = R.id.action_bar_activity_content;

  public static final int action_bar_container = R.id.action_bar_container;

  public static final int action_bar_root = R.id.action_bar_root;

  public static final int action_bar_spinner = R.id.action_bar_spinner;

  public static final int action_bar_subtitle = R.id.action_bar_subtitle;

  public static final int action_bar_title = R.id.action_bar_title;

  public static final int action_container = R.id.action_container;

  public static final int action_context_bar = R.id.action_context_bar;

  public static final int action_divider = R.id.action_divider;

  public static final int action_image = R.id.action_image;

  public static final int action_menu_divider = R.id.action_menu_divider;

  public static final int action_menu_presenter = R.id.action_menu_presenter;

  public static final int action_mode_bar = R.id.action_mode_bar;

  public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

  public static final int action_mode_close_button = R.id.action_mode_close_button;

  public static final int action_text = R.id.action_text;

  public static final int actions = R.id.actions;

  public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

  public static final int ad_choices_container = R.id.ad_choices_container;

  public static final int ad_unit = R.id.ad_unit;

  public static final int add = R.id.add;

  public static final int alertTitle = R.id.alertTitle;

  public static final int all = R.id.all;

  public static final int always = R.id.always;

  public static final int app_bar_search = R.id.app_bar_search;

  public static final int async = R.id.async;

  public static final int auto = R.id.auto;

  public static final int back_btn = R.id.back_btn;

  /**
   * Each banner_container_video field comes from a separate resource name, and the trailing digit
   * is only part of that name. Ids such as banner_container_video1 and banner_container_video2 are
   * not guaranteed to be adjacent numbers, so one must never be derived from another by adding
   * one.
   */
  public static final int banner_container = R.id.banner_container;

  public static final int banner_container_video = R.id.banner_container_video;

  public static final int banner_container_video1 = R.id.banner_container_video1;

  public static final int banner_container_video2 = R.id.banner_container_video2;

  public static final int banner_container_video3 = R.id.banner_container_video3;

  public static final int banner_container_video4 = R.id.banner_container_video4;

  public static final int banner_container_video5 = R.id.banner_container_video5;

  public static final int banner_container_video6 = R.id.banner_container_video6;

  public static final int banner_container_video_offline = R.id.banner_container_video_offline;

  public static final int barrier = R.id.barrier;

  public static final int beginning = R.id.beginning;

  public static final int blocking = R.id.blocking;

  /**
   * Position words like bottom, left, right and top hold resource ids, not values from
   * android.view.Gravity. Passing ViewIds.left where a gravity flag is expected would not request
   * left alignment.
   */
  public static final int bottom = R.id.bottom;

  public static final int bottom_layout = R.id.bottom_layout;

  public static final int bt_download = R.id.bt_download;

  public static final int buttonPanel = R.id.buttonPanel;

  public static final int cancel_action = R.id.cancel_action;

  public static final int center = R.id.center;

  public static final int center_horizontal = R.id.center_horizontal;

  public static final int center_play_btn = R.id.center_play_btn;

  public static final int center_vertical = R.id.center_vertical;

  public static final int chains = R.id.chains;

  public static final int checkbox = R.id.checkbox;

  public static final int chronometer = R.id.chronometer;

  public static final int clip_horizontal = R.id.clip_horizontal;

  public static final int clip_vertical = R.id.clip_vertical;

  public static final int collapseActionView = R.id.collapseActionView;

  /**
   * A short name like container or content maps to one R.id value however many layouts declare it.
   * A lookup by ViewIds.content therefore finds a matching view within whatever tree is searched,
   * whichever layout it came from.
   */
  public static final int container = R.id.container;

  public static final int content = R.id.content;

  public static final int contentPanel = R.id.contentPanel;

  public static final int control_layout = R.id.control_layout;

  public static final int coordinator = R.id.coordinator;

  public static final int coordinatorLayout = R.id.coordinatorLayout;

  public static final int custom = R.id.custom;

  public static final int customPanel = R.id.customPanel;

  public static final int decor_content_parent = R.id.decor_content_parent;

  public static final int default_activity_button = R.id.default_activity_button;

  public static final int design_bottom_sheet = R.id.design_bottom_sheet;

  public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

  public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

  public static final int design_menu_item_text = R.id.design_menu_item_text;

  public static final int design_navigation_view = R.id.design_navigation_view;

  public static final int dimensions = R.id.dimensions;

  public static final int direct = R.id.direct;

  public static final int disableHome = R.id.disableHome;

  public static final int duration = R.id.duration;

  public static final int edit_query = R.id.edit_query;

  public static final int end = R.id.end;

  public static final int end_padder = R.id.end_padder;

  public static final int enterAlways = R.id.enterAlways;

  public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;

  public static final int error_layout = R.id.error_layout;

  public static final int error_text = R.id.error_text;

  public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;

  /**
   * The exo_ block sits between exitUntilCollapsed and expand_activities_button because its third
   * letter 'o' (111) falls between 'i' (105) and 'p' (112). Any new exo_ field goes inside this
   * block.
   */
  public static final int exo_ad_overlay = R.id.exo_ad_overlay;

  public static final int exo_artwork = R.id.exo_artwork;

  public static final int exo_buffering = R.id.exo_buffering;

  public static final int exo_content_frame = R.id.exo_content_frame;

  public static final int exo_controller = R.id.exo_controller;

  public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;

  public static final int exo_duration = R.id.exo_duration;

  public static final int exo_error_message = R.id.exo_error_message;

  public static final int exo_ffwd = R.id.exo_ffwd;

  public static final int exo_next = R.id.exo_next;

  public static final int exo_overlay = R.id.exo_overlay;

  public static final int exo_pause = R.id.exo_pause;

  public static final int exo_play = R.id.exo_play;

  public static final int exo_position = R.id.exo_position;

  public static final int exo_prev = R.id.exo_prev;

  public static final int exo_progress = R.id.exo_progress;

  public static final int exo_progress_placeholder = R.id.exo_progress_placeholder;

  public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;

  public static final int exo_rew = R.id.exo_rew;

  public static final int exo_shuffle = R.id.exo_shuffle;

  public static final int exo_shutter = R.id.exo_shutter;

  public static final int exo_subtitles = R.id.exo_subtitles;

  public static final int exo_track_selection_view = R.id.exo_track_selection_view;

  public static final int exo_vr = R.id.exo_vr;

  public static final int expand_activities_button = R.id.expand_activities_button;

  public static final int expanded_menu = R.id.expanded_menu;

  public static final int fill = R.id.fill;

  public static final int fill_horizontal = R.id.fill_horizontal;

  public static final int fill_vertical = R.id.fill_vertical;

  public static final int filled = R.id.filled;

  public static final int fit = R.id.fit;

  public static final int fixed = R.id.fixed;

  public static final int fixed_height = R.id.fixed_height;

  public static final int fixed_width = R.id.fixed_width;

  public static final int forever = R.id.forever;

  /**
   * When one name is a prefix of another, the shorter sorts first. So fragmentContainer precedes
   * fragmentContainerHold, and homeItemImg precedes homeItemImg2.
   */
  public static final int fragmentContainer = R.id.fragmentContainer;

  public static final int fragmentContainerHold = R.id.fragmentContainerHold;

  public static final int frameLayout = R.id.frameLayout;

  public static final int ghost_view = R.id.ghost_view;

  /**
   * gone, invisible and visible are resource ids and do not equal View.GONE, View.INVISIBLE or
   * View.VISIBLE. Calling setVisibility with ViewIds.gone is not the same as passing View.GONE, so
   * the platform constants are the ones to use for that call.
   */
  public static final int gone = R.id.gone;

  public static final int group_divider = R.id.group_divider;

  public static final int groups = R.id.groups;

  public static final int has_played = R.id.has_played;

  public static final int home = R.id.home;

  public static final int homeAsUp = R.id.homeAsUp;

  public static final int homeItemImg = R.id.homeItemImg;

  public static final int homeItemImg2 = R.id.homeItemImg2;

  public static final int homeItemTvTitle = R.id.homeItemTvTitle;

  public static final int homeRecyclerView = R.id.homeRecyclerView;

  public static final int icon = R.id.icon;

  public static final int icon_group = R.id.icon_group;

  public static final int ifRoom = R.id.ifRoom;

  public static final int image = R.id.image;

  public static final int imageView = R.id.imageView;

  public static final int imgSlash = R.id.imgSlash;

  public static final int info = R.id.info;

  public static final int invisible = R.id.invisible;

  public static final int italic = R.id.italic;

  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

  public static final int ivDelete = R.id.ivDelete;

  public static final int ivDownloadHome = R.id.ivDownloadHome;

  public static final int labeled = R.id.labeled;

  public static final int largeLabel = R.id.largeLabel;

  public static final int left = R.id.left;

  /**
   * line1 and line3 are two independent ids. As with the numbered banner fields, their digits
   * carry no arithmetic meaning.
   */
  public static final int line1 = R.id.line1;

  public static final int line3 = R.id.line3;

  public static final int linearLayout = R.id.linearLayout;

  public static final int linearLayout2 = R.id.linearLayout2;

  public static final int linearLayout3 = R.id.linearLayout3;

  public static final int listMode = R.id.listMode;

  public static final int list_item = R.id.list_item;

  public static final int loading_layout = R.id.loading_layout;

  public static final int loading_text = R.id.loading_text;

  public static final int masked = R.id.masked;

  public static final int media_actions = R.id.media_actions;

  public static final int menuFont = R.id.menuFont;

  public static final int message = R.id.message;

  public static final int middle = R.id.middle;

  public static final int mini = R.id.mini;

  public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;

  public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

  public static final int multiply = R.id.multiply;

  /**
   * The native_ad_ fields share a prefix and therefore sit together. findViewById with any of them
   * returns null when the searched view tree has no view with that id, so callers should expect
   * null when a layout omits one.
   */
  public static final int native_ad_body = R.id.native_ad_body;

  public static final int native_ad_call_to_action = R.id.native_ad_call_to_action;

  public static final int native_ad_container = R.id.native_ad_container;

  public static final int native_ad_icon = R.id.native_ad_icon;

  public static final int native_ad_media = R.id.native_ad_media;

  public static final int native_ad_social_context = R.id.native_ad_social_context;

  public static final int native_ad_sponsored_label = R.id.native_ad_sponsored_label;

  public static final int native_ad_title = R.id.native_ad_title;

  public static final int nav_view = R.id.nav_view;

  /**
   * navigation_dashboard and navigation_home can be matched against MenuItem.getItemId() for menu
   * items declared with those ids. An item declared without an id reports zero, and zero is never
   * a valid resource id, so it matches none of these fields.
   */
  public static final int navigation_dashboard = R.id.navigation_dashboard;

  public static final int navigation_header_container = R.id.navigation_header_container;

  public static final int navigation_home = R.id.navigation_home;

  public static final int nestedScroll = R.id.nestedScroll;

  public static final int never = R.id.never;

  public static final int none = R.id.none;

  public static final int normal = R.id.normal;

  public static final int notification_background = R.id.notification_background;

  public static final int notification_main_column = R.id.notification_main_column;

  public static final int notification_main_column_container = R.id.notification_main_column_container;

  public static final int one = R.id.one;

  public static final int outline = R.id.outline;

  public static final int packed = R.id.packed;

  public static final int parallax = R.id.parallax;

  public static final int parent = R.id.parent;

  public static final int parentPanel = R.id.parentPanel;

  public static final int parent_matrix = R.id.parent_matrix;

  public static final int percent = R.id.percent;

  public static final int pin = R.id.pin;

  public static final int progress = R.id.progress;

  /**
   * progress comes first of its group as a prefix of the others. progressBarDownload then sorts
   * before progress_circular because 'B' (66) is below '_' (95).
   */
  public static final int progressBarDownload = R.id.progressBarDownload;

  public static final int progress_circular = R.id.progress_circular;

  public static final int progress_horizontal = R.id.progress_horizontal;

  public static final int radio = R.id.radio;

  public static final int right = R.id.right;

  public static final int right_icon = R.id.right_icon;

  public static final int right_side = R.id.right_side;

  public static final int saveRecyclerView = R.id.saveRecyclerView;

  public static final int save_image_matrix = R.id.save_image_matrix;

  public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;

  public static final int save_scale_type = R.id.save_scale_type;

  public static final int scale_button = R.id.scale_button;

  public static final int screen = R.id.screen;

  public static final int scroll = R.id.scroll;

  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

  public static final int scrollView = R.id.scrollView;

  public static final int scrollable = R.id.scrollable;

  public static final int search_badge = R.id.search_badge;

  public static final int search_bar = R.id.search_bar;

  public static final int search_button = R.id.search_button;

  public static final int search_close_btn = R.id.search_close_btn;

  public static final int search_edit_frame = R.id.search_edit_frame;

  public static final int search_go_btn = R.id.search_go_btn;

  public static final int search_mag_icon = R.id.search_mag_icon;

  public static final int search_plate = R.id.search_plate;

  public static final int search_src_text = R.id.search_src_text;

  public static final int search_voice_btn = R.id.search_voice_btn;

  public static final int seekbar = R.id.seekbar;

  public static final int select_dialog_listview = R.id.select_dialog_listview;

  public static final int selected = R.id.selected;

  public static final int shortcut = R.id.shortcut;

  public static final int showCustom = R.id.showCustom;

  public static final int showHome = R.id.showHome;

  public static final int showTitle = R.id.showTitle;

  public static final int smallLabel = R.id.smallLabel;

  public static final int snackbar_action = R.id.snackbar_action;

  public static final int snackbar_text = R.id.snackbar_text;

  public static final int snap = R.id.snap;

  public static final int snapMargins = R.id.snapMargins;

  public static final int spacer = R.id.spacer;

  public static final int spherical_view = R.id.spherical_view;

  /**
   * spin_kit, spin_kit_save and spin_kit_video_view are separate ids. Looking up spin_kit in a
   * layout that only declares spin_kit_save finds nothing, so each screen must use the suffix its
   * own layout declares.
   */
  public static final int spin_kit = R.id.spin_kit;

  public static final int spin_kit_save = R.id.spin_kit_save;

  public static final int spin_kit_video_view = R.id.spin_kit_video_view;

  public static final int split_action_bar = R.id.split_action_bar;

  public static final int spread = R.id.spread;

  public static final int spread_inside = R.id.spread_inside;

  public static final int src_atop = R.id.src_atop;

  public static final int src_in = R.id.src_in;

  public static final int src_over = R.id.src_over;

  public static final int standard = R.id.standard;

  public static final int start = R.id.start;

  public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

  public static final int stretch = R.id.stretch;

  public static final int submenuarrow = R.id.submenuarrow;

  public static final int submit_area = R.id.submit_area;

  public static final int surface_view = R.id.surface_view;

  public static final int tabMode = R.id.tabMode;

  /**
   * The tag_ and transition_ fields are ints like the rest and can serve as keys for
   * View.setTag(int, Object) and getTag(int). Those methods require the key to be a resource id,
   * which any field here is. A value stored under one key is independent of values under the
   * others.
   */
  public static final int tag_transition_group = R.id.tag_transition_group;

  public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

  public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

  public static final int text = R.id.text;

  public static final int text2 = R.id.text2;

  public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

  public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

  public static final int textStart = R.id.textStart;

  public static final int text_input_password_toggle = R.id.text_input_password_toggle;

  public static final int textinput_counter = R.id.textinput_counter;

  public static final int textinput_error = R.id.textinput_error;

  public static final int textinput_helper_text = R.id.textinput_helper_text;

  public static final int texture_view = R.id.texture_view;

  public static final int time = R.id.time;

  public static final int title = R.id.title;

  public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

  public static final int title_part = R.id.title_part;

  public static final int title_template = R.id.title_template;

  public static final int toolbar = R.id.toolbar;

  public static final int top = R.id.top;

  public static final int topPanel = R.id.topPanel;

  public static final int touch_outside = R.id.touch_outside;

  public static final int transition_current_scene = R.id.transition_current_scene;

  public static final int transition_layout_save = R.id.transition_layout_save;

  public static final int transition_position = R.id.transition_position;

  public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

  public static final int transition_transform = R.id.transition_transform;

  public static final int triangle = R.id.triangle;

  public static final int turn_button = R.id.turn_button;

  /**
   * tvNoInternet, tvNoInternetSave and tvNoInternetVideoView follow the same pattern as the
   * spin_kit fields: one id per layout copy, with the suffix choosing which copy a lookup targets.
   */
  public static final int tvNoInternet = R.id.tvNoInternet;

  public static final int tvNoInternetSave = R.id.tvNoInternetSave;

  public static final int tvNoInternetVideoView = R.id.tvNoInternetVideoView;

  public static final int tvToolbar = R.id.tvToolbar;

  public static final int underline = R.id.underline;

  public static final int uniform = R.id.uniform;

  public static final int unlabeled = R.id.unlabeled;

  public static final int up = R.id.up;

  public static final int useLogo = R.id.useLogo;

  /**
   * videoView sorts before videoViewRecyclerView under the prefix rule. Both sort before
   * video_layout because at the sixth character 'V' (86) is below '_' (95).
   */
  public static final int videoView = R.id.videoView;

  public static final int videoViewRecyclerView = R.id.videoViewRecyclerView;

  public static final int video_layout = R.id.video_layout;

  public static final int view_offset_helper = R.id.view_offset_helper;

  public static final int visible = R.id.visible;

  public static final int when_playing = R.id.when_playing;

  public static final int withText = R.id.withText;

  public static final int wrap = R.id.wrap;

  public static final int wrap_content = R.id.wrap_content;

  /**
   * zoom closes the list. An id whose name sorts after zoom under the case-sensitive order goes
   * below this line, and the class body holds nothing besides these fields.
   */
  public static final int zoom = R.id.zoom;
}
