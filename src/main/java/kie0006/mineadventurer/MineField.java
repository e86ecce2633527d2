/*
 * Holds one cell's mine flag, neighbouring-mine count, covered state and flag state, and maps them
 * to a tile value. x, y, F, G, H and parent are scratch fields for MineFields.pathFind.
 */
package kie0006.mineadventurer;

public class MineField{
	private boolean mined = false;
	private int surroundings = 0;
	private int flagged = 0;
	private boolean covered = true;
	public int x, y;
	public int F, G, H;
	public MineField parent;
	public MineField(int x, int y){
		// The arguments are swapped: callers pass (row, column), so x ends up as the column and y
		// as the row.
		this.x = y;
		this.y = x;
	}
	public void toMine(){
		mined = true;
	}
	public void surrounded(){
		surroundings++;
	}
	public boolean uncover(){
		boolean uncovered = true;
		
		if(flagged != 1 && covered)
			covered = false;
		else
			uncovered = false;
		return uncovered;
	}
	public int getValue(){
		int i = 12;
		if(!covered){
			if(mined){
				if(flagged == 0 || flagged == 2)
					i = 9;
			}
			else
				i = surroundings == 0 ? 14 : surroundings;
		}
		else{
			if(flagged == 0)
				i = 11;
			else if(flagged != 1)
				i = 13;
		}
		return i;
	}
	public boolean isMined(){
		return mined;
	}
	public boolean isCovered(){
		return covered;
	}
	public void changeState(){
		if(covered){
			flagged = (flagged == 1) ? 0 : flagged+1;
		}
	}
}
