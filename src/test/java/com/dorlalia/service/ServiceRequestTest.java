/*
 * Checks that DeptList.query() sends one POST to getDept.aspx and returns the answer text. The
 * body, URL-decoded and then decrypted with CryptoUtil.decryptMap, must hold the login id set
 * beforehand under the key "loginid".
 */
package com.dorlalia.service;

import static org.junit.Assert.assertEquals;

import com.dorlalia.model.AppUpdateInfo;
import com.dorlalia.StandInTest;
import com.dorlalia.model.UserSession;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.service.records.DeptList;
import com.dorlalia.stub.CampusServer;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest extends StandInTest {

	@Test
	public void serviceAsksTheSchoolServerAndReturnsItsAnswer() throws Exception {
		school("records");
		UserSession.current = new AppUpdateInfo();
		UserSession.current.setUserId("2014001");

		DeptList.setLoginId("2014001");
		assertEquals("[{'dm':'07','mc':'后勤处'}]", DeptList.query());

		List<CampusServer.Request> sent = server.requests();
		assertEquals(1, sent.size());
		assertEquals("POST", sent.get(0).method);
		assertEquals("/rs/wap/getDept.aspx", sent.get(0).path);
		// The body is URL-decoded first, and only the decoded text is passed to decryptMap.
		Map params = CryptoUtil.decryptMap(java.net.URLDecoder.decode(sent.get(0).body, "UTF-8"), "00001");
		assertEquals("2014001", params.get("loginid"));
	}
}
