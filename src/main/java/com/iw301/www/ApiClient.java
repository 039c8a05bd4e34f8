/*
 * Lazily builds one shared Retrofit instance on the first getApiClient call, using the search base
 * URL and Gson conversion; later calls return that cached instance.
 */
package com.iw301.www;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class ApiClient {
    private static Retrofit retrofit = null;
    private static final String BACK_URL = "https://api-one.example/IWC_PROD/search/";


    static Retrofit getApiClient() {

        if (retrofit == null) {
           retrofit = new Retrofit
                    .Builder()
                    .baseUrl(BACK_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
