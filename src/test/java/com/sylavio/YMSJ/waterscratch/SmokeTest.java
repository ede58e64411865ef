package com.sylavio.YMSJ.waterscratch;

import android.app.Activity;
import android.content.Intent;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.invoice.*;

import org.junit.Test;

public class SmokeTest extends AppTest {
    @Test
    public void screens() {
        loginAsSeedUser();
        Activity a = start(MyInvoicesActivity.class);
        for (int i = 0; i < 100; i++) { idle(); try { Thread.sleep(20); } catch (Exception e) { } }
        System.out.println("OLD: " + text(a.getWindow().getDecorView()));
        Activity b = start(MyInvoicesForNewhomeActivity.class);
        for (int i = 0; i < 100; i++) { idle(); try { Thread.sleep(20); } catch (Exception e) { } }
        System.out.println("NEW: " + text(b.getWindow().getDecorView()));
        Activity c = start(WriteInvoicesActivity.class, new Intent(context(), WriteInvoicesActivity.class).putExtra("selectType", 3));
        System.out.println("WRITE: " + text(c.getWindow().getDecorView()));
        Activity d = start(ApplyHistoryActivity.class, new Intent(context(), ApplyHistoryActivity.class).putExtra("selectType", 2));
        System.out.println("HIST2: " + text(d.getWindow().getDecorView()));
    }
}
