/*
 * Turns the ImageView children of a LinearLayout into a star rating: clicking star i lights stars
 * 0 through i yellow, greys the rest and shows the matching text. The texts come from string
 * resources, one per star, loaded once at construction. The initial score of 0 lights the first
 * star.
 */
package cn.zalverix.app.util.widget.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.servant.WidgetTracer;

import java.util.ArrayList;
import java.util.List;

public class RatingbarHelper {
	
	private int maxScore;
	private int score = 0;
	private int minScore = 0;
	private LinearLayout ratingbar;
	private Context ctx;
	private TextView info;
	private int infoCount = 0;
	private List<String> infoList = new ArrayList<String>();
	private int childCount;
	WidgetTracer<ImageView> tracer = new WidgetTracer<>();
	
	public RatingbarHelper(LinearLayout ratingbar,Context ctx,TextView tvStarInfo){
		this.ratingbar = ratingbar;
		this.ctx = ctx;
		this.info = tvStarInfo;
		if(ratingbar!=null)this.childCount = ratingbar.getChildCount();
		// The maximum score equals the star count; with no rating bar both stay 0.
		this.maxScore = childCount;
		this.infoCount = childCount;
		init();
	}
	
	private void init(){
		initInfo();
		setScore(score);
		initStarClick();
	}
	
	private void initStarClick(){
		for(int i=0;i<childCount;i++){
			ImageView view = tracer.trace(ratingbar, i);
			view.setTag(i);
			view.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					setScore(Integer.parseInt(v.getTag().toString()));
				}
			});
		}
	}
	
	private void initInfo(){
		for(int i=0;i<infoCount;i++){
			// Looked up by name, so star i maps to the string resource service_score_(i+1).
			int stringId = ctx.getResources().getIdentifier("service_score_"+(i+1), "string", ctx.getPackageName());
			String string = ctx.getString(stringId);
			infoList.add(string);
		}
	}
	
	/**
	 * A score is a zero-based star index after clamping: score 2 paints stars 0, 1 and 2 yellow
	 * and shows the text at list position 2.
	 */
	private void setScore(int score){
		int clamp = clamp(score);
		int i;
		for(i=0;i<=clamp;i++){
			ImageView view = tracer.trace(ratingbar, i);
			view.setImageDrawable(ctx.getDrawable(R.drawable.star_yellow));
		}
		
		i = clamp+1;
		while(i<childCount){
			ImageView view = tracer.trace(ratingbar, i);
			view.setImageDrawable(ctx.getDrawable(R.drawable.star_grey));
			i++;
		}
		if(info!=null)info.setText(infoList.get(clamp));
	}
	
	private int clamp(int num){
		if(num>maxScore){
			num = maxScore;
		}else if(num<minScore){
			num = minScore;
		}
		return num;
	}
}
