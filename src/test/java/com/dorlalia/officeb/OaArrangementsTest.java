/*
 * Robolectric tests that sign in a teacher with a named data set, open office-menu entries by
 * their label and check both the list rows and the detail screens that the rows lead to. Each test
 * builds a row view from the list adapter, clicks it, runs settle() and then takes the next
 * started activity with next() to read the detail. The attachment test stops the server and sets
 * the data again, so one download button shows both a failed and a finished download. The static
 * text() helper turns a view tree into one string of its TextView texts so that assertions can
 * match across cells.
 */
package com.dorlalia.officeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.office.DownLoadOsShareFileActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OaArrangementsTest extends OaMenuTest {

	@Test
	public void myScheduleOpensTheDayOfAnItem() throws Exception {
		teacher("officeb/schedule");
		Activity list = menu("日程安排");
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		// getView(0, null, rows) builds a fresh view for position 0 straight from the adapter, so
		// the test needs no layout pass of the ListView.
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("教学例会", ((TextView) row.findViewById(R.id.notify_title)).getText().toString());
		// trim() drops whatever spacing the row puts around the time range.
		assertEquals("2026-12-01 08:00 - 2026-12-01 10:00", ((TextView) row.findViewById(R.id.notify_grade)).getText().toString().trim());

		row.performClick();
		settle();
		Activity detail = next(list);
		// The most recent request recorded is the one the click caused, which shows that the row
		// loads the day's detail.
		assertEquals("/oa/wap/GetRcapDetail.aspx", server.requests().get(server.requests().size() - 1).path);
		assertTrue(text(detail.findViewById(R.id.xTableLayout)).contains("讨论期末考试安排"));
	}

	@Test
	public void meetingAttachmentIsDownloaded() throws Exception {
		teacher("officeb/meetings");
		Activity list = menu("会议安排");
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		rows.getAdapter().getView(0, null, rows).performClick();
		settle();
		Activity detail = next(list);
		String shown = text(detail.findViewById(R.id.xTableLayout));
		// Passing shown as the message prints the whole flattened table when the check fails.
		assertTrue(shown, shown.contains("教务处") && shown.contains("议程.doc"));

		TableLayout table = (TableLayout) detail.findViewById(R.id.xTableLayout);
		// The attachment is taken as the table's last child, so this depends on the detail layout
		// putting the file row at the end.
		table.getChildAt(table.getChildCount() - 1).performClick();
		// getNextStartedActivity returns the intent that the click fired without running that
		// activity.
		Intent open = shadowOf(detail).getNextStartedActivity();
		assertEquals("议程.doc", open.getStringExtra("title"));
		// the file is fetched from the address in the answer: here the stand-in's
		open.putExtra("content2", server.url() + "/oa/files/agenda.doc");
		Activity download = start(DownLoadOsShareFileActivity.class, open);
		ViewGroup buttons = (ViewGroup) download.findViewById(R.id.bottomArea);
		// With the server stopped, the first press of the download button has nothing to fetch
		// from and must end in the failure toast.
		server.stop();
		buttons.getChildAt(0).performClick();
		settle();
		assertEquals("下载失败！", ShadowToast.getTextOfLatestToast());
		// Setting the data again makes the server answer, so the second press of the same button
		// succeeds.
		school("officeb/meetings");
		buttons.getChildAt(0).performClick();
		settle();
		assertTrue(text(download.findViewById(R.id.topArea)).contains("下载完毕！"));
		// The file is saved under the attachment title, not under the URL's file name agenda.doc,
		// and its bytes are read back as UTF-8.
		assertEquals("agenda of the meeting\n", new String(Files.readAllBytes(new File(
				Environment.getExternalStorageDirectory(), "KingoMP/Downloads/oa/议程.doc").toPath()), "UTF-8"));
	}

	@Test
	public void eventsShowTheirProgramme() throws Exception {
		String shown = detailOfFirst("officeb/events", "活动安排");
		// The row text comes first and is joined with '|', so startsWith checks the title and the
		// date range of the row itself.
		assertTrue(shown, shown.startsWith("校园开放日|2026-12-05 - 2026-12-06") && shown.contains("招生办") && shown.contains("参观实验室") && shown.contains("理科楼"));
	}

	@Test
	public void dutyRosterShowsWhoIsOnDuty() throws Exception {
		String shown = detailOfFirst("officeb/duty", "值班安排");
		assertTrue(shown, shown.startsWith("圣诞夜值班|2026-12-24 - 2026-12-25") && shown.contains("行政楼") && shown.contains("赵六"));
	}

	/** Opens the menu's list, clicks its first row and returns the texts of that row and of the detail shown. */
	private String detailOfFirst(String data, String item) throws Exception {
		teacher(data);
		Activity list = menu(item);
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		View row = rows.getAdapter().getView(0, null, rows);
		row.performClick();
		settle();
		// Putting the row's text before the detail's is what lets callers use startsWith on the
		// row title.
		return text(row) + text(next(list).findViewById(R.id.xTableLayout));
	}

	/** All the texts shown inside a view. */
	static String text(View view) {
		// A TextView ends the recursion and adds a '|' after its text, so a row with texts A and B
		// gives "A|B|".
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "|";
		}
		StringBuilder all = new StringBuilder();
		// A view that is neither a TextView nor a ViewGroup adds an empty string.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.append(text(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}
}
