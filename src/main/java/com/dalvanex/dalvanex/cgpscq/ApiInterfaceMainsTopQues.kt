/*
 * Retrofit GET sending both yearId and topicId as query parameters; the body is parsed into a
 * ModalDataMains list.
 */
package com.dalvanex.dalvanex.cgpscq

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceMainsTopQues {

    @GET("courseListMainsQues.php")
    fun getData(@Query("yearId") yearId: String ,
                @Query("topicId") topicId: String ): Call<List<ModalDataMains>>

}
