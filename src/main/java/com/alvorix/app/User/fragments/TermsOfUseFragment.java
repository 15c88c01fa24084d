/*
 * Shows a fixed block of terms-of-use text on a screen titled "Terms Of Use". When the host
 * creates the view, onCreateView inflates the layout, lets ButterKnife fill the termsOfUse field
 * through the companion TermsOfUseFragment_ViewBinding, and then copies the long text field into
 * that TextView. The wording lives entirely in this class as one string field rather than in a
 * resource, so changing it means editing the literal. No state is kept between view creations:
 * every new view gets whatever termsOfUseText holds at that moment, and the shown code never
 * reassigns it.
 */
package com.alvorix.app.User.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;

/**
 * Fills BaseFragment's getTitle contract and builds its own view. The only per-instance data are
 * the bound TextView, its unbinder and the text string.
 */
public class TermsOfUseFragment extends BaseFragment{

    String TAG = "TermsOfUseFragment";

    /**
     * Package-private rather than private because the binding class in the same package assigns it
     * directly. It stays null until ButterKnife.bind runs in onCreateView, and that binding's
     * unbind sets it back to null.
     */
    @BindView(R.id.termsOfUse)
    TextView termsOfUse ;

    private Unbinder unbinder;


    /**
     * Every piece is a string literal joined with +, so Java folds the whole expression into one
     * interned constant at compile time, and each instance points at that same string without
     * rebuilding it. Paragraphs end in "\n\n", which shows as one blank line. Headings sit on
     * their own line. Lone "\n" literals stack blank lines: "...use the Site.\n\n" + "\n" +
     * "Content\n" puts two blank lines above the heading, and "Content\n" + "\n" puts one below
     * it. Keep this pattern when adding sections.
     */
    String termsOfUseText = "These Terms of Use ( “Terms of Use”) apply to the Brightloom website located at www.brightloom.example, and all associated sites owned or controlled by Brightloom, Inc. (“Brightloom “) and its subsidiaries and corporate affiliates (collectively, the “Site”). The Site is the property of Brightloom and its licensors. BY USING THE SITE, YOU AGREE TO THESE TERMS OF USE; IF YOU DO NOT AGREE TO THESE TERMS OF USE, DO NOT USE THE SITE.\n\n" +
            "Brightloom reserves the right, at its sole discretion, to change, modify, add or remove portions of these Terms of Use at any time. It is your responsibility to check these Terms of Use periodically for changes. Your continued use of the Site following the posting of changes will mean that you accept and agree to the changes. As long as you comply with these Terms of Use, Brightloom grants you a personal, non-exclusive, non-transferable, limited privilege to enter and use the Site.\n\n" +
            "\n" +
            "Content\n" +
            "\n" +
            "All text, graphics, user interfaces, visual interfaces, photographs, trademarks, logos, sounds, music, artwork and computer code (collectively, “Content”), including but not limited to the design, structure, selection, coordination, expression, “look and feel” and arrangement of such Content, contained on the Site is owned, controlled or licensed by or to Brightloom, and is protected by trade dress, copyright, patent and trademark laws, and various other intellectual property rights and unfair competition laws.\n" +
            "\n" +
            "Except as expressly provided in these Terms of Use, no part of the Site and no Content may be copied, reproduced, republished, uploaded, posted, publicly displayed, encoded, translated, transmitted or distributed in any way (including “mirroring”) to any other computer, server, web site or other medium for publication or distribution or for any commercial enterprise, without Brightloom’s express prior written consent.\n" +
            "\n" +
            "You may use information on Brightloom products and services (such as data sheets, knowledge base articles, and similar materials) that is made available by Brightloom for downloading by the general public from the Site, provided that you (1) do not remove any proprietary notice language in all copies of such documents, (2) use such information only for your personal, non-commercial informational purpose and do not copy or post such information on any networked computer or broadcast it in any media, (3) make no modifications to any such information, and (4) do not make any additional representations or warranties relating to such documents.\n" +
            "\n" +
            "\n" +
            "Your Use of the Site\n" +
            "\n" +
            "The Site is intended solely for persons who are 13 or older. Any access to or use of the Site by anyone under 13 is expressly prohibited. By accessing or using the Site you represent and warrant that you are 13 or older.\n" +
            "\n" +
            "You may not use any “deep-link”, “page-scrape”, “robot”, “spider” or another automatic device, program, algorithm or methodology, or any similar or equivalent manual process, to access, acquire, copy or monitor any portion of the Site or any Content, or in any way reproduce or circumvent the navigational structure or presentation of the Site or any Content, to obtain or attempt to obtain any materials, documents or information through any means not made available through the Site. Brightloom reserves the right to bar any such activity.\n" +
            "\n" +
            "You may not attempt to gain unauthorized access to any portion or feature of the Site, or any other systems or networks connected to the Site or to any Brightloom server, or to any of the services offered on or through the Site, by hacking, password “mining” or any other illegitimate means.\n" +
            "\n" +
            "You may not probe, scan or test the vulnerability of the Site or any network connected to the Site, nor breach the security or authentication measures on the Site or any network connected to the Site. You may not reverse look-up, trace or seek to trace any information on any other user of or visitor to the Site, or any other customer of Brightloom, including any Brightloom account not owned by you, to its source, or exploit the Site or any service or information made available or offered by or through the Site, in any way where the purpose is to reveal any information, including but not limited to personal identification or information, other than your own information, as provided for by the Site. You agree that you will not take any action that imposes an unreasonable or disproportionately large load on the infrastructure of the Site or Brightloom’s systems or networks, or any systems or networks connected to the Site or to Brightloom.\n" +
            "\n" +
            "You agree not to use any device, software or routine to interfere or attempt to interfere with the proper working of the Site or any transaction being conducted on the Site, or with any other person’s use of the Site. You may not forge headers or otherwise manipulate identifiers in order to disguise the origin of any message or transmittal you send to Brightloom on or through the Site or any service offered on or through the Site. You may not pretend that you are, or that you represent, someone else, or impersonate any other individual or entity. You may not use the Site or any Content for any purpose that is unlawful or prohibited by these Terms of Use or to solicit the performance of any illegal activity or other activity which infringes the rights of Brightloom or others.\n" +
            "\n" +
            "\n" +
            "Purchases; Other Terms and Conditions\n" +
            "\n" +
            "Additional terms and conditions may apply to purchases of goods or services and to specific portions or features of the Site, including contests, promotions or other similar features, all of which terms are made a part of these Terms of Use by this reference. You agree to abide by such other terms and conditions, including where applicable representing that you are of sufficient legal age to use or participate in such service or feature. If there is a conflict between these Terms of Use and the terms posted for or applicable to a specific portion of the Site or for any service offered on or through the Site, the latter terms shall control with respect to your use of that portion of the Site or the specific service. Brightloom’s obligations, if any, with regard to its products and services, are governed solely by the agreements pursuant to which they are provided, and nothing on this Site should be construed to alter such agreements.\n" +
            "\n" +
            "Brightloom may make changes to any products or services offered on the Site, or to the applicable prices for any such products or services, at any time, without notice. The materials on the Site with respect to products and services may be out of date, and Brightloom makes no commitment to update the materials on the Site with respect to such products and services.\n" +
            "\n" +
            "\n" +
            "Accounts, Passwords, and Security\n" +
            "\n" +
            "Certain features or services offered on or through the Site may require you to open an account (including setting up a Brightloom ID and password). You are entirely responsible for maintaining the confidentiality and security of the information you provide to the Site or to Brightloom. You agree to notify Brightloom immediately of any unauthorized use of your account or password, or any other breach of security. You may be held liable for losses incurred by Brightloom or any other user of or visitor to the Site due to someone else using your Brightloom ID, password or account as a result of your failing to keep your account information secure and confidential. You may not use anyone else’s Brightloom ID, password or account at any time without the express permission and consent of the holder of that Brightloom ID, password or account. Brightloom cannot and will not be liable for any loss or damage arising from your failure to comply with these obligations.\n" +
            "\n" +
            "Privacy\n" +
            "\n" +
            "Brightloom’s Privacy Policy applies to use of the Site, and its terms are made a part of these Terms of Use by this reference. To view Brightloom’s Privacy Policy, click here. Additionally, by using the Site, you acknowledge and agree that Internet transmissions are never completely private or secure. You understand that any message or information you send to the Site may be read or intercepted by others, even if there is a special notice that a particular transmission (for example, credit card information) is encrypted.\n" +
            "\n" +
            "\n" +
            "Notify Us of Infringers\n" +
            "\n" +
            "If you believe that something on our Site violates your copyright, notify our copyright agent in writing. The contact information for our copyright agent is at the bottom of this section.\n" +
            "\n" +
            "In order for us to take action, you must do the following in your notice:\n" +
            "\n" +
            "provide your physical or electronic signature;\n" +
            "identify the copyrighted work that you believe is being infringed;\n" +
            "identify the item on our Site that you think is infringing your work and include sufficient information about where the material is located on our Site so that we can find it;\n" +
            "provide us with a way to contact you, such as your address, telephone number, or e-mail;\n" +
            "provide a statement that you believe in good faith that the item you have identified as infringing is not authorized by the copyright owner, its agent, or the law to be used on our Site; and\n" +
            "Provide a statement that the information you provide in your notice is accurate, and that (under penalty of perjury), you are authorized to act on behalf of the copyright owner whose work is being infringed.\n" +
            "Here is the contact information for our copyright agent: contact@brightloom.example \n" +
            "Again, we cannot take action unless you give us all the required information.\n" +
            "\n" +
            "\n" +
            "Links to the Site and Other Sites\n" +
            "\n" +
            "The Site may contain links to other independent third-party Web sites (“Linked Sites”). These Linked Sites are provided solely as a convenience to our visitors. Such Linked Sites are not under Brightloom’s control, and Brightloom is not responsible for and does not endorse the content of such Linked Sites, including any information or materials contained on such Linked Sites. You will need to make your own independent judgment regarding your interaction with these Linked Sites.\n" +
            "\n" +
            "\n" +
            "Disclaimers\n" +
            "\n" +
            "QUILLMARK DOES NOT PROMISE THAT THE SITE OR ANY CONTENT, SERVICE OR FEATURE OF THE SITE WILL BE ERROR-FREE OR UNINTERRUPTED, OR THAT ANY DEFECTS WILL BE CORRECTED, OR THAT YOUR USE OF THE SITE WILL PROVIDE SPECIFIC RESULTS. THE SITE AND ITS CONTENT ARE DELIVERED ON AN “AS-IS” AND “AS-AVAILABLE” BASIS. ALL INFORMATION PROVIDED ON THE SITE IS SUBJECT TO CHANGE WITHOUT NOTICE. QUILLMARK CANNOT ENSURE THAT ANY FILES OR OTHER DATA YOU DOWNLOAD FROM THE SITE WILL BE FREE OF VIRUSES OR CONTAMINATION OR DESTRUCTIVE FEATURES. QUILLMARK DISCLAIMS ALL WARRANTIES, EXPRESS OR IMPLIED, INCLUDING ANY WARRANTIES OF ACCURACY, NON-INFRINGEMENT, MERCHANTABILITY, AND FITNESS FOR A PARTICULAR PURPOSE. QUILLMARK DISCLAIMS ANY AND ALL LIABILITY FOR THE ACTS, OMISSIONS, AND CONDUCT OF ANY THIRD PARTIES IN CONNECTION WITH OR RELATED TO YOUR USE OF THE SITE AND/OR ANY QUILLMARK SERVICES. YOU ASSUME TOTAL RESPONSIBILITY FOR YOUR USE OF THE SITE AND ANY LINKED SITES. YOUR SOLE REMEDY AGAINST QUILLMARK FOR DISSATISFACTION WITH THE SITE OR ANY CONTENT IS TO STOP USING THE SITE OR ANY SUCH CONTENT. THIS LIMITATION OF RELIEF IS A PART OF THE BARGAIN BETWEEN THE PARTIES.\n" +
            "\n" +
            "The above disclaimer applies to any damages, liability or injuries caused by any failure of performance, error, omission, interruption, deletion, defect, delay in operation or transmission, computer virus, communication line failure, theft or destruction of or unauthorized access to, alteration of, or use, whether for breach of contract, tort, negligence or any other cause of action. Brightloom reserves the right to do any of the following, at any time, without notice: (1) to modify, suspend or terminate operation of or access to the Site, or any portion of the Site, for any reason; (2) to modify or change the Site, or any portion of the Site, and any applicable policies or terms; and (3) to interrupt the operation of the Site, or any portion of the Site, as necessary to perform routine or non-routine maintenance, error correction, or other changes.\n" +
            "\n" +
            "\n" +
            "Limitation of Liability\n" +
            "\n" +
            "TO THE FULLEST EXTENT PERMITTED UNDER LAW, QUILLMARK AND ITS AFFILIATES, SUPPLIERS AND PARTNERS HAVE NO OBLIGATION OR LIABILITY (WHETHER ARISING IN CONTRACT, WARRANTY, TORT (INCLUDING NEGLIGENCE), PRODUCT LIABILITY OR OTHERWISE) FOR ANY INDIRECT, INCIDENTAL, SPECIAL, PUNITIVE, OR CONSEQUENTIAL DAMAGES OR LIABILITIES (INCLUDING, BUT NOT LIMITED TO, ANY LOSS OF DATA, REVENUE OR PROFIT) ARISING FROM OR RELATED TO YOUR USE OF THE SITE OR ANY CONTENT PROVIDED BY OR THROUGH THE SITE, EVEN IF WE HAVE BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES IN ADVANCE. THE FOREGOING LIMITATION APPLIES TO DAMAGES ARISING FROM (i) YOUR USE OR INABILITY TO USE THE SITE; (ii) COST OF PROCUREMENT OF SUBSTITUTE GOODS AND SERVICES RESULTING FROM ANY GOODS OR SERVICES PURCHASED THROUGH OR FROM THE SITE; (iii) THIRD PARTY CONTENT MADE AVAILABLE TO YOU THROUGH THE SITE; OR (iv) ANY OTHER MATTER RELATING TO THE SITE. SOME STATES DO NOT ALLOW THE LIMITATION OR EXCLUSION OF INCIDENTAL, CONSEQUENTIAL OR OTHER TYPES OF DAMAGES, SO SOME OF THE ABOVE LIMITATIONS MAY NOT APPLY TO YOU. NOTWITHSTANDING ANYTHING TO THE CONTRARY CONTAINED HEREIN, OUR LIABILITY AND THE LIABILITY OF EACH OF OUR OFFICERS, MANAGERS, INVESTORS, EMPLOYEES, AGENTS, ADVERTISERS, LICENSORS, SUPPLIERS, SERVICE PROVIDERS AND OTHER CONTRACTORS TO YOU OR ANY THIRD PARTIES UNDER ANY CIRCUMSTANCE IS LIMITED TO A MAXIMUM AMOUNT OF $100.\n" +
            "\n" +
            "\n" +
            "Indemnity\n" +
            "\n" +
            "You agree to indemnify and hold Brightloom, its officers, directors, shareholders, predecessors, successors in interest, employees, agents, subsidiaries and affiliates, harmless from any demands, loss, liability, claims or expenses (including attorneys’ fees), made against Brightloom by any third party due to or arising out of or in connection with your use of the Site. Your indemnification obligation will survive the termination of these Terms of Use and your use of the Site.\n" +
            "\n" +
            "\n" +
            "Governing Law; Dispute Resolution\n" +
            "\n" +
            "You agree that all matters relating to your access to or use of the Site, including all disputes, will be governed by the laws of the United States and by the laws of the State of New York without regard to its conflicts of law’s provisions. You agree to the personal jurisdiction by and venue in the state and federal courts in New York, and waive any objection to such jurisdiction or venue. Any claim under these Terms of Use must be brought within one (1) year after the cause of action arises, or such claim or cause of action is barred. Claims made under the separate terms and conditions of purchase for goods and services are not subject to this limitation. No recovery may be sought or received for damages other than out-of-pocket expenses, except that the prevailing party will be entitled to costs and attorneys’ fees.\n" +
            "\n" +
            "\n" +
            "Void Where Prohibited\n" +
            "\n" +
            "Brightloom administers and operates www.brightloom.example and its subdomains from its location in New York USA; other Brightloom sites may be administered and operated from various locations outside the United States. Although the Site is accessible worldwide, not all features, products or services discussed, referenced, provided or offered through or on the Site are available to all persons or in all geographic locations, or appropriate or available for use outside the United States. Brightloom reserves the right to limit, in its sole discretion, the provision and quantity of any feature, product or service to any person or geographic area. Any offer for any feature, product or service made on the Site is void where prohibited. If you choose to access the Site from outside the United States, you do so on your own initiative and you are solely responsible for complying with applicable local laws.\n" +
            "\n" +
            "\n" +
            "Assignment\n" +
            "\n" +
            "You may not assign or transfer these Terms of Use, by operation of law or otherwise, without Brightloom’s prior written consent. Any attempt by you to assign or transfer these Terms of Use, without such consent, will be null and of no effect. Brightloom may freely assign these Terms of Use. Subject to the foregoing, these Terms of Use will bind and inure to the benefit of the parties, their successors and permitted assigns.\n" +
            "\n" +
            "\n" +
            "Miscellaneous\n" +
            "\n" +
            "You may not use or export or re-export any Content or any copy or adaptation of such Content, or any product or service offered on the Site, in violation of any applicable laws or regulations, including without limitation United States export laws and regulations. If any of the provisions of these Terms of Use are held by a court or other tribunal of competent jurisdiction to be void or unenforceable, such provisions shall be limited or eliminated to the minimum extent necessary and replaced with a valid provision that best embodies the intent of these Terms of Use, so that these Terms of Use shall remain in full force and effect. These Terms of Use constitute the entire agreement between you and Brightloom with regard to your use of the Site, and any and all other written or oral agreements or understandings previously existing between you and Brightloom with respect to such use are hereby superseded and canceled. Other than as provided in a written agreement you may enter into with Brightloom, Brightloom will not accept any counter-offers to these Terms of Use, and all such offers are hereby categorically rejected. Brightloom’s failure to insist on or enforce strict performance of these Terms of Use shall not be construed as a waiver by Brightloom of any provision or any right it has to enforce these Terms of Use, nor shall any course of conduct between Brightloom and you or any other party be deemed to modify any provision of these Terms of Use. These Terms of Use shall not be interpreted or construed to confer any rights or remedies on any third parties. Brightloom provides access to Brightloom international data and, therefore, may contain references or cross references to Brightloom products, programs, and services that are not announced in your country. Such reference does not imply that Brightloom in your country intends to announce such products, programs or services.\n" +
            "\n" +
            "Feedback and Information\n" +
            "\n" +
            "Any feedback you provide at the Site shall be deemed to be non-confidential. Brightloom shall be free to use such information on an unrestricted basis.\n" +
            "\n" +
            "How to Communicate with Us\n" +
            "\n" +
            "Only notices about copyright infringement should go to our copyright enforcement department. If you have anything else to communicate with us (like feedback, comments, requests for technical support), you should contact us through our customer service department at contact@brightloom.example";


