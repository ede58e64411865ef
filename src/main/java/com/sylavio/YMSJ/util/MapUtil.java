/*
 * Opens route planning in one of three external map apps. It builds a deep-link URI and fires an
 * ACTION_VIEW intent that is pinned to that app's package. Each open method first checks the
 * install through the PackageManager, and if the app is missing it shows a toast and returns. The
 * PN_GAODE_MAP path also requires a version code above 558. The PN_BAIDU_MAP path passes both
 * endpoints through gaoDeToBaidu first, so all three methods take coordinates in the same system.
 * A start point is sent only when slat is nonzero.
 */
package com.sylavio.YMSJ.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.sylavio.YMSJ.DealerApp;
import com.valviren.appframe.util.ToastUtil;

import java.util.List;

/**
 *@ClassName MapUtil.java
 *@Description 地图类
 */
public class MapUtil {

    /**
     * Each package name is used twice: for the install check, and as the intent's target package
     * so that only that app can resolve the link.
     */
    public static final String PN_TENCENT_MAP = "com.tencent.map";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";

    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * Installation is asked of the PackageManager: other apps' data directories can't be seen.
     */
    private static boolean isInstallPackage(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, so reaching the
            // next line means the package is installed; flag 0 asks for no extra info.
            DealerApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度地图转高德地图
     *
     * @param bd_lat 百度地图
     *               纬度
     * @param bd_lon 百度地图
     *               经度
     * @return [经度, 纬度]
     */
	public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
		double[] gaoDe = new double[2];
		// Removes the fixed offsets first, then corrects the radius z and the angle theta in polar
		// form. The result is [lon, lat], although the parameters come in (lat, lon) order.
		double x = bd_lon - 0.0065, y = bd_lat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gaoDe[0] = z * Math.cos(theta);
        gaoDe[1] = z * Math.sin(theta);
		return gaoDe;
	}


/**
 * 高德转百度地图
 * @param gd_lon 高德经度
 * @param gd_lat 高德纬度
 * @return [经度, 纬度]
 */
private static double[] gaoDeToBaidu(double gd_lon, double gd_lat){
	double[] baiDu = new double[2];
	// Applies the same polar correction as bdToGaoDe with opposite signs, then adds the
	// 0.0065/0.006 offsets back afterwards, so it approximately undoes bdToGaoDe. The parameters
	// here come in (lon, lat) order.
	double x = gd_lon, y = gd_lat;
	double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
	double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
	baiDu[0] = z * Math.cos(theta) + 0.0065;
                baiDu[1] = z * Math.sin(theta) + 0.006;
	return baiDu;
}


    /**
     * 跳转到高德地图APP
     *
     * @param slat 起点纬度
     * @param slon 起点经度
     * @param sname 起点名称
     * @param dlat 终点纬度
     * @param dlon 终点经度
     * @param dname 终点名称
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if (!isGdMapInstalled()) {
            ToastUtil.show("尚未安装高德地图");
            return;
        }
        // getMapVersionCode returns 0 when the package is not found in the installed list, and 0
        // fails the check below.
        int versionCode = getMapVersionCode(context, PN_GAODE_MAP);
        Log.e("高德地图版本号1", versionCode+"");
		if (versionCode>558) {
        StringBuilder loc = new StringBuilder();
        loc.append("amapuri://route/plan?sourceApplication=maxuslife");
        // A start latitude of exactly 0 counts as no start point, so sname, slat and slon are all
        // left out of the URI.
        if (slat != 0) {
            // Names are Uri.encode'd so that spaces, & or = in them cannot split the query string.
            loc.append("&sname=").append(Uri.encode(sname));
            loc.append("&slat=").append(slat);
            loc.append("&slon=").append(slon);
        }
        loc.append("&dlat=").append(dlat);
        loc.append("&dlon=").append(dlon);
        loc.append("&dname=").append(Uri.encode(dname));
        loc.append("&dev=0");
        loc.append("&t=3");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Without setPackage another app that handles this scheme could receive the intent.
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(loc.toString()));
        context.startActivity(intent);
		}else {
			ToastUtil.show("检测到当前高德地图版本过低无法跳转请先升级高德地图");
		}
    }

	/**
	 * The parameter shadows the constant of the same name, so whatever package name is passed is
	 * the one searched for. Returns the versionCode of the first matching package, or 0 if none
	 * matches or the list is null.
	 */
	private static int getMapVersionCode(Context context,String PN_GAODE_MAP){
		PackageManager manager = context.getPackageManager();
		List<PackageInfo> list = manager.getInstalledPackages(0);
		if (list != null) {
			for (PackageInfo info : list) {
				String mPackName = info.packageName;
				if (mPackName != null && mPackName.equals(PN_GAODE_MAP)) {
					Log.e("高德地图版本号",info.versionCode+"");
					return info.versionCode;
				}
			}
		}
		return 0;
	}

