/*
 * Holds a list-shaped result: a status code, message text and success flag wrapped around a list
 * of DataBean entries, each a flat record of bill-cost fields with one getter and one setter per
 * field. No method computes or checks anything. Every getter returns exactly what the matching
 * setter last stored, or the Java default (null, 0 or false) if nothing was set. Both classes
 * implement Serializable, so a whole instance, list included, is written as one serialization
 * graph. That works only if the list implementation and every value held in an Object-typed field
 * are serializable too.
 */
package com.gc.vtms.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from this class's shape.
 * Adding, removing or retyping a field changes that id, and streams written with the earlier shape
 * then fail to read back.
 */
public class BillListBean implements Serializable {

    /**
     * Primitive int that reads 0 until set, so a stored 0 cannot be told apart from a value that
     * was never assigned.
     */
    private int code;
    private String message;
    /**
     * Primitive boolean that defaults to false. Its reader is isSuccess rather than getSuccess,
     * which JavaBeans introspection still maps to a property named success.
     */
    private boolean success;
    /**
     * Kept by reference: setData stores the caller's list itself, not a copy. Later changes to
     * that list show through getData, and a null argument stays null rather than becoming an empty
     * list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list itself, so code that iterates it must first handle null when setData
     * was never called or was given null.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an entry holds no hidden reference to an enclosing BillListBean and can be
     * built or serialized on its own. It must stay Serializable because the outer class's list of
     * these entries is part of the same serialization graph.
     */
    public static class DataBean  implements Serializable{

        /**
         * The date-like fields here are plain strings. Nothing parses or validates their format,
         * so any comparison or ordering by date is left to callers after their own parsing.
         */
        private String businessDate;
        private String reviewerFlag;
        private String reviewer;
        private String reviewerDate;
        private String journalistDate;
        private String costNamestr;
        private String status;
        /**
         * createUser is a primitive int while updateUser below is Object. createUser therefore
         * reads 0 when unset and can never hold null, whereas updateUser reads null.
         */
        private int createUser;
        /**
         * Object-typed fields accept any value and hand it back unchanged. If one holds a
         * non-serializable object when the bean is written, serialization fails with
         * NotSerializableException.
         */
        private Object createTime;
        private Object updateUser;
        private Object updateTime;
        private Object createUserName;
        private Object updateUserName;
        /**
         * Both ids are primitive ints, so an entry that was never given one reports 0 rather than
         * null.
         */
        private int billcostId;
        private int jobId;
        private Object masterJobId;
        private String paymentType;
        private String costName;
        private String paymentUnit;
        /**
         * Price, package count and amount are kept as text, and no arithmetic is done on them
         * here. amount is not derived from price and pkgsNum, so the three can disagree, and any
         * caller converting them must handle null, empty or non-numeric strings.
         */
        private String price;
        private String pkgsNum;
        private String amount;
        private Object currency;
        private Object rate;
        private Object shareType;
        private Object shareAmount;
        private Object verAmount;
        private Object billId;
        private Object verificationId;
        private String createDate;
        private Object updateDate;
        private Object billType;
        private Object currencyName;
        private Object sumAmount;
        private Object idBill;
        private Object masterJobNo;
        private Object singleJobNo;
        private Object salesCode;
        private Object sale;
        private Object jobDate;
        private Object cost;
        private Object costSource;
        private Object productType;
        private Object partId;
        private Object motNo;
        private Object modelNo;
        /**
         * Plain string with no validation; nothing here checks that filePath below names an
         * existing file or that unitName is non-empty.
         */
        private String unitName;
        private Object costType;
        private String filePath;

        public String getBusinessDate() {
            return businessDate;
        }

        public void setBusinessDate(String businessDate) {
            this.businessDate = businessDate;
        }

        public String getReviewerFlag() {
            return reviewerFlag;
        }

        public void setReviewerFlag(String reviewerFlag) {
            this.reviewerFlag = reviewerFlag;
        }

        public String getReviewer() {
            return reviewer;
        }

        public void setReviewer(String reviewer) {
            this.reviewer = reviewer;
        }

        public String getReviewerDate() {
            return reviewerDate;
        }

        public void setReviewerDate(String reviewerDate) {
            this.reviewerDate = reviewerDate;
        }

        public String getJournalistDate() {
            return journalistDate;
        }

        public void setJournalistDate(String journalistDate) {
            this.journalistDate = journalistDate;
        }

        public String getCostNamestr() {
            return costNamestr;
        }

