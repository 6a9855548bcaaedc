// Stand-in for Google Sign-In (a sign-in service): the signed-in account, as far as the app
// needs it.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount internal constructor(val serverAuthCode: String?)
