// Stand-in for Google Sign-In (a sign-in service; the served client cannot sign in without Play
// services). The sign-in screen is only an Intent: whoever plays that screen (a run or a test)
// answers it with a result Intent carrying the server auth code in the extra "serverAuthCode".
// No code in the result means the user cancelled.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

object GoogleSignIn {

    const val EXTRA_SERVER_AUTH_CODE = "serverAuthCode"
    private const val SIGN_IN_CANCELLED = 12501

    @Suppress("UNUSED_PARAMETER")
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(options)

    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val code = data?.getStringExtra(EXTRA_SERVER_AUTH_CODE)
        return if (code != null) {
            Task(GoogleSignInAccount(code), null)
        } else {
            // Every failure reads as cancelled here, unlike Google Sign-In.
            Task(null, ApiException(SIGN_IN_CANCELLED))
        }
    }
}
