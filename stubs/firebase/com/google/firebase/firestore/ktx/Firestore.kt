// Stand-in for Cloud Firestore KTX (not served by any registry here): the default instance.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

private val defaultFirestore by lazy { FirebaseFirestore() }

val Firebase.firestore: FirebaseFirestore
    get() = defaultFirestore
