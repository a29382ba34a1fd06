/*
 * Each handler reads the request's fields, finds the account in req.store by e-mail or login
 * token, changes its fields in place and returns an answer object shaped like one of the app's
 * response classes. The account's otp and otpFor pair links the steps. Register or forgotPassword
 * asks for an OTP for a purpose, and emailConfirm clears it and then either marks the address
 * verified or allows one password change, which forgotNPassword uses up. Password login needs a
 * verified account, while Google login verifies the account itself.
 */
package backend

/*
 * /appcon/logservice/: register, e-mail OTPs, login (password and Google), password reset and the
 * device token.
 *
 * The repositories replace the server's message with a fixed text whenever success is false, so a
 * refusal the user should read (wrong password, bad OTP, e-mail taken ...) answers success true
 * with successType false; success false is kept for requests that lack required fields.
 */

fun Routes.accounts() = area(
    "logservice",
    "register.php" to ::register,
    "emailConfirm.php" to ::emailConfirm,
    "emailConfirmResend.php" to ::emailConfirmResend,
    "login.php" to ::login,
    "googleLogin.php" to ::googleLogin,
    "forgotPassword.php" to ::forgotPassword,
    "forgotNPassword.php" to ::forgotNPassword,
    "send_token.php" to ::sendToken,
    "logout.php" to ::logout
)

/** Shape of LoginResponse and LoginGoogleResponse. */
private class LoginAnswer(
    val success: Boolean,
    val successType: Boolean,
    val message: String,
    val token: String? = null,
    val name: String? = null,
    val photo: String? = null
)

/** Shape of RegisterResponse. The password is never sent back. */
private class RegisterAnswer(
    val success: Boolean,
    val successType: Boolean,
    val message: String,
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val gender: String = "",
    val password: String = ""
)

/** Shape of EmailVerifyResponse. The OTP itself is never sent back. */
private class VerifyAnswer(
    val success: Boolean,
    val successType: Boolean,
    val message: String,
    val email: String = "",
    val otp: String = ""
)

/** Shape of UserData. */
private class UserDataAnswer(val userId: String, val token: String)

/**
 * These are the two serviceType values emailConfirm accepts; the same texts in otpFor tell which
 * flow a pending OTP belongs to.
 */
private const val REGISTRATION = "registration"
private const val FORGOT = "forgot"

/** The app sends absent values as the text "null" (String?.toString()); read that as absent. */
private fun Req.value(name: String): String? = this[name]?.takeUnless { it == "null" }

private fun looksLikeEmail(email: String) = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)

private fun register(req: Req): Any {
    val first = req["firstName"]
    val last = req["lastName"]
    val email = req["email"]
    val password = req["password"]
    val gender = req["gender"]
    if (first == null || last == null || email == null || password == null || gender == null) {
        return RegisterAnswer(false, false, "All fields are required")
    }
    if (!looksLikeEmail(email)) return RegisterAnswer(true, false, "Invalid email address")
    // The bounds are inclusive: 5 and 15 characters pass, 4 and 16 fail.
    if (password.length !in 5..15) {
        return RegisterAnswer(true, false, "Password must be between 5 and 15 characters")
    }
    val store = req.store
    val existing = store.account(email)
    if (existing != null && existing.verified) {
        return RegisterAnswer(true, false, "This e-mail is already registered. Please log in.")
    }
    // A new account, or an unverified one registered again: take the latest details.
    val account = existing?.apply {
        firstName = first
        lastName = last
        this.gender = gender
        this.password = password
    } ?: store.addAccount(email, first, last, gender, password, photo = "", verified = false)
    // Every registration, first or repeated, has the store issue a REGISTRATION OTP on the
    // account, which emailConfirm must then match.
    store.newOtp(account, REGISTRATION)
    // The details are echoed back, but the password is left at its empty default.
    return RegisterAnswer(true, true, "Registration successful. An OTP was sent to ${account.email}",
        first, last, account.email, gender)
}

private fun emailConfirm(req: Req): Any {
    val email = req["email"]
    val otp = req["email_otp"]
    val serviceType = req["serviceType"]
    if (email == null || otp == null || serviceType == null) {
        return VerifyAnswer(false, false, "Email, OTP and service type are required")
    }
    if (serviceType != REGISTRATION && serviceType != FORGOT) {
        return VerifyAnswer(false, false, "Unknown service type: $serviceType")
    }
    val account = req.store.account(email) ?: return VerifyAnswer(true, false, "No account for this e-mail")
    // A verified account is refused a registration confirm unless a registration OTP is still
    // pending, in which case the check below tests it.
    if (serviceType == REGISTRATION && account.verified && account.otpFor != REGISTRATION) {
        return VerifyAnswer(true, false, "E-mail already verified. Please log in.", account.email)
    }
    // The code must match both the OTP and its flow: a FORGOT code sent with serviceType
    // registration is answered Invalid OTP.
    if (account.otp == null || account.otpFor != serviceType || account.otp != otp) {
        return VerifyAnswer(true, false, "Invalid OTP", account.email)
    }
    // Clearing both fields makes each OTP work once. A second forgot confirm with the same code
    // finds otp null and gets Invalid OTP, and a second registration confirm gets the
    // already-verified answer.
    account.otp = null
    account.otpFor = null
    return if (serviceType == REGISTRATION) {
        account.verified = true
        VerifyAnswer(true, true, "E-mail verified successfully", account.email)
    } else {
        // This opens the single password change that forgotNPassword allows.
        account.mayResetPassword = true
        VerifyAnswer(true, true, "OTP verified. Please set a new password.", account.email)
    }
}

