/*
 * Enumerates the icons of the icomoon icon font, each tied to one code point in the Unicode
 * private use area and to the ICOMOON typeface.
 */
package com.rentalor.fonticon;

/**
 * 字库文件icon
 */
public enum IcomoonIcon implements Icon {
	ICON_ADD_12('\ue600'),
	ICON_ARROWR('\ue601'),
	ICON_ARROW_DOWN('\ue602'),
	ICON_ATARLINE('\ue603'),
	ICON_CALL('\ue604'),
	ICON_CAM('\ue605'),
	ICON_CHECKBOX('\ue606'),
	ICON_CHECKEDBOX('\ue607'),
	ICON_CLOSE_21('\ue608'),
	ICON_CLOSE_23('\ue609'),
	ICON_EDIT01('\ue60a'),
	ICON_EDIT('\ue60b'),
	ICON_EDU('\ue60c'),
	ICON_GROUD('\ue60d'),
	ICON_INVITEV('\ue60e'),
	ICON_OLOCK('\ue610'),
	ICON_PHONE('\ue611'),
	ICON_RADIO('\ue612'),
	ICON_REFESH('\ue613'),
	ICON_REFUSE('\ue614'),
	ICON_SETTING('\ue615'),
	ICON_SHARE('\ue616'),
	ICON_STARSOILD('\ue617'),
	ICON_TALENT('\ue618'),
	ICON_TIELIST('\ue619'),
	ICON_TRASH('\ue61a'),
	ICON_USER('\ue61b'),
	ICON_VIP('\ue61c'),
	ICON_WARM('\ue61d'),
	/**
	 * Listed out of numeric order; its value fills the gap between ICON_INVITEV and ICON_OLOCK.
	 */
	ICON_ARROWL('\ue60f'),
	ICON_ICONSSET_TIP('\ue61e'),
	ICON_ARROWUP('\ue61f'),
	ICON_ICONSSET_LOACTION02('\ue620'),
	ICON_ICONSSET_B('\ue621');

	
	/**
	 * The char literal is widened to int, so this holds the code point, for example 0xE600 for
	 * ICON_ADD_12.
	 */
	private final int mIconUtfValue;

	IcomoonIcon(int iconUtfValue) {
		mIconUtfValue = iconUtfValue;
	}

	@Override
	public TypefaceManager.IconicTypeface getIconicTypeface() {
		return TypefaceManager.IconicTypeface.ICOMOON;
	}

	@Override
	public int getIconUtfValue() {
		return mIconUtfValue;
	}
}
