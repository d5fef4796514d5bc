/*
 * Holds one page of content items plus the paging metadata sent with it. Lombok @Data generates
 * accessors, equals, hashCode and toString for the outer class and for each nested bean.
 */
package com.belvovex.bean;

import java.util.List;

import lombok.Data;

@Data
public class AdvertiseEntity {


    private PageableBean pageable;
    private boolean last;
    private int totalPages;
    private int totalElements;
    private boolean first;
    private SortBeanX sort;
    private int numberOfElements;
    private int size;
    private int number;
    /**
     * Items on this page; null until set, since the field has no initializer.
     */
    private List<ContentBean> content;

    @Data
    public static class PageableBean {
        private SortBean sort;
        private int pageSize;
        private int pageNumber;
        private int offset;
        private boolean unpaged;
        private boolean paged;

        @Data
        public static class SortBean {
            private boolean sorted;
            private boolean unsorted;

        }
    }

    @Data
    public static class SortBeanX {
        private boolean sorted;
        private boolean unsorted;

    }

    /**
     * One entry in content; createTime is kept as a raw long with no conversion here.
     */
    @Data
    public static class ContentBean {
        private String id;
        private String content;
        private String imgUrl;
        private String type;
        private long createTime;

    }
}
