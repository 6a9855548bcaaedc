// Stand-in for Cloud Firestore (not served by any registry here): a plain handle; the app only
// provides it through DI and calls nothing on it.
package com.google.firebase.firestore

class FirebaseFirestore internal constructor()
