package com.dorrotra.android.mapper

import javax.inject.Inject

class UIAssetMapper @Inject constructor()
