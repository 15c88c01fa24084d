/*
 * Profile editing screen for the signed-in user: it fills the form from the app's stored user and
 * saves four independent groups, each as its own request through UserManager. The groups are
 * status with color, personal details with an optional cropped picture, social links, and
 * password. Each save handler validates its inputs, shows a loading dialog and sends a request;
 * onUserUpdated or onUserPasswordChanged then closes that dialog. A successful user update stores
 * the returned user and posts USER_UPDATED on EventBus, which this fragment also receives to
 * reload its fields. Between selection and save, the picked picture's file path lives in the
 * picture view's tag and the chosen status color in the status input's tag.
 */
package com.alvorix.app.User.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.google.android.material.card.MaterialCardView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickResult;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.CorneredEditText;
import global.CustomViews.CountTextView;
import global.Helpers.Utils;

import helpers.CLog;
import helpers.EmailValidator;
import helpers.FileHelper;
import helpers.ImageCompressor;
import helpers.IntentLaunchers;
import helpers.MyToasty;
import helpers.SocialHelper;
import helpers.Util;

import networking.beans.MessageEvent;
import networking.beans.Proposition;
import networking.beans.User;
import networking.interfaces.UserPasswordChanged;
import networking.interfaces.UserUpdated;
import networking.managers.UserManager;
import networking.queries.UpdatePasswordRequest;
import networking.queries.UpdateUserRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own callback for user updates, password changes, image pick results and
 * color swatch clicks, so every asynchronous result comes back to a method in this class.
 */
