/*
 * Shows a walking route on an AMap map from the device's current position to a destination given
 * in the intent. onCreate first parses the destination, marks it and centres the camera. Only when
 * that succeeds does it start a one-shot location request, whose listener launches an asynchronous
 * walk-route search with this activity as the callback. onWalkRouteSearched then replaces any
 * drawn route with the first path returned. The MapView receives the onCreate, onResume, onPause
 * and onDestroy calls, and the location client is released on destroy.
 */
package cn.zalverix.app.taskDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.taskDetail.overlay.WalkRouteOverlay;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

/**
 * 从当前位置到机构的步行路线（extras：longitude、latitude、location 机构名）
 */
public class WalkRouteActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private LatLonPoint mEndPoint;
    private WalkRouteOverlay walkRouteOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_route);
        mapView = (MapView) findViewById(R.id.route_map);
        // The MapView needs its own onCreate before getMap is used, and the later lifecycle
        // methods pass on the remaining calls.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        ((TextView) findViewById(R.id.tv_location)).setText(getIntent().getStringExtra("location"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // Both coordinates arrive as strings: a missing extra makes parseDouble throw
            // NullPointerException and bad text throws NumberFormatException. Either case shows a
            // toast and returns before any location request, which leaves locationClient null.
            double lng = Double.parseDouble(getIntent().getStringExtra("longitude"));
            double lat = Double.parseDouble(getIntent().getStringExtra("latitude"));
            // Both point constructors take latitude before longitude, the reverse of the order the
            // extras are read in.
            mEndPoint = new LatLonPoint(lat, lng);
            LatLng end = new LatLng(lat, lng);
            aMap.addMarker(new MarkerOptions().position(end).title(getIntent().getStringExtra("location")));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(end, 15));
        } catch (NumberFormatException | NullPointerException e) {
            ToastUtil.show(this, "终点未设置");
            return;
        }
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // A single fix is enough because the route is searched once from that start point.
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Only error code 0 is taken as a usable fix; a null location or any other code
                // shows a toast, and no search runs.
                if (location != null && location.getErrorCode() == 0) {
                    LatLonPoint start = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    // The result comes back in onWalkRouteSearched on this activity; mEndPoint is
                    // already set, because this listener is only registered after the parse
                    // succeeded.
                    RouteSearch routeSearch = new RouteSearch(WalkRouteActivity.this);
                    routeSearch.setRouteSearchListener(WalkRouteActivity.this);
                    routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(start, mEndPoint)));
                } else {
                    ToastUtil.show(WalkRouteActivity.this, "定位失败，请打开定位权限");
                }
            }
        });
        locationClient.startLocation();
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Any code other than 1000 goes to ToastUtil.showerror, and a route is drawn only for 1000
        // with at least one path.
        if (errorCode != 1000) {
            ToastUtil.showerror(getApplicationContext(), errorCode);
        } else if (result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            ToastUtil.show(this, R.string.no_result);
        } else {
            // Removing the old overlay first keeps a repeated search from leaving two routes on
            // the map; only the first returned path is drawn.
            if (walkRouteOverlay != null) {
                walkRouteOverlay.removeFromMap();
            }
            walkRouteOverlay = new WalkRouteOverlay(this, aMap, result.getPaths().get(0), result.getStartPos(), result.getTargetPos());
            walkRouteOverlay.addToMap();
            walkRouteOverlay.zoomToSpan();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient stays null when the destination could not be parsed, hence the check,
        // while mapView is always set in onCreate.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        mapView.onDestroy();
    }
}
