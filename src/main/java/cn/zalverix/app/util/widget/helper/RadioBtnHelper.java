/*
 * Makes the FrameLayout children of a LinearLayout act as one radio group. Each child is tagged
 * with its index. When a child is clicked it becomes the only one with a red background and a
 * visible second child, while the rest turn grey with that child hidden. The click also updates an
 * optional linked target. For another RadioBtnHelper, that helper's bar (through its parent) and
 * both ref views are shown at showIndex and hidden at hideIndex. For a LinearLayout tagged
 * TagBox.APPIONTCONTAINER, the container is shown at showIndex and hidden for any other index.
 */
package cn.zalverix.app.util.widget.helper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.box.TagBox;
import cn.zalverix.app.util.servant.WidgetTracer;

public class RadioBtnHelper {
		int childCount;
		FrameLayout btn;
		private LinearLayout radioBar;
		private Context ctx;
		int checkdIndex = 0;
		/**
		 * Either another RadioBtnHelper or a LinearLayout; toggleOther ignores any other type.
		 */
		private Object other = null;  
		private Integer showIndex;    //mark at wich index to show the other
		private Integer hideIndex;
		private View refView; //show或hide 也要显示或隐藏的其它view
		WidgetTracer<FrameLayout> tracer = new WidgetTracer<>();
		
		public RadioBtnHelper(LinearLayout radioBar,Context ctx,Object other,Integer showIndex,Integer hideIndex,View ref){
			this.radioBar = radioBar;
			this.childCount = radioBar.getChildCount();
			this.ctx = ctx;
			this.other = other;
			this.refView = ref;
			// Listeners are attached before showIndex and hideIndex are stored, which works
			// because those are read only when a click happens.
			initBtn();
			this.showIndex = showIndex;
			this.hideIndex = hideIndex;
		}
		
		public LinearLayout getRadioBar(){
			return radioBar;
		}
		public int getShowIndex(){
			return showIndex;
		}
		public int getHideIndex(){
			return hideIndex;
		}
		
		private void initTag(){
			if(radioBar!=null){
				for(int i=0;i<childCount;i++){
					FrameLayout star = tracer.trace(radioBar, i);
					star.setTag(i);
				}
			}
		}
		
		private void initBtn(){
			for(int i=0;i<childCount;i++){
				final int tag = i;
				btn = tracer.trace(radioBar, i);
				btn.setTag(tag);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The tag set in the loop holds the child's index, so a click on the third
						// child selects index 2.
						checked(Integer.parseInt(v.getTag().toString()));
					}
				});
			}
		}
		
		private void checked(int index){
			// Every child is reset first so that only the clicked child stays marked after the
			// call.
			for(int i=0;i<childCount;i++){
				FrameLayout radio = tracer.trace(radioBar, i);
				radio.setBackground(ctx.getDrawable(R.drawable.grey_rectangle));
				radio.getChildAt(1).setVisibility(View.GONE);
			}
			FrameLayout radio = tracer.trace(radioBar, index);
			radio.setBackground(ctx.getDrawable(R.drawable.red_rectangle));
			radio.getChildAt(1).setVisibility(View.VISIBLE);
			checkdIndex = index;
			Log.v("agtagtagtagtagtagtag", ""+checkdIndex);
			
			toggleOther(index);
		}
		
		public int getCheckdIndex(){
			return checkdIndex;
		}
		
		private void toggleOther(int index){
			if(other!=null){
				if(other instanceof RadioBtnHelper){
					RadioBtnHelper radioBtn = (RadioBtnHelper) other;
					LinearLayout bar = radioBtn.getRadioBar();
					LinearLayout parent = (LinearLayout) bar.getParent();
					// If the bar has no parent, the bar itself is shown or hidden.
					if(parent==null)parent = bar;
					if(index==showIndex){
						parent.setVisibility(View.VISIBLE);
						if(radioBtn.refView!=null){
							radioBtn.refView.setVisibility(View.VISIBLE);
						}
						if(refView!=null){
							refView.setVisibility(View.VISIBLE);
						}
					}else if(index==hideIndex){
						parent.setVisibility(View.GONE);
						if(radioBtn.refView!=null){
							radioBtn.refView.setVisibility(View.GONE);
						}
						if(refView!=null){
							refView.setVisibility(View.GONE);
						}
					}
				}else if(other instanceof LinearLayout){
					LinearLayout otherContainer = (LinearLayout) other;
					if(otherContainer.getTag().equals(TagBox.APPIONTCONTAINER)){
						if(index==showIndex){
							otherContainer.setVisibility(View.VISIBLE);
						}else{
							otherContainer.setVisibility(View.GONE);
						}
					}
				}
			}
		}
	}
