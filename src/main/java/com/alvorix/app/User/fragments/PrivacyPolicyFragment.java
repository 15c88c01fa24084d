/*
 * Shows a fixed privacy policy text on its own screen. The whole text is one string literal held
 * in a field. onCreateView inflates the layout, binds the TextView and puts the string into it,
 * and getTitle names the screen. No network call or user data is involved.
 */
package com.alvorix.app.User.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;

public class PrivacyPolicyFragment extends BaseFragment {

    String TAG = PrivacyPolicyFragment.class.getSimpleName();

    /**
     * Must exist in fragment_privacy_policy as a TextView with this id, or binding in onCreateView
     * fails.
     */
    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;

    /**
     * The policy is built from literal pieces joined with +, forming one plain-text string with no
     * markup. Paragraphs are separated by blank lines, several section headings are preceded by an
     * extra newline, sections carry Roman numeral headings, and list items begin with an asterisk.
     * The TextView therefore shows the structure through line breaks alone. Changing the policy
     * means editing this literal, since nothing here reads it from resources or the server.
     */
    String privacyPolicyText = "At VenueDesk, we understand that privacy is important to you. We are providing this Privacy Statement to help you understand how we may collect and use information.\n\n" +
            "General Data Protection Regulation (GDPR)\n\n" +
            "VenueDesk has measures in place which meet the principles of data protection by design and data protection by default (per GDPR Article 25). Additionally, we have verified that our vendors and partners are in compliance with the GDPR or plan to be in compliance before May 25, 2018. If you have a GDPR question or concern or would like to receive a full copy of our GDPR addendum to this privacy policy, please email us at contact@venuedesk.example \n\n\n" +
            "I. Introduction\n\n" +
            "VenueDesk (“Software provider”) takes your privacy seriously. VenueDesk pledges to follow the provisions of this privacy policy in order to protect your privacy rights.\n\n" +
            "We reserve the right to modify this policy at any time and will do so from time to time. Each modification shall be effective upon an e-mail notification to all persons for whom information is collected. Your failure to contact us and request that it discontinue the collection of your information following any such modification constitutes your acceptance of any changes to this Policy. It is therefore important that you review this Policy regularly. If you have any questions concerning this Policy, please contact us at contact@venuedesk.example \n\n" +
            "Any capitalized term used but not defined herein shall have the meaning prescribed in the Terms of Use. In the event of a conflict between this Policy and the Terms of Use, then the Terms of Use shall control.\n\n" +
            "VenueDesk is a software and a website that facilitate communication, booking, transaction, marketing between guest and venue through venue website, VenueDesk DOES NOT SHARE VENUES DATA, GUEST DATA OR PERSONAL INFORMATION under any circumstances, we are only a medium that facilitates communication and transaction between venues & their guest.\n\n\n" +
            "II. Types of Information Collected through venue websites.\n\n" +
            "Venues collect two types of information: Guest personal information and anonymous information. Additionally, we may use both types of information to create aggregate information. We collect the following categories of information:\n\n" +
            "* Information guest provide to venue representative, including your first name and surname, gender, date of birth, email address, phone number, Facebook username, and Twitter Handle.\n\n" +
            "* Transaction information you provide when paying for venue service, including first name and surname, credit card number, and any other required payment information.\n" +
            "* VenueDesk system does not store credit card information, credit cards processing take place through 3rd party processor gateway service. \n\n\n" +
            "III. How Venues Collect Your Information\n\n" +
            "* Venues collect information you provide when you create a reservation, check in as part of a group, pay for items, or access Venue’s website\n\n" +
            "* Venues collect information you provide to them when you request information from them, register, participate, respond to guest surveys.\n\n" +
            "* Information you provide to Venues when you use Venues site and application or third-party sites or platforms such as social networking sites.\n\n\n" +
            "IV. Use of Your Information by Venues\n\n" +
            "Venues will be the data controller for your information. Other members of Venue may have access to your booking information where they perform services on behalf of the data controller and, unless prohibited under applicable law, for use on their own behalf for the following purposes:\n\n" +
            "*Provide you with the products, services, or information you request\n\n" +
            "*Communicate with you about your account or transactions with the venue and send you information about changes.\n\n" +
            "*Optimize or improve products, services, and operations\n\n" +
            "*Detect, investigate, and prevent activities that may violate policies or be illegal\n\n\n" +
            " V. Sharing Your Information with Other Companies\n\n" +
            "As a white label venue management software WE WILL NOT SHARE VENUES DATA, GUEST DATA OR PERSONAL INFORMATION under any circumstances, we are only a medium that facilitates communication and transaction between venues & their guest.\n\n" +
            "As a venue, when you allow us to share your personal information with another service provider, such as:\n\n" +
            "*Directing us to join mass marketing service on your behalf to facilitate Email or SMS service marketing campaigns that are controlled and initiated by you as a venue.\n\n\n" +
            "Please note that once we share your personal information with another service provider, the information received becomes subject to the provide privacy practices, marketing companies are not permitted to use customer contacts by any means, they are only permitted to send marketing campaigns based on your action as a venue operator using VenueDesk marketing suite to send venue promotion campaigns.\n\n" +
            "*With third parties in connection with the sale of a business, to enforce our Terms of Use, to ensure the safety and security of your guests, to protect our rights and property, to comply with legal process, or in other cases if we believe in good faith that disclosure is required by law\n\n\n" +
            " VI. Your Controls and Choices\n\n" +
            "We provide venues with the ability to exercise controls and choices regarding the use, and sharing of guest information. In accordance with local law, your controls and choices may include:\n\n" +
            "*As a venue you may correct, update, and delete your account\n\n" +
            "*You may change your choices for alerts.\n\n" +
            "*You may choose whether we share your personal information with other companies so they can send you offers and promotions about their products and services\n\n" +
            "*You may request access to the personal information we hold about you and that we amend or delete it and we request third parties with whom we have shared the information to do the same\n\n" +
            "You may exercise your controls and choices, or request access to your personal information, by contacting contact@venuedesk.example Please be aware that, if you do not allow us to collect personal information from you, some of our services may not be able to take account of your interests and preferences. \n\n" +
            "VII. Data Security and Integrity\n\n" +
            "The security, integrity, and confidentiality of your information are important to us. We have implemented security measures that are designed to protect your information from unauthorized access, disclosure, use, and modification. Please be aware though that, despite our best efforts, no security measures are perfect or impenetrable.\n\n" +
            "VIII. Data Transfers, Storage, and Processing Globally\n\n" +
            "We operate globally and may transfer your personal information to third parties in locations around the world for the purposes described in this privacy policy. Wherever your personal information is transferred, stored, or processed by us, we will take reasonable steps to safeguard the privacy of your personal information.\n\n" +
            "* Access: The Venue will allow you “The Guest” to access your personal information and allow you to correct, amend, inaccurate information or unsubscribe from marketing campaigns.\n\n" +
            "Access will not be allowed where the burden or expense of providing access would be disproportionate to the risks to your privacy or where personal rights other than your own would be violated.\n\n" +
            "* Security: The Venue shall take reasonable steps to protect personal information from loss, misuse, unauthorized access, disclosure, alteration, or destruction. The Venue has in place appropriate physical, electronic, and managerial procedures to safeguard and secure personal information.  \n\n" +
            "* Data Integrity: The Venue shall only process personal information in a way that is compatible with and relevant to the purpose for which it was collected or has been authorized. To the extent necessary for those purposes, The Venue shall take reasonable steps to ensure that personal information is accurate, complete, current, and reliable for its intended use.";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment machinery, not here.
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        // Binding comes before setText because privacyPolicy stays null until bind assigns it.
        ButterKnife.bind(this, view);
        // The text is set on every view creation, so a recreated view shows it again.
        privacyPolicy.setText(privacyPolicyText);
        return view;
    }

    @Override
    public String getTitle() {
        // A constant screen title that does not depend on the policy text.
        return "Privacy Policy";
    }
}
