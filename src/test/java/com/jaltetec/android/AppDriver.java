package com.jaltetec.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.MindStandIn;

/** Drives the app under Robolectric as Android would: launcher intent, started activities. */
public final class AppDriver {
    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Wi-Fi connected, or no network at all. */
    public static void setNetwork(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        Shadows.shadowOf(cm).setActiveNetworkInfo(wifi);
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /**
     * The phone's Wi-Fi address and network name. Runs keep it on loopback, so that the app's LAN
     * discovery probes only 127.x addresses.
     */
    public static void setWifi(String address, String ssid) {
        try {
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app().getSystemService(Context.WIFI_SERVICE);
            android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
            Shadows.shadowOf(info).setInetAddress(java.net.InetAddress.getByName(address));
            Shadows.shadowOf(info).setSSID(ssid);
            Shadows.shadowOf(wifi).setConnectionInfo(info);
        } catch (java.net.UnknownHostException e) {
            throw new IllegalArgumentException(address, e);
        }
    }

    private static boolean wifiOnLoopback() {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        return (wifi.getConnectionInfo().getIpAddress() & 0xff) == 127;
    }

    /**
     * Stops the LAN discovery that an earlier launch in this JVM left running, as a new process of
     * the app would not have it; waits until it has stopped.
     */
    private static void endDiscovery() {
        try {
            java.lang.reflect.Field instance = unnamed.BgManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            unnamed.BgManager manager = (unnamed.BgManager) instance.get(null);
            if (manager == null) {
                return;
            }
            java.lang.reflect.Field scanning = unnamed.BgManager.class.getDeclaredField("scanning");
            scanning.setAccessible(true);
            manager.stopProbe();
            for (int i = 0; i < 100 && scanning.getBoolean(manager); i++) {
                Thread.sleep(50);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the activity of the manifest's launcher intent, with the Wi-Fi address on loopback. */
    public static Activity launch() {
        endDiscovery();
        if (!wifiOnLoopback()) {
            setWifi("127.0.0.100", "standin-lan");
        }
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            controller.setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final java.util.Map<Activity, ActivityController<? extends Activity>> CONTROLLERS =
            new java.util.WeakHashMap<Activity, ActivityController<? extends Activity>>();

    /** Takes an activity that called finish() through pause, stop and destroy, as Android does. */
    public static void settle(Activity activity) {
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(activity);
        if (controller != null && activity.isFinishing()) {
            controller.pause().stop().destroy();
        }
    }

    /** Lets the main looper run for the given time, then returns the next activity the app started. */
    public static Intent nextStarted(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        return Shadows.shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the next activity that the app started after the given time, or null. */
    public static Activity follow(long millis) {
        Intent next = nextStarted(millis);
        return next == null ? null : start(next);
    }

    /** The texts of the visible text views and buttons, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts of the visible text views under a view (a list row, a popup's content). */
    public static List<String> textsOf(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    private static MindStandIn standIn;

    /** The stand-in on port 443 with stubs/server/data.json, started if it is not running. */
    public static MindStandIn standIn() throws Exception {
        // Other test runs on this machine may hold the port for a while: wait for it.
        for (int tries = 0; standIn == null; tries++) {
            try {
                standIn = startStandIn(new File("stubs/server/data.json"), 443);
            } catch (java.net.BindException e) {
                if (tries >= 300) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
        return standIn;
    }

    /** Stops the stand-in that standIn() started, so the next one starts with fresh data. */
    public static void stopStandIn() throws Exception {
        if (standIn != null) {
            standIn.stop();
            standIn = null;
        }
    }

    /** Types into a field as the user does. */
    public static void type(Activity activity, int id, String text) {
        TextView field = (TextView) activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    /** Clicks a view of the activity and lets the main looper run. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper in steps, leaving real time between them for the stand-in's replies,
     * until the app starts an activity; returns it, or null after the given time.
     */
    public static Activity awaitStarted(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                return start(next);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** From the launcher to the sign-in screen, with the network on. */
    public static Activity launchToSignIn() {
        setNetwork(true);
        launch();
        return follow(3500);
    }

    /** Launches, signs in with the given account and returns the screen the app shows next. */
    public static Activity signIn(String username, String password) throws Exception {
        standIn();
        Activity login = launchToSignIn();
        type(login, R.id.editTextUsername, username);
        type(login, R.id.editTextPassword, password);
        click(login, R.id.buttonSignIn);
        Activity next = awaitStarted(20000);
        return next == null ? login : next;
    }

    /**
     * Launches, signs in as viewer@example.com / secret1, chooses the first DVR and returns the
     * activity the app lands on.
     */
    public static Activity signIn() throws Exception {
        Activity select = signIn("viewer@example.com", "secret1");
        android.widget.ListView list = (android.widget.ListView) select.findViewById(R.id.listViewDvr);
        if (list == null) {
            return select;
        }
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        Activity next = awaitStarted(20000);
        return next == null ? select : next;
    }

    /** Starts the stand-in service on the cloud's port with the given data file. */
    public static MindStandIn startStandIn(File data, int port) throws Exception {
        MindStandIn standIn = new MindStandIn(data);
        standIn.start(port, new File(System.getProperty("standin.keystore", "target/standin/mind.p12")), "standin");
        return standIn;
    }
}
