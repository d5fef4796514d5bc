package com.belvovex.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class MarketUtil {

    private static final String MARKET_PKG_NAME_360 = "com.qihoo.appstore";
    private static final String MARKET_PKG_NAME_MEIZU = "com.meizu.mstore";
    private static final String MARKET_PKG_NAME_OPPO = "com.oppo.market";
    private static final String MARKET_PKG_NAME_VIVO = "com.bbk.appstore";
    private static final String MARKET_PKG_NAME_MI = "com.xiaomi.market";
    private static final String MARKET_PKG_NAME_SOUGOU = "com.sougou.androidtool";
    private static final String MARKET_PKG_NAME_HUAWEI = "com.huawei.appmarket";
    private static final String MARKET_PKG_NAME_ANZHI = "cn.goapk.market";
    private static final String MARKET_PKG_NAME_LIQU = "com.liqucn.android";
    private static final String MARKET_PKG_NAME_YINGYONGBAO = "com.tencent.android.qqdownloader";
    private static final String MARKET_PKG_NAME_BAIDU = "com.baidu.appsearch";

    private static final String WEB_YINGYONGBAO_MARKET_URL = "https://sj.qq.com/myapp/detail.htm?apkName=com.belvovex&info=20411DCCE6E92EF05F4FB1B903AC8ACA";

    private static MarketUtil instance;

    /**
     * Lazy creation with a double check. The class keeps no per-instance state.
     */
    public static MarketUtil getInstance() {
        if (null == instance) {
            synchronized (MarketUtil.class) {
                if (instance == null) {
                    instance = new MarketUtil();
                }
            }
        }

        return instance;
    }

    public void goToAppMarket(Context context) {
        try {
            // The link names the calling app's own package, from its application context.
            Uri marketUri = Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager manager = context.getPackageManager();
            // Every activity that can view the link is listed, but only one whose package matches
            // the constant, compared in lower case, is launched.
            List<ResolveInfo> list = manager.queryIntentActivities(intent, 0);
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ResolveInfo info = list.get(i);

                    String packageName = info.activityInfo.packageName;

                    if (packageName.toLowerCase().equals(MARKET_PKG_NAME_YINGYONGBAO)) {
                        Intent packageIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                        // Setting the component sends the intent straight to that activity instead
                        // of offering a chooser.
                        ComponentName executablePackage = new ComponentName(packageName, info.activityInfo.name);
                        packageIntent.setComponent(executablePackage);
                        context.startActivity(packageIntent);
                        return;
                    }
                }
            }

            // Reached when no handler matched, including when the list is empty.
            goToYingYongBaoWeb(context);//跳转腾讯应用宝网页版
        } catch (Exception e) {
            // Any exception from the query or the launch also ends at the web listing.
            Logger.e(e);

            goToYingYongBaoWeb(context);//跳转腾讯应用宝网页版
        }
    }

    /**
     * This is the last step. Its own failure goes only to Logger.e, which prints nothing, so it
     * fails without any visible sign.
     */
    public void goToYingYongBaoWeb(Context context) {
        try {
            Uri weburi = Uri.parse(WEB_YINGYONGBAO_MARKET_URL);
            Intent intent = new Intent(Intent.ACTION_VIEW, weburi);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

}
