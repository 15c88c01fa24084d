/*
 * Builds the pbandk message descriptor for LinkWorkflowStartRequest. It lists six fields, each
 * with its proto name, wire number, JSON name, type, and getter and setter objects. Five of the
 * fields are nested messages typed by their own companions, and workflow_version_override is a
 * string. One nested message is OAuthContinuation, whose fields OAuthContinuationDescriptor lists.
 * Every invoke call builds a new field list and descriptor.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.DeviceMetadataGetter
import com.plaid.internal.DeviceMetadataSetter
import com.plaid.internal.LinkConfigurationGetter
import com.plaid.internal.LinkConfigurationSetter
import com.plaid.internal.LinkTokenConfigurationGetter
import com.plaid.internal.LinkTokenConfigurationSetter
import com.plaid.internal.OauthContinuationGetter
import com.plaid.internal.OauthContinuationSetter
import com.plaid.internal.SdkMetadataGetter
import com.plaid.internal.SdkMetadataSetter
import com.plaid.internal.WorkflowVersionOverrideGetter
import com.plaid.internal.WorkflowVersionOverrideSetter
import com.plaid.internal.core.protos.link.workflow.primitives.DeviceMetadata
import com.plaid.internal.core.protos.link.workflow.primitives.LinkConfiguration
import com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration
import com.plaid.internal.core.protos.link.workflow.primitives.SDKMetadata
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object LinkWorkflowStartRequestDescriptor : () -> MessageDescriptor<LinkWorkflowStartRequest> {
    override fun invoke(): MessageDescriptor<LinkWorkflowStartRequest> {
        // The wire numbers run 1, 2, 4, 5, 6 and 7, and no entry here uses 3. Any added field
        // needs a number that is not already listed, or the encoded tags would clash. Only
        // link_configuration, link_token_configuration and oauth_continuation pass hasPresence =
        // true. sdk_metadata and device_metadata are messages too, but they keep that flag at its
        // default.
        val fields = listOf(
            FieldDescriptor(
                SdkMetadataGetter(LinkWorkflowStartRequest.Companion),
                "sdk_metadata",
                1, FieldDescriptor.Type.Message(SDKMetadata), SdkMetadataSetter,
                jsonName = "sdkMetadata"
            ),
            FieldDescriptor(
                DeviceMetadataGetter(LinkWorkflowStartRequest.Companion),
                "device_metadata",
                2, FieldDescriptor.Type.Message(DeviceMetadata), DeviceMetadataSetter,
                jsonName = "deviceMetadata"
            ),
            FieldDescriptor(
                LinkConfigurationGetter(LinkWorkflowStartRequest.Companion),
                "link_configuration",
                4, FieldDescriptor.Type.Message(LinkConfiguration), LinkConfigurationSetter,
                jsonName = "linkConfiguration",
                hasPresence = true,
            ),
            FieldDescriptor(
                WorkflowVersionOverrideGetter(LinkWorkflowStartRequest.Companion),
                "workflow_version_override",
                5, FieldDescriptor.Type.Primitive.String(), WorkflowVersionOverrideSetter,
                jsonName = "workflowVersionOverride"
            ),
            FieldDescriptor(
                LinkTokenConfigurationGetter(LinkWorkflowStartRequest.Companion),
                "link_token_configuration",
                6, FieldDescriptor.Type.Message(LinkTokenConfiguration), LinkTokenConfigurationSetter,
                jsonName = "linkTokenConfiguration",
                hasPresence = true,
            ),
            FieldDescriptor(
                OauthContinuationGetter(LinkWorkflowStartRequest.Companion),
                "oauth_continuation",
                7, FieldDescriptor.Type.Message(LinkWorkflowStartRequest.OAuthContinuation), OauthContinuationSetter,
                jsonName = "oauthContinuation",
                hasPresence = true,
            )
        )

        // The class, its companion and the field list are passed in that order. The fields stay in
        // the ascending wire-number order in which they were built above.
        return MessageDescriptor(
            LinkWorkflowStartRequest::class, LinkWorkflowStartRequest.Companion, fields,
        )
    }
}
