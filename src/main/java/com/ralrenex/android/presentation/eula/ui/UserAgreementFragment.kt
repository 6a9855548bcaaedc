/*
 * Shows the end-user agreement: it inflates the agreement layout, hands an MVI view built on it to
 * the injected EulaScreenController, then renders the bundled eula.md asset as Markdown. The text
 * goes from loadEulaText to readStream to Markwon. Any failure along that path is logged and
 * leaves the text view as it was inflated. The binding exists only between onCreateView and
 * onDestroyView, so every method that dereferences it must run inside that window.
 */
package com.ralrenex.android.presentation.eula.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.arkivanov.mvikotlin.core.lifecycle.asMviLifecycle
import com.ralrenex.android.databinding.FragmentAgreementBinding
import com.ralrenex.android.presentation.eula.controller.EulaScreenController
import com.ralrenex.android.presentation.eula.view.EulaScreenViewImpl
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class UserAgreementFragment : Hilt_UserAgreementFragment() {
    /**
     * Holds the inflated layout between onCreateView and onDestroyView; the later "!!" uses assume
     * onCreateView has already run.
     */
    private var binding: FragmentAgreementBinding? = null

    @Inject
    lateinit var controller: EulaScreenController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentAgreementBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the view lifecycle rather than the fragment's own ties the controller's bindings
        // to this view instance, so they end when the view is destroyed.
        controller.onViewCreated(
            view = EulaScreenViewImpl(binding!!),
            lifecycle = viewLifecycleOwner.lifecycle.asMviLifecycle()
        )
        displayEulaText(binding!!.eulaTextView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed views; any later binding!! would throw.
        binding = null
    }

    private fun displayEulaText(textView: TextView) {
        try {
            val markwon = Markwon.create(requireContext())
            val markDownString = loadEulaText()
            markwon.setMarkdown(textView, markDownString)
        } catch (e: Exception) {
            Timber.e(e, "Failed to load eula.md")
        }
    }

    private fun loadEulaText(): String {
        var inputStream: InputStream? = null
        try {
            // On failure inputStream stays null, so readStream throws and the catch in
            // displayEulaText logs it.
            inputStream = requireContext().assets.open("eula.md")
        } catch (e: IOException) {
            Timber.e(e, "Failed to load assets")
        }
        return readStream(inputStream)
    }

    private fun readStream(inputStream: InputStream?): String {
        var result: String? = null
        if (inputStream != null) {
            val reader = BufferedReader(InputStreamReader(inputStream))
            try {
                val sb = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line).append('\n')
                }
                result = sb.toString()
            } catch (e: IOException) {
                Timber.e(e, "Failed to load stream")
            } finally {
                try {
                    reader.close()
                } catch (e: IOException) {
                }
            }
        }
        // result is null both when the stream was null and when reading failed, so both cases
        // become one RuntimeException; errors from close are ignored.
        return result ?: throw RuntimeException("Cannot read stream")
    }
}
