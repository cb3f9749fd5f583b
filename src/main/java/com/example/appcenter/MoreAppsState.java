/*
 * Keeps one process-wide selected category, a nullable Integer, behind static accessors, along
 * with a tag taken from MoreAppsActivity's simple class name.
 */
package com.example.appcenter;

public final class MoreAppsState {
    public static final String getTag() {
        return tag;
    }

    private static final String tag = MoreAppsActivity.class.getSimpleName();

    /**
     * This is null until setSelectedCategory is first called, and every caller shares the same
     * value.
     */
    private static Integer selectedCategory;

    public static final Integer getSelectedCategory() {
        return selectedCategory;
    }

    public static final void setSelectedCategory(Integer category) {
        MoreAppsState.selectedCategory = category;
    }

    public static final void onSelectedCategoryChanged(Integer category) {
    }
}
