package com.ralrenex.android.data.network.model

import kotlinx.serialization.Serializable

/**
 * Информация о тестировании компании
 */
@Serializable
data class CompanyTest(
    val id: String,
    val name: String,
    val type: String,
    val params: String
)
