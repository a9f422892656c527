/*
 * Draws a round skip button with a countdown number and a red arc that grows as time passes. start
 * animates the arc angle and the number together over four seconds, with each frame redrawn
 * through setCurrentangle, and it finishes the host Activity when the arc animation ends.
 */
package com.welrilio.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class SplashCountDownView extends View {
    private Paint paint;
    /**
     * Sweep of the arc in degrees; the initial 10 shows a short arc before start runs and is where
     * the animation begins.
     */
    private int currentangle = 10;
    private int time = 3;
    private int width,height;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCurrentangle() {
        return currentangle;
    }

    /**
     * ObjectAnimator finds this setter by the property name "currentangle"; its invalidate also
     * redraws the new time value, because setTime does not invalidate.
     */
    public void setCurrentangle(int currentangle) {
        this.currentangle = currentangle;
        invalidate();
    }

    public SplashCountDownView(Context context) {
        this(context,null);
    }

    public SplashCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SplashCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public SplashCountDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint = new Paint();
        paint.setAntiAlias(true);	//消除锯齿
        paint.setTypeface(Typeface.SERIF);	//设置Typeface对象，即字体风格，包括粗体，斜体以及衬线体，非衬线体等
		paint.setFakeBoldText(false);  //设置是否为粗体文字
		paint.setSubpixelText(false);  //设置绘制文字是否使用次像素，有点模糊效果

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.GRAY);
        paint.setTextSize(22);
        paint.setStrokeWidth(1);
        // STROKE also applies to the text, so the label is drawn as outlines.
        paint.setStyle(Paint.Style.STROKE);
        String str = "跳过"+ time;
        int w = getWidth();
        // Every position, vertical ones included, is taken from the width: with a width of 120 the
        // text starts at x 32 on baseline y 64.
        canvas.drawText(str, w / 2 - 28, w / 2 + 4, paint);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2);
        width = getWidth();
        height = getHeight();
        canvas.drawCircle(width/2, width/2, width/2, paint);
        // The oval is inset by a sixth on each side, so for width 120 it spans 20 to 100, and the
        // arc sweeps clockwise from the 3 o'clock position.
        RectF oval = new RectF(width/6, width/6, width-width/6, width-width/6);
        canvas.drawArc(oval, 0, currentangle, false, paint);
    }

    private void setEnable(){

    }

    public void start(){
        // Given only an end value, each animator reads its start from getCurrentangle and getTime,
        // so with the defaults the arc goes from 10 to 360 and the number from 3 to 0.
        ObjectAnimator animator = ObjectAnimator.ofInt(this,"currentangle",360);
        ObjectAnimator animatortime = ObjectAnimator.ofInt(this,"time",0);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Ending the arc animation finishes the Activity, so the view's context must be an
            // Activity.
            @Override
            public void onAnimationEnd(Animator animation) {
                ((Activity)getContext()).finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(4000);
        animatortime.setDuration(4000);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator,animatortime);
        set.start();
    }
}
