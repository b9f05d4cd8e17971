/*
 * Shows store organizations as an expandable list, with one group per organization and its stores
 * as children. onCreate binds the views, attaches the adapter and listeners, then calls initData,
 * which requests stores from StoreManager. On success it appends one organization holding every
 * returned store, followed by the fixed organizations from init; on error only the fixed ones are
 * appended, and in both cases the adapter is notified. The adapter reads the shared storeOrgs list
 * directly, groupNum records the last expanded group for highlighting, and tapping a child opens
 * StoreProductActivity with that store's id, throttled by isClickAllowed.
 */
package cn.zalverix.app.activity.yaoyipatient2.storeOrgs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.store.StoreManager;
import cn.zalverix.app.activity.api.store.model.StoreModel;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.store.StoreProductActivity;
import cn.zalverix.app.activity.yaoyipatient2.storeOrgs.storeOrg.StoreOrg;
import cn.zalverix.app.activity.yaoyipatient2.storeOrgs.storeOrg.StoreOrgDetail;

import java.util.ArrayList;
import java.util.List;

public class StoreDrugActivity extends BaseActivity {
	@InjectView(R.id.ls_expandable)
	ExpandableListView ls_expandable;
	/**
	 * Null until a group first expands; it is not cleared on collapse, so it keeps the last
	 * expanded position.
	 */
	private Integer groupNum;

