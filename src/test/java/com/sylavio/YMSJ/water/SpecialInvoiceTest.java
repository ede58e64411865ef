/*
 * Drives the special-invoice page of WriteInvoicesActivity end to end against the in-memory
 * backend. The activity opens for two orders totalling 3200.0, and the pager moves to its second
 * page. The test fills that page's form and checks that the submit button stays disabled while the
 * mail field is empty. It then hands a temporary image to the activity as a picker result, waits
 * until the photo shows, submits, and waits for the activity to finish. The stored application
 * must carry the order amount and an uploaded licence path.
 */
package com.sylavio.YMSJ.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.invoice.SpecialInvoiceFragment;
import com.sylavio.YMSJ.viewpresent.mine.invoice.WriteInvoicesActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** Special VAT invoice: every company field and the mail are needed; the licence photo is uploaded. */
public class SpecialInvoiceTest extends AppTest {
    @Test
    public void specialInvoiceWithLicencePhoto() throws Exception {
        loginAsSeedUser();
        WriteInvoicesActivity write = start(WriteInvoicesActivity.class, new Intent(context(), WriteInvoicesActivity.class)
                .putExtra("selectType", 1).putExtra("type", 1).putExtra("subCheckFees", 3200.0)
                .putStringArrayListExtra("orderIds", new ArrayList<>(Arrays.asList("9001", "9002"))));
        ((ViewPager) write.findViewById(R.id.vpContent)).setCurrentItem(1, false);
        // Lets the page switch settle, so the fragment's view exists before it is searched for.
        idle();
        View page = null;
        for (Fragment f : write.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpecialInvoiceFragment) page = f.getView();
        }
        View form = page;
        // View ids are kept as strings so that ids and texts share one array; the loop below
        // parses them back.
        String[][] fields = {{"" + R.id.et_address, "杭州市滨江区长河路2号"}, {"" + R.id.et_phone, "0571-88880002"},
                {"" + R.id.et_bank, "建设银行杭州分行"}, {"" + R.id.et_account, "6227000000000002"},
                {"" + R.id.et_dutyno, "91330100MA2XXXXX02"}, {"" + R.id.et_mail, "finance@example.com"}};
        ((TextView) form.findViewById(R.id.et_invoices_head)).setText("星雀饮水服务有限公司");
        for (String[] f : fields) ((TextView) form.findViewById(Integer.parseInt(f[0]))).setText(f[1]);
        ((TextView) form.findViewById(R.id.et_mail)).setText("");
        idle();
        assertFalse(form.findViewById(R.id.tv_submit).isEnabled());
        ((TextView) form.findViewById(R.id.et_mail)).setText("finance@example.com");
        idle();
        assertTrue(form.findViewById(R.id.tv_submit).isEnabled());

        File photo = File.createTempFile("licence", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        write.onActivityResult(200, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The delete icon appearing shows that the photo was taken in before submit is tapped.
        waitFor(() -> form.findViewById(R.id.ivPhotoDelete).getVisibility() == View.VISIBLE);
        tap(form.findViewById(R.id.tv_submit));
        // The activity finishing marks a successful submit, so the store lookup below runs only
        // after the backend has the application.
        waitFor(write::isFinishing);
        JsonObject apply = backend().store().find("invoiceApplies", a -> a.get("channel").getAsString().equals("order")
                && a.get("invoiceType").getAsInt() == 2).get(0);
        assertEquals(3200.0, apply.get("amount").getAsDouble(), 0.001);
        assertTrue(apply.get("businessLicense").getAsString().startsWith("upload/"));
    }
}
