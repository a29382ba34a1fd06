/*
 * Declares one GET call that sends userId as a query parameter.
 */
package com.dalvanex.dalvanex.toolbarControl

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ToolServices {
    @GET ("notificationIni.php")
    fun getToolData(@Query("userId")userId:String):Call<List<ToolData>>
}
