/*
 * Declares suspending operations for the current user: checking and loading the profile,
 * code-based auth, registration with a photo, company search, selfie verification, and sending
 * test results.
 */
package com.ralrenex.android.domain.repository

import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.entity.Company
import com.ralrenex.android.domain.entity.ResultsBundle
import com.ralrenex.android.domain.entity.User
import com.ralrenex.android.domain.entity.VerificationStatus
import java.io.File
import java.util.Date

interface PsyFaceRepository {
    suspend fun getMeAvailable(): OperationResult<Boolean>
    suspend fun getMe(): OperationResult<User>
    suspend fun authWithServerCode(code: String): OperationResult<Unit>

    /**
     * Birth is taken as a Date here, while User.birthDay is a String.
     */
    suspend fun registerMe(
        first: String,
        last: String,
        birth: Date,
        company: Company,
        photo: File
    ): OperationResult<Unit>

    suspend fun searchCompanies(filter: String): OperationResult<List<Company>>
    /**
     * A failed check comes back as VerificationStatus.Failed inside the result, which is separate
     * from an operation error.
     */
    suspend fun verifySelfie(selfie: File): OperationResult<VerificationStatus>
    suspend fun finishTest(results: ResultsBundle): OperationResult<String>
}
