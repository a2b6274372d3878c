/*
 * Shows an employee's financial summary above a paged list of financial records, and sends the
 * withdraw button to a screen chosen by review status. Every load, first or refresh, fetches the
 * summary first, fills the text views, and only then requests a list page. List results go into
 * mDatas, and a message to mHandler then creates the adapter or tells it the data changed. The
 * pull-up listener and the list and summary callbacks all share pageNum. It is advanced before a
 * next-page load, set to 1 when page 1 is requested, and stepped back when a request fails.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.FinanceDetailsInnerAdapter;
import com.zallavan.business.api.OneClerkApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.clerk.GetEmployeesFinancialInfoDto;
import com.zallavan.business.dto.clerk.GetEmployeesFinancialListDto;
import com.zallavan.business.dto.clerk.GetJudgeStatusDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.utils.ToastUtils;
import com.zallavan.business.widget.listview.InnerListVIiew;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.widget.CircleImageView;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 财务
 */
public class FinancialActivity extends BaseActivity {

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.circleimage_user)
    CircleImageView avatar;
    @InjectView(R.id.user_name)
    TextView userName;
    @InjectView(R.id.user_account)
    TextView userAccount;
    @InjectView(R.id.withdrawals_amount)
    TextView totalAmount;
    @InjectView(R.id.royalty_amount)
    TextView royaltyAmount;
    @InjectView(R.id.discount_rest_limit)
    TextView discount_rest;
    @InjectView(R.id.month_remain_limit)
    TextView monthRemain;
    @InjectView(R.id.two_clerk_count)
    TextView twoClerkCount;
    @InjectView(R.id.proportion_twosales_commission)
    TextView percentOfTwo;
    @InjectView(R.id.inner_listview)
    InnerListVIiew mInnerListVIiew;
    @InjectView(R.id.scrollview)
    ScrollView mScrollView;

    /**
     * One-based index of the list page to request. It is read by the list request and written by
     * the refresh listener and the failure callbacks.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    private OneClerkApi oneClerkApi;
    /**
     * This list is passed to the adapter's constructor and is afterwards only cleared and appended
     * to, never reassigned.
     */
    private List<GetEmployeesFinancialListDto> mDatas = new ArrayList<>();
    private FinanceDetailsInnerAdapter mInnerAdapter;
    /**
     * Holds the last summary received. It stays null until a summary request succeeds, and the
     * withdraw flow reads its balance.
     */
    private GetEmployeesFinancialInfoDto getEmployeesFinancialInfoDto;

    /**
     * The handler is built while the activity is constructed, so handleMessage runs on that
     * thread's looper. Message contents are ignored: any message refreshes the list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The adapter is created lazily, on the first successful list page, so it starts with
            // data already in mDatas.
            if (mInnerAdapter == null) {
                mInnerAdapter = new FinanceDetailsInnerAdapter(context, mDatas, R.layout.clerk_sale_volume_item);
                mInnerListVIiew.setAdapter(mInnerAdapter);
            } else {
                mInnerAdapter.notifyDataSetChanged();
            }
        }
    };

    private void initView(GetEmployeesFinancialInfoDto getEmployeesFinancialInfoDto) {
        GlideUtil.loadPicture("", avatar, R.mipmap.default_icon, R.mipmap.default_icon);
        userName.setText(getEmployeesFinancialInfoDto.getNickname());
        userAccount.setText(getEmployeesFinancialInfoDto.getMobile());
        totalAmount.setText("￥" + getEmployeesFinancialInfoDto.getTotalPrice());
        royaltyAmount.setText("￥" + getEmployeesFinancialInfoDto.getBalance());
        discount_rest.setText("￥" + getEmployeesFinancialInfoDto.getDiscountMax());
        monthRemain.setText("￥" + getEmployeesFinancialInfoDto.getDiscountQouta());
        twoClerkCount.setText(getEmployeesFinancialInfoDto.getCountTwo() + "");
        // The percent is stored as a fraction and scaled by 100: a value of 0.25 becomes 25, which
        // is formatted and shown with "%". It must be non-null for doubleValue.
        percentOfTwo.setText(StringUtil.toNumberFormat(getEmployeesFinancialInfoDto.getSecondCommissionPercent().doubleValue() * 100) + "%");
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_financial_oneclerk;
    }

    @Override
    protected void init() {
        oneClerkApi = Http.http.createApi(OneClerkApi.class);
        RefreshLayoutSet.set(refresh);
        // Both directions are enabled at first; the list callback narrows this to pull-down only
        // once the last page is reached.
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(refreshListener);
        mScrollView.smoothScrollTo(0, 0);
        // Loads page 1; pull-down refresh takes the same path again later.
        initData(1);
    }

    /**
     * Both refresh directions go through here, so every load, next pages included, re-fetches the
     * summary first.
     */
    private void initData(int pageNumber) {
        getEmployeesFinancialInfo(pageNumber);
    }

    /**
     * The loading dialog stays up through a successful summary and is dismissed only by the list
     * callbacks or by this request's failure.
     */
    private void getEmployeesFinancialInfo(final int pageNumber) {
        showLoadingDialog();
        oneClerkApi.getEmployeesFinancialInfo(Hawk.get("user_token", ""))
                .enqueue(new CallBack<GetEmployeesFinancialInfoDto>() {
                    @Override
                    public void success(GetEmployeesFinancialInfoDto response) {
                        getEmployeesFinancialInfoDto = response;
                        initView(response);
                        getEmployeesFinancialList(pageNumber);
                    }

                    @Override
                    public void fail(int code) {
                        // The rollback applies only to next-page loads, because a page-1 load
                        // never advanced pageNum. For example, a pull-up makes pageNum 3; if the
                        // summary then fails, it returns to 2.
                        if (pageNumber > 1) {
                            pageNum--;
                        }
                        dismissLoadingDialog();
                        refresh.setRefreshing(false);
                    }
                });
    }

    /**
     * pageNumber is used only to reset pageNum to 1; for later pages the pull-up listener has
     * already advanced pageNum.
     */
    private void getEmployeesFinancialList(int pageNumber) {
        if (pageNumber == 1) {
            this.pageNum = pageNumber;
        }
        oneClerkApi.getEmployeesFinancialList(Hawk.get("user_token", ""), pageNum)
                .enqueue(new PageCallBack<List<GetEmployeesFinancialListDto>>() {
                    @Override
                    public void success(List<GetEmployeesFinancialListDto> response, int curPage, int totalPage) {
                        dismissLoadingDialog();
                        refresh.setRefreshing(false);
                        // With curPage 3 and totalPage 3, only pull-down stays enabled, so pull-up
                        // cannot ask for page 4.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }
                        // Page 1 replaces the list so that a pull-down does not duplicate rows;
                        // any other page appends.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mDatas.addAll(response);
                        } else {
                            mDatas.addAll(response);
                        }
                        // The adapter is updated through the handler rather than directly inside
                        // this callback.
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(int code) {
                        // This undoes the pull-up's increment. On a page-1 load, pageNum is
                        // already 1 and stays there.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        dismissLoadingDialog();
                        refresh.setRefreshing(false);
                    }
                });
    }

    private RefreshLayout.OnRefreshListener refreshListener = new RefreshLayout.OnRefreshListener() {
        // pageNum returns to 1 only after the summary succeeds; if the summary fails, pageNum
        // keeps its previous value.
        @Override
        public void onPullDownToRefresh() {
            initData(1);
        }

        @Override
        public void onPullUpToRefresh() {
            // pageNum is advanced before the request and stepped back if the request fails. A
            // pull-up also reloads the summary before fetching the next page.
            pageNum++;
            initData(pageNum);
        }
    };

    @OnClick({R.id.turn_record, R.id.btn_withdrawals})
    public void OnClick(View view) {
        // Each bound id has its own case; any other id does nothing.
        switch (view.getId()) {
            case R.id.turn_record://流水记录
                startActivity(null, OneTurnRecordActivity.class);
                break;
            case R.id.btn_withdrawals://转出
                // Withdrawal first asks the server for the review status, which decides where the
                // user is sent.
                getJudgeStatus();
                break;
        }
    }

    /**
     * 此接口用于查看是否提交了转出审核申请及审核状态
     */
    private void getJudgeStatus() {
        // This builds its own API instance instead of reusing oneClerkApi, and it shows no loading
        // dialog.
        Http.http.createApi(OneClerkApi.class)
                .getJudgeStatus(Hawk.get("user_token", "")).enqueue(new CallBack<GetJudgeStatusDto>() {
            @Override
            public void success(GetJudgeStatusDto response) {
                // Status 0 means the review was rejected: it shows a message and opens the
                // verification screen. Status 1 opens transfer-out, status 2 shows that the review
                // is in progress, status 3 opens verification without a message, and any other
                // value does nothing.
                if (response.getStatus() == 0) {
                    showMessage("审核拒绝，请重新审核");
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", response.getStatus());
                    // The account is whatever userAccount currently shows, which is the mobile
                    // number set by initView once a summary has loaded.
                    bundle.putString("userAccount", userAccount.getText().toString().trim());
                    startActivity(bundle, OneCashVerficActivity.class);
                } else if (response.getStatus() == 1) {
                    // This needs a successful summary load, because the balance to transfer comes
                    // from the stored summary.
                    if (getEmployeesFinancialInfoDto != null) {
                        Bundle bundle = new Bundle();
                        // This is the same balance shown in royaltyAmount, passed without the
                        // currency sign.
                        bundle.putString("turnout_money_one", getEmployeesFinancialInfoDto.getBalance() + "");
                        startActivity(bundle, OneTurnOutActivity.class);
                    } else {
                        showMessage("获取信息失败");
                    }
                } else if (response.getStatus() == 2) {//查看是不是审核中
                    showMessage("审核中");
                } else if (response.getStatus() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", response.getStatus());
                    bundle.putString("userAccount", userAccount.getText().toString().trim());
                    startActivity(bundle, OneCashVerficActivity.class);
                }
            }

            @Override
            public void fail(int code) {
                // The failure code is passed to ToastUtils to show to the user; there is no dialog
                // or refresh state to undo.
                ToastUtils.showToast(context, code);
            }
        });

    }
}
