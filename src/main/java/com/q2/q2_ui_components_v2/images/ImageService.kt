package com.q2.q2_ui_components_v2.images

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/** Fetches one image by its absolute URL. */
internal interface ImageService {
    @GET
    suspend fun getImage(@Url url: String): ResponseBody
}
