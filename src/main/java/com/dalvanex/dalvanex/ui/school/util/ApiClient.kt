/*
 * Builds one Retrofit instance over one OkHttp client and exposes a typed proxy for each group of
 * school endpoints. Every proxy resolves its relative script names against BASE_URL, sends through
 * the same client with the same timeouts, and decodes JSON replies with Gson. Callers build
 * nothing themselves: they read a property, or call a getApiServiceX() function for some groups,
 * then enqueue or execute the Call they get back.
 */
package com.dalvanex.dalvanex.ui.school.util

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalvanex.dalvanex.BackendHost

object ApiClient {
    /**
     * The trailing slash is required. Retrofit rejects a base URL whose path does not end in '/',
     * and with it a relative name such as "schoolAbout.php" resolves to
     * .../appcon/school/schoolAbout.php. The fallback host is passed to BackendHost.or.
     */
    private val BASE_URL = BackendHost.or("https://schoolapp.example") + "/appcon/school/"

    /**
     * All three limits are 60 seconds. OkHttp's write and read timeouts limit the idle gap between
     * individual I/O operations, not the whole transfer, so a slow but steady multipart upload can
     * run longer than 60 seconds.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)    // Connection timeout
        .writeTimeout(60, TimeUnit.SECONDS)      // ✅ Upload timeout
        .readTimeout(60, TimeUnit.SECONDS)       // ✅ Response timeout
        .build()

    /**
     * Declared after okHttpClient and before the proxies because object properties initialise top
     * to bottom. Calls typed Call<ResponseBody> skip the Gson converter and receive the raw body.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * The school screens call some proxies as getApiServiceX(): each of those has that function,
     * and its property's JVM getter is renamed so that the two do not clash.
     *
     * The proxies are built when ApiClient is first touched. Kotlin object initialisation runs
     * once and is thread-safe.
     */
    val apiService: ApiService = retrofit.create(ApiService::class.java)
    /**
     * Kotlin callers can use either the property or getApiServiceChat(); both return the same
     * proxy instance.
     */
    @get:JvmName("apiServiceChat") val apiServiceChat: ApiServiceChat = retrofit.create(ApiServiceChat::class.java)
    fun getApiServiceChat() = apiServiceChat
    @get:JvmName("apiServiceSlider") val apiServiceSlider: ApiServiceSlider = retrofit.create(ApiServiceSlider::class.java)
    fun getApiServiceSlider() = apiServiceSlider
    @get:JvmName("apiServiceNotice") val apiServiceNotice: ApiServiceNotice = retrofit.create(ApiServiceNotice::class.java)
    fun getApiServiceNotice() = apiServiceNotice
    /**
     * Groups without the annotation and function keep the default JVM getter, so Java code reaches
     * this one as getApiServicePdf().
     */
    val apiServicePdf: ApiServicePdf = retrofit.create(ApiServicePdf::class.java)
    val apiServiceGalleryCat: ApiServiceGalleryCat = retrofit.create(ApiServiceGalleryCat::class.java)
    val apiServiceGalleryImages: ApiServiceGalleryImages = retrofit.create(ApiServiceGalleryImages::class.java)
    @get:JvmName("apiServiceTimeTable") val apiServiceTimeTable: ApiServiceTimeTable = retrofit.create(ApiServiceTimeTable::class.java)
    fun getApiServiceTimeTable() = apiServiceTimeTable
    @get:JvmName("apiServiceHomeWork") val apiServiceHomeWork: ApiServiceHomeWork = retrofit.create(ApiServiceHomeWork::class.java)
    fun getApiServiceHomeWork() = apiServiceHomeWork
    @get:JvmName("apiServiceNotes") val apiServiceNotes: ApiServiceNotes = retrofit.create(ApiServiceNotes::class.java)
    fun getApiServiceNotes() = apiServiceNotes
    val apiServiceFacility: ApiServiceFacility = retrofit.create(ApiServiceFacility::class.java)
    val apiServiceFaculty: ApiServiceFaculty = retrofit.create(ApiServiceFaculty::class.java)
    val apiServiceCourse: ApiServiceCourse = retrofit.create(ApiServiceCourse::class.java)
    val apiServiceActivity: ApiServiceActivity = retrofit.create(ApiServiceActivity::class.java)
    val apiServiceAchievement: ApiServiceAchievement = retrofit.create(ApiServiceAchievement::class.java)
    @get:JvmName("apiServiceAbout") val apiServiceAbout: ApiServiceAbout = retrofit.create(ApiServiceAbout::class.java)
    fun getApiServiceAbout() = apiServiceAbout
    val apiServiceContact: ApiServiceContact = retrofit.create(ApiServiceContact::class.java)
    val apiServiceSchoolList: ApiServiceSchoolList = retrofit.create(ApiServiceSchoolList::class.java)
    @get:JvmName("apiServiceVerification") val apiServiceVerification: ApiServiceVerification = retrofit.create(ApiServiceVerification::class.java)
    fun getApiServiceVerification() = apiServiceVerification
    val apiServicePermission: ApiServicePermission = retrofit.create(ApiServicePermission::class.java)
    val apiServiceClassCourse: ApiServiceClassCourse = retrofit.create(ApiServiceClassCourse::class.java)
    @get:JvmName("apiServiceAttendance") val apiServiceAttendance: ApiServiceAttendance = retrofit.create(ApiServiceAttendance::class.java)
    fun getApiServiceAttendance() = apiServiceAttendance
    @get:JvmName("apiServiceMyProfile") val apiServiceMyProfile: ApiServiceMyProfile = retrofit.create(ApiServiceMyProfile::class.java)
    fun getApiServiceMyProfile() = apiServiceMyProfile
    val apiServiceSchoolRegistration: ApiServiceSchoolRegistration = retrofit.create(ApiServiceSchoolRegistration::class.java)
    val apiServicePrincipal: ApiServicePrincipal = retrofit.create(ApiServicePrincipal::class.java)
}
