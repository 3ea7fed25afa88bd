/*
 * Default slot content for the passkey-creation prompt: a fixed title and an empty slot.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.amplifyframework.ui.authenticator.PromptToCreatePasskeyState
import com.amplifyframework.ui.authenticator.R

/**
 * Compose-generated singleton lambdas that back the prompt-to-create-passkey composable's default slot content.
 */
internal object PromptToCreatePasskeySlots {
    /**
     * Ignores the state, so the title never changes.
     */
    internal val title: @Composable (PromptToCreatePasskeyState) -> Unit = { _ ->
        AuthenticatorTitle(
            stringResource(R.string.amplify_ui_authenticator_title_prompt_for_passkey)
        )
    }

    /**
     * Draws nothing, so any slot given this default stays empty.
     */
    internal val emptySlot: @Composable (PromptToCreatePasskeyState) -> Unit = { _ -> }
}
