/*
 * Collects what is needed to publish one goods item. Item-level fields cover title, images,
 * category, commissions, prices, delivery template and description, and two nested lists sit
 * beside them. spec_desc lists each property with its selectable values, and sku_desc lists each
 * SKU with its prices, stock, barcode and the values it combines. The whole object graph is
 * Serializable, and each level overrides toString to print all of its fields, nested lists
 * included. The lists start as empty ArrayLists, but every list setter stores whatever it is
 * given, including null.
 */
package com.zallavan.business.dto.goodmanager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布商品
 */
public class PostGoodInfoDto implements Serializable {

    private String title;//商品标题
    private BigDecimal onePrice;//商品一级佣金
    private BigDecimal twoPrice;//商品二级佣金
    /**
     * The item-level price, cost_price and mkt_price are BigDecimal, whereas SkuDescDto keeps its
     * prices as Strings, so SKU prices are not checked as numbers by this class.
     */
    private BigDecimal price;//商品规格价格
    private BigDecimal cost_price;//商品规格成本价
    private BigDecimal mkt_price;//商品规格市场价
    private int can_ziti;//商品是否自取
    private int free_post;//商品是否包邮
    private int is_onsale;//商品规格状态
    private int store;//商品规格库存
    private String default_image;//商品默认图片
    /**
     * Starts as an empty ArrayList, so getList_image().add(url) works on a freshly constructed
     * object without a null check.
     */
    private List<String> list_image = new ArrayList<>();//商品轮播图
    private int cat_id;//商品类目id
    /**
     * Reads 0 until setItemId is called.
     */
    private int itemId;//商品id
    private int sort;
    private int delivery_tmpl_id;//运费模板id
    private String deliveryTmplName;//运费模板名称
    /**
     * The item keeps a barcode and so does each SkuDescDto; they are separate fields and no link
     * between them is enforced.
     */
    private String barcode;
    private String item_desc;//商品图文详情
    /**
     * Like sku_desc below, this starts empty rather than null, so toString prints [] for a new
     * object.
     */
    private List<SpecDescDto> spec_desc = new ArrayList<>();
    private List<SkuDescDto> sku_desc = new ArrayList<>();

    public String getDeliveryTmplName() {
        return deliveryTmplName;
    }

