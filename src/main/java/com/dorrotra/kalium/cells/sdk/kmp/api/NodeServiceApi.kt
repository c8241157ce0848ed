/*
 * Exposes the node service's HTTP endpoints, all under the /n prefix, as suspend functions that
 * each build one RequestConfig and send it through the inherited ApiClient. Every call follows the
 * same path: substitute path parameters into a template, add only the non-null optional query
 * values, mark the request as authenticated under the Bearer scheme, then dispatch. Calls with no
 * payload pass EmptyContent to request, while calls carrying a model object pass it to
 * jsonRequest. The raw response is wrapped in HttpResponse together with the expected model type.
 * The nested enums limit which action names and namespace operations can appear in paths and
 * queries.
 */
package com.dorrotra.kalium.cells.sdk.kmp.api

import com.dorrotra.kalium.cells.sdk.kmp.infrastructure.ApiClient
import com.dorrotra.kalium.cells.sdk.kmp.infrastructure.HttpResponse
import com.dorrotra.kalium.cells.sdk.kmp.infrastructure.RequestConfig
import com.dorrotra.kalium.cells.sdk.kmp.infrastructure.RequestMethod
import com.dorrotra.kalium.cells.sdk.kmp.infrastructure.TypedBodyProvider
import com.dorrotra.kalium.cells.sdk.kmp.infrastructure.toMultiValue
import com.dorrotra.kalium.cells.sdk.kmp.model.IdmSearchUserMetaRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.JobsCtrlCommand
import com.dorrotra.kalium.cells.sdk.kmp.model.RestActionParameters
import com.dorrotra.kalium.cells.sdk.kmp.model.RestBackgroundAction
import com.dorrotra.kalium.cells.sdk.kmp.model.RestBatchUpdateMetaList
import com.dorrotra.kalium.cells.sdk.kmp.model.RestCreateCheckRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.RestCreateCheckResponse
import com.dorrotra.kalium.cells.sdk.kmp.model.RestCreateRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.RestDeleteVersionResponse
import com.dorrotra.kalium.cells.sdk.kmp.model.RestListTemplatesResponse
import com.dorrotra.kalium.cells.sdk.kmp.model.RestLookupRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNamespaceValuesOperation
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNamespaceValuesResponse
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNode
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNodeCollection
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNodeUpdates
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNodeVersionsFilter
import com.dorrotra.kalium.cells.sdk.kmp.model.RestPerformActionResponse
import com.dorrotra.kalium.cells.sdk.kmp.model.RestPromoteParameters
import com.dorrotra.kalium.cells.sdk.kmp.model.RestPromoteVersionResponse
import com.dorrotra.kalium.cells.sdk.kmp.model.RestPublicLinkDeleteSuccess
import com.dorrotra.kalium.cells.sdk.kmp.model.RestPublicLinkRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.RestPublishNodeParameters
import com.dorrotra.kalium.cells.sdk.kmp.model.RestPublishNodeResponse
import com.dorrotra.kalium.cells.sdk.kmp.model.RestSelection
import com.dorrotra.kalium.cells.sdk.kmp.model.RestShareLink
import com.dorrotra.kalium.cells.sdk.kmp.model.RestUserMetaList
import com.dorrotra.kalium.cells.sdk.kmp.model.RestUserMetaNamespaceCollection
import com.dorrotra.kalium.cells.sdk.kmp.model.RestVersionCollection

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.util.reflect.typeInfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Declared open with open methods, so any endpoint can be overridden in a subclass; both
 * constructors only forward to ApiClient and add no fields of their own, so no state is kept here
 * between calls.
 */
open class NodeServiceApi : ApiClient {

    /**
     * Builds the underlying client from an optional engine and configuration block; the base URL
     * defaults to a local host address and the serializer to ApiClient.JSON_DEFAULT, so callers
     * pass baseUrl whenever they target a real server.
     */
    constructor(
        baseUrl: kotlin.String = "http://localhost",
        httpClientEngine: HttpClientEngine? = null,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json = ApiClient.JSON_DEFAULT
    ) : super(baseUrl, httpClientEngine, httpClientConfig, jsonSerializer)

    /**
     * Wraps an HttpClient the caller already owns instead of building one; baseUrl has no default
     * in this form and must be given.
     */
    constructor(
        baseUrl: kotlin.String,
        httpClient: HttpClient
    ) : super(baseUrl, httpClient)

