/*
 * Checks a backup round trip through the settings UI. A message is written straight into the
 * signed-in account's database, and a backup is made and saved to a file through the document
 * request. The message is then deleted, and restoring the file with its password brings it back.
 * The same database handle from the session scope is used to seed, delete and read, so the
 * assertions see the store the restore writes into.
 */
package com.dorrotra.android.ui.settings

import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.typeInto
import com.dorrotra.android.ui.waitForText
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.textMessage
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Backups: one made in settings and restored brings back what was deleted since. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class BackupTest {
    private val fixture = AppFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun aBackupMadeAndRestoredBringsBackADeletedMessage() {
        val activity = fixture.openHomeSection()
        val database = fixture.coreLogic.getSessionScope(ALICE_ID).userDatabase
        // The conversation id is used as it stands; the message attached to it gives the backup
        // something of the account's to carry.
        val conversation = QualifiedIDEntity("c0000000-0001-4000-8000-00000000a001", ALICE_ID.domain) // "Team chat", synced
        // The message has id m1 and timestamp 1_000, and the same id and conversation are used
        // later to delete it and read it back.
        database.textMessage("m1", conversation, ALICE_ID.toDao(), "keep this", 1_000)
        // The document wraps one file, which answerDocumentRequest hands to the app both when
        // saving and when restoring.
        val saved = document(File(app.filesDir, "saved.backup"))
        activity.click(app.getString(R.string.settings_backups_label))

        activity.click(app.getString(R.string.settings_backup_create))
        // The password typed here is the only one the restore accepts later.
        activity.typeInto("backupPasswordInput", "Backup-Pass1")
        activity.click(app.getString(R.string.backup_dialog_create_backup_now))
        activity.waitForText(app.getString(R.string.backup_dialog_create_backup_save))
        activity.click(app.getString(R.string.backup_dialog_create_backup_save))
        activity.answerDocumentRequest(saved)
        activity.waitForText(app.getString(R.string.backup_label_conversation_successfully_saved))

        // The row is deleted directly and its absence asserted, so the final read can only pass
        // because of the restore.
        database.messagesQueries.deleteMessage("m1", conversation)
        assertNull(database.messagesQueries.selectById("m1", conversation).executeAsOneOrNull())

        activity.click(app.getString(R.string.settings_backup_restore))
        activity.answerDocumentRequest(saved)
        activity.waitForText(app.getString(R.string.backup_dialog_restore_backup_password_message))
        // A different password is typed first, so the wrong-password label must show before the
        // right one restores.
        activity.typeInto("backupPasswordInput", "Backup-Pass2")
        activity.click(app.getString(R.string.backup_label_verify_input))
        activity.waitForText(app.getString(R.string.backup_label_wrong_password))
        activity.typeInto("backupPasswordInput", "Backup-Pass1")
        activity.click(app.getString(R.string.backup_label_verify_input))
        activity.waitForText(app.getString(R.string.backup_label_conversation_restored))

        // executeAsOne throws if the row is missing, so this line fails both when the message is
        // absent and when its text differs.
        assertEquals("keep this", database.messagesQueries.selectById("m1", conversation).executeAsOne().text)
    }
}
