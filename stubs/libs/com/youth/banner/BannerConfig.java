package com.youth.banner;

/** Replacement for Banner 1.4's BannerConfig: the indicator positions and the defaults. */
public class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
    public static final int TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}
