package com.dorrotra.android.mapper

import javax.inject.Inject

class UserTypeMapper @Inject constructor()
