/*
 * Creates and versions the SQLite database named HandLearning. The one-argument constructor, used
 * by AbstractDao, opens it at DB_ORIGIN_VERSION. onCreate runs every SQL_FOR_VERSION statement and
 * then calls onUpgrade itself to replay the steps up to DB_VERSION. onUpgrade finds public methods
 * named upgrade_v2, upgrade_v3 and so on by reflection and executes the SQL array each one
 * returns.
 */
package com.brarotix.handlearning.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Method;

/**
 * SQLite数据库帮助类
 * */
public class DatabaseHelper extends SQLiteOpenHelper{
	
	
	private static final String DB_NAME = "HandLearning";
	
	/**数据库初始版本号*/
	private static final int DB_ORIGIN_VERSION = 1;
	
	/**数据库版本号*/
	private static final int DB_VERSION = 1;
	
	/**
	 * 各个版本需要构建的数据表 sql 集合
	 * */
	private static final String[] SQL_FOR_VERSION = new String[]{
		"create table study_course_time_record(" +
		"id integer primary key autoincrement," +
		"login_id varchar(100)," +
		"course_id varchar(100)," +
		"video_id varchar(100)," +
		"count_time varchar(100)," +
		"position varchar(100)," +
		"last_sync integer)"
	};
	
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version, DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
	}

	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	
	
	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_ORIGIN_VERSION);
	}
	

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String sql : SQL_FOR_VERSION) {
			db.execSQL(sql);
		}
		this.onUpgrade(db, DB_ORIGIN_VERSION, DB_VERSION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Starting at oldVersion+1 applies only the versions not yet present. For example, old 1
		// and new 3 try upgrade_v2 and then upgrade_v3. With both constants at 1, the loop body
		// never runs.
		int version = oldVersion+1;
		
		Class<?> clazz = this.getClass();
		
		// 逐个版本反射调用 upgrade_vN 方法，执行其返回的 sql
		for(; version<=newVersion; version++) {
			try {
				// getMethod sees only public methods, so an upgrade_vN that is not public, or that
				// takes other parameters, counts as absent.
				Method method = clazz.getMethod("upgrade_v"+version, new Class[]{SQLiteDatabase.class});
				try {
					// A null array means that version has no SQL. An exception while invoking or
					// executing is logged and the loop moves on to the next version. Any
					// statements of that version already executed stay applied.
					String[] sqls = (String[])method.invoke(this, db);
					
					if(null != sqls) {
						LogUtils.i("update db version "+version);
						for (String sql : sqls) {
							db.execSQL(sql);
						}
					}
				} catch (Exception e) {
					LogUtils.e(clazz.getSimpleName(), e);
				} 
			} catch (NoSuchMethodException e) {
				// 该版本没有升级方法，跳过
			} 
		}
	}

}
