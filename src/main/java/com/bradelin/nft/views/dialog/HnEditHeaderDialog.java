/*
 * Lets the user take a photo or pick one from the gallery for a new avatar. onCreateDialog
 * inflates the sheet, binds the click handlers with ButterKnife and wraps the view in
 * BottomDialogWindow. The camera path goes from the permission check to takePhoto, which creates
 * photoFile, and back through onActivityResult, which reads that file. The gallery path picks an
 * image and reads the returned Uri. Both paths decode a scaled bitmap in decode and pass it, with
 * its Uri, to OnImageCallBack.
 */
package com.bradelin.nft.views.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.ToastUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Bottom sheet for a new avatar: take a photo or pick one from the gallery. The picture comes
 * back through OnImageCallBack; the dialog stays open until the caller dismisses it.
 */
public class HnEditHeaderDialog extends AppCompatDialogFragment {

    /**
     * Request codes that tell the results apart in onActivityResult and
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_TAKE_PHOTO = 101;
    private static final int REQUEST_GALLEY = 102;
    private static final int REQUEST_CAMERA_PERMISSION = 103;
    /** Longest side, in pixels, of the bitmap handed to the callback. */
    private static final int MAX_SIZE = 1080;

    /**
     * Set in onCreate, before onCreateDialog; used as the context for every later call.
     */
    private Activity mActivity;
    private OnImageCallBack onImageCallBack;
    /**
     * Written by takePhoto and read when the camera returns. If it is null by then, the camera
     * result is dropped.
     */
    private File photoFile;

    public static HnEditHeaderDialog newInstance() {
        return new HnEditHeaderDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_edit_header, null);
        // Connects the @OnClick handler below to the views in this layout.
        ButterKnife.bind(this, view);
        return BottomDialogWindow.create(mActivity, view);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_take_photo, R.id.tv_galley})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_take_photo:
                // The manifest declares CAMERA, so the camera app may only be started once it is
                // granted.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    // Asked through the fragment, so the answer arrives in this fragment's
                    // onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
                break;
            case R.id.tv_galley:
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_GALLEY);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty result, which happens when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ToastUtils.showToastShort(R.string.dlg_header_no_camera);
            }
        }
    }

    /**
     * The camera writes the full picture into the cache directory, shared through the app's
     * FileProvider (cache-path in xml/file_paths).
     */
    private void takePhoto() {
        // The time in the name gives each photo its own file.
        photoFile = new File(mActivity.getCacheDir(), "header_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileProvider", photoFile);
        } else {
            uri = Uri.fromFile(photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to, and read, the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // When no camera app can handle the intent, nothing happens.
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the dialog open with no callback.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = null;
        if (requestCode == REQUEST_TAKE_PHOTO && photoFile != null && photoFile.exists()) {
            // The file Uri is used here, even where a content Uri was given to the camera, because
            // this app reads the file itself.
            uri = Uri.fromFile(photoFile);
        } else if (requestCode == REQUEST_GALLEY && data != null) {
            uri = data.getData();
        }
        if (uri == null) {
            return;
        }
        Bitmap bitmap = decode(uri);
        // The callback receives null for bitmap when decode fails.
        if (onImageCallBack != null) {
            onImageCallBack.onImage(bitmap, uri);
        }
    }

    /**
     * Reads the picture scaled down so that its longest side is at most MAX_SIZE; null when it
     * cannot be read.
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size; it returns no pixels.
            options.inJustDecodeBounds = true;
            InputStream in = mActivity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles the sample until the longest side fits. Example: 4000x3000 gives 4000/1 and
            // 4000/2 = 2000, both over 1080, then 4000/4 = 1000. So sample is 4 and the bitmap is
            // about 1000x750. An unreadable size leaves sample at 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
                sample *= 2;
            }
            // New options clear inJustDecodeBounds. The stream is opened again because the first
            // pass used it up.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = mActivity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Must be set before a result arrives; otherwise the picture is decoded and then dropped.
     */
    public void setOnImageCallBack(OnImageCallBack onImageCallBack) {
        this.onImageCallBack = onImageCallBack;
    }

    public interface OnImageCallBack {
        /**
         * @param bitmap the picked or taken picture, or null when it could not be read
         * @param path   where it came from
         */
        void onImage(Bitmap bitmap, Uri path);
    }
}
