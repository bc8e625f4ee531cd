/*
 * Passes the fixed name "Morannon" and a caller-given suffix to Tagger.
 */
package com.q2.app.modules.authentication.morannon.utils

import logging.Tagger

class MorannonTagger constructor(suffix: String) : Tagger("Morannon", suffix)
