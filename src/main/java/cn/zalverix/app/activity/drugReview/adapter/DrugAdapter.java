/*
 * Turns a list of Drug records into list rows showing image, name, format, price and applicant
 * count, plus one status panel chosen by the type given at construction. Each getView inflates a
 * row, binds it through ViewHolder and loads the image with Glide. It then wires the initiate
 * button, the process panel and the detail button to one shared onItemListener, passing the row
 * position. The owning screen keeps and edits the list and calls notifyDataSetChanged. The stored
 * isInitiator flag read through SP_Util decides whether the initiate button is active.
 */
package cn.zalverix.app.activity.drugReview.adapter;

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

import cn.zalverix.app.SP_Util;
import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.drugReview.dao.Drug;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 用来展示药品具体信息的Adapter
 */

public class DrugAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced by the caller's list in the constructor, so the caller's later edits show up here
     * after notifyDataSetChanged.
     */
    private List<Drug> drugList = new ArrayList<Drug>();
    /**
     * Chooses the status panel: 1 shows pend, 2 shows process, and 3 shows complete with a pass or
     * unpass mark. Any other value, such as the 0 used by the all-drugs list, makes none of them
     * visible.
     */
    private int type;
    /**
     * Receives the row position from every click handler set in getView. The handlers call it
     * directly, so it has to be set before a wired view is tapped.
     */
    private onItemListener onItemListener;

    public interface onItemListener {
        void onItemClicked(int position);
    }

    public void setOnItemListener(DrugAdapter.onItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public DrugAdapter(List<Drug> drugList, Context mContext, int type) {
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
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Drug drug = drugList.get(position);
        // Inflates a new row on each call rather than reusing convertView, so every holder,
        // listener and visibility below starts from the layout's defaults.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_drug, null, false);
        final ViewHolder holder = new ViewHolder(convertView);
        // 使用Glide加载药品图片
        Glide.with(mContext).load(drug.getImgUrl())
                .placeholder(R.drawable.shequ5)
                .dontAnimate()
                .into(holder.drugImg);
        holder.drugName.setText(drug.getName());
        holder.drugFormat.setText("规        格：" + drug.getFormat());
        holder.drugPrice.setText("价        格：" + drug.getPrice() + "元");
        holder.pNum.setText("申请人数：" + drug.getpNum());

        switch (this.type) {
            case 1:
                holder.pend.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.process.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.complete.setVisibility(View.VISIBLE);
                // Only a result of exactly the string "1" shows pass; null or any other value
                // shows unpass.
                if ("1".equals(drug.getResult())) {
                    holder.pass.setVisibility(View.VISIBLE);
                } else {
                    holder.unpass.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

        // The flag is read as a String that defaults to "0". A value of "1" makes the initiate
        // button call the listener, and "0" greys it out and makes it unclickable. Any other value
        // leaves the button as the layout defines it.
        String isInitiator = (String) SP_Util.getData(mContext, "isInitiator", "0");
        if ("1".equals(isInitiator)) {
            holder.initiateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.onItemClicked(position);
                }
            });
        } else if ("0".equals(isInitiator)) {
            holder.initiateBtn.setBackground(mContext.getResources().getDrawable(R.drawable.gray_btn_back));
            holder.initiateBtn.setClickable(false);
        }


        // The process panel and the detail button report the same position as the initiate button,
        // so the listener cannot tell which one was tapped.
        holder.process.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClicked(position);
            }
        });
        holder.detail_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClicked(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        // 药品图片
        @InjectView(R.id.drug_img)
        ImageView drugImg;
        // 药品名称
        @InjectView(R.id.drug_name)
        TextView drugName;
        // 药品规格
        @InjectView(R.id.drug_format)
        TextView drugFormat;
        // 药品价格
        @InjectView(R.id.drug_price)
        TextView drugPrice;
        // 申请人数
        @InjectView(R.id.drug_pNum)
        TextView pNum;
        // 待审
        @InjectView(R.id.drug_pend)
        LinearLayout pend;
        // 进行中
        @InjectView(R.id.drug_process)
        LinearLayout process;
        // 已完成
        @InjectView(R.id.drug_complete)
        LinearLayout complete;

        @InjectView(R.id.initiate_btn)
        TextView initiateBtn;
        @InjectView(R.id.pass)
        TextView pass;
        @InjectView(R.id.unpass)
        TextView unpass;
        @InjectView(R.id.detail_btn1)
        TextView detail_btn1;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
