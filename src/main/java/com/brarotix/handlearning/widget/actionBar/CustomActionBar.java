/*
 * Builds a general-purpose title bar: it inflates a layout holding a centered title between a left
 * and a right group of controls, and offers helpers that create text, checkbox or image views and
 * add them to either group. The back, add and home buttons are built by those helpers, kept in
 * fields and wired to the listener either when the button is created, if a listener is already
 * set, or later inside setListener, so the two calls work in either order. A long press on the
 * title opens a popup with the full title, and lifting the finger dismisses it.
 */
package com.brarotix.handlearning.widget.actionBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.listeners.CustomActionBarListener;

/**
 * 自定义的ActionBar
 */
public class CustomActionBar extends BaseActionBar {

    /**
     * Root of the inflated layout; the title is measured against its width, and setCenterView adds
     * views directly to it.
     */
    private RelativeLayout actionBarView;
    private TextView actionBarTitle;

    /**
     * Both are created on the first long press with a non-empty title and reused for every later
     * press.
     */
    private TextView actionBarTitlePopupText;
    private PopupWindow titleInfoPopup;

    private LinearLayout actionBarGroupLeft;
    private LinearLayout actionBarGroupRight;

    /**
     * Each holds only the most recently created button of its kind, and the hide methods act on
     * that one view.
     */
    private View backButton;
    private View addButton;
    private View homeButton;

    /**
     * Read when a button is shown and replaced by setListener; while null, newly shown buttons get
     * no click handler.
     */
    private CustomActionBarListener listener;

    public CustomActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CustomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomActionBar(Context context) {
        super(context);
        initView();
    }

    /**
     * The inflated view is added at the bar's measured height before the findViewById calls,
     * because those search this view's children and would return null beforehand.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_action_bar, null, false);

        int height = getActionBarHeight();
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        actionBarView = (RelativeLayout) findViewById(R.id.action_bar_view);
        actionBarTitle = (TextView) findViewById(R.id.action_bar_title);
        actionBarGroupLeft = (LinearLayout) findViewById(R.id.action_bar_group_left);
        actionBarGroupRight = (LinearLayout) findViewById(R.id.action_bar_group_right);

        //让TextView左右空出相同的宽度，以保证标题居中显示
        actionBarTitle.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Pads the narrower side so the text sits mid-bar: with bar width 400, title width
                // 200 and left 50, titleRight is 400 - 200 - 50 = 150, so a left padding of 100 is
                // set and the text has 150 px of space on each side.
                int titleLeft = actionBarTitle.getLeft();
                int titleRight = actionBarView.getWidth() - actionBarTitle.getWidth() - titleLeft;
                if (titleLeft >= titleRight) {
                    actionBarTitle.setPadding(0, 0, titleLeft - titleRight, 0);
                } else {
                    actionBarTitle.setPadding(titleRight - titleLeft, 0, 0, 0);
                }
            }
        });
        // The long-click listener shows the popup and the touch listener hides it on release,
        // which together give a press-and-hold preview.
        actionBarTitle.setOnLongClickListener(titleLongClickListener);
        actionBarTitle.setOnTouchListener(titleTouchListener);
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarTitle.setText(title);
    }

    /**
     * 设置ActionBar是否透明
     *
     * @param isTransparent
     */
    public void setTransparent(boolean isTransparent) {
        // Only the inner layout's background changes; this outer LinearLayout keeps whatever
        // background it already has.
        if (isTransparent) {
            actionBarView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        } else {
            actionBarView.setBackgroundColor(getContext().getResources().getColor(R.color.theme));
        }
    }

