@file:JvmName("LoginResponseEntityParser")

package com.q2.app.ws.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.q2.app.ws.models.LoginResponseData
import com.q2.app.ws.models.LoginResponseEntity

/**
 * Reads a logon answer. A body that is not JSON (e.g. an HTML error page) or lacks a field gives
 * user id 0 and error code 0.
 */
fun String.toLoginResponseEntity(): LoginResponseEntity {
    val root = try {
        JsonParser.parseString(this)
    } catch (e: JsonParseException) {
        null
    }
    val json = if (root != null && root.isJsonObject) root.asJsonObject else JsonObject()
    val data = json.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    return LoginResponseEntity(LoginResponseData(data.get("userId").toIntOrZero()), json.get("errorReturnCode").toIntOrZero())
}

private fun JsonElement?.toIntOrZero(): Int =
    if (this != null && isJsonPrimitive && asJsonPrimitive.isNumber) asInt else 0
