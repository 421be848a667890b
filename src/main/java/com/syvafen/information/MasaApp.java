/*
 * Application subclass that stores itself as a static instance at start-up, registers with the
 * push SDK using the app's version name, and holds shared image display options. The three options
 * come from one builder with memory and disk caching, EXIF handling, a white placeholder and
 * RGB_565 bitmaps, and each adds its own displayer.
 */
package com.syvafen.information;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import com.rentalor.appframework.AppMaterial;
import com.rentalor.appframework.FrameworkApplication;
import com.ixintui.pushsdk.PushSdkApi;
import com.syvafen.information.util.SystemUtlis;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class MasaApp extends FrameworkApplication {

    /**
     * Set in onCreate and null before then, which imageLoader() checks.
     */
    private static MasaApp _INSTANCE;
    /**
     * Shared by the three options below; each build() picks up the displayer that was set just
     * before it.
     */
    public static DisplayImageOptions.Builder BASE_BUILDER = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .showImageOnLoading(new ColorDrawable(0xFFFFFFFF))
            .bitmapConfig(Bitmap.Config.RGB_565);

   public static DisplayImageOptions ROUND_OPTION = BASE_BUILDER.displayer(new RoundedBitmapDisplayer(3)).build();
   public static DisplayImageOptions SIMPLE_OPTION = BASE_BUILDER.displayer(new SimpleBitmapDisplayer()).build();
   public static DisplayImageOptions CIRCLE_OPTION = BASE_BUILDER.displayer(new CircleBitmapDisplayer(AppMaterial.COLOR_HINT_2,3)).build();

    public static MasaApp getInstance() {
        return _INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate so getInstance returns this object for the rest of the process.
        MasaApp._INSTANCE = this;

        // push service app key
        int appKey = 0;
        String channel = "官网";

        String appVersion = SystemUtlis.getAppVersionName(this);

        PushSdkApi.register(this, appKey, channel, appVersion);

    }

    /**
     * Falls back to the library's global ImageLoader singleton when called before onCreate has set
     * the instance.
     */
    public static ImageLoader imageLoader(){
        return MasaApp._INSTANCE != null ?
                MasaApp._INSTANCE.getImageLoader() : ImageLoader.getInstance();
    }
}
