/*
 * Lets kotlinx.serialization read a claim that holds either one string or an array of strings,
 * always yielding `Array<String>`. Writing always produces an array, so a single audience read in
 * comes back out as a one-element array.
 */
package com.q2.app.modules.inboundsso.okta

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/** The "aud" claim, given as one string or as an array of strings. */
internal object AudienceDeserializer : KSerializer<Array<String>> {
    private val arraySerializer = ArraySerializer(String.serializer())

    override val descriptor: SerialDescriptor = arraySerializer.descriptor

    override fun deserialize(decoder: Decoder): Array<String> {
        // The cast makes this usable only with the Json format; another decoder throws
        // `ClassCastException`.
        val element = (decoder as JsonDecoder).decodeJsonElement()
        return if (element is JsonArray) {
            // Each element must be a primitive, e.g. `["a","b"]` gives a and b; a nested object or
            // array throws.
            element.map { it.jsonPrimitive.content }.toTypedArray()
        } else {
            // A single value such as `"a"` becomes `[a]`.
            arrayOf(element.jsonPrimitive.content)
        }
    }

    override fun serialize(encoder: Encoder, value: Array<String>) = arraySerializer.serialize(encoder, value)
}
