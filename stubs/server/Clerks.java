/*
 * Part of the backend stand-in (see BackendServer): the clerks' endpoints (business/api/market/ clerks and commissions, employees/).
 */
package server;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Request;
import server.BackendServer.Result;

import static server.BackendServer.CODE_OK;
import static server.BackendServer.add;
import static server.BackendServer.dataFile;
import static server.BackendServer.item;
import static server.BackendServer.items;
import static server.BackendServer.itemsIn;
import static server.BackendServer.list;
import static server.BackendServer.remove;
import static server.BackendServer.set;
import static server.BackendServer.update;

/**
 * The clerks' endpoints (business/api/market/ clerks and commissions, employees/)
 */
final class Clerks {

    /**
     * 营业员：店内营业员（level 1）与营业员工号（level 2，parentId 为其店内营业员）；列表与详情都取自这里
     */
    private static final String CLERKS = "business/api/market/getAssetsList";
    /**
     * 营业员工号与同事的下级（parentId 为其上级）
     */
    private static final String TEAMS = "business/api/market/assetsTeamList";
    private static final String APPLIES = "business/api/market/getAssetsTwoApplyList";
    private static final String COLLEAGUES = "business/api/employees/getColleaguesList";
    /**
     * 营业员的提现账户；它与提现记录、提成订单（getEmployeesFinancialList）的每一项以 mobile 记其营业员的手机号
     */
    private static final String TRANSFER_ACCOUNTS = "business/api/employees/getTransferAccountList";
    private static final String WITHDRAWALS = "business/api/employees/getEmployeesWithdrawalList";
    /**
     * 营业员的财务概况，每人一项（mobile 为其手机号）
     */
    private static final String FINANCES = "business/api/employees/getEmployeesFinancialInfo";

