/*
 * Declares the three GET requests in Retrofit 1's callback style. The action is fixed in each path
 * and @Query values are appended to it, so articles(2, 10) requests
 * /?c=AppPage&a=find&page_no=2&page_size=10.
 */
package com.syvafen.information.api;

import com.syvafen.information.entity.FindResult;
import com.syvafen.information.entity.HomeResult;
import com.syvafen.information.entity.MenuResult;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface RestApiClient {

    /* APP首页接口  */
    @GET("/?c=AppPage&a=home")
    void home(Callback<HomeResult> callback);

    /* APP发现页面接口  */
    @GET("/?c=AppPage&a=find")
    void articles(@Query("page_no") int pageNo, @Query("page_size") int pageSize, Callback<FindResult> callback);


    /* APP侧边我的分类接口  */
    @GET("/?c=AppPage&a=menu&type=android")
    void menu(@Query("token") String token, Callback<MenuResult> callback);
}
