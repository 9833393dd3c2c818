package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * One province of the assets file city.json, with its cities and their districts.
 */
public class ProvinceEntity {

    /**
     * name :
     * sub : [{"name":"","sub":[{"name":""}]}]
     */

    private String name;
    private List<CityEntity> sub;

    public List<CityEntity> getSub() {
        return sub;
    }

    /**
     * The text the picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityEntity {

        /**
         * name :
         * sub : [{"name":""}]
         */

        private String name;
        private List<AreaEntity> sub;

        public String getName() {
            return name;
        }

        public List<AreaEntity> getSub() {
            return sub;
        }

        public static class AreaEntity {

            /**
             * name :
             */

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
