package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.DeviceMetadataGetter
import com.pelleza.internal.DeviceMetadataSetter
import com.pelleza.internal.LinkConfigurationGetter
import com.pelleza.internal.LinkConfigurationSetter
import com.pelleza.internal.LinkTokenConfigurationGetter
import com.pelleza.internal.LinkTokenConfigurationSetter
import com.pelleza.internal.OauthContinuationGetter
import com.pelleza.internal.OauthContinuationSetter
import com.pelleza.internal.SdkMetadataGetter
import com.pelleza.internal.SdkMetadataSetter
import com.pelleza.internal.WorkflowVersionOverrideGetter
import com.pelleza.internal.WorkflowVersionOverrideSetter
import com.pelleza.internal.core.protos.link.workflow.primitives.DeviceMetadata
import com.pelleza.internal.core.protos.link.workflow.primitives.LinkConfiguration
import com.pelleza.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration
import com.pelleza.internal.core.protos.link.workflow.primitives.SDKMetadata
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object LinkWorkflowStartRequestDescriptor : () -> MessageDescriptor<LinkWorkflowStartRequest> {
    override fun invoke(): MessageDescriptor<LinkWorkflowStartRequest> {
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

        return MessageDescriptor(
            LinkWorkflowStartRequest::class, LinkWorkflowStartRequest.Companion, fields,
        )
    }
}
