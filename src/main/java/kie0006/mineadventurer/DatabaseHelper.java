/*
 * Keeps finished games in one SQLite table, score, and lists them highest score first. Inserts and
 * queries share the writable handle opened at construction.
 */
package kie0006.mineadventurer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Field initializers run after the superclass constructor, so opening the database here fires
	 * onCreate on first use and the table exists before any insert.
	 */
	SQLiteDatabase myDB = this.getWritableDatabase();
	public DatabaseHelper(Context context) {
		super(context, "mineDB", null, 1);
	}
	
	public void createDatabase(SQLiteDatabase db){
		db.execSQL("CREATE TABLE IF NOT EXISTS score (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, level INTEGER, score INTEGER);");
    }
	
	public boolean insertScore(String username, int level, int score){
		ContentValues values = new ContentValues();
        values.put("name", username);
        values.put("level", level);
        values.put("score", score);
        
        // insert gives the new row id, or -1 on failure, so only a positive id counts as saved.
        long result = myDB.insert("score", "name", values);

        if(result > 0)
        	return true;
        else
        	return false;
	}
	
	public Cursor selectHS(){
		return myDB.rawQuery("SELECT * FROM score ORDER BY score DESC;", null);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createDatabase(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
