/*
 * Gathers layout ids from the app's R for the appcenter package; MoreAppsActivity sets its content
 * from activity_more_apps.
 */
package com.example.appcenter;

import com.evnelia.anywhere.on.screen.writting.system.R;

/** Layout constants of the app-center screens and rows, valued from R. */
public final class AppLayouts {
    public static final int activity_more_apps = R.layout.activity_more_apps;
    public static final int list_item_back_apps = R.layout.list_item_back_apps;
    public static final int list_item_more_apps = R.layout.list_item_more_apps;
    public static final int list_item_other_apps = R.layout.list_item_other_apps;
    public static final int list_item_top_slider = R.layout.list_item_top_slider;
    public static final int list_itme_top_three_apps = R.layout.list_itme_top_three_apps;
}
