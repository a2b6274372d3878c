/*
 * Shows one first-level assistant's profile and a paged list of their second-level assistants,
 * with actions to edit, view commission, add, switch or drill down. init starts getAssetsDetails,
 * whose callback fills the header through initData, replaces or appends rows in the shared list
 * and sets the allowed pull direction. The callback then posts to handler, which creates or
 * refreshes the adapter. Pull gestures and event-bus messages re-enter the same loader, with
 * pageNum as the shared cursor. The latest response, kept in getAssetsDetailsDto, feeds the click
 * handlers and loginByMobile, which switches the app to this assistant's clerk identity.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.adapter.BusinessAssistantTwoLevelAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.auth.LoginAccountDto;
import com.zallavan.business.dto.marketing.GetAssetsDetailsDto;
import com.zallavan.business.dto.marketing.GetAssetsListDto;
import com.zallavan.business.dto.marketing.GetAssetsTwoDetailsDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EaseUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.JPushUtil;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.utils.ToastUtils;
import com.library.dto.MessageEvent;
import com.library.utils.AppConstants;
import com.library.utils.GlideUtil;
import com.library.utils.UserType;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 一级导购详情
 */
public class AssistantOneLevelDetailActivity extends BaseActivity implements BusinessAssistantTwoLevelAdpter.Option, RefreshLayout.OnRefreshListener {

