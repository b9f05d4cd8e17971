/*
 * Shows a list of Drug records as rows with an image, name, format, the pNum value, price and a
 * set of status labels. Which labels appear depends on the type given at construction and on each
 * drug's result code. getView inflates a new row, binds it through a ButterKnife ViewHolder and
 * loads the image with Glide from a server path built by Urls. Detail-button clicks are passed on
 * by position to the listener set with setOnItemListener. The constructor stores the caller's list
 * itself, so later changes to that list show on the next getView.
 */
package cn.zalverix.app.activity.yaoyipatient2.medication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.drugReview.adapter.DrugAdapter;
import cn.zalverix.app.activity.drugReview.dao.Drug;
import cn.zalverix.app.util.box.Urls;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MedicationAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with its argument, and a null argument makes
     * getCount throw.
     */
    private List<Drug> drugList = new ArrayList<>();
    private Context mContext;
    private DrugAdapter.onItemListener onItemListener;
    /**
     * Display mode: 0, 1 and 2 choose different label rules in getView, and any other value leaves
     * the labels at their layout defaults.
     */
    private int type;

    public MedicationAdapter(List<Drug> drugList, Context mContext, int type) {
        this.drugList = drugList;
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public int getCount() {
        return drugList.size();
    }

    @Override
    public Object getItem(int position) {
        return drugList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Drug drug = drugList.get(position);

        // convertView is ignored and a new row is inflated each time, so every visibility starts
        // from the layout defaults and only the changes below apply; nothing carries over from
        // another row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_yuyue_drug, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        Glide.with(mContext)
                .load(Urls.getServerImagePath(drug.getImgUrl()))
                .placeholder(R.drawable.img_bac)
                .dontAnimate()
                .into(viewHolder.drugImg);
        viewHolder.drugName.setText(drug.getName());
        viewHolder.drugFormat.setText(drug.getFormat());
        viewHolder.drugCompany.setText(drug.getpNum());
        // The price's string form is followed by 元, so a price of 12.5 shows as "12.5元".
        viewHolder.drugPrice.setText(drug.getPrice() + "元");
        switch (type) {
            // Mode 0 changes labels only for drugs whose isVirtual is "0". Result "5" shows unpass
            // with the detail button, "4" shows pass with the detail button, and any other result
            // hides the detail button and shows review. Other drugs keep the layout defaults.
            case 0:
                if ("0".equals(drug.getIsVirtual())) {
                    if ("5".equals(drug.getResult())) {
                        viewHolder.drugBtnll.setVisibility(View.VISIBLE);
                        viewHolder.unpass.setVisibility(View.VISIBLE);
                        viewHolder.detail_btn1.setVisibility(View.VISIBLE);
                    } else if ("4".equals(drug.getResult())) {
                        viewHolder.drugBtnll.setVisibility(View.VISIBLE);
                        viewHolder.pass.setVisibility(View.VISIBLE);
                        viewHolder.detail_btn1.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.drugBtnll.setVisibility(View.VISIBLE);
                        viewHolder.detail_btn1.setVisibility(View.GONE);
                        viewHolder.review.setVisibility(View.VISIBLE);
                    }
                }
                // The listener field is read when the click happens, so setOnItemListener must
                // have been called by then. The reported position is the final parameter captured
                // for this row.
                viewHolder.detail_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemListener.onItemClicked(position);
                    }
                });
                break;
            // Mode 1 only reveals the button area and detail button, with no status label and no
            // click handler.
            case 1:
                viewHolder.drugBtnll.setVisibility(View.VISIBLE);
                viewHolder.detail_btn1.setVisibility(View.VISIBLE);
                break;
            // Mode 2 first shows the detail button. Result "0" then adds unpass, "1" adds pass,
            // and "2" replaces the detail button with review; any other result shows only the
            // detail button.
            case 2:
                viewHolder.drugBtnll.setVisibility(View.VISIBLE);
                viewHolder.detail_btn1.setVisibility(View.VISIBLE);
                if ("0".equals(drug.getResult())) {
                    viewHolder.unpass.setVisibility(View.VISIBLE);
                } else if ("1".equals(drug.getResult())) {
                    viewHolder.pass.setVisibility(View.VISIBLE);
                } else if ("2".equals(drug.getResult())) {
                    viewHolder.detail_btn1.setVisibility(View.GONE);
                    viewHolder.review.setVisibility(View.VISIBLE);
                }
                viewHolder.detail_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemListener.onItemClicked(position);
                    }
                });
                break;
        }
        return view;
    }

    /**
     * The listener receives onItemClicked(position) from detail-button clicks in modes 0 and 2
     * only.
     */
    public void setOnItemListener(DrugAdapter.onItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface onItemListener {
        void onItemClicked(int i);
    }

    class ViewHolder {

        @InjectView(R.id.drug_img)
        ImageView drugImg;
        @InjectView(R.id.drug_name)
        TextView drugName;
        @InjectView(R.id.drug_format)
        TextView drugFormat;
        @InjectView(R.id.drug_company)
        TextView drugCompany;
        @InjectView(R.id.drug_price)
        TextView drugPrice;
        @InjectView(R.id.drug_btn)
        LinearLayout drugBtnll;
        @InjectView(R.id.pass)
        TextView pass;
        @InjectView(R.id.unpass)
        TextView unpass;
        @InjectView(R.id.review)
        TextView review;
        @InjectView(R.id.detail_btn1)
        TextView detail_btn1;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
