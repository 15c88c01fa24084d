/*
 * Screen for inviting a new company representative or editing an existing one; which mode applies
 * depends on whether a FOUNDER user came in the launch intent. loadInfo sets up the form: invite
 * mode hides the video controls, edit mode fills in the fields and permission switches, and a
 * signed-in user editing their own entry gets the video controls instead of the name, email and
 * invitation rows. Picking a video from storage or recording one into a new file sets videoUri; a
 * thumbnail dialog then sets the thumbnail bitmap, and onSavePressed packs the fields, switches,
 * thumbnail and video into a RepresentativeRequest. With a video, the request goes to
 * UploadVideoDialog, otherwise straight to CompanyManager, and the add, update and email callbacks
 * close the dialogs and post EventBus events.
 */
package com.alvorix.app.ManageCompany;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.Company.dialogs.ReviewThumbnailDialog;
import com.alvorix.app.ManageCompany.dialogs.UploadVideoDialog;
import com.alvorix.app.R;
import com.alvorix.app.VideoPlayerActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickResult;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.ShadowButton;

import helpers.CLog;
import helpers.EmailValidator;
import helpers.Util;

import java.io.File;
import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.beans.User;
import networking.interfaces.EmailSent;
import networking.interfaces.RepresentativeAdded;
import networking.interfaces.RepresentativeUpdated;
import networking.managers.CompanyManager;
import networking.queries.RepresentativeRequest;
import networking.queries.RepresentativeSendEmailRequest;

import org.greenrobot.eventbus.EventBus;

public class FounderActionActivity extends BaseActivity implements IPickResult, RepresentativeAdded, RepresentativeUpdated, EmailSent {

    @BindView(R.id.picture)
    CircleImageView picture;

