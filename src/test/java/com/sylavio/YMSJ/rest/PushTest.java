package com.sylavio.YMSJ.rest;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.home.news.NewsActivity;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;

import org.junit.Test;

/** A tapped push comes back to MainActivity with the extra isnotification, which opens the messages. */
public class PushTest extends AppTest {
    @Test
    public void tappedPushOpensTheMessages() {
        loginAsSeedUser();
        Intent push = new Intent(context(), MainActivity.class).putExtra("isnotification", true);
        MainActivity main = start(MainActivity.class, push);
        assertEquals(NewsActivity.class.getName(), startedScreen(main));
    }
}
