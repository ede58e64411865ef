/*
 * Computes the great-circle distance between two longitude/latitude points with the haversine
 * formula on a sphere of equatorial radius. The result is returned in kilometres, rounded half-up
 * to two decimals.
 */
package com.sylavio.YMSJ.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class GPSUtil {
    private static final double EARTH_RADIUS = 6378137;//赤道半径(单位m)

    /**
     * 转化为弧度(rad)
     */
    private static double rad(double d) {
        // Converts degrees to radians; for example, 180 becomes π.
        return d * Math.PI / 180.0;
    }

    /**
     * 基于半正矢公式求两经纬度距离
     *
     * @param longitude1 第一点的经度
     * @param latitude1  第一点的纬度
     * @param longitude2 第二点的经度
     * @param latitude2  第二点的纬度
     * @return 返回的距离，单位km
     */
    public static double GetDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double radLat1 = rad(latitude1);
        double radLat2 = rad(latitude2);
        double a = radLat1 - radLat2;
        double b = rad(longitude1) - rad(longitude2);
        // Haversine central angle in radians, using the latitude difference a and the longitude
        // difference b.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // Scaling the angle by the radius gives metres. For example, two points 1° of latitude
        // apart give 0.0174533 rad × 6378137 ≈ 111319.49 m.
        s = s * EARTH_RADIUS;
        DecimalFormat df = new DecimalFormat("#.00");
        // Dividing by 1000 turns metres into kilometres, so the example above returns 111.32.
        return getDouble2(s / 1000);
    }

    public static double getDouble2(double value) {
        // The BigDecimal takes the double's exact binary value, then rounds it half-up to two
        // places. For example, 2.456 gives 2.46 and the exactly representable 0.125 gives 0.13.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
}
