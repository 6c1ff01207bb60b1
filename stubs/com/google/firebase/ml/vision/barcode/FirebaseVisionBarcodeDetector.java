// Stand-in for Firebase ML Kit vision's barcode detector (not served here): decodes the image's
// luminance with ZXing (served) on a worker thread; the task gives the barcodes found (none when
// the frame holds no readable barcode) or fails with the decoder's error.
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseVisionBarcodeDetector {

    private static final Executor DETECTION = Executors.newSingleThreadExecutor();

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public FirebaseVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        if ((options.formats & FirebaseVisionBarcode.FORMAT_CODE_128) != 0) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        return Tasks.call(DETECTION, () -> {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width,
                    image.height, 0, 0, image.width, image.height, false);
            List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
            MultiFormatReader reader = new MultiFormatReader();
            try {
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
                barcodes.add(new FirebaseVisionBarcode(result.getText()));
            } catch (NotFoundException e) {
                // no barcode in this frame
            }
            return barcodes;
        });
    }
}
