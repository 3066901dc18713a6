/*
 * Tests the dashboard as a user meets it: each test seeds the user record, plan nodes,
 * announcements, KYC status or home content, builds HomeActivity, clicks its views and checks
 * visibility, texts, toasts, dialogs, started intents and what came back into the database. Writes
 * made after the screen is up check that its listeners follow changes, and one write after destroy
 * checks that they stop. Purchase tests trace the deposit charge and the referrer's bonus, and
 * claim tests check the extras handed to TaskActivity and the three refusals.
 */
package wealth.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeActivityTest extends AppHarness {

	/**
	 * Buy button ids indexed by plan number minus one, matching CLAIM.
	 */
	static final int[] BUY = {R.id.buyvip1, R.id.buyvip2, R.id.buyvip3, R.id.buyvip4, R.id.buyvip5, R.id.buyvip6, R.id.buyvip7};
	/**
	 * A PNG data URI used as every slider image.
	 */
	static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAD0lEQVR42mNgqPiPQMRxAFHCF3H5fBfFAAAAAElFTkSuQmCC";

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void dashboardWaitsForTheUserThenShowsBuyOrClaimPerPlan() {
		// Built before any user record exists, so the progress dialog must still be up after the
		// looper drains.
		ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
		idle();
		HomeActivity home = screen.get();
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertEquals("Please Wait", shadowOf(wait).getMessage());
		// The first write of the record is what closes the dialog; plans 1 and 4 are marked
		// bought.
		write("investment_user", UID, user(subscribed(1), "true", subscribed(4), "true"));
		assertFalse(wait.isShowing());
		for (int n = 1; n <= 7; n++) {
			boolean bought = n == 1 || n == 4;
			// A bought plan hides Buy and shows Claim; VIP 2, for example, keeps Buy visible and
			// Claim gone.
			assertEquals("VIP " + n, bought ? View.GONE : View.VISIBLE, visibility(home, BUY[n - 1]));
			assertEquals("VIP " + n, bought ? View.VISIBLE : View.GONE, visibility(home, CLAIM[n - 1]));
		}
		// After destroy, marking VIP 2 bought must leave its Buy button visible, so the screen no
		// longer follows the record.
		screen.pause().stop().destroy();
		write("investment_user", UID, user(subscribed(2), "true"));
		assertEquals(View.VISIBLE, visibility(home, BUY[1]));
	}

	@Test
	public void planCardsShowDailyDaysProfitAndCostAndFollowChanges() {
		// For each plan, from VIP 1 down: the daily, days, total profit and cost views.
		int[][] texts = {{R.id.textview148, R.id.textview150, R.id.textview152, R.id.textview154}, {R.id.textview137, R.id.textview139, R.id.textview141, R.id.textview143},
				{R.id.textview126, R.id.textview128, R.id.textview130, R.id.textview132}, {R.id.textview115, R.id.textview117, R.id.textview119, R.id.textview121},
				{R.id.textview104, R.id.textview106, R.id.textview108, R.id.textview110}, {R.id.textview93, R.id.textview95, R.id.textview97, R.id.textview99},
				{R.id.textview74, R.id.textview75, R.id.textview76, R.id.textview34}};
		for (int n = 1; n <= 7; n++) {
			// For n = 3 this gives cost 3000, 30 days, daily 35 and profit 350.
			plan(n, n + "000", n + "0", n + "5", n + "50");
		}
		HomeActivity home = home();
		// The first pass expects daily n5 and then rewrites each plan with daily n6, so the second
		// pass checks that the card followed the change.
		for (String daily : new String[] {"5", "6"}) {
			for (int n = 1; n <= 7; n++) {
				// Cost is shown as NPR with no space, as in NPR3000.
				String[] expected = {n + daily, n + "0", n + "50", "NPR" + n + "000"};
				for (int i = 0; i < 4; i++) {
					assertEquals("VIP " + n, expected[i], text(home, texts[n - 1][i]));
				}
				plan(n, n + "000", n + "0", n + "6", n + "50");
			}
		}
		// A second child under vip3 with cost 1 must not replace the VIP 3 cost on the card.
		write("vip3", "partial", with(new HashMap<String, Object>(), "cost", "1", "vip3_daily", "1"));
		assertEquals("NPR3000", text(home, R.id.textview132));
	}

	@Test
	public void eyesShowAndHideTheBalanceAndTheDeposit() {
		write("investment_user", UID, user("balance", "1500", "total_deposit", "5000"));
		HomeActivity home = home();
		int[][] eyes = {{R.id.imageview30, R.id.textview71}, {R.id.imageview39, R.id.textview160}};
		String[] amounts = {"NPR 1500", "NPR 5000"};
		// Each eye toggles its amount: the first click shows it with hidden_1 as the icon, and the
		// second masks it with hidden_2.
		for (int i = 0; i < 2; i++) {
			ImageView eye = home.findViewById(eyes[i][0]);
			click(home, eyes[i][0]);
			assertEquals(amounts[i], text(home, eyes[i][1]));
			assertEquals(R.drawable.hidden_1, shadowOf(eye.getDrawable()).getCreatedFromResId());
			click(home, eyes[i][0]);
			assertEquals("NPR ***", text(home, eyes[i][1]));
			assertEquals(R.drawable.hidden_2, shadowOf(eye.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void buyingChargesTheDepositSubscribesRecordsAndPaysTheReferrer() {
		// A deposit of 100000 covers all seven plans, which cost 1000 to 7000 and 28000 in all;
		// user_0 is the referrer, starting at 800.
		write("investment_user", UID, user("total_deposit", "100000", "refer_by", "user_0"));
		write("investment_user", "user_0", with(new HashMap<String, Object>(), "balance", "800"));
		for (int n = 1; n <= 7; n++) {
			plan(n, n + "000", "30", "50", "1500");
		}
		HomeActivity home = home();
		long deposit = 100000;
		long referrer = 800;
		for (int n = 1; n <= 7; n++) {
			click(home, BUY[n - 1]);
			AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Do you want to Buy VIP " + n + " ❓", shadowOf(confirm).getTitle());
			confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// another referred user's bonus lands at the same moment, before this screen has heard of it
			FirebaseDatabase.getInstance().getReference("investment_user").child("user_0").updateChildren(with(new HashMap<String, Object>(), "balance", String.valueOf(referrer + 1000)));
			idle();
			// The deposit falls by the cost each time: 99000 after VIP 1 and 72000 after VIP 7.
			deposit -= n * 1000;
			// The referrer gains the concurrent 1000 plus n * 200, a fifth of the plan's cost, so
			// the bonus must be added to the fresh balance: for VIP 1, 800 becomes 1800 and then
			// 2000.
			referrer += 1000 + n * 200;
			Map<String, Object> user = read("investment_user").get(UID);
			assertEquals(String.valueOf(deposit), user.get("total_deposit"));
			// Days left come from the plan's earning_time of 30, and the date is today.
			assertEquals("30", user.get("vip" + n + "_remains"));
			assertEquals(TODAY, user.get("vip" + n + "_date"));
			assertEquals("true", user.get(subscribed(n)));
			assertEquals(String.valueOf(referrer), read("investment_user").get("user_0").get("balance"));
			assertEquals("Successfully Subscribed ✅", toast());
		}
		// History is read as a TreeMap, so entries come out in key order, which must match
		// purchase order for the checks below.
		ArrayList<HashMap<String, Object>> history = new ArrayList<>(read("history").values());
		assertEquals(7, history.size());
		for (int n = 1; n <= 7; n++) {
			assertEquals("Purchased VIP " + n, history.get(n - 1).get("name"));
			assertEquals("-", history.get(n - 1).get("sign"));
			assertEquals(n + "000", history.get(n - 1).get("amount"));
			assertEquals(UID, history.get(n - 1).get("uid"));
		}
	}

	@Test
	public void buyingIsRefusedWhenBoughtOrShortAndNoChangesNothing() {
		// The deposit of 1000 sits between plan 3's cost of 999 and plan 1's of 1001; plan 2 costs
		// 500 but is already bought.
		HashMap<String, Object> record = user("total_deposit", "1000", subscribed(2), "true");
		write("investment_user", UID, record);
		plan(1, "1001", "30", "50", "1500");
		plan(2, "500", "30", "50", "1500");
		plan(3, "999", "30", "50", "1500");
		HomeActivity home = home();
		click(home, BUY[1]);
		// Plan 2 is refused as bought although it is affordable; the text keeps the app's
		// spelling.
		assertEquals("Allready Brought", toast());
		click(home, BUY[0]);
		assertTrue(toast().startsWith("Insufficient"));
		click(home, BUY[2]);
		assertEquals("Do you want to Buy VIP 3 ❓", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The neutral button backs out: the record must match what was written, and no history
		// appears.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals(record, read("investment_user").get(UID));
		assertTrue(read("history").isEmpty());
		click(home, BUY[2]);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// refer_by is empty in this record, and confirming must still leave only this user's
		// record under investment_user.
		assertEquals(1, read("investment_user").size());
	}

	@Test
	public void claimingADueDayOpensTheTaskWithThePlansFigures() {
		// Every plan is bought, with 9 days left and a date string long before today, so each
		// claim is due.
		write("investment_user", UID, allPlans("true", "9", "000101"));
		for (int n = 1; n <= 7; n++) {
			plan(n, "1000", "30", n + "5", "1500");
		}
		HomeActivity home = home();
		for (int n = 1; n <= 7; n++) {
			click(home, CLAIM[n - 1]);
			// The extras carry the plan number, its days left and its daily under keys holding the
			// plan number, and the record's balance and total_earning.
			Intent task = started(home);
			assertEquals(TaskActivity.class.getName(), task.getComponent().getClassName());
			assertEquals(String.valueOf(n), task.getStringExtra("vip"));
			assertEquals("9", task.getStringExtra("vip" + n + "_remain"));
			assertEquals(n + "5", task.getStringExtra("vip" + n + "_daily"));
			assertEquals("1500", task.getStringExtra("balance"));
			assertEquals("250", task.getStringExtra("total_earning"));
		}
	}

	@Test
	public void claimingNeedsThePlanDaysLeftAndANewDay() {
		// Each row holds the subscribed flag, days left, date and expected toast: not bought, no
		// days left, and already claimed today.
		String[][] states = {{"false", "9", "000101", "Buy the Plan First"}, {"true", "0", "000101", "Subscription Allready Credited"}, {"true", "9", TODAY, "Please Wait For 24 Hours"}};
		HomeActivity home = home();
		for (String[] state : states) {
			write("investment_user", UID, allPlans(state[0], state[1], state[2]));
			for (int n = 1; n <= 7; n++) {
				click(home, CLAIM[n - 1]);
				assertEquals("VIP " + n, state[3], toast());
				// A refused claim starts nothing.
				assertNull(started(home));
			}
		}
	}

	@Test
	public void withdrawOffersFourMethodsEachOpeningTheWithdrawalScreen() {
		write("investment_user", UID, user("kyc", "true", "balance", "1500"));
		HomeActivity home = home();
		click(home, R.id.withdraws);
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
		// Buttons map to methods by position: bkash gives Esewa, and rocket gives Ksi Bank.
		int[] ids = {R.id.bkash, R.id.nagad, R.id.upay, R.id.rocket};
		String[] methods = {"Esewa", "Khalti", "Imepay", "Ksi Bank"};
		for (int i = 0; i < 4; i++) {
			// The sheet is clicked four times without reopening, so each button must keep working
			// while it is shown.
			sheet.findViewById(ids[i]).performClick();
			idle();
			Intent withdraw = started(home);
			assertEquals(WithdrawalActivity.class.getName(), withdraw.getComponent().getClassName());
			assertEquals(methods[i], withdraw.getStringExtra("method"));
			assertEquals("1500", withdraw.getStringExtra("balance"));
			assertEquals(methods[i] + " Selected", toast());
		}
	}

	@Test
	public void withdrawWithoutKycOpensKycAndClosesTheDashboard() {
		write("investment_user", UID, user("kyc", "false"));
		HomeActivity home = home();
		click(home, R.id.withdraws);
		// With kyc false, the Withdraw button leads to KycActivity and finishes the dashboard.
		assertEquals(KycActivity.class.getName(), started(home).getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void tilesOpenTheirScreens() {
		HomeActivity home = home();
		// Tiles and their target screens pair by position.
		int[] tiles = {R.id.linear328, R.id.recharge, R.id.checkin, R.id.profile, R.id.referal, R.id.production};
		Class<?>[] screens = {DepoActivity.class, DepositSelectActivity.class, CheckinActivity.class, ProfileActivity.class, RefferActivity.class, DashboardActivity.class};
		for (int i = 0; i < tiles.length; i++) {
			click(home, tiles[i]);
			assertEquals(screens[i].getName(), started(home).getComponent().getClassName());
		}
	}

	@Test
	public void announcementShowsItsSheetAndJoinOpensItsUrl() {
		write("investment_user", UID, user());
		// An announcement with a title, message and url, shown once the user record is loaded.
		write("announcement", "a1", with(new HashMap<String, Object>(), "title", "New plans", "msg", "VIP 7 is open", "url", "https://example.com/join"));
		HomeActivity home = home();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		assertEquals("New plans", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
		assertEquals("VIP 7 is open", ((TextView) sheet.findViewById(R.id.msg)).getText().toString());
		// Join opens the url with ACTION_VIEW, and OK closes the sheet.
		sheet.findViewById(R.id.join).performClick();
		Intent view = started(home);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/join", view.getDataString());
		sheet.findViewById(R.id.ok).performClick();
		assertFalse(sheet.isShowing());
	}

	@Test
	public void announcementWaitsForTheUserAndNeedsATitle() {
		// Written before the user record, so the screen is still loading when it arrives.
		write("announcement", "a1", with(new HashMap<String, Object>(), "title", "Early", "msg", "m", "url", "u"));
		home();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog);
		write("investment_user", UID, user());
		write("announcement", "a2", with(new HashMap<String, Object>(), "msg", "no title"));
		// No dialog newer than the loading one appears, neither for the early titled announcement
		// nor for the untitled one.
		assertEquals(loading, ShadowDialog.getLatestDialog());
	}

	@Test
	public void kycBannerFollowsTheApplicationStatus() {
		// The kyc preferences file; its display key holds true or false as strings.
		SharedPreferences display = RuntimeEnvironment.getApplication().getSharedPreferences("kyc", Activity.MODE_PRIVATE);
		// Each row holds the status, banner colour as ARGB, text prefix and stored display value;
		// only approved stores false, and only it is hidden by a long press.
		Object[][] states = {{"approved", 0xFF69F0AE, "✅ Your KYC application has been approved", "false"}, {"pending", 0xFFFFEB3B, "Your KYC Application Is in pending", "true"},
				{"rejected", 0xFFF44336, "YOUR KYC HAS BEEN REJECTED", "true"}};
		for (Object[] state : states) {
			write("kyc_user", UID, with(new HashMap<String, Object>(), "status", (String) state[0]));
			HomeActivity home = home();
			assertEquals(View.VISIBLE, visibility(home, R.id.linear250));
			assertEquals(state[1], ((ColorDrawable) home.findViewById(R.id.linear250).getBackground()).getColor());
			assertTrue(text(home, R.id.textview163).startsWith((String) state[2]));
			if (state[0].equals("approved")) {
				home.findViewById(R.id.textview163).performLongClick();
				assertEquals(View.GONE, visibility(home, R.id.linear250));
			}
			assertEquals(state[3], display.getString("display", ""));
		}
	}

	@Test
	public void kycBannerAtStartShowsOnlyWhereDisplayIsTrue() {
		SharedPreferences display = RuntimeEnvironment.getApplication().getSharedPreferences("kyc", Activity.MODE_PRIVATE);
		// Each check uses a fresh screen: with no display saved the banner is hidden, true shows
		// it, and false hides it again.
		assertEquals(View.GONE, visibility(home(), R.id.linear250));
		display.edit().putString("display", "true").commit();
		assertEquals(View.VISIBLE, visibility(home(), R.id.linear250));
		display.edit().putString("display", "false").commit();
		assertEquals(View.GONE, visibility(home(), R.id.linear250));
	}

	@Test
	public void homeNodeWithItsOwnKeySetsTheMarqueeAndSlidesAndAnyOtherSaysNono() {
		// The node's key field equals its own key, main, so N sets the marquee and img_1 to img_5
		// are saved in preferences sp as img1 to img5.
		write("home", "main", with(new HashMap<String, Object>(), "key", "main", "N", "Claim daily", "img_1", "a1", "img_2", "a2", "img_3", "a3", "img_4", "a4", "img_5", "a5"));
		HomeActivity home = home();
		assertEquals("Claim daily", text(home, R.id.textview17));
		SharedPreferences sp = home.getSharedPreferences("sp", Activity.MODE_PRIVATE);
		for (int i = 1; i <= 5; i++) {
			assertEquals("a" + i, sp.getString("img" + i, ""));
		}
		// Here key says main but the node is other, so the app toasts Nono and the marquee keeps
		// its text.
		write("home", "other", with(new HashMap<String, Object>(), "key", "main", "N", "Wrong"));
		assertEquals("Nono", toast());
		assertEquals("Claim daily", text(home, R.id.textview17));
	}

	@Test
	public void sliderShowsTheImagesAndTurnsEveryThreeSecondsBackToTheFirst() throws InterruptedException {
		write("home", "main", with(new HashMap<String, Object>(), "key", "main", "img_1", PNG, "img_2", PNG, "img_3", PNG, "img_4", PNG, "img_5", PNG));
		// Timed from before the screen is built, so the first turn can be checked against real
		// time.
		long start = System.currentTimeMillis();
		HomeActivity home = home();
		final ViewPager slider = home.findViewById(R.id.viewpager1);
		final ImageView first = slider.getChildAt(0).findViewById(R.id.imageview1);
		waitFor(() -> first.getDrawable() != null, 5000);
		waitFor(() -> slider.getCurrentItem() == 1, 5000);
		// Turning to page 1 must take more than 1.5 s.
		assertTrue(System.currentTimeMillis() - start > 1500);
		// From the last of five pages, the next turn must wrap to page 0.
		slider.setCurrentItem(4);
		waitFor(() -> slider.getCurrentItem() == 0, 5000);
	}

	@Test
	public void signupBonusDialogShowsOnlyWhenOpenedWithTheExtra() {
		home();
		// Without the extra, the latest alert is the loading ProgressDialog, a subclass of
		// AlertDialog.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		home(new Intent().putExtra("signup_bonus", "true"));
		AlertDialog bonus = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(bonus.isShowing());
		assertEquals("स्वागत बोनस अनलक भयो!", shadowOf(bonus).getTitle());
	}

	@Test
	public void automaticTimeOffWarnsAndClosesTheApp() throws InterruptedException {
		// Turned off after signIn turned it on; the screen then closes itself, which waitFor polls
		// for in real time.
		autoTime(0);
		final HomeActivity home = home();
		waitFor(home::isFinishing, 5000);
		assertEquals("Open RealTime & Earn Genuinely ", toast());
	}

	@Test
	public void backClosesTheApp() {
		HomeActivity home = home();
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}
