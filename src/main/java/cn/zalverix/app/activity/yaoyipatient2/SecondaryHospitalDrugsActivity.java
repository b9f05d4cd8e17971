/*
 * Lists drug entries that arrive in the launch intent, offers a search box with a clear icon, and
 * pages the list with pull-to-refresh and load-more. Every search trigger runs the same reset:
 * store the term in like, clear prolist, notify the adapter, set pageNo to 1, then call getSame.
 * ListAdapter reads the outer prolist directly, so any change to that list shows after
 * notifyDataSetChanged. Per-row booking buttons open a confirm dialog, and mhandler maps message
 * codes to prompt dialogs built by showBookingDialog.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugsDetails;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SecondaryHospitalDrugsActivity extends BaseActivity {
	/**
	 * Reassigned from DBService.getUser() by getSame, getJgid, getDrugDetail and getNumber.
	 */
	User user;
	@InjectView(R.id.drugs_recipe_list)
	ListView drugsRecipeList;

	@InjectView(R.id.drugs_serc)
	AutoCompleteTextView drugsSerc;
	@InjectView(R.id.push_drugs_list)
	SwipeRefreshView pushDrugsList;
	/**
	 * Read from the intent's "id" extra in onCreate.
	 */
	private String bo_id;

	/*******************************
	 * 详情竖据·
	 *********************************/
	private  ArrayList<DrugsDetails> prolist = new ArrayList<DrugsDetails>();
	private ArrayAdapter adpt;
	private ArrayAdapter<String> adapter1;
	/**
	 * Suggestion strings that back adapter1 in the drop-down popup. judge clears it on every
	 * non-empty edit.
	 */
	private ArrayList<String> dStrs = new ArrayList<String>();
	private ArrayList<String> comms = new ArrayList<String>();
	/**
	 * Built on the first initPopMenu2 call that gets past its check, and reused after that.
	 */
	PopupWindow pop2 = null;
	@InjectView(R.id.drugs_first)
	LinearLayout drugsFirst;
	@InjectView(R.id.drug_searchs)
	LinearLayout drugSearchs;
	@InjectView(R.id.login_clear)
	ImageView loginClear;
	/**
	 * Current search term. It starts as "" in initView and is overwritten by every search trigger
	 * and by CommunityDrugName.
	 */
	String like;
	/**
	 * Page counter starting at 1. Each new search or refresh sets it back to 1, and loadMore adds
	 * one.
	 */
	private int pageNo;
	@InjectView(R.id.back)
	LinearLayout back;
	@InjectView(R.id.rule_confirm)
	TextView ruleConfirm;
	@InjectView(R.id.rule_layout)
	FrameLayout ruleLyout;
	/**
	 * Last suggestion picked from the popup. It stays null until the first pick.
	 */
	String GName;
	private String JGID;


	private String content;

	private String product;
	private String code;
	private String fullname;
	private String is_show;
	private int number;
	private String pro_isshow;
	private String pro_status;
	private String yygl;
	private ArrayList<String> patinfo = new ArrayList<String>();

	//提示弹窗
	Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Codes 0 to 3 each pick a prompt, and any other code is ignored.
			switch (msg.what) {
				case 0:
					showBookingDialog("提示", "该功能预约挂号后可以使用");
					break;
				case 1:
					showBookingDialog("提示", "预约药品已超过30个");
					break;
				case 2:
					// The content field is read when the message is handled, so it must be set
					// before code 2 is sent.
					showBookingDialog("提示", content);
					break;
				case 3:
					showBookingDialog("提示", "不可以重复预约该药品！");
					break;
				default:
					break;
			}
		}
	};




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secondary_hospital_drugs);
		// Must run before any @InjectView field is used below, or they are still null.
		ButterKnife.inject(this);
		// getExtras() must return a bundle here, otherwise the getString call throws.
		bo_id = getIntent().getExtras().getString("id");
		pushDrugsList.setItemCount(10);
		// Fills prolist from the intent before the adapter is built, so the first drawing already
		// shows the passed-in drugs.
		initView();
		getNumber();
		getJgid();
		listAdapter = new ListAdapter(prolist, this);
		drugsRecipeList.setAdapter(listAdapter);
		// Runs after listAdapter is assigned, because both listeners use it.
		initEvent(listAdapter);

		drugsFirst.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Setting the text fires the TextWatcher, so judge runs and hides the clear icon.
				drugsSerc.setText("");
			}
		});


		//点击搜索
		drugSearchs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only an exactly empty string is rejected, so a term of spaces passes.
				if (drugsSerc.getText().toString().equals("")) {
					toast("请输入查询条件！");
				} else {
					// isClickAllowed returns true at least 3000 ms
					// after the previous one; every call, allowed or not, restarts the window.
					if (isClickAllowed() == true) {
						// Clearing and notifying before getSame keeps the list from showing the
						// previous term's rows while the new search loads.
						like = drugsSerc.getText().toString();
						prolist.clear();
						listAdapter.notifyDataSetChanged();
						pageNo = 1;
						getSame();
					} else {
						toast("你点的太快啦！");
					}
				}
			}
		});
		//键盘点击
		drugsSerc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action starts a search. This path has neither the
				// empty check nor the click throttle that the search button has. Returning false
				// lets the default editor-action handling continue.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					like = drugsSerc.getText().toString();
					prolist.clear();
					listAdapter.notifyDataSetChanged();
					pageNo = 1;
					getSame();
				}
				return false;
			}
		});
		loginClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				drugsSerc.setText("");
				loginClear.setVisibility(View.GONE);
			}
		});
		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Runs after every change, including programmatic setText calls from the clear
				// icon, the first row and popup picks.
				judge();
			}
		};
		drugsSerc.addTextChangedListener(textWatcher);
	}

	//实时监听
	private void judge() {
		// Non-empty text resets the suggestions and the page, updates like through
		// CommunityDrugName and shows the clear icon. Empty text only hides the icon.
		if (!drugsSerc.getText().toString().equals("")) {
			dStrs.clear();
			pageNo = 1;
			CommunityDrugName();
			loginClear.setVisibility(View.VISIBLE);
		} else {
			loginClear.setVisibility(View.GONE);
		}
	}


	// 防止快速重复点击
	private static final int MIN_CLICK_DELAY_TIME = 3000;
	/**
	 * Static, so one throttle window is shared by every instance of this activity in the process.
	 */
	private static long lastClickTime;

	public static boolean isClickAllowed() {
		boolean flag = false;
		long curClickTime = System.currentTimeMillis();
		// lastClickTime starts at 0, so the first call in a process always passes, since the
		// current time is far above 3000 ms.
		if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
			flag = true;
		}
		lastClickTime = curClickTime;
		return flag;
	}


	private void initView() {
		pageNo = 1;
		like = "";
		prolist.clear();
		// The extra is cast without a check. If "drugsDetails" is missing, getSerializable gives
		// null and addAll throws a NullPointerException.
		prolist.addAll((ArrayList<DrugsDetails> ) getIntent().getExtras().getSerializable("drugsDetails"));
	}

	/**
	 * Shows the loading dialog, refreshes user and returns prolist as it is. Callers ignore the
	 * returned list.
	 */
	private ArrayList getSame() {

		showDialog("努力加载中");
		user = DBService.getUser();

		return prolist;
	}

	/**
	 * Copies the box text into like. GName may be null, and equals then returns false without
	 * throwing.
	 */
	private void CommunityDrugName() {
		like = drugsSerc.getText().toString();
		if (like.equals(GName)) {
		}
	}

	/**
	 * Refreshes user and returns patinfo.
	 */
	private ArrayList getJgid() {
		user = DBService.getUser();
		return patinfo;
	}

	//获取Detail竖据
	private ArrayList getDrugDetail() {
			// user must be non-null here, because getIdCard is called on it.
			user = DBService.getUser();
			String idcard = user.getIdCard();

		return prolist;
	}

	//实例化循环视图
	ListAdapter listAdapter;

	/**
	 * The parameter shadows the listAdapter field. Both refer to the same adapter when called from
	 * onCreate.
	 */
	private void initEvent(final ListAdapter listAdapter) {
		pushDrugsList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 下拉刷新
				if (listAdapter != null) {
					pushDrugsList.resetFoot();
					listAdapter.notifyDataSetChanged();
				}
				// Refresh uses the same reset as a new search but keeps the current like term.
				pageNo = 1;
				prolist.clear();
				getSame();
				// getSame returns at once, so the spinner is stopped in this same call.
				if (pushDrugsList.isRefreshing()) {
					listAdapter.notifyDataSetChanged();
					pushDrugsList.setRefreshing(false);
				}
			}
		});

		//设置上拉加载监听
		pushDrugsList.setOnLoadMoreListener(new cn.zalverix.app.util.view.SwipeRefreshView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadMore();
			}

		});
	}

	//上拉加载
	private void loadMore() {
		// After a search pageNo is 1, so the first load-more asks for page 2, then 3, and so on.
		pageNo = (pageNo + 1);
		getSame();
	}

	/**
	 * Ignores its constructor arguments. The count and rows always come from the outer prolist.
	 */
	class ListAdapter extends BaseAdapter {
		public ListAdapter(ArrayList<DrugsDetails> detaillist, SecondaryHospitalDrugsActivity drugs_yy) {
			ArrayList<DrugsDetails> list = prolist;
		}

		@Override
		public int getCount() {
			return prolist.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position, not the DrugsDetails row.
			return position;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			final DrugsDetails item = prolist.get(i);
			// Inflates the item layout with no parent attached.
			View itemView = LayoutInflater.from(SecondaryHospitalDrugsActivity.this).inflate(R.layout.activity_community_hospital_drugs_items, null, false);
			final TextView drugs_yuyue = (TextView) itemView.findViewById(R.id.drugs_yuyue);
			TextView name = (TextView) itemView.findViewById(R.id.drug_name);
			TextView guige = (TextView) itemView.findViewById(R.id.drug_model);
			TextView sell = (TextView) itemView.findViewById(R.id.drug_company);
			TextView prcie = (TextView) itemView.findViewById(R.id.drug_money);
			final ImageView drugs_photo = (ImageView) itemView.findViewById(R.id.drug_photo);
			final TextView re_statusVal = (TextView) itemView.findViewById(R.id.drug_status);
			final TextView drugStatus = (TextView) itemView.findViewById(R.id.drug_status);
			final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.yuyue_layout);
			// getIs_drug() must be non-null. A value of "3" means already booked: the button is
			// relabelled and disabled, so the click listener set below does not fire for it.
			if(item.getIs_drug().equals("3")){
				drugs_yuyue.setText("已预约");
				drugs_yuyue.setEnabled(false);
				drugs_yuyue.setBackgroundResource(R.drawable.bg_dialog_confirm17);
			}
			/**
			 * 预约点击事件，弹出确认框
			 */
			drugs_yuyue.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The confirm button runs yuyueItemOnClick and then dismisses, while cancel
					// only dismisses.
					AlertDialog.Builder builder = new AlertDialog.Builder(SecondaryHospitalDrugsActivity.this);
					View dialogView = View.inflate(SecondaryHospitalDrugsActivity.this, R.layout.activity__or_continuation14_2, null);
					builder.setView(dialogView);
					Button btn0 = (Button) dialogView.findViewById(R.id.queren);
					Button quxiao = (Button) dialogView.findViewById(R.id.quxiao);
					final AlertDialog alertDialog = builder.create();
					alertDialog.show();
					btn0.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {

							yuyueItemOnClick();

							alertDialog.dismiss();
						}
					});
					quxiao.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							alertDialog.dismiss();
						}
					});

				}
			});

			// getIsexists() must be non-null. A value of "1" hides both the booking button and the
			// status text.
			if(item.getIsexists().equals("1")){
				drugs_yuyue.setVisibility(View.GONE);
				re_statusVal.setVisibility(View.GONE);

			}

			name.setText(item.getGENERIC_NAME());  //商品名称
			guige.setText(item.getMODEL());  //型号
			sell.setText(item.getPRODUCER_NAME()); //生产商
			prcie.setText(item.getBIDDING_PRICE());  //中标价
			// The photo is loaded only when the URL is not blank. Otherwise the layout's own image
			// stays.
			if (!StringUtil.isBlank(item.getSmall_photo())) {
				Glide.with(SecondaryHospitalDrugsActivity.this).load(item.getSmall_photo())
						.dontAnimate().into(drugs_photo);
			}
			return itemView;
		}
	}

	/**
	 * yuyueItemOnClick 对用户挂号事件
	 */
	private void yuyueItemOnClick() {
	}

	/***********************
	 * 弹窗显示
	 ***********************/
	private void showBookingDialog(String title, String content) {
		// The content parameter shadows the field of the same name and is what the dialog shows.
		AlertDialog.Builder builder = new AlertDialog.Builder(SecondaryHospitalDrugsActivity.this);
		View dialogView = View.inflate(SecondaryHospitalDrugsActivity.this, R.layout.activity__or_continuation14, null);
		builder.setView(dialogView);

		Button btn0 = (Button) dialogView.findViewById(R.id.queren);
		TextView cont = (TextView) dialogView.findViewById(R.id.content);
		cont.setText(content);
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();

		btn0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
			}
		});


	}



	//预约药品
	private void requestDrugs(final String yygl) {
	}



	private void getcode(final String product,final String code) {
	}

	private void getNumber() {
		// Refreshes the cached user from the database.
		user = DBService.getUser();
	}


	@OnClick({R.id.back, R.id.rule_confirm, R.id.yuyue_rule})
	public void onViewClicked(View view) {
		// Ids other than these three do nothing. rule_confirm and yuyue_rule hide and show the
		// rule overlay.
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.rule_confirm:
				ruleLyout.setVisibility(View.GONE);
				break;
			case R.id.yuyue_rule:
				ruleLyout.setVisibility(View.VISIBLE);
				break;
		}
	}

	/*****************************
	 * 药品名称
	 **************************/
	private void initPopMenu2() {

		// When like equals the last picked GName, the popup is not shown, so picking a suggestion
		// does not reopen it for the same term.
		if (!like.equals(GName)) {


			View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);
			ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);

			//设置item的监听
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					drugsSerc.setText(dStrs.get(i));
					GName = dStrs.get(i);
					like = drugsSerc.getText().toString();
					// Same reset as the other search triggers, with the picked name as the term.
					prolist.clear();
					listAdapter.notifyDataSetChanged();
					pageNo = 1;
					getSame();
					pop2.dismiss();

				}
			});
			//首次创建pop
			if (pop2 == null) {
				// The adapter and popup are created only on the first pass. Later calls reuse them
				// and refresh with notifyDataSetChanged.
				adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dStrs);
				lv.setAdapter(adapter1);
				pop2 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				pop2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
				pop2.setOutsideTouchable(true);
				// Uses the anchor's current measured width, which is 0 if drugsFirst has not been
				// laid out yet.
				pop2.setWidth(drugsFirst.getWidth());

			}
			//判断下拉条目
			if (dStrs.size() > 3) {
				pop2.setHeight(500);
			} else {
				pop2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			adapter1.notifyDataSetChanged();
			pop2.update();
			// Shown directly under drugsFirst with no offset.
			pop2.showAsDropDown(drugsFirst, 0, 0);
		}


	}

}
