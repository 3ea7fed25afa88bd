/*
 * Holds fixed default content for the password-reset screen's slots. Each value is built once,
 * when the object is first used, and the same lambda instance is handed out every time.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.amplifyframework.ui.authenticator.PasswordResetState
import com.amplifyframework.ui.authenticator.R

/**
 * Compose-generated singleton lambdas that back the reset-password composables' default header/footer slots.
 */
internal object PasswordResetSlots {
    /**
     * The state argument is ignored, so the title text is the same for whatever state is passed.
     */
    internal val title: @Composable (PasswordResetState) -> Unit = { _ ->
        AuthenticatorTitle(
            stringResource(R.string.amplify_ui_authenticator_title_password_reset)
        )
    }

    /**
     * Forwards the state unchanged to PasswordResetFooter, which decides what the footer shows.
     */
    internal val footer: @Composable (PasswordResetState) -> Unit = { passwordResetState ->
        PasswordResetFooter(passwordResetState)
    }

    /**
     * The RowScope receiver matches the content type of Material3 buttons. Every Text parameter is
     * passed with its library default, so the label takes its color from the surrounding content
     * and has no line limit.
     */
    internal val backToSignInButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.amplify_ui_authenticator_button_back_to_signin),
            color = Color.Unspecified,
            fontSize = TextUnit.Unspecified,
            fontStyle = null,
            fontWeight = null,
            fontFamily = null,
            letterSpacing = TextUnit.Unspecified,
            textDecoration = null,
            textAlign = null,
            lineHeight = TextUnit.Unspecified,
            overflow = TextOverflow.Clip,
            softWrap = true,
            maxLines = Int.MAX_VALUE,
            minLines = 1,
            onTextLayout = null
        )
    }
}
