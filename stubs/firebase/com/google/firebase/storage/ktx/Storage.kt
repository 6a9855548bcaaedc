// Stand-in for Cloud Storage for Firebase KTX (not served by any registry here): the default
// instance.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

private val defaultStorage by lazy { FirebaseStorage() }

val Firebase.storage: FirebaseStorage
    get() = defaultStorage
