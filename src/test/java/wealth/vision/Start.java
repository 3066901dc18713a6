/*
 * main runs the nested Phone test through JUnitCore, prints each failure's trace to standard error
 * and exits with 0 on success and 1 otherwise. Phone finds the launcher activity through the
 * package manager and builds it with its launch intent. It lets real and looper time advance
 * together, then walks the window's views to print the visible texts. Finally it draws the window
 * and any showing dialogs into one bitmap.
 */
package wealth.vision;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start: runs the manifest's launcher activity in Robolectric, its Android host, as a phone
 * would (automatic date and time on), with the stand-ins of stubs/ as server and sign-in. It lets a few
 * seconds pass, prints the texts on screen and writes target/screen.png. Run: mvn -q test-compile exec:java
 */
public class Start {

	public static void main(String[] _args) {
		Result result = JUnitCore.runClasses(Phone.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Native graphics make draw produce real pixels, and the qualifiers fix the window at 360 by
	 * 800 dp.
	 */
	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w360dp-h800dp")
	public static class Phone {

		@Test
		public void run() throws Exception {
			Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
			// Null when the package has no launcher activity, which would then fail at
			// getComponent.
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
			// Thirty rounds, each of 100 ms sleep and 100 ms of looper time, give about three
			// seconds to both other threads and delayed main-thread tasks.
			for (int i = 0; i < 30; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			}
			View screen = activity.getWindow().getDecorView();
			System.out.println("== " + activity.getTitle());
			print(screen);
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			screen.draw(canvas);
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog.isShowing()) {
					System.out.println("== dialog");
					print(dialog.getWindow().getDecorView());
					// Each showing dialog is drawn over a black layer at alpha 96 of 255, which
					// dims what lies below.
					canvas.drawColor(Color.argb(96, 0, 0, 0));
					dialog.getWindow().getDecorView().draw(canvas);
				}
			}
			// The target directory must already exist, or opening the file throws.
			try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("== screen written to target/screen.png");
		}

		private static void print(View view) {
			// A view that is not visible is skipped along with all its children; texts print
			// depth-first in child order.
			if (view.getVisibility() != View.VISIBLE) {
				return;
			}
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				System.out.println(((TextView) view).getText());
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					print(((ViewGroup) view).getChildAt(i));
				}
			}
		}
	}
}
