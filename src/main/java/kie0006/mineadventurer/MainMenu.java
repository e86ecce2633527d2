/*
 * Shows the main menu and routes its choices. onCreate points both buttons at onClick, which
 * starts GameActivity for Start and HighScores for High Scores. The options menu's settings item
 * opens Settings. The activity keeps no state of its own between these calls.
 */
package kie0006.mineadventurer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class MainMenu extends Activity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		Button start = (Button) findViewById(R.id.start_button);
		start.setOnClickListener(this);
		Button hs = (Button) findViewById(R.id.hs_button);
		hs.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.action_settings){
			startActivity(new Intent(this, Settings.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View button) {
		// Each branch compares the clicked view by identity with a freshly looked-up button, so a
		// click from any other view starts nothing.
		if(button == findViewById(R.id.start_button))
			startActivity(new Intent(this, GameActivity.class));
		else if(button == findViewById(R.id.hs_button))
			startActivity(new Intent(this, HighScores.class));
	}
}
