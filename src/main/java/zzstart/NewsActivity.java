package com.sylavio.YMSJ.viewpresent.home.news;
/** SCRATCH (part start, dev only; deleted before the end). */
public class NewsActivity extends android.app.Activity {
}
