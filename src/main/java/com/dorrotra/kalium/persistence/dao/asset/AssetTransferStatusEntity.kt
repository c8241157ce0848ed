package com.dorrotra.kalium.persistence.dao.asset

/**
 * Where an asset's upload or download stands, stored by name (default NOT_DOWNLOADED).
 */
enum class AssetTransferStatusEntity {
    NOT_DOWNLOADED,
    DOWNLOAD_IN_PROGRESS,
    SAVED_INTERNALLY,
    SAVED_EXTERNALLY,
    FAILED_DOWNLOAD,
    NOT_FOUND,
    UPLOAD_IN_PROGRESS,
    UPLOADED,
    FAILED_UPLOAD
}
