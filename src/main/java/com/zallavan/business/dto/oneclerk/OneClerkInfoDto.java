/*
 * Holds one account record's profile, hierarchy, balance, discount and commission values in a
 * single flat serializable bean. Values go in and out only through paired getters and setters that
 * store and return each field directly. There are no checks and no derived values. Primitive
 * fields read 0, and the String and BigDecimal fields read null until set.
 */
package com.zallavan.business.dto.oneclerk;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The class implements Serializable but declares no serialVersionUID, so the JVM computes one from
 * the class shape. Adding, removing or retyping a field changes that value, and forms serialized
 * earlier then fail to deserialize.
 */
public class OneClerkInfoDto implements Serializable{
	
	/**
	 * 经济体昵称
	 */
	private String nickname;
	
	/**
	 * 代表经济体创建时间
	 */
	private long createdtime;
	
	/**
	 * 代表经济体账号
	 */
	private String mobile;
	
	/**
	 * 代表系统用户Id
	 */
	private int systemUserId;
	
	/**
	 * 代表账户可用余额
	 */
	private BigDecimal canPrice;
	
	/**
	 * 代表账户总金额
	 */
	private BigDecimal totalPrice;
	
	/**
	 * 代表一级经济体账户
	 */
	private String userAccount;
	
	/**
	 * 代表经济体id
	 */
	private long id;

    /**
     * 代表经济体的上级id
     */
    private long parentId;
	
	/**
	 * 代表审核状态
	 * 		0代表未审核，1代表已审核
	 */
	private int auditStatus;
	
	/**
	 * 代表code 码的 密码
	 */
	private String password;
	
	/**
	 * 代表抵缴现金的额度
	 */
	private BigDecimal discountQouta;
	
	/**
	 * 代表代金券可抵现金的最大限额
	 */
	private BigDecimal discountMax;
	
	/**
	 * 代表经济体账户等级
	 */
	private int level;
	
	/**
	 * 代表关联的经济体ID
	 */
	private long relObjectId;
	
	/**
	 * 代表经济体申请上级的时间点
	 */
	private long applytime;

    /**
     *二级经济体折扣率
     */
    private double commissionPercent;

    /**
     * 店铺名称
     */
    private String shopName;

	/**
	 * 代表二级达到百分比
	 */
	private double secondCommissionPercent;
	
	/**
	 * 代表一级经济体的账户
	 */
	private String assetsAccount;

	/**
	 * 代表二级经济体所关注的一级经济体账号
	 */
	private String parentassetsuser;

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
	/**
	 * The accessor names for applytime, createdtime and parentassetsuser follow the lower-case
	 * field spellings. So the bean property names are exactly applytime, createdtime and
	 * parentassetsuser, and any mapping by property name must use those spellings.
	 */
	public long getApplytime() {
		return applytime;
	}

	public void setApplytime(long applytime) {
		this.applytime = applytime;
	}

	public String getAssetsAccount() {
		return assetsAccount;
	}

	public void setAssetsAccount(String assetsAccount) {
		this.assetsAccount = assetsAccount;
	}

	public int getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(int auditStatus) {
		this.auditStatus = auditStatus;
	}

	/**
	 * The canPrice and totalPrice fields are independent; nothing here checks that canPrice is at
	 * most totalPrice.
	 */
	public BigDecimal getCanPrice() {
		return canPrice;
	}

	public void setCanPrice(BigDecimal canPrice) {
		this.canPrice = canPrice;
	}

	/**
	 * The commissionPercent and secondCommissionPercent fields are doubles, not BigDecimal like
	 * the amounts, so their values carry floating-point rounding. Nothing here checks their range.
	 */
	public double getCommissionPercent() {
		return commissionPercent;
	}

	public void setCommissionPercent(double commissionPercent) {
		this.commissionPercent = commissionPercent;
	}

	public long getCreatedtime() {
		return createdtime;
	}

	public void setCreatedtime(long createdtime) {
		this.createdtime = createdtime;
	}

	public BigDecimal getDiscountMax() {
		return discountMax;
	}

	public void setDiscountMax(BigDecimal discountMax) {
		this.discountMax = discountMax;
	}

	public BigDecimal getDiscountQouta() {
		return discountQouta;
	}

	public void setDiscountQouta(BigDecimal discountQouta) {
		this.discountQouta = discountQouta;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * The level field is a bare int with no allowed set enforced, and nothing ties it to parentId
	 * or relObjectId. Keeping these consistent is up to the code that fills the bean.
	 */
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

    public String getParentassetsuser()
    {
        return parentassetsuser;
    }

    public void setParentassetsuser(String parentassetsuser)
    {
        this.parentassetsuser = parentassetsuser;
    }

    public long getParentId()
    {
        return parentId;
    }

    public void setParentId(long parentId)
    {
        this.parentId = parentId;
    }

    public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public long getRelObjectId() {
		return relObjectId;
	}

	public void setRelObjectId(long relObjectId) {
		this.relObjectId = relObjectId;
	}

	public double getSecondCommissionPercent() {
		return secondCommissionPercent;
	}

	public void setSecondCommissionPercent(double secondCommissionPercent) {
		this.secondCommissionPercent = secondCommissionPercent;
	}

	/**
	 * The systemUserId field is an int while id, parentId and relObjectId are longs, so copying an
	 * id between them needs an explicit narrowing cast.
	 */
	public int getSystemUserId() {
		return systemUserId;
	}

	public void setSystemUserId(int systemUserId) {
		this.systemUserId = systemUserId;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}
}
