/*
 * Holds a user's id, avatar, name, birth date as text, and company.
 */
package com.ralrenex.android.domain.entity

data class User(
        val id: String,
        val avatar: String,
        val firstName: String,
        val lastName: String,
        val birthDay: String,
        val company: Company
)
