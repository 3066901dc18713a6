/*
 * Prepares each test as a signed-in phone and gives helpers for driving the app through its
 * database and views. Before each test, signIn names the user through the firebase.uid property,
 * clears the firebase.database property, nulls FirebaseDatabase's static instance and turns
 * automatic time on. Records and plans are built as string maps and written with updateChildren,
 * and reads collect a path's children through a child listener. Nearly every helper ends by
 * draining the main looper, so listener callbacks and posted work have run before the test
 * asserts.
 */
package wealth.vision;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

/** The app as a phone runs it: signed in as UID, automatic time on, an empty database written through the app's own calls. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

	static final String UID = "user_1";
	/**
	 * Today in the same six-digit year, month and day form that the tests expect the app to write
	 * as a plan's date.
	 */
	static final String TODAY = new SimpleDateFormat("yyMMdd").format(new Date());
	/**
	 * Claim button ids indexed by plan number minus one, so CLAIM[0] belongs to VIP 1.
	 */
	static final int[] CLAIM = {R.id.claim1, R.id.claim2, R.id.claim3, R.id.claim4, R.id.claim5, R.id.claim6, R.id.claim7};

	@Before
	public void signIn() {
		// Set before any activity is built, since the signed-in user is read from this property.
		System.setProperty("firebase.uid", UID);
		System.clearProperty("firebase.database");
		ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
		// Tests that need automatic time off call autoTime(0) after this.
		autoTime(1);
	}

	static void autoTime(int on) {
		Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, on);
	}

	/** The signed-in user's record with every field that the dashboard reads, then the given pairs. */
	static HashMap<String, Object> user(String... pairs) {
		HashMap<String, Object> user = new HashMap<>();
		user.put("name", "Asha");
		user.put("kyc", "true");
		user.put("balance", "1500");
		user.put("total_deposit", "5000");
		user.put("total_earning", "250");
		user.put("refer_by", "");
		// Seven plans, each unsubscribed, with no days left and a date of 0; every value is a
		// string.
		for (int n = 1; n <= 7; n++) {
			user.put(subscribed(n), "false");
			user.put("vip" + n + "_remains", "0");
			user.put("vip" + n + "_date", "0");
		}
		// Pairs go in after the defaults, so a pair overrides the default of the same key.
		return with(user, pairs);
	}

	/** The user's record with every plan in the same state. */
	static HashMap<String, Object> allPlans(String subscribed, String remains, String date) {
		HashMap<String, Object> user = user();
		for (int n = 1; n <= 7; n++) {
			with(user, subscribed(n), subscribed, "vip" + n + "_remains", remains, "vip" + n + "_date", date);
		}
		return user;
	}

	static String subscribed(int n) {
		// Only plan 1's key lacks the underscore: subscribed(1) is vip1subscribed, while
		// subscribed(3) is vip3_subscribed.
		return n == 1 ? "vip1subscribed" : "vip" + n + "_subscribed";
	}

	static HashMap<String, Object> with(HashMap<String, Object> map, String... pairs) {
		// Pairs alternate key and value: (a, 1, b, 2) puts a=1 and b=2 into the same map it
		// returns; an odd count throws at pairs[i + 1].
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	static void write(String path, String key, Map<String, Object> value) {
		// updateChildren merges, so fields not named in value keep what they had.
		FirebaseDatabase.getInstance().getReference(path).child(key).updateChildren(value);
		idle();
	}

	static void plan(int n, String cost, String days, String daily, String total) {
		// The daily key carries the plan number: plan(3, ...) writes vip3_daily under vip3/plan.
		write("vip" + n, "plan", with(new HashMap<String, Object>(), "cost", cost, "earning_time", days, "vip" + n + "_daily", daily, "total_profit", total));
	}

	/** Every child of path as it stands now. */
	static TreeMap<String, HashMap<String, Object>> read(String path) {
		final TreeMap<String, HashMap<String, Object>> children = new TreeMap<>();
		// Only onChildAdded is recorded, into a TreeMap, so children come back sorted by key.
		FirebaseDatabase.getInstance().getReference(path).addChildEventListener(new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				children.put(_param1.getKey(), _param1.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {}));
			}

			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
			}
		});
		// Draining the looper delivers the listener's added events before the map is returned.
		idle();
		return children;
	}

	static HomeActivity home() {
		return home(new Intent());
	}

	static HomeActivity home(Intent intent) {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		idle();
		return home;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets real time pass (the app's timers run on their own threads) until the condition holds. */
	static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// Sleeps in 50 ms steps, draining the looper after each, and fails with the timeout in the
		// message if the condition still does not hold at the end.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			idle();
		}
		assertTrue("waited " + millis + " ms", condition.getAsBoolean());
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static Intent started(Activity activity) {
		// Each call takes the next started intent off the queue, so a second call does not return
		// the same one; it gives null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}
}
