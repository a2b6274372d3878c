/*
 * Part of the backend stand-in (see BackendServer): the shop's endpoints (business/api/shop/, goods/ freight, shop details and visitors, report/ operating reports).
 */
package server;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Request;
import server.BackendServer.Result;

import static server.BackendServer.add;
import static server.BackendServer.dataFile;
import static server.BackendServer.item;
import static server.BackendServer.items;
import static server.BackendServer.list;
import static server.BackendServer.remove;
import static server.BackendServer.set;
import static server.BackendServer.update;

/**
 * The shop's endpoints (business/api/shop/, goods/ freight, shop details and visitors, report/ operating reports)
 */
final class Shops {

    /**
     * 运费模板列表；详情（name、deliveryTmplConfList）也在其中
     */
    private static final String POSTAGE = "business/api/goods/getPostageList";
    /**
     * 分店列表；详情（getStoreById）也在其中
     */
    private static final String STORES = "business/api/shop/getStoreList";
    /**
     * 店铺详情（一个对象，setShopStoreDetails 改它）
     */
    private static final String STORE = "business/api/goods/getShopStoreDetails";

    private Shops() {
    }

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("business/api/goods/getPostageDetails", r -> item(r, POSTAGE, "id", "id", 10003, "请求参数不正确"));
        endpoints.put("business/api/goods/setPostageDetails", Shops::savePostage);
        endpoints.put("business/api/goods/setPostageDelete", r -> {
            remove(r, POSTAGE, "id", "ids");
            return Result.ok(null);
        });
        // state 0：全部分店（分店管理）；1：审核通过的（切换店铺），即 shopBranch 为 1
        endpoints.put(STORES, r -> "0".equals(r.get("state")) ? dataFile(STORES) : items(r, "shopBranch", "state"));
        endpoints.put("business/api/shop/getStoreById", r -> item(r, STORES, "id", "id", 10003, "请求参数不正确"));
        endpoints.put("business/api/shop/addStores", Shops::addStore);
        endpoints.put("business/api/goods/setShopStoreDetails", Shops::saveStore);
        endpoints.put("business/api/report/getAccountDetailsList", r -> items(r, "~exchangeBn", "bn"));
        endpoints.put("business/api/report/getOrderFormsList", Shops::between);
        endpoints.put("business/api/report/getGoFormsList", Shops::between);
    }

    /**
     * setPostageDetails：id 为 0 时新增模板，否则改该模板；运费为默认一条（请求的 startStandard 等）
     * 加上 feeConf 中各指定地区，放入 feeConf 与 deliveryTmplConfList
     */
    private static Result savePostage(Request r) throws IOException {
        Map<String, Object> tmpl = "0".equals(r.get("id")) ? add(r, POSTAGE, "id", "name", "name")
                : update(r, POSTAGE, "id", "id", "name", "name");
        if (tmpl == null) {
            return Result.error(10003, "请求参数不正确");
        }
        Map<String, Object> fee = new LinkedHashMap<>();
        fee.put("objectType", BigDecimal.ZERO);
        fee.put("areaId", BigDecimal.ZERO);
        for (String field : new String[]{"startStandard", "startFee", "addStandard", "addFee"}) {
            fee.put(field, new BigDecimal(r.get(field)));
        }
        List<Object> conf = new ArrayList<>();
        conf.add(fee);
        if (!r.get("feeConf").isEmpty()) {
            conf.addAll((List<?>) Json.parse(r.get("feeConf")));
        }
        tmpl.put("feeConf", conf);
        tmpl.put("deliveryTmplConfList", conf);
        return Result.ok(null);
    }

    /**
     * addStores：新分店（待审核，shopBranch 2）放到分店列表最前；同一账号的分店（审核失败后再次提交）则改它
     */
    private static Result addStore(Request r) throws IOException {
        String[] fields = {"userName", "userName", "carNumber", "carNumber", "shopName", "shopName", "account", "account",
                "license", "license", "ownerIdcardImgF", "ownerIdcardImgF", "ownerIdcardImgB", "ownerIdcardImgB"};
        Map<String, Object> store = update(r, STORES, "account", "account", fields);
        if (store == null) {
            store = add(r, STORES, "id", fields);
        }
        store.put("shopBranch", new BigDecimal(2));
        return Result.ok(null);
    }

    /**
     * setShopStoreDetails：改店铺详情（请求字段为下划线名）；catName 取自经营类目，
     * pt_invoice 0 即 ptInvoice 为 true（店铺管理页把 true 显示为 0）
     */
    private static Result saveStore(Request r) throws IOException {
        @SuppressWarnings("unchecked")
        Map<String, Object> store = (Map<String, Object>) dataFile(STORE).data;
        set(store, r, "shopName", "shop_name", "shopArea", "shop_area", "shopAddr", "shop_addr", "listImage", "list_image",
                "cat_id", "cat_id", "mobile", "mobile", "shopDescript", "shop_descript", "wifiAccount", "wifi_account",
                "wifiPassword", "wifi_password", "area_id", "area_id", "longitude", "longitude", "latitude", "latitude");
        store.put("ptInvoice", "0".equals(r.get("pt_invoice")));
        Result type = item(r, "business/api/goods/getShopBusinessTypeList", "id", "cat_id", 10003, "请求参数不正确");
        if (type.code == BackendServer.CODE_OK) {
            store.put("catName", ((Map<?, ?>) type.data).get("cat_name"));
        }
        return Result.ok(null);
    }

    /**
     * 日报表：createdTime 在请求的 startTime 与 endTime 之间（含两端，日期如 2026-12-5）的各项；没给的一端不限
     */
    private static Result between(Request r) throws IOException {
        List<Object> days = new ArrayList<>();
        for (Map<String, Object> item : list(r.path)) {
            LocalDate day = date(String.valueOf(item.get("createdTime")), null);
            if (!day.isBefore(date(r.get("startTime"), LocalDate.MIN)) && !day.isAfter(date(r.get("endTime"), LocalDate.MAX))) {
                days.add(item);
            }
        }
        return Result.ok(days);
    }

    private static LocalDate date(String text, LocalDate none) {
        return text == null || text.isEmpty() ? none : LocalDate.parse(text, DateTimeFormatter.ofPattern("y-M-d"));
    }
}
