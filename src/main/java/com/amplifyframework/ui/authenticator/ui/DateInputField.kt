/*
 * Defines shared composable lambdas for a date field's calendar icon and a submit button label,
 * each built from app resources.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.amplifyframework.ui.authenticator.R

/**
 * The icon's content description is the date-picker accessibility string, so screen readers can
 * announce it.
 */
private val calendarIconLambda = @Composable {
    Icon(
        painterResource(id = R.drawable.ic_authenticator_calendar),
        stringResource(id = R.string.amplify_ui_authenticator_field_a11y_date_picker)
    )
}

private val submitTextLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.amplify_ui_authenticator_button_submit))
}
