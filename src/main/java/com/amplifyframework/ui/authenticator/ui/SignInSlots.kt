/*
 * Gathers the sign-in screen's default slot content: labels for the forgot-password and sign-up
 * buttons, a fixed title, and a footer driven by SignInState. Each is built once as an object
 * property. The button labels take no state, so they read the same in every sign-in step.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.amplifyframework.ui.authenticator.R
import com.amplifyframework.ui.authenticator.SignInState

// Shared composable lambdas for the sign-in screen (button contents, title and footer slots)
@Suppress("ktlint:standard:property-naming", "VariableNaming")
internal object SignInSlots {
    /**
     * Forgot-password button label. It is a RowScope lambda because button content is laid out in
     * a Row.
     */
    internal val forgotPasswordButtonLabel: @Composable RowScope.() -> Unit =
        @Composable {
            // Only the text is set; font, colour and line handling come from the button that hosts
            // this label.
            Text(stringResource(R.string.amplify_ui_authenticator_button_forgot_password))
        }

    /**
     * Sign-up button label. It is held once here and reused wherever that button renders.
     */
    internal val signUpButtonLabel: @Composable RowScope.() -> Unit =
        @Composable {
            Text(stringResource(R.string.amplify_ui_authenticator_button_signup))
        }

    /**
     * Title slot. The SignInState argument is ignored, so the title never changes with state.
     */
    internal val title: @Composable (SignInState) -> Unit =
        @Composable {
            AuthenticatorTitle(
                stringResource(R.string.amplify_ui_authenticator_title_signin),
            )
        }

    /**
     * Footer slot. The state is passed to SignInFooter, which decides what the footer shows.
     */
    internal val footer: @Composable (SignInState) -> Unit =
        @Composable {
            // The footer is the only slot in this object that reads the state.
            SignInFooter(it)
        }
}
