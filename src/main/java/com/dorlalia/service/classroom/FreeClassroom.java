/*
 * Looks up free classrooms for a semester, week, weekday, period, campus (schoolArea) and
 * building. Callers set these through the static setters, then call getFreeClassrooms, and the
 * values persist across calls. For user "stu001", or a loginState of "1", the result is chosen
 * from fixed arrays, first by schoolArea and then by building. Otherwise the parameters are joined
 * into a query string, encoded by ParamEncoder with NetworkClient.schoolCode, and fetched with
 * NetworkClient.fetchResultSet; the URL form depends on NetworkClient.eduPlatform.
 */
package com.dorlalia.service.classroom;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

/**
 * 空教室查询
 *
 */
public final class FreeClassroom {

    /**
     * Each field keeps the last value set through its setter until it is set again.
     */
    private static String semester = "";
    private static String week = "";
    private static String weekDay = "";
    private static String period = "";
    private static String schoolArea = "";
    private static String building = "";

    /**
     * The trailing "?" lets the encoded parameter string be appended directly as the query. The
     * value is fixed when the class is initialized.
     */
    private static String baseUrl = NetworkClient.eduUrl + "/wap/getkxjs_s.aspx?";

    /**
     * 设置学年学期
     */
    public static void setSemester(String newSemester) {
        semester = newSemester;
    }

    /**
     * 设置周次
     */
    public static void setWeek(String newWeek) {
        week = newWeek;
    }

    /**
     * 设置星期
     */
    public static void setWeekDay(String newWeekDay) {
        weekDay = newWeekDay;
    }

    /**
     * 设置节次
     */
    public static void setPeriod(String newPeriod) {
        period = newPeriod;
    }

    /**
     * 设置校区
     */
    public static void setSchoolArea(String newSchoolArea) {
        schoolArea = newSchoolArea;
    }

    /**
     * 设置教学楼
     */
    public static void setBuilding(String newBuilding) {
        building = newBuilding;
    }

