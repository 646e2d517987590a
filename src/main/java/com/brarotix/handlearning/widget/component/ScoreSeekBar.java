/*
 * Composite control that places a SeekBar between minus and plus buttons, inflated from one
 * layout. Drags and button taps both reach one outside ScoreSeekBarChangeListener, which receives
 * this composite as the source. A button steps the progress by one and stays within 0 and the
 * bar's max. Touch start and stop events are not passed on.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.listeners.ScoreSeekBarChangeListener;

public class ScoreSeekBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**滑动条*/
    private SeekBar seekBar;

    /**减号按钮*/
    private ImageButton decreaseButton;

    /**加号按钮*/
    private ImageButton increaseButton;

    /**滑动监听*/
    private ScoreSeekBarChangeListener scoreSeekBarChangeListener;

    public ScoreSeekBar(final Context context) {
        super(context);

        initView();
    }

    public ScoreSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public ScoreSeekBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_score_seek_bar, this, true);

        seekBar = (SeekBar) this.findViewById(R.id.seek_bar);
        decreaseButton = (ImageButton) this.findViewById(R.id.decrease_button);
        increaseButton = (ImageButton) this.findViewById(R.id.increase_button);

        // Listeners are attached only after all three views are found, since onClick and
        // onProgressChanged use the seekBar field.
        seekBar.setOnSeekBarChangeListener(this);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
    }

    /**
     * Null is allowed and simply stops notifications.
     */
    public void setScoreSeekBarChangeListener(final ScoreSeekBarChangeListener scoreSeekBarChangeListener) {
        this.scoreSeekBarChangeListener = scoreSeekBarChangeListener;
    }

    public void setMax(int max) {
        this.seekBar.setMax(max);
    }

    /**
     * A programmatic change still reaches onProgressChanged through the inner bar, with fromUser
     * false.
     */
    public void setProgress(int progress) {
        this.seekBar.setProgress(progress);
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        if (scoreSeekBarChangeListener != null) {
            scoreSeekBarChangeListener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 空实现
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 空实现
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.decrease_button) {
            int progress = seekBar.getProgress();
            // At 0 a minus tap does nothing and reports nothing.
            if (progress > 0) {
                // The inner bar's own report is held back, so the step is reported once below.
                seekBar.setOnSeekBarChangeListener(null);
                seekBar.setProgress(progress - 1);
                seekBar.setOnSeekBarChangeListener(this);
                // Reported as a user change because a button press caused it. For example,
                // progress 3 with a minus tap sets 2 and reports 2 exactly once.
                onProgressChanged(seekBar, progress - 1, true);
            }
        } else if (id == R.id.increase_button) {
            int progress = seekBar.getProgress();
            // At the max a plus tap is ignored. With max 10 and progress 9, a tap sets and reports
            // 10.
            if (progress < seekBar.getMax()) {
                seekBar.setOnSeekBarChangeListener(null);
                seekBar.setProgress(progress + 1);
                seekBar.setOnSeekBarChangeListener(this);
                onProgressChanged(seekBar, progress + 1, true);
            }
        }
    }

}
