/*
 * Runs the login screen. onCreate loads the first saved school service, queues a version request,
 * and builds the form from the saved account. onResume reads the SIM operator prefix and fills the
 * static NetworkClient endpoints for the chosen school, then may click login by itself. Through
 * the TaskCallback pair, getResult calls loadUserProfile, which logs in and leaves currentUser
 * set. onComplete then reads currentUser, uploads client info, checks the trial, stores or clears
 * credentials, and opens the student or teacher home screen. Separate Volley paths
 * (checkLoginAndUpdate, requestXzLogin) send credentials and hand their replies to listener
 * classes, and handleLoginResponse turns a JSON reply into a session. Most state is shared through
 * static fields: NetworkClient, UserSession.current, schoolConfig and pushClient.
 */
package com.dorlalia.activity_common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorlalia.activity_common.new_page.menu.CampusMenuItems;
import com.dorlalia.activity_common.new_page.stu.StuMenuBuilder;
import com.dorlalia.activity_common.new_zsyx.page.Main_FA;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.database.DatabaseHelper;
import com.dorlalia.model.AppUpdateInfo;
import com.dorlalia.model.SchoolInfo;
import com.dorlalia.model.UserSession;
import com.dorlalia.pn.client.PushClient;
import com.dorlalia.service.campus.UnreadNoticeCount;
import com.dorlalia.service.main.LoginService;
import com.dorlalia.service.main.SchoolInfoService;
import com.dorlalia.util.AppUtils;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.HttpClient3;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.util.TaskCallback;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.net.crypto.PasswordCrypto;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getResult must run before onComplete, because onComplete only inspects the currentUser field
 * that loadUserProfile fills in. The static fields below also let other screens reach the push
 * client and school configuration.
 */
public class LoginActivity extends Activity implements TaskCallback {

