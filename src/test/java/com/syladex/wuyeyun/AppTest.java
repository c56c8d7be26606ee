package com.syladex.wuyeyun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.greedao.controller.DataPatrolController;
import com.syladex.wuyeyun.greedao.controller.DataUserController;
import com.syladex.wuyeyun.greedao.controller.DataWorkController;
import com.syladex.wuyeyun.greedao.dao.DaoSession;
import com.syladex.wuyeyun.greedao.entity.User;
import com.syladex.wuyeyun.greedao.entity.Work;
import com.syladex.wuyeyun.model.PropertyCompany;
import com.syladex.wuyeyun.server.FakeServer;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.fragment.mian.HomeFragment;
import com.syladex.wuyeyun.widget.InputSelectBoxView;

import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric against the backend stand-in
 * (FakeServer), to which MyApplication's company list points.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected FakeServer server;
    protected String url;
    private NetworkInfo connected;

    @Before
    public void startServer() throws Exception {
        // The update check's outside service (https) is routed to a closed local port: no test
        // reaches outside this machine, and the check fails as it does offline.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        server = new FakeServer();
        url = server.start();
        // Company id "7" must match the IPID "7" and iptype 7 that loginAs() sets.
        PropertyCompany local = new PropertyCompany("7", url, "本地");
        MyApplication.propertyCompanieList = Collections.singletonList(local);
        MyApplication.propertyCompanieList2 = Collections.singletonMap("7", local);
        // IP stays empty until loginAs() or a test sets it, so a test that never logs in starts
        // with no server address.
        MyApplication.IP = "";
        MyApplication.IPID = "";
        // Cleared after the company list and IP are reset, so no instance built for an earlier
        // test's server is reused.
        ApiRetrofit.clearInstance();
        bindControllersToThisApp();
    }

    /**
     * The database controllers keep their DAO in a static field, set once per process; Robolectric
     * keeps classes between tests but gives each test a new application and database, so the
     * fields are pointed at this test's DAOs.
     */
    private static void bindControllersToThisApp() throws Exception {
        DaoSession session = MyApplication.getInstance().getDaoSession();
        for (Class<?> c : new Class<?>[]{DataUserController.class, DataWorkController.class, DataPatrolController.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Only fields typed as a DAO are touched. Each gets the session DAO that is an
                // instance of its type, and a field with no match keeps its old value.
                if (!AbstractDao.class.isAssignableFrom(f.getType())) continue;
                for (AbstractDao<?, ?> dao : session.getAllDaos()) {
                    if (f.getType().isInstance(dao)) {
                        f.setAccessible(true);
                        // A null target works only for static fields; a DAO-typed instance field
                        // here would throw.
                        f.set(null, dao);
                    }
                }
            }
        }
    }

    @After
    public void stopServer() {
        // Each test gets its own server, started in startServer() and stopped here.
        server.stop();
    }

    /**
     * Logs in without the login screen: the server's Login reply, parsed as the app parses it,
     * becomes MyApplication.loginUser, and the app talks to the stand-in (password 123456).
     */
    protected User loginAs(String loginname) {
        MyApplication.IP = url;
        MyApplication.IPID = "7";
        MyApplication.COMPANY = "本地";
        // The login name is pasted into the JSON unescaped, so it must not contain quotes or
        // backslashes.
        JSONObject reply = server.dispatch("Login", "{\"username\":\"" + loginname + "\",\"password\":\"123456\"}");
        // Takes the first user in data; a reply with no users makes this throw.
        User user = reply.getJSONArray("data").getJSONObject(0).toJavaObject(User.class);
        // Iptype 7 ties the user to the single company "7" set up in startServer().
        user.setIptype(7);
        MyApplication.loginUser = user;
        return user;
    }

    /** Runs the main looper (where the app's RxJava results arrive) until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        // The deadline is 10 s. Each round lets the main looper run, checks the condition, then
        // sleeps 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The failure names the last toast, which usually says what the app reported instead.
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    protected void waitForToast(String text) {
        // Only the latest toast counts: a matching toast later replaced by another one is missed.
        // A null latest toast simply does not match.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first view under the activity's window that shows the text. */
    protected static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    protected static TextView findText(View view, String text) {
        // The whole text must match exactly. The search is depth-first in child order, and the
        // first hit wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The nearest view around the one that shows the text that takes clicks, or null. */
    protected static View row(View root, String text) {
        // Walks outward from the text to the first ancestor with a click listener, since the list
        // rows, not their labels, take the click.
        View v = findText(root, text);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** Waits for the text, then taps it as a finger would: the nearest view around it that takes clicks. */
    protected void tap(View root, String text) {
        // Waits because screens fill in asynchronously, then looks the row up again to click the
        // current view.
        waitUntil(() -> row(root, text) != null);
        row(root, text).performClick();
    }

    /** Taps the text in the activity's window. */
    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The text of a TextView or of an InputSelectBoxView. */
    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Any other view type throws ClassCastException. An InputSelectBoxView's text comes back
        // trimmed.
        return view instanceof InputSelectBoxView ? ((InputSelectBoxView) view).getText() : ((TextView) view).getText().toString();
    }

    /** The first ListView under the view (a picker dialog's options). */
    protected static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of a list row, laying the list out first. */
    protected static View row(RecyclerView list, int position) {
        // Views are not laid out until measured here. A fixed 1080x4000 px area creates holders
        // only for rows that fit in it, and a row beyond that has no holder, so the call fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A row's view recycled as a scrolled list recycles it: one holder bound to a position, then to another. */
    protected static View recycle(RecyclerView list, int from, int to) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder comes straight from the adapter rather than the list's pool. Binding it twice
        // shows what state from the first row survives into the second.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(from));
        adapter.bindViewHolder(holder, from);
        adapter.bindViewHolder(holder, to);
        return holder.itemView;
    }

    /** The list (rvContent) on a tab of a pager of fragments. */
    protected static RecyclerView page(ViewPager pager, int tab) {
        // getView() is null until the fragment's view exists, so that tab's page must already have
        // been created.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rvContent);
    }

    /** Runs the activity of the intent as Android runs it, checking its class. */
    protected static <T extends Activity> T open(Intent intent, Class<T> type) {
        // The class is checked before building, so a wrong target fails on the assert and not
        // somewhere inside the activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity the given one started last, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call takes the next started intent off the queue. With none left, open() fails on
        // the null intent.
        return open(shadowOf(from).getNextStartedActivity(), type);
    }

    /** Hands the child's result, as it stands, back to the screen that started it. */
    protected static void returnResult(Activity parent, Activity child) {
        // The child's own starting intent is what receiveResult matches against the parent's
        // request.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Waits for the child to finish, then hands its result back to the screen that started it. */
    protected void back(Activity parent, Activity child) {
        // A result is only final once the child is finishing, so this waits before handing it
        // back.
        waitUntil(child::isFinishing);
        returnResult(parent, child);
    }

    /** Opens the main screen and taps its work tile with this label, scrolled into view first. */
    protected MainActivity tapTile(String label) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = ((HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(HomeFragment.class::isInstance).findFirst().get()).getRvContent();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<?> tiles = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < tiles.size(); i++) {
            Object o = tiles.get(i);
            // Work ids are 1-based indexes into AppConst.mTitle: id 1 uses mTitle[0]. Scrolling
            // brings the tile's view into being so tap() can find it.
            if (o instanceof Work && label.equals(main.getString(AppConst.mTitle[((Work) o).getId().intValue() - 1]))) list.scrollToPosition(i);
        }
        tap(main, label);
        return main;
    }

    /** The screen a tap on the main screen's work tile with this label starts. */
    protected <T extends Activity> T tile(String label, Class<T> type) {
        return next(tapTile(label), type);
    }

    /** The screen the work tile with this title starts, through MainActivity.showShowBtn as its tap does. */
    protected static <T extends Activity> T openTile(int title, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calls what the tile tap calls, without needing the tile to be on screen.
        main.showShowBtn(title);
        return next(main, type);
    }

    /** Switches the network off, or back on. */
    protected void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is saved on the first call, so on(true) can restore it even if the
        // first call switched the network off.
        if (connected == null) connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? connected : null);
    }
}
