package com.nornedex.app.pay;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking GET of a payment URL with its parameters in the query; gives the response body, or
 * null when the request fails. Call it off the main thread.
 */
public class PayUrlBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String request(String url, Map<String, String> params) {
        HttpUrl base = HttpUrl.parse(url);
        if (base == null) return null;
        HttpUrl.Builder builder = base.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(builder.build()).get().build()).execute()) {
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
