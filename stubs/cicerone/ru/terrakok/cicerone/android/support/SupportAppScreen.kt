// Stand-in for Cicerone 5 (not served by any registry here): a screen shown either as a fragment
// in the navigator's container or as an activity started by an intent.
package ru.terrakok.cicerone.android.support

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.terrakok.cicerone.Screen

abstract class SupportAppScreen : Screen() {

    open fun getFragment(): Fragment? = null

    open fun getActivityIntent(context: Context): Intent? = null
}
