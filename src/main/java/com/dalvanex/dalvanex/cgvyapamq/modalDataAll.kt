/*
 * Holds one list entry's chapter, id and title, filled by Gson.
 */
package com.dalvanex.dalvanex.cgvyapamq

data class modalDataAll(val chapter: String,val id: String, val title: String)
