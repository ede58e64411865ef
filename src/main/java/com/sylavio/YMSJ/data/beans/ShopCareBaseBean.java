/*
 * One group of the shopping cart list that also carries order totals and sub-orders. getItemType
 * hands classtype to the multi-item adapter, so each group gets its layout from that value. The
 * group holds two cart item lists, shopCartBeans and shopCartList, which the class never links. A
 * clone method copies the group.
 */
package com.sylavio.YMSJ.data.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * 购物车列表的一组：同一分类的商品（classtype 1 有效商品，3 失效商品）
 */
public class ShopCareBaseBean implements Serializable, MultiItemEntity, Cloneable {
    /**
     * Public as well as exposed by a getter and setter, so code may write it directly; whatever it
     * holds becomes the item type.
     */
    public int classtype;
    /**
     * A boxed Integer, so it can be null, and unboxing a null id into an int throws
     * NullPointerException.
     */
    private Integer id;
    /**
     * Two independent item lists; setting one leaves the other unchanged.
     */
    private List<ShopCartBean> shopCartBeans;
    private List<ShopCartBean> shopCartList;

    public int getClasstype() {
        return classtype;
    }

    public void setClasstype(int classtype) {
        this.classtype = classtype;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<ShopCartBean> getShopCartBeans() {
        return shopCartBeans;
    }

    public void setShopCartBeans(List<ShopCartBean> shopCartBeans) {
        this.shopCartBeans = shopCartBeans;
    }

    public List<ShopCartBean> getShopCartList() {
        return shopCartList;
    }

    public void setShopCartList(List<ShopCartBean> shopCartList) {
        this.shopCartList = shopCartList;
    }

    /**
     * The multi-item adapter picks the layout from classtype.
     */
    @Override
    public int getItemType() {
        return classtype;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private String mainOrderId;
    private double orderAmountFee;
    private double productAmountFee;
    private boolean hasChangeAddress;
    /**
     * Sub-order entries reuse MyOrderResponse.ResultBean.OrderSubDTOListBean rather than a cart
     * type.
     */
    private List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubList;

    public String getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public double getOrderAmountFee() {
        return orderAmountFee;
    }

    public void setOrderAmountFee(double orderAmountFee) {
        this.orderAmountFee = orderAmountFee;
    }

    public double getProductAmountFee() {
        return productAmountFee;
    }

    public void setProductAmountFee(double productAmountFee) {
        this.productAmountFee = productAmountFee;
    }

    public boolean isHasChangeAddress() {
        return hasChangeAddress;
    }

    public void setHasChangeAddress(boolean hasChangeAddress) {
        this.hasChangeAddress = hasChangeAddress;
    }

    public List<MyOrderResponse.ResultBean.OrderSubDTOListBean> getOrderSubList() {
        return orderSubList;
    }

    public void setOrderSubList(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubList) {
        this.orderSubList = orderSubList;
    }

}
