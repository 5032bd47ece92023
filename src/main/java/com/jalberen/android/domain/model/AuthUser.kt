/*
 * Holds a signed-in user's uid plus a nullable name, photo URL and anonymity flag.
 */
package com.jalberen.android.domain.model

data class AuthUser(val uid: String, val name: String?, val photoUrl: String?, val isAnonymous: Boolean?)
