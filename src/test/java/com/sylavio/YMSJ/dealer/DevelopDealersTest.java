/*
 * Checks the dealer-development screen: it waits for the level prices to load, then opens the
 * company level and its share popup to read the dealer name and the QR bitmap. Last, it opens the
 * experience level from the same first screen.
 */
package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.develop.DevelopDealerActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.dealerdetail.DealerCompanyActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.dealerdetail.DealerExperienceActivity;

import org.junit.Test;

/** The dealer levels with the stand-in's prices, and an invitation with its QR code. */
public class DevelopDealersTest extends DealerTest {

    /**
     * Reads the text of a TextView found by id on an activity; a missing id gives a
     * NullPointerException and a view of another kind gives a ClassCastException.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void inviteACompanyDealer() {
        loginAsSeedUser();
        DevelopDealerActivity a = start(DevelopDealerActivity.class);
        // The first price arrives asynchronously, so it is polled; the second is asserted
        // directly, on the assumption that the same load set it.
        waitFor(() -> "¥9800.0".equals(text(a, R.id.tv_price)));
        assertEquals("¥500.0", text(a, R.id.tv_price3));

        tap(a, R.id.img_company);
        DealerCompanyActivity c = next(a);
        assertEquals("¥9800.0", text(c, R.id.tv_money));
        tap(c, R.id.rl_share);
        // shown searches the window manager's views from the topmost down, so the popup opened by
        // the share tap is found before the activity's own layout.
        assertEquals("测试经销商", ((TextView) shown(c, R.id.name)).getText().toString());
        ImageView qr = (ImageView) shown(c, R.id.img_share);
        // The cast fails if the image is not a BitmapDrawable; a non-null bitmap shows the code
        // was drawn.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        // The experience level is opened from the development screen a, not from the company
        // screen c.
        tap(a, R.id.img_ty);
        DealerExperienceActivity e = next(a);
        assertEquals("¥500.0", text(e, R.id.tv_money));
    }
}
