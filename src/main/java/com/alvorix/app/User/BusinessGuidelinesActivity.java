/*
 * Shows the business guidelines page: the terms screen (TermsActivity, its layout and binding) on
 * another address and title.
 */
package com.alvorix.app.User;

public class BusinessGuidelinesActivity extends TermsActivity {

    @Override
    protected String getPageTitle() {
        return "Business Guidelines";
    }

    @Override
    protected String getPageUrl() {
        return "https://guidelines.example/business-guideline";
    }
}
