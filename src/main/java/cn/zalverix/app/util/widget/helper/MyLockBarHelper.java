/*
 * Drives a slide-to-unlock bar inside a FrameLayout whose children are taken by position: 0 is a
 * mask image, 1 the hint text, 2 the draggable thumb. A touch listener on the thumb does all the
 * work. On down it freezes the optional parent pager and measures the bounds once. On move it
 * shifts the thumb toward the finger within those bounds and widens the mask behind it. On up it
 * lets the pager scroll again. A drag that ends within 20 px of the right bound counts as unlocked
 * and changes the hint text, and any other release sends the thumb back to the left bound.
 */
package cn.zalverix.app.util.widget.helper;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.widget.viewpager.MyViewPager;

public class MyLockBarHelper {

		private float lastPosX;
		private int boundLeft;
		private int boundRight;
		private float thumbWidth;
		private float originPosX;
		private int thumbWidthInt;
		/**
		 * Bounds are measured on the first touch down only, when the views have already been laid
		 * out and report real widths and positions.
		 */
		private boolean needCalcBound = true;
		private boolean goRight = false;
		/**
		 * Set on each down and up so that the first move of a gesture fixes goRight for the rest
		 * of that gesture.
		 */
		private boolean needCheckDir = false;
		private boolean slideble = true;
		private boolean isComplete = false;
		private int accelerate = 5;					//加速
		private int sensitive = 5;					//平滑度灵敏
		private float step;
		FrameLayout container;
		ImageView thumb;
		TextView info;
		ImageView mask;
		Context ctx;
		private MyViewPager parentViewPager;
		private int moveCount = 0;
		
		public MyLockBarHelper(FrameLayout container,Context ctx){
			this.container = container;
			this.thumb = (ImageView) container.getChildAt(2);
			this.info = (TextView) container.getChildAt(1);
			this.mask = (ImageView) container.getChildAt(0);
			this.ctx = ctx;
			init();
		}
		
		/**
		 * Same as the other constructor, but also keeps a pager that is frozen while the thumb is
		 * held.
		 */
		public MyLockBarHelper(FrameLayout container,Context ctx,MyViewPager parentViewPager){
			this.container = container;
			this.thumb = (ImageView) container.getChildAt(2);
			this.info = (TextView) container.getChildAt(1);
			this.mask = (ImageView) container.getChildAt(0);
			this.ctx = ctx;
			this.parentViewPager = parentViewPager;
			init();
		}
		
