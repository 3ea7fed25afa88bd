/*
 * Supplies default title, footer, delivery-details and back-button content for the custom sign-in
 * confirmation screen. State and delivery details are passed straight through to other
 * composables, and each lambda is created once and reused.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.ui.authenticator.R
import com.amplifyframework.ui.authenticator.SignInConfirmCustomState

/**
 * Compose-generated singleton lambdas that back the sign-in confirm-custom composables' default slot content.
 */
internal object SignInConfirmCustomSlots {
    /**
     * Reuses the MFA confirmation title string and ignores the state argument.
     */
    internal val title: @Composable (SignInConfirmCustomState) -> Unit = { _ ->
        AuthenticatorTitle(
            stringResource(R.string.amplify_ui_authenticator_title_signin_confirm_mfa)
        )
    }

    /**
     * Forwards the state unchanged, so SignInConfirmCustomFooter decides what the footer shows.
     */
    internal val footer: @Composable (SignInConfirmCustomState) -> Unit = { signInConfirmCustomState ->
        SignInConfirmCustomFooter(signInConfirmCustomState)
    }

    /**
     * The details are nullable, and null is passed on to DeliveryDetails as-is, without any check
     * here.
     */
    internal val deliveryDetails: @Composable (AuthCodeDeliveryDetails?) -> Unit = { deliveryDetails ->
        DeliveryDetails(deliveryDetails)
    }

    /**
     * Built for a button's RowScope content. Passing every Text parameter at its default leaves
     * color and size to the surrounding style and sets no line limit.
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
