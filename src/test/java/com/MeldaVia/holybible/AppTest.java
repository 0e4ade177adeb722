package com.MeldaVia.holybible;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.SpinnerAdapter;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.MediaServer;

/** Runs the app's screens as the manifest joins them, with Robolectric's stand-ins set up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.DeviceSpinner.class)
public abstract class AppTest {

	/**
	 * Robolectric's spinner reports a new selection at once, before the spinner has laid out its
	 * selected view; this lets Android's own AbsSpinner code run, which reports it after layout.
	 */
	@Implements(AbsSpinner.class)
	public static class DeviceSpinner extends ShadowAdapterView<SpinnerAdapter> {
	}

	/**
	 * The same folder the app builds from external storage, so files written here are the files
	 * the app reads.
	 */
	File settings;
	HttpServer server;
	/**
	 * Keyed by the activity so that leave() can find the controller; cleared before each test
	 * because the field is static.
	 */
	static Map<Activity, ActivityController<?>> controllers = new HashMap<>();

	@Before
	public void setUpApp() {
		// The app keeps these in statics, which outlive a test in Robolectric's class loader.
		Main_Menu_Holy_Bible_pt.load_yes_no = 0;
		Main_Menu_Holy_Bible_pt.never_load_message = 0;
		Main_Menu_Holy_Bible_pt.langint = 0;
		Download_Lang_pt.selectedlang = 0;
		controllers.clear();
		// Every data source reports 2000 ms of length and is ready at once; single tests change
		// the delay to test buffering and failures.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		settings = new File(Environment.getExternalStorageDirectory(), "com.MeldaVia.Holy_bible_settings");
		settings.mkdirs();
	}

	/** Starts the stand-in text and media server and points the app at it. */
	void serve() throws IOException {
		// Port 0 lets the system choose a free port, which is then read back for the property.
		server = MediaServer.start(0, new File("stubs/data"));
		System.setProperty("holybible.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		// Only tests that called serve() have a server to stop.
		if (server != null) {
			server.stop(0);
		}
		// Later tests then use the app's default address again.
		System.clearProperty("holybible.server");
	}

	/** Lets the main looper run until the condition holds, as background work finishes. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls at most 200 times every 50 ms, about 10 seconds, and runs the looper each time so
		// that the worker's runOnUiThread posts can run.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	static void write(File file, String text) {
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	static String read(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	void setting(String name, String value) {
		write(new File(settings, name), value);
	}

	/** Starts the screen the manifest resolves the intent to. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) {
		// Resolving the intent through the package manager means the tests also check the
		// manifest's intent filters.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no screen answers " + intent, info);
		try {
			Class<T> screen = (Class<T>) Class.forName(info.activityInfo.name);
			// setup() takes the screen through create, start and resume, so its views are laid out
			// before the test uses them.
			ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
			controllers.put(controller.get(), controller);
			idle();
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static <T extends Activity> T start(String action) {
		return start(new Intent("android.intent.action." + action));
	}

	/** Opens the screen that the given one started last. */
	static <T extends Activity> T next(Activity from) {
		// getNextStartedActivity consumes the intent, so each call returns the next screen in
		// order.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started from " + from, intent);
		return start(intent);
	}

	/** Leaves the screen as Android does when it is closed: pause, stop, destroy. */
	static void leave(Activity activity) {
		// The screen must have been opened through start(), or there is no controller to remove.
		controllers.remove(activity).pause().stop().destroy();
		idle();
	}

	/** Chooses an entry of a list screen. */
	static <T extends Activity> T choose(ListActivity list, int position) {
		// Passes the position as the id; the list screens compute the book from the position
		// alone.
		list.getListView().performItemClick(null, position, position);
		return next(list);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View view) {
		view.performClick();
		idle();
	}

	static AlertDialog dialog() {
		// Returns the same dialog if no new one was shown, which tests check with assertSame.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	/**
	 * The two flags set the state the app sees for the Wi-Fi and mobile connection types.
	 */
	static void network(boolean wifi, boolean mobile) {
		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
	}

	/** Wi-Fi connected on a device without a mobile radio, which reports no mobile info at all. */
	static void wifiWithoutMobileRadio() {
		network(true, false);
		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// Reports no mobile info at all, as opposed to a mobile connection that is disconnected.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
	}

	private static NetworkInfo info(int type, boolean connected) {
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}

	/** Opens the main menu and the screen that one of its buttons leads to. */
	static <T extends Activity> T fromMenu(int button) {
		// The button ids are layout ids of the main menu.
		Activity menu = start("MAINMENUHB_PT");
		click(menu.findViewById(button));
		return next(menu);
	}

	static int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	static String text(Activity activity, int id) {
		return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
	}
}
