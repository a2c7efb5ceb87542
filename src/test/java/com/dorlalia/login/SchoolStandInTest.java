package com.dorlalia.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.dorlalia.StandInTest;
import com.dorlalia.database.DatabaseHelper;
import com.dorlalia.model.SchoolInfo;
import com.dorlalia.stub.CampusServer;
import com.dorlalia.util.NetworkClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 登录前的任务：学校设置（DatabaseHelper）里注册的学校指向替身服务器，登录页从它读出各地址 */
abstract class SchoolStandInTest extends StandInTest {

	/** 按名称查询学校的注册服务器也是替身服务器（/mp_common） */
	@Override
	protected void school(String data) throws Exception {
		super.school(data);
		NetworkClient.registryUrl = server.url() + "/mp_common";
	}

	protected void register(String data, String code, String type) throws Exception {
		school(data);
		String url = server.url();
		SchoolInfo info = new SchoolInfo();
		info.setSchoolDm(code);
		info.setSchoolName("示例学院");
		info.setLoginType(type);
		info.setMhAddress(url + "/mh");
		info.setJwAddress(url + "/jw");
		info.setXsAddress(url + "/xs");
		info.setOaAddress(url + "/oa");
		info.setRlAddress(url + "/rs");
		info.setJwType("pb/.net");
		info.setServiceAddress(url + "/mp");
		new DatabaseHelper(RuntimeEnvironment.getApplication()).replaceServiceInfo(info);
	}

	/**
	 * Joins the newest dialog's title and message with a full-width colon: a title T and a message
	 * M give "T：M".
	 */
	protected String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(dialog).getTitle() + "：" + shadowOf(dialog).getMessage();
	}

	/**
	 * Reads the end of the recorded list; with no request sent, the index is -1 and get throws.
	 */
	protected CampusServer.Request last() {
		return server.requests().get(server.requests().size() - 1);
	}
}
