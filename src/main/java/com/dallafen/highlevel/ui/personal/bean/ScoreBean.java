package com.dallafen.highlevel.ui.personal.bean;

import java.util.List;

/**
 * The user's points: level name, total and history.
 */
public class ScoreBean {
    private String honoraryName;
    private int totalIntegral;
    private DetaillistBean detaillist;

    public String getHonoraryName() {
        return honoraryName;
    }

    public void setHonoraryName(String honoraryName) {
        this.honoraryName = honoraryName;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public DetaillistBean getDetaillist() {
        return detaillist;
    }

    public void setDetaillist(DetaillistBean detaillist) {
        this.detaillist = detaillist;
    }

    /** A page of the points history. */
    public static class DetaillistBean {
        private List<ContentBean> content;
        private int totalElements;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public static class ContentBean {
            private String integralDetailId;
            private String sourceDescription;
            /** "INCOME" or "EXPEND". */
            private String type;
            private int integral;
            private String createdDate;

            public String getIntegralDetailId() {
                return integralDetailId;
            }

            public void setIntegralDetailId(String integralDetailId) {
                this.integralDetailId = integralDetailId;
            }

            public String getSourceDescription() {
                return sourceDescription;
            }

            public void setSourceDescription(String sourceDescription) {
                this.sourceDescription = sourceDescription;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }
        }
    }
}
