/*
 * Wraps the caller's adapter so that each item view sits inside a SwipeRow, which stacks the
 * content over a strip of menu buttons and moves both sideways with translationX. On a down event
 * the list picks the row under the finger and closes any other open row. A move that passes the
 * touch slop and is more horizontal than vertical becomes a swipe: the list's own gesture is
 * cancelled and the row follows the finger. On release the row snaps fully open if it passed half
 * its menu width, otherwise it closes, and openRow remembers an open row so the next touch
 * elsewhere can close it.
 */
package cn.zalverix.app.activity.yaoyipatient2.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView whose rows slide sideways to show the menu buttons the SwipeMenuCreator made for them.
 * Swipe direction 1 slides a row left to show its menu on the right; -1 slides it right.
 */
public class SwipeMenuListView extends ListView {

	/**
	 * Return true to keep the row open after a button tap; returning false, or having no listener,
	 * slides the row closed.
	 */
	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;
	/**
	 * Set this before setAdapter: rows fix their menu's side when they are built, but setOffset
	 * reads the current value on every move.
	 */
	private int direction = 1;
	private final int touchSlop;
	/**
	 * startOffset is the row's offset at the down event, so a drag on an already open row
	 * continues from where it is instead of jumping.
	 */
	private float downX, downY, startOffset;
	private boolean swiping;
	/**
	 * touchRow is the swipeable row under the current gesture, or null; openRow is the row left
	 * open by the last release.
	 */
	private SwipeRow touchRow, openRow;
	private ListAdapter adapter;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setSwipeDirection(int direction) {
		this.direction = direction;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
		this.onMenuItemClickListener = onMenuItemClickListener;
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		this.adapter = adapter;
		// Every call except getView is passed straight to the caller's adapter, so ListView sees
		// the same count, ids and view types.
		final BaseAdapter wrapper = new BaseAdapter() {
			public int getCount() {
				return adapter.getCount();
			}

			public Object getItem(int position) {
				return adapter.getItem(position);
			}

			public long getItemId(int position) {
				return adapter.getItemId(position);
			}

			public int getViewTypeCount() {
				return adapter.getViewTypeCount();
			}

			public int getItemViewType(int position) {
				return adapter.getItemViewType(position);
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// The views this ListView recycles are ones this method returned, hence the cast;
				// the row's inner content goes back to the caller's adapter for reuse.
				SwipeRow row = (SwipeRow) convertView;
				View content = adapter.getView(position, row != null ? row.content : null, parent);
				// A new row, with a freshly created menu, is built when there is none or when the
				// inner adapter returned a different view than the one the row holds.
				if (row == null || row.content != content) {
					row = new SwipeRow(content);
				}
				row.position = position;
				// A recycled row comes back closed, so an open or half-swiped offset does not
				// carry over to a new position.
				row.setOffset(0);
				return row;
			}
		};
		// ListView observes only the wrapper, so the inner adapter's notifications are forwarded
		// to it.
		adapter.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				wrapper.notifyDataSetChanged();
			}

			public void onInvalidated() {
				wrapper.notifyDataSetInvalidated();
			}
		});
		super.setAdapter(wrapper);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The down event is recorded here as well, because when a child handles the touch
		// onTouchEvent never sees ACTION_DOWN. Returning true on a move that starts a swipe takes
		// the rest of the gesture away from the child.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			down(ev);
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				down(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				// Example with direction 1, menuWidth 300 and startOffset 0: a finger travel of
				// -120 gives an offset of -120, and a travel of -400 is clamped to -300.
				if (swiping || startSwipe(ev)) {
					touchRow.setOffset(startOffset + ev.getX() - downX);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (swiping) {
					swiping = false;
					// The row snaps at half its menu: with menuWidth 300, an offset of -160 opens
					// to -300 and -140 closes to 0.
					boolean open = Math.abs(touchRow.offset) > touchRow.menuWidth / 2f;
					touchRow.setOffset(open ? -direction * touchRow.menuWidth : 0);
					openRow = open ? touchRow : null;
					return true;
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	private void down(MotionEvent ev) {
		downX = ev.getX();
		downY = ev.getY();
		swiping = false;
		// Off any row, pointToPosition returns -1, getChildAt gets a negative index and returns
		// null, and touchRow ends up null.
		int position = pointToPosition((int) downX, (int) downY);
		View child = getChildAt(position - getFirstVisiblePosition());
		touchRow = child instanceof SwipeRow ? (SwipeRow) child : null;
		// An adapter extending BaseSwipListAdapter can turn swiping off per position; such a row
		// is treated as if no row were touched.
		if (touchRow != null && adapter instanceof BaseSwipListAdapter
				&& !((BaseSwipListAdapter) adapter).getSwipEnableByPosition(position)) {
			touchRow = null;
		}
		// Touching anywhere except the open row closes it at once, so at most one row stays open.
		if (openRow != null && openRow != touchRow) {
			openRow.setOffset(0);
			openRow = null;
		}
		startOffset = touchRow != null ? touchRow.offset : 0;
	}

	/** a sideways drag on a row with a menu starts a swipe; the list stops its own handling */
	private boolean startSwipe(MotionEvent ev) {
		float dx = ev.getX() - downX;
		// No swipe starts for a row without a menu, a move within the touch slop, or a move more
		// vertical than horizontal, so scrolls and taps stay with the list.
		if (touchRow == null || touchRow.menuWidth == 0 || Math.abs(dx) < touchSlop || Math.abs(dx) < Math.abs(ev.getY() - downY)) {
			return false;
		}
		swiping = true;
		// A copy of the event is sent as ACTION_CANCEL to the list's own handling, which drops any
		// pending click, long press or scroll; recycle returns the copy.
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
		return true;
	}

	/** a row: its menu under the list's content view, moved in from the side */
	private class SwipeRow extends FrameLayout {
		final View content;
		final LinearLayout menuView;
		final SwipeMenu menu = new SwipeMenu();
		int menuWidth;
		int position;
		float offset;

		SwipeRow(View content) {
			super(content.getContext());
			this.content = content;
			if (menuCreator != null) {
				menuCreator.create(menu);
			}
			menuView = new LinearLayout(getContext());
			for (int i = 0; i < menu.getMenuItems().size(); i++) {
				SwipeMenuItem item = menu.getMenuItems().get(i);
				TextView button = new TextView(getContext());
				button.setText(item.getTitle());
				button.setTextColor(item.getTitleColor());
				button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
				button.setBackground(item.getBackground());
				button.setGravity(Gravity.CENTER);
				// Each listener keeps its own button index; position is read when the button is
				// clicked, so it follows the row through recycling.
				final int index = i;
				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
							setOffset(0);
						}
					}
				});
				menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
				menuWidth += item.getWidth();
			}
			addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			// The menu is added after the content and is drawn over it; setOffset keeps it moved
			// past the row's edge until the content slides aside.
			addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
					direction == 1 ? Gravity.END : Gravity.START));
			// ListView requires AbsListView.LayoutParams on its children; the WRAP_CONTENT height
			// lets the content view decide the row height.
			setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		}

		void setOffset(float x) {
			// The offset is clamped to -menuWidth..0 for direction 1 and to 0..menuWidth for -1.
			// The menu is placed menuWidth beyond the content: with menuWidth 300 and offset -300,
			// the content sits at -300 and the menu at 0, fully shown.
			offset = direction == 1 ? Math.max(-menuWidth, Math.min(0, x)) : Math.max(0, Math.min(menuWidth, x));
			content.setTranslationX(offset);
			menuView.setTranslationX(offset + direction * menuWidth);
		}
	}
}
