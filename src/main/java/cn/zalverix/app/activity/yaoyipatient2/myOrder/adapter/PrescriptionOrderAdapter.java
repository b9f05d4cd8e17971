/*
 * Renders prescription orders as a flat RecyclerView list in which each order spans a header row
 * (GoodsOrderInfo with organisation, status label and type label), product content rows and a
 * footer row (OrderListFooter with item count, amount and action buttons). getItemViewType picks
 * the row kind from each element's runtime class, and onBindViewHolder casts the element back to
 * the matching bean. A second list of PrescriptionOrder is searched by id through getPrescription
 * when a click needs the whole order. Clicks and dialog confirmations go to IPrescriptionOrderDao
 * or open the detail activity, and the adapter itself never adds to or removes from either list.
 */
package cn.zalverix.app.activity.yaoyipatient2.myOrder.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.MyPrescriptionOrderDetailActivity;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.bean.GoodsOrderInfo;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.bean.OrderGoodsItem;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.bean.OrderListFooter;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.bean.PrescriptionOrder;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.bean.PrescriptionOrderDetail;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.jiekou.IPrescriptionOrderDao;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.List;

public class PrescriptionOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row-kind ids shared by getItemViewType and onCreateViewHolder.
     */
    private int ITEM_HEADER = 1;
    private int ITEM_CONTENT = 2;
    private int ITEM_FOOTER = 3;
    private Context context;
    /**
     * Mixed list of GoodsOrderInfo, content beans and OrderListFooter objects in display order;
     * positions in getItemViewType and onBindViewHolder index this list.
     */
    private List<Object> prescriptionOrders;
    /**
     * Full orders used only for lookup by id in getPrescription; its order does not affect the
     * rows.
     */
    private List<PrescriptionOrder> prescriptionOrderList;
    /**
     * When non-null, getItemCount reports one extra row beyond the mixed list.
     */
    private View headerView;
    /**
     * Receives every order action: detail, payment, address change, status update and delete.
     */
    private IPrescriptionOrderDao prescriptionOrderDao;
    private PrescriptionOrderAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * The first list becomes the row source and the second the lookup source.
     */
    public PrescriptionOrderAdapter(Context context,List<Object> data, List<PrescriptionOrder> prescriptionOrders,
                                    IPrescriptionOrderDao mIAllOrderDao) {
        this.context = context;
        this.prescriptionOrders = data;
        this.prescriptionOrderList = prescriptionOrders;
        this.prescriptionOrderDao = mIAllOrderDao;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Each branch pairs one row kind with its layout and holder class; a viewType outside the
        // three ids would return null.
        if(viewType == ITEM_HEADER){

            view = LayoutInflater.from(context).inflate(R.layout.prescription_order_header, parent,false);
            holder = new MyViewHolderHeader(view);
        }else if(viewType == ITEM_CONTENT){
            view = LayoutInflater.from(context).inflate(R.layout.prescription_order_content,parent,false);
            holder = new MyViewHolderContent(view);
        }else if(viewType == ITEM_FOOTER){

            view = LayoutInflater.from(context).inflate(R.layout.prescription_order_footer,parent,false);
            holder = new MyViewHolderFooter(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyViewHolderHeader){
            // A header holder only exists for a GoodsOrderInfo element, so this cast matches the
            // element's class.
            final GoodsOrderInfo goodsOrderInfo = (GoodsOrderInfo) prescriptionOrders.get(position);

            ((MyViewHolderHeader)holder).tv_org_name.setText(goodsOrderInfo.getOrgName());

            ((MyViewHolderHeader)holder).tv_status.setText(getStatusName(goodsOrderInfo.getStatusName()));

            ((MyViewHolderHeader)holder).tv_type_name.setText(getTypeName(goodsOrderInfo.getTypeName()));

        }else if(holder instanceof MyViewHolderContent){

            // Any element that is neither GoodsOrderInfo nor OrderListFooter is typed
            // ITEM_CONTENT, and its binding casts it to PrescriptionOrderDetail.
            final PrescriptionOrderDetail datas = (PrescriptionOrderDetail) prescriptionOrders.get(position);
            // Holders are recycled, so the image is always set: loaded from the URL when present,
            // otherwise reset to the default drawable so an earlier product's picture does not
            // remain.
            if(datas.getProductUrl() != null && !"".equals(datas.getProductUrl())){
                Glide.with(context).load(datas.getProductUrl()).into(((MyViewHolderContent)holder).iv_product_pic);
            }else{
                ((MyViewHolderContent)holder).iv_product_pic.setImageResource(R.drawable.drug_moren_biaoqian);
            }
            ((MyViewHolderContent)holder).tv_product_title.setText(datas.getProductName());
            ((MyViewHolderContent)holder).tv_product_model.setText(datas.getProductModel()+"/"+datas.getProductUnit());
            ((MyViewHolderContent)holder).tv_product_number.setText("×"+datas.getProductNumber());
            ((MyViewHolderContent)holder).tv_product_price.setText("¥"+datas.getProductPrice());
            ((MyViewHolderContent)holder).iv_biaoqian.setVisibility(View.INVISIBLE);


            ((PrescriptionOrderAdapter.MyViewHolderContent)holder).llAllOrderItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The content bean only has the order id, so the full order is looked up
                    // before handing it to goDetail; getPrescription returns null when no order
                    // matches.
                    PrescriptionOrder prescriptionOrder = getPrescription(datas.getOrderId());
                    prescriptionOrderDao.goDetail(prescriptionOrder);
                }
            });

        }else if(holder instanceof MyViewHolderFooter){
            // Footer rows carry the order id and status code that drive the action button below.
            final OrderListFooter datas = (OrderListFooter) prescriptionOrders.get(position);
            ((MyViewHolderFooter)holder).tv_num.setText("共"+datas.getNumber()+"件");
            ((MyViewHolderFooter)holder).tv_amount.setText("¥"+datas.getPrice());

            // Holds the order id for the footer row.
            final String id  = datas.getId();

            ((MyViewHolderFooter)holder).btn_caozuo.setVisibility(View.VISIBLE);
            // Button label by status: 30 pay now, 10 and 50 change address, 55/60/65 confirm
            // receipt, 70/20/45 delete order; any other status hides the button.
            if("30".equals(datas.getStatus())){
                ((MyViewHolderFooter)holder).btn_caozuo.setText("立即支付");
            }else if("10".equals(datas.getStatus())){
                ((MyViewHolderFooter)holder).btn_caozuo.setText("修改地址");
            }else if("55".equals(datas.getStatus()) || "60".equals(datas.getStatus()) || "65".equals(datas.getStatus())){
                ((MyViewHolderFooter)holder).btn_caozuo.setText("确认收货");
            }else if("70".equals(datas.getStatus()) || "20".equals(datas.getStatus()) || "45".equals(datas.getStatus())){
                ((MyViewHolderFooter)holder).btn_caozuo.setText("删除订单");
            }else if("50".equals(datas.getStatus())){
                ((MyViewHolderFooter)holder).btn_caozuo.setText("修改地址");
            }else{
                ((MyViewHolderFooter)holder).btn_caozuo.setVisibility(View.INVISIBLE);
            }

            ((MyViewHolderFooter)holder).btn_caozuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.v("ok_4_status",datas.getStatus());

                    // Status 30 looks up the full order so its type decides which status value
                    // goes to the payment dialog: type "2" passes "40", type "1" passes "50", and
                    // any other type opens no dialog.
                    if("30".equals(datas.getStatus())){
                        PrescriptionOrder prescriptionOrder = getPrescription(datas.getId());
                        if("2".equals(prescriptionOrder.getType())){

                            //待付款提示
                            showPaymentDialog(datas.getId(),"40");

                        }else if("1".equals(prescriptionOrder.getType())){
                            //待付款提示
                            showPaymentDialog(datas.getId(),"50");

                        }
                        // Each handled status returns early so it does not fall into the final
                        // branch that opens the detail screen.
                        return;
                    }else if("10".equals(datas.getStatus()) || "50".equals(datas.getStatus())){

                        // Statuses 10 and 50 both send the order id to the address update flow.
                        prescriptionOrderDao.updatePrescriptionAddress(datas.getId());
                        return;
                    }else if("60".equals(datas.getStatus()) || "65".equals(datas.getStatus())){
                        // Only 65 asks to confirm receipt; for example, a confirmed 65 calls
                        // updatePrescriptionOrder(id, "70", "收货成功"), while 60 only shows a
                        // delivery-in-progress toast.
                        if("65".equals(datas.getStatus())){
                            showShoppedDialog(datas.getId(),"70");
                        }else{
                            ToastUtil.show(context,"药品正在火速配送中，请耐心等待");
                        }

                        return;
                    }else if("70".equals(datas.getStatus()) || "20".equals(datas.getStatus()) || "45".equals(datas.getStatus())){
                        // Statuses 70, 20 and 45 confirm before deletion; the "70" argument is
                        // passed in, but the dialog sends only the id and message to the DAO.
                        showDeleteDialog(datas.getId(),"70");
                        return;
                    }else{
                        // Any other status opens the detail screen with the looked-up order as the
                        // "prescriptionOrder" extra.
                        PrescriptionOrder prescriptionOrder = getPrescription(datas.getId());

                        Intent intent = new Intent(context,MyPrescriptionOrderDetailActivity.class);
                        intent.putExtra("prescriptionOrder",prescriptionOrder);
                        context.startActivity(intent);
                    }
                }
            });

            // The second button appears only for status 30 and changes the address; every other
            // status hides it, so a recycled holder does not keep a stale button.
            if("30".equals(datas.getStatus())){

                ((MyViewHolderFooter)holder).btn_update.setVisibility(View.VISIBLE);
                ((MyViewHolderFooter)holder).btn_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prescriptionOrderDao.updatePrescriptionAddress(datas.getId());
                    }
                });
            }else{
                ((MyViewHolderFooter)holder).btn_update.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 显示付款确认弹框
     * @param id
     * @param status
     */
    private void showPaymentDialog(final String id, final String status) {

        // On confirm, only the order id reaches paymentOrder; the status argument does not affect
        // the call.
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定付款吗？");
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                prescriptionOrderDao.paymentOrder(id);

            }
        });

        // Cancel only dismisses the dialog.
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        builder.show();
    }

    /**
     * 显示收货确认弹框
     * @param id
     * @param status
     */
    private void showShoppedDialog(final String id,final String status) {

        // On confirm, the order id and target status go to updatePrescriptionOrder with a success
        // message.
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定收货吗？");
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                prescriptionOrderDao.updatePrescriptionOrder(id,status,"收货成功");


            }
        });

        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        builder.show();
    }

    /**
     * 显示删除订单弹框
     */
    private void showDeleteDialog(final String id,final String status) {

        // On confirm, deletePrescriptionOrder receives the id and a success message.
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定删除吗？");
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                prescriptionOrderDao.deletePrescriptionOrder(id,"删除成功");

            }
        });

        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        builder.show();
    }

    /**
     * 获取订单状态
     * @param orderStatusName
     * @return
     */
    private String getStatusName(String orderStatusName) {
        // Turns a status code into its label; 10 and 40 share the same label, and 55, 60 and 65
        // all map to awaiting receipt. Null and unknown codes give an empty string, so the header
        // then shows blank text.
        if(orderStatusName == null){
            return "";
        }else if("10".equals(orderStatusName)){
            return "待审核";
        }else if("20".equals(orderStatusName)){
            return "审核不通过";
        }else if("30".equals(orderStatusName)){
            return "待支付";
        }else if("40".equals(orderStatusName)){
            return "待审核";
        }else if("45".equals(orderStatusName)){
            return "已拒绝";
        }else if("50".equals(orderStatusName)){
            return "待发货";
        }else if("55".equals(orderStatusName) || "60".equals(orderStatusName)|| "65".equals(orderStatusName)){
            return "待收货";
        }else if("70".equals(orderStatusName)){
            return "已收货";
        }else if("90".equals(orderStatusName)){
            return "已取消";
        }else if("91".equals(orderStatusName)){
            return "已退款";
        }else{
            return "";
        }
    }

    // 1，续方，2 自费
    private String getTypeName(String type) {
        // Type "1" and "2" get their labels, and null or any other value gives an empty string.
        if(type == null){
            return "";
        }else if("1".equals(type)){
            return "续方";
        }else if("2".equals(type)){
            return "自费";
        }else{
            return "";
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Class decides the row: GoodsOrderInfo is a header, OrderListFooter a footer, and
        // everything else, OrderGoodsItem included, is a content row.
        return prescriptionOrders.get(position) instanceof GoodsOrderInfo ? ITEM_HEADER : prescriptionOrders.get(position)
                instanceof OrderGoodsItem?ITEM_CONTENT : prescriptionOrders.get(position)
                instanceof OrderListFooter?ITEM_FOOTER : ITEM_CONTENT;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and headerView adds one on top.
        int count = (prescriptionOrders == null) ? 0 : prescriptionOrders.size();
        if (headerView != null){
            count++;
        }
        return count;
    }

    public View getHeaderView(){
        return headerView;
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(PrescriptionOrderAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int pos);

    }

    /**
     * 通过记录ID获取处方信息
     * @param orderId
     * @return
     */
    public PrescriptionOrder getPrescription(String orderId) {

        PrescriptionOrder order = null;
        // Linear scan; the first order whose id equals orderId wins, so duplicate ids resolve to
        // the earliest in the list.
        Iterator<PrescriptionOrder> iterator = prescriptionOrderList.iterator();
        while(iterator.hasNext()){
            order = iterator.next();
            // Calling equals on orderId means a null argument throws rather than matching.
            if(orderId.equals(order.getId())){
                return order;
            }
        }
        // Returned when no order has the given id; callers receive null.
        return null;
    }


    class MyViewHolderHeader extends  RecyclerView.ViewHolder{
        private TextView tv_org_name, tv_type_name,tv_status;
        private LinearLayout llAllOrderItem;
        public MyViewHolderHeader(View view) {
            super(view);
            // The header container is looked up and held, but no listener is attached to it in
            // onBindViewHolder.
            llAllOrderItem = (LinearLayout) view.findViewById(R.id.ll_item_allorder_header);
            tv_org_name = (TextView) view.findViewById(R.id.tv_org_name);
            tv_type_name = (TextView) view.findViewById(R.id.tv_type_name);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
        }
    }

    class MyViewHolderContent extends  RecyclerView.ViewHolder{
        private ImageView iv_product_pic,iv_biaoqian;
        private TextView tv_product_title,tv_product_model,tv_product_price,tv_product_number;
        private LinearLayout llAllOrderItem;

        public MyViewHolderContent(View view) {
            super(view);
            // This container is the click target that opens the order detail through the DAO.
            llAllOrderItem = (LinearLayout) view.findViewById(R.id.ll_item_allorder);
            iv_product_pic = (ImageView) view.findViewById(R.id.iv_product_pic);
            tv_product_title = (TextView) view.findViewById(R.id.tv_product_title);
            tv_product_model = (TextView) view.findViewById(R.id.tv_product_model);
            tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
            tv_product_number = (TextView) view.findViewById(R.id.tv_product_number);
            iv_biaoqian = (ImageView) view.findViewById(R.id.iv_biaoqian);
        }
    }


    class MyViewHolderFooter extends  RecyclerView.ViewHolder{
        private Button btn_caozuo;
        private Button btn_cancle;
        private TextView tv_num,tv_amount;
        private Button btn_update;


        public MyViewHolderFooter(View view) {
            super(view);
            tv_amount = (TextView) view.findViewById(R.id.tv_amount);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            btn_caozuo = (Button) view.findViewById(R.id.btn_caozuo);
            // The cancel button is held alongside the other views but is not bound in
            // onBindViewHolder.
            btn_cancle = (Button) view.findViewById(R.id.btn_cancle);

            btn_update = (Button) view.findViewById(R.id.btn_update);

        }
    }

}
