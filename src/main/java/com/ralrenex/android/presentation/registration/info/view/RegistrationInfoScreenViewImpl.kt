/*
 * Connects the registration info form to an MVI view. Text watchers, the masked birth date
 * listener, the continue button and the company search list turn user actions into ViewEvents sent
 * through dispatch. The renderer built in init applies ViewModel changes back to the widgets,
 * running each setter only when its property changes, so visibility, text and errors update
 * independently. The company watcher is kept as a field so the renderer can detach it while
 * writing a chosen company name. Picking a result, editing the company field, pressing continue or
 * receiving an empty results list all hide the search panel.
 */
package com.ralrenex.android.presentation.registration.info.view

import android.content.res.Resources
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.ralrenex.android.R
import com.ralrenex.android.databinding.FragmentRegistrationInfoBinding
import com.ralrenex.android.domain.entity.Company
import com.ralrenex.android.presentation.registration.info.ui.adapter.SearchResultsAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener

class RegistrationInfoScreenViewImpl(
    viewBinding: FragmentRegistrationInfoBinding,
    private val resources: Resources
) : BaseMviView<RegistrationInfoScreenView.ViewModel, RegistrationInfoScreenView.ViewEvent>(),
    RegistrationInfoScreenView {

    private val appbar: AppBarLayout = viewBinding.include.appbar
    private val toolbar: Toolbar = viewBinding.include.toolbar
    private val toolbarTitle: TextView = viewBinding.include.toolbarTitle
    private val firstNameEditText: TextView = viewBinding.firstNameEditText
    private val firstNameContainer: TextInputLayout = viewBinding.firstNameContainer
    private val lastNameEditText: TextView = viewBinding.lastNameEditText
    private val lastNameContainer: TextInputLayout = viewBinding.lastNameContainer
    private val birthDateEditText: EditText = viewBinding.birthDateEditText
    private val birthDateContainer: TextInputLayout = viewBinding.birthDateContainer
    private val companyEditText: TextView = viewBinding.companyNameEditText
    private val companyContainer: TextInputLayout = viewBinding.companyNameContainer
    private val searchProgress: ProgressBar = viewBinding.searchProgress
    private val continueButton: Button = viewBinding.buttonContinue
    private val searchResults: RecyclerView = viewBinding.companiesRecyclerView
    private val searchView: View = viewBinding.companiesView
    /**
     * Picking a result reports the company and hides the panel. The field's text is then filled by
     * the company renderer from the model, not here.
     */
    private val adapter = SearchResultsAdapter(
        listener = object : SearchResultsAdapter.Listener {
            override fun onItemClick(item: Company) {
                dispatch(RegistrationInfoScreenView.ViewEvent.CompanySelected(item))
                searchView.visibility = View.GONE
            }
        }
    )

    /**
     * This is a field, not an inline object, because the company renderer removes and re-adds this
     * exact instance. Each edit sends the whole text and hides the panel until the renderer shows
     * it again for a non-empty results list.
     */
    private val companyEditTextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            dispatch(RegistrationInfoScreenView.ViewEvent.CompanyNameEntered(s.toString()))
            searchView.visibility = View.GONE
        }
    }

    /**
     * A val with no initializer, so Kotlin requires init to assign it exactly once; that happens
     * after every listener is attached.
     */
    override val renderer: ViewRenderer<RegistrationInfoScreenView.ViewModel>

    /**
     * installOn attaches the mask to the birth date field. Typing 01021990 yields formattedValue
     * 01.02.1990, and that formatted form is dispatched, not extractedValue. Every change is sent
     * regardless of maskFilled, so partial input such as 01.0 also reaches the store.
     */
    private val maskedTextListener = MaskedTextChangedListener.installOn(
        editText = birthDateEditText,
        primaryFormat = "[00]{.}[00]{.}[0000]",
        valueListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                dispatch(RegistrationInfoScreenView.ViewEvent.BirthDateEntered(formattedValue))
            }
        }
    )

    init {
        // With a null outline provider, the app bar casts no elevation shadow.
        appbar.outlineProvider = null
        toolbarTitle.text = resources.getString(R.string.register)
        toolbarTitle.visibility = View.VISIBLE
        continueButton.setOnClickListener {
            // The panel is hidden before dispatch so the results list is not left over the form
            // when the next step is handled.
            searchView.visibility = View.GONE
            dispatch(RegistrationInfoScreenView.ViewEvent.NextStepClicked)
        }
        // This must run before the adapter is assigned, because RecyclerView refuses to change
        // stable-id mode once the adapter has observers. It also requires the adapter to give each
        // item a distinct id.
        adapter.setHasStableIds(true)
        searchResults.adapter = adapter
        // This tells RecyclerView that adapter content changes do not alter its own size, so item
        // updates skip a full relayout.
        searchResults.setHasFixedSize(true)
        searchResults.addItemDecoration(DividerItemDecoration(searchResults.context, DividerItemDecoration.VERTICAL))
        // First and last name send the full current text after every edit, with no trimming;
        // emptiness is judged by the store via the error flags.
        firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                dispatch(RegistrationInfoScreenView.ViewEvent.FirstNameEntered(s.toString()))
            }
        })
        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                dispatch(RegistrationInfoScreenView.ViewEvent.LastNameEntered(s.toString()))
            }
        })
        companyEditText.addTextChangedListener(companyEditTextWatcher)

        // On the first render there is no previous model, so every setter runs once; afterwards
        // each runs only when its property differs from the last model.
        renderer = diff {
            diff(
                get = RegistrationInfoScreenView.ViewModel::isSearchProgressVisible,
                set = { searchProgress.visibility = if (it) View.VISIBLE else View.GONE }
            )
            // Panel visibility follows the list alone: a non-empty list shows it, and [] hides it
            // even if it was open.
            diff(
                get = RegistrationInfoScreenView.ViewModel::results,
                set = {
                    searchView.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    adapter.setItems(it)
                }
            )
            // A null company or a null name leaves the field as typed. When the model name already
            // equals the field text, for example both "Acme", the text is not rewritten.
            diff(
                get = RegistrationInfoScreenView.ViewModel::company,
                set = { company ->
                    company?.let {
                        val name = company.name
                        if (name != null && !TextUtils.equals(name, companyEditText.text)) {
                            // Detach the watcher so the programmatic update isn't dispatched as user input
                            companyEditText.removeTextChangedListener(companyEditTextWatcher)
                            companyEditText.setText(name)
                            companyEditText.addTextChangedListener(companyEditTextWatcher)
                        }
                    }
                }
            )
            diff(
                get = RegistrationInfoScreenView.ViewModel::isFirstNameError,
                set = { error ->
                    if (error) {
                        // Each error flag maps to its own message. Setting an empty string in the
                        // else branch makes TextInputLayout hide the message, and the three blocks
                        // below follow the same pattern.
                        firstNameContainer.error = resources.getString(R.string.error_empty_first_name)
                    } else {
                        firstNameContainer.error = ""
                    }
                }
            )
            diff(
                get = RegistrationInfoScreenView.ViewModel::isLastNameError,
                set = { error ->
                    if (error) {
                        lastNameContainer.error = resources.getString(R.string.error_empty_last_name)
                    } else {
                        lastNameContainer.error = ""
                    }
                }
            )
            diff(
                get = RegistrationInfoScreenView.ViewModel::isBirthDateError,
                set = { error ->
                    if (error) {
                        birthDateContainer.error = resources.getString(R.string.error_empty_birth_date)
                    } else {
                        birthDateContainer.error = ""
                    }
                }
            )
            diff(
                get = RegistrationInfoScreenView.ViewModel::isCompanyNameError,
                set = { error ->
                    if (error) {
                        companyContainer.error = resources.getString(R.string.error_empty_company)
                    } else {
                        companyContainer.error = ""
                    }
                }
            )
        }
    }
}
