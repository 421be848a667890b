/*
 * Configures the shared Universal Image Loader singleton once, at construction, with a size-capped
 * disk cache, three worker threads and newest-first loading, and publishes default display
 * options. Creating an instance is what initialises the loader. Callers then use the imageLoader
 * field or ImageLoader.getInstance() together with the static options.
 */
package com.rentalor.appframework.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import com.rentalor.appframework.AppFilePath;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.IOException;

/***
 * 图片的加载与缓存。
 ***/
public class ImageLoaderManager {
    /**
     * Holds the same singleton that initImageLoader configures. The field is set before the
     * constructor body runs, so it is usable once construction returns.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();

    public ImageLoaderManager(Context context) {
        initImageLoader(context);
    }

    private void initImageLoader(Context context) {
        // If the cache directory cannot be opened, the IOException is only printed and diskCache
        // stays null when it reaches the builder.
        DiskCache diskCache = null;
        try {
            diskCache = new LruDiskCache(
                    // 磁盘缓存地址
                    AppFilePath.getDiskCacheDir("imagecache"),  // 图片名生成器
                    new HashCodeFileNameGenerator(),
                    // 硬盘缓存容量限制,缓存最大为50MB
                    50 * 1024 * 1024L);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The disk cap is 50 * 1024 * 1024 = 52,428,800 bytes. LIFO means the most recently
        // requested image is loaded first. The thread priority is NORM_PRIORITY 5 minus 2, giving
        // 3.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                // 设置线程池数，这个配置用于设置UILImageLoader的Executor数量。
                .threadPoolSize(3)
                // 禁止缓存多种尺寸的图片
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                // 设置线程的优先级
                .threadPriority(Thread.NORM_PRIORITY - 2)
                // 硬盘缓存实现
                .diskCache(diskCache)
                // 禁止缓存多种尺寸的图片
                .denyCacheImageMultipleSizesInMemory()
                // 打印debug log
                .writeDebugLogs().build();

        ImageLoader.getInstance().init(config);

    }

    // 显示Options配置
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisc(true).considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
            .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
            .displayer(new SimpleBitmapDisplayer()).build(); // 创建配置过得DisplayImageOption对象
}
