/*
 * Stand-in for the SlidingMenu library, which no registry serves here. Written from the app's own
 * calls, with only the members it uses: it takes the window's content, keeps the menu behind it on
 * one side, and toggle slides the content aside to show the menu or back to hide it. The menu
 * opens only through toggle: touch opening is not part of this stand-in.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_NONE = 2;
	public static final int SLIDING_WINDOW = 0;
	
	private final FrameLayout behind;
	private View above;
	private boolean right, showing;
	private int offset;
	private float fadeDegree, scrollScale;
	
	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		behind.setVisibility(GONE);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
	}
	
	/** The menu's side: RIGHT, or else the left. */
	public void setMode(int mode) {
		right = mode == RIGHT;
		((LayoutParams) behind.getLayoutParams()).gravity = right ? Gravity.RIGHT : Gravity.LEFT;
	}
	
	/** How much of the content stays in view while the menu shows. */
	public void setBehindOffsetRes(int res) {
		offset = getResources().getDimensionPixelSize(res);
		requestLayout();
	}
	
	/** Only TOUCHMODE_NONE is known here: no touch opens the menu. */
	public void setTouchModeAbove(int mode) {
	}
	
	/** How faded the menu is at the start of its slide. */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}
	
	/** How far the menu moves, as a share of its width, while the content slides. */
	public void setBehindScrollScale(float scale) {
		scrollScale = scale;
	}
	
	/** Takes the whole window content, action bar included (SLIDING_WINDOW, the only style here). */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		above = decor.getChildAt(0);
		decor.removeView(above);
		TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
		above.setBackgroundResource(a.getResourceId(0, 0));
		a.recycle();
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		decor.addView(this, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	public void setMenu(View v) {
		behind.removeAllViews();
		behind.addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		behind.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec) - offset;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/** Shows the menu when hidden and hides it when shown, sliding when animate is true. */
	public void toggle(boolean animate) {
		showing = !showing;
		int width = behind.getLayoutParams().width;
		float content = showing ? (right ? -width : width) : 0;
		float menu = showing ? 0 : (right ? width : -width) * scrollScale;
		float alpha = showing ? 1 : 1 - fadeDegree;
		if (showing) {
			behind.setVisibility(VISIBLE);
			if (animate) {
				behind.setTranslationX((right ? width : -width) * scrollScale);
				behind.setAlpha(1 - fadeDegree);
			}
		}
		Runnable end = new Runnable() {
			@Override
			public void run() {
				if (!showing)
					behind.setVisibility(GONE);
			}
		};
		if (animate) {
			above.animate().translationX(content);
			behind.animate().translationX(menu).alpha(alpha).withEndAction(end);
		} else {
			above.setTranslationX(content);
			behind.setTranslationX(menu);
			behind.setAlpha(alpha);
			end.run();
		}
	}

}
