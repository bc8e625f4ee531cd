package logging

/** Something that logs under its own tag. */
interface Tagged {
    val logTag: String

    /** The parts a [Tagger] builds the tag from (the inbound SSO module forwards them). */
    val prefix: String get() = ""
    val suffix: String get() = logTag
}
