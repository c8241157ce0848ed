package com.dorrotra.kalium.cells

import com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi
import com.dorrotra.kalium.cells.sdk.kmp.model.IdmSearchUserMetaRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.JobsTaskStatus
import com.dorrotra.kalium.cells.sdk.kmp.model.RestActionParameters
import com.dorrotra.kalium.cells.sdk.kmp.model.RestActionStatus
import com.dorrotra.kalium.cells.sdk.kmp.model.RestBatchUpdateMetaList
import com.dorrotra.kalium.cells.sdk.kmp.model.RestCreateCheckRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.RestCreateRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.RestIncomingNode
import com.dorrotra.kalium.cells.sdk.kmp.model.RestLookupRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.RestLookupScope
import com.dorrotra.kalium.cells.sdk.kmp.model.RestMetaToggle
import com.dorrotra.kalium.cells.sdk.kmp.model.RestMetaUpdate
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNode
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNodeLocator
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNodeLocators
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNodeUpdates
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNodeVersionsFilter
import com.dorrotra.kalium.cells.sdk.kmp.model.RestPromoteParameters
import com.dorrotra.kalium.cells.sdk.kmp.model.RestPublicLinkRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.RestPublishNodeParameters
import com.dorrotra.kalium.cells.sdk.kmp.model.RestShareLink
import com.dorrotra.kalium.cells.sdk.kmp.model.RestUserMeta
import com.dorrotra.kalium.cells.sdk.kmp.model.RestVersionsTypes
import com.dorrotra.kalium.cells.sdk.kmp.model.TreeNodeType
import com.dorrotra.stubs.cells.CellsServer
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** NodeServiceApi against the Cells stand-in (stubs/cells-server), one test a job. */
class NodeServiceApiTest {
    private val server = CellsServer(TOKEN)
    private val baseUrl = "http://127.0.0.1:${server.start()}"
    private val api = NodeServiceApi(baseUrl).apply { setBearerToken(TOKEN) }

    @After
    fun stop() = server.stop()

    private fun input(path: String, type: TreeNodeType = TreeNodeType.LEAF) = RestIncomingNode(RestNodeLocator(path = path), type)

    private suspend fun createFile(path: String): RestNode =
        api.create(RestCreateRequest(listOf(input(path)), recursive = true)).body().nodes!!.single()

    @Test
    fun createsAFolderAndAFileThenLooksThemUp() = runBlocking {
        val created = api.create(RestCreateRequest(listOf(input("docs", TreeNodeType.COLLECTION), input("docs/a.txt")))).body().nodes!!
        assertEquals(listOf(TreeNodeType.COLLECTION, TreeNodeType.LEAF), created.map { it.type })

        val locators = RestNodeLocators(listOf(RestNodeLocator(uuid = created[0].uuid), RestNodeLocator(path = "docs/a.txt")))
        assertEquals(created, api.lookup(RestLookupRequest(locators = locators)).body().nodes)
        val check = api.createCheck(RestCreateCheckRequest(listOf(input("docs/a.txt")))).body().results!!.single()
        assertEquals(created[1].uuid, check.node?.uuid)
    }

    @Test
    fun listsAFolder() = runBlocking {
        createFile("docs/a.txt")
        createFile("docs/sub/b.txt")
        val page = api.lookup(RestLookupRequest(scope = RestLookupScope(root = RestNodeLocator(path = "docs")))).body()
        assertEquals(listOf("docs/a.txt", "docs/sub"), page.nodes!!.map { it.path })
        assertEquals(2, page.pagination?.total)
    }

    @Test
    fun bookmarksANode() = runBlocking {
        val file = createFile("a.txt")
        createFile("b.txt")
        assertEquals(true, api.patchNode(file.uuid, RestNodeUpdates(bookmark = RestMetaToggle(true))).body().isBookmarked)
        assertEquals(listOf(file.uuid), api.userBookmarks().body().nodes!!.map { it.uuid })
    }

    @Test
    fun listsVersionsAndPromotesOne() = runBlocking {
        val file = createFile("a.txt")
        createFile("a.txt") // the same file again: a second version
        val versions = api.nodeVersions(file.uuid, RestNodeVersionsFilter()).body().versions!!
        assertEquals(2, versions.size)

        val promoted = api.promoteVersion(file.uuid, versions.last().versionId, RestPromoteParameters(publish = true)).body()
        assertEquals(true, promoted.success)
        val published = api.nodeVersions(file.uuid, RestNodeVersionsFilter(RestVersionsTypes.VersionsPublished)).body().versions!!
        assertEquals(listOf(versions.last().versionId to true), published.map { it.versionId to it.isHead })
    }

    @Test
    fun publishesAndSharesALinkThenDeletesIt() = runBlocking {
        val file = createFile("a.txt")
        assertEquals(file.uuid, api.publishNode(file.uuid, RestPublishNodeParameters(promoteLatest = true)).body().node?.uuid)
        assertEquals(1, api.nodeVersions(file.uuid, RestNodeVersionsFilter(RestVersionsTypes.VersionsPublished)).body().versions?.size)

        val link = api.createPublicLink(file.uuid, RestPublicLinkRequest(RestShareLink(label = "share"))).body()
        val read = api.getPublicLink(link.uuid!!).body()
        assertEquals("share" to listOf(file.uuid), read.label to read.rootNodes?.map { it.uuid })
        assertEquals(link.uuid, api.deletePublicLink(link.uuid!!).body().uuid)
        assertEquals(404, api.getPublicLink(link.uuid!!).status)
    }

    @Test
    fun setsAndFindsUserMeta() = runBlocking {
        val a = createFile("a.txt")
        val b = createFile("b.txt")
        val updates = listOf(RestMetaUpdate(userMeta = RestUserMeta(a.uuid, "tags", "\"red\"")), RestMetaUpdate(userMeta = RestUserMeta(b.uuid, "tags", "\"blue\"")))
        assertEquals(true, api.batchUpdateMeta(RestBatchUpdateMetaList(updates)).success)
        val found = api.searchMeta(IdmSearchUserMetaRequest(nodeUuids = listOf(a.uuid), namespace = "tags")).body().userMeta!!
        assertEquals(listOf("\"red\""), found.map { it.jsonValue })
    }

    @Test
    fun runsAnActionAndReadsItsJob() = runBlocking {
        val file = createFile("a.txt")
        val started = api.performAction(NodeServiceApi.NamePerformAction.delete, RestActionParameters(listOf(RestNodeLocator(uuid = file.uuid))), jobUuid = "job-1").body()
        assertEquals(RestActionStatus.Background to listOf("job-1"), started.status to started.backgroundJobs?.map { it.jobUuid })

        var job = api.backgroundActionInfo(NodeServiceApi.NameBackgroundActionInfo.delete, "job-1").body()
        repeat(50) {
            if (job.status != JobsTaskStatus.Finished) {
                delay(100)
                job = api.backgroundActionInfo(NodeServiceApi.NameBackgroundActionInfo.delete, "job-1").body()
            }
        }
        assertEquals(JobsTaskStatus.Finished, job.status)
        assertEquals(true, api.getByUuid(file.uuid).body().isRecycled)
    }

    @Test
    fun unknownNodeComesBackAsAFailedResponseWith404() = runBlocking {
        val response = api.getByUuid("no-such-node")
        assertFalse(response.success)
        assertEquals(404, response.status)
    }

    @Test
    fun callWithoutTokenIsRefused() = runBlocking {
        assertEquals(401, NodeServiceApi(baseUrl).userBookmarks().status)
    }

    private companion object {
        const val TOKEN = "test-token"
    }
}
