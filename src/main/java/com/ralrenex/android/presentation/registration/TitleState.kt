/*
 * Four states that a registration title can be in; the enum holds no data.
 */
package com.ralrenex.android.presentation.registration

enum class TitleState
{
    SUGGEST,

    READY,

    IN_PROGRESS,

    TRY_AGAIN
}
