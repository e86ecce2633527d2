/*
 * Fills a vertical layout with a heading and one row per saved score, highest first, read through
 * DatabaseHelper.selectHS. Each row shows name, score, then level, and an empty table leaves only
 * the heading. The cursor and helper are closed once the rows are built.
 */
package kie0006.mineadventurer;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HighScores extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_high_scores);
		
		LinearLayout ll = (LinearLayout) findViewById(R.id.LinearLayout2);
        DatabaseHelper dbh = new DatabaseHelper(HighScores.this);
        Cursor cursor = dbh.selectHS();
        TextView hs = new TextView(HighScores.this);
        hs.setText("High Scores");
        hs.setTextSize(30);
        hs.setTextColor(Color.GREEN);
        ll.addView(hs);
        if (cursor.moveToFirst()) {
            do {
            	LinearLayout LL = new LinearLayout(HighScores.this);
            	LL.setOrientation(LinearLayout.HORIZONTAL);
            	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            			LinearLayout.LayoutParams.WRAP_CONTENT, 
            			LinearLayout.LayoutParams.WRAP_CONTENT);
            	LL.setLayoutParams(params);
            	LL.setGravity(Gravity.CENTER_HORIZONTAL);
            	
            	TextView unTW = new TextView(HighScores.this);
                // Column indexes follow the table order id, name, level, score, so 1 is the name,
                // 2 the level and 3 the score.
                unTW.setText(cursor.getString(1) + "\t");
                TextView levelTW = new TextView(HighScores.this);
                levelTW.setText("Level: " + cursor.getInt(2));
                TextView scoreTW = new TextView(HighScores.this);
                // Scores under 10 get a second tab, so one-digit rows line up closer to two-digit
                // ones.
                scoreTW.setText("Score: " + cursor.getInt(3) + (cursor.getInt(3) > 9 ? "\t" : "\t\t"));
                
                unTW.setTextColor(Color.WHITE);
                unTW.setTextSize(18);
                scoreTW.setTextSize(20);
                scoreTW.setTextColor(Color.WHITE);
                levelTW.setTextSize(20);
                levelTW.setTextColor(Color.BLACK);
                
                // Views are added as name, score, level, which differs from the column order.
                LL.addView(unTW);
                LL.addView(scoreTW);
                LL.addView(levelTW);
                
                ll.addView(LL);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbh.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.high_scores, menu);
		return true;
	}

}