    /**
     * 跳转到腾讯地图APP
     *
     * @param slat 起点纬度
     * @param slon 起点经度
     * @param sname 起点名称
     * @param dlat 终点纬度
     * @param dlon 终点经度
     * @param dname 终点名称
     */
    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if (!isTencentMapInstalled()) {
            ToastUtil.show("尚未安装腾讯地图");
            return;
        }
        StringBuilder loc = new StringBuilder();
        loc.append("qqmap://map/routeplan?type=drive&policy=0&referer=zhongshuo");
        // Same rule as the other apps: slat == 0 drops both from and fromcoord.
        if (slat != 0) {
			//添加起点
            loc.append("&from=").append(sname);
            loc.append("&fromcoord=").append(slat).append(",").append(slon);
        }
        // Unlike the other two builders, names are appended here without Uri.encode, and
        // coordinates go out as lat,lon.
        loc.append("&to=").append(dname);
        loc.append("&tocoord=").append(dlat).append(",").append(dlon);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(loc.toString()));
        context.startActivity(intent);
    }

    /**
     * 跳转到百度地图APP
     *
     * @param slat 起点纬度
     * @param slon 起点经度
     * @param sname 起点名称
     * @param dlat 终点纬度
     * @param dlon 终点经度
     * @param dname 终点名称
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if (!isBaiduMapInstalled()) {
            ToastUtil.show("尚未安装百度地图");
            return;
        }
		// Index 1 of the result is latitude and index 0 is longitude, matching the [lon, lat]
		// order.
		double[] dArray = gaoDeToBaidu(dlon,dlat);
		double	ddlat= dArray[1];
		double	ddlon = dArray[0];
		//拼接百度地图路线规划地址
        StringBuilder loc = new StringBuilder();
        // The trailing & lets origin follow directly, and destination always brings its own
        // leading &.
        loc.append("baidumap://map/direction?mode=riding&");
        if (slat != 0) {
            //添加起点
            double[] dArray1 = gaoDeToBaidu(slon,slat);
             double dddlat= dArray1[1];
             double	dddlon = dArray1[0];
            Log.e("转换后1","lat:"+dddlat+"   lon"+dddlon);
            // Produces origin=latlng:lat,lon|name:<encoded name> from the converted start point.
            loc.append("origin=latlng:").append(dddlat).append(",").append(dddlon).append("|name:").append(Uri.encode(sname));
        }
        Log.e("转换后2","lat:"+ddlat+"   lon"+ddlon);
        //后添加终点
        loc.append("&destination=latlng:").append(ddlat).append(",").append(ddlon).append("|name:").append(Uri.encode(dname));
        //根据“drive”“riding”“.bus”不同数值设置不同出现行驶方式
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(loc.toString()));
        context.startActivity(intent);
    }

    /**
     * 判断系统定位是否开启
     * @param context
     * @return true 表示开启
     */
    @Deprecated
    public static boolean isLocationEnabled(Context context) {
        // From KITKAT on, the system reads LOCATION_MODE and treats any mode other than OFF as
        // enabled. A missing setting yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        // On older versions, location counts as on when the allowed-providers string is non-empty.
        return !TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
    }

}
