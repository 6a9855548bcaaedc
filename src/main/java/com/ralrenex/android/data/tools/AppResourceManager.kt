/*
 * Resolves string resource ids through the injected Resources.
 */
package com.ralrenex.android.data.tools

import android.content.res.Resources
import androidx.annotation.StringRes
import com.ralrenex.android.domain.tools.ResourceManager
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * App's resource manager.
 *
 * Wrapper for android's resources
 *
 * @property resources android resources
 */
@Singleton
class AppResourceManager @Inject constructor(
    private val resources: Resources
) : ResourceManager {

    /**
     * A missing id is logged and yields DEFAULT_STRING instead of throwing
     * Resources.NotFoundException, so callers cannot tell a missing resource from one whose text
     * equals DEFAULT_STRING.
     */
    override fun getString(@StringRes stringResId: Int): String {
        return try {
            resources.getString(stringResId)
        } catch (e: Resources.NotFoundException) {
            Timber.e(e, "Failed to found resource (${e.message})")
            DEFAULT_STRING
        }
    }

    private companion object {
        const val DEFAULT_STRING = ""
    }
}
