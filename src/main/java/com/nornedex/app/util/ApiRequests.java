/*
 * Wraps backend requests from the shared ApiService in static helpers. Each method builds a
 * Retrofit Call and hands it to ApiManager.getList or getArray with an adapter callback, then
 * returns the same Call to the caller. The adapter turns the request outcome into one of the small
 * callback interfaces declared here. A null callback is allowed: both outcomes are then silently
 * dropped. No per-call setup is needed because every helper reads the one static apiService.
 */
package com.nornedex.app.util;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ApiService;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.IncomeLatestUser;
import com.nornedex.app.bean.RecommendDataBean;
import com.nornedex.app.bean.ScreenPlayDubbingList;
import com.nornedex.app.bean.SearchHotBean;
import com.nornedex.app.bean.Work;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ApiRequests {

    /**
     * On success the ArrayModel reaches the caller unchanged. On error, the base
     * NormalRequestCallBack handling runs first and the caller's onError second.
     */
    public static Call<ArrayModel<Work>> getSelfRecommendWorks(final SelfRecommendCallback callback) {
        Call<ArrayModel<Work>> call = apiService.indexSelfRecommend();
        ApiManager.getList(call, new NormalRequestCallBack<ArrayModel<Work>>() {
            @Override
            public void success(ArrayModel<Work> workArrayModel) {
                if(callback != null) {
                    callback.onSuccess(workArrayModel);
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                if(callback != null) {
                    callback.onError(error);
                }
            }
        });
        // The Call is returned so the caller keeps a handle on the request, for example to cancel
        // it with Retrofit's Call.cancel().
        return call;
    }

    /**
     * param is passed straight to getPlazaList as the request map, and the resulting ListModel is
     * forwarded without unpacking.
     */
    public static Call<ListModel<Work>> getPlazaWorks(Map<String, String> param, final PlazaCallback callback) {
        Call<ListModel<Work>> call = apiService.getPlazaList(param);
        ApiManager.getList(call, new NormalRequestCallBack<ListModel<Work>>() {
            @Override
            public void error(String error) {
                super.error(error);
                if(callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void success(ListModel<Work> workListModel) {
                if (callback != null) {
                    callback.onSuccess(workListModel);
                }
            }
        });
        return call;
    }

    /**
     * Takes no request arguments, and the hint ListModel goes to the caller as is for it to
     * unpack.
     */
    public static Call<ListModel<SearchHotBean>> getSearchHints(final SearchHintCallback callback) {
        Call<ListModel<SearchHotBean>> call = apiService.keywordsSearchHint();
        ApiManager.getList(call, new NormalRequestCallBack<ListModel<SearchHotBean>>() {
            @Override
            public void error(String error) {
                super.error(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void success(ListModel<SearchHotBean> searchHotBeans) {
                if (callback != null) {
                    callback.onSuccess(searchHotBeans);
                }
            }
        });
        return call;
    }

    /**
     * mType is the only request argument and is passed to recommendBusinessList as given.
     */
    public static Call<ArrayModel<RecommendDataBean>> getRecommendBusinesses(String mType, final BusinessListCallback callback) {
        final Call<ArrayModel<RecommendDataBean>> call = apiService.recommendBusinessList(mType);
        // Routed through ApiManager.getArray rather than getList.
        ApiManager.getArray(call, new NormalRequestCallBack<ArrayModel<RecommendDataBean>>() {
            @Override
            public void success(ArrayModel<RecommendDataBean> bean) {
                if (callback != null) {
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void error(String message) {
                super.error(message);
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
        return call;
    }

    /**
     * Always asks for a page size of 3. Unlike the other helpers, it unwraps the response and
     * hands the caller just the inner list.
     */
    public static Call<ListModel<ScreenPlayDubbingList>> getScreenPlayDubbings(String mType, final DubbingCallback callback) {
        Map<String, String> map = new HashMap<>();
        //显示3部电影配音
        map.put("pageSize", "3");
        Call<ListModel<ScreenPlayDubbingList>> call = apiService.getScreenPlayDubbingList(map);
        // Implements RequestCallBack directly, so onStart and onComplete must be overridden; both
        // are left empty. The error path calls no base handling.
        ApiManager.getList(call, new RequestCallBack<ListModel<ScreenPlayDubbingList>>() {
            @Override
            public void success(ListModel<ScreenPlayDubbingList> listModel) {
                // Success is reported only when the model, its data and the inner list are all
                // non-null. Otherwise onError gets a fixed message instead. An empty but non-null
                // list still counts as success.
                if (listModel != null && listModel.getData() != null && listModel.getData().getList() != null) {
                    if (callback != null) {
                        callback.success(listModel.getData().getList());
                    }
                } else {
                    if (callback != null) {
                        callback.onError("加载出错");
                    }
                }
            }

            @Override
            public void error(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });
        return call;
    }


    /**
     * Shared by every request method. As a static field it is set when the class initialises,
     * before any method above can run.
     */
    private static final ApiService apiService = DefaultApiService.instance;

    /**
     * Each callback pairs a success method that receives the response model with onError, which
     * receives the failure message.
     */
    public interface SelfRecommendCallback {
        void onSuccess(ArrayModel<Work> bean);

        void onError(String message);
    }

    /**
     * Unlike the other callbacks, success receives the already unwrapped list rather than the
     * ListModel.
     */
    public interface DubbingCallback {
        void success(List<ScreenPlayDubbingList> dubbings);

        void onError(String message);
    }

    public interface SearchHintCallback {
        void onSuccess(ListModel<SearchHotBean> collection);

        void onError(String message);
    }

    public interface PlazaCallback {
        void onSuccess(ListModel<Work> collection);

        void onError(String message);
    }

    public interface BusinessListCallback {
        void onSuccess(ArrayModel<RecommendDataBean> businessList);

        void onError(String message);
    }

    public interface IncomeCallback {
        void onSuccess(ArrayModel<IncomeLatestUser> userList);

        void onError(String message);
    }

    /**
     * 获取最新收益用户列表
     */
    public static Call<ArrayModel<IncomeLatestUser>> getIncomeLatestUsers(final IncomeCallback callback) {
        // Same forwarding pattern as getRecommendBusinesses, also through ApiManager.getArray.
        Call<ArrayModel<IncomeLatestUser>> call = apiService.incomeListLatest();
        ApiManager.getArray(call, new NormalRequestCallBack<ArrayModel<IncomeLatestUser>>() {
            @Override
            public void success(ArrayModel<IncomeLatestUser> data) {
                if(callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                if(callback != null) {
                    callback.onError(msg);
                }
            }
        });
        return call;
    }

}
