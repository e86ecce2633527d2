/*
 * Finds the activity the package manager lists as the launch target, loads that class by name and
 * builds it through setup(). It then draws the window's decor view into a bitmap of the same size
 * and saves it as PNG.
 */
package kie0006.mineadventurer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Does the Android launcher's part under Robolectric, which stands in for the device: starts the
 * app's launch activity, writes its screen to target/screen.png and prints which activity it
 * started. Left out of the plain test run; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("kie0006.mineadventurer");
		// asSubclass throws ClassCastException if the launch component is not an Activity, which
		// stops the run before anything is built.
		Class<? extends Activity> started = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(started, intent).setup().get();
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, which setup() has produced;
		// createBitmap throws on a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + activity.getClass().getName() + "; its screen is in target/screen.png");
	}
}
