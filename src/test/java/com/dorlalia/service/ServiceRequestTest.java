package com.dorlalia.service;

import static org.junit.Assert.assertEquals;

import com.dorlalia.model.AppUpdateInfo;
import com.dorlalia.model.UserSession;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.service.records.DeptList;
import com.dorlalia.stub.CampusServer;
import com.dorlalia.util.NetworkClient;

import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest {
	private CampusServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void serviceAsksTheSchoolServerAndReturnsItsAnswer() throws Exception {
		server = new CampusServer(Paths.get("src/test/resources/records"), 0);
		NetworkClient.staffUrl = server.url() + "/rs/";
		NetworkClient.staffPlatform = "pb/.net";
		NetworkClient.schoolCode = "12345";
		UserSession.current = new AppUpdateInfo();
		UserSession.current.setUserId("2014001");

		DeptList.setLoginId("2014001");
		assertEquals("[{'dm':'07','mc':'后勤处'}]", DeptList.query());

		List<CampusServer.Request> sent = server.requests();
		assertEquals(1, sent.size());
		assertEquals("POST", sent.get(0).method);
		assertEquals("/rs/wap/getDept.aspx", sent.get(0).path);
		Map params = CryptoUtil.decryptMap(java.net.URLDecoder.decode(sent.get(0).body, "UTF-8"), "12345");
		assertEquals("2014001", params.get("loginid"));
	}
}
