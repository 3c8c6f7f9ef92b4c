package garbeMex.cursConsoleData.firOv.exifview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** The picture inside ExifRotatingImageView: shown inset by the border's width, and handed back by getBitmap. */
public class PreviewImageView extends ImageView {

    private Bitmap bitmap;

    public PreviewImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setSize(int size) {
        setPadding(size, size, size, size);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
