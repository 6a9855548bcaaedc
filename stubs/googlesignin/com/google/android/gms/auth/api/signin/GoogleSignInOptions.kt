// Stand-in for Google Sign-In (a sign-in service): what the sign-in asks for, here only a server
// auth code for the given server client id.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor(internal val serverClientId: String?) {

    /**
     * The given options are ignored, unlike Google Sign-In.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") options: GoogleSignInOptions) {
        private var serverClientId: String? = null

        fun requestServerAuthCode(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(serverClientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null)
    }
}
