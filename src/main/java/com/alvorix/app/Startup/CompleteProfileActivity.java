/*
 * Lets a signed-in user review and edit their name, email, phone, gender and profile picture. It
 * first loads the user from the server into the application and fills the form from it. A picked
 * image is cropped to a square, and its file path is kept in the picture view's tag. On confirm
 * the fields are validated, that path is compressed to Base64 on a background thread, and an
 * update request is sent. Success stores the returned user and replaces this screen with
 * ManageUserActivity.
 */
package com.alvorix.app.Startup;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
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
import helpers.MyToasty;
import helpers.Util;

import networking.beans.User;
import networking.interfaces.UserRetrieved;
import networking.interfaces.UserUpdated;
import networking.managers.UserManager;
import networking.queries.UpdateUserRequest;

public class CompleteProfileActivity extends BaseActivity implements UserRetrieved, UserUpdated, IPickResult {

    @BindView(R.id.picture) CircleImageView picture;
    @BindView(R.id.picturePlusSign) ImageView picturePlusSign;
    @BindView(R.id.fullName) EditText fullName;
    @BindView(R.id.username) EditText username;
    @BindView(R.id.email) EditText email;
    @BindView(R.id.ccp) CountryCodePicker ccp;
    @BindView(R.id.phone) EditText phone;
    @BindView(R.id.gender) EditText gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile);
        ButterKnife.bind(this);
        fetchUser();
    }

    private void fetchUser() {

        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchUser();
            }
        });

        getLoadManager().startProgress();
        new UserManager(this).getUser(this);
    }

    @Override
    public void onUserRetrieved(User user, boolean cached, boolean success, String message) {
        // On failure the load manager shows the message, and its retry runs fetchUser again.
        if (!success || user == null) {
            getLoadManager().finishProgress(false,message);
            return;
        }

        getLoadManager().finishProgress(true);
        getCApp().setUser(user);
        loadInfo();
    }

    public void loadInfo() {

        if (getCApp().getSignedInUser() == null) return;

        User user = getCApp().getSignedInUser();
        Util.loadImage(user.getImage(),picture,R.drawable.no_image,R.drawable.no_image);
        fullName.setText(user.getName());
        username.setText(user.getUsername());
        email.setText(user.getEmail());
        ccp.setFullNumber(user.getPhone());
        gender.setText(user.getGender());
    }

    @OnClick(R.id.gender)
    public void onSelectedGenderPressed(View v) {

        // The options are fixed, and the chosen label text itself is what goes into the request.
        final String[] items = new String[] {"Male","Female","Other"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Gender");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                gender.setText(items[item]);
                gender.setError(null);
            }
        });
        builder.show();
    }

    @OnClick(R.id.selectPicture)
    public void onSelectPicturePressed(View v) {
        PickImageDialog.build(new PickSetup()).setOnPickResult(this).show(getSupportFragmentManager());
    }

    @Override
    public void onPickResult(PickResult r) {
        // A failed pick is only logged, and the picture and its tag stay as they were.
        if (r.getError() != null) {
            CLog.e(TAG,r.getError());
            return;
        }

        // Cropping is locked to a 1:1 rectangle, so the saved image is square. The result comes
        // back through onActivityResult.
        CropImage.activity(r.getUri())
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)
                .start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes, and a cancelled crop, are ignored here.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                String path = FileHelper.getImagePath(this,result.getUri());
                // The tag holds the local file path that onConfirmDetailsPressed later compresses.
                // It is set only here, so it stays null until a crop succeeds.
                picture.setTag(path);
                Bitmap bitmap = FileHelper.getBitmapFromFilePath(path);
                picture.setImageBitmap(bitmap);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                CLog.e(TAG,error.getMessage(),error);
            }
        }
    }

    @OnClick(R.id.confirmDetails)
    public void onConfirmDetailsPressed(View v) {

        String fullNameS = fullName.getText().toString().trim();
        // Read before validation, and replaced by null further down when the phone field is empty.
        String phoneS = ccp.getRawFullNumberWithPlus();
        String genderS = gender.getText().toString().trim();
        String emailS = email.getText().toString().trim();
        String pictureS = picture.getTag() != null ? picture.getTag().toString() : null;

        if (Util.isEmpty(fullNameS,fullName)) return;
        if (Util.isEmpty(emailS,email)) return;
        if (!new EmailValidator().validate(emailS)) {
            email.setError("Enter valid email");
            email.requestFocus();
            return;
        }
        // An empty phone is allowed; only a typed number is checked against the picked country.
        if (!phone.getText().toString().trim().isEmpty() && !ccp.isValid()) {
            phone.setError("Enter valid phone");
            phone.requestFocus();
            return;
        }

        // With no number typed, the phone is dropped, so the picker's country code alone is not
        // sent.
        if (phone.getText().toString().trim().isEmpty()) phoneS = null;

        final UpdateUserRequest request = new UpdateUserRequest();
        request.name = fullNameS;
        request.email = emailS;
        request.phone = phoneS == null || phoneS.isEmpty() ? null : phoneS;
        // Empty strings become null, so an unchosen gender or phone is set to null rather than to
        // an empty string.
        request.gender = genderS == null || genderS.isEmpty() ? null : genderS;
        // The dialog stays up through both the background compression and the update call, and
        // onUserUpdated closes it.
        getDialogHelper().showLoadingDialog(this,"Updating");

        // Image compression runs off the main thread. onPostExecute runs back on the main thread,
        // attaches the result as the image and only then sends the update, so the request never
        // goes out before the image is ready.
        new AsyncTask<Void,Void,String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return ImageCompressor.compressAndGetBase64(pictureS);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                request.image = s;
                new UserManager(CompleteProfileActivity.this).updateUser(request,CompleteProfileActivity.this);
            }
        }.execute();
    }

    @Override
    public void onUserUpdated(User user, boolean success, String message) {
        if (!success || user == null) {
            // Closes the dialog with an error, and the form keeps its input so the user can press
            // confirm again.
            getDialogHelper().hideLoadingDialogError(this,"Update Failed",message);
            return;
        }

        getDialogHelper().hideLoadingDialog();
        getCApp().setUser(user);
        MyToasty.success(this,"Updated");
        startActivity(new Intent(this,ManageUserActivity.class));
        finish();
    }
}
