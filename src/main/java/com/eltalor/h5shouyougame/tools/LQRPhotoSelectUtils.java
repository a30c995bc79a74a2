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
 * Takes a photo with the camera or picks one from the gallery into a file of the app, then hands
 * it to the listener. The host forwards its onActivityResult to {@link #attachToActivityForResult}.
 */
public class LQRPhotoSelectUtils {

    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_SELECT_PHOTO = 10002;
    private static final int MAX_SIDE = 400;

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }

    private final Activity mActivity;
    private final PhotoSelectListener mListener;
    private File mOutputFile;
    private Uri mOutputUri;

    /**
     * @param shouldCrop asks for a cropped picture; no crop screen is started here, the picture is
     *                   cut to a centred square by {@link #toRoundBitmap} instead.
     */
    public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        mActivity = activity;
        mListener = listener;
    }

    private static File getPhotoDir() {
        File dir = new File(FileTools.getBaseDir(), "photo");
        dir.mkdirs();
        return dir;
    }

    private void newOutputFile() {
        mOutputFile = new File(getPhotoDir(), "photo_" + System.currentTimeMillis() + ".jpg");
    }

    /** Opens the camera; the picture is written to a new file of the app. */
    public void takePhoto() {
        newOutputFile();
        mOutputUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileProvider", mOutputFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    /** Opens the gallery; the picked image is copied to a new file of the app. */
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQ_TAKE_PHOTO && mOutputFile != null) {
            mListener.onFinish(mOutputFile, mOutputUri);
        } else if (requestCode == REQ_SELECT_PHOTO && data != null && data.getData() != null) {
            newOutputFile();
            try (InputStream in = mActivity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(mOutputFile)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                MCLog.e("LQRPhotoSelectUtils", "读取图片失败：" + e);
                MCUtils.TS("读取图片失败");
                return;
            }
            mOutputUri = Uri.fromFile(mOutputFile);
            mListener.onFinish(mOutputFile, mOutputUri);
        }
    }

    /**
     * Decodes the file, cuts a centred square and, unless {@code square}, clips it to a circle;
     * shows it in the image view and returns it (null when the file is no image).
     */
    public Bitmap toRoundBitmap(File file, ImageView imageView, Context context, boolean square) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        int sample = 1;
        while (Math.min(opts.outWidth, opts.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap src = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        if (src == null) {
            MCUtils.TS("图片读取失败");
            return null;
        }
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        m.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
        shader.setLocalMatrix(m);
        paint.setShader(shader);
        if (square) {
            canvas.drawRect(0, 0, size, size, paint);
        } else {
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        }
        src.recycle();
        imageView.setImageBitmap(out);
        return out;
    }

    /** Writes the bitmap as a PNG file of the app and returns its path ("" when it fails). */
    public String Savetolocal(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(getPhotoDir(), "head_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            MCLog.e("LQRPhotoSelectUtils", "保存图片失败：" + e);
            return "";
        }
        return file.getAbsolutePath();
    }
}
