/*
 * Part of the backend stand-in (see BackendServer): the clerks' endpoints (business/api/market/ clerks and commissions, employees/).
 */
package server;

import java.util.Map;

import static server.BackendServer.item;
import static server.BackendServer.items;

/**
 * The clerks' endpoints (business/api/market/ clerks and commissions, employees/)
 */
final class Clerks {

    private Clerks() {
    }

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("business/api/market/UserGetHxUserInfo", r -> item(r, "hxId", "hxId", 10002, "不存在该用户"));
        endpoints.put("business/api/market/getAssetsList", r -> items(r, "level", "level"));
        endpoints.put("business/api/market/getAssetsDetails", r -> item(r, "id", "id", 10003, "请求参数不正确"));
    }
}
