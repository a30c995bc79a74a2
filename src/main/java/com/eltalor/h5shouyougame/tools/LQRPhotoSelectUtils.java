package com.eltalor.h5shouyougame.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery into a new file of the app, then hands
 * it to the listener. The host forwards its onActivityResult to {@link #attachToActivityForResult}.
 */
public class LQRPhotoSelectUtils {

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }

    private final Activity mActivity;
    private final PhotoSelectListener mListener;
    private File mOutputFile;
    private Uri mOutputUri;

    /** shouldCrop: no crop screen is started; {@link #toRoundBitmap} cuts a centred square instead. */
    public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        mActivity = activity;
        mListener = listener;
    }

    private static File newFile(String name) {
        File dir = new File(FileTools.getBaseDir(), "photo");
        dir.mkdirs();
        // The millisecond suffix gives each call a new file, e.g. "photo_" + millis, with no
        // extension.
        return new File(dir, name + System.currentTimeMillis());
    }

    public void takePhoto() {
        mOutputFile = newFile("photo_");
        // The authority must match the FileProvider authority declared for this package, which is
        // the package name + ".fileProvider".
        mOutputUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileProvider", mOutputFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        // The camera app writes the photo through this uri, so it needs write access to it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Request code 1 means camera and 2 means gallery; attachToActivityForResult depends on
        // these values.
        mActivity.startActivityForResult(intent, 1);
    }

    public void selectPhoto() {
        mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result never calls the listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A gallery result without data falls to the next check and is ignored.
        if (requestCode == 2 && data != null && data.getData() != null) {
            // the picked image is copied into a file of the app
            mOutputFile = newFile("photo_");
            try (InputStream in = mActivity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(mOutputFile)) {
                byte[] buf = new byte[8192];
                // The loop stops at end of stream, when read returns -1.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                MCUtils.TS("读取图片失败");
                // On failure the listener is not called.
                return;
            }
            // A gallery copy gets a file uri, while a camera photo has the FileProvider content
            // uri, so the listener sees both kinds.
            mOutputUri = Uri.fromFile(mOutputFile);
        } else if (requestCode != 1) {
            return;
        }
        mListener.onFinish(mOutputFile, mOutputUri);
    }

    /**
     * Decodes the file (scaled down to about 400 px), cuts a centred square clipped to a circle, shows
     * it in the image view and returns it (null when the file is no image).
     */
    public Bitmap toRoundBitmap(File file, ImageView imageView, Context context, boolean square) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the width and height.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        // The sample size doubles while the short side stays at 400 or more, so a short side of
        // 400 or more ends between 400 and 799. For 3000x2000: min 2000, size 1 → 2 → 4, then
        // 2000/8 = 250 stops it, and 750x500 is decoded. A non-image reports -1, and the loop
        // never runs.
        while (Math.min(opts.outWidth, opts.outHeight) / (opts.inSampleSize * 2) >= 400) {
            opts.inSampleSize *= 2;
        }
        Bitmap src = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        if (src == null) {
            MCUtils.TS("图片读取失败");
            return null;
        }
        // The square's side is the shorter side.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        // This shifts the source to centre the square. For 750x500, size is 500 and the shift is
        // -125 on x and 0 on y.
        m.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
        shader.setLocalMatrix(m);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // The circle fills the square; ARGB_8888 keeps the corners transparent.
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        imageView.setImageBitmap(out);
        return out;
    }

    /** Writes the bitmap as a PNG file of the app and returns its path ("" when there is none). */
    public String Savetolocal(Bitmap bitmap) {
        File file = newFile("head_");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | RuntimeException e) {// no file, or no bitmap
            return "";
        }
        return file.getAbsolutePath();
    }
}
