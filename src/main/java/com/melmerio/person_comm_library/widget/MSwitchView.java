/*
 * A clickable on/off switch. Each click flips the state, swaps the background drawable, moves a
 * white circle to the right end (on) or left end (off), and then reports the new state to the
 * listener. setSwitchStatus changes the state and drawing the same way, but without the callback.
 */
package com.melmerio.person_comm_library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melmerio.person_comm_library.R;

/**
 * 开关: 点击切换开/关,背景随状态换成switch_bg(开)或switch_bg02(关),白色圆钮在右(开)或左(关)。
 * 点击切换后回调OnSwitchChangeListener。
 */
public class MSwitchView extends View implements View.OnClickListener {
    private boolean isOn;
    private OnSwitchChangeListener onSwitchChangeListener;
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MSwitchView(Context context) {
        this(context, null);
    }

    public MSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(0xffffffff);
        setOnClickListener(this);
        setBackgroundResource(R.drawable.switch_bg02);
    }

    /**
     * This method never calls the listener, so setting the state from code causes no callback.
     * invalidate redraws the thumb at its new end.
     */
    public void setSwitchStatus(boolean isOn) {
        this.isOn = isOn;
        setBackgroundResource(isOn ? R.drawable.switch_bg : R.drawable.switch_bg02);
        invalidate();
    }

    public boolean getSwitchStatus() {
        return isOn;
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.onSwitchChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The state is flipped before the callback, so the listener receives the new value.
        setSwitchStatus(!isOn);
        if (onSwitchChangeListener != null) {
            onSwitchChangeListener.onSwitchChanged(isOn);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 by 28 dp, which is 100 by 56 px at density 2. resolveSize
        // replaces it with an exact parent size or caps it at an at-most bound.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f - 2 * getResources().getDisplayMetrics().density;
        // The thumb centre sits half the height in from the chosen edge, and the radius is inset
        // by 2 dp. At height 56 and density 2 that gives radius 24 and a centre at 28 or at width
        // minus 28.
        float cx = isOn ? getWidth() - getHeight() / 2f : getHeight() / 2f;
        canvas.drawCircle(cx, getHeight() / 2f, radius, thumbPaint);
    }

    public interface OnSwitchChangeListener {
        void onSwitchChanged(boolean isOn);
    }
}
