/*
 * Builds a Retrofit client for the app-version check. getApiForActivity reads the base URL from
 * the activity's resources, and createApi builds a Retrofit instance with a Gson converter and a
 * coroutine call adapter, stores the service and returns it. checkAppVersion posts the package
 * name and version code as form fields to ApkVersion and yields a Deferred Response wrapping
 * ForceUpdateModel.
 */
package com.evnelia.anywhere.on.screen.writting.system.api

import android.app.Activity
import com.evnelia.anywhere.on.screen.writting.system.api.model.ForceUpdateModel
import com.evnelia.anywhere.on.screen.writting.system.utils.getUpdateBaseUrl
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class UpdateApiClient {
    /**
     * Replaced on every createApi call, so it always holds the most recently built service.
     */
    private lateinit var apiInterface: UpdateService


    /**
     * Connect timeout is one minute, read 30 seconds and write 15 seconds; every service built by
     * this instance uses the same client.
     */
    private var httpClient = OkHttpClient.Builder()
        .connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    private fun createApi(baseUrl: String): UpdateService {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createHttpClient(createLoggingInterceptor()))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()

        apiInterface = retrofit.create(UpdateService::class.java)

        return apiInterface
    }


    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        return logging
    }

    private fun createHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {

        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Builds a new Retrofit and service on each call; Retrofit rejects a base URL that does not
     * end in "/", so the decoded resource needs one.
     */
    fun getApiForActivity(mContext: Activity): UpdateService {
        val baseUrl = mContext.getUpdateBaseUrl()
        return createApi(baseUrl)
    }

    //retrofit

    interface UpdateService {
        /**
         * A null packageName leaves that field out of the body, and versionCode is sent via
         * toString, so 12 goes out as "12.0".
         */
        @FormUrlEncoded
        @POST("ApkVersion")
        fun checkAppVersion(
            @Field("packageName") packageName: String?,
            @Field("versionCode") versionCode: Double
        ): Deferred<Response<ForceUpdateModel>>
    }

}
