/*
 * Holds a code and a list of article rows, and each row nests one ArticleimgBean object with three
 * string slots instead of a list. Every field keeps its Java default unless set from outside, so a
 * row with no articleimg returns null from getArticleimg.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/home/getads (articles of a category). */
public class HomeGetads_Info {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private int created_at;
        private int num;
        private int number;
        private ArticleimgBean articleimg;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getCreated_at() {
            return created_at;
        }

        public int getNum() {
            return num;
        }

        public int getNumber() {
            return number;
        }

        public ArticleimgBean getArticleimg() {
            return articleimg;
        }

        /**
         * The three slots are fixed fields, so a caller reads get_$1, get_$2 and get_$3 in turn,
         * and any of them may be null.
         */
        public static class ArticleimgBean {
            private String _$1;
            private String _$2;
            private String _$3;

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public String get_$3() {
                return _$3;
            }
        }
    }
}
