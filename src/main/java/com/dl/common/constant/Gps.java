/*
 * Mutable static location holder whose public non-final fields start with default city and country
 * text, a placeholder POI and zero coordinates.
 */
package com.dl.common.constant;

public class Gps {
    public static String CITY = "杭州市";
    public static String AREA = "";
    public static String STREET = "";
    public static String COUNTRY = "中国";
    public static String ADDRESS = "";
    public static String POI = "正在定位...";
    public static double LATITUDE = 0;
    public static double LONGITUDE = 0;
}
