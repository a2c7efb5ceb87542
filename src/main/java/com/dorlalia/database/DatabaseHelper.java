/*
 * Keeps two SQLite tables: users, which holds at most one saved login after each save, and
 * serviceinfo, which holds per-school service addresses and types in sixteen columns. Every method
 * opens its own database handle and closes it before returning, so calls never share a handle.
 * Readers map columns by position, so their getString indexes must follow the column order in
 * onCreate. Raising the version passed to the constructor makes onUpgrade drop and recreate both
 * tables, which discards every stored row.
 */
package com.dorlalia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlalia.model.AppUpdateInfo;
import com.dorlalia.model.SchoolInfo;
import com.dorlalia.net.crypto.CryptoUtil;

import java.util.ArrayList;
import java.util.List;

//数据库操作类
public final class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Version 9 is what onUpgrade compares against; raising it wipes both tables the next time the
	 * database is opened.
	 */
	public DatabaseHelper(Context paramContext) {
		super(paramContext, "ACME.db", null, 9);
	}

	/**
	 * Returns 1 when a row with the same school name already exists and 2 after attempting the
	 * insert; 0 is only an intermediate value and is never returned.
	 */
	public final int insertServiceIfAbsent(SchoolInfo paramSchoolInfo) {
		int i = 1;
		SQLiteDatabase localSQLiteDatabase = getReadableDatabase();
		Cursor localCursor = localSQLiteDatabase.rawQuery(
				"select * from SERVICEINFO where SCHOOLNAME = ?",
				new String[] { paramSchoolInfo.getSchoolName() });
		// An empty cursor means no row has this name, so the insert path runs.
		if (!localCursor.moveToFirst())
			i = 0;
		localCursor.close();
		if (i == 0) {
			ContentValues localContentValues = new ContentValues();
			localContentValues.put("schoolDm", paramSchoolInfo.getSchoolDm());
			localContentValues.put("schoolName", paramSchoolInfo.getSchoolName());
			// 表的各列均不可为空：其余地址一并写入
			localContentValues.put("logintype", paramSchoolInfo.getLoginType());
			localContentValues.put("mhaddress", paramSchoolInfo.getMhAddress());
			localContentValues.put("jwaddress", paramSchoolInfo.getJwAddress());
			localContentValues.put("xsaddress", paramSchoolInfo.getXsAddress());
			localContentValues.put("kjaddress", paramSchoolInfo.getKjAddress());
			localContentValues.put("oaaddress", paramSchoolInfo.getOaAddress());
			localContentValues.put("rladdress", paramSchoolInfo.getRlAddress());
			localContentValues.put("mhtype", paramSchoolInfo.getMhType());
			localContentValues.put("jwtype", paramSchoolInfo.getJwType());
			localContentValues.put("xstype", paramSchoolInfo.getXsType());
			localContentValues.put("kjtype", paramSchoolInfo.getKjType());
			localContentValues.put("oatype", paramSchoolInfo.getOaType());
			localContentValues.put("rltype", paramSchoolInfo.getRlType());
			localContentValues.put("serviceaddress", paramSchoolInfo.getServiceAddress());
			// insert returns -1 instead of throwing when SQLite rejects the row, for instance when
			// its SCHOOLDM is already stored under a different school name, because the lookup
			// above matches names only.
			localSQLiteDatabase.insert("serviceinfo", "serviceid",
					localContentValues);
			i = 2;
		}
		localSQLiteDatabase.close();
		return i;
	}

	/**
	 * Reads only the first users row and decrypts all three columns with the same fixed key;
	 * returns null when the table is empty.
	 */
	public final AppUpdateInfo getUser() {
		AppUpdateInfo localUserInfo = null;
		SQLiteDatabase localSQLiteDatabase = getReadableDatabase();
		Cursor localCursor = localSQLiteDatabase.rawQuery(
				"select LOGINNAME, USERNAME, PASSWORD from USERS", null);
		if (localCursor.moveToNext()) {
			localUserInfo = new AppUpdateInfo();
			String str1 = localCursor.getString(0);
			String str2 = localCursor.getString(1);
			String str3 = localCursor.getString(2);
			// Stored values pass through CryptoUtil.decrypt, so callers of saveUser are expected
			// to supply values in the form decrypt accepts.
			String str4 = CryptoUtil.decrypt(str1, "PLACEHOLDER_KEY");
			String str5 = CryptoUtil.decrypt(str2, "PLACEHOLDER_KEY");
			String str6 = CryptoUtil.decrypt(str3, "PLACEHOLDER_KEY");
			localUserInfo.setLoginName(str4);
			localUserInfo.setUserId(str5);
			localUserInfo.setPassword(str6);
		}
		localCursor.close();
		localSQLiteDatabase.close();
		return localUserInfo;
	}

	/**
	 * Removes the service row whose SCHOOLDM matches; a code with no match leaves the table
	 * unchanged.
	 */
	public final void deleteService(String schoolDm) {
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		localSQLiteDatabase.delete("serviceinfo", " schoolDm=?",new String[] { schoolDm });
		localSQLiteDatabase.close();
	}

	/**
	 * Arguments are stored as given, into loginname, username and password in that order.
	 */
	public final void saveUser(String paramString1, String paramString2,
			String paramString3) {
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		// Clearing first keeps users at a single row, which getUser relies on when it reads only
		// the first one.
		localSQLiteDatabase.execSQL("delete from USERS");
		ContentValues localContentValues = new ContentValues();
		localContentValues.put("loginname", paramString1);
		localContentValues.put("username", paramString2);
		localContentValues.put("password", paramString3);
		localSQLiteDatabase.insert("users", "null", localContentValues);
		localSQLiteDatabase.close();
	}

	/**
	 * Removes every saved login, after which getUser returns null.
	 */
	public final void clearUsers() {
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		localSQLiteDatabase.execSQL("delete from USERS");
		localSQLiteDatabase.close();
	}
	
	
	/**
	 * Leaves serviceinfo holding only the given service: it deletes all rows and then inserts one.
	 * Any exception is rethrown wrapped in a RuntimeException.
	 */
	public final void replaceServiceInfo(SchoolInfo serviceInfo)
	  {
	    try
	    {
	      SQLiteDatabase localSQLiteDatabase = getReadableDatabase();
	      localSQLiteDatabase.delete("serviceinfo", null, null);
	      ContentValues localContentValues = new ContentValues();
	      localContentValues.put("schooldm", serviceInfo.getSchoolDm());
	      localContentValues.put("schoolname", serviceInfo.getSchoolName());
	      localContentValues.put("logintype", serviceInfo.getLoginType());
	      localContentValues.put("mhaddress", serviceInfo.getMhAddress());
	      localContentValues.put("jwaddress", serviceInfo.getJwAddress());
	      localContentValues.put("xsaddress", serviceInfo.getXsAddress());
	      localContentValues.put("kjaddress", serviceInfo.getKjAddress());
	      localContentValues.put("oaaddress", serviceInfo.getOaAddress());
	      localContentValues.put("rladdress", serviceInfo.getRlAddress());
	      localContentValues.put("mhtype", serviceInfo.getMhType());
	      localContentValues.put("jwtype", serviceInfo.getJwType());
	      localContentValues.put("xstype", serviceInfo.getXsType());
	      localContentValues.put("kjtype", serviceInfo.getKjType());
	      localContentValues.put("oatype", serviceInfo.getOaType());
	      localContentValues.put("rltype", serviceInfo.getRlType());
	      localContentValues.put("serviceaddress", serviceInfo.getServiceAddress());
	      // A rejected row, such as one with a null in a not-null column, makes insert return -1
	      // without throwing, and the table stays empty after the delete above.
	      localSQLiteDatabase.insert("serviceinfo", null, localContentValues);
	      localSQLiteDatabase.close();
	      return;
	    }
	    catch (Exception localException)
	    {
	      throw new RuntimeException(localException);
	    }
	  }

	
	
	/**
	 * 获取所有的服务信息
	 */
	public final List getAllServices() {
		// Builds one SchoolInfo per row in cursor order; an empty table gives an empty list, never
		// null.
		ArrayList localArrayList = new ArrayList();
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		Cursor localCursor = localSQLiteDatabase.rawQuery(
				"select * from SERVICEINFO", null);
		while (localCursor.moveToNext()) {
			SchoolInfo localSchool = new SchoolInfo();
			// Indexes 0 to 15 follow the create statement in onCreate: code, name, login type, six
			// addresses, six types, then the service address.
			localSchool.setSchoolDm(localCursor.getString(0));
			localSchool.setSchoolName(localCursor.getString(1));
			localSchool.setLoginType(localCursor.getString(2));
			localSchool.setMhAddress(localCursor.getString(3));
			localSchool.setJwAddress(localCursor.getString(4));
			localSchool.setXsAddress(localCursor.getString(5));
			localSchool.setKjAddress(localCursor.getString(6));
			localSchool.setOaAddress(localCursor.getString(7));
			localSchool.setRlAddress(localCursor.getString(8));
			localSchool.setMhType(localCursor.getString(9));
			localSchool.setJwType(localCursor.getString(10));
			localSchool.setXsType(localCursor.getString(11));
			localSchool.setKjType(localCursor.getString(12));
			localSchool.setOaType(localCursor.getString(13));
			localSchool.setRlType(localCursor.getString(14));
			localSchool.setServiceAddress(localCursor.getString(15));
			localArrayList.add(localSchool);
		}
		localCursor.close();
		localSQLiteDatabase.close();
		return localArrayList;
	}


	
	public final void updateServiceName(SchoolInfo serviceInfo)
	  {
	    SQLiteDatabase localSQLiteDatabase = getReadableDatabase();
	    ContentValues localContentValues = new ContentValues();
	    localContentValues.put("schoolName", serviceInfo.getSchoolName());
	    // Only the name column changes, and the row is found by school code; the concatenation
	    // turns a null code into the text null, which matches only a row stored with that text.
	    localSQLiteDatabase.update("serviceinfo", localContentValues, " schoolDm=?",
	      new String[] { serviceInfo.getSchoolDm() + "" });
	    localSQLiteDatabase.close();
	  }
	

	public final SchoolInfo getFirstService() {
		SchoolInfo serviceInfo = null;
		SQLiteDatabase localSQLiteDatabase = getReadableDatabase();
		Cursor localCursor = localSQLiteDatabase.rawQuery(
				"select * from serviceinfo", null);
		// Takes whichever row SQLite returns first, since the query has no ORDER BY; the result is
		// null when the table is empty. Column indexes match getAllServices.
		if (localCursor.moveToFirst()) {
			serviceInfo = new SchoolInfo();
			serviceInfo.setSchoolDm(localCursor.getString(0));
			serviceInfo.setSchoolName(localCursor.getString(1));
			serviceInfo.setLoginType(localCursor.getString(2));
			serviceInfo.setMhAddress(localCursor.getString(3));
			serviceInfo.setJwAddress(localCursor.getString(4));
			serviceInfo.setXsAddress(localCursor.getString(5));
			serviceInfo.setKjAddress(localCursor.getString(6));
			serviceInfo.setOaAddress(localCursor.getString(7));
			serviceInfo.setRlAddress(localCursor.getString(8));
			serviceInfo.setMhType(localCursor.getString(9));
			serviceInfo.setJwType(localCursor.getString(10));
			serviceInfo.setXsType(localCursor.getString(11));
			serviceInfo.setKjType(localCursor.getString(12));
			serviceInfo.setOaType(localCursor.getString(13));
			serviceInfo.setRlType(localCursor.getString(14));
			serviceInfo.setServiceAddress(localCursor.getString(15));
		}
		localCursor.close();
		localSQLiteDatabase.close();
		return serviceInfo;
	}

	/**
	 * Runs once, when the database file is first created. The users columns have no constraints,
	 * while every serviceinfo column except the key is declared not null.
	 */
	@Override
	public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
		paramSQLiteDatabase
				.execSQL("create table users(LOGINNAME varchar(20), USERNAME varchar(20), PASSWORD varchar(20))");
		paramSQLiteDatabase.execSQL("create table serviceinfo(SCHOOLDM varchar(10) primary key, SCHOOLNAME varchar(200) not null, LOGINTYPE varchar(10) not null, MHADDRESS varchar(100) not null, JWADDRESS varchar(100) not null, XSADDRESS varchar(100) not null, KJADDRESS varchar(100) not null, OAADDRESS varchar(100) not null, RLADDRESS varchar(100) not null, MHTYPE varchar(10) not null, JWTYPE varchar(10) not null, XSTYPE varchar(10) not null, KJTYPE varchar(10) not null, OATYPE varchar(10) not null, RLTYPE varchar(10) not null, SERVICEADDRESS varchar(100) not null)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int oldVersion,
			int newVersion) {
		// The drops have no IF EXISTS, so both tables must already be present. onCreate then
		// rebuilds them empty, losing the saved login and all services.
		if (oldVersion < newVersion) {
			paramSQLiteDatabase.execSQL("drop table USERS");
			paramSQLiteDatabase.execSQL("drop table SERVICEINFO");
			onCreate(paramSQLiteDatabase);
		}
	}

}
