/*
 * Binds the activity's Image list to grid cells: each cell loads the image's URL with Glide, shows
 * or hides a delete overlay and checkbox from the image's flags, and forwards taps back through
 * ImageDao. Every non-null element gets the MyView holder; a null element would get MyView1, which
 * shows a placeholder drawable. The adapter never changes the list itself; the ImageDao
 * implementation changes the flags and calls notifyDataSetChanged, after which rebinding redraws
 * the overlay and checkbox.
 */
package cn.zalverix.app.activity.yisheng.myInfo.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yisheng.myInfo.bean.Image;
import cn.zalverix.app.activity.yisheng.myInfo.dao.ImageDao;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;

public class ImageShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Held by reference, so additions and removals made by its owner appear after a notify call.
     */
    ArrayList<Image> list;
    ImageDao imageDao;

    public ImageShowAdapter(Context context, ArrayList<Image> list, ImageDao imageDao) {
        this.context = context;
        this.list = list;
        this.imageDao = imageDao;
    }

    /**
     * View-type codes; getItemViewType only ever returns the first two.
     */
    private Integer ITEM_String = 1;
    private Integer ITEM_Integer = 2;
    private Integer ITEM_Bitmap = 3;
    private Integer ITEM_URl = 4;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        // Every type inflates the same image_show_item layout; only the holder class differs.
        if (viewType == ITEM_String) {
            view = LayoutInflater.from(context).inflate(R.layout.image_show_item, parent, false);
            viewHolder = new MyView(view);

        } else if (viewType == ITEM_Integer) {
            view = LayoutInflater.from(context).inflate(R.layout.image_show_item, parent, false);
            viewHolder = new MyView1(view);
        } else if (viewType == ITEM_Bitmap) {
            view = LayoutInflater.from(context).inflate(R.layout.image_show_item, parent, false);
            viewHolder = new MyView2(view);
        } else if (viewType == ITEM_URl) {
            view = LayoutInflater.from(context).inflate(R.layout.image_show_item, parent, false);
            viewHolder = new MyView3(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyView) {
            // The image is captured by the listeners set below; they are reassigned on every bind,
            // so a recycled cell acts on the item it now shows.
            Image image = list.get(position);
            Glide.with(context).load(image.getUrl()).error(Glide.with(context)
                    .load(image.getUrl())
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // After a failed load the image falls back to a request with a time-based signature
                    // and no disk cache, so a stale cached failure is skipped; returning false
                    // still lets the normal failure handling run.
                    return false;
                }

                // Returning false lets Glide put the loaded drawable into the view as usual.
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(((MyView) holder).imageView
            );
            // 判断是否显示删除框
            if (image.getShowDelete()) {
                ((MyView) holder).delete_1.setVisibility(View.VISIBLE);
            } else {
                ((MyView) holder).delete_1.setVisibility(View.INVISIBLE);
            }
            // 判断是否被选中
            if (image.getSelect()) {
                ((MyView) holder).delete_iv.setImageResource(R.drawable.check_box_selected);
            } else {
                ((MyView) holder).delete_iv.setImageResource(R.drawable.check_box_unselected);
            }
            ((MyView) holder).delete_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is toggled in the activity, which redraws the grid, so this cell's
                    // checkbox changes by rebinding rather than here.
                    imageDao.updateSelect(image);
                }
            });
            ((MyView) holder).delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks before the per-item delete; only the positive button reaches
                    // imageDao.delete.
                    showShoppedDialog(image);
                }
            });
            ((MyView) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the image to the activity to open the enlarged banner view.
                    imageDao.show(image);
                }
            });
            ((MyView) holder).imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    imageDao.showDelete(image);
                    // Returning true consumes the long press so no click follows.
                    return true;
                }
            });
        } else if (holder instanceof MyView1) {
            ((MyView1) holder).imageView.setImageResource(R.drawable.no_photo);
        }
    }

    /**
     * The negative button does nothing, so dismissing leaves the list untouched.
     */
    private void showShoppedDialog(Image image) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否确认删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                imageDao.delete(image);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    @Override
    public int getItemViewType(int position) {
        // Since list holds Image, this test is true for every non-null element and false only for
        // null, which maps to the placeholder holder.
        if (list.get(position) instanceof Image) {
            return ITEM_String;
        } else {
            return ITEM_Integer;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for real images: the picture, the per-item delete button, the overlay shown in delete
     * mode, and the checkbox icon.
     */
    class MyView extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout delete;
        LinearLayout delete_1;
        ImageView delete_iv;

        public MyView(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            delete = view.findViewById(R.id.delete);
            delete_1 = view.findViewById(R.id.delete_1);
            delete_iv = view.findViewById(R.id.delete_iv);
        }
    }

    /**
     * Holder for the placeholder case; binding uses only its image view.
     */
    class MyView1 extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout delete;

        public MyView1(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            delete = view.findViewById(R.id.delete);

        }
    }

    /**
     * Same view lookups as MyView1, created only for view type 3.
     */
    class MyView2 extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout delete;

        public MyView2(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            delete = view.findViewById(R.id.delete);

        }
    }


    /**
     * Same view lookups as MyView1, created only for view type 4.
     */
    class MyView3 extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout delete;

        public MyView3(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            delete = view.findViewById(R.id.delete);
        }
    }
}
