/*
 * Checks how the app starts and moves between screens. start() asks the package manager for the
 * launch intent, asserts it names MainMenu and builds MainMenu from it. next() reads which
 * activity the last action started. The tests walk both buttons and the settings menu item, then
 * follow the sound check box from Settings through the shared preferences into a new GameActivity.
 */
package kie0006.mineadventurer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private MainMenu start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("kie0006.mineadventurer");
		assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainMenu.class, launch).setup().get();
	}

	private static String next(MainMenu menu) {
		// getNextStartedActivity removes the intent it returns, so each call reports only what was
		// started since the previous call.
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherOpensMainMenuWhoseButtonsAndMenuOpenTheirScreens() {
		MainMenu menu = start();
		menu.findViewById(R.id.start_button).performClick();
		assertEquals(GameActivity.class.getName(), next(menu));
		menu.findViewById(R.id.hs_button).performClick();
		assertEquals(HighScores.class.getName(), next(menu));
		// clickMenuItem returns true because onOptionsItemSelected consumes the settings item.
		assertTrue(shadowOf(menu).clickMenuItem(R.id.action_settings));
		assertEquals(Settings.class.getName(), next(menu));
	}

	@Test
	public void soundSwitchIsStoredAndReadByTheGame() {
		MainMenu menu = start();
		shadowOf(menu).clickMenuItem(R.id.action_settings);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		Settings settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
		CheckBox box = settings.findViewById(R.id.checkBox1);
		// Fresh preferences hold no "sound" key, so the box starts unchecked from the false
		// default.
		assertFalse(box.isChecked());
		box.performClick();
		assertTrue(menu.getSharedPreferences("kie0006.mineadventurer", Context.MODE_PRIVATE).getBoolean("sound", false));
		assertTrue(Robolectric.buildActivity(GameActivity.class).create().get().sound);
		box.performClick();
		// Reading with a default of true proves that false was actually stored, not merely
		// missing.
		assertFalse(menu.getSharedPreferences("kie0006.mineadventurer", Context.MODE_PRIVATE).getBoolean("sound", true));
		// A second Settings built from the same intent must show the stored false, so the box's
		// state comes from preferences.
		settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
		assertFalse(((CheckBox) settings.findViewById(R.id.checkBox1)).isChecked());
	}
}
