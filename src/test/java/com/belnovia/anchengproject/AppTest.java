package com.belnovia.anchengproject;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belnovia.anchengproject.activity.Login_Activity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stub server, started in-process for each test and
 * reached through the JVM proxy setting, as the README describes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = AppTest.WeChatRequests.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public abstract class AppTest {
    /** The known account of the stub server's data file. */
    protected static final String MOBILE = "13800138000";
    protected static final String PASSWORD = "123456";

    protected StubServer server;
    private PrintStream out;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // The server "delivers" SMS codes by printing them: keep a copy of what it prints
        out = System.out;
        System.setOut(new PrintStream(new TeeStream(out, log), true));
    }

    @After
    public void stopServer() {
        System.setOut(out);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** PAUSED looper: runs posted main-thread work until the condition holds (bounded). */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets in-flight requests finish and their callbacks run, when there is nothing to wait for. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the activity the last one asked for, as the system would. */
    protected static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted(type);
        return launch(type, intent);
    }

    protected static Intent nextStarted(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Lays a RecyclerView out at a usable size, so that its rows exist as views. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    /** Scrolls the list to a row and gives its view. */
    protected static View row(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    protected static int rows(RecyclerView recyclerView) {
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    /** Logs in through the login screen with the known account, as a user would. */
    protected static void login() {
        Login_Activity login = launch(Login_Activity.class);
        type(login, R.id.et_login_account, MOBILE);
        type(login, R.id.et_login_password, PASSWORD);
        click(login, R.id.btn_login);
        idleUntil("login", () -> prefs().getBoolean("login_success", false));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    protected static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login_success", Context.MODE_PRIVATE);
    }

    /** What the server answers for url now, as the app would get it. */
    protected static com.alibaba.fastjson.JSONObject serverAnswer(String url) {
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return com.alibaba.fastjson.JSON.parseObject(response.body().string());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Empties the server's adverts, as a data file without any would. */
    protected void noAdverts() throws ReflectiveOperationException {
        ((List<?>) field(server, "adverts")).clear();
    }

    /** Takes videos out of a home tab or channel (field "category" or "channel"): all but the first keep of group, or of every group when it is null. */
    protected void takeOut(String field, String group, int keep) throws ReflectiveOperationException {
        for (Object video : (List<?>) field(server, "videos")) {
            if ((group == null || group.equals(field(video, field))) && keep-- <= 0) {
                java.lang.reflect.Field f = video.getClass().getDeclaredField(field);
                f.setAccessible(true);
                f.set(video, "");
            }
        }
    }

    protected static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The SMS code the server printed for this mobile, once it has. */
    protected String smsCode(String mobile) {
        Pattern pattern = Pattern.compile("SMS to " + mobile + ": (\\d{6})");
        String[] code = new String[1];
        idleUntil("SMS code", () -> {
            Matcher matcher = pattern.matcher(log.toString());
            while (matcher.find()) code[0] = matcher.group(1);
            return code[0] != null;
        });
        return code[0];
    }

    /** Keeps each request the app hands to the WeChat SDK, which then answers it as ever. */
    @Implements(value = WXAPIFactory.class, isInAndroidSdk = false)
    public static class WeChatRequests {
        static final List<BaseReq> handed = new ArrayList<>();

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            IWXAPI sdk = reflector(Factory.class).createWXAPI(context, appId, checkSignature);
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendReq")) handed.add((BaseReq) args[0]);
                try {
                    return method.invoke(sdk, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
        }

        @ForType(WXAPIFactory.class)
        interface Factory {
            @Static
            @Direct
            IWXAPI createWXAPI(Context context, String appId, boolean checkSignature);
        }
    }

    /** The link of the last share request handed to the WeChat SDK. */
    protected static String sharedLink() {
        List<BaseReq> handed = WeChatRequests.handed;
        return ((WXWebpageObject) ((SendMessageToWX.Req) handed.get(handed.size() - 1)).message.mediaObject).webpageUrl;
    }

    private static final class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a, b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
