/*
 * Lets the user trace a closed outline by finger over the fitted source picture, then copies just
 * the traced region into a transparent bitmap sized to the outline's bounds. OutlineView owns the
 * picture and collects touch points in view coordinates; crop maps them back to picture pixels
 * through the view's fit rectangle, clips, saves the PNG and launches Activity_Main, which reads
 * the static resultBitmap.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Free-hand cutter: the finger draws an outline over Activity_Slash.sourceImage; Crop keeps what
 * lies inside on a transparent picture, saves it in DCIM/<app_name>/ and opens Activity_Main with it.
 */
public class Activity_FreeCrop extends Activity {

    /** The last cut-out (or a saved one picked in Activity_Main); Activity_Main puts it on its editor. */
    public static Bitmap resultBitmap;
    OutlineView outlineView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_free_crop);
        outlineView = findViewById(R.id.outlineView);
        // The view shares the bitmap from Activity_Slash rather than decoding its own; when that
        // is null, onDraw draws only the outline and crop refuses to run.
        outlineView.image = Activity_Slash.sourceImage;
        findViewById(R.id.btnCrop).setOnClickListener(v -> crop());
    }

    final void crop() {
        Bitmap source = outlineView.image;
        // Three points are the fewest that enclose an area; a plain tap records only two (down and
        // up).
        if (source == null || outlineView.points.size() < 3) {
            Toast.makeText(this, "Please draw around the part to cut", Toast.LENGTH_SHORT).show();
            return;
        }
        // The outline, taken from view to picture coordinates.
        RectF shown = outlineView.imageRect();
        // The picture is fitted with one uniform scale, so one factor serves both axes; e.g. a
        // 2000-pixel-wide picture shown 500 wide gives factor 4, and a touch at x 150 with left 50
        // maps to (150 - 50) * 4 = 400.
        float factor = source.getWidth() / shown.width();
        Path path = new Path();
        for (PointF p : outlineView.points) {
            float x = (p.x - shown.left) * factor;
            float y = (p.y - shown.top) * factor;
            if (path.isEmpty()) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        RectF outlineBounds = new RectF();
        path.computeBounds(outlineBounds, true);
        Rect bounds = new Rect();
        outlineBounds.roundOut(bounds);
        // intersect clips the bounds to the picture and returns false when the outline lies wholly
        // outside it, where no bitmap area would remain.
        if (!bounds.intersect(0, 0, source.getWidth(), source.getHeight())) {
            Toast.makeText(this, "Please draw around the part to cut", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only what lies inside the closed outline is drawn; the rest stays transparent.
        resultBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        // Shifting by the bounds' corner lets the source be drawn at its own origin while only the
        // bounded area lands in the smaller bitmap.
        canvas.translate(-bounds.left, -bounds.top);
        canvas.clipPath(path);
        canvas.drawBitmap(source, 0, 0, null);
        saveCutOut(resultBitmap);
        startActivity(new Intent(this, Activity_Main.class));
    }

    // Writes the cut-out straight into DCIM/<app_name>/, where Activity_Save_Round_Cut lists it.
    private void saveCutOut(Bitmap bitmap) {
        String appName = getString(R.string.app_name);
        File directory = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + appName + "/");
        directory.mkdirs();
        File file = new File(directory, appName + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The media scanner broadcast asks the system to index the new PNG so gallery apps can see
        // it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Shows the picture fitted and centred, and records the outline the finger draws over it.
     */
    public static class OutlineView extends View {
        Bitmap image;
        /**
         * Touch positions in view coordinates, one per down, move and up event of the latest
         * stroke; crop reads them.
         */
        final ArrayList<PointF> points = new ArrayList<>();
        private final Path outline = new Path();
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public OutlineView(Context context, AttributeSet attrs) {
            super(context, attrs);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(4);
            linePaint.setColor(Color.RED);
        }

        /** Where the fitted picture lies in this view. */
        public RectF imageRect() {
            // Fit-centre scale is the smaller of the two ratios; e.g. a 1000x500 picture in a
            // 500x500 view gives scale 0.5, a 500x250 rectangle, left 0 and top 125.
            float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
            float left = (getWidth() - image.getWidth() * scale) / 2;
            float top = (getHeight() - image.getHeight() * scale) / 2;
            return new RectF(left, top, left + image.getWidth() * scale, top + image.getHeight() * scale);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (image != null) {
                canvas.drawBitmap(image, null, imageRect(), null);
            }
            canvas.drawPath(outline, linePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new stroke replaces the previous outline.
                    points.clear();
                    outline.reset();
                    outline.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    outline.lineTo(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    outline.lineTo(x, y);
                    outline.close();
                    break;
                default:
                    // Other actions, such as cancel, are consumed without adding a point or
                    // redrawing.
                    return true;
            }
            points.add(new PointF(x, y));
            invalidate();
            return true;
        }
    }
}
