// Stand-in for input-mask (not served by any registry here): a TextWatcher that formats what is
// typed into an EditText by a mask and reports the result. Mask syntax supported: "[0...]", a
// group of mandatory digits, and "{...}", fixed characters that are part of the extracted value.
// Characters that do not fit are dropped; typing up to a fixed character adds it (unless deleting).
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener private constructor(
    format: String,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private val slots: List<Char?> = parse(format)
    private var rewriting = false
    private var deleting = false
    private var caretAfterEdit = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (rewriting) return
        deleting = before > 0 && count == 0
        caretAfterEdit = start + count
    }

    override fun afterTextChanged(s: Editable?) {
        if (rewriting || s == null) return
        val text = s.toString()
        val formatted = StringBuilder()
        var caret = if (caretAfterEdit <= 0) 0 else -1
        var position = 0
        var slot = 0
        while (slot < slots.size && position < text.length) {
            val fixed = slots[slot]
            if (fixed != null) {
                if (text[position] == fixed) position++
                formatted.append(fixed)
            } else {
                while (position < text.length && !text[position].isDigit()) position++
                if (position == text.length) break
                formatted.append(text[position++])
            }
            slot++
            if (caret < 0 && position >= caretAfterEdit) caret = formatted.length
        }
        if (!deleting && text.isNotEmpty()) {
            while (slot < slots.size && slots[slot] != null) formatted.append(slots[slot++]!!)
        }
        if (caret < 0 || caretAfterEdit >= text.length) caret = formatted.length
        val formattedValue = formatted.toString()
        if (formattedValue != text) {
            rewriting = true
            try {
                s.replace(0, s.length, formattedValue)
            } finally {
                rewriting = false
            }
            field.setSelection(caret.coerceAtMost(field.length()))
        }
        // Fixed characters belong to the extracted value, so it equals the formatted one here.
        valueListener?.onTextChanged(slot == slots.size, formattedValue, formattedValue)
    }

    companion object {
        fun installOn(
            editText: EditText,
            primaryFormat: String,
            valueListener: ValueListener?
        ): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(primaryFormat, editText, valueListener)
            editText.addTextChangedListener(listener)
            return listener
        }

        /** One entry per position: null for a digit, or the fixed character. */
        private fun parse(format: String): List<Char?> {
            val slots = mutableListOf<Char?>()
            var closing: Char? = null
            for (c in format) {
                when {
                    closing == null && c == '[' -> closing = ']'
                    closing == null && c == '{' -> closing = '}'
                    c == closing -> closing = null
                    // Only 0 is accepted inside [ ] here, unlike input-mask, which also takes 9,
                    // A, a, _ and -.
                    closing == ']' && c == '0' -> slots += null
                    closing == '}' -> slots += c
                    else -> throw IllegalArgumentException("Unsupported mask syntax '$c' in $format")
                }
            }
            require(closing == null) { "Unclosed block in mask $format" }
            return slots
        }
    }
}
