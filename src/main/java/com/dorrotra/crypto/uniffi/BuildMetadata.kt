package com.dorrotra.crypto.uniffi

/**
 * Holds build information
 *
 * @property timestamp Timestamp of the build
 * @property cargoDebug Cargo debug flag
 * @property cargoFeatures Cargo build features
 * @property optLevel Optimization level
 * @property targetTriple The target triple the binary was built for
 * @property gitBranch Current branch in git repository
 * @property gitDescribe `git describe` output
 * @property gitSha Sha of the latest git commit
 * @property gitDirty Whether the git repository was dirty when building
 */
data class BuildMetadata(
    var timestamp: kotlin.String,
    var cargoDebug: kotlin.String,
    var cargoFeatures: kotlin.String,
    var optLevel: kotlin.String,
    var targetTriple: kotlin.String,
    var gitBranch: kotlin.String,
    var gitDescribe: kotlin.String,
    var gitSha: kotlin.String,
    var gitDirty: kotlin.String
) {
    /**
     * The empty companion gives extension functions a static-style receiver on BuildMetadata.
     * Every field is a String, so the generated equals compares whole values by content.
     */
    companion object
}
