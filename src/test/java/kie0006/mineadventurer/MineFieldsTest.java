/*
 * Plain JUnit checks of MineFields that need no Android runtime. They cover random mine placement
 * and neighbour counts, flood uncovering around a changed cell, the covered-cell count, and path
 * finding over open cells. field is indexed [row][column], while the constructor takes width and
 * then height.
 */
package kie0006.mineadventurer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class MineFieldsTest {

	@Test
	public void minesStayOffTheCornerAndNeighboursAreCounted() {
		// Placement is random, so 50 fields are checked to catch a mine in the 2 x 2 start corner
		// that a single run could miss.
		for (int run = 0; run < 50; run++) {
			MineFields f = new MineFields(10, 8, 20);
			int mines = 0;
			for (int i = 0; i < 8; i++)
				for (int j = 0; j < 10; j++) {
					if (f.isMined(i, j)) {
						mines++;
						assertTrue(i > 1 || j > 1);
						continue;
					}
					int around = 0;
					for (int a = i - 1; a <= i + 1; a++)
						for (int b = j - 1; b <= j + 1; b++)
							if (a >= 0 && a < 8 && b >= 0 && b < 10 && f.isMined(a, b))
								around++;
					f.field[i][j].uncover();
					// An uncovered cell with no mined neighbour reports 14 instead of a count.
					assertEquals(around == 0 ? 14 : around, f.getValue(i, j));
				}
			assertEquals(20, mines);
		}
	}

	@Test
	public void emptyCellFloodsOpenButAFlaggedCellStaysCovered() {
		MineFields f = new MineFields(6, 5, 0);
		// After changeState the cell reports 12 and the flood fill from (0, 0) skips it; the
		// second call lets it be dug.
		f.changeState(3, 4);
		assertEquals(12, f.getValue(3, 4));
		assertTrue(f.uncover(0, 0));
		assertFalse(f.isCovered(4, 5));
		assertTrue(f.isCovered(3, 4));
		assertEquals(1, f.coveredAmount());
		f.changeState(3, 4);
		assertTrue(f.uncover(3, 4));
		// Uncovering a cell that is already open returns false.
		assertFalse(f.uncover(3, 4));
		assertEquals(0, f.coveredAmount());
	}

	@Test
	public void coveredAmountIgnoresMines() {
		MineFields f = new MineFields(10, 8, 8);
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 10; j++)
				if (!f.isMined(i, j) && (i != 0 || j != 0))
					f.field[i][j].uncover();
		// Every safe cell except (0, 0) is open and the 8 mines stay covered, yet the count is 1.
		assertEquals(1, f.coveredAmount());
		f.uncover(0, 0);
		assertEquals(0, f.coveredAmount());
	}

	@Test
	public void pathRunsAcrossOpenCellsFromStartToGoal() {
		MineFields f = new MineFields(6, 5, 0);
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 6; j++)
				if (j != 3)
					f.field[i][j].uncover();
		// pathFind takes column then row. From column 0, row 4 to column 2, row 0 the distance is
		// 2 + 4 steps, so a shortest path holds 7 cells, counting both ends.
		List<int[]> path = f.pathFind(0, 4, 2, 0);
		assertEquals(2 + 4 + 1, path.size());
		assertArrayEquals(new int[] {0, 4}, path.get(0));
		assertArrayEquals(new int[] {2, 0}, path.get(path.size() - 1));
		for (int k = 1; k < path.size(); k++)
			assertEquals(1, Math.abs(path.get(k)[0] - path.get(k - 1)[0]) + Math.abs(path.get(k)[1] - path.get(k - 1)[1]));
		// Column 5 lies past column 3, which is fully covered, so no path exists and null comes
		// back.
		assertNull(f.pathFind(0, 4, 5, 0));
	}
}
