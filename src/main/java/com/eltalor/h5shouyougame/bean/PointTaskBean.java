/*
 * Groups the user's points with five tasks. Each task is its own Task instance, and the same Task
 * shape is used for all five. Only is_complete is an int; the point values are strings that
 * callers parse. This class is not Serializable.
 */
package com.eltalor.h5shouyougame.bean;

/** The user's points and the five points tasks (SHOP_POINT). */
public class PointTaskBean {
    private UserPoint user_point;
    private Task sign_in;
    private Task bind_phone;
    private Task share_game;
    private Task share_article;
    private Task invite_friend;

    public UserPoint getUser_point() {
        return user_point;
    }

    public Task getSign_in() {
        return sign_in;
    }

    public Task getBind_phone() {
        return bind_phone;
    }

    public Task getShare_game() {
        return share_game;
    }

    public Task getShare_article() {
        return share_article;
    }

    public Task getInvite_friend() {
        return invite_friend;
    }

    /** The user's points. */
    public static class UserPoint {
        private String shop_point;

        public String getShop_point() {
            return shop_point;
        }
    }

    /** One task: is_complete 1 done; point its reward; addpoint to be had, topoint had (sign-in). */
    public static class Task {
        private String remark;
        /**
         * An int, so compare it numerically with 1 rather than as text.
         */
        private int is_complete;
        private String point;
        private String addpoint;
        private String topoint;

        public String getRemark() {
            return remark;
        }

        public int getIs_complete() {
            return is_complete;
        }

        public String getPoint() {
            return point;
        }

        public String getAddpoint() {
            return addpoint;
        }

        public String getTopoint() {
            return topoint;
        }
    }
}
