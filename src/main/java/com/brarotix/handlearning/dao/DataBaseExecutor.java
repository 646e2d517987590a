/*
 * Callback for the AbstractDao helpers. Subclasses override execute or executeForResult; the
 * defaults do nothing and return null.
 */
package com.brarotix.handlearning.dao;

import android.database.sqlite.SQLiteDatabase;

public abstract class DataBaseExecutor {
	
	public void execute(SQLiteDatabase db) throws Exception {
		
	};
	
	public Object executeForResult(SQLiteDatabase db) throws Exception {
		return null;
	}
	
}
