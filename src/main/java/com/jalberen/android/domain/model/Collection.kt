package com.jalberen.android.domain.model

/** A named collection of the library. */
data class Collection(val name: String)
