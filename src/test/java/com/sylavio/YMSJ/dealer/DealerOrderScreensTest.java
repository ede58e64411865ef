package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmBean;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmMainBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.MineFragment;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity.ContractPreviewActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity.ContractRecordsActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity.DistributorToUpgradeActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity.EnterpriseInformationActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity.EnterpriseInformationConfirmActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity.EnterpriseInformationReviseActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract.ContractActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.CreateActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.MyComfirmActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.PhoneActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company.CompanyConfirmActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company.confirm.ConfirmUpActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.renew.RenewActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.UpgradeActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.UpgradeInformationActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.confirm.ConfirmActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.unfinished.UnfinishedActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.ActivityPayResult;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Through the screens: the dealer account (the sub-account of the seed dealer
 * 10001, whose mid is the dealer), its renewal, its unfinished order and its contract. Payments go
 * to the Alipay stand-in, which answers unpaid.
 */
public class DealerOrderScreensTest extends DealerTest {
    static final String SUB = "test01sub";

    static String textOf(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** DistributorRenewalActivity once it shows the dealer's level and quota. */
    static DistributorRenewalActivity account(DistributorRenewalActivity d) {
        waitFor(() -> "3/5".equals(textOf(d, R.id.tv_number)));
        return d;
    }

    /** The payment screen's Alipay answers unpaid: the app's own failure page. */
    static void payIsNotTaken(SelectPayActivity pay) {
        tap(pay, R.id.llAliPay);
        ActivityPayResult result = waitNext(pay);
        assertEquals("支付失败", textOf(result, R.id.tvPayResult));
    }

    /** As a main account (mid 0): the app asks for account 0, the user's own. */
    @Test
    public void mainAccountSeesItsOwnAccount() {
        loginAsSeedUser();
        DistributorRenewalActivity d = account(start(DistributorRenewalActivity.class));
        waitFor(() -> "西湖服务站".equals(textOf(d, R.id.tv_station_name)));
    }

    /** MINE [rl_sjxf] shows the level, quota and station; the top-right image lists the contracts. */
    @Test
    public void accountOverviewAndContracts() {
        login(SUB, SEED_PASSWORD);
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.rb_mine);
        waitFor(() -> main.findViewById(R.id.rl_sjxf) != null && main.findViewById(R.id.rl_sjxf).isShown());
        tap(main, R.id.rl_sjxf);
        DistributorRenewalActivity d = account(waitNext(main));
        assertEquals("个人版经销商", textOf(d, R.id.tv_distributor_name));
        waitFor(() -> "西湖服务站".equals(textOf(d, R.id.tv_station_name)));

        tap(((TopNavigationBar) d.findViewById(R.id.top_navigation_bar)).getRightImage());
        ContractRecordsActivity a = next(d);
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.recycleView, 2);
        assertTrue(text(row(rv, 0)).contains("企业版经销商"));
        tap(row(rv, 1));
        ContractPreviewActivity p = next(a);
        WebView web = p.findViewById(R.id.iv_bg);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&orderId=20241201001"));
    }

    /** [rl_new_account] → a personal-version account: level, the user's data, the phone's SMS code, then payment. */
    @Test
    public void openAnAccountGoesToPaymentUnpaid() {
        login(SUB, SEED_PASSWORD);
        DistributorRenewalActivity d = account(start(DistributorRenewalActivity.class));
        tap(d, R.id.rl_new_account);
        CreateActivity c = next(d);
        waitFor(() -> "¥6500.0".equals(textOf(c, R.id.tv_money)));
        tap(c, R.id.btn_rightnow_upgrade);
        MyComfirmActivity m = next(c);
        waitFor(() -> "个人版经销商".equals(textOf(m, R.id.tv_zcid)));   // with the user's data
        tap(m, R.id.btn_confirm);
        PhoneActivity p = next(m);
        type(p, R.id.et_reset_phone_number, "1391234");
        tap(p, R.id.tv_get_auth_code);
        waitFor(() -> "请输入正确的手机号".equals(toast()));
        type(p, R.id.et_reset_phone_number, "13912345678");
        tap(p, R.id.tv_get_auth_code);
        waitFor(() -> backend().sms().last("13912345678") != null);
        String code = backend().sms().last("13912345678");
        type(p, R.id.et_auth_code, "000000".equals(code) ? "111111" : "000000");
        tap(p, R.id.tv_bind_ok);
        waitFor(() -> "验证码错误".equals(toast()));
        type(p, R.id.et_auth_code, code);
        tap(p, R.id.tv_bind_ok);
        SelectPayActivity pay = waitNext(p);
        JsonObject order = backend().store().byId("distributorOrders", pay.getIntent().getStringExtra("id"));
        assertEquals(0, order.get("orderType").getAsInt());
        assertEquals(650, order.get("destRoleLevel").getAsInt());
        assertEquals(6500.0, pay.getIntent().getDoubleExtra("priceDifferences", 0), 0.001);
        payIsNotTaken(pay);
    }

    /** [rl_renewal] → the renewal: reminder, price, order and contract, then the payment screen. */
    @Test
    public void renewGoesToPaymentUnpaid() {
        RenewActivity r = renewalReminder();
        assertTrue(text(dialog().getWindow().getDecorView()).contains("个人版经销商续费"));
        tap(dialog().findViewById(R.id.btnSure));
        SelectPayActivity pay = waitNext(r);
        String id = pay.getIntent().getStringExtra("id");
        assertEquals(6500.0, pay.getIntent().getDoubleExtra("priceDifferences", 0), 0.001);
        JsonObject order = backend().store().byId("distributorOrders", id);
        assertEquals(2, order.get("orderType").getAsInt());
        assertNotNull(backend().store().first("contracts", "orderId", id));

        pay.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);   // leaving asks first
        idle();
        assertTrue(text(dialog().getWindow().getDecorView()).contains("您确定要中断支付吗？"));
        tap(dialog().findViewById(R.id.btnSure));                   // 继续支付
        payIsNotTaken(pay);
        assertEquals(1, order.get("payState").getAsInt());
    }

    /** For a dealer order: the renewal's bank-transfer voucher is submitted, and the order is under audit in 未完记录. */
    @Test
    public void renewalVoucherIsUnderAudit() throws Exception {
        pickerAnswersWithAPhoto("voucher");
        RenewActivity r = renewalReminder();
        tap(dialog().findViewById(R.id.btnSure));
        SelectPayActivity pay = waitNext(r);
        ((androidx.viewpager.widget.ViewPager) pay.findViewById(R.id.vp_content)).setCurrentItem(1, false);    // swipe to 银行转账
        View bank = IncomeTest.page(pay, com.sylavio.YMSJ.viewpresent.selectpay.banktransfer.BankTransferFragment.class);
        tap(bank.findViewById(R.id.llAdd));
        tap(((android.widget.ListView) dialog().findViewById(R.id.lv_select_dialog)).getChildAt(1));    // 相册
        Intent pick = shadowOf(pay).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity selector = start((Class<Activity>) Class.forName(pick.getComponent().getClassName()), pick);
        shadowOf(pay).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        waitFor(() -> bank.findViewById(R.id.ivPhoto) != null);
        tap(bank.findViewById(R.id.btnCommit));
        ActivityPayResult result = waitNext(pay);
        assertEquals("提交成功", textOf(result, R.id.tvPayResult));

        DistributorRenewalActivity again = account(start(DistributorRenewalActivity.class));
        tap(again, R.id.rl_renewal);
        UnfinishedActivity u = next(again);
        waitFor(() -> "正在审核,请耐心等待".equals(textOf(u, R.id.tvContentOne)));
    }

    /** [rl_up] opens the upgrade from the account's level (650): its one page offers 950. */
    @Test
    public void upgradeRowOpensTheUpgrade() {
        login(SUB, SEED_PASSWORD);
        DistributorRenewalActivity d = account(start(DistributorRenewalActivity.class));
        tap(d, R.id.rl_up);
        UpgradeActivity u = next(d);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) u.findViewById(R.id.viewpager_order)).getAdapter().getCount());
        tap(u, R.id.btn_rightnow_upgrade);
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertTrue(text(dialog().getWindow().getDecorView()).contains("升级后可获得"));
    }

    /** An unpaid upgrade order: [rl_up] opens that unfinished order, not a new upgrade. */
    @Test
    public void unfinishedUpgradeOpensTheOrder() {
        backend().store().list("distributorOrders").get(0).addProperty("payState", 1);
        login(SUB, SEED_PASSWORD);
        DistributorRenewalActivity d = account(start(DistributorRenewalActivity.class));
        tap(d, R.id.rl_up);
        UnfinishedActivity u = next(d);
        assertEquals(1, u.getIntent().getIntExtra("type", 0));
        waitFor(() -> "重新支付".equals(textOf(u, R.id.tvCommit)));
    }

    /** test01sub's renewal from [rl_renewal]: 立即续费 shows its reminder dialog. */
    private RenewActivity renewalReminder() {
        login(SUB, SEED_PASSWORD);
        DistributorRenewalActivity d = account(start(DistributorRenewalActivity.class));
        tap(d, R.id.rl_renewal);
        RenewActivity r = next(d);
        tap(r, R.id.btn_rightnow_upgrade);
        waitFor(() -> dialog() != null && dialog().isShowing());
        return r;
    }

    /** The image picker (stub.images) answers with a small photo, and reading it is allowed. */
    private static void pickerAnswersWithAPhoto(String name) throws java.io.IOException {
        java.io.File photo = java.io.File.createTempFile(name, ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("stub.images", photo.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The picker's confirm button (the picker stand-in's bar) under root, or null. */
    static View confirm(View root) {
        if (root instanceof TextView && "确定".equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View v = confirm(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    static void pick(Activity a, int field) {
        tap(a, field);
        tap(confirm(a.getWindow().getDecorView()));
    }

    /**
     * An upgrade order unpaid with its company refused: the unfinished screen (as the contract
     * screen opens it, type 1) → company information with the licence photo → confirm → payment.
     */
    @Test
    public void upgradeCompanyInfoThenPaymentUnpaid() throws Exception {
        JsonObject o = backend().store().list("distributorOrders").get(0);
        o.addProperty("payState", 1);
        o.addProperty("enterpriseState", 2);
        pickerAnswersWithAPhoto("licence");
        login(SUB, SEED_PASSWORD);
        UnfinishedActivity u = start(UnfinishedActivity.class, new Intent(context(), UnfinishedActivity.class).putExtra("type", 1));
        waitFor(() -> "重新提交".equals(textOf(u, R.id.tvCommit)));
        tap(u, R.id.tvCommit);
        UpgradeInformationActivity f = next(u);
        typeCompany(f, "91330100MA2XXXXX1");
        tap(f, R.id.tv_confirm);
        waitFor(() -> "请您填写完善企业信息".equals(toast()));    // no company type chosen yet
        pick(f, R.id.tv_company_type);
        pick(f, R.id.tv_tax_info);
        tap(f, R.id.tv_confirm);
        waitFor(() -> "信用代码必须18位".equals(toast()));
        type(f, R.id.et_credit_code, "91330100MA2XXXXX1Y");

        uploadLicence(f);
        tap(f, R.id.tv_confirm);
        ConfirmActivity c = next(f);
        tap(c, R.id.btnSure);
        SelectPayActivity pay = waitNext(c);
        assertEquals(o.get("id").getAsString(), pay.getIntent().getStringExtra("id"));
        JsonObject company = o.getAsJsonObject("userCompanyApply");
        assertEquals("杭州清泉贸易有限公司", company.get("companyName").getAsString());
        assertEquals("工商银行杭州分行", company.get("bank").getAsString());            // the bank as the bank,
        assertEquals("6222021202000012345", company.get("bankAccount").getAsString());  // its number as the account
        payIsNotTaken(pay);
    }

    /** Resubmitting a refused company fails (its order is not the user's): the loading dialog goes, the page stays. */
    @Test
    public void failedResubmitClosesTheLoadingDialog() {
        UpGradeBean.UserCompanyApplyBean company = new UpGradeBean.UserCompanyApplyBean();
        company.setCompanyName("杭州清泉贸易有限公司");
        company.setOrderId("30000404");
        login(SUB, SEED_PASSWORD);
        ConfirmActivity c = start(ConfirmActivity.class, new Intent(context(), ConfirmActivity.class)
                .putExtra("company", company).putExtra("unfinishedState", 100));
        tap(c, R.id.btnSure);
        waitFor(() -> "订单不存在".equals(toast()));
        assertFalse(dialog().isShowing());
    }

    /** An account order whose company was refused: the company form passes the bank as the bank and its number as the account. */
    @Test
    public void companyInfoKeepsBankAndAccountApart() throws Exception {
        JsonObject o = backend().store().list("distributorOrders").get(0);
        o.addProperty("orderType", 0);
        o.addProperty("enterpriseState", 2);
        pickerAnswersWithAPhoto("licence");
        login(SUB, SEED_PASSWORD);
        UnfinishedActivity u = start(UnfinishedActivity.class, new Intent(context(), UnfinishedActivity.class).putExtra("type", 0));
        waitFor(() -> "重新提交企业信息".equals(textOf(u, R.id.tvCommit)));
        tap(u, R.id.tvCommit);
        CompanyConfirmActivity f = next(u);
        typeCompany(f, "91330100MA2XXXXX1Y");
        pick(f, R.id.tv_company_type);
        pick(f, R.id.tv_tax_info);
        uploadLicence(f);
        tap(f, R.id.tv_confirm);
        ConfirmUpActivity c = next(f);
        assertEquals("工商银行杭州分行", textOf(c, R.id.et_bank));                // 公司开户行
        assertEquals("6222021202000012345", textOf(c, R.id.et_open_account_bank));  // 公司开户行账号
    }

    /** Types a company's details into a company form, [creditCode] as its credit code; the account number goes in et_bank, its bank in et_open_account_bank. */
    private static void typeCompany(Activity f, String creditCode) {
        type(f, R.id.et_trade, "零售");
        type(f, R.id.et_company_info, "杭州清泉贸易有限公司");
        type(f, R.id.et_credit_code, creditCode);
        type(f, R.id.et_name, "陈清泉");
        type(f, R.id.et_bank, "6222021202000012345");
        type(f, R.id.et_open_account_bank, "工商银行杭州分行");
        type(f, R.id.et_phone, "13912345678");
        type(f, R.id.et_email, "qq@example.com");
        type(f, R.id.et_company_address, "杭州市西湖区文三路 1 号");
    }

    /** Picks the licence photo (相册) on a company form and waits for its upload's answer. */
    private static void uploadLicence(Activity f) throws Exception {
        tap(f, R.id.rl_camera);
        tap(((android.widget.ListView) dialog().findViewById(R.id.lv_select_dialog)).getChildAt(1));
        Intent pickIntent = shadowOf(f).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity selector = start((Class<Activity>) Class.forName(pickIntent.getComponent().getClassName()), pickIntent);
        shadowOf(f).receiveResult(pickIntent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        java.lang.reflect.Field url = f.getClass().getDeclaredField("imageUrl");
        url.setAccessible(true);
        waitFor(() -> {                                            // the upload's answer has arrived
            try {
                return !"".equals(url.get(f));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** An unpaid renewal: [rl_renewal] opens the unfinished order, which goes back to paying it. */
    @Test
    public void unfinishedRenewalIsPaidAgain() {
        JsonObject o = new JsonObject();
        o.addProperty("id", "30000099");
        o.addProperty("distributorId", 10001);
        o.addProperty("orderType", 2);
        o.addProperty("price", 6500.0);
        o.addProperty("payState", 1);
        o.addProperty("orderState", 0);
        o.addProperty("financialState", 0);
        o.addProperty("enterpriseState", 1);
        backend().store().insert("distributorOrders", o);
        login(SUB, SEED_PASSWORD);
        DistributorRenewalActivity d = account(start(DistributorRenewalActivity.class));
        tap(d, R.id.rl_renewal);
        UnfinishedActivity u = next(d);
        waitFor(() -> "重新支付".equals(textOf(u, R.id.tvCommit)));
        assertEquals("支付审核未通过", textOf(u, R.id.tvContentOne));
        tap(u, R.id.tvCommit);
        SelectPayActivity pay = next(u);
        assertEquals("30000099", pay.getIntent().getStringExtra("id"));
        payIsNotTaken(pay);
    }

    /** The main screen's forced reminder opens the contract; leaving unsigned is refused; signed, it closes. */
    @Test
    public void signTheContract() throws Exception {
        JsonObject order = backend().store().list("distributorOrders").get(0);   // the order of the seed's first contract
        backend().store().list("appVersions").clear();
        login(SUB, SEED_PASSWORD);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("您有未签署的经销商合同，请前往签署！"));
        tap(dialog().findViewById(R.id.btnSure));                   // 立即签署
        ContractActivity c = next(main);
        WebView web = c.findViewById(R.id.iv_bg);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("?appId="));
        assertEquals(0, order.get("userSignState").getAsInt());    // signed by the page's 签署 link

        c.onBackPressed();
        waitFor(() -> "重新签署".equals(toast()));
        assertTrue(text(dialog().getWindow().getDecorView()).contains("合同还未签署，请继续签署"));
        tap(dialog().findViewById(R.id.btnSure));

        String page = fetch(shadowOf(web).getLastLoadedUrl());
        String signed = fetch(backend().url() + page.replaceAll("(?s).*href=\"([^\"]*)\">签署<.*", "$1"));
        assertEquals(1, order.get("userSignState").getAsInt());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, signed.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        assertEquals("下一步", textOf(c, R.id.rel_button));
        tap(c, R.id.rel_button);
        waitFor(c::isFinishing);                                    // paid order, company info checked: done
    }

    /**
     * The older upgrade screen (nothing starts it: opened itself, as an upgrade of a 350 dealer):
     * it turns to the personal version, reminds, orders the upgrade and goes to payment.
     */
    @Test
    public void olderUpgradeGoesToPaymentUnpaid() {
        backend().store().byId("distributors", 10001).addProperty("roleLevel", 350);
        login(SUB, SEED_PASSWORD);
        DistributorToUpgradeActivity a = start(DistributorToUpgradeActivity.class, new Intent(context(), DistributorToUpgradeActivity.class)
                .putExtra("type", 1).putExtra("roleLevel", 350).putExtra("distributorRenewalTag", "distributorRenewalTag"));
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewpager_order)).getCurrentItem() == 1);
        assertEquals("立即升级", textOf(a, R.id.btn_rightnow_upgrade));
        tap(a, R.id.btn_rightnow_upgrade);
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertTrue(text(dialog().getWindow().getDecorView()).contains("个人版经销商升级"));
        tap(dialog().findViewById(R.id.btnSure));
        SelectPayActivity pay = waitNext(a);
        JsonObject order = backend().store().byId("distributorOrders", pay.getIntent().getStringExtra("id"));
        assertEquals(1, order.get("orderType").getAsInt());
        assertEquals(650, order.get("destRoleLevel").getAsInt());
        assertEquals(3000.0, order.get("price").getAsDouble(), 0.001);
        payIsNotTaken(pay);
    }

    /** The older screen as a renewal of the 650 dealer: reminder, then a renewal order and payment. */
    @Test
    public void olderRenewalGoesToPaymentUnpaid() {
        login(SUB, SEED_PASSWORD);
        DistributorToUpgradeActivity a = start(DistributorToUpgradeActivity.class, new Intent(context(), DistributorToUpgradeActivity.class)
                .putExtra("type", 2).putExtra("roleLevel", 650).putExtra("distributorRenewalTag", "distributorRenewalTag"));
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewpager_order)).getCurrentItem() == 1);
        assertEquals("立即续费", textOf(a, R.id.btn_rightnow_upgrade));
        tap(a, R.id.btn_rightnow_upgrade);
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertTrue(text(dialog().getWindow().getDecorView()).contains("个人版经销商续费"));
        tap(dialog().findViewById(R.id.btnSure));
        SelectPayActivity pay = waitNext(a);
        JsonObject order = backend().store().byId("distributorOrders", pay.getIntent().getStringExtra("id"));
        assertEquals(2, order.get("orderType").getAsInt());
        payIsNotTaken(pay);
    }

    /** The revision screen of a company whose type is 合伙企业 (code 4), as the confirmation's 取消 opens it. */
    private static EnterpriseInformationReviseActivity reviseCompany() {
        EnterpriseInformationConfirmBean company = new EnterpriseInformationConfirmBean();
        company.setCompanyType(4);
        company.setCompanyName("杭州清泉贸易有限公司");
        EnterpriseInformationConfirmMainBean main = new EnterpriseInformationConfirmMainBean();
        main.setUserCompanyDTO(company);
        login(SUB, SEED_PASSWORD);
        EnterpriseInformationConfirmActivity c = start(EnterpriseInformationConfirmActivity.class,
                new Intent(context(), EnterpriseInformationConfirmActivity.class).putExtra("beanMain", main));
        tap(c, R.id.btnCancel);
        return next(c);
    }

    /** Back to revising a confirmed company: its type shows by name. */
    @Test
    public void reviseCompanyShowsItsType() {
        assertEquals("合伙企业", textOf(reviseCompany(), R.id.tv_company_type));
    }

    /** Storage granted but not the camera: 拍照 asks for the camera rather than start a capture the camera refuses; granted, it opens. */
    @Test
    public void reviseCompanyAsksForTheCameraBeforeTakingAPhoto() {
        EnterpriseInformationReviseActivity r = reviseCompany();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(r, R.id.rl_camera);
        tap(((android.widget.ListView) dialog().findViewById(R.id.lv_select_dialog)).getChildAt(0));    // 拍照
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(r).getNextStartedActivity().getAction());    // the system's prompt, not the camera
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(r).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(ask.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        r.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);   // all PERMISSION_GRANTED (0)
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(r).getNextStartedActivity().getAction());
    }

    /** The camera writes the licence photo where it was told and answers without data: the photo is shown. */
    @Test
    public void reviseCompanyShowsTheTakenPhoto() throws Exception {
        EnterpriseInformationReviseActivity r = reviseCompany();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(r, R.id.rl_camera);
        tap(((android.widget.ListView) dialog().findViewById(R.id.lv_select_dialog)).getChildAt(0));    // 拍照
        Intent camera = shadowOf(r).getNextStartedActivity();
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.FileOutputStream photo = new java.io.FileOutputStream(new java.io.File(android.os.Environment.getExternalStorageDirectory(), out.getLastPathSegment()))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, photo);
        }
        shadowOf(r).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> ((android.widget.ImageView) r.findViewById(R.id.img_picture_content)).getDrawable() != null);
    }

    /** The company form, too: the licence photo the camera wrote where it was told is shown though the camera answers without data. */
    @Test
    public void companyFormShowsTheTakenPhoto() throws Exception {
        loginAsSeedUser();
        EnterpriseInformationActivity e = start(EnterpriseInformationActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(e, R.id.rl_camera);
        tap(((android.widget.ListView) dialog().findViewById(R.id.lv_select_dialog)).getChildAt(0));    // 拍照
        Intent camera = shadowOf(e).getNextStartedActivity();
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.FileOutputStream photo = new java.io.FileOutputStream(new java.io.File(android.os.Environment.getExternalStorageDirectory(), out.getLastPathSegment()))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, photo);
        }
        shadowOf(e).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> ((android.widget.ImageView) e.findViewById(R.id.img_picture_content)).getDrawable() != null);
    }

    public static String fetch(String url) throws java.io.IOException {
        return new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }
}