        public void setCostNamestr(String costNamestr) {
            this.costNamestr = costNamestr;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getCreateUser() {
            return createUser;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        /**
         * Returns whatever object the setter received, with its runtime type unchanged. Callers
         * must cast or call toString themselves, and a cast to the wrong type fails at run time
         * with ClassCastException.
         */
        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(Object createUserName) {
            this.createUserName = createUserName;
        }

        public Object getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(Object updateUserName) {
            this.updateUserName = updateUserName;
        }

        /**
         * Returns 0 for an entry whose id was never set, so 0 is not a reliable sign that a real
         * record with that id exists.
         */
        public int getBillcostId() {
            return billcostId;
        }

        public void setBillcostId(int billcostId) {
            this.billcostId = billcostId;
        }

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public Object getMasterJobId() {
            return masterJobId;
        }

        public void setMasterJobId(Object masterJobId) {
            this.masterJobId = masterJobId;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public String getPaymentUnit() {
            return paymentUnit;
        }

        public void setPaymentUnit(String paymentUnit) {
            this.paymentUnit = paymentUnit;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPkgsNum() {
            return pkgsNum;
        }

        public void setPkgsNum(String pkgsNum) {
            this.pkgsNum = pkgsNum;
        }

        /**
         * Returns the stored text as is; for example, after setAmount("12.50") this gives back
         * "12.50", a String and not a number.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public Object getCurrency() {
            return currency;
        }

        public void setCurrency(Object currency) {
            this.currency = currency;
        }

        public Object getRate() {
            return rate;
        }

        public void setRate(Object rate) {
            this.rate = rate;
        }

        public Object getShareType() {
            return shareType;
        }

        public void setShareType(Object shareType) {
            this.shareType = shareType;
        }

        public Object getShareAmount() {
            return shareAmount;
        }

        public void setShareAmount(Object shareAmount) {
            this.shareAmount = shareAmount;
        }

        public Object getVerAmount() {
            return verAmount;
        }

        public void setVerAmount(Object verAmount) {
            this.verAmount = verAmount;
        }

        public Object getBillId() {
            return billId;
        }

        public void setBillId(Object billId) {
            this.billId = billId;
        }

        public Object getVerificationId() {
            return verificationId;
        }

        public void setVerificationId(Object verificationId) {
            this.verificationId = verificationId;
        }

        /**
         * createDate is a String here while updateDate is an Object, so only createDate can be
         * handled as text without a cast.
         */
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getBillType() {
            return billType;
        }

        public void setBillType(Object billType) {
            this.billType = billType;
        }

        public Object getCurrencyName() {
            return currencyName;
        }

        public void setCurrencyName(Object currencyName) {
            this.currencyName = currencyName;
        }

        public Object getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(Object sumAmount) {
            this.sumAmount = sumAmount;
        }

        public Object getIdBill() {
            return idBill;
        }

        public void setIdBill(Object idBill) {
            this.idBill = idBill;
        }

        public Object getMasterJobNo() {
            return masterJobNo;
        }

        public void setMasterJobNo(Object masterJobNo) {
            this.masterJobNo = masterJobNo;
        }

        public Object getSingleJobNo() {
            return singleJobNo;
        }

        public void setSingleJobNo(Object singleJobNo) {
            this.singleJobNo = singleJobNo;
        }

        public Object getSalesCode() {
            return salesCode;
        }

        public void setSalesCode(Object salesCode) {
            this.salesCode = salesCode;
        }

        public Object getSale() {
            return sale;
        }

        public void setSale(Object sale) {
            this.sale = sale;
        }

        public Object getJobDate() {
            return jobDate;
        }

        public void setJobDate(Object jobDate) {
            this.jobDate = jobDate;
        }

        public Object getCost() {
            return cost;
        }

        public void setCost(Object cost) {
            this.cost = cost;
        }

        public Object getCostSource() {
            return costSource;
        }

        public void setCostSource(Object costSource) {
            this.costSource = costSource;
        }

        public Object getProductType() {
            return productType;
        }

        public void setProductType(Object productType) {
            this.productType = productType;
        }

        public Object getPartId() {
            return partId;
        }

        public void setPartId(Object partId) {
            this.partId = partId;
        }

        public Object getMotNo() {
            return motNo;
        }

        public void setMotNo(Object motNo) {
            this.motNo = motNo;
        }

        public Object getModelNo() {
            return modelNo;
        }

        public void setModelNo(Object modelNo) {
            this.modelNo = modelNo;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public Object getCostType() {
            return costType;
        }

        public void setCostType(Object costType) {
            this.costType = costType;
        }

        /**
         * Returns the stored path string unchanged, or null when no path was ever set on this
         * entry.
         */
        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
