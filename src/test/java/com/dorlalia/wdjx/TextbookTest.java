/*
 * Covers the textbook screens on the data named by school("wdjx/jiaocai"): received books, the
 * account statements, a teacher's course textbooks, and the textbook evaluation list,
 * questionnaire and form. The form tests check the exact decrypted body of a submit and that an
 * incomplete form sends nothing. Queries and bodies are decrypted with key "00001".
 */
package com.dorlalia.wdjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.stub.CampusServer;

import java.net.URLDecoder;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TextbookTest extends WdjxTest {

	@Test
	public void studentOpensATextbookReceived() throws Exception {
		school("wdjx/jiaocai");
		user("2014001", "STU", "{XS0215:'1'}");
		Activity list = menu("教材信息");
		assertTrue(texts(list).contains("高教"));

		((View) find(list, "概率论与数理统计").getParent()).performClick();
		List<String> shown = texts(next(list));
		assertTrue(shown.toString(), shown.contains("盛骤"));
		assertTrue(shown.contains("9787040389692"));
	}

	@Test
	public void studentSeesTheTextbookAccountOfTheTerm() throws Exception {
		school("wdjx/jiaocai");
		user("2014001", "STU", "{XS0212:'1'}");
		List<String> shown = texts(menu("教材对账"));

		assertTrue(shown.toString(), shown.contains("概率论与数理统计"));
		// The price is matched inside the joined text, because it may share a text view with other
		// words.
		assertTrue(shown.toString(), shown.toString().contains("77.00"));
		assertEquals("/jw/wap/MyJcDz.aspx", server.requests().get(1).path);
	}

	@Test
	public void studentSeesTheStatementOfIssuedTextbooks() throws Exception {
		school("wdjx/jiaocai");
		user("2014001", "STU", "{XS0216:'1'}");
		List<String> shown = texts(menu("教材对账"));

		assertTrue(shown.toString(), shown.contains("概率论与数理统计"));
		assertTrue(shown.toString(), shown.toString().contains("100.00"));
		// The statement query must hold exactly the user id and the term, in that order.
		String query = CryptoUtil.decrypt(server.requests().get(1).query, "00001");
		assertEquals("userid=2014001&xnxq=20141", query);
	}

	@Test
	public void teacherSeesTheTextbooksOfHisCourses() throws Exception {
		school("wdjx/jiaocai");
		user("0005", "TEA", "{TE0213:'1'}");
		Activity list = menu("查看教材");
		assertTrue(texts(list).toString(), texts(list).contains("资源与环境工程学院"));

		((View) find(list, "资源与环境工程学院").getParent()).performClick();
		List<String> shown = texts(next(list));
		assertTrue(shown.toString(), shown.contains("岩石学简明教程"));
		assertTrue(shown.contains("已入库"));
	}

	@Test
	public void studentSeesTheTextbooksToEvaluate() throws Exception {
		school("wdjx/jiaocai");
		user("2014001", "STU", "{XS0217:'1'}");
		Activity list = menu("教材评价");
		List<String> shown = texts(list);

		assertTrue(shown.toString(), shown.contains("电子工艺实训指导书"));
		assertTrue(shown.contains("学生评"));
		assertEquals("/jw/wap/myjcpj.aspx", server.requests().get(1).path);
		find(list, "查看").performClick();
		// The 查看 click must pass the book's code in the "bookcode" extra of the activity it
		// starts.
		assertEquals("03830121", shadowOf(list).getNextStartedActivity().getStringExtra("bookcode"));
	}

	@Test
	public void studentSeesTheQuestionnaireOfAnEvaluatedTextbook() throws Exception {
		school("wdjx/jiaocai");
		user("2014001", "STU", "{XS0217:'1'}");
		Activity list = menu("教材评价");
		find(list, "查看").performClick();
		List<String> shown = texts(next(list));

		assertTrue(shown.toString(), shown.contains("信号与线性系统分析"));
		assertTrue(shown.toString(), shown.contains("对教材的总体评价"));
		assertTrue(shown.contains("内容新颖，例题丰富"));
		assertEquals("/jw/wap/myjcpjjg.aspx", server.requests().get(server.requests().size() - 1).path);
	}

	@Test
	public void studentEvaluatesATextbook() throws Exception {
		school("wdjx/jiaocai");
		user("2014001", "STU", "{XS0217:'1'}");
		Activity list = menu("教材评价");
		find(list, "未评").performClick();
		Activity form = next(list);
		assertTrue(texts(form).toString(), texts(form).contains("思想观点正确"));
		// The grade range shown for an item is what limits the value that an item may take.
		assertTrue(texts(form).contains("(6.4-8.0)"));

		// Picking 良好 sets the first item to the lower end of its range, 6.4, and the typed 7.5
		// fills the second item. The body joins the items with '*', giving
		// 0003|01|53|02|6.4*0003|01|54|01|7.5, while the questionnaire answer 好 travels escaped as
		// %u597D in wjjgstr.
		find(form, "良好").performClick();
		((EditText) form.getWindow().getDecorView().findViewWithTag("et1")).setText("7.5");
		((EditText) form.getWindow().getDecorView().findViewWithTag("etwj0")).setText("好");
		find(form, "提交").performClick();
		settle();

		assertEquals("教材评价表提交成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/jw/wap/tjjcpj.aspx", sent.path);
		String body = CryptoUtil.decrypt(URLDecoder.decode(sent.body, "UTF-8"), "00001");
		assertEquals("userid=2014001&pjlc=2014101&kcdm=040129&bookcode=26800421&pjlb=20"
				+ "&pjjgstr=0003|01|53|02|6.4*0003|01|54|01|7.5&wjjgstr=003|001|%u597D", body);
	}

	@Test
	public void anIncompleteEvaluationIsNotSent() throws Exception {
		school("wdjx/jiaocai");
		user("2014001", "STU", "{XS0217:'1'}");
		Activity list = menu("教材评价");
		find(list, "未评").performClick();
		Activity form = next(list);
		// Counts requests before the clicks, so that the check below can prove the rejected submit
		// sent nothing.
		int sent = server.requests().size();

		find(form, "良好").performClick();
		find(form, "提交").performClick();
		assertEquals("必须对所有的项目进行评价！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(sent, server.requests().size());
	}
}
