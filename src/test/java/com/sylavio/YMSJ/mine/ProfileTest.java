/*
 * Exercises the profile screens. Nickname, birthday and head-image updates are checked in the stub
 * backend's user 10001. Company information is checked for a service dealer and a company user,
 * along with the three-step assistant and the health-ambassador screen. The nickname change
 * completes only once the child activity's result is handed back to the profile screen by hand.
 * The service-dealer test changes userType before logging in, so the session carries the new type.
 */
package com.sylavio.YMSJ.mine;

import static com.sylavio.YMSJ.mine.MineScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.util.ImageViewTool;
import com.sylavio.YMSJ.viewpresent.mine.healthamb.HealthActivity;
import com.sylavio.YMSJ.viewpresent.mine.mineassist.MineAssistActivity;
import com.sylavio.YMSJ.viewpresent.mine.mineassist.MineAssistActivityEnd;
import com.sylavio.YMSJ.viewpresent.mine.mineassist.MineAssistActivityNext;
import com.sylavio.YMSJ.viewpresent.mine.personalinformation.PersonalInformationActivity;
import com.sylavio.YMSJ.viewpresent.mine.personalinformation.PersonalPresenter;
import com.sylavio.YMSJ.viewpresent.mine.personalinformation.changenick.ChangeNickActivity;
import com.sylavio.YMSJ.viewpresent.mine.personalinformation.company.CompanyInformationActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import stub.backend.Auth;

/** Personal information, company information, the mine assistant, health ambassador. */
public class ProfileTest extends AppTest {

    /** MINE [iv_avatar] opens it for a dealer (MineDashboardTest). */
    private static PersonalInformationActivity openProfile() {
        // No login here; each test logs in before calling this.
        return start(PersonalInformationActivity.class);
    }

    @Test
    public void changeNickname() {
        loginAsSeedUser();
        PersonalInformationActivity p = openProfile();
        waitFor(() -> shown(p.getWindow().getDecorView(), R.id.tv_nick_name_value).equals("测试经销商"));
        tap(p, R.id.tv_nick_name);
        ChangeNickActivity c = next(p);
        // The confirm control is the top bar's right text, reached through the bar rather than by
        // an id.
        View done = ((TopNavigationBar) c.findViewById(R.id.mine_aboutUs_topNavigationBar)).getRightText1();
        // An empty name must be refused with a toast, keeping the screen open.
        type(c, R.id.et_name, "");
        tap(done);
        waitFor(() -> "名称不能为空".equals(toast()));
        type(c, R.id.et_name, "新昵称");
        tap(done);
        assertTrue(c.isFinishing());
        // Robolectric does not return results by itself, so the child's intent, result code and
        // data are passed to the profile screen, which then sends the update.
        shadowOf(p).receiveResult(c.getIntent(), shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        waitFor(() -> "昵称修改成功".equals(toast()));
        assertEquals("新昵称", backend().store().byId(Auth.USERS, 10001).get("nickName").getAsString());
    }

    /** The date picked for the birthday is what the update sends. */
    @Test
    public void changeBirthday() {
        loginAsSeedUser();
        PersonalInformationActivity p = openProfile();
        tap(p, R.id.tv_birth);
        tap(MineScreens.withText(p.findViewById(android.R.id.content), "确定"));   // the date picker: today
        waitFor(() -> "生日修改成功".equals(toast()));
        JsonObject user = backend().store().byId(Auth.USERS, 10001);
        // The date as displayed is compared with the stored birthday; "(none)" is used when the
        // field is absent so a failure reads plainly.
        assertEquals(shown(p.getWindow().getDecorView(), R.id.tv_birth_value), user.has("birthday") ? user.get("birthday").getAsString() : "(none)");
    }

    @Test
    public void uploadAHeadImage() throws Exception {
        loginAsSeedUser();
        PersonalInformationActivity p = openProfile();
        File png = new File(p.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8×8 PNG is written to the cache directory as a real image file for the upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image tool gets the activity before the presenter uses it.
        ImageViewTool.attachContext(p);
        // The presenter is called directly with the file just written, bypassing any image picker.
        new PersonalPresenter(p).updataImagHead(png);
        waitFor(() -> "头像修改成功".equals(toast()));
        // The stored head-image path must start with "upload/".
        assertTrue(backend().store().byId(Auth.USERS, 10001).get("headImg").getAsString().startsWith("upload/"));
    }

    @Test
    public void companyInformationOfAServiceDealer() {
        // userType 5 is set before login so the session carries it and the company row can be
        // tapped.
        backend().store().byId(Auth.USERS, 10001).addProperty("userType", 5);
        loginAsSeedUser();
        PersonalInformationActivity p = openProfile();
        tap(p, R.id.tv_company_information);
        CompanyInformationActivity c = next(p);
        waitFor(() -> shown(c.getWindow().getDecorView(), R.id.tv_qymc).equals("杭州示例净水有限公司"));
    }

    @Test
    public void companyInformationShowsItsRemark() {
        // company08 is the seeded company user whose record carries the remark checked below.
        login("company08", SEED_PASSWORD);
        PersonalInformationActivity p = openProfile();
        tap(p, R.id.tv_company_information);
        CompanyInformationActivity c = next(p);
        waitFor(() -> shown(c.getWindow().getDecorView(), R.id.tv_qymc).equals("杭州清泉净水科技有限公司"));
        assertEquals("仅承接西湖区业务", shown(c.getWindow().getDecorView(), R.id.tv_bz));
    }

    @Test
    public void companyRowHiddenForADealerAndNoInfoMessage() {
        loginAsSeedUser();
        PersonalInformationActivity p = openProfile();
        // For the seed dealer the company row is hidden.
        assertEquals(View.GONE, p.findViewById(R.id.constraint_company).getVisibility());
        // Switching to user02 and opening the company screen directly must end in the no-info
        // toast.
        login("user02", SEED_PASSWORD);
        start(CompanyInformationActivity.class);
        waitFor(() -> "暂无企业信息".equals(toast()));
    }

    @Test
    public void assistantWalkthrough() {
        loginAsSeedUser();
        MineAssistActivity a = start(MineAssistActivity.class);
        waitFor(() -> shown(a.getWindow().getDecorView(), R.id.tv_user_name).equals("测试经销商"));
        // Each step's tv_know opens the next activity, and on the last step it finishes the
        // screen.
        tap(a, R.id.tv_know);
        MineAssistActivityNext n = next(a);
        tap(n, R.id.tv_know);
        MineAssistActivityEnd e = next(n);
        tap(e, R.id.tv_know);
        assertTrue(e.isFinishing());
    }

    @Test
    public void healthAmbassador() {
        // user02 has a health ambassador; the seed user, logged in afterwards, gets the toast
        // saying there is none.
        login("user02", SEED_PASSWORD);
        HealthActivity h = start(HealthActivity.class);
        waitFor(() -> shown(h.getWindow().getDecorView(), R.id.tv_detail_name).equals("测试经销商"));
        assertEquals("西湖服务站", shown(h.getWindow().getDecorView(), R.id.tv_cus_contact));
        loginAsSeedUser();
        start(HealthActivity.class);
        waitFor(() -> "暂无健康大使".equals(toast()));
    }
}
