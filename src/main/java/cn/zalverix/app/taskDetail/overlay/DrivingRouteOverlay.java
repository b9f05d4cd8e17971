/*
 * Draws a driving route through the RouteOverlay base class. The constructor collects every step's
 * polyline points. addToMap draws the base route and then one marker per through point when node
 * icons are visible. The line uses a fixed color unless colorful mode is turned off, in which case
 * the base color is used.
 */
package cn.zalverix.app.taskDetail.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.List;

/**
 * 驾车路线图层，可显示途经点
 */
public class DrivingRouteOverlay extends RouteOverlay {
    private List<LatLonPoint> throughPointList;
    private boolean isColorfulline = true;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint target, List<LatLonPoint> throughPointList) {
        super(context, aMap, start, target);
        this.throughPointList = throughPointList;
        // Each step's polyline is added in step order, so the points run from the first step to
        // the last.
        for (DriveStep step : path.getSteps()) {
            addPoints(step.getPolyline());
        }
    }

    /**
     * 是否显示途经点标记
     */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /**
     * 是否用颜色区分路况
     */
    public void setIsColorfulline(boolean colorfulline) {
        isColorfulline = colorfulline;
    }

    @Override
    protected int getLineColor() {
        return isColorfulline ? Color.parseColor("#537EDC") : super.getLineColor();
    }

    @Override
    public void addToMap() {
        super.addToMap();
        // throughPointList may be null when no through points were passed, and then only the base
        // route is drawn.
        if (nodeIconVisible && throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                mAMap.addMarker(new MarkerOptions().position(toLatLng(point)).title("途经点"));
            }
        }
    }
}
