/*
 * Maps the app's remote operations onto two network APIs and a `Settings` store. Each public
 * method switches to `Dispatchers.IO`, calls the API and converts the response into domain
 * entities or side effects in `Settings`. Each one wraps any thrown exception in
 * `OperationResult.Error`, apart from a few HTTP codes that are turned into successful negative
 * outcomes. The methods share state only through `Settings`. That state covers the bearer token,
 * the push token, the logo values, the registration flag and the current test id. A typical run
 * goes from authentication to registration or profile checks, then to selfie verification, which
 * stores a test id, and finally to submitting the results.
 */
package com.ralrenex.android.data.repository

import android.content.res.Resources
import com.ralrenex.android.R
import com.ralrenex.android.data.network.GoogleApi
import com.ralrenex.android.data.network.PsyFaceApi
import com.ralrenex.android.data.network.model.CompanyTest
import com.ralrenex.android.data.network.model.UserCompany
import com.ralrenex.android.data.network.model.results.DataBundle
import com.ralrenex.android.data.network.model.results.LandoltResult
import com.ralrenex.android.data.network.model.results.ReactionResult
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.config.LandoltConfig
import com.ralrenex.android.domain.config.ReactionConfig
import com.ralrenex.android.domain.entity.AlgorithmType
import com.ralrenex.android.domain.entity.Company
import com.ralrenex.android.domain.entity.Logos
import com.ralrenex.android.domain.entity.ResultsBundle
import com.ralrenex.android.domain.entity.ResultsBundleEven
import com.ralrenex.android.domain.entity.ResultsBundleOdd
import com.ralrenex.android.domain.entity.TestBundle
import com.ralrenex.android.domain.entity.TestType
import com.ralrenex.android.domain.entity.User
import com.ralrenex.android.domain.entity.VerificationStatus
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.domain.tools.Settings
import com.ralrenex.android.extension.deleteIfExists
import com.ralrenex.android.extension.toISOString
import com.ralrenex.android.justLogMessage
import com.ralrenex.android.logUnexceptional
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import timber.log.Timber

/**
 * Implements `PsyFaceRepository` over `PsyFaceApi` and `GoogleApi`. It reads client configuration
 * strings from `Resources` and serializes result payloads with the injected `Json`.
 */
