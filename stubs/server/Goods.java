/*
 * Part of the backend stand-in (see BackendServer): the shop goods' endpoints (business/api/goods/: goods, stock, specs, sales lists).
 */
package server;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Request;
import server.BackendServer.Result;

import static server.BackendServer.CODE_OK;
import static server.BackendServer.add;
import static server.BackendServer.item;
import static server.BackendServer.items;
import static server.BackendServer.list;
import static server.BackendServer.remove;
import static server.BackendServer.set;
import static server.BackendServer.update;

/**
 * The shop goods' endpoints (business/api/goods/: goods, stock, specs, sales lists), and the reports' goods ranks
 */
final class Goods {

    /**
     * 店铺的全部商品（在售 isOnsale 1、下架 0），带编辑页所读的字段
     */
    private static final String GOODS = "business/api/goods/getShopGoodsSalesList";
    /**
     * 各商品（itemId）的规格，带进货页所读的字段
     */
    private static final String SKUS = "business/api/goods/getShopGoodsSkuList";
    /**
     * 各商品（itemId）的库存记录
     */
    private static final String LOG = "business/api/goods/getShopGoodsDetails";
    private static final String POSTAGE = "business/api/goods/getPostageList";
    /**
     * 商品的字段 = 新增、编辑请求的字段（请求没带的不改）
     */
    private static final String[] FIELDS = {"title", "title", "price", "price", "cost_price", "cost_price",
            "mkt_price", "mkt_price", "store", "store", "realStore", "store", "canZiti", "can_ziti",
            "free_post", "free_post", "deliveryTmplId", "delivery_tmpl_id", "image", "default_image",
            "listImage", "list_image", "barcode", "barcode", "barCode", "barcode", "desc", "item_desc",
            "catId", "cat_id"};
    private static final String[] PRICES = {"price", "price", "cost_price", "cost_price", "mkt_price", "mkt_price"};

