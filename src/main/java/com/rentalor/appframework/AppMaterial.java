/*
 * Holds the app-wide palette and builds icon drawables, rounded backgrounds and color selectors
 * from it. initMaterials must run before anything else here, because it fills every color field
 * and sets sContext, which each dp conversion and icon drawable uses. Until then the colors are 0
 * and sContext is null. The icon and background builders first make plain drawables through
 * getIconDrawable or createSolidCornerDrawable, then wrap them with addStateDrawable. Color
 * selectors go through getColorStateList and addStateColor, which turn sentinel state values into
 * state sets.
 */
package com.rentalor.appframework;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.rentalor.fonticon.IcomoonIcon;
import com.rentalor.fonticon.IconicFontDrawable;
import com.rentalor.util.DimenUtlis;

/**
 * iconfont相关资源
 * 
 */
public class AppMaterial {
	/**
	 * 应用程序主色调彩
	 */
	public static int COLOR_PRIMARY;
	/**
	 * 应用程序主色调浅色
	 */
	public static int COLOR_PRIMARY_LIGHT;
	/**
	 * 应用程序辅色彩
	 */
	public static int COLOR_SUPPLEMENTARY;
	/**
	 * 应用程序辅色调浅色
	 */
	public static int COLOR_SUPPLEMENTARY_LIGHT;
	/**
	 * 文字主灰色
	 */
	public static int COLOR_TEXT_GRAY_1;
	/**
	 * 文字次灰色
	 */
	public static int COLOR_TEXT_GRAY_2;
	/**
	 * 文字第三灰色
	 */
	public static int COLOR_TEXT_GRAY_3;
	/**
	 * 提示文字1
	 */
	public static int COLOR_HINT_1;
	/**
	 * 提示文字2
	 */
	public static int COLOR_HINT_2;
	/**
	 * 提示文字3
	 */
	public static int COLOR_HINT_3;

	/**
	 * Icon colors come from plain color resources rather than theme attributes, and initMaterials
	 * sets them too.
	 */
	public static int ICON_COLOR_YELLOW;
	public static int ICON_COLOR_ORANGE;
	public static int ICON_COLOR_RED;

	/**
	 * Application context set by initMaterials; it is static, so it lasts as long as the process.
	 */
	public static Context sContext;

	/**
	 * 从主题中读取应用配色
	 * 
	 * @param application
	 *            {@link Application}
	 */
	@SuppressLint("ResourceAsColor")
	public static void initMaterials(Application application) {
		sContext = application.getApplicationContext();
		Theme theme = application.getTheme();
		// Values are read from the style resource R.style.FrameworkAppTheme; any attribute it does
		// not supply gets the fallback 0, which is fully transparent.
		TypedArray a = theme.obtainStyledAttributes(
				R.style.FrameworkAppTheme, R.styleable.AppFrameworkAttrs);
		COLOR_PRIMARY = a.getColor(
				R.styleable.AppFrameworkAttrs_appColorPrimary, 0);
		COLOR_PRIMARY_LIGHT = a.getColor(
				R.styleable.AppFrameworkAttrs_appColorPrimaryLight, 0);
		COLOR_SUPPLEMENTARY = a.getColor(
				R.styleable.AppFrameworkAttrs_appColorSupplementary, 0);
		COLOR_SUPPLEMENTARY_LIGHT = a
				.getColor(
						R.styleable.AppFrameworkAttrs_appColorSupplementaryLight,
						0);
		COLOR_TEXT_GRAY_1 = a.getColor(
				R.styleable.AppFrameworkAttrs_appColorTextGray1, 0);
		COLOR_TEXT_GRAY_2 = a.getColor(
				R.styleable.AppFrameworkAttrs_appColorTextGray2, 0);
		COLOR_TEXT_GRAY_3 = a.getColor(
				R.styleable.AppFrameworkAttrs_appColorTextGray3, 0);

		COLOR_HINT_1 = a.getColor(
				R.styleable.AppFrameworkAttrs_appColorHint1, 0);
		COLOR_HINT_2 = a.getColor(
				R.styleable.AppFrameworkAttrs_appColorHint2, 0);
		COLOR_HINT_3 = a.getColor(
				R.styleable.AppFrameworkAttrs_appColorHint3, 0);
		// The TypedArray is released only after the last color is read; reading from it afterwards
		// is not allowed.
		a.recycle();
		ICON_COLOR_YELLOW = application.getResources().getColor(
				R.color.iconColorYellow);
		ICON_COLOR_ORANGE = application.getResources().getColor(
				R.color.iconColorOrange);
		ICON_COLOR_RED = application.getResources().getColor(
				R.color.iconColorRed);

	}

