package com.gc.vtms.cn.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.gc.vtms.cn.app.BaseApplication;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtils {

    private static final String MONTH = "yyyy-MM";
    private static final String DAY = "yyyy-MM-dd";

    /**
     * 服务器地址，来自“设置IP”，不带结尾的 /
     */
    public static String getServerUrl() {
        String host = BaseApplication.getString("host", "").trim();
        if (!host.startsWith("http://") && !host.startsWith("https://")) {
            host = "http://" + host;
        }
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static String emptyIfBlank(String str) {
        return isBlank(str) ? "" : str;
    }

    public static String zeroIfBlank(String str) {
        return isBlank(str) ? "0" : str;
    }

    public static String twoDigits(int number) {
        return number < 10 ? "0" + number : "" + number;
    }

    public static String previousMonth(String month) {
        return addMonths(month, -1);
    }

    public static String nextMonth(String month) {
        return addMonths(month, 1);
    }

    private static String addMonths(String month, int amount) {
        SimpleDateFormat format = new SimpleDateFormat(MONTH, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(month));
        } catch (ParseException e) {
            return month;
        }
        calendar.add(Calendar.MONTH, amount);
        return format.format(calendar.getTime());
    }

    public static String join(List<String> list) {
        return TextUtils.join(",", list);
    }

    public static List<String> splitCommas(String str) {
        List<String> list = new ArrayList<>();
        if (!isBlank(str)) {
            for (String item : Arrays.asList(str.split(","))) {
                if (!isBlank(item)) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }

    /**
     * yyyy-MM-dd HH:mm:ss 显示为 yyyy-MM-dd HH:mm
     */
    public static String parseToDisplay(String time) {
        if (isBlank(time)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 已安装的地图应用：百度地图、高德地图
     */
    public static List<String> findInstalledMapApps(Context context) {
        List<String> list = new ArrayList<>();
        if (isInstalled(context, "com.baidu.BaiduMap")) {
            list.add("百度地图");
        }
        if (isInstalled(context, "com.autonavi.minimap")) {
            list.add("高德地图");
        }
        return list;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度坐标(BD-09)转高德坐标(GCJ-02)
     */
    public static LatLng toMapLatLng(double latitude, double longitude) {
        double pi = Math.PI * 3000.0 / 180.0;
        double x = longitude - 0.0065;
        double y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * pi);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    public static class LatLng {
        public final double latitude;
        public final double longitude;

        LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static String optString(JSONObject json, String key) {
        return json.optString(key, "");
    }

    public static int optInt(JSONObject json, String key) {
        return json.optInt(key, 0);
    }

    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    /**
     * 开始日期是否晚于结束日期（yyyy-MM-dd）
     */
    public static boolean isStartAfterEnd(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
            return format.parse(start).after(format.parse(end));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 开始到结束的每一天（含两端，yyyy-MM-dd）
     */
    public static List<String> getDateRange(String start, String end) {
        List<String> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(start));
            Date last = format.parse(end);
            while (!calendar.getTime().after(last)) {
                list.add(format.format(calendar.getTime()));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            return list;
        }
        return list;
    }

    public static long getMonthStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getMonthEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getMonthStart(date));
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }
}
