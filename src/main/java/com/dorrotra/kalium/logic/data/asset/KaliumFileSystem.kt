package com.dorrotra.kalium.logic.data.asset

class KaliumFileSystem internal constructor()
