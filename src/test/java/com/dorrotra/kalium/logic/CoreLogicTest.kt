package com.dorrotra.kalium.logic

import androidx.test.core.app.ApplicationProvider
import com.dorrotra.kalium.cells.sdk.kmp.model.RestCreateRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.RestIncomingNode
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNodeLocator
import com.dorrotra.kalium.cells.sdk.kmp.model.TreeNodeType
import com.dorrotra.kalium.logic.data.auth.AccountInfo
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.kalium.logic.featureFlags.KaliumConfigs
import com.dorrotra.stubs.cells.CellsServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CoreLogic as the app's graph creates it: its databases, the current account, the Cells client. */
@RunWith(RobolectricTestRunner::class)
class CoreLogicTest {
    private fun coreLogic(cellsBaseUrl: String? = null) =
        CoreLogic(ApplicationProvider.getApplicationContext(), KaliumConfigs(cellsBaseUrl = cellsBaseUrl), "test")

    @Test
    fun currentAccountSurvivesANewCoreLogicOverTheSameDatabase() {
        val first = coreLogic().getGlobalScope()
        assertEquals(CurrentSessionResult.Failure.SessionNotFound, first.currentSession())
        first.addAuthenticatedUser("test-backend", SELF, "self-token")
        first.updateCurrentSession(SELF)

        assertEquals(CurrentSessionResult.Success(AccountInfo(SELF)), coreLogic().getGlobalScope().currentSession())
    }

    @Test
    fun cellsScopeReachesTheConfiguredServerWithTheAccountsToken() = runBlocking<Unit> {
        val server = CellsServer("self-token")
        try {
            val coreLogic = coreLogic(cellsBaseUrl = "http://127.0.0.1:${server.start()}")
            coreLogic.getGlobalScope().addAuthenticatedUser("test-backend", SELF, "self-token")
            val api = coreLogic.getSessionScope(SELF).cells.nodeServiceApi

            val created = api.create(RestCreateRequest(listOf(RestIncomingNode(RestNodeLocator(path = "docs"), TreeNodeType.COLLECTION))))

            assertEquals(200, created.status)
            assertEquals("docs", created.body().nodes!!.single().path)
        } finally {
            server.stop()
        }
    }
}
