/*
 * Keeps one ApiService for each base address. getApiInstance builds an OkHttp client with a header
 * interceptor, wraps it in Retrofit with Gson and RxJava adapters, and caches the result together
 * with the address it was built for. The method is synchronized, so threads that race on first use
 * share one instance.
 */
package com.norrolio.l4_clean.model.api;

import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.util.Constants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService on Constants.URL. Every request carries the stored userToken and
 * userSecret as the headers accessToken and accessSecret, so the server knows the user.
 */
public class APIFactory {

    private static ApiService sApi;
    /**
     * The address sApi was built on; it is compared with Constants.URL on every call to decide
     * whether to rebuild.
     */
    private static String sUrl;

    public static synchronized ApiService getApiInstance() {
        // Constants.URL may be reassigned at runtime; a new address gets a new service.
        if (sApi == null || !Constants.URL.equals(sUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder();
                            // Read for each request rather than at build time, so a stored or
                            // cleared token takes effect on the next call without rebuilding the
                            // service.
                            String token = Arad.preferences.getString(Constants.USER_TOKEN);
                            String secret = Arad.preferences.getString(Constants.USER_SECRET);
                            // Both values must be present; if either is null, neither header is
                            // sent.
                            if (token != null && secret != null) {
                                builder.header("accessToken", token).header("accessSecret", secret);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            sUrl = Constants.URL;
            sApi = new Retrofit.Builder()
                    .baseUrl(sUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sApi;
    }
}
