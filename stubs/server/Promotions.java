/*
 * Part of the backend stand-in (see BackendServer): the promotions' and tasks' endpoints (business/api/market/ coupons, red packets, seckills, group buys; task/).
 */
package server;

import java.util.Map;

import static server.BackendServer.item;

/**
 * The promotions' and tasks' endpoints (business/api/market/ coupons, red packets, seckills, group buys; task/)
 */
final class Promotions {

    private Promotions() {
    }

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("business/api/task/getLookTaskDetail", r -> item(r, "id", "id", 10003, "请求参数不正确"));
    }
}
