package d9

/** Another name of logging.Tagged. */
typealias a_2 = logging.Tagged
