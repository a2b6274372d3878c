/*
 * Part of the backend stand-in (see BackendServer): the promotions' and tasks' endpoints (business/api/market/ coupons, red packets, seckills, group buys; task/).
 */
package server;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Request;
import server.BackendServer.Result;

import static server.BackendServer.CODE_OK;
import static server.BackendServer.add;
import static server.BackendServer.addAbove;
import static server.BackendServer.dataFile;
import static server.BackendServer.item;
import static server.BackendServer.items;
import static server.BackendServer.list;
import static server.BackendServer.remove;
import static server.BackendServer.update;

/**
 * The promotions' and tasks' endpoints (business/api/market/ coupons, red packets, seckills, group buys; task/)
 */
final class Promotions {

    private static final String COUPONS = "business/api/market/getCouponList";
    private static final String HONGBAOS = "business/api/market/getHongBaoList";
    private static final String SECKILLS = "business/api/market/getSeckillList";
    private static final String GOS = "business/api/market/getGoList";
    private static final String TASKS = "business/api/task/getTaskList";
    private static final String ENDED_TASKS = "business/api/task/getEndTasksList";
    private static final String TASK_USERS = "business/api/task/getLookTaskUserDetail";

    private Promotions() {
    }

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        // 代金券：编辑页取自列表的同一项
        endpoints.put("business/api/market/couponEdit", r -> item(r, COUPONS, "id", "id", 10003, "请求参数不正确"));
        endpoints.put("business/api/market/couponUpdate", r -> done(r, update(r, COUPONS, "id", "id", "couponDesc", "coupon_desc")));
        endpoints.put("business/api/market/couponDelete", r -> done(r, remove(r, COUPONS, "id", "id")));
        endpoints.put("business/api/market/saveCoupon", r -> done(r, unreviewed(prefixed("CP", "couponPrefix", add(r, COUPONS, "id",
                "couponName", "coupon_name", "circulation", "circulation", "deductMoney", "deduct_money", "limitMoney", "limit_money",
                "canuseStartTime", "canuse_start_time", "canuseEndTime", "canuse_end_time", "couponDesc", "coupon_desc")),
                "couponStatus", "0")));
        // 红包
        endpoints.put(HONGBAOS, r -> items(r, "~hongbaoPrefix", "prefix", "~hongbaoName", "title"));
        endpoints.put("business/api/market/hongBaoEdit", r -> item(r, HONGBAOS, "id", "id", 10003, "请求参数不正确"));
        endpoints.put("business/api/market/hongBaoUpdate", r -> done(r, update(r, HONGBAOS, "id", "id", "hongbaoDesc", "hongbao_desc")));
        endpoints.put("business/api/market/houBaoDelete", r -> done(r, remove(r, HONGBAOS, "id", "id")));
        endpoints.put("business/api/market/saveHongBao", r -> done(r, unreviewed(prefixed("HB", "hongbaoPrefix", add(r, HONGBAOS, "id",
                "hongbaoName", "hongbao_name", "circulation", "circulation", "deductMoney", "deduct_money",
                "canuseStartTime", "canuse_start_time", "canuseEndTime", "canuse_end_time", "hongbaoDesc", "hongbao_desc")),
                "hongbaoStatus", "0")));
        // 分享红包：链接与内容取自前缀为 prefix 的红包
        endpoints.put("business/api/market/gethouBaoShareUrl", Promotions::shareUrl);
        // 秒杀：上架、下架是同一个请求，切换 disabled
        endpoints.put(SECKILLS, r -> items(r, "~title", "title"));
        endpoints.put("business/api/market/seckilChangeStatus", r -> {
            Map<String, Object> seckill = update(r, SECKILLS, "id", "id");
            if (seckill != null) {
                seckill.put("disabled", BigDecimal.ONE.subtract((BigDecimal) seckill.get("disabled")));
            }
            return done(r, seckill);
        });
        endpoints.put("business/api/market/seckilDelete", r -> done(r, remove(r, SECKILLS, "id", "id")));
        endpoints.put("business/api/market/saveSeckill", r -> {
            // 商品名与原价取自可参与活动的商品（规格 sku_id）
            Result good = item(r, "business/api/market/getSeckillGoodsList", "id", "sku_id", 10003, "请求参数不正确");
            if (good.code != CODE_OK) {
                return good;
            }
            Map<String, Object> seckill = add(r, SECKILLS, "id", "activityName", "activity_name",
                    "activityPrice", "activity_price", "limitQuantity", "limit_quantity", "activityQuantity", "activity_quantity",
                    "startTime", "start_time", "endTime", "end_time", "timeSlot", "time_slot");
            seckill.put("title", ((Map<?, ?>) good.data).get("title"));
            seckill.put("price", ((Map<?, ?>) good.data).get("price"));
            // 审核通过、未上架：新增成功后在活动列表点击上架
            return done(r, unreviewed(seckill, "verifyStatus", "1", "disabled", "1"));
        });
        // 去分售（拼购）：编辑页取自列表的同一项
        endpoints.put(GOS, r -> items(r, "~name", "name"));
        endpoints.put("business/api/market/getGoEdit", r -> item(r, GOS, "id", "id", 10003, "请求参数不正确"));
        endpoints.put("business/api/market/goUpdate", Promotions::updateGo);
        endpoints.put("business/api/market/goDown", r -> {
            // 5 = 已下架
            Map<String, Object> go = update(r, GOS, "id", "id");
            if (go != null) {
                go.put("status", new BigDecimal(5));
            }
            return done(r, go);
        });
        endpoints.put("business/api/market/saveGo", r -> {
            // 商品名取自可选商品（skuId）
            Result good = item(r, "business/api/market/getProductList", "id", "skuId", 10003, "请求参数不正确");
            if (good.code != CODE_OK) {
                return good;
            }
            return done(r, unreviewed(goods(add(r, GOS, "id", "num", "num", "target", "num"), (Map<?, ?>) good.data), "auditStatus", "2"));
        });
        // 任务：check_status 为 0 时查全部
        endpoints.put(TASKS, Promotions::tasks);
        endpoints.put(ENDED_TASKS, Promotions::tasks);
        endpoints.put("business/api/task/saveGoodTask", Promotions::saveTask);
        endpoints.put("business/api/task/endTaskDelete", r -> done(r, remove(r, ENDED_TASKS, "id", "id")));
        // 数据文件的任务，或新建的任务（取自任务列表）
        endpoints.put("business/api/task/getLookTaskDetail", r -> {
            Result task = item(r, "id", "id", 10003, "请求参数不正确");
            return task.code == CODE_OK ? task : item(r, TASKS, "id", "id", 10003, "请求参数不正确");
        });
        // 任务的参与者（taskId = 任务 id）
        endpoints.put(TASK_USERS, r -> items(r, "taskId", "id"));
        endpoints.put("business/api/task/IsAgree", r -> done(r, update(r, TASK_USERS, "id", "id", "is_agree", "isAgree")));
        endpoints.put("business/api/task/userTaskDelete", r -> done(r, remove(r, TASK_USERS, "id", "id")));
        // 一个参与者（assets_id）在一个任务（id）中的结果
        endpoints.put("business/api/task/getTaskDetail", r -> {
            List<?> found = (List<?>) items(r, "id", "id", "assets_id", "assets_id").data;
            return found.isEmpty() ? Result.error(10003, "请求参数不正确") : Result.ok(found.get(0));
        });
    }

    /**
     * 新增的代金券、红包的前缀：letters 加其 id（如 HB403）
     */
    private static Map<String, Object> prefixed(String letters, String field, Map<String, Object> added) {
        added.put(field, letters + added.get("id"));
        return added;
    }

    /**
     * 新增的一项的状态（成对的 字段, 值），不随列表最前的那一项：代金券、红包、拼购、任务为审核中，秒杀审核通过而未上架
     */
    private static Map<String, Object> unreviewed(Map<String, Object> added, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            added.put(pairs[i], new BigDecimal(pairs[i + 1]));
        }
        return added;
    }

    /**
     * goUpdate (id, skuId, num)：份数 target 为 num；skuId 为编辑页新选的商品的 item_id，或拼购原有的商品 id；商品名随之
     */
    private static Result updateGo(Request r) throws IOException {
        Map<String, Object> go = update(r, GOS, "id", "id", "num", "num", "target", "num");
        for (Map<String, Object> good : list("business/api/market/getProductList")) {
            if (go != null && (String.valueOf(good.get("id")).equals(r.get("skuId"))
                    || String.valueOf(good.get("item_id")).equals(r.get("skuId")))) {
                goods(go, good);
            }
        }
        return done(r, go);
    }

    /**
     * 拼购的商品：skuId 为可选商品的 id，商品名取自其 title
     */
    private static Map<String, Object> goods(Map<String, Object> go, Map<?, ?> good) {
        go.put("skuId", good.get("id"));
        go.put("name", good.get("title"));
        go.put("proName", good.get("title"));
        return go;
    }

    /**
     * saveGoodTask：新任务（id 也高于已结束的任务）放进任务列表，带详情页所读的字段；商品名与价格取自任务商品
     * （item_id），拼购名取自任务拼购（go_id）
     */
    private static Result saveTask(Request r) throws IOException {
        Map<String, Object> task = addAbove(r, TASKS, ENDED_TASKS, "id", "title", "title", "type", "type",
                "reward", "reward", "people", "people", "startTime", "start_time", "endTime", "end_time",
                "limitTime", "limit_time", "num", "num", "taskDesc", "task_desc");
        for (String sum : new String[]{"rewardTotalPrice", "businessPrice", "total"}) {
            task.put(sum, BigDecimal.ZERO);
        }
        Result good = item(r, "business/api/task/getGoodsListOfTask", "id", "item_id", 10003, "请求参数不正确");
        if (good.code == CODE_OK) {
            task.put("itemName", ((Map<?, ?>) good.data).get("title"));
            task.put("price", ((Map<?, ?>) good.data).get("price"));
        }
        Result go = item(r, "business/api/task/getGoListOfTask", "id", "go_id", 10003, "请求参数不正确");
        if (go.code == CODE_OK) {
            task.put("goName", ((Map<?, ?>) go.data).get("name"));
        }
        return done(r, unreviewed(task, "checkStatus", "3"));
    }

    @SuppressWarnings("unchecked")
    private static Result shareUrl(Request r) throws IOException {
        Result hongbao = item(r, HONGBAOS, "hongbaoPrefix", "prefix", 10003, "请求参数不正确");
        if (hongbao.code != CODE_OK) {
            return hongbao;
        }
        Map<String, Object> share = new LinkedHashMap<>((Map<String, Object>) dataFile(r.path).data);
        share.put("shareurl", BackendServer.url() + "files/hongbao/" + r.get("prefix") + ".html");
        share.put("content", ((Map<?, ?>) hongbao.data).get("hongbaoName") + "，" + ((Map<?, ?>) hongbao.data).get("hongbaoDesc"));
        return Result.ok(share);
    }

    private static Result tasks(Request r) throws IOException {
        return "0".equals(r.get("check_status")) ? items(r, "~title", "title") : items(r, "checkStatus", "check_status", "~title", "title");
    }

    /**
     * 增删改之后答其数据文件；要改的那一项不存在时（null）答 10003
     */
    private static Result done(Request r, Object changed) throws IOException {
        return changed == null ? Result.error(10003, "请求参数不正确") : dataFile(r.path);
    }
}
