/*
 * Adapter that shows repair requests as list rows. getView inflates a row, binds it through a
 * ButterKnife ViewHolder and fills in the dates, status, description, title and type. It colours
 * the status text by the numeric status value. It then hands each image URL wrapper of the item to
 * setImg2, which loads the picture with Glide into the photo container's child at the same index.
 * setImg is another loader that fetches a bitmap over OkGo with a per-repair cache key.
 */
package cn.zalverix.app.util.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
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
import cn.zalverix.app.domain.index.reapir.ImgUrlWrapper;
import cn.zalverix.app.domain.index.reapir.RepairListItem;
import cn.zalverix.app.util.view.image.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class RepairInfoAdapter extends BaseAdapter {
    /**
     * Held by reference; each getView reads one item by position.
     */
    private List<RepairListItem> list;
    private Context ctx;

    public RepairInfoAdapter(List<RepairListItem> list, Context ctx) {
        this.list = list;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the repair item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        RepairListItem listItem = list.get(position);
        // One wrapper per photo; its index decides which child of the photo container receives it.
        ImgUrlWrapper[] imgUrlWapper = listItem.getUrlWrappers();

        // Inflated each call and convertView is not reused.
        convertView = LayoutInflater.from(ctx).inflate(R.layout.adapter_index_repair_listview2, null, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.myRepairListviewDate.setText(listItem.getDate());


        // Without a deal date, the date, its label and the clock icon are made INVISIBLE rather
        // than GONE, so they still keep their space in the row.
        if (listItem.getDeal_date() == null) {
            viewHolder.myRepairListviewDealDate.setVisibility(View.INVISIBLE);
            viewHolder.adapterTvReapirTime.setVisibility(View.INVISIBLE);
            viewHolder.ivRepairClock.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.myRepairListviewDealDate.setText(listItem.getDeal_date());
        }

        viewHolder.myRepairListviewDealStatus.setText(listItem.getDeal_status());
        String desc = listItem.getDesc();
        // Descriptions over 20 characters are cut. For example, 25 characters become the first 20
        // plus "......".
        if (desc.length() > 20) desc = desc.substring(0, 20) + "......";
        viewHolder.myRepairListviewDesc.setText(desc);

        String title = listItem.getTitle();
        // Titles over 12 characters keep 12 and get "...", a shorter ellipsis than the
        // description's.
        if (title.length() > 12) title = title.substring(0, 12) + "...";
        viewHolder.myRepairListviewTitle.setText(title);
        viewHolder.myRepairListviewType.setText(listItem.getType());
        // The type label always gets the blue rounded background.
        viewHolder.myRepairListviewType.setBackground(ctx.getResources().getDrawable(R.drawable.blue_bg_corner));
        // Red is the fallback, so any status value not listed below shows in red.
        int color = Color.RED;
        // 100 maps to the orange hex colour, 101 to 103 to red, and 104 to green.
        switch (listItem.getStatusVal()) {
            case 100:
                color = Color.parseColor("#F9A851");
                break;
            case 101:
                color = Color.RED;
                break;
            case 102:
                color = Color.RED;
                break;
            case 103:
                color = Color.RED;
                break;
            case 104:
                color = Color.GREEN;
                break;
        }
        viewHolder.myRepairListviewDealStatus.setTextColor(color);
        listItem.getImgUrls();
        int size = imgUrlWapper.length;
        final int repair_id = listItem.getId();
        // Wrapper i goes to the i-th child of the photo container. For example, with 3 wrappers
        // and only 2 children, the third gets a null child and setImg2 skips it.
        for (int i = 0; i < size; i++) {
            Log.v("dealImg", "id:" + repair_id + "_" + i);
            setImg2(viewHolder, imgUrlWapper[i], i, repair_id);
        }
        // Separator in the verbose log after all photos of one row.
        Log.v("dealImg", "---------------------------------");

        // Lets a click handler read back the repair id from the row.
        convertView.setTag(listItem.getId());
        return convertView;
    }

    /**
     * Bound by the matching injector.
     */
    static class ViewHolder {
        @InjectView(R.id.my_repair_listview_date)
        TextView myRepairListviewDate;
        @InjectView(R.id.my_repair_listview_title)
        TextView myRepairListviewTitle;
        @InjectView(R.id.my_repair_listview_deal_status)
        TextView myRepairListviewDealStatus;
        @InjectView(R.id.my_repair_listview_desc)
        TextView myRepairListviewDesc;

        @InjectView(R.id.my_repair_photo_container)
        LinearLayout myRepairPhotoContainer;
        @InjectView(R.id.iv_repair_clock)
        ImageView ivRepairClock;
        @InjectView(R.id.adapter_tv_reapir_time)
        TextView adapterTvReapirTime;
        @InjectView(R.id.my_repair_listview_deal_date)
        TextView myRepairListviewDealDate;
        @InjectView(R.id.my_repair_listview_type)
        TextView myRepairListviewType;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Requires each child of the photo container to be a RoundImageView, since the child is cast
     * to that type.
     */
    private void setImg2(final ViewHolder viewHolder,ImgUrlWrapper imgUrlWapper,int position,int repair_id){
        if(viewHolder != null){
            // getChildAt returns null for an index past the last child, which the null check below
            // handles.
            RoundImageView imageView = (RoundImageView) viewHolder.myRepairPhotoContainer.getChildAt(position);
            if(imageView!=null){
                // dontAnimate makes the loaded image replace the placeholder with no fade. The
                // login logo is shown until the load finishes.
                RequestBuilder<Drawable> requestBuilder = Glide.with(ctx).load(imgUrlWapper.getUrl()).dontAnimate().placeholder(R.drawable.login_logo);
                requestBuilder.into(imageView);
                // Keeps the URL on the view, so a click handler can tell which photo it is.
                imageView.setTag(imgUrlWapper.getUrl());
                // Only children that receive a wrapper are made visible here.
                imageView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * This loader fetches the image with a POST request and uses the context as the request tag.
     */
    private void setImg(final ViewHolder viewHolder,final ImgUrlWrapper imgUrlWapper,int position,int repair_id){
        final ImageView imageView = (ImageView) viewHolder.myRepairPhotoContainer.getChildAt(position);
        String serverImagePath = imgUrlWapper.getUrl();
        // IF_NONE_CACHE_REQUEST serves the cached bitmap for the key if one exists and only
        // requests otherwise. A key such as "repair_7_2" ties the bitmap to repair id 7, photo
        // index 2.
        OkGo.<Bitmap>post(serverImagePath).tag(ctx)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheKey("repair_"+repair_id+"_"+position)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        // The bitmap is set as the view's background, not its image, and the
                        // wrapper is marked as set.
                        Drawable drawable = new BitmapDrawable(response.body());
                        imageView.setBackground(drawable);
                        imageView.setVisibility(View.VISIBLE);
                        imgUrlWapper.setSetted(true);
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        // Failures only reach the base callback; the view stays as it was.
                        super.onError(response);
                    }
                });
    }

}
