package com.melmerio;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.HomeNewFragment;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.core.request.socket.FrameworkWindow;
import com.melmerio.m.melmerio.modular.main.WorkMainPresent;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person.request.socket.logic.net.ClientNet;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_pharmacy_library.support.javavisit.VideoClientNet;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.LoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSBaseInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.ClientActionFactroy;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.IClientEventHandler;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;
import stubs.server.TestBackend;
import stubs.server.Store;
import stubs.server.TextVisitServer;
import stubs.server.VideoVisitServer;
import stubs.server.VisitTestClient;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device and the outside world for the program under Robolectric: starts the backend
 * stand-in on loopback (and mosquitto when asked), grants what the manifest requests (a user who
 * allows it), opens the launcher activity from the manifest and then does what Android does for the
 * app: each activity the app starts is created and shown, a finishing one is destroyed and the one
 * below resumes, each service it starts is created and started. Time runs on (main looper clock)
 * while the app's own threads (HTTP, sockets) work in real time.
 * <p>
 * Server addresses come from the app's one setting: system properties melmerio.host (default
 * 127.0.0.1), melmerio.port (HTTP; a free port is picked when not given) and melmerio.mqtt.port.
 */
public class AppHost {
    public static final String HOST = System.getProperty("melmerio.host", "127.0.0.1");
    public static final int PORT = port("melmerio.port");
    public static final int MQTT_PORT = port("melmerio.mqtt.port");

    private static Process broker;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final Set<Dialog> seenDialogs = new LinkedHashSet<>();
    /** Screens started for a result: the screen that asked, and its request. */
    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    private final Map<Activity, Activity> requesters = new HashMap<>();
    private BackendServer backend;
    private VideoVisitServer videoVisit;
    private TextVisitServer textVisit;
    /** Other patients' connections to the video-visit stand-in (queuePatient), with the app's protocol factory on each. */
    private final Map<VisitTestClient, ClientActionFactroy> patients = new LinkedHashMap<>();
    private File screensDir;
    private int shots;
    /** Prints each screen reached. */
    public boolean verbose;

