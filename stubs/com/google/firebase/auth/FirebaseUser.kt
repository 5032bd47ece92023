// Stand-in for Firebase Auth's signed-in user, which no registry here serves: only the members
// that the app reads.
package com.google.firebase.auth

class FirebaseUser(val uid: String, val email: String?, val displayName: String?)
