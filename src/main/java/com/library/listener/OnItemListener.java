package com.library.listener;

/**
 * 列表项监听
 */
public interface OnItemListener {
}
