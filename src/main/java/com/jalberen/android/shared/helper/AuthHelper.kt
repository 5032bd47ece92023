/*
 * Converts a FirebaseUser to an AuthUser, naming it by email, else display name.
 */
package com.jalberen.android.shared.helper

import com.jalberen.android.domain.model.AuthUser
import com.google.firebase.auth.FirebaseUser

fun FirebaseUser.map() =
    AuthUser(
        uid = uid,
        name = email ?: displayName,
        photoUrl = null,
        isAnonymous = null,
    )
