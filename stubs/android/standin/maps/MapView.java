// Stand-in for a map SDK (none is imported by the app and none runs here): a plain view that draws the given
// positions as labelled points scaled to fit the view, with no tiles, and reports a tap on a point.
package standin.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    public interface OnMarkerClickListener {
        void onMarkerClick(Marker marker);
    }

    public static class Marker {
        public final double latitude;
        public final double longitude;
        public final String title;
        public final Object tag;
        float x;
        float y;

        Marker(double latitude, double longitude, String title, Object tag) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.title = title;
            this.tag = tag;
        }
    }

    private final List<Marker> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnMarkerClickListener listener;

    public MapView(Context context) {
        super(context);
        paint.setTextSize(28);
        setBackgroundColor(Color.rgb(232, 238, 228));
    }

    public Marker addMarker(double latitude, double longitude, String title, Object tag) {
        Marker marker = new Marker(latitude, longitude, title, tag);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public void clear() {
        markers.clear();
        invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.listener = listener;
    }

    /** Places each marker in the view: north up, the markers' bounds fill the view less a margin. */
    private void place() {
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (Marker m : markers) {
            minLat = Math.min(minLat, m.latitude);
            maxLat = Math.max(maxLat, m.latitude);
            minLng = Math.min(minLng, m.longitude);
            maxLng = Math.max(maxLng, m.longitude);
        }
        float margin = 40, w = Math.max(getWidth() - 2 * margin, 1), h = Math.max(getHeight() - 2 * margin, 1);
        double spanLat = Math.max(maxLat - minLat, 1e-6), spanLng = Math.max(maxLng - minLng, 1e-6);
        // Latitude and longitude are stretched separately to fill the view, so shapes and
        // distances are distorted, unlike a map SDK's Mercator projection at one scale.
        for (Marker m : markers) {
            m.x = margin + (float) ((m.longitude - minLng) / spanLng * w);
            m.y = margin + (float) ((maxLat - m.latitude) / spanLat * h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        place();
        for (Marker m : markers) {
            paint.setColor(Color.RED);
            canvas.drawCircle(m.x, m.y, 12, paint);
            paint.setColor(Color.BLACK);
            if (m.title != null) canvas.drawText(m.title, m.x + 16, m.y + 8, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null) return false;
        place();
        for (Marker m : markers) {
            if (Math.hypot(m.x - event.getX(), m.y - event.getY()) < 48) {
                listener.onMarkerClick(m);
                return true;
            }
        }
        return false;
    }
}
