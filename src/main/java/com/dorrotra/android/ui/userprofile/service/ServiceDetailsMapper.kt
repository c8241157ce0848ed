/*
 * An injectable class with an empty body and no members.
 */
package com.dorrotra.android.ui.userprofile.service

import javax.inject.Inject

class ServiceDetailsMapper @Inject constructor()
