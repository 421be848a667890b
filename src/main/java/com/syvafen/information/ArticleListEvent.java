/*
 * Carries one loaded article page, with scroll and article section data, from FindArticleListModel
 * to FindFragment.
 */
package com.syvafen.information;

import com.syvafen.information.entity.HomeResultData;
import com.syvafen.information.entity.HomeResultItem;

import java.util.List;

public class ArticleListEvent {

    boolean isRef;

    HomeResultData scrollData;

    HomeResultData articleData;

    List<HomeResultItem> aricleList;
}
