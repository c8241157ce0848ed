/*
 * STAND-IN (see CellsServer.kt): the memory of the Cells stand-in and what each /n endpoint does with
 * it. Paths have no leading '/'; a file is a node with versions (contents are not kept): creating a
 * file again at its path adds a draft version. Actions run as jobs on one worker thread.
 */
package com.dorrotra.stubs.cells

import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The folder whose files /n/templates lists. */
private const val TEMPLATES = "templates"

internal class CellsStore {
    private val nodes = LinkedHashMap<String, Node>()
    private val links = LinkedHashMap<String, Link>()
    private val metas = mutableListOf<Meta>()
    private val namespaces = sortedMapOf<String, MutableSet<String>>() // namespace -> its values
    private val selections = HashMap<String, JsonArray>()
    private val jobs = LinkedHashMap<String, Job>()
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "cells-stand-in-jobs").apply { isDaemon = true } }

    fun shutdown() {
        worker.shutdownNow()
    }

    @Synchronized
    fun answer(method: String, path: List<String>, query: Map<String, List<String>>, body: JsonObject): JsonObject {
        val route = "$method " + path.joinToString("/")
        return when {
            route == "POST nodes/create" -> create(body)
            route == "POST nodes/create/precheck" -> precheck(body)
            route == "POST nodes" -> lookup(body)
            route == "GET nodes/bookmarks" -> json("Nodes" to nodes.values.filter { it.bookmarked }.map { it.toJson() })
            path[0] == "node" && path.size >= 2 -> nodeCall(method, path, query, body)
            path[0] == "link" && path.size == 2 -> linkCall(method, path[1], body)
            route == "PATCH meta/batch" -> json("Updates" to body.list("Updates").map { applyMeta(it, null) })
            route == "POST meta/find" -> findMeta(body)
            route == "GET meta/namespace" -> json("Namespaces" to namespaces.keys.map { json("Namespace" to it) })
            path[0] == "meta" && path.size == 3 && path[1] == "namespace" -> namespaceCall(method, path[2], body)
            route == "POST selection" -> {
                val uuid = newId()
                selections[uuid] = body["Nodes"] as? JsonArray ?: JsonArray(emptyList())
                json("Uuid" to uuid, "Nodes" to selections[uuid])
            }
            route == "GET templates" -> templates(query["TemplateType"]?.firstOrNull())
            method == "POST" && path[0] == "action" && path.size == 2 -> perform(path[1], query["JobUuid"]?.firstOrNull(), body)
            path[0] == "action" && path.size == 3 -> jobCall(method, path[1], path[2], body)
            else -> throw Failure(404, "no endpoint $route")
        }
    }

    // ---- nodes

    private fun create(body: JsonObject): JsonObject {
        val recursive = body.bool("Recursive")
        val created = body.list("Inputs").map { input ->
            val path = clean(input.obj("Locator")?.str("Path"))
            if (path.isEmpty()) throw Failure(400, "an input has no path")
            val folder = input.str("Type") == "COLLECTION"
            ensureParent(path, recursive)
            val existing = nodeAt(path)
            when {
                existing == null -> addNode(path, folder, input.str("ContentType"))
                !folder && !existing.folder -> existing.apply { addVersion() }
                else -> throw Failure(409, "$path already exists")
            }
        }
        return json("Nodes" to created.map { it.toJson() })
    }

    private fun precheck(body: JsonObject): JsonObject {
        val findAvailable = body.bool("FindAvailablePath")
        return json("Results" to body.list("Inputs").map { input ->
            val locator = input.obj("Locator")
            val existing = nodeAt(clean(locator?.str("Path")))
            json(
                "InputLocator" to locator,
                "Exists" to (existing != null),
                "Node" to existing?.toJson(),
                "NextPath" to if (existing != null && findAvailable) availablePath(existing.path) else null
            )
        })
    }

    private fun lookup(body: JsonObject): JsonObject {
        val locators = body.obj("Locators")
        val scope = body.obj("Scope")
        val found = when {
            locators != null -> locators.list("Many").mapNotNull { locate(it) }
            scope != null -> {
                val root = scope.obj("Root")?.let { locate(it) ?: throw Failure(404, "lookup root not found") }
                val rootPath = root?.path ?: ""
                nodes.values.filter {
                    (rootPath.isEmpty() || it.path.startsWith("$rootPath/")) &&
                        (scope.bool("Recursive") || parentOf(it.path) == rootPath)
                }.sortedBy { it.path }
            }
            else -> throw Failure(400, "a lookup needs Locators or Scope")
        }
        val offset = body.int("Offset") ?: 0
        val limit = body.int("Limit")
        val page = found.drop(offset).let { if (limit != null) it.take(limit) else it }
        return json(
            "Nodes" to page.map { it.toJson() },
            "Pagination" to json("Limit" to limit, "CurrentOffset" to offset, "Total" to found.size)
        )
    }

    private fun nodeCall(method: String, path: List<String>, query: Map<String, List<String>>, body: JsonObject): JsonObject {
        val node = nodes[path[1]] ?: throw Failure(404, "node ${path[1]} not found")
        val rest = method + " " + path.drop(2).mapIndexed { i, part -> if (i == 1) "{v}" else part }.joinToString("/")
        return when (rest) {
            "GET " -> (query["Path"]?.firstOrNull()?.let { sub ->
                nodeAt(clean("${node.path}/$sub")) ?: throw Failure(404, "${node.path}/$sub not found")
            } ?: node).toJson()
            "PATCH " -> {
                body.obj("Bookmark")?.let { node.bookmarked = it.bool("Value") }
                body.list("MetaUpdates").forEach { applyMeta(it, node.uuid) }
                node.toJson()
            }
            "POST publish" -> publish(node, body)
            "POST versions" -> {
                val filter = body.str("FilterBy")
                json("Versions" to node.versions.reversed().filter {
                    when (filter) {
                        "VersionsDraft" -> it.draft
                        "VersionsPublished" -> !it.draft
                        else -> true
                    }
                }.map { it.toJson() })
            }
            "DELETE versions/{v}" -> {
                node.versions.remove(node.version(path[3]))
                val emptied = node.versions.isEmpty()
                if (emptied) remove(node)
                json("Success" to true, "EmptyNodeDeleted" to emptied)
            }
            "POST versions/{v}/promote" -> {
                val version = node.version(path[3])
                node.makeHead(version)
                if (body.bool("Publish")) version.draft = false
                json("Node" to node.toJson(), "Published" to !version.draft, "Success" to true)
            }
            "POST link" -> {
                val request = body.obj("Link") ?: throw Failure(400, "no Link")
                val link = Link(newId(), newId().replace("-", "").take(16), node.uuid, request.str("Label"), request.str("Description"))
                links[link.uuid] = link
                link.toJson()
            }
            else -> throw Failure(404, "no endpoint $method /n/${path.joinToString("/")}")
        }
    }

    private fun publish(node: Node, body: JsonObject): JsonObject {
        val promoteLatest = body.bool("PromoteLatest")
        if (!node.folder) publishFile(node, promoteLatest)
        val cascade = if (!node.folder || !body.bool("Cascade")) null else below(node).filter { !it.folder }.map { file ->
            try {
                val promoted = publishFile(file, promoteLatest)
                json("Node" to file.toJson(), "Promoted" to promoted, "Success" to true)
            } catch (failure: Failure) {
                json("Node" to file.toJson(), "Success" to false, "Error" to failure.message)
            }
        }
        return json("Node" to node.toJson(), "CascadeResults" to cascade)
    }

    /** Publishes the head version, or with [promoteLatest] the newest, made head; true when the head changed. */
    private fun publishFile(file: Node, promoteLatest: Boolean): Boolean {
        val target = (if (promoteLatest) file.versions.lastOrNull() else file.versions.firstOrNull { it.head })
            ?: throw Failure(409, "${file.path} has no version to publish")
        val promoted = !target.head
        file.makeHead(target)
        target.draft = false
        return promoted
    }

    private fun templates(type: String?): JsonObject = json("Templates" to nodes.values.filter {
        !it.folder && parentOf(it.path) == TEMPLATES && (type == null || it.path.substringAfterLast('.', "") == type)
    }.map { json("Uuid" to it.uuid, "Label" to it.path.substringAfterLast('/').substringBeforeLast('.'), "Node" to it.toJson()) })

    // ---- public links

    private fun linkCall(method: String, uuid: String, body: JsonObject): JsonObject {
        val link = links[uuid] ?: throw Failure(404, "link $uuid not found")
        return when (method) {
            "GET" -> link.toJson()
            "PATCH" -> {
                val request = body.obj("Link") ?: throw Failure(400, "no Link")
                request.str("Label")?.let { link.label = it }
                request.str("Description")?.let { link.description = it }
                link.toJson()
            }
            "DELETE" -> {
                links.remove(uuid)
                json("Uuid" to uuid, "Message" to "link $uuid deleted")
            }
            else -> throw Failure(404, "no endpoint $method /n/link/$uuid")
        }
    }

    // ---- user meta

    private fun applyMeta(update: JsonObject, forNode: String?): JsonObject {
        val meta = update.obj("UserMeta") ?: throw Failure(400, "a meta update has no UserMeta")
        val nodeUuid = forNode ?: meta.str("NodeUuid") ?: throw Failure(400, "user meta without NodeUuid")
        if (nodeUuid !in nodes) throw Failure(404, "node $nodeUuid not found")
        val namespace = meta.str("Namespace") ?: throw Failure(400, "user meta without Namespace")
        namespaces.getOrPut(namespace) { sortedSetOf() }
        val existing = metas.firstOrNull { it.nodeUuid == nodeUuid && it.namespace == namespace }
        if (update.str("Operation") == "DELETE") {
            metas.remove(existing)
            return json("Operation" to "DELETE", "UserMeta" to (existing?.toJson() ?: meta))
        }
        val kept = existing ?: Meta(newId(), nodeUuid, namespace).also { metas += it }
        kept.jsonValue = meta.str("JsonValue") ?: throw Failure(400, "user meta without JsonValue")
        return json("Operation" to "PUT", "UserMeta" to kept.toJson())
    }

    private fun findMeta(body: JsonObject): JsonObject {
        val nodeUuids = body.strings("NodeUuids")
        val namespace = body.str("Namespace")
        return json("UserMeta" to metas.filter {
            (nodeUuids.isEmpty() || it.nodeUuid in nodeUuids) && (namespace == null || it.namespace == namespace)
        }.map { it.toJson() })
    }

    private fun namespaceCall(method: String, namespace: String, body: JsonObject): JsonObject {
        val values = when (method) {
            "GET" -> namespaces[namespace] ?: throw Failure(404, "namespace $namespace not found")
            "PATCH" -> namespaces.getOrPut(namespace) { sortedSetOf() }.apply {
                if (body.str("Operation") == "DELETE") removeAll(body.strings("Values").toSet()) else addAll(body.strings("Values"))
            }
            else -> throw Failure(404, "no endpoint $method /n/meta/namespace/$namespace")
        }
        return json("Values" to values.toList())
    }

    // ---- actions and their jobs

    private fun perform(name: String, jobUuid: String?, body: JsonObject): JsonObject {
        val targets = body.list("Nodes").map { locate(it) ?: throw Failure(404, "node $it not found") }
        val permanent = body.obj("DeleteOptions")?.bool("PermanentDelete") == true
        val options = body.obj("CopyMoveOptions")
        val work = when (name) {
            "delete" -> fun() { targets.forEach { node -> (listOf(node) + below(node)).forEach { if (permanent) remove(it) else it.recycled = true } } }
            "restore" -> fun() { targets.forEach { node -> (listOf(node) + below(node)).forEach { it.recycled = false } } }
            "copy", "move" -> {
                if (options == null) throw Failure(400, "$name needs CopyMoveOptions")
                fun() { targets.forEach { copyOrMove(it, options, name == "move") } }
            }
            else -> throw Failure(501, "the stand-in does not $name")
        }
        val job = Job(name, jobUuid ?: newId())
        jobs[job.uuid] = job
        job.future = worker.submit(Runnable { run(job, work) })
        return json("Status" to "Background", "BackgroundJobs" to listOf(job.toJson()))
    }

    @Synchronized
    private fun run(job: Job, work: () -> Unit) {
        if (job.status != "Queued") return // stopped before it ran
        try {
            work()
            job.status = "Finished"
        } catch (failure: Failure) {
            job.status = "Error"
            job.message = failure.message
        }
    }

    private fun copyOrMove(node: Node, options: JsonObject, move: Boolean) {
        val target = clean(options.str("TargetPath"))
        val destination = if (!options.bool("TargetIsParent")) target
            else listOf(target, node.path.substringAfterLast('/')).filter { it.isNotEmpty() }.joinToString("/")
        if (destination.isEmpty() || nodeAt(destination) != null) throw Failure(409, "$destination already exists")
        if (destination.startsWith(node.path + "/")) throw Failure(409, "${node.path} cannot go inside itself")
        ensureParent(destination, recursive = false)
        (listOf(node) + below(node)).forEach { source ->
            val newPath = destination + source.path.removePrefix(node.path)
            if (move) {
                source.path = newPath
            } else {
                val copy = Node(newId(), newPath, source.folder, source.contentType)
                source.versions.mapTo(copy.versions) { Version(newId(), it.mtime).apply { draft = it.draft; head = it.head } }
                nodes[copy.uuid] = copy
            }
        }
    }

    private fun jobCall(method: String, name: String, uuid: String, body: JsonObject): JsonObject {
        val job = jobs[uuid]?.takeIf { it.name == name } ?: throw Failure(404, "$name job $uuid not found")
        return when (method) {
            "GET" -> job.toJson()
            "PATCH" -> when (body.str("Cmd")) {
                "Stop" -> job.apply { if (status == "Queued") status = "Interrupted" }.toJson()
                "Delete" -> {
                    jobs.remove(uuid)
                    job.future?.cancel(false)
                    job.toJson()
                }
                else -> throw Failure(400, "the stand-in does not take ${body.str("Cmd")} on a job")
            }
            else -> throw Failure(404, "no endpoint $method /n/action/$name/$uuid")
        }
    }

    // ---- the tree

    private fun addNode(path: String, folder: Boolean, contentType: String?): Node =
        Node(newId(), path, folder, contentType).also {
            nodes[it.uuid] = it
            if (!folder) it.addVersion()
        }

    private fun ensureParent(path: String, recursive: Boolean) {
        val parent = parentOf(path)
        if (parent.isEmpty()) return
        val node = nodeAt(parent)
        when {
            node == null && recursive -> {
                ensureParent(parent, true)
                addNode(parent, true, null)
            }
            node == null -> throw Failure(404, "folder $parent not found")
            !node.folder -> throw Failure(409, "$parent is a file")
        }
    }

    private fun remove(node: Node) {
        nodes.remove(node.uuid)
        links.values.removeIf { it.nodeUuid == node.uuid }
        metas.removeIf { it.nodeUuid == node.uuid }
    }

    private fun availablePath(path: String): String {
        val folder = parentOf(path).let { if (it.isEmpty()) "" else "$it/" }
        val name = path.substringAfterLast('/')
        val base = name.substringBeforeLast('.')
        val extension = name.removePrefix(base)
        return generateSequence(1) { it + 1 }.map { "$folder$base-$it$extension" }.first { nodeAt(it) == null }
    }

    private fun nodeAt(path: String) = nodes.values.firstOrNull { it.path == path }
    private fun below(node: Node) = nodes.values.filter { it.path.startsWith(node.path + "/") }
    private fun locate(locator: JsonObject): Node? =
        locator.str("Uuid")?.let { nodes[it] } ?: locator.str("Path")?.let { nodeAt(clean(it)) }
    private fun clean(path: String?) = path.orEmpty().trim('/')
    private fun parentOf(path: String) = path.substringBeforeLast('/', "")

    private inner class Link(val uuid: String, val hash: String, val nodeUuid: String, var label: String?, var description: String?) {
        fun toJson() = json(
            "Uuid" to uuid, "LinkHash" to hash, "LinkUrl" to "/public/$hash", "Label" to label,
            "Description" to description, "RootNodes" to listOfNotNull(nodes[nodeUuid]?.toJson())
        )
    }
}

