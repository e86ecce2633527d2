/*
 * Lets the player switch sound on or off. onCreate shows the stored "sound" flag in a check box,
 * with false when the flag was never set. Each click writes the box's new state straight back to
 * the same preferences.
 */
package kie0006.mineadventurer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

public class Settings extends Activity implements View.OnClickListener{
	SharedPreferences settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		// GameActivity reads "sound" from these preferences.
		settings = getSharedPreferences("kie0006.mineadventurer", Context.MODE_PRIVATE);
		CheckBox box = (CheckBox) findViewById(R.id.checkBox1);
		box.setChecked(settings.getBoolean("sound", false));
		box.setOnClickListener(this);
	}

	@Override
	public void onClick(View box) {
		// commit writes synchronously, and MainMenuTest builds a GameActivity right after a click
		// and expects the new value.
		settings.edit().putBoolean("sound", ((CheckBox) box).isChecked()).commit();
	}
}
