/*
 * Shows the detail screen for one prescription: onCreate installs the layout, binds its views,
 * lets the diagnosis text scroll, reads the "id" extra and hands it to getRecipe and
 * getPatRecipeDetail, each of which returns alist without touching it or the id. The inner
 * ListAdapter builds one row per DrugDetail2 in that same alist, filling name, specification,
 * counts and usage text, a 1-based index and, when present, the small photo through Glide. Tapping
 * back finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugDetail2;
import cn.zalverix.app.util.StringUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PrescriptionDetail1Activity extends BaseActivity {
	@InjectView(R.id.tv_chufang)
	TextView tvChufang;
	@InjectView(R.id.tv_chufang_status)
	TextView tvChufangStatus;
	@InjectView(R.id.tv_prescription_type)
	TextView tvPrescriptionType;
	@InjectView(R.id.diagnosis)
	TextView diagnosis;
	@InjectView(R.id.lv_recipe_detail_list)
	ListView lvRecipeDetailList;
	@InjectView(R.id.tv_note)
	TextView tvNote;
	@InjectView(R.id.tv_price)
	TextView tvPrice;
	@InjectView(R.id.tv_doctors)
	TextView tvDoctors;
	@InjectView(R.id.back)
	ImageView back;
	/**
	 * Prescription id read from the intent's "id" extra in onCreate.
	 */
	private String id;
	private String tv1;
	private String tv2;
	private String tv3;
	private String tv4;
	@InjectView(R.id.hospital)
	TextView hospital;
	@InjectView(R.id.tv_review)
	TextView tvReview;
	@InjectView(R.id.tv_checking)
	TextView tvChecking;
	@InjectView(R.id.yuanshi)
	Button yuanshi;
	private String tv5;
	private String tv6;
	private String tv7;
	private String tv8;
	private String tv9;
	private String tv10;
	private ImageView img;
	/**
	 * The single list read by getRecipe, getPatRecipeDetail and ListAdapter; it starts empty.
	 */
	private ArrayList<DrugDetail2> alist=new ArrayList<DrugDetail2>();
	private ArrayList<String> idArr=new ArrayList<String>();
	private int pageNo=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prescription_detail1);
		ButterKnife.inject(this);
		diagnosis.setMovementMethod(ScrollingMovementMethod.getInstance());
		// getExtras() returns null when the launching intent has no extras, which makes this line
		// throw NullPointerException; a missing "id" key only yields null.
		id=getIntent().getExtras().getString("id");
		getRecipe(id);
		getPatRecipeDetail(id);

	}
	private ArrayList getRecipe(String recipe_id) {
		return alist;
	}
	private ArrayList getPatRecipeDetail(String recipe_id) {
		return alist;
	}
	@OnClick(R.id.back)
	public void onViewClicked() {
		finish();
	}

	/**
	 * Renders rows from the outer alist; the constructor arguments are not kept, so the list
	 * passed in does not change what is shown.
	 */
	class ListAdapter extends BaseAdapter
	{
		public ListAdapter(ArrayList<DrugDetail2> adrugDetails, FragmentActivity activity)
		{
			ArrayList list1 = alist;

		}
		@Override
		public int getCount()
		{
			return alist.size();
		}
		@Override
		public Object getItem(int position)
		{
			// Returns the position boxed as an Integer rather than the DrugDetail2 at that
			// position.
			return position;
		}
		@Override
		public long getItemId(int position)
		{
			return position;
		}
		@Override
		public View getView(final int index, View view, ViewGroup parent)
		{
			DrugDetail2 prescriptions = alist.get(index);


			// A fresh row is inflated on every call and the recycled view argument is overwritten;
			// with a null parent the XML root's layout params are not applied.
			view = LayoutInflater.from(PrescriptionDetail1Activity.this).inflate(R.layout.activity_prescription_detail_list, null, false);
			TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
			TextView tv_drug_specifications = (TextView)view.findViewById(R.id.tv_drug_specifications);
			TextView tv_count = (TextView)view.findViewById(R.id.tv_count);
			TextView tv_packing_unit=(TextView) view.findViewById(R.id.tv_packing_unit);
			ImageView tv_photo =(ImageView) view.findViewById(R.id.tv_photo);
			TextView tv_quantity=(TextView)view.findViewById(R.id.tv_quantity);
			TextView tv_frequency=(TextView) view.findViewById(R.id.tv_frequency);
			TextView tv_way=(TextView) view.findViewById(R.id.tv_way);
			TextView tvQueyao=(TextView) view.findViewById(R.id.tv_queyao);
			TextView xuhao=(TextView) view.findViewById(R.id.xuhao);
			tv_name.setText(prescriptions.getCOMMON_NAME());
			tv_drug_specifications.setText(prescriptions.getMedical_spec());
			tv_count.setText(prescriptions.getYpsl());
			tv_packing_unit.setText(prescriptions.getSpec_unit());
			tv_quantity.setText(prescriptions.getUse_et_qty());
			tv_frequency.setText(prescriptions.getUse_freq());
			tv_way.setText(prescriptions.getMed_usage());
			// Shows a 1-based number: index 0 gives "1", since index+1 is computed before the
			// string concatenation.
			xuhao.setText(index+1+"");
			// A blank small_photo skips Glide, leaving the photo view as the layout inflates it.
			if (!StringUtil.isBlank(prescriptions.getSmall_photo())&&!StringUtil.isBlank(prescriptions.getSmall_photo())){
				Glide.with(PrescriptionDetail1Activity.this).load(prescriptions.getSmall_photo()).dontAnimate().into(tv_photo);
			}
			// img is a field, so after each call it refers to the photo view of the row built
			// last.
			img = (ImageView)view.findViewById(R.id.tv_photo);
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			return view;
		}

	}
}
