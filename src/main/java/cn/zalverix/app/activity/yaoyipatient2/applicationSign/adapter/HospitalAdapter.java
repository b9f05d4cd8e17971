/*
 * Shows a list of Hospital records as RecyclerView rows, each inflated from
 * hospital_application_sign_item. While binding, it turns the coded level and type strings into
 * display labels. Tapping a row's select area starts DoctorSelectActivity with that hospital as an
 * extra, which moves the flow from choosing a hospital to choosing a doctor. No callback interface
 * is involved: the adapter starts the next screen itself through its context. Every position maps
 * to the single ITEM_HEADER type.
 */
package cn.zalverix.app.activity.yaoyipatient2.applicationSign.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.DoctorSelectActivity;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.bean.Hospital;

import java.util.List;

public class HospitalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Hospital> hospitals;


    /**
     * The only view type. getItemViewType returns it for every position, and onCreateViewHolder
     * inflates a row only for it.
     */
    private int ITEM_HEADER = 1;

    class MyViewHolderHeader extends RecyclerView.ViewHolder {
        TextView tv_hospital_name;
        TextView tv_level;
        TextView tv_phone;
        TextView tv_address;
        TextView tv_jilu;
        LinearLayout hospital_select;
        TextView tv_type;


        public MyViewHolderHeader(View view) {
            super(view);

            tv_hospital_name = (TextView) view.findViewById(R.id.tv_hospital_name);
            tv_level = (TextView) view.findViewById(R.id.tv_level);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_jilu = (TextView) view.findViewById(R.id.tv_jilu);
            hospital_select = view.findViewById(R.id.hospital_select);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }

    public HospitalAdapter(List<Hospital> hospitals, Context context) {
        this.context = context;
        this.hospitals = hospitals;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.hospital_application_sign_item, parent, false);
            holder = new MyViewHolderHeader(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolderHeader) {
            // Final so the click listener can capture it. Rebinding replaces the listener, so a
            // recycled row stays tied to the hospital it now shows.
            final Hospital hospital = hospitals.get(position);

            ((MyViewHolderHeader) holder).tv_address.setText(hospital.getAddress());
            ((MyViewHolderHeader) holder).tv_jilu.setText(hospital.getLength() + "km");
            ((MyViewHolderHeader) holder).tv_hospital_name.setText(hospital.getName());
            // Each code is compared with the literal first, so a null org level falls through to
            // the last branch instead of throwing. For example, "2" matches the second test and
            // shows its label, while "5" or null clears the text so a recycled row shows no stale
            // label.
            if ("1".equals(hospital.getOrgLevel())) {
                ((MyViewHolderHeader) holder).tv_level.setText("一级");
            } else if ("2".equals(hospital.getOrgLevel())) {
                ((MyViewHolderHeader) holder).tv_level.setText("二级");
            } else if ("3".equals(hospital.getOrgLevel())) {
                ((MyViewHolderHeader) holder).tv_level.setText("三级");
            } else if ("4".equals(hospital.getOrgLevel())) {
                ((MyViewHolderHeader) holder).tv_level.setText("服务站");
            } else {
                ((MyViewHolderHeader) holder).tv_level.setText("");
            }
            // The org type works the same way with codes 1 to 3; any other value, null included,
            // empties the label.
            if ("1".equals(hospital.getOrgType())) {
                ((MyViewHolderHeader) holder).tv_type.setText("甲级");
            } else if ("2".equals(hospital.getOrgType())) {
                ((MyViewHolderHeader) holder).tv_type.setText("乙级");
            } else if ("3".equals(hospital.getOrgType())) {
                ((MyViewHolderHeader) holder).tv_type.setText("丙级");
            } else {
                ((MyViewHolderHeader) holder).tv_type.setText("");
            }
            ((MyViewHolderHeader) holder).tv_phone.setText(hospital.getPhone());
            ((MyViewHolderHeader) holder).hospital_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DoctorSelectActivity.class);
                    // The whole Hospital is passed under the key hospital, so the receiving screen
                    // has to read that same key.
                    intent.putExtra("hospital", hospital);
                    context.startActivity(intent);
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return hospitals == null ? 0 : hospitals.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (hospitals.get(position) instanceof Hospital) {
            type = ITEM_HEADER;
            return type;
        } else {
            type = ITEM_HEADER;
            return type;
        }
    }
}
