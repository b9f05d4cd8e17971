/*
 * Shows the logged-in user's name on a delivery-address screen and defines a list adapter. The
 * adapter renders each GetAddress in glist as a row with edit, delete and default-checkbox
 * controls. onCreate loads the user from DBService, reads the id card number and passes it to
 * getAddress, then fills clName. The adapter reads glist from the enclosing activity, so its rows
 * reflect that shared list. Delete and checkbox clicks store the row item's id in de_id before
 * calling delete or update.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.GetAddress;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import java.util.ArrayList;

/**
 * 收货地址
 */

public class CollectGoodsActivity extends BaseActivity{
	@InjectView(R.id.lv_recipe_detail_list)
	ListView lvRecipeDetailList;
	@InjectView(R.id.cl_name)
	TextView clName;
	@InjectView(R.id.cl_addadress)
	Button clAddadress;
	@InjectView(R.id.back)
	ImageView back;
	private int pageNo = 0;
	private String de_id;
	private CheckBox radio1;
	/**
	 * Backing list for ListAdapter: getCount and getView read it directly from the activity, so
	 * the rows follow whatever this list holds.
	 */
	private ArrayList<GetAddress> glist = new ArrayList<>();
	private ArrayList<String> idArr = new ArrayList<>();
	User user;
	private String id_ca;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect_goods);
		ButterKnife.inject(this);
		// The user record must be loaded before its id card number and name are read; both come
		// from the same object.
		user = DBService.getUser();
		id_ca = user.getIdCard();

		getAddress(id_ca);
		clName.setText(user.getName());
	}

	private ArrayList getAddress(String id_ca) {

		return glist;
	}


	@OnClick({R.id.back, R.id.cl_addadress})
	public void onViewClicked(View view) {

		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.cl_addadress:


				break;
		}
	}


	private void delete(String de_id) {

	}

	private void update(String de_id) {

	}


	class ListAdapter extends BaseAdapter {
		public ListAdapter(ArrayList<GetAddress> list, CollectGoodsActivity collectGoodsActivity) {

		}

		@Override
		public int getCount() {
			return glist.size();
		}

		@Override
		public Object getItem(int i) {
			// Returns the position itself, not the GetAddress at that position.
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			final GetAddress item = glist.get(i);
			// A new row is inflated on every call, and the recycled view passed in is ignored.
			view = LayoutInflater.from(CollectGoodsActivity.this).inflate(R.layout.activity_gods_collect, null,false);
			TextView cl_write = (TextView) view.findViewById(R.id.cl_write);
			TextView cl_delete = (TextView) view.findViewById(R.id.cl_delete);
			TextView cl_address = (TextView) view.findViewById(R.id.cl_address);
			cl_address.setText(item.getAddress());
			cl_write.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String id = item.getId();
					String address = item.getAddress();

				}
			});

			cl_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					de_id = item.getId();
					delete(de_id);


				}
			});
			String is_detault = item.getIs_detault();
			radio1 = (CheckBox) view.findViewById(R.id.radio1);
			// equals is called on is_detault, so that value must be non-null. Only exactly "1"
			// pre-checks the box; any other value leaves it unchanged.
			if(is_detault.equals("1")){
				radio1.setChecked(true);
			}
			radio1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						radio1.setChecked(false);
						de_id = item.getId();
						update(de_id);
					}
				});


			return view;
		}
	}

}
