package com.gc.vtms.cn.bean;

import java.io.Serializable;
import java.util.List;

public class TaskOrderBean implements Serializable {

    private int code;
    private String message;
    private boolean success;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String orderNo;
        private String tastStatus;
        private String tastStatusOther;
        private String origins;
        private String destinations;
        private String startPlace;
        private String startLinker;
        private String startTelephone;
        private String startLatitude;
        private String startLongitude;
        private String endPlace;
        private String endLinker;
        private String endTelephone;
        private String endLatitude;
        private String endLongitude;
        private List<GoodsListBean> goodsList;
        private List<DistributionListBean> distributionList;

        public String getOrderNo() {
            return orderNo;
        }

        public String getTastStatus() {
            return tastStatus;
        }

        public String getTastStatusOther() {
            return tastStatusOther;
        }

        public String getOrigins() {
            return origins;
        }

        public String getDestinations() {
            return destinations;
        }

        public String getStartPlace() {
            return startPlace;
        }

        public String getStartLinker() {
            return startLinker;
        }

        public String getStartTelephone() {
            return startTelephone;
        }

        public String getStartLatitude() {
            return startLatitude;
        }

        public String getStartLongitude() {
            return startLongitude;
        }

        public String getEndPlace() {
            return endPlace;
        }

        public String getEndLinker() {
            return endLinker;
        }

        public String getEndTelephone() {
            return endTelephone;
        }

        public String getEndLatitude() {
            return endLatitude;
        }

        public String getEndLongitude() {
            return endLongitude;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public List<DistributionListBean> getDistributionList() {
            return distributionList;
        }

        public static class GoodsListBean implements Serializable {

            private String goodsName;
            private String goodsType;
            private String quantity;
            private String weight;
            private String volume;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getWeight() {
                return weight;
            }

            public String getVolume() {
                return volume;
            }
        }

        public static class DistributionListBean implements Serializable {

            private String locationName;
            private String linker;
            private String telephone;
            private String latitude;
            private String longitude;

            public String getLocationName() {
                return locationName;
            }

            public String getLinker() {
                return linker;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
