/*
 * Stand-in for ShareSDK's WechatClientNotExistException: the WeChat client app is not installed.
 * Callers recognise it by its class name in the error's text.
 */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
}
