/*
 * Part of the backend stand-in (see BackendServer): the orders' and the settlement's endpoints (business/api/order/, report/ finance).
 */
package server;

import java.util.Map;

import static server.BackendServer.item;
import static server.BackendServer.items;

/**
 * The orders' and the settlement's endpoints (business/api/order/, report/ finance)
 */
final class Orders {

    private Orders() {
    }

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("business/api/order/getGoodsOrderDetails", r -> item(r, "id", "orderId", 82001, "订单不存在"));
        endpoints.put("business/api/report/setShopCharge", r -> item(r, "payType", "payType", 82003, "订单不能支付"));
        endpoints.put("business/api/order/getGoOrderDetails", r -> item(r, "id", "orderId", 82001, "订单不存在"));
        endpoints.put("business/api/order/getRefundOrderDetails", r -> item(r, "id", "orderCancelId", 82001, "订单不存在"));
        endpoints.put("business/api/order/getOrderCancelDetail", r -> item(r, "id", "orderCancelId", 82001, "订单不存在"));
        endpoints.put("business/api/order/getGoodsOrderList", r -> items(r, "orderStatus", "orderStatus"));
        endpoints.put("business/api/order/getGoOrderList", r -> items(r, "orderStatus", "orderStatus"));
    }
}
