/*
 * Tests the school registration search and the server-address screens that add, update and delete
 * school entries through DatabaseHelper. The registration test rewrites the stored school list so
 * its addresses point at this run's server. It then restarts the server on the same port over a
 * temporary folder that answers both the search and the school's platform. The address tests seed
 * one school with school(code, name), open each screen from ServerPathConfig's grid by position,
 * and check the database after each save.
 */
package com.dorlalia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.dorlalia.activity_common.AddSchoolInfoActivity;
import com.dorlalia.activity_common.DeleteServerActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.SchoolRegister;
import com.dorlalia.activity_common.ServerPathConfig;
import com.dorlalia.activity_common.UpdateServerActivity;
import com.dorlalia.database.DatabaseHelper;
import com.dorlalia.model.SchoolInfo;
import com.dorlalia.stub.CampusServer;
import com.dorlalia.util.NetworkClient;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchoolSettingTest extends SchoolStandInTest {

	@Test
	public void searchAndRegisterTheSchool() throws Exception {
		school("login/register");
		// 学校列表里的地址要指向本次运行的替身服务器：把答复里的地址换成它的
		String url = server.url();
		Path data = Files.createTempDirectory("register");
		// The quoted placeholder codes ('MH', 'JW' and so on) are replaced by this run's server
		// URL plus a path, so the addresses saved at registration lead back to this server.
		byte[] schools = new String(Files.readAllBytes(Paths.get("src/test/resources/login/register/mp_common/wap/wapController.jsp.get_schoolinfo")), "UTF-8")
				.replace("'MH'", "'" + url + "/mh'").replace("'JW'", "'" + url + "/jw'").replace("'XS'", "'" + url + "/xs'")
				.replace("'OA'", "'" + url + "/oa'").replace("'RS'", "'" + url + "/rs'").replace("'MP'", "'" + url + "/mp'").getBytes("UTF-8");
		// 注册服务器（查询）与学校的移动平台服务器（注册时再取）答复同一学校
		for (String answering : new String[] { "mp_common", "mp" }) {
			// The same answer is written under both mp_common and mp, matching the two request
			// paths checked at the end.
			Path answer = data.resolve(answering + "/wap/wapController.jsp.get_schoolinfo");
			Files.createDirectories(answer.getParent());
			Files.write(answer, schools);
		}
		server.stop();
		server = new CampusServer(data, Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));

		SchoolRegister register = start(SchoolRegister.class, null);
		((EditText) register.findViewById(R.id.schoolNameText)).setText("示例");
		register.findViewById(R.id.schoolSearchbutton).performClick();
		settle();
		ListView list = (ListView) register.findViewById(R.id.schoolInfoWebView);
		// The search must return exactly one school, 示例学院; clicking its row registers it.
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("示例学院", ((android.widget.TextView) row.findViewById(R.id.notify_title)).getText().toString());
		row.performClick();
		settle();

		assertEquals("注册成功：你已经成功注册到相应的学校！", message());
		SchoolInfo saved = new DatabaseHelper(register).getFirstService();
		assertEquals("00001", saved.getSchoolDm());
		assertEquals(url + "/jw", saved.getJwAddress());
		assertEquals(url + "/mp", saved.getServiceAddress());
		// Only two requests reach the new server: the search to mp_common, then the school info
		// fetch to mp.
		assertEquals(2, server.requests().size());
		assertEquals("/mp_common/wap/wapController.jsp", server.requests().get(0).path);
		assertEquals("/mp/wap/wapController.jsp", server.requests().get(1).path);
	}

	private SchoolInfo school(String code, String name) {
		SchoolInfo info = new SchoolInfo();
		info.setSchoolDm(code);
		info.setSchoolName(name);
		info.setLoginType("APP_JW");
		info.setServiceAddress("http://old");
		new DatabaseHelper(RuntimeEnvironment.getApplication()).replaceServiceInfo(info);
		return info;
	}

	/**
	 * Clicks the ServerPathConfig grid item at the given position; positions 1, 2 and 3 open add,
	 * update and delete.
	 */
	private void menu(ServerPathConfig config, int position) {
		GridView grid = (GridView) config.findViewById(R.id.serverconfiggridview);
		grid.performItemClick(null, position, position);
	}

	@Test
	public void addUpdateAndDeleteTheServer() throws Exception {
		school("00001", "示例学院");
		ServerPathConfig config = start(ServerPathConfig.class, null);

		menu(config, 1); // 添加
		AddSchoolInfoActivity add = (AddSchoolInfoActivity) next(config);
		((EditText) add.findViewById(R.id.addserverschoolnameTxt)).setText("示例二院");
		((EditText) add.findViewById(R.id.addserversserverpathTxt)).setText("http://second");
		add.findViewById(R.id.addserverBtn).performClick();
		assertEquals("保存成功：添加成功！", message());
		// The added school comes second in getAllServices, after the seeded one.
		assertEquals("http://second", ((SchoolInfo) new DatabaseHelper(add).getAllServices().get(1)).getServiceAddress());

		menu(config, 2); // 修改
		UpdateServerActivity update = (UpdateServerActivity) next(config);
		Spinner spinner = (Spinner) update.findViewById(R.id.updateschoolname);
		// Selection 1 loads the seeded school into the form, as the name check below shows.
		spinner.setSelection(1);
		settle();
		assertEquals("示例学院", ((EditText) update.findViewById(R.id.updateserverschoolnameTxt)).getText().toString());
		((EditText) update.findViewById(R.id.updateserverpathTxt)).setText("http://new");
		update.findViewById(R.id.updateserverBtn).performClick();
		assertEquals("修改成功：你提交的数据已成功修改！", message());
		assertEquals("http://new", new DatabaseHelper(update).getFirstService().getServiceAddress());

		menu(config, 3); // 删除
		DeleteServerActivity delete = (DeleteServerActivity) next(config);
		LinearLayout boxes = (LinearLayout) delete.findViewById(R.id.deleteserverlist);
		assertEquals("示例学院", ((CheckBox) boxes.getChildAt(0)).getText().toString());
		((CheckBox) boxes.getChildAt(0)).setChecked(true);
		GridView grid = (GridView) delete.findViewById(R.id.deleteservergridview);
		// Grid item 1 deletes the checked schools. With the only entry gone, getFirstService
		// returns null and ServerPathConfig is started again.
		grid.performItemClick(null, 1, 1);
		assertEquals(null, new DatabaseHelper(delete).getFirstService());
		assertEquals(ServerPathConfig.class.getName(), shadowOf(delete).getNextStartedActivity().getComponent().getClassName());
	}
}
