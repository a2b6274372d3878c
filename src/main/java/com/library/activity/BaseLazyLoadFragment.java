/*
 * Fragment base that tracks whether its page is visible to the user and calls lazyLoad each time
 * the page becomes visible.
 */
package com.library.activity;

/**
 * 懒加载Fragment：页面对用户可见时调用lazyLoad()（可能早于init()）
 */
public abstract class BaseLazyLoadFragment extends BasicFragment {
    /** 页面当前是否对用户可见 */
    protected boolean isVisible;

    /**
     * 页面变为可见时调用，子类需自行判断控件是否已就绪、是否已加载过
     */
    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // This fires on every switch to visible, not only the first, and may come before
        // onCreateView has run init.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }
}
