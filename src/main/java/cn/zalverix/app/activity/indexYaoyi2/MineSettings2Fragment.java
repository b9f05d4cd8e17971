/*
 * Shows the patient's personal page: the name and avatar of the locally stored user, a
 * contracted-or-not label from a contract lookup, and badge counts for four order states from a
 * web request. onCreateView inflates and binds the layout, reads the user and then starts the
 * contract request. onResume, and onCreateAnimation when its flag allows, start the count request,
 * whose callback writes into the badge views. The bound view fields are shared between the binding
 * and these asynchronous callbacks, and onDestroyView's reset clears them, so the contract-label
 * and count callbacks check a field for null first. Clicks on the page's rows all go through
 * onViewClicked, which picks an activity to open by view id.
 */
package cn.zalverix.app.activity.indexYaoyi2;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.contract.ContractManager;
import cn.zalverix.app.activity.api.contract.model.ContractInfo;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions.AllPrescriptionActivity;
import cn.zalverix.app.activity.yaoyipatient2.DrugApplicationActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyInformationActivity;
import cn.zalverix.app.activity.yaoyipatient2.Order.SearchOrderListActivity;
import cn.zalverix.app.activity.yaoyipatient2.ReservationMessageActivity;
import cn.zalverix.app.activity.yaoyipatient2.SettingActivity;
import cn.zalverix.app.activity.yaoyipatient2.address.AddressManageActivity;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.ApplicationSignActivity;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.MyPrescriptionOrderActivity;
import cn.zalverix.app.activity.yisheng.myInfo.HeadImgActivity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.image.CircleImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class MineSettings2Fragment extends Fragment {
  /**
   * Each annotated field is filled by the injector's inject and nulled by its reset, so the fields
   * hold views only between onCreateView and onDestroyView.
   */
  @InjectView(R.id.img_user)
  CircleImageView imgUser;
  @InjectView(R.id.medical_mycenter_name)
  TextView medicalMycenterName;
  @InjectView(R.id.my_chufang)
  LinearLayout myChufang;
  @InjectView(R.id.yao_shenqing)
  LinearLayout yaoShenqing;
  @InjectView(R.id.xiaoxi)
  LinearLayout xiaoxi;
  @InjectView(R.id.personal_information)
  LinearLayout personalInformation;
  @InjectView(R.id.img_back_zonghe)
  LinearLayout imgBackZonghe;
  @InjectView(R.id.yuyue_xinxi)
  LinearLayout yuyueXinxi;
  @InjectView(R.id.contracted_users)
  TextView contractedUsers;
  @InjectView(R.id.qianyue_img)
  ImageView qianyue_img;
  @InjectView(R.id.wait_check_count)
  LinearLayout wait_check_count;
  @InjectView(R.id.wait_check_count_tv)
  TextView wait_check_count_tv;
  @InjectView(R.id.wait_payment_count)
  LinearLayout wait_payment_count;
  @InjectView(R.id.wait_payment_count_tv)
  TextView wait_payment_count_tv;
  @InjectView(R.id.wait_shopping_count)
  LinearLayout wait_shopping_count;
  @InjectView(R.id.wait_shopping_count_tv)
  TextView wait_shopping_count_tv;
  @InjectView(R.id.wait_shopped_count)
  LinearLayout wait_shopped_count;
  @InjectView(R.id.wait_shopped_count_tv)
  TextView wait_shopped_count_tv;
  private NotificationManager mNotificationManager;

  /**
   * Read once in onCreateView and used later by the avatar click, the activity result and the
   * contract check in onViewClicked, so those paths depend on onCreateView having run first.
   */
  User user;
  Uri tempFile;
  private int messagesshu;
  private int one = 0;
  /**
   * Cleared in onPause and on any non-entering animation; onCreateAnimation fetches counts on
   * entry only while it is false.
   */
  private boolean isGetData = false;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false, so the container only supplies layout parameters, and the fragment
    // manager attaches the returned view itself.
    View view = inflater.inflate(R.layout.activity_yaoyi_home, container, false);
    // Must come before any use of the view fields below, which stay null until this binds them.
    ButterKnife.inject(this, view);
    user = DBService.getUser();
    medicalMycenterName.setText(user.getName());
    // The lookup is keyed by the user's id card value and finishes asynchronously, possibly after
    // the view has been destroyed.
    ContractManager.getInstance().getContractInfo(user.getIdCard(), new HttpRespCallBackAdapter<ContractInfo>() {
      @Override
      public void doAfterSuccess(ContractInfo callBackObjs) {
        if (contractedUsers == null) {
          return;
        }
        // A null status, "3" or "1" sets the not-contracted label and hides the badge image while
        // keeping its space. Any other status, such as "2", sets the contracted label and shows
        // the image.
        if (callBackObjs.getStatus() == null || "3".equals(callBackObjs.getStatus()) || "1".equals(callBackObjs.getStatus())) {
          contractedUsers.setText("未签约");
          qianyue_img.setVisibility(View.INVISIBLE);
        } else {
          contractedUsers.setText("签约用户");
          qianyue_img.setVisibility(View.VISIBLE);
        }
      }
    });
    Context context = getContext();
    // The avatar is loaded only when there is a context and a non-empty image address; otherwise
    // the bundled default drawable is shown.
    if (context != null && user.getHeadImg() != null && !"".equals(user.getHeadImg())) {
      // A signature made from the current time gives each load a new cache key, and disk caching
      // is off. A changed avatar at the same address is therefore fetched again rather than served
      // from Glide's cache.
      Glide.with(context).load(user.getHeadImg())
          .signature(new ObjectKey(System.currentTimeMillis()))
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .into(imgUser);
    } else {
      imgUser.setImageResource(R.drawable.mantou);
    }
    imgUser.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), HeadImgActivity.class);
        intent.putExtra("headImg", user.getHeadImg());
        // Request code 1 is the value onActivityResult matches to decide whether to reload the
        // avatar.
        startActivityForResult(intent, 1);
      }
    });
    return view;

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 1:
        // Reloads only when the result carries isUpdate equal to "2". It reads the image address
        // from the user loaded in onCreateView and uses the same cache-bypassing signature.
        if (data != null && "2".equals(data.getStringExtra("isUpdate"))) {
          Glide.with(getContext()).load(user.getHeadImg())
              .signature(new ObjectKey(System.currentTimeMillis()))
              .diskCacheStrategy(DiskCacheStrategy.NONE)
              .into(imgUser);
        }
        break;
    }
  }

  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    // Entering while isGetData is false starts a count request; any other case, including exit
    // animations, only clears the flag. Together with onResume, this can issue the count request
    // more than once when the fragment appears.
    if (enter && !isGetData) {
      getCount();
    } else {
      isGetData = false;
    }
    return super.onCreateAnimation(transit, enter, nextAnim);
  }

  @Override
  public void onPause() {
    super.onPause();
    isGetData = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes the badges each time the fragment resumes, so counts that changed elsewhere appear
    // on return.
    getCount();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound fields; count and contract-label callbacks that arrive later see null and
    // return early.
    ButterKnife.reset(this);
  }

  private void getCount() {
    // The request uses OkGo's REQUEST_FAILED_READ_CACHE mode with the key orderCount, which falls
    // back to cached data when the network request fails.
    WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
      @Override
      public void doAfterSuccess(String callBackObjs) {
        // Checking one field is enough, because reset clears all of them together.
        if (wait_check_count == null) {
          return;
        }
        JSONObject jsonObject1 = JSONObject.parseObject(callBackObjs);
        // Each of the four keys follows the same rule. It is skipped if absent or blank, hidden
        // for 0 or less, shown as the number for 1 to 98, and shown as "99+" from 99 upward. For
        // example, 5 shows "5", while 99 and 150 both show "99+".
        if (jsonObject1.containsKey("waitCheckCount") && !"".equals(jsonObject1.getString("waitCheckCount").trim())) {
          if (Integer.valueOf(jsonObject1.getString("waitCheckCount")) <= 0) {
            wait_check_count.setVisibility(View.GONE);
          } else if (Integer.valueOf(jsonObject1.getString("waitCheckCount")) > 0 && Integer.valueOf(jsonObject1.getString("waitCheckCount")) < 99) {
            wait_check_count.setVisibility(View.VISIBLE);
            wait_check_count_tv.setText(jsonObject1.getString("waitCheckCount"));
          } else {
            wait_check_count.setVisibility(View.VISIBLE);
            wait_check_count_tv.setText("99+");
          }
        }
        // Same rule for the payment badge, which is independent of the other three, so one missing
        // key leaves only its own badge unchanged.
        if (jsonObject1.containsKey("waitPaymentCount") && !"".equals(jsonObject1.getString("waitPaymentCount").trim())) {
          if (Integer.valueOf(jsonObject1.getString("waitPaymentCount")) <= 0) {
            wait_payment_count.setVisibility(View.GONE);
          } else if (Integer.valueOf(jsonObject1.getString("waitPaymentCount")) > 0 && Integer.valueOf(jsonObject1.getString("waitPaymentCount")) < 99) {
            wait_payment_count.setVisibility(View.VISIBLE);
            wait_payment_count_tv.setText(jsonObject1.getString("waitPaymentCount"));
          } else {
            wait_payment_count.setVisibility(View.VISIBLE);
            wait_payment_count_tv.setText("99+");
          }
        }
        if (jsonObject1.containsKey("waitShoppingCount") && !"".equals(jsonObject1.getString("waitShoppingCount").trim())) {
          if (Integer.valueOf(jsonObject1.getString("waitShoppingCount")) <= 0) {
            wait_shopping_count.setVisibility(View.GONE);
          } else if (Integer.valueOf(jsonObject1.getString("waitShoppingCount")) > 0 && Integer.valueOf(jsonObject1.getString("waitShoppingCount")) < 99) {
            wait_shopping_count.setVisibility(View.VISIBLE);
            wait_shopping_count_tv.setText(jsonObject1.getString("waitShoppingCount"));
          } else {
            wait_shopping_count.setVisibility(View.VISIBLE);
            wait_shopping_count_tv.setText("99+");
          }
        }
        // Same rule for the last badge; a badge whose key is absent keeps whatever visibility and
        // text it had before.
        if (jsonObject1.containsKey("waitShoppedCount") && !"".equals(jsonObject1.getString("waitShoppedCount").trim())) {
          if (Integer.valueOf(jsonObject1.getString("waitShoppedCount")) <= 0) {
            wait_shopped_count.setVisibility(View.GONE);
          } else if (Integer.valueOf(jsonObject1.getString("waitShoppedCount")) > 0 && Integer.valueOf(jsonObject1.getString("waitShoppedCount")) < 99) {
            wait_shopped_count.setVisibility(View.VISIBLE);
            wait_shopped_count_tv.setText(jsonObject1.getString("waitShoppedCount"));
          } else {
            wait_shopped_count.setVisibility(View.VISIBLE);
            wait_shopped_count_tv.setText("99+");
          }
        }
      }
    }, "http://203.0.113.10:8090/api/pd/order/count", null, CacheMode.REQUEST_FAILED_READ_CACHE, "orderCount", null);
  }

  /**
   * The injector wires each listed id to this method, and each of the twelve ids has its own case
   * in the switch below.
   */
  @OnClick({R.id.address_manage, R.id.img_back_zonghe, R.id.my_chufang, R.id.personal_information, R.id.my_order, R.id.wait_check, R.id.wait_payment, R.id.wait_shopping, R.id.wait_shopped, R.id.yao_shenqing, R.id.xiaoxi, R.id.yuyue_xinxi})
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.img_back_zonghe:
        Intent i = new Intent(getActivity(), SettingActivity.class);
        startActivity(i);
        break;
      case R.id.address_manage:
        intent = new Intent(getActivity(), AddressManageActivity.class);
        intent.putExtra("isReturn", "0");
        startActivity(intent);
        break;
      case R.id.my_chufang:
        intent = new Intent(getActivity(), AllPrescriptionActivity.class);
        startActivity(intent);
        break;
      case R.id.personal_information:
        intent = new Intent(getActivity(), MyInformationActivity.class);
        startActivity(intent);
        break;
      case R.id.my_order:
        intent = new Intent(getActivity(), MyPrescriptionOrderActivity.class);
        // The order list takes its status filter as a string extra: "all" here, and "10", "30",
        // "60" and "50" for the badge rows below. Note that the wait_shopped row sends "60" and
        // the wait_shopping row sends "50".
        intent.putExtra("status", "all");
        startActivity(intent);
        break;
      case R.id.wait_check:
        intent = new Intent(getActivity(), MyPrescriptionOrderActivity.class);
        intent.putExtra("status", "10");
        startActivity(intent);
        break;
      case R.id.wait_payment:
        intent = new Intent(getActivity(), MyPrescriptionOrderActivity.class);
        intent.putExtra("status", "30");
        startActivity(intent);
        break;
      case R.id.wait_shopped:
        intent = new Intent(getActivity(), MyPrescriptionOrderActivity.class);
        intent.putExtra("status", "60");
        startActivity(intent);
        break;
      case R.id.wait_shopping:
        intent = new Intent(getActivity(), MyPrescriptionOrderActivity.class);
        intent.putExtra("status", "50");
        startActivity(intent);
        break;
      case R.id.xiaoxi:
        intent = new Intent(getActivity(), ReservationMessageActivity.class);
        startActivity(intent);
        break;
      // Asks the contract service again at click time instead of reusing the label from
      // onCreateView, so the branch follows the current status.
      case R.id.yao_shenqing:
        //调接口判断是否签约过
        ContractManager.getInstance().getContractInfo(user.getIdCard(), new HttpRespCallBackAdapter<ContractInfo>() {
          @Override
          public void doAfterSuccess(ContractInfo callBackObjs) {
            // Null or "3" opens the sign-up notice dialog, "1" shows a long toast asking the user
            // to wait, and "2" opens the drug application screen. Any other status does nothing.
            if (callBackObjs.getStatus() == null || "3".equals(callBackObjs.getStatus())) {
              showQianYueDialog();
            } else if ("1".equals(callBackObjs.getStatus())) {
              ToastUtil.toastLongMessage("您提交的签约申请正在审核中。。。。请耐心等待！");
            } else if ("2".equals(callBackObjs.getStatus())) {
              Intent intent = new Intent(getActivity(), DrugApplicationActivity.class);
              startActivity(intent);
            }
          }
        });
        break;
      case R.id.yuyue_xinxi:
        startActivity(new Intent(getActivity(), SearchOrderListActivity.class));
        break;
    }
  }

  /**
   * 签约登记提示
   */
  private void showQianYueDialog() {
    // Uses the fragment's context at the moment the contract callback fires.
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle("签约登记须知");
    builder.setMessage("为了更方便您的使用，请仔细阅读如下细则：\n" +
        "1、您已完成线下家医签约；\n" +
        "2、签约用户可使用APP提供的完整服务；\n" +
        "3、登记信息时，请正确选择服务您的家庭医生及社区卫生服务中心；\n" +
        "4、如需变更家庭医生，请先完成线下的申请。");
    // Agreeing opens the contract sign-up screen.
    builder.setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(getActivity(), ApplicationSignActivity.class);
        startActivity(intent);
      }
    });
    // The empty handler still closes the dialog, because an AlertDialog dismisses itself on any
    // button click.
    builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
      }
    });
    builder.show();
  }

}
