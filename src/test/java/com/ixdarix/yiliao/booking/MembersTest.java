/*
 * Robolectric tests for the family-member (就诊人) screens reached from the Mine tab: the list,
 * adding a member with or without an ID card, the add form's checks, a member's details and
 * deleting one. Each test starts the main activity and logs in a new phone number. Most also seed
 * members on the server through BookingTest helpers. They then walk the UI with the static helpers
 * at the bottom: members, add, relationship, birth, sex and see. Results are checked twice, in the
 * text the screen shows and in the record the server returns from post. A list only shows server
 * changes after its controller is paused and resumed, so every reload goes through that cycle.
 */
package com.ixdarix.yiliao.booking;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.home.activity.AddMember_Activity;
import com.ixdarix.yiliao.ui.home.activity.RelationshipM_Activity;
import com.ixdarix.yiliao.ui.mine.activity.PersonnelSelection2_Activity;
import com.ixdarix.yiliao.ui.mine.activity.QueryMember_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.ixdarix.yiliao.UiHarness.screen;
import static com.ixdarix.yiliao.UiHarness.type;
import static com.ixdarix.yiliao.UiHarness.waitFor;
import static com.ixdarix.yiliao.booking.BookingTest.answer;
import static com.ixdarix.yiliao.booking.BookingTest.click;
import static com.ixdarix.yiliao.booking.BookingTest.find;
import static com.ixdarix.yiliao.booking.BookingTest.member;
import static com.ixdarix.yiliao.booking.BookingTest.next;
import static com.ixdarix.yiliao.booking.BookingTest.opened;
import static com.ixdarix.yiliao.booking.BookingTest.post;
import static com.ixdarix.yiliao.booking.BookingTest.start;
import static com.ixdarix.yiliao.booking.BookingTest.tap;
import static com.ixdarix.yiliao.booking.BookingTest.toastIs;
import static com.ixdarix.yiliao.booking.BookingTest.views;
import static com.ixdarix.yiliao.booking.BookingTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Family members (就诊人), from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MembersTest {
    /**
     * Empty-list placeholder; waiting for it proves the list loaded with no members, both before
     * seeding and after a delete.
     */
    static final String NONE = "暂无就诊成员，请点击右上角添加";

    @Before
    public void clicksOn() {
        UiHarness.clicksOn();
    }

    @Test
    public void myMembers() {
        Main_Activity main = start();
        int uid = UiHarness.login(UiHarness.newPhone());
        ActivityController<PersonnelSelection2_Activity> list = members(main);
        // Waiting here fixes the first load as empty before any member exists on the server.
        waitText(list.get(), NONE);
        // Members are written straight to the server, so the open list does not show them yet.
        member(uid, 2, "李建国", "370102198001011237");
        member(uid, 3, "王丽", "370102198506122346");
        // The pause/resume cycle is what brings the seeded members on screen; the wait below
        // depends on it.
        list.pause().resume();
        waitText(list.get(), "王丽");
        // screen joins the visible texts with " | " in layout order, so this also checks that the
        // rows appear in the order they were added.
        assertEquals("就诊成员管理 | 添加 | 李建国 | 查看 | 王丽 | 查看", screen(list.get()));
    }

    @Test
    public void addAMemberWithAnIdCard() {
        Main_Activity main = start();
        int uid = UiHarness.login(UiHarness.newPhone());
        ActivityController<PersonnelSelection2_Activity> list = members(main);
        ActivityController<AddMember_Activity> add = add(list.get());
        relationship(add, "子女(已领取身份证)");
        type(add.get(), R.id.tv_two, "李小明");
        type(add.get(), R.id.tv_three, "370102201503013456");
        type(add.get(), R.id.tv_four, "13800138001");
        click(add.get(), R.id.bt_commit);
        // Submitting is asynchronous; the form only finishes once the server has answered.
        waitFor(() -> add.get().isFinishing());
        assertEquals("添加联系人成功", ShadowToast.getTextOfLatestToast());
        list.pause().resume();
        waitText(list.get(), "李小明");
        // The new member is the user's only one, so it is element 0 of the list data.
        JsonObject saved = post("mobile/mymessage/visitlis", "user_id", uid).getAsJsonArray("data").get(0).getAsJsonObject();
        // The relationship picked above is stored as type 4 with status 1; a change in how the
        // form maps relationships shows up here.
        assertEquals(4, saved.get("type").getAsInt());
        assertEquals(1, saved.get("status").getAsInt());
    }

    @Test
    public void addAChildWithoutAnIdCard() {
        Main_Activity main = start();
        int uid = UiHarness.login(UiHarness.newPhone());
        ActivityController<AddMember_Activity> add = add(members(main).get());
        relationship(add, "子女(未领取身份证)");
        AddMember_Activity a = add.get();
        // Picking the no-ID relationship hides the ID-number row, so tv_three is not filled in
        // this test.
        assertEquals(View.GONE, a.findViewById(R.id.rl_three).getVisibility());
        type(a, R.id.tv_two, "李小宝");
        type(a, R.id.tv_four, "13800138002");
        // The month goes to the wheel as 5 and shows as 05 below, so the month wheel is 1-based.
        birth(a, 2018, 5, 20);
        sex(a, "男");
        type(a, R.id.tv_seven, "李建国");
        type(a, R.id.tv_eight, "370102198001011237");
        // The screen text is the failure message, so a mismatch prints what was actually shown.
        assertTrue(screen(a), screen(a).contains("出生日期 | 2018-05-20 | 性别 | 男 | 看护人姓名 | 李建国"));
        click(a, R.id.bt_commit);
        waitFor(() -> a.isFinishing());
        assertEquals("添加联系人成功", ShadowToast.getTextOfLatestToast());
        int id = post("mobile/mymessage/visitlis", "user_id", uid).getAsJsonArray("data").get(0).getAsJsonObject().get("patient_id").getAsInt();
        // The detail call for a no-ID member passes status 2 along with the patient_id read from
        // the list.
        JsonObject child = post("mobile/mymessage/visitlook", "patient_id", id, "status", 2).getAsJsonObject("data");
        assertEquals("李小宝", child.get("real_name").getAsString());
        // sex picks list index 1 for 男, and the server stores that as 1.
        assertEquals(1, child.get("sex").getAsInt());
        // birth comes back in seconds; times 1000 gives the milliseconds Date needs, formatted in
        // the JVM's default time zone.
        assertEquals("2018-05-20", new SimpleDateFormat("yyyy-MM-dd").format(new Date(child.get("birth").getAsLong() * 1000)));
        // For a no-ID member the ID stored is the guardian's, under noidcard_card.
        assertEquals("370102198001011237", child.get("noidcard_card").getAsString());
    }

    /** The messages the form has, in its order, for both kinds of member. */
    @Test
    public void formChecks() {
        Main_Activity main = start();
        UiHarness.login(UiHarness.newPhone());
        ActivityController<AddMember_Activity> add = add(members(main).get());
        AddMember_Activity a = add.get();
        // Before any relationship is picked, the relationship message comes first, ahead of every
        // other field.
        assertEquals("请选择联系人关系", commit(a));
        relationship(add, "本人");
        assertEquals("请输入正确的姓名", commit(a));
        type(a, R.id.tv_two, "李华");
        // A 10-digit phone number is rejected.
        type(a, R.id.tv_four, "1380013800");
        assertEquals("请输入正确的手机号码", commit(a));
        type(a, R.id.tv_four, "13800138000");
        // A 10-character ID number fails the ID check.
        type(a, R.id.tv_three, "3701021980");
        assertEquals("请输入正确的身份证号码", commit(a));
        // After switching, the next message is about the birth date, so the short ID typed earlier
        // no longer blocks the form; the name and phone are kept.
        relationship(add, "子女(未领取身份证)");
        assertEquals("请输入出生日期", commit(a));
        birth(a, 2018, 5, 20);
        assertEquals("请输入性别", commit(a));
        sex(a, "女");
        assertEquals("请输入看护人姓名", commit(a));
        type(a, R.id.tv_seven, "李建国");
        type(a, R.id.tv_eight, "3701021980");
        assertEquals("请输入正确的看护人身份证号码", commit(a));
        // None of the rejected commits closed the form.
        assertFalse(a.isFinishing());
    }

    @Test
    public void aMembersDetails() {
        Main_Activity main = start();
        int uid = UiHarness.login(UiHarness.newPhone());
        // A member seeded with 3 is the one whose details show 夫妻 below.
        member(uid, 3, "王丽", "370102198506122346");
        // A no-ID child is posted directly with noidcard_type 5, sex 2 (shown as 女) and birth as a
        // seconds string.
        post("mobile/Mymessage/patientadd", "user_id", uid, "noidcard_type", 5, "name", "李小宝", "noidcard_phone", "13800138002",
                "sex", 2, "birth", "1526745600", "noidcard_user", "李建国", "noidcard_card", "370102198001011237");
        PersonnelSelection2_Activity list = members(main).get();
        waitText(list, "李小宝");
        QueryMember_Activity wife = see(list, "王丽");
        waitText(wife, "王丽");
        assertEquals("就诊成员 | 与本人关系 | 夫妻 | 姓名 | 王丽 | 身份证号 | 370102198506122346 | 手机号 | 13800138000 | 删除成员", screen(wife));
        QueryMember_Activity child = see(list, "李小宝");
        waitText(child, "李小宝");
        // The expected date is built from the same instant in milliseconds with the local format,
        // so it follows the JVM time zone just as the screen does.
        assertEquals("就诊成员 | 与本人关系 | 子女(未领取身份证) | 姓名 | 李小宝 | 手机号 | 13800138002 | 出生日期 | "
                + new SimpleDateFormat("yyyy年MM月dd日").format(new Date(1526745600000L)) + " | 性别 | 女 | 看护人姓名 | 李建国 | 看护人身份证号 | 370102198001011237 | 删除成员", screen(child));
    }

    @Test
    public void deleteAMember() {
        Main_Activity main = start();
        int uid = UiHarness.login(UiHarness.newPhone());
        member(uid, 2, "李建国", "370102198001011237");
        ActivityController<PersonnelSelection2_Activity> list = members(main);
        waitText(list.get(), "李建国");
        // Two detail screens are opened for the same member, so the second can try a delete after
        // the first has already removed it.
        QueryMember_Activity one = see(list.get(), "李建国"), again = see(list.get(), "李建国");
        click(one, R.id.bt_detele);
        // answer presses the dialog's positive button and returns the dialog's message.
        assertEquals("您确定要删除成员吗?", answer(android.R.id.button1));
        waitFor(toastIs("删除成功"));
        // A successful delete closes its detail screen.
        assertTrue(one.isFinishing());
        list.pause().resume();
        waitText(list.get(), NONE);
        click(again, R.id.bt_detele); // deleted meanwhile
        answer(android.R.id.button1);
        waitFor(toastIs("删除失败"));
        // A failed delete leaves the detail screen open.
        assertFalse(again.isFinishing());
    }

    // ------------------------------------------------------------------ the way there

    /** Mine tab -> 就诊人. */
    static ActivityController<PersonnelSelection2_Activity> members(Main_Activity main) {
        // The fourth bottom tab is Mine; settle lets the tab switch finish before its entry is
        // clicked.
        click(main, R.id.mMain_rb4);
        UiHarness.settle();
        click(main, R.id.nMine_gj_jiuzhenren);
        // opened returns a controller for the activity that the click started, so callers can
        // pause and resume it.
        return opened(main, PersonnelSelection2_Activity.class);
    }

    /** The list's toolbar 添加. */
    static ActivityController<AddMember_Activity> add(Activity list) {
        click(list, R.id.base2_right);
        return opened(list, AddMember_Activity.class);
    }

    /** 与本人关系 -> the relationship screen -> back to the form. */
    static void relationship(ActivityController<AddMember_Activity> add, String relation) {
        click(add.get(), R.id.rl_one);
        RelationshipM_Activity r = next(add.get(), RelationshipM_Activity.class);
        // The form is paused while the relationship screen is in front and resumed after it
        // finishes, as on a device; the chosen text is only checked after the resume.
        add.pause();
        tap(r, relation);
        // Tapping a relationship finishes that screen at once.
        assertTrue(r.isFinishing());
        add.resume();
        assertEquals(relation, ((android.widget.TextView) add.get().findViewById(R.id.tv_one)).getText().toString());
    }

    static String commit(AddMember_Activity a) {
        // Resetting first means the toast returned comes from this click, or is null if the click
        // showed none.
        ShadowToast.reset();
        click(a, R.id.bt_commit);
        return ShadowToast.getTextOfLatestToast();
    }

    /** 出生日期 -> the date picker: the wheels turned to the day, then 确定. */
    static void birth(AddMember_Activity a, int year, int month, int day) {
        click(a, R.id.rl_five);
        Dialog d = ShadowDialog.getLatestDialog();
        // views collects the dialog's NumberPickers in tree order; the helper takes them as year,
        // month and day.
        List<NumberPicker> wheels = views(d.getWindow().getDecorView(), NumberPicker.class, new ArrayList<NumberPicker>());
        // NumberPicker.setValue does not fire the change listener, so this only works because 确定
        // reads the wheels' current values.
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        find(d.getWindow().getDecorView(), "确定").performClick();
    }

    /** 性别 -> the choice dialog. */
    static void sex(AddMember_Activity a, String sex) {
        click(a, R.id.rl_six);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Settling lets the dialog's list lay out its rows; without it getChildAt below finds no
        // child.
        UiHarness.settle();
        // Index 0 is 女; any other value, 男 included, picks index 1.
        int at = "女".equals(sex) ? 0 : 1;
        d.getListView().performItemClick(d.getListView().getChildAt(at), at, at);
        UiHarness.settle();
    }

    /** A member row's 查看. */
    static QueryMember_Activity see(Activity list, String name) {
        View row = find(list, name);
        // Walks up from the name's text view to the first ancestor holding a 查看 button, which is
        // that member's row; the name must sit inside such a row.
        while (row.findViewById(R.id.b_see) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.b_see).performClick();
        return next(list, QueryMember_Activity.class);
    }
}
