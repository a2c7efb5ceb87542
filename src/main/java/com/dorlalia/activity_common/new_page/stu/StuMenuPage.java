/*
 * Builds a student feature menu in a GridView from the current session's permission flags. For
 * whichever item is in selectedItemId, it then fetches that feature's data and opens the matching
 * screen. Each enabled permission adds one map row holding an id, an icon and a label, and the
 * adapter shows only the icon and the label. As a TaskCallback, getResult runs collectData, which
 * picks service calls by selectedItemId, often setting the session's user id and password first,
 * and gathers the replies into a list. onComplete then opens the activity for the same id, passing
 * loader.getResult() as the "data" string-list extra, so selectedItemId and loader must be set
 * before these two calls.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_wdjx.kxjs.SpinnerActivity;
import com.dorlalia.activity_common.new_wdjx.new_jiaocai.JiaoCaiPJTJCXActivity;
import com.dorlalia.activity_common.new_wdjx.new_jiaocai.JiaoCaiduizhangActivity;
import com.dorlalia.activity_common.new_wdjx.new_jiaocai.LqJiaoCaiXXActivity;
import com.dorlalia.activity_common.new_wdjx.new_jiaocai.LqJiaoCaiduizhangActivity;
import com.dorlalia.activity_common.new_wdjx.new_jwtz.GetJwNoticeActivity;
import com.dorlalia.activity_common.new_wdjx.new_kaoshi.KaoShiAnPaiActivity;
import com.dorlalia.activity_common.new_wdjx.new_kebiao.WeekCourseActivity_New;
import com.dorlalia.activity_common.new_wdjx.new_score.DengjiKaoshiActivityNew;
import com.dorlalia.activity_common.new_wdjx.new_score.StuChongxiuKechenActivity;
import com.dorlalia.activity_common.new_wdjx.new_score.StuXueyeJinzhanActivity;
import com.dorlalia.activity_common.new_wdjx.new_score.StudentScoreActivityNew;
import com.dorlalia.activity_common.new_wdjx.new_tiaoke.StuTiaokeInfoActivity;
import com.dorlalia.activity_common.new_wdjx.new_wspj.NetworkPJTJCXActivity;
import com.dorlalia.activity_common.new_wdjx.new_wsxk.WsxkActivity;
import com.dorlalia.activity_common.new_wdsw.GetXsdaActivity;
import com.dorlalia.activity_common.yidong.StuYidongActivity;
import com.dorlalia.service.calendar.BuildingQuery;
import com.dorlalia.service.calendar.ChapterList;
import com.dorlalia.service.calendar.CampusAreaQuery;
import com.dorlalia.service.calendar.WeekList;
import com.dorlalia.service.calendar.WeekdayList;
import com.dorlalia.service.campus.DepartmentDirectory;
import com.dorlalia.service.evaluation.BorrowedBooks;
import com.dorlalia.service.evaluation.CourseSchedule;
import com.dorlalia.service.evaluation.EvalRoundList;
import com.dorlalia.service.evaluation.EvalTermList;
import com.dorlalia.service.evaluation.ExamScheduleList;
import com.dorlalia.service.evaluation.LevelExamRegistration;
import com.dorlalia.service.evaluation.MyCourseList;
import com.dorlalia.service.evaluation.MyCreditRequirements;
import com.dorlalia.service.evaluation.MyExamScheduleList;
import com.dorlalia.service.evaluation.NewsList;
import com.dorlalia.service.evaluation.SemesterList;
import com.dorlalia.service.evaluation.SemesterListQuery;
import com.dorlalia.service.evaluation.StatusChangeQuery;
import com.dorlalia.service.evaluation.TextbookReconcileTermList;
import com.dorlalia.service.student.StudentRecordQuery;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own TaskCallback: the same object supplies the data through getResult and reacts
 * through onComplete, and both decide what to do from selectedItemId.
 */
public final class StuMenuPage implements TaskCallback {
   /**
    * Must be an Activity, because onComplete and openWsxk cast it to Activity before opening a
    * screen; any other Context throws ClassCastException there.
    */
   Context context;
   /**
    * Holds this same instance, so code given this field reaches both getResult and onComplete of
    * this page.
    */
   TaskCallback callback ;
   /**
    * Read only in onComplete, where every branch except the timetable casts its getResult() to
    * ArrayList<String>. It must therefore be assigned before onComplete runs for those items, or a
    * NullPointerException follows.
    */
   LoadingDialog loader;
   /**
    * Holds a menu id such as menu_stu_id_ckcj. While it is null or matches no branch, collectData
    * returns an empty list and onComplete opens nothing, because every branch compares a literal
    * with equals against it.
    */
   String selectedItemId;

