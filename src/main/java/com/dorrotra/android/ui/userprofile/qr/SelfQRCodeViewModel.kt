/*
 * Builds the self user's profile link from the handle in the navigation arguments and the self
 * user's domain, then encodes it as a QR code bitmap. All three values are computed once, during
 * construction, and the screen only reads them.
 */
package com.dorrotra.android.ui.userprofile.qr

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.feature.analytics.AnonymousAnalyticsManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.graphics.Bitmap
import com.dorrotra.android.ui.navArgs

/** The own handle's link, drawn as a QR code. */
@HiltViewModel
class SelfQRCodeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val selfUserId: QualifiedID,
    private val selfServerLinks: SelfServerConfigUseCase,
    private val kaliumFileSystem: KaliumFileSystem,
    private val dispatchers: DispatcherProvider,
    private val analyticsManager: AnonymousAnalyticsManager
) : ViewModel() {
    /**
     * Taken from the typed navigation arguments. SelfUserProfileScreen passes the bare handle
     * here, without "@".
     */
    val handle: String = savedStateHandle.navArgs<SelfQrCodeNavArgs>().handle

    /** The link that opens the own profile: the self user's backend domain and handle. */
    val link: String = "https://${selfUserId.domain}/user-profile/?handle=$handle"

    /**
     * Encoded once at construction into a square bitmap that is QR_CODE_SIZE pixels, 512, on each
     * side.
     */
    val qrCode: Bitmap = qrCode(link, QR_CODE_SIZE)

    private companion object {
        const val QR_CODE_SIZE = 512
    }
}