private fun emailConfirmResend(req: Req): Any {
    val email = req["email"] ?: return VerifyAnswer(false, false, "Email is required")
    val account = req.store.account(email) ?: return VerifyAnswer(true, false, "No account for this e-mail")
    val pending = account.otpFor
    // A pending OTP keeps its purpose, so a forgot-password resend stays a FORGOT code. With
    // nothing pending, only an unverified account gets a new registration code.
    val purpose = when {
        pending != null -> pending
        !account.verified -> REGISTRATION
        else -> return VerifyAnswer(true, false, "E-mail already verified. Please log in.", account.email)
    }
    req.store.newOtp(account, purpose)
    return VerifyAnswer(true, true, "A new OTP was sent to ${account.email}", account.email)
}

private fun login(req: Req): Any {
    val email = req["email"]
    val password = req["password"]
    if (email == null || password == null) return LoginAnswer(false, false, "Email and password are required")
    val account = req.store.account(email)
    // A null password covers both an unknown e-mail and an account made by Google login, which is
    // stored with password null. Both get the same message as a wrong password.
    if (account?.password == null || account.password != password) {
        return LoginAnswer(true, false, "Invalid email or password")
    }
    // This is checked only after the password matches, so the hint to verify goes only to someone
    // who knows the password.
    if (!account.verified) return LoginAnswer(true, false, "Please verify your e-mail first")
    return loggedIn(account, req.value("token"))
}

private fun googleLogin(req: Req): Any {
    // Unlike the other handlers here, every field is read with value(), so the text "null" counts
    // as missing.
    val email = req.value("email") ?: return LoginAnswer(false, false, "Email is required")
    if (!looksLikeEmail(email)) return LoginAnswer(true, false, "Invalid email address")
    val store = req.store
    val photo = req.value("profilePicUrl").orEmpty()
    // An existing account with this e-mail is marked verified and signed in, keeping its password
    // and names.
    val account = store.account(email)?.apply {
        verified = true // Google has confirmed the address
        // Only a pending registration OTP is dropped; a pending FORGOT OTP stays usable.
        if (otpFor == REGISTRATION) {
            otp = null
            otpFor = null
        }
        // A photo already on the account wins, and the Google picture fills only a blank one.
        if (this.photo.isBlank()) this.photo = photo
    } ?: store.addAccount(
        email,
        firstName = req.value("firstName").orEmpty(),
        lastName = req.value("lastName").orEmpty(),
        gender = "",
        password = null,
        photo = photo,
        verified = true
    )
    return loggedIn(account, req.value("token"))
}

private fun loggedIn(account: Account, deviceToken: String?): LoginAnswer {
    // A missing device token leaves the stored one as it was.
    if (deviceToken != null) account.deviceToken = deviceToken
    val name = account.name.ifBlank { account.email.substringBefore('@') }
    // The login token sent here is what sendToken and logout later take as userId.
    return LoginAnswer(true, true, "Login successful", account.token, name, account.photo)
}

private fun forgotPassword(req: Req): Any {
    val email = req["email"] ?: return VerifyAnswer(false, false, "Email is required")
    val account = req.store.account(email) ?: return VerifyAnswer(true, false, "No account found for this e-mail")
    // This withdraws any earlier reset permission, so only confirming this new OTP opens it again.
    account.mayResetPassword = false
    req.store.newOtp(account, FORGOT)
    return VerifyAnswer(true, true, "An OTP was sent to ${account.email}", account.email)
}

private fun forgotNPassword(req: Req): Any {
    val email = req["email"]
    val password = req["password"]
    if (email == null || password == null) return VerifyAnswer(false, false, "Email and password are required")
    val account = req.store.account(email) ?: return VerifyAnswer(true, false, "No account found for this e-mail")
    // The reset is allowed only after emailConfirm has accepted a FORGOT OTP for this account.
    if (!account.mayResetPassword) return VerifyAnswer(true, false, "Please confirm the OTP first", account.email)
    if (password.length !in 5..15) {
        return VerifyAnswer(true, false, "Password must be between 5 and 15 characters", account.email)
    }
    account.password = password
    // Clearing the permission allows one change per confirmed OTP; another change needs a new
    // forgotPassword round.
    account.mayResetPassword = false
    return VerifyAnswer(true, true, "Password changed successfully. Please log in.", account.email)
}

/** send_token.php?userId=<login token>&token=<device token>: stores the device token. */
private fun sendToken(req: Req): Any {
    // An unknown or missing login token answers an empty list, not an error.
    val account = req.store.accountByToken(req["userId"]) ?: return emptyList<UserDataAnswer>()
    req.value("token")?.let { account.deviceToken = it }
    // The answer pairs the login token with the device token, which is empty when none is stored.
    return listOf(UserDataAnswer(account.token, account.deviceToken.orEmpty()))
}

/** logout.php?userId=<login token>: forgets the device token, so no more pushes go to it. */
private fun logout(req: Req): Any {
    val account = req.store.accountByToken(req["userId"]) ?: return emptyList<UserDataAnswer>()
    account.deviceToken = null
    // The answer has the same shape as sendToken's, with the device token empty.
    return listOf(UserDataAnswer(account.token, ""))
}
