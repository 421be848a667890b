/*
 * Fluent builder that fills the middle, left and right slots of a NavigationBar. setTitle puts a
 * centred title text in the middle. beginBuildLeft or beginBuildRight starts a fresh horizontal
 * LinearLayout in tempLayout, the add methods append to it, and endBuildLeft or endBuildRight
 * hands it to the bar. The calls must come in order: begin before any add, and setClickListener
 * only after an addText or addBitmap, because it targets tempAction, the item those calls created
 * last. addBack runs the whole left sequence with a back arrow that finishes the activity.
 */
package com.rentalor.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.appframework.AppMaterial;
import com.rentalor.fonticon.IcomoonIcon;
import com.rentalor.util.DimenUtlis;

public class NavigationHelper{
    /**
     * Same values as ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, kept short for the
     * params built below.
     */
    static final int MATCH_PARENT = -1 ;
    static final int WRAP_CONTENT = -2 ;
    private NavigationBar navigationBar ;
    private Context context ;
    /**
     * Last item created by addText or addBitmap; addView does not update it, so a following
     * setClickListener still targets the earlier item.
     */
    private View tempAction ;
    /**
     * Row under construction; the next begin call replaces it and leaves the previous row with
     * whichever slot it was set into.
     */
    private LinearLayout tempLayout;

    public NavigationHelper(NavigationBar navigationBar){
        this.navigationBar = navigationBar ;
        this.context = navigationBar.getContext() ;
    }
    public static NavigationHelper with(NavigationBar navigationBar){
        return new NavigationHelper(navigationBar) ;
    }
    public NavigationHelper setTitle(String title){
        // Titles use 21sp, against 18sp for action texts.
        navigationBar.setMiddleView(createText(title , 21)) ;
        return this ;
    }

    public NavigationHelper beginBuildRight(){
        tempLayout = new LinearLayout(context) ;
        tempLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 10dp of right padding keeps the last action away from the screen edge.
        tempLayout.setPadding(0, 0, DimenUtlis.dp2px(context, 10), 0);
        return this ;
    }
    public NavigationHelper addText(String title){
        tempAction = createText(title, 18);
        // Full height lets the text's centre gravity align it vertically within the bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT,MATCH_PARENT) ;
        tempLayout.addView(tempAction, params);
        return this ;
    }
    public NavigationHelper addBitmap(int srcid){
        tempAction = createImage();
        ((ImageView)tempAction).setImageResource(srcid);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT) ;
        tempLayout.addView(tempAction, params);
        return this ;
    }
    public NavigationHelper addBitmap(IcomoonIcon icon){
        // White and COLOR_HINT_2 are the pair of colours createText uses. The icon is 21x21; the
        // back arrow is 17x17.
        Drawable drawable = AppMaterial.getIconStateDrawable(icon, Color.WHITE, icon, AppMaterial.COLOR_HINT_2, 21, 21) ;
        // Delegates so that icon buttons get the same padding and wrap-content params as other
        // images.
        return addBitmap(drawable) ;
    }
    public NavigationHelper addBitmap(Drawable drawable){
        tempAction = createImage() ;
        ((ImageView)tempAction).setImageDrawable(drawable);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT) ;
        tempLayout.addView(tempAction, params);
        return this ;
    }
    public NavigationHelper addView(View view, LinearLayout.LayoutParams layoutParams){
        tempLayout.addView(view, layoutParams);
        return this ;
    }
    public NavigationHelper addView(View view){
        // Raw views are added without becoming tempAction, so they must get their own listeners.
        tempLayout.addView(view,WRAP_CONTENT,WRAP_CONTENT);
        return this ;
    }
    public NavigationHelper setClickListener(View.OnClickListener clickListener){
        // Throws NullPointerException if no addText or addBitmap has run on this helper yet.
        tempAction.setOnClickListener(clickListener);
        return this ;
    }

    public NavigationHelper endBuildRight(){
        // Adds nothing to the bar until this call, so items added after it do not appear unless
        // endBuildRight is called again.
        navigationBar.setRightView(tempLayout);
        return this ;
    }
    public NavigationHelper beginBuildLeft(){
        tempLayout = new LinearLayout(context) ;
        tempLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The left row is padded 5dp from the edge, against 10dp on the right.
        tempLayout.setPadding(DimenUtlis.dp2px(context,5),0,0,0);
        return this ;
    }
    public NavigationHelper endBuildLeft(){
        navigationBar.setLeftView(tempLayout);
        return this ;
    }
    private TextView createText(String title, int textsize){
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DimenUtlis.dp2px(context, 5), 0, DimenUtlis.dp2px(context, 5), 0);
        // Text is white by default and COLOR_HINT_2 in the state picked out by AppMaterial's
        // colour state list, matching the icons.
        textView.setTextColor(AppMaterial.getColorStateList(Color.WHITE,AppMaterial.COLOR_HINT_2));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textsize);
        textView.setText(title);
        return textView ;
    }

    private ImageView createImage(){
        ImageView imageview = new ImageView(context) ;
        // 5dp horizontal padding on each side of images widens their touch area and spaces
        // adjacent items.
        imageview.setPadding(DimenUtlis.dp2px(context, 5), 0, DimenUtlis.dp2px(context, 5), 0);
        return imageview ;
    }
    /**
     * 添加一个返回键
     * @param act
     * @return
     */
    public NavigationHelper addBack(final Activity act){
        Drawable drawable = AppMaterial.getIconStateDrawable(IcomoonIcon.ICON_ARROWL, Color.WHITE, IcomoonIcon.ICON_ARROWL, AppMaterial.COLOR_HINT_2, 17, 17);
        // Replaces whatever the left slot held with a single back arrow, and also overwrites
        // tempLayout and tempAction.
        return beginBuildLeft().addBitmap(drawable).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finish() ;
            }
        }).endBuildLeft() ;
    }

    /**
     * 隐藏导航
     */
    public void hideNavigation(){
        // GONE also frees the bar's space in the layout, unlike INVISIBLE.
        navigationBar.setVisibility(View.GONE);
    }

    /**
     * 显示导航
     */
    public void showNavigation(){
        navigationBar.setVisibility(View.VISIBLE);
    }
}
