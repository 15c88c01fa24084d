/*
 * Shows a contact form, fills it from a Contact passed in the launch intent when editing, and
 * saves the form as a new or updated contact. onCreate reads the intent extras, sets up the phone
 * country picker, then loadInfo copies the contact into the views. Country, state, language and
 * gender fields open picker dialogs instead of taking typed input. A new picture goes from the
 * image picker to onPickResult, then to a square crop, then to onActivityResult, which keeps the
 * cropped file path in the picture view's tag. Saving validates the email, builds a
 * ContactActionRequest, compresses the picture to Base64 off the main thread, calls UserManager,
 * and gets the outcome back through onContactCreated.
 */
package com.alvorix.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.ManageCompany.dialogs.MultipleSelectionDialog;
import com.alvorix.app.MarketingCampaigns.adapters.SelectCountryAdapter;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectCountryDialog;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectStateDialog;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickResult;

import de.hdodenhof.circleimageview.CircleImageView;

import helpers.CLog;
import helpers.EmailValidator;
import helpers.FileHelper;
import helpers.ImageCompressor;
import helpers.IntentLaunchers;
import helpers.LanguageUtility;
import helpers.SocialHelper;
import helpers.Util;

import java.util.ArrayList;
import java.util.Arrays;

import me.gujun.android.taggroup.TagGroup;

import networking.beans.Contact;
import networking.beans.ContactsList;
import networking.beans.MessageEvent;
import networking.interfaces.ContactCreated;
import networking.managers.UserManager;
import networking.queries.ContactActionRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Works in edit mode when a Contact extra is present and in create mode otherwise; it receives
 * image picker results through IPickResult and the save outcome through ContactCreated.
 */
public class ContactActionActivity extends BaseActivity implements IPickResult, ContactCreated {

    /**
     * Intent extra key for the contact to edit; onContactCreated also uses it as the key for the
     * saved contact in the result intent.
     */
    public static final String CONTACT = "CONTACT";
    /**
     * Intent extra key for the list that a newly created contact is added to.
     */
    public static final String CONTACTS_LIST = "CONTACTS_LIST";

    /**
     * Null means create mode, non-null means edit mode; set once in onCreate and read by loadInfo,
     * the social icon handlers, onPicturePressed and the save step.
     */
    Contact contact;

