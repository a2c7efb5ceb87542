/*
 * Static helpers for weekday numbering and labels, text and screen measurement, time and date
 * parsing, stream reading, paragraph cleanup and shutdown. exitApplication and logout share the
 * same teardown through LoginActivity's static activityStack and pushClient; logout first clears
 * the auto-login preferences.
 */
package com.dorlalia.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.dorlalia.activity_common.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppUtils {
	
	//汉字的字号
	private static int textSizeSp = 14;
	
	/**
	 * 
	 * 获取星期几
	 * 
	 */
	public static int getDayOfWeek() {

		// Calendar numbers Sunday as 1 through Saturday as 7, so i runs from 0 to 6 and the table
		// moves Sunday to 7 and Monday to 1; for Wednesday, 4 - 1 = 3 and v[3] = 3.
		Calendar c = Calendar.getInstance();
		// 获取时间
		int i = c.get(Calendar.DAY_OF_WEEK) - 1;
		int[] v = new int[] { 7, 1, 2, 3, 4, 5, 6 };

		return v[i];
	}
	
	/**
	 * 获取屏幕的宽度
	 */
	public static int getScreenWidth(Context context) {
		// The context must be an Activity, because it is cast to reach the window manager; any
		// other Context type throws ClassCastException.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int screenWidth = dm.widthPixels;
		return screenWidth;
	}
	
	/**
	 * 测量汉字的长度
	 * @param context
	 * @param chineseName
	 */
	public static int measureTextWidth(Context context, String chineseName)
	{
		// Uses a fresh TextView's default paint, so the width reflects that default size and not
		// textSizeSp; the cast drops the fraction.
		TextView tv = new TextView(context);
		TextPaint paint = tv.getPaint();
		return (int)paint.measureText(chineseName);
	}
	
	/**
	 * 获取字符串显示出来的长度
	 * 
	 * @param str
	 *            字符串
	 */
	public static int getDisplayLength(String str) {
		// Each character outside 0x00 to 0xFF counts twice, once in the loop and once in
		// str.length(). For example, two ASCII letters plus one such character give 1 + 3 = 4.
		Pattern p = Pattern.compile("([^\\x00-\\xff])");
		int length = 0;
		Matcher m = p.matcher(str);
		while (m.find()) {
			length++;
		}
		return length + str.length();
	}
	
	public static String toChineseNumeral(int dayOfWeek) {
		
		// Returns one of seven fixed strings for 1 to 7; any other value falls back to the string
		// used for 1.
		String dayOfWeekStr = "\u4e00";
		if(dayOfWeek == 1)
			dayOfWeekStr = "\u4e00";
		else if(dayOfWeek == 2)
			dayOfWeekStr = "\u4e8c";
		else if(dayOfWeek == 3)
			dayOfWeekStr = "\u4e09";
		else if(dayOfWeek == 4)
			dayOfWeekStr = "\u56db";
		else if(dayOfWeek == 5)
			dayOfWeekStr = "\u4e94";
		else if(dayOfWeek == 6)
			dayOfWeekStr = "\u516d";
		else if(dayOfWeek == 7)
			dayOfWeekStr = "\u65e5";
		
		return dayOfWeekStr;
	}

	
	 //读取输入流中的数据
      public static byte[] readAllBytes(InputStream inputStream) throws IOException {
           // Reads in 1024-byte chunks until read returns -1; the input stream is left open for
           // the caller to close.
           ByteArrayOutputStream bais = new ByteArrayOutputStream();
           byte[] buffer = new byte[1024];
           int len = 0;
           while ((len = inputStream.read(buffer)) != -1)
                bais.write(buffer, 0, len);
          bais.close();
           return bais.toByteArray();
      }
      
      /**
       * 获取长度是满屏的汉字的长度
       * 
       * */
      public static int getFullWidthCharWidth(Context context) {
    	  // Measures an eight-character string of one repeated character with a fresh TextView's
    	  // default paint.
    	  TextView tv = new TextView(context);
    	  TextPaint paint = tv.getPaint();
    	  return (int)paint.measureText("\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d");
      }
      
      /**
       * 解析时间 (String --> Date)
       * 
       * @param time
       */
      public static Date parseTime(String time) {
    	  // With a ParsePosition, SimpleDateFormat returns null on text it cannot parse instead of
    	  // throwing; the parsed HH:mm falls on the epoch day in the default time zone.
    	  ParsePosition pos = new ParsePosition(0);
    	  SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    	  Date strtodate = sdf.parse(time, pos);
    	  return strtodate;
      }
      
      /**
       * 解析时间 (String --> Date)
       * 
       * @param time
       */
      public static Date parseDate(String time) {
    	  // Same null-on-failure behaviour, for yyyy-MM-dd; any text after the date is ignored.
    	  ParsePosition pos = new ParsePosition(0);
    	  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    	  Date strtodate = sdf.parse(time, pos);
    	  return strtodate;
      }
      
      
  	/**  
  	 * 退出应用程序的方法
  	 * @param context
  	 */
  	public static void exitApplication(Context context) {
  		
  		// Finishes every non-null activity in LoginActivity.activityStack before stopping the push
  		// client.
  		for (int i = 0; i < LoginActivity.activityStack.size(); i++) {
  			if (LoginActivity.activityStack.get(i) != null)
  				((Activity) LoginActivity.activityStack.get(i)).finish();
  		}
  		
  		
  		if (LoginActivity.pushClient != null) {
        	LoginActivity.pushClient.stop();
  		}
        
        // Above API 7 the home screen is started before System.exit(0), so the user lands on the
        // launcher when the process ends; older systems use restartPackage instead.
        if (Build.VERSION.SDK_INT > 7) {
        	Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        	homeIntent.addCategory(Intent.CATEGORY_HOME);
        	homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.startActivity(homeIntent);
        	// 杀死该应用进程
        	System.exit(0);
        	
        } else {// android2.1
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        	am.restartPackage(context.getPackageName());
        }
  		
  	} 
  	
  	/**
  	 * 格式化字符串，去掉不必要的空格,\t
  	 * @param paragraph
  	 */
  	public static String formatParagraph(String paragraph){
  		// Each tab becomes two U+3000 spaces, then a single pass turns each run of four into two
  		// and collapses doubled <br/> tags once. trim removes only characters at or below U+0020.
  		return paragraph.replaceAll("\t", "\u3000\u3000")
  				.replaceAll("\u3000\u3000\u3000\u3000", "\u3000\u3000")
  				.replaceAll("\t\u3000\u3000", "\u3000\u3000")
  				.replaceAll("<br/><br/>", "<br/>").trim();
  	}

  	
  	public static void logout(Context context) {
  		// 清空自动登录的数据
		SharedPreferences preferences = context.getSharedPreferences(
				"pref_login_auto",	LoginActivity.MODE_PRIVATE);
		// commit writes synchronously, so the cleared preferences are stored before System.exit
		// below ends the process.
		SharedPreferences.Editor et = preferences.edit();
		et.clear();
		et.commit();
		
		for (int i = 0; i < LoginActivity.activityStack.size(); i++) {
			if (LoginActivity.activityStack.get(i) != null)
				((Activity) LoginActivity.activityStack.get(i)).finish();
		}
		if (LoginActivity.pushClient != null) {
			LoginActivity.pushClient.stop();
		}
		if (Build.VERSION.SDK_INT > 7) {
			Intent homeIntent = new Intent(Intent.ACTION_MAIN);
			homeIntent.addCategory(Intent.CATEGORY_HOME);
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(homeIntent);
			// 杀死该应用进程
			System.exit(0);
		} else {// android2.1
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(context.getPackageName());
		}
	}
  	
  	public static int getTextSizePixels(Context context) {
  		Resources r = context.getResources();
  		DisplayMetrics displayMetrics = r.getDisplayMetrics();
  		// Converts textSizeSp to pixels and rounds by adding 0.5; at scaledDensity 2.0, 14 * 2.0 +
  		// 0.5 = 28.5, which truncates to 28.
  		return (int) (displayMetrics.scaledDensity * textSizeSp + 0.5f);
  	}
}