   /**
    * mainViews is cast to GridView without a check, so passing any other view type throws
    * ClassCastException.
    */
   public StuMenuPage(Context contextp,View mainViews) {
	   this.context = contextp;
	   this.callback=this;

       // The grid is used only in this constructor; it receives the adapter and the click listener
       // built below.
       GridView menubody=(GridView) mainViews;
		// 初始化菜单
		List<Map<String, Object>> list = new ArrayList<>();
		// Needs a current session with a non-null permissions object; every menu entry below is
		// decided by one key of it.
		JSONObject permissions = UserSession.current.getPermissions();
		try {
			// JSONObject.get throws JSONException when the key is absent, so a missing permission
			// just skips the entry. Only the string "1" turns an entry on; a numeric 1 or "0"
			// leaves it off. Each entry has its own try, so one missing key does not drop the
			// entries after it.
			if("1".equals(permissions.get("XS0200"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_jwtz");
				map.put("itemImage", R.drawable.jiaoxuegongzuoliang);
				map.put("itemText", "教务通知");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		try {
			if("1".equals(permissions.get("XS0201"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_sskbcx");
				map.put("itemImage", R.drawable.mykebiao);
				map.put("itemText", "我的课表");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		try {
			if("1".equals(permissions.get("XS0202"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_tkxxcx");
				map.put("itemImage", R.drawable.tiaokeinfo);
				map.put("itemText", "课程调整信息");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		try {
			if("1".equals(permissions.get("XS0203"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_ksapb");
				map.put("itemImage", R.drawable.kaoshianpai);
				map.put("itemText", "考试安排");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		try {
			if("1".equals(permissions.get("XS0204"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_ckcj");
				map.put("itemImage", R.drawable.myscore);
				map.put("itemText", "查看成绩");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		try {
			if("1".equals(permissions.get("XS0205"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_cxcx");
				map.put("itemImage", R.drawable.cxkc);
				map.put("itemText", "重修查询");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		try {
			if("1".equals(permissions.get("XS0206"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_xyjz");
				map.put("itemImage", R.drawable.xueyejinzhan);
				map.put("itemText", "学业进展");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		try {
			// Menu order follows the order of these blocks, not the permission codes: XS0213 sits
			// before XS0209. A student holding XS0206, XS0213 and XS0209 sees 学业进展, 异动申请, 教学评价 in
			// that order.
			if("1".equals(permissions.get("XS0213"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_ydsq");
				map.put("itemImage", R.drawable.ydsq);
				map.put("itemText", "异动申请");
				list.add(map);
			}
		} catch (JSONException e) {

		}

		try {
			if("1".equals(permissions.get("XS0209"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_sjpj");
				map.put("itemImage", R.drawable.tjjxpj);
				map.put("itemText", "教学评价");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		try {
			if("1".equals(permissions.get("XS0210"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_djksbm");
				map.put("itemImage", R.drawable.djksbm);
				map.put("itemText", "考试报名");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		try {
			if("1".equals(permissions.get("XS0214"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_kjs");
				map.put("itemImage", R.drawable.kjs);
				map.put("itemText", "空闲教室");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		// The label 教材对账 is used again for XS0216 below, with id menu_stu_id_lqjcdz. Both entries
		// can appear at once, and only itemId tells them apart in collectData and onComplete.
		try {
			if("1".equals(permissions.get("XS0212"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_jcdz");
				map.put("itemImage", R.drawable.cxkc);
				map.put("itemText", "教材对账");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		try {
			if("1".equals(permissions.get("XS0215"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_lqjcxx");
				map.put("itemImage", R.drawable.jiaoxuegongzuoliang);
				map.put("itemText", "教材信息");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		try {
			if("1".equals(permissions.get("XS0216"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_lqjcdz");
				map.put("itemImage", R.drawable.ckjxpj);
				map.put("itemText", "教材对账");
				list.add(map);
			}
		} catch (JSONException e) {

		}
		try {
			if("1".equals(permissions.get("XS0217"))) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("itemId", "menu_stu_id_tjjcpjb");
				map.put("itemImage", R.drawable.grkq);
				map.put("itemText", "教材评价");
				list.add(map);
			}
		} catch (JSONException e) {

		}

		// Only itemImage and itemText are bound, to R.id.ItemImage and R.id.ItemText in menu_item;
		// itemId stays in each row map without being shown. If no permission is set, the list is
		// empty and the grid shows nothing.
		SimpleAdapter adapter = new SimpleAdapter(this.context, list, R.layout.menu_item, new String[] {
				"itemImage", "itemText" }, new int[] { R.id.ItemImage, R.id.ItemText });

		/* 给菜单指定监听器 */
		menubody.setAdapter(adapter);
		// The listener is constructed with this page instance rather than with a copy of any
		// field.
		menubody.setOnItemClickListener(new StuMenuPageItemClickListener(this));
   }

/**
 * Runs the service calls for the current selectedItemId and returns their replies as a raw list,
 * in call order. getResult hands back exactly this list, so the calls run again each time
 * getResult is called.
 */
private List collectData() {
   	List data = new ArrayList();

   	try {
	       	// The timetable branch adds nothing. CourseSchedule.loadSchedule is called only for
	       	// its effect, so the list stays empty, and onComplete opens WeekCourseActivity_New
	       	// without reading loader.
	       	if ("menu_stu_id_sskbcx".equals(selectedItemId)) {
	    		CourseSchedule.loadSchedule();
	    	} 
	    	else if ("menu_stu_id_ckcj".equals(selectedItemId)) {
	    		// The service classes are configured through static setters, which must run before
	    		// the query that relies on them; the same pattern repeats in most branches below.
	    		SemesterListQuery.setUserId(UserSession.current.getUserId());
	    		SemesterListQuery.setPassword(UserSession.current.getPassword());
	    		// The score branch returns a one-element list holding the semester query reply,
	    		// which onComplete passes to StudentScoreActivityNew.
	    		data.add(SemesterListQuery.query());
	    	}else if ("menu_stu_id_djksbm".equals(selectedItemId)) {
	    		LevelExamRegistration.setUserId(UserSession.current.getUserId());
	    		LevelExamRegistration.setPassword(UserSession.current.getPassword());
	    		data.add(LevelExamRegistration.getExamRegistrations());
	    	}else if ("menu_stu_id_ksapb".equals(selectedItemId)) {
	    		ExamScheduleList.setUserId(UserSession.current.getUserId());
	    		ExamScheduleList.setPassword(UserSession.current.getPassword());
	    		data.add(ExamScheduleList.getExamSchedule());
	    	}
	    	else if ("menu_stu_id_sjpj".equals(selectedItemId))  {
	    		 //网上评教
	        	 EvalTermList.setUserId(UserSession.current.getUserId());
	        	 EvalTermList.setPassword(UserSession.current.getPassword());
	        	 EvalTermList.setUserType(UserSession.current.getUserType());
	    		 // Unlike the score and exam branches, evaluation also passes the user type before
	    		 // fetching the term list.
	    		 data.add(EvalTermList.getTermList());
	    	}
	    	else if ("menu_stu_id_kjs".equals(selectedItemId)) {
	    		// Produces five results in a fixed order: index 0 weekdays, 1 weeks, 2 chapters, 3
	    		// campus areas, 4 buildings. SpinnerActivity receives them in this order.
	    		data.add(WeekdayList.getWeekdayJson());
	    		// Weeks are requested for the first semester code from SemesterList. If that list
	    		// is empty, get(0) throws, the catch below runs, and the returned list holds only
	    		// the weekday entry at index 0.
	    		WeekList.setXnxq(((CodeItem) SemesterList.getSemesters().get(0)).getCode());
	    		String resultjson = WeekList.getWeeks();
	    		String jsonresult="GetZcKxJsService.loadData()"+resultjson;
	    		data.add(resultjson);
	    		data.add(ChapterList.listChapters());
	    		data.add(CampusAreaQuery.queryCampusAreas());
	    		data.add(BuildingQuery.queryBuildings());
	    	}
	    	else if ("menu_stu_id_txl".equals(selectedItemId)) {
	    		data.add(DepartmentDirectory.loadDepartmentAddresses());
	    	}
	    	else if ("menu_stu_id_xyjz".equals(selectedItemId)) {
	    		MyCreditRequirements.setUserId(UserSession.current.getUserId());
	    		MyCreditRequirements.setPassword(UserSession.current.getPassword());
	    		data.add(MyCreditRequirements.load());
	    	}
	    	else if ("menu_stu_id_xsda".equals(selectedItemId)) {
	    		// The student record query receives only the login id; no password is set.
	    		StudentRecordQuery.setLoginId(UserSession.current.getUserId());
	    		data.add(StudentRecordQuery.queryStudentRecord()); 
	    	}

	    	else if ("menu_stu_id_cxcx".equals(selectedItemId)) {
	    		MyCourseList.setUserId(UserSession.current.getUserId());
	    		MyCourseList.setPassword(UserSession.current.getPassword());
	    		data.add(MyCourseList.load());
	    	}
	    	else if ("menu_stu_id_jcdz".equals(selectedItemId)) {
	    		TextbookReconcileTermList.setUserId(UserSession.current.getUserId());
	    		TextbookReconcileTermList.setPassword(UserSession.current.getPassword());
	    		data.add(TextbookReconcileTermList.fetchTermList());
	    	}

	    	else if ("menu_stu_id_tkxxcx".equals(selectedItemId)) {
	    		MyExamScheduleList.setUserId(UserSession.current.getUserId());
	    		MyExamScheduleList.setPassword(UserSession.current.getPassword());
	    		MyExamScheduleList.setSemester("");
	    		MyExamScheduleList.setUserType(UserSession.current.getUserType());
	    		data.add(MyExamScheduleList.load());
	    	}
	    	else if ("menu_stu_id_ydsq".equals(selectedItemId)) {
	    		StatusChangeQuery.setUserId(UserSession.current.getUserId());
	    		StatusChangeQuery.setPassword(UserSession.current.getPassword());
	    		data.add(StatusChangeQuery.query());
	    	}
	    	else if ("menu_stu_id_jwtz".equals(selectedItemId)) {
	    		//调用获取通知列表的类 -- NewsList.getNewsList
	    		data.add(NewsList.getNewsList());
	    	}
	    	else if ("menu_stu_id_lqjcxx".equals(selectedItemId)) {
	    		BorrowedBooks.setUserId(UserSession.current.getUserId());
	    		// Only the user id is set here; no password is passed.
	    		data.add(BorrowedBooks.getBorrowedBooks());
	    	}

	    	else if ("menu_stu_id_lqjcdz".equals(selectedItemId)) {
	    		// Uses the same service and call as menu_stu_id_jcdz; the two ids differ only in
	    		// the activity that onComplete opens.
	    		TextbookReconcileTermList.setUserId(UserSession.current.getUserId());
	    		TextbookReconcileTermList.setPassword(UserSession.current.getPassword());
	    		data.add(TextbookReconcileTermList.fetchTermList());
	    	}

	    	else if ("menu_stu_id_tjjcpjb".equals(selectedItemId)) {
	    		//调用评价轮次的类 -- EvalRoundList.fetchRounds
	    		data.add(EvalRoundList.fetchRounds());
	    	}
	 } catch (Exception e) {
   		 // Any failure is printed and swallowed, and the method still returns whatever was added
   		 // before the exception. The caller therefore gets an empty or partial list rather than an
   		 // exception.
   		 e.printStackTrace();
   	 }
   	
   	return data;	
 }
 
 @Override
 public final void onComplete() {
	   // Each branch except the timetable passes loader.getResult() under the key "data". The cast
	   // to ArrayList<String> is unchecked, so the element types are not verified at this point.
	   if ("menu_stu_id_sskbcx".equals(selectedItemId)) {
		   Intent kebiaoIntent = new Intent(context,
				   WeekCourseActivity_New.class); 

		   AppUtils2.openActivityOrAlert((Activity)context, kebiaoIntent); 
	   }
	   else if ("menu_stu_id_ckcj".equals(selectedItemId)) {
		    
			Intent scoreIntent = new Intent(context,
					StudentScoreActivityNew.class); 
			// For a score request where the semester query succeeded, this extra carries a list of
			// one element, the semester reply from collectData.
			scoreIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());

          AppUtils2.openActivityOrAlert((Activity)context, scoreIntent); 
   } 
	   else if ("menu_stu_id_djksbm".equals(selectedItemId)) {
		    
			Intent djksbmIntent = new Intent(context,
					DengjiKaoshiActivityNew.class); 
			djksbmIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
          AppUtils2.openActivityOrAlert((Activity)context, djksbmIntent); 
  } 
	   else if ("menu_stu_id_ksapb".equals(selectedItemId)) {
		    
			Intent djksbmIntent = new Intent(context,
					KaoShiAnPaiActivity.class); 
			djksbmIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
          AppUtils2.openActivityOrAlert((Activity)context, djksbmIntent); 
 }
	   else if ("menu_stu_id_sjpj".equals(selectedItemId)) {
		   Intent sjpjIntent = new Intent(context,
		   NetworkPJTJCXActivity.class); 
       sjpjIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
       AppUtils2.openActivityOrAlert((Activity)context, sjpjIntent); 
   } else if ("menu_stu_id_kjs".equals(selectedItemId)) {
	   Intent kjsIntent = new Intent(context,
	   SpinnerActivity.class); 
       kjsIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
       AppUtils2.openActivityOrAlert((Activity)context, kjsIntent); 
   }else if (!"menu_stu_id_kjs".equals(selectedItemId)) {
	   if ("menu_stu_id_xyjz".equals(selectedItemId)) {
		   Intent xyjzIntent = new Intent(context,
		   		StuXueyeJinzhanActivity.class); 
           xyjzIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
           AppUtils2.openActivityOrAlert((Activity)context, xyjzIntent); 
           }
	   
	   else if ("menu_stu_id_xsda".equals(selectedItemId)) {
		   Intent xsdaIntent = new Intent(context,
		   		GetXsdaActivity.class); 
           xsdaIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
           AppUtils2.openActivityOrAlert((Activity)context, xsdaIntent); 
           }
	   
	   
	   else if ("menu_stu_id_cxcx".equals(selectedItemId)) {
		   Intent cxcxIntent = new Intent(context,
		   		StuChongxiuKechenActivity.class); 
           cxcxIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
           AppUtils2.openActivityOrAlert((Activity)context, cxcxIntent); 
        }
	   else if ("menu_stu_id_jcdz".equals(selectedItemId)) {
           Intent jcdzIntent = new Intent(context,
        		   JiaoCaiduizhangActivity.class); 
   	    	jcdzIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());

           AppUtils2.openActivityOrAlert((Activity)context, jcdzIntent); 
       }
	   else if ("menu_stu_id_tkxxcx".equals(selectedItemId)) {
		   Intent tkxxcxIntent = new Intent(context,
		   		StuTiaokeInfoActivity.class); 
           tkxxcxIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
           AppUtils2.openActivityOrAlert((Activity)context, tkxxcxIntent); 
       }
	   else if ("menu_stu_id_ydsq".equals(selectedItemId)) {
		   Intent ydsqIntent = new Intent(context,
		   		StuYidongActivity.class); 
           ydsqIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
           AppUtils2.openActivityOrAlert((Activity)context, ydsqIntent); 
       }
	   else if ("menu_stu_id_jwtz".equals(selectedItemId)) {
		   Intent jwtzIntent = new Intent(context,
		   		GetJwNoticeActivity.class); 
           jwtzIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
           AppUtils2.openActivityOrAlert((Activity)context, jwtzIntent); 
       }
	   else if ("menu_stu_id_lqjcxx".equals(selectedItemId)) {
		   Intent jcxxcxIntent = new Intent(context,
		   		LqJiaoCaiXXActivity.class); 
           jcxxcxIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
           AppUtils2.openActivityOrAlert((Activity)context, jcxxcxIntent); 
       }
	   else if ("menu_stu_id_lqjcdz".equals(selectedItemId)) {
		   Intent jcdz2Intent = new Intent(context,
		   		LqJiaoCaiduizhangActivity.class); 
           jcdz2Intent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
           AppUtils2.openActivityOrAlert((Activity)context, jcdz2Intent); 
       }
	   else if ("menu_stu_id_tjjcpjb".equals(selectedItemId)) {
		   Intent jcpjbIntent = new Intent(context,
		   		JiaoCaiPJTJCXActivity.class); 
           jcpjbIntent.putStringArrayListExtra("data", (ArrayList<String>)loader.getResult());
           AppUtils2.openActivityOrAlert((Activity)context, jcpjbIntent); 
       }
   }
 }

 @Override
 public final Object getResult() {
 	// Delegates straight to collectData, so nothing is cached: each call repeats every service
 	// call for the current selection.
 	return collectData();
 }

/**
 * Opens WsxkActivity directly, with no "data" extra and no data collection beforehand.
 */
protected final void openWsxk() {
	 Intent wdjxIntent = new Intent(context,
	 		WsxkActivity.class); 

     AppUtils2.openActivityOrAlert((Activity)context, wdjxIntent); 
}
/**
 * The dialog cannot be dismissed with back or by touching outside it; the user has to press 确定,
 * whose handler is built with this page.
 */
public final void showUnderConstructionDialog() {
	 new AlertDialog.Builder(context)
     .setTitle("功能正在建设中").setMessage("功能正在建设中！")
     .setCancelable(false)
     .setPositiveButton("确定",new StuMenuPageDialogListener(this))
     .show();
	}

}
