/*
 * Declares the chat-user lookup as a Retrofit form post whose JSON reply decodes into a list of
 * ChatUser.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.ChatUser
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    /**
     * The fields are sent as application/x-www-form-urlencoded. Retrofit skips a field whose value
     * is null, so a null profileId leaves chat_profile_id out of the body.
     */
    @FormUrlEncoded
    @POST("schoolChatUsers.php")
    fun getChatUsers(
        @Field("chat_user") aUser: String,
        @Field("chat_school_id") schoolId: String,
        @Field("chat_profile_id") profileId: String?,
        @Field("chat_user_type") userType: String
    ): Call<List<ChatUser>>
}