	/**
	 * 获得指定色调，颜色，大小的iconfont矢量图
	 * 
	 * @param icon
	 *            {@link IcomoonIcon}
	 * @param color
	 *            {@link Color}
	 * @param wdp
	 *            {@link Integer} 图标宽度
	 * @param hdp
	 *            {@link Integer} 图标高度
	 * @return iconfont图标{@link Drawable}
	 */
	public static Drawable getIconDrawable(IcomoonIcon icon, int color,
			int wdp, int hdp) {
		// Sizes arrive in dp and are converted with the stored application context.
		int wpx = DimenUtlis.dp2px(sContext, wdp);
		int hpx = DimenUtlis.dp2px(sContext, hdp);
		IconicFontDrawable iconDrawable = new IconicFontDrawable(sContext);
		iconDrawable.setIcon(icon);
		iconDrawable.setIconColor(color);
		iconDrawable.setIntrinsicWidth(wpx);
		iconDrawable.setIntrinsicHeight(hpx);
		// Bounds are set as well as the intrinsic size, so the drawable can be drawn at once, for
		// example by setCompoundDrawables, which uses existing bounds.
		iconDrawable.setBounds(0, 0, wpx, hpx);
		return iconDrawable;
	}

	/**
	 * 设置图标选中状态
	 * 
	 * @param iconNormal
	 *            {@link IcomoonIcon}
	 * @param colorNormal
	 *            {@link Integer}
	 * @param iconSelect
	 *            {@link IcomoonIcon}
	 * @param colorSelect
	 *            {@link Integer}
	 * @param wdp
	 *            {@link Integer} 图标宽度
	 * @param hdp
	 *            {@link Integer} 图标高度
	 * @return StateListDrawable
	 */
	public static Drawable getIconStateDrawable(IcomoonIcon iconNormal,
			int colorNormal, IcomoonIcon iconSelect, int colorSelect, int wdp,
			int hdp) {
		// These pixel sizes are used only for the wrapper's bounds; each child drawable computes
		// its own.
		int wpx = DimenUtlis.dp2px(sContext, wdp);
		int hpx = DimenUtlis.dp2px(sContext, hdp);

		Drawable drawableNor = getIconDrawable(iconNormal, colorNormal, wdp,
				hdp);
		Drawable drawablePass = getIconDrawable(iconSelect, colorSelect, wdp,
				hdp);
		// All three states map to the same selected drawable, so a view that is selected, checked
		// or pressed shows the selected icon.
		int[] stateArray = { android.R.attr.state_selected,
				android.R.attr.state_checked, android.R.attr.state_pressed };
		Drawable[] drawables = { drawablePass, drawablePass, drawablePass };
		// Passing null for the disabled drawable means a disabled view shows the normal icon.
		StateListDrawable stateDrawable = AppMaterial
				.addStateDrawable(stateArray, drawables, drawableNor, null);
		stateDrawable.setBounds(0, 0, wpx, hpx);
		return stateDrawable;
	}

	/**
	 * 创建状态选择器
	 * 
	 * @param state
	 *            各状态
	 * @param drawables
	 *            各状态对应的图片
	 * @param normaldrawable
	 *            正常状态图片
	 * @param disdrawable
	 *            不可用状态图片，为null时使用正常状态图片
	 * @return StateListDrawable
	 */
	public static StateListDrawable addStateDrawable(int[] state,
			Drawable[] drawables, Drawable normaldrawable,
			Drawable disdrawable) {
		StateListDrawable sd = new StateListDrawable();
		// StateListDrawable uses the first entry that matches, in the order entries are added.
		// Each state gets two entries, one with enabled and one without, so the state's drawable
		// shows whether or not the view is enabled. drawables must be at least as long as state.
		for (int i = 0; i < state.length; i++) {
			sd.addState(new int[] { android.R.attr.state_enabled, state[i] },
					drawables[i]);
			sd.addState(new int[] { state[i] }, drawables[i]);
		}
		// Added after the specific states so that pressed, selected and similar states win over
		// plain enabled.
		sd.addState(new int[] { android.R.attr.state_enabled }, normaldrawable);
		// An empty state set matches any view, so it must be added last; it catches disabled
		// views.
		if (disdrawable != null) {
			sd.addState(new int[] {}, disdrawable);
		} else {
			sd.addState(new int[] {}, normaldrawable);
		}
		return sd;
	}

