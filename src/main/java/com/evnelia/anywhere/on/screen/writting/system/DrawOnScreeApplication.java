/*
 * Sets up process-wide services when the app starts. It registers a lifecycle tracker, starts the
 * mobile ads library and preloads an interstitial ad into public fields that other code can read.
 * It also logs a base64 SHA digest of each signing certificate, configures the global image loader
 * and starts OneSignal push with a tap handler. loadInterstitialAd can be called again later; each
 * call replaces both ad fields.
 */
package com.evnelia.anywhere.on.screen.writting.system;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.evnelia.anywhere.on.screen.writting.system.pushnotifications.NotificationOpenedHandler;
import com.evnelia.anywhere.on.screen.writting.system.util.AppLifecycleTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Extends MultiDexApplication, so multidex support is installed before onCreate runs.
 */
public class DrawOnScreeApplication extends MultiDexApplication {
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Only logs, at error level; Android calls onTerminate only in emulated processes, never
        // on production devices.
        Log.e("onTerminate==>", "onTerminate: call onTerminate");
    }
    /**
     * Public so activities can show it; each loadInterstitialAd call swaps in a new instance, so a
     * reference kept elsewhere may point at an older ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holds the last request that was built, so it can be reused when the ad is reloaded.
     */
    public AdRequest adRequest;
    /**
     * Builds a fresh ad with its unit id from resources, registers test devices and starts an
     * asynchronous load; any exception is printed and swallowed, so the field may hold an ad that
     * never loads.
     */
    @SuppressLint("MissingPermission")
    public void loadInterstitialAd() {

        try{
            interstitialAd=new InterstitialAd(this);
            interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.admob_interstitialad_id));
            AdRequest.Builder requestBuilder=new AdRequest.Builder();
            // Each id marks one device that is served test ads instead of live ones.
            requestBuilder.addTestDevice("E1E6042E63F25E8F101DED11D99EA38F");
            requestBuilder.addTestDevice("4121DD0F68CBA386B103F0485C64A9FD");
            requestBuilder.addTestDevice("649B021F03A5AC5E0592CB9CE3FC756C");
            requestBuilder.addTestDevice("516A20CE956B54E84DA83D660E86288D");
            requestBuilder.addTestDevice("F9A5D3116B4340B744FADBCEC311C5C5");
            requestBuilder.addTestDevice("C177B94A8B31134ECD7E9B4AE19F5059");
            requestBuilder.addTestDevice("C7B729AC0A15142AB77E6F94D53EEB5E");
            requestBuilder.addTestDevice("A7B194A0A9EE9CEFA593008EB194C17A");
            requestBuilder.addTestDevice("78FE7093822FDE5803DD726C6C67C666");
            requestBuilder.addTestDevice("C4692E1C57871DC9095880535D0B670B");
            requestBuilder.addTestDevice("21F76A177C670266E4CC44F76D01AE7D");
            requestBuilder.addTestDevice("BE1C9A2B10AA26E075067285EB39DB08");
            requestBuilder.addTestDevice("7472D79DCB3FA89D6A7E81E8531804DA");
            requestBuilder.addTestDevice("8DB92F2071A619C9AF970FB03E0D6908");
            requestBuilder.addTestDevice("AB2D1A0F58DC4CEB0A8C45FFE8DB2C94");
            requestBuilder.addTestDevice("39D311341BF8A3EB1198A5444CD4FEFB");
            requestBuilder.addTestDevice("AC0333365FCA947B46574B0841E657B4");
            requestBuilder.addTestDevice("86515E84124EDA9209C12BEC0D4DB7D9");
            requestBuilder.addTestDevice("C4692E1C57871DC9095880535D0B670B");
            requestBuilder.addTestDevice("517048997101BE4535828AC2360582C2");
            requestBuilder.addTestDevice("8BCC8E68F6BCD65C6C3738F58656B61F");
            requestBuilder.addTestDevice("BF9B4A1AFCC2ED5D5F7190FA05516821");
            requestBuilder.addTestDevice("EBADE881CD282F82879BC3D96519ABE9");
            requestBuilder.addTestDevice("CE77E71ED3EF044D93E0FD7F1E833EC1");
            requestBuilder.addTestDevice("DD61AA840055C26A294C13F630FB5AED");
            requestBuilder.addTestDevice("B0CC1302D6D852A97D31CD8231FB3097");
            requestBuilder.addTestDevice("E1E6042E63F25E8F101DED11D99EA38F");
            requestBuilder.addTestDevice("1934F07E5903C718ECBEB4758239FD33");
            requestBuilder.addTestDevice("EBADE881CD282F82879BC3D96519ABE9");
            requestBuilder.addTestDevice("3A6FEE7941D3ADA3CBC04E27467F82EC");
            requestBuilder.addTestDevice("659D23FD36022C3BA91E4F489F3F849B");
            requestBuilder.addTestDevice("765DB2CF162302DAC8A750F97AD1364D");
            requestBuilder.addTestDevice("7401B8735FC7DABDB648AEF6D56A1D1A");
            requestBuilder.addTestDevice("5CAF19A95AAA71807BEBE5775CA46563");
            requestBuilder.addTestDevice("2965143A151E4309135171D48A5682C0");
            requestBuilder.addTestDevice("EB054F56D28BB4D55EF0AD7E3A3B090C");
            requestBuilder.addTestDevice("38C551673B7264EB13CBA8515A9113AE");
            requestBuilder.addTestDevice("20420CC95C09C86E10CFA5811236C550");
            requestBuilder.addTestDevice("CC93D9135182D1B1061FA6560DED95CB");
            // The request is built only after every test device is added, so later additions would
            // not be part of it.
            adRequest=requestBuilder.build();
            // loadAd returns at once and the load finishes later, so callers should check isLoaded
            // before showing the ad.
            interstitialAd.loadAd(adRequest);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        super.onCreate();
        // One tracker receives both activity lifecycle events and component callbacks such as
        // configuration and memory changes.
        AppLifecycleTracker lifecycleTracker = new AppLifecycleTracker();
        registerActivityLifecycleCallbacks(lifecycleTracker);
        registerComponentCallbacks(lifecycleTracker);
        MobileAds.initialize(this, "2131820572");
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            // A builder with no detections turns off every check, so this replaces any existing VM
            // policy with one that reports nothing.
            StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(vmPolicy);
            interstitialAd=new InterstitialAd(this);
            loadInterstitialAd();
            // GET_SIGNATURES fills info.signatures; each certificate is hashed with SHA-1 and
            // logged under the tag "KeyHash:".
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // android.util.Base64 first appeared in API 8, which is why this check exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        // Images saved to the disk cache are limited to 480x800; the null processor means they are
        // not processed further before saving.
        builder.diskCacheExtraOptions(480, 800, null);
        // 100 * 1024 * 1024 = 104,857,600 bytes of memory cache.
        int memoryCacheSize = 100 * 1024 * 1024; // 100Mb
        builder.memoryCacheSize(memoryCacheSize);
        builder.diskCacheFileCount(100);
        ImageLoaderConfiguration config = builder.build();
        // ImageLoader is a singleton and must be set up once, before any display call.
        ImageLoader.getInstance().init(config);

        // pushmodel

        OneSignal.Builder pushBuilder = OneSignal.startInit(this);
        // Pushes that arrive while the app is in the foreground appear as system notifications.
        pushBuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        pushBuilder.setNotificationOpenedHandler(new NotificationOpenedHandler(this));
        // The device is unsubscribed from pushes while the user has notifications turned off.
        pushBuilder.unsubscribeWhenNotificationsAreDisabled(true);
        // Options set on the builder before init take effect.
        pushBuilder.init();
    }
}
