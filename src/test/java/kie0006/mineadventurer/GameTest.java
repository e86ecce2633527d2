/*
 * Drives GameActivity through whole moves. open() reaches it through MainMenu's Start button, and
 * plainField() swaps in a predictable field. tap() and drag() feed touch events straight to
 * onTouch, and frames() runs onDraw so the miner sprite moves. Every helper reads game, so each
 * test calls open() first and then checks digging, losing the last life, levelling up, scrolling,
 * tile drawing or sound.
 */
package kie0006.mineadventurer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric's SurfaceView has no surface, so the tests do the render thread's part: run() with
 * isItOK false builds the sprite, and each frame is an onDraw on a bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	private GameActivity game;
	/**
	 * Every frame of a test is drawn onto this one bitmap, so a pixel check sees only the latest
	 * onDraw.
	 */
	private final Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);

	/** Opens the game as MainMenu's Start button does. */
	private void open() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(R.id.start_button).performClick();
		game = Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()).create().get();
		// This must follow create() and come before any frames() call, otherwise there is no
		// sprite for onDraw to move.
		game.v.run();
	}

	/** A 10 x 8 field without mines whose cells all count a neighbour, so none floods open. */
	private void plainField() {
		// Calling surrounded() once on every cell gives each one a neighbour count, so uncover(0,
		// 0) opens only the start corner.
		game.fields = new MineFields(10, 8, 0);
		for (MineField[] row : game.fields.field)
			for (MineField cell : row)
				cell.surrounded();
		game.fields.uncover(0, 0);
	}

	private void touch(int action, int x, int y) {
		game.onTouch(game.v, MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void tap(int column, int row) {
		int t = game.tileSize;
		// Aims at the tile's centre so rounding cannot land on a neighbour: with a tile size of
		// 48, column 3 is hit at x = 3*48 + 24 = 168.
		touch(MotionEvent.ACTION_DOWN, column*t + t/2, row*t + t/2);
		touch(MotionEvent.ACTION_UP, column*t + t/2, row*t + t/2);
	}

	private void drag(int from, int to) {
		// Only the x distance matters to the drag tests, so y stays fixed at 100.
		touch(MotionEvent.ACTION_DOWN, from, 100);
		touch(MotionEvent.ACTION_UP, to, 100);
	}

	private void frames(int n) {
		for (int i = 0; i < n; i++)
			game.v.onDraw(new Canvas(screen));
	}

	@Test
	public void fieldOpensAndTheMinerDigsItsWayToATappedCell() {
		open();
		assertEquals(10, game.fields.width);
		assertEquals(8, game.fields.height);
		assertFalse(game.fields.isCovered(0, 0));
		int mines = 0;
		// Cells are indexed row first (i, up to 8) and then column (j, up to 10).
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 10; j++)
				mines += game.fields.isMined(i, j) ? 1 : 0;
		assertEquals(8, mines);

		plainField();
		tap(3, 2);
		// The asserts below show the sprite going along row 0 to column 3 and then down column 3,
		// while (1, 2) stays covered. The score of 5 matches the five cells it dug: (0,1), (0,2),
		// (0,3), (1,3) and (2,3).
		frames(40);
		assertEquals(3, game.sprite.getX()/game.tileSize);
		assertEquals(2, (game.sprite.getY() + 8)/game.tileSize);
		for (int j = 0; j <= 3; j++)
			assertFalse(game.fields.isCovered(0, j));
		assertFalse(game.fields.isCovered(1, 3));
		assertFalse(game.fields.isCovered(2, 3));
		assertTrue(game.fields.isCovered(1, 2));
		assertEquals(5, game.score);
	}

	@Test
	public void mineOnTheLastLifeEndsTheGameWithLevelAndScore() {
		open();
		plainField();
		game.fields.field[0][2].toMine();
		tap(2, 0);
		// The sprite digs (0, 1) and then steps on the mined (0, 2). That ends the game with
		// EndGame carrying level 1 and score 2.
		frames(15);
		Intent end = shadowOf(game).getNextStartedActivity();
		assertEquals(EndGame.class.getName(), end.getComponent().getClassName());
		assertEquals(1, end.getIntExtra("level", 0));
		assertEquals(2, end.getIntExtra("score", 0));
	}

	@Test
	public void clearedFieldRaisesTheLevelWithTwoMoreColumns() {
		open();
		plainField();
		// Everything except (0, 1) is opened, so tapping it digs the last covered cell and
		// finishes the level within 6 frames.
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 10; j++)
				if (i != 0 || j != 1)
					game.fields.uncover(i, j);
		tap(1, 0);
		frames(6);
		assertEquals(2, game.level);
		// The new level is two columns wider, 10 + 2 = 12, and the scroll position x goes back to
		// 0.
		assertEquals(12, game.v.fWidth);
		assertEquals(12, game.fields.width);
		assertEquals(0, game.x);
		assertEquals(1, game.lives);
		// Jumping to level 6 and calling newLevel directly shows that a later level raises lives
		// from 1 to 2.
		game.level = 6;
		game.v.newLevel();
		assertEquals(2, game.lives);
	}

	@Test
	public void dragsScrollByWholeTilesAndKeepTheMinersTarget() {
		open();
		int t = game.tileSize;
		tap(2, 3);
		int target = game.x;
		// Two drags of 1.5 tiles each end at xDrag = 2 tiles, so each drag counts as one whole
		// tile. game.x + xDrag still equals the tapped target, meaning scrolling moves the view
		// but not the miner's goal.
		drag(200, 200 - t*3/2);
		drag(200, 200 - t*3/2);
		assertEquals(2*t, game.xDrag);
		assertEquals(target, game.x + game.xDrag);
		// A 5-tile drag back overshoots the 2 tiles scrolled, yet xDrag stops at 0 and x returns
		// to the target.
		drag(50, 50 + 5*t);
		assertEquals(0, game.xDrag);
		assertEquals(target, game.x);
	}

	@Test
	public void cellOfEightIsDrawnFromItsOwnTile() {
		open();
		plainField();
		for (int k = 1; k < 8; k++)
			game.fields.field[3][3].surrounded();
		game.fields.uncover(3, 3);
		assertEquals(8, game.fields.getValue(3, 3));
		frames(1);
		int t = game.tileSize;
		// Compares the centre of the eighth tile in the tile strip (x index 7) with the centre of
		// cell (3, 3) on screen.
		assertEquals(game.tiles.getPixel(7*t + t/2, t/2), screen.getPixel(3*t + t/2, 3*t + t/2));
	}

	private ShadowSoundPool digToMine(boolean sound) {
		Context app = RuntimeEnvironment.getApplication();
		// The flag is written before open() because the game reads "sound" when it is created.
		app.getSharedPreferences("kie0006.mineadventurer", Context.MODE_PRIVATE).edit().putBoolean("sound", sound).commit();
		open();
		plainField();
		game.fields.field[0][2].toMine();
		tap(2, 0);
		frames(15);
		return shadowOf(game.sp);
	}

	@Test
	public void dugCellAndMineSoundOnlyWithSoundOn() {
		ShadowSoundPool pool = digToMine(true);
		assertTrue(pool.wasResourcePlayed(R.raw.splat));
		assertTrue(pool.wasResourcePlayed(R.raw.explosion));
		// digToMine opens a fresh game, and these asserts read that game's own pool.
		pool = digToMine(false);
		assertFalse(pool.wasResourcePlayed(R.raw.splat));
		assertFalse(pool.wasResourcePlayed(R.raw.explosion));
	}

	@Test
	public void spriteStepsAcrossFirstThenDownOrUpAndFacesItsWay() {
		open();
		Sprite s = new Sprite(game.v, game.miner, game.tileSize);
		Canvas c = new Canvas(screen);
		int start = game.tileSize/2;
		// The target is 12 px right and 10 px up. Each call moves 5 px, horizontal first: x goes
		// +5, then +10, then stops at +12, and only after that does y go -5 and then -10.
		s.onDraw(c, start + 12, start - 10, 0);
		assertEquals(start + 5, s.getX());
		assertEquals(start, s.getY());
		assertEquals(1, s.direction);
		s.onDraw(c, start + 12, start - 10, 0);
		s.onDraw(c, start + 12, start - 10, 0);
		assertEquals(start + 12, s.getX());
		s.onDraw(c, start + 12, start - 10, 0);
		assertEquals(start - 5, s.getY());
		assertEquals(2, s.direction);
		s.onDraw(c, start + 12, start - 10, 0);
		assertEquals(start - 10, s.getY());
		s.onDraw(c, start + 2, start - 10, 0);
		assertEquals(3, s.direction);
		// x already equals start + 7, so this step moves down and direction becomes 0.
		s.onDraw(c, start + 7, start, 0);
		assertEquals(0, s.direction);
	}
}
