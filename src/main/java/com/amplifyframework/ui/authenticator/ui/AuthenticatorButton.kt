/*
 * Holds one shared composable lambda that shows the loading indicator.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composable

private val loadingIndicatorLambda = @Composable { LoadingIndicator() }
