/*
 * Stand-in for the app's backend server (part): the accounts of the server stand-in, kept in
 * memory — SMS codes (logged, not sent), registration, password reset and login, the merchant
 * entry application, and the shop switches (open/close, notifications, branch application).
 */
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import server.BackendServer.Request;
import server.BackendServer.Result;

/**
 * 账号（内存中）。启动时从 {@code <dir>/accounts.json} 读入预置账号：每个账号一个对象，
 * 含 mobile、password（明文，与 App 登录时发送的一致）、token 以及登录时答给 App 的其余字段
 * （accountType 1 商家 / 2 店员，state 0 待审核 / 1 通过 / 2 未通过 / 其它 未提交审核资料，
 * shopBranch，IM，reason；可选 shop：叠加在 shopIndex 上的店铺字段，如 frozen）。
 * 登录答出账号除 password 外的全部字段。
 */
final class Accounts {

    /**
     * 注册后尚未提交审核资料
     */
    private static final int STATE_NO_APPLY = 3;

    private static final Map<String, Map<String, Object>> BY_MOBILE = new LinkedHashMap<>();
    /**
     * 手机号 → 最后发出、尚未用掉的验证码
     */
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    @SuppressWarnings("unchecked")
    static synchronized void reset() throws IOException {
        BY_MOBILE.clear();
        CODES.clear();
        File file = new File(BackendServer.DIR, "accounts.json");
        List<Object> accounts = (List<Object>) Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        for (Object account : accounts) {
            Map<String, Object> map = (Map<String, Object>) account;
            BY_MOBILE.put(String.valueOf(map.get("mobile")), map);
        }
    }

