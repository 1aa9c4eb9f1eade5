/*
 * Static helpers that let Robolectric tests drive the app end to end. Shadows of the connectivity
 * and Wi-Fi services set the network the app sees. start() builds activities through controllers
 * kept in CONTROLLERS, so that settle() can finish their lifecycle later. The waiting helpers step
 * the paused main looper while sleeping in real time, so replies from the MindStandIn HTTPS
 * server, held in one static field per JVM, can arrive from other threads. The composed flows
 * (sign in, pick a DVR, search, explore) build on each other, and each needs the screen the
 * previous step returned.
 */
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
    /**
     * Not instantiable; every member is static.
     */
    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Wi-Fi connected, or no network at all. */
    public static void setNetwork(boolean up) {
        // When up, a connected Wi-Fi network is set as both the active network and the TYPE_WIFI
        // entry; when down, both are cleared. Mobile is always cleared, so the app never sees a
        // cellular link.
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
            // getByName does no lookup for a literal address; a host name that cannot be resolved
            // ends in IllegalArgumentException.
            Shadows.shadowOf(info).setInetAddress(java.net.InetAddress.getByName(address));
            Shadows.shadowOf(info).setSSID(ssid);
            Shadows.shadowOf(wifi).setConnectionInfo(info);
        } catch (java.net.UnknownHostException e) {
            throw new IllegalArgumentException(address, e);
        }
    }

    private static boolean wifiOnLoopback() {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        // getIpAddress packs the address with the first octet in the lowest byte, so masking with
        // 0xff yields that octet: any 127.x address gives 127.
        return (wifi.getConnectionInfo().getIpAddress() & 0xff) == 127;
    }

    /**
     * Stops the LAN discovery that an earlier launch in this JVM left running, as a new process of
     * the app would not have it; waits until it has stopped.
     */
    private static void endDiscovery() {
        try {
            // BgManager's private static instance field and its scanning field are read by
            // reflection, so renaming either one turns into an IllegalStateException here.
            java.lang.reflect.Field instance = unnamed.BgManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            unnamed.BgManager manager = (unnamed.BgManager) instance.get(null);
            // With no instance there is nothing to stop.
            if (manager == null) {
                return;
            }
            java.lang.reflect.Field scanning = unnamed.BgManager.class.getDeclaredField("scanning");
            scanning.setAccessible(true);
            manager.stopProbe();
            // Polls every 50 ms up to 100 times, about 5 s in all; if scanning is still set after
            // that, the method returns anyway.
            for (int i = 0; i < 100 && scanning.getBoolean(manager); i++) {
                Thread.sleep(50);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and stops waiting.
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the activity of the manifest's launcher intent, with the Wi-Fi address on loopback. */
    public static Activity launch() {
        // The order matters. The old discovery is stopped first, and the address is moved to
        // loopback only if it is not there already, so an address a test set with setWifi is kept.
        endDiscovery();
        if (!wifiOnLoopback()) {
            setWifi("127.0.0.100", "standin-lan");
        }
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and
        // start would then fail on getComponent.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            // The intent must name a component whose class is an Activity; otherwise asSubclass
            // throws ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            // setup() runs create, start, post-create and resume and makes the window visible, so
            // the views can be laid out for tap.
            controller.setup();
            // Kept so that settle can drive the rest of the lifecycle later.
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Weak keys let activities that tests drop be collected without a settle call. Activity does
     * not override equals, so lookup is by identity.
     */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> CONTROLLERS =
            new java.util.WeakHashMap<Activity, ActivityController<? extends Activity>>();

    /** Takes an activity that called finish() through pause, stop and destroy, as Android does. */
    public static void settle(Activity activity) {
        // The entry is removed even when the activity is not finishing, so a later settle on the
        // same activity does nothing.
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(activity);
        if (controller != null && activity.isFinishing()) {
            controller.pause().stop().destroy();
        }
    }

    /** Lets the main looper run for the given time, then returns the next activity the app started. */
    public static Intent nextStarted(long millis) {
        // The looper's clock advances by millis and every task due in that span runs; reading the
        // next started intent also removes it from the queue.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        return Shadows.shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the next activity that the app started after the given time, or null. */
    public static Activity follow(long millis) {
        Intent next = nextStarted(millis);
        // Null when nothing was started within the time.
        return next == null ? null : start(next);
    }

    /** The texts of the visible text views and buttons, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        // The walk starts from the decor view, so dialogs in their own windows are not included.
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts of the visible text views under a view (a list row, a popup's content). */
    public static List<String> textsOf(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    /**
     * The walk is depth first, pre-order: a view's own text comes before its children's, and a
     * view that is not VISIBLE hides its whole subtree. An empty field with the hint Email is
     * listed as [Email].
     */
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
        // An activity that is not laid out yet has zero size, so a 480x800 canvas is used instead.
        int w = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file must have a parent directory. Missing ancestors are created, and the stream is
        // closed even if compress throws.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    /**
     * One MindStandIn per JVM, shared by every test until stopStandIn. standIn() reuses it, so its
     * data persists between tests.
     */
    private static MindStandIn standIn;

    /** The stand-in on port 443 with stubs/server/data.json, started if it is not running. */
    public static MindStandIn standIn() throws Exception {
        // Other test runs on this machine may hold the port for a while: wait for it.
        for (int tries = 0; standIn == null; tries++) {
            try {
                standIn = startStandIn(new File("stubs/server/data.json"), 443);
            } catch (java.net.BindException e) {
                // Retries once a second, about 300 s in all, while the port is bound elsewhere,
                // then rethrows the BindException.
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
        // The field gets focus first, as a user's tap would give it; setText then fires the
        // field's TextWatchers.
        field.requestFocus();
        field.setText(text);
    }

    /** Taps a view of the activity, which must be shown and have size, and lets the main looper run. */
    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view as the user does: it must be shown and have a size; lets the main looper run. */
    public static void tap(View view) {
        // the screen is laid out anew (a bar the app has just shown) before the user sees it and taps
        ShadowLooper.idleMainLooper();
        org.junit.Assert.assertTrue("not shown or no size: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        // Idling again runs the runnables and messages that the click listener posted.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the shown row of the list at the position, as the user does (scrolling to it first). */
    public static void tapRow(android.widget.AdapterView<?> list, int position) {
        ShadowLooper.idleMainLooper();
        // Only the shown rows are children. With first visible position 3, position 5 is child 2.
        // A row that is off screen is brought in by selecting it, then measuring and laying out
        // the list at its current size.
        if (list.getChildAt(position - list.getFirstVisiblePosition()) == null) {
            list.setSelection(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        org.junit.Assert.assertTrue("row " + position + " not shown or no size", row != null && row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        // Passes the adapter's own item id, as a real tap would.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    /** Long-presses a shown list row with size as the user does (the list's long-press listener answers). */
    public static void longPress(View row) {
        ShadowLooper.idleMainLooper();
        org.junit.Assert.assertTrue("not shown or no size: " + row, row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        row.performLongClick();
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
                // Only the first started activity is taken; any later one stays queued for the
                // next call.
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

    /**
     * Runs the main looper in steps as awaitStarted does (leaving what the app starts for the next
     * awaitStarted) until the condition holds; false if it still does not after the given time.
     */
    public static boolean await(java.util.concurrent.Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // The loop runs at least one step even when the condition already holds. The condition is
        // checked again after the last step, so the result matches the state when the method
        // returns.
        do {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        } while (!condition.call() && System.currentTimeMillis() < end);
        return condition.call();
    }

    /** Waits as await does until the activity shows a text view with the text. */
    public static boolean awaitText(Activity activity, String text, long millis) throws Exception {
        // Needs an exact entry of texts(): a hint is listed in brackets, so it does not match its
        // bare text.
        return await(() -> texts(activity).contains(text), millis);
    }

    /** Android runs the app's background service with the intents the app started. */
    public static void runStartedServices() {
        // One service instance receives every queued start in order, with start ids 1, 2, 3 and
        // flags 0; it is never destroyed.
        org.robolectric.android.controller.ServiceController<com.jaltetec.android.service.NewPhoneBGService> service =
                Robolectric.buildService(com.jaltetec.android.service.NewPhoneBGService.class).create();
        Intent intent;
        int id = 0;
        while ((intent = Shadows.shadowOf(app()).getNextStartedService()) != null) {
            service.withIntent(intent).startCommand(0, ++id);
        }
    }

    /** From the launcher to the sign-in screen, with the network on. */
    public static Activity launchToSignIn() {
        setNetwork(true);
        launch();
        // Lets 3.5 s of looper time pass, then starts whatever the launcher activity started, or
        // returns null if nothing was started.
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
        // If nothing starts within 20 s, the login activity itself is returned, so a test can
        // inspect it.
        return next == null ? login : next;
    }

    /**
     * Launches, signs in as viewer@example.com / secret1, chooses the first DVR and returns the
     * activity the app lands on.
     */
    public static Activity signIn() throws Exception {
        Activity select = signIn("viewer@example.com", "secret1");
        android.widget.ListView list = (android.widget.ListView) select.findViewById(R.id.listViewDvr);
        // Any screen without the DVR list is returned untouched.
        if (list == null) {
            return select;
        }
        tapRow(list, 0);
        Activity next = awaitStarted(20000);
        return next == null ? select : next;
    }

    /** Signs in, searches the title of the collection id and taps its result; returns Explore. */
    public static Activity exploreAfterSignIn(String collectionId) throws Exception {
        String title = null;
        for (com.fasterxml.jackson.databind.JsonNode collection : standIn().getData().path("collection")) {
            if (collectionId.equals(collection.path("collectionId").asText())) {
                title = collection.path("title").asText();
            }
        }
        Activity search = searchAfterSignIn(title.toLowerCase(), 5000);
        android.widget.ListView results = (android.widget.ListView) search.findViewById(R.id.listview_search_program);
        int row = 0;
        // Scans rows until it finds a Collection2 whose token is the id; there must be one,
        // because the loop has no other bound.
        while (!(results.getAdapter().getItem(row) instanceof unnamed.Collection2)
                || !collectionId.equals(((unnamed.Collection2) results.getAdapter().getItem(row)).getToken())) {
            row++;
        }
        // Unlike tapRow, this clicks without scrolling or checking that the row is shown, and
        // passes the row number as the item id.
        results.performItemClick(results.getChildAt(row - results.getFirstVisiblePosition()), row, row);
        Activity explore = awaitStarted(3000);
        // A second wait runs up to 3 s more and starts any further activity the app launched, so
        // that activity is not left queued; its result is dropped.
        awaitStarted(3000);
        return explore;
    }

    /** Opens the main menu from the header and taps its row of the given id, which must be shown. */
    public static void tapMenuRow(Activity activity, int id) {
        click(activity, R.id.header_menu_relative);
        // The row must be shown once the menu is open; clicking it also asserts that it has a
        // size.
        org.junit.Assert.assertTrue("menu row not shown", activity.findViewById(id).isShown());
        click(activity, id);
    }

    /** Signs in and opens Settings from the menu. */
    public static Activity settingsAfterSignIn() throws Exception {
        Activity landing = signIn();
        tapMenuRow(landing, R.id.layout_setting);
        // Null if Settings is not started within 5 s.
        return awaitStarted(5000);
    }

    /** Signs in, opens the search from the header's search button and types the keyword into it. */
    public static Activity searchAfterSignIn(String keyword, long millis) throws Exception {
        Activity home = signIn();
        click(home, R.id.button_search);
        Activity search = awaitStarted(5000);
        type(search, R.id.search_edit_text, keyword);
        // Serves as a wait for the results: the looper runs for up to millis, and an activity
        // started meanwhile is started but not returned.
        awaitStarted(millis);
        return search;
    }

    /** Opens the first result of the search screen that is of the given kind; returns the screen the app shows next, or null. */
    public static Activity openSearchResult(Activity search, Class<?> kind) {
        android.widget.ListView results = (android.widget.ListView) search.findViewById(R.id.listview_search_program);
        int row = 0;
        // Takes the first adapter item of the kind; there must be one.
        while (!kind.isInstance(results.getAdapter().getItem(row))) {
            row++;
        }
        tapRow(results, row);
        return awaitStarted(3000);
    }

    /** The first shown button under a view with the given text, or null. */
    public static View shownButtonWithText(View view, String text) {
        return viewWithText(view, android.widget.Button.class, true, text);
    }

    /** The first shown text view (a button too) under a view with the given text, or null. */
    public static View shownTextViewWithText(View view, String text) {
        return viewWithText(view, TextView.class, true, text);
    }

    /** Taps Watch now in Explore's button grid; returns the popup of ways to watch it shows. */
    public static View exploreWatchNowPopup(Activity explore) {
        // The button is clicked directly, without tap's shown-and-size check, and the newest
        // dialog of any kind is taken as the popup.
        shownButtonWithText(explore.findViewById(com.jaltetec.android.R.id.grid_menu_explore), explore.getString(com.jaltetec.android.R.string.WATCH_NOW)).performClick();
        ShadowLooper.idleMainLooper();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first text view (a button too) under a view with the given text, shown or not, or null. */
    public static View textViewWithText(View view, String text) {
        return viewWithText(view, TextView.class, false, text);
    }

    private static View viewWithText(View view, Class<? extends TextView> kind, boolean shownOnly, String text) {
        // contentEquals compares characters, so styled text matches plain text. shownOnly uses
        // isShown, which also needs every ancestor to be visible. The search is depth first and
        // returns the first match.
        if (kind.isInstance(view) && (!shownOnly || view.isShown()) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), kind, shownOnly, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the DVR of the tsn on the home network (its "lan" address in the stand-in's data). */
    public static standin.LanDvr startLanDvr(String tsn) throws Exception {
        // The standin.keystore system property must be set here, because unlike startStandIn this
        // has no default path.
        return new standin.LanDvr(standIn(), tsn, new File(System.getProperty("standin.keystore")), "standin");
    }

    /** Waits (up to 60 s) until the DVR select screen's home-network scan has found the DVR of the number. */
    public static void awaitDvrOnHomeNetwork(Activity select, String number) throws InterruptedException {
        // Polls the deviceList preference every 200 ms, 300 times. The match is a substring, so
        // the number 12 is also found in an entry 123, and on timeout the method returns without
        // failing.
        for (int i = 0; i < 300 && !unnamed.PreferenceStore.getString(select, "deviceList", "").contains(number); i++) {
            Thread.sleep(200);
        }
    }

    /** Picks the DVR of the name on the DVR select screen and returns the screen the app shows next, or null. */
    public static Activity pickDvr(Activity select, String name) {
        android.widget.ListView list = (android.widget.ListView) select.findViewById(R.id.listViewDvr);
        int row = 0;
        // Every row must be a ServiceEntry; the first one whose transcoder alias equals name is
        // tapped.
        while (!name.equals(((unnamed.ServiceEntry) list.getAdapter().getItem(row)).getTranscoder().getAlias())) {
            row++;
        }
        tapRow(list, row);
        return awaitStarted(20000);
    }

    /** Starts the stand-in service on the cloud's port with the given data file. */
    public static MindStandIn startStandIn(File data, int port) throws Exception {
        MindStandIn standIn = new MindStandIn(data);
        // The keystore defaults to target/standin/mind.p12 when the standin.keystore property is
        // unset.
        standIn.start(port, new File(System.getProperty("standin.keystore", "target/standin/mind.p12")), "standin");
        return standIn;
    }

    /** Adds to the stand-in's data a film airing now (since ten minutes ago, for an hour) on the channel. */
    public static void addFilmOnNow(com.fasterxml.jackson.databind.node.ObjectNode data, String prefix, String number, String title,
            com.fasterxml.jackson.databind.JsonNode channel) throws Exception {
        // Each id is prefix plus a kind tag plus number: prefix p and number 7 give pct.7, pcl.7
        // and pof.7. Title and prefix go into the JSON text unescaped, so they must not hold
        // quotes or backslashes.
        String film = "\"contentId\":\"" + prefix + "ct." + number + "\",\"collectionId\":\"" + prefix + "cl." + number
                + "\",\"title\":\"" + title + "\",\"collectionType\":\"movie\"";
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // 600000 ms is ten minutes. The time is written in UTC, and a duration of 3600 s keeps the
        // film on for 50 more minutes.
        String ago = utc.format(new java.util.Date(System.currentTimeMillis() - 600000L));
        String offer = "{\"type\":\"offer\",\"offerId\":\"" + prefix + "of." + number + "\"," + film + ",\"startTime\":\"" + ago
                + "\",\"availableStartTime\":\"" + ago + "\",\"duration\":3600,\"channel\":" + channel + "}";
        com.fasterxml.jackson.databind.ObjectMapper json = new com.fasterxml.jackson.databind.ObjectMapper();
        // The content entry carries the offer as its airing example, and the same offer is also
        // added on its own to the offer array; withArray creates either array if it is missing.
        String airing = ",\"broadcastOfferGroupForContentId\":[{\"type\":\"offerGroup\",\"example\":" + offer + "}]";
        data.withArray("content").add(json.readTree("{\"type\":\"content\"," + film + airing + "}"));
        data.withArray("offer").add(json.readTree(offer));
    }
}