	/**
	 * 获取颜色选择器
	 * 
	 * @param nomalcolor
	 *            正常颜色
	 * @param passcolor
	 *            选中颜色
	 * @return ColorStateList
	 */
	public static ColorStateList getColorStateList(int nomalcolor, int passcolor) {
		// Pressed and checked share passcolor. -1 becomes the enabled-only entry, so an enabled
		// view with neither state gets nomalcolor.
		int[] stateArray = { android.R.attr.state_pressed,
				android.R.attr.state_checked, -1 };

		int[] colors = { passcolor, passcolor, nomalcolor };
		return addStateColor(stateArray, colors);
	}

	/**
	 * 状态为-1表示仅可用状态，-2表示任意状态
	 */
	@SuppressWarnings("deprecation")
	public static ColorStateList addStateColor(int[] states, int[] colors) {
		// The array is sized by colors, so states must be at least as long as colors.
		int[][] tempStates = new int[colors.length][];
		for (int i = 0; i < colors.length; i++) {
			// Example: states {pressed, -1} with colors {a, b} becomes {{enabled, pressed},
			// {enabled}}, so an enabled pressed view gets a and any other enabled view gets b.
			if (states[i] == -1) {
				tempStates[i] = new int[] { android.R.attr.state_enabled };
			} else {
				if (states[i] == -2) {
					tempStates[i] = new int[] {};
				} else {
					tempStates[i] = new int[] { android.R.attr.state_enabled,
							states[i] };
				}
			}
		}

		// Rows are matched in order, so specific states must come before -1 and -2 rows.
		return new ColorStateList(tempStates, colors);
	}

	/**
	 * 创建纯色圆角矩形背景（填充颜色，圆角dp，描边宽度dp，描边颜色）
	 * 
	 * @param solidCoolor
	 *            填充颜色
	 * @param roundRadius
	 *            圆角半径(dp)
	 * @param solidWidth
	 *            描边宽度(dp)，不大于0时无描边
	 * @param solidColor
	 *            描边颜色
	 * @return Drawable
	 */
	public static Drawable createSolidCornerDrawable(int solidCoolor,
			int roundRadius, int solidWidth, int solidColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(solidCoolor);
		// The radius and stroke width are given in dp and converted to pixels here.
		drawable.setCornerRadius(DimenUtlis.dp2px(sContext, roundRadius));
		// A width of zero or less adds no stroke, and the stroke color is then ignored.
		if (solidWidth > 0) {
			drawable.setStroke(DimenUtlis.dp2px(sContext, solidWidth),
					solidColor);
		}
		return drawable;
	}

	/**
	 * 得到描边圆角矩形背景，按下时为纯色填充
	 * 
	 * @param nomarlColor
	 *            正常状态描边颜色
	 * @param parssColor
	 *            按下状态填充颜色
	 * @return Drawable
	 */
	public static Drawable getStrokeCornerDrawable(int nomarlColor,
			int parssColor) {
		// Normal state has a transparent fill, a 1dp outline and 5dp corners; pressed state is
		// filled with no outline.
		Drawable normalDrawable = createSolidCornerDrawable(Color.TRANSPARENT,
				5, 1, nomarlColor);
		Drawable passDrawable = createSolidCornerDrawable(parssColor, 5, 0, 0);
		int[] stateArray = { android.R.attr.state_pressed };
		Drawable[] drawables = { passDrawable };
		// No disabled drawable is given, so a disabled view shows the normal outline.
		return addStateDrawable(stateArray, drawables, normalDrawable, null);
	}

	/**
	 * 得到主色调的纯色圆角矩形背景
	 * 
	 * @return Drawable
	 */
	public static Drawable getSolidCornerDrawable() {
		// Primary color normally; the light primary color is used both when pressed and when
		// disabled.
		return getSolidCornerDrawable(AppMaterial.COLOR_PRIMARY,
				AppMaterial.COLOR_PRIMARY_LIGHT, AppMaterial.COLOR_PRIMARY_LIGHT);
	}

	/**
	 * 得到纯色圆角矩形背景（正常、按下、不可用三种颜色）
	 * 
	 * @param nomarlColor
	 * @param pressedColor
	 * @param desColor
	 * @return Drawable
	 */
	public static Drawable getSolidCornerDrawable(int nomarlColor,
			int pressedColor, int desColor) {
		// All three share 5dp corners and no stroke; only the fill color differs.
		Drawable normalDrawable = createSolidCornerDrawable(nomarlColor, 5, 0,
				0);
		Drawable passDrawable = createSolidCornerDrawable(pressedColor, 5, 0, 0);
		Drawable disDrawable = createSolidCornerDrawable(desColor, 5, 0, 0);
		int[] stateArray = { android.R.attr.state_pressed };
		Drawable[] drawables = { passDrawable };
		// The disabled drawable is stored under the empty state set, so it shows when no enabled
		// entry matches.
		return addStateDrawable(stateArray, drawables, normalDrawable,
				disDrawable);
	}
}
