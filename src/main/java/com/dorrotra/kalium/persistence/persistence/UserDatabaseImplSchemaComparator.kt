package com.dorrotra.kalium.persistence.persistence

import app.cash.sqldelight.db.AfterVersion

// Orders migration callbacks by the version they run after
@Suppress("MaxLineLength", "MandatoryBraceParser")
internal class UserDatabaseImplSchemaComparator : Comparator<AfterVersion> {
    /**
     * Orders callbacks by ascending afterVersion. Equal versions compare as zero.
     */
    override fun compare(o1: AfterVersion, o2: AfterVersion): Int = o1.afterVersion.compareTo(o2.afterVersion)
}