    /**
     * These view fields are filled by the generated injector from the layout and cleared again by
     * its reset.
     */
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_assistant_two_level)
    ListView lv_assistant_two_level;
    @InjectView(R.id.iv_icon)
    ImageView iv_icon;//头像
    @InjectView(R.id.tv_name)
    TextView tv_name;//店员名称
    @InjectView(R.id.tv_number)
    TextView tv_number;//店员编号
    @InjectView(R.id.tv_total_percentage_money)
    TextView tv_total_percentage_money;//总提成额
    @InjectView(R.id.tv_able_percentage_money)
    TextView tv_able_percentage_money;//可提成额
    @InjectView(R.id.tv_total_discount_money)
    TextView tv_total_discount_money;//总折扣额
    @InjectView(R.id.tv_able_discount_money)
    TextView tv_able_discount_money;//可折扣额
    @InjectView(R.id.tv_percentage_money)
    TextView tv_percentage_money;//提成
    @InjectView(R.id.tv_withdraw)
    TextView tv_withdraw;//登录

    /**
     * Created in init before the first request; every getAssetsDetails call goes through it.
     */
    private MarketingApi marketingApi = null;
    /**
     * Page cursor shared by the loader and the pull handlers. Pull up increments it before
     * loading, a page-1 load resets it to 1, and a failed load beyond page 1 rolls it back by one.
     */
    private int pageNum = 1; // 当前页码
    private int pageMax = 10; // 每页记录数
    private BusinessAssistantTwoLevelAdpter businessAssistantTwoLevelAdpter;
    /**
     * Backing list for the adapter. It is cleared or appended in place, never reassigned, so it
     * stays the instance that was passed to the adapter. Rows enter it only from a successful
     * response.
     */
    private List<GetAssetsDetailsDto.LevelTwoListBean> assistantTwoLevelList = new ArrayList<>();

    /**
     * Id of the assistant to show, read from the launch bundle. It stays 0 when no bundle arrives.
     */
    private int id;
    /**
     * Latest successful response. It is null until the first load succeeds, which is why the click
     * handlers check it.
     */
    private GetAssetsDetailsDto getAssetsDetailsDto;//获取一级导购详情用于登录
    private static final int TYPE_LOGIN_BUSINESS = 0x0011;
    private static final int TYPE_LOGIN_ONECLERK = 0x0013;
    private IOSAlertDialog deleteDialog;//一级导购删除提示框
    private IOSAlertDialog twoLevelDeleteDialog;//二级导购删除提示框

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs there. It is posted to after every load, success or failure, so the
     * spinner and the loading dialog always stop. The first message creates the adapter over
     * assistantTwoLevelList and attaches it; later messages only call notifyDataSetChanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (businessAssistantTwoLevelAdpter == null) {
                businessAssistantTwoLevelAdpter = new BusinessAssistantTwoLevelAdpter(AssistantOneLevelDetailActivity.this,
                        assistantTwoLevelList, R.layout.item_bussiness_assistant_two_level, AssistantOneLevelDetailActivity.this);
                lv_assistant_two_level.setAdapter(businessAssistantTwoLevelAdpter);
            } else {
                businessAssistantTwoLevelAdpter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            id = bundle.getInt("id");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_assistant_one_level_detail;
    }

    @Override
    protected void init() {
        // The api must exist before the getAssetsDetails(1) call below, which uses it.
        marketingApi = Http.http.createApi(MarketingApi.class);
        RefreshLayoutSet.set(refresh);
        // Both pull directions are allowed until the first response narrows them.
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        getAssetsDetails(1);
    }

    /**
     * pNum matters only when it is 1, where it resets the cursor for a fresh load. For any other
     * value the request uses pageNum as the caller already set it; for example, onPullUpToRefresh
     * raises pageNum from 2 to 3 and passes 3.
     */
    private void getAssetsDetails(int pNum) {
        showLoadingDialog();
        if (pNum == 1) {
            pageNum = pNum;
        }
        // The same callback serves first loads, refreshes, event reloads and next pages, sending
        // the stored token, the assistant id and the cursor.
        marketingApi.getAssetsDetails(Hawk.get("user_token", ""), id, pageNum).enqueue(new CallBack<GetAssetsDetailsDto>() {
            @Override
            public void success(GetAssetsDetailsDto response) {
                dismissLoadingDialog();
                getAssetsDetailsDto = response;
                initData(response);
                //已到最后一页时只允许下拉刷新
                if (response.getCurPage() >= response.getTotalPage()) {
                    // With curPage 3 of totalPage 3 only pull down remains, while 2 of 3 keeps
                    // pull up available. A totalPage of 0 with curPage 1 also counts as the last
                    // page.
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                //第一页时替换已有数据，否则追加
                if (pageNum == 1) {
                    // Whether rows are replaced or appended is decided by pageNum, not by the
                    // response's curPage.
                    assistantTwoLevelList.clear();
                    assistantTwoLevelList.addAll(response.getLevelTwoList());
                } else {
                    assistantTwoLevelList.addAll(response.getLevelTwoList());
                }
                // The message is posted after the list is changed, so the adapter is notified of
                // the new rows.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
                // Rolls the cursor back so the next pull up asks for the same page again. For
                // example, a failed page 3 leaves pageNum at 2, and the next pull raises it to 3
                // again.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Still posted, so the refresh spinner and the adapter step run even though no
                // rows changed.
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Runs on every successful load, including later pages, so the header always reflects the
     * newest response.
     */
    private void initData(GetAssetsDetailsDto assistant) {
        //显示图片
        GlideUtil.loadPicture("", iv_icon, R.mipmap.default_icon, R.mipmap.default_icon);
        tv_name.setText(assistant.getName());
        tv_number.setText(assistant.getAccount());
        tv_total_percentage_money.setText("￥ " + assistant.getTotalPrice());
        tv_total_discount_money.setText("￥ " + assistant.getDiscountMax());
        tv_able_discount_money.setText("￥ " + assistant.getDiscountQouta());
        // The share is shifted two decimal places and then truncated by intValue: 0.25 shows as
        // 25%, and 0.125 shows as 12%.
        tv_percentage_money.setText(new BigDecimal(assistant.getSecondCommissionPercent()).movePointRight(2).intValue() + "%");

        // The login button is hidden only when the account string has exactly 11 characters; any
        // other length shows it.
        if (assistant.getAccount().length() == 11) {
            tv_withdraw.setVisibility(View.GONE);
        } else {
            tv_withdraw.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_withdraw, R.id.tv_delete, R.id.tv_edit, R.id.tv_percentage_detail, R.id.rl_add_two_level})
    public void click(View view) {
        // One handler serves the five ids wired by the injector. The edit, commission and add
        // branches do nothing until a load has succeeded.
        switch (view.getId()) {
            case R.id.tv_withdraw://一级店员登录
                loginByMobile();
                break;
            case R.id.tv_delete://删除一级店员
                deleteDialog = new IOSAlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("确定删除")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                assetsOneDelete();
                            }
                        });
                deleteDialog.show();
                break;
            case R.id.tv_edit://编辑一级店员
                if (getAssetsDetailsDto != null) {
                    Bundle bundle = new Bundle();
                    // The whole latest response goes to the edit screen as a Serializable; this
                    // screen reloads on the matching change event.
                    bundle.putSerializable("assistantDetail", getAssetsDetailsDto);
                    startActivity(bundle, AssistantOneLevelEditActivity.class);
                }
                break;
            case R.id.tv_percentage_detail://提成明细
                if (getAssetsDetailsDto == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("assistantId", getAssetsDetailsDto.getId());
                bundle.putString("assistantName", getAssetsDetailsDto.getName());
                // isOneLevel true marks a first-level lookup, while percentageDetail passes false
                // for list rows.
                bundle.putBoolean("isOneLevel", true);
                startActivity(bundle, AssistantPercentageDetailActivity.class);
                break;
            case R.id.rl_add_two_level://添加二级店员
                if (getAssetsDetailsDto == null) {
                    break;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("assistantId", getAssetsDetailsDto.getId());
                bundle1.putString("assistantName", getAssetsDetailsDto.getName());
                startActivity(bundle1, AddTwoLevelAssistantActivity.class);
                break;
        }
    }

    //一级导购登录
    private void loginByMobile() {
        // Logs in as this assistant using the stored token and the assistant's account from the
        // latest response.
        showLoadingDialog();
        Http.http.createApi(MarketingApi.class)
                .loginByMobile(Hawk.get("user_token", ""), getAssetsDetailsDto.getAccount() + "")
                .enqueue(new CallBack<LoginAccountDto>() {
                    @Override
                    public void success(final LoginAccountDto response) {
                        dismissLoadingDialog();
                        // The stored token is replaced before the chat login, so later requests
                        // use the clerk's token whether or not the chat login succeeds.
                        Hawk.put("user_token", response.getToken());
                        Hawk.put("login_mobile", getAssetsDetailsDto.getAccount());
                        Hawk.put("is_login_CLERK", true);
                        // 登录聊天账号，成功与否都切换为一级店员身份
                        EaseUtil.getInstance().login(
                                response.getIM(),
                                "IM_PASSWORD_PLACEHOLDER",
                                new EaseUtil.Callback() {
                                    @Override
                                    public void success() {

                                        // UI work in both chat callbacks goes through
                                        // runOnUiThread, so view and activity calls run on the
                                        // main thread whatever thread reports the result.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissLoadingDialog();
                                                // On success the alias is set only when a chat user
                                                // is current.
                                                if (JPushUtil.get() != null && EaseUtil.getInstance() != null
                                                        && EaseUtil.getInstance().getCurrentUser() != null) {
                                                    JPushUtil.get().setAlias(response.getIM());
                                                }
                                                // The user type, the chat user cache and the stored
                                                // USER_TYPE are all switched before MainActivity is
                                                // started below.
                                                AppConstants.type = UserType.ONECLERK;
                                                EaseUtil.getInstance().initOneClerkHxUserCache();
                                                Hawk.put("USER_TYPE", UserType.ONECLERK);
                                                Hawk.put("login_account", getAssetsDetailsDto.getAccount());//保存登录账号
                                                Hawk.put("shop_branch", response.getShopBranch());//判断是否有分店
                                                // switch_branch is 1 only for the exact string "1";
                                                // null or any other value stores 0.
                                                if ("1".equals(response.getShopBranch())) {
                                                    Hawk.put("switch_branch", 1);
                                                } else {
                                                    Hawk.put("switch_branch", 0);
                                                }

                                                Bundle bundle = new Bundle();
                                                bundle.putInt("store_clerk", TYPE_LOGIN_ONECLERK);
                                                //关闭首页
                                                if (MainActivity.instance != null) {
                                                    // The old home screen is finished before a new one
                                                    // is started. The marketing and assistant-manage
                                                    // screens and this screen are closed after the start
                                                    // call.
                                                    MainActivity.instance.finish();
                                                }
                                                // The stored order list is reset to empty for the
                                                // new identity.
                                                Hawk.put("order_coming_list", new ArrayList<>());
                                                // store_clerk carries TYPE_LOGIN_ONECLERK to the new
                                                // home screen.
                                                context.startActivity(bundle, MainActivity.class);
                                                //关闭营销首页和导购管理页面
                                                if (MarketingManagerMainActivity.instance != null) {
                                                    MarketingManagerMainActivity.instance.finish();
                                                }
                                                if (AssistantManageActivity.instance != null) {
                                                    AssistantManageActivity.instance.finish();
                                                }
                                                finish();
                                            }
                                        });
                                    }

                                    @Override
                                    public void error(int errorCode, String message) {
                                        // The message and the identity switch below run on the UI
                                        // thread, and this path also resets order_coming_list.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissLoadingDialog();
                                                // A failed chat login only adds this message; the
                                                // identity switch that follows repeats the success
                                                // path.
                                                showMessage("聊天账号登录失败");
                                        // Unlike the success path, the alias is set whenever both
                                        // objects exist, even with no current chat user.
                                        if (JPushUtil.get() != null && EaseUtil.getInstance() != null) {
                                            JPushUtil.get().setAlias(response.getIM());
                                        }
                                        AppConstants.type = UserType.ONECLERK;
                                        EaseUtil.getInstance().initOneClerkHxUserCache();
                                        Hawk.put("USER_TYPE", UserType.ONECLERK);
                                        Hawk.put("login_account", getAssetsDetailsDto.getAccount());//保存登录账号
                                        Hawk.put("shop_branch", response.getShopBranch());//判断是否有分店
                                        if ("1".equals(response.getShopBranch())) {
                                            Hawk.put("switch_branch", 1);
                                        } else {
                                            Hawk.put("switch_branch", 0);
                                        }

                                        Bundle bundle = new Bundle();
                                        bundle.putInt("store_clerk", TYPE_LOGIN_ONECLERK);
                                        //关闭首页
                                        if (MainActivity.instance != null) {
                                            MainActivity.instance.finish();
                                        }
                                        Hawk.put("order_coming_list", new ArrayList<>());
                                        context.startActivity(bundle, MainActivity.class);
                                        //关闭营销首页和导购管理页面
                                        if (MarketingManagerMainActivity.instance != null) {
                                            MarketingManagerMainActivity.instance.finish();
                                        }
                                        if (AssistantManageActivity.instance != null) {
                                            AssistantManageActivity.instance.finish();
                                        }
                                        finish();
                                            }
                                        });
                                    }
                                });
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                        // A failed login changes nothing stored; only the error code is shown.
                        ToastUtils.showToast(context, code);
                    }
                });
    }

    //删除一级导购
    private void assetsOneDelete() {
        showLoadingDialog();

    }

    //删除二级导购
    private void assetsTwoDelete(int position) {
        showLoadingDialog();

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Each of these events reloads from page 1, which replaces the list and refreshes the
        // header.
        if (event.getEventCode() == EventBusConstants.BUSSINESS_ASSISTANT_ONE_CHANGE) {
            getAssetsDetails(1);
        }
        if (event.getEventCode() == EventBusConstants.BUSSINESS_ASSISTANT_TWO_ADD
                || event.getEventCode() == EventBusConstants.BUSSINESS_ASSISTANT_TWO_CHANGE) {
            getAssetsDetails(1);
        }
        if (event.getEventCode() == EventBusConstants.REFRESH_TWO_SWITCHTO) {
            getAssetsDetails(1);
        }
    }

    @Override
    public void checkLowerLevel(int position) {
        Bundle bundle = new Bundle();
        // The row's id goes out as a String under assetsId, while switchTo and percentageDetail
        // pass an int.
        bundle.putString("nickName", assistantTwoLevelList.get(position).getNickname());
        bundle.putString("assetsId", assistantTwoLevelList.get(position).getId() + "");
        startActivity(bundle, TwoClerkLowerLevelActivity.class);
    }

    @Override
    public void delete(int position) {
    }

    @Override
    public void switchTo(int position) {
        // Only the row id is handed on, under thisId.
        GetAssetsDetailsDto.LevelTwoListBean contentBean = assistantTwoLevelList.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("thisId", contentBean.getId());
        startActivity(bundle, SwitchTwoLevelAssistantActivity.class);
    }

    @Override
    public void edit(int position) {
        Bundle bundle = new Bundle();
        GetAssetsTwoDetailsDto assistantDetail = new GetAssetsTwoDetailsDto();//二级导购详情
        GetAssetsListDto getAssetsListDto = new GetAssetsListDto();
        GetAssetsDetailsDto.LevelTwoListBean contentBean = assistantTwoLevelList.get(position);
        // getAssetsDetailsDto is non-null here whenever rows exist, because rows come only from a
        // successful load.
        assistantDetail.setOneLevelName(getAssetsDetailsDto.getName());
        //编辑二级导购时参数
        getAssetsListDto.setId(contentBean.getId());
        // Only the id, account, nickname and mobile are copied from the row; the new dto's other
        // fields keep their defaults.
        getAssetsListDto.setUserAccount(contentBean.getUserAccount());
        getAssetsListDto.setNickname(contentBean.getNickname());
        getAssetsListDto.setMobile(contentBean.getMobile());

        bundle.putSerializable("getAssetsListDto", getAssetsListDto);
        bundle.putSerializable("assistantDetail", assistantDetail);
        startActivity(bundle, AssistantTwoLevelEditActivity.class);
    }

    @Override
    public void percentageDetail(int position) {
        GetAssetsDetailsDto.LevelTwoListBean contentBean = assistantTwoLevelList.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("assistantId", contentBean.getId());
        bundle.putString("assistantName", contentBean.getNickname());
        bundle.putBoolean("isOneLevel", false);
        startActivity(bundle, AssistantPercentageDetailActivity.class);
    }

    /* ==========下拉刷新上拉加载功能开始================ */
    @Override
    public void onPullDownToRefresh() {
        // 下拉刷新
        getAssetsDetails(1);
    }

    /**
     * Pull up advances the cursor and then loads. The loader keeps the new value because the
     * argument is not 1, and a failed load undoes the increment.
     */
    @Override
    public void onPullUpToRefresh() {
        // 上拉加载更多
        pageNum++;
        // Passing pageNum rather than 1 makes the callback append the new rows instead of
        // replacing the list.
        getAssetsDetails(pageNum);
    }
/* ==========下拉刷新上拉加载功能结束================ */
}
