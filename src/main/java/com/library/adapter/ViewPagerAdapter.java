/*
 * Fragment pager adapter over a caller-supplied list of fragments, with optional titles matched to
 * pages by index in the order they are added.
 */
package com.library.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment分页适配器，标题与Fragment按下标对应
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Keeps the caller's list itself; the page count is its size.
     */
    private final List<Fragment> fragments;
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Titles are matched by the order they are added: the first call titles page 0.
     */
    public void addTitle(String title) {
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages beyond the last added title have a null title.
        return position < titles.size() ? titles.get(position) : null;
    }
}
