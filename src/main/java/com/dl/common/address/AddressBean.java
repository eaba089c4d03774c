/*
 * Holds three lists of AddressItemBean records: Province, City and Area, the last exposed as
 * district. Each record is a flat set of string fields with plain getters and setters. Both
 * classes implement Serializable, and toString prints all three lists.
 */
package com.dl.common.address;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable{

    private List<AddressItemBean> Province;
    private List<AddressItemBean> City;
    /**
     * No accessor uses the name Area; getDistrict and setDistrict read and write it.
     */
    private List<AddressItemBean> Area;

    public List<AddressItemBean> getProvince() {
        return Province;
    }

    public void setProvince(List<AddressItemBean> province) {
        Province = province;
    }

    public List<AddressItemBean> getCity() {
        return City;
    }

    public void setCity(List<AddressItemBean> city) {
        City = city;
    }

    /**
     * The district accessors and the area label in toString refer to this same list.
     */
    public List<AddressItemBean> getDistrict() {
        return Area;
    }

    public void setDistrict(List<AddressItemBean> district) {
        Area = district;
    }

    @Override
    public String toString() {
        // String concatenation prints a null list as null instead of failing. Entries use Object's
        // default toString, because AddressItemBean does not override it.
        return "AddressBean{" +
                "prov=" + Province +
                ", city=" + City +
                ", area=" + Area +
                '}';
    }

    /**
     * Being static, it can be created without an enclosing AddressBean. Its six string fields
     * default to null.
     */
    public static class AddressItemBean implements Serializable{
        private String id;
        private String address_code;
        private String address_id;
        //名字
        private String address_name;

        private String address_parent_code;
        //级别
        private String level;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress_code() {
            return address_code;
        }

        public void setAddress_code(String address_code) {
            this.address_code = address_code;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getAddress_parent_code() {
            return address_parent_code;
        }

        public void setAddress_parent_code(String address_parent_code) {
            this.address_parent_code = address_parent_code;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
