package com.dorrotra.android.migration

import javax.inject.Inject

class MigrationMapper @Inject constructor()
