/*
 * Singleton WireActivityViewAction that signals authorization is needed.
 */
package com.dorrotra.android.ui

data object OnAuthorizationNeeded : WireActivityViewAction
