/*
 * Robolectric tests that walk the booking flow from the app's guide pages. They cover hospital
 * lists with type, grade and city filters, a hospital's doctors and info page, and the doctor's
 * web page with its JavaScript bridge. They also cover the reservation, patient and description
 * screens, the cashier intent, chat links, and registration records by status. Screens are reached
 * by tapping ids or visible text and then building the activity from the intent the previous
 * screen started, running the main looper until network answers arrive. Server state the UI would
 * take long to build is created by form posts straight to UiHarness's shared backend: members,
 * real-name records, registrations and balance payment.
 */
package com.ixdarix.yiliao.booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.bean.YuyYueXinxiInfo;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.activity.Location_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.ui.home.activity.Appointment_Activity;
import com.ixdarix.yiliao.ui.home.activity.Diseasedetails_Activity;
import com.ixdarix.yiliao.ui.home.activity.Hospitallisting_Activity;
import com.ixdarix.yiliao.ui.home.activity.PersonnelSelection_Activity;
import com.ixdarix.yiliao.ui.home.activity.ReservationInfo_Activity;
import com.ixdarix.yiliao.ui.login.activity.First_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.ui.message.SendAMessageActivity;
import com.ixdarix.yiliao.ui.mine.activity.Card_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Identity_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Registration_Activity;
import com.ixdarix.yiliao.util.ebs.TwoStringEvent;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.ixdarix.yiliao.UiHarness.screen;
import static com.ixdarix.yiliao.UiHarness.server;
import static com.ixdarix.yiliao.UiHarness.type;
import static com.ixdarix.yiliao.UiHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hospitals, doctors, booking and registration records, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class BookingTest {
    /**
     * ID card number used for the account owner's real-name record, both on the identity screen
     * and in realName.
     */
    static final String ID_OWNER = "11010519491231002X";

    @Before
    public void clicksOn() {
        // Turns ButterKnife taps back on, in case a previous test in the same JVM left them off.
        UiHarness.clicksOn();
    }

    @Test
    public void hospitalsByTypeGradeAndCity() {
        Appointment_Activity a = next(start(), R.id.nHome_appointment, Appointment_Activity.class);
        waitText(a, "泉城第一人民医院");
        assertTrue(screen(a).contains("齐鲁明目眼科医院 | 三级乙等 | 眼科医院"));
        // Filtering by hospital type leaves only the eye hospital, so the general hospital's row
        // must disappear.
        tap(a, "医院类型");
        label(a, "眼科医院");
        waitGone(a, "泉城第一人民医院");
        assertTrue(screen(a).contains("齐鲁明目眼科医院"));
        tap(a, "医院等级");
        label(a, "二级甲等"); // no eye hospital of that grade
        // An empty result shows a toast instead of rows. Waiting for that toast confirms that the
        // filtered answer was handled before the screen is checked.
        waitFor(toastIs("抱歉没有更多医院了"));
        assertFalse(screen(a).contains("齐鲁明目眼科医院"));

        // base2_right opens the city picker. Choosing a city returns to the list, and the header
        // texts show that the earlier type and grade choices are still applied.
        click(a, R.id.base2_right);
        Location_Activity city = next(a, Location_Activity.class);
        waitText(city, "青岛市");
        tap(city, "青岛市");
        waitText(a, "青岛海滨中医医院");
        assertTrue(screen(a).contains("青岛 | 综合排序 | 眼科医院 | 二级甲等 | 青岛海滨中医医院"));
        assertFalse(screen(a).contains("泉城第一人民医院"));
    }

    @Test
    public void aHospitalsDoctorsAndItsInfoPage() {
        Hospitallisting_Activity h = hospital(start(), "齐鲁明目眼科医院");
        waitText(h, "张明");
        assertTrue(screen(h), screen(h).startsWith("齐鲁明目眼科医院 | 医院详情 | 张明 | 主任医师 | 专家门诊 | 硕士生导师 | 预约 | 赵丽 | 主治医师"));
        click(h, R.id.base2_right);
        // The intent is read without starting the web page. toolbar_tv carries the hospital's
        // name, and the URL ends with its hid.
        Intent info = sent(h);
        assertEquals(WebViewActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("齐鲁明目眼科医院", info.getStringExtra("toolbar_tv"));
        assertTrue(info.getStringExtra("url").endsWith("/h5/views/Hospital/HospitalInfo.html?Scources=3&hid=2&from=app"));
    }

    @Test
    public void aDoctorsPage() {
        WebViewActivity page = doctorPage(start(), "齐鲁明目眼科医院", "张明").get();
        assertTrue(screen(page).startsWith("医生主页"));
        String url = shadowOf((WebView) page.findViewById(R.id.simple_webview)).getLastLoadedUrl();
        // did=3 in the loaded URL is the doctor id that goPay's JSON also uses.
        assertTrue(url, url.endsWith("/h5/views/Hospital/DoctorsInfo.html?from=app&did=3&Sources=3"));
        assertEquals("张明", page.getIntent().getStringExtra("doctorname"));
    }

    @Test
    public void bookWithTheDoctorAndPayFromTheBalance() {
        Main_Activity main = start();
        String phone = UiHarness.newPhone();
        int uid = UiHarness.login(phone);
        // A member is added on the server so the patient picker has a row to choose.
        member(uid, 1, "李华", "370102198001011237");
        WebViewActivity page = doctorPage(main, "齐鲁明目眼科医院", "张明").get();
        WebViewActivity bridge = (WebViewActivity) shadowOf((WebView) page.findViewById(R.id.simple_webview)).getJavascriptInterface("ZhongYe");
        // Schedule 1021, one day from today, in the first half-day slot. The reservation screen
        // later shows this slot as the morning hours.
        String goPay = goPay(1021, 1, 1);
        bridge.GoPay(goPay);
        // The first GoPay is made by a user who is not yet real-named, so a dialog asks for
        // real-name verification. Confirming it opens the identity screen.
        assertTrue(answer(android.R.id.button1).contains("预约挂号必须进行实名认证"));
        Identity_Activity identity = next(page, Identity_Activity.class);
        type(identity, R.id.b_real_name, "王小明");
        type(identity, R.id.b_id_card, ID_OWNER);
        click(identity, R.id.mIdentity_next);
        // Success is marked by the Hawk value real = "1". Waiting for it ensures the server's
        // answer was handled before the Card_Activity intent is read.
        waitFor(() -> "1".equals(Hawk.get("real")));
        assertEquals(Card_Activity.class.getName(), sent(identity).getComponent().getClassName());

        // The same GoPay again, now with a real-named user, goes on to the reservation summary.
        bridge.GoPay(goPay);
        ReservationInfo_Activity info = next(page, ReservationInfo_Activity.class);
        assertTrue(screen(info), screen(info).contains("张明 | 主任医师 | 医治专长:硕士生导师 | 就诊医院 | 齐鲁明目眼科医院 | 就诊科室 | 眼科 | 就诊时间 | "
                + day(1) + " | 上午8:00-12:00 | 挂号费 | 60.00元"));
        Diseasedetails_Activity d = next(info, R.id.mReservationinfo_next, Diseasedetails_Activity.class);
        PersonnelSelection_Activity who = next(d, R.id.mDiseasedetails_choice, PersonnelSelection_Activity.class);
        waitText(who, "李华");
        // Choosing a member must close the picker. The chosen name then shows on the description
        // screen.
        tap(who, "选择");
        assertTrue(who.isFinishing());
        // Each tapped tag is added to the description, joined by commas.
        tap(d, "近视");
        tap(d, "青光眼");
        assertTrue(screen(d), screen(d).contains("就诊人 | 李华 | 选择已有成员 | 病情描述 | 近视,青光眼"));
        click(d, R.id.mDiseasedetails_commit);
        // The cashier intent carries endtype "2" and the total as a double's string: 60.00 in the
        // JSON arrives as "60.0".
        Intent cashier = sent(d);
        assertEquals(PayPleaceOrder_Activity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("2", cashier.getStringExtra("endtype"));
        assertEquals("60.0", cashier.getStringExtra("total"));

        // The payment is made through the server API instead of the cashier screen. The record
        // then shows with its refund button.
        payFromBalance(uid, phone, cashier.getStringExtra("out_trade_no"));
        Registration_Activity records = records(main);
        waitText(records, "出诊医生：张明");
        // The record shows its date in ISO form (yyyy-MM-dd), unlike the reservation screen's
        // day() format.
        assertTrue(screen(records), screen(records).contains("出诊医生：张明 | 预约科室：眼科 | 预约时间："
                + LocalDate.now().plusDays(1) + " | 8:00-12:00 | 已付挂号费：60.0元 | 退号"));
    }

    /** The checks on the way: login, the patient and the description, and a refused booking. */
    @Test
    public void bookingChecks() throws InterruptedException {
        Main_Activity main = start();
        WebViewActivity page = doctorPage(main, "齐鲁明目眼科医院", "张明").get();
        WebViewActivity bridge = (WebViewActivity) shadowOf((WebView) page.findViewById(R.id.simple_webview)).getJavascriptInterface("ZhongYe");
        Thread javaBridge = new Thread(() -> bridge.GoPay(goPay(1022, 4, 2))); // the page calls in off the UI thread
        javaBridge.start();
        // join makes GoPay return before settle runs the looper, so whatever it posted to the UI
        // thread is handled.
        javaBridge.join();
        UiHarness.settle();
        assertEquals("您还未登录，请登录后继续操作", answer(android.R.id.button1));
        next(page, LogIn_Activity.class);

        int uid = UiHarness.login(UiHarness.newPhone());
        int patient = member(uid, 1, "李华", "370102198001011237");
        Bundle extras = new Bundle();
        // The description screen is built directly with the GoPay extra that the reservation
        // screen would pass, so each check on commit can be reached without the web flow.
        extras.putSerializable("GoPay", new Gson().fromJson(goPay(1022, 4, 2), YuyYueXinxiInfo.class));
        Diseasedetails_Activity d = Robolectric.buildActivity(Diseasedetails_Activity.class, new Intent().putExtras(extras)).setup().get();
        click(d, R.id.mDiseasedetails_commit);
        // The checks run in order: the patient is checked first, then the description.
        assertEquals("请选择就诊人员", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new TwoStringEvent("李华", "" + patient)); // what PersonnelSelection posts
        click(d, R.id.mDiseasedetails_commit);
        assertEquals("请描述病情", ShadowToast.getTextOfLatestToast());
        type(d, R.id.mDiseasedetails_miaoshu, "眼睛干涩");
        click(d, R.id.mDiseasedetails_commit); // the user is not real-named: the server refuses
        waitFor(toastIs("错误"));
        // No cashier intent is started when the server refuses.
        assertTrue(shadowOf(d).getNextStartedActivity() == null);
    }

    /** Logged out on the doctor's page: its 立即登录, then back on the page the chat opens. */
    @Test
    public void chatWithADoctor() {
        ActivityController<WebViewActivity> shown = doctorPage(start(), "齐鲁明目眼科医院", "张明");
        WebViewActivity page = shown.get();
        WebView web = page.findViewById(R.id.simple_webview);
        // chatId holds comma-separated values. The first one, doctor_3, must come back as the chat
        // intent's userId.
        String chatLink = "https://www.clinic-portal.example/h5/chat.html?chatId=doctor_3,/uploads/doctor/3.jpg,%E5%BC%A0%E6%98%8E";
        link(web, chatLink);
        assertEquals("您还未登录，请登录后继续操作", answer(android.R.id.button1));
        next(page, LogIn_Activity.class);
        UiHarness.login(UiHarness.newPhone());
        // The page is paused and resumed, as when coming back from the login screen, before the
        // same link is tried again.
        shown.pause().resume();
        link(web, chatLink);
        Intent chat = sent(page);
        assertEquals(SendAMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("doctor_3", chat.getStringExtra("userId"));
        Activity talk = Robolectric.buildActivity(SendAMessageActivity.class, chat).setup().get();
        assertTrue(screen(talk), screen(talk).contains("我：【问诊】  医生您好，我购买了您的图文问诊服务"));
        type(talk, R.id.et_message, "最近视力下降");
        click(talk, R.id.bt_send);
        assertTrue(screen(talk), screen(talk).contains("我：最近视力下降"));

        // A chatId whose first value is null gets a toast instead of a chat intent.
        link(web, "https://www.clinic-portal.example/h5/chat.html?chatId=null,-,-");
        assertEquals("该医生未开通聊天服务", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts so that the count checked below covers only the links that
        // follow.
        ShadowToast.reset();
        assertFalse(link(web, "https://www.clinic-portal.example/h5/index.html")); // no query part: it loads
        assertFalse(link(web, "https://www.clinic-portal.example/h5/index.html?did=3")); // no chat request
        assertTrue(link(web, "https://elsewhere.example/h5/index.html?did=3")); // another site stays out
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(shadowOf(page).getNextStartedActivity() == null);
    }

    @Test
    public void registrationRecordsByStatus() {
        Main_Activity main = start();
        String phone = UiHarness.newPhone();
        int uid = UiHarness.login(phone);
        realName(uid);
        int patient = member(uid, 1, "李华", "370102198001011237");
        // Registered but never paid; it is expected to show under the expired tab.
        String lapsed = register(uid, patient, 1041);
        // The server clock is advanced by 1801 before the second registration. The unpaid first
        // one then lists as expired, while the paid second one stays under the first tab.
        server().advanceClock(1801);
        payFromBalance(uid, phone, register(uid, patient, 1011));
        Registration_Activity records = records(main);
        waitText(records, "出诊医生：李秀英");
        assertTrue(screen(records), screen(records).contains("未使用 | 已使用 | 已过期 | 已退号 | 出诊医生：李秀英 | 预约科室：呼吸内科 | 预约时间："
                + LocalDate.now().plusDays(1) + " | 13:00-18:00 | 已付挂号费：30.0元 | 退号"));
        assertFalse(screen(records).contains("刘洋"));
        tap(records, "已过期");
        waitText(records, "出诊医生：刘洋");
        assertTrue(lapsed, screen(records).contains("出诊医生：刘洋 | 预约科室：儿科"));
        tap(records, "已退号");
        // No cancelled registrations exist, so that tab shows only the empty text.
        waitText(records, "暂无挂号记录");
    }

    @Test
    public void cancelARegistration() {
        Main_Activity main = start();
        String phone = UiHarness.newPhone();
        int uid = UiHarness.login(phone);
        realName(uid);
        payFromBalance(uid, phone, register(uid, member(uid, 1, "李华", "370102198001011237"), 1071));
        Registration_Activity records = records(main);
        waitText(records, "出诊医生：周婷");
        tap(records, "退号");
        // The refund button asks for confirmation. Answering yes must leave the list empty.
        assertEquals("您确定要取消本次预约挂号么？取消预约挂号后挂号费用会在7个工作日内原途径返回您的付款账户。", answer(android.R.id.button1));
        assertEquals("确定", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(records), screen(records).contains("暂无挂号记录"));
        assertFalse(screen(records).contains("周婷"));
    }

    // ------------------------------------------------------------------ the way there

    /** First_Activity's last guide page -> Main_Activity, as a user starts the app. */
    static Main_Activity start() {
        return UiHarness.startMain();
    }

    static Hospitallisting_Activity hospital(Main_Activity main, String name) {
        // The hospital list loads from the server, so the test waits for the name before tapping
        // it.
        Appointment_Activity a = next(main, R.id.nHome_appointment, Appointment_Activity.class);
        waitText(a, name);
        tap(a, name);
        return next(a, Hospitallisting_Activity.class);
    }

    static ActivityController<WebViewActivity> doctorPage(Main_Activity main, String hospital, String doctor) {
        Hospitallisting_Activity h = hospital(main, hospital);
        waitText(h, doctor);
        View row = find(h, doctor);
        // Climbs from the view showing the doctor's name until an ancestor contains b_intent.
        // findViewById searches descendants, so the first such ancestor is that doctor's row, and
        // its button is the one for that doctor.
        while (row.findViewById(R.id.b_intent) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.b_intent).performClick();
        // The controller is returned instead of the activity so that chatWithADoctor can pause and
        // resume the page.
        return opened(h, WebViewActivity.class);
    }

    /** Mine tab -> 挂号记录. */
    static Registration_Activity records(Main_Activity main) {
        click(main, R.id.mMain_rb4);
        // Lets the Mine page finish loading before its registration entry is clicked.
        UiHarness.settle();
        return next(main, R.id.nMine_registration, Registration_Activity.class);
    }

    /**
     * The JSON the doctor page hands to GoPay for a schedule of 张明 (did 3, hid 2, depid 201 in
     * catalog.json): scheduling_id, its day from today and its half-day.
     */
    static String goPay(int schedulingId, int inDays, int timeslot) {
        LocalDate day = LocalDate.now().plusDays(inDays);
        // parseString reads lenient JSON, so the unquoted keys and single-quoted strings are
        // accepted.
        JsonObject j = JsonParser.parseString("{ask_price:'60.00',doctorclinic:1,hospital_name:'齐鲁明目眼科医院',department_name:'眼科',"
                + "grade:4,title:'硕士生导师',true_name:'张明',picture:'/uploads/doctor/3.jpg',hid:2,did:3,depid:201}").getAsJsonObject();
        // Midnight of that day in the JVM's zone, as epoch seconds in a string. With inDays 1,
        // that is the start of tomorrow.
        j.addProperty("data_value", String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
        j.addProperty("data_week", week(day));
        j.addProperty("data_type", String.valueOf(timeslot));
        j.addProperty("scheduling_id", String.valueOf(schedulingId));
        return j.toString();
    }

    static String week(LocalDate day) {
        // getValue() is 1 for Monday through 7 for Sunday, so subtracting one indexes the seven
        // characters. For example, Tuesday gives 2 - 1 = 1, the second character.
        return "周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1);
    }

    /** How the reservation page shows the visit day, e.g. "2025年03月04日 周二". */
    static String day(int fromToday) {
        LocalDate d = LocalDate.now().plusDays(fromToday);
        // Month and day are zero-padded to two digits. For example, 4 March of a year gives that
        // year followed by 03 and 04, then the weekday.
        return String.format("%d年%02d月%02d日 %s", d.getYear(), d.getMonthValue(), d.getDayOfMonth(), week(d));
    }

    /** The page's link tapped: what the WebView asks its client before it loads it. */
    /** Follows a link on the page; true when the app keeps it from loading. */
    static boolean link(WebView web, final String url) {
        // Asks the client installed on the web view, as the WebView would before loading. Only
        // getUrl matters to the checks. The other methods answer as for a tapped main-frame GET.
        boolean kept = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        // Runs the looper so that any toast or activity start the client caused is recorded before
        // the caller checks it.
        UiHarness.settle();
        return kept;
    }

    // ------------------------------------------------------------------ the backend's state

    /** A member (就诊人) with an ID card, added on the server; returns its patient_id. */
    static int member(int uid, int type, String name, String idCard) {
        // The member is added with a fixed patient phone. data.patient_id in the answer is the new
        // member's id.
        return post("mobile/mymessage/visitadd", "user_id", uid, "type", type, "real_name", name, "id_card", idCard,
                "patient_phone", "13800138000").getAsJsonObject("data").get("patient_id").getAsInt();
    }

    static void realName(int uid) {
        // Code 1 means the server accepted the real-name record.
        assertEquals(1, post("mobile/Mymessage/kaadd", "uid", uid, "real_name", "王小明", "id_card", ID_OWNER).get("code").getAsInt());
    }

    /** A registration made on the server for a schedule of catalog.json; returns its out_trade_no. */
    static String register(int uid, int patient, int schedulingId) {
        // The response is returned whole so the assertion below can show it on failure.
        JsonObject r = post("mobile/order/makey_registration", "user_id", uid, "patient_id", patient, "scheduling_id", schedulingId,
                "payment_method", 1);
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("out_trade_no").getAsString();
    }

    /**
     * What the cashier's balance payment does (test the pay password, then pay_balance), after the
     * user's wallet was topped up (a recharge the processor reports paid) and a pay password set.
     */
    static void payFromBalance(int uid, String phone, String orderCode) {
        // Billing accepts only while the recharge is made. The finally block switches it off again
        // even when the assertion fails, so later tests do not start with it on.
        server().setBillingAccepts(true);
        try {
            JsonObject r = post("mobile/order/recharge", "id", uid, "utype", 1, "money", "100");
            assertTrue(server().notifyPaid(r.getAsJsonObject("data").get("order_code").getAsString()));
        } finally {
            server().setBillingAccepts(false);
        }
        // Setting the pay password needs an SMS code. The server records that code, and
        // lastSmsCode reads it back.
        post("mobile/Alidayu/sendSMS", "telphone", phone);
        post("mobile/Userbank/set_pwd", "id", uid, "tel", phone, "code", server().lastSmsCode(phone), "pwd", "123456");
        // Tests the password first, as the cashier does, then pays the order from the 100 just
        // added.
        assertEquals(1, post("mobile/Userbank/test_pwd", "id", uid, "pwd", "123456").get("code").getAsInt());
        JsonObject paid = post("mobile/order/pay_balance", "order_code", orderCode, "type", 2);
        assertEquals(paid.toString(), 1, paid.get("code").getAsInt());
    }

    static JsonObject post(String path, Object... kv) {
        try {
            StringBuilder body = new StringBuilder();
            // kv alternates key and value. Keys are written as given, and values go through
            // String.valueOf and URL encoding. For example, ("uid", 5, "pwd", "a b") gives
            // uid=5&pwd=a+b.
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException on an HTTP error status; it is rethrown as a
            // RuntimeException.
            try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
                // The \A delimiter makes Scanner return the whole body as one token.
                return JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    // ------------------------------------------------------------------ the screens

    /** The screen a click on id of from opens. */
    static <T extends Activity> T next(Activity from, int id, Class<T> cls) {
        click(from, id);
        return next(from, cls);
    }

    /** A tap on the view, and the main looper run after it (ButterKnife lets the next tap through then). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the looper so the ButterKnife task that re-enables taps has run before the next
        // click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return opened(from, cls).get();
    }

    /** The screen from opens next, shown (its controller, to pause and resume it). */
    static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> cls) {
        // sent() waits for the intent, so an activity that starts its next screen only after a
        // network answer is covered.
        Intent i = sent(from);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // setup() runs create, start and resume, then the settle lets the new screen's first
        // answers arrive.
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        UiHarness.settle();
        return c;
    }

    /** The next intent the screen sends (waiting for the answer it may wait on). */
    static Intent sent(final Activity from) {
        final Intent[] sent = new Intent[1];
        // The one-element array carries the intent out of the lambda. getNextStartedActivity
        // removes the intent it returns, so each call yields the next one.
        waitFor(() -> (sent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return sent[0];
    }

    /** Answers the dialog on top with the given button (android.R.id.button1 = positive); returns its message. */
    static String answer(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        // The message is read before the click because the click may dismiss the dialog.
        String message = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        d.findViewById(button).performClick();
        UiHarness.settle();
        return message;
    }

    /** Taps a label of the open drop-down panel. */
    static void label(Activity a, String text) {
        // Searches every LabelsView under the window, but only one that is actually shown, which
        // is the open panel, is searched for the label. The first match is tapped.
        for (LabelsView labels : views(a.getWindow().getDecorView(), LabelsView.class, new ArrayList<LabelsView>())) {
            View v = labels.isShown() ? find(labels, text) : null;
            if (v != null) {
                v.performClick();
                UiHarness.settle();
                return;
            }
        }
        throw new AssertionError(text + " is no label on screen: " + screen(a));
    }

    static <V extends View> List<V> views(View v, Class<V> cls, List<V> into) {
        // Depth-first, so the list is in layout order. The caller's list is filled and returned.
        if (cls.isInstance(v)) into.add(cls.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), cls, into);
        }
        return into;
    }

    static Callable<Boolean> toastIs(final String text) {
        // Compares against the latest toast only; an earlier toast with the same text does not
        // count.
        return () -> text.equals(ShadowToast.getTextOfLatestToast());
    }

    static void waitText(final Activity a, final String text) {
        waitFor(() -> find(a, text) != null);
    }

    static void waitGone(final Activity a, final String text) {
        waitFor(() -> find(a, text) == null);
    }

    /** Taps the visible text as a user does: the nearest clickable view holding it. */
    static void tap(Activity a, String text) {
        View v = find(a, text);
        assertNotNull(text + " not on screen: " + screen(a), v);
        // Climbs from the text view to the first ancestor that handles clicks, as a touch on that
        // text would.
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        UiHarness.settle();
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        // withText searches depth-first, skips views that are not visible, and returns the first
        // match or null.
        return UiHarness.withText(v, text);
    }
}
