package com.zallavan.business.http;

/**
 * 服务器统一返回的数据结构
 *
 * @param <T> data 的类型
 */
public class JsonResult<T> {

    /**
     * 成功时的状态码
     */
    private static final int CODE_OK = 200;

    /**
     * 状态码，CODE_OK 为成功，40001 为登录失效
     */
    public int code;
    /**
     * 提示信息
     */
    public String msg;
    /**
     * 数据
     */
    public T data;
    /**
     * 当前页
     */
    public int curPage;
    /**
     * 总页数
     */
    public int totalPage;

    /**
     * 是否成功
     */
    public boolean isOk() {
        return code == CODE_OK;
    }
}
