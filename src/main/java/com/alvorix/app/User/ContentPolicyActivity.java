/*
 * Shows the content policy page: the terms screen (TermsActivity, its layout and binding) on
 * another address and title.
 */
package com.alvorix.app.User;

public class ContentPolicyActivity extends TermsActivity {

    @Override
    protected String getPageTitle() {
        return "Content Policy";
    }

    @Override
    protected String getPageUrl() {
        return "https://app.example/content-policy";
    }
}
