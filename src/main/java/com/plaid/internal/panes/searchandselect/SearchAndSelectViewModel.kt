/*
 * Drives a search-and-select pane: loads the pane rendering, publishes it, runs text searches
 * against a server path described by that rendering, and turns the JSON reply into list items for
 * the screen. The init block injects the dependencies and then loads the pane in a coroutine,
 * filling pane, events and renderings. search builds the request from the rendering's SearchAPI,
 * and parseResults with extractValues maps each result object onto a ListItem. Results and
 * renderings reach observers through BehaviorRelays, which replay the latest value to new
 * subscribers. User choices and exit go back to the workflow through sendAction.
 */
package com.plaid.internal.panes.searchandselect

import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.jakewharton.rxrelay2.BehaviorRelay
import com.plaid.internal.Logger
import com.plaid.internal.PaneComponentHolder
import com.plaid.internal.PaneInjector
import com.plaid.internal.ScopedPaneViewModel
import com.plaid.internal.Base64Decoder
import com.plaid.internal.WorkflowApi
import com.plaid.internal.PaneHostComponent
import com.plaid.internal.ApiResult
import com.plaid.internal.core.protos.link.workflow.nodes.panes.ListItem
import com.plaid.internal.core.protos.link.workflow.nodes.panes.LocalizedString
import com.plaid.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.plaid.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.plaid.internal.core.protos.link.workflow.nodes.panes.RenderedAsset
import com.plaid.internal.core.protos.link.workflow.nodes.panes.RenderedAssetAppearance
import com.plaid.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane
import com.plaid.internal.model.WorkflowPaneId
import dagger.Lazy
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import pbandk.ByteArr
import java.security.InvalidParameterException
import javax.inject.Inject

