/*
 * Collects view ids from the app's R into one class in the appcenter package, so code there, such
 * as MoreAppsActivity, refers to AppIds instead of to that R.
 */
package com.example.appcenter;

import com.evnelia.anywhere.on.screen.writting.system.R;

/** View id constants of the app-center layouts, valued from R. */
public final class AppIds {
    /**
     * Ids ending in 1, 2 and 3 form three parallel sets of card, ad, background, thumbnail,
     * download and name ids.
     */
    public static final int card_app1 = R.id.card_app1;
    public static final int card_app2 = R.id.card_app2;
    public static final int card_app3 = R.id.card_app3;
    public static final int iv_ad_1 = R.id.iv_ad_1;
    public static final int iv_ad_2 = R.id.iv_ad_2;
    public static final int iv_ad_3 = R.id.iv_ad_3;
    public static final int iv_app_bg_1 = R.id.iv_app_bg_1;
    public static final int iv_app_bg_2 = R.id.iv_app_bg_2;
    public static final int iv_app_bg_3 = R.id.iv_app_bg_3;
    public static final int iv_app_thumb1 = R.id.iv_app_thumb1;
    public static final int iv_app_thumb2 = R.id.iv_app_thumb2;
    public static final int iv_app_thumb3 = R.id.iv_app_thumb3;
    public static final int iv_auto_image_slider = R.id.iv_auto_image_slider;
    public static final int iv_gif_container = R.id.iv_gif_container;
    public static final int iv_title_bg = R.id.iv_title_bg;
    public static final int list_apps_iv_ad = R.id.list_apps_iv_ad;
    public static final int list_apps_iv_app_bg = R.id.list_apps_iv_app_bg;
    public static final int list_apps_iv_thumb = R.id.list_apps_iv_thumb;
    public static final int list_apps_mr_app_ratings = R.id.list_apps_mr_app_ratings;
    public static final int list_apps_tv_app_download = R.id.list_apps_tv_app_download;
    public static final int list_apps_tv_app_installs = R.id.list_apps_tv_app_installs;
    public static final int list_apps_tv_app_name = R.id.list_apps_tv_app_name;
    /**
     * MoreAppsActivity finds its RecyclerView through this id.
     */
    public static final int rv_more_apps = R.id.rv_more_apps;
    public static final int tv_app_download1 = R.id.tv_app_download1;
    public static final int tv_app_download2 = R.id.tv_app_download2;
    public static final int tv_app_download3 = R.id.tv_app_download3;
    public static final int tv_app_name1 = R.id.tv_app_name1;
    public static final int tv_app_name2 = R.id.tv_app_name2;
    public static final int tv_app_name3 = R.id.tv_app_name3;
    public static final int tv_auto_image_slider = R.id.tv_auto_image_slider;
    public static final int tv_title = R.id.tv_title;
}