    @BindView(R.id.picture)
    CircleImageView picture;
    @BindView(R.id.fullName)
    EditText fullName;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.gender)
    EditText gender;


    @BindView(R.id.company)
    EditText company;
    @BindView(R.id.jobTitle)
    EditText jobTitle;
    @BindView(R.id.hashtag)
    EditText hashtag;
    @BindView(R.id.website)
    EditText website;


    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.country)
    EditText country;
    @BindView(R.id.state)
    EditText state;
    @BindView(R.id.zipCode)
    EditText zipCode;

    // country code picker for the phone number
    @BindView(R.id.ccp)
    CountryCodePicker ccp;

    @BindView(R.id.facebook)
    EditText facebook;
    @BindView(R.id.twitter)
    EditText twitter;
    @BindView(R.id.instagram)
    EditText instagram;
    @BindView(R.id.linkedin)
    EditText linkedin;
    @BindView(R.id.youtube)
    EditText youtube;
    @BindView(R.id.tiktok)
    EditText tiktok;
    @BindView(R.id.alvorix)
    EditText alvorix;


    @BindView(R.id.languagesTagsGroup)
    TagGroup languagesTagsGroup;

    // social
    @BindView(R.id.facebookIcon)
    public ImageView facebookIcon;
    @BindView(R.id.twitterIcon)
    public ImageView twitterIcon;
    @BindView(R.id.instagramIcon)
    public ImageView instagramIcon;
    @BindView(R.id.linkedinIcon)
    public ImageView linkedinIcon;
    @BindView(R.id.youtubeIcon)
    public ImageView youtubeIcon;
    @BindView(R.id.tiktokIcon)
    public ImageView tiktokIcon;
    @BindView(R.id.alvorixIcon)
    public ImageView alvorixIcon;

    /**
     * Read only when saving in create mode, where its id is passed to createContact.
     */
    ContactsList contactsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_action);
        ButterKnife.bind(this);
        // Both extras are read before loadInfo runs because loadInfo decides what to show from
        // contact; an extra that is absent gives null.
        contactsList = (ContactsList) getIntent().getSerializableExtra(CONTACTS_LIST);
        contact = (Contact) getIntent().getSerializableExtra(CONTACT);
        initializeViews();
        loadInfo();
    }

    private void initializeViews() {
        // US is the starting country, and the phone field is linked before loadInfo calls
        // setFullNumber with a stored number.
        ccp.setCountryForNameCode("US");
        // Links the phone EditText to the picker, which the dial and save handlers rely on when
        // they call getRawFullNumberWithPlus.
        ccp.registerPhoneNumberTextView(phone);
    }

    public void loadInfo() {
        // hide social icons
        facebookIcon.setVisibility(View.GONE);
        twitterIcon.setVisibility(View.GONE);
        instagramIcon.setVisibility(View.GONE);
        linkedinIcon.setVisibility(View.GONE);
        tiktokIcon.setVisibility(View.GONE);
        youtubeIcon.setVisibility(View.GONE);
        alvorixIcon.setVisibility(View.GONE);
        // In create mode the form stays blank and the default title is kept.
        if (contact == null) {
            return;
        }
        // The no_image drawable serves as both the placeholder and the error image.
        Util.loadImage(contact.getImage(), picture, R.drawable.no_image, R.drawable.no_image);
        fullName.setText(contact.getName());
        email.setText(contact.getEmail());
        // The stored phone goes through the country picker rather than straight into the EditText.
        ccp.setFullNumber(contact.getPhone());
        gender.setText(contact.getGender());
        // general
        address.setText(contact.getAddress());
        country.setText(contact.getCountry());
        state.setText(contact.getState());
        zipCode.setText(contact.getZipCode());
        // work
        company.setText(contact.getCompany());
        jobTitle.setText(contact.getJobTitle());
        hashtag.setText(contact.getHashtag());
        // language
        languagesTagsGroup.setTags(contact.getLanguages() != null ? contact.getLanguages() : new ArrayList<String>());
        website.setText(contact.getWebsite());
        // social links
        facebook.setText(SocialHelper.getFacebookDisplayLink(contact.getFacebook()));
        twitter.setText(SocialHelper.getTwitterDisplayLink(contact.getTwitter()));
        instagram.setText(SocialHelper.getInstagramDisplayLink(contact.getInstagram()));
        linkedin.setText(SocialHelper.getLinkedinDisplayLink(contact.getLinkedin()));
        tiktok.setText(SocialHelper.getTiktokDisplayLink(contact.getTiktok()));
        youtube.setText(SocialHelper.getYoutubeDisplayLink(contact.getYoutube()));
        alvorix.setText(SocialHelper.getAlvoRixDisplayLink(contact.getAlvorix()));
        // show icons
        facebookIcon.setVisibility(contact.getFacebook() != null && !contact.getFacebook().isEmpty() ? View.VISIBLE : View.GONE);
        twitterIcon.setVisibility(contact.getTwitter() != null && !contact.getTwitter().isEmpty() ? View.VISIBLE : View.GONE);
        instagramIcon.setVisibility(contact.getInstagram() != null && !contact.getInstagram().isEmpty() ? View.VISIBLE : View.GONE);
        linkedinIcon.setVisibility(contact.getLinkedin() != null && !contact.getLinkedin().isEmpty() ? View.VISIBLE : View.GONE);
        tiktokIcon.setVisibility(contact.getTiktok() != null && !contact.getTiktok().isEmpty() ? View.VISIBLE : View.GONE);
        youtubeIcon.setVisibility(contact.getYoutube() != null && !contact.getYoutube().isEmpty() ? View.VISIBLE : View.GONE);
        alvorixIcon.setVisibility(contact.getAlvorix() != null && !contact.getAlvorix().isEmpty() ? View.VISIBLE : View.GONE);
        // The title changes only in edit mode, since create mode returned earlier.
        setTitle("Edit Contact");
    }

    @OnClick(R.id.country)
    public void onSelectCountryPressed(View view) {
        new SelectCountryDialog()
                .setCountrySelected(new SelectCountryDialog.CountrySelected() {
                    @Override
                    public void onCountrySelected(SelectCountryAdapter.Country country) {
                        // Picking the country already shown keeps the chosen state; picking a
                        // different one clears the state, because that state belonged to the old
                        // country.
                        if (ContactActionActivity.this.country.getText().toString().equals(country.getName())) {
                            return;
                        }
                        ContactActionActivity.this.country.setText(country.getName());
                        ContactActionActivity.this.state.setText("");
                    }
                })
                .show(this);
    }

    @OnClick(R.id.state)
    public void onSelectStatePressed(View view) {
        // The state dialog needs a country to list states for, so a tap with no country chosen is
        // ignored.
        final String countryName = country.getText().toString();
        if (countryName.isEmpty())
            return;
        new SelectStateDialog()
                .setCountry(countryName)
                .setStateSelected(new SelectStateDialog.StateSelected() {
                    @Override
                    public void onStateSelected(String state) {
                        ContactActionActivity.this.state.setText(state);
                    }
                })
                .show(this);
    }

    @OnClick(R.id.languagesTagsGroup)
    public void onSelectLanguagesPressed(View view) {
        // The current tags are passed as the preselected items, copied into a new ArrayList.
        final ArrayList<String> languages = LanguageUtility.getLanguages(this);
        new MultipleSelectionDialog()
                .setTitle("Select Language")
                .setSelected(new ArrayList<>(Arrays.asList(languagesTagsGroup.getTags())))
                .setItems(languages)
                .setItemsSelected(new MultipleSelectionDialog.ItemsSelected() {
                    @Override
                    public void onItemsSelected(ArrayList<String> items, ArrayList<Integer> indexes) {
                        // The selection replaces all tags, so removing an item in the dialog
                        // removes its tag.
                        ContactActionActivity.this.languagesTagsGroup.setTags(items);
                    }
                })
                .show(this);
    }

    // --------------
    // social links
    // ------------

    @OnClick(R.id.facebookIcon)
    public void onFacebookPressed(View view) {
        // The icon handlers open the link stored on the contact, not the text being edited, and do
        // nothing in create mode.
        if (contact == null)
            return;
        final String link = SocialHelper.getFacebookLink(contact.getFacebook());
        // An empty link opens no browser.
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.facebook)
    public void onFacebookHyperPressed(View view) {
        // The text field handlers build the link from the current text, so an edited link can be
        // opened before it is saved.
        final String link = SocialHelper.getFacebookLink(facebook.getText().toString());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.twitterIcon)
    public void onTwitterPressed(View view) {
        if (contact == null)
            return;
        final String link = SocialHelper.getTwitterLink(contact.getTwitter());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.twitter)
    public void onTwitterHyperPressed(View view) {
        final String link = SocialHelper.getTwitterLink(twitter.getText().toString());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.instagramIcon)
    public void onInstagramPressed(View view) {
        if (contact == null)
            return;
        final String link = SocialHelper.getInstagramLink(contact.getInstagram());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.instagram)
    public void onInstagramHyperPressed(View view) {
        final String link = SocialHelper.getInstagramLink(instagram.getText().toString());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.linkedinIcon)
    public void onLinkedinPressed(View view) {
        if (contact == null)
            return;
        final String link = SocialHelper.getLinkedinLink(contact.getLinkedin());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.linkedin)
    public void onLinkedinHyperPressed(View view) {
        final String link = SocialHelper.getLinkedinLink(linkedin.getText().toString());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.youtubeIcon)
    public void onYoutubePressed(View view) {
        if (contact == null)
            return;
        final String link = SocialHelper.getYoutubeLink(contact.getYoutube());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.youtube)
    public void onYoutubeHyperPressed(View view) {
        final String link = SocialHelper.getYoutubeLink(youtube.getText().toString());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.tiktokIcon)
    public void onTiktokPressed(View view) {
        if (contact == null)
            return;
        final String link = SocialHelper.getTiktokLink(contact.getTiktok());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.tiktok)
    public void onTiktokHyperPressed(View view) {
        final String link = SocialHelper.getTiktokLink(tiktok.getText().toString());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.alvorixIcon)
    public void onAlvoRixPressed(View view) {
        if (contact == null)
            return;
        final String link = SocialHelper.getAlvoRixLink(contact.getAlvorix());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.alvorix)
    public void onCRMZzkHyperPressed(View view) {
        final String link = SocialHelper.getAlvoRixLink(alvorix.getText().toString());
        if (link.isEmpty()) {
            return;
        }
        IntentLaunchers.openBrowserActivity(this, link);
    }

    @OnClick(R.id.gender)
    public void onSelectedGenderPressed(View view) {
        // The dialog reports the tapped row as an index into this same array.
        final String[] items = {"Male", "Female", "Other"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Gender");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                gender.setText(items[index]);
                // Clears any error left on the gender field.
                gender.setError(null);
            }
        });
        builder.show();
    }

    @OnClick(R.id.picture)
    public void onPicturePressed(View view) {
        // With no stored image the tap goes straight to the picker; otherwise the current image is
        // shown with displayImage.
        if (contact == null || contact.getImage() == null || contact.getImage().isEmpty()) {
            onEditPicturePressed(view);
        } else {
            displayImage(contact.getImage());
        }
    }

    @OnClick(R.id.editPicture)
    public void onEditPicturePressed(View view) {
        // The picked image comes back through onPickResult, because this activity is the pick
        // listener.
        PickImageDialog.build(new PickSetup())
                .setOnPickResult(this)
                .show(getSupportFragmentManager());
    }

    @OnClick(R.id.dial)
    public void onDialPressed(View view) {
        // Empty phone text gives an empty string and the method returns; otherwise the number
        // comes from the picker with its country code and a leading plus.
        final String phone = this.phone.getText().toString().trim().isEmpty() ? "" : ccp.getRawFullNumberWithPlus();
        if (phone.isEmpty())
            return;
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phone));
        startActivity(dialIntent);
    }

    @Override
    public void onPickResult(PickResult r) {
        if (r.getError() == null) {
            // The crop is locked to a 1:1 square, and its result arrives in onActivityResult under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(r.getUri())
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setAspectRatio(1, 1)
                    .setFixAspectRatio(true)
                    .start(this);
        } else {
            // A failed pick is only logged, and the picture stays unchanged.
            CLog.e(TAG, r.getError());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Only the crop request is handled here; other request codes fall through.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    // The file path is kept in the view's tag, which is where onSaveContactPressed
                    // looks for a new picture.
                    String path = FileHelper.getImagePath(this, result.getUri());
                    picture.setTag(path);
                    Bitmap bitmap = FileHelper.getBitmapFromFilePath(path);
                    picture.setImageBitmap(bitmap);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    CLog.e(TAG, error.getMessage(), error);
                }
            }
        }
    }

    @OnClick(R.id.saveContact)
    public void onSaveContactPressed(View view) {
        final String name = this.fullName.getText().toString().trim();
        // Same phone rule as onDialPressed: empty text saves an empty phone instead of a
        // country-code-only number.
        final String phone = this.phone.getText().toString().trim().isEmpty() ? "" : ccp.getRawFullNumberWithPlus();
        final String gender = this.gender.getText().toString().trim();
        final String email = this.email.getText().toString().trim();
        // A null tag means no new picture was picked in this session.
        final String picture = this.picture.getTag() != null ? this.picture.getTag().toString() : null;
        // social
        final String facebook = this.facebook.getText().toString().trim();
        final String linkedin = this.linkedin.getText().toString().trim();
        final String instagram = this.instagram.getText().toString().trim();
        final String twitter = this.twitter.getText().toString().trim();
        final String youtube = this.youtube.getText().toString().trim();
        final String tiktok = this.tiktok.getText().toString().trim();
        final String alvorix = this.alvorix.getText().toString().trim();
        // Email is optional and checked only when something was typed; an invalid email marks the
        // field, scrolls to it and stops before any request is built.
        if (!email.isEmpty()) {
            EmailValidator emailValidator = new EmailValidator();
            if (!emailValidator.validate(email)) {
                this.email.setError("Invalid");
                Util.scrollToView(getNestedScrollView(), this.email);
                return;
            }
        }
        // Clears an error left by an earlier failed attempt.
        this.email.setError(null);
        final ContactActionRequest request = new ContactActionRequest();
        request.name = name;
        request.email = email;
        request.phone = phone;
        request.gender = gender;
        // general
        request.address = address.getText().toString().trim();
        request.country = country.getText().toString().trim();
        request.state = state.getText().toString().trim();
        request.zipCode = zipCode.getText().toString().trim();
        // work
        request.company = company.getText().toString().trim();
        request.jobTitle = jobTitle.getText().toString().trim();
        request.hashtag = hashtag.getText().toString().trim();
        request.website = website.getText().toString().trim();
        // social
        request.facebook = SocialHelper.getFacebookLink(facebook);
        request.twitter = SocialHelper.getTwitterLink(twitter);
        request.instagram = SocialHelper.getInstagramLink(instagram);
        request.linkedin = SocialHelper.getLinkedinLink(linkedin);
        request.youtube = SocialHelper.getYoutubeLink(youtube);
        request.tiktok = SocialHelper.getTiktokLink(tiktok);
        request.alvorix = SocialHelper.getAlvoRixLink(alvorix);
        // languages
        request.languages = new ArrayList<>(Arrays.asList(languagesTagsGroup.getTags()));
        // save
        getDialogHelper().showLoadingDialog(this, "Saving");

        // Image compression runs in doInBackground, and onPostExecute then runs on the main thread
        // to attach the result and start the network call.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return ImageCompressor.compressAndGetBase64(picture);
            }

            @Override
            protected void onPostExecute(String base64) {
                super.onPostExecute(base64);
                // The image is set only after compression, so the request is complete before it is
                // sent.
                request.image = base64;
                final UserManager userManager = new UserManager(ContactActionActivity.this);
                // Edit mode updates the contact by its id; create mode adds a contact to the list
                // whose id came with the launch intent, and both report back to this activity.
                if (contact != null) {
                    userManager.updateContact(contact.getId(), request, ContactActionActivity.this);
                } else {
                    userManager.createContact(contactsList.getId(), request, ContactActionActivity.this);
                }
            }
        }.execute();
    }

    @Override
    public void onContactCreated(final Contact contact, boolean success, String message) {
        // A failure, or a success without a contact, shows the error in the loading dialog and
        // keeps the activity open so the user can retry.
        if (!success || contact == null) {
            getDialogHelper().hideLoadingDialogError(this, "Save Failed", message);
            return;
        }
        getDialogHelper().hideLoadingDialog();
        // The saved contact goes back to the caller under the CONTACT key with RESULT_OK.
        final Intent intent = new Intent();
        intent.putExtra(CONTACT, contact);
        setResult(RESULT_OK, intent);
        finish();
        // The event lets other screens that show contact lists refresh after this screen closes.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CONTACTS_LISTS_UPDATED));
    }

}
