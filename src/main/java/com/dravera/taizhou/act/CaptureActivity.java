/*
 * Decodes one camera picture into the text of a QR code or barcode and returns it to the caller.
 * onCreate takes a single picture from Camera.takePicture and passes it to decode. It then either
 * returns the text with RESULT_OK and closes, or stays open showing a tip.
 */
package com.dravera.taizhou.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import com.device.Camera;
import com.dravera.taizhou.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫一扫：取相机的画面，解出二维码（或条码）的文字，作为 "result" 返回给打开它的界面
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_capture);
        String result = decode(Camera.takePicture());
        // No result is set on this path, so the caller sees RESULT_CANCELED once the user leaves
        // the screen.
        if (result == null) {
            ((TextView) findViewById(R.id.mTextView_tip)).setText("未识别到二维码");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }

    /** 没有画面或画面里认不出码时返回 null */
    private static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, read row by row with stride width as RGBLuminanceSource expects; a
        // 640x480 picture gives 307200 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
