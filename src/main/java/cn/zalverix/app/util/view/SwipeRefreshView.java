/*
 * Adds pull-up paging to a SwipeRefreshLayout whose last child is a ListView. dispatchTouchEvent
 * records finger-down and finger-up Y positions. On each move, and on each ListView scroll state
 * change, canLoadMore requires a recorded upward lift, the last row visible and no running load or
 * refresh. loadData then marks loading, shows the footer and calls the listener, which ends the
 * cycle with setLoading(false) or marks the end with setFootMsg.
 */
package cn.zalverix.app.util.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zalverix.app.activity.R;

public class SwipeRefreshView extends SwipeRefreshLayout {

    private TextView mFootTextView = null;
    private ProgressBar pb = null;
    private boolean isSetFootMsg = false ;

    private ListView listView;

    private View mFootView;
    //当前是否正在加载数据
    private boolean isLoading;

    private float mDownY = 0f ;
    private float mUpY = 0f ;
    private float minMoveSlop = 0f ;

    //全部数量
    private int mItemCount;

    private OnLoadMoreListener mListener;


    public SwipeRefreshView(Context context) {
        super(context);
    }

    /**
     * The footer methods need this constructor, since the other one leaves pb and the footer null.
     */
    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFootView = View.inflate(context, R.layout.view_footer, null);
        mFootTextView = (TextView) mFootView.findViewById(R.id.footer_text);
        pb = (ProgressBar) mFootView.findViewById(R.id.load_progress);
        minMoveSlop = ViewConfiguration.get(context).getScaledTouchSlop() ;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The listView null check makes the capture run once.
        if (listView == null && getChildCount() > 0) {
            // child 0 is SwipeRefreshLayout's own progress circle; the layout's list comes last
            if (getChildAt(getChildCount() - 1) instanceof ListView) {
                listView = (ListView) getChildAt(getChildCount() - 1);
                setListViewOnScroll();
            }
        }
    }

    private void setListViewOnScroll() {
        // This replaces any scroll listener set on the ListView before layout; a fling settling
        // after the finger lifts gives another chance to load.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (canLoadMore()) {
                    loadData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private boolean canLoadMore() {
        //大于slop值认为是向上滑动
        boolean isUpSlip ;
        // mUpY is 0 before any lift and after setLoading(false) resets it, so no load starts until
        // the next finger-up is recorded.
        if (mUpY == 0f) {
            isUpSlip = false ;
        } else if (mDownY - mUpY >= minMoveSlop) {
            isUpSlip = true ;
        } else {
            isUpSlip = false ;
        }

        Log.v("refreshview", "mDownY:"+mDownY+" mUpY:" +mUpY + " ==>" + (mDownY - mUpY) + "  slop:" + minMoveSlop
        + "  condition1 is " + isUpSlip);

        boolean isScrollBottom = false;
        if (listView != null && listView.getAdapter() != null) {
            if (mItemCount > 0) {
                // Example: with mItemCount 20 and 15 adapter rows this stays false; with 20 rows
                // and row 19 last visible, it becomes true.
                if (listView.getAdapter().getCount() < mItemCount) {
                    //数量不足时候
                    isScrollBottom = false;
                } else {
                    //判断是否滚动到底部
                    if (listView.getLastVisiblePosition() ==
                            listView.getAdapter().getCount() - 1) {
                        isScrollBottom = true;
                    }
                }

            } else {
                //判断是否滚动到底部
                if (listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1) {
                    isScrollBottom = true;
                }
            }
        }

        //当前不是正在加载数据
        boolean isNotLoading = !isLoading;
        //当前不是处于刷新状态
        boolean isNotRefreshing = !this.isRefreshing();
        //手指抬起
        boolean isUp = mDownY > mUpY;

        // Example: down at 800, up at 300 and slop 24 gives 500 >= 24 and 800 > 300, so both touch
        // tests pass.
        return isUpSlip && isScrollBottom
                && isNotLoading && isNotRefreshing && isUp;
    }

    private void loadData() {
        if (mListener != null) {
            // Marking loading before the callback makes events raised meanwhile fail canLoadMore,
            // so one gesture starts one load.
            setLoading(true);
            mListener.onLoadMore();
        }
    }

    /**
     * 手动设置是否正在加载更多，手动控制进度圈显示
     */
    public void setLoading(final boolean loading) {
        // Call this only after layout has found the ListView and with the two-argument
        // constructor, since listView and pb are used unchecked.
        this.isLoading = loading;

        if (loading) {
            isSetFootMsg = false ;
            // While loading, the footer shows only its text, left as last set, and the progress
            // bar is GONE.
            pb.setVisibility(View.GONE);
            // getFooterViewsCount counts any footer, so this one is skipped if another footer is
            // already attached.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(mFootView);
            }
        } else {
            /*
             * isSetFoot为 TRUE时候  表示数据加载完了 -- 固定的
             * mDownY ,Y 要清0  不能刷新不能从上面拉下来
             */
            if (! isSetFootMsg){
                mDownY = 0f ;
                mUpY = 0f ;
            }
        }

    }


    /**
     * 设置没有更多数据了
     * @param msg
     */
    public void setFootMsg(String msg) {
        // Before layout finds the ListView, this only updates the footer, which is attached by a
        // later setLoading(true).
        mFootTextView.setText(msg);
        isSetFootMsg = true ;
        pb.setVisibility(View.INVISIBLE);

        if (listView != null && listView.getFooterViewsCount() == 0) {
            listView.addFooterView(mFootView);
        }
    }

    /**
     * 设置全部item数量，以方便判断
     *
     * @param count
     */
    public void setItemCount(int count) {
        // Zero, the default, makes canLoadMore test only whether the last row is visible.
        this.mItemCount = count;
    }

    /**
     * 设置监听器，ListView加载更多
     *
     * @param listener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * 加载更多的监听器
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();

                break;
            case MotionEvent.ACTION_UP:
                mUpY = ev.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                if (canLoadMore()) {
                    loadData();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void resetFoot(){
        pb.setVisibility(GONE);
    }

    /** 去除footview*/
    public void removeFootView(){

        // Call this only after layout has found the ListView, which is used here without a null
        // check.
        listView.removeFooterView(mFootView);

    }

}
