/*
 * Builds a one-entry grid menu for downloading shared resources and, acting as its own task
 * callback, fetches and shows the resource list. getResult queries the volunteer-type service only
 * when menuId matches the download item, and returns an empty string otherwise or when the query
 * throws. onComplete reads the result back through the loading dialog and opens the search
 * activity with it under the extra "data". For any other menuId it shows an under-construction
 * alert instead.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_xnzy.SerachShareFileActivity;
import com.dorlalia.service.calendar.VolunteerTypeQuery;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 共享资源菜单
 */
@SuppressWarnings( { "deprecation", "unused" } )
public final class ShareMenuController implements TaskCallback
{
	Context context;
	TaskCallback listener;
	/**
	 * 等待框
	 */
	LoadingDialog dataSource;
	/**
	 * 菜单ID
	 */
	String menuId;

	public ShareMenuController( Context context, View menuView )
	{
		this.context = context;
		this.listener = this;
		GridView menuGrid = ( GridView ) menuView;
		ArrayList<HashMap<String, Object>> menuItems = new ArrayList<HashMap<String, Object>>();
		UserSession.current.getUserType();
		HashMap<String, Object> item = new HashMap<String, Object>();
		// itemId stays in the map for lookup, but the adapter binds only itemImage and itemText.
		item.put( "itemId", "menu_stu_id_xzgxzy" );
		item.put( "itemImage", R.drawable.xzgxzy );
		item.put( "itemText", "下载共享资源" );
		menuItems.add( item );
		// The key array and view-id array pair up by position: itemImage goes to ItemImage and
		// itemText goes to ItemText.
		SimpleAdapter menuAdapter = new SimpleAdapter( this.context, menuItems, R.layout.menu_item,
				new String[] { "itemImage", "itemText" }, new int[] { R.id.ItemImage, R.id.ItemText } );
		menuGrid.setAdapter( menuAdapter );
		menuGrid.setOnItemClickListener( new StuItemClickListener( this ) );
	}

	/**
	 * 查询共享资源列表
	 * 
	 * @return 共享资源列表
	 */
	private String readShareFile()
	{
		// An empty string is the fallback when menuId does not match or the query fails.
		String result = "";
		try
		{
			if ( "menu_stu_id_xzgxzy".equals( this.menuId ) )
			{
				result = VolunteerTypeQuery.queryVolunteerTypes();
			}
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorlalia.util.TaskCallback#onComplete()
	 */
	@Override
	public final void onComplete()
	{
		if ( "menu_stu_id_xzgxzy".equals( this.menuId ) )
		{
			Intent intent = new Intent( this.context, SerachShareFileActivity.class );
			intent.putExtra( "data", this.dataSource.getResult().toString() );
			// The context is cast to Activity, so this controller must be created with an Activity
			// context.
			AppUtils2.openActivityOrAlert( (Activity) this.context, intent );
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder( this.context );
			builder.setTitle( "功能正在建设中" ).setMessage( "功能正在建设中！" ).setCancelable( false )
					.setPositiveButton( "确定", new StuDialogClickListener( this ) ).show();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorlalia.util.TaskCallback#getResult()
	 */
	@Override
	public final Object getResult()
	{
		return readShareFile();
	}
}
