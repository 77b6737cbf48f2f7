/*
 * Callable that gathers device and locale details when its type value a is 0, and otherwise
 * returns an hm1 wrapping an empty JSONObject. The data-gathering case takes its context from the
 * ml1 passed in. It asks the package manager which apps handle a map link, a web link and a market
 * link, reads version codes for the market handler and for com.android.vending, checks the default
 * web handler, and measures free space in the data directory. All results, together with locale,
 * build and flag values, go into a new kl1.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.StatFs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class ll1 implements Callable
{
    public final gl1 b;
    public final int a;

    public ll1(gl1 info, int datatype)
    {
        this.a = datatype;
        this.b = info;
    }

    @Override
    public final Object call()
    {
        // Every type other than 0 takes this empty-result branch.
        switch (this.a) {
            default:
                return new hm1(new JSONObject());
            case 0: {
                // The gl1 given to the constructor must be an ml1 for this cast to succeed.
                Context context = ((ml1) this.b).b;
                PackageManager packageManager = context.getPackageManager();
                Locale locale = Locale.getDefault();
                boolean handlesGeo = ml1.c(packageManager, "geo:0,0?q=donuts") != null;
                boolean handlesWeb = ml1.c(packageManager, "http://www.google.com") != null;
                String country = locale.getCountry();
                h4.o1_2 utilities = e4.s_2.A.c;
                ga0 clientUtil = f4.p_2.f.a;
                boolean clientFlag = ga0.j();
                boolean formFactorFlag = f5.d_2.b(context);
                boolean deviceFeatureFlag = f5.d_2.e(context);
                String language = locale.getLanguage();
                ArrayList<String> languages = new ArrayList<>();
                // LocaleList exists from API 24, so on older devices the languages list stays
                // empty.
                if (Build.VERSION.SDK_INT >= 24) {
                    LocaleList localeList = LocaleList.getDefault();
                    for (int i = 0; i < localeList.size(); i++) {
                        languages.add(localeList.get(i).getLanguage());
                    }
                }

                // Version of the app that handles the market link
                ResolveInfo marketInfo = ml1.c(packageManager, "market://details?id=com.google.android.gms.ads");
                // Stays null when nothing resolves, when there is no activity info, or when the
                // package is not found. Otherwise it is the version code, a dot, then the package
                // name, e.g. 123.some.package.
                String marketVersion = null;
                if (marketInfo != null) {
                    ActivityInfo activityInfo = marketInfo.activityInfo;
                    if (activityInfo != null) {
                        try {
                            PackageInfo packageInfo = h5.d_2.a(context).b(activityInfo.packageName, 0);
                            if (packageInfo != null) {
                                marketVersion = packageInfo.versionCode + "." + activityInfo.packageName;
                            }
                        } catch (PackageManager.NameNotFoundException ex) {
                            marketVersion = null;
                        }
                    }
                }

                String vendingVersion;
                // Any exception here, not only a missing package, leaves vendingVersion null.
                try {
                    PackageInfo packageInfo = h5.d_2.a(context).b("com.android.vending", 128);
                    if (packageInfo != null) {
                        vendingVersion = packageInfo.versionCode + "." + packageInfo.packageName;
                    } else {
                        vendingVersion = null;
                    }
                } catch (Exception ex) {
                    vendingVersion = null;
                }

                String fingerprint = Build.FINGERPRINT;

                // Whether the default browser activity belongs to the checked package
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
                // The package is compared only for the handler whose activity name matches the
                // default's; with no match the flag stays false.
                ResolveInfo defaultInfo = packageManager.resolveActivity(intent, 0);
                List<ResolveInfo> browsers = packageManager.queryIntentActivities(intent, 65536);
                boolean isDefaultHandler = false;
                if (browsers != null && defaultInfo != null) {
                    for (int i = 0; i < browsers.size(); i++) {
                        ResolveInfo browser = browsers.get(i);
                        if (defaultInfo.activityInfo.name.equals(browser.activityInfo.name)) {
                            isDefaultHandler = defaultInfo.activityInfo.packageName.equals(c2.d_2.h(context));
                            break;
                        }
                    }
                }

                h4.o1_2 utilitiesForStorage = e4.s_2.A.c;
                // Free bytes are divided by 1024 with integer division, so 5000 bytes gives 4.
                long availableKb = new StatFs(Environment.getDataDirectory().getAbsolutePath()).getAvailableBytes() / 1024L;
                ar flagKey = kr.G8;
                // True only when the value read for kr.G8 is true and the context check also
                // passes.
                boolean flagEnabled = (Boolean) f4.r_2.d.c.a(flagKey) && f5.d_2.a(context);
                return new kl1(handlesGeo, handlesWeb, country, clientFlag, formFactorFlag, deviceFeatureFlag, language,
                        languages, marketVersion, vendingVersion, fingerprint, isDefaultHandler, Build.MODEL, availableKb,
                        flagEnabled);
            }
        }
    }
}
