/*
 * Shows one finished textbook evaluation as read-only screens. onCreate takes the round, course,
 * book and evaluation type from the intent extras and shows a loading dialog. getResult sends
 * those values through fetchDetail to EvaluationResult. onComplete reads the dialog's result,
 * parses it as JSON and adds one heading block per group of indicator rows, then one more block
 * for the questionnaire answers. Grade buttons and score fields only show the saved answer; the
 * submit button stays hidden.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.EvaluationResult;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JiaoCaiPjJgDetailActivity extends KingoActivity
{
	/*
	 * 评教查询参数
	 */
	private String pjlc="";
	private String pjlb="";
	private String bookcode="";
	private String kcdm="";
    private LoadingDialog loadingDialog;
	private LinearLayout container;
	private Button tijiaoBut;
	private JSONObject resultJSON;
	/**
	 * These arrays are static, so every instance of this screen shares them, and each call to
	 * onComplete replaces them with the current result's rows.
	 */
	private static String[] pjzbs;
	private static String[] yjzbs;
	private static String[] ejzbs;
	private static String[][] grades;
	private static String[] pjwjPjzbs;
	private static String[] pjwjTmdms;
	private static String[][] pjwjGrades;
	private static String tag = "JiaoCaiPjJgDetailActivity";
	private String data="";
	 
	   /**
	    * Both maps use a row key of the form "row-4", for example "2-4". radioMapJc maps it to
	    * that row's four button ids as strings, and valueMapJc maps it to the four raw grade
	    * values.
	    */
	   private  Map radioMapJc = new HashMap();
	   private  Map valueMapJc = new HashMap();

	/**
	 * Copies the query fields into EvaluationResult's static setters and then fetches. Any
	 * exception is printed and gives "", so the caller always gets a non-null string.
	 */
	private String fetchDetail() {
		String rValue = "";
		try {
			EvaluationResult.setUserId(UserSession.getUserId());
			EvaluationResult.setEvaluationRound(pjlc);
			EvaluationResult.setCourseCode(kcdm);
			EvaluationResult.setBookCode(bookcode);
			EvaluationResult.setEvaluationType(pjlb);
			// 请求参数（仅供调试）
			String s ="userid="+
			 UserSession.getUserId()+"&pjlc="+pjlc+"&kcdm="+
			 kcdm+"&bookcode="+bookcode+"&pjlb="+pjlb;
			rValue = EvaluationResult.fetchResult();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return rValue;
	}

    	 @Override
    	 public final void onComplete() {
	       // The dialog's result is the text fetched for this screen; an empty or invalid string
	       // makes the JSON parse below throw, and the empty catch then leaves the screen without
	       // rows.
	       data = loadingDialog.getResult().toString();
	       LinearLayout contain = new LinearLayout(this);
	       contain.setOrientation(LinearLayout.VERTICAL);
	       contain.setBackgroundColor(Color.argb(255, 236, 237, 228));
	       LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
	       layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
	       layoutParams.bottomMargin = 20;
	       layoutParams.rightMargin = 20;
	       layoutParams.leftMargin = 20;

	       LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
	       wrapParams.gravity = Gravity.CENTER;
	       wrapParams.leftMargin = 10;
	       wrapParams.rightMargin = 10;
	       wrapParams.bottomMargin = 3;
	       wrapParams.topMargin = 3;

	       // One params object is shared by all radio buttons, so each button takes equal width
	       // within its group.
	       RadioGroup.LayoutParams rdoLayoutParams = new RadioGroup.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
	       rdoLayoutParams.gravity = Gravity.CENTER;
           rdoLayoutParams.leftMargin = 10;
           rdoLayoutParams.rightMargin = 10;
           // Holds the Chinese numerals one to thirty for the "第X部分" headings. The counter two
           // indexes this table, so a thirty-first heading would throw and stop rendering in the
           // catch below.
           String[] cjid = new String[] {"一","二","三","四","五","六","七","八","九","十","十一",
        		   	"十二","十三","十四","十五","十六","十七","十八","十九","二十","二一","二二",
        		   	"二三","二四","二五","二六","二七","二八","二九","三十"};
           //返回界面的结果为json对象
		try {
			// In org.json, getJSONArray throws when a key is absent instead of returning null. A
			// missing "jcxx" or "zbtx" therefore ends rendering at that point, and views already
			// added stay on screen.
			resultJSON = new JSONObject(data);
			// 渲染界面
			if (resultJSON != null) {
				// 渲染基本信息：课程名称、教材名称
				JSONArray jcxxs = resultJSON.getJSONArray("jcxx");// 解析课程信息合集
				if (jcxxs != null && jcxxs.length() > 0) {
					JSONObject jcxx = jcxxs.getJSONObject(0);
					((TextView) findViewById(R.id.sum_tv1)).setText(jcxx
							.getString("kcmc"));// kcmc为课程名称
					((TextView) findViewById(R.id.sum_tv2)).setText(jcxx
							.getString("bookname"));// bookname为教材名称
				}
				// 渲染 评教内容
				JSONArray pjs = resultJSON.getJSONArray("zbtx");// 解析评教信息合集
				LinearLayout pj_ll_outside=null;
				int two = 0;
				if (pjs != null && pjs.length() > 0) {
					// 先初始化保存各指标的数组
					grades = new String[pjs.length()][4];
					pjzbs = new String[pjs.length()];
					yjzbs = new String[pjs.length()];
					ejzbs = new String[pjs.length()];
					String ejzb_pre = "";
					boolean flagejzb = true;
					int twe = 0;
					for (int i = 0; i < pjs.length(); i++) {
						JSONObject pj = pjs.getJSONObject(i);
						String ejzb = pj.getString("yjzb");
						// A new heading starts on the first row (flagejzb) and whenever yjzb
						// differs from the row before. Rows with yjzb A, A, B give heading 1 with
						// items 1 and 2, then heading 2 with item 1. The same value coming back
						// after a different one opens a fresh heading, so the rows must arrive
						// grouped.
						if (!ejzb_pre.equals(ejzb) || flagejzb) {

							LinearLayout h = (LinearLayout) getLayoutInflater()
									.inflate(R.layout.new_jspj_detail_item,
											null);
							((TextView) h.findViewById(R.id.jspj_yijizb_title))
									.setText("第" + cjid[two] + "部分 ");
							((TextView) h.findViewById(R.id.jspj_yijizb_content))
									.setText(pj.getString("zbmc"));
							container.addView(h);
							flagejzb = false;
							two++;
							// Resetting twe here and incrementing it just below numbers the items
							// in each heading from 1.
							twe = 0;
							// 得到一级指标下的整个容器 后续 往每一个一级容器中添加多条内容
							pj_ll_outside = (LinearLayout) h
									.findViewById(R.id.jspj_ll_outside);
						}
						twe++;
						pjzbs[i] = pj.getString("pjzb");
						yjzbs[i] = pj.getString("yjzb");
						ejzbs[i] = pj.getString("ejzb");

						// Rows with pjfs "01" show a numeric score; all other rows show four grade
						// buttons.
						if (!pj.getString("pjfs").trim().equals("01")) {
						     // 得到一级指标下的二级指标的组件
							LinearLayout pp = (LinearLayout) getLayoutInflater()
									.inflate(
											R.layout.new_jspj_detail_item_list,
											null);

							((TextView) pp.findViewById(R.id.jspj_erji_title))
									.setText(" "+twe + " ");
							((TextView) pp.findViewById(R.id.jspj_erji_content))
									.setText(pj.getString("pjbz"));

							RadioGroup radioGroup  = (RadioGroup) pp
									.findViewById(R.id.jspj_radioGroup);
							// If no grade matches pjdj, checkedId stays 1. Only row 0's first
							// button has that id, so in other rows no button is checked.
							int checkedId = 1;
							int index = i;
							String rdsid = "";
							List rdsidsjc=new ArrayList();
							List valuesjc=new ArrayList();
							for (int grade = 1; grade <= 4; grade++) {
								String value = pj.getString("grade" + grade
										+ "mc").trim();
								String gd = pj.getString("grade" + grade)
										.trim();

								RadioButton rdo = new RadioButton(this);
								rdo.setButtonDrawable(R.drawable.radioselector);
								rdo.setText(value);
								rdo.setTextColor(Color.GRAY);
								// Ids are row*100+grade, which keeps them unique across groups
								// while rows number under 100. For example, row 2 grade 3 gets id
								// 203.
								rdo.setId(i * 100 + grade);
                                radioGroup.addView(rdo, rdoLayoutParams);
								// Only the part of gradeN before the first "|" is compared with
								// the saved pjdj. For "B|80" the match is on "B".
								if (pj.getString("pjdj").trim()
										.equals(gd.split("\\|")[0])) {
									checkedId = i * 100 + grade;

								}
								// Only the value from the last pass, grade 4, reaches the maps, so
								// the key is always "i-4".
								rdsid = index + "-" + grade;
								rdsidsjc.add(i * 100 + grade + "");
								valuesjc.add(gd);

								// The item is attached once, after its fourth button is built.
								if (grade == 4) {
									  pj_ll_outside.addView(pp);
								}
							}
							radioMapJc.put(rdsid, rdsidsjc);
							valueMapJc.put(rdsid, valuesjc);
							// Checking before setFocusable(false) still shows the saved grade; the
							// group is shown only, not edited.
							radioGroup.check(checkedId);
							radioGroup.setFocusable(false);
						} else {
							// The score row shows the saved pjdf in a non-focusable field,
							// followed by the allowed range from fsxx to fssx.
							LinearLayout pp = (LinearLayout) getLayoutInflater()
									.inflate(
											R.layout.new_jspj_detail_item_list_jiaocai,//新加载布局
											null); 
							((TextView) pp.findViewById(R.id.jspj_erji_title))
									.setText(" "+twe + " ");
							((TextView) pp.findViewById(R.id.jspj_erji_content))
									.setText(pj.getString("pjbz"));

							LinearLayout radioGroup = (LinearLayout) pp
									.findViewById(R.id.jspj_radioGroup);
							List rdsidsjc=new ArrayList();
							List valuesjc=new ArrayList();
							TextView pfq=new TextView(this);
							pfq.setText("评价得分：");
							pfq.setTextColor(Color.BLACK);
							pfq.setPadding(10, 0, 0, 0);
							radioGroup.addView(pfq);
							EditText ett=new EditText(this);
							ett.setWidth(80);
							// Tags "et"+row index let code find this field later with
							// findViewWithTag.
							ett.setTag("et"+i);
							ett.setFocusable(false);
							ett.setText(pj.getString("pjdf"));
							radioGroup.addView(ett);
							TextView pfs=new TextView(this);
							pfs.setText("("+pj.getString("fsxx")+"-"+pj.getString("fssx")+")");
							radioGroup.addView(pfs);
							  pj_ll_outside.addView(pp);
							}
						ejzb_pre = ejzb;
					}
				}
				// The questionnaire always gets one block, numbered with the next unused heading
				// and with empty content text. Its questions are numbered from 1 and each shows
				// the saved tjyj text in a read-only field.
				JSONArray pjwjs = resultJSON.getJSONArray("pjwj");// 解析问卷信息合集
				if (pjwjs != null && pjwjs.length() > 0) {
					// 先初始化保存问卷各项的数组
					pjwjGrades = new String[pjwjs.length()][4];
					pjwjPjzbs = new String[pjwjs.length()];
					pjwjTmdms = new String[pjwjs.length()];
					LinearLayout h = (LinearLayout) getLayoutInflater()
							.inflate(R.layout.new_jspj_detail_item, null);// 得到标题布局及内容布局
					((TextView) h.findViewById(R.id.jspj_yijizb_title))// 标题赋值
							.setText("第" + cjid[two] + "部分 ");
					((TextView) h.findViewById(R.id.jspj_yijizb_content))
							.setText("");
					container.addView(h);// 将布局添加到容器中
					pj_ll_outside = (LinearLayout) h
							.findViewById(R.id.jspj_ll_outside);
				    for (int i = 0; i <pjwjs.length(); i++) {
						JSONObject pj = pjwjs.getJSONObject(i);
                       // 加载组件 
						LinearLayout pp = (LinearLayout) getLayoutInflater()
								.inflate(
										R.layout.new_jspj_detail_item_list_jiaocai,
										null);
						((TextView) pp.findViewById(R.id.jspj_erji_title))
								.setText(" "+((i + 1)) + " ");
                        //设置内容组件
						((TextView) pp.findViewById(R.id.jspj_erji_content))
								.setText(pj.getString("tmmc"));
						pjwjPjzbs[i] = pj.getString("pjzb");
						pjwjTmdms[i] = pj.getString("tmdm");

						LinearLayout radioGroup = (LinearLayout) pp
								.findViewById(R.id.jspj_radioGroup);
						List rdsidsjc=new ArrayList();
						List valuesjc=new ArrayList();
						// 主观题
						EditText ett=new EditText(this);
						// Questionnaire fields are tagged "etwj"+index so they do not clash with
						// the score fields' "et" tags.
						ett.setTag("etwj"+i);
						ett.setFocusable(false);
						ett.setText(pj.getString("tjyj"));
						 LinearLayout.LayoutParams layoutParamsedit = new LinearLayout.LayoutParams(
							     LinearLayout.LayoutParams.FILL_PARENT,
							     LinearLayout.LayoutParams.WRAP_CONTENT);
						 layoutParamsedit.setMargins(10, 0, 0, 0);
						ett.setLayoutParams(layoutParamsedit);

						radioGroup.addView(ett);
						pj_ll_outside.addView(pp);
					}

				}
			}
		} catch (Exception e) {
		}
	}
    	 
	@Override
	public final Object getResult() {
		return fetchDetail();
	}

        @Override
        public void onCreate(Bundle savedInstanceState) {
        	super.onCreate(savedInstanceState);
    		// titleView comes from KingoActivity and is set before setContentView here.
    		titleView.setText("教材评价结果");
    		setContentView(R.layout.jiaocai_new_jspj_detail);
    		container = (LinearLayout) findViewById(R.id.jspj_ll_detail);
    		tijiaoBut = (Button) findViewById(R.id.jspj_btn_tijiao);
    		/*
    		 * 隐藏提交按钮
    		 */
    		tijiaoBut.setVisibility(View.GONE);
    		// 根据传入的参数  判断对应查询
    		Bundle extras = this.getIntent().getExtras();
    		// A null extras bundle or user type throws here; the exception is printed and the
    		// query fields keep their "" defaults.
    		try {
    			pjlc = extras.getString("pjlc");
    			kcdm = extras.getString("kcdm");
    			bookcode = extras.getString("bookcode");
    			// 学生查询设置  pjlb为20
    			if (UserSession.getUserType().equalsIgnoreCase("STU")){
    				pjlb="20";
    			}else{
    				pjlb=extras.getString("pjlb");
    			}
    			
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		// The dialog is created and shown last, after the query fields are set, because
    		// fetchDetail reads those fields.
    		loadingDialog = new LoadingDialog(this);
    		loadingDialog.showLoadingDialog();
        }

}
