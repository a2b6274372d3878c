/*
 * Drives the task screens under Robolectric: the task hub, the running and ended task lists with
 * their filter popup and search, the create form with its pickers, the review form, participant
 * moderation, a participant's result and a failed detail load. tasks() logs in, opens the task hub
 * and then one of its tiles. filter() and pick() work the popup and the result-returning pickers,
 * which Robolectric does not run on its own. Each step is checked against the request
 * BackendServer recorded for an endpoint, the latest toast or dialog, or laid-out rows. Saves and
 * deletes are followed by list reloads, detected with assertNotSame.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import static com.zallavan.business.AppHost.open;
import static com.zallavan.business.AppHost.text;
import static com.zallavan.business.activity.business.main.marketing.PromoScreens.hub;
import static com.zallavan.business.activity.business.main.marketing.PromoScreens.press;
import static com.zallavan.business.activity.business.main.marketing.PromoScreens.row;
import static com.zallavan.business.activity.business.main.marketing.PromoScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.marketing.PromoScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.BackendServer;

/**
 * Task list, create a task, a refused task opened for review, moderate the
 * participants, a participant's result, ended tasks: the hub's task tile, which opens the
 * task hub.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobTest {

    /**
     * Paths of the running-task and ended-task list requests; both carry the filter as
     * check_status.
     */
    private static final String LIST = "business/api/task/getTaskList";
    private static final String ENDED = "business/api/task/getEndTasksList";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from login and not from a screen left by
        // another test.
        AppHost.start();
    }

    /**
     * Opens the task hub from the marketing hub, checks it, then opens the list behind the given
     * tile of that hub.
     */
    private static Activity tasks(int tile) {
        Activity taskHub = open(hub(), R.id.ll_task_manage);
        assertEquals(TaskManageMainActivity.class, taskHub.getClass());
        return open(taskHub, tile);
    }

    /**
     * Picks the option of the filter popup, which reloads the list when it closes.
     */
    private static void filter(Activity list, int option) {
        // The popup is a PopupWindow found through the application's shadow. Its items are clicked
        // by option index, which is not the check_status sent: option 0 sends 0, option 3 sends 2,
        // and option 1 on the ended list sends 4.
        AppHost.click(list, R.id.ll_condition);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) popup.findViewById(R.id.list)).performItemClick(null, option, option);
        AppHost.idle(0);
    }

    /**
     * Starts the picker the screen asked for a result, taps its row and hands the result back.
     */
    private static Activity pick(Activity from, int clicked, int row) {
        // Robolectric records the started intent instead of launching it. The picker is therefore
        // built from that intent, its row is clicked, and its result code and intent are handed
        // back to from by hand. The same TaskTypeActivity serves as both the type picker and the
        // audience picker.
        AppHost.click(from, clicked);
        Intent request = shadowOf(from).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(TaskTypeActivity.class, request).setup().get();
        ListView rows = picker.findViewById(R.id.lv_choose_task_type);
        rows.performItemClick(null, row, row);
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle(0);
        return picker;
    }

    @Test
    public void taskListIsFilteredAndSearchedAndItsRowsOpenTheirScreens() {
        Activity list = tasks(R.id.tv_task_schedule);
        assertEquals(TaskScheduleActivity.class, list.getClass());
        // The list first loads with check_status 0.
        assertEquals("0", BackendServer.lastRequest(LIST).get("check_status"));
        List<String> texts = AppHost.texts(row(list, R.id.lv_taskschedule, 0));
        assertTrue(texts.toString(), texts.contains("到店打卡领赏金"));
        assertTrue(texts.contains("0人/10人"));
        assertTrue(AppHost.texts(row(list, R.id.lv_taskschedule, 1)).contains("2026-12-20至2027-01-20"));
        ListView rows = list.findViewById(R.id.lv_taskschedule);

        filter(list, 3);
        // Option 3 shows as 未通过 and sends check_status 2, leaving one row.
        assertEquals("未通过", text(list, R.id.tv_condition));
        assertEquals("2", BackendServer.lastRequest(LIST).get("check_status"));
        assertEquals(1, rows.getAdapter().getCount());
        // A refused task opens the create screen in review mode; the screen has no call that
        // loads the task or resubmits it.
        tap(list, R.id.lv_taskschedule, 0, R.id.iv_reverify);
        Activity review = AppHost.next(list);
        assertEquals(NewTaskActivity.class, review.getClass());
        // The review form's extras carry the review-type key and the refused task's id, 3003.
        assertEquals(21862, review.getIntent().getIntExtra("task_review_type_key", 0));
        assertEquals(3003L, review.getIntent().getLongExtra("task_review_id", 0));
        // Apply is refused for a missing task type, as on a blank form.
        AppHost.click(review, R.id.btn_apply);
        assertEquals("请选择任务类型", ShadowToast.getTextOfLatestToast());

        filter(list, 0);
        AppHost.type(list, R.id.et_name, "打卡");
        AppHost.click(list, R.id.tv_search);
        // Option 0 brings check_status back to 0, and the search adds the title.
        assertEquals("0", BackendServer.lastRequest(LIST).get("check_status"));
        assertEquals("打卡", BackendServer.lastRequest(LIST).get("title"));
        assertEquals(1, rows.getAdapter().getCount());
        tap(list, R.id.lv_taskschedule, 0, R.id.iv_look);
        // The look button starts the detail screen with the row's task id, 3001, as task_look_id.
        assertEquals(3001L, AppHost.next(list).getIntent().getLongExtra("task_look_id", 0));
    }

    @Test
    public void salesTaskIsCreatedWithTheTypeGoodsAndAudiencePickers() {
        Activity list = tasks(R.id.tv_task_schedule);
        Activity create = open(list, R.id.rl_add);
        assertEquals(NewTaskActivity.class, create.getClass());
        AppHost.click(create, R.id.btn_apply);
        assertEquals("请选择任务类型", ShadowToast.getTextOfLatestToast());

        // Type picker row 0 shows 产品销售, and a save with it sends type 1.
        Activity types = pick(create, R.id.rl_task_type, 0);
        assertEquals("任务类型", text(types, R.id.activity_title));
        assertEquals("产品销售", text(create, R.id.tv_task_type));
        AppHost.type(create, R.id.tv_task_name, "苹果周销100件");
        AppHost.click(create, R.id.btn_apply);
        // With a type and name set, the next refusal is for the missing good.
        assertEquals("请选择已有商品", ShadowToast.getTextOfLatestToast());

        Activity goods = open(create, R.id.rl_choose_alreadys);
        assertEquals(ChooseAlreadyHasActivity.class, goods.getClass());
        assertEquals("选择已有的商品", text(goods, R.id.activity_title));
        assertEquals("1", BackendServer.lastRequest("business/api/task/getGoodsListOfTask").get("page"));
        RecyclerView rows = goods.findViewById(R.id.recycler_view);
        // The RecyclerView creates its row views only when measured and laid out, so it is sized
        // by hand before its children are read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 2000);
        assertTrue(AppHost.texts(rows.getChildAt(1)).contains("商品名称：有机小番茄 250g"));
        // Clicking row 0 picks the apple good and finishes the goods screen.
        rows.getChildAt(0).performClick();
        AppHost.idle(0);
        assertTrue(goods.isFinishing());
        assertEquals("红富士苹果 5斤装", text(create, R.id.choose_already_product_tv));

        AppHost.type(create, R.id.target_num, "100");
        // Reward × people, as the plain product whichever of the two is typed last.
        AppHost.type(create, R.id.tv_task_reward, "0.7");
        AppHost.type(create, R.id.tv_task_joinpeople, "3");
        // 0.7 × 3 = 2.1. Then, with people kept at 3, 1.1 × 3 = 3.3. Then 5 × 4 = 20.0, written
        // with one decimal.
        assertEquals("2.1", text(create, R.id.tv_task_total_money));
        AppHost.type(create, R.id.tv_task_reward, "1.1");
        assertEquals("3.3", text(create, R.id.tv_task_total_money));
        AppHost.type(create, R.id.tv_task_reward, "5");
        AppHost.type(create, R.id.tv_task_joinpeople, "4");
        assertEquals("20.0", text(create, R.id.tv_task_total_money));
        // The end must come after the start (today), which the date dialog offers first.
        AppHost.click(create, R.id.rl_end_time);
        // Tapping done at once takes the date the dialog offers first, today, which is the start
        // date. It is refused, and the end time stays empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(create, R.id.tv_end_time));
        AppHost.click(create, R.id.rl_end_time);
        String end = PromoScreens.pickNextYear();
        assertEquals(end, text(create, R.id.tv_end_time));
        AppHost.click(create, R.id.rl_task_limit);
        // Wheel item 6 reads 7, so the limit wheel counts from 1; 7 is sent as limit_time.
        PromoScreens.pickItem(6);
        assertEquals("7", text(create, R.id.tv_time_limit));
        // Audience picker row 1 shows 本店营业员工号, and the save sends it as object 2.
        Activity audience = pick(create, R.id.rl_cansee_obeject, 1);
        assertEquals("任务对象", text(audience, R.id.activity_title));
        assertEquals("本店营业员工号", text(create, R.id.tv_cansee_obeject));

        AppHost.click(create, R.id.btn_apply);
        // Apply shows a dialog stating the 20.0 total to be taken from the account balance. press
        // confirms it, and saveGoodTask is sent.
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("任务发放总金额为20.0,将在您的账号余额扣取"));
        BackendServer.Request shown = BackendServer.lastRequest(LIST);
        press("确定");
        BackendServer.Request saved = BackendServer.lastRequest("business/api/task/saveGoodTask");
        assertEquals("苹果周销100件", saved.get("title"));
        assertEquals("701", saved.get("item_id"));
        // go_id is absent from this save.
        assertEquals(null, saved.get("go_id"));
        assertEquals("100", saved.get("num"));
        assertEquals("1", saved.get("type"));
        assertEquals("5", saved.get("reward"));
        assertEquals("4", saved.get("people"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), saved.get("start_time"));
        assertEquals(end, saved.get("end_time"));
        assertEquals("7", saved.get("limit_time"));
        assertEquals("2", saved.get("object"));
        // task_desc is filled with a preset text even though no description was typed.
        assertTrue(saved.get("task_desc").startsWith("在规定时间内，分享本任务中的产品"));
        assertEquals("新增任务成功", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        assertNotSame(shown, BackendServer.lastRequest(LIST));
        // The reloaded list has the new task at the top, marked as under review.
        assertTrue(AppHost.texts(row(list, R.id.lv_taskschedule, 0)).contains("苹果周销100件"));
        assertEquals(View.VISIBLE, row(list, R.id.lv_taskschedule, 0).findViewById(R.id.tv_verifying).getVisibility());
        // The new task's id is above the ended tasks' (3004); it opens with what was saved and no history.
        tap(list, R.id.lv_taskschedule, 0, R.id.iv_look);
        Activity look = AppHost.next(list);
        assertEquals(3005L, look.getIntent().getLongExtra("task_look_id", 0));
        List<String> detail = AppHost.texts(look.getWindow().getDecorView());
        // The detail shows the good, title, the good's price, the target 100, the 7-day limit, 4
        // people and the reward 5, with ￥0 and 0人/4人 because nobody has joined.
        for (String value : new String[]{"红富士苹果 5斤装", "苹果周销100件", "￥39.90", "出货100件", "7天", "4人",
                "￥5", "￥0", "0人/4人"}) {
            assertTrue(value + " in " + detail, detail.contains(value));
        }
    }

    @Test
    public void participantsAreModeratedAndTheirResultShown() {
        Activity list = tasks(R.id.tv_task_schedule);
        tap(list, R.id.lv_taskschedule, 0, R.id.iv_look);
        Activity look = AppHost.next(list);
        AppHost.idle(0);
        assertEquals(LookTaskScheduleActivity.class, look.getClass());
        // The detail screen makes two requests for task 3001: one for the task and one for its
        // participants.
        assertEquals("3001", BackendServer.lastRequest("business/api/task/getLookTaskDetail").get("id"));
        assertEquals("3001", BackendServer.lastRequest("business/api/task/getLookTaskUserDetail").get("id"));
        assertEquals("赏金互动", text(look, R.id.tv_task_type));
        assertEquals("到店打卡领赏金", text(look, R.id.tv_task_name));
        // The detail counts 2 participants of 10, while the list row for this task showed 0人/10人.
        assertEquals("2人/10人", text(look, R.id.textViewf));
        assertTrue(AppHost.texts(row(look, R.id.listview, 0)).contains("店员小张"));
        assertTrue(AppHost.texts(row(look, R.id.listview, 1)).contains("13800000012"));

        // Agree sends isAgree 0 for participant 7001, and not agree sends isAgree 1 for 7002.
        // After the reload, each row shows a status text instead of its buttons.
        tap(look, R.id.listview, 0, R.id.iv_agree);
        press("确定");
        BackendServer.Request agreed = BackendServer.lastRequest("business/api/task/IsAgree");
        assertEquals("7001", agreed.get("id"));
        assertEquals("0", agreed.get("isAgree"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(look, R.id.listview, 0).findViewById(R.id.tv_finished).getVisibility());
        assertEquals(View.GONE, row(look, R.id.listview, 0).findViewById(R.id.iv_agree).getVisibility());
        tap(look, R.id.listview, 1, R.id.iv_not_agree);
        press("确定");
        assertEquals("7002", BackendServer.lastRequest("business/api/task/IsAgree").get("id"));
        assertEquals("1", BackendServer.lastRequest("business/api/task/IsAgree").get("isAgree"));
        assertEquals(View.VISIBLE, row(look, R.id.listview, 1).findViewById(R.id.tv_notfinish).getVisibility());

        // Participant row 0's details button opens the result screen. It asks getTaskDetail with
        // the task id and the participant's assets_id, 1101.
        tap(look, R.id.listview, 0, R.id.iv_task_details);
        Activity result = AppHost.next(look);
        AppHost.idle(0);
        assertEquals(TaskDetailsActivity.class, result.getClass());
        BackendServer.Request asked = BackendServer.lastRequest("business/api/task/getTaskDetail");
        assertEquals("3001", asked.get("id"));
        assertEquals("1101", asked.get("assets_id"));
        assertEquals("到店打卡领赏金", text(result, R.id.tv_task_name));
        assertEquals("赏金互动", text(result, R.id.tv_task_type));
        // A 5-day limit, of which 2 days were used.
        assertEquals("5天", text(result, R.id.tv_limit_time));
        assertEquals("2天", text(result, R.id.tv_used_time));
        assertEquals("2026-12-12 15:20:00", text(result, R.id.tv_finish_time));
    }

    @Test
    public void endedTasksAreFilteredDeletedAndTheirParticipantsRemoved() {
        Activity ended = tasks(R.id.tv_already_settle);
        assertEquals(AlreadySettleTaskActivity.class, ended.getClass());
        // The ended list first loads with check_status 0, showing a completed row and an
        // unfinished one.
        assertEquals("0", BackendServer.lastRequest(ENDED).get("check_status"));
        assertTrue(AppHost.texts(row(ended, R.id.lv_taskschedule, 0)).contains("已完成"));
        List<String> texts = AppHost.texts(row(ended, R.id.lv_taskschedule, 1));
        assertTrue(texts.toString(), texts.contains("拼购分享任务"));
        assertTrue(texts.contains("未完成"));
        // Option 1 sends check_status 4 and leaves one row, task 3002.
        filter(ended, 1);
        assertEquals("4", BackendServer.lastRequest(ENDED).get("check_status"));
        ListView rows = ended.findViewById(R.id.lv_taskschedule);
        assertEquals(1, rows.getAdapter().getCount());

        // On the ended list the whole row opens the detail; no look button is used.
        rows.performItemClick(row(ended, R.id.lv_taskschedule, 0), 0, 0);
        Activity look = AppHost.next(ended);
        AppHost.idle(0);
        assertEquals("3002", BackendServer.lastRequest("business/api/task/getLookTaskDetail").get("id"));
        assertEquals("产品销售", text(look, R.id.tv_task_type));
        // A sales task shows its target as 出货50件.
        assertEquals("出货50件", text(look, R.id.tv_two_value));
        // Deleting participant row 1 sends userTaskDelete for 7004 and leaves one participant in
        // the reloaded list.
        tap(look, R.id.listview, 1, R.id.iv_delete);
        press("确定");
        assertEquals("7004", BackendServer.lastRequest("business/api/task/userTaskDelete").get("id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) look.findViewById(R.id.listview)).getAdapter().getCount());

        BackendServer.Request shown = BackendServer.lastRequest(ENDED);
        // Deleting the ended task sends endTaskDelete for 3002, and the reloaded list is empty.
        tap(ended, R.id.lv_taskschedule, 0, R.id.iv_delete);
        press("确定");
        assertEquals("3002", BackendServer.lastRequest("business/api/task/endTaskDelete").get("id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNotSame(shown, BackendServer.lastRequest(ENDED));
        assertEquals(0, rows.getAdapter().getCount());
    }

    /**
     * A task the server no longer knows: the detail screen says so and lets the user go on.
     */
    @Test
    public void failedTaskDetailTakesTheLoadingDialogAway() {
        Activity ended = tasks(R.id.tv_already_settle);
        ListView rows = ended.findViewById(R.id.lv_taskschedule);
        // Without a filter, row 1 of the ended list is task 3004, and the server answers its
        // detail request with an error.
        rows.performItemClick(row(ended, R.id.lv_taskschedule, 1), 1, 1);
        Activity look = AppHost.next(ended);
        AppHost.idle(0);
        assertEquals("3004", BackendServer.lastRequest("business/api/task/getLookTaskDetail").get("id"));
        // The server's error message is shown as a toast, and the last dialog, the loading
        // ProgressDialog, is no longer showing.
        assertEquals("请求参数不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
