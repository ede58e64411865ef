package com.youth.banner.listener;

/** Replacement for Banner 1.4's OnBannerListener: a page was tapped (position from 0). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
