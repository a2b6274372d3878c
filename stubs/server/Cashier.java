/*
 * Part of the backend stand-in (see BackendServer): the cashier's endpoints (business/api/money/, custom/).
 */
package server;

import java.util.Map;

import static server.BackendServer.item;

/**
 * The cashier's endpoints (business/api/money/, custom/)
 */
final class Cashier {

    private Cashier() {
    }

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("business/api/money/scanCodeAddItems", r -> item(r, "barcode", "barcode", 80002, "不存在该商品,请手动添加"));
        endpoints.put("business/api/money/checkAssest", r -> item(r, "userAccount", "userAccount", 10002, "不存在该用户"));
    }
}
