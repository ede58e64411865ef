/*
 * Logs in as the seed user and waits for the sub-account count to read one. It then opens the
 * record list and checks that it holds one entry whose first row shows the expected name.
 */
package com.sylavio.YMSJ.mine;

import static com.sylavio.YMSJ.mine.MineScreens.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.developechildren.DevelopChildrenAccountActivity;
import com.sylavio.YMSJ.viewpresent.mine.developechildren.DevelopRecordActivity;

import org.junit.Test;

/** Sub-accounts: their count and the record list. */
public class SubAccountTest extends AppTest {

    @Test
    public void subAccountsAndRecords() {
        loginAsSeedUser();
        DevelopChildrenAccountActivity a = start(DevelopChildrenAccountActivity.class);
        waitFor(() -> shown(a.getWindow().getDecorView(), R.id.tv_num_value).equals("1"));
        tap(a, R.id.tv_record);
        DevelopRecordActivity r = next(a);
        ListView lv = r.findViewById(R.id.lv);
        assertEquals(1, lv.getAdapter().getCount());
        // The adapter may already hold the entry before any row is laid out, so child 0 is read
        // only after one exists.
        waitFor(() -> lv.getChildCount() > 0);
        View row = lv.getChildAt(0);
        assertEquals("李四", shown(row, R.id.tv_name));
    }
}
