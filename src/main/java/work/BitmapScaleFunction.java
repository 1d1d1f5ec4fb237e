package work;

import android.graphics.Bitmap;

import app.ui.dialog.DataHolder;

import com.google.common.base.Function;

/** Kind 3: scales a loaded bitmap down so that neither side is longer than the loader's size. */
public final class BitmapScaleFunction implements Function {
    public final DataHolder loader;

    public BitmapScaleFunction(int kind, DataHolder loader) {
        this.loader = loader;
    }

    @Override
    public Object apply(Object input) {
        Bitmap bitmap = (Bitmap) input;
        int max = loader.getSize();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (max <= 0 || (width <= max && height <= max)) {
            return bitmap;
        }
        float scale = (float) max / Math.max(width, height);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
