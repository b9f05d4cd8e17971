/*
 * Fills RouteOverlay's point list from a WalkPath by appending each step's polyline in step order,
 * so the drawn line follows the walk from start to target.
 */
package cn.zalverix.app.taskDetail.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

/**
 * 步行路线图层
 */
public class WalkRouteOverlay extends RouteOverlay {

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint target) {
        super(context, aMap, start, target);
        for (WalkStep step : path.getSteps()) {
            addPoints(step.getPolyline());
        }
    }
}
