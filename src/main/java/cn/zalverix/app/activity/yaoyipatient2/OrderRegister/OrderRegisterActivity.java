/*
 * Shows hospitals grouped by organisation level and lets the user open an online one to book.
 * onCreate builds three fixed groups, attaches the adapter and starts a single high-accuracy
 * location request. The location callback stores the coordinates and then calls initData, whether
 * the fix succeeded or failed. initData fetches hospitals and refills each group's items by level,
 * and the adapter renders them with a distance to each hospital taken from the stored coordinates.
 * Only one group stays expanded at a time, and onDestroy shuts the location client down.
 */
package cn.zalverix.app.activity.yaoyipatient2.OrderRegister;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.dm.HospitalManager;
import cn.zalverix.app.activity.api.dm.model.Hospital;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.Order.SelectOrderActivity;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.util.LoginConflictUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看机构，列表的形式
 * 
 */
public class OrderRegisterActivity extends BaseActivity  {
	/**
	 * Shared by all instances because it is static; only isClickAllowed reads or writes it.
	 */
	private static long lastClickTime;
	/**
	 * Minimum gap in milliseconds between two calls to isClickAllowed that both return true.
	 */
	private static final int MIN_CLICK_DELAY_TIME = 1000;
	@InjectView(R.id.ls_expandable)
	ExpandableListView ls_expandable;
	/**
	 * Created in onCreate; it reads overviewList directly, so changes to the list show up only
	 * after notifyDataSetChanged.
	 */
	ListAdapter adapter;

	@InjectView(R.id.back)
	LinearLayout back;


