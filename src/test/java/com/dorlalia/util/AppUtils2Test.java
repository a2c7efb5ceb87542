/*
 * Checks how AppUtils2 rewrites addresses by NetworkClient.oaPlatform: with "java" .aspx becomes
 * .action, with "pb/.net" the jcmis address is kept, and mapServiceUrl puts "wap" before the path
 * in both cases.
 */
package com.dorlalia.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtils2Test {

	@Test
	public void serviceUrlsFollowThePlatform() {
		NetworkClient.oaPlatform = "java";
		assertEquals("http://s/wap/getKb.action?a=1", AppUtils2.toActionUrl("http://s/wap/getKb.aspx?a=1"));
		assertEquals("wap/getDbgz.action?", AppUtils2.mapServiceUrl("/getDbgz.aspx?"));

		NetworkClient.oaPlatform = "pb/.net";
		assertEquals("http://s/jcmis/", AppUtils2.toActionUrl("http://s/jcmis/"));
		assertEquals("wap/getDbgz.aspx?", AppUtils2.mapServiceUrl("/getDbgz.aspx?"));
	}
}
