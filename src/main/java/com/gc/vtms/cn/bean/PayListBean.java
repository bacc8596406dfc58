/*
 * Carries a list-shaped result: a status code, message text and success flag around a list of
 * DataBean entries tagged by driverId and yearMonth. Each entry stores pay components, deductions
 * and totals as separate text fields, with one getter and one setter per field. No method computes
 * anything, so totals such as shouldSalary and realSalary are only what was set and are never
 * checked against their parts. Both classes are Serializable, so a full list can be written in one
 * graph if the list and every Object-typed value are serializable.
 */
package com.gc.vtms.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding or removing fields changes the computed serialization
 * id and older serialized instances no longer read back.
 */
public class PayListBean implements Serializable {

    private int code;
    private String message;
    private boolean success;
    /**
     * Stored by reference, so setData keeps the caller's list and not a copy. getData returns null
     * when nothing was set.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an entry carries no reference to a PayListBean; it stays Serializable
     * because the outer list of these is serialized with the parent.
     */
    public static class DataBean implements Serializable {

        private Object createUser;
        private Object createTime;
        /**
         * updateUser is a primitive int while createUser above is Object. This one therefore reads
         * 0, never null, when unset.
         */
        private int updateUser;
        private Object updateTime;
        private Object createUserName;
        private Object updateUserName;
        private int id;
        /**
         * The amounts from urea through realSalary are strings, and none is derived from another.
         * A caller summing them must parse each one and decide how to treat null or empty text.
         */
        private String urea;
        private String subsidy;
        private String telephoneCharges;
        private String salaryDeduction;
        private String repairCost;
        private String deductedInsurance;
        /**
         * shouldSalary is stored as given, not calculated. For example, calling
         * setBaseSalary("5000") and setSubsidy("300") still leaves shouldSalary null until it is
         * set separately.
         */
        private String shouldSalary;
        private String personalIncomeTax;
        private String realSalary;
        private Object createDate;
        private Object updateDate;
        private Object hireDate;
        private Object jobId;
        /**
         * driverId is a primitive that reads 0 when unset, while jobId and carId around it are
         * Object and read null.
         */
        private int driverId;
        private Object carId;
        /**
         * yearMonth is free text; nothing here parses it or enforces a format.
         */
        private String yearMonth;
        private String driverName;
        private String seniority;
        private String oilReward;
        private String baseSalary;
        private String mileage;
        private String profit;
        private String postAllowance;
        private String substituteDriver;
        private String fullService;

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public int getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(int updateUser) {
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrea() {
            return urea;
        }

        public void setUrea(String urea) {
            this.urea = urea;
        }

        public String getSubsidy() {
            return subsidy;
        }

        public void setSubsidy(String subsidy) {
            this.subsidy = subsidy;
        }

        public String getTelephoneCharges() {
            return telephoneCharges;
        }

        public void setTelephoneCharges(String telephoneCharges) {
            this.telephoneCharges = telephoneCharges;
        }

        public String getSalaryDeduction() {
            return salaryDeduction;
        }

        public void setSalaryDeduction(String salaryDeduction) {
            this.salaryDeduction = salaryDeduction;
        }

        public String getRepairCost() {
            return repairCost;
        }

        public void setRepairCost(String repairCost) {
            this.repairCost = repairCost;
        }

        public String getDeductedInsurance() {
            return deductedInsurance;
        }

        public void setDeductedInsurance(String deductedInsurance) {
            this.deductedInsurance = deductedInsurance;
        }

        public String getShouldSalary() {
            return shouldSalary;
        }

        public void setShouldSalary(String shouldSalary) {
            this.shouldSalary = shouldSalary;
        }

        public String getPersonalIncomeTax() {
            return personalIncomeTax;
        }

        public void setPersonalIncomeTax(String personalIncomeTax) {
            this.personalIncomeTax = personalIncomeTax;
        }

        public String getRealSalary() {
            return realSalary;
        }

        public void setRealSalary(String realSalary) {
            this.realSalary = realSalary;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getHireDate() {
            return hireDate;
        }

        public void setHireDate(Object hireDate) {
            this.hireDate = hireDate;
        }

        public Object getJobId() {
            return jobId;
        }

        public void setJobId(Object jobId) {
            this.jobId = jobId;
        }

        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public Object getCarId() {
            return carId;
        }

        public void setCarId(Object carId) {
            this.carId = carId;
        }

        public String getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
        }

        /**
         * setDriverName appears further down rather than next to this getter. Bean property
         * pairing goes by method name, not position, so the order has no effect.
         */
        public String getDriverName() {
            return driverName;
        }

        public String getSeniority() {
            return seniority;
        }

        public void setSeniority(String seniority) {
            this.seniority = seniority;
        }

        public String getOilReward() {
            return oilReward;
        }

        public String getBaseSalary() {
            return baseSalary;
        }

        public void setBaseSalary(String baseSalary) {
            this.baseSalary = baseSalary;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        /**
         * Pairs with getOilReward above despite the distance between them; both read and write the
         * same oilReward field.
         */
        public void setOilReward(String oilReward) {
            this.oilReward = oilReward;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getPostAllowance() {
            return postAllowance;
        }

        public void setPostAllowance(String postAllowance) {
            this.postAllowance = postAllowance;
        }

        public String getSubstituteDriver() {
            return substituteDriver;
        }

        public void setSubstituteDriver(String substituteDriver) {
            this.substituteDriver = substituteDriver;
        }

        /**
         * Like the other text amounts, fullService is returned exactly as set, or null when never
         * assigned.
         */
        public String getFullService() {
            return fullService;
        }

        public void setFullService(String fullService) {
            this.fullService = fullService;
        }
    }
}
