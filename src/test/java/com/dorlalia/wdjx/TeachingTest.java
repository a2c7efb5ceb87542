/*
 * Checks that a teacher sees the term's teaching tasks on the data named by school("wdjx/jxrw").
 * Picking the first task must open its detail, and the last request must go to
 * GetSingleCdKc_JxRw.aspx.
 */
package com.dorlalia.wdjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.dorlalia.activity_common.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeachingTest extends WdjxTest {

	@Test
	public void teacherOpensATeachingTaskOfTheTerm() throws Exception {
		school("wdjx/jxrw");
		user("0005", "TEA", "{TE0201:'1'}");
		Activity tasks = menu("教学任务");
		assertTrue(texts(tasks).toString(), texts(tasks).contains("[050003]邓小平理论概论"));

		ListView list = (ListView) tasks.findViewById(R.id.xListViewDropdownlistListView);
		// The row click opens the detail screen without a settle, and next returns it.
		list.performItemClick(list.getChildAt(0), 0, 0);
		List<String> shown = texts(next(tasks));
		assertTrue(shown.toString(), shown.contains("讲授"));
		assertTrue(shown.contains("教育学院"));
		assertEquals("/jw/wap/GetSingleCdKc_JxRw.aspx", server.requests().get(server.requests().size() - 1).path);
	}
}
