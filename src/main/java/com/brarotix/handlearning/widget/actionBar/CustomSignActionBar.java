/*
 * Title bar for a sign-in page: it inflates its own layout at the theme's action-bar height,
 * exposes setters for a title and subtitle, and forwards taps on its sign-record button to a
 * dedicated listener. The listener is read at click time, so it may be set before or after the bar
 * appears; taps while it is null do nothing.
 */
package com.brarotix.handlearning.widget.actionBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.listeners.CustomSignActionBarListener;

/**
 * 个人签到页面的ActionBar
 */
public class CustomSignActionBar extends BaseActionBar implements View.OnClickListener {

    private TextView actionBarTitle;
    private TextView actionBarSubtitle;

    private TextView btnSignRecord;

    private CustomSignActionBarListener signActionBarListener;

    public CustomSignActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CustomSignActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomSignActionBar(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_sign_action_bar, null, false);
        int height = getActionBarHeight();
        // Added before the lookups below, because findViewById searches this view's children.
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        actionBarTitle = (TextView) findViewById(R.id.action_bar_title);
        actionBarSubtitle = (TextView) findViewById(R.id.action_bar_subtitle);

        btnSignRecord = (TextView) findViewById(R.id.btn_sign_record);
        // The bar itself receives the click and dispatches by view id in onClick.
        btnSignRecord.setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarTitle.setText(title);
    }

    /**
     * 设置副标题
     *
     * @param subtitle 副标题内容
     */
    public void setSubtitle(CharSequence subtitle) {
        actionBarSubtitle.setText(subtitle);
    }

    /**
     * 设置签到页面ActionBar的事件监听器
     *
     * @param listener 监听器
     */
    public void setSignActionBarListener(CustomSignActionBarListener listener) {
        this.signActionBarListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The id check keeps any other view routed to this handler from firing the callback, and
        // the null check covers taps made before a listener is set.
        if (v.getId() == R.id.btn_sign_record && signActionBarListener != null) {
            signActionBarListener.onSignRecordClick();
        }
    }
}
