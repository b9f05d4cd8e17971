/*
 * Binds OrderInfoDetail entries to product rows in a delivery detail list, showing the picture,
 * name, model with unit, and quantity. It uses a single view type, counts a null list as empty and
 * adds no click handling. It holds the list and Context only to read items and inflate rows.
 */
package cn.zalverix.app.activity.doctor.xufang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.xufang.bean.OrderInfoDetail;

import com.bumptech.glide.Glide;

import java.util.List;

public class XuFangDeliveryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OrderInfoDetail> orderInfoDetails;
    /**
     * Every position is reported with this type, so it is the only layout the adapter creates.
     */
    private int ITEM_HEADER = 1;

    public XuFangDeliveryItemAdapter(List<OrderInfoDetail> orderInfoDetails, Context context) {
        this.context = context;
        this.orderInfoDetails = orderInfoDetails;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder stays null unless viewType equals ITEM_HEADER, and it is inflated into the
        // parent without being attached to it.
        MyViewHolderHeader header = null;
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.xufang_delivery_detail_item,
                    parent, false);
            header = new MyViewHolderHeader(view);
        }
        return header;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolderHeader) {
            // Model and unit are joined with a slash, so model "10mg" and unit "box" give
            // "10mg/box". A quantity of 3 shows as "×3". A null getter value prints as the text
            // "null".
            final OrderInfoDetail orderInfoDetail = orderInfoDetails.get(position);
            // With a URL, Glide loads the picture without its crossfade animation.
            if (orderInfoDetail.getUrl() != null && !"".equals(orderInfoDetail.getUrl()))
                Glide.with(context).load(orderInfoDetail.getUrl())
                        .dontAnimate()
                        .into(((MyViewHolderHeader) holder).im_product_picture);
            else {
                // The null load replaces any earlier request still tied to this recycled
                // ImageView, so a late image cannot land on this row. The default drug drawable is
                // then set as the background.
                Glide.with(context).load((String) null).into(((MyViewHolderHeader) holder).im_product_picture);
                ((MyViewHolderHeader) holder).im_product_picture.setBackgroundResource(R.drawable.drug_moren_biaoqian);
            }
            ((MyViewHolderHeader) holder).tv_model.setText(orderInfoDetail.getModel() + "/" + orderInfoDetail.getUnit());
            ((MyViewHolderHeader) holder).tv_name.setText(orderInfoDetail.getName());
            ((MyViewHolderHeader) holder).tv_number.setText("×" + orderInfoDetail.getGoodsNum());

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields a count of zero, so the binding and type methods are never asked for
        // a position.
        return orderInfoDetails == null ? 0 : orderInfoDetails.size();
    }

    //是否是标题
    @Override
    public int getItemViewType(int position) {
        // Both branches return ITEM_HEADER, so the element's type never changes the layout.
        return (orderInfoDetails.get(position) instanceof OrderInfoDetail) ?
                ITEM_HEADER : ITEM_HEADER;
    }

    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        ImageView im_product_picture;
        TextView tv_name, tv_number, tv_model;

        /**
         * The four views are found once per inflated row and reused on each rebind.
         */
        public MyViewHolderHeader(View view) {
            super(view);
            im_product_picture = (ImageView) view.findViewById(R.id.im_product_picture);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            tv_model = (TextView) view.findViewById(R.id.tv_model);

        }
    }

}