    private Goods() {
    }

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("business/api/goods/getGoodsDetailOfScan", r -> item(r, "barcode", "barcode", 80002, "不存在该商品,请手动添加"));
        endpoints.put(GOODS, r -> listed("1"));
        endpoints.put("business/api/goods/getShopGoodsStopSalesList", r -> listed("0"));
        endpoints.put("business/api/report/getGoodsViewList", r -> ranked("viewVount"));
        endpoints.put("business/api/report/getGoodsSellList", r -> ranked("soldQuantity"));
        endpoints.put("business/api/goods/editorShopGoods", Goods::goods);
        endpoints.put("business/api/goods/getGoodsQrcode", r -> item(r, "id", "id", 10003, "请求参数不正确"));
        endpoints.put(SKUS, Goods::rowsOf);
        endpoints.put(LOG, Goods::rowsOf);
        endpoints.put("business/api/goods/getShopGoodsComeInfo", r -> item(r, SKUS, "id", "id", 10003, "请求参数不正确"));
        endpoints.put("business/api/goods/getCategoryCatByOfChildrenList", r -> items(r, "parentId", "categoryId"));
        endpoints.put("business/api/goods/getGoodsPropList", r -> items(r, "catId", "categoryId"));
        endpoints.put("business/api/goods/manuallyAddGoods", Goods::addManually);
        endpoints.put("business/api/goods/scanCodeAddGoods", Goods::addScanned);
        endpoints.put("business/api/goods/editorShopGoodsDetails", Goods::edit);
        endpoints.put("business/api/goods/setShopGoodsComeInfo", Goods::stockIn);
        endpoints.put("business/api/goods/setShopGoodsStopSales", Goods::onSale);
        endpoints.put("business/api/goods/setShopGoodsSort", r -> {
            update(r, GOODS, "id", "id", "sort", "order_sort");
            return Result.ok(null);
        });
        endpoints.put("business/api/goods/setShopGoodsDelete", r -> {
            remove(r, GOODS, "id", "ids");
            return Result.ok(null);
        });
        endpoints.put("business/api/goods/setSkuLogDeleteDelete", r -> {
            remove(r, LOG, "id", "id");
            return Result.ok(null);
        });
    }

    /**
     * 在售（"1"）或下架（"0"）的商品，按 sort 从小到大（相同时新增的在前）
     */
    private static Result listed(String onSale) throws IOException {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> one : list(GOODS)) {
            if (String.valueOf(one.get("isOnsale")).equals(onSale)) {
                goods.add(one);
            }
        }
        goods.sort(Comparator.comparing(one -> (BigDecimal) one.get("sort")));
        return Result.ok(goods);
    }

    /**
     * 报表的商品排行：在售的商品，按 field（浏览量 viewVount、销量 soldQuantity）从大到小；
     * 每项为排行项的字段（销量即商品列表的 showQuantity）
     */
    private static Result ranked(String field) throws IOException {
        String[] pairs = {"id", "id", "defaultImage", "image", "title", "title", "costPrice", "cost_price",
                "price", "price", "mktPrice", "mkt_price", "realStore", "realStore", "modified_time", "modified_time",
                "viewVount", "viewVount", "soldQuantity", "showQuantity"};
        List<Map<String, Object>> rank = new ArrayList<>();
        for (Map<String, Object> one : list(GOODS)) {
            if (String.valueOf(one.get("isOnsale")).equals("1")) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (int i = 0; i < pairs.length; i += 2) {
                    item.put(pairs[i], one.get(pairs[i + 1]));
                }
                rank.add(item);
            }
        }
        rank.sort(Comparator.comparing((Map<String, Object> one) -> (BigDecimal) one.get(field)).reversed());
        return Result.ok(rank);
    }

    /**
     * 请求 id 的商品（编辑页），没有时 10003
     */
    private static Result goods(Request r) throws IOException {
        return item(r, GOODS, "id", "id", 10003, "请求参数不正确");
    }

    /**
     * 请求 id 的商品的规格或库存记录；没有该商品时 10003
     */
    private static Result rowsOf(Request r) throws IOException {
        Result goods = goods(r);
        return goods.code == CODE_OK ? items(r, "itemId", "id") : goods;
    }

    /**
     * 新品：放进在售列表（is_onsale 为 1 时下架列表）
     */
    private static Result addManually(Request r) throws IOException {
        Map<String, Object> goods = add(r, GOODS, "id", FIELDS);
        goods.put("isOnsale", new BigDecimal("1".equals(r.get("is_onsale")) ? 0 : 1));
        saved(goods, r);
        return Result.ok(null);
    }

    /**
     * 扫码添加：平台商品（identification 0，id）成为在售的新品，名称与条码取自平台商品（没有分类）；
     * 本店已有的商品（identification 1，itemId）进货：价格随请求，库存加上 store
     */
    @SuppressWarnings("unchecked")
    private static Result addScanned(Request r) throws IOException {
        if ("1".equals(r.get("identification"))) {
            Map<String, Object> goods = update(r, GOODS, "id", "itemId", PRICES);
            if (goods != null) {
                stock(goods, r, "store", "realStore");
            }
            return Result.ok(null);
        }
        Result scanned = item(r, "business/api/goods/getGoodsDetailOfScan", "id", "id", 10003, "请求参数不正确");
        if (scanned.code != CODE_OK) {
            return scanned;
        }
        Map<String, Object> platform = (Map<String, Object>) scanned.data;
        Map<String, Object> goods = add(r, GOODS, "id", FIELDS);
        goods.put("title", platform.get("title"));
        goods.put("barcode", platform.get("barcode"));
        goods.put("barCode", platform.get("barcode"));
        goods.put("isOnsale", BigDecimal.ONE);
        goods.put("catId", BigDecimal.ZERO);
        goods.put("catName", "");
        template(goods);
        return Result.ok(null);
    }

    private static Result edit(Request r) throws IOException {
        Map<String, Object> goods = update(r, GOODS, "id", "id", FIELDS);
        if (goods != null) {
            saved(goods, r);
        }
        return Result.ok(null);
    }

    /**
     * 新增、编辑另存的：没带运费模板即不走快递（0）；分类名取自其分类（catId）；规格为 JSON 文本，没带即无规格
     */
    private static void saved(Map<String, Object> goods, Request r) throws IOException {
        if (r.get("delivery_tmpl_id") == null) {
            goods.put("deliveryTmplId", BigDecimal.ZERO);
        }
        template(goods);
        Result category = item(r, "business/api/goods/getCategoryCatByOfChildrenList", "id", "cat_id", 10003, "请求参数不正确");
        if (category.code == CODE_OK) {
            goods.put("catName", ((Map<?, ?>) category.data).get("cat_name"));
        }
        for (String specs : new String[] {"spec_desc", "sku_desc"}) {
            goods.put(specs, r.get(specs) == null ? new ArrayList<>() : Json.parse(r.get(specs)));
        }
    }

    /**
     * 进货（id 为规格）：规格的价格、提成、配送随请求，库存加上 store（进货量）；其商品的库存也加上，
     * 是列表所示的规格时列表价格也随请求
     */
    private static Result stockIn(Request r) throws IOException {
        Map<String, Object> sku = update(r, SKUS, "id", "id", "price", "price", "costPrice", "cost_price",
                "mktPrice", "mkt_price", "onePrice", "one_price", "twoPrice", "two_price", "canZiti", "can_ziti",
                "free_post", "free_post", "deliveryTmplId", "delivery_tmpl_id");
        if (sku == null) {
            return Result.ok(null);
        }
        stock(sku, r, "store");
        template(sku);
        for (Map<String, Object> goods : list(GOODS)) {
            if (goods.get("id").equals(sku.get("itemId"))) {
                stock(goods, r, "store", "realStore");
                if (goods.get("skuId").equals(sku.get("id"))) {
                    set(goods, r, PRICES);
                }
            }
        }
        return Result.ok(null);
    }

    /**
     * 库存字段加上请求的 store（进货量）
     */
    private static void stock(Map<String, Object> item, Request r, String... fields) {
        for (String field : fields) {
            item.put(field, ((BigDecimal) item.get(field)).add(new BigDecimal(r.get("store"))));
        }
    }

    /**
     * 运费模板名随 deliveryTmplId（取自运费模板列表，没有时为空）
     */
    private static void template(Map<String, Object> item) throws IOException {
        item.put("deliveryTmplName", "");
        for (Map<String, Object> tmpl : list(POSTAGE)) {
            if (tmpl.get("id").equals(item.get("deliveryTmplId"))) {
                item.put("deliveryTmplName", tmpl.get("name"));
            }
        }
    }

    /**
     * 上下架（ids 逗号分隔）：isOnsale 1 上架，0 下架
     */
    private static Result onSale(Request r) throws IOException {
        List<String> ids = Arrays.asList(String.valueOf(r.get("ids")).split(","));
        for (Map<String, Object> goods : list(GOODS)) {
            if (ids.contains(String.valueOf(goods.get("id")))) {
                set(goods, r, "isOnsale", "isOnsale");
            }
        }
        return Result.ok(null);
    }
}
