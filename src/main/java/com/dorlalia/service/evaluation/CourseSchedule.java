/*
 * Loads a timetable into a shared static JSONObject and hands it out later, so callers set term,
 * week and class code, call loadSchedule, then read getSchedule. Demo sessions get one of two
 * fixed timetables, chosen by user type. Other sessions download the timetable as UTF-8 JSON from
 * the schedule page, with the filters in the query string. A missing or unparseable download is
 * replaced by a placeholder object with no week lists, while a failure parsing the fixed data
 * leaves the previous schedule in place.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云教务系统课表信息获取服务
 */
public final class CourseSchedule {
    
    /**
     * Initialised once from NetworkClient.eduUrl, and reassigned by loadSchedule on the java
     * platform.
     */
    private static String scheduleUrl = com.dorlalia.util.NetworkClient.eduUrl+"/wap/mycourseschedule.aspx";
    /**
     * Stays null until a loadSchedule call assigns it; each later successful load replaces it
     * entirely.
     */
    private static JSONObject schedule;
    /**
     * The filter values default to empty strings and are sent as they are when no setter was
     * called.
     */
    private static String term = "";
    private static String week = "";
    private static String classCode = "";
    
    
    /**
     * 获取类全局变量课表信息schedule
     * @return schedule (JSONObject)课表信息
     *     [String]zc，当前教学周
     *     [array(JSONObject)]week(x)，周信息列表
     *         [JSONObject]week(x)，周信息
     *             [String]kcmc，课程名称
     *             [String]xf，学分
     *             [String]rkjs，任课教师
     *             [String]jcxx，节次信息
     *             [String]xq，校区
     *             [String]skdd，上课地点
     *             [String]jcdm，节次代码
     *             [String]skzs，上课周数
     *             [String]skbj，上课班级
     *             [String]skbh，上课班号
     */
    public static JSONObject getSchedule() {
        
        // Returns the shared object itself, so it reflects the latest loadSchedule and is null if
        // no load has assigned it yet.
        return schedule;
    }
    
    
    /**
     * 设置获取课程信息的学生学期
     * @param term 学生学期
     */
    public static void setTerm(String term) {
        
        CourseSchedule.term = term;
    }
    
    
    /**
     * 设置获取课程信息的教学周数
     * @param week 教学周数
     */
    public static void setWeek(String week) {
        
        CourseSchedule.week = week;
    }
    
    
    /**
     * 设置获取课程信息的学生班级代码
     * @param classCode 学生班级代码
     */
    public static void setClassCode(String classCode) {
        
        CourseSchedule.classCode = classCode;
    }
    
    
    /**
     * 加载课表信息到类全局变量JSONObject schedule中
     */
    public static void loadSchedule() {
        // 演示账号（stu001/tea001）或 loginState 为 "1" 时使用内置示例数据
        if (UserSession.getUserId().equals("stu001") | com.dorlalia.util.NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001") ) {
            String data="";
            try {
                // Teacher sessions get entries that also carry skbj and skbh; every other user
                // type gets the same courses without those two keys.
                if(UserSession.getUserType().equals("TEA")){
                    data = "{xn:'2012',xq:'1',zc:'16',maxjc:'14',qssj:'2013/6/17',jssj:'2013/6/23'," +
                            "week1:[{kcmc:'税务管理',xf:'2.0',rkjs:'教师A',jcxx:'3-4',xq:'和平校区',skdd:'树人楼(E楼)501',jcdm:'03,04',skzs:'1-17周',skbj:'201251_001',skbh:'201201'},"+
                            "{kcmc:'国际经济学',xf:'3.0',rkjs:'教师B',jcxx:'9-11',xq:'和平校区',skdd:'树人楼(E楼)301',jcdm:'09,10,11',skzs:'16周',skbj:'201202_002',skbh:'201201'}],"+
                            "week2:[{kcmc:'财经应用文写作',xf:'2.0',rkjs:'教师C',jcxx:'3-4',xq:'和平校区',skdd:'树人楼(E楼)302',jcdm:'03,04',skzs:'1-17周',skbj:'201203_001',skbh:'201201'}],"+
                            "week3:[{kcmc:'外国税制',xf:'2.0',rkjs:'教师D',jcxx:'1-2',xq:'和平校区',skdd:'志道楼(C楼)101',jcdm:'01,02',skzs:'1-13,15-17周',skbj:'201204_001',skbh:'201201'},"+
                            "{kcmc:'税法案例分析',xf:'2.0',rkjs:'教师E',jcxx:'3-4',xq:'和平校区',skdd:'树人楼(E楼)201',jcdm:'03,04',skzs:'1-7,9-17周',skbj:'201205_001',skbh:'201201'},"+
                            "{kcmc:'国际税收',xf:'3.0',rkjs:'教师F',jcxx:'5-7',xq:'和平校区',skdd:'修远楼(B楼)203',jcdm:'05,06,07',skzs:'1-17周',skbj:'201206_001',skbh:'201201'}],"+
                            "week4:[{kcmc:'财务管理',xf:'2.0',rkjs:'教师G',jcxx:'1-2',xq:'和平校区',skdd:'志道楼(C楼)313',jcdm:'01,02',skzs:'1-17周',skbj:'201201_001',skbh:'201201'}],"+
                            "week5:[{kcmc:'税务稽查',xf:'2.0',rkjs:'教师H',jcxx:'3-4',xq:'和平校区',skdd:'立德楼(D楼)412(国贸)',jcdm:'03,04',skzs:'1-17周',skbj:'201207_001',skbh:'201201'},"+
                            "{kcmc:'国际经济学',xf:'3.0',rkjs:'教师B',jcxx:'5-7',xq:'和平校区',skdd:'修远楼(B楼)305',jcdm:'05,06,07',skzs:'1,4-17周',skbj:'201202_002',skbh:'201201'}],"+
                            "week6:[{kcmc:'动漫设计制作实验',xf:'2.0',rkjs:'教师I',jcxx:'1-2',xq:'和平校区',skdd:'树人楼(E楼)301',jcdm:'01,02',skzs:'11-17周',skbj:'201209_001',skbh:'201201'}],"+
                            "week7:[{kcmc:'形势与政策III',xf:'1.0',rkjs:'马克思主义学院',jcxx:'9-10',xq:'',skdd:'',jcdm:'09,10',skzs:'1-17周',skbj:'201211_001',skbh:'201201'}]}";
                }else{
                    data = "{xn:'2012',xq:'1',zc:'16',maxjc:'14',qssj:'2013/6/17',jssj:'2013/6/23'," +
                            "week1:[{kcmc:'税务管理',xf:'2.0',rkjs:'教师A',jcxx:'3-4',xq:'和平校区',skdd:'树人楼(E楼)501',jcdm:'03,04',skzs:'1-17周'},"+
                            "{kcmc:'国际经济学',xf:'3.0',rkjs:'教师B',jcxx:'9-11',xq:'和平校区',skdd:'树人楼(E楼)301',jcdm:'09,10,11',skzs:'16周'}],"+
                            "week2:[{kcmc:'财经应用文写作',xf:'2.0',rkjs:'教师C',jcxx:'3-4',xq:'和平校区',skdd:'树人楼(E楼)302',jcdm:'03,04',skzs:'1-17周'}],"+
                            "week3:[{kcmc:'外国税制',xf:'2.0',rkjs:'教师D',jcxx:'1-2',xq:'和平校区',skdd:'志道楼(C楼)101',jcdm:'01,02',skzs:'1-13,15-17周'},"+
                            "{kcmc:'税法案例分析',xf:'2.0',rkjs:'教师E',jcxx:'3-4',xq:'和平校区',skdd:'树人楼(E楼)201',jcdm:'03,04',skzs:'1-7,9-17周'},"+
                            "{kcmc:'国际税收',xf:'3.0',rkjs:'教师F',jcxx:'5-7',xq:'和平校区',skdd:'修远楼(B楼)203',jcdm:'05,06,07',skzs:'1-17周'}],"+
                            "week4:[{kcmc:'财务管理',xf:'2.0',rkjs:'教师G',jcxx:'1-2',xq:'和平校区',skdd:'志道楼(C楼)313',jcdm:'01,02',skzs:'1-17周'}],"+
                            "week5:[{kcmc:'税务稽查',xf:'2.0',rkjs:'教师H',jcxx:'3-4',xq:'和平校区',skdd:'立德楼(D楼)412(国贸)',jcdm:'03,04',skzs:'1-17周'},"+
                            "{kcmc:'国际经济学',xf:'3.0',rkjs:'教师B',jcxx:'5-7',xq:'和平校区',skdd:'修远楼(B楼)305',jcdm:'05,06,07',skzs:'1,4-17周'}],"+
                            "week6:[{kcmc:'动漫设计制作实验',xf:'2.0',rkjs:'教师I',jcxx:'1-2',xq:'和平校区',skdd:'树人楼(E楼)301',jcdm:'01,02',skzs:'11-17周'}],"+
                            "week7:[{kcmc:'形势与政策III',xf:'1.0',rkjs:'马克思主义学院',jcxx:'9-10',xq:'',skdd:'',jcdm:'09,10',skzs:'1-17周'}]}";
                }
                
                // org.json accepts the single-quoted values and unquoted keys used in these
                // literals.
                schedule = new JSONObject(data);
            } catch (JSONException e) {
                // On a parse error the stack trace is printed and schedule keeps its earlier
                // value, which may be null.
                e.printStackTrace();
            }
        } else {
            // The session's own id, password and user type are sent, while term, week and class
            // code come from the setters. Values are joined without escaping, so term "20121" and
            // week "3" yield "xnxq=20121&week=3&..." before encodeQuery.
            String params = ParamEncoder.encodeQuery("xnxq=" + term + "&week=" + week + "&userid=" + UserSession.getUserId() + "&passWD=" + UserSession.getPassword() + "&usertype=" + UserSession.getUserType() + "&bjdm=" + classCode, NetworkClient.schoolCode);
            if ("java".equals(NetworkClient.eduPlatform)) {
                // The rewritten URL is stored back into the static field, so a second call passes
                // the already rewritten value to toActionUrl again.
                scheduleUrl = AppUtils2.toActionUrl(scheduleUrl);
            }
            // The encoded parameters are appended after "?" rather than posted in a body as the
            // other services do.
            String url = scheduleUrl + "?" + params;
            new NetworkClient();
            byte[] data = NetworkClient.downloadBytes(url);
            try {
                // Null or zero-length data skips decoding and goes to the placeholder branch.
                if ((data != null) && (data.length > 0)) {
                    String str = new String(data, "UTF-8");
                    try {
                        // Any parse failure, not only JSONException, swaps in the placeholder, so
                        // callers still get xn, xq, zc, qssj and jssj but no week arrays.
                        schedule = new JSONObject(str);
                    } catch (Exception e) {
                        schedule = new JSONObject("{xn:'2000',xq:'0',zc:'1',qssj:'',jssj:''}");
                    }
                } else {
                    schedule = new JSONObject("{xn:'2000',xq:'0',zc:'1',qssj:'',jssj:''}");
                }
            } catch (Exception e) {
                // Reached when decoding or the placeholder literal itself throws; schedule is then
                // left unchanged.
                e.printStackTrace();
            }
        }
    }
    
}