    /**
     * Reads the status of a background job; for name = copy and jobUuid = "j1" the path template
     * becomes "/n/action/copy/j1".
     */
    open suspend fun backgroundActionInfo(name: NodeServiceApi.NameBackgroundActionInfo, jobUuid: kotlin.String) : HttpResponse<RestBackgroundAction> {
        // Names the auth scheme that request should apply, and pairs with requiresAuthentication =
        // true in the config below; every method in this class repeats the same pair.
        val localVariableAuthNames = listOf("Bearer")

        // The enum's value string, not its Kotlin name, fills {Name}, although the two are
        // identical here, so copy.value is "copy". String.replace swaps every occurrence of the
        // placeholder text, and the two replacements run in sequence.
        val localVarPath = "/n/action/{Name}/{JobUuid}"
            .replace("{"+"Name"+"}", name.value.toString())
            .replace("{"+"JobUuid"+"}", jobUuid.toString())
        
        // A GET carries no payload, so EmptyContent stands in for the body and the call goes
        // through request rather than jsonRequest.
        val localVariableBody = io.ktor.client.utils.EmptyContent
        
        // Maps each query key to a list of values; it stays empty here because this endpoint takes
        // no query parameters, but it keeps the same shape as the calls that do add keys.
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        // No endpoint in this class adds headers; the empty map is still passed so that every
        // config has one.
        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        // Typed Any? because there is no request body model; methods that send a body parameterize
        // RequestConfig with that body's nullable type instead.
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.GET,
            path = localVarPath,
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        // typeInfo captures the reified RestBackgroundAction type, and TypedBodyProvider keeps it
        // so the response body can be read as that model; request has already returned by this
        // point.
        return HttpResponse(response, TypedBodyProvider<RestBackgroundAction>(typeInfo<RestBackgroundAction>()))
    }


