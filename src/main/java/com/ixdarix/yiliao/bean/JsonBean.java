/*
 * Holds one province: its name, a numeric id and its cities. Each city holds its own name and id
 * plus two separate lists of area names and area ids. getPickerViewText returns the province name
 * as the text a picker shows for this entry. The class has getters only, no setters.
 */
package com.ixdarix.yiliao.bean;

import java.util.List;

/** One province of the assets file provincezk.json, read by AddAdress_Activity. */
public class JsonBean {
    private String name;
    private int name_id;
    private List<CityBean> cityList;

    public int getName_id() {
        return name_id;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private int name_id;
        private List<String> area;
        private List<String> area_id;

        public String getName() {
            return name;
        }

        public int getName_id() {
            return name_id;
        }

        public List<String> getArea() {
            return area;
        }

        public List<String> getArea_id() {
            return area_id;
        }
    }
}