	/**
	 * Starts empty, so the list shows no groups until one of the request callbacks fills it.
	 */
	private List<StoreOrg> storeOrgs = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_drug);
		// Must follow setContentView because injection looks the views up in the inflated layout;
		// ls_expandable is null before this call.
		ButterKnife.inject(this);
		adapter = new ListAdapter(this);
		ls_expandable.setAdapter(adapter);
		ls_expandable.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// isClickAllowed returns true when enough time has passed, so only spaced-out taps
				// start the activity.
				if (isClickAllowed()) {
					Intent intent = new Intent(StoreDrugActivity.this, StoreProductActivity.class);
					// Fixed organizations have null details, but getChildrenCount reports 0 for
					// them, so child clicks only come from the fetched group; the extra may itself
					// be null when the store had no id.
					intent.putExtra("storeId", storeOrgs.get(groupPosition).getStoreOrgDetails().get(childPosition).getId());
					startActivity(intent);
				}
				// Returning false reports the click as not consumed.
				return false;
			}
		});
		ls_expandable.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// Stored before collapsing the others so getGroupView can colour this group's name
				// when rows are redrawn.
				groupNum = groupPosition;
				// Keep only one group expanded at a time
				for (int pos = 0; pos < adapter.getGroupCount(); pos++) {
					if (groupPosition != pos) {
						ls_expandable.collapseGroup(pos);
					}
				}
			}
		});
		initData();
	}

	@OnClick({R.id.back})
	public void onClick(View view) {
		// Only the back button is wired here; any other id falls through and does nothing.
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}

	/**
	 * Created in onCreate before initData runs, so both request callbacks can notify it.
	 */
	ListAdapter adapter;

	// Appends the fixed list of organizations without store details
	private void init() {
		// No details are set on these groups, so each one shows no children.
		StoreOrg storeOrg2 = new StoreOrg();
		storeOrg2.setName("示例供应商一");
		storeOrgs.add(storeOrg2);

		StoreOrg storeOrg3 = new StoreOrg();
		storeOrg3.setName("示例供应商二");
		storeOrgs.add(storeOrg3);

		StoreOrg storeOrg4 = new StoreOrg();
		storeOrg4.setName("示例供应商三");
		storeOrgs.add(storeOrg4);

		StoreOrg storeOrg5 = new StoreOrg();
		storeOrg5.setName("示例供应商四");
		storeOrgs.add(storeOrg5);

		StoreOrg storeOrg6 = new StoreOrg();
		storeOrg6.setName("示例供应商五");
		storeOrgs.add(storeOrg6);

		StoreOrg storeOrg7 = new StoreOrg();
		storeOrg7.setName("示例供应商六");
		storeOrgs.add(storeOrg7);

		StoreOrg storeOrg8 = new StoreOrg();
		storeOrg8.setName("示例供应商七");
		storeOrgs.add(storeOrg8);

		StoreOrg storeOrg9 = new StoreOrg();
		storeOrg9.setName("示例供应商八");
		storeOrgs.add(storeOrg9);
	}


	private void initData() {
		StoreManager.getInstance().getStoreByPage(null, null, null, null, null, new HttpRespCallBackAdapter<List<StoreModel>>() {
			@Override
			public void doAfterError(int errorCode, String msg) {
				init();
				adapter.notifyDataSetChanged();
			}

			@Override
			public void doAfterSuccess(List<StoreModel> storeModels) {
				// The fetched organization is added before init runs, so it becomes group 0; with
				// the eight fixed ones that gives nine groups.
				StoreOrg storeOrg = new StoreOrg();
				storeOrg.setName("示例供应商九");
				List<StoreOrgDetail> storeOrgDetails = new ArrayList<>();
				for (StoreModel storeModel : storeModels) {
					StoreOrgDetail storeOrgDetail = new StoreOrgDetail();
					Integer id = storeModel.getId();
					// Converts the numeric id to text, for example 42 becomes "42", while null
					// stays null instead of becoming the text "null".
					storeOrgDetail.setId(id == null ? null : "" + id);
					storeOrgDetail.setName(storeModel.getName());
					Integer number = storeModel.getVarietyNum();
					// Leaving the count null makes getChildView show the bare name without
					// parentheses.
					storeOrgDetail.setNumber(number == null ? null : "" + number);
					storeOrgDetails.add(storeOrgDetail);
				}
				storeOrg.setStoreOrgDetails(storeOrgDetails);
				storeOrgs.add(storeOrg);
				init();
				adapter.notifyDataSetChanged();
			}
		});

	}

	class ListAdapter extends BaseExpandableListAdapter {
		/**
		 * The activity argument is unused; every method reads the outer storeOrgs list.
		 */
		public ListAdapter(BaseActivity activity) {

		}

		@Override
		public int getGroupCount() {
			return storeOrgs.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// A null details list counts as zero children, which keeps getChild and getChildView
			// from being called for such groups.
			return storeOrgs.get(groupPosition).getStoreOrgDetails() == null ? 0 : storeOrgs.get(groupPosition).getStoreOrgDetails().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return storeOrgs.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return storeOrgs.get(groupPosition).getStoreOrgDetails().get(childPosition);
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
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			StoreOrg twoThreeHospital = storeOrgs.get(groupPosition);
			// A fresh row is inflated on every call instead of reusing convertView, so no text
			// colour or arrow state carries over from a recycled row.
			convertView = LayoutInflater.from(StoreDrugActivity.this).inflate(R.layout.song_yao_to_home_item, null);
			ImageView iv_jigou_bianqian = (ImageView) convertView.findViewById(R.id.iv_jigou_bianqian);
			iv_jigou_bianqian.setVisibility(View.INVISIBLE);
			ImageView img_arrow = (ImageView) convertView.findViewById(R.id.img_arrow);
			TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			tv_name.setText(twoThreeHospital.getName());
			// The null check comes first because comparing the Integer to an int unboxes it; only
			// the last expanded group gets the highlight colour.
			if (groupNum != null && groupNum == groupPosition) {
				tv_name.setTextColor(getResources().getColor(R.color.songyao));
			}
			// Expanded groups show arrow_down and collapsed ones show arrow_up.
			if (isExpanded) {
				img_arrow.setImageResource(R.drawable.arrow_down);
			} else {
				img_arrow.setImageResource(R.drawable.arrow_up);
			}
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			StoreOrgDetail songYaoToHomeDetail = storeOrgs.get(groupPosition).getStoreOrgDetails().get(childPosition);
			convertView = LayoutInflater.from(StoreDrugActivity.this).inflate(R.layout.song_yao_to_home_item_detail, null);
			ImageView iv_jigou_bianqian = (ImageView) convertView.findViewById(R.id.iv_jigou_bianqian);
			iv_jigou_bianqian.setVisibility(View.INVISIBLE);
			TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			if (songYaoToHomeDetail.getNumber() != null) {
				// With name "A" and number "12" the row reads "A(12)".
				tv_name.setText(songYaoToHomeDetail.getName() + "(" + songYaoToHomeDetail.getNumber() + ")");
			} else {
				tv_name.setText(songYaoToHomeDetail.getName());
			}
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	/**
	 * Static, so the timestamp is shared by every instance of this activity; it starts at 0, so
	 * the first check passes.
	 */
	private static long lastClickTime;
	private static final int MIN_CLICK_DELAY_TIME = 1000;

	// Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call
	public static boolean isClickAllowed() {
		boolean flag = false;
		long curClickTime = System.currentTimeMillis();
		if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
			flag = true;
		}
		// The time is recorded even when a tap is rejected, so taps at 0, 600 and 1200 ms allow
		// only the first, because each later tap comes 600 ms after the one before it.
		lastClickTime = curClickTime;
		return flag;
	}


}
