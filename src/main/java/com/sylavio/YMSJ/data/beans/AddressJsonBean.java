/*
 * Models one province for the area picker: its name and a list of cities, each city holding its
 * own name and a list of district strings.
 */
package com.sylavio.YMSJ.data.beans;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * 省市区选择器数据（assets/province.json 或 AreaUtils 保存的地区数据）：
 * [{"name":"省","city":[{"name":"市","area":["区"]}]}]
 */
public class AddressJsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The picker library takes the label it shows for a province from this method, which is simply
     * the province name.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * City entries do not implement IPickerViewData and do have setters, so code can build them by
     * hand.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
