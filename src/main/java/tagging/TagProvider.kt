package tagging

/** Another name of logging.Tagged. */
typealias TagProvider = logging.Tagged
