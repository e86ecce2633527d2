/*
 * Asks for a nickname and saves it with the level and score from the starting Intent, then returns
 * to the main menu. An empty nickname or a failed insert shows an error on the text field and
 * keeps the player here.
 */
package kie0006.mineadventurer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class EndGame extends Activity implements View.OnClickListener{
	int score;
	int level;
	String username;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Missing extras fall back to level 1 and score 0.
		level = getIntent().getIntExtra("level", 1);
		score = getIntent().getIntExtra("score", 0);
		setContentView(R.layout.activity_end_game);
		Button button = (Button) findViewById(R.id.save_button);
		button.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.end_game, menu);
		return true;
	}

	@Override
	public void onClick(View button) {
		if(button == findViewById(R.id.save_button)){
			EditText txt = (EditText) findViewById(R.id.usernameET);
			username = txt.getText().toString();
			if(username.isEmpty())
				txt.setError("Your nickname is missing!");
			else{
				DatabaseHelper helper = new DatabaseHelper(this);
				if(helper.insertScore(username, level, score)){
					Intent intent = new Intent(this, MainMenu.class);
					startActivity(intent);
				}
				else{
					System.out.println("can't save");
					txt.setError("Saving was not successful :(");
				}
				// Runs whether or not the insert succeeded, so the helper is closed on both paths.
				helper.close();
			}
		}
	}
}
