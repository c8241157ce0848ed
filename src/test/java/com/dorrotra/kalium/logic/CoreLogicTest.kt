package com.dorrotra.kalium.logic

import androidx.test.core.app.ApplicationProvider
import com.dorrotra.kalium.logic.data.auth.AccountInfo
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.kalium.logic.featureFlags.KaliumConfigs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CoreLogic as the app's graph creates it: its databases, the current account. */
@RunWith(RobolectricTestRunner::class)
class CoreLogicTest {
    private fun coreLogic() = CoreLogic(ApplicationProvider.getApplicationContext(), KaliumConfigs(), "test")

    @Test
    fun currentAccountSurvivesANewCoreLogicOverTheSameDatabase() {
        val first = coreLogic().getGlobalScope()
        assertEquals(CurrentSessionResult.Failure.SessionNotFound, first.currentSession())
        first.addAuthenticatedUser("test-backend", SELF, "self-token")
        first.updateCurrentSession(SELF)

        assertEquals(CurrentSessionResult.Success(AccountInfo(SELF)), coreLogic().getGlobalScope().currentSession())
    }
}
