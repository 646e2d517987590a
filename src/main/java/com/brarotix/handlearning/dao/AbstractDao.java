/*
 * Base for data-access classes. Each instance builds a DatabaseHelper from its Context. Subclasses
 * run their SQL by passing a DataBaseExecutor to one of four helpers. Each helper opens a writable
 * or readable database and calls execute or executeForResult. It logs any exception under the
 * class-name TAG and closes the database in finally, so an executor must not keep the handle or a
 * cursor after it returns.
 */
package com.brarotix.handlearning.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.db.DatabaseHelper;

public abstract class AbstractDao {

	protected String TAG = this.getClass().getSimpleName();
	
	private Context context;
	
	protected DatabaseHelper dbHelper;
	
	public AbstractDao(Context context) {
		dbHelper = new DatabaseHelper(context);
		this.context = context;
	}
	
	public Context getContext(){
		return this.context;
	}
	
	protected void execWritableDataBase(DataBaseExecutor dbe) {
		if (dbe == null)
			return;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			dbe.execute(db);
		} catch (Exception e) {
			LogUtils.e(TAG, e);
		} finally {
			db.close();
		}
	}
	
	/**
	 * Returns the executor's result. It also returns null when dbe is null or when an exception
	 * was logged, so a caller cannot tell those cases from a real null result.
	 */
	protected Object execForWritableDataBase(DataBaseExecutor dbe) {
		if (dbe == null)
			return null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			return dbe.executeForResult(db);
		} catch (Exception e) {
			LogUtils.e(TAG, e);
		} finally {
			db.close();
		}
		return null;
	}
	
	protected void execReadableDataBase(DataBaseExecutor dbe) {
		if (dbe == null)
			return;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		try {
			dbe.execute(db);
		} catch (Exception e) {
			LogUtils.e(TAG, e);
		} finally {
			db.close();
		}
	}

	protected Object execForReadableDataBase(DataBaseExecutor dbe) {
		if (dbe == null)
			return null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		try {
			return dbe.executeForResult(db);
		} catch (Exception e) {
			LogUtils.e(TAG, e);
		} finally {
			db.close();
		}
		return null;
	}
	
	/**
	 * Must run on the same open connection right after the insert it reports on. Because of the
	 * FROM clause the query yields one row per table row. Only the first row is read, and an empty
	 * table gives -1.
	 */
	protected int getLastInsertID(SQLiteDatabase db, String tableName) {
		Cursor cursor = db.rawQuery("select last_insert_rowid() from "+tableName, null);
		int id = -1;
		if(cursor.moveToNext()) {
			id = cursor.getInt(0);			
		}
		cursor.close();
		return id;
	}
	
}