	/**
	 * Group positions in the adapter are indexes into this list, so the order of the adds in
	 * onCreate sets the on-screen order of the groups.
	 */
	private List<Overview> overviewList = new ArrayList<OrderRegisterActivity.Overview>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.org_hospital_overview);
		ButterKnife.inject(this);
		adapter = new ListAdapter();
		ls_expandable.setAdapter(adapter);
		// Records the expanded group for highlighting and collapses every other group, so at most
		// one group is open through this listener.
		ls_expandable.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				groupNum = groupPosition;
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					if (groupPosition != i) {
						ls_expandable.collapseGroup(i);
					}
				}
			}
		});
		Overview overviewCommunity = new Overview("社区卫生服务机构", Constans.HosOrgLevel.LEVEL_1);
		Overview overview2Level = new Overview("二级医院（区属）", Constans.HosOrgLevel.LEVEL_2);
		Overview overview3Level = new Overview("三级医院", Constans.HosOrgLevel.LEVEL_3);
		overviewList.add(overviewCommunity);
		overviewList.add(overview2Level);
		overviewList.add(overview3Level);
		// mLocationListener is a field initialiser, so it is already set before onCreate runs and
		// can be registered here.
		mLocationClient = new AMapLocationClient(getApplicationContext());
		//设置定位监听
		mLocationClient.setLocationListener(mLocationListener);
		//设置定位参数
		mLocationOption =new AMapLocationClientOption();
		//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// Requests one fix, so the listener normally reports one result and initData runs once per
		// startLocation.
		mLocationOption.setOnceLocation(true);
		mLocationClient.setLocationOption(mLocationOption);
		//启动定位
		mLocationClient.startLocation();

		/**
		 *开启后台定位
		 */
		mLocationClient.enableBackgroundLocation(2001, buildNotification());

	}

	/**
	 * Fetches hospitals with both filters null, then gives each group the hospitals whose level
	 * matches the group's level.
	 */
	private void initData() {
		if (overviewList != null) {
			HospitalManager.getInstance().getHospitals(null, null, new HttpRespCallBackAdapter<List<Hospital>>() {
				@Override
				public void doAfterSuccess(List<Hospital> callBackObjs) {
					for (Overview overview : overviewList) {
						List<Object> items = overview.getItems();
						// Clearing before addAll stops a repeated call from duplicating rows.
						items.clear();
						items.addAll(HospitalManager.getInstance().getHospitalByOrgLevel(overview.getLevel(),
								callBackObjs));
					}
					// Called once after all three groups are refilled, so the list redraws only
					// once.
					adapter.notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * 获取定位返回的经纬度
	 */
	//声明定位回调监听器
	public AMapLocationListener mLocationListener = new AMapLocationListener() {

		@Override
		public void onLocationChanged(AMapLocation amapLocation) {
			if (amapLocation != null) {
				// An error code of 0 means a usable fix; only then are longitude and latitude
				// overwritten.
				if (amapLocation.getErrorCode() == 0) {
					//可在其中解析amapLocation获取相应内容。
					longitude=amapLocation.getLongitude();//获取经度
					latitude = amapLocation.getLatitude();//获取纬度


					Log.e("Amap==经度：纬度","longitude:"+longitude+",latitude:"+latitude);


					// Loading waits for the fix so that rows are drawn with real coordinates for
					// the distance.
					initData();
				} else {
					//定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
					Log.e("AmapError", "location Error, ErrCode:"
							+ amapLocation.getErrorCode() + ", errInfo:"
							+ amapLocation.getErrorInfo());
					// The list still loads on failure; latitude and longitude keep their earlier
					// values, which are 0 if no fix has arrived, so rows show 0.00km.
					initData();
					Toast.makeText(OrderRegisterActivity.this, "请打开定位权限", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
	/**
	 * Assigned in onCreate; onDestroy calls it without a null check and relies on that.
	 */
	public AMapLocationClient mLocationClient = null;
	public AMapLocationClientOption mLocationOption = null;

	/**
	 * 经纬度
	 *
	 */
	double longitude=0;
	/**
	 * A value of 0 is treated as "no location" by the distance check in getOrgOverviewItemView.
	 */
	double latitude=0;

	/**
	 * 后台定位消息通知
	 */
	private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
	private NotificationManager notificationManager = null;
	/**
	 * Ensures the notification channel is created at most once per activity instance.
	 */
	boolean isCreateChannel = false;

	/**
	 * Builds the notification that enableBackgroundLocation shows while locating in the
	 * background. From API 26 it needs a channel, whose id is the package name.
	 */
	@SuppressLint("NewApi")
	private Notification buildNotification() {

		Notification.Builder builder = null;
		Notification notification = null;
		if(android.os.Build.VERSION.SDK_INT >= 26) {
			//Android O上对Notification进行了修改，如果设置的targetSDKVersion大于26，需要如下配置

			if(null == notificationManager) {
				notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			String channelId = this.getPackageName();
			if(!isCreateChannel) {
				NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
				notificationChannel.enableLights(true);
				notificationChannel.setLightColor(Color.BLUE);
				notificationChannel.setShowBadge(true);
				notificationManager.createNotificationChannel(notificationChannel);
				isCreateChannel = true;
			}
			builder = new Notification.Builder(getApplicationContext(), channelId);
		} else {
			builder = new Notification.Builder(getApplicationContext());
		}
		builder.setContentTitle("患者")
				.setContentText("正在后台运行")
				.setWhen(System.currentTimeMillis());

		// build() exists from API 16; older versions use the deprecated getNotification().
		if (Build.VERSION.SDK_INT >= 16) {
			notification = builder.build();
		} else {
			return builder.getNotification();
		}
		return notification;
	}

	@Override
	protected void onStart() {
		super.onStart();
		LoginConflictUtil loginConflictUtil = new LoginConflictUtil();
		// Runs the login conflict check every time the activity becomes visible, not only on the
		// first creation.
		loginConflictUtil.judgeLoginConflict(this);
	}

	@Override
	protected void onDestroy() {
		// Background location is disabled and locating is stopped before the client is destroyed,
		// all before super.onDestroy.
		mLocationClient.disableBackgroundLocation(true);
		mLocationClient.stopLocation();
		mLocationClient.onDestroy();
		super.onDestroy();
	}

	@OnClick({ R.id.back })
	public void onViewClicked() {
		finish();

	}


	/**
	 * Stays null until the first group is expanded, so no group name is highlighted before then.
	 */
	private Integer groupNum;

	/**
	 * Groups are the Overview entries and children are the items of each one, both read live from
	 * overviewList.
	 */
	class ListAdapter extends BaseExpandableListAdapter {

		@Override
		public int getGroupCount() {
			return overviewList.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return overviewList.get(groupPosition).getItems().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return overviewList.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return overviewList.get(groupPosition).getItems().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return groupPosition + childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			Overview o = overviewList.get(groupPosition);
			// A new row is inflated on every call and convertView is never reused, so views carry
			// no state from earlier positions.
			convertView = LayoutInflater.from(OrderRegisterActivity.this).inflate(R.layout.org_overview_item, null);
			ImageView iv_img_org = (ImageView) convertView.findViewById(R.id.iv_img_org);
			ImageView img_arrow = (ImageView) convertView.findViewById(R.id.img_arrow);
			TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			tv_name.setText(o.getName());
			// Only the last expanded group gets the highlight colour; the other groups keep the
			// colour from the layout because their views are inflated fresh.
			if (groupNum != null) {
				if (groupNum == groupPosition) {
					tv_name.setTextColor(getResources().getColor(R.color.songyao));
				}
			}

			if (isExpanded) {
				img_arrow.setImageResource(R.drawable.arrow_down);
			} else {
				img_arrow.setImageResource(R.drawable.arrow_up);
			}

			// The icon is chosen by the group's level; a level outside the three known ones hides
			// the icon.
			if (Constans.HosOrgLevel.LEVEL_1.equals(o.getLevel())) {
				iv_img_org.setImageResource(R.drawable.shequ_biaoqian);
			} else if (Constans.HosOrgLevel.LEVEL_2.equals(o.getLevel())) {
				iv_img_org.setImageResource(R.drawable.erji_hospital_biaoqian);
			} else if (Constans.HosOrgLevel.LEVEL_3.equals(o.getLevel())) {
				iv_img_org.setImageResource(R.drawable.sanji_hospital_biaoqian);
			} else {
				iv_img_org.setVisibility(View.GONE);
			}

			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			View view = null;

			Object o = overviewList.get(groupPosition).getItems().get(childPosition);
			// Only Hospital items get a row view from getOrgOverviewItemView.
			if (o instanceof Hospital) {
				view = getOrgOverviewItemView((Hospital) o);
			}
			return view;
		}


		/**
		 * 医院条目视图
		 *
		 */
		private View getOrgOverviewItemView(final Hospital item) {
			View itemView = LayoutInflater.from(OrderRegisterActivity.this).inflate(R.layout.hospital_item, null, false);
			ImageView imgHospital = (ImageView) itemView.findViewById(R.id.img_hospital);
			ImageView iv_location= (ImageView) itemView.findViewById(R.id.iv_location);

			TextView hos_name = (TextView) itemView.findViewById(R.id.tv_name_hospital);
			TextView tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
			TextView tvAdress = (TextView) itemView.findViewById(R.id.tv_location);
			TextView tvGrade = (TextView) itemView.findViewById(R.id.tv_grade);
			TextView tvgps = (TextView) itemView.findViewById(R.id.tv_gps);
			LinearLayout lin = (LinearLayout) itemView.findViewById(R.id.lin_select);



			// A hospital that is not online still appears, with an "未上线" suffix added to its name.
			hos_name.setText(item.getOnlineFlg() ? item.getFullName() : item.getFullName() + "（未上线）");

			// An unknown level or type code gives a null lookup, and the text is then left empty.
			Constans.HosOrgLevel hosOrgLevel = Constans.HosOrgLevel.getHosOrgLevel(item.getOrgLevel());

			tvLevel.setText(hosOrgLevel != null ? hosOrgLevel.getName() : "");
			tvAdress.setText(item.getAddress());

			Constans.HosOrgType hosOrgType = Constans.HosOrgType.getHosOrgType(item.getOrgType());
			tvGrade.setText(hosOrgType != null ? hosOrgType.getName() : "");
			// The lin_select area is shown only when getSign is true.
			lin.setVisibility(item.getSign() ?View.VISIBLE: View.GONE);

			/**
			 * 计算km
			 */

			if (latitude!=0&&longitude!=0&&item.getLat()!=null&& !item.getLat().isNaN()&&item.getLng()!=null&&!item.getLng().isNaN()){

				// LatLng takes latitude first, then longitude; longitude holds the longitude.
				LatLng latLng=new LatLng(latitude,longitude);

				LatLng latLng2=new LatLng(item.getLat(),item.getLng());


				// calculateLineDistance returns metres, and dividing by 1000 gives kilometres; for
				// example, 1500 m becomes 1.5, which is then formatted as "1.50km".
				float qianmifload=AMapUtils.calculateLineDistance(latLng, latLng2) / 1000;;


				// Rounds half-up to two decimals before adding the "km" unit.
				tvgps.setText(new BigDecimal(qianmifload).setScale(2, RoundingMode.HALF_UP).toString() +"km");


			}else {
				// Used when there is no stored fix or the hospital's coordinates are null or NaN.
				tvgps.setText("0.00km");
			}


			int black = getResources().getColor(R.color.black);
			int blue = getResources().getColor(R.color.blue);
			int gray = getResources().getColor(R.color.gray2);
			int red = getResources().getColor(R.color.red);

			// 判断是否已上线，是则可跳转；否则置灰不跳转
			if (item.getOnlineFlg()) {
				// Only online hospitals respond to a tap, opening SelectOrderActivity with the
				// hospital's code and full name as extras.
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

							Intent intent = new Intent();
							intent.setClass(OrderRegisterActivity.this, SelectOrderActivity.class);
							intent.putExtra("hospitalcode",item.getCode());
							intent.putExtra("hospitalname",item.getFullName());
							startActivity(intent);

					}
				});
			} else {
				// Offline rows get no click listener and are greyed out, including their location
				// icon.
				hos_name.setTextColor(gray);
				tvLevel.setTextColor(gray);
				tvAdress.setTextColor(gray);
				tvGrade.setTextColor(gray);
				tvgps.setTextColor(gray);
				iv_location.setImageResource(R.drawable.location_gray);
			}

			return itemView;
		}
	}

	/**
	 * Returns true only if at least 1000 ms have passed since the previous call, and records the
	 * time on every call, even a rejected one. The first call compares against 0, so it passes.
	 * With calls at t, t+500 and t+1200, the second is rejected, and the third is too, because
	 * only 700 ms have passed since the second.
	 */
	public static boolean isClickAllowed() {
		boolean flag = false;
		long curClickTime = System.currentTimeMillis();
		if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
			flag = true;
		}
		lastClickTime = curClickTime;
		return flag;
	}

	/**
	 * A group in the list: its display name, the level used to pick its hospitals and icon, and
	 * the hospitals filled in by initData.
	 */
	class Overview {

		private String name;

		private Constans.HosOrgLevel level;

		private List<Object> items;

		/**
		 * Leaves name, level and items null; only the two-argument constructor creates the items
		 * list.
		 */
		public Overview() {

		}

		public Overview(String name, Constans.HosOrgLevel level) {
			this.name = name;
			this.level = level;
			this.items = new ArrayList<Object>();
		}

		public Constans.HosOrgLevel getLevel() {
			return level;
		}

		public void setLevel(Constans.HosOrgLevel level) {
			this.level = level;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<Object> getItems() {
			return items;
		}

		/**
		 * Replaces the list object, whereas initData clears and refills whatever list getItems
		 * currently returns.
		 */
		public void setItems(List<Object> items) {
			this.items = items;
		}
	}

}
