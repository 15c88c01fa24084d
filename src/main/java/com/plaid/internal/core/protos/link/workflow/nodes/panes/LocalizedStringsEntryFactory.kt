/*
 * Returns a new LocalizedStringsEntry on each call, with its key and value left at their defaults.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object LocalizedStringsEntryFactory : Function0<ChallengePane.Rendering.JavaScriptChallenge.LocalizedStringsEntry> {
  override fun invoke(): ChallengePane.Rendering.JavaScriptChallenge.LocalizedStringsEntry =
      ChallengePane.Rendering.JavaScriptChallenge.LocalizedStringsEntry()
}
