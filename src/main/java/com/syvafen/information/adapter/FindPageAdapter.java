/*
 * Feeds a paged recycler list of article cards that can be preceded by a banner row and a column
 * title row. The two setters store the header data. getItemCount then adds one slot for each
 * non-null header, and getItemLayoutId picks the banner or title layout for positions 0 and 1.
 * onBindData branches on the chosen layout id: header layouts go to BannerRow and TitleRow, built
 * from the stored data, and every other position is bound as an article card that opens
 * WebActivity on tap. The count and the layout choice read the header fields on every call, so
 * both agree on the same headers.
 */
package com.syvafen.information.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.rentalor.adapter.pagelist.ListPageInfo;
import com.rentalor.adapter.pagelist.PagedRecycleViewWithHeaderFootAdapter;
import com.rentalor.viewhelper.ViewHelper;
import com.rentalor.views.ScaleRelativeLayout;
import com.syvafen.information.MasaApp;
import com.syvafen.information.R;
import com.syvafen.information.WebActivity;
import com.syvafen.information.adapter.multiplerow.BannerRow;
import com.syvafen.information.adapter.multiplerow.TitleRow;
import com.syvafen.information.entity.HomeResultData;
import com.syvafen.information.entity.HomeResultItem;
import com.syvafen.information.util.ColorUtils;

public class FindPageAdapter extends PagedRecycleViewWithHeaderFootAdapter<HomeResultItem> {
    /**
     * Banner header data; while null, no banner slot is counted or laid out.
     */
    private HomeResultData banner;
    /**
     * Column title header data; while null, no title slot is counted or laid out.
     */
    private HomeResultData article;

    public FindPageAdapter(ListPageInfo<HomeResultItem> listPageInfo) {
        // Passes the article card layout to the paged base class as the default item layout.
        super(R.layout.row_article_item_layout, listPageInfo);
    }

    public void setBanner(HomeResultData banner) {
        this.banner = banner;
    }

    public void setArticleTitle(HomeResultData article) {
        this.article = article;
    }

    @Override
    protected void onBindData(final Context context, int position, ViewHelper helper, int itemLayoutId, final HomeResultItem item) {
        if (itemLayoutId == R.layout.row_banner_layout) {
            // Reached only when getItemLayoutId returned the banner layout, which requires banner
            // to be non-null.
            BannerRow bannerRow = new BannerRow(banner.getSpeed(), banner.getData());
            bannerRow.onBindData(context, position, helper);
            // Under a StaggeredGridLayoutManager a full-span item stretches across every column,
            // so the header is not squeezed into one; other layout managers skip this.
            if (helper.getRootView().getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) helper.getRootView().getLayoutParams();
                layoutParams.setFullSpan(true);
            }
        } else if (itemLayoutId == R.layout.row_column_title_layout) {
            // Reached only through the title layout choice, which requires article to be non-null.
            TitleRow titleRow = new TitleRow(article.getBlockTitle(), article.getBlockTitleColor(), article.getBlockBgColor());
            titleRow.onBindData(context, position, helper);
            if (helper.getRootView().getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) helper.getRootView().getLayoutParams();
                layoutParams.setFullSpan(true);
            }
        } else {
            helper.setImageUrl(R.id.image_view, item.getPicUrl(), new ViewHelper.IImageLoader() {
                @Override
                public void load(String url, ImageView iv) {
                    MasaApp.imageLoader().displayImage(url, iv, MasaApp.SIMPLE_OPTION);
                }
            });

            ScaleRelativeLayout imageContainer = helper.getView(R.id.scale_image_container);
            // Passes the picture's width and height to the scaling container before the image
            // itself loads.
            imageContainer.setWidthHeightScale(item.getPicWidth(), item.getPicHeight());

            helper.setText(R.id.subtitle_text, item.getSubTitle());
            helper.setText(R.id.title_text, item.getTitleText());
            helper.setText(R.id.articl_intro, item.getArticlIntro());
            helper.setText(R.id.praise_total, item.getPraiseTotal());
            helper.setText(R.id.share_totle, item.getShareTotal());

            // Each color is applied only when given, so a recycled card without one keeps the
            // color an earlier item set.
            if (!TextUtils.isEmpty(item.getTitleTextColor())) {
                helper.setTextColor(R.id.title_text, ColorUtils.parseColor(item.getTitleTextColor()));
            }
            if (!TextUtils.isEmpty(item.getSubTitleBgColor())) {
                helper.setBackgroundColor(R.id.subtitle_text, ColorUtils.parseColor(item.getSubTitleBgColor()));
            }
            if (!TextUtils.isEmpty(item.getTitleBgColor())) {
                helper.setBackgroundColor(R.id.title_text, ColorUtils.parseColor(item.getTitleBgColor()));
            }
            // The listener captures this item and is replaced on every rebind, so a tap sends the
            // URL of the card now shown as the weburl extra.
            helper.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("weburl", item.getOpenUrl());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    protected int getItemLayoutId(int position, HomeResultItem homeResultItem) {
        // Both headers set: position 0 gives the banner and 1 the title. Only article set:
        // position 0 gives the title. Only banner set: position 0 gives the banner and 1 falls
        // through. Neither set: every position goes to the base class.
        int itemLayoutId = R.layout.row_column_title_layout;
        if (position == 0) {
            if (banner != null)
                return R.layout.row_banner_layout;
            else if (article != null)
                return itemLayoutId;
        } else if (position == 1) {
            if (article != null && banner != null)
                return itemLayoutId;
        }
        return super.getItemLayoutId(position, homeResultItem);
    }

    @Override
    public int getItemCount() {
        // Example: 10 paged items with both headers set give a count of 12.
        int count = super.getItemCount();
        if (banner != null)
            count += 1;
        if (article != null)
            count += 1;
        return count;
    }
}
