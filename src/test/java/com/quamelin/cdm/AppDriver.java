package com.quamelin.cdm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.quamelin.cdm.helper.AppPreferences;
import com.quamelin.cdm.im.core.NettyClient;
import com.quamelin.cdm.im.handler.ConnectStatus;
import com.quamelin.cdm.helper.SdkInitializer;
import com.blankj.utilcode.util.Utils;
import com.quamelin.cdm.network.HmpRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.utils.common.FastClickFilter;
import com.luck.picture.lib.utils.DoubleUtils;
import java.nio.file.Files;
import org.greenrobot.eventbus.EventBus;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Drives the app as Robolectric hosts it: its launcher intent, the activities it starts, and screenshots. */
public class AppDriver {
    public static final String PASSWORD = "test1234";
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity current;
    private static boolean started;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** Installs the manifest's content providers, as Android does before the app runs (androidx.startup's among them). */
    public AppDriver() throws Exception {
        // As in a new process: the app's and PictureSelector's tap filters keep their last tap time in statics.
        ReflectionHelpers.setStaticField(FastClickFilter.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // EventBus keeps every earlier test's screens subscribed: they would answer this test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // and the IM client would stay signed in as the last test's user, its state left at "logged in".
        imOffline();
        ConnectStatus.INSTANCE.setValue(null);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // androidx.startup and blankj's Utils keep the first test's app for the whole JVM: later tests hand them this one.
        if (started) new SdkInitializer().create(app);
        started = true;
        Utils.init(app);
    }

    /** Starts the activity the manifest's launcher intent names. */
    public Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(app, info.activityInfo.name);
        return start(main);
    }

    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        controllers.add(controller);
        return current;
    }

    /** The system rebuilds the newest screen, as on rotation; returns its new activity. */
    public Activity recreate() {
        current = controllers.get(controllers.size() - 1).recreate().get();
        return current;
    }

    /** The user leaves the app (Home): every activity still started is paused and stopped. */
    public void leave() {
        for (ActivityController<? extends Activity> c : controllers) {
            if (((LifecycleOwner) c.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) c.pause().stop();
        }
    }

    /** Lets the app run: real time for its network threads, the main looper for their answers. */
    public void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Drops the IM link for good. Closing a signed-in link makes WatchingDog reconnect now and then (it can read the
     * channel before disConnect clears it), so links are closed until none is left.
     */
    public void imOffline() throws InterruptedException {
        do {
            NettyClient.disConnect();
            run(300);
        } while (ReflectionHelpers.getStaticField(NettyClient.class, "channel") != null);
    }

    /** Waits for the app's IM login. */
    public void imLoggedIn() throws InterruptedException {
        for (int t = 0; t < 100 && !Integer.valueOf(2).equals(ConnectStatus.INSTANCE.getValue()); t++) run(100);
    }

    /** The shown texts of the view tree, in order, joined by "|". */
    public static String texts(View v) {
        if (v instanceof TextView) return v.isShown() ? ((TextView) v).getText() + "|" : "";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    public static String texts(Activity a) { return texts(a.getWindow().getDecorView()); }

    /** The first shown TextView whose text is text. */
    public static TextView view(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = view(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    public static TextView view(Activity a, String text) { return view(a.getWindow().getDecorView(), text); }

    /** Starts the next activity the app asked for, or returns null when it asked for none. */
    public Activity next() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** A new account signed up through the app's own repository, the SMS code read from the server's log; password PASSWORD. */
    public String newAccount() throws Exception {
        String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
        String[] error = {null};
        boolean[] done = {false};
        ResultCallback<Object> callback = new ResultCallback<Object>() {
            @Override public void onResponse(Object result) { done[0] = true; }
            @Override public void onFailure(String e) { error[0] = e; done[0] = true; }
        };
        HmpRep.smsCode(mobile, callback);
        waitFor(done, error);
        done[0] = false;
        HmpRep.signUp(smsCode(mobile), mobile, PASSWORD, callback);
        waitFor(done, error);
        return mobile;
    }

    /** The last SMS code the server "sent" to mobile (sms.log in its run folder). */
    public static String smsCode(String mobile) throws Exception {
        String code = null;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("server.run"), "sms.log"))) {
            Matcher m = Pattern.compile(Pattern.quote(mobile) + ".*?(\\d{6})").matcher(line);
            if (m.find()) code = m.group(1);
        }
        return code;
    }

    private void waitFor(boolean[] done, String[] error) throws Exception {
        for (int i = 0; i < 200 && !done[0]; i++) run(50);
        if (!done[0] || error[0] != null) throw new AssertionError("server: " + error[0]);
    }

    /** Launches the app past its first-launch splash and logs in on LoginActivity; returns the MainActivity it opens. */
    public Activity login(String mobile, String password) throws Exception {
        AppPreferences.saveFirstIn(false);
        launch();
        Activity login = next();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_user_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) run(50);
        return next();
    }

    /** Writes target/screenshots/<name>.png: the activity's window with any shown dialog drawn over it. */
    public File screenshot(String name) throws Exception {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
