/*
 * Exposes a few view ids from R as int constants in one final class, so callers can refer to them
 * by these names.
 */
package com.evnelia.anywhere.on.screen.writting.system;

public final class ViewIds {
    public static final int cv_homejjj = R.id.cv_homejjj;
    public static final int vp_intro_screen = R.id.vp_intro_screen;
    public static final int iv_slideintro = R.id.iv_slideintro;
    public static final int iv_lefttdslide = R.id.iv_lefttdslide;
    public static final int iv_rightdslide = R.id.iv_rightdslide;
}
