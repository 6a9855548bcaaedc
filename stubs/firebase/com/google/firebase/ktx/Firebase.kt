// Stand-in for Firebase KTX (not served by any registry here): the receiver of the
// Firebase.firestore and Firebase.storage extension properties.
package com.google.firebase.ktx

object Firebase
