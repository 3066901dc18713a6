/*
 * Tests the claim screen reached from the dashboard. task clicks a plan's Claim, takes the intent
 * HomeActivity started and builds TaskActivity from it, so the screen gets exactly the dashboard's
 * extras. One test follows the countdown to a credited day and checks the record, history and
 * confirmation; one claims on the last day of every plan; one checks both ways back.
 */
package wealth.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

public class TaskActivityTest extends AppHarness {

	/** The task that the dashboard opens for VIP n's claim. */
	static TaskActivity task(HomeActivity home, int n) {
		// Consumes the started intent, so callers cannot read it again through started.
		click(home, CLAIM[n - 1]);
		TaskActivity task = Robolectric.buildActivity(TaskActivity.class, started(home)).setup().get();
		idle();
		return task;
	}

	@Test
	public void dailyClaimCountsDownThenCreditsTheDay() throws InterruptedException {
		// VIP 2 is bought with 5 days left and an old date, and its plan pays 50 a day.
		write("investment_user", UID, user("vip2_subscribed", "true", "vip2_remains", "5", "vip2_date", "000101"));
		plan(2, "1000", "30", "50", "1500");
		final TaskActivity task = task(home(), 2);
		assertEquals("Work For VIP 2", task.getTitle().toString());
		final ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please Wait", shadowOf(wait).getMessage());
		waitFor(() -> !wait.isShowing(), 3000);
		assertEquals(View.GONE, task.findViewById(R.id.button15).getVisibility());
		// Changed after the screen opened: the credit must build on these values, 2000 + 50 = 2050
		// and 400 + 50 = 450, not on the 1500 and 250 passed as extras.
		write("investment_user", UID, with(new HashMap<String, Object>(), "balance", "2000", "total_earning", "400"));
		click(task, R.id.button1);
		click(task, R.id.button1);
		// After button1 is clicked twice, button15 must turn visible within 15 s of real time.
		waitFor(() -> task.findViewById(R.id.button15).getVisibility() == View.VISIBLE, 15000);
		// A further 1.5 s passes before the toast, in the app's spelling, is checked.
		Thread.sleep(1500);
		idle();
		assertEquals("Cancal Ads", toast());
		click(task, R.id.button15);
		Map<String, Object> user = read("investment_user").get(UID);
		assertEquals("2050", user.get("balance"));
		// Days left drop from 5 to 4, and the date becomes today.
		assertEquals("4", user.get("vip2_remains"));
		assertEquals("450", user.get("total_earning"));
		assertEquals(TODAY, user.get("vip2_date"));
		assertEquals("VIP 2", user.get("plan_name"));
		assertEquals("true", user.get("vip2_subscribed"));
		HashMap<String, Object> entry = read("history").firstEntry().getValue();
		assertEquals("+", entry.get("sign"));
		assertEquals("Claimed VIP 2", entry.get("name"));
		assertEquals("50", entry.get("amount"));
		AlertDialog added = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("NPR 50 Added to Your Account", shadowOf(added).getTitle());
		// Confirming the credit dialog returns to the dashboard.
		added.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(HomeActivity.class.getName(), started(task).getComponent().getClassName());
	}

	@Test
	public void claimOnTheLastDayEndsTheSubscription() {
		// Every plan has one day left, so one claim ends each.
		write("investment_user", UID, allPlans("true", "1", "000101"));
		for (int n = 1; n <= 7; n++) {
			plan(n, "1000", "30", "50", "1500");
		}
		HomeActivity home = home();
		for (int n = 1; n <= 7; n++) {
			// Claims at once, without button1 or the countdown.
			click(task(home, n), R.id.button15);
			Map<String, Object> user = read("investment_user").get(UID);
			assertEquals("VIP " + n, "0", user.get("vip" + n + "_remains"));
			// On the last day, the days left reach 0 and the subscribed flag turns false.
			assertEquals("VIP " + n, "false", user.get(subscribed(n)));
			assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		}
	}

	@Test
	public void backAndTheToolbarArrowReturnToTheDashboard() {
		write("investment_user", UID, user("vip3_subscribed", "true", "vip3_remains", "5", "vip3_date", "000101"));
		TaskActivity task = task(home(), 3);
		// Back starts HomeActivity; that intent is taken here so the next read sees the toolbar's.
		task.onBackPressed();
		assertEquals(HomeActivity.class.getName(), started(task).getComponent().getClassName());
		Toolbar toolbar = task.findViewById(R.id._toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			// Clicks every ImageButton in the toolbar, which is where the navigation arrow sits.
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		Intent home = started(task);
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(task.isFinishing());
	}
}