public class MyProfileFragment extends BaseFragment implements UserUpdated, UserPasswordChanged, IPickResult, View.OnClickListener
{
    @BindView(R.id.picture)
    CircleImageView picture;
    @BindView(R.id.picturePlusSign)
    ImageView picturePlusSign;
    @BindView(R.id.fullName)
    EditText fullName;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.gender)
    CorneredEditText gender;
    @BindView(R.id.phoneLayout)
    MaterialCardView phoneLayout;
    @BindView(R.id.facebook)
    EditText facebook;
    @BindView(R.id.twitter)
    EditText twitter;
    @BindView(R.id.instagram)
    EditText instagram;
    @BindView(R.id.linkedin)
    EditText linkedin;
    @BindView(R.id.alvorix)
    EditText alvorix;
    @BindView(R.id.oldPassword)
    CorneredEditText oldPassword;
    @BindView(R.id.newPassword)
    CorneredEditText newPassword;
    @BindView(R.id.passwordConfirmation)
    CorneredEditText passwordConfirmation;
    @BindView(R.id.passwordValidation)
    TextView passwordValidation;

    /**
     * Its view tag carries the selected color key; loadInfo and onClick set it, and
     * onSaveStatusPressed reads it as status_color.
     */
    @BindView(R.id.status)
    EditText statusInput;
    /**
     * Expected to hold LinearLayout rows whose children are ImageView swatches, each with a string
     * tag naming a color; the loops cast without checks, so any other child type throws
     * ClassCastException.
     */
    @BindView(R.id.colorsLayout)
    LinearLayout colorsLayout;
    @BindView(R.id.statusCount)
    CountTextView statusCount;

    public MyProfileFragment()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        ButterKnife.bind(this, view);
        // The guard matters because onCreateView can run again on the same instance before
        // onDestroy, and EventBus throws if an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Binding must come first because both calls use the bound views.
        initializeViews();
        loadInfo();
        return view;
    }

    private void initializeViews()
    {
        // Linking the phone field lets ccp.isValid() judge the typed digits together with the
        // selected country code.
        ccp.registerPhoneNumberTextView(phone);
        phone.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2)
            {
                // Rechecked on every keystroke, so the card stays marked as an error until the
                // whole number is valid.
                Util.setError(phoneLayout, !ccp.isValid());
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });
        newPassword.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2)
            {
                // The error frame and the rules hint follow the same check on the full current
                // text, so both clear together as soon as the password becomes valid.
                newPassword.showErrorFrame(!Utils.isValidPassword(s.toString()));
                if (!Utils.isValidPassword(s.toString()))
                    passwordValidation.setVisibility(View.VISIBLE);
                else
                    passwordValidation.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });
    }


    @Override
    public String getTitle()
    {
        return "My Profile";
    }


    public void loadInfo()
    {
        // With no signed-in user the form is left as inflated, and no swatch gets its click
        // listener, because listeners are only attached in the loop below.
        if (getCApp().getSignedInUser() == null)
        {
            return;
        }

        User user = getCApp().getSignedInUser();
        Util.loadImage(user.getImage(), picture, R.drawable.no_image, R.drawable.no_image);
        fullName.setText(user.getName());
        username.setText(user.getUsername());
        email.setText(user.getEmail());
        ccp.setFullNumber(user.getPhone());
        gender.setText(user.getGender());

        facebook.setText(SocialHelper.getFacebookDisplayLink(user.getFacebook()));
        twitter.setText(SocialHelper.getTwitterDisplayLink(user.getTwitter()));
        instagram.setText(SocialHelper.getInstagramDisplayLink(user.getInstagram()));
        linkedin.setText(SocialHelper.getLinkedinDisplayLink(user.getLinkedin()));
        alvorix.setText(user.getAlvorix());
        // Ties the counter to the status input with a 200-character limit.
        statusCount.setEditText(statusInput, 200);

        // Every swatch gets a click listener and a background painted from its tag, but only the
        // swatch whose tag equals the saved status color gets the check mark and copies its
        // background and tag to the status input. If the saved color is null or matches no swatch,
        // all are unchecked and the input's tag keeps whatever it held before.
        for (int i = 0; i < colorsLayout.getChildCount(); i++)
        {
            LinearLayout currentLine = (LinearLayout) colorsLayout.getChildAt(i);
            for (int j = 0; j < currentLine.getChildCount(); j++)
            {
                ImageView currentOption = (ImageView) currentLine.getChildAt(j);
                currentOption.setOnClickListener(this);
                currentOption.setBackground(Proposition.getBackground(currentOption.getTag().toString()));
                if (user.getStatusColor() != null && user.getStatusColor().equals(currentOption.getTag().toString()))
                {
                    statusInput.setBackground(Proposition.getBackground(currentOption.getTag().toString()));
                    statusInput.setTag(currentOption.getTag());
                    currentOption.setImageResource(R.drawable.checked);
                }
                else
                    currentOption.setImageResource(0);
            }
        }
        // Status text is filled after the color pass, so the input already has its colored
        // background when the text appears.
        statusInput.setText(user.getStatus());
    }

    @Override
    public void onClick(View view)
    {
        // Swatches are the only views given this listener in the shown code, which makes the cast
        // hold.
        ImageView colorSelected = (ImageView) view;
        statusInput.setBackground(Proposition.getBackground(colorSelected.getTag().toString()));
        statusInput.setTag(colorSelected.getTag());
        for (int i = 0; i < colorsLayout.getChildCount(); i++)
        {
            LinearLayout currentLine = (LinearLayout) colorsLayout.getChildAt(i);
            for (int j = 0; j < currentLine.getChildCount(); j++)
            {
                ImageView currentOption = (ImageView) currentLine.getChildAt(j);
                // Identity comparison leaves exactly one swatch checked, the one just clicked.
                if (colorSelected == currentOption)
                    currentOption.setImageResource(R.drawable.checked);
                else
                {
                    currentOption.setImageResource(0);
                }
            }
        }
    }

    @OnClick(R.id.saveStatus)
    public void onSaveStatusPressed(View view)
    {
        String status = statusInput.getText().toString().trim();
        // Length is measured after trimming: "  hello  " becomes "hello", 5 characters, and is
        // rejected as too short, while anything from 10 characters up is sent.
        if (Util.isEmpty(status, statusInput)) return;
        if (status.length() < 10)
        {
            statusInput.setError("Too short");
            statusInput.requestFocus();
            return;
        }

        getDialogHelper().showLoadingDialog(getContext(), "Saving");

        UpdateUserRequest request = new UpdateUserRequest();
        request.status = status;
        // If no color was ever loaded or clicked, the tag is null and the request carries a null
        // status_color.
        request.status_color = statusInput.getTag() != null ? statusInput.getTag().toString() : null;
        // Only the status fields are filled; the outcome arrives in onUserUpdated, which hides the
        // "Saving" dialog.
        new UserManager(getContext()).updateUser(request, this);
    }

    @OnClick(R.id.gender)
    public void onSelectedGenderPressed(View view)
    {
        // The dialog index i maps straight into this array, so the order shown is the order
        // stored.
        final String[] items = {"Male", "Female", "Other"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Select Gender");
        builder.setItems(items, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                gender.setText(items[i]);
                gender.setError(null);
            }
        });
        builder.show();
    }

    @OnClick(R.id.selectPicture)
    public void onSelectPicturePressed(View view) {
        // The pick result, or its error, is delivered to onPickResult on this fragment.
        PickImageDialog dialog = PickImageDialog.build(new PickSetup());
        dialog.setOnPickResult(this);
        dialog.show(getFragmentManager());
    }

    @Override
    public void onPickResult(PickResult r)
    {
        if (r.getError() != null)
        {
            CLog.e(TAG, r.getError());
        }
        else
        {
            // Crop is fixed at 1:1, and passing this fragment routes the cropped image back to
            // this fragment's onActivityResult.
            CropImage.activity(r.getUri())
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setAspectRatio(1, 1)
                    .setFixAspectRatio(true)
                    .start(getContext(), this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cropped image is only shown and its file path kept in the picture tag; nothing is
        // uploaded until personal details are confirmed. Cancelling changes nothing, and a crop
        // error is just logged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                String path = FileHelper.getImagePath(getContext(), resultUri);
                picture.setTag(path);
                Bitmap bitmap = FileHelper.getBitmapFromFilePath(path);
                picture.setImageBitmap(bitmap);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                CLog.e(TAG, error.getMessage(), error);
            }
        }
    }

    @OnClick(R.id.confirmDetails)
    public void onConfirmDetailsPressed(View view)
    {
        String fullName = this.fullName.getText().toString().trim();
        String username = this.username.getText().toString().trim();
        String phoneNumber = ccp.getRawFullNumberWithPlus();
        String gender = this.gender.getText().toString().trim();
        String email = this.email.getText().toString().trim();
        // The tag is set only after a successful crop, so it is null unless a picture was picked
        // and cropped in this view.
        String imagePath = picture.getTag() != null ? picture.getTag().toString() : null;

        // Checks run in display order and stop at the first failure, scrolling that field into
        // view.
        if(Util.isEmpty(fullName, this.fullName, getNestedScrollView())) return;
        if(Util.isEmpty(username, this.username, getNestedScrollView())) return;
        if(Util.isEmpty(email, this.email, getNestedScrollView())) return;
        if (!new EmailValidator().validate(email))
        {
            this.email.setError("Invalid");
            Util.scrollToView(getNestedScrollView(), this.email);
            return;
        }
        // phoneNumber is read above, but the request below is only built after ccp.isValid()
        // passes.
        if (!ccp.isValid())
        {
            phone.setError("Invalid");
            Util.setError(phoneLayout,true, getNestedScrollView());
            return;
        }
        // Clears any error mark left on the phone card by an earlier failed attempt.
        Util.setError(phoneLayout,false);
        if(Util.isEmpty(gender, this.gender, getNestedScrollView()))return;

        UpdateUserRequest request = new UpdateUserRequest();
        request.name = fullName;
        request.username = username;
        request.email = email;
        request.phone = phoneNumber;
        request.gender = gender;

        getDialogHelper().showLoadingDialog(getContext(), "Updating");

        // Compression and Base64 encoding run off the main thread; onPostExecute runs on the main
        // thread, attaches the result and only then sends the request, so the image always goes
        // with the other fields in one update.
        new AsyncTask<Void, Void, String>(){
            @Override
            protected String doInBackground(Void... voids)
            {
                return ImageCompressor.compressAndGetBase64(imagePath);
            }

            @Override
            protected void onPostExecute(String s)
            {
                super.onPostExecute(s);
                request.image = s;
                new UserManager(getCApp()).updateUser(request, MyProfileFragment.this);
            }
        }.execute();
    }

    @Override
    public void onUserUpdated(User user, boolean success, String errorMessage)
    {
        // Success needs both the flag and a non-null user; anything else shows the error dialog
        // with the server message. Storing the user before posting USER_UPDATED matters because
        // subscribers, this fragment included through loadInfo, read the stored user, which also
        // replaces unsaved edits in the other groups.
        if(success&& user!=null)
        {
            getDialogHelper().hideLoadingDialog();
            getCApp().setUser(user);
            MyToasty.success(getContext(), "Updated");
            EventBus.getDefault().post(new MessageEvent(MessageEvent.USER_UPDATED));
        }
        else
        {
            getDialogHelper().hideLoadingDialogError(getContext(), "Update Failed", errorMessage);
        }
    }

    @OnClick(R.id.facebookHyper)
    public void onFacebookHyperPressed(View view)
    {
        // The field holds a display form of the link, and SocialHelper rebuilds the full link from
        // it; an empty result means there is nothing to open. The other three link buttons follow
        // the same pattern.
        String facebookLink = facebook.getText().toString();
        facebookLink = SocialHelper.getFacebookLink(facebookLink);
        if(facebookLink.isEmpty())return;
        IntentLaunchers.openBrowserActivity(getContext(), facebookLink);
    }

    @OnClick(R.id.twitterHyper)
    public void onTwitterHyperPressed(View view)
    {
        String twitterLink = twitter.getText().toString();
        twitterLink = SocialHelper.getTwitterLink(twitterLink);
        if(twitterLink.isEmpty())return;
        IntentLaunchers.openBrowserActivity(getContext(), twitterLink);
    }

    @OnClick(R.id.instagramHyper)
    public void onInstagramHyperPressed(View view)
    {
        String instagramLink = instagram.getText().toString();
        instagramLink = SocialHelper.getInstagramLink(instagramLink);
        if(instagramLink.isEmpty())return;
        IntentLaunchers.openBrowserActivity(getContext(), instagramLink);
    }

    @OnClick(R.id.linkedinHyper)
    public void onLinkedinHyperPressed(View view)
    {
        String linkedinLink = linkedin.getText().toString();
        linkedinLink = SocialHelper.getLinkedinLink(linkedinLink);
        if(linkedinLink.isEmpty())return;
        IntentLaunchers.openBrowserActivity(getContext(), linkedinLink);
    }

    @OnClick(R.id.confirmSocials)
    public void onConfirmSocialsPressed(View view)
    {
        // Social fields are sent without validation; each is converted back to a full link by
        // SocialHelper, the reverse of the display form loadInfo shows, while alvorix is sent as
        // typed after trimming.
        String facebook = this.facebook.getText().toString().trim();
        String linkedin = this.linkedin.getText().toString().trim();
        String instagram = this.instagram.getText().toString().trim();
        String twitter = this.twitter.getText().toString().trim();
        String alvorix = this.alvorix.getText().toString().trim();

        UpdateUserRequest request = new UpdateUserRequest();
        request.facebook = SocialHelper.getFacebookLink(facebook);
        request.twitter = SocialHelper.getTwitterLink(twitter);
        request.instagram = SocialHelper.getInstagramLink(instagram);
        request.linkedin = SocialHelper.getLinkedinLink(linkedin);
        request.alvorix = alvorix;

        getDialogHelper().showLoadingDialog(getContext(), "Updating");
        new UserManager(getContext()).updateUser(request, this);
    }

    @OnClick(R.id.changePassword)
    public void onChangePasswordPressed(View view)
    {
        // Passwords are not trimmed, so leading and trailing spaces count as characters.
        String oldPassword = this.oldPassword.getText().toString();
        String newPassword = this.newPassword.getText().toString();
        String confirmationPassword = this.passwordConfirmation.getText().toString();

        if(Util.isEmpty(oldPassword, this.oldPassword, getNestedScrollView())) return;
        if(Util.isEmpty(newPassword, this.newPassword, getNestedScrollView())) return;
        // Repeats the live check from initializeViews so a press still fails while the text is
        // invalid, and shows the rules hint and error frame.
        if(!Utils.isValidPassword(newPassword))
        {
            passwordValidation.setVisibility(View.VISIBLE);
            this.newPassword.showErrorFrame(true);
            Util.scrollToView(getNestedScrollView(), this.newPassword);
            return;
        }
        passwordValidation.setVisibility(View.GONE);
        // Unlike the checks above, this empty check gets no scroll view to scroll to.
        if(Util.isEmpty(confirmationPassword, this.passwordConfirmation)) return;
        // An exact, case-sensitive match is required: "Abc12345" against "Abc12346" fails here and
        // nothing is sent.
        if(!newPassword.equals(confirmationPassword))
        {
            this.passwordConfirmation.setError("Mismatching passwords");
            Util.scrollToView(getNestedScrollView(), this.passwordConfirmation);
            return;
        }

        UpdatePasswordRequest request = new UpdatePasswordRequest();
        request.oldPassword = oldPassword;
        request.newPassword = newPassword;
        // The confirmation is sent too, although it has already been checked to equal the new
        // password.
        request.newPassword_confirmation = confirmationPassword;

        getDialogHelper().showLoadingDialog(getContext(), "Updating");
        new UserManager(getContext()).updateUserPassword(request, this);
    }

    @Override
    public void onUserPasswordChanged(boolean success, String errorMessage)
    {
        // The loading dialog opened in onChangePasswordPressed is closed on either outcome, with
        // the server message on failure.
        if(!success)
        {
            getDialogHelper().hideLoadingDialogError(getContext(), "Update Failed", errorMessage);
        }
        else
        {
            getDialogHelper().hideLoadingDialog();
            MyToasty.success(getContext(), "Password Changed");
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event)
    {
        // Only USER_UPDATED triggers a reload; it runs on the main thread because loadInfo touches
        // views.
        if(event.getCode() == MessageEvent.USER_UPDATED) loadInfo();
    }

}
