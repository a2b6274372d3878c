/*
 * Part of the backend stand-in (see BackendServer): the cashier's endpoints (business/api/money/, custom/).
 */
package server;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import server.BackendServer.Request;
import server.BackendServer.Result;

import static server.BackendServer.CODE_OK;
import static server.BackendServer.item;
import static server.BackendServer.itemsIn;
import static server.BackendServer.list;
import static server.BackendServer.set;

/**
 * The cashier's endpoints (business/api/money/, custom/)
 */
final class Cashier {

    /**
     * 收银订单：数据文件中的数组（启动时为空），每项 bn、orderItemList（各行 title、num、price、skuId、itemId、image）、
     * discountFee；itemnum、payment 在答出时由各行算出
     */
    private static final String ORDERS = "business/api/money/getOrederItemList";
    /**
     * 店铺的商品（收银选择商品的列表），按条码加入订单；其 id 为订单行的 skuId
     */
    private static final String GOODS = "business/api/money/getGoodList";

    private Cashier() {
    }

    @SuppressWarnings("unchecked")
    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("business/api/money/scanCodeAddItems", Cashier::addItem);
        endpoints.put("business/api/money/manualAddItems", Cashier::addItem);
        endpoints.put("business/api/money/orderEdit", r -> change(r.get("bn"), order -> {
            for (Map<String, Object> edit : (List<Map<String, Object>>) Json.parse(r.get("str"))) {
                for (Map<String, Object> line : lines(order)) {
                    if (String.valueOf(line.get("skuId")).equals(edit.get("stuId"))) {
                        line.put("num", new BigDecimal(String.valueOf(edit.get("num"))));
                    }
                }
            }
        }));
        endpoints.put("business/api/money/itemDelete", r -> change(r.get("bn"),
                order -> lines(order).removeIf(line -> String.valueOf(line.get("skuId")).equals(r.get("skuId")))));
        endpoints.put("business/api/money/applyDiscount", r -> change(r.get("bn"), order -> set(order, r, "discountFee", "discountFee")));
        endpoints.put(ORDERS, r -> change(r.get("bn"), order -> { }));
        endpoints.put("business/api/money/getGoodListByBarcode", r -> itemsIn(GOODS, r, "~barcode", "barcode"));
        endpoints.put("business/api/money/checkAssest", r -> item(r, "userAccount", "userAccount", 10002, "不存在该用户"));
    }

    /**
     * scanCodeAddItems、manualAddItems (bn, barcode)：条码的商品加入订单 bn（已有该行则数量加一）；
     * 不带 bn 时先开一个新的空订单（C1612170001 起）。答出订单（App 读其 bn）
     */
    @SuppressWarnings("unchecked")
    private static Result addItem(Request r) throws IOException {
        Result goods = item(r, GOODS, "barcode", "barcode", 80002, "不存在该商品,请手动添加");
        if (goods.code != CODE_OK) {
            return goods;
        }
        Map<String, Object> good = (Map<String, Object>) goods.data;
        return change(r.get("bn") == null ? newOrder() : r.get("bn"), order -> {
            for (Map<String, Object> line : lines(order)) {
                if (line.get("skuId").equals(good.get("id"))) {
                    line.put("num", ((BigDecimal) line.get("num")).add(BigDecimal.ONE));
                    return;
                }
            }
            lines(order).add(new LinkedHashMap<>(Map.of("title", good.get("title"), "num", BigDecimal.ONE,
                    "price", good.get("price"), "skuId", good.get("id"), "itemId", good.get("item_id"),
                    "image", good.get("default_image"))));
        });
    }

    /**
     * 新的空订单，答出其 bn
     */
    private static String newOrder() throws IOException {
        String bn = String.format("C161217%04d", list(ORDERS).size() + 1);
        list(ORDERS).add(new LinkedHashMap<>(Map.of("bn", bn, "orderItemList", new ArrayList<>(),
                "discountFee", new BigDecimal("0.00"), "curPage", 1, "totalPage", 1)));
        return bn;
    }

    /**
     * 改订单 bn，再由各行算出件数 itemnum 与应付 payment（各行单价乘数量之和减 discountFee），答出订单；
     * 没有该订单时答错误 82001
     */
    private static Result change(String bn, Consumer<Map<String, Object>> change) throws IOException {
        for (Map<String, Object> order : list(ORDERS)) {
            if (order.get("bn").equals(bn)) {
                change.accept(order);
                BigDecimal count = BigDecimal.ZERO;
                BigDecimal total = BigDecimal.ZERO;
                for (Map<String, Object> line : lines(order)) {
                    count = count.add((BigDecimal) line.get("num"));
                    total = total.add(((BigDecimal) line.get("price")).multiply((BigDecimal) line.get("num")));
                }
                order.put("itemnum", count);
                order.put("payment", total.subtract((BigDecimal) order.get("discountFee")));
                return Result.ok(order);
            }
        }
        return Result.error(82001, "订单不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("orderItemList");
    }
}