		private void init(){
			thumb.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()){
					
						case MotionEvent.ACTION_DOWN:
							// Stops the parent pager from taking the horizontal drag while the
							// finger is on the thumb.
							freezeParentScroll();
							needCheckDir = true;
							if(needCalcBound){
								calcBound();
								needCalcBound = !needCalcBound;
							}
							lastPosX = event.getX();
							Log.v("touch-->","down---->:"+lastPosX);
							break;
						case MotionEvent.ACTION_UP:
							unfreezeParentScroll();
							needCheckDir = true;
							Log.v("touch-->","UP---->moveCount:"+moveCount);
							moveCount=0;
							// A release short of the unlock zone, which starts 20 px before
							// boundRight, snaps the thumb back and restores the hint text.
							if(thumb.getX()<boundRight -20){
								reset();
							}
							break;
						case MotionEvent.ACTION_MOVE:
						
							float nowX = event.getX();
							checkDir(lastPosX, nowX);
							// Only moves in the direction fixed at the start of the gesture are
							// applied, so once goRight is true a move back to the left is ignored.
							if((nowX>lastPosX && goRight) || (nowX<lastPosX && !goRight)){
	
								nowX += accelerate;  //加速
								
								// The position is pushed on by accelerate, clamped into the
								// bounds, floored and cut at the decimal point, so nowX 100.3
								// becomes 105.3, then "105.0", then 105.
								String x_string = ""+Math.floor(clamp(nowX));
								String substring = x_string.substring(0, x_string.indexOf("."));
								int left = Integer.parseInt(substring);
								
								if(left>0){
									// A leftward drag that reaches below 20 px returns the thumb
									// to the left bound and restores the hint text.
									if(!goRight){
										if(left < 20){
											reset();
										}
									}
									// Within 20 px of the right bound the thumb jumps to the right bound and the
									// unlock fires once the move is done.
									if(goRight && left>boundRight -20){
										left = boundRight;
										isComplete = true;
									}
									drag2(left);
								}
								
								Log.v("touch-->","goRight----->:"+goRight+"      move---->:"+nowX+"-->left:"+(float)left+"          lastPosX:---->"+lastPosX);
								lastPosX = nowX;
								// Unlock runs after lastPosX is updated, and the flag is cleared
								// so that it fires once for each arrival at the right bound.
								if(isComplete){
									unlock();
									isComplete = false;
								}
							}
						break;
					}
					return true;
				}
			});
		}
		
		/**
		 * Moves the thumb straight to left and sizes the mask to cover the thumb plus everything
		 * to its left; reset uses this jump.
		 */
		private void drag(int left){
			thumb.setX(left);
			ViewGroup.LayoutParams params = mask.getLayoutParams();
			params.width = (thumbWidthInt+left);
			mask.setLayoutParams(params);
			moveCount++;
		}
		
		/**
		 * Reaches the same end state as drag but in sensitive equal steps: from x 10 to left 60
		 * with sensitive 5 the step is 10, and the thumb passes 20, 30, 40, 50, 60. The mask width
		 * is thumbWidthInt + left, e.g. 80 + 60 = 140.
		 */
		private void drag2(int left){
			int dura = sensitive;
			step = (left-thumb.getX())/dura;
			for(int i=0;i<dura;i++){
				thumb.setX(thumb.getX()+step);
				moveCount++;
			}
			ViewGroup.LayoutParams params = mask.getLayoutParams();
			params.width = (thumbWidthInt+left);
			mask.setLayoutParams(params);
		}
		
		/**
		 * Takes the thumb's starting x as the left bound and places the right bound one thumb
		 * width before the container's far edge: a thumb at 10.0 with width 80.0 in a container
		 * 400 wide gives boundLeft 10 and boundRight 330.
		 */
		private void calcBound(){
			thumbWidth = thumb.getWidth();
			int containerWidth = container.getWidth();
			float containerX = container.getX();
			originPosX = thumb.getX();
			boundLeft = convertString2Int(""+originPosX);
			boundRight = convertString2Int(""+(boundLeft+containerWidth-thumbWidth));
			String thumbWidth_string = ""+thumbWidth;
			thumbWidth_string = thumbWidth_string.substring(0, thumbWidth_string.indexOf("."));
			thumbWidthInt = Integer.parseInt(thumbWidth_string);
			Log.v("touch-->","thumbWidth-->"+thumbWidth);
			Log.v("touch-->","containerWidth-->"+containerWidth);
			Log.v("touch-->","boundLeft-->"+boundLeft);
			Log.v("touch-->","boundRight-->"+boundRight);
			Log.v("touch-->","originPosX-->"+originPosX);
			Log.v("touch-->","thumbWidth_string-->"+thumbWidth_string);
			Log.v("touch-->","thumbWidthInt-->"+thumbWidthInt);
			Log.v("touch-->","containerX-->"+containerX);
		}
		
		private float clamp(float num){
			if(num>boundRight){
				num = boundRight;
			}else if(num<boundLeft){
				num = boundLeft;
			}
			return num;
		}
		
		/**
		 * Acts only on the first move after a down or up: it sets goRight from the sign of that
		 * move and clears needCheckDir.
		 */
		private void checkDir(float lastX,float nowX){
			if(needCheckDir){
				if(nowX>lastX){
					goRight = true;
				}else {
					goRight = false;
				}
				int halfDistance = convertString2Int(""+((nowX-lastX)/2));  
				lastPosX = halfDistance;		//加速度
				needCheckDir = false;
			}
		}
		
		/**
		 * Truncates the text form of a float at its decimal point, so "12.7" gives 12 and "-3.5"
		 * gives -3; the string must contain a '.'.
		 */
		private int convertString2Int(String s){
			return Integer.parseInt(s.substring(0,s.indexOf(".")));
		}
		
		/**
		 * Marks the bar as unlocked by showing the unlocked text in the info view.
		 */
		private void unlock(){
			//do complete business
			slideble = false;
			info.setText(R.string.unlocked);
			slideble = true;
		}
		
		private void reset(){
			drag(boundLeft);
			info.setText(R.string.slide_to_unlock);
		}
		
		/**
		 * Both pager calls do nothing when the helper was built without a parent pager.
		 */
		private void freezeParentScroll(){
			if(this.parentViewPager!=null){
				Log.v("touch-->","freeze---->:");
				this.parentViewPager.setScrollble(false);
			}
		}
		
		private void unfreezeParentScroll(){
			if(this.parentViewPager!=null){
				Log.v("touch-->","unfreeze---->:");
				this.parentViewPager.setScrollble(true);
			}
		}
	}
