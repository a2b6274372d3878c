/*
 * Base for every fragment. onAttach stores the host as a BasicActivity, onCreate and onDestroy
 * register and unregister EventBus when a subclass opts in, and onCreateView inflates getViewId,
 * injects views and calls init. The helper methods forward to the host activity or do nothing when
 * there is no host.
 */
package com.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.library.dto.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * 所有Fragment的基类：onCreateView中加载getViewId()、绑定控件，再调用init()
 */
public abstract class BasicFragment extends Fragment {
    /** 所在的界面 */
    protected BasicActivity context;

    /**
     * 布局id
     */
    protected abstract int getViewId();

    /**
     * 初始化，此时控件已绑定；每次重新生成视图都会调用
     */
    protected abstract void init();

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // The host must be a BasicActivity; any other activity causes a ClassCastException here.
        context = (BasicActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus registration follows the fragment's onCreate and onDestroy, not its view, so
        // events can arrive while no view exists.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getViewId(), container, false);
        // Binds the fields to this view; each time the view is rebuilt they are bound again to the
        // new views.
        ButterKnife.inject(this, view);
        // init runs on every onCreateView, so after the view is rebuilt it runs again for the same
        // fragment.
        init();
        return view;
    }

    @Override
    public void onDestroy() {
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 是否接收EventBus事件，默认不接收
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * EventBus事件统一在主线程转给onEventComing
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event != null) {
            onEventComing(event);
        }
    }

    /**
     * 收到事件，子类按事件码处理
     */
    protected void onEventComing(MessageEvent event) {
    }

    /**
     * 短提示
     */
    public void showMessage(String msg) {
        // Before onAttach, context is null and the toast is skipped.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog() {
        if (context != null) {
            context.showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (context != null) {
            context.dismissLoadingDialog();
        }
    }

    /**
     * 跳转界面，extras可为null
     */
    public void startActivity(Bundle extras, Class<?> target) {
        // Builds the Intent from the current host activity; extras are added only when they are
        // not null.
        Intent intent = new Intent(getActivity(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * 关闭所在的界面
     */
    public void finish() {
        // If the fragment is detached, getActivity returns null and nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
