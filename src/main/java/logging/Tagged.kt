package logging

/** Something that logs under its own tag. LogTagged, LogTagger, tagging.* , logtag.LogTagged and d9.a_2 name this too. */
interface Tagged {
    val logTag: String

    /** The parts a [Tagger] builds the tag from (the inbound SSO module forwards them). */
    val prefix: String get() = ""
    val suffix: String get() = logTag
}

typealias LogTagged = Tagged
typealias LogTagger = Tagged
