/*
 * Holds the picture picked for the self user's avatar and uploads it on save. pickPicture copies
 * the picked content into a file through AvatarImageManager and keeps the file in Compose state
 * that the screen reads. saveAvatar then uploads that file by path and size. A pick has to come
 * first, because saving with no file does nothing. Both steps report failure through errorMessage,
 * a localized text taken from the app context.
 */
package com.dorrotra.android.ui.userprofile.avatarpicker

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.R
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.di.CurrentAccount
import com.dorrotra.android.util.AvatarImageManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import com.dorrotra.kalium.logic.feature.asset.GetAvatarAssetUseCase
import com.dorrotra.kalium.logic.feature.user.UploadUserAvatarUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

/** A picture picked from the device's files, which becomes the self user's avatar when saved. */
@HiltViewModel
class AvatarPickerViewModel @Inject constructor(
    private val dataStore: UserDataStore,
    private val getAvatarAsset: GetAvatarAssetUseCase,
    private val uploadUserAvatar: UploadUserAvatarUseCase,
    private val avatarImageManager: AvatarImageManager,
    private val dispatchers: DispatcherProvider,
    private val kaliumFileSystem: KaliumFileSystem,
    @CurrentAccount private val qualifiedIdMapper: QualifiedIdMapper,
    private val appContext: Context
) : ViewModel() {

    /**
     * This is the copied file, not the original Uri. It is null before any pick and after a copy
     * that returned null. Only pickPicture writes it.
     */
    var pickedPicture by mutableStateOf<File?>(null)
        private set
    /**
     * Null means there is no error to show.
     */
    var errorMessage by mutableStateOf<String?>(null)
        private set

    fun pickPicture(uri: Uri) {
        // A null result, which is treated as a failure on the next line, replaces any earlier file
        // and so disables Save again.
        pickedPicture = avatarImageManager.copyToAvatarFile(uri)
        // A good pick also clears an earlier error, including one left by a failed upload.
        errorMessage = if (pickedPicture == null) appContext.getString(R.string.error_process_user_avatar) else null
    }

    /** Makes the picked picture the avatar; [onSaved] then. */
    fun saveAvatar(onSaved: () -> Unit) {
        // With no picked file there is nothing to upload, and onSaved is not called.
        val picture = pickedPicture ?: return
        // viewModelScope is cancelled when the view model is cleared, and an upload still running
        // is cancelled with it.
        viewModelScope.launch {
            // The use case gets the file's path and its length in bytes. On Right the screen's
            // callback navigates back. On Left the error is shown, and the picked file is kept so
            // Save can be tried again.
            when (uploadUserAvatar(picture.path, picture.length())) {
                is Either.Right -> onSaved()
                is Either.Left -> errorMessage = appContext.getString(R.string.error_uploading_user_avatar)
            }
        }
    }
}
