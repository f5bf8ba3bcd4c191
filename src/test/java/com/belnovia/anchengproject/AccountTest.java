/*
 * Robolectric tests of the account screens, driving real activities through AppTest's helpers
 * against the stub server. They cover registering with an SMS code and its refusals, login storing
 * the session and showing the account on MainActivity's mine tab, login refusals and links,
 * password reset and its refusals, and the settings screen's password link, permission-gated call
 * button and logout. An SMS code comes from sendCode, which waits for the send toast and then
 * reads the code the server printed. Server answers arrive asynchronously under the paused looper,
 * so those steps wait with idleUntil, while local input checks are asserted at once.
 */
package com.belnovia.anchengproject;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnovia.anchengproject.activity.Login_Activity;
import com.belnovia.anchengproject.activity.Register_Activity;
import com.belnovia.anchengproject.activity.Resetpassword_Activity;
import com.belnovia.anchengproject.activity.Setting_Activity;
import com.belnovia.anchengproject.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Register, login, reset password and settings, against the stub server. */
public class AccountTest extends AppTest {
    /**
     * A mobile other than the stub server's known MOBILE, so registering it is expected to
     * succeed.
     */
    private static final String NEW_MOBILE = "13900139000";

    /** Asks the SMS stand-in for a code through the screen's send view; returns the code the server printed. */
    private String sendCode(Activity screen, int mobileField, int sendView, String mobile) {
        type(screen, mobileField, mobile);
        click(screen, sendView);
        // Waiting for the toast first means the server has handled the send; smsCode then takes
        // the last code printed for this mobile, so a later send yields the newer code.
        idleUntil("SMS sent", () -> "短信发送成功".equals(toast()));
        return smsCode(mobile);
    }

