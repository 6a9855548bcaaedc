/*
 * Shows the profile screen in its own activity, reusing the main layout and acting as the
 * fragment's error sink by showing messages as long toasts.
 */
package com.ralrenex.android.presentation.profile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.ralrenex.android.R
import com.ralrenex.android.domain.handler.CanShowError
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts ProfileScreenFragment on top of the main activity; back closes it.
 */
@AndroidEntryPoint
class ProfileScreenActivity : Hilt_ProfileScreenActivity(), CanShowError {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProfileScreenFragment())
                .commit()
        }
    }

    override fun showMessage(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Callers start this screen with the returned intent, which carries no extras.
         */
        fun getIntent(context: Context) = Intent(context, ProfileScreenActivity::class.java)
    }
}
