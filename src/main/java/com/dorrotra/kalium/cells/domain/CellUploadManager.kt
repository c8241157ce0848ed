/*
 * No members; the internal constructor limits creation to this module.
 */
package com.dorrotra.kalium.cells.domain

class CellUploadManager internal constructor()