    /**
     * 往左侧工具组添加自定义控件
     *
     * @param view 自定义控件
     */
    public void addViewOnLeft(View view) {
        // Defaults to wrap-content width and the full height of the bar.
        addViewOnLeft(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 往左侧工具组添加自定义控件
     *
     * @param view   自定义控件
     * @param params 布局参数
     */
    public void addViewOnLeft(View view, LayoutParams params) {
        // The gap goes on the left of every view, so each appended view is spaced from the one
        // before it; the passed params object is changed in place.
        params.leftMargin = getActionBarGroupGap();
        actionBarGroupLeft.addView(view, params);
    }

    /**
     * 往右侧工具组最左边添加自定义控件
     *
     * @param view 自定义控件
     */
    public void addViewOnRight(View view) {
        addViewOnRight(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 往右侧工具组最左边添加自定义控件
     *
     * @param view   自定义控件
     * @param params 布局参数
     */
    public void addViewOnRight(View view, LayoutParams params) {
        params.rightMargin = getActionBarGroupGap();
        // Index 0 puts each new view at the start of the right group, so the earliest-added view
        // ends up rightmost.
        actionBarGroupRight.addView(view, 0, params);
    }

    /**
     * 在ActionBar左侧工具组添加一个按钮，以供用户自定义功能及样式
     *
     * @param title 按钮的标题
     */
    public TextView createTextViewOnLeft(CharSequence title) {
        TextView view = new TextView(getContext());
        view.setTextAppearance(getContext(), R.style.ActionBarGroupTextStyle);
        view.setGravity(Gravity.CENTER);
        // Marked clickable so the view takes presses even if no click listener is ever attached.
        view.setClickable(true);
        view.setText(title);

        addViewOnLeft(view);

        return view;
    }

    /**
     * 在ActionBar右侧工具组的最左边添加一个按钮，以供用户自定义功能及样式
     *
     * @param title 按钮的标题
     */
    public TextView createTextViewOnRight(CharSequence title) {
        TextView view = new TextView(getContext());
        view.setTextAppearance(getContext(), R.style.ActionBarGroupTextStyle);
        view.setGravity(Gravity.CENTER);
        view.setClickable(true);
        view.setText(title);

        addViewOnRight(view);

        return view;
    }

    /**
     * 在ActionBar左侧工具组添加一个 CheckBox，以供用户自定义功能及样式
     *
     * @param title CheckBox的标题
     */
    public CheckBox createCheckViewOnLeft(CharSequence title) {
        CheckBox view = new CheckBox(getContext());
        view.setTextAppearance(getContext(), R.style.ActionBarGroupTextStyle);
        // A transparent background and the bg_common_none button drawable replace the default
        // checkbox look, leaving the styled text as the visible control.
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        view.setButtonDrawable(R.drawable.bg_common_none);
        view.setText(title);

        addViewOnLeft(view);

        return view;
    }

    /**
     * 在ActionBar右侧工具组的最左边添加一个 CheckBox，以供用户自定义功能及样式
     *
     * @param title CheckBox的标题
     */
    public CheckBox createCheckViewOnRight(CharSequence title) {
        CheckBox view = new CheckBox(getContext());
        view.setTextAppearance(getContext(), R.style.ActionBarGroupTextStyle);
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        view.setButtonDrawable(R.drawable.bg_common_none);
        view.setText(title);

        addViewOnRight(view);

        return view;
    }

    /**
     * 在ActionBar左侧工具组添加一个图片按钮，以供用户自定义功能及样式
     *
     * @param drawable 按钮的图标
     */
    public ImageView createImageViewOnLeft(Drawable drawable) {
        // No scale type or padding is set, so the image uses ImageView defaults inside the
        // full-height params.
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(drawable);

        addViewOnLeft(view);

        return view;
    }

    /**
     * 在ActionBar右侧工具组的最左边添加一个图片按钮，以供用户自定义功能及样式
     *
     * @param drawable 按钮的图标
     */
    public ImageView createImageViewOnRight(Drawable drawable) {
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(drawable);

        addViewOnRight(view);

        return view;
    }

    /**
     * 设置自定义控件代替默认的中心标题
     *
     * @param view 自定义控件
     */
    public void setCenterView(View view) {
        // GONE takes the title out of layout; each call adds another centered view without
        // removing earlier ones.
        actionBarTitle.setVisibility(GONE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        actionBarView.addView(view, params);
    }

    /**
     * 显示”返回“按钮
     */
    public void showBackButton() {
        // The icon is the default; the text overload puts a TextView on the left instead.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_back);
        showBackButton(drawable);
    }

    /**
     * 显示”返回“按钮
     *
     * @param title 按钮的标题
     */
    public void showBackButton(CharSequence title) {
        // Each call creates a new view: an earlier back button stays in the group, and the field
        // then points only at the new one.
        backButton = createTextViewOnLeft(title);

        // With no listener yet, setListener attaches the handler once one is given.
        if (listener != null) {
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBackButtonClick();
                }
            });
        }
    }

    /**
     * 显示”返回“按钮
     *
     * @param drawable 按钮的图标
     */
    public void showBackButton(Drawable drawable) {
        backButton = createImageViewOnLeft(drawable);

        if (listener != null) {
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBackButtonClick();
                }
            });
        }
    }

    /**
     * 隐藏”返回“按钮
     */
    public void hideBackButton() {
        if (backButton != null) {
            backButton.setVisibility(GONE);
        }
    }

    /**
     * 显示”添加“按钮
     */
    public void showAddButton() {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_add);
        showAddButton(drawable);
    }

    /**
     * 显示”添加“按钮
     *
     * @param title 按钮的标题
     */
    public void showAddButton(CharSequence title) {
        // Add and home buttons both go into the right group at index 0, so whichever is shown last
        // sits leftmost.
        addButton = createTextViewOnRight(title);

        if (listener != null) {
            addButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddButtonClick();
                }
            });
        }
    }

    /**
     * 显示”添加“按钮
     *
     * @param drawable 按钮的图标
     */
    public void showAddButton(Drawable drawable) {
        addButton = createImageViewOnRight(drawable);

        if (listener != null) {
            addButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddButtonClick();
                }
            });
        }
    }

    /**
     * 隐藏”添加“按钮
     */
    public void hideAddButton() {
        if (addButton != null) {
            addButton.setVisibility(GONE);
        }
    }

    /**
     * 显示”主页“按钮
     */
    @Override
    public void showHomeButton() {
        // Overrides the base no-op, so callers holding a BaseActionBar get the home icon.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_home);
        showHomeButton(drawable);
    }

    /**
     * 显示”主页“按钮
     *
     * @param title 按钮的标题
     */
    public void showHomeButton(CharSequence title) {
        homeButton = createTextViewOnRight(title);

        if (listener != null) {
            homeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHomeButtonClick();
                }
            });
        }
    }

    /**
     * 显示”主页“按钮
     *
     * @param drawable 按钮的图标
     */
    public void showHomeButton(Drawable drawable) {
        homeButton = createImageViewOnRight(drawable);

        if (listener != null) {
            homeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHomeButtonClick();
                }
            });
        }
    }

    /**
     * 隐藏”主页“按钮
     */
    public void hideHomeButton() {
        if (homeButton != null) {
            homeButton.setVisibility(GONE);
        }
    }

    @Override
    public void setListener(final CustomActionBarListener listener) {
        // Stored first so buttons shown afterwards use it; passing null leaves any handlers
        // already set on existing buttons in place.
        this.listener = listener;

        if (this.listener != null) {
            if (backButton != null) {
                // Replaces any handler attached at creation, so each existing button calls only
                // the newest listener.
                backButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBackButtonClick();
                    }
                });
            }
            if (addButton != null) {
                addButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddButtonClick();
                    }
                });
            }
            if (homeButton != null) {
                homeButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onHomeButtonClick();
                    }
                });
            }

        }
    }

    /**
     * 长按后显示标题的详细信息
     */
    private OnLongClickListener titleLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // A null or empty title skips the popup entirely.
            CharSequence title = actionBarTitle.getText();
            if (title != null && title.length() > 0) {
                if (titleInfoPopup == null) {
                    View titleInfoPopupView = View.inflate(getContext(), R.layout.layout_title_info_popup, null);
                    actionBarTitlePopupText = (TextView) titleInfoPopupView.findViewById(R.id.action_bar_title_popup_text);
                    // WRAP_CONTENT in both directions sizes the popup to its content.
                    titleInfoPopup = new PopupWindow(titleInfoPopupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                    //设置好参数之后再show
                    titleInfoPopup.setFocusable(true);
                    titleInfoPopup.setTouchable(true);
                    titleInfoPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_common_none));
                    titleInfoPopup.setAnimationStyle(R.style.CommonPopupWindowStyle);
                }

                // Set on every press, so a reused popup always shows the current title.
                if (actionBarTitlePopupText != null) {
                    actionBarTitlePopupText.setText(title);
                }
                // Shown centered over the whole window; the root view is passed only to anchor the
                // popup to this window.
                titleInfoPopup.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
            }
            // Returning false leaves the long press unconsumed, so the view may still deliver a
            // normal click when the finger lifts.
            return false;
        }
    };

    /**
     * 手指松开时，隐藏详细标题信息
     */
    private OnTouchListener titleTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Dismisses on release only while the popup exists and is showing.
            if (event.getAction() == MotionEvent.ACTION_UP && titleInfoPopup != null && titleInfoPopup.isShowing()) {
                titleInfoPopup.dismiss();
            }

            // Returning false keeps the view's normal touch handling, which is what detects the
            // long press in the first place.
            return false;
        }
    };
}
