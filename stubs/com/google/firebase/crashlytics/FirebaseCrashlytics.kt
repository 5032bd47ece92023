// Stand-in for Firebase Crashlytics, which no registry here serves: it sends no reports and only
// keeps the custom keys that the app sets.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    private val customKeys = mutableMapOf<String, String>()

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
