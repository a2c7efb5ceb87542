/*
 * Routes a tap on a menu grid entry to the screen that entry stands for. The clicked row's map is
 * read, and its "itemHjName" value picks one of fifteen target activities and a request code. That
 * value and "itemText" are then passed on as the "hjname" and "menuname" extras. Each launch goes
 * through the owning fragment's startActivityForResult, so results come back to that fragment and
 * not to this listener.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class HomeMenuItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies the context used to build every intent, and is the component that receives each
     * activity result.
     */
    final Home_F fragment;

    HomeMenuItemClickListener(Home_F home_F) {
        fragment = home_F;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The adapter's items must be HashMap instances; any other item type makes this cast throw
        // ClassCastException.
        HashMap hashMap = (HashMap) adapterView.getItemAtPosition(i);
        String str = "setOnItemClickListener" + hashMap.toString();
        Intent intent = new Intent();
        // Concatenating with an empty string turns any value type into text, so an Integer 5
        // stored under "itemHjName" would become "5".
        String str2 = "" + ((Object) hashMap.get("itemHjName"));
        String str3 = "" + ((Object) hashMap.get("itemText"));
        // The map must contain "itemHjName", or get returns null and equals throws. Keys are
        // matched exactly and case-sensitively, and the first matching branch wins. A key matching
        // none of the fifteen branches launches nothing.
        if (hashMap.get("itemHjName").equals("rxxz")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxXsxzActivity.class);
            // Request code 1 lets the fragment's result handling tell this screen apart from the
            // others.
            fragment.startActivityForResult(intent, 1);
        } else if (hashMap.get("itemHjName").equals("jxfz")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxJxfzActivity.class);
            fragment.startActivityForResult(intent, 4);
        } else if (hashMap.get("itemHjName").equals("csyp")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxCsypActivity.class);
            fragment.startActivityForResult(intent, 5);
        } else if (hashMap.get("itemHjName").equals("grxx")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxGrxxActivity.class);
            fragment.startActivityForResult(intent, 2);
        } else if (hashMap.get("itemHjName").equals("yxss")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxSsxxActivity.class);
            fragment.startActivityForResult(intent, 6);
        } else if (hashMap.get("itemHjName").equals("ybgm")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxYlbxActivity.class);
            fragment.startActivityForResult(intent, 8);
        } else if (hashMap.get("itemHjName").equals("pabx")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxPabxActivity.class);
            fragment.startActivityForResult(intent, 9);
        } else if (hashMap.get("itemHjName").equals("hkqy")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxHkqyActivity.class);
            fragment.startActivityForResult(intent, 10);
        } else if (hashMap.get("itemHjName").equals("syddk")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxLstdActivity.class);
            fragment.startActivityForResult(intent, 11);
        } else if (hashMap.get("itemHjName").equals("cwjf")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxCxdActivity.class);
            fragment.startActivityForResult(intent, 12);
        } else if (hashMap.get("itemHjName").equals("hyc")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxHycActivity.class);
            // "hyc" uses request code 0, the lowest code in this chain.
            fragment.startActivityForResult(intent, 0);
        } else if (hashMap.get("itemHjName").equals("lxxx")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxBdqkActivity.class);
            // Code 3 is shared by "lxxx", "sjxh", "dybdd" and "jfxz", so a result carrying code 3
            // cannot tell which of these four screens returned it.
            fragment.startActivityForResult(intent, 3);
        } else if (hashMap.get("itemHjName").equals("sjxh")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxSjxhActivity.class);
            fragment.startActivityForResult(intent, 3);
        } else if (hashMap.get("itemHjName").equals("dybdd")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxBdCxdActivity.class);
            fragment.startActivityForResult(intent, 3);
        } else if (hashMap.get("itemHjName").equals("jfxz")) {
            intent.putExtra("hjname", str2);
            intent.putExtra("menuname", str3);
            intent.setClass(fragment.context, ZsyxJfxzActivity.class);
            fragment.startActivityForResult(intent, 3);
        }
    }
}
