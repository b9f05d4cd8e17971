/*
 * Renders each DrugDetail from the list the activity owns as a row with an image, generic name,
 * model/unit, price and an insurance badge. Every position reports the same view type, so
 * onCreateViewHolder always inflates store_product_list_item into a MyViewHolderHeader, and
 * onBindViewHolder fills it in. Tapping a row packs a Product into an intent for
 * DrugDetailActivity, while the ll_shopping button only shows a toast.
 */
package cn.zalverix.app.activity.yaoyipatient2.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.Product;
import cn.zalverix.app.activity.yaoyipatient2.drugsDetail.DrugDetailActivity;
import cn.zalverix.app.activity.yaoyipatient2.drugsDetail.bean.DrugDetail;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class StoreProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DrugDetail> drugDetails;
    /**
     * The only view type this adapter produces; getItemViewType returns it for every position.
     */
    private int ITEM_HEADER = 1;
    private Context context;

    public StoreProductAdapter(List<DrugDetail> drugDetails, Context context) {
        this.context = context;
        this.drugDetails = drugDetails;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemHolder = null;
        //HeaderView
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.store_product_list_item, parent, false);
            itemHolder = new MyViewHolderHeader(view);
        }
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolderHeader) {
            MyViewHolderHeader viewHolderHeader = (MyViewHolderHeader) holder;
            // Positions map one to one onto drugDetails, with no extra rows before the data.
            DrugDetail drugDetail = drugDetails.get(position);
            // A null or empty url falls back to the bundled placeholder drawable; otherwise Glide
            // loads the image without animation.
            if (drugDetail.getUrl() != null && !"".equals(drugDetail.getUrl())) {
                Glide.with(context).load(drugDetail.getUrl()).dontAnimate().into(viewHolderHeader.img_product);
            } else {
                viewHolderHeader.img_product.setImageResource(R.drawable.drug_moren_biaoqian);
            }
            // For example, model "10mg" with unit "box" gives "10mg/box". A null part prints as
            // "null".
            viewHolderHeader.tv_model.setText(drugDetail.getModel() + "/" + drugDetail.getUnit());
            // "1" shows the yibao badge and "0" the zifei badge. Any other value, including null,
            // hides the icon but keeps its space.
            if ("1".equals(drugDetail.getIsYibao())) {
                viewHolderHeader.img_type.setImageResource(R.drawable.yibao);
            } else if ("0".equals(drugDetail.getIsYibao())) {
                viewHolderHeader.img_type.setImageResource(R.drawable.zifei);
            } else {
                viewHolderHeader.img_type.setVisibility(View.INVISIBLE);
            }
            viewHolderHeader.tv_name.setText(drugDetail.getGenericName());
            viewHolderHeader.tv_price.setText("¥" + drugDetail.getPrice());
            // The listener captures drugDetail, so a click uses the item bound at this moment.
            viewHolderHeader.store_product_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Product product = new Product();
                    // Only "1" counts as yibao; null and "0" both give false.
                    if("1".equals(drugDetail.getIsYibao())){
                        product.setYibao(true);
                    }else{
                        product.setYibao(false);
                    }
                    product.setUrl(drugDetail.getUrl());
                    product.setName(drugDetail.getName());
                    product.setPrice(drugDetail.getPrice());
                    // The Product id carries storeCatalogId. The whole Product goes under the
                    // extra key "product", so Product must be Serializable or Parcelable for
                    // putExtra to accept it.
                    product.setId(drugDetail.getStoreCatalogId());
                    Intent intent = new Intent(context, DrugDetailActivity.class);
                    intent.putExtra("product", product);
                    context.startActivity(intent);
                }
            });
            viewHolderHeader.ll_shopping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if(context!=null){
                       ToastUtil.show(context,"敬请期待");
                   }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return drugDetails == null ? 0 : drugDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches return ITEM_HEADER, so every row uses the same layout.
        return drugDetails.get(position) instanceof DrugDetail ? ITEM_HEADER : ITEM_HEADER;
    }

    /**
     * 药品列表项
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {
        ImageView img_product;
        TextView tv_name;
        ImageView img_type;
        TextView tv_model;
        TextView tv_price;
        LinearLayout store_product_list_item;
        LinearLayout ll_shopping;
        public MyViewHolderHeader(View view) {
            super(view);
            // Each child is looked up once per holder, so binding reuses these references instead
            // of searching the view again.
            img_product = view.findViewById(R.id.img_product);
            tv_name = view.findViewById(R.id.tv_name);
            img_type = view.findViewById(R.id.img_type);
            tv_model = view.findViewById(R.id.tv_model);
            tv_price = view.findViewById(R.id.tv_price);
            store_product_list_item= view.findViewById(R.id.store_product_list_item);
            ll_shopping= view.findViewById(R.id.ll_shopping);
        }
    }

}