    /**
     * 持有该 token 的账号，没有则为 null
     */
    static synchronized Map<String, Object> byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Map<String, Object> account : BY_MOBILE.values()) {
            if (token.equals(account.get("token"))) {
                return account;
            }
        }
        return null;
    }

    static synchronized String codeOf(String mobile) {
        return CODES.get(mobile);
    }

    /**
     * getValidateCode (mobile, type, signature, userType)：生成六位验证码，记下并写入日志
     */
    static synchronized Result sendCode(Request request) {
        String mobile = request.get("mobile");
        if (!isMobile(mobile)) {
            return Result.error(10003, "请求参数不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(mobile, code);
        BackendServer.log("  验证码 " + code + " 已发送到 " + mobile + "（type " + request.get("type") + "）");
        return Result.ok(null);
    }

    /**
     * loginAccount (mobile, password)
     */
    static synchronized Result login(Request request) {
        Map<String, Object> account = BY_MOBILE.get(request.get("mobile"));
        if (account == null) {
            return Result.error(10002, "不存在该用户");
        }
        if (!String.valueOf(account.get("password")).equals(request.get("password"))) {
            return Result.error(30001, "登录密码错误");
        }
        Map<String, Object> data = new LinkedHashMap<>(account);
        data.remove("password");
        return Result.ok(data);
    }

    /**
     * loginStoreByMobile (token, mobile)：切换到该手机号的店铺账号，答出该账号（同 loginAccount，不要密码）
     */
    static synchronized Result loginStore(Request request) {
        return loginAs(request.get("mobile"));
    }

    /**
     * 该手机号的账号（同 loginAccount，不要密码），没有时为 10002
     */
    static synchronized Result loginAs(String mobile) {
        Map<String, Object> account = BY_MOBILE.get(mobile);
        if (account == null) {
            return Result.error(10002, "不存在该用户");
        }
        Map<String, Object> data = new LinkedHashMap<>(account);
        data.remove("password");
        return Result.ok(data);
    }

    /**
     * registerAccount (mobile, password, code, userno)：新商家账号，尚未提交审核资料；答出 token
     */
    static synchronized Result register(Request request) {
        String mobile = request.get("mobile");
        String password = request.get("password");
        if (!isMobile(mobile) || !isPassword(password)) {
            return Result.error(10003, "请求参数不正确");
        }
        if (BY_MOBILE.containsKey(mobile)) {
            return Result.error(10004, "用户已存在");
        }
        if (!useCode(mobile, request.get("code"))) {
            return Result.error(10001, "验证码不正确");
        }
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("mobile", mobile);
        account.put("password", password);
        account.put("token", "token-" + UUID.randomUUID());
        account.put("accountType", 1);
        account.put("state", STATE_NO_APPLY);
        account.put("shopBranch", "0");
        account.put("IM", "bss" + mobile);
        account.put("reason", "");
        BY_MOBILE.put(mobile, account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", account.get("token"));
        return Result.ok(data);
    }

    /**
     * ResetPasswordAccount (mobile, password, code)
     */
    static synchronized Result resetPassword(Request request) {
        String mobile = request.get("mobile");
        String password = request.get("password");
        if (!isMobile(mobile) || !isPassword(password)) {
            return Result.error(10003, "请求参数不正确");
        }
        Map<String, Object> account = BY_MOBILE.get(mobile);
        if (account == null) {
            return Result.error(10002, "不存在该用户");
        }
        if (!useCode(mobile, request.get("code"))) {
            return Result.error(10001, "验证码不正确");
        }
        account.put("password", password);
        return Result.ok(null);
    }

    /**
     * SellerShopEnterApply (token, identity, nickname, shopName, businessLicenceImg,
     * ownerIdcardImgF, ownerIdcardImgB)：商家提交入驻资料，账号转为待审核（state 0）
     */
    static synchronized Result enterApply(Request request) {
        for (String field : new String[]{"identity", "nickname", "shopName", "businessLicenceImg", "ownerIdcardImgF", "ownerIdcardImgB"}) {
            String value = request.get(field);
            if (value == null || value.trim().isEmpty()) {
                return Result.error(10003, "请求参数不正确");
            }
        }
        Map<String, Object> account = byToken(request.get("token"));
        account.put("state", 0);
        account.put("reason", "");
        return Result.ok(null);
    }

    /**
     * shopIndex：数据文件的店铺信息，叠加该账号的店铺字段（accounts.json 的 "shop"，如 frozen，
     * 以及 SetShopStatus 设的 status）
     */
    static synchronized Result shopIndex(Request request) throws IOException {
        return overlay(request, group(byToken(request.get("token")), "shop"));
    }

    /**
     * SetShopStatus (token, type)：1 关店，0 开店（shopIndex 的 status：true 为营业中）
     */
    static synchronized Result setShopStatus(Request request) {
        String type = request.get("type");
        if (!"0".equals(type) && !"1".equals(type)) {
            return Result.error(10003, "请求参数不正确");
        }
        group(byToken(request.get("token")), "shop").put("status", "0".equals(type));
        return Result.ok(null);
    }

    /**
     * noticeStatus：数据文件的通知状态，叠加 SetUpNotifications 设的 status 与账号的 shopBranch
     */
    static synchronized Result noticeStatus(Request request) throws IOException {
        Map<String, Object> account = byToken(request.get("token"));
        Map<String, Object> fields = new LinkedHashMap<>(group(account, "notice"));
        fields.put("shopBranch", account.get("shopBranch"));
        return overlay(request, fields);
    }

    /**
     * SetUpNotifications (token, type)：noticeStatus 的 status 取 type == 1
     */
    static synchronized Result setUpNotifications(Request request) {
        String type = request.get("type");
        if (!"0".equals(type) && !"1".equals(type)) {
            return Result.error(10003, "请求参数不正确");
        }
        group(byToken(request.get("token")), "notice").put("status", "1".equals(type));
        return Result.ok(null);
    }

    /**
     * ApplyOpenStores：申请开分店，shopBranch 转为 "2"（待审核）
     */
    static synchronized Result applyOpenStores(Request request) {
        byToken(request.get("token")).put("shopBranch", "2");
        return Result.ok(null);
    }

    /**
     * getJudgeStatus：数据文件的提现审核状态，叠加该账号的 "judge"（accounts.json，及
     * applyAssetsWithDraw 设的 status）
     */
    static synchronized Result judgeStatus(Request request) throws IOException {
        return overlay(request, group(byToken(request.get("token")), "judge"));
    }

    /**
     * applyAssetsWithDraw (token, nickname, identity, ownerIdcardImgF, ownerIdcardImgB,
     * assetsAccount)：四项资料都不能为空（否则 10003），审核状态转为 2（审核中）
     */
    static synchronized Result applyWithdraw(Request request) {
        for (String field : new String[]{"nickname", "identity", "ownerIdcardImgF", "ownerIdcardImgB"}) {
            String value = request.get(field);
            if (value == null || value.trim().isEmpty()) {
                return Result.error(10003, "请求参数不正确");
            }
        }
        group(byToken(request.get("token")), "judge").put("status", 2);
        return Result.ok(null);
    }

    /**
     * 账号中名为 key 的一组字段（没有则新建）
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> group(Map<String, Object> account, String key) {
        return (Map<String, Object>) account.computeIfAbsent(key, k -> new LinkedHashMap<String, Object>());
    }

    /**
     * 数据文件的对象，其中 fields 里的字段取 fields 的值
     */
    @SuppressWarnings("unchecked")
    private static Result overlay(Request request, Map<String, Object> fields) throws IOException {
        Result file = BackendServer.dataFile(request.path);
        if (file.code != BackendServer.CODE_OK) {
            return file;
        }
        Map<String, Object> data = new LinkedHashMap<>((Map<String, Object>) file.data);
        data.putAll(fields);
        return Result.ok(data);
    }

    static synchronized boolean useCode(String mobile, String code) {
        if (code == null || !code.equals(CODES.get(mobile))) {
            return false;
        }
        CODES.remove(mobile);
        return true;
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    private static boolean isPassword(String password) {
        return password != null && password.matches("^[A-Za-z0-9]{6,16}$");
    }
}
