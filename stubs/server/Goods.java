/*
 * Part of the backend stand-in (see BackendServer): the shop goods' endpoints (business/api/goods/: goods, stock, specs, sales lists).
 */
package server;

import java.util.Map;

import static server.BackendServer.item;

/**
 * The shop goods' endpoints (business/api/goods/: goods, stock, specs, sales lists)
 */
final class Goods {

    private Goods() {
    }

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("business/api/goods/getGoodsDetailOfScan", r -> item(r, "barcode", "barcode", 80002, "不存在该商品,请手动添加"));
    }
}
