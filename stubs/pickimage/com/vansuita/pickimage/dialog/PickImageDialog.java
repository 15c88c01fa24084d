/*
 * Stand-in for the vansuita PickImage library, written from the app's calls: no registry here
 * serves it. A dialog fragment offering Camera and Gallery. Camera asks for the CAMERA permission
 * when needed and starts the system capture intent, writing the photo through the FileProvider
 * "<package>.com.vansuita.pickimage.provider" into the cache folder "pickimage"; Gallery starts
 * the system picker for images. The picked image is copied into that cache folder and handed to
 * the IPickResult as a PickResult; a failure comes as a PickResult holding the error, and a
 * cancelled pick just closes the dialog.
 */
package com.vansuita.pickimage.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PickImageDialog extends DialogFragment {
    private static final String TAG = PickImageDialog.class.getSimpleName();
    private static final int CAMERA_REQUEST = 41;
    private static final int GALLERY_REQUEST = 42;
    private static final int CAMERA_PERMISSION_REQUEST = 43;
    private static final String CAMERA_FILE = "CAMERA_FILE";

    private PickSetup setup = new PickSetup();
    private IPickResult onPickResult;
    private File cameraFile;

    public static PickImageDialog build(PickSetup setup) {
        PickImageDialog dialog = new PickImageDialog();
        dialog.setup = setup != null ? setup : new PickSetup();
        return dialog;
    }

    public PickImageDialog setOnPickResult(IPickResult onPickResult) {
        this.onPickResult = onPickResult;
        return this;
    }

    public PickImageDialog show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
        return this;
    }

    public PickImageDialog show(FragmentActivity activity) {
        return show(activity.getSupportFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(CAMERA_FILE) != null)
            cameraFile = new File(savedInstanceState.getString(CAMERA_FILE));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null)
            outState.putString(CAMERA_FILE, cameraFile.getAbsolutePath());
    }

    /**
     * The dialog is built only from PickSetup's title and three button texts, as plain views. The
     * library's dialog also shows icons, and it follows the setup's colors, button orientation and
     * chosen pick types.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(setup.getTitle());
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        root.addView(title, matchWidth());

        Button camera = new Button(context);
        camera.setText(setup.getCameraButtonText());
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCameraPressed();
            }
        });
        root.addView(camera, matchWidth());

        Button gallery = new Button(context);
        gallery.setText(setup.getGalleryButtonText());
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), GALLERY_REQUEST);
            }
        });
        root.addView(gallery, matchWidth());

        Button cancel = new Button(context);
        cancel.setText(setup.getCancelText());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        root.addView(cancel, matchWidth());

        Dialog dialog = new Dialog(context);
        dialog.setContentView(root);
        return dialog;
    }

    private void onCameraPressed() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        else
            startCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != CAMERA_PERMISSION_REQUEST)
            return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            startCamera();
        else
            deliver(new PickResult(null, null, new SecurityException("Camera permission denied")));
    }

    private void startCamera() {
        Context context = requireContext();
        try {
            cameraFile = newCacheFile(context, "camera");
            Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".com.vansuita.pickimage.provider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startForResult(intent, CAMERA_REQUEST);
        } catch (IOException | IllegalArgumentException e) {
            deliver(new PickResult(null, null, e));
        }
    }

    private void startForResult(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
            // Hidden, not dismissed: this fragment must stay added to receive the result.
            if (getDialog() != null)
                getDialog().hide();
        } catch (ActivityNotFoundException e) {
            deliver(new PickResult(null, null, e));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAMERA_REQUEST && requestCode != GALLERY_REQUEST)
            return;
        if (resultCode != Activity.RESULT_OK) {
            dismissAllowingStateLoss();
            return;
        }
        Context context = requireContext();
        if (requestCode == CAMERA_REQUEST) {
            if (cameraFile == null || cameraFile.length() == 0)
                deliver(new PickResult(null, null, new IOException("The camera returned no picture")));
            else
                deliver(new PickResult(Uri.fromFile(cameraFile), cameraFile.getAbsolutePath(), null));
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            deliver(new PickResult(null, null, new IOException("No image was picked")));
            return;
        }
        try {
            File copy = newCacheFile(context, "gallery");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null)
                    throw new IOException("Cannot read " + uri);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1)
                    out.write(buffer, 0, read);
            }
            deliver(new PickResult(uri, copy.getAbsolutePath(), null));
        } catch (IOException | SecurityException e) {
            deliver(new PickResult(uri, null, e));
        }
    }

    private void deliver(PickResult result) {
        IPickResult listener = onPickResult;
        dismissAllowingStateLoss();
        if (listener != null)
            listener.onPickResult(result);
    }

    private static File newCacheFile(Context context, String prefix) throws IOException {
        File folder = new File(context.getCacheDir(), "pickimage");
        if (!folder.isDirectory() && !folder.mkdirs())
            throw new IOException("Cannot create " + folder);
        return new File(folder, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    private static LinearLayout.LayoutParams matchWidth() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
