/*
 * Drives the home screen menu in two steps. onItemSelected stores the chosen item's key in
 * activity.lastResult, and a later click acts on whatever key was stored last. Key "01" opens
 * GetDcdbActivity with a fixed form definition passed as the "data" extra. Keys "02" to "05" each
 * set activity.action to a list action name and show a new LoadingDialog held in activity.loader.
 * Any other key does nothing.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

final class MenuItemListener implements android.view.View.OnClickListener,ItemSelectListener
{
	final GetDcdbHomeActivity activity;
    @Override
	public final void onClick(View view)
    {
        // Calling equals on lastResult requires it to be non-null, so a key must have been stored
        // before the first click.
        if(activity.lastResult.equals("01")){
            Intent intent = new Intent(activity.context,GetDcdbActivity.class);
            // A single-quoted JSON-like array holding a 'zw' list of field descriptors (dm, mc,
            // type, flag, sftit) and a 'param' list with one map of flow parameters.
            String data = "[{'zw':[{'dm':'Memo','mc':'%E7%9D%A3%E5%8A%9E%E4%BA%8B%E9%A1%B9','type':'textbox','flag':'1','sftit':'1'},{'dm':'LimitDate','mc':'%E6%88%AA%E8%87%B3%E6%97%A5%E6%9C%9F','type':'date','flag':'1','sftit':'1'}],'param':[{'hidLCDM':'010069','hidLCMC':'\u6d4b\u8bd5\u8f6c\u4ea4\u6d41\u7a0b','FormFile':'','hidMBDM':'A29','ApproveCode':'','hidHJDM':'425','hidHJMC':'1','hidHJStr':'','goPSN':'06019','toType':'1','toNextFlow':'','toNextFlowTable':'','toNewItem':'','toPSN':'','toPSN4':'$$$','PSNDept':'','toItem':'999','goItem':'425','isFree':'','isReadOnly':'1','itemPrintFalg':'','itemGiveOutFalg':'1','itemMission':'','isIdea':'1','itemSeeIdeaFalg':'','itemTrackFalg':'','hidIdeaID':'','isCase':'0','JSstr':'function CaseWay(){}','isZBXB':'0','ZBXBtoItem':'','ZBXB_Type':'','doZBFlag':'','PSNNum':'1','FlagDocSend':'','FlagDocSave':'','GDType':'','GDK':'','GDWJJ':'','EditType':'','GDOnly':'','TimeLimitEnable':'','TimeLimitType':'','TimeLimitNum':'','hid_PSN':'','pRecordID':'967'}]}]";
            intent.putExtra("data", data);
            // The cast requires activity.context to be an Activity instance.
            AppUtils2.openActivityOrAlert((Activity)activity.context, intent);
        }else if(activity.lastResult.equals("02")){
            // Keys 03 to 05 repeat this pattern and differ only in the action string.
            activity.action = "action-list-jb";
            activity.loader = new LoadingDialog(activity.context);
            activity.loader.showLoadingDialog();
        }else if(activity.lastResult.equals("03")){
        	activity.action = "action-list-fhdbr";
            activity.loader = new LoadingDialog(activity.context);
            activity.loader.showLoadingDialog();
        }else if(activity.lastResult.equals("04")){
        	activity.action = "action-list-ldyj";
            activity.loader = new LoadingDialog(activity.context);
            activity.loader.showLoadingDialog();
        }else if(activity.lastResult.equals("05")){
        	activity.action = "action-list-ssdjb";
            activity.loader = new LoadingDialog(activity.context);
            activity.loader.showLoadingDialog();
        }
    }

    MenuItemListener(GetDcdbHomeActivity getdcdbhomeactivity2)
    {
    	activity = getdcdbhomeactivity2;
    }

	@Override
	public final void onItemSelected(ListItem s) {
		// The key is stored as returned; the comparisons above need an exact match, so "02 " would
		// select nothing.
		activity.lastResult = s.getKey();
	}
}
