/*
 * Runs the game on a full-screen SurfaceView: a render thread draws the scrolling minefield and a
 * miner sprite, while touch events on the UI thread set the sprite's target and the scroll offset.
 * Each frame uncovers the cell under the sprite if it is still covered, scoring a point; a mine
 * also costs a life, and with no lives left EndGame starts with the level and score. Once every
 * safe cell is open, the level rises and a wider field is built. onResume starts the render thread
 * and onPause joins it.
 */
package kie0006.mineadventurer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

@SuppressLint("DrawAllocation") public class GameActivity extends Activity implements View.OnTouchListener{
	GameScreenView v;
	int down, up;
	Bitmap background, miner, tiles;
	int x, y, score, level, xDrag, tileSize, lives;
	Sprite sprite;
	boolean sound;
	MineFields fields;
	SoundPool sp;
	int[] soundIds;
	
	@Override 
    protected void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
    	sp = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
    	soundIds = new int[2];
    	soundIds[0] = sp.load(this, R.raw.explosion, 1);
    	soundIds[1] = sp.load(this, R.raw.splat, 1);
    	SharedPreferences settings = getSharedPreferences("kie0006.mineadventurer", Context.MODE_PRIVATE);
    	sound = settings.getBoolean("sound", false);
    	System.out.println(sound);
    	up = 0;
    	down = 0;
    	xDrag = 0;
    	score = 0;
    	level = 1;
    	lives = 1;
    	v = new GameScreenView(this);
    	v.setOnTouchListener(this);
    	background = BitmapFactory.decodeResource(getResources(), R.drawable.mud01);
    	miner = BitmapFactory.decodeResource(getResources(), R.drawable.red_miner);
    	tiles = BitmapFactory.decodeResource(getResources(), R.drawable.tiles);
    	tileSize = tiles.getWidth()/8;
    	y = 0;
    	x = 0;
    	setContentView(v);
    }
    
    @Override
    protected void onPause(){
    	super.onPause();
    	v.pause();
    }
    
    @Override
    protected void onResume(){
    	super.onResume();
    	v.resume();
    }
    
    @Override
    protected void onDestroy(){
    	super.onDestroy();
    	sp.release();
    }
    
	@SuppressLint("WrongCall") 
	public class GameScreenView extends SurfaceView implements Runnable{
		Thread t = null;
		volatile boolean isItOK = false;
		SurfaceHolder holder = getHolder();
		int fHeight = 8;
		/**
		 * These read the outer level, 1 when built from onCreate, and newLevel reapplies the same
		 * formulas. Level 1 gives a 10 by 8 field and round(80 / 9.9) = 8 mines.
		 */
		int fWidth = 10 + (level-1)*2;
		int mines = (int)Math.round((fHeight*fWidth/(10 - 0.1*level)));
		
		public GameScreenView(Context context) {
			super(context);
			// Caps mines at a third of the cells using integer division: 80 / 3 = 26.
			mines = mines > Math.round(fHeight*fWidth/3) ? Math.round(fHeight*fWidth/3) : mines;
			fields = new MineFields(fWidth, fHeight, mines);
			// The top-left 2x2 never holds a mine, so this always opens at least those four cells.
			fields.uncover(0, 0);
		}
		
		public void run(){
			sprite = new Sprite(this, miner, tileSize);
			while(isItOK){
				if(holder.getSurface().isValid()){
					Canvas c = holder.lockCanvas();
					onDraw(c);
					holder.unlockCanvasAndPost(c);
				}
			}

		}
		
		@SuppressLint("WrongCall")
		protected void onDraw(Canvas c){
			// Integer division truncates and nextUp lets the loop take one more step, so a 1080-px
			// canvas with 256-px images draws five columns and covers the remainder.
			for(int k = 0; k < Math.nextUp(c.getWidth()/background.getWidth()); k++){
				for(int m = 0; m < Math.nextUp(c.getHeight()/background.getHeight()); m++){
					c.drawBitmap(background, background.getWidth()*k, background.getHeight()*m, null);
				}
			}
			for(int i = 0; i < fHeight; i++){
				for(int j = 0; j < fWidth; j++){
					int value = fields.getValue(i, j);
					// Value v takes column (v-1)%8 and row (v-1)/8 of the sheet. For example, 11 takes
					// column 2, row 1, and 8 takes column 7, row 0.
					Rect src = new Rect(((value - 1) % 8)*tileSize, ((value - 1)/8)*tileSize, ((value - 1) % 8 + 1)*tileSize, ((value - 1)/8 + 1)*tileSize);
					Rect dst = new Rect(tileSize*j - xDrag, tileSize*i, tileSize*(j+1) - xDrag, tileSize*(i+1));
					c.drawBitmap(tiles, src, dst, null);
				}
			}
			int spriteX = sprite.getX()/tileSize;
			int spriteY = (sprite.getY()+8)/tileSize;
			// Off-grid cells read as covered, but uncover returns false for them, so nothing
			// scores.
			if(fields.isCovered(spriteY, spriteX)){
				if(fields.uncover(spriteY, spriteX)){
					if(sound){
						sp.play(soundIds[1], 100, 100, 1, 0, 1);
					}
					score++;
					if(fields.getValue(spriteY, spriteX) == 9 ){
						if(sound){
							sp.play(soundIds[0], 100, 100, 1, 0, 1);
						}
						lives--;
						if(lives <= 0){
							Intent intent = new Intent(GameActivity.this, EndGame.class);
							intent.putExtra("level", level);
							intent.putExtra("score", score);
							startActivity(intent);
						}
					}
				}
				if(fields.coveredAmount() == 0){
					level++;
					newLevel();
				}
			}
			// Adding xDrag turns the screen-space x into a field position. Beyond the last column,
			// x is clamped to (fWidth - 1) * tileSize because (int)(fWidth - 0.5) truncates, and y
			// is capped at the field's height.
			sprite.onDraw(c, x < fWidth*tileSize - xDrag ? x + xDrag : (int) (fWidth - 0.5)*tileSize, y < fHeight*tileSize ? y : fHeight*tileSize, xDrag);
			Paint p = new Paint();
			if(score == 0){
				p.setColor(Color.RED);
			}
			else{
				p.setColor(Color.WHITE);
			}
			p.setTextSize(15);
			p.setStyle(Style.FILL);
			c.drawText("Score: " + String.valueOf(score), c.getWidth() - 80, 17, p);
		}
		
		public void pause(){
			isItOK = false;
			try {
				t.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			t = null;
		}
		
		public void resume(){
			isItOK = true;
			t = new Thread(this);
			t.start();
		}
		
		public void newLevel(){
			// Runs after level++, so extra lives come on levels 6, 11, 16 and so on.
			if(level%5 == 1)
				lives++;
			xDrag = up = down = y = x = 0;
			sprite = new Sprite(this, miner, tileSize);
			fHeight = 8;
			fWidth = 10 + (level-1)*2;
			mines = (int)Math.round((fHeight*fWidth/(10 - 0.1*level)));
			mines = mines > Math.round(fHeight*fWidth/3) ? Math.round(fHeight*fWidth/3) : mines;
			fields = new MineFields(fWidth, fHeight, mines);
			fields.uncover(0, 0);
		}
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent me) {
		try {
			Thread.sleep(40);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	    switch (me.getAction()) {
	    	
	        case MotionEvent.ACTION_DOWN:
	            down = (int)me.getX();
	            System.out.println(down);
	            break;
	        case MotionEvent.ACTION_UP:
	        	up = (int)me.getX();
	        	// Under 10 px of horizontal travel is a tap. The target, in screen coordinates,
	        	// becomes the tapped tile's centre, less an eighth of the miner bitmap's width and
	        	// a sixth of its height. Clearing down and up then skips the swipe check.
	        	if(Math.abs(down - up) < 10){
	        		int tileX = (int)Math.floor(me.getX()/tileSize);
	        		int tileY = (int)Math.floor(me.getY()/tileSize);
	        		x = tileSize*tileX+tileSize/2 - miner.getWidth()/8;
	        		y = tileSize*tileY+tileSize/2 - miner.getHeight()/6;
		        	down = up = 0;
		        	
	        	}
	        	System.out.println(up);
	            break;
	    }
	    
    	
	    // A swipe needs both ends recorded and more than half a tile of travel; a touch at exactly
	    // x = 0 reads as unrecorded.
	    if(Math.abs(down - up) > tileSize/2 && down != 0 && up != 0){
	    	System.out.println("Absolutní hodnota rozdílu: " +  Math.abs(down - up));
	    	int prevDrag = xDrag;
	    	xDrag += down - up;
	    	
	    	// Scrolling left of the start clamps the offset to 0. x gains the old offset, so x +
	    	// xDrag, the target's field position, stays put.
	    	if(xDrag < 0){
	    		xDrag = Math.round(xDrag/tileSize)*tileSize;
	    		x += prevDrag;
	    		xDrag = 0;
	    	}
	    	else {
	    		// Integer division snaps the offset toward zero to whole tiles: with 64-px tiles,
	    		// 150 becomes 128. Shifting x by the change keeps the target's field position.
	    		xDrag = Math.round(xDrag/tileSize)*tileSize;
	    		x -= xDrag - prevDrag;
	    	}
	    	down = 0;
	    	up = 0;
	    }
	    return true;
	}
	
}
