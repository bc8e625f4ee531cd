/*
 * Runs one blocking GET of the request's URL through the given OkHttp client and wraps the parsed
 * body in a Response. Any unsuccessful status becomes an IOException, so the caller gets either a
 * theme JSON object or an exception.
 */
package themedownload

import download.DownloadTask
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request as HttpRequest
import org.json.JSONObject

/** Downloads a theme JSON with an HTTP GET of the request's URL. */
class ThemeDownload(
    private val client: OkHttpClient = OkHttpClient(),
) : DownloadTask<ThemeDownload.Request, ThemeDownload.Response>() {

    class Request(val url: String)

    class Response(val theme: JSONObject)

    override fun execute(request: Request): Response {
        /**
         * use closes the response on every path, including the throw below.
         */
        client.newCall(HttpRequest.Builder().url(request.url).get().build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("Theme download failed: HTTP ${response.code} for ${request.url}")
            }
            return Response(JSONObject(response.body!!.string()))
        }
    }
}
