package com.rentalor.fonticon;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Icon fonts shipped in the app's assets.
 */
public class TypefaceManager {

    public enum IconicTypeface {
        ICOMOON("fonts/icomoon.ttf");

        private final String mAssetPath;
        private Typeface mTypeface;

        IconicTypeface(String assetPath) {
            mAssetPath = assetPath;
        }

        /**
         * Loaded once from the assets and then shared, as every icon drawable needs it.
         */
        public synchronized Typeface getTypeface(Context context) {
            if (mTypeface == null) {
                mTypeface = Typeface.createFromAsset(context.getAssets(), mAssetPath);
            }
            return mTypeface;
        }
    }
}
