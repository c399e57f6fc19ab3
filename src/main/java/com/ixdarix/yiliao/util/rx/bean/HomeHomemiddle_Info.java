/*
 * Holds a code and a list of rows that each carry just one pic string; an absent list reads as
 * null, not empty.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/Home/homemiddle (banner pictures). */
public class HomeHomemiddle_Info {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
