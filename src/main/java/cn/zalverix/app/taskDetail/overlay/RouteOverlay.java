/*
 * Draws one route on an AMap: a green start marker, a red end marker and one polyline that runs
 * from the start, through every collected point, to the end. Subclasses feed intermediate points
 * through addPoints in their constructor. addToMap and zoomToSpan both read that same list
 * afterwards, so points must be collected before either is called. The markers and polyline that
 * get created are kept in lists so that removeFromMap can take them off the map again.
 */
package cn.zalverix.app.taskDetail.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层：起点、终点标记和沿途折线
 */
class RouteOverlay {
    protected Context mContext;
    protected AMap mAMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected boolean nodeIconVisible = true;
    /**
     * Intermediate points in travel order. The list is only appended to and never cleared, so each
     * addPoints call extends the line.
     */
    private final List<LatLng> points = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    RouteOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint target) {
        mContext = context;
        mAMap = aMap;
        startPoint = toLatLng(start);
        endPoint = toLatLng(target);
    }

    static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    protected void addPoints(List<LatLonPoint> stepPoints) {
        for (LatLonPoint point : stepPoints) {
            points.add(toLatLng(point));
        }
    }

    protected int getLineColor() {
        return Color.parseColor("#45BDEF");
    }

    /**
     * Each call adds a new pair of markers and a new polyline and records them. Calling it twice
     * without removeFromMap leaves two copies on the map.
     */
    public void addToMap() {
        markers.add(mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        markers.add(mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        // The endpoints wrap the collected points, so the line always touches both markers. With
        // no points collected it is a straight two-point segment.
        List<LatLng> line = new ArrayList<>();
        line.add(startPoint);
        line.addAll(points);
        line.add(endPoint);
        polylines.add(mAMap.addPolyline(new PolylineOptions().addAll(line).color(getLineColor()).width(18)));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // The lists are emptied after removal, so a second removeFromMap does nothing.
        markers.clear();
        polylines.clear();
    }

    /**
     * 移动镜头使整条路线可见
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (LatLng point : points) {
            builder.include(point);
        }
        // The 50 is padding in pixels around a box that covers the start, the end and every
        // collected point.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
