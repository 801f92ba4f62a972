// Stand-in for the photo picker library: it starts the system camera or document picker, then
// center-crops the picked image to the aspect, scales it within the maximum size and writes it as
// JPEG to the given file within the maximum bytes. It neither rotates images nor has its own gallery.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TakePhotoOptions;

public class TakePhotoImpl implements TakePhoto {
    static final int REQUEST_CAPTURE = 1001;
    static final int REQUEST_DOCUMENTS = 1002;

    private final Activity activity;
    private final TakeResultListener listener;
    /**
     * These default options carry no limits, so every pick is still re-encoded as JPEG even
     * without onEnableCompress, whereas the library compresses only after compression has been
     * enabled.
     */
    private LubanOptions compress = new LubanOptions.Builder().create();
    private Uri outUri;
    private CropOptions crop;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The showCompressDialog flag is ignored here, while the library shows a progress dialog
        // during compression when it is true.
        compress = config.getLubanOptions();
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // Nothing to apply: this stand-in neither rotates images nor has a gallery of its own.
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        pick(intent, REQUEST_CAPTURE, outPutUri, options);
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        pick(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_DOCUMENTS, outPutUri, options);
    }

    private void pick(Intent intent, int requestCode, Uri outPutUri, CropOptions options) {
        outUri = outPutUri;
        crop = options;
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_DOCUMENTS) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            Uri source = requestCode == REQUEST_CAPTURE ? outUri : data.getData();
            Bitmap image;
            try (InputStream in = activity.getContentResolver().openInputStream(source)) {
                image = BitmapFactory.decodeStream(in);
            }
            if (image == null) {
                throw new IOException("Not an image: " + source);
            }
            write(scale(crop(image)));
            listener.takeSuccess(outUri.getPath());
        } catch (Exception e) {
            listener.takeFail(e.getMessage());
        }
    }

    /**
     * Crops automatically with no user step, unlike the library, which opens a crop screen (its
     * own or the system's, as withOwnCrop chooses, a flag this stub never reads).
     */
    private Bitmap crop(Bitmap image) {
        int aspectX = crop.getAspectX();
        int aspectY = crop.getAspectY();
        if (aspectX <= 0 || aspectY <= 0) {
            return image;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int cropWidth = (int) Math.min(width, (long) height * aspectX / aspectY);
        int cropHeight = (int) Math.min(height, (long) cropWidth * aspectY / aspectX);
        return Bitmap.createBitmap(image, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    private Bitmap scale(Bitmap image) {
        float ratio = 1f;
        if (compress.getMaxWidth() > 0) {
            ratio = Math.min(ratio, compress.getMaxWidth() / (float) image.getWidth());
        }
        if (compress.getMaxHeight() > 0) {
            ratio = Math.min(ratio, compress.getMaxHeight() / (float) image.getHeight());
        }
        if (ratio >= 1f) {
            return image;
        }
        int width = Math.max(1, (int) (image.getWidth() * ratio));
        int height = Math.max(1, (int) (image.getHeight() * ratio));
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    private void write(Bitmap image) throws IOException {
        int maxSize = compress.getMaxSize();
        for (int quality = 100; quality >= 0; quality -= 10) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
            if (maxSize <= 0 || jpeg.size() <= maxSize) {
                try (OutputStream out = new FileOutputStream(outUri.getPath())) {
                    jpeg.writeTo(out);
                }
                return;
            }
        }
        throw new IOException("Image cannot be compressed within " + maxSize + " bytes");
    }
}
