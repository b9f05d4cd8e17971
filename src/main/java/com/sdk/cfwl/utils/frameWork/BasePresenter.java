/*
 * Gives each presenter its view callback and one Retrofit service shared across the process. The
 * service is built on the first presenter's construction and reused by every later one. Subclasses
 * start calls through addSubscription, which runs the request on the io scheduler and delivers
 * results on the main thread.
 */
package com.sdk.cfwl.utils.frameWork;

import com.sdk.cfwl.utils.netUtil.ApiService;
import com.sdk.cfwl.utils.netUtil.RequestUrlMap;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 所有presenter的基类：持有view回调和接口服务
 */
public class BasePresenter<V> {

    /**
     * Static and shared by all presenters; once created it is never rebuilt, so timeouts and base
     * URL are read only once.
     */
    private static ApiService apiService;

    protected V mView;
    protected ApiService mApiService;

    public BasePresenter(V view) {
        this.mView = view;
        this.mApiService = getApiService();
    }

    /**
     * synchronized so two presenters constructed on different threads cannot both see null and
     * build two services.
     */
    private static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(RequestUrlMap.TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(RequestUrlMap.TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(RequestUrlMap.TIMEOUT, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(RequestUrlMap.BaseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * 请求在io线程执行，结果回到主线程（回调里会操作界面）
     */
    protected <T> void addSubscription(Observable<T> observable, Observer<T> observer) {
        // subscribeOn picks the io thread for the network call. observeOn moves the observer's
        // callbacks to the main thread, where they may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
