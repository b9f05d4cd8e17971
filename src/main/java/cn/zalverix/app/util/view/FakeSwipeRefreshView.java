/*
 * Adds pull-up paging to a SwipeRefreshLayout wrapping a ScrollView whose first child, a
 * LinearLayout, acts as the list. dispatchTouchEvent records finger-down and finger-up Y
 * positions. On each move or scroll, canLoadMore checks for upward travel, a bottom scroll
 * position and no running load or refresh. loadData then marks loading and calls the listener,
 * which ends the cycle with setLoading(false) or setFootMsg. The footer is added to and removed
 * from the LinearLayout.
 */
package cn.zalverix.app.util.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zalverix.app.activity.R;

/**
 * 模拟scrollview  加载数据
 */

public class FakeSwipeRefreshView extends SwipeRefreshLayout {

    private View mFootView;
    private ProgressBar footerProgressBar ;
    private TextView footerText ;
    private boolean isSetFootMsg = false ;
    private OnLoadMoreListener mListener;

    //当前是否正在加载数据
    private boolean isLoading;
    //控制是否允许加载更多
    private boolean allowLoadMore = true ;

    private LinearLayout fakeList;

    private ScrollView scrollView ;

    private float mDownY = 0f ;
    private float mUpY = 0f ;
    private float minMoveSlop = 0f ;

    //全部数量
    private int mItemCount;


    /**
     * This constructor inflates no footer, so setLoading and setFootMsg return early on views
     * built with it.
     */
    public FakeSwipeRefreshView(Context context) {
        super(context);
    }

    public FakeSwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFootView = View.inflate(context, R.layout.view_footer, null);
        footerText = (TextView) mFootView.findViewById(R.id.footer_text);
        footerProgressBar = (ProgressBar) mFootView.findViewById(R.id.load_progress);
        // canLoadMore needs upward travel of at least this system touch slop.
        minMoveSlop = ViewConfiguration.get(context).getScaledTouchSlop() ;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The scrollView null check makes the capture run once; fakeList is only looked for in
        // that same pass.
        if (scrollView == null && getChildCount() > 0) {
            if (getChildAt(0) instanceof ScrollView) {
                scrollView = (ScrollView) getChildAt(0);
                setListViewOnScroll();

                if(fakeList == null && scrollView.getChildCount() >= 0) {
                    if (scrollView.getChildAt(0) instanceof LinearLayout) {
                        fakeList = (LinearLayout) scrollView.getChildAt(0);
                    }
                }
            }
        }

    }

    private void setListViewOnScroll() {
        // Scroll changes include flings that continue after the finger lifts, so paging can start
        // without further touch events.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (canLoadMore()) {
                    loadData();
                }
            }
        });
    }

    /**
     * 控制当前是否允许加载更多，默认为true
     *
     * @param isAllow
     */
    public void setAllowLoadMore(boolean isAllow) {
        this.allowLoadMore = isAllow;
    }

    private boolean canLoadMore() {
        //有些view不需要加载更多
        if (allowLoadMore) {
            //向上滑动，而不是向下滑动
            boolean isUpSlip = (mDownY - mUpY >= minMoveSlop);
            //垂直ScrollView滑动到底部
            boolean isScrollBottom = scrollView.getChildAt(0).getHeight() - scrollView.getHeight() == scrollView.getScrollY();
            //当前不是正在加载数据
            boolean isNotLoading = !isLoading;
            //当前不是处于刷新状态
            boolean isNotRefreshing = !this.isRefreshing();
            //手指抬起
            boolean isUp = mDownY > mUpY;

            // Example: down at 800, up at 300 and slop 24 gives 500 >= 24. Content 1500 tall in a
            // 1000 tall view is at the bottom when scrollY is 500. After setLoading(false) zeroes
            // both Ys, mUpY stays 0 until the next lift, so a drag starting at any Y of at least
            // the slop passes both touch tests.
            return isUpSlip && isScrollBottom
                    && isNotLoading && isNotRefreshing && isUp;
        }
        return false;
    }

    private void loadData() {
        if (mListener != null) {
            // Marking loading before the callback makes scroll or move events raised meanwhile
            // fail canLoadMore, so one gesture starts one load.
            setLoading(true);
            mListener.onLoadMore();
        }
    }

    /**
     * 手动设置是否正在加载更多，手动控制进度圈显示
     */
    public void setLoading(final boolean loading) {

        if (fakeList == null || mFootView == null) {
            return;
        }
        this.isLoading = loading;
        if (loading) {
            isSetFootMsg = false ;
            // Removing first keeps a single footer at the end of the list, because adding a view
            // that still has a parent would throw.
            fakeList.removeView(mFootView);
            footerProgressBar.setVisibility(VISIBLE);
            footerText.setText("正在努力加载中...");
            fakeList.addView(mFootView);
        } else {

            // Once an end message is showing, it stays, along with the touch positions, until the
            // next load starts.
            if (! isSetFootMsg) {
                fakeList.removeView(mFootView);
                mDownY = 0f ;
                mUpY = 0f ;
            }
        }


    }

    /**
     * 设置加载结束信息
     * @param msg
     */
    public void setFootMsg(String msg) {

        if (fakeList == null || mFootView == null) {
            return;
        }

        // Setting the flag keeps a later setLoading(false) from removing this message.
        isSetFootMsg = true ;
        fakeList.removeView(mFootView);
        footerProgressBar.setVisibility(INVISIBLE);
        footerText.setText(msg);
        fakeList.addView(mFootView);
    }

    /**
     * 设置全部item数量，以方便判断
     *
     * @param count
     */
    public void setItemCount(int count) {
        this.mItemCount = count;
    }

    /**
     * 设置监听器，加载更多
     *
     * @param listener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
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
        // Events always go on to SwipeRefreshLayout, so pull-to-refresh keeps working alongside
        // paging.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 加载更多的监听器
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** 去除footview*/
    public void removeFootView(){

        // Call this only after layout has found the LinearLayout; unlike the other footer methods,
        // this one does not check fakeList for null.
        fakeList.removeView(mFootView);

    }
}
