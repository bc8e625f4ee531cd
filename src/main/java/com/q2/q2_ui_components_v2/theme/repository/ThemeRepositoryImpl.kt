package com.q2.q2_ui_components_v2.theme.repository

import android.content.Context
import com.bugsnag.android.Bugsnag
import com.q2.q2_ui_components_v2.images.ImageRepository
import com.q2.q2_ui_components_v2.images.ImageType
import com.q2.q2_ui_components_v2.theme.ThemeListener
import com.q2.q2_ui_components_v2.theme.ThemeProvider
import com.q2.q2_ui_components_v2.theme.ThemeObservable
import com.q2.q2_ui_components_v2.theme.ThemeRepository
import com.q2.q2_ui_components_v2.theme.repository.local.LocalThemeDataSource
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import themedownload.ThemeDownload
import download.DownloadTask
import download.ThemeDownloadManager
import java.util.concurrent.CopyOnWriteArrayList

class ThemeRepositoryImpl(private val context: Context) : ThemeRepository, ThemeObservable {

    private val localDataSource = LocalThemeDataSource(context)
    private var provider : ThemeProvider? = null

    companion object {

        /**
         * Kept in the companion, so every instance shares the observers, current theme and
         * filemap; this class never removes an observer.
         */
        private val observers = CopyOnWriteArrayList<ThemeListener>()

        // Last theme published to the observers.
        private var currentTheme : JSONObject? = null

        /**
         * Empty until initialize or updateTheme replaces it.
         */
        private var filemap : JSONObject = JSONObject()

        /**
         * Stores the [theme] and notifies all observers with it.
         * Called from either [initialize] or [updateTheme].
         */
        private fun notifyObservers(theme: JSONObject?) {
            Logger.debug("Theme updated, notifying ${observers.size} observers.")

            // A null theme is reported and dropped: the previous theme stays current and no
            // observer is called.
            if(theme == null){
                Bugsnag.notify(ThemeException("Attempting to set null value "))
            }
            else{
                currentTheme = theme

                observers.forEach { observer ->
                    Logger.debug("Notifying observer: $observer")
                    observer.onThemeUpdated(theme, filemap)
                }
            }
        }

    }

    /**
     * Loads the cached theme, falling back to the provider's default theme,
     * loads the filemap from the provider and then notifies the observers.
     */
    override suspend fun initialize(context: Context, provider: ThemeProvider) {
        Logger.debug("Initializing theme repository instance.")
        this.provider = provider

        // A failed cache read is reported but handled like an empty cache, by falling back to the
        // provider's default theme.
        val theme = when (val result = localDataSource.readCachedTheme()) {
            FetchThemeResult.NullTheme -> {
                Logger.debug("FetchThemeResult.NullTheme")
                provider.getDefaultTheme(context)
            }
            is FetchThemeResult.Success -> {
                Logger.debug("FetchThemeResult.Success")
                result.themeJson
            }
            is FetchThemeResult.Failure -> {
                Logger.warn("Handling exception: ${result.e}")
                Bugsnag.notify(result.e)
                provider.getDefaultTheme(context)
            }
        }

        // The filemap is loaded first, so the observers resolve the theme's url(...) assets with it.
        filemap = provider.getFilemap(context)

        notifyObservers(theme)
    }

    /**
     * Downloads the theme from [downloadURL]; once completed, observers are notified,
     * the logo is loaded and the theme is cached.
     * This function initiates an async operation in order to notify subscribers/observers.
     *
     * @param themeName String that will be used for controlling which logo variant is downloaded.
     */
    override fun updateTheme(downloadURL: String, themeName: String, filemap: JSONObject) {

        Logger.debug("Updating theme: $downloadURL")

        // Set before the download starts so the observers and loadLogo in the callback see this
        // filemap.
        ThemeRepositoryImpl.filemap = filemap

        val downloadRequest = ThemeDownload.Request(
            downloadURL
        )

        val manager = ThemeDownloadManager.getInstance()
        manager.download(
            ThemeDownload(),
            downloadRequest,
            object : DownloadTask.DownloadCallback<ThemeDownload.Response> {
                override fun onSuccess(response: ThemeDownload.Response) {

                    Logger.debug("Theme download completed:")

                    // Observers get the new theme before the logo is fetched and before the theme
                    // is cached.
                    notifyObservers(response.theme)

                    loadLogo(themeName);

                    // Cached so the next initialize starts from this theme instead of the
                    // provider's default.
                    localDataSource.saveTheme(response.theme)

                }

                override fun onError() {
                }
            }
        )

    }

    /**
     * Returns the string stored under [key] in [obj], or null if it can't be read.
     */
    private fun getStringOrNull(obj : JSONObject, key : String) : String?{
        // A missing key throws JSONException, which is logged and mapped to null.
        return try{
            obj.getString(key)
        }
        catch (ex: JSONException){
            Logger.error(ex)
            null
        }
    }


    /** The last published theme, or null before the first one; unlike getTheme() it never throws. */
    val themeOrNull: JSONObject?
        get() = currentTheme

    fun getTheme(): JSONObject {

        // Throws only while no non-null theme has been published; the exception is reported to
        // Bugsnag before it is thrown.
        return currentTheme ?: run {
            val throwable = NullPointerException(
                "getTheme() called when theme data is null. " +
                        "Make sure theme was properly initialized"
            )
            Bugsnag.notify(throwable)
            throw throwable
        }
    }



    /**
     * Allows [observer] to be notified whenever the theme is updated.
     *
     * Important: The observer is not invoked with the current theme when it is added;
     * it is only invoked on the next theme update.
     */
    fun addObserver(observer: ThemeListener) {
        // Duplicates are not filtered, so adding the same observer twice notifies it twice per
        // update.
        observers.add(observer)
    }

    fun getFilemap(): JSONObject{
        return filemap
    }

    /**
     * Downloads and assigns the appropriate logo image.
     */
    private fun loadLogo(variant: String){

        // The filemap is keyed by asset path, e.g. variant "dark" looks up
        // "assets/images/logos/logo-mobile-dark.png"; a missing entry passes null to fetchImage.
        val path = "assets/images/logos/logo-mobile-$variant.png"

        ImageRepository.fetchImage(
            context,
            getStringOrNull(filemap, path),
            ImageType.Logo
        )

    }

}