    public void setDeliveryTmplName(String deliveryTmplName) {
        this.deliveryTmplName = deliveryTmplName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getOnePrice() {
        return onePrice;
    }

    public void setOnePrice(BigDecimal onePrice) {
        this.onePrice = onePrice;
    }

    public BigDecimal getTwoPrice() {
        return twoPrice;
    }

    public void setTwoPrice(BigDecimal twoPrice) {
        this.twoPrice = twoPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getCost_price() {
        return cost_price;
    }

    public void setCost_price(BigDecimal cost_price) {
        this.cost_price = cost_price;
    }

    public BigDecimal getMkt_price() {
        return mkt_price;
    }

    public void setMkt_price(BigDecimal mkt_price) {
        this.mkt_price = mkt_price;
    }

    public int getCan_ziti() {
        return can_ziti;
    }

    public void setCan_ziti(int can_ziti) {
        this.can_ziti = can_ziti;
    }

    public int getFree_post() {
        return free_post;
    }

    public void setFree_post(int free_post) {
        this.free_post = free_post;
    }

    public int getIs_onsale() {
        return is_onsale;
    }

    public void setIs_onsale(int is_onsale) {
        this.is_onsale = is_onsale;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public String getDefault_image() {
        return default_image;
    }

    public void setDefault_image(String default_image) {
        this.default_image = default_image;
    }

    /**
     * Returns the live list rather than a copy, so adding to or clearing the result changes this
     * DTO directly.
     */
    public List<String> getList_image() {
        return list_image;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes show up here. Passing null
     * replaces the empty default, and the getter then returns null.
     */
    public void setList_image(List<String> list_image) {
        this.list_image = list_image;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public int getDelivery_tmpl_id() {
        return delivery_tmpl_id;
    }

    public void setDelivery_tmpl_id(int delivery_tmpl_id) {
        this.delivery_tmpl_id = delivery_tmpl_id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public void setItem_desc(String item_desc) {
        this.item_desc = item_desc;
    }

    public List<SpecDescDto> getSpec_desc() {
        return spec_desc;
    }

    public void setSpec_desc(List<SpecDescDto> spec_desc) {
        // Replaces the whole list; a null argument makes getSpec_desc return null.
        this.spec_desc = spec_desc;
    }


    public List<SkuDescDto> getSku_desc() {
        return sku_desc;
    }

    public void setSku_desc(List<SkuDescDto> sku_desc) {
        // Same as setSpec_desc: the given list is stored as is, null included.
        this.sku_desc = sku_desc;
    }


    /**
     * Strings are wrapped in single quotes, while numbers and lists print bare, and the lists call
     * each element's own toString. For example, title "Tea" and store 5 give
     * PostGoodInfoDto{title='Tea', ... store=5, .... A null string prints as 'null', and item_desc
     * is included in full, so the output grows with the description.
     */
    @Override
    public String toString() {
        return "PostGoodInfoDto{" +
                "title='" + title + '\'' +
                ", onePrice=" + onePrice +
                ", twoPrice=" + twoPrice +
                ", price=" + price +
                ", cost_price=" + cost_price +
                ", mkt_price=" + mkt_price +
                ", can_ziti=" + can_ziti +
                ", free_post=" + free_post +
                ", is_onsale=" + is_onsale +
                ", store=" + store +
                ", default_image='" + default_image + '\'' +
                ", list_image=" + list_image +
                ", cat_id=" + cat_id +
                ", itemId=" + itemId +
                ", sort=" + sort +
                ", delivery_tmpl_id=" + delivery_tmpl_id +
                ", deliveryTmplName='" + deliveryTmplName + '\'' +
                ", barcode='" + barcode + '\'' +
                ", item_desc='" + item_desc + '\'' +
                ", spec_desc=" + spec_desc +
                ", sku_desc=" + sku_desc +
                '}';
    }

    /**
     * One SKU row of the posted item. Price, costPrice and mktPrice are Strings, so any text is
     * accepted here.
     */
    public static class SkuDescDto implements Serializable {
        private String price;//sku售价
        private String costPrice;//sku成本价
        private String mktPrice;//sku市场价
        private String specInfo;//属性信息
        private int store;//库存
        private String barcode;//条形码
        /**
         * This single string and specValueList below both describe the SKU's values, but the class
         * neither derives one from the other nor checks that they agree.
         */
        private String specValueIDS;//属性ids
        private int skuId;
        /**
         * Empty by default; the getter returns this same list, so callers can add values to it in
         * place.
         */
        private List<SpecValueListDto> specValueList = new ArrayList<>();

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public String getMktPrice() {
            return mktPrice;
        }

        public void setMktPrice(String mktPrice) {
            this.mktPrice = mktPrice;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public int getStore() {
            return store;
        }

        public void setStore(int store) {
            this.store = store;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getSpecValueIDS() {
            return specValueIDS;
        }

        public void setSpecValueIDS(String specValueIDS) {
            this.specValueIDS = specValueIDS;
        }

        public List<SpecValueListDto> getSpecValueList() {
            return specValueList;
        }

        public void setSpecValueList(List<SpecValueListDto> specValueList) {
            this.specValueList = specValueList;
        }

        /**
         * Prints the strings quoted and store bare, and renders specValueList through the list's
         * toString. A SKU with one value prints, for example,
         * specValueList=[SpecValueListDto{valueId=3, value='Red'}].
         */
        @Override
        public String toString() {
            return "SkuDescDto{" +
                    "price='" + price + '\'' +
                    ", costPrice='" + costPrice + '\'' +
                    ", mktPrice='" + mktPrice + '\'' +
                    ", specInfo='" + specInfo + '\'' +
                    ", store=" + store +
                    ", barcode='" + barcode + '\'' +
                    ", specValueIDS='" + specValueIDS + '\'' +
                    ", specValueList=" + specValueList +
                    '}';
        }

        /**
         * An id and text pair naming one value a SKU uses. Because it is nested in SkuDescDto,
         * code outside refers to it as PostGoodInfoDto.SkuDescDto.SpecValueListDto.
         */
        public static class SpecValueListDto implements Serializable {
            private int valueId;
            private String value;

            public int getValueId() {
                return valueId;
            }

            public void setValueId(int valueId) {
                this.valueId = valueId;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "SpecValueListDto{" +
                        "valueId=" + valueId +
                        ", value='" + value + '\'' +
                        '}';
            }
        }
    }

    /**
     * One property offered by the item, holding an id, a name and the list of values a buyer can
     * choose. The values list starts empty, not null.
     */
    public static class SpecDescDto implements Serializable {
        private int propId;
        private String propName;
        private List<ValuesDto> values = new ArrayList<>();

        public int getPropId() {
            return propId;
        }

        public void setPropId(int propId) {
            this.propId = propId;
        }

        public String getPropName() {
            return propName;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public List<ValuesDto> getValues() {
            return values;
        }

        public void setValues(List<ValuesDto> values) {
            this.values = values;
        }

        /**
         * The values list is printed through each ValuesDto's toString, so the nested fields
         * appear inline.
         */
        @Override
        public String toString() {
            return "SpecDescDto{" +
                    "propId=" + propId +
                    ", propName='" + propName + '\'' +
                    ", values=" + values +
                    '}';
        }

        /**
         * Has the same id and text as SpecValueListDto plus an optional image string, which is
         * null when not set.
         */
        public static class ValuesDto implements Serializable {
            private int valueId;
            private String value;
            private String image;

            public int getValueId() {
                return valueId;
            }

            public void setValueId(int valueId) {
                this.valueId = valueId;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * For example, valueId 7, value "Blue" and no image print as ValuesDto{valueId=7,
             * value='Blue', image='null'}.
             */
            @Override
            public String toString() {
                return "ValuesDto{" +
                        "valueId=" + valueId +
                        ", value='" + value + '\'' +
                        ", image='" + image + '\'' +
                        '}';
            }
        }

    }

}