    /**
     * 获取空教室列表，演示模式按校区和教学楼返回固定数据
     */
    public static String getFreeClassrooms() throws IOException {
        String response;
        // Unlike the campus services, only "stu001" is checked here, so "tea001" goes to the
        // network unless loginState is "1". `==` binds before `|`, so the comparison with true
        // does not change the result.
        if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") == true){
            String weekDay1 = weekDay;
            // For a known campus code, the building picks a subset of that campus's rooms, and any
            // other building returns all of them. For example, schoolArea "002" with building
            // "2001" gives "[]", while building "9999" gives the four 升华楼 rows.
            if (schoolArea.equals("001")) {
                if (building.equals("1001")) {
                    response = "[{'xq':'新校区', 'jxl':'世纪楼','js':'1001','rl':'50'},{'xq':'新校区', 'jxl':'世纪楼','js':'1002','rl':'50'}]";
                } else if (building.equals("1002")) {
                    response = "[{'xq':'新校区', 'jxl':'逸夫楼','js':'1002','rl':'50'}]";
                } else if (building.equals("1003")) {
                    response = "[]";
                } else if (building.equals("1004")) {
                    response = "[{'xq':'新校区', 'jxl':'勤勉楼','js':'1004','rl':'50'}]";
                } else {
                    response = "[{'xq':'新校区', 'jxl':'世纪楼','js':'1001','rl':'50'},{'xq':'新校区', 'jxl':'世纪楼','js':'1002','rl':'50'},{'xq':'新校区', 'jxl':'逸夫楼','js':'1002','rl':'50'},{'xq':'新校区', 'jxl':'勤勉楼','js':'1004','rl':'50'}]";
                }
            } else if (schoolArea.equals("002")) {
                if (building.equals("2002")) {
                    response = "[{'xq':'南校区', 'jxl':'升华楼','js':'1001','rl':'50'},{'xq':'南校区', 'jxl':'升华楼','js':'1002','rl':'50'},{'xq':'南校区', 'jxl':'升华楼','js':'1002','rl':'50'},{'xq':'南校区', 'jxl':'升华楼','js':'1004','rl':'50'}]";
                } else if (building.equals("2001")){
                    response = "[]";
                } else {
                    response = "[{'xq':'南校区', 'jxl':'升华楼','js':'1001','rl':'50'},{'xq':'南校区', 'jxl':'升华楼','js':'1002','rl':'50'},{'xq':'南校区', 'jxl':'升华楼','js':'1002','rl':'50'},{'xq':'南校区', 'jxl':'升华楼','js':'1004','rl':'50'}]";
                }
            } else if (schoolArea.equals("003")) {
                if (building.equals("3001")) {
                    response = "[{'xq':'北校区', 'jxl':'精致楼','js':'1001','rl':'50'},{'xq':'北校区', 'jxl':'精致楼','js':'1002','rl':'50'},{'xq':'北校区', 'jxl':'精致楼','js':'1002','rl':'50'}]";
                } else if (building.equals("3002")) {
                    response = "[{'xq':'北校区', 'jxl':'婉约楼','js':'1004','rl':'50'}]";
                } else if (building.equals("3003")) {
                    response = "[]";
                } else {
                    response = "[{'xq':'北校区', 'jxl':'精致楼','js':'1001','rl':'50'},{'xq':'北校区', 'jxl':'精致楼','js':'1002','rl':'50'},{'xq':'北校区', 'jxl':'精致楼','js':'1002','rl':'50'},{'xq':'北校区', 'jxl':'婉约楼','js':'1004','rl':'50'}]";
                }
            } else if (schoolArea.equals("004")) {
                // Within campus "004", the 艺术楼 row is keyed by "4004". A building of "4001" with
                // schoolArea "004" therefore falls to the else branch and returns all four
                // east-campus rooms.
                if (building.equals("4004")) {
                    response = "[{'xq':'东校区', 'jxl':'艺术楼','js':'1001','rl':'50'}]";
                } else if (building.equals("4002")) {
                    response = "[{'xq':'东校区', 'jxl':'音乐楼','js':'1002','rl':'50'}]";
                } else if (building.equals("4003")) {
                    response = "[{'xq':'东校区', 'jxl':'实验楼','js':'1002','rl':'50'},{'xq':'东校区', 'jxl':'实验楼','js':'1004','rl':'50'}]";
                } else {
                    response = "[{'xq':'东校区', 'jxl':'艺术楼','js':'1001','rl':'50'},{'xq':'东校区', 'jxl':'音乐楼','js':'1002','rl':'50'},{'xq':'东校区', 'jxl':'实验楼','js':'1002','rl':'50'},{'xq':'东校区', 'jxl':'实验楼','js':'1004','rl':'50'}]";
                }
            } else if (building.equals("1001")) {
                response = "[{'xq':'新校区', 'jxl':'世纪楼','js':'1001','rl':'50'},{'xq':'新校区', 'jxl':'世纪楼','js':'1002','rl':'50'}]";
            } else if (building.equals("1002")) {
                response = "[{'xq':'新校区', 'jxl':'逸夫楼','js':'1002','rl':'50'}]";
            } else if (building.equals("1003")) {
                response = "[]";
            } else if (building.equals("1004")) {
                response = "[{'xq':'新校区', 'jxl':'勤勉楼','js':'1004','rl':'50'}]";
            } else if (building.equals("2002")) {
                response = "[{'xq':'南校区', 'jxl':'升华楼','js':'1001','rl':'50'},{'xq':'南校区', 'jxl':'升华楼','js':'1002','rl':'50'},{'xq':'南校区', 'jxl':'升华楼','js':'1002','rl':'50'},{'xq':'南校区', 'jxl':'升华楼','js':'1004','rl':'50'}]";
            } else if (building.equals("2001")){
                response = "[]";
            } else if (building.equals("3001")) {
                response = "[{'xq':'北校区', 'jxl':'精致楼','js':'1001','rl':'50'},{'xq':'北校区', 'jxl':'精致楼','js':'1002','rl':'50'},{'xq':'北校区', 'jxl':'精致楼','js':'1002','rl':'50'}]";
            } else if (building.equals("3002")) {
                response = "[{'xq':'北校区', 'jxl':'婉约楼','js':'1004','rl':'50'}]";
            } else if (building.equals("3003")) {
                response = "[]";
            } else if (building.equals("4001")) {
                response = "[{'xq':'东校区', 'jxl':'艺术楼','js':'1001','rl':'50'}]";
            } else if (building.equals("4002")) {
                response = "[{'xq':'东校区', 'jxl':'音乐楼','js':'1002','rl':'50'}]";
            } else if (building.equals("4003")) {
                response = "[{'xq':'东校区', 'jxl':'实验楼','js':'1002','rl':'50'},{'xq':'东校区', 'jxl':'实验楼','js':'1004','rl':'50'}]";
            } else {
                // Any building not matched above returns all 16 rooms: four on each of the four
                // campuses.
                response = "[{'xq':'新校区', 'jxl':'世纪楼','js':'1001','rl':'50'},{'xq':'新校区', 'jxl':'世纪楼','js':'1002','rl':'50'},{'xq':'新校区', 'jxl':'逸夫楼','js':'1002','rl':'50'},{'xq':'新校区', 'jxl':'勤勉楼','js':'1004','rl':'50'}," +
                        "{'xq':'南校区', 'jxl':'升华楼','js':'1001','rl':'50'},{'xq':'南校区', 'jxl':'升华楼','js':'1002','rl':'50'},{'xq':'南校区', 'jxl':'升华楼','js':'1002','rl':'50'},{'xq':'南校区', 'jxl':'升华楼','js':'1004','rl':'50'}," +
                        "{'xq':'北校区', 'jxl':'精致楼','js':'1001','rl':'50'},{'xq':'北校区', 'jxl':'精致楼','js':'1002','rl':'50'},{'xq':'北校区', 'jxl':'精致楼','js':'1002','rl':'50'},{'xq':'北校区', 'jxl':'婉约楼','js':'1004','rl':'50'}," +
                        "{'xq':'东校区', 'jxl':'艺术楼','js':'1001','rl':'50'},{'xq':'东校区', 'jxl':'音乐楼','js':'1002','rl':'50'},{'xq':'东校区', 'jxl':'实验楼','js':'1002','rl':'50'},{'xq':'东校区', 'jxl':'实验楼','js':'1004','rl':'50'}]";
            }
        }else {

            // Values are joined in a fixed order without URL encoding. For example, week "3" and
            // period "2" give "zc=3&jc=2" in the string.
            String rc = "xnxq=" + semester + "&zc=" + week + "&jc=" + period + "&weekDay=" + weekDay + "&schoolArea=" + schoolArea + "&building=" + building;
            // The whole query string is replaced by the output of ParamEncoder.encode, keyed by
            // the school code, before it is attached to the URL.
            rc =  ParamEncoder.encode(rc,NetworkClient.schoolCode);
            String URL;
            // 判断是否是JAVA接口
            if ("java".equals(NetworkClient.eduPlatform)) {
                // For the "java" platform the base URL first goes through AppUtils2.toActionUrl.
                // Calling equals on the literal avoids a NullPointerException when eduPlatform is
                // null.
                URL = AppUtils2.toActionUrl(baseUrl) + rc;
            } else {
                // Any other platform value, including null, appends the encoded string straight
                // after the "?" of baseUrl.
                URL = baseUrl + rc;
            }
            // The fetched result is returned unchanged, and an IOException propagates to the
            // caller.
            response = NetworkClient.fetchResultSet(URL);
        }
        return response;
    }

}