    /**
     * Sends a batch of metadata changes as a PATCH to /n/meta/batch and types the reply with the
     * same list model as the request.
     */
    open suspend fun batchUpdateMeta(body: RestBatchUpdateMetaList) : HttpResponse<RestBatchUpdateMetaList> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = body
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestBatchUpdateMetaList?>(
            method = RequestMethod.PATCH,
            path = "/n/meta/batch",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        // Because the body is a model object, the call goes through jsonRequest; request is used
        // only where the body is EmptyContent.
        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestBatchUpdateMetaList>(typeInfo<RestBatchUpdateMetaList>()))
    }


    /**
     * Uses the same path template as backgroundActionInfo but with PATCH and a JobsCtrlCommand
     * body, so reading and controlling a job differ only by method and payload; the path is built
     * inline inside the config here.
     */
    open suspend fun controlBackgroundAction(name: NodeServiceApi.NameControlBackgroundAction, jobUuid: kotlin.String, command: JobsCtrlCommand) : HttpResponse<RestBackgroundAction> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = command
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<JobsCtrlCommand?>(
            method = RequestMethod.PATCH,
            path = "/n/action/{Name}/{JobUuid}".replace("{"+"Name"+"}", name.value.toString()).replace("{"+"JobUuid"+"}", jobUuid.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestBackgroundAction>(typeInfo<RestBackgroundAction>()))
    }


    /**
     * POSTs a RestCreateRequest to /n/nodes/create and types the reply as a RestNodeCollection.
     */
    open suspend fun create(body: RestCreateRequest) : HttpResponse<RestNodeCollection> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = body
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestCreateRequest?>(
            method = RequestMethod.POST,
            path = "/n/nodes/create",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestNodeCollection>(typeInfo<RestNodeCollection>()))
    }


    /**
     * Targets /n/nodes/create/precheck, a child path of create, with its own request and response
     * models; nothing in this class links the two calls, so running the check before create is
     * left to the caller.
     */
    open suspend fun createCheck(body: RestCreateCheckRequest) : HttpResponse<RestCreateCheckResponse> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = body
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestCreateCheckRequest?>(
            method = RequestMethod.POST,
            path = "/n/nodes/create/precheck",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestCreateCheckResponse>(typeInfo<RestCreateCheckResponse>()))
    }


    /**
     * The node uuid goes into the path and the link settings into the body; the reply is typed as
     * RestShareLink, the same model returned by getPublicLink and updatePublicLink.
     */
    open suspend fun createPublicLink(uuid: kotlin.String, publicLinkRequest: RestPublicLinkRequest) : HttpResponse<RestShareLink> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = publicLinkRequest
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestPublicLinkRequest?>(
            method = RequestMethod.POST,
            path = "/n/node/{Uuid}/link".replace("{"+"Uuid"+"}", uuid.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestShareLink>(typeInfo<RestShareLink>()))
    }


    /**
     * Sends and receives a RestSelection, so the reply is read with the same model as the request.
     */
    open suspend fun createSelection(body: RestSelection) : HttpResponse<RestSelection> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = body
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestSelection?>(
            method = RequestMethod.POST,
            path = "/n/selection",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestSelection>(typeInfo<RestSelection>()))
    }


    /**
     * Link calls address /n/link/{LinkUuid} by the link's own id, whereas createPublicLink uses
     * the node uuid under /n/node; this DELETE sends no body.
     */
    open suspend fun deletePublicLink(linkUuid: kotlin.String) : HttpResponse<RestPublicLinkDeleteSuccess> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.DELETE,
            path = "/n/link/{LinkUuid}".replace("{"+"LinkUuid"+"}", linkUuid.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestPublicLinkDeleteSuccess>(typeInfo<RestPublicLinkDeleteSuccess>()))
    }


    /**
     * Both ids are substituted one after the other; for uuid "n1" and versionId "v2" the path is
     * "/n/node/n1/versions/v2".
     */
    open suspend fun deleteVersion(uuid: kotlin.String, versionId: kotlin.String) : HttpResponse<RestDeleteVersionResponse> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.DELETE,
            path = "/n/node/{Uuid}/versions/{VersionId}".replace("{"+"Uuid"+"}", uuid.toString()).replace("{"+"VersionId"+"}", versionId.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestDeleteVersionResponse>(typeInfo<RestDeleteVersionResponse>()))
    }


    /**
     * Fetches one node by uuid in the path; path is optional and only becomes a query value when
     * it is non-null.
     */
    open suspend fun getByUuid(uuid: kotlin.String, path: kotlin.String? = null) : HttpResponse<RestNode> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        // Skipping null keeps the key out of the query entirely, rather than sending an empty or
        // "null" value.
        if (path != null) {
            localVariableQuery["Path"] = listOf(path.toString())
        }

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.GET,
            path = "/n/node/{Uuid}".replace("{"+"Uuid"+"}", uuid.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestNode>(typeInfo<RestNode>()))
    }


    /**
     * A GET on the same path that deletePublicLink and updatePublicLink use, told apart from them
     * only by the method.
     */
    open suspend fun getPublicLink(linkUuid: kotlin.String) : HttpResponse<RestShareLink> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.GET,
            path = "/n/link/{LinkUuid}".replace("{"+"LinkUuid"+"}", linkUuid.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestShareLink>(typeInfo<RestShareLink>()))
    }


    /**
     * operationOperation defaults to PUT, so leaving it out still sends Operation.Operation=PUT,
     * while passing null explicitly drops the key. operationValues has no default and must always
     * be named, though null is accepted and omits that key.
     */
    open suspend fun listNamespaceValues(namespace: kotlin.String, operationOperation: NodeServiceApi.OperationOperationListNamespaceValues? = NodeServiceApi.OperationOperationListNamespaceValues.PUT, operationValues: kotlin.collections.List<kotlin.String>?) : HttpResponse<RestNamespaceValuesResponse> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        if (operationOperation != null) {
            // The key holds a literal dot; the value is the enum's value string, "PUT" or
            // "DELETE".
            localVariableQuery["Operation.Operation"] = listOf(operationOperation.value.toString())
        }
        if (operationValues != null) {
            // The values are handed to toMultiValue with the "multi" format, and its result is
            // stored as the list for this single key, so several values travel under
            // Operation.Values; an empty list still sets the key to whatever toMultiValue returns
            // for it.
            localVariableQuery["Operation.Values"] = toMultiValue(operationValues, "multi")
        }

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.GET,
            path = "/n/meta/namespace/{Namespace}".replace("{"+"Namespace"+"}", namespace.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestNamespaceValuesResponse>(typeInfo<RestNamespaceValuesResponse>()))
    }


    /**
     * Takes no arguments and sends no query; the reply is the server's namespace collection in one
     * RestUserMetaNamespaceCollection.
     */
    open suspend fun listNamespaces() : HttpResponse<RestUserMetaNamespaceCollection> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.GET,
            path = "/n/meta/namespace",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestUserMetaNamespaceCollection>(typeInfo<RestUserMetaNamespaceCollection>()))
    }


    /**
     * A lookup is a POST to /n/nodes with its criteria in the body rather than in query
     * parameters.
     */
    open suspend fun lookup(body: RestLookupRequest) : HttpResponse<RestNodeCollection> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = body
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestLookupRequest?>(
            method = RequestMethod.POST,
            path = "/n/nodes",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestNodeCollection>(typeInfo<RestNodeCollection>()))
    }


    /**
     * Despite its name, query is the request body: the filter is sent as the POST payload, and
     * localVariableQuery stays empty.
     */
    open suspend fun nodeVersions(uuid: kotlin.String, query: RestNodeVersionsFilter) : HttpResponse<RestVersionCollection> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = query
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestNodeVersionsFilter?>(
            method = RequestMethod.POST,
            path = "/n/node/{Uuid}/versions".replace("{"+"Uuid"+"}", uuid.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestVersionCollection>(typeInfo<RestVersionCollection>()))
    }


    /**
     * A PATCH on the same /n/node/{Uuid} path that getByUuid reads with GET; the updates model is
     * the body and the reply is typed as the node.
     */
    open suspend fun patchNode(uuid: kotlin.String, nodeUpdates: RestNodeUpdates) : HttpResponse<RestNode> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = nodeUpdates
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestNodeUpdates?>(
            method = RequestMethod.PATCH,
            path = "/n/node/{Uuid}".replace("{"+"Uuid"+"}", uuid.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestNode>(typeInfo<RestNode>()))
    }


    /**
     * Starts an action by name; unlike the two background-action calls, the job id is optional and
     * goes in the query string, not the path.
     */
    open suspend fun performAction(name: NodeServiceApi.NamePerformAction, parameters: RestActionParameters, jobUuid: kotlin.String? = null) : HttpResponse<RestPerformActionResponse> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = parameters
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        // For name move and jobUuid "j1" this yields a POST to /n/action/move with query
        // JobUuid=j1; when jobUuid is null the query stays empty.
        if (jobUuid != null) {
            localVariableQuery["JobUuid"] = listOf(jobUuid.toString())
        }

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestActionParameters?>(
            method = RequestMethod.POST,
            path = "/n/action/{Name}".replace("{"+"Name"+"}", name.value.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestPerformActionResponse>(typeInfo<RestPerformActionResponse>()))
    }


    /**
     * Nests the version id under the node path and appends /promote, so uuid "n1" and versionId
     * "v2" give "/n/node/n1/versions/v2/promote".
     */
    open suspend fun promoteVersion(uuid: kotlin.String, versionId: kotlin.String, parameters: RestPromoteParameters) : HttpResponse<RestPromoteVersionResponse> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = parameters
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestPromoteParameters?>(
            method = RequestMethod.POST,
            path = "/n/node/{Uuid}/versions/{VersionId}/promote".replace("{"+"Uuid"+"}", uuid.toString()).replace("{"+"VersionId"+"}", versionId.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestPromoteVersionResponse>(typeInfo<RestPromoteVersionResponse>()))
    }


    /**
     * Posts the publish parameters to /n/node/{Uuid}/publish and types the reply as
     * RestPublishNodeResponse.
     */
    open suspend fun publishNode(uuid: kotlin.String, parameters: RestPublishNodeParameters) : HttpResponse<RestPublishNodeResponse> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = parameters
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestPublishNodeParameters?>(
            method = RequestMethod.POST,
            path = "/n/node/{Uuid}/publish".replace("{"+"Uuid"+"}", uuid.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestPublishNodeResponse>(typeInfo<RestPublishNodeResponse>()))
    }


    /**
     * The search criteria use an Idm model rather than a Rest one, but the call goes through the
     * same jsonRequest path as the other body-carrying methods.
     */
    open suspend fun searchMeta(body: IdmSearchUserMetaRequest) : HttpResponse<RestUserMetaList> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = body
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<IdmSearchUserMetaRequest?>(
            method = RequestMethod.POST,
            path = "/n/meta/find",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestUserMetaList>(typeInfo<RestUserMetaList>()))
    }


    /**
     * Lists templates; templateType narrows the query only when it is non-null.
     */
    open suspend fun templates(templateType: kotlin.String? = null) : HttpResponse<RestListTemplatesResponse> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        if (templateType != null) {
            localVariableQuery["TemplateType"] = listOf(templateType.toString())
        }

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.GET,
            path = "/n/templates",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestListTemplatesResponse>(typeInfo<RestListTemplatesResponse>()))
    }


    /**
     * Shares its path with listNamespaceValues: the GET variant passes the operation through query
     * keys, while this PATCH sends a RestNamespaceValuesOperation body, and both type the reply as
     * RestNamespaceValuesResponse.
     */
    open suspend fun updateNamespaceValues(namespace: kotlin.String, operation: RestNamespaceValuesOperation) : HttpResponse<RestNamespaceValuesResponse> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = operation
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestNamespaceValuesOperation?>(
            method = RequestMethod.PATCH,
            path = "/n/meta/namespace/{Namespace}".replace("{"+"Namespace"+"}", namespace.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestNamespaceValuesResponse>(typeInfo<RestNamespaceValuesResponse>()))
    }


    /**
     * Updates a link by its link id with a PATCH; the body is the same RestPublicLinkRequest model
     * that createPublicLink sends.
     */
    open suspend fun updatePublicLink(linkUuid: kotlin.String, publicLinkRequest: RestPublicLinkRequest) : HttpResponse<RestShareLink> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = publicLinkRequest
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<RestPublicLinkRequest?>(
            method = RequestMethod.PATCH,
            path = "/n/link/{LinkUuid}".replace("{"+"LinkUuid"+"}", linkUuid.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestShareLink>(typeInfo<RestShareLink>()))
    }


    /**
     * all is a nullable Boolean with three states: null omits the key, while true and false are
     * sent through toString as "true" and "false".
     */
    open suspend fun userBookmarks(all: kotlin.Boolean? = null) : HttpResponse<RestNodeCollection> {
        val localVariableAuthNames = listOf("Bearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        if (all != null) {
            localVariableQuery["All"] = listOf(all.toString())
        }

        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.GET,
            path = "/n/nodes/bookmarks",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(response, TypedBodyProvider<RestNodeCollection>(typeInfo<RestNodeCollection>()))
    }

    /**
     * Values: delete,restore,copy,move,extract,compress
     */
    @Serializable
    enum class NameBackgroundActionInfo(val value: kotlin.String) {
        /**
         * Each constant's value equals both its SerialName and its Kotlin name; the value field is
         * what the request methods put into paths, while SerialName governs serialization, so a
         * new entry needs all three kept the same.
         */
        @SerialName(value = "delete") delete("delete"),
        @SerialName(value = "restore") restore("restore"),
        @SerialName(value = "copy") copy("copy"),
        @SerialName(value = "move") move("move"),
        @SerialName(value = "extract") extract("extract"),
        @SerialName(value = "compress") compress("compress");
    }

    /**
     * Values: delete,restore,copy,move,extract,compress
     */
    @Serializable
    enum class NameControlBackgroundAction(val value: kotlin.String) {
        /**
         * Same six entries as NameBackgroundActionInfo but a separate type, taken only by
         * controlBackgroundAction, so a constant of one enum cannot be passed where the other is
         * expected.
         */
        @SerialName(value = "delete") delete("delete"),
        @SerialName(value = "restore") restore("restore"),
        @SerialName(value = "copy") copy("copy"),
        @SerialName(value = "move") move("move"),
        @SerialName(value = "extract") extract("extract"),
        @SerialName(value = "compress") compress("compress");
    }

    /**
     * Values: delete,restore,copy,move,extract,compress
     */
    @Serializable
    enum class NamePerformAction(val value: kotlin.String) {
        /**
         * The third copy of the action list, taken by performAction; a new action has to be added
         * to each of the three enums before all three calls accept it.
         */
        @SerialName(value = "delete") delete("delete"),
        @SerialName(value = "restore") restore("restore"),
        @SerialName(value = "copy") copy("copy"),
        @SerialName(value = "move") move("move"),
        @SerialName(value = "extract") extract("extract"),
        @SerialName(value = "compress") compress("compress");
    }

    /**
     * Values: PUT,DELETE
     */
    @Serializable
    enum class OperationOperationListNamespaceValues(val value: kotlin.String) {
        /**
         * Used only as the Operation.Operation query value in listNamespaceValues, where PUT is
         * the default.
         */
        @SerialName(value = "PUT") PUT("PUT"),
        @SerialName(value = "DELETE") DELETE("DELETE");
    }
}
