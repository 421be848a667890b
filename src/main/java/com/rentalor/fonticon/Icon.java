/*
 * Pairs an icon font typeface with the code point to draw.
 */
package com.rentalor.fonticon;

import java.io.Serializable;

public interface Icon extends Serializable {
	public TypefaceManager.IconicTypeface getIconicTypeface();

	public int getIconUtfValue();
}
