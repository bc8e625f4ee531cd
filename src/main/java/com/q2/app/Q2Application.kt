package com.q2.app

/** The app's Application, named in the manifest: injection by Hilt_Q2Application, start-up by CoreApplication. */
class Q2Application : Hilt_Q2Application()
