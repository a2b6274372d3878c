/*
 * Part of the backend stand-in (see BackendServer): the orders' and the settlement's endpoints (business/api/order/, report/ finance).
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

import static server.BackendServer.add;
import static server.BackendServer.dataFile;
import static server.BackendServer.item;
import static server.BackendServer.items;
import static server.BackendServer.list;
import static server.BackendServer.now;
import static server.BackendServer.remove;
import static server.BackendServer.update;

/**
 * The orders' and the settlement's endpoints (business/api/order/, report/ finance)
 */
final class Orders {

    private static final String ORDERS = "business/api/order/getGoodsOrderList";
    private static final String GO_ORDERS = "business/api/order/getGoOrderList";
    private static final String REFUNDS = "business/api/order/getRefundOrderList";
    private static final String CANCEL_DETAILS = "business/api/order/getOrderCancelDetail";
    /**
     * 物流（id 为订单 id）：商品订单的与一元购的
     */
    private static final String SHIPPINGS = "business/api/order/getOrderShipping";
    private static final String GO_SHIPPINGS = "business/api/order/getGoShipping";
    private static final String ACCOUNTS = "business/api/report/getTransferAccountList";

    private Orders() {
    }

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("business/api/order/getGoodsOrderDetails", r -> item(r, ORDERS, "id", "orderId", 82001, "订单不存在"));
        endpoints.put("business/api/report/setShopCharge", Orders::charge);
        endpoints.put("business/api/order/getGoOrderDetails", r -> item(r, GO_ORDERS, "id", "orderId", 82001, "订单不存在"));
        endpoints.put("business/api/order/getRefundOrderDetails", r -> item(r, "id", "orderCancelId", 82001, "订单不存在"));
        endpoints.put("business/api/order/getOrderCancelDetail", r -> item(r, "id", "orderCancelId", 82001, "订单不存在"));
        endpoints.put("business/api/order/getGoodsOrderList", r -> items(r, "orderStatus", "orderStatus"));
        endpoints.put("business/api/order/getGoOrderList", r -> items(r, "orderStatus", "orderStatus"));
        endpoints.put("business/api/order/getOrderShipping", r -> item(r, "id", "orderId", 82001, "订单不存在"));
        endpoints.put("business/api/order/getGoShipping", r -> item(r, "id", "goId", 82001, "订单不存在"));
        endpoints.put("business/api/order/getGoodsComments", r -> item(r, "id", "orderId", 82001, "订单不存在"));
        endpoints.put("business/api/order/setGoodsDelivery", r -> ship(r, ORDERS, 20, SHIPPINGS));
        endpoints.put("business/api/order/setGoDelivery", r -> ship(r, GO_ORDERS, 2, GO_SHIPPINGS));
        endpoints.put("business/api/order/refundAudit", Orders::refundAudit);
        endpoints.put("business/api/report/setShopTransfer", Orders::transfer);
        endpoints.put("business/api/report/setTransferAccount", r -> Result.ok(
                add(r, ACCOUNTS, "id", "accountType", "accountType", "content", "content")));
        endpoints.put("business/api/report/deleteTransferAccount", r -> remove(r, ACCOUNTS, "id", "id").isEmpty()
                ? Result.error(83004, "提现账户不存在") : Result.ok(null));
    }

    /**
     * setGoodsDelivery / setGoDelivery (orderId, expressCompany, expressCode)：订单转入已发货（status 与
     * 列表筛选用的 orderStatus 均为 shipped：商品订单 20，一元购 2），记下快递公司与发货时间（consignTime，
     * 此时）；有快递公司时 tracking 的数组里该订单的物流为 com 快递公司、nu 单号，唯一一步在发货之时
     */
    private static Result ship(Request r, String path, int shipped, String tracking) throws IOException {
        Map<String, Object> order = update(r, path, "id", "orderId", "expressCompany", "expressCompany");
        if (order == null) {
            return Result.error(82001, "订单不存在");
        }
        String now = now();
        order.put("status", new BigDecimal(shipped));
        order.put("orderStatus", new BigDecimal(shipped));
        order.put("consignTime", now);
        String company = r.get("expressCompany");
        if (company != null && !company.isEmpty()) {
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("context", "商家已发货");
            step.put("time", now);
            Map<String, Object> shipping = new LinkedHashMap<>();
            shipping.put("id", order.get("id"));
            shipping.put("status", "200");
            shipping.put("message", "ok");
            shipping.put("com", company);
            shipping.put("nu", r.get("expressCode"));
            shipping.put("data", new ArrayList<>(List.of(step)));
            list(tracking).removeIf(old -> String.valueOf(old.get("id")).equals(r.get("orderId")));
            list(tracking).add(0, shipping);
        }
        return Result.ok(null);
    }

    /**
     * refundAudit (orderCancelId, status 2 通过 / 3 拒绝, refuseReason)：退款列表与退款详情记下审核结果；
     * 答出列表中的这一项（App 读其 status）
     */
    private static Result refundAudit(Request r) throws IOException {
        Map<String, Object> refund = update(r, REFUNDS, "id", "orderCancelId", "status", "status");
        update(r, CANCEL_DETAILS, "id", "orderCancelId", "status", "status", "refuseReason", "refuseReason");
        return refund == null ? Result.error(82001, "订单不存在") : Result.ok(refund);
    }

    /**
     * setShopCharge (price, password, code, bizType, payType)：扫码（payType 1、2）或刷卡（3）从不到账；
     * 从余额支付（4）转入保证金，不得多于余额
     */
    private static Result charge(Request r) throws IOException {
        Result payable = item(r, "payType", "payType", 82003, "订单不能支付");
        if (payable.code != BackendServer.CODE_OK) {
            return payable;
        }
        return move(new BigDecimal(r.get("price")), "balance", "deposit");
    }

    /**
     * setShopTransfer (price, password, accountId, bizType 0 余额 / 1 保证金, mobile, code, arrivalConf)：
     * 验证码须是发给 mobile 的那一个；提现不得多于余额（或保证金）
     */
    private static Result transfer(Request r) throws IOException {
        if (!Accounts.useCode(r.get("mobile"), r.get("code"))) {
            return Result.error(10001, "验证码不正确");
        }
        return move(new BigDecimal(r.get("price")), "1".equals(r.get("bizType")) ? "deposit" : "balance", null);
    }

    /**
     * 从店铺资产（getShopFinancialInfo）的 from 中付出 amount，转入 to（null 时转出店铺）；不足时答 83003
     */
    @SuppressWarnings("unchecked")
    private static Result move(BigDecimal amount, String from, String to) throws IOException {
        Map<String, Object> info = (Map<String, Object>) dataFile("business/api/report/getShopFinancialInfo").data;
        BigDecimal left = ((BigDecimal) info.get(from)).subtract(amount);
        if (left.signum() < 0) {
            return Result.error(83003, "钱包余额不足");
        }
        info.put(from, left);
        if (to != null) {
            info.put(to, ((BigDecimal) info.get(to)).add(amount));
        }
        return Result.ok(null);
    }
}