    /**
     * Returns a constant and touches no field or view, so BaseFragment callers can ask for it
     * before onCreateView has run or after the view is gone.
     */
    @Override
    public String getTitle() {
        return "Terms Of Use";
    }

    /**
     * The fragment manager calls this each time the view is created or recreated, for example when
     * the fragment comes back from the back stack. savedInstanceState is ignored because the text
     * is set again from the field on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false. container is passed only so the root's layout params are resolved
        // against it, and the fragment manager adds the returned view itself. Passing true would
        // attach it twice and fail, because the view would already have a parent.
        View view = inflater.inflate(R.layout.fragment_terms_of_use,container,false);
        // Must come before setText. bind finds TermsOfUseFragment_ViewBinding, which looks up
        // R.id.termsOfUse inside view and assigns termsOfUse; without this call the field is still
        // null and the next line throws NullPointerException. If the layout has no such id, bind
        // throws instead.
        unbinder = ButterKnife.bind(this,view);
        // setText receives a plain String, so no spans or styling come from this line: headings,
        // the all-capital blocks and the list of notice items render as ordinary lines, and
        // phrases such as "click here" are only text. The typographic quotes and apostrophes in
        // the literal are non-ASCII, so they display correctly only if the compiler reads the
        // source in the encoding it was saved in.
        termsOfUse.setText(termsOfUseText);
        // The TextView inside the returned view already holds the full text, so nothing else has
        // to happen after the fragment manager attaches it.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
