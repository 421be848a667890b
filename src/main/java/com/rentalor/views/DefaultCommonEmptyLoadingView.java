/*
 * Wraps an EmptyLoadingView and fills it with a standard empty-state layout (icon, message,
 * optional button), or switches it to its loading state. The static with() factories look the view
 * up by id in an activity or fragment and throw a RuntimeException if the layout lacks it; the
 * constructor can also be called directly with any context and view. Each empty-view setter
 * inflates a fresh empty_view_default layout and passes it to EmptyLoadingView.setEmptyView, which
 * replaces any earlier empty view. The int-resource overloads resolve the drawable and then
 * delegate to the Drawable overloads.
 */
package com.rentalor.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.appframework.AppMaterial;
import com.rentalor.appframework.R;
import com.rentalor.util.ViewCompatUtil;

/**
 * 封装常见的空视图
 *
 */
public class DefaultCommonEmptyLoadingView {
    /**
     * Target of every call; all display state lives in this view, not here.
     */
    private EmptyLoadingView emptyLoadingView ;
    /**
     * Used to inflate the empty layout and resolve drawable resources.
     */
    private Context mContext ;

    /**
     * 需要在Activity上使用androidex 提供的空视图  <include layout="@layout/empty_loading_view" />
     * @param act
     * @return
     */
    public static DefaultCommonEmptyLoadingView with(Activity act) {
        // findViewById returns null when the include is missing, which the check below turns into
        // an immediate failure.
        EmptyLoadingView emptyLoadingView = (EmptyLoadingView) act.findViewById(R.id.empty_lading_view);
        if (emptyLoadingView == null) {
            throw new RuntimeException("<include layout=\"@layout/empty_loading_view\" /> TO Layout.xml");
        }
        return new DefaultCommonEmptyLoadingView(act, emptyLoadingView);
    }
    /**
     * 需要在Fragment上使用androidex 提供的空视图  <include layout="@layout/empty_loading_view" />
     * @param fragment
     * @return
     */
    public static DefaultCommonEmptyLoadingView with(Fragment fragment) {
        // Fragment.getView() is null until the fragment's view has been created, so this must run
        // after onCreateView has returned.
        EmptyLoadingView emptyLoadingView = (EmptyLoadingView) fragment.getView().findViewById(R.id.empty_lading_view);
        if (emptyLoadingView == null) {
            throw new RuntimeException("<include layout=\"@layout/empty_loading_view\" /> TO Layout.xml");
        }
        // The fragment's activity serves as the context; it is null while the fragment is not
        // attached.
        return new DefaultCommonEmptyLoadingView(fragment.getActivity(), emptyLoadingView);
    }
    public DefaultCommonEmptyLoadingView(Context context, EmptyLoadingView loadingView) {
        mContext = context ;
        emptyLoadingView = loadingView;
    }
    /**
     * 设置空视图
     *
     * @param drawableRes 图标资源
     * @param content     提示文案
     * @param listener    视图的点击 监听器，null为不处理
     */
    public void setCommonEmptyView(int drawableRes, String content, final View.OnClickListener listener) {
        // Resources.getDrawable throws NotFoundException for an id that does not resolve.
        Drawable drawable = mContext.getResources().getDrawable(drawableRes);
        setCommonEmptyView(drawable, content, listener);
    }
    /**
     * 设置空视图
     *
     * @param drawable 图标，可以为null ,null为不显示
     * @param content  提示文案
     * @param listener 视图的点击 监听器，null为不处理
     */
    public void setCommonEmptyView(Drawable drawable, String content, final View.OnClickListener listener) {
        // A new view is inflated on every call with no parent, so the holder supplies its layout
        // params when it adds the view.
        View emptyView = View.inflate(mContext, R.layout.empty_view_default, null);
        ImageView logoSmall = (ImageView) emptyView.findViewById(R.id.logo);
        TextView contentTv = (TextView) emptyView.findViewById(R.id.content);
        Button btnAction = (Button) emptyView.findViewById(R.id.action_btn);
        // This variant never shows the action button; the click target is the whole empty view
        // instead.
        btnAction.setVisibility(View.GONE);
        logoSmall.setImageDrawable(drawable);
        contentTv.setText(content);
        // With a null listener no click handler is installed, and touches are still consumed by
        // the EmptyLoadingView.
        if (listener != null) {
            emptyView.setOnClickListener(listener);
        }
        emptyLoadingView.setEmptyView(emptyView);
    }

    /**
     * 设置空视图
     *
     * @param resDrawable 图标资源
     * @param content     提示文案
     * @param actionTitle 按钮标题
     * @param listener    按钮的点击 监听器，null为不处理
     */
    public void setCommonEmptyViewWithBtn(int resDrawable, String content, String actionTitle, View.OnClickListener listener) {
        Drawable drawable = mContext.getResources().getDrawable(resDrawable);
        setCommonEmptyViewWithBtn(drawable, content, actionTitle, listener);
    }

    /**
     * 设置空视图
     *
     * @param drawable    图标
     * @param content     提示文案
     * @param actionTitle 按钮标题
     * @param listener    按钮的点击 监听器，null为不处理
     */
    public void setCommonEmptyViewWithBtn(Drawable drawable, String content, String actionTitle, View.OnClickListener listener) {
        View emptyView = View.inflate(mContext, R.layout.empty_view_default, null);
        ImageView logoSmall = (ImageView) emptyView.findViewById(R.id.logo);
        TextView contentTv = (TextView) emptyView.findViewById(R.id.content);
        Button btnAction = (Button) emptyView.findViewById(R.id.action_btn);
        // The button gets the shared solid rounded background before it is possibly shown.
        ViewCompatUtil.setBackgroundCompatible(btnAction, AppMaterial.getSolidCornerDrawable());
        logoSmall.setImageDrawable(drawable);
        contentTv.setText(content);
        // The title is set even without a listener, but in that case the button keeps the
        // visibility the layout defines.
        btnAction.setText(actionTitle);
        if (listener != null) {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setOnClickListener(listener);
        }
        emptyLoadingView.setEmptyView(emptyView);
    }

    /**
     * 隐藏加载中视图
     */
    public void hideLoadingView() {
        emptyLoadingView.hideLoadingView();
    }
    /**
     * 显示加载中视图
     */
    public void showLoadingView() {
        emptyLoadingView.showLoadingView();
    }
    /**
     * 自定义空视图
     *
     * @param view
     */
    public void setEmptyView(View view) {
        // Any custom view goes through the same replace-and-show path as the standard layouts.
        emptyLoadingView.setEmptyView(view);
    }
}