    @BindView(R.id.fullName)
    EditText fullName;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.position)
    EditText position;

    @BindView(R.id.sendInvitationLayout)
    View sendInvitationLayout;

    @BindView(R.id.editProfile)
    SwitchButton editProfile;

    @BindView(R.id.editPropositions)
    SwitchButton editPropositions;

    @BindView(R.id.manageInfluencers)
    SwitchButton manageInfluencers;

    @BindView(R.id.companyMessages)
    SwitchButton companyMessages;

    @BindView(R.id.editFAQs)
    SwitchButton editFAQs;

    @BindView(R.id.manageAdmins)
    SwitchButton manageAdmins;

    @BindView(R.id.save)
    ShadowButton saveButton;

    @BindView(R.id.recordVideo)
    View recordVideo;

    @BindView(R.id.uploadVideoButtons)
    View uploadVideoButtons;

    @BindView(R.id.uploadVideoLayout)
    View uploadVideoLayout;

    Company company;
    User founder;
    /**
     * Permission keys of the representative. loadInfo replaces them with the founder's list, and
     * every save rebuilds them from the switches.
     */
    ArrayList<String> permissions = new ArrayList<>();

    /**
     * Intent extra keys, both read as Serializable in onCreate. A missing FOUNDER extra puts the
     * screen in invite mode.
     */
    public static final String FOUNDER = "FOUNDER";
    public static final String COMPANY = "COMPANY";

    /**
     * Must differ from SELECT_VIDEO_RQ so that onActivityResult can tell a recording from a picked
     * video.
     */
    private final int BUILT_IN_CAMERA_REQUEST_CODE = 503;
    @BindView(R.id.thumbnail)
    ImageView thumbnailView;
    /**
     * Thumbnail chosen in the thumbnail dialog and sent as the request's image. It stays null
     * unless a video was picked or recorded on this screen.
     */
    Bitmap thumbnail = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_founder_action);
        ButterKnife.bind(FounderActionActivity.this);
        // Missing extras leave founder and company null. A null founder selects invite mode, while
        // company is read when saving and when sending the invitation email.
        founder = (User) getIntent().getSerializableExtra(FOUNDER);
        company = (Company) getIntent().getSerializableExtra(COMPANY);
        loadInfo();
    }

    public void loadInfo() {
        if(founder ==null) {
            setTitle("Invite Business Rep.");
            recordVideo.setVisibility(View.GONE);
            saveButton.setText("Send Invitation");
            uploadVideoButtons.setVisibility(View.GONE);
            uploadVideoLayout.setVisibility(View.GONE);
        }else{
            setTitle("Update Rep. Permissions");
            saveButton.setText("Save");
            if(founder.getId() == getCApp().getSignedInUser().getId()){
                // A user editing their own entry loses the invitation controls and the name and
                // email rows. Each row is hidden through the field's grandparent view so the whole
                // row disappears, not only the text box, and the video upload controls are shown
                // instead.
                sendInvitationLayout.setVisibility(View.GONE);
                ((View)fullName.getParent().getParent()).setVisibility(View.GONE);
                ((View)email.getParent().getParent()).setVisibility(View.GONE);
                uploadVideoButtons.setVisibility(View.VISIBLE);
                uploadVideoLayout.setVisibility(View.VISIBLE);
            }else{
                uploadVideoButtons.setVisibility(View.GONE);
                uploadVideoLayout.setVisibility(View.GONE);
            }
            Util.loadImage(founder.getImage(), picture, R.drawable.no_image, R.drawable.no_image);
            fullName.setText(founder.getName());
            email.setText(founder.getEmail());
            position.setText(founder.getPosition());

            // With a saved video, the thumbnail view is shown, first with the session bitmap,
            // which is normally still null here, and then loadImage loads the stored video image,
            // with the gradient drawable passed for both fallback arguments.
            if(founder.getVideo()!=null && founder.getVideo().getVideoUrl() !=null){
                thumbnailView.setVisibility(View.VISIBLE);
                thumbnailView.setImageBitmap(thumbnail);
                Util.loadImage(founder.getVideo().getVideoImage(), thumbnailView, R.drawable.bg_gradient, R.drawable.bg_gradient);
            }

            // A null permission list keeps the empty list, so every switch starts off.
            if (founder.getPermissions() != null)
                permissions = founder.getPermissions();
            // Each switch matches one permission key, and onSavePressed uses the same keys, so the
            // two lists must change together.
            editProfile.setChecked(permissions.contains("editCompanyProfile"));
            editPropositions.setChecked(permissions.contains("managePropositions"));
            manageInfluencers.setChecked(permissions.contains("manageInfluencers"));
            companyMessages.setChecked(permissions.contains("respondCompanyMessages"));
            editFAQs.setChecked(permissions.contains("FAQSettings"));
            manageAdmins.setChecked(permissions.contains("manageAdmins"));
        }
    }

    @OnClick(R.id.uploadVideo)
    public void onUploadVideoPressed(View v){
        // Asks for camera, microphone and storage access, then opens a system chooser for any
        // video type. If access is denied, nothing happens.
        Permissions.check(this/*context*/, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "Allow access for camera and microphone for recording video", new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning"), new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent,"Select Video"), SELECT_VIDEO_RQ);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            }
        });

    }

    /**
     * Video to send. It is set from the chooser's result, or to the content uri of the recording
     * file before the camera starts, and it is read by the thumbnail, save and callback code.
     */
    Uri videoUri;
    @OnClick(R.id.recordVideo)
    public void onRecordVideoPressed(View v){
        Permissions.check(this/*context*/, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "Allow access for camera and microphone for recording video", new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning"), new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent("com.nerdit.alvorix.FRONT_VIDEO_CAPTURE");
                // The folder under the public Downloads directory is created first so the
                // recording file can be written there, and a millisecond timestamp name gives each
                // recording a new file.
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/AlvoRix").mkdirs();
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/AlvoRix/" +System.currentTimeMillis()+".mp4";
                // The file is exposed as a content uri through the FileProvider authority. The uri
                // is stored before launch because the camera's result intent is never read for it.
                videoUri = FileProvider.getUriForFile(FounderActionActivity.this, "com.alvorix.app.com.vansuita.pickimage.provider", new File(path));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                startActivityForResult(intent, BUILT_IN_CAMERA_REQUEST_CODE);
            }
            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            }
        });
    }

    private final static int SELECT_VIDEO_RQ = 300;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == RESULT_OK) {
            // The chooser returns the picked video in the result data. A recording was already
            // written to videoUri, so only the thumbnail step runs. Cancelled results change
            // nothing.
            if(requestCode == SELECT_VIDEO_RQ){
                videoUri = intent.getData();
                onVideoSelected();
            }else if (requestCode == BUILT_IN_CAMERA_REQUEST_CODE) {
                onVideoSelected();
            }
        }
    }

    private void onVideoSelected() {
        // The dialog works from videoUri. The bitmap it returns is shown and kept for the
        // request's image field.
        new ReviewThumbnailDialog().setVideoUri(videoUri).setNextPressed(new ReviewThumbnailDialog.NextPressed() {
            @Override
            public void onNextPressed(Bitmap bitmap) {
                thumbnailView.setVisibility(View.VISIBLE);
                thumbnailView.setImageBitmap(bitmap);
                FounderActionActivity.this.thumbnail = bitmap;
            }
        }).show(getSupportFragmentManager());
    }

    @OnClick(R.id.thumbnail)
    public void onThumbnailPressed(View v){
        // A video from this screen opens in an external player, which gets read access to the
        // content uri. Otherwise an already saved video opens in VideoPlayerActivity as a Review
        // extra. With neither, the tap does nothing.
        if(videoUri!=null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(videoUri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else if(founder!=null && founder.getVideo()!=null && founder.getVideo().getVideoUrl() !=null) {
            Review review = founder.getVideo();
            Intent intent = new Intent(FounderActionActivity.this, VideoPlayerActivity.class);
            intent.putExtra("REVIEW", review);
            startActivity(intent);
        }
    }

    @OnClick(R.id.picture)
    public void onSelectPicturePressed(View v){
        // The picked image comes back through onPickResult, since this activity is the listener.
        PickImageDialog.build(new PickSetup()).setOnPickResult(this).show(getSupportFragmentManager());
    }

    @Override
    public void onPickResult(PickResult r) {
        // On error only a log line is written, and the current picture stays.
        if (r.getError() != null) {
            CLog.e(TAG, r.getError());
        } else {
            //Image path
            picture.setTag(r.getPath());
            // Keeps the picked path as the view's tag and shows the returned bitmap.
            Bitmap bitmap = r.getBitmap();
            picture.setImageBitmap(bitmap);
        }
    }

    @OnClick(R.id.save)
    public void onSavePressed(View v){
        String fullName = this.fullName.getText().toString().trim();
        String position = this.position.getText().toString().trim();
        String email = this.email.getText().toString().trim();
        // Validation stops at the first failure, in the order name, email, position, and each
        // failure returns before any request is built.
        if(Util.isEmpty(fullName, this.fullName, getNestedScrollView())) return;
        if(!new EmailValidator().validate(email)) {
            this.email.setError("Invalid");
            Util.scrollToView(getNestedScrollView(), this.email);
            return;
        }

        if(Util.isEmpty(position, this.position, getNestedScrollView())) return;

        // Permissions are rebuilt from the switches, so a key with no switch is dropped even if
        // the founder had it.
        permissions = new ArrayList<>();
        if(editProfile.isChecked()) permissions.add("editCompanyProfile");
        if(editPropositions.isChecked()) permissions.add("managePropositions");
        if(editFAQs.isChecked()) permissions.add("FAQSettings");
        if(manageInfluencers.isChecked()) permissions.add("manageInfluencers");
        if(companyMessages.isChecked()) permissions.add("respondCompanyMessages");
        if(manageAdmins.isChecked()) permissions.add("manageAdmins");

        RepresentativeRequest request = new RepresentativeRequest();
        request.name = fullName;
        request.email = email;
        request.position = position;
        request.image = thumbnail;
        request.video = videoUri;
        request.permissions = permissions;
        // Only edit mode sets an id, and a null id below selects add instead of update.
        if(founder!=null) request.id = founder.getId();

        // With a video, the upload dialog takes over the request and receives this activity as
        // both result listeners. The loading dialog here is shown only for a request without
        // video.
        if(videoUri!=null){
            new UploadVideoDialog()
                    .setRequest(request)
                    .setCompany(company)
                    .setRepresentativeAdded(this)
                    .setRepresentativeUpdated(this)
                    .show(getSupportFragmentManager());
            return;
        }else{
            CompanyManager companyManager = new CompanyManager(FounderActionActivity.this);
            getDialogHelper().showLoadingDialog(FounderActionActivity.this);
            if(request.id == null) companyManager.addRepresentative(company.getId(), request, this, null);
            else companyManager.updateRepresentative(company.getId(), request, this, null);
        }
    }

    @Override
    public void onRepresentativeAdded(User newRep, boolean success, String message) {
        // Success needs both the flag and a returned user. The message changes when a video was
        // attached, and the screen closes once the dialog is confirmed.
        if(success && newRep!= null){
            getDialogHelper().showSuccessDialog(this, null, videoUri!=null ? "Video is being processed and will be available\nin 1 minute" : "Representative Added", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    FounderActionActivity.this.finish();
                }
            });
            // Other screens receive the new representative through the event's ITEM entry.
            MessageEvent messageEvent = new MessageEvent(MessageEvent.REPRESENTATIVE_ADDED);
            messageEvent.put("ITEM", newRep);
            EventBus.getDefault().post(messageEvent);
        }else{
            getDialogHelper().hideLoadingDialogError(FounderActionActivity.this,"Upload Failed",message);
        }
    }

    @Override
    public void onRepresentativeUpdated(User user, boolean success, String message) {
        // Unlike the add path, the screen stays open after the success dialog, so more edits can
        // follow.
        if(success && user!= null){
            getDialogHelper().hideLoadingDialog();
            getDialogHelper().showSuccessDialog(this, null, videoUri!=null ? "Video is being processed and will be available\nin 1 minute" : "Information updated", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
            MessageEvent messageEvent = new MessageEvent(MessageEvent.REPRESENTATIVE_UPDATED);
            messageEvent.put("ITEM", user);
            EventBus.getDefault().post(messageEvent);
        }else{
            getDialogHelper().hideLoadingDialogError(FounderActionActivity.this,"Update Failed",message);
        }
    }

    @OnClick(R.id.sendEmail)
    public void onSendEmailPressed(View v){
        // The invitation checks only the email. Name and position are sent as typed, even if they
        // are empty.
        String fullName = this.fullName.getText().toString().trim();
        String position = this.position.getText().toString().trim();
        String email = this.email.getText().toString().trim();
        if(!new EmailValidator().validate(email)) {
            this.email.setError("Invalid");
            Util.scrollToView(getNestedScrollView(), this.email);
            return;
        }
        RepresentativeSendEmailRequest representativeSendEmailRequest = new RepresentativeSendEmailRequest();
        representativeSendEmailRequest.name = fullName;
        representativeSendEmailRequest.email = email;
        representativeSendEmailRequest.position = position;
        // Company id and slug come from the company passed in the intent.
        representativeSendEmailRequest.companyId = company.getId();
        representativeSendEmailRequest.slug = company.getSlug();
        getDialogHelper().showLoadingDialog(FounderActionActivity.this, "Sending");
        new CompanyManager(FounderActionActivity.this).sendEmailToRepresentative(representativeSendEmailRequest, this);
    }
    @Override
    public void onEmailSent(boolean success, String message) {
        // Both outcomes close the loading dialog opened in onSendEmailPressed, either with the
        // success message or with the returned error.
        if(success){
            getDialogHelper().hideLoadingDialogSuccess(this, null, "Representative will receive invitation in inbox or junk", SweetAlertDialog.SUCCESS_TYPE);
        }else{
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
        }
    }
}
