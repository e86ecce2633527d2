/*
 * Tests the end-of-game flow. save() starts EndGame with "level" and "score" extras, types a
 * nickname and presses Save. listed() opens HighScores and flattens its list into one string. The
 * tests expect a save to return to MainMenu and appear in the list, an empty nickname to be
 * refused, and rows to be ordered by score.
 */
package kie0006.mineadventurer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

	private EndGame save(String nickname, int level, int score) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndGame.class)
				.putExtra("level", level).putExtra("score", score);
		EndGame end = Robolectric.buildActivity(EndGame.class, intent).setup().get();
		((EditText) end.findViewById(R.id.usernameET)).setText(nickname);
		end.findViewById(R.id.save_button).performClick();
		return end;
	}

	/** Each row of the list as its texts, the heading first. */
	private static String listed() {
		LinearLayout list = Robolectric.buildActivity(HighScores.class).setup().get().findViewById(R.id.LinearLayout2);
		// Child 0 is the heading TextView. Each later child is a row whose texts are trimmed and
		// each followed by ';', with rows separated by '|'.
		StringBuilder rows = new StringBuilder(((TextView) list.getChildAt(0)).getText());
		for (int i = 1; i < list.getChildCount(); i++) {
			LinearLayout row = (LinearLayout) list.getChildAt(i);
			rows.append('|');
			for (int j = 0; j < row.getChildCount(); j++)
				rows.append(((TextView) row.getChildAt(j)).getText().toString().trim()).append(';');
		}
		return rows.toString();
	}

	@Test
	public void savedGameOpensMainMenuAndIsListed() {
		EndGame end = save("digger", 3, 42);
		assertEquals(MainMenu.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
		assertEquals("High Scores|digger;Score: 42;Level: 3;", listed());
	}

	@Test
	public void emptyNicknameIsRefusedAndNothingIsListed() {
		EndGame end = save("", 2, 7);
		assertEquals("Your nickname is missing!", ((EditText) end.findViewById(R.id.usernameET)).getError().toString());
		// With the nickname refused, no activity is started and the player stays on EndGame.
		assertNull(shadowOf(end).getNextStartedActivity());
		assertEquals("High Scores", listed());
	}

	@Test
	public void gamesAreListedHighestScoreFirst() {
		// Saving out of score order shows the list is sorted by score, not by save order. All
		// saves in one test land in the same list.
		save("low", 1, 5);
		save("high", 4, 120);
		save("mid", 2, 30);
		assertEquals("High Scores|high;Score: 120;Level: 4;|mid;Score: 30;Level: 2;|low;Score: 5;Level: 1;", listed());
	}
}
