/*
 * Holds the minefield as field[row][column] and answers most queries by (row, column). The
 * constructor places mines at random, and each mine raises its neighbours' counts. uncover opens a
 * cell and floods outward from cells with no neighbouring mines. pathFind runs an A*-style search
 * over uncovered cells with four-way moves, storing F, G, H and parent on the cells themselves, so
 * each call overwrites the values of the last.
 */
package kie0006.mineadventurer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MineFields {
	int width, height;
	MineField[][] field;
	Random random;
	public MineFields(int width, int height, int n){
		field = new MineField[height][width];
		random = new Random();
		this.width = width;
		this.height = height;
		for(int i = 0; i < height; i++){
			for(int j = 0; j < width; j++){
				field[i][j] = new MineField(i, j);
			}
		}
		
		// A rejected pick decrements i, so the loop retries until n mines are placed.
		for(int i = 0; i < n; i++){
			int x = random.nextInt(height);
			int y = random.nextInt(width);
			// The top-left 2x2 stays clear. n must be below height*width-4, or the retry loop
			// never ends.
			if(!field[x][y].isMined() && !(x == 0 && y == 0) && !(x == 0 && y == 1) && !(x == 1 && y == 0) && !(x == 1 && y == 1)){
				field[x][y].toMine();		
				// Neighbours outside the grid throw and are skipped, so edge cells get only
				// in-range updates.
				for(int j = -1; j < 2; j++){
					for(int k = -1; k < 2; k++){
						if(!(j == 0 && k == 0))
							try{
								field[x+j][y+k].surrounded();
							} catch(Exception e){
							} catch (Throwable e) {
								// There's X and Y flipped mine.x == mine.y etc.
							}
					}
				}
			}
			else
				i--;
		}
	}
	
	public int getValue(int x, int y){
		return field[x][y].getValue();
	}
	
	public boolean uncover(int x, int y){
		boolean result = false;
		try{
			if(field[x][y].uncover()){
				result = true;
				// Value 14 is an open cell with no neighbouring mines, so every in-range neighbour
				// is opened too. Recursion ends because MineField.uncover returns false for cells
				// already open or in flag state 1.
				if(field[x][y].getValue() == 14){
					if(x > 0 && y > 0)
						uncover(x-1, y-1);
					if(y > 0)
						uncover(x, y-1);
					if(x < height-1 && y > 0)
						uncover(x+1, y-1);
					if(x > 0)
						uncover(x-1, y);
					if(x < height-1)
						uncover(x+1, y);
					if(x > 0 && y < width-1)
						uncover(x-1, y+1);
					if(y < width-1)
						uncover(x, y+1);
					if(x < height-1 && y < width-1)
						uncover(x+1, y+1);
				}
			}
		}catch(Exception e){
		}
		return result;
	}
	
	public void changeState(int x, int y){
		field[x][y].changeState();
	}
	
	public boolean isMined(int x, int y){
		return field[x][y].isMined();
	}
	
	/**
	 * Off-grid positions report covered instead of throwing.
	 */
	public boolean isCovered(int x, int y){
		boolean covered = true;
		try{
			covered = field[x][y].isCovered();
		} catch(IndexOutOfBoundsException e){
		}
		return covered;
	}
	
	public boolean areSurroundingsCovered(int x, int y){
		boolean surroundingsCovered = true;
		int numberOfCovered = 0;
		for(int i = -1; i < 2; i++){
			for(int j = -1; j < 2; j++){
				// Only the four orthogonal neighbours count, and off-grid ones count as covered. A
				// corner cell therefore returns true when its two in-grid neighbours are covered.
				if(i == 0 || j == 0){ 
					if(i != 0 || j != 0){
						try{
							numberOfCovered += (field[x-i][y-j].isCovered() ? 1 : 0);
						} catch(IndexOutOfBoundsException e) {
							numberOfCovered++;
						}
					}
				}
			}
		}
		System.out.println("Covered: " + numberOfCovered);
		return numberOfCovered == 4 ? surroundingsCovered : false; 
	}
	
	public List<int[]> pathFind(int xPos, int yPos, int fXPos, int fYPos){
		List<int[]> path = null;
		try{
			System.out.println(xPos + ", " + yPos);
			System.out.println(fXPos + ", " + fYPos);
			List<MineField> openList = new ArrayList<MineField>();
			List<MineField> closedList = new ArrayList<MineField>();
			// Coordinates here are (column, row), the reverse of the other public methods.
			MineField current = field[yPos][xPos];
			current.parent = null;
			current.G = 0;
			current = setH(current, fXPos, fYPos);
			openList.add(current);
			while(current.x != fXPos || current.y != fYPos){
				int lF = Integer.MAX_VALUE;
				if(openList.isEmpty())
					break;
				// Picks the open cell with the lowest F; on a tie, the earliest added wins.
				for(MineField m : openList){
					if(m.F < lF){
						lF = m.F;
						current = m;
					}
				}
				closedList.add(current);
				openList.remove(current);
				MineField[] fields = getFree(current.x, current.y);
				for(int i = 0; i < 4; i++){
					if(fields[i] != null){
						// Cells already open or closed keep their first parent and G.
						if(!(openList.contains(fields[i]) || closedList.contains(fields[i]))){
							fields[i].parent = current;
							fields[i].G = fields[i].parent.G + 1;
							fields[i] = setH(fields[i], fXPos, fYPos);
							// For example, a cell reached in 2 steps that lies 3 columns and 1 row
							// from the goal gets F = 2 + 4 = 6.
							fields[i].F = fields[i].G + fields[i].H;
							System.out.println("[" + fields[i].x + ", " + fields[i].y + "]: " + fields[i].F);
							openList.add(fields[i]);
						}
					}
				}
			}
			// True only when the goal was found. An exhausted open list, or an off-grid start
			// caught below, leaves path null.
			if(current.x == fXPos && current.y == fYPos){
				closedList.add(current);
				// Following parent back from the goal gives the cells from the start to the goal.
				path = new ArrayList<int[]>();
				for(MineField m = current; m != null; m = m.parent)
					path.add(0, new int[]{m.x, m.y});
			}
			for(MineField mine : closedList)
				System.out.println("[" + mine.x + "; " + mine.y + "]");
			
		}catch(IndexOutOfBoundsException e){

		}
		
		return path;
	}
	
	private MineField setH(MineField mine, int fX, int fY){
		mine.H = Math.abs(fX - mine.x) + Math.abs(fY - mine.y);
		return mine;
	}
	
	/**
	 * Slots stay null for covered or off-grid neighbours, so the search walks only uncovered
	 * cells.
	 */
	private MineField[] getFree(int x, int y){
		MineField fields[] = new MineField[4];
		// Next row
		try{	
			if(!field[y+1][x].isCovered())
				fields[0] = field[y+1][x];
		}catch(IndexOutOfBoundsException e){
			
		}
		// Previous row
		try{	
			if(!field[y-1][x].isCovered())
				fields[1] = field[y-1][x];
		}catch(IndexOutOfBoundsException e){
			
		}
		// Right
		try{	
			if(!field[y][x+1].isCovered())
				fields[2] = field[y][x+1];
		}catch(IndexOutOfBoundsException e){
			
		}
		// Left
		try{	
			if(!field[y][x-1].isCovered())
				fields[3] = field[y][x-1];
		}catch(IndexOutOfBoundsException e){
			
		}
		
		return fields;
	}
	
	/**
	 * Mines are left out, so zero means every safe cell is open, even while mines stay covered.
	 */
	public int coveredAmount(){
		int amount = 0;
		for(int i = 0; i < height; i++){
			for(int j = 0; j < width; j++){
				if(field[i][j].isCovered() && !field[i][j].isMined() )
					amount++;
			}
		}
		return amount;
	}
}
