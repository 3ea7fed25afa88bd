/*
 * Supplies composable lambdas for the passkey-created screen: one draws a success image above the
 * title, and one draws nothing. Both take a PasskeyCreatedState and ignore it.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.amplifyframework.ui.authenticator.PasskeyCreatedState
import com.amplifyframework.ui.authenticator.R

private val passkeyCreatedContentLambda = @Composable { _: PasskeyCreatedState ->
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null content description means accessibility services skip the image, so the title
        // alone carries the message.
        Image(
            painter = painterResource(id = R.drawable.authenticator_success),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )

        AuthenticatorTitle(stringResource(id = R.string.amplify_ui_authenticator_title_passkey_created))
    }
}

/**
 * Empty content for the same state type, for places where nothing should be shown.
 */
private val passkeyCreatedEmptyLambda = @Composable { _: PasskeyCreatedState -> }
