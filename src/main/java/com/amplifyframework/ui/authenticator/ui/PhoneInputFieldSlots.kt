/*
 * Provides the phone field's country-search label and its search and clear icons as reusable
 * lambdas. They take no arguments, so the same instances are used wherever the field is drawn.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.amplifyframework.ui.authenticator.R

/**
 * Compose-generated singleton lambdas reused by the phone-input-field composable for its labels and icons.
 */
internal object PhoneInputFieldSlots {
    /**
     * Text parameters repeat the Material3 defaults: an unspecified color and font size fall back
     * to the current text style, and Int.MAX_VALUE lines means the label is never cut off by a
     * line count.
     */
    internal val searchLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.amplify_ui_authenticator_field_phone_search),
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

    /**
     * With a null contentDescription, accessibility services treat this icon as decoration and
     * skip it.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_authenticator_search),
            contentDescription = null
        )
    }

    /**
     * This icon carries a localized description, so screen readers announce the clear action.
     */
    internal val clearIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_authenticator_clear),
            contentDescription = stringResource(R.string.amplify_ui_authenticator_field_phone_search_clear)
        )
    }
}
