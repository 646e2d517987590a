/*
 * Builds themed, in-app dialogs from fixed layouts: loading text, one-button message, two-button
 * confirm, three-button choice, or caller-supplied content. Each static factory creates the dialog
 * with the shared theme, applies cancelability and an optional cancel listener, and sets the
 * content view before it looks up child views. The dialog is returned unshown, so the caller must
 * call show(). Every button handler dismisses the dialog first and then forwards the click to the
 * caller's DialogInterface.OnClickListener. For custom layouts, registerListener attaches the same
 * dismiss-then-forward behaviour to any view ids.
 */
package com.brarotix.handlearning.widget.optionDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarotix.handlearning.R;

public class CustomOptionDialog extends Dialog {

  /**
   * Private so that instances come only from the factories below, which all pass the same theme.
   */
  private CustomOptionDialog(Context context, int theme) {
    super(context, theme);
  }

  public static CustomOptionDialog showLoadingDialog(Context context, String msg) {
    return showLoadingDialog(context, msg, false, null);
  }

  /**
   * When cancelable is false, back and outside touches do not close the dialog, so it stays until
   * the caller dismisses it. The cancel listener runs only on such a cancel, never on dismiss().
   */
  public static CustomOptionDialog showLoadingDialog(Context context, String msg, boolean cancelable, OnCancelListener cancelListener) {
    CustomOptionDialog loadingDialog = new CustomOptionDialog(context, R.style.Theme_CustomOptionDialogTheme);
    loadingDialog.setCancelable(cancelable);
    if (cancelListener != null) {
      loadingDialog.setOnCancelListener(cancelListener);
    }
    // The content view must be set before findViewById, or the lookup finds no view and setText
    // throws NullPointerException.
    loadingDialog.setContentView(R.layout.layout_custom_loading_dialog);
    TextView _msg = (TextView) loadingDialog.findViewById(R.id.loading_text);
    _msg.setText(msg);
    return loadingDialog;
  }

