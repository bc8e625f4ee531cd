package app.bridge

import org.json.JSONObject
import java.lang.reflect.Modifier

/** Turns an object's own fields into a JSON object, field name to value; null stays null. */
object ObjectJsonConverter {
    @Throws(IllegalAccessException::class)
    fun toJson(obj: Any?): Any? {
        if (obj == null) return null
        val json = JSONObject()
        for (field in obj.javaClass.declaredFields) {
            if (Modifier.isStatic(field.modifiers)) continue
            field.isAccessible = true
            json.put(field.name, field.get(obj) ?: JSONObject.NULL)
        }
        return json
    }
}
