/*
 * Gives the app one shared Retrofit client for the three server calls. getInstance lazily creates
 * the single proxy, whose constructor builds the Retrofit adapter once. Each interface method
 * forwards its arguments and callback unchanged to the generated client. Requests are
 * asynchronous, and results arrive through the Retrofit Callback.
 */
package com.syvafen.information.api;

import com.google.gson.Gson;
import com.syvafen.information.entity.FindResult;
import com.syvafen.information.entity.HomeResult;
import com.syvafen.information.entity.MenuResult;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

public class DefaultRestApiClientProxy implements RestApiClient {
    public static final String URL_HOST = "http://m.newsapp.example";
    private RestApiClient restApiClient;
    private static DefaultRestApiClientProxy _instance = null;

    /**
     * Synchronized so that two threads calling at the same time cannot each build an instance; the
     * first call pays for building the HTTP stack.
     */
    public synchronized static DefaultRestApiClientProxy getInstance() {
        if (_instance == null) {
            _instance = new DefaultRestApiClientProxy();
        }
        return _instance;
    }

    private DefaultRestApiClientProxy() {
        initRestApiClient();
    }

    private void initRestApiClient() {
        OkHttpClient httpClient = new OkHttpClient();
        // Connect and read each wait up to five minutes before the request fails and the
        // callback's failure method runs.
        httpClient.setConnectTimeout(5, TimeUnit.MINUTES);
        httpClient.setReadTimeout(5, TimeUnit.MINUTES);

        Client client = new OkClient(httpClient);
        Converter converter = new GsonConverter(new Gson());
        Endpoint endpoint = Endpoints.newFixedEndpoint(URL_HOST);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setClient(client)
                .setConverter(converter)
                .setEndpoint(endpoint)
                .build();

        // create returns a generated implementation that turns each annotated RestApiClient method
        // into an HTTP GET against the fixed endpoint and decodes the JSON body with Gson.
        restApiClient = restAdapter.create(RestApiClient.class);
    }


    @Override
    public void home(Callback<HomeResult> callback) {
        restApiClient.home(callback);
    }

    @Override
    public void menu(String pushToken, Callback<MenuResult> callback) {
        restApiClient.menu(pushToken, callback);
    }

    @Override
    public void articles(int pageNo, int pageSize, Callback<FindResult> callback) {
        restApiClient.articles(pageNo, pageSize, callback);
    }
}
