/*
 * Checks the backup rules at the API level, without the UI. A backup made through one account's
 * session is refused by a session for another user id. A plain text file is rejected both by
 * verify and by restore. The suspending backup calls run inside runBlocking, so the test waits for
 * each result.
 */
package com.dorrotra.android.ui.settings

import com.dorrotra.android.WireApplication
import com.dorrotra.android.coreLogic
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.backup.CreateBackupResult
import com.dorrotra.kalium.logic.feature.backup.RestoreBackupResult
import com.dorrotra.kalium.logic.feature.backup.VerifyBackupResult
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the settings' jobs rest on: what a restore refuses (password strength: AuthRulesTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class SettingsRulesTest {
    private val fixture = AppFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun aBackupIsRestoredOnlyIntoItsOwnAccountAndAnyOtherFileIsNoBackup() = runBlocking {
        // The backup component of this account's session makes the file that the other session
        // then tries to restore.
        val backup = fixture.otherAccount(AppFixture.ALICE_EMAIL, AppFixture.ALICE_PASSWORD).backup
        // The cast throws if creation did not succeed, and that fails the test.
        val file = (backup.createBackup("Backup-Pass1") as CreateBackupResult.Success).backupFile
        // This session scope has a different user id on the same domain, so restoring the first
        // account's backup through it must give InvalidUserId.
        val other = app.coreLogic().getSessionScope(QualifiedID("7a1b2c3d-4e5f-4a6b-8c7d-9e0f1a2b3c4d", AppFixture.ALICE_ID.domain)).backup

        assertEquals(RestoreBackupResult.Failure.InvalidUserId, other.restoreBackup(file, "Backup-Pass1"))
        // For a plain text file, verify reports InvalidBackupFile while restore reports
        // IncompatibleBackup, so the two calls classify it differently.
        val notABackup = File(app.filesDir, "notes.txt").apply { writeText("not a backup at all, just text") }
        assertEquals(VerifyBackupResult.Failure.InvalidBackupFile, backup.verifyBackup(notABackup))
        assertEquals(RestoreBackupResult.Failure.IncompatibleBackup, backup.restoreBackup(notABackup, "Backup-Pass1"))
    }
}
