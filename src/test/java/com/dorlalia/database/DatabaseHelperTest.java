/*
 * Checks that the user record saved through DatabaseHelper comes back readable: the three values
 * are stored encrypted with the same key, and getUser is expected to return them as plain text.
 */
package com.dorlalia.database;

import static org.junit.Assert.assertEquals;

import com.dorlalia.model.AppUpdateInfo;
import com.dorlalia.net.crypto.CryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	@Test
	public void savedUserComesBackDecrypted() {
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		// The arguments go in as login name, user id and password; the assertions below read them
		// back in that order.
		helper.saveUser(CryptoUtil.encrypt("张三", "PLACEHOLDER_KEY"), CryptoUtil.encrypt("2014001", "PLACEHOLDER_KEY"),
				CryptoUtil.encrypt("pa55word", "PLACEHOLDER_KEY"));

		AppUpdateInfo user = helper.getUser();
		assertEquals("2014001", user.getUserId());
		assertEquals("张三", user.getLoginName());
		assertEquals("pa55word", user.getPassword());
	}
}