internal class SearchAndSelectViewModel(
    paneId: WorkflowPaneId,
    paneHostComponent: PaneHostComponent,
) : ScopedPaneViewModel(paneId, paneHostComponent) {
    /**
     * Filled by the injector call in init, so it must not be read before that call runs.
     */
    @Inject
    lateinit var workflowApi: WorkflowApi

    @Inject
    lateinit var json: Lazy<Json>

    @Inject
    lateinit var base64: Base64Decoder

    /**
     * Prebuilt actions wrapping default protobuf instances, for the no-results tap and for exit.
     */
    internal object DefaultActions {
        val tapNoResultsAction =
            SearchAndSelectPane.Actions.Action.TapNoResults(SearchAndSelectPane.Actions.TapNoResultsAction.defaultInstance)
        val exitAction =
            SearchAndSelectPane.Actions.Action.Exit(SearchAndSelectPane.Actions.ExitAction.defaultInstance)
    }

    /**
     * Set only once the coroutine in init has loaded the pane, so sendAction depends on that load
     * having finished.
     */
    lateinit var pane: PaneRendering
    /**
     * Stays null until the pane loads, so the event sends before then pass nothing.
     */
    var events: SearchAndSelectPane.Rendering.Events? = null
    val renderings = BehaviorRelay.create<SearchAndSelectPane.Rendering>()
    /**
     * Receives an empty list when a search fails, which clears the shown results.
     */
    val listItems = BehaviorRelay.create<List<ListItem>>()

    /**
     * Wraps the action in a SearchAndSelect pane output for this pane's node, attaching the SDK
     * event as a one-element list or sending an empty list when it is null.
     */
    fun sendAction(action: SearchAndSelectPane.Actions.Action<*>, sdkEvent: SDKEvent?) {
        sendOutput(
            pane.paneNodeId,
            output = PaneOutput.Output.SearchAndSelect(
                SearchAndSelectPane.Actions(
                    action = action,
                )
            ),
            sdkEvent?.let { listOf(it) } ?: listOf()
        )
    }

    fun search(searchApi: SearchAndSelectPane.Rendering.SearchAPI, query: String) {
        // The onSearch event goes out before the request starts, and listOfNotNull drops it when
        // no events are known yet.
        sendEvents(listOfNotNull(events?.onSearch))

        viewModelScope.launch {
            // Replace query in postBody
            val postBodyText = searchApi.postBody.replace(searchApi.postBodyQueryReplacementToken, query)

            workflowApi.request(
                path = searchApi.urlPath,
                headers = searchApi.extraHeaders,
                body = postBodyText.toRequestBody()
            ).let { result ->
                if (result is com.plaid.internal.ApiResult.SUCCESS) {
                    // Only a success result is read as a ResponseBody and parsed; any other result
                    // yields an empty list.
                    parseResults((result.value as ResponseBody).string(), searchApi.responseResultsJsonKey, searchApi.responseResultItemKeyPathMapping)
                } else {
                    listOf()
                }
            }.also {
                listItems.accept(it)
            }
        }
    }

    internal fun parseResults(
        responseBody: String,
        responseResultsJsonKey: String,
        responseResultItemKeyPathMapping: Map<String, String>
    ): List<ListItem> {
        // The whole reply must be a JSON object, because jsonObject rejects arrays and primitives.
        val responseDataObject = json.get().parseToJsonElement(responseBody).jsonObject

        if (!responseDataObject.containsKey(responseResultsJsonKey)) {
            Logger.warning("Response did not contain $responseResultsJsonKey. $responseDataObject")
            return listOf()
        }
        // The value under the results key must be a JSON array, and each element becomes one
        // ListItem.
        val jsonArray = responseDataObject[responseResultsJsonKey]?.jsonArray
        return jsonArray?.map { possibleListItem ->
            extractValues(responseResultItemKeyPathMapping, possibleListItem).let {
                // Missing or non-string id, title, subtitle and image_missing_color fields become
                // empty strings, and a missing image leaves asset null. An image string is
                // Base64-decoded into raw bytes.
                ListItem(
                    id = it["id"] as? String ?: "",
                    asset = (it["image"] as? String)?.let { image ->
                        RenderedAssetAppearance(
                            asset = RenderedAsset(
                                content = RenderedAsset.Content.Bytes(
                                    ByteArr(base64.let { Base64.decode(image, Base64.DEFAULT) })
                                )
                            )
                        )
                    },
                    title = LocalizedString(LocalizedString.KeyOrTranslation.Translation(it["title"] as? String ?: "")),
                    fallbackProductIconBackgroundColor = it["image_missing_color"] as? String ?: "",
                    subtitle = LocalizedString(LocalizedString.KeyOrTranslation.Translation(it["subtitle"] as? String ?: "")),
                )
            }
        }.orEmpty()
    }

    /**
     * Extracts values under specified key paths in [responseResultItemKeyPathMapping] from the [institutionModel].
     *
     * The function navigates through the JSON structure using the key paths, handling nested objects and primitives.
     */
    internal fun extractValues(
        responseResultItemKeyPathMapping: Map<String, String>,
        institutionModel: JsonElement
    ): Map<String, Any?> = responseResultItemKeyPathMapping.mapValues { (_, path) ->
        when {
            // A dotted path is walked one key at a time; for example, "logo.data" on
            // {"logo":{"data":"x"}} gives "x".
            path.contains(".") -> {
                var currentElement = institutionModel
                for (key in path.split(".")) {
                    currentElement = when {
                        // When a key is missing from the current object, the walk stays where it
                        // is, so "meta.name" on {"name":"y"} still gives "y".
                        currentElement is JsonObject && currentElement.containsKey(key) -> {
                            currentElement[key]!!
                        }
                        // Reaching a primitive ends the walk early, and any keys left in the path
                        // are ignored.
                        currentElement is JsonPrimitive -> {
                            break
                        }
                        else -> {
                            // Keys that cannot be resolved are skipped
                            currentElement
                        }
                    }
                }
                // The element where the walk stops must be a primitive, because jsonPrimitive
                // rejects objects and arrays.
                currentElement.jsonPrimitive.content
            }
            // A path without dots is a plain top-level lookup, and a missing key gives null.
            institutionModel is JsonObject && institutionModel.containsKey(path) -> {
                institutionModel[path]?.jsonPrimitive?.content
            }
            else -> null
        }
    }

    init {
        ((paneHostComponent.componentProvider() as PaneComponentHolder.PaneComponentProvider).paneInjector() as PaneInjector).inject(this)
        // The pane loads asynchronously, so renderings stays empty until loadPane returns.
        viewModelScope.launch {
            pane = loadPane(paneId)
            // A pane that is not search-and-select fails here with InvalidParameterException, and
            // nothing is published in that case.
            pane.searchAndSelect?.let {
                renderings.accept(it)
                events = it.events
                // Events are stored before onAppear is sent, so later calls to search can send
                // onSearch.
                sendEvent(events?.onAppear)
            } ?: throw InvalidParameterException("Pane rendering must be Search And Select. was ${pane.rendering}")
        }
    }

    /**
     * Leaving the pane sends the default exit action without an SDK event.
     */
    override fun onExit() {
        sendAction(DefaultActions.exitAction, null)
    }
}
