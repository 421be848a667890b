/*
 * Application subclass whose onCreate sets up shared helpers in a fixed order, then configures the
 * ImageLoader singleton with an LRU disk cache.
 */
package com.rentalor.appframework;

import android.app.Application;
import android.content.Context;

import com.rentalor.util.DeviceConfiger;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.IOException;

public class FrameworkApplication extends Application {
	private ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public void onCreate() {
		super.onCreate();
		// AppMaterial runs first so sContext and the colors exist. AppFilePath must come before
		// the image loader setup, which takes its cache directory from it.
		AppMaterial.initMaterials(this);
		AppFilePath.init(this);
		DeviceConfiger.init(this);
		ImageLoader.getInstance().init(defaultImageLoaderConfiguration(this));
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	/**
	 * 默认的对图片处理的配置
	 * 
	 * @param context
	 *            上下文
	 * @return {@link ImageLoaderConfiguration}
	 */
	private ImageLoaderConfiguration defaultImageLoaderConfiguration(
			Context context) {
		FileNameGenerator fileNameGenerator = new HashCodeFileNameGenerator();
		DiskCache diskCache = null;
		try {
			// Cache limit is 50 * 1024 * 1024 = 52,428,800 bytes. On IOException diskCache stays
			// null and is passed to the builder as null.
			diskCache = new LruDiskCache(AppFilePath.getDiskCacheDir("imagecache"), fileNameGenerator,
					50 * 1024 * 1024);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Three loader threads; LIFO loads the most recently requested images first; priority is
		// NORM_PRIORITY - 2 = 3.
		return new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory()
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.diskCache(diskCache).denyCacheImageMultipleSizesInMemory()
				.writeDebugLogs().build();
	}
}
