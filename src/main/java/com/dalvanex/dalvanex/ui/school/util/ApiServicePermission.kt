/*
 * Reads a school's staff and saves one staff member's permissions, both as form-encoded posts.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.PermissionStaffMember
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServicePermission {
    @FormUrlEncoded
    @POST("schoolPermissionStaff.php")
    fun getPermissionStaff(@Field("school_id") schoolId: String): Call<List<PermissionStaffMember>>

    /**
     * Permissions travel as one string field, so the caller encodes any set of them into that
     * single value.
     */
    @FormUrlEncoded
    @POST("schoolPermissionStaffSave.php")
    fun schoolPermissionStaffSave(
        @Field("school_id") schoolId: String,
        @Field("staff_id") staffId: String,
        @Field("permissions") permissions: String
    ): Call<StudentVerificationResponse>
}
