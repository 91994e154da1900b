package org.dradebex.biderang.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.dradebex.biderang.models.results.BaseResult;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AlefProvider {
    private AlefService mTService;

    public AlefProvider(final Context context, final OnRetrofitResponseErrorListener onRetrofitResponseErrorListener) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Headers only: the bodies carry the token, the phone number and the login code.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // keep the auth token out of the HTTP log
        httpLoggingInterceptor.redactHeader("token");
        SharedPreferences loginSetting = context.getSharedPreferences("RegInfo", Context.MODE_PRIVATE);
        final String token = loginSetting.getString("token", "");

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        Request.Builder requestBuilder = original.newBuilder();
                        if (!token.equals("")) {
                            requestBuilder.addHeader("token", token);
                        }
                        try {
                            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            String version = pInfo.versionName;
                            int versionCode = pInfo.versionCode;
                            requestBuilder.addHeader("app-version-name", version);
                            requestBuilder.addHeader("app-version-code", versionCode + "");
                            requestBuilder.addHeader("android-sdk-version-number", Build.VERSION.SDK_INT + "");
                            requestBuilder.addHeader("android-manufacturer", Build.MANUFACTURER + "");
                            requestBuilder.addHeader("android-model", Build.MODEL + "");
                            requestBuilder.addHeader("android-version-release", Build.VERSION.RELEASE + "");
                            requestBuilder.addHeader("Cache-Control", "no-cache");
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        Request request = requestBuilder.build();
                        Response rr = chain.proceed(request);
                        if (rr.code() == 400) {
                            try {
                                String json = rr.peekBody(Long.MAX_VALUE).string();
                                Gson gson = new Gson();
                                BaseResult baseResult = gson.fromJson(json, BaseResult.class);
                                Log.e("hheell", baseResult.type);
                                onRetrofitResponseErrorListener.errorType(baseResult.type);
                            } catch (Exception e) {
                                onRetrofitResponseErrorListener.errorType("");
                            }

                        } else if (rr.code() == 401) {
                            try {
                                String json = rr.peekBody(Long.MAX_VALUE).string();
                                Gson gson = new Gson();
                                BaseResult baseResult = gson.fromJson(json, BaseResult.class);
                                Log.e("eee", baseResult.type);
                                onRetrofitResponseErrorListener.errorType(baseResult.type);
                            } catch (Exception e) {
                                onRetrofitResponseErrorListener.errorType("");
                            }
                        } else if (rr.code() == 403) {
                            try {
                                String json = rr.peekBody(Long.MAX_VALUE).string();
                                Gson gson = new Gson();
                                BaseResult baseResult = gson.fromJson(json, BaseResult.class);
                                Log.e("eee", baseResult.type);
                                onRetrofitResponseErrorListener.errorType(baseResult.type);
                            } catch (Exception e) {
                                onRetrofitResponseErrorListener.errorType("");
                            }
                        } else if (rr.code() == 404) {
                            try {
                                String json = rr.peekBody(Long.MAX_VALUE).string();
                                Gson gson = new Gson();
                                BaseResult baseResult = gson.fromJson(json, BaseResult.class);
                                Log.e("eee", baseResult.type);
                                onRetrofitResponseErrorListener.errorType(baseResult.type);
                            } catch (Exception e) {
                                Log.e("105424",e.toString());
                                onRetrofitResponseErrorListener.errorType("");
                            }
                        }
                        return rr;
                    }
                })
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("alef.base_url", "https://app-server.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .client(okHttpClient)
                .build();
        mTService = retrofit.create(AlefService.class);
    }

    public AlefService getTService() {
        return mTService;
    }

}
