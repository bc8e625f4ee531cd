package com.q2.app.core.online.utils

import logging.Logger
import org.json.JSONObject

class UUXUrlManipulator(
    private val settings: JSONObject
) {

    /**
     * Adds the necessary query parameters to the passed in URL.
     */
    fun addMobileParameters(url: String): String {
        // The route is split off first, then the query. For example, "h/uux.aspx?a=1#/home" gives
        // baseUrl "h/uux.aspx", params "a=1" and route "home".
        val destructuredURL = destructureURL(url)
        var queryParams = destructuredURL["params"]!!

        // Add framework version
        if (!hasParameter(queryParams, "fw")) {
            queryParams = addParameter(
                queryParams,
                parameter = "fw=${settings.get("frameworkVersion")}"
            )
        }

        // Add target string
        if (!hasParameter(queryParams, "target")) {
            queryParams = addParameter(queryParams, "target=android")
        }

        // Add app version
        if (!hasParameter(queryParams, "cversion")) {
            queryParams = addParameter(
                queryParams,
                parameter = "cversion=${settings.get("versionName")}"
            )
        }

        // Add native features available
        if (!hasParameter(queryParams, "native")) {
            queryParams = addParameter(
                queryParams,
                parameter = "native=${createNativeFeaturesParameter()}"
            )
        }

        // A URL that fails isValidUUXUrl comes back unchanged.
        if (!isValidUUXUrl(destructuredURL["baseUrl"]!!)) {
            return url
        }
        return constructUrl(
            baseUrl = destructuredURL["baseUrl"]!!,
            parameters = queryParams,
            route = destructuredURL["route"]!!
        )
    }

    /**
     * Constructs and returns a URL from the passed in parameters.
     * The URL passed in from the settings may contain a route and
     * doesn't contain query parameter ? and the query parameters,
     * so we need to combine them accordingly.
     * Urls that are not valid UUX urls are returned unchanged.
     */
    private fun constructUrl(baseUrl: String, parameters: String, route: String): String {
        var newUrl = baseUrl
        if (isValidUUXUrl(newUrl)) {
            if (parameters.isNotEmpty()) {
                // The query is placed before the route, giving base?params#/route.
                newUrl = "$newUrl?$parameters"
            }

            if (route.isNotEmpty()) {
                newUrl = "$newUrl#/$route"
            }
        }

        return newUrl
    }

    /**
     * Returns true if the url passed in is considered by us as a valid
     * UUX url to manipulate.
     */
    private fun isValidUUXUrl(url: String): Boolean {
        return try {
            val targetURLBase: String = settings.getString("targetURLBase")

            // Both substrings are required. A missing targetURLBase makes getString throw, and
            // that is reported as not valid.
            url.contains(targetURLBase) && url.contains("uux.aspx")
        } catch (exception: Exception) {
            Logger.log("Unable to parse targetURLBase from settings", exception)
            false
        }
    }

    /**
     * Parses the UUX URL and divides the existing url into a Map for easy
     * access to the URL parts.
     */
    private fun destructureURL(url: String): Map<String, String> {
        val destructuredUrl = mutableMapOf<String, String>() // Contains the destructured URL

        // Split the url and route
        val routeSplit = splitUrlAndRoute(url)
        val urlBase = routeSplit[0]
        val route = routeSplit[1]

        // Split the url and query parameters
        val querySplit = splitUrlAndParameters(urlBase)
        val baseUrl = querySplit[0]
        val parameters = querySplit[1]

        destructuredUrl["baseUrl"] = baseUrl
        destructuredUrl["params"] = parameters
        destructuredUrl["route"] = route

        return destructuredUrl
    }

    /**
     * Splits the url by the "?" query delimiter.
     * Example: originalUrl/#/route?1=2 becomes [originalUrl/#/route, 1=2]
     */
    private fun splitUrlAndParameters(url: String): List<String> {
        return if (url.contains("?")) url.split("?", limit = 2) else listOf(url, "")
    }

    /**
     * Splits the url by the "#/" route delimiter.
     * Example: originalUrl/#/route?1=2 becomes [originalUrl/, route?1=2]
     */
    private fun splitUrlAndRoute(url: String): List<String> {
        return if (url.contains("#/")) url.split("#/") else listOf(url, "")
    }

    /**
     * Whether a parameter of that exact name is in the parameter list
     * Example: (fwx=1&a=2, fw) returns false
     */
    private fun hasParameter(queryParams: String, name: String): Boolean {
        return queryParams.split("&").any { it.substringBefore("=") == name }
    }

    /**
     * Adds the passed in key=value parameter to the existing parameter list
     * Example: (1=2&3=4, 5=6) returns 1=2&3=4&5=6
     */
    private fun addParameter(queryParams: String, parameter: String): String {
        val newParams = StringBuilder()

        // An empty list gets no leading "&". For example, ("", "a=1") gives "a=1".
        if (queryParams.isEmpty()) {
            newParams.append(queryParams)
        } else {
            newParams.append(queryParams).append("&")
        }

        newParams.append(parameter)

        return newParams.toString()
    }

    private fun createNativeFeaturesParameter(): String {
        // "login" is always present and listed first. Missing flags read as false. The order is
        // fixed, so nativeMrdc and push set to true give "login,mrdc,push".
        val featuresAvailable: MutableList<String> = mutableListOf(
            "login"
        )

        if (settings.optBoolean("nativeMenu")) {
            featuresAvailable.add("menu")
        }
        if (settings.optBoolean("nativeMrdc")) {
            featuresAvailable.add("mrdc")
        }
        if (settings.optBoolean("push")) {
            featuresAvailable.add("push")
        }
        if (settings.optBoolean("appRatings")) {
            featuresAvailable.add("rate")
        }

        return featuresAvailable.joinToString(separator = ",")
    }
}