    /**
     * Opens a fresh login screen each call and returns without waiting; callers wait on the toast
     * or prefs themselves.
     */
    private static Login_Activity tryLogin(String mobile, String password) {
        Login_Activity login = launch(Login_Activity.class);
        type(login, R.id.et_login_account, mobile);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** SMS code, then register; the new account logs in. */
    @Test
    public void registersWithTheSmsCode() {
        Register_Activity register = launch(Register_Activity.class);
        String code = sendCode(register, R.id.et_register_phoneinputnumber, R.id.tv_register_send_verification, NEW_MOBILE);
        type(register, R.id.et_login_input_verification, code);
        type(register, R.id.et_login_input_password, "654321");
        click(register, R.id.btn_register);
        idleUntil("registered", () -> "注册成功".equals(toast()));
        // nextStarted also consumes the intent, so later checks see only activities started after
        // this.
        nextStarted(Login_Activity.class);

        tryLogin(NEW_MOBILE, "654321");
        // The stored login_success flag is what shows the asynchronous login finished.
        idleUntil("login", () -> prefs().getBoolean("login_success", false));
        assertEquals(NEW_MOBILE, prefs().getString("mobile", null));
    }

    @Test
    public void registerRefusesBadMobileWrongCodeAndTakenMobile() {
        Register_Activity register = launch(Register_Activity.class);
        // An empty mobile is refused locally, so the toast is already there without idling.
        click(register, R.id.tv_register_send_verification);
        assertEquals("输入的手机号码不能为空", toast());
        // Ten digits, one short of 11.
        type(register, R.id.et_register_phoneinputnumber, "1380013800");
        click(register, R.id.tv_register_send_verification);
        assertEquals("手机号码只能是11位", toast());

        String code = sendCode(register, R.id.et_register_phoneinputnumber, R.id.tv_register_send_verification, NEW_MOBILE);
        // Any six digits other than the real code: 111111 when the real one is 000000, otherwise
        // 000000.
        type(register, R.id.et_login_input_verification, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.et_login_input_password, "654321");
        click(register, R.id.btn_register);
        idleUntil("4004", () -> "短信验证失败".equals(toast()));

        // the known account's mobile is taken, even with a right code
        code = sendCode(register, R.id.et_register_phoneinputnumber, R.id.tv_register_send_verification, MOBILE);
        // The code is fresh for MOBILE; the password field still holds 654321 from before, so it
        // is not retyped.
        type(register, R.id.et_login_input_verification, code);
        click(register, R.id.btn_register);
        idleUntil("400", () -> "注册失败".equals(toast()));
        // Null means none of the refused attempts started any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Login stores the session, tells the app and opens MainActivity, whose mine tab shows the account. */
    @Test
    public void loginStoresSessionAndMineTabShowsTheAccount() {
        // Taken before login so loginsuccess_time can be checked as no older than this test.
        long before = System.currentTimeMillis();
        tryLogin(MOBILE, PASSWORD);
        // Waits for any started activity; follow below checks that it is MainActivity.
        idleUntil("MainActivity", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(prefs().getBoolean("login_success", false));
        assertEquals(MOBILE, prefs().getString("mobile", null));
        // The known account is user 1 on the stub server.
        assertEquals("1", prefs().getString("user_id", null));
        assertNotNull(prefs().getString("token", null));
        assertTrue(prefs().getLong("loginsuccess_time", 0) >= before);
        // Besides prefs, a broadcast with action login_success must have gone out.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "login_success".equals(i.getAction())));

        MainActivity main = follow(MainActivity.class);
        click(main, R.id.main_mine_rb);
        // settle lets the mine tab's requests finish, as there is no single condition to wait for.
        settle();
        assertEquals(MOBILE, ((TextView) main.findViewById(R.id.tv_login_register)).getText().toString());
        ImageView avatar = main.findViewById(R.id.mine_login_frmelayout);
        // The default avatar, checked by the resource the drawable was made from.
        assertEquals(R.drawable.user_avatars, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loginRefusesBadInputAndWrongPairAndOpensItsLinks() {
        // Each pair breaks one rule: empty mobile, empty password, 5 characters, 13 characters;
        // the 6-character passwords used elsewhere pass.
        for (String[] pair : new String[][] {{"", PASSWORD}, {MOBILE, ""}, {MOBILE, "12345"}, {MOBILE, "1234567890123"}}) {
            // Clears earlier toasts so each assertion sees this attempt's toast, not the same text
            // left from the previous pair.
            ShadowToast.reset();
            tryLogin(pair[0], pair[1]);
            assertEquals("账号密码不能为空或密码过长过短", toast());
        }
        // Right mobile, wrong password: the server refuses, so no session is stored and nothing is
        // started.
        Login_Activity login = tryLogin(MOBILE, "654321");
        idleUntil("wrong pair", () -> "账号或密码错误".equals(toast()));
        assertFalse(prefs().getBoolean("login_success", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Both links start activities from the same screen; each nextStarted consumes its intent
        // before the next click.
        click(login, R.id.login_fotget_tv);
        nextStarted(Resetpassword_Activity.class);
        click(login, R.id.btn_login_register);
        nextStarted(Register_Activity.class);
        click(login, R.id.btn_login_close);
        assertTrue(login.isFinishing());
    }

    /** Reset password from the login screen's link; the old password stops working. */
    @Test
    public void resetsPasswordWithTheSmsCode() {
        // Reached through the login link as a user would; follow launches the reset screen with
        // the started intent.
        click(launch(Login_Activity.class), R.id.login_fotget_tv);
        Resetpassword_Activity reset = follow(Resetpassword_Activity.class);
        String code = sendCode(reset, R.id.reset_phonenumber_et, R.id.reset_sendverificationcode_tv, MOBILE);
        type(reset, R.id.reset_verificationcode_et, code);
        type(reset, R.id.reset_newpassword_et, "abcdef");
        click(reset, R.id.reset_password_tv);
        idleUntil("reset", () -> "重置密码成功".equals(toast()));
        nextStarted(Login_Activity.class);
        // On success the reset screen opens login and finishes itself.
        assertTrue(reset.isFinishing());

        // The old password must now fail; the toast shows the server answered.
        tryLogin(MOBILE, PASSWORD);
        idleUntil("old password refused", () -> "账号或密码错误".equals(toast()));
        tryLogin(MOBILE, "abcdef");
        idleUntil("new password", () -> prefs().getBoolean("login_success", false));
    }

    @Test
    public void resetRefusesBadMobileAndWrongCode() {
        Resetpassword_Activity reset = launch(Resetpassword_Activity.class);
        click(reset, R.id.reset_sendverificationcode_tv);
        assertEquals("手机号码不能为空", toast());
        // Twelve digits, one over 11.
        type(reset, R.id.reset_phonenumber_et, "138001380001");
        click(reset, R.id.reset_sendverificationcode_tv);
        assertEquals("手机号码只能是11位", toast());

        String code = sendCode(reset, R.id.reset_phonenumber_et, R.id.reset_sendverificationcode_tv, MOBILE);
        type(reset, R.id.reset_verificationcode_et, code.equals("000000") ? "111111" : "000000");
        type(reset, R.id.reset_newpassword_et, "abcdef");
        click(reset, R.id.reset_password_tv);
        idleUntil("refused", () -> "重置密码失败".equals(toast()));
        // A refused reset keeps the screen open and leaves the old password working.
        assertFalse(reset.isFinishing());
        tryLogin(MOBILE, PASSWORD);
        idleUntil("old password still works", () -> prefs().getBoolean("login_success", false));
    }

    /** Change password, call the service number once CALL_PHONE is granted, log out. */
    @Test
    public void settingsChangePasswordCallAndLogout() throws IOException {
        // login() clears started activities, so nextStarted below sees only the settings screen's.
        login();
        String token = prefs().getString("token", null);
        Setting_Activity setting = launch(Setting_Activity.class);
        click(setting, R.id.repair_password_ly);
        nextStarted(Resetpassword_Activity.class);

        click(setting, R.id.btn_call);
        // Without CALL_PHONE the button asks for the permission instead of calling.
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE}, shadowOf(setting).getLastRequestedPermission().requestedPermissions);
        assertEquals("no call without CALL_PHONE, its request instead", PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // No call intent follows the permission request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Granting it lets the same click place the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(setting, R.id.btn_call);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Dials the number shown on the button itself, as a tel: URI.
        assertEquals("tel:" + ((TextView) setting.findViewById(R.id.btn_call)).getText(), call.getDataString());

        click(setting, R.id.exit_btn);
        // The default true keeps the wait going until logout writes false.
        idleUntil("logged out", () -> !prefs().getBoolean("login_success", true));
        MainActivity main = follow(MainActivity.class);
        click(main, R.id.main_mine_rb);
        settle();
        // The logged-out mine tab shows the login/register prompt again.
        assertEquals("登陆/注册", ((TextView) main.findViewById(R.id.tv_login_register)).getText().toString());
        // the server no longer takes the token
        assertTrue(personal("1", token).contains("\"code\":\"400\""));
    }

    /** The server's getpersonal answer for this user and token, asked over HTTP as the app does. */
    static String personal(String id, String token) throws IOException {
        // Posts id and token as form fields; the request goes through the proxy that AppTest sets
        // via http.proxyHost, so the stub server answers for this host.
        Request request = new Request.Builder().url("http://video.example/index.php/Home/App/getpersonal")
                .post(new FormBody.Builder().add("id", id).add("token", token).build()).build();
        // try-with-resources closes the response after its body is read whole.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
