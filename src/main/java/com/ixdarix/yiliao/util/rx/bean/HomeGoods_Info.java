/*
 * Holds a code and goods rows with id, name, float money and pic; money is a float here while
 * CartOrderlist lines hold it as a String, so the two can't be mixed without conversion.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/Home/goods. */
public class HomeGoods_Info {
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
        private String name;
        private float money;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public float getMoney() {
            return money;
        }

        public String getPic() {
            return pic;
        }
    }
}
