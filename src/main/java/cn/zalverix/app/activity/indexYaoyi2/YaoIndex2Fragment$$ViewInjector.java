package cn.zalverix.app.activity.indexYaoyi2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

import com.youth.banner.Banner;

/**
 * Binds the fragment's annotated fields and click handlers to views found under the source root.
 */
public class YaoIndex2Fragment$$ViewInjector {
  /**
   * findRequiredView fails if any listed ID is absent from the inflated layout, so every ID here
   * must stay present in activity_yao_index2.
   */
  public static void inject(ButterKnife.Finder finder, final YaoIndex2Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchview, "field 'searchview' and method 'onViewClicked'");
    target.searchview = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onViewClicked'");
    target.xiaoxi = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xiaoxinum, "field 'xiaoxinum'");
    target.xiaoxinum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (Banner) view;
    // ylt_fuwu is routed to onViewClicked, but that switch has no case for it, so its taps do
    // nothing.
    view = finder.findRequiredView(source, R.id.ylt_fuwu, "field 'yltFuwu' and method 'onViewClicked'");
    target.yltFuwu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jigou, "field 'jigou' and method 'onViewClicked'");
    target.jigou = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yisheng, "field 'yisheng' and method 'onViewClicked'");
    target.yisheng = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fuwu, "field 'fuwu' and method 'onViewClicked'");
    target.fuwu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
    target.loginClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.long_prescription_drugs, "field 'longPrescriptionDrugs' and method 'onViewClicked'");
    target.longPrescriptionDrugs = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.community_hospital_drugs, "field 'communityHospitalDrugs' and method 'onViewClicked'");
    target.communityHospitalDrugs = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hospital_drugs, "field 'hospitalDrugs' and method 'onViewClicked'");
    target.hospitalDrugs = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.feichufang, "field 'feichufang' and method 'onViewClicked'");
    target.feichufang = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Bound without a click listener; the fragment sets one itself after inject.
    view = finder.findRequiredView(source, R.id.lin_guahao, "field 'linGuahao'");
    target.linGuahao = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.xiaoxinum_tv, "field 'xiaoxinum_tv'");
    target.xiaoxinum_tv = (TextView) view;
    // songyao gets only a click listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.songyao, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every bound field so the fragment holds no views after its view is destroyed; listeners
   * remain on the views themselves.
   */
  public static void reset(YaoIndex2Fragment target) {
    target.searchview = null;
    target.xiaoxi = null;
    target.xiaoxinum = null;
    target.banner = null;
    target.yltFuwu = null;
    target.jigou = null;
    target.yisheng = null;
    target.fuwu = null;
    target.loginClear = null;
    target.longPrescriptionDrugs = null;
    target.communityHospitalDrugs = null;
    target.hospitalDrugs = null;
    target.feichufang = null;
    target.linGuahao = null;
    target.xiaoxinum_tv = null;
  }
}
