/*
 * Holds one page of a checkout order's items, with order totals and paging. The nested item bean
 * is Serializable, and its String and BigDecimal fields are too, so a whole item can be put in a
 * Bundle.
 */
package com.zallavan.business.dto.gather;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 收银订单的商品列表（分页）
 */
public class GetOrderItemListDto {
    /**
     * Items on this page. The list is null if never set.
     */
    private List<OrderItemListBean> orderItemList;
    /** 应付金额 */
    private BigDecimal payment;
    /** 优惠金额 */
    private BigDecimal discountFee;
    /** 商品件数 */
    private int itemnum;
    /**
     * Number of the page this response holds.
     */
    private int curPage;
    /**
     * Total number of pages, to compare with curPage.
     */
    private int totalPage;

    public List<OrderItemListBean> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItemListBean> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public BigDecimal getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(BigDecimal discountFee) {
        this.discountFee = discountFee;
    }

    /**
     * Returns the item count as reported for the order.
     */
    public int getItemnum() {
        return itemnum;
    }

    public void setItemnum(int itemnum) {
        this.itemnum = itemnum;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * 订单中的一件商品，经 Bundle 在页面间传递
     */
    public static class OrderItemListBean implements Serializable {
        /**
         * Product title.
         */
        private String title;
        private int num;
        private BigDecimal price;
        /**
         * Identifies the chosen specification.
         */
        private int skuId;
        /**
         * Identifies the product.
         */
        private int itemId;
        /**
         * Image address.
         */
        private String image;
        /** 本地状态：是否处于编辑中 */
        private boolean edit;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Returns a local flag that is false until setEdit(true) is called.
         */
        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }
    }
}
