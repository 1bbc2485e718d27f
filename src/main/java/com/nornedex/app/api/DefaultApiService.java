package com.nornedex.app.api;

/**
 * The one ApiService, made by Retrofit against {@link ApiManager#baseUrl}.
 */
public class DefaultApiService {
    public static final ApiService instance = ApiManager.createRetrofit().create(ApiService.class);
}
