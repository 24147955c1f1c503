/*
 * Carries the carousel list: each AllCarouselBean pairs an image reference with the id of the item
 * it points to, and the list is null until set.
 */
package com.quamero.qingtian.info;

import java.util.List;

public class HomeLoopInfo {

    private List<AllCarouselBean> allCarousel;

    public List<AllCarouselBean> getAllCarousel() {
        return allCarousel;
    }

    public void setAllCarousel(List<AllCarouselBean> allCarousel) {
        this.allCarousel = allCarousel;
    }

    public static class AllCarouselBean {

        /**
         * Refers to an item by id, kept as text.
         */
        private String supId;
        private String img;

        public String getSupId() {
            return supId;
        }

        public void setSupId(String supId) {
            this.supId = supId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
