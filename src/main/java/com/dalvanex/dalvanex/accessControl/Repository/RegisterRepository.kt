/*
 * Wraps five account calls (registration, email OTP verification, OTP resend, forgot-password and
 * setting a new password), each sending its arguments through a service on ApiClient and turning
 * the HTTP reply into a RegisterResult. Every method follows the same path: it awaits the
 * response, requires a 2xx status and a non-null body, then reads the body's success and
 * successType flags. A true success flag gives isSuccess true with the server's message, and
 * successType records whether the second flag was also true. Anything else gives isSuccess false
 * with a fixed message. The class holds no state, so its methods can be called in any order.
 */
package com.dalvanex.dalvanex.accessControl.Repository

import com.dalvanex.dalvanex.accessControl.LogUtil.ApiClient
import com.dalvanex.dalvanex.accessControl.LogUtil.RegisterResult

/**
 * Has no fields or constructor parameters, and no method catches exceptions thrown by the
 * ApiClient calls, so those reach the suspending caller.
 */
class RegisterRepository {

    // Function to perform registration and return the outcome as a RegisterResult
    suspend fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        gender: String
    ): RegisterResult {
        // Suspends until the service returns; the five values are passed positionally, so their
        // order must match the service method's parameters.
        val response = ApiClient.apiServiceRegister.register(
            firstName,
            lastName,
            email,
            password,
            gender
        )
        // Both conditions are needed: a 2xx reply with an empty body, or any non-2xx reply, falls
        // to the final else and yields the fixed failure result.
        return if (response.isSuccessful && response.body() != null) {
            // body() is read again here, so body is still typed nullable; the safe call below
            // smart-casts it to non-null once success is true, which lets the inner check use
            // body.successType directly.
            val body = response.body()

            // Check success key first
            if (body?.success == true) {
                // Now check successType
                if (body.successType == true) {
                    // Only this branch keeps the server's email, falling back to an empty string
                    // when the body has none; if message is null, toString turns it into the text
                    // "null".
                    RegisterResult(
                        isSuccess = true,
                        message = body.message.toString(),
                        successType = true,
                        email=body.email?:""
                    )
                } else {
                    // A successType of null or false lands here, so the request still counts as a
                    // success but email is left empty; for example success=true with
                    // successType=false gives isSuccess=true, successType=false.
                    RegisterResult(
                        isSuccess = true,
                        message = body.message.toString(),
                        successType = false,
                        email=""
                    )
                }
            } else {
                // Reached when the body reports success as false or null; the server's message is
                // dropped in favour of the fixed text.
                RegisterResult(
                    isSuccess = false,
                    message = "Registration failed",
                    successType = false,
                    email=""
                )
            }

        } else {
            RegisterResult(
                isSuccess = false,
                message = "Registration failed",
                successType = false,
                email=""
            )
        }
    }

    /**
     * Uses the same three-way mapping as register, but the result never carries an email, even
     * when successType is true.
     */
    suspend fun emailVerify(
        email: String,
        otp: String,
        serviceType: String
    ): RegisterResult {
        // serviceType is forwarded unchanged; this class supplies no value of its own for it.
        val response = ApiClient.apiServiceEmail.emailVerify(
            email,
            otp,
            serviceType
        )
        return if (response.isSuccessful && response.body() != null) {
            val body = response.body()

            // Check success key first
            if (body?.success == true) {
                // Now check successType
                if (body.successType == true) {
                    RegisterResult(
                        isSuccess = true,
                        message = body.message.toString(),
                        successType = true,
                        email=""
                    )
                } else {
                    RegisterResult(
                        isSuccess = true,
                        message = body.message.toString(),
                        successType = false,
                        email=""
                    )
                }
            } else {
                RegisterResult(
                    isSuccess = false,
                    message = "Email Verification failed",
                    successType = false,
                    email=""
                )
            }

        } else {
            RegisterResult(
                isSuccess = false,
                message = "Email Verification failed",
                successType = false,
                email=""
            )
        }
    }

    /**
     * Resend takes only the email, and like verification its success results return an empty
     * email.
     */
    suspend fun emailVerifyResend(
        email: String
    ): RegisterResult {
        val response = ApiClient.apiServiceEmailResend.emailVerifyResend(
            email
        )
        // The same checks as above apply: a non-2xx status or missing body skips straight to the
        // "OTP Resend failed" result.
        return if (response.isSuccessful && response.body() != null) {
            val body = response.body()

            // Check success key first
            if (body?.success == true) {
                // Now check successType
                if (body.successType == true) {
                    RegisterResult(
                        isSuccess = true,
                        message = body.message.toString(),
                        successType = true,
                        email=""
                    )
                } else {
                    RegisterResult(
                        isSuccess = true,
                        message = body.message.toString(),
                        successType = false,
                        email=""
                    )
                }
            } else {
                RegisterResult(
                    isSuccess = false,
                    message = "OTP Resend failed",
                    successType = false,
                    email=""
                )
            }

        } else {
            RegisterResult(
                isSuccess = false,
                message = "OTP Resend failed",
                successType = false,
                email=""
            )

        }
    }

    /**
     * Requests a password reset for the email and maps the reply by the same rules; on failure its
     * fixed message is the same text emailVerifyResend uses.
     */
    suspend fun passwordForgot(
        email: String
    ): RegisterResult {
        val response = ApiClient.apiServicePasswordForgot.passwordForgot(
            email
        )
        return if (response.isSuccessful && response.body() != null) {
            val body = response.body()

            // Check success key first
            if (body?.success == true) {
                // Now check successType
                if (body.successType == true) {
                    RegisterResult(
                        isSuccess = true,
                        message = body.message.toString(),
                        successType = true,
                        email=""
                    )
                } else {
                    RegisterResult(
                        isSuccess = true,
                        message = body.message.toString(),
                        successType = false,
                        email=""
                    )
                }
            } else {
                RegisterResult(
                    isSuccess = false,
                    message = "OTP Resend failed",
                    successType = false,
                    email=""
                )
            }

        } else {
            RegisterResult(
                isSuccess = false,
                message = "OTP Resend failed",
                successType = false,
                email=""
            )

        }
    }

    /**
     * Sends the email and the new password in one call; the result flags follow the same success
     * and successType rules, and no email is returned.
     */
    suspend fun passwordForgotNew(
        email: String,
        userPassword: String
    ): RegisterResult {
        val response = ApiClient.apiServicePasswordForgotNew.passwordForgotNew(
            email, userPassword
        )
        return if (response.isSuccessful && response.body() != null) {
            val body = response.body()

            // Check success key first
            if (body?.success == true) {
                // Now check successType
                if (body.successType == true) {
                    RegisterResult(
                        isSuccess = true,
                        message = body.message.toString(),
                        successType = true,
                        email=""
                    )
                } else {
                    RegisterResult(
                        isSuccess = true,
                        message = body.message.toString(),
                        successType = false,
                        email=""
                    )
                }
            } else {
                RegisterResult(
                    isSuccess = false,
                    message = "OTP Resend failed",
                    successType = false,
                    email=""
                )
            }

        } else {
            // A non-2xx status or missing body ends here, as in every method of this class.
            RegisterResult(
                isSuccess = false,
                message = "OTP Resend failed",
                successType = false,
                email=""
            )

        }
    }

}
