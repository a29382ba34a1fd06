/*
 * Declares the Retrofit calls for school chat: fetching a conversation, posting a message, listing
 * chat partners, and reporting delivery and read state. A conversation is keyed by school, sender,
 * receiver and both profile ids. getChat and updateMessageReadStatus send these under
 * chat_-prefixed keys, while sendChat sends them without the prefix.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.ChatUserSt
import com.dalvanex.dalvanex.ui.school.message.ChatUserTe
import com.dalvanex.dalvanex.ui.school.message.MessageData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServiceChat {

    @FormUrlEncoded
    @POST("schoolChat.php")
    fun getChat(
        @Field("chat_school_id") schoolId: String,
        @Field("chat_sender_user") senderId: String,
        @Field("chat_receiver_user") receiverId: String,
        @Field("sender_profile_id") senderProfileId: String,
        @Field("receiver_profile_id") receiverProfileId: String
    ): Call<List<MessageData>>

    /**
     * Answers with a list of MessageData rather than a status. It also adds user_type and
     * user_type_sender, which the other chat calls do not send.
     */
    @FormUrlEncoded
    @POST("schoolChatIn.php")
    fun sendChat(
        @Field("school_id") schoolId: String,
        @Field("mess_data") messageText: String,
        @Field("sender_user") senderId: String,
        @Field("receiver_user") receiverId: String,
        @Field("user_type") userType: String,
        @Field("sender_profile_id") senderProfileId: String,
        @Field("receiver_profile_id") receiverProfileId: String,
        @Field("user_type_sender") userTypeSender: String,
        ): Call<List<MessageData>>


    @FormUrlEncoded
    @POST("schoolChatSelectTe.php")
    fun selectChatUserTe(
        @Field("chat_user") aUser: String,
        @Field("school_id") schoolId: String,
    ): Call<List<ChatUserTe>>

    @FormUrlEncoded
    @POST("schoolChatSelectSt.php")
    fun selectChatUserSt(
        @Field("chat_user") aUser: String,
        @Field("school_id") schoolId: String,
    ): Call<List<ChatUserSt>>



    /**
     * Call<Void> discards any response body, so only the HTTP status shows whether the delivery
     * update was accepted.
     */
    @FormUrlEncoded
    @POST("schoolChatMessageDelivery.php")
    fun updateMessageDeliveryConfirm(
        @Field("chat_message_id") messageId: String,
        @Field("chat_delivery_id") deliverId: String
    ): Call<Void>

    /**
     * Carries the same five conversation fields as getChat, plus message_id.
     */
    @FormUrlEncoded
    @POST("schoolChatMessageRead.php")
    fun updateMessageReadStatus(
        @Field("chat_school_id") schoolId: String,
        @Field("chat_sender_user") senderId: String,
        @Field("chat_receiver_user") receiverId: String,
        @Field("sender_profile_id") senderProfileId: String,
        @Field("receiver_profile_id") receiverProfileId: String,
        @Field("message_id") messageId: String
    ): Call<Void>

}