        /**
         * Decides what happens after a login attempt, using only the currentUser left by getResult
         * or handleLoginResponse. A null user means the service rejected the credentials, and
         * every other path below depends on the client-info upload result and the trial check.
         */
        @Override
        public final void onComplete(){

        if(currentUser==null){

            // The auto-login preference is cleared in this failure path. Without that, onResume
            // would find "loginAuto" on the next start and click login again with the same bad
            // credentials.
            new AlertDialog.Builder(LoginActivity.this)
                    .setTitle("非法登录")
                    .setMessage("用户名或密码错误！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new LoginDialogDismissListener(this))
                    .show();
            userNameInput.setFocusable(true);
            SharedPreferences setting = appContext.getSharedPreferences("pref_login_auto", 0);
            setting.edit().clear().commit();
            return;
        }

        // The session must be published before uploadClientInfo, which reads the user id from
        // UserSession.current.
        UserSession.current = currentUser;

        // resVal has four outcomes: "1" means the upload succeeded or was skipped. An empty string
        // means the post failed. "!" plus an operator code means the login limit blocked this
        // carrier. Anything else is treated as an expired licence.
        String resVal = uploadClientInfo();

        String trialStatus=AppUtils2.isTrialExpired() ? "bad" : "normal";

        //检测当前应用是否已经过期
        if (trialStatus.equals("normal")) {

            AppUtils2.getToday();

            // The form is cleared, and the push client is started only after a successful upload.
            // pushClient is static, so later screens share this one instance.
            if (resVal.equalsIgnoreCase("1")) {
                //上传成功

                userNameInput.setText("");
                passwordInput.setText("");
                pushClient = new PushClient(LoginActivity.this);
                pushClient.init();
                pushClient.start();
                // The remember box decides whether three encrypted values are stored: the display
                // name returned by login, the typed login name and the typed password. When the
                // box is unchecked, clearUsers drops every saved account.
                if(((CheckBox)findViewById(R.id.isSaveCheck)).isChecked()){
                    String data1 = CryptoUtil.encrypt(currentUser.getLoginName(), "PLACEHOLDER_KEY");
                    String data2 = CryptoUtil.encrypt(loginName, "PLACEHOLDER_KEY");
                    String data3 = CryptoUtil.encrypt(loginPassword, "PLACEHOLDER_KEY");
                    accountStore.saveUser(data1, data2, data3);
                }else{
                    accountStore.clearUsers();
                }

                // 自动登陆
                if(AutoLogin){
                    // The auto-login box only exists in the main2_oa layout that onCreate picks
                    // when AutoLogin is true. Storing any non-null "loginAuto" value makes
                    // onResume press the login button on the next visit.
                    if(((CheckBox)findViewById(R.id.isSaveCheckAuto)).isChecked()){
                        SharedPreferences setting = getSharedPreferences("pref_login_auto", 0);
                        setting.edit().clear().putString("loginAuto", "true").commit();
                    }else{
                        SharedPreferences setting = getSharedPreferences("pref_login_auto", 0);
                        setting.edit().clear().commit();
                    }
                }
                // Only the user types "STU" and "TEA" navigate. Any other type leaves the user on
                // this screen with the session already set. The "loginAuto" extra tells the home
                // screen that the login was automatic.
                if(currentUser.getUserType().equals("STU")){
                    Intent intent = new Intent(LoginActivity.this, HomePageDotActivity.class);
                    if(AutoLogin) {intent.putExtra("loginAuto","true");}
                    startActivity(intent);
                    LoginActivity.this.finish();

                }else if(currentUser.getUserType().equals("TEA")){
                    Intent intent = new Intent(LoginActivity.this, HomePageDotTeaActivity.class);
                    if(AutoLogin) {intent.putExtra("loginAuto","true");}
                    startActivity(intent);
                    LoginActivity.this.finish();
                }

            } else {
                // An empty result comes from HttpClient3.post throwing, because result keeps its
                // initial "", or from the server sending back only whitespace.
                if(resVal.equals("")){
                    new AlertDialog.Builder(LoginActivity.this)
                            .setTitle("连接失败")
                            .setMessage("连接代理服务器失败！")
                            .setCancelable(false)
                            .setPositiveButton("确定", new LoginDialogCancelListener(this))
                            .show();
                }else if(resVal.startsWith("!")){
                    // The server message read in loadUserProfile takes priority. Only when it is
                    // empty does the code fall back to a fixed text per operator code. For
                    // example, "!46001" with no server message shows the text for the "46001"
                    // carrier, and any unlisted code leaves the dialog message empty.
                    String fnote = NetworkClient.loginLimitMessage;
                    if("".equals(fnote)) {
                        if ("!46000".equals(resVal)) {
                            fnote = "你的手机卡非移动，不能继续使用！";
                        } else if ("!46002".equals(resVal)) {
                            fnote = "你的手机卡非移动，不能继续使用！";
                        } else if ("!46001".equals(resVal)) {
                            fnote = "你的手机卡非联通，不能继续使用！";
                        } else if ("!46003".equals(resVal)) {
                            fnote = "你的手机卡非电信，不能继续使用！";
                        }
                    }
                    new AlertDialog.Builder(LoginActivity.this)
                            .setTitle("提示")
                            .setMessage(fnote)
                            .setCancelable(false)
                            .setPositiveButton("确定", new LoginDialogRetryListener(this))
                            .show();
                }
                else {
                    // Any result other than "1", "" or a "!"-prefixed code is shown as an expired
                    // licence, and the exit listener is used instead of the retry listener.
                    new AlertDialog.Builder(LoginActivity.this)
                            .setTitle("使用时间已到期")
                            .setMessage("你的软件使用时间已到期，不能继续使用！")
                            .setCancelable(false)
                            .setPositiveButton("确定", new LoginDialogExitListener(this))
                            .show();

                    return;
                }
            }
        } else{
            // AppUtils2.isTrialExpired() returned true, so the login stops here before any upload
            // result is acted on.
            new AlertDialog.Builder(LoginActivity.this)
                    .setTitle("使用时间已到期")
                    .setMessage("你的软件使用时间已到期，不能继续使用！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new LoginDialogConfirmListener(this))
                    .show();
        }
    }

    /**
     * Returns the unread notice count string produced by loadUserProfile. The call matters more
     * for its side effect of setting currentUser, which onComplete reads.
     */
    @Override
    public final Object getResult() {
        return loadUserProfile();
    }

    LoadingDialog callback;

	/**
	 * Each LoginActivity instance is appended here in onCreate.
	 */
	public static List activityStack = new ArrayList();
	static String logTag = "LoginActivity";
    /**
     * Set by loadUserProfile through LoginService, or by handleLoginResponse from a JSON reply. It
     * is null after a failed service login, which onComplete treats as bad credentials.
     */
    AppUpdateInfo currentUser;
	Context appContext;
    public static SchoolInfo schoolConfig;
	/**
	 * Local store for saved accounts and school services. onCreate, onResume, onComplete and
	 * onStop all read or clear it.
	 */
	DatabaseHelper accountStore = new DatabaseHelper(this);
	TextView schoolNameLabel;
    EditText userNameInput, passwordInput;
    private Button loginButton,exitButton;
    private  TextView titleText;
    private ImageButton titleBackButton;
    
    private long lastBackPressTime = 0;
    /**
     * Reset to empty at the start of checkLoginAndUpdate, so values from an earlier attempt do not
     * carry over. handleLoginResponse copies cachedLevel and cachedSubject into the new user.
     */
    String cachedIdentity = "", cachedSubject = "", cachedCode = "", cachedLevel = "";
    public static PushClient pushClient;
    /**
     * Assigned in onResume. uploadClientInfo reads device data through it inside a try, so if it
     * is missing, the default identifiers are used.
     */
    private TelephonyManager telephonyManager;


    /**
     * Set in onCreate when AppUtils2.isUnrestrictedUser() is true. It selects the main2_oa layout
     * and turns on the auto-login checkbox and preference handling.
     */
    private boolean AutoLogin = false;
    
    /**
     * The login name and password sent by loadUserProfile to LoginService, and encrypted again in
     * onComplete when the remember box is checked.
     */
    String loginName;
    String loginPassword;
    
    
    
    // 长短运营商号
    static String longPhone[] = { "1303130", "1320900", "1555935",
    	"1303131", "1323902", "1560992", "1304053", "1323975", "1850992",
    	"1307049", "1323992", "1859922", "1309403", "1327992", "1860992",
    	"1309508", "1328992", "1869920", "1311992", "1452782", "1869921",
    	"1313992", "1454546", "1869922", "1315037", "1550992", "1869923",
    	"1317992", "1555934", "1869924", "1319992"};
    /**
     * Three-digit prefixes for isShortPhoneNumber, which also requires 11 characters. The
     * seven-digit longPhone prefixes above are matched by isLongPhoneNumber with no length check.
     */
    static String shortPhone[] = { "130", "131", "132", "145", "155",
    "156", "185", "186" };

    /**
     * A handler bound to this activity so that messages posted to it run on the main thread.
     */
    private Handler mainHandler = new LoginHandler(this);

    // 按屏幕宽度缩放logo
    private void setImageParam(final ImageView logoButton)
    {
        // Sizes the logo at 80% of the screen width with a 400:140 aspect ratio. The width is
        // multiplied before dividing so that integer division does not truncate early.
        ViewGroup.LayoutParams para;
        para = logoButton.getLayoutParams();

        BitmapFactory.decodeResource(getResources(),
                R.drawable.kingologo_zsyx);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //屏幕宽度
        int screnn_width = dm.widthPixels;

        // For a 1080-pixel screen: 1080*140*8 = 1209600, divided by 400 gives 3024, divided by 10
        // gives a height of 302. The width is 1080*8/10 = 864.
        para.height = screnn_width*140*8/400/10;
        para.width = screnn_width*8/10;
        logoButton.setLayoutParams(para);
    }

    // 发现新版本时发送通知
    static void showUpdateNotification(LoginActivity activity, String message) {
        // Tapping the notification opens VersionChangeActivity with the update text. The fixed id
        // 1 means a newer notification replaces the older one, and FLAG_AUTO_CANCEL removes it
        // once tapped.
        Intent intent = new Intent(activity, VersionChangeActivity.class);
        intent.putExtra("message", message);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.drawable.kingo, "发现新的版本",
                System.currentTimeMillis());
        notification.setLatestEventInfo(activity.getApplicationContext(), "发现新的版本",
                "查看版本更新详细内容",
                PendingIntent.getActivity(activity, 0, intent, 0));
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        manager.notify(1, notification);
    }

    /**
     * The phone number is trimmed before matching. For example, " 13012345678" matches the prefix
     * "130", has 11 characters after trimming, and returns true. A null phone throws.
     */
    static boolean isShortPhoneNumber(String phone) {
        boolean matched = false;
        for (int i = 0; i < shortPhone.length; i++) {
            if (phone.trim().startsWith(shortPhone[i]) && phone.trim().length() == 11) {
                matched = true;
                break;
            }
        }
        return matched;
    }

    /**
     * Matches only on a seven-digit prefix. "13031301234" starts with "1303130" and returns true
     * whatever its length.
     */
    static boolean isLongPhoneNumber(String phone) {
        boolean matched = false;
        for (int i = 0; i < longPhone.length; i++) {
            if (phone.trim().startsWith(longPhone[i])) {
                matched = true;
                break;
            }
        }
        return matched;
    }

    /**
     *
     * @return 服务器返回的结果；"!"加运营商代码表示该运营商不允许登录
     */
    private String uploadClientInfo() {
        // Requires UserSession.current to be set first, which onComplete does just before calling
        // this.
        String username = UserSession.current.getUserId();
        String xxdm = "none";

        // The five listed school codes are sent as they are. Any other code comes from
        // schoolConfig, which must then be non-null.
        if(NetworkClient.schoolCode.equals("13520")){
            xxdm = "13520";
        }else if(NetworkClient.schoolCode.equals("111111")){
            xxdm = "111111";
        }else if(NetworkClient.schoolCode.equals("222222")){
            xxdm = "222222";
        }else if(NetworkClient.schoolCode.equals("00000")){
            xxdm = "00000";
        }else if(NetworkClient.schoolCode.equals("10537")){
            xxdm = "10537";
        }else{
            xxdm = schoolConfig.getSchoolDm();
        }


        // Fallback phone identifier built from the school code and the user id, for example
        // "13520" plus "u01" gives "13520u01". It is used when the device id can't be read or is
        // blank.
        String sjbs = xxdm+username; // 手机标识
        String model = "exampleco";
        String sjhm = "99999999999";

        String yysh = "exampleco";

        // Any exception while reading device data, such as a missing permission or a null
        // telephony manager, is swallowed and the default values are kept. The login-limit check
        // inside this block is then skipped as well.
        try {
            sjbs = telephonyManager.getDeviceId();
            model = Build.MODEL;
            sjhm = telephonyManager.getLine1Number();

            // Maps the operator code taken from the subscriber id in onResume to a carrier label.
            // Unlisted codes get the unknown-carrier label.
            if (NetworkClient.operatorCode.equals("46000")) {
                yysh = "中国移动";
            } else if (NetworkClient.operatorCode.equals("46002")) {
                yysh = "中国移动";
            } else if (NetworkClient.operatorCode.equals("46001")) {
                yysh = "中国联通";
            } else if (NetworkClient.operatorCode.equals("46003")) {
                yysh = "中国电信";
            } else if (NetworkClient.operatorCode.equals("31026")) {
                yysh = "exampleco";
            } else {
                yysh = "未知运营商";
            }

            String msg_limit_info = "" + NetworkClient.loginLimit +"<>" + NetworkClient.operatorCode;

            // "all" lets every carrier through. Otherwise the operator code must appear somewhere
            // in the limit string. For example, limit "46000,46002" with code "46001" returns
            // "!46001" without uploading anything.
            if("all".equals(NetworkClient.loginLimit) ) { // 所有手机都能登入
            }else{
                if(NetworkClient.loginLimit.indexOf(NetworkClient.operatorCode)==-1){ // 不能登录
                    return "!" +  NetworkClient.operatorCode;
                }
            }
        }catch(Exception ex){
            // 读取手机信息失败时使用默认值
        }

        // Encoded after the try block, so the carrier label is encoded whether it was read from
        // the device or left at its default.
        yysh = StringUtil.encode(yysh);

		String url = NetworkClient.mpServerUrl + "/wap/mp_ClientinfoAction.do";
        // getLine1Number and getDeviceId can return null or empty strings, so blanks are replaced
        // with placeholders before the form is sent.
        if(sjhm == null || sjhm.trim().equals("")){
            sjhm = "99999999999";
        }

        if(sjbs == null || sjbs.trim().equals("")){
            sjbs = xxdm+username;
        }

        if(yysh==null){
            yysh = "exampleco";
        }

        if(model==null || model.trim().equals("")){
        }
		// The post form carries the school code, user account, phone identifier, phone number,
		// carrier label and a fixed "android" OS marker.
		HashMap param = new HashMap();
		param.put("action", "clientinfo");
		param.put("xxdm", xxdm);
		param.put("yhzh", username);
		param.put("sjbs", sjbs);
        param.put("sjhm", sjhm);
        param.put("yysh", yysh);
		
		param.put("os", "android");

		String result = "";
		try {
            // When skipClientInfo is "1", success is reported without any network call. A failed
            // post leaves result as "", which onComplete reports as a connection failure.
            if(NetworkClient.skipClientInfo.equals("1") ){
                result = "1"; // 不上传客户端信息
            }else {
                result = HttpClient3.post(url, param);
            }
		} catch (Exception ex) {
		}

        result = result.trim();
		return result;
	} 

    /**
     * Loads the school info before logging in, so that NetworkClient.loginLimit and
     * loginLimitMessage are current when onComplete later calls uploadClientInfo.
     */
    private String loadUserProfile() {
        String unReadCount = "";

        SchoolInfoService.load(this);
        JSONObject jobj = SchoolInfoService.getLoadedInfo();
        // 读取登录限制
        try {
             // getString throws JSONException if either key is missing. The catch keeps the
             // previous static values and the login continues.
             NetworkClient.loginLimit = jobj.getString("loginlimit").trim();
             NetworkClient.loginLimitMessage = jobj.getString("loginlimitmsg").trim();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoginService service = new LoginService();

        String userName = loginName;
        String password = loginPassword;

        // LoginService.login returns the user object, or null on rejection. The unread count is
        // only fetched for a non-null user.
        currentUser = service.login(userName, password);
        try {
            // 设置当前用户
            if (currentUser != null) {
                UserSession.current = currentUser;
                jobj = UserSession.current.getUserInfo();

                // Students use flag XS0104 and everyone else uses TE0104. A value of "1" turns on
                // the unread notice count, which is stored in a static menu counter. Only the
                // teacher branch skips a blank count before parsing.
                if (UserSession.current.getUserType().equalsIgnoreCase("STU")) {// 学生
                    if ("1".equals(jobj.get("XS0104"))) {
                        UnreadNoticeCount
                                .setLoginId(UserSession.current.getUserId());
                        unReadCount = UnreadNoticeCount.loadUnreadCount();
                        StuMenuBuilder.flag = Integer
                                .parseInt(unReadCount.trim());
                    }

                } else {// 老师
                    if ("1".equals(jobj.get("TE0104"))) {
                        UnreadNoticeCount
                                .setLoginId(UserSession.current.getUserId());
                        unReadCount = UnreadNoticeCount.loadUnreadCount();
                        if (unReadCount != null
                                && !unReadCount.trim().equals("")) {
                            CampusMenuItems.menuCounter = Integer
                                    .parseInt(unReadCount.trim());
                        }
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns "" when the login failed or the notice flag was not "1".
        return unReadCount;
    }

    /**
     * Handles the JSON login reply. A "flag" of "0" builds currentUser and publishes it as the
     * session; any other flag shows the server's "msg". NetworkClient.loggedIn is set to true
     * before the flag is checked.
     */
    public final void handleLoginResponse(String response, String pswd)
    {
        try {
            JSONObject logininfo = new JSONObject(response);
            NetworkClient.loggedIn = true;
            String loginState = logininfo.getString("flag");
            if (loginState.equals("0")) {
                currentUser = new AppUpdateInfo();
                currentUser.setAccount(pswd);
                currentUser.setUserId(logininfo.getString("userid"));
                currentUser.setLoginName(logininfo.getString("name"));
                currentUser.setLevel(cachedLevel);
                currentUser.setSubject(cachedSubject);
                currentUser.setUserInfo(logininfo);
                UserSession.current = currentUser;
                // The values are saved in a different order from onComplete: the returned name,
                // the password passed in as pswd, and the loginPassword field.
                if (((CheckBox) findViewById(R.id.isSaveCheck)).isChecked()) {
                    String data1 = CryptoUtil.encrypt(logininfo.getString("name"), "PLACEHOLDER_KEY");
                    String data2 = CryptoUtil.encrypt(pswd, "PLACEHOLDER_KEY");
                    String data3 = CryptoUtil.encrypt(loginPassword, "PLACEHOLDER_KEY");
                    accountStore.saveUser(data1, data2, data3);
                } else {
                    accountStore.clearUsers();
                }

                // Only school code "10537" navigates from here, to Main_FA. For other codes the
                // session is set but this screen stays open.
                if(NetworkClient.schoolCode.equals("10537")){
                    startActivity(new Intent(LoginActivity.this,Main_FA.class));
                    LoginActivity.this.finish();
                }
            } else {
                Toast.makeText(LoginActivity.this, logininfo.getString("msg"),
                        Toast.LENGTH_LONG).show();
                userNameInput.setFocusable(true);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends a GET request (method 0) to Login_XZ.action. The query, for example
     * "userID=u&passWD=p", is encrypted by CryptoUtil.encryptParams before it is appended. The
     * loading dialog receives the queue so that cancelling it can stop the request.
     */
    public final void requestXzLogin(String user, String pswd_encrpted, Context context)
    {
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
        loadingDialog.showCancellableLoading(context, requestQueue);
        String str1 = String.valueOf(NetworkClient.zsyxServerUrl) + "/wap/Login_XZ.action";

        String data_param = "userID" + "=" + user + "&" + "passWD" + "=" + pswd_encrpted;

        String data_param2 = CryptoUtil.encryptParams(data_param, "10537");
        String message = str1 + "?" + data_param2;
        StringRequest request = new StringRequest(0,
                message,
                new LoginResponseListener(this,
                        loadingDialog,
                        user),
                new LoginHolderErrorListener(this, loadingDialog, context));
        // 50-second timeout, one retry and a backoff multiplier of 1.0. The same policy is used
        // for every request in this class.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(50000, 1, 1.0F);
        request.setRetryPolicy(retryPolicy);
        // All requests are tagged with the activity context, so they can be cancelled together by
        // tag.
        request.setTag(this.appContext);
        requestQueue.add(request);
    }

    /**
     * Queues two GET requests on one queue: an app update check and the CAS login check. Volley
     * may dispatch them in parallel, so their replies can arrive in either order. Only the
     * password is Uri-encoded in the login URL.
     */
    public final void checkLoginAndUpdate(String username, String password, Context context) {
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        String loginUrl = new StringBuilder()
        		.append(NetworkClient.casServerUrl)
        		.append("/cas/loginCheckServlet?userID=")
        		.append(username)
        		.append("&passWD=")
        		.append(Uri.encode(password)).toString();
        // The progress dialog is cancellable, and its cancel listener receives the request queue.
        ProgressDialog loadDialog = ProgressDialog.show(context, "请稍后...",
                    "正在加载...");
        loadDialog.setCancelable(true);
        loadDialog.setOnCancelListener(new LoginCancelListener(this, requestQueue));
        cachedIdentity = "";
        cachedSubject = "";
        cachedCode = "";
        cachedLevel = "";
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // The version code is sent as a decimal string. If the package lookup fails, the
            // version stays "".
            version = new StringBuilder().append(pi.versionCode).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 发送版本更新请求
        String url = NetworkClient.mpServerUrl + "/wap/wapController.jsp";
        // 添加请求参数
        String requestUrl = url + "?action=update_app&app_name=JW" + "&version="+version;
        // LoginLimitListener receives the update-check reply, and LoginErrorLogger receives its
        // errors.
        JsonObjectRequest updateReq = new JsonObjectRequest(requestUrl, new LoginLimitListener(this), new LoginErrorLogger(this));
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(50000, 1, 1.0F);
        updateReq.setRetryPolicy(retryPolicy);
        updateReq.setTag(this.appContext);
        requestQueue.add(updateReq);

        // The login listener receives the credentials, the queue and the dialog, so it can
        // continue the flow and dismiss the dialog.
        JsonObjectRequest loginReq = new JsonObjectRequest(loginUrl, new LoginAuthResponseListener(this, username, password,
                    requestQueue, loadDialog), new LoginRequestErrorListener(this, loadDialog));
        retryPolicy = new DefaultRetryPolicy(50000, 1, 1.0F);
        loginReq.setRetryPolicy(retryPolicy);
        loginReq.setTag(this.appContext);
        requestQueue.add(loginReq);

    }

	/**
	 * Sets up the screen. Saved school settings are applied, the window title feature is requested
	 * before any content is set, a version request is queued, and the form is filled from the
	 * saved account.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each created instance is recorded in the shared static list.
		activityStack.add(this);
		
		// 选择机构
        schoolConfig = accountStore.getFirstService();
        // A saved school service supplies the MP server address, school code and login type. These
        // are written to the static NetworkClient fields for the rest of the app.
        if(schoolConfig!=null){
            NetworkClient.mpServerUrl = schoolConfig.getServiceAddress();
            NetworkClient.schoolCode = schoolConfig.getSchoolDm().trim();
            NetworkClient.appType = schoolConfig.getLoginType();
        }

            // This runs after the saved settings, so the school code used for the rest of
            // onCreate, including the title layout and the logo, is always "10537". onResume reads
            // the saved configuration again.
            NetworkClient.schoolCode = "10537"; // 手动设置学校代码

            if("10537".equals("13520")){
                NetworkClient.mpServerUrl = "http://203.0.113.10:85/ExampleMP/";
            }else if (NetworkClient.schoolCode.equals("111111")) {
                NetworkClient.mpServerUrl = "http://203.0.113.20:8080/ExampleMP/";
            }

		// requestWindowFeature must come before the first setContentView, or Android refuses the
		// custom title feature.
		setTheme(R.style.CustomTheme);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.txl_2);

		// The custom title layout depends on the school code.
		if (NetworkClient.schoolCode.trim().equals("1289600"))
        {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.im_setting_info_home);
		} else {// 默认机构
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.title_home);
		}

        // appContext is set here and used afterwards as the request tag and for preference access.
        this.appContext = this;
        Context locations = this.appContext;

        // The version request goes to whatever zsyxServerUrl currently holds in NetworkClient. Its
        // reply and errors go to LoginVersionListener and LoginVersionErrorListener.
        RequestQueue requestQueue = Volley.newRequestQueue(locations);

        String data_param = "type=1";
        String str = String.valueOf(NetworkClient.zsyxServerUrl) + "/wap/getVersion.action";

        String message = str + "?" + data_param;
        StringRequest request = new StringRequest(0,
                message,
                new LoginVersionListener(this, locations),
                new LoginVersionErrorListener(this));
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(50000, 1, 1.0F);
        request.setRetryPolicy(retryPolicy);
        request.setTag(this.appContext);
        requestQueue.add(request);

		String applName = appContext.getResources().getString(R.string.app_name);
        this.titleText = ((TextView)findViewById(R.id.Titletext));
        this.titleText.setText(applName);
        this.titleText.setTextColor(Color.WHITE);

        this.titleBackButton = ((ImageButton)findViewById(R.id.TitleBackBtn));
        titleBackButton.setVisibility(View.GONE);

        this.exitButton = ((Button)findViewById(R.id.TitleExit));


        exitButton.setOnClickListener(new LoginServerClickListener(this));

        // AutoLogin stays false unless AppUtils2.isUnrestrictedUser() returns true.
        if(AppUtils2.isUnrestrictedUser()){
        	AutoLogin = true;
        }

        // This second setContentView replaces the body while keeping the custom title. All view
        // lookups below therefore target the chosen layout.
        if(AutoLogin){
            setContentView(R.layout.main2_oa);
        }else{
            setContentView(R.layout.main2);
        }

		schoolNameLabel = (TextView) findViewById(R.id.schoolNameLab);
		userNameInput = (EditText) findViewById(R.id.userName);
		passwordInput = (EditText) findViewById(R.id.userPassworld);

        // 读取已保存的帐号
		AppUpdateInfo user = accountStore.getUser();
		// The saved password is URL-decoded and then decrypted with the school code. If that
		// fails, including when schoolConfig is null, the password box is left empty.
		if (user != null) {
			userNameInput.setText(user.getUserId());
			try {
			    String password = user.getPassword();
                String pswd = URLDecoder.decode(password, "UTF-8");
				String schoolID = schoolConfig.getSchoolDm();
                pswd = PasswordCrypto.decrypt(pswd, schoolID);
                passwordInput.setText(pswd);
            } catch (Exception ex) {
				// 无法解密时密码框保持为空
			}
		}
		
        ImageView logoButton = (ImageView) findViewById(R.id.logopng);
        if(AutoLogin) {
            // In both modes, school "10537" gets the scaled branded logo and every other school
            // gets the default logo. In AutoLogin mode a transparent drawable is set first.
            logoButton.setImageDrawable(new ColorDrawable(Color.argb(0x00, 0x00, 0x00, 0x00)));
            if (NetworkClient.schoolCode.equals("10537")){
                setImageParam(logoButton);
                logoButton.setImageResource(R.drawable.kingologo_zsyx);
            }else{
                logoButton.setImageResource(R.drawable.kingologo);
            }

        }else{
            if (NetworkClient.schoolCode.equals("10537")) {
                setImageParam(logoButton);
                logoButton.setImageResource(R.drawable.kingologo_zsyx);
            } else {
                logoButton.setImageResource(R.drawable.kingologo);
            }
        }




        loginButton = (Button) findViewById(R.id.loginBtn);
		
		((TextView) findViewById(R.id.textView1)).setText("帐    号");
		((TextView) findViewById(R.id.textView2)).setText("密    码");

        if(AutoLogin){
            ((TextView) findViewById(R.id.textView5)).setText("记住密码");
            /**
             * 增加自动登录选项
             */
            CheckBox isSaveCheckAuto = (CheckBox)findViewById(R.id.isSaveCheckAuto);

            // The auto-login box is checked whenever any "loginAuto" value has been stored, since
            // only null counts as unset.
            SharedPreferences setting = this.getSharedPreferences("pref_login_auto", 0);
            String STATE = setting.getString("loginAuto",null);

            if (STATE!=null)    { isSaveCheckAuto.setChecked(true); }
            else                { isSaveCheckAuto.setChecked(false);}
        }else{
            ((TextView) findViewById(R.id.textView5)).setText("记    住");
        }

		// The login button's click listener starts the login. onResume also triggers it by calling
		// performClick.
		loginButton.setOnClickListener(new LoginSubmitListener(this));

	}
	
	/**
	 * Schools "13520", "10537" and "111111" get an empty menu. Everyone else gets register,
	 * check-update and feedback items, which onOptionsItemSelected tells apart by group id, since
	 * two of the items share the id 196608.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		 
		// 普通用户才会显示下面三个选项
		if(NetworkClient.schoolCode.equals("13520") || NetworkClient.schoolCode.equals("10537") || NetworkClient.schoolCode.equals("111111")){
			return true;
		}
		menu.add(0, 1, 0, "学校注册");
		menu.add(1, 196608, 1, "检查更新");
		menu.add(2, 196608, 2, "反馈问题");
		menu.findItem(1);
		return true;
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole application through AppUtils instead of only finishing this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            AppUtils.exitApplication(appContext);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

	/**
	 * Group 0 opens school registration, group 1 opens the version screen with the menu action,
	 * and any other group opens feedback. Each choice finishes this screen.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getGroupId()) {		
			case 0:
				startActivity(new Intent(LoginActivity.this, SchoolRegister.class));
				LoginActivity.this.finish();
				break;
            case 1:
                Intent i = new Intent(LoginActivity.this, VersionChangeActivity.class);
                i.setAction("From_Menu_To_VersionChange");
                startActivity(i);
                LoginActivity.this.finish();
                break;
			default:
				Intent intent = new Intent(LoginActivity.this, LoginBeforeFeedbackActivity.class);	
				startActivity(intent);
				LoginActivity.this.finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

    @Override
    protected void onResume() {
        super.onResume();

        // The operator code is the first five characters of the subscriber id. For an id starting
        // "46001", the code is "46001". No SIM gives "00000", and an id shorter than five
        // characters would throw.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        if(telephonyManager.getSubscriberId()==null){
            NetworkClient.operatorCode ="00000";
        }else {
            NetworkClient.operatorCode = telephonyManager.getSubscriberId().substring(0, 5);
        }

        //获取当前学校配置参数
        schoolConfig = accountStore.getFirstService();
        // All address and type fields are read up front. If reading fails, a dialog pointing to
        // school registration is shown, and execution carries on with the fields that are still
        // "".
        if (schoolConfig != null) {

            String code = "";
            String name = "";
            String version = "";
            String imei = "";
            String switchName = "";
            String session, nick, org, role, rid, phone, email, avatar, host;
            session = nick = org = role = rid = phone = email = avatar = host = "";
            try {
                code = schoolConfig.getLoginType();
                name = schoolConfig.getMhAddress();
                version = schoolConfig.getJwAddress();
                imei = schoolConfig.getXsAddress();
                switchName = schoolConfig.getKjAddress();
                session = schoolConfig.getOaAddress();
                nick = schoolConfig.getRlAddress();
                org = schoolConfig.getMhType();
                role = schoolConfig.getJwType();
                rid = schoolConfig.getXsType();
                phone = schoolConfig.getKjType();
                email = schoolConfig.getOaType();
                avatar = schoolConfig.getRlType();
                host = schoolConfig.getServiceAddress();
            } catch (Exception ex) {
                new AlertDialog.Builder(LoginActivity.this)
                        .setTitle("学校地址解密失败")
                        .setMessage("对学校地址进行解密时，产生错误！")
                        .setCancelable(false)
                        .setPositiveButton("确定", new LoginToSchoolRegisterListener(this))
                        .show();
            }


            // Three school codes get fixed endpoint profiles that overwrite every NetworkClient
            // field. Other codes copy the saved configuration below.
            if(NetworkClient.schoolCode.equals("13520")){
                NetworkClient.appType = "APP_MH";
                NetworkClient.casServerUrl = "";
                NetworkClient.eduUrl = "";
                NetworkClient.studentUrl = "";
                NetworkClient.campusUrl = "";

                NetworkClient.oaUrl = "http://203.0.113.10:89/";


                NetworkClient.staffUrl = "";
                NetworkClient.portalUrl = "";
                NetworkClient.eduPlatform = "";
                NetworkClient.studentPlatform = "";
                NetworkClient.campusPlatform = "";
                NetworkClient.oaPlatform = "pb/.net";
                NetworkClient.staffPlatform = "";
                NetworkClient.mpServerUrl = "http://203.0.113.10:85/ExampleMP/";
                NetworkClient.schoolCode = "13520";

                schoolNameLabel.setText("示例院校甲");
                loginButton.setEnabled(true);

            }else if(NetworkClient.schoolCode.equals("111111")){  // 测试环境
                NetworkClient.appType = "APP_MH";
                NetworkClient.casServerUrl = "";
                NetworkClient.eduUrl = "";
                NetworkClient.studentUrl = "";
                NetworkClient.campusUrl = "";


                NetworkClient.oaUrl = "http://203.0.113.30/oa30/";



                NetworkClient.staffUrl = "";
                NetworkClient.portalUrl = "";
                NetworkClient.eduPlatform = "";
                NetworkClient.studentPlatform = "";
                NetworkClient.campusPlatform = "";
                NetworkClient.oaPlatform = "pb/.net";
                NetworkClient.staffPlatform = "";
                NetworkClient.mpServerUrl = "http://203.0.113.20:8080/ExampleMP/";
                NetworkClient.schoolCode = "111111";

                schoolNameLabel.setText("示例公司OAV10测试版");
                loginButton.setEnabled(true);
            }else if(NetworkClient.schoolCode.equals("222222")){  // 测试环境
                NetworkClient.appType = "APP_MH";
                NetworkClient.casServerUrl = "";
                NetworkClient.eduUrl = "";
                NetworkClient.studentUrl = "";
                NetworkClient.campusUrl = "";


                // The three assignments run in sequence, so the last address is the one that stays
                // in oaUrl.
                NetworkClient.oaUrl = "http://203.0.113.40/site-a/";
                NetworkClient.oaUrl = "http://203.0.113.40/site-c/";
                NetworkClient.oaUrl = "http://203.0.113.50:8080/ExampleFrame10/";



                NetworkClient.staffUrl = "";
                NetworkClient.portalUrl = "";
                NetworkClient.eduPlatform = "";
                NetworkClient.studentPlatform = "";
                NetworkClient.campusPlatform = "";
                NetworkClient.oaPlatform = "java";
                NetworkClient.staffPlatform = "";
                NetworkClient.mpServerUrl = "http://203.0.113.20:8080/ExampleMP/";
                NetworkClient.schoolCode = "222222";

                schoolNameLabel.setText("示例公司OAV14测试版");
                loginButton.setEnabled(true);
			}
			else{
				// The local variables map onto NetworkClient by position: login type to appType,
				// MH address to casServerUrl, JW to eduUrl, XS to both studentUrl and
				// zsyxServerUrl, KJ to campusUrl, OA to oaUrl, RL to staffUrl, then the matching
				// type fields.
				NetworkClient.schoolCode = schoolConfig.getSchoolDm();
				NetworkClient.appType = code;
				NetworkClient.casServerUrl = name;
				NetworkClient.eduUrl = version;
				NetworkClient.studentUrl = imei;
				NetworkClient.zsyxServerUrl = imei;
				NetworkClient.campusUrl = switchName;
				NetworkClient.oaUrl = session;
				NetworkClient.staffUrl = nick;
				NetworkClient.portalUrl = org;
				NetworkClient.eduPlatform = role;
				NetworkClient.studentPlatform = rid;
				NetworkClient.campusPlatform = phone;
				NetworkClient.oaPlatform = email;
				NetworkClient.staffPlatform = avatar;
				NetworkClient.mpServerUrl = host;
				schoolNameLabel.setText(schoolConfig.getSchoolName());
				loginButton.setEnabled(true);
			}

		} else {

            // With no saved service, the code left in NetworkClient.schoolCode selects a built-in
            // profile. onCreate sets that code to "10537".
            if(NetworkClient.schoolCode.equals("13520")){
                NetworkClient.appType = "APP_MH";
                NetworkClient.casServerUrl = "";
                NetworkClient.eduUrl = "";
                NetworkClient.studentUrl = "";
                NetworkClient.campusUrl = "";

                NetworkClient.oaUrl = "http://203.0.113.10:89/";


                NetworkClient.staffUrl = "";
                NetworkClient.portalUrl = "";
                NetworkClient.eduPlatform = "";
                NetworkClient.studentPlatform = "";
                NetworkClient.campusPlatform = "";
                NetworkClient.oaPlatform = "pb/.net";
                NetworkClient.staffPlatform = "";
                NetworkClient.mpServerUrl = "http://203.0.113.10:85/ExampleMP/";
                NetworkClient.schoolCode = "13520";

                schoolNameLabel.setText("示例院校甲");
                loginButton.setEnabled(true);

            }else if(NetworkClient.schoolCode.equals("111111")){  // 测试环境
                NetworkClient.appType = "APP_MH";
                NetworkClient.casServerUrl = "";
                NetworkClient.eduUrl = "";
                NetworkClient.studentUrl = "";
                NetworkClient.campusUrl = "";


                NetworkClient.oaUrl = "http://203.0.113.30/oa30/";

                NetworkClient.staffUrl = "";
                NetworkClient.portalUrl = "";
                NetworkClient.eduPlatform = "";
                NetworkClient.studentPlatform = "";
                NetworkClient.campusPlatform = "";
                NetworkClient.oaPlatform = "pb/.net";
                NetworkClient.staffPlatform = "";
                NetworkClient.mpServerUrl = "http://203.0.113.20:8080/ExampleMP/";
                NetworkClient.schoolCode = "111111";

				schoolNameLabel.setText("示例公司OAV10测试版");
				loginButton.setEnabled(true);
			}else if(NetworkClient.schoolCode.equals("222222")){  // 测试环境
                NetworkClient.appType = "APP_MH";
                NetworkClient.casServerUrl = "";
                NetworkClient.eduUrl = "";
                NetworkClient.studentUrl = "";
                NetworkClient.campusUrl = "";

                NetworkClient.oaUrl = "http://203.0.113.40/site-b/";
                NetworkClient.oaUrl = "http://203.0.113.40/site-c/";
                NetworkClient.oaUrl = "http://203.0.113.50:8080/ExampleFrame10/";

                NetworkClient.staffUrl = "";
                NetworkClient.portalUrl = "";
                NetworkClient.eduPlatform = "";
                NetworkClient.studentPlatform = "";
                NetworkClient.campusPlatform = "";
                NetworkClient.oaPlatform = "java";
                NetworkClient.staffPlatform = "";
                NetworkClient.mpServerUrl = "http://203.0.113.20:8080/ExampleMP/";
                NetworkClient.schoolCode = "222222";

				schoolNameLabel.setText("示例公司OAV14测试版");
				loginButton.setEnabled(true);
            }else if(NetworkClient.schoolCode.equals("00000_aaa")) {

                NetworkClient.appType = "APP_JW"; //APP类型
                NetworkClient.casServerUrl = "";
                NetworkClient.eduUrl = "";
                NetworkClient.studentUrl = "";
                NetworkClient.campusUrl = "";
                NetworkClient.oaUrl = "";
                NetworkClient.staffUrl = "";
                NetworkClient.portalUrl = "";
                NetworkClient.eduPlatform = "java";
                NetworkClient.studentPlatform = "";
                NetworkClient.campusPlatform = "";
                NetworkClient.oaPlatform = "";
                NetworkClient.staffPlatform = "";
                // A schoolCode of "00000_aaa" selects this profile and then replaces itself with
                // "00000".
                NetworkClient.schoolCode = "00000";

                NetworkClient.eduUrl = "http://203.0.113.60:8097/ExampleZJ/";
                NetworkClient.studentUrl = "http://203.0.113.60:8097/ExampleZJ/";
                NetworkClient.staffUrl = "http://203.0.113.60:8097/ExampleZJ/";
                NetworkClient.mpServerUrl = "http://203.0.113.20:8080/ExampleMP/";

                NetworkClient.eduPlatform = "java";
                NetworkClient.studentPlatform = "java";
                NetworkClient.staffPlatform = "java";

                schoolNameLabel.setText("示例公司中职教务测试");
                loginButton.setEnabled(true);

            }else if(NetworkClient.schoolCode.equals("10537")){
                NetworkClient.appType = "APP_XZ"; //APP类型
                NetworkClient.casServerUrl = "";
                NetworkClient.eduUrl = "";
                NetworkClient.studentUrl = "";
                NetworkClient.campusUrl = "";
                NetworkClient.oaUrl = "";
                NetworkClient.staffUrl = "";
                NetworkClient.portalUrl = "";
                NetworkClient.eduPlatform = "java";
                NetworkClient.studentPlatform = "";
                NetworkClient.campusPlatform = "";
                NetworkClient.oaPlatform = "";
                NetworkClient.staffPlatform = "";
                NetworkClient.schoolCode = "10537";

                NetworkClient.studentUrl = "http://203.0.113.60:8097/ExampleZJ/";
                NetworkClient.mpServerUrl = "http://203.0.113.20:8080/ExampleMP/";

                NetworkClient.eduPlatform = "java";
                NetworkClient.studentPlatform = "java";
                NetworkClient.staffPlatform = "java";

                schoolNameLabel.setText("示例院校乙掌上迎新");
                // For this profile the school name is set but the label is hidden.
                schoolNameLabel.setVisibility(View.GONE);
                loginButton.setEnabled(true);

            }

			else {
				// Unknown school with no saved service: the login button is disabled and the user
				// is offered registration.
				loginButton.setEnabled(false);
				new AlertDialog.Builder(LoginActivity.this)
						.setTitle("你没有注册任何学校")
						.setMessage("按确定进入注册学校界面！")
						.setCancelable(false)
						.setPositiveButton("确定", new LoginToRegisterListener(this))
						.setNeutralButton("取消", new LoginHintListener(this))
						.show();

			}
		}

		// Runs on every resume. It writes the stored password field into the box as is, replacing
		// the value that onCreate had decoded and decrypted.
		AppUpdateInfo user = accountStore.getUser();
		if (user != null) {
			userNameInput.setText(user.getUserId());
			passwordInput.setText(user.getPassword());
        }

        /**
         * 增加自动登录选项
         */
        SharedPreferences setting = this.getSharedPreferences("pref_login_auto", 0);
        String STATE = setting.getString("loginAuto",null);

        // Auto-login fires only when AutoLogin is on and a "loginAuto" value was stored.
        // onComplete writes that value and clears it again after a failed login.
        if(AutoLogin) {
            if (STATE != null) {
                // 已选择自动登录时直接登录
                loginButton.performClick();
            }
        }


	}


    /**
     * Saved accounts are dropped whenever the screen stops, including when it moves to a home
     * screen, unless the remember box is checked.
     */
    @Override
    protected void onStop() {
        super.onStop();


        if(((CheckBox)findViewById(R.id.isSaveCheck)).isChecked()){
            return;
        }
        accountStore.clearUsers();
    }
}