  public static CustomOptionDialog showMessageDialog(Context context, String title, String message, boolean cancelable,
                                              final OnClickListener positiveListener, OnCancelListener cancelListener) {
    final CustomOptionDialog messageDialog = new CustomOptionDialog(context, R.style.Theme_CustomOptionDialogTheme);
    messageDialog.setCancelable(cancelable);
    if (cancelListener != null) {
      messageDialog.setOnCancelListener(cancelListener);
    }
    messageDialog.setContentView(R.layout.layout_custom_message_dialog);
    TextView _title = (TextView) messageDialog.findViewById(R.id.message_title) ;
    _title.setText(title);
    TextView _msg = (TextView) messageDialog.findViewById(R.id.message_text);
    _msg.setText(message);
    Button _btn_sure = (Button) messageDialog.findViewById(R.id.message_sure);
    // The dialog is dismissed before the listener runs, so the listener sees a closed dialog. The
    // listener's second argument is the button's view id, not a DialogInterface.BUTTON_* constant.
    _btn_sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        messageDialog.dismiss();
        if (positiveListener != null) {
          positiveListener.onClick(messageDialog, v.getId());
        }
      }
    });
    return messageDialog;
  }

  /**
   * Two-button variant: the sure and quit buttons route to positiveListener and negativeListener.
   * Pressing either one dismisses the dialog without firing onCancelListener.
   */
  public static CustomOptionDialog showConfirmDialog(Context context, String title, String msg, boolean cancelable, final OnClickListener positiveListener, final OnClickListener negativeListener, OnCancelListener onCancelListener) {
    final CustomOptionDialog confirmDialog = new CustomOptionDialog(context, R.style.Theme_CustomOptionDialogTheme);
    confirmDialog.setCancelable(cancelable);
    if (onCancelListener != null) {
      confirmDialog.setOnCancelListener(onCancelListener);
    }
    confirmDialog.setContentView(R.layout.layout_custom_confirm_dialog);
    TextView _title = (TextView) confirmDialog.findViewById(R.id.confirm_title);
    _title.setText(title);
    TextView _msg = (TextView) confirmDialog.findViewById(R.id.confirm_text);
    _msg.setText(msg);
    Button btn_sure = (Button) confirmDialog.findViewById(R.id.confirm_sure);
    btn_sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmDialog.dismiss();
        if (positiveListener != null) {
          positiveListener.onClick(confirmDialog, v.getId());
        }
      }
    });
    Button btn_quit = (Button) confirmDialog.findViewById(R.id.confirm_quit);
    btn_quit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmDialog.dismiss();
        if (negativeListener != null) {
          negativeListener.onClick(confirmDialog, v.getId());
        }
      }
    });
    return confirmDialog;
  }

  /**
   * Same wiring as showConfirmDialog, but it uses a different layout, and the message goes into
   * the view with id confirm_content instead of confirm_text.
   */
  public static CustomOptionDialog showContentConfirmDialog(Context context, String title, String msg, boolean cancelable, final OnClickListener positiveListener, final OnClickListener negativeListener, OnCancelListener onCancelListener){
    final CustomOptionDialog confirmDialog = new CustomOptionDialog(context, R.style.Theme_CustomOptionDialogTheme);
    confirmDialog.setCancelable(cancelable);
    if (onCancelListener != null) {
      confirmDialog.setOnCancelListener(onCancelListener);
    }
    confirmDialog.setContentView(R.layout.layout_custom_content_confirm_dialog);
    TextView _title = (TextView) confirmDialog.findViewById(R.id.confirm_title);
    _title.setText(title);
    TextView _msg = (TextView) confirmDialog.findViewById(R.id.confirm_content);
    _msg.setText(msg);
    Button btn_sure = (Button) confirmDialog.findViewById(R.id.confirm_sure);
    btn_sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmDialog.dismiss();
        if (positiveListener != null) {
          positiveListener.onClick(confirmDialog, v.getId());
        }
      }
    });
    Button btn_quit = (Button) confirmDialog.findViewById(R.id.confirm_quit);
    btn_quit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmDialog.dismiss();
        if (negativeListener != null) {
          negativeListener.onClick(confirmDialog, v.getId());
        }
      }
    });
    return confirmDialog;
  }

  /**
   * The three button labels come from leftStr, middleStr and rightStr. Each label is paired with
   * its own listener, and any listener may be null, in which case that button only dismisses.
   */
  public static CustomOptionDialog showMultiplyDialog(Context context, String title, String msg, boolean cancelable,
                                               OnCancelListener onCancelListener, String leftStr, final OnClickListener leftClickListener,
                                               String middleStr, final OnClickListener middleClickListener,
                                               String rightStr, final OnClickListener rightClickListener) {
    final CustomOptionDialog dialog = new CustomOptionDialog(context, R.style.Theme_CustomOptionDialogTheme);
    dialog.setCancelable(cancelable);
    if (onCancelListener != null) {
      dialog.setOnCancelListener(onCancelListener);
    }
    dialog.setContentView(R.layout.layout_custom_multiply_dialog);
    TextView _title = (TextView) dialog.findViewById(R.id.confirm_title);
    _title.setText(title);
    TextView _msg = (TextView) dialog.findViewById(R.id.confirm_text);
    _msg.setText(msg);
    Button left_btn = (Button) dialog.findViewById(R.id.left_button);
    left_btn.setText(leftStr);
    left_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        if (leftClickListener != null) {
          leftClickListener.onClick(dialog, v.getId());
        }
      }
    });
    Button middle_btn = (Button) dialog.findViewById(R.id.middle_button);
    middle_btn.setText(middleStr);
    middle_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        if (middleClickListener != null) {
          middleClickListener.onClick(dialog, v.getId());
        }
      }
    });
    Button right_btn = (Button) dialog.findViewById(R.id.right_button);
    right_btn.setText(rightStr);
    right_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        if (rightClickListener != null) {
          rightClickListener.onClick(dialog, v.getId());
        }
      }
    });
    return dialog;
  }

  /**
   * Inflates an arbitrary layout with the shared theme but wires no buttons. Pair it with
   * registerListener to give ids in that layout the dismiss-then-forward behaviour.
   */
  public static CustomOptionDialog showDialog(Context context, int layoutResId, boolean cancelable, OnCancelListener onCancelListener) {
    CustomOptionDialog dialog = new CustomOptionDialog(context, R.style.Theme_CustomOptionDialogTheme);
    dialog.setCancelable(cancelable);
    if (onCancelListener != null) {
      dialog.setOnCancelListener(onCancelListener);
    }
    dialog.setContentView(layoutResId);
    return dialog;
  }

  /**
   * Same as the layout-id overload, but it takes an already built View as the content.
   */
  public static CustomOptionDialog showDialog(Context context, View view, boolean cancelable, OnCancelListener onCancelListener) {
    CustomOptionDialog dialog = new CustomOptionDialog(context, R.style.Theme_CustomOptionDialogTheme);
    dialog.setCancelable(cancelable);
    if (onCancelListener != null) {
      dialog.setOnCancelListener(onCancelListener);
    }
    dialog.setContentView(view);
    return dialog;
  }

  /**
   * Must run after the content view is set, because each id is looked up in the current content.
   * An id absent from the layout makes findViewById return null and throws. A view's existing
   * click listener is replaced.
   */
  public void registerListener(final int[] identify, final OnClickListener[] clickListener) {
    // If either array is null, nothing is wired and the method returns silently.
    if (identify == null || clickListener == null) {
      return;
    }
    // Ids and listeners are paired by index up to the shorter length. For example, with 3 ids and
    // 2 listeners, only identify[0] and identify[1] get handlers, and the third view keeps its old
    // behaviour.
    for (int i = 0; i < Math.min(identify.length, clickListener.length); i++) {
      // The loop variable is copied to a final local so that the anonymous listener can capture
      // this iteration's index.
      final int index = i;
      findViewById(identify[i]).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A null entry in clickListener still dismisses the dialog. The forwarded id is
          // identify[index], which equals the clicked view's id.
          dismiss();
          if (clickListener[index] != null) {
            clickListener[index].onClick(CustomOptionDialog.this, identify[index]);
          }
        }
      });
    }
  }

}
