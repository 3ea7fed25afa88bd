/*
 * Provides composable lambdas for password-reset confirmation: a title, a footer, code delivery
 * details and a back-to-sign-in label. Each is created once at top level, so every caller gets the
 * same instance.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.ui.authenticator.PasswordResetConfirmState
import com.amplifyframework.ui.authenticator.R

/**
 * The state argument is ignored because the title is fixed text.
 */
private val passwordResetTitleLambda = @Composable { _: PasswordResetConfirmState ->
    AuthenticatorTitle(stringResource(id = R.string.amplify_ui_authenticator_title_password_reset))
}

/**
 * Passes the whole state to the footer.
 */
private val passwordResetFooterLambda = @Composable { state: PasswordResetConfirmState ->
    PasswordResetConfirmFooter(state)
}

private val deliveryDetailsLambda: @Composable (AuthCodeDeliveryDetails?) -> Unit =
    { details -> DeliveryDetails(details) }

private val backToSignInTextLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.amplify_ui_authenticator_button_back_to_signin))
}