    private Clerks() {
    }

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("business/api/market/UserGetHxUserInfo", Clerks::chatUser);
        endpoints.put("business/api/market/getAssetsList", r -> items(r, "level", "level", "~nickname", "title"));
        endpoints.put("business/api/market/getAssetsDetails", Clerks::details);
        endpoints.put("business/api/market/getAssetsTwoDetails", Clerks::twoDetails);
        endpoints.put("business/api/market/getCommissionDetailList", r -> items(r, "assetsUserId", "assets_user_id"));
        endpoints.put("business/api/market/assetsTeamList", r -> items(r, "parentId", "leveloneId"));
        endpoints.put("business/api/market/getEmployeesQrcodeByShop", Clerks::joinCode);
        endpoints.put("business/api/market/getAssetsTwoApplyList", r -> items(r, "~nickname", "title"));
        endpoints.put("business/api/market/addLevelOne", r -> addClerk(r, 1));
        endpoints.put("business/api/market/addLevelTwo", r -> addClerk(r, 2));
        endpoints.put("business/api/market/assetsOneUpdate", Clerks::updateClerk);
        endpoints.put("business/api/market/approveAssetsApply", Clerks::approve);
        endpoints.put("business/api/market/rejectAssetsApply", r -> done(remove(r, APPLIES, "id", "assetsId")));
        endpoints.put("business/api/market/changeOtherAssets", r -> done(update(r, CLERKS, "id", "id", "parentId", "parent_id")));
        endpoints.put("business/api/market/setDistribution", Clerks::setDistribution);
        endpoints.put("business/api/market/getSetingList", r -> items(r, "~goodTitle", "productTitle"));
        endpoints.put("business/api/market/updateSetingGoods", r -> done(update(r, "business/api/market/getSetingList",
                "goodItemId", "good_item_id", "onePrice", "one_price", "twoPrice", "two_price")));
        endpoints.put("business/api/custom/setCustomPercentage", r -> {
            setting(r, "business/api/custom/getCustomPercentage", "percentage", "percentage");
            return Result.ok(null);
        });
        endpoints.put("business/api/shop/loginByMobile", Clerks::loginClerk);
        endpoints.put(FINANCES, Clerks::mine);
        endpoints.put("business/api/employees/getEmployeesFinancialList", Clerks::own);
        endpoints.put(WITHDRAWALS, Clerks::own);
        endpoints.put(TRANSFER_ACCOUNTS, Clerks::own);
        endpoints.put("business/api/employees/setAssetsTransfer", Clerks::withdraw);
        endpoints.put("business/api/employees/setTransferAccount", Clerks::addAccount);
        endpoints.put("business/api/employees/deleteTransferAccount", Clerks::deleteAccount);
    }

    /**
     * 改动做到了（非 null、非空）时答成功，否则 10003
     */
    private static Result done(Object changed) {
        return changed == null || changed instanceof List && ((List<?>) changed).isEmpty()
                ? Result.error(10003, "请求参数不正确") : Result.ok(null);
    }

    /**
     * UserGetHxUserInfo (hxId)：聊天账号（IM）为 hxId 的营业员、下级或同事，否则数据文件中的那一位（顾客）
     */
    private static Result chatUser(Request r) throws IOException {
        Result user = item(r, CLERKS, "IM", "hxId", 10002, "不存在该用户");
        if (user.code != CODE_OK) {
            user = item(r, TEAMS, "iM", "hxId", 10002, "不存在该用户");
        }
        if (user.code != CODE_OK) {
            user = item(r, COLLEAGUES, "IM", "hxId", 10002, "不存在该用户");
        }
        return user.code == CODE_OK ? user : item(r, "hxId", "hxId", 10002, "不存在该用户");
    }

    /**
     * getAssetsDetails (id)：该店内营业员（name、account 即其 nickname、userAccount）及其营业员工号
     */
    @SuppressWarnings("unchecked")
    private static Result details(Request r) throws IOException {
        Result clerk = item(r, CLERKS, "id", "id", 10003, "请求参数不正确");
        if (clerk.code != CODE_OK) {
            return clerk;
        }
        Map<String, Object> detail = new LinkedHashMap<>((Map<String, Object>) clerk.data);
        detail.put("name", detail.get("nickname"));
        detail.put("account", detail.get("userAccount"));
        detail.put("levelTwoList", itemsIn(CLERKS, r, "parentId", "id").data);
        return Result.ok(detail);
    }

    /**
     * getAssetsTwoDetails (id)：该营业员工号或下级（canPrice），oneLevelName 为其上级的 nickname
     */
    @SuppressWarnings("unchecked")
    private static Result twoDetails(Request r) throws IOException {
        Result clerk = item(r, CLERKS, "id", "id", 10003, "请求参数不正确");
        if (clerk.code != CODE_OK) {
            clerk = item(r, TEAMS, "id", "id", 10003, "请求参数不正确");
        }
        if (clerk.code != CODE_OK) {
            return clerk;
        }
        Map<String, Object> detail = new LinkedHashMap<>((Map<String, Object>) clerk.data);
        for (Map<String, Object> parent : list(CLERKS)) {
            if (String.valueOf(parent.get("id")).equals(String.valueOf(detail.get("parentId")))) {
                detail.put("oneLevelName", parent.get("nickname"));
            }
        }
        return Result.ok(detail);
    }

    /**
     * getEmployeesQrcodeByShop (id)：该营业员的加入链接（按其手机号）
     */
    private static Result joinCode(Request r) throws IOException {
        Result clerk = item(r, CLERKS, "id", "id", 10003, "请求参数不正确");
        if (clerk.code != CODE_OK) {
            return clerk;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shareurl", BackendServer.url() + "files/clerk/join-" + ((Map<?, ?>) clerk.data).get("mobile") + ".html");
        return Result.ok(data);
    }

    /**
     * addLevelOne (user_account, password, nickname, second_commission_percent, discount_max, code)、
     * addLevelTwo (user_account, password, nickname, parent_id, code)：验证码发到 user_account（手机号），
     * 不对时 10001；新营业员放进 getAssetsList，手机号即其工号与聊天账号
     */
    private static Result addClerk(Request r, int level) throws IOException {
        if (!Accounts.useCode(r.get("user_account"), r.get("code"))) {
            return Result.error(10001, "验证码不正确");
        }
        Map<String, Object> clerk = add(r, CLERKS, "id", "nickname", "nickname", "userAccount", "user_account",
                "mobile", "user_account", "IM", "user_account", "discountMax", "discount_max", "discountQouta", "discount_max");
        clerk.put("level", new BigDecimal(level));
        clerk.put("parentId", new BigDecimal(level == 1 ? "0" : r.get("parent_id")));
        percent(clerk, r);
        return Result.ok(null);
    }

    /**
     * assetsOneUpdate (id, user_account, nickname, mobile, second_commission_percent, discount_max)
     */
    private static Result updateClerk(Request r) throws IOException {
        Map<String, Object> clerk = update(r, CLERKS, "id", "id", "nickname", "nickname", "mobile", "mobile",
                "discountMax", "discount_max");
        if (clerk != null) {
            percent(clerk, r);
        }
        return done(clerk);
    }

    /**
     * second_commission_percent 是百分数（20 即 20%），营业员存小数（"0.20"）
     */
    private static void percent(Map<String, Object> clerk, Request r) {
        String percent = r.get("second_commission_percent");
        if (percent != null) {
            clerk.put("secondCommissionPercent", new BigDecimal(percent).movePointLeft(2).toPlainString());
        }
    }

    /**
     * approveAssetsApply (assetsId, parentId)：申请移出待审核列表，申请人成为 parentId 之下的营业员工号
     */
    private static Result approve(Request r) throws IOException {
        List<Map<String, Object>> applies = remove(r, APPLIES, "id", "assetsId");
        if (applies.isEmpty()) {
            return Result.error(10003, "请求参数不正确");
        }
        Map<String, Object> clerk = add(r, CLERKS, "id", "parentId", "parentId");
        clerk.put("level", new BigDecimal(2));
        clerk.put("nickname", applies.get(0).get("nickname"));
        for (String field : new String[]{"userAccount", "mobile", "IM"}) {
            clerk.put(field, applies.get(0).get("mobile"));
        }
        return Result.ok(null);
    }

    /**
     * setDistribution (value, type, profitCommission)：getDistribution 答出的就是它；type 2 时 value
     * 为商品（money/getGoodList 的 id），title 为其名称
     */
    private static Result setDistribution(Request r) throws IOException {
        Map<String, Object> distribution = setting(r, "business/api/market/getDistribution",
                "value", "value", "type", "type", "profitCommission", "profitCommission");
        Result good = item(r, "business/api/money/getGoodList", "id", "value", 10003, "请求参数不正确");
        distribution.put("title", "2".equals(r.get("type")) && good.code == CODE_OK ? ((Map<?, ?>) good.data).get("title") : "");
        return Result.ok(null);
    }

    /**
     * 设置：把请求的字段放进 path 的数据文件（一个对象），其 get 即答出；答出该对象
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> setting(Request r, String path, String... pairs) throws IOException {
        Map<String, Object> setting = (Map<String, Object>) dataFile(path).data;
        set(setting, r, pairs);
        return setting;
    }

    /**
     * shop/loginByMobile (mobile：店内营业员的工号)：以该营业员（手机号）的账号登录，没有时 10002
     */
    private static Result loginClerk(Request r) throws IOException {
        Result clerk = item(r, CLERKS, "userAccount", "mobile", 10002, "不存在该用户");
        return clerk.code != CODE_OK ? clerk : Accounts.loginAs(String.valueOf(((Map<?, ?>) clerk.data).get("mobile")));
    }

    /**
     * 登录的营业员（token 的账号）那一项：数据文件中 mobile 为其手机号的一项，没有时 10002
     */
    private static Result mine(Request r) throws IOException {
        List<Map<String, Object>> found = ownIn(r.path, r);
        return found.isEmpty() ? Result.error(10002, "不存在该用户") : Result.ok(found.get(0));
    }

    /**
     * 登录的营业员（token 的账号）的手机号
     */
    private static String mobileOf(Request r) {
        return String.valueOf(Accounts.byToken(r.get("token")).get("mobile"));
    }

    /**
     * path 的数组中登录的营业员的各项（mobile 为其手机号）
     */
    private static List<Map<String, Object>> ownIn(String path, Request r) throws IOException {
        List<Map<String, Object>> own = new ArrayList<>();
        String mobile = mobileOf(r);
        for (Map<String, Object> item : list(path)) {
            if (String.valueOf(item.get("mobile")).equals(mobile)) {
                own.add(item);
            }
        }
        return own;
    }

    /**
     * getEmployeesFinancialList、getEmployeesWithdrawalList、getTransferAccountList：登录的营业员自己的各项
     */
    private static Result own(Request r) throws IOException {
        return Result.ok(ownIn(r.path, r));
    }

    /**
     * setTransferAccount (accountType, content)：登录的营业员添一个提现账户
     */
    private static Result addAccount(Request r) throws IOException {
        add(r, TRANSFER_ACCOUNTS, "id", "accountType", "accountType", "content", "content").put("mobile", mobileOf(r));
        return Result.ok(null);
    }

    /**
     * deleteTransferAccount (id)：删去登录的营业员自己的账户 id，没有时 10003
     */
    private static Result deleteAccount(Request r) throws IOException {
        for (Map<String, Object> account : ownIn(TRANSFER_ACCOUNTS, r)) {
            if (String.valueOf(account.get("id")).equals(r.get("id"))) {
                return done(remove(r, TRANSFER_ACCOUNTS, "id", "id"));
            }
        }
        return done(null);
    }

    /**
     * setAssetsTransfer (price, password, accountId, mobile, code, arrivalConf)：验证码须是发给 mobile 的那一个（10001）；
     * price 从登录的营业员的余额（getEmployeesFinancialInfo 的 balance）中转出，多于余额时 83003；
     * 其提现记录最前添一条“处理中”（amount 为 price，createTime 为此时，见 BackendServer.add）
     */
    private static Result withdraw(Request r) throws IOException {
        if (!Accounts.useCode(r.get("mobile"), r.get("code"))) {
            return Result.error(10001, "验证码不正确");
        }
        List<Map<String, Object>> finance = ownIn(FINANCES, r);
        if (finance.isEmpty()) {
            return Result.error(10002, "不存在该用户");
        }
        BigDecimal left = ((BigDecimal) finance.get(0).get("balance")).subtract(new BigDecimal(r.get("price")));
        if (left.signum() < 0) {
            return Result.error(83003, "钱包余额不足");
        }
        finance.get(0).put("balance", left);
        Map<String, Object> record = add(r, WITHDRAWALS, "id", "amount", "price");
        record.put("bizInfo", "处理中");
        record.put("mobile", mobileOf(r));
        return Result.ok(null);
    }
}