class AppPsyFaceRepository @Inject constructor(
    private val resources: Resources,
    private val psyFaceApi: PsyFaceApi,
    private val googleApi: GoogleApi,
    private val settings: Settings,
    private val json: Json,
) : PsyFaceRepository {


    /**
     * Runs two calls in sequence: it exchanges the server code for an access token, then
     * authenticates against `PsyFaceApi` with that token. A failure in either step ends in `Error`
     * without touching `Settings`.
     */
    override suspend fun authWithServerCode(code: String): OperationResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // The grant type, client id and client secret come from string resources, so
                // changing them needs no code change.
                val tokenResponse = googleApi.getToken(
                    grantType = resources.getString(R.string.grant_type),
                    clientId = resources.getString(R.string.default_web_client_id),
                    clientSecret = resources.getString(R.string.client_secret),
                    code = code
                )

                val accessToken = tokenResponse.accessToken
                // An empty stored push token is sent as null rather than as an empty value.
                val pushToken = settings.pushToken.takeIf { it.isNotEmpty() }

                val authResponse = psyFaceApi.auth(accessToken, pushToken)
                // The bearer token is overwritten only when the response carries one. Otherwise
                // the previously stored token stays and the method still reports `Success`.
                authResponse.data?.token?.let { settings.bearerToken = it }

                OperationResult.Success(Unit)
            } catch (e: Exception) {
                Timber.e(e, "Failed to get bearer token: ${e.message}")
                logUnexceptional(e, "Failed to get bearer token: ${e.message}")
                OperationResult.Error(e)
            }
        }
    }

    /**
     * Reports whether the account has a profile, caching company logos and the registration flag
     * as a side effect.
     */
    override suspend fun getMeAvailable(): OperationResult<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val userResponse = psyFaceApi.getMe()

                // "Available" means only that a profile object is present. The company may still
                // be absent.
                val available = userResponse.data?.profile != null
                val company = userResponse.data?.company
                company?.let {
                    val mappedCompany = mapCompany(it)
                    // Missing logo values are stored as empty strings, so any logo from an earlier
                    // session is replaced rather than kept.
                    settings.logoRed = mappedCompany.logos.red ?: ""
                    settings.logoGreen = mappedCompany.logos.green ?: ""
                    settings.logoBlue = mappedCompany.logos.blue ?: ""
                }
                // This flag mirrors the profile check on every successful call, so a missing
                // profile clears an earlier registration.
                settings.registeredForThisDevice = available

                OperationResult.Success(available)
            } catch (e: Exception) {
                // A 403 answer is read as "not registered": the method clears the flag and returns
                // `Success(false)` instead of an error. Other HTTP codes and other exceptions fall
                // through to `Error`.
                if (e is HttpException) {
                    if (e.code() == 403) {
                        settings.registeredForThisDevice = false
                        Timber.e(e, "User not registered")
                        return@withContext OperationResult.Success(false)
                    }
                }
                Timber.e(e, "Failed to get user: ${e.message}")
                logUnexceptional(e, "Failed to get user: ${e.message}")
                OperationResult.Error(e)
            }
        }

    }


    /**
     * Builds a full `User`. A missing profile or company throws `IllegalStateException` through
     * `error`, and the catch below turns that into `Error`.
     */
    override suspend fun getMe(): OperationResult<User> {
        return withContext(Dispatchers.IO) {
            try {
                val userResponse = psyFaceApi.getMe()
                val profileResponse = userResponse.data?.profile ?: error("Profile is null")
                val user = User(
                    id = profileResponse.id,
                    avatar = profileResponse.selfie,
                    firstName = profileResponse.givenName,
                    lastName = profileResponse.familyName,
                    birthDay = profileResponse.birthday,
                    company = mapCompany(
                        userResponse.data?.company ?: error("Company is null")
                    )
                )
                OperationResult.Success(user)
            } catch (e: Exception) {
                Timber.e(e, "Failed to get user")
                logUnexceptional(e, "Failed to get user")
                OperationResult.Error(e)
            }
        }
    }

    /**
     * Searches companies by `filter`. A missing `data` list yields an empty list rather than an
     * error.
     */
    override suspend fun searchCompanies(filter: String): OperationResult<List<Company>> {
        return withContext(Dispatchers.IO) {
            try {
                val companiesResponse = psyFaceApi.searchForCompanies(filter)
                val companies = companiesResponse
                    .data?.data
                    ?.map { result ->
                        val logos = Logos()
                        val testBundles = result
                            .tests
                            .map(::mapTest)
                            .filter { it.algorithmType != AlgorithmType.UNKNOWN }
                        Company(
                            name = result.name,
                            uid = result.id,
                            logos = logos,
                            testBundles = testBundles
                        )
                    }
                    ?: emptyList()
                OperationResult.Success(companies)
            } catch (e: Exception) {
                Timber.e(e, "Failed to get companies: ${e.message}")
                logUnexceptional(e, "Failed to get companies: ${e.message}")
                OperationResult.Error(e)
            }
        }
    }

    /**
     * Uploads the registration form as multipart data and records the outcome in
     * `settings.registeredForThisDevice`: true on success, false on any failure.
     */
    override suspend fun registerMe(
        first: String,
        last: String,
        birth: Date,
        company: Company,
        photo: File,
    ): OperationResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // Text fields are sent as form-typed parts, and the birth date is converted to an
                // ISO string first.
                val requestFirst = first.toRequestBody(MultipartBody.FORM)
                val requestLast = last.toRequestBody(MultipartBody.FORM)
                val requestBirth = birth.toISOString().toRequestBody(MultipartBody.FORM)
                val requestCompanyId = company.uid.toRequestBody(MultipartBody.FORM)
                // The photo is always labelled `image/png` whatever the file's real format, and it
                // is sent under the part name `selfie` with the file's own name.
                val fileRequestBody = photo.asRequestBody("image/png".toMediaTypeOrNull())
                val fileToUpload =
                    MultipartBody.Part.createFormData("selfie", photo.name, fileRequestBody)
                psyFaceApi.saveMe(
                    firstName = requestFirst,
                    lastName = requestLast,
                    birthday = requestBirth,
                    companyId = requestCompanyId,
                    selfie = fileToUpload
                )

                Timber.d("Register: $first $last from ${company.uid}")
                justLogMessage("Register: $first $last from ${company.uid}")
                // The flag is set only after `saveMe` returns without throwing.
                settings.registeredForThisDevice = true
                OperationResult.Success(Unit)
            } catch (e: Exception) {
                // Any failure, network or HTTP, marks the device as not registered, even if it was
                // registered before.
                settings.registeredForThisDevice = false
                Timber.e(e, "Failed to register user: ${e.message}")
                logUnexceptional(e, "Failed to register user: ${e.message}")
                OperationResult.Error(e)
            }
        }
    }

    /**
     * Uploads a selfie to start a test. On success it returns the new test id inside
     * `VerificationStatus.Success`.
     */
    override suspend fun verifySelfie(selfie: File): OperationResult<VerificationStatus> {
        return withContext(Dispatchers.IO) {
            // The request body is built before the `try` block, so the `finally` deletion below
            // covers only the upload attempt.
            val fileRequestBody =
                selfie.asRequestBody("image/png".toMediaTypeOrNull())
            val fileToUpload =
                MultipartBody.Part.createFormData("selfie", selfie.name, fileRequestBody)
            try {
                val verificationResult = psyFaceApi.startTest(fileToUpload)
                // Stores the test id so it survives until `finishTest` clears it after a
                // successful submission.
                settings.currentTestId = verificationResult.id
                OperationResult.Success(VerificationStatus.Success(verificationResult.id))
            } catch (e: Exception) {
                Timber.e(e, "Failed to start test: ${e.message}")
                logUnexceptional(e, "Failed to start test: ${e.message}")
                // An HTTP 500 is treated as a failed verification
                // (`Success(VerificationStatus.Failed)`), not as an error. Every other exception
                // becomes `Error`.
                if (e is HttpException && e.code() == 500) {
                    OperationResult.Success(VerificationStatus.Failed)
                } else {
                    Timber.e(e, "Failed to verify selfie ${e.message}")
                    logUnexceptional(e, "Failed to verify selfie ${e.message}")
                    OperationResult.Error(e)
                }
            } finally {
                // The selfie file is deleted whether the upload succeeded, was rejected or threw.
                selfie.deleteIfExists()
            }
        }
    }

    /**
     * Converts a `ResultsBundle` into a JSON array of per-algorithm results and posts it for
     * `results.id`, returning that id on success.
     */
    override suspend fun finishTest(results: ResultsBundle): OperationResult<String> {
        return withContext(Dispatchers.IO) {
            try {
                // The bundle's subtype decides the payload. An even bundle produces Landolt, PZMR
                // and SZMR entries, an odd bundle produces Landolt only, and any other subtype
                // produces an empty list, which is posted as `[]`.
                val methods: List<Any> = when (results) {
                    is ResultsBundleEven -> {
                        // The Landolt duration is the product of two config constants. For
                        // example, a 5-second period over 6 periods would give 30.
                        val resultLand = LandoltResult(
                            algorithm = AlgorithmType.LANDOLT.type,
                            duration = LandoltConfig.STRAIN_COMMAND_PERIOD_SEC * LandoltConfig.TOTAL_STRAIN_PERIODS,
                            data = results.landolt
                        )
                        // In both reaction entries, `early` counts timings at or below
                        // `EARLY_THRESHOLD`. With a threshold of 100 and timings [80, 100, 250],
                        // it would be 2. For PZMR, `invalid` is fixed at 0, while SZMR uses
                        // `reaction2Incorrect`.
                        val reactionPZMRResult = ReactionResult(
                            algorithm = AlgorithmType.PZMR.type,
                            "",
                            data = DataBundle(
                                timings = results.reaction1Timings,
                                missed = results.reaction1Missed,
                                early = results.reaction1Timings.count { it <= ReactionConfig.EARLY_THRESHOLD },
                                invalid = 0,
                            )
                        )
                        val reactionSZMRResult = ReactionResult(
                            algorithm = AlgorithmType.SZMR.type,
                            "",
                            data = DataBundle(
                                timings = results.reaction2Timings,
                                missed = results.reaction2Missed,
                                early = results.reaction2Timings.count { it <= ReactionConfig.EARLY_THRESHOLD },
                                invalid = results.reaction2Incorrect,
                            )
                        )
                        listOf(resultLand, reactionPZMRResult, reactionSZMRResult)
                    }

                    is ResultsBundleOdd -> {
                        // The same Landolt entry as in the even branch, but without any reaction
                        // results.
                        val resultLand = LandoltResult(
                            algorithm = AlgorithmType.LANDOLT.type,
                            duration = LandoltConfig.STRAIN_COMMAND_PERIOD_SEC * LandoltConfig.TOTAL_STRAIN_PERIODS,
                            data = results.landolt
                        )
                        listOf(resultLand)
                    }

                    else -> {
                        // With no matching subtype the request is still sent, just with an empty
                        // array.
                        emptyList()
                    }
                }
                // Each element is encoded after a smart cast to its concrete class, because
                // `kotlinx.serialization` has no serializer for `Any`. An element of any other
                // type would simply be skipped.
                val jsonElements = mutableListOf<JsonElement>()
                methods.forEach {
                    if (it is LandoltResult) {
                        jsonElements.add(json.encodeToJsonElement(it))
                    }
                    if (it is ReactionResult) {
                        jsonElements.add(json.encodeToJsonElement(it))
                    }
                }
                // The list of already-encoded elements becomes a `JsonArray`, which is then
                // written out as the JSON request body.
                val jsonArray = json.encodeToJsonElement(jsonElements)
                val requestBody =
                json
                    .encodeToString(jsonArray)
                    .toRequestBody("application/json".toMediaTypeOrNull())
                psyFaceApi.finishTest(results.id, requestBody)
                // The stored test id is cleared only after the server accepts the results. On
                // failure it is kept, so the submission can be retried.
                settings.currentTestId = ""
                OperationResult.Success(results.id)
            } catch (e: Exception) {
                Timber.e(e, "Failed to finish test: ${e.message}")
                logUnexceptional(e, "Failed to finish test: ${e.message}")
                OperationResult.Error(e)
            }
        }
    }

    /**
     * Converts a network test into a `TestBundle`. The algorithm type is resolved from `type` and
     * the test type from `name`.
     */
    private fun mapTest(test: CompanyTest): TestBundle =
        TestBundle(
            id = test.id,
            name = test.name,
            algorithmType = AlgorithmType.getByType(test.type),
            testType = TestType.getByName(test.name),
            params = try {
                // `params` arrives as a string, and non-numeric content is logged and replaced
                // with 0 instead of failing the whole mapping.
                test.params.toInt()
            } catch (e: NumberFormatException) {
                Timber.e(e, "Failed to format params: ${e.message}")
                0
            }
        )

    /**
     * Maps a user's company, copying each logotype colour and mapping every test without filtering
     * out unknown algorithm types. A null `logotypes` leaves all three logos null.
     */
    private fun mapCompany(company: UserCompany): Company =
        Company(
            name = company.name,
            uid = company.id,
            logos = Logos(
                red = company.logotypes?.red,
                green = company.logotypes?.green,
                blue = company.logotypes?.blue
            ),
            testBundles = company.tests.map(::mapTest)
        )
}