    /**
     * Each test is a fresh start of the app, but the app's own static fields live on in this JVM.
     * The tap debounce keeps the time of the last tap of an earlier test, on a clock that starts
     * again with each test, and would swallow the first taps; a new process has none.
     * The device is on a connected Wi-Fi network.
     */
    public AppHost() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        freshTapGuard();
    }

    /**
     * A new process for the screens' tap guard (also for screens built without the host): Tools
     * keeps the last tap time in a static field for the process, while Robolectric restarts the
     * clock for each test, so an earlier test's tap would make the first tap of this one look like
     * a double tap. Nor has a new process the login that an earlier test kept in memory (the
     * device's stored one, in the preferences, is read again), nor the FileProvider's roots, which
     * hold an earlier test's external storage folder.
     */
    public static void freshTapGuard() {
        try {
            Field last = Tools.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ReflectionHelpers.setStaticField(PersonAppHolder.CacheData.class, "sLoginResultResp", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** The port in the property, or a free one (then set in the property, so the app uses it too). */
    private static int port(String property) {
        String value = System.getProperty(property);
        if (value != null) {
            return Integer.parseInt(value);
        }
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty(property, String.valueOf(s.getLocalPort()));
            return s.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the backend stand-in with a fresh store from stubs/data/backend.json. */
    public AppHost startBackend() throws IOException {
        backend = TestBackend.start();
        backend.store().reset();
        return this;
    }

    /** Starts the video-visit (port + 1) and text-visit (port + 2) socket stand-ins, beside the backend's store. */
    public AppHost startVisitServers() throws IOException {
        long autostart = Long.getLong("melmerio.visit.autostart", 3000L);
        videoVisit = new VideoVisitServer(HOST, PORT + 1, autostart).admitting(store());
        videoVisit.start();
        textVisit = new TextVisitServer(HOST, PORT + 2, autostart).admitting(store());
        textVisit.start();
        return this;
    }

    public Store store() {
        return backend.store();
    }

    /** The text-visit stand-in (started by startVisitServers), to play the doctor. */
    public TextVisitServer textVisit() {
        return textVisit;
    }

    /** The video-visit stand-in (started by startVisitServers). */
    public VideoVisitServer videoVisit() {
        return videoVisit;
    }

    /** Starts mosquitto on loopback at melmerio.mqtt.port unless a broker already listens there. */
    public static synchronized void ensureBroker() throws IOException, InterruptedException {
        if (listening(MQTT_PORT)) {
            return;
        }
        broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(MQTT_PORT)).redirectErrorStream(true)
                .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "melmerio-mosquitto.log")).start();
        final Process started = broker;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        for (int i = 0; i < 100 && !listening(MQTT_PORT); i++) {
            Thread.sleep(50);
        }
        if (!listening(MQTT_PORT)) {
            throw new IllegalStateException("mosquitto did not start on port " + MQTT_PORT);
        }
    }

    static boolean listening(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(HOST, port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Saves a PNG of each screen reached in this folder (native graphics only). */
    public AppHost screensTo(File dir) {
        screensDir = dir;
        dir.mkdirs();
        return this;
    }

    /** Grants every permission the manifest requests, as a user who allows them. */
    public AppHost grantPermissions() throws PackageManager.NameNotFoundException {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        return this;
    }

    /** Opens the manifest's launcher activity, as the home screen does. */
    public AppHost launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        open(launcher);
        return this;
    }

    /** Starts an activity from the application context, the way the app's own code opens a screen. */
    public AppHost startActivity(Intent intent) {
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return this;
    }

    /** Lets the app run (clock and real time) until the condition holds; false on timeout. */
    public boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < deadline) {
            step();
            // the stand-in's handlers change the store holding it: a condition reading the store waits for them
            synchronized (backend != null ? backend.store() : this) {
                if (condition.getAsBoolean()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the app run for a while. */
    public void run(long millis) {
        runUntil(() -> false, millis);
    }

    /** One turn: run the main looper 100 ms ahead, then handle what the app asked for. */
    public void step() {
        if (top() != null) {
            animationsOff(top().getWindow().getDecorView());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            Activity requester = top();
            ShadowActivity.IntentForResult request = null;
            if (requester != null) {
                do {
                    request = shadowOf(requester).getNextStartedActivityForResult();
                } while (request != null && request.intent != next);
            }
            open(next);
            if (request != null && request.requestCode >= 0 && top() != requester) {
                requests.put(top(), request);
                requesters.put(top(), requester);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                c.pause().stop().destroy();
                deliverResult(c.get());
                if (top && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    below.restart().start().resume();
                    report(below.get());
                }
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && seenDialogs.add(dialog)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!texts(dialog.getWindow().getDecorView(), 1).isEmpty()) {
                report(dialog);
            }
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The list of a drop-down (a popup window over the app's windows), or null. */
    public static ListView dropDownList() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> roots = new ArrayList<>((List<?>) views.get(instance));
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = ((View) roots.get(i)).findViewById(R.id.listview_id);
                if (found instanceof ListView && found.isShown()) {
                    return (ListView) found;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits (5 s at most), running the main looper, for a received broadcast with that action, and takes it. */
    public static Intent awaitBroadcast(List<Intent> received, String action) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent i : received) {
                if (action.equals(i.getAction())) {
                    received.remove(i);
                    return i;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + action + " broadcast; got " + received);
    }

    /** Hands a finished screen's result to the screen that started it for a result, as Android does. */
    private void deliverResult(Activity finished) {
        Activity requester = requesters.remove(finished);
        ShadowActivity.IntentForResult request = requests.remove(finished);
        if (requester != null && activities().contains(requester) && !requester.isFinishing()) {
            shadowOf(requester).receiveResult(request.intent, shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        }
    }

    /**
     * The device runs with animations off: a pull-to-refresh header's scroll reposts itself until
     * its time is up, and the clock stands still while the main thread runs, so a refresh the app
     * starts on a laid-out list would never end. A scroll of no time ends where it starts, so once
     * no refresh runs and no finger holds it, the list is moved back up as the scroll would.
     */
    private static void animationsOff(View view) {
        if (view instanceof PtrFrameLayout) {
            ((PtrFrameLayout) view).setDurationToClose(0);
            ((PtrFrameLayout) view).setDurationToCloseHeader(0);
            try {
                java.lang.reflect.Field field = PtrFrameLayout.class.getDeclaredField("mPtrIndicator");
                field.setAccessible(true);
                in.srain.cube.views.ptr.indicator.PtrIndicator at = (in.srain.cube.views.ptr.indicator.PtrIndicator) field.get(view);
                if (!((PtrFrameLayout) view).isRefreshing() && !at.isUnderTouch() && at.getCurrentPosY() > 0) {
                    java.lang.reflect.Method move = PtrFrameLayout.class.getDeclaredMethod("movePos", float.class);
                    move.setAccessible(true);
                    move.invoke(view, (float) -at.getCurrentPosY());
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (view instanceof ViewPager) {
            view.computeScroll(); // a pager's page moves on as the screen draws (no frames drawn here)
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                animationsOff(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            for (ServiceController<? extends Service> s : services) {
                if (s.get().getClass() == cls) {
                    s.withIntent(intent).startCommand(0, services.size());
                    return;
                }
            }
            ServiceController<? extends Service> s = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            services.add(s);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("started service not in the build: " + intent, e);
        }
    }

    /** Creates and shows the activity of the intent on top (or hands the intent to a single-task one). */
    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(app.getPackageManager());
            if (component == null) {
                if (verbose) {
                    System.out.println("[start] no activity of this app handles " + intent);
                }
                return;
            }
        }
        try {
            Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityInfo info = app.getPackageManager().getActivityInfo(component, 0);
            boolean singleTop = (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) && top() != null && top().getClass() == cls;
            boolean single = singleTop || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
            for (int i = stack.size() - 1; single && i >= 0; i--) {
                if (stack.get(i).get().getClass() == cls) {
                    while (stack.size() > i + 1) {
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                    }
                    stack.get(i).newIntent(intent);
                    if (!stack.get(i).get().isFinishing()) {
                        stack.get(i).restart().start().resume();
                    }
                    report(stack.get(i).get());
                    return;
                }
            }
            if (!stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            shadowOf(Looper.getMainLooper()).idle();
            report(c.get());
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("started activity not in the build or the manifest: " + intent, e);
        }
    }

    /** The activity on top, or null. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public boolean topIs(Class<? extends Activity> cls) {
        Activity top = top();
        return top != null && top.getClass() == cls && !top.isFinishing();
    }

    /** The activities created so far, bottom first. */
    public List<Activity> activities() {
        List<Activity> out = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            out.add(c.get());
        }
        return out;
    }

    /**
     * Finishes every activity and destroys every service, as when the process goes away; its visit
     * connections go with it.
     */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        stack.clear();
        for (ServiceController<? extends Service> s : services) {
            s.destroy();
        }
        services.clear();
        shadowOf(Looper.getMainLooper()).idle();
        // the visit connections, which the app keeps in static singletons, end with the process
        FrameworkWindow pump = ReflectionHelpers.getStaticField(WorkMainPresent.class, "sFrameworkWindow");
        if (pump != null) {
            pump.exit();
            ReflectionHelpers.setStaticField(WorkMainPresent.class, "sFrameworkWindow", null);
        }
        if (ClientNet.instance != null) {
            ClientNet.instance.stop();
            ClientNet.instance.close();
            com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.EventHandlerManager.getInstance()
                    .removeHandler(ClientNet.instance.getOrgHandler());
            ClientNet.instance = null;
        }
        if (VideoClientNet.instance != null) {
            VideoClientNet.instance.stop();
            VideoClientNet.instance.close();
            com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.EventHandlerManager.getInstance()
                    .removeHandler(VideoClientNet.instance.getOrgHandler());
            VideoClientNet.instance = null;
        }
        // so does the message list's database, which the app opens once in a static singleton
        ReflectionHelpers.setStaticField(ShowMsgListDBController.class, "instance", null);
        for (VisitTestClient p : patients.keySet()) {
            try {
                p.close();
            } catch (IOException e) {
                // already closed
            }
        }
        if (videoVisit != null) {
            videoVisit.stop();
            textVisit.stop();
        }
    }

    /** Another patient, with a paid video apply, logged in to the doctor's queue through the app's visit protocol. */
    public VisitTestClient queuePatient(String doctorId, String uid) throws IOException {
        com.google.gson.JsonObject apply = new com.google.gson.JsonObject();
        apply.addProperty("apply_id", "Q-" + uid);
        apply.addProperty("uid", uid);
        apply.addProperty("doctor_id", doctorId);
        apply.addProperty("kind", "video");
        apply.addProperty("state", "1");
        synchronized (store()) {
            store().table("applies").add(apply);
        }
        VisitTestClient net = new VisitTestClient(videoVisit.getPort());
        ClientActionFactroy factory = new ClientActionFactroy(net.recorder(IClientEventHandler.class), net.sender());
        patients.put(net, factory);
        net.dispatchTo(factory::eventDispath);
        FMSBaseInfoBean base = new FMSBaseInfoBean();
        base.setClientID(uid);
        base.setClientName("patient " + uid);
        base.setClientType(1);
        FMSUserBean user = new FMSUserBean();
        user.setBaseInfo(base);
        user.setApplyID("Q-" + uid);
        factory.fmsMBean_userLogin(doctorId, user);
        assertTrue(net.<LoginResponse>next("onFmsUserLoginRes").get_ok() == 1);
        return net;
    }

    /** The app's visit protocol on a patient's connection (queuePatient), to act as that patient. */
    public ClientActionFactroy patient(VisitTestClient net) {
        return patients.get(net);
    }

    // ------------------------------------------------------------------ screens and views

    /** Prints the screen (class and the texts it shows) and saves its PNG. */
    public void report(Activity activity) {
        report(activity.getClass().getName(), activity.getWindow().getDecorView());
    }

    public void report(Dialog dialog) {
        report("dialog on " + (top() == null ? "?" : top().getClass().getSimpleName()), dialog.getWindow().getDecorView());
    }

    private void report(String name, View root) {
        if (verbose) {
            System.out.println("[start] screen: " + name + "  " + texts(root, 14));
        }
        if (screensDir != null && root.getWidth() > 0 && root.getHeight() > 0) {
            try {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                String simple = name.substring(name.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]+", "_");
                File file = new File(screensDir, String.format("%02d-%s.png", ++shots, simple));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                if (verbose) {
                    System.out.println("[start]   saved " + file);
                }
            } catch (IOException | RuntimeException | UnsatisfiedLinkError e) {
                if (verbose) {
                    System.out.println("[start]   no picture (" + e + ")");
                }
            }
        }
    }

    /** The texts shown under the view (visible text views, depth first), at most max. */
    public static List<String> texts(View root, int max) {
        List<String> out = new ArrayList<>();
        collect(root, out, max);
        return out;
    }

    private static void collect(View v, List<String> out, int max) {
        if (out.size() >= max || v.getVisibility() != View.VISIBLE || v.getParent() instanceof View && !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && !(v instanceof EditText)) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0 && !out.contains(t.toString().trim())) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out, max);
            }
        }
    }

    /**
     * Logs in on the app's login page, opened as the app opens it (e.g. a logged-out tap on a tab);
     * true when the page closed after the login.
     */
    public boolean login(String phone, String password) {
        if (!topIs(LoginActivity.class)) {
            startActivity(new Intent(app, LoginActivity.class));
            runUntil(() -> topIs(LoginActivity.class), 10_000);
        }
        type(R.id.id_name, phone);
        type(R.id.id_password, password);
        click(R.id.id_login);
        return runUntil(() -> !topIs(LoginActivity.class), 20_000);
    }

    /** Taps the view of that id on the top screen. */
    public void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the text field of that id on the top screen. */
    public void type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
    }

    /** The text that the text view of that id on the top screen shows. */
    public String text(int id) {
        return ((TextView) top().findViewById(id)).getText().toString();
    }

    private View view(int id) {
        View v = top().findViewById(id);
        if (v == null) {
            throw new IllegalStateException("no view " + app.getResources().getResourceName(id) + " on " + top());
        }
        return v;
    }

    // ------------------------------------------------------------------ the user's start and taps

    /** A later start of the app (the guide seen on an earlier one): the launcher up to the main screen. */
    public WorkMainActivity startToMainScreen() {
        SharedPreUtil.putString("guidepage", "yes");
        launch();
        assertTrue(runUntil(() -> topIs(WorkMainActivity.class), 20_000));
        return (WorkMainActivity) top();
    }

    /** A logged-out user's tap on the user-centre tab: the app opens its login page. */
    public void openLoginPage() {
        tab(2);
        assertTrue(runUntil(() -> topIs(LoginActivity.class), 10_000));
    }

    /**
     * The start that most tests share: a later start of the app, the seeded user logged in on the
     * login page that the user-centre tab opens, back on the main screen's home tab.
     */
    public WorkMainActivity startLoggedIn() {
        WorkMainActivity main = startToMainScreen();
        openLoginPage();
        assertTrue(login("13800000001", "123456"));
        assertTrue(runUntil(() -> topIs(WorkMainActivity.class), 10_000));
        tab(0);
        return main;
    }

    /** The main screen: the uppermost main activity that is not finishing. */
    public WorkMainActivity mainScreen() {
        List<Activity> all = activities();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i) instanceof WorkMainActivity && !all.get(i).isFinishing()) {
                return (WorkMainActivity) all.get(i);
            }
        }
        throw new IllegalStateException("no main screen in " + all);
    }

    /** Taps a tab of the main screen (0 home, 1 records, 2 user centre) and lets it show. */
    public void tab(int index) {
        ((CommonTabLayout) mainScreen().findViewById(R.id.comm_tl_main)).getTabView(index).performClick();
        run(500);
    }

    /** The main screen's home tab. */
    public HomeNewFragment homeTab() {
        for (Fragment f : mainScreen().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) {
                return (HomeNewFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The screen of that class, once the app has opened it on top (10 s at most) and it has settled. */
    public <T extends Activity> T opened(Class<T> screen) {
        if (!runUntil(() -> topIs(screen), 10_000)) {
            throw new AssertionError("did not open " + screen.getSimpleName() + ", on " + top());
        }
        run(500);
        return screen.cast(top());
    }

    /**
     * The device's camera, just asked for by the top screen, covers it, writes a picture of that width where it
     * was told and returns; the screen stays on top.
     */
    public void cameraShot(int width) throws IOException {
        Intent shot = shadowOf(app).peekNextStartedActivity();
        run(500);
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        c.pause().stop();
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream file = app.getContentResolver().openOutputStream(out)) {
            Bitmap.createBitmap(width, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        c.restart().start();
        shadowOf(c.get()).receiveResult(shot, Activity.RESULT_OK, null);
        c.resume();
    }

    /** In the top screen's chat, + then 拍照: the device's camera takes a picture of that width (cameraShot). */
    public void chatCameraShot(int width) throws IOException {
        tap(R.id.msg_select_photo);
        tap(R.id.select_paizhao);
        cameraShot(width);
    }

    /** Goes back, screen by screen, until that screen is on top. */
    public void backTo(Class<? extends Activity> screen) {
        while (!topIs(screen)) {
            top().onBackPressed();
            run(500);
        }
    }

    /** The user takes a moment before a tap (the screens drop a tap within a second of the last). */
    public void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Taps the view of that id on the top screen, after a moment; a view not shown yet is looked for
     * further down, as the user scrolls the screen's lists down to it.
     */
    public void tap(int id) {
        pause();
        View v = top().findViewById(id);
        for (int i = 0; i < 40 && (v == null || !v.isShown()); i++) {
            scrollListsDown(top().getWindow().getDecorView());
            run(100);
            v = top().findViewById(id);
        }
        assertTrue("not shown: " + app.getResources().getResourceName(id) + " on " + top(), v != null && v.isShown());
        press(v);
    }

    /** Scrolls each shown list under the view down by a screenful's part. */
    private static void scrollListsDown(View v) {
        if (v instanceof RecyclerView && v.isShown()) {
            ((RecyclerView) v).scrollBy(0, 600);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollListsDown(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /**
     * Taps a shown view, after a moment: the tap reaches the nearest view from it up that takes
     * taps, or, in a list row that takes none, the list at the view's place (the lists hear touches,
     * not clicks).
     */
    public void tap(View view) {
        pause();
        press(view);
    }

    /** Taps the view at once (see tap(View)). */
    private void press(View view) {
        assertTrue("not shown: " + view, view != null && view.isShown());
        assertTrue("no size to touch: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue("off screen: " + view, view.getGlobalVisibleRect(seen)
                && seen.height() * 2 >= view.getHeight() && seen.width() * 2 >= view.getWidth());
        View target = view;
        while (!target.hasOnClickListeners() && !isList(target.getParent()) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.hasOnClickListeners() && isList(target.getParent())) {
            ViewGroup list = (ViewGroup) target.getParent();
            Rect r = new Rect();
            view.getDrawingRect(r);
            list.offsetDescendantRectToMyCoords(view, r);
            touch(list, r.centerX(), r.centerY());
        } else {
            (target.hasOnClickListeners() ? target : view).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A list or grid, whose rows are touched where they are (their items have no click listener). */
    private static boolean isList(Object view) {
        return view instanceof RecyclerView || view instanceof android.widget.AbsListView;
    }

    /** Taps the view with that text in the dialog shown last, after a moment. */
    public void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        View button = withText(dialog.getWindow().getDecorView(), text);
        assertTrue("no \"" + text + "\" in " + texts(dialog.getWindow().getDecorView(), 40), button != null);
        tap(button);
    }

    /**
     * Taps the row of that adapter position (header rows count) in the list: the user scrolls to
     * it, waits a moment and touches its middle.
     */
    public void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        run(1000);
        pause();
        View row = row(list, position);
        touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and up at that point of the view. */
    public static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** A finger drags the view down from near its top (a pull to refresh a list) and lets go. */
    public void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 20 * i, action, x, 10 + 60 * Math.min(i, 10), 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores n copies of that table's row (key = id) with the ids "9" + 0..n-1: a list longer than a page. */
    public void copies(String table, String key, String id, int n) {
        for (int i = 0; i < n; i++) {
            com.google.gson.JsonObject copy = store().find(table, key, id).deepCopy();
            copy.addProperty(key, "9" + i);
            store().table(table).add(copy);
        }
    }

    /** The list's items once the user has scrolled it to its end (where a list that pages asks for the next page). */
    public List<?> scrolledToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        run(1000);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?>) list.getAdapter()).getData();
    }

    /**
     * Whether the picture of that id in the view shows what the server sent: Glide's drawable, not the
     * placeholder (a plain BitmapDrawable, also shown when the load fails).
     */
    public static boolean pictureShown(View in, int id) {
        return !(((ImageView) in.findViewById(id)).getDrawable() instanceof BitmapDrawable);
    }

    /** The row of that adapter position, scrolled into the list's view (as the user scrolls to it). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not shown in " + list.getWidth() + "x" + list.getHeight(), holder != null);
        return holder.itemView;
    }

    // ------------------------------------------------------------------ what the user reads

    /** The page that a pager shows. */
    public static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of the visible text views under root (on screen or in a page beside it), depth first. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collectAll(root, out);
        return out;
    }

    private static void collectAll(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectAll(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first visible text view under root whose text is exactly that, or null. */
    public static TextView withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown buttons under root that show neither words nor art, so a person can't tell what they do. */
    public static List<String> blankButtons(View root) {
        List<String> out = new ArrayList<>();
        if (root.isShown() && (root instanceof android.widget.Button && !(root instanceof android.widget.CompoundButton)
                && ((TextView) root).getText().length() == 0
                || root instanceof android.widget.ImageButton && ((android.widget.ImageButton) root).getDrawable() == null)) {
            out.add(root.getId() > 0 ? root.getResources().getResourceEntryName(root.getId()) : root.toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(blankButtons(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Ids of the shown text fields under root that are empty and have no hint: a user can't tell what to type. */
    public static List<String> blankFields(View root) {
        List<String> out = new ArrayList<>();
        if (root.isShown() && root instanceof EditText && ((EditText) root).getText().length() == 0
                && (((EditText) root).getHint() == null || ((EditText) root).getHint().length() == 0)) {
            out.add(root.getId() > 0 ? root.getResources().getResourceEntryName(root.getId()) : root.toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(blankFields(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The text view of the top screen that shows that text; fails naming what the screen shows. */
    public TextView shown(String text) {
        TextView found = withText(top().getWindow().getDecorView(), text);
        if (found == null || !found.isShown()) {
            throw new AssertionError("no shown \"" + text + "\" on " + top().getClass().getSimpleName()
                    + ": " + texts(top().getWindow().getDecorView(), 40));
        }
        return found;
    }

    /** Whether the top screen shows that text. */
    public boolean shows(String text) {
        return top() != null && withText(top().getWindow().getDecorView(), text) != null;
    }

    /**
     * For screens built without the host: runs the main looper (its clock keeping pace) until done
     * holds, or fails after 10 s naming what did not come.
     */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page calls the app's bridge: on the WebView's bridge thread, not the main one. */
    public static void fromPage(Object bridge, String method, String... args) throws Exception {
        Throwable[] failed = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                Class<?>[] types = new Class<?>[args.length];
                Arrays.fill(types, String.class);
                Method m = bridge.getClass().getMethod(method, types);
                m.setAccessible(true);
                m.invoke(bridge, (Object[]) args);
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        thread.start();
        thread.join();
        if (failed[0] != null) {
            throw new AssertionError(method + " from the page", failed[0]);
        }
    }
}
