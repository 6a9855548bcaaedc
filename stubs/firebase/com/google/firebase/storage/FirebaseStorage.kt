// Stand-in for Cloud Storage for Firebase (not served by any registry here): a plain handle; the
// app only provides it through DI and calls nothing on it.
package com.google.firebase.storage

class FirebaseStorage internal constructor()