private class Node(val uuid: String, var path: String, val folder: Boolean, val contentType: String?) {
    var modified = now()
    var bookmarked = false
    var recycled = false
    val versions = mutableListOf<Version>() // oldest first

    fun addVersion() {
        versions += Version(newId(), now())
        modified = now()
    }

    fun version(id: String) = versions.firstOrNull { it.id == id } ?: throw Failure(404, "version $id of $path not found")

    fun makeHead(version: Version) {
        versions.forEach { it.head = it === version }
        modified = now()
    }

    fun toJson() = json(
        "Uuid" to uuid, "Path" to path, "Type" to if (folder) "COLLECTION" else "LEAF", "Modified" to modified.toString(),
        "ContentType" to contentType, "IsBookmarked" to bookmarked, "IsRecycled" to recycled
    )
}

private class Version(val id: String, val mtime: Long) {
    var draft = true
    var head = false

    fun toJson() = json("VersionId" to id, "Draft" to draft, "IsHead" to head, "MTime" to mtime.toString())
}

private class Meta(val uuid: String, val nodeUuid: String, val namespace: String) {
    var jsonValue = ""

    fun toJson() = json("Uuid" to uuid, "NodeUuid" to nodeUuid, "Namespace" to namespace, "JsonValue" to jsonValue)
}

private class Job(val name: String, val uuid: String) {
    var status = "Queued"
    var message: String? = null
    var future: Future<*>? = null

    fun toJson() = json("Name" to name, "JobUuid" to uuid, "Status" to status, "StatusMessage" to message)
}

private fun newId() = UUID.randomUUID().toString()
private fun now() = System.currentTimeMillis() / 1000

private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull
private fun JsonObject.bool(key: String) = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false
private fun JsonObject.int(key: String) = (this[key] as? JsonPrimitive)?.intOrNull
private fun JsonObject.obj(key: String) = this[key] as? JsonObject
private fun JsonObject.list(key: String) = (this[key] as? JsonArray)?.map { it.jsonObject } ?: emptyList()
private fun JsonObject.strings(key: String) = (this[key] as? JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()
