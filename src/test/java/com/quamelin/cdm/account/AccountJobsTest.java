/*
 * Walks the app's account screens end to end under Robolectric against a local server, with
 * AppDriver hosting the activities and the server's run folder (the server.run property) supplying
 * SMS codes, feedback and avatar files. JUnit builds one instance per test, so each test gets a
 * new AppDriver that resets the static state earlier tests left. The tests click real views and
 * read results from toasts, started-activity intents, LitePal's stored UserInfo and
 * AppPreferences. The helpers at the bottom poll through until, which runs the app in short steps,
 * so every server answer is awaited rather than assumed.
 */
package com.quamelin.cdm.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.material.tabs.TabLayout;
import com.quamelin.cdm.AppDriver;
import com.quamelin.cdm.R;
import com.quamelin.cdm.activity.CancelAccountActivity;
import com.quamelin.cdm.activity.LoginActivity;
import com.quamelin.cdm.activity.MainActivity;
import com.quamelin.cdm.activity.ModifyPwdActivity;
import com.quamelin.cdm.activity.ResetPwdActivity;
import com.quamelin.cdm.activity.SignUpActivity;
import com.quamelin.cdm.activity.StartUpActivity;
import com.quamelin.cdm.activity.VerifyAccountActivity;
import com.quamelin.cdm.activity.VerifyIdCodeActivity;
import com.quamelin.cdm.activity.VerifySmsCodeActivity;
import com.quamelin.cdm.activity.WebActivity;
import com.quamelin.cdm.dialog.SignUpSuccessDialog;
import com.quamelin.cdm.dialog.SingleBtnDialog;
import com.quamelin.cdm.entity.UserInfo;
import com.quamelin.cdm.fragment.MineFragment;
import com.quamelin.cdm.helper.ActivityCollector;
import com.quamelin.cdm.helper.AppPreferences;
import com.quamelin.cdm.network.HmpRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.widget.view.FontSizeView;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The account jobs through the app's screens against the local server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    /** The seeded patient with an id number on file (stubs/server/data/users.json), for the reset. */
    static final String RESET_MOBILE = "13800000001", RESET_ID = "110105199001011232";

    /**
     * Shared by the helpers below; its app field is the Robolectric application whose started
     * intents the tests inspect.
     */
    final AppDriver app;

    public AccountJobsTest() throws Exception {
        app = new AppDriver();
    }

    /** Signs a new number up from the login screen; returns the sign-up screen once its success dialog shows. */
    SignUpActivity signUp(Activity login, String mobile) throws Exception {
        login.findViewById(R.id.tv_sign_up).performClick();
        SignUpActivity up = (SignUpActivity) app.next();
        type(up, R.id.et_phone_number, mobile);
        up.findViewById(R.id.tv_sms_code).performClick();
        // The success toast is awaited first so the request has finished before smsCode reads
        // sms.log; a brand-new number has no line there before, and smsCode would return null.
        toastAfter("获取验证码成功！");
        type(up, R.id.et_sms_code, AppDriver.smsCode(mobile));
        type(up, R.id.et_user_password, AppDriver.PASSWORD);
        ((CheckBox) up.findViewById(R.id.cb_protocol)).setChecked(true);
        up.findViewById(R.id.tv_sign_up).performClick();
        // The dialog is found by class among the activity's fragments; until fails the test after
        // about 200 polls if it never appears.
        until(() -> fragment(up, SignUpSuccessDialog.class) != null);
        return up;
    }

    /**
     * Signs up through the UI, confirms the success dialog, then logs in with the new number on
     * the original login screen.
     */
    @Test
    public void signUpWithTheSmsCodeThenLogIn() throws Exception {
        Activity login = openLogin();
        // A number unlikely to exist yet: 139 plus eight digits of the microsecond clock, e.g.
        // nanoTime 123456789012345 gives 123456789012, mod 100000000 is 56789012, so 13956789012.
        String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
        SignUpActivity up = signUp(login, mobile);
        fragment(up, SignUpSuccessDialog.class).requireView().findViewById(R.id.btn_confirm).performClick();
        // Back to the login screen below, which takes the new number (onNewIntent: LoginActivity is singleTop).
        Intent back = shadowOf(app.app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.app.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // Robolectric only records the intent, so it is handed to the existing login activity by
        // hand, as Android does for a singleTop activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(login, back);
        assertEquals(mobile, text(login.getWindow().getDecorView(), R.id.et_user_name));
        type(login, R.id.et_user_pwd, AppDriver.PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // The class's own next() waits for the app's request, since login needs a server round
        // trip.
        assertTrue(next() instanceof MainActivity);
    }

    /** The success dialog's countdown ends while the app is in the background: it still closes and login is next. */
    @Test
    public void signUpSuccessClosesOnItsOwnInTheBackground() throws Exception {
        SignUpActivity up = signUp(openLogin(), "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L));
        // leave() pauses and stops every started activity, putting the dialog's host in the
        // background.
        app.leave();
        // Six seconds of running lets the dialog's countdown run out while the screens are
        // stopped.
        app.run(6000);
        assertNull(fragment(up, SignUpSuccessDialog.class));
        assertEquals(LoginActivity.class.getName(), shadowOf(app.app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each check here fails locally with a toast before any request, except the last, which the
     * server refuses.
     */
    @Test
    public void signUpRefusesEmptyAndMalformedFields() throws Exception {
        openLogin().findViewById(R.id.tv_sign_up).performClick();
        SignUpActivity up = (SignUpActivity) app.next();
        up.findViewById(R.id.tv_sms_code).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Seven digits is too short for a mobile number.
        type(up, R.id.et_phone_number, "1380000");
        up.findViewById(R.id.tv_sms_code).performClick();
        assertEquals("手机号码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // Each row is phone, SMS code, password and the expected toast; every row fixes the
        // earlier fault, so the rows walk the form's checks in the order the screen applies them,
        // ending at the unticked consent box.
        String[][] cases = {
                {"13912345678", "", AppDriver.PASSWORD, "请输入验证码"},
                {"13912345678", "123456", "", "请输入密码"},
                {"13912345678", "123456", "abc", "密码必须是8-16位数字或字母"},
                {"13912345678", "123456", AppDriver.PASSWORD, "请阅读并同意《知情同意》和《免责条款》"}};
        for (String[] c : cases) {
            type(up, R.id.et_phone_number, c[0]);
            type(up, R.id.et_sms_code, c[1]);
            type(up, R.id.et_user_password, c[2]);
            up.findViewById(R.id.tv_sign_up).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // A wrong code gets to the server, which refuses it.
        ((CheckBox) up.findViewById(R.id.cb_protocol)).setChecked(true);
        up.findViewById(R.id.tv_sign_up).performClick();
        toastAfter("验证码错误或已过期");
    }

    /**
     * Checks the login form's local refusals, then a wrong password the server refuses, after
     * which nothing is started.
     */
    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        // The account is made through the repository, not the sign-up screen, so this test depends
        // only on the login screen.
        String mobile = app.newAccount();
        Activity login = openLogin();
        String[][] cases = {{"", "x", "请输入账号"}, {mobile, "", "请输入密码"}};
        for (String[] c : cases) {
            type(login, R.id.et_user_name, c[0]);
            type(login, R.id.et_user_pwd, c[1]);
            login.findViewById(R.id.tv_login).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The name field still holds the mobile from the second row.
        type(login, R.id.et_user_pwd, "wrong1234");
        login.findViewById(R.id.tv_login).performClick();
        // With both fields filled the consent box is the next check, and it comes before any
        // request.
        assertEquals("请阅读并同意《知情同意》和《免责条款》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        toastAfter("账号或密码错误");
        // Null means the refused login queued no activity.
        assertEquals(null, shadowOf(app.app).getNextStartedActivity());
    }

    /**
     * A second launch with a stored login opens the start-up ad instead of login, and Skip goes on
     * to main.
     */
    @Test
    public void launchWhenLoggedInShowsTheLaunchAdThenMain() throws Exception {
        app.login(app.newAccount(), AppDriver.PASSWORD);
        // Launching again after app.login, which stored the user and cleared the first-in flag.
        Activity start = app.launch();
        assertTrue(start instanceof StartUpActivity);
        until(() -> start.findViewById(R.id.iv_cover).isShown());
        // Nothing is queued yet while the cover shows, so the later MainActivity comes from Skip.
        assertEquals(null, shadowOf(app.app).peekNextStartedActivity());
        until(() -> start.findViewById(R.id.tv_skip).isShown());
        start.findViewById(R.id.tv_skip).performClick();
        assertTrue(app.next() instanceof MainActivity);
    }

    /** The next launch fetches its ad file again whole, not added to; Back while the ad shows leaves the app and nothing opens later. */
    @Test
    public void nextLaunchKeepsTheAdFileWholeAndBackDuringTheAdOpensNothing() throws Exception {
        app.login(app.newAccount(), AppDriver.PASSWORD);
        Activity first = app.launch();
        until(() -> first.findViewById(R.id.iv_cover).isShown());
        // downFile is the activity's private field for the downloaded ad; its length after the
        // first launch is the size of a whole download.
        File ad = ReflectionHelpers.getField(first, "downFile");
        long size = ad.length();
        first.findViewById(R.id.tv_skip).performClick();
        app.next();
        // Built directly rather than through AppDriver so this controller can be taken through
        // pause, stop and destroy below.
        ActivityController<StartUpActivity> again = Robolectric.buildActivity(StartUpActivity.class).setup();
        until(() -> again.get().findViewById(R.id.iv_cover).isShown());
        // Same length on the second launch: the file was written over, not appended to.
        assertEquals(size, ad.length());
        again.get().onBackPressed();
        again.pause().stop().destroy();
        // Runs past any timer the ad screen may have set; nothing must be started afterwards.
        app.run(6000);
        assertEquals(null, shadowOf(app.app).peekNextStartedActivity());
    }

    /**
     * Logging out through the confirm dialog returns to login with the number kept and the stored
     * user marked logged out.
     */
    @Test
    public void logOutFromTheMineTab() throws Exception {
        String mobile = app.newAccount();
        View mine = mine(app.login(mobile, AppDriver.PASSWORD));
        mine.findViewById(R.id.tv_log_out).performClick();
        // The latest AlertDialog is the log-out confirmation; its positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(next() instanceof LoginActivity);
        assertFalse(LitePal.findLast(UserInfo.class).isLogin());
        // app.current is the login activity next() just started.
        assertEquals(mobile, text(app.current.getWindow().getDecorView(), R.id.et_user_name));
    }

    /**
     * A login from another device ends this session: the app's next action leads to login with a
     * toast, and main finishes.
     */
    @Test
    public void signedOutWhenTheAccountLogsInElsewhere() throws Exception {
        String mobile = app.newAccount();
        Activity main = app.login(mobile, AppDriver.PASSWORD);
        View mine = mine(main);
        // An empty string means the server accepted the other login.
        assertEquals("", loginElsewhere(mobile, AppDriver.PASSWORD));
        click(mine, "关于我们");
        // About opens first; the activity after it must be login.
        assertNotNull(next());
        assertTrue(next() instanceof LoginActivity);
        assertTrue(ShadowToast.showedToast("您的账号在另一台设备登录，请确认是否本人操作！"));
        assertFalse(LitePal.findLast(UserInfo.class).isLogin());
        assertTrue(main.isFinishing());
    }

    /**
     * The forgot-password flow runs through account, SMS code, ID number and new password, each a
     * separate activity, and ends back on the first login screen.
     */
    @Test
    public void resetAForgottenPasswordInFourSteps() throws Exception {
        Activity login = openLogin();
        login.findViewById(R.id.tv_forget).performClick();
        Activity step = app.next();
        assertTrue(step instanceof VerifyAccountActivity);
        step.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        type(step, R.id.et_user_name, RESET_MOBILE);
        step.findViewById(R.id.tv_next).performClick();
        step = next();
        assertTrue(step instanceof VerifySmsCodeActivity);
        type(step, R.id.et_sms_code, AppDriver.smsCode(RESET_MOBILE));
        // Runs the app briefly after the code is typed, before Next is clicked.
        app.run(500);
        step.findViewById(R.id.tv_next).performClick();
        step = next();
        assertTrue(step instanceof VerifyIdCodeActivity);
        // Differs from RESET_ID only in the last digit, so it must be refused.
        type(step, R.id.et_id_code, "110105199001011233");
        step.findViewById(R.id.tv_next).performClick();
        assertEquals("身份证号输入错误", ShadowToast.getTextOfLatestToast());
        type(step, R.id.et_id_code, RESET_ID);
        step.findViewById(R.id.tv_next).performClick();
        step = next();
        assertTrue(step instanceof ResetPwdActivity);
        // new plus five clock digits, e.g. a nanoTime ending in 34567 gives new34567: eight
        // characters, inside the 8-16 rule.
        String password = String.format("new%05d", System.nanoTime() % 100000);
        type(step, R.id.et_new_password, password);
        // A confirmation one character longer must be refused with the mismatch toast.
        type(step, R.id.et_new_password_confirm, password + "x");
        step.findViewById(R.id.tv_confirm).performClick();
        assertEquals("两次输入密码不一致！", ShadowToast.getTextOfLatestToast());
        type(step, R.id.et_new_password_confirm, password);
        step.findViewById(R.id.tv_confirm).performClick();
        FragmentActivity reset = (FragmentActivity) step;
        until(() -> fragment(reset, SingleBtnDialog.class) != null);
        fragment(reset, SingleBtnDialog.class).requireView().findViewById(R.id.tv_confirm).performClick();
        // The intent the dialog's button queued is delivered by hand to the login activity opened
        // at the start, as in the sign-up test.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(login, shadowOf(app.app).getNextStartedActivity());
        assertEquals(RESET_MOBILE, text(login.getWindow().getDecorView(), R.id.et_user_name));
        assertEquals("", text(login.getWindow().getDecorView(), R.id.et_user_pwd));
        type(login, R.id.et_user_pwd, password);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(next() instanceof MainActivity);
    }

    /**
     * Password change: local checks, the server refusing a wrong old password, then a change the
     * server and LitePal both record.
     */
    @Test
    public void changeThePassword() throws Exception {
        String mobile = app.newAccount();
        View mine = mine(app.login(mobile, AppDriver.PASSWORD));
        click(mine, "修改密码");
        Activity modify = next();
        assertTrue(modify instanceof ModifyPwdActivity);
        // Rows are old password, new password and expected toast, in the order the screen checks
        // them; short has five characters, below eight.
        String[][] cases = {{"", "", "请输入旧密码"}, {AppDriver.PASSWORD, "", "请输入新密码"}, {AppDriver.PASSWORD, "short", "密码必须是8-16位数字或字母"}};
        for (String[] c : cases) {
            type(modify, R.id.et_old_password, c[0]);
            type(modify, R.id.et_new_password, c[1]);
            modify.findViewById(R.id.tv_modify_password).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        type(modify, R.id.et_old_password, "wrong1234");
        type(modify, R.id.et_new_password, "changed1234");
        modify.findViewById(R.id.tv_modify_password).performClick();
        toastAfter("原密码错误");
        // Only the old password is retyped; the new field still holds changed1234.
        type(modify, R.id.et_old_password, AppDriver.PASSWORD);
        modify.findViewById(R.id.tv_modify_password).performClick();
        toastAfter("密码修改成功！");
        assertTrue(modify.isFinishing());
        assertEquals("changed1234", LitePal.findLast(UserInfo.class).getLoginPwd());
        // Logging in as another device proves the server now refuses the old password and takes
        // the new one.
        assertEquals("账号或密码错误", loginElsewhere(mobile, AppDriver.PASSWORD));
        assertEquals("", loginElsewhere(mobile, "changed1234"));
    }

    /**
     * Account cancellation from About: local checks, then success clears the stored user and the
     * server refuses the login.
     */
    @Test
    public void cancelTheAccount() throws Exception {
        String mobile = app.newAccount();
        View mine = mine(app.login(mobile, AppDriver.PASSWORD));
        click(mine, "关于我们");
        Activity about = next();
        until(() -> about.findViewById(R.id.fl_cancel).isShown());
        about.findViewById(R.id.fl_cancel).performClick();
        Activity cancel = next();
        assertTrue(cancel instanceof CancelAccountActivity);
        // The third row's ID is one digit short, 17 instead of 18; the fourth passes the ID check
        // and stops at the consent box.
        String[][] cases = {{"", "", "请输入您登录密码"}, {AppDriver.PASSWORD, "", "请输入您的身份证号码"},
                {AppDriver.PASSWORD, "11010519900101123", "身份证号输入错误"}, {AppDriver.PASSWORD, RESET_ID, "请阅读并同意《注销账户协议》"}};
        for (String[] c : cases) {
            type(cancel, R.id.et_password, c[0]);
            type(cancel, R.id.et_personal_id, c[1]);
            cancel.findViewById(R.id.tv_cancel_account).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        ((CheckBox) cancel.findViewById(R.id.cb_protocol)).setChecked(true);
        cancel.findViewById(R.id.tv_cancel_account).performClick();
        assertTrue(next() instanceof LoginActivity);
        assertEquals("您的账户已注销", ShadowToast.getTextOfLatestToast());
        // findLast returning null shows the local UserInfo row was deleted, not only marked logged
        // out.
        assertEquals(null, LitePal.findLast(UserInfo.class));

        // app.current is the login screen just started; the cancelled number must now be refused
        // by the server.
        Activity login = app.current;
        type(login, R.id.et_user_name, mobile);
        type(login, R.id.et_user_pwd, AppDriver.PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        toastAfter("账号或密码错误");
    }

    /**
     * Checks the profile on Mine, then drives the avatar change by calling the picture selector's
     * crop engine and result listener directly.
     */
    @Test
    public void minePageShowsTheProfileAndChangesTheAvatar() throws Exception {
        String mobile = app.newAccount();
        FragmentActivity main = (FragmentActivity) app.login(mobile, AppDriver.PASSWORD);
        View mine = mine(main);
        // The middle four digits are masked, e.g. 13956789012 shows as 139****9012.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(mine, R.id.tv_user_name));
        assertTrue(text(mine, R.id.tv_doctor).startsWith("主管医生："));
        assertFalse(text(mine, R.id.tv_doctor).contains("null"));
        for (String row : new String[]{"我的订单", "我的积分", "修改密码", "字体大小"}) assertNotNull(row, withText(mine, row));

        mine.findViewById(R.id.iv_head).performClick();
        // The selector's own screen is only checked as started, never run; its config is used
        // below instead.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(app.app).getNextStartedActivity().getComponent().getClassName());
        // What the selector does with a picked 40x30 picture: crop it with the app's engine, then hand the result back.
        SelectorConfig selector = SelectorProviders.getInstance().getSelectorConfig();
        File picked = picture("picked.png", 40, 30), cropped = new File(app.app.getCacheDir(), "cropped.jpg");
        // Runs the app's own crop engine on the picked file with MineFragment as host, writing the
        // result to cropped.
        selector.cropFileEngine.onStartCrop(fragment(main, MineFragment.class), Uri.fromFile(picked), Uri.fromFile(cropped), new ArrayList<>(), 69);
        LocalMedia media = LocalMedia.generateLocalMedia(picked.getPath(), "image/png");
        media.setCutPath(cropped.getPath());
        media.setCut(true);
        // Wrapped in ArrayList, the list type the result listener takes.
        selector.onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        toastAfter("头像保存成功");
        String url = LitePal.findLast(UserInfo.class).getAvatarUrl();
        // The server stores the upload under files/avatar, named after the last path segment of
        // the URL.
        BufferedImage saved = ImageIO.read(Paths.get(System.getProperty("server.run"), "files/avatar", url.substring(url.lastIndexOf('/') + 1)).toFile());
        // 40x30 in, 30x30 saved: the crop made the picture square at its shorter side.
        assertEquals(30, saved.getWidth());
        assertEquals(30, saved.getHeight());
    }

    /**
     * The About screen lists the server's sections; company opens WebActivity and contact opens
     * the dialer.
     */
    @Test
    public void aboutMenuShowsTheServerSectionsAndOpensThem() throws Exception {
        View mine = mine(app.login(app.newAccount(), AppDriver.PASSWORD));
        click(mine, "关于我们");
        Activity about = next();
        until(() -> about.findViewById(R.id.fl_company).isShown());
        assertEquals("公司简介", text(about.getWindow().getDecorView(), R.id.tv_company));
        assertEquals("5.4.7", text(about.getWindow().getDecorView(), R.id.version_code));
        about.findViewById(R.id.fl_company).performClick();
        Intent web = shadowOf(app.app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        about.findViewById(R.id.fl_contact).performClick();
        Intent dial = shadowOf(app.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    /**
     * Feedback refuses empty text, then sends text with one picked picture, which the server logs
     * with an uploaded file path.
     */
    @Test
    public void sendFeedbackWithTextAndAPicture() throws Exception {
        String mobile = app.newAccount();
        View mine = mine(app.login(mobile, AppDriver.PASSWORD));
        click(mine, "关于我们");
        Activity about = next();
        until(() -> about.findViewById(R.id.fl_feedback).isShown());
        about.findViewById(R.id.fl_feedback).performClick();
        Activity feedback = next();
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入内容后再提交!", ShadowToast.getTextOfLatestToast());

        // The mobile in the text makes its log line unique to this run.
        String text = "血压记录页面希望增加提醒 " + mobile;
        type(feedback, R.id.et_feedback, text);
        RecyclerView pictures = feedback.findViewById(R.id.recycler_view);
        // The list's first cell opens the picture selector; the pick is then handed straight to
        // the selector's result listener.
        pictures.getChildAt(0).findViewById(R.id.iv_picture).performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(app.app).getNextStartedActivity().getComponent().getClassName());
        File picked = picture("feedback.png", 64, 48);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(LocalMedia.generateLocalMedia(picked.getPath(), "image/png"))));
        app.run(200);
        assertEquals(2, pictures.getAdapter().getItemCount());
        feedback.findViewById(R.id.tv_submit).performClick();
        toastAfter("感谢您的宝贵意见，我们会不断改进!");
        assertTrue(feedback.isFinishing());
        // The first feedback.log line containing this text, or empty so the assert below fails
        // with that line as its message rather than with an exception.
        String sent = Files.readAllLines(Paths.get(System.getProperty("server.run"), "feedback.log")).stream()
                .filter(l -> l.contains(text)).findFirst().orElse("");
        // A /files/feedback/ path on that line shows the picture was uploaded with the text.
        assertTrue(sent, sent.contains("/files/feedback/"));
    }

    /**
     * Releasing the slider at its right end picks the largest size, and MainActivity is recreated
     * at that size.
     */
    @Test
    public void changeTheFontSize() throws Exception {
        Activity main = app.login(app.newAccount(), AppDriver.PASSWORD);
        click(mine(main), "字体大小");
        Activity font = next();
        FontSizeView slider = font.findViewById(R.id.fsv_font_size);
        TextView preview = font.findViewById(R.id.text_1);
        float standard = preview.getTextSize();
        // A bare ACTION_UP at the full width lands on the last stop; no DOWN or MOVE event is
        // sent.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, slider.getWidth(), 10, 0));
        assertEquals(5, AppPreferences.getFontSizeLevel());
        // Level 5 scales the preview by 1.3 within one pixel, e.g. a 16 px standard becomes about
        // 20.8 px.
        assertEquals(standard * 1.3f, preview.getTextSize(), 1f);
        app.run(200);
        // MainActivity is recreated, its texts at the size the preview showed.
        Activity recreated = ActivityCollector.queryActivity(MainActivity.class);
        assertTrue(main.isDestroyed() && recreated != main);
        // The recreated activity's standard font dimension matches the preview's size within one
        // pixel.
        assertEquals(preview.getTextSize(), recreated.getResources().getDimension(R.dimen.font_size_stander), 1f);
    }

    /**
     * The slider is released halfway between its fourth and fifth stops, indexes 3 and 4 of
     * points.
     */
    @Test
    public void fontSliderReleasedBetweenTwoStopsTakesAStop() throws Exception {
        Activity main = app.login(app.newAccount(), AppDriver.PASSWORD);
        click(mine(main), "字体大小");
        FontSizeView slider = next().findViewById(R.id.fsv_font_size);
        List<Point> stops = ReflectionHelpers.getField(slider, "points");
        // x is the midpoint of the two stops, e.g. stops at 300 and 400 give 350.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (stops.get(3).x + stops.get(4).x) / 2f, 10, 0));
        int level = AppPreferences.getFontSizeLevel();
        // Either neighbouring stop is accepted, since the midpoint is equally close to both.
        assertTrue("level " + level, level == 3 || level == 4);
    }

    /**
     * A manual update check from About reports the app is current, and main's own automatic check
     * shows no dialog.
     */
    @Test
    public void checkForAnUpdateFindsTheAppCurrent() throws Exception {
        FragmentActivity main = (FragmentActivity) app.login(app.newAccount(), AppDriver.PASSWORD);
        click(mine(main), "关于我们");
        Activity about = next();
        until(() -> about.findViewById(R.id.ll_version).isShown());
        about.findViewById(R.id.ll_version).performClick();
        toastAfter("已是最新版本");
        // The check main makes by itself 2 s after start is silent.
        app.run(1500);
        // No fragment tagged checkVersion means that check stayed silent.
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("checkVersion"));
    }

    /**
     * An activation code passes the local checks but is refused by the server; the user stays
     * logged in and no screen opens.
     */
    @Test
    public void serviceActivationCodesAreRefused() throws Exception {
        click(mine(app.login(app.newAccount(), AppDriver.PASSWORD)), "服务绑定");
        Activity bind = next();
        bind.findViewById(R.id.tv_enable).performClick();
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_auth_code, "CDM-2024-8F3K");
        bind.findViewById(R.id.tv_enable).performClick();
        assertEquals("请阅读并同意《知情同意》和《免责条款》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) bind.findViewById(R.id.cb_protocol)).setChecked(true);
        bind.findViewById(R.id.tv_enable).performClick();
        toastAfter("激活码无效，请核对后重试");
        assertEquals(null, shadowOf(app.app).getNextStartedActivity());
        assertTrue(LitePal.findLast(UserInfo.class).isLogin());
    }

    // ---- driving the screens

    Activity openLogin() throws Exception {
        // Clearing the first-in flag makes the launcher skip the splash; the activity it starts
        // next is the login screen.
        AppPreferences.saveFirstIn(false);
        app.launch();
        // AppDriver.next starts the queued intent at once, without waiting, unlike this class's
        // next().
        return app.next();
    }

    /** The Mine tab of main, once its profile has loaded. */
    View mine(Activity main) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tab index 4, the fifth tab, is Mine.
        tabs.getTabAt(4).view.performClick();
        until(() -> withText(main.getWindow().getDecorView(), "关于我们") != null);
        return main.getWindow().getDecorView();
    }

    /** Logs in from another device through the app's repository: "" when the server accepts, else its refusal. */
    String loginElsewhere(String mobile, String password) throws Exception {
        // A one-slot array so the callback, which answers later on the main looper, can hand back
        // its result; null means no answer yet.
        String[] result = {null};
        HmpRep.login(mobile, password, new ResultCallback<UserInfo>() {
            @Override public void onResponse(UserInfo info) { result[0] = ""; }
            @Override public void onFailure(String e) { result[0] = e; }
        });
        until(() -> result[0] != null);
        return result[0];
    }

    /** Waits for the app to ask for an activity and starts it. */
    Activity next() throws Exception {
        // peek leaves the intent queued for app.next to start.
        until(() -> shadowOf(app.app).peekNextStartedActivity() != null);
        return app.next();
    }

    void until(BooleanSupplier condition) throws Exception {
        // Up to 200 steps of app.run(50), each idling the looper 100 ms and sleeping 50 ms, so
        // about 10 s of real time before giving up.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) app.run(50);
        // The condition is checked once more, so success on the last step still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    void toastAfter(String text) throws Exception {
        // Only the latest toast counts; the condition is true once it equals text.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A plain picture of w x h pixels in the app's cache, as a gallery would hold it. */
    File picture(String name, int w, int h) throws Exception {
        File file = new File(app.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB_8888 bitmap saved as PNG at full quality gives a real image file of
            // that size.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * setText replaces the content directly, with no key events; text watchers still see the
     * change.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(View root, String text) {
        View v = withText(root, text);
        // The text is the failure message when no shown view carries it.
        assertNotNull(text, v);
        v.performClick();
    }

    /**
     * Depth-first search for the first shown TextView, buttons included, whose text equals text
     * exactly; returns it as a View, or null.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Looks only at the activity manager's fragments, not nested child fragments; the first of
        // the type wins, null when none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
